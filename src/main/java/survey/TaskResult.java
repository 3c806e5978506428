package survey;

/**
 * What a task gave: its value, or the error that stopped it.
 */
public final class TaskResult<T> {
    /**
     * TaskRunner sets at most one of these. A task may return null, so test error, not value.
     */
    public final T value;
    public final Exception error;

    public TaskResult(T value, Exception error) {
        this.value = value;
        this.error = error;
    }
}
