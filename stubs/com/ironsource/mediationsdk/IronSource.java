// Stand-in for the ironSource SDK, written from this app's calls, not the SDK.
package com.ironsource.mediationsdk;

import android.app.Activity;
import android.text.TextUtils;

import com.google.android.gms.ads.AdActivity;
import com.ironsource.mediationsdk.sdk.RewardedVideoListener;

/**
 * Ads load after init with a non-empty app key; a shown interstitial is used up, videos are not.
 */
public class IronSource {
    private static Activity activity;
    private static boolean interstitialReady;
    private static RewardedVideoListener rewardedVideoListener;

    public static void init(Activity activity, String appKey) {
        IronSource.activity = TextUtils.isEmpty(appKey) ? null : activity;
    }

    public static void loadInterstitial() {
        // Ready at once, with no network load and no listener callback.
        interstitialReady = activity != null;
    }

    public static boolean isInterstitialReady() {
        return interstitialReady;
    }

    public static void showInterstitial(String placementName) {
        if (interstitialReady) {
            AdActivity.open(activity, "ironSource");
        }
        interstitialReady = false;
    }

    public static void setRewardedVideoListener(RewardedVideoListener listener) {
        rewardedVideoListener = listener;
    }

    /**
     * Rewards with no load step and is never used up; ironSource needs a loaded video and rewards
     * after it plays.
     */
    public static void showRewardedVideo(String placementName) {
        if (activity == null) {
            return;
        }
        if (rewardedVideoListener != null) {
            rewardedVideoListener.onRewardedVideoAdRewarded();
        }
        AdActivity.open(activity, "ironSource");
    }

    public static IronSourceBannerLayout createBanner(Activity activity) {
        return new IronSourceBannerLayout(activity);
    }

    public static void loadBanner(IronSourceBannerLayout banner, String placementName) {
        if (!AdActivity.fill(banner, placementName, "ironSource")) {
            banner.listener.onBannerAdLoadFailed();
        }
    }
}
