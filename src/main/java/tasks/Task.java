package tasks;

/**
 * Work that SharedExecutor runs off the main thread.
 */
public interface Task {
    /**
     * May throw any Exception; TaskRunner passes it to the callback as the error.
     */
    Object run(Object param) throws Exception;
}
