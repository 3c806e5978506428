/*
 * Creates a ConfigEventLogger from the logger settings and options of AdSettings.configuration,
 * which must be set before get() runs.
 */
package survey;

import common.AdSettings;
import functions.Supplier;
import lambdas.AbstractSupplier;

public final class EventLoggerFactory extends AbstractSupplier implements Supplier {
    public static final EventLoggerFactory INSTANCE = new EventLoggerFactory();

    @Override
    public final Object get(){
        return new ConfigEventLogger(
                AdSettings.configuration.loggerSettings, AdSettings.configuration.loggerOptions
        );
    }
}
