package survey;

/**
 * One step that reads the service's response into the data sources; kind tells which part. The
 * survey service it would reach is not here (see SurveyTimer).
 */
public final class ResponseStep {
    public final DataSources sources;
    public final int kind;

    /**
     * kind selects which part of the response this step reads; it is not range-checked.
     */
    public ResponseStep(DataSources sources, int kind) {
        this.sources = sources;
        this.kind = kind;
    }
}
