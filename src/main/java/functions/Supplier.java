package functions;

/**
 * Makes a value on request.
 */
public interface Supplier {
    /**
     * Returns a bare Object, so callers cast it; the survey factories may throw instead of
     * returning.
     */
    Object get();
}
