// Stand-in for the StartApp SDK, written from this app's calls, not the SDK.
package com.startapp.sdk.ads.banner;

import com.startapp.sdk.adsbase.StartAppSDK;

public class Banner extends android.widget.TextView {
    private final BannerListener listener;

    public Banner(android.app.Activity activity, BannerListener listener) { super(activity); this.listener = listener; }
    public void loadAd() { if (!com.google.android.gms.ads.AdActivity.fill(this, StartAppSDK.appId, "StartApp")) listener.onFailedToReceiveAd(this); }
}
