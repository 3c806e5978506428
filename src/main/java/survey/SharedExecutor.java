package survey;

import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import core.VoidResult;
import functions.Callback;
import tasks.Task;

/**
 * Holds one shared instance, created by SurveyComponents from the static sharedPools.
 */
public final class SharedExecutor {
    public static SharedExecutor instance;
    public static ExecutorPools sharedPools;
    public final ExecutorPools pools;

    public SharedExecutor(ExecutorPools pools){
        this.pools = pools;
    }

    public final <P, R> void execute(Task task, P param, Callback<? super TaskResult<? extends R>, VoidResult> callback){
        TaskRunner runner = new TaskRunner(
                task,
                param, this,
                callback, 1
        );
        try {
            // One single-thread executor in pools.secondary runs every task; a new one is stored
            // there only when there is none yet or ActivityBinder has shut it down.
            Executor service = pools.secondary;
            if (service == null || ((ExecutorService) service).isShutdown()) {
                service = Executors.newSingleThreadExecutor();
                pools.secondary = service;
            }
            service.execute(runner);
        } catch (Exception e) {}
    }
}
