package functions;

/**
 * Takes one value and answers with a result.
 */
public interface Callback<T, R> {
    /**
     * Each use picks its own T and R; nothing here checks value for null.
     */
    R invoke(T value);
}
