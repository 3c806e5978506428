/*
 * Click handler that shows the survey through the static ActivityBinder.instance when it exists,
 * logging an IllegalArgumentException message instead of letting it propagate.
 */
package app.ui;

import android.util.Log;
import android.view.View;

import ui.dispatch.ActivityBinder;

public class SurveyClickListener implements android.view.View.OnClickListener {
    public SurveyClickListener() {
    }

    public final void onClick(View view) {
        try {
            ActivityBinder instance = ActivityBinder.instance;
            if (instance != null) {
                ActivityBinder.show(instance);
            }
        } catch (IllegalArgumentException e) {
            Log.e("Pollfish", e.getMessage());
        }
    }
}
