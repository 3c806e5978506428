package survey;

import java.util.concurrent.Executor;

/**
 * The survey SDK's executor slots: size is the number of slots, secondary holds the executor
 * that runs SharedExecutor's tasks, primary a second one.
 */
public final class ExecutorPools {
    public final int size;
    public Executor secondary;
    public Executor primary;

    /**
     * Both executors start null and are set after construction; size is fixed.
     */
    public ExecutorPools(int size) {
        this.size = size;
    }
}
