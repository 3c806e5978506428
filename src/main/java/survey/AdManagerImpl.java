package survey;

import android.content.Context;

import java.lang.ref.WeakReference;

/**
 * Keeps only a weak reference to the context it serves, which SurveyComponents points at the
 * newest activity.
 */
public final class AdManagerImpl implements AdManager {
    public WeakReference<Context> contextRef;

    public AdManagerImpl(Context context) {
        // Held weakly, so this manager does not keep a finished activity from being collected.
        this.contextRef = new WeakReference<>(context);
    }
}
