package survey;

/**
 * The params of one attach: the api key for the server and how the client shows the survey.
 */
public final class SurveyParams {
    /**
     * serverConfig holds the api key; clientConfig holds the render params.
     */
    public final String serverConfig;
    public final RenderParams clientConfig;

    public SurveyParams(String serverConfig, RenderParams clientConfig) {
        this.serverConfig = serverConfig;
        this.clientConfig = clientConfig;
    }
}
