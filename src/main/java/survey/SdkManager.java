package survey;

import android.app.Activity;
import android.content.Context;

import java.lang.ref.WeakReference;

/**
 * Keeps the timer in step with the survey panel: paused while the panel is shown, started again
 * once it is closed. ActivityBinder unregisters both listeners when it replaces the manager.
 */
public final class SdkManager {
    public final WebConfig owner;
    public final EventRegistry dispatcher;
    public final EventRegistry.Listener eventListener;
    public final EventRegistry.Listener callback;
    public WeakReference<Activity> activityRef;
    public WeakReference<Context> contextRef;
    public int mode;
    public int state;

    public SdkManager(Timer timer, WebConfig owner) {
        this.owner = owner;
        this.dispatcher = owner.getEventRegistry();
        this.eventListener = value -> {
            // Compares by identity, so only the Shown singleton pauses the timer.
            if (value == StateEvent.Shown.INSTANCE) {
                timer.pause();
            }
        };
        this.callback = value -> {
            // Any Closed instance restarts the timer, unlike the identity check above.
            if (value instanceof StateEvent.Closed) {
                timer.start();
            }
        };
        // Both listeners are registered here; they stay registered until ActivityBinder removes
        // them.
        owner.register(eventListener);
        owner.register(callback);
    }
}
