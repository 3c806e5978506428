package survey;

/**
 * The response side of the pipeline: the request chain and the steps its answer goes through. The
 * survey service it would reach is not here (see SurveyTimer).
 */
public final class RequestProcessor {
    public final RequestChain chain;
    public final RequestStep request;
    public final ResponseStep survey;
    public final ResponseStep config;
    public final SharedExecutor executor;

    /**
     * All fields are final; request is held apart from chain.step, so the two can be different
     * steps.
     */
    public RequestProcessor(RequestChain chain, RequestStep request, ResponseStep survey, ResponseStep config, SharedExecutor executor) {
        this.chain = chain;
        this.request = request;
        this.survey = survey;
        this.config = config;
        this.executor = executor;
    }
}
