// Stand-in for the AppLovin SDK, written from this app's calls, not the SDK.
package com.applovin.adview;

import com.applovin.sdk.AppLovinAdLoadListener;
import com.google.android.gms.ads.AdActivity;

public class AppLovinAdView extends android.widget.TextView {
    private final String zoneId;
    private AppLovinAdLoadListener listener;

    public AppLovinAdView(String zoneId, android.content.Context context) { super(context); this.zoneId = zoneId; }
    public void setAdLoadListener(AppLovinAdLoadListener listener) { this.listener = listener; }
    public void loadNextAd() { if (!AdActivity.fill(this, zoneId, "AppLovin")) listener.failedToReceiveAd(204); }
}
