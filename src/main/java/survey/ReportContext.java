/*
 * Bundles the SDK's shared parts for reporting. LogDispatcher reads only the logger from it and
 * writes each dispatched message there.
 */
package survey;

public final class ReportContext {
    public final SurveyConfiguration configuration;
    public final AdManager adManager;
    public final SurveyController controller;
    public final StateHolder stateHolder;
    public final EventLogger logger;

    public ReportContext(SurveyConfiguration configuration, AdManager adManager, SurveyController controller, StateHolder stateHolder, EventLogger logger) {
        this.configuration = configuration;
        this.adManager = adManager;
        this.controller = controller;
        this.stateHolder = stateHolder;
        this.logger = logger;
    }
}
