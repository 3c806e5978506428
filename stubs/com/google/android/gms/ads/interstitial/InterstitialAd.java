// Stand-in for the AdMob SDK, written from this app's calls, not the SDK.
package com.google.android.gms.ads.interstitial;

import android.app.Activity;
import android.content.Context;

import com.google.android.gms.ads.AdActivity;
import com.google.android.gms.ads.AdLoadCallback;
import com.google.android.gms.ads.AdRequest;

public class InterstitialAd {
    private boolean used;

    /**
     * Delivers at once with no network request, unlike AdMob's asynchronous load.
     */
    public static void load(Context context, String adUnitId, AdRequest request, InterstitialAdLoadCallback callback) {
        AdLoadCallback.deliver(adUnitId, new InterstitialAd(), callback);
    }

    public void show(Activity activity) {
        if (!used) {
            AdActivity.open(activity, "AdMob");
        }
        used = true;
    }
}
