/*
 * Supplier whose get() returns a fresh NullController on every call, shared through INSTANCE.
 */
package survey;

import functions.Supplier;
import lambdas.AbstractSupplier;

public final class ControllerFactory extends AbstractSupplier implements Supplier {
    public static final ControllerFactory INSTANCE = new ControllerFactory();

    @Override
    public final Object get(){
        return new NullController();
    }
}
