// Stand-in for the AdMob SDK, written from this app's calls, not the SDK.
package com.google.android.gms.ads.interstitial;

import com.google.android.gms.ads.AdActivity;
import com.google.android.gms.ads.AdLoadCallback;

public class InterstitialAd {
    private boolean used;

    public static void load(android.content.Context context, String adUnitId, com.google.android.gms.ads.AdRequest request, InterstitialAdLoadCallback callback) {
        AdLoadCallback.deliver(adUnitId, new InterstitialAd(), callback);
    }

    public void show(android.app.Activity activity) {
        if (!used) AdActivity.open(activity, "AdMob");
        used = true;
    }
}
