// Stand-in for the StartApp SDK, written from this app's calls, not the SDK.
package com.startapp.sdk.ads.banner;

public interface BannerListener {
    void onFailedToReceiveAd(android.view.View banner);
}
