/*
 * Wraps an int size and hands equality tests to ObjectUtils.
 */
package util;

import common.ObjectUtils;

public final class Utils {
    public final int size;

    public Utils(int size) {
        this.size = size;
    }

    public static boolean equal(Object a, Object b) {
        return ObjectUtils.equal(a, b);
    }
}
