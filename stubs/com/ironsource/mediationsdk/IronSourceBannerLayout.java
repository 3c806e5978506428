// Stand-in for the ironSource SDK, written from this app's calls, not the SDK.
package com.ironsource.mediationsdk;

import android.content.Context;
import android.widget.TextView;

import com.ironsource.mediationsdk.sdk.BannerListener;

public class IronSourceBannerLayout extends TextView {
    BannerListener listener;

    IronSourceBannerLayout(Context context) {
        super(context);
    }

    public void setBannerListener(BannerListener listener) {
        this.listener = listener;
    }
}
