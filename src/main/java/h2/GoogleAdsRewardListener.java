package h2;

import android.app.Activity;

/**
 * The listener of a Google Ads rewarded ad; after the reward it loads the Google Ads ads.
 */
public class GoogleAdsRewardListener extends AdmobRewardListener {
    public GoogleAdsRewardListener(Activity activity, String backupNetwork, String mainRewardedId, String backupRewardedId) {
        super(activity, backupNetwork, mainRewardedId, backupRewardedId);
    }

    /**
     * Reloads through the Google Ads path; both paths fill the same rewardedAd field.
     */
    @Override
    void loadNext() {
        AdManager.loadGoogleAdsRewarded(activity, backup, mainId, backupId);
    }
}
