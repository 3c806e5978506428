package survey;

import functions.Supplier;

/**
 * Calls its callback when run; DeferredTask posts it to the main thread.
 */
public class CallbackRunner implements Runnable {
    public final Supplier callback;

    public CallbackRunner(Supplier callback) {
        this.callback = callback;
    }

    @Override
    public final void run() {
        // The returned Object is discarded; a null callback throws NullPointerException here.
        callback.get();
    }
}
