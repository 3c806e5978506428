/*
 * Single-method callback for a closed survey, run through onClose.
 */
package api;

public interface SurveyCloseListener {
    void onClose();
}
