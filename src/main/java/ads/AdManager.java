/*
 * Keeps at most one interstitial per ad network in static fields and decides when to show them.
 * load fills a network's field, often later through a callback; show plays it and empties the
 * field, reporting whether anything was ready; reload loads one network and then the primary
 * network. The after- methods only reload, while the two AppLovin entry points go through click,
 * which counts taps and shows an ad once the count reaches the limit.
 */
package ads;

import android.app.Activity;

import com.applovin.adview.AppLovinInterstitialAd;
import com.applovin.adview.AppLovinInterstitialAdDialog;
import com.applovin.mediation.ads.MaxInterstitialAd;
import com.applovin.sdk.AppLovinAd;
import com.applovin.sdk.AppLovinAdLoadListener;
import com.applovin.sdk.AppLovinSdk;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.ironsource.mediationsdk.IronSource;
import com.startapp.sdk.adsbase.StartAppAd;
import com.startapp.sdk.adsbase.StartAppSDK;

import a3.AdSettings;

/**
 * The grids' interstitials. MainActivity loads the first ones with loadFirst; after that the
 * after-hooks, and the AppLovin paths when they show, reload their network's and the primary
 * network's ads.
 */
public final class AdManager {
    /**
     * Taps counted since the last show; both AppLovin entry points share it, so their taps add up
     * together.
     */
    public static int counter;
    /**
     * Filled by load's callback and emptied by show; null means that network has no ad ready.
     */
    public static InterstitialAd googleInterstitial;
    public static InterstitialAd admobInterstitial;
    // Never ready until loaded with an activity; WallpaperAdapter calls them without null checks.
    public static MaxInterstitialAd appLovinMaxInterstitial = new MaxInterstitialAd("", null);
    public static StartAppAd startAppInterstitial = new StartAppAd(null);
    /**
     * The dialog and the ad it renders are loaded separately; show needs both to be non-null.
     */
    public static AppLovinInterstitialAdDialog appLovinDialog;
    public static AppLovinAd appLovinAd;
    public static com.facebook.ads.InterstitialAd facebookInterstitial;
    /**
     * Set from IronSource just after a load and cleared by show, so each load allows at most one
     * show.
     */
    public static boolean ironSourceReady;

    public static void loadFirst(Activity activity) {
        // The -NB types take the plain types' paths in WallpaperAdapter.
        String network = AdSettings.adType.replace("-NB", "");
        // These five strings become AdMob request keywords; any other network gets none, so adType
        // "ADMOB-NB" loads AdMob with them.
        String[] keywords = {AdSettings.adId1, AdSettings.adId2, AdSettings.adId3, AdSettings.adId4, AdSettings.adId5};
        reload(activity, network, AdSettings.primaryNetwork, AdSettings.adKey, network.equals("ADMOB") ? keywords : new String[0]);
    }

    public static void afterGoogle(Activity activity, String primary, String secondary, String key) {
        reload(activity, "GOOGLE-ADS", primary, key);
    }

    public static void afterAdmob(Activity activity, String primary, String secondary, String key, String... keywords) {
        reload(activity, "ADMOB", primary, key, keywords);
    }

    public static void afterIron(Activity activity, String primary, String secondary, String key) {
        reload(activity, "IRON", primary, key);
    }

    public static void afterStartApp(Activity activity, String primary, String key) {
        reload(activity, "STARTAPP", primary, key);
    }

    public static void afterFacebook(Activity activity, String primary, String secondary, String key) {
        reload(activity, "FACEBOOK", primary, key);
    }

    public static void showAppLovinMax(Activity activity, String primary, String secondary, String key, int limit) {
        click(activity, "APPLOVIN-M", primary, key, limit);
    }

    public static void showAppLovinDialog(Activity activity, String primary, String secondary, String key, int limit) {
        click(activity, "APPLOVIN-D", primary, key, limit);
    }

    /**
     * With limit 3 and counter at 0, taps one to three raise counter to 3 and the fourth shows an
     * ad, so ads appear on every fourth tap. The primary network is tried only when this network
     * had nothing ready. Both networks are reloaded whether or not anything showed.
     */
    private static void click(Activity activity, String network, String primary, String key, int limit) {
        if (counter >= limit) {
            if (!show(activity, network)) {
                show(activity, primary);
            }
            counter = 0;
            reload(activity, network, primary, key);
        } else {
            counter++;
        }
    }

