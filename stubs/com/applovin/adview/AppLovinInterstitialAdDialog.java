// Stand-in for the AppLovin SDK, written from this app's calls, not the SDK.
package com.applovin.adview;

import android.content.Context;

import com.applovin.sdk.AppLovinAd;
import com.google.android.gms.ads.AdActivity;

public class AppLovinInterstitialAdDialog {
    private final Context context;

    AppLovinInterstitialAdDialog(Context context) {
        this.context = context;
    }

    public void showAndRender(AppLovinAd ad) {
        if (ad != null) {
            AdActivity.open(context, "AppLovin");
        }
    }
}
