// Stand-in for the AppLovin SDK, written from this app's calls, not the SDK.
package com.applovin.sdk;

import java.util.Map;

public interface AppLovinAdRewardListener {
    void userRewardVerified(AppLovinAd ad, Map<String, String> response);
}
