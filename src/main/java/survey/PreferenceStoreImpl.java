package survey;

import android.content.Context;

import java.lang.ref.WeakReference;

/**
 * Keeps only a weak reference to the context it serves, which SurveyComponents points at the
 * newest activity.
 */
public final class PreferenceStoreImpl implements PreferenceStore {
    public WeakReference<Context> contextRef;

    public PreferenceStoreImpl(Context context) {
        // Held weakly, so the store does not keep a destroyed activity alive.
        this.contextRef = new WeakReference<>(context);
    }
}
