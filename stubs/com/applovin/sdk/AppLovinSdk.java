// Stand-in for the AppLovin SDK, written from this app's calls, not the SDK.
package com.applovin.sdk;

import android.content.Context;

public class AppLovinSdk {
    public static AppLovinSdk getInstance(Context context) {
        // A new one each call; the SDK returns a shared instance.
        return new AppLovinSdk();
    }

    public AppLovinAdService getAdService() {
        return new AppLovinAdService();
    }
}
