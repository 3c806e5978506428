package survey;

/**
 * Adapts one source of request data; kind 0 is the session state, 1 the ad manager. The survey
 * service it would reach is not here (see SurveyTimer).
 */
public final class SourceAdapter {
    public final Object source;
    /**
     * Only 0 and 1 are named; nothing here rejects other values.
     */
    public final int kind;

    public SourceAdapter(Object source, int kind) {
        this.source = source;
        this.kind = kind;
    }
}
