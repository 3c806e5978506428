// Stand-in for the Audience Network SDK, written from this app's calls, not the SDK.
package com.facebook.ads;

import android.content.Context;
import android.widget.TextView;

import com.google.android.gms.ads.AdActivity;

public class AdView extends TextView {
    private final String placementId;
    private AdListener listener;

    public AdView(Context context, String placementId) {
        super(context);
        this.placementId = placementId;
    }

    public void setAdListener(AdListener listener) {
        this.listener = listener;
    }

    public void loadAd() {
        // Answers at once; the SDK loads asynchronously.
        if (!AdActivity.fill(this, placementId, "Facebook")) {
            listener.onError();
        }
    }
}
