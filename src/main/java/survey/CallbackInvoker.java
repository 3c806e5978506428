package survey;

import functions.Supplier;

/**
 * Calls its callback when run; DeferredTask posts it to the main thread.
 */
public final class CallbackInvoker implements Runnable {
    public final Supplier callback;

    public CallbackInvoker(Supplier callback) {
        this.callback = callback;
    }

    @Override
    public final void run() {
        callback.get();
    }
}
