package h2;

import com.applovin.sdk.AppLovinAd;
import com.applovin.sdk.AppLovinAdDisplayListener;
import com.applovin.sdk.AppLovinAdRewardListener;

import java.util.Map;

/**
 * Listens to an AppLovin rewarded ad that RewardsFragment shows: a verified reward marks the
 * reward earned.
 */
public class AppLovinRewardListener implements AppLovinAdRewardListener, AppLovinAdDisplayListener {
    /**
     * Only a verified reward sets the flag; the ad and the response map are not read.
     */
    @Override
    public void userRewardVerified(AppLovinAd ad, Map<String, String> response) {
        AdManager.rewardEarned = true;
    }
}
