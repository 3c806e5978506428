// Stand-in for the StartApp SDK, written from this app's calls, not the SDK.
package com.startapp.sdk.adsbase;

import android.content.Context;
import android.text.TextUtils;

import com.google.android.gms.ads.AdActivity;
import com.startapp.sdk.adsbase.adlisteners.AdDisplayListener;
import com.startapp.sdk.adsbase.adlisteners.VideoListener;

/**
 * Showing uses the loaded ad up; a rewarded video reports to its listener as it is shown.
 */
public class StartAppAd {
    public enum AdMode { AUTOMATIC, REWARDED_VIDEO }

    private final Context context;
    private VideoListener videoListener;
    private boolean ready;

    public StartAppAd(Context context) {
        this.context = context;
    }

    public void loadAd(AdMode mode) {
        ready = context != null && !TextUtils.isEmpty(StartAppSDK.appId);
    }

    public boolean isReady() {
        return ready;
    }

    public void setVideoListener(VideoListener listener) {
        videoListener = listener;
    }

    public static void showAd(Context context) {
        if (!TextUtils.isEmpty(StartAppSDK.appId)) {
            AdActivity.open(context, "StartApp");
        }
    }

    public boolean showAd() {
        if (!ready) {
            return false;
        }
        ready = false;
        if (videoListener != null) {
            // Reported at once here; StartApp reports it when the video finishes.
            videoListener.onVideoCompleted();
        }
        AdActivity.open(context, "StartApp");
        return true;
    }

    /**
     * Shows the ad, or tells the listener that none could be shown.
     */
    public void showAd(AdDisplayListener listener) {
        if (!showAd()) {
            listener.adNotDisplayed();
        }
    }
}
