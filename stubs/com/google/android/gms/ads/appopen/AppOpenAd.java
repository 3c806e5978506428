// Stand-in for the AdMob SDK, written from this app's calls, not the SDK.
package com.google.android.gms.ads.appopen;

import com.google.android.gms.ads.AdLoadCallback;

public class AppOpenAd {
    public static final int APP_OPEN_AD_ORIENTATION_PORTRAIT = 1;

    public abstract static class AppOpenAdLoadCallback extends AdLoadCallback<AppOpenAd> {
    }

    public static void load(android.content.Context context, String adUnitId, com.google.android.gms.ads.AdRequest request, int orientation, AppOpenAdLoadCallback callback) {
        AdLoadCallback.deliver(adUnitId, new AppOpenAd(), callback);
    }
}
