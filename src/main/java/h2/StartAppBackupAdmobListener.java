package h2;

import android.app.Activity;

/**
 * The listener of the AdMob backup ad when StartApp is the main rewarded network; after the
 * reward it loads the StartApp ads.
 */
public class StartAppBackupAdmobListener extends AdmobRewardListener {
    public StartAppBackupAdmobListener(Activity activity, String backupNetwork, String mainRewardedId, String backupRewardedId) {
        super(activity, backupNetwork, mainRewardedId, backupRewardedId);
    }

    /**
     * Reloads with StartApp as main. mainId is not passed, since the StartApp path uses backupId
     * for both ads.
     */
    @Override
    void loadNext() {
        AdManager.loadStartAppRewarded(activity, backup, backupId);
    }
}
