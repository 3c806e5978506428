// Stand-in for the AppLovin SDK, written from this app's calls, not the SDK.
package com.applovin.mediation.ads;

import android.app.Activity;
import android.text.TextUtils;

import com.applovin.mediation.MaxRewardedAdListener;
import com.google.android.gms.ads.AdActivity;

public class MaxRewardedAd {
    private final String adUnitId;
    private final Activity activity;
    private MaxRewardedAdListener listener;
    private boolean ready;

    private MaxRewardedAd(String adUnitId, Activity activity) {
        this.adUnitId = adUnitId;
        this.activity = activity;
    }

    /**
     * A new object each call; MAX keeps one per unit id.
     */
    public static MaxRewardedAd getInstance(String adUnitId, Activity activity) {
        return new MaxRewardedAd(adUnitId, activity);
    }

    public void setListener(MaxRewardedAdListener listener) {
        this.listener = listener;
    }

    public void loadAd() {
        ready = activity != null && !TextUtils.isEmpty(adUnitId);
    }

    public boolean isReady() {
        return ready;
    }

    public void showAd() {
        if (!ready) {
            return;
        }
        ready = false;
        // Rewards at once; MAX rewards after playback.
        listener.onUserRewarded();
        AdActivity.open(activity, "AppLovin MAX");
    }
}
