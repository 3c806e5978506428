// Stand-in for the AppLovin SDK, written from this app's calls, not the SDK.
package com.applovin.adview;

public class AppLovinInterstitialAd {
    public static AppLovinInterstitialAdDialog create(com.applovin.sdk.AppLovinSdk sdk, android.content.Context context) {
        return new AppLovinInterstitialAdDialog(context);
    }
}
