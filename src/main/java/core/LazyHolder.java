package core;

import functions.Supplier;

/**
 * Makes its value once, from its supplier, on the first get().
 */
public final class LazyHolder {
    public final Supplier supplier;
    public Object value;

    public LazyHolder(Supplier supplier) {
        this.supplier = supplier;
    }

    public final synchronized Object get() {
        // A null result is not kept, so the supplier runs again on the next get().
        if (value == null) {
            value = supplier.get();
        }
        return value;
    }
}
