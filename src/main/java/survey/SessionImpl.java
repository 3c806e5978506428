package survey;

import android.content.Context;

import java.lang.ref.WeakReference;
import java.util.UUID;

/**
 * One session of the SDK: a random id, and a weak reference to the activity it runs in.
 */
public final class SessionImpl implements Session {
    /**
     * Weak, so the session does not keep the context alive; get() may return null.
     */
    public WeakReference<Context> contextRef;
    /**
     * Every instance draws a new random id.
     */
    public String sessionId = UUID.randomUUID().toString();

    public SessionImpl(Context context) {
        this.contextRef = new WeakReference<>(context);
    }
}
