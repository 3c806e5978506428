// Stand-in for the ironSource SDK, written from this app's calls, not the SDK.
package com.ironsource.mediationsdk;

public class IronSourceBannerLayout extends android.widget.TextView {
    com.ironsource.mediationsdk.sdk.BannerListener listener;

    IronSourceBannerLayout(android.content.Context context) { super(context); }
    public void setBannerListener(com.ironsource.mediationsdk.sdk.BannerListener listener) { this.listener = listener; }
}
