package survey;

import functions.Supplier;
import lambdas.AbstractSupplier;

/**
 * Supplies a controller whose start and stop do nothing; it reads no shared state.
 */
public final class EmptyFactory extends AbstractSupplier implements Supplier {
    public static final EmptyFactory INSTANCE = new EmptyFactory();

    @Override
    public final Object get(){
        return new NullStatsProvider();
    }
}
