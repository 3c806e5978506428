// Stand-in for the AppLovin SDK, written from this app's calls, not the SDK.
package com.applovin.sdk;

public class AppLovinAdService {
    public void loadNextAdForZoneId(String zoneId, AppLovinAdLoadListener listener) {
        if (android.text.TextUtils.isEmpty(zoneId)) listener.failedToReceiveAd(204);
        else listener.adReceived(new AppLovinAd() {});
    }
}
