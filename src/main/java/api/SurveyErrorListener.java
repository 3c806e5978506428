/*
 * Single-method callback for a survey error; onError carries no details.
 */
package api;

public interface SurveyErrorListener {
    void onError();
}
