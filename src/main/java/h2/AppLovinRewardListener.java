package h2;

import com.applovin.sdk.AppLovinAd;
import com.applovin.sdk.AppLovinAdDisplayListener;
import com.applovin.sdk.AppLovinAdRewardListener;

import java.util.Map;

public class AppLovinRewardListener implements AppLovinAdRewardListener, AppLovinAdDisplayListener {
    @Override
    public void userRewardVerified(AppLovinAd ad, Map<String, String> response) {
        AdManager.rewardEarned = true;
    }
}
