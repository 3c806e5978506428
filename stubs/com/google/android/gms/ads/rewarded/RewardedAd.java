// Stand-in for the AdMob SDK, written from this app's calls, not the SDK.
package com.google.android.gms.ads.rewarded;

import android.app.Activity;
import android.content.Context;

import com.google.android.gms.ads.AdActivity;
import com.google.android.gms.ads.AdLoadCallback;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.OnUserEarnedRewardListener;

/**
 * Single-use; the reward is reported as the ad is shown.
 */
public class RewardedAd {
    private boolean used;

    public static void load(Context context, String adUnitId, AdRequest request, RewardedAdLoadCallback callback) {
        AdLoadCallback.deliver(adUnitId, new RewardedAd(), callback);
    }

    public void show(Activity activity, OnUserEarnedRewardListener listener) {
        if (used) {
            return;
        }
        used = true;
        // AdMob rewards only after the user watches; here it happens at once.
        listener.onUserEarnedReward(new RewardItem());
        AdActivity.open(activity, "AdMob");
    }
}
