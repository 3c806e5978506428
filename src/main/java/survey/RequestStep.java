package survey;

/**
 * One step of the request pipeline: where it reads from, the step after it and what runs it. The
 * survey service it would reach is not here (see SurveyTimer).
 */
public final class RequestStep {
    public final Object source;
    public final Object next;
    public final Object runner;
    public final int kind;

    public RequestStep(Object source, Object next, Object runner, int kind) {
        this.source = source;
        this.next = next;
        this.runner = runner;
        this.kind = kind;
    }

    /**
     * Shorthand for kind 0. source, next and runner are untyped, so callers must cast them.
     */
    public RequestStep(Object source, Object next, Object runner) {
        this(source, next, runner, 0);
    }
}
