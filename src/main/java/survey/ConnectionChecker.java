package survey;

/**
 * Checks the connection before the SDK's requests, reporting through the dispatcher. The survey
 * service it would reach is not here (see SurveyTimer).
 */
public final class ConnectionChecker {
    public final Dispatcher dispatcher;
    public final SharedExecutor executor;

    /**
     * Takes the dispatcher that reports results and the shared executor.
     */
    public ConnectionChecker(Dispatcher dispatcher, SharedExecutor executor) {
        this.dispatcher = dispatcher;
        this.executor = executor;
    }
}
