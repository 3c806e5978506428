/*
 * Single-method callback for a started survey, run through onStart.
 */
package api;

public interface SurveyStartListener {
    void onStart();
}
