package survey;

import common.AdSettings;
import functions.Supplier;
import lambdas.AbstractSupplier;

/**
 * Reads AdSettings.session when get() is first called, so the session must be set by then.
 */
public final class ServiceFactory extends AbstractSupplier implements Supplier {
    public static final ServiceFactory INSTANCE = new ServiceFactory();

    @Override
    public final Object get(){
        return new SessionStateHolder(
                AdSettings.session
        );
    }
}
