/*
 * Supplies a PreferenceStoreImpl for the context in AdSettings.preferencesContext. It has no
 * shared INSTANCE, so SurveyComponents creates it with new.
 */
package survey;

import android.content.Context;

import common.AdSettings;
import functions.Supplier;
import lambdas.AbstractSupplier;

public final class PreferenceStoreFactory extends AbstractSupplier implements Supplier {

    @Override
    public final Object get(){
        Context context = (Context) AdSettings.preferencesContext.get();
        PreferenceStoreImpl preferenceStore = null;
        if (context != null) {
            preferenceStore = new PreferenceStoreImpl(context);
        }
        // Reached only when the weak reference was cleared. The checked Exception then passes
        // through rethrow without being declared.
        if (preferenceStore == null) {
            throw rethrow(new Exception());
        }
        return preferenceStore;
    }

    // throws a checked exception without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