    /**
     * Shows the network's interstitial if loaded (also StartAppAd's fallback); it is used up.
     */
    public static boolean show(Activity activity, String network) {
        // A network name not listed here leaves ready false, so it shows nothing.
        boolean ready = false;
        switch (network) {
            case "ADMOB":
                ready = admobInterstitial != null;
                if (ready) {
                    admobInterstitial.show(activity);
                }
                // Cleared even when nothing showed, so the slot stays empty until the next load's
                // callback fills it.
                admobInterstitial = null;
                break;
            case "GOOGLE-ADS":
                ready = googleInterstitial != null;
                if (ready) {
                    googleInterstitial.show(activity);
                }
                googleInterstitial = null;
                break;
            case "APPLOVIN-M":
                ready = appLovinMaxInterstitial.isReady();
                appLovinMaxInterstitial.showAd();
                break;
            case "APPLOVIN-D":
                ready = appLovinDialog != null && appLovinAd != null;
                if (ready) {
                    appLovinDialog.showAndRender(appLovinAd);
                }
                appLovinAd = null;
                break;
            case "FACEBOOK":
                // Short-circuits on null; otherwise the result is what Facebook's show call
                // returns.
                ready = facebookInterstitial != null && facebookInterstitial.show();
                break;
            case "STARTAPP":
                ready = startAppInterstitial.showAd();
                break;
            case "IRON":
                ready = ironSourceReady;
                if (ready) {
                    // The placement passed here is AdSettings.adKey.
                    IronSource.showInterstitial(AdSettings.adKey);
                }
                ironSourceReady = false;
                break;
        }
        return ready;
    }

    /**
     * The keywords go only to the first load; when network and primary name the same network, it
     * is loaded twice.
     */
    private static void reload(Activity activity, String network, String primary, String key, String... keywords) {
        load(activity, network, key, keywords);
        load(activity, primary, key);
    }

    private static void load(Activity activity, String network, String key, String... keywords) {
        switch (network) {
            case "ADMOB":
            case "GOOGLE-ADS":
                // Captured for the callback, which runs later and must know which of the two slots
                // to fill.
                boolean admob = network.equals("ADMOB");
                if (admob) {
                    // Emptied first so show reports not ready while the request runs; a failed
                    // request leaves it empty because only onAdLoaded is handled.
                    admobInterstitial = null;
                } else {
                    googleInterstitial = null;
                }
                AdRequest.Builder request = new AdRequest.Builder();
                for (String keyword : keywords) {
                    request.addKeyword(keyword);
                }
                InterstitialAd.load(activity, key, request.build(), new InterstitialAdLoadCallback() {
                    @Override
                    public void onAdLoaded(InterstitialAd ad) {
                        if (admob) {
                            admobInterstitial = ad;
                        } else {
                            googleInterstitial = ad;
                        }
                    }
                });
                break;
            case "APPLOVIN-M":
                appLovinMaxInterstitial = new MaxInterstitialAd(key, activity);
                appLovinMaxInterstitial.loadAd();
                break;
            case "APPLOVIN-D":
                appLovinDialog = AppLovinInterstitialAd.create(AppLovinSdk.getInstance(activity), activity);
                // The old ad is dropped so show waits for adReceived; failedToReceiveAd leaves it
                // null.
                appLovinAd = null;
                AppLovinSdk.getInstance(activity).getAdService().loadNextAdForZoneId(key, new AppLovinAdLoadListener() {
                    @Override
                    public void adReceived(AppLovinAd ad) {
                        appLovinAd = ad;
                    }

                    @Override
                    public void failedToReceiveAd(int errorCode) {
                    }
                });
                break;
            case "FACEBOOK":
                facebookInterstitial = new com.facebook.ads.InterstitialAd(activity, key);
                facebookInterstitial.loadAd();
                break;
            case "STARTAPP":
                // Each load initialises StartApp with the key and replaces the StartAppAd with one
                // bound to this activity.
                StartAppSDK.init(activity, key, false);
                startAppInterstitial = new StartAppAd(activity);
                startAppInterstitial.loadAd(StartAppAd.AdMode.AUTOMATIC);
                break;
            case "IRON":
                IronSource.init(activity, key);
                IronSource.loadInterstitial();
                ironSourceReady = IronSource.isInterstitialReady();
                break;
        }
    }
}
