/*
 * Immutable pair of an advertising id and its opt-out flag, with value equality over both fields.
 */
package survey;

import common.AdSettings;
import util.Utils;

public final class AdvertisingInfo {

    public final String id;
    public final boolean optOut;

    public AdvertisingInfo(String id, boolean optOut) {
        this.id = id;
        this.optOut = optOut;
    }

    @Override
    public final String toString() {
        return AdSettings.builder("AdvertisingInfo(id=").append(this.id).append(", optOut=").append(optOut).append(')').toString();
    }

    @Override
    public final int hashCode() {
        // id must be non-null here. For id "a" (hash 97) and optOut true, the result is 97*31+1 =
        // 3008.
        int result = this.id.hashCode();
        return (result * 31) + (optOut ? 1 : 0);

    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof  AdvertisingInfo)) {
            return false;
        }
        AdvertisingInfo advertisingInfo =  (AdvertisingInfo) obj;
        // The ids are compared through Utils.equal, while the flag is compared directly below.
        if (!Utils.equal(this.id, advertisingInfo.id)) {
            return false;
        }
        if(this.optOut != advertisingInfo.optOut){
            return false;
        }
        return true;
    }
}
