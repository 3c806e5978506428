package survey;

/**
 * The SDK's configuration: logging is on in debug builds only; the intervals are the timer's
 * first and repeated delays in milliseconds.
 */
public final class SurveyConfiguration {
    public final String apiKey;
    public final RenderParams params;
    public final boolean releaseMode;
    public final boolean loggerSettings;
    public final String loggerOptions = "Pollfish";
    /**
     * 1000 ms is one second and 30000 ms is thirty seconds.
     */
    public final int firstInterval = 1000;
    public final int secondInterval = 30000;

    public SurveyConfiguration(String apiKey, RenderParams params) {
        this.apiKey = apiKey;
        this.params = params;
        // params is read here, so it must not be null.
        this.releaseMode = params.releaseMode;
        this.loggerSettings = !releaseMode;
    }
}
