/*
 * Runnable that posts a callback to the main thread using the target panel's context, and picks
 * the wrapper for the callback by kind.
 */
package survey;

import android.view.View;

import common.AdSettings;
import functions.Supplier;

public final class DeferredTask implements Runnable{
    public final int kind;
    public final SurveyPanel target;
    public final Supplier callback;

    public DeferredTask(SurveyPanel target, Supplier callback, int kind) {
        this.kind = kind;
        this.target = target;
        this.callback = callback;
    }

    @Override
    public final void run() {
        // kind 0 wraps the callback in CallbackRunner, and any other value uses CallbackInvoker.
        // target must be a View, or the cast throws.
        switch (this.kind){
            case 0 : AdSettings.runOnMainThread(((View)target).getContext(), new CallbackRunner(callback));
                break;
            default: AdSettings.runOnMainThread(((View)this.target).getContext(), new CallbackInvoker(this.callback));
                break;
        }
    }
}
