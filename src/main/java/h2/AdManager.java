package h2;

import android.app.Activity;

import com.applovin.adview.AppLovinIncentivizedInterstitial;
import com.applovin.mediation.ads.MaxRewardedAd;
import com.applovin.sdk.AppLovinSdk;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback;
import com.ironsource.mediationsdk.IronSource;
import com.startapp.sdk.adsbase.StartAppAd;
import com.startapp.sdk.adsbase.StartAppSDK;

/** RewardsFragment's rewarded ads; each load loads the main and the backup network's ad. */
public final class AdManager {
    public static RewardedAd rewardedAd;
    // Never ready until loaded with an activity; RewardsFragment calls isReady() on them unchecked.
    public static MaxRewardedAd maxRewardedAd = MaxRewardedAd.getInstance("", null);
    public static StartAppAd startAppRewardedAd = new StartAppAd(null);
    public static AppLovinIncentivizedInterstitial appLovinRewardedAd;
    public static boolean rewardEarned;

    public static void loadGoogleAdsRewarded(Activity a, String backup, String mainId, String backupId) { load(a, "GOOGLE-ADS", mainId, backup, backupId); }
    public static void loadAdmobRewarded(Activity a, String backup, String mainId, String backupId) { load(a, "ADMOB", mainId, backup, backupId); }
    public static void loadAppLovinDiscoveryRewarded(Activity a, String backup, String mainId, String backupId) { load(a, "APPLOVIN-D", mainId, backup, backupId); }
    public static void loadIronSourceRewarded(Activity a, String backup, String backupId) { load(a, "IRON", backupId, backup, backupId); }
    public static void loadStartAppRewarded(Activity a, String backup, String backupId) { load(a, "STARTAPP", backupId, backup, backupId); }

    public static void showMaxRewarded(Activity a, String backup, String mainId, String backupId) {
        if (maxRewardedAd.isReady()) {
            maxRewardedAd.showAd();
        } else if ((backup.equals("ADMOB") || backup.equals("GOOGLE-ADS")) && rewardedAd != null) {
            rewardedAd.show(a, reward -> rewardEarned = true);
        } else if (backup.equals("APPLOVIN-D") && appLovinRewardedAd != null) {
            appLovinRewardedAd.show(a, new AppLovinRewardListener(), null, null);
        } else if (backup.equals("IRON")) {
            IronSource.showRewardedVideo(backupId);
        } else if (backup.equals("STARTAPP") && startAppRewardedAd.isReady()) {
            startAppRewardedAd.showAd();
        }
        load(a, "APPLOVIN-M", mainId, backup, backupId);
    }

    private static void load(Activity a, String network, String id, String backup, String backupId) {
        load(a, network, id);
        load(a, backup, backupId);
    }

    private static void load(Activity a, String network, String id) {
        switch (network) {
            case "ADMOB":
            case "GOOGLE-ADS":
                rewardedAd = null;
                RewardedAd.load(a, id, new AdRequest.Builder().build(), new RewardedAdLoadCallback() {
                    @Override
                    public void onAdLoaded(RewardedAd ad) { rewardedAd = ad; }
                });
                break;
            case "APPLOVIN-M":
                maxRewardedAd = MaxRewardedAd.getInstance(id, a);
                maxRewardedAd.setListener(() -> rewardEarned = true);
                maxRewardedAd.loadAd();
                break;
            case "APPLOVIN-D":
                AppLovinIncentivizedInterstitial ad = AppLovinIncentivizedInterstitial.create(id, AppLovinSdk.getInstance(a));
                ad.preload(null);
                appLovinRewardedAd = ad.isAdReadyToDisplay() ? ad : null;
                break;
            case "IRON":
                IronSource.setRewardedVideoListener(() -> rewardEarned = true);
                IronSource.init(a, id);
                break;
            case "STARTAPP":
                StartAppSDK.init(a, id, false);
                startAppRewardedAd = new StartAppAd(a);
                startAppRewardedAd.setVideoListener(() -> rewardEarned = true);
                startAppRewardedAd.loadAd(StartAppAd.AdMode.REWARDED_VIDEO);
                break;
        }
    }
}
