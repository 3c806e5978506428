/*
 * Supplies a SessionImpl for the context in AdSettings.sessionContext, which SurveyComponents
 * assigns before first use and replaces in refreshSession.
 */
package survey;

import android.content.Context;

import common.AdSettings;
import functions.Supplier;
import lambdas.AbstractSupplier;

public final class SessionFactory extends AbstractSupplier implements Supplier {

    @Override
    public final Object get(){
        Context context = (Context) AdSettings.sessionContext.get();
        SessionImpl session = null;
        if (context != null) {
            session = new SessionImpl(context);
        }
        // The throw fires only for a cleared weak reference and surfaces an undeclared checked
        // Exception.
        if (session == null) {
            throw rethrow(new Exception());
        }
        return session;
    }

    // throws a checked exception without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
