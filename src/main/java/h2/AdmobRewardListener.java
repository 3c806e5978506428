package h2;

import android.app.Activity;

import com.google.android.gms.ads.OnUserEarnedRewardListener;
import com.google.android.gms.ads.rewarded.RewardItem;

public class AdmobRewardListener implements OnUserEarnedRewardListener {
    final Activity activity;
    final String backup, mainId, backupId;

    public AdmobRewardListener(Activity activity, String backupNetwork, String mainRewardedId, String backupRewardedId) {
        this.activity = activity;
        backup = backupNetwork;
        mainId = mainRewardedId;
        backupId = backupRewardedId;
    }

    @Override
    public void onUserEarnedReward(RewardItem reward) {
        AdManager.rewardEarned = true;
        loadNext();
    }

    void loadNext() { AdManager.loadAdmobRewarded(activity, backup, mainId, backupId); }
}
