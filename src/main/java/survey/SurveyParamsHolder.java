package survey;

/**
 * Holds the params of the latest attach, next to the source they are read with.
 */
public final class SurveyParamsHolder {
    public final Object source;
    public SurveyParams params;

    public SurveyParamsHolder(Object source) {
        this.source = source;
    }

    /**
     * Replaces the latest params; null is accepted.
     */
    public final void update(SurveyParams params) {
        this.params = params;
    }
}
