// Stand-in for the AppLovin SDK, written from this app's calls, not the SDK.
package com.applovin.adview;

import android.content.Context;
import android.text.TextUtils;

import com.applovin.sdk.AppLovinAdDisplayListener;
import com.applovin.sdk.AppLovinAdLoadListener;
import com.applovin.sdk.AppLovinAdRewardListener;
import com.applovin.sdk.AppLovinSdk;
import com.google.android.gms.ads.AdActivity;

import java.util.Collections;

/**
 * Loads for a non-empty zone id; the reward is reported as the ad is shown, which uses it up.
 */
public class AppLovinIncentivizedInterstitial {
    private final String zoneId;
    private boolean ready;

    private AppLovinIncentivizedInterstitial(String zoneId) {
        this.zoneId = zoneId;
    }

    public static AppLovinIncentivizedInterstitial create(String zoneId, AppLovinSdk sdk) {
        return new AppLovinIncentivizedInterstitial(zoneId);
    }

    public void preload(AppLovinAdLoadListener listener) {
        // The listener is never called here; the SDK reports the load to it.
        ready = !TextUtils.isEmpty(zoneId);
    }

    public boolean isAdReadyToDisplay() {
        return ready;
    }

    /**
     * playbackListener is an AppLovinAdVideoPlaybackListener in the SDK; the app passes null.
     */
    public void show(Context context, AppLovinAdRewardListener rewardListener, Object playbackListener, AppLovinAdDisplayListener displayListener) {
        if (!ready) {
            return;
        }
        ready = false;
        rewardListener.userRewardVerified(null, Collections.emptyMap());
        AdActivity.open(context, "AppLovin");
    }
}
