// Stand-in for the StartApp SDK, written from this app's calls, not the SDK.
package com.startapp.sdk.ads.banner;

import android.view.View;

public interface BannerListener {
    void onFailedToReceiveAd(View banner);
}
