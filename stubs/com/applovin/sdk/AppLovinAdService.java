// Stand-in for the AppLovin SDK, written from this app's calls, not the SDK.
package com.applovin.sdk;

import android.text.TextUtils;

public class AppLovinAdService {
    public void loadNextAdForZoneId(String zoneId, AppLovinAdLoadListener listener) {
        if (TextUtils.isEmpty(zoneId)) {
            listener.failedToReceiveAd(204);
        } else {
            listener.adReceived(new AppLovinAd() {
            });
        }
    }
}
