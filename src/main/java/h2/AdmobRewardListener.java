package h2;

import android.app.Activity;

import com.google.android.gms.ads.OnUserEarnedRewardListener;
import com.google.android.gms.ads.rewarded.RewardItem;

/**
 * Listens to an AdMob rewarded ad that RewardsFragment shows: the reward marks the reward earned
 * and loads the next ads with the ids it was given.
 */
public class AdmobRewardListener implements OnUserEarnedRewardListener {
    public final Activity activity;
    public final String backup;
    public final String mainId;
    public final String backupId;

    public AdmobRewardListener(Activity activity, String backupNetwork, String mainRewardedId, String backupRewardedId) {
        this.activity = activity;
        backup = backupNetwork;
        mainId = mainRewardedId;
        backupId = backupRewardedId;
    }

    @Override
    public void onUserEarnedReward(RewardItem reward) {
        // The flag is set before the next load starts.
        AdManager.rewardEarned = true;
        loadNext();
    }

    /**
     * Package-private hook. Subclasses override it to reload their own network's ads, passing on
     * the same ids.
     */
    void loadNext() {
        AdManager.loadAdmobRewarded(activity, backup, mainId, backupId);
    }
}
