/*
 * Loads and shows rewarded ads from several networks, keeping each network's latest ad in a static
 * field. Every load call loads a main network and then a backup network by name through the
 * private switch; a name the switch does not know loads nothing. All reward callbacks set the
 * shared rewardEarned flag. showMaxRewarded shows at most one ad, MAX before the backup, and then
 * loads both again.
 */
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

import a3.AdSettings;

/**
 * RewardsFragment's rewarded ads. MainActivity loads the first main and backup ads with
 * loadFirst; after that each show or tap loads the main and the backup network's ad again.
 */
public final class AdManager {
    /**
     * Null until an AdMob or Google Ads load finishes; each new load of either kind clears it
     * first.
     */
    public static RewardedAd rewardedAd;
    // Never ready until loaded with an activity; RewardsFragment calls isReady() on them unchecked.
    public static MaxRewardedAd maxRewardedAd = MaxRewardedAd.getInstance("", null);
    public static StartAppAd startAppRewardedAd = new StartAppAd(null);
    /**
     * Holds an ad only when it reported ready right after preload; otherwise null.
     */
    public static AppLovinIncentivizedInterstitial appLovinRewardedAd;
    /**
     * Set by every network's reward callback and by the reward listeners; nothing in this class
     * clears it.
     */
    public static boolean rewardEarned;

    /**
     * For example a main network of "ADMOB-NB" loads as "ADMOB"; the backup name is used as it is.
     */
    public static void loadFirst(Activity activity) {
        // The -NB types take the plain types' paths in RewardsFragment.
        load(activity, AdSettings.mainAdNetwork.replace("-NB", ""), AdSettings.mainRewardedId, AdSettings.backupAdNetwork, AdSettings.backupRewardedId);
    }

    public static void loadGoogleAdsRewarded(Activity activity, String backup, String mainId, String backupId) {
        load(activity, "GOOGLE-ADS", mainId, backup, backupId);
    }

    public static void loadAdmobRewarded(Activity activity, String backup, String mainId, String backupId) {
        load(activity, "ADMOB", mainId, backup, backupId);
    }

    public static void loadAppLovinDiscoveryRewarded(Activity activity, String backup, String mainId, String backupId) {
        load(activity, "APPLOVIN-D", mainId, backup, backupId);
    }

    public static void loadIronSourceRewarded(Activity activity, String backup, String backupId) {
        load(activity, "IRON", backupId, backup, backupId);
    }

    public static void loadStartAppRewarded(Activity activity, String backup, String backupId) {
        load(activity, "STARTAPP", backupId, backup, backupId);
    }

    /**
     * Tries the MAX ad first, then the backup network's ad of the matching kind; when none is
     * ready, nothing is shown.
     */
    public static void showMaxRewarded(Activity activity, String backup, String mainId, String backupId) {
        if (maxRewardedAd.isReady()) {
            maxRewardedAd.showAd();
        } else if ((backup.equals("ADMOB") || backup.equals("GOOGLE-ADS")) && rewardedAd != null) {
            rewardedAd.show(activity, reward -> rewardEarned = true);
        } else if (backup.equals("APPLOVIN-D") && appLovinRewardedAd != null) {
            appLovinRewardedAd.show(activity, new AppLovinRewardListener(), null, null);
        } else if (backup.equals("IRON")) {
            // This branch checks no readiness and shows with the backup id.
            IronSource.showRewardedVideo(backupId);
        } else if (backup.equals("STARTAPP") && startAppRewardedAd.isReady()) {
            startAppRewardedAd.showAd();
        }
        // The reload runs whether or not anything was shown, so the next tap has new MAX and
        // backup loads under way.
        load(activity, "APPLOVIN-M", mainId, backup, backupId);
    }

    /**
     * The backup load starts right after the main one without waiting. With "ADMOB" main and
     * "GOOGLE-ADS" backup, the second call clears rewardedAd, and whichever ad arrives last stays.
     */
    private static void load(Activity activity, String network, String id, String backup, String backupId) {
        load(activity, network, id);
        load(activity, backup, backupId);
    }

    private static void load(Activity activity, String network, String id) {
        switch (network) {
            case "ADMOB":
            case "GOOGLE-ADS":
                // Cleared first, so a show cannot pick up the previous, already used ad while the
                // new one loads.
                rewardedAd = null;
                RewardedAd.load(activity, id, new AdRequest.Builder().build(), new RewardedAdLoadCallback() {
                    @Override
                    public void onAdLoaded(RewardedAd ad) {
                        rewardedAd = ad;
                    }
                });
                break;
            case "APPLOVIN-M":
                // getInstance now gets the real id and activity, replacing the placeholder made
                // without an activity.
                maxRewardedAd = MaxRewardedAd.getInstance(id, activity);
                maxRewardedAd.setListener(() -> rewardEarned = true);
                maxRewardedAd.loadAd();
                break;
            case "APPLOVIN-D":
                AppLovinIncentivizedInterstitial ad = AppLovinIncentivizedInterstitial.create(id, AppLovinSdk.getInstance(activity));
                ad.preload(null);
                // preload(null) gives no load listener, so readiness is read at once.
                appLovinRewardedAd = ad.isAdReadyToDisplay() ? ad : null;
                break;
            case "IRON":
                IronSource.setRewardedVideoListener(() -> rewardEarned = true);
                IronSource.init(activity, id);
                break;
            case "STARTAPP":
                StartAppSDK.init(activity, id, false);
                // A new StartAppAd with the activity replaces the placeholder made with null
                // before its listener is set and its rewarded video loads.
                startAppRewardedAd = new StartAppAd(activity);
                startAppRewardedAd.setVideoListener(() -> rewardEarned = true);
                startAppRewardedAd.loadAd(StartAppAd.AdMode.REWARDED_VIDEO);
                break;
        }
    }
}
