package survey;

import functions.Supplier;

/**
 * Calls its callback when run, as CallbackRunner does; DeferredTask posts it to the main thread.
 */
public final class CallbackInvoker extends CallbackRunner {
    /**
     * Adds nothing to CallbackRunner; the callback's result is dropped.
     */
    public CallbackInvoker(Supplier callback) {
        super(callback);
    }
}
