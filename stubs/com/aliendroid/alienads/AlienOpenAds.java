// Stand-in for the AlienAds library, written from this app's calls; not the library itself.
package com.aliendroid.alienads;

import android.content.Context;

import com.google.android.gms.ads.appopen.AppOpenAd;

/**
 * c: the app-open unit id, d: the context to load with, e: the last app-open ad f loaded.
 */
public class AlienOpenAds {
    public static String c;
    public static Context d;
    public static AppOpenAd e;
    public static AppOpenAd.AppOpenAdLoadCallback f = new AppOpenAd.AppOpenAdLoadCallback() {
        @Override
        public void onAdLoaded(AppOpenAd ad) {
            e = ad;
        }
    };
}
