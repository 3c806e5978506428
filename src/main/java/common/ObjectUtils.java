package common;

public final class ObjectUtils {
    /**
     * True when both are null or a equals b.
     */
    public static boolean equal(Object a, Object b) {
        // Null-safe, but a's equals decides, so an asymmetric equals changes the result.
        return a == null ? b == null : a.equals(b);
    }
}
