package androidx.fragment.app;

import java.util.concurrent.Executor;

/**
 * The survey SDK's executor slots (its own class, not AndroidX's): size is the number of slots,
 * b holds the executor of the last task that SharedExecutor ran, c a second one.
 */
public final class e0_2 {
    public final int size;
    public Executor b;
    public Executor c;

    public e0_2(int size) {
        this.size = size;
    }
}
