// Stand-in for the ironSource SDK, written from this app's calls, not the SDK.
package com.ironsource.mediationsdk.sdk;

public interface RewardedVideoListener {
    /**
     * ironSource passes the rewarded Placement here; this stub passes none.
     */
    void onRewardedVideoAdRewarded();
}
