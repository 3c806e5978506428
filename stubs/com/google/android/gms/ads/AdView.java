// Stand-in for the AdMob SDK, written from this app's calls, not the SDK.
package com.google.android.gms.ads;

import android.content.Context;
import android.widget.TextView;

public class AdView extends TextView {
    private String adUnitId;
    private AdListener listener;

    public AdView(Context context) {
        super(context);
    }

    /**
     * Size is ignored; AdMob needs it set before loadAd.
     */
    public void setAdSize(AdSize size) {
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void setAdListener(AdListener listener) {
        this.listener = listener;
    }

    public void loadAd(AdRequest request) {
        if (!AdActivity.fill(this, adUnitId, "AdMob")) {
            listener.onAdFailedToLoad(new LoadAdError());
        }
    }
}
