package survey;

import functions.Supplier;
import lambdas.AbstractSupplier;

/**
 * Supplies a new WebConfigImpl as the web config; it reads no shared state, so it works in any
 * order.
 */
public final class WebConfigFactory extends AbstractSupplier implements Supplier {
    public static final WebConfigFactory INSTANCE = new WebConfigFactory();

    @Override
    public final Object get(){
        // A new instance on every call, each with its own registry, so listeners on one never see
        // events posted to another.
        return new WebConfigImpl();
    }
}
