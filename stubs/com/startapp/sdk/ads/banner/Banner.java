// Stand-in for the StartApp SDK, written from this app's calls, not the SDK.
package com.startapp.sdk.ads.banner;

import android.app.Activity;
import android.widget.TextView;

import com.google.android.gms.ads.AdActivity;
import com.startapp.sdk.adsbase.StartAppSDK;

public class Banner extends TextView {
    private final BannerListener listener;

    public Banner(Activity activity, BannerListener listener) {
        super(activity);
        this.listener = listener;
    }

    public void loadAd() {
        if (!AdActivity.fill(this, StartAppSDK.appId, "StartApp")) {
            listener.onFailedToReceiveAd(this);
        }
    }
}
