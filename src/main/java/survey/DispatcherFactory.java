/*
 * Builds a LogDispatcher from a ReportContext of five AdSettings fields. The fields are read when
 * get() is called, so they must already be assigned by then.
 */
package survey;

import common.AdSettings;
import functions.Supplier;
import lambdas.AbstractSupplier;
import util.Utils;

public final class DispatcherFactory extends AbstractSupplier implements Supplier {
    public static final DispatcherFactory INSTANCE = new DispatcherFactory();

    @Override
    public final Object get(){
        return new LogDispatcher(new Utils(12),
                new ReportContext(
                        AdSettings.reportConfiguration, AdSettings.adManager, AdSettings.controller,
                        AdSettings.stateHolder, AdSettings.reportLogger
                ));
    }
}
