package survey;

import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import core.VoidResult;
import functions.Callback;
import tasks.Task;

/**
 * Holds one shared instance, created by SurveyComponents from the static sharedExecutor.
 */
public final class SharedExecutor {
    public static SharedExecutor instance;
    public static androidx.fragment.app.e0_2 sharedExecutor;
    public final androidx.fragment.app.e0_2 executor;

    public SharedExecutor(androidx.fragment.app.e0_2 executor){
        this.executor = executor;
    }

    public final <P, R> void execute(Task runnable, P p1, Callback<? super TaskResult<? extends R>, VoidResult> aVar){
        androidx.fragment.app.e0_2 executor = this.executor;
        com.google.android.exoplayer2.source.d_2 task = new com.google.android.exoplayer2.source.d_2(
                runnable,
                p1, this,
                aVar, 1
        );
        try {
            // One single-thread executor in executor.b runs every task; a new one is stored there
            // only when there is none yet or ActivityBinder has shut it down.
            Executor service = executor.b;
            if (service == null || ((ExecutorService) service).isShutdown()) {
                service = Executors.newSingleThreadExecutor();
                executor.b = service;
            }
            if (service != null) {
                service.execute(task);
            }
        } catch (Exception e) {}
    }
}
