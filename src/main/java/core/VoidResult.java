package core;

/**
 * The result of a callback that answers nothing.
 */
public final class VoidResult {
    public static final VoidResult INSTANCE = new VoidResult();

    /**
     * Private: INSTANCE is the only instance, so identity comparison works.
     */
    private VoidResult() {
    }
}
