package survey;

/**
 * The request side of the pipeline: params, builder and the sources the request reads. The survey
 * service it would reach is not here (see SurveyTimer).
 */
public final class RequestChain {
    public final SurveyParamsHolder params;
    public final RequestBuilder builder;
    public final SourceAdapter session;
    public final RequestStep step;

    /**
     * All fields are final, so a chain cannot be changed; build a new one to change a step.
     */
    public RequestChain(SurveyParamsHolder params, RequestBuilder builder, SourceAdapter session, RequestStep step) {
        this.params = params;
        this.builder = builder;
        this.session = session;
        this.step = step;
    }
}
