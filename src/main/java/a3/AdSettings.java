package a3;

import com.applovin.sdk.AppLovinAd;
import com.applovin.sdk.AppLovinAdDisplayListener;
import com.applovin.sdk.AppLovinAdRewardListener;
import com.google.android.gms.ads.OnUserEarnedRewardListener;
import com.google.android.gms.ads.rewarded.RewardItem;

import h2.AdManager;

import java.util.Map;

/**
 * The app's settings: which network serves banners, interstitials and rewarded videos and which
 * backs each up, the ad unit ids, the click interval of interstitials, the coin balance, the
 * survey key and the address of the wallpaper list.
 */
public class AdSettings implements OnUserEarnedRewardListener, AppLovinAdRewardListener, AppLovinAdDisplayListener {
    // Banners of CategoryActivity and DetailWallpaperActivity.
    public static String adNetwork = "ADMOB";
    /**
     * Loaded by AdHelper as the first choice, then the secondary and backup ids, for banners and
     * for AdAdapter's ad cells alike.
     */
    public static String bannerId = "YOUR_BANNER_AD_UNIT_ID";
    public static String secondaryBannerId = "YOUR_SECONDARY_BANNER_AD_UNIT_ID";
    public static String backupBannerId = "YOUR_BACKUP_BANNER_AD_UNIT_ID";
    // Keywords of AdMob's ad requests.
    public static String admobOption1 = "wallpaper";
    public static String admobOption2 = "anime";
    public static String admobOption3 = "avatar";
    public static String admobOption4 = "game";
    public static String admobOption5 = "hd";

    // Interstitials shown from the wallpaper grids, after every adLimit clicks.
    public static String adType = "ADMOB";
    public static String primaryNetwork = "APPLOVIN-M";
    public static String secondaryNetwork = "IRON";
    public static String adKey = "YOUR_INTERSTITIAL_AD_UNIT_ID";
    /**
     * Not used as unit ids: loadFirst sends these five as AdMob request keywords when adType is
     * ADMOB.
     */
    public static String adId1 = "YOUR_INTERSTITIAL_AD_UNIT_ID_1";
    public static String adId2 = "YOUR_INTERSTITIAL_AD_UNIT_ID_2";
    public static String adId3 = "YOUR_INTERSTITIAL_AD_UNIT_ID_3";
    public static String adId4 = "YOUR_INTERSTITIAL_AD_UNIT_ID_4";
    public static String adId5 = "YOUR_INTERSTITIAL_AD_UNIT_ID_5";
    /**
     * AdManager.click shows only once its counter has reached the limit it is given; with 3,
     * clicks one to three only count.
     */
    public static int adLimit = 3;

    // Rewarded videos of RewardsFragment, and the ad cells of the grids.
    public static String mainAdNetwork = "ADMOB";
    public static String backupAdNetwork = "APPLOVIN-M";
    public static String mainRewardedId = "YOUR_REWARDED_AD_UNIT_ID";
    public static String backupRewardedId = "YOUR_BACKUP_REWARDED_AD_UNIT_ID";

    public static String surveyApiKey = "YOUR_SURVEY_API_KEY";

    // The wallpaper list that WallpaperRequest fetches.
    public static String wallpaperUrl = "http://localhost:8080/wallpaper.json";

    /**
     * Replaced in MainActivity.onCreate by the "Settings" preference "id"; stays 0 when none is
     * saved.
     */
    public static int coins = 0;

    // As a rewarded ad's listener: a reward marks the reward earned.
    @Override
    public void onUserEarnedReward(RewardItem reward) {
        // The flag lives on h2.AdManager and is never cleared here.
        AdManager.rewardEarned = true;
    }

    /**
     * AppLovin's verified reward sets the same flag, so either network's payout counts.
     */
    @Override
    public void userRewardVerified(AppLovinAd ad, Map<String, String> response) {
        AdManager.rewardEarned = true;
    }
}
