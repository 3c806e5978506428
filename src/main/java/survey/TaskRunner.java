package survey;

import functions.Callback;
import tasks.Task;

/**
 * The survey SDK's task: runs the task on its param and hands the result, or the failure, to the
 * callback.
 */
public final class TaskRunner implements Runnable {
    public final Task task;
    public final Object param;
    public final SharedExecutor owner;
    public final Callback callback;
    public final int kind;

    public TaskRunner(Task task, Object param, SharedExecutor owner, Callback callback, int kind) {
        this.task = task;
        this.param = param;
        this.owner = owner;
        this.callback = callback;
        this.kind = kind;
    }

    @Override
    public final void run() {
        TaskResult result;
        // Only Exception is caught. An Error from the task escapes run(), and the callback is
        // never called.
        try {
            result = new TaskResult(task.run(param), null);
        } catch (Exception e) {
            result = new TaskResult(null, e);
        }
        // The callback runs on the task's thread, outside the try, so its own throw is not turned
        // into an error result.
        callback.invoke(result);
    }
}
