/*
 * Single-method callback for a completed survey, run through onComplete.
 */
package api;

public interface SurveyCompleteListener {
    void onComplete();
}
