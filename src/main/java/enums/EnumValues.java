package enums;

/**
 * Maps the SDK's 1-based enum values to 0-based array indexes.
 */
public final class EnumValues {
    /**
     * The SDK keeps its enum values as ints counted from 1, so the ordinal is one less.
     */
    public static int ordinalOf(int value) {
        return value - 1;
    }
}
