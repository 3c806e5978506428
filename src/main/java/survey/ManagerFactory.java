package survey;

import common.AdSettings;
import functions.Supplier;
import lambdas.AbstractSupplier;

/**
 * Builds the timer from three AdSettings fields that must already be set when get() is first
 * called.
 */
public final class ManagerFactory extends AbstractSupplier implements Supplier {
    public static final ManagerFactory INSTANCE = new ManagerFactory();

    @Override
    public final Object get(){
        return new SurveyTimer(AdSettings.visibility, AdSettings.timerConfiguration, AdSettings.timerWebConfig);
    }
}
