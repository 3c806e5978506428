/*
 * Drives a survey timer's lifecycle and shows its survey over an activity.
 */
package survey;

import android.app.Activity;

public interface Timer {
    void start();

    void pause();

    void reset();

    void update(SurveyParams params);

    void show(Activity activity);
}
