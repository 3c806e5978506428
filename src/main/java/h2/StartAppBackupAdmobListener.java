package h2;

public class StartAppBackupAdmobListener extends AdmobRewardListener {
    public StartAppBackupAdmobListener(android.app.Activity activity, String backupNetwork, String mainRewardedId, String backupRewardedId) {
        super(activity, backupNetwork, mainRewardedId, backupRewardedId);
    }

    @Override
    void loadNext() { AdManager.loadStartAppRewarded(activity, backup, backupId); }
}
