/*
 * Wraps AdSettings.session in a new SessionStateHolder. The field is read when get() runs, so the
 * session must be assigned first.
 */
package survey;

import common.AdSettings;
import functions.Supplier;
import lambdas.AbstractSupplier;

public final class StateHolderFactory extends AbstractSupplier implements Supplier {
    public static final StateHolderFactory INSTANCE = new StateHolderFactory();

    @Override
    public final Object get(){
        return new SessionStateHolder(
                AdSettings.session
        );
    }
}
