// Stand-in for the AppLovin SDK, written from this app's calls, not the SDK.
package com.applovin.mediation.ads;

import android.content.Context;
import android.widget.TextView;

import com.applovin.mediation.MaxAdViewAdListener;
import com.google.android.gms.ads.AdActivity;

public class MaxAdView extends TextView {
    private final String adUnitId;
    private MaxAdViewAdListener listener;

    public MaxAdView(String adUnitId, Context context) {
        super(context);
        this.adUnitId = adUnitId;
    }

    public void setListener(MaxAdViewAdListener listener) {
        this.listener = listener;
    }

    /**
     * Filled at once, with no network request, for a non-empty id.
     */
    public void loadAd() {
        if (!AdActivity.fill(this, adUnitId, "AppLovin MAX")) {
            listener.onAdLoadFailed(adUnitId);
        }
    }
}
