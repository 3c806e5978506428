package survey;

/**
 * Builds the addresses of the SDK's log requests. The survey service it would reach is not here
 * (see SurveyTimer).
 */
public final class UrlBuilder {
    public final ConfigProvider provider;
    public final RequestStep step;
    public final SharedExecutor executor;

    /**
     * Keeps the provider, step and executor as given; none is checked for null.
     */
    public UrlBuilder(ConfigProvider provider, RequestStep step, SharedExecutor executor) {
        this.provider = provider;
        this.step = step;
        this.executor = executor;
    }
}
