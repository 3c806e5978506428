/*
 * Turns the SDK's 1-based enum ints into names through EnumValues.ordinalOf.
 */
package labels;

import enums.EnumValues;

public final class EnumNames {
    public static final String[] POSITIONS = {"TOP_LEFT", "TOP_RIGHT", "MIDDLE_LEFT", "MIDDLE_RIGHT", "BOTTOM_LEFT", "BOTTOM_RIGHT"};
    public static final String[] PLATFORMS = {"NATIVE", "UNITY", "FLUTTER", "REACT_NATIVE"};

    public static String positionName(int position) {
        // positionName(1) reads index 0, "TOP_LEFT"; 0 or any value above 6 throws
        // ArrayIndexOutOfBoundsException.
        return POSITIONS[EnumValues.ordinalOf(position)];
    }

    public static String platformName(int platform) {
        return PLATFORMS[EnumValues.ordinalOf(platform)];
    }
}
