/*
 * Single-method callback for a dismissed survey, run through onDismiss.
 */
package api;

public interface SurveyDismissListener {
    void onDismiss();
}
