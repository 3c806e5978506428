// Stand-in for the StartApp SDK, written from this app's calls, not the SDK.
package com.startapp.sdk.adsbase;

import android.content.Context;

/**
 * StartApp has no ad unit ids: its ads load only after init with a non-empty app id.
 */
public class StartAppSDK {
    public static String appId;

    public static void init(Context context, String appId, boolean returnAds) {
        StartAppSDK.appId = appId;
    }
}
