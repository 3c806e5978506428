// Stand-in for the Audience Network SDK, written from this app's calls, not the SDK.
package com.facebook.ads;

public class AdView extends android.widget.TextView {
    private final String placementId;
    private AdListener listener;

    public AdView(android.content.Context context, String placementId) { super(context); this.placementId = placementId; }
    public void setAdListener(AdListener listener) { this.listener = listener; }
    public void loadAd() { if (!com.google.android.gms.ads.AdActivity.fill(this, placementId, "Facebook")) listener.onError(); }
}
