/*
 * Immutable set of rendering options with value equality. position and platform are int codes:
 * toString prints them through EnumNames, and hashCode maps them through EnumValues.ordinalOf.
 */
package survey;

import common.AdSettings;
import enums.EnumValues;
import labels.EnumNames;

public final class RenderParams {
    public final boolean releaseMode;
    public final boolean rewardMode;
    public final boolean offerwall;
    public final int position;
    public final int padding;
    public final boolean container;
    public final int platform;

    public RenderParams(boolean releaseMode, boolean rewardMode, boolean offerwall, int position, int padding, boolean container, int platform) {
        this.releaseMode = releaseMode;
        this.rewardMode = rewardMode;
        this.offerwall = offerwall;
        this.position = position;
        this.padding = padding;
        this.container = container;
        this.platform = platform;
    }

    @Override
    public final String toString() {
        return AdSettings.builder("Params(releaseMode=").append(this.releaseMode).append(", rewardMode=").append(this.rewardMode).append(", offerwall=")
                .append(this.offerwall).append(", position=").append(EnumNames.positionName(position)).append(", padding=").append(this.padding).append(", container=")
                .append(this.container).append(", platform=").append(EnumNames.platformName(this.platform)).append(')').toString();
    }

    @Override
    public final int hashCode() {
        // Folds all seven fields with a 31 multiplier in declaration order, counting booleans as 1
        // or 0, and int overflow wraps silently. Example: with padding 5, every flag false and
        // both ordinals 0, the result goes 0, 0, 0, 0, 5, 155, 4805.
        int result = this.releaseMode ? 1 : 0;
        result = (result * 31) + (this.rewardMode ? 1 : 0);
        result = (result * 31) + (this.offerwall ? 1 : 0);
        // Equal raw position codes give equal ordinals, so hashCode stays consistent with equals,
        // which compares the raw ints.
        result = (result * 31) + EnumValues.ordinalOf(this.position);
        result = (result * 31) + this.padding;
        result = (result * 31) + (this.container ? 1 : 0);
        return (result * 31) + EnumValues.ordinalOf(this.platform);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if(!(obj instanceof RenderParams)){
            return false;
        }
        RenderParams params = (RenderParams) obj;
        // Fields are compared one by one in the same order as in hashCode, and the method returns
        // false at the first difference.
        if(this.releaseMode != params.releaseMode){
            return false;
        }
        if(this.rewardMode != params.rewardMode){
            return false;
        }
        if(this.offerwall != params.offerwall){
            return false;
        }
        if(this.position != params.position){
            return false;
        }
        if(this.padding != params.padding){
            return false;
        }
        if(this.container != params.container){
            return false;
        }
        if(this.platform != params.platform){
            return false;
        }

        return true;
    }
}
