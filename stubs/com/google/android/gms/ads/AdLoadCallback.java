// Stand-in for the AdMob SDK, written from this app's calls, not the SDK.
package com.google.android.gms.ads;

import android.text.TextUtils;

public abstract class AdLoadCallback<T> {
    public void onAdLoaded(T ad) {
    }

    public void onAdFailedToLoad(LoadAdError error) {
    }

    /**
     * Stand-in loading: the ad for a non-empty unit id, a failure for an empty one.
     */
    public static <T> void deliver(String adUnitId, T ad, AdLoadCallback<T> callback) {
        if (TextUtils.isEmpty(adUnitId)) {
            callback.onAdFailedToLoad(new LoadAdError());
        } else {
            callback.onAdLoaded(ad);
        }
    }
}
