package survey;

/**
 * Builds the survey service's requests from the ad manager and controller. The survey service it
 * would reach is not here (see SurveyTimer).
 */
public final class RequestBuilder {
    public final AdManager adManager;
    public final SurveyController controller;

    /**
     * Both are stored as given; null is not rejected here.
     */
    public RequestBuilder(AdManager adManager, SurveyController controller) {
        this.adManager = adManager;
        this.controller = controller;
    }
}
