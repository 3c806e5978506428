/*
 * Builds a SurveyTimer from AdSettings.surveyRequests, timerConfiguration and timerWebConfig, each
 * read when get() runs.
 */
package survey;

import common.AdSettings;
import functions.Supplier;
import lambdas.AbstractSupplier;

public final class TimerFactory extends AbstractSupplier implements Supplier {
    public static final TimerFactory INSTANCE = new TimerFactory();

    @Override
    public final Object get(){
        return new SurveyTimer(AdSettings.surveyRequests, AdSettings.timerConfiguration, AdSettings.timerWebConfig);
    }
}
