package survey;

import android.util.Log;

/**
 * Writes the SDK's messages to the log under tag, when enabled.
 */
public final class ConfigEventLogger implements EventLogger {
    public final boolean enabled;
    public final String tag;

    public ConfigEventLogger(boolean enabled, String tag) {
        this.enabled = enabled;
        this.tag = tag;
    }

    @Override
    public final void log(String message) {
        // Checked on every call, but enabled is final, so a logger never switches on or off.
        if (enabled) {
            Log.d(tag, message);
        }
    }
}
