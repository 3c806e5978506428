// Stand-in for the Audience Network SDK, written from this app's calls, not the SDK.
package com.facebook.ads;

import android.content.Context;
import android.text.TextUtils;

import com.google.android.gms.ads.AdActivity;

public class InterstitialAd {
    private final Context context;
    private final String placementId;
    private boolean loaded;

    public InterstitialAd(Context context, String placementId) {
        this.context = context;
        this.placementId = placementId;
    }

    /**
     * Loads instantly for a non-empty id; the SDK fetches over the network.
     */
    public void loadAd() {
        loaded = !TextUtils.isEmpty(placementId);
    }

    public boolean isAdLoaded() {
        return loaded;
    }

    public boolean show() {
        if (loaded) {
            AdActivity.open(context, "Facebook");
        }
        boolean shown = loaded;
        loaded = false;
        return shown;
    }
}
