/*
 * Controls a survey session: starting it, stopping it and reporting SDK info.
 */
package survey;

public interface SurveyController {
    SdkInfo getSdkInfo();

    void start();

    void stop();
}
