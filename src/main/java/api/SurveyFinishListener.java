/*
 * Single-method callback for a finished survey, run through onFinish.
 */
package api;

public interface SurveyFinishListener {
    void onFinish();
}
