package survey;

import functions.Supplier;
import lambdas.AbstractSupplier;

/**
 * Supplies a new ZeroStore as the web config; it reads no shared state, so it works in any order.
 */
public final class StoreFactory extends AbstractSupplier implements Supplier {
    public static final StoreFactory INSTANCE = new StoreFactory();

    @Override
    public final Object get(){
        return new ZeroStore();
    }
}
