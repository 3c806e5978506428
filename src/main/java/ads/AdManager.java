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
 * The grids' interstitials. Loads need an activity, so the first ones happen in the first hook
 * that gets one: after-hooks reload their network's and the primary network's ads; the AppLovin
 * paths, called on every click, load on the first.
 */
public final class AdManager {
    public static int counter;
    public static InterstitialAd googleInterstitial, admobInterstitial;
    // Never ready until loaded with an activity; WallpaperAdapter calls them without null checks.
    public static MaxInterstitialAd appLovinMaxInterstitial = new MaxInterstitialAd("", null);
    public static StartAppAd startAppInterstitial = new StartAppAd(null);
    public static AppLovinInterstitialAdDialog appLovinDialog;
    public static AppLovinAd appLovinAd;
    public static com.facebook.ads.InterstitialAd facebookInterstitial;
    public static boolean ironSourceReady;
    private static boolean loaded;

    public static void afterGoogle(Activity a, String primary, String secondary, String key) { reload(a, "GOOGLE-ADS", primary, key); }
    public static void afterAdmob(Activity a, String primary, String secondary, String key, String... keywords) { reload(a, "ADMOB", primary, key, keywords); }
    public static void afterIron(Activity a, String primary, String secondary, String key) { reload(a, "IRON", primary, key); }
    public static void afterStartApp(Activity a, String primary, String key) { reload(a, "STARTAPP", primary, key); }
    public static void afterFacebook(Activity a, String primary, String secondary, String key) { reload(a, "FACEBOOK", primary, key); }
    public static void showAppLovinMax(Activity a, String primary, String secondary, String key, int limit) { click(a, "APPLOVIN-M", primary, key, limit); }
    public static void showAppLovinDialog(Activity a, String primary, String secondary, String key, int limit) { click(a, "APPLOVIN-D", primary, key, limit); }

    private static void click(Activity a, String network, String primary, String key, int limit) {
        if (counter >= limit) {
            if (!show(a, network)) show(a, primary);
            counter = 0;
            reload(a, network, primary, key);
        } else {
            counter++;
            if (!loaded) reload(a, network, primary, key);
        }
    }

    /** Shows the network's interstitial if loaded (also StartAppAd's fallback); it is used up. */
    public static boolean show(Activity a, String network) {
        boolean ready = false;
        switch (network) {
            case "ADMOB":
                ready = admobInterstitial != null;
                if (ready) admobInterstitial.show(a);
                admobInterstitial = null;
                break;
            case "GOOGLE-ADS":
                ready = googleInterstitial != null;
                if (ready) googleInterstitial.show(a);
                googleInterstitial = null;
                break;
            case "APPLOVIN-M":
                ready = appLovinMaxInterstitial.isReady();
                appLovinMaxInterstitial.showAd();
                break;
            case "APPLOVIN-D":
                ready = appLovinDialog != null && appLovinAd != null;
                if (ready) appLovinDialog.showAndRender(appLovinAd);
                appLovinAd = null;
                break;
            case "FACEBOOK":
                ready = facebookInterstitial != null && facebookInterstitial.show();
                break;
            case "STARTAPP":
                ready = startAppInterstitial.showAd();
                break;
            case "IRON":
                ready = ironSourceReady;
                if (ready) IronSource.showInterstitial(AdSettings.adKey);
                ironSourceReady = false;
                break;
        }
        return ready;
    }

    private static void reload(Activity a, String network, String primary, String key, String... keywords) {
        loaded = true;
        load(a, network, key, keywords);
        load(a, primary, key);
    }

    private static void load(Activity a, String network, String key, String... keywords) {
        switch (network) {
            case "ADMOB":
            case "GOOGLE-ADS":
                boolean admob = network.equals("ADMOB");
                if (admob) admobInterstitial = null; else googleInterstitial = null;
                AdRequest.Builder request = new AdRequest.Builder();
                for (String keyword : keywords) request.addKeyword(keyword);
                InterstitialAd.load(a, key, request.build(), new InterstitialAdLoadCallback() {
                    @Override
                    public void onAdLoaded(InterstitialAd ad) { if (admob) admobInterstitial = ad; else googleInterstitial = ad; }
                });
                break;
            case "APPLOVIN-M":
                appLovinMaxInterstitial = new MaxInterstitialAd(key, a);
                appLovinMaxInterstitial.loadAd();
                break;
            case "APPLOVIN-D":
                appLovinDialog = AppLovinInterstitialAd.create(AppLovinSdk.getInstance(a), a);
                appLovinAd = null;
                AppLovinSdk.getInstance(a).getAdService().loadNextAdForZoneId(key, new AppLovinAdLoadListener() {
                    @Override
                    public void adReceived(AppLovinAd ad) { appLovinAd = ad; }

                    @Override
                    public void failedToReceiveAd(int errorCode) {}
                });
                break;
            case "FACEBOOK":
                facebookInterstitial = new com.facebook.ads.InterstitialAd(a, key);
                facebookInterstitial.loadAd();
                break;
            case "STARTAPP":
                StartAppSDK.init(a, key, false);
                startAppInterstitial = new StartAppAd(a);
                startAppInterstitial.loadAd(StartAppAd.AdMode.AUTOMATIC);
                break;
            case "IRON":
                IronSource.init(a, key);
                IronSource.loadInterstitial();
                ironSourceReady = IronSource.isInterstitialReady();
                break;
        }
    }
}
