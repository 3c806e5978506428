// Stand-in for the AppLovin SDK, written from this app's calls, not the SDK.
package com.applovin.mediation.ads;

import android.app.Activity;
import android.text.TextUtils;

import com.google.android.gms.ads.AdActivity;

public class MaxInterstitialAd {
    private final String adUnitId;
    private final Activity activity;
    private boolean ready;

    public MaxInterstitialAd(String adUnitId, Activity activity) {
        this.adUnitId = adUnitId;
        this.activity = activity;
    }

    /**
     * Ready at once for a non-empty id; MAX loads asynchronously over the network.
     */
    public void loadAd() {
        ready = activity != null && !TextUtils.isEmpty(adUnitId);
    }

    public boolean isReady() {
        return ready;
    }

    public void showAd() {
        if (ready) {
            AdActivity.open(activity, "AppLovin MAX");
        }
        ready = false;
    }
}
