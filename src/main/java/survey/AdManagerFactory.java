/*
 * Supplies an AdManagerImpl built from the context held in AdSettings.adManagerContext, and throws
 * when that weak reference no longer holds a context; INSTANCE is the shared supplier.
 */
package survey;

import android.content.Context;

import common.AdSettings;
import functions.Supplier;
import lambdas.AbstractSupplier;

public final class AdManagerFactory extends AbstractSupplier implements Supplier {
    public static final AdManagerFactory INSTANCE = new AdManagerFactory();

    @Override
    public final Object get(){
        Context context = (Context) AdSettings.adManagerContext.get();
        AdManagerImpl adManager = null;
        if (context != null) {
            adManager = new AdManagerImpl(context);
        }
        // adManager stays null only when the context was gone. In that case a plain Exception with
        // no message leaves get() without being declared, through rethrow.
        if (adManager == null) {
            throw rethrow(new Exception());
        }
        return adManager;
    }

    // throws a checked exception without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
