// Stand-in for the AppLovin SDK, written from this app's calls, not the SDK.
package com.applovin.adview;

import android.content.Context;

public class AppLovinInterstitialAdDialog {
    private final Context context;

    AppLovinInterstitialAdDialog(Context context) { this.context = context; }
    public void showAndRender(com.applovin.sdk.AppLovinAd ad) { if (ad != null) com.google.android.gms.ads.AdActivity.open(context, "AppLovin"); }
}
