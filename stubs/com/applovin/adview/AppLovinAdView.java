// Stand-in for the AppLovin SDK, written from this app's calls, not the SDK.
package com.applovin.adview;

import android.content.Context;
import android.widget.TextView;

import com.applovin.sdk.AppLovinAdLoadListener;
import com.google.android.gms.ads.AdActivity;

public class AppLovinAdView extends TextView {
    private final String zoneId;
    private AppLovinAdLoadListener listener;

    public AppLovinAdView(String zoneId, Context context) {
        super(context);
        this.zoneId = zoneId;
    }

    public void setAdLoadListener(AppLovinAdLoadListener listener) {
        this.listener = listener;
    }

    /**
     * Filled at once for a non-empty zone; the SDK fetches remotely.
     */
    public void loadNextAd() {
        if (!AdActivity.fill(this, zoneId, "AppLovin")) {
            listener.failedToReceiveAd(204);
        }
    }
}
