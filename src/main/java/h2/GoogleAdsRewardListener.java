package h2;

public class GoogleAdsRewardListener extends AdmobRewardListener {
    public GoogleAdsRewardListener(android.app.Activity activity, String backupNetwork, String mainRewardedId, String backupRewardedId) {
        super(activity, backupNetwork, mainRewardedId, backupRewardedId);
    }

    @Override
    void loadNext() { AdManager.loadGoogleAdsRewarded(activity, backup, mainId, backupId); }
}
