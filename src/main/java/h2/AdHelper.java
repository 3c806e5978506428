/*
 * Shows a banner from one of several ad networks in a RelativeLayout, with one fallback to a
 * backup unit id. Each public method wraps its network's view setup in a BannerLoader and hands it
 * to show. show clears the layout and loads the main unit. On that network's failure callback it
 * clears the layout again and loads the backup unit with the same loader, so the backup uses the
 * same network. A failed backup just leaves the layout empty.
 */
package h2;

import android.app.Activity;
import android.widget.RelativeLayout;

import com.applovin.adview.AppLovinAdView;
import com.applovin.mediation.ads.MaxAdView;
import com.applovin.sdk.AppLovinAd;
import com.applovin.sdk.AppLovinAdLoadListener;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.LoadAdError;
import com.ironsource.mediationsdk.IronSource;
import com.ironsource.mediationsdk.IronSourceBannerLayout;
import com.startapp.sdk.ads.banner.Banner;
import com.startapp.sdk.adsbase.StartAppSDK;

/**
 * Puts a network's banner into a layout, and its backup banner instead if it fails to load.
 */
public final class AdHelper {
    /**
     * Adds a banner for the given unit id to the layout and starts its load, running failed when
     * that network reports a load failure.
     */
    private interface BannerLoader {
        void load(String id, Runnable failed);
    }

    /**
     * The layout is emptied before each load, so a failed main banner never stays beside the
     * backup banner.
     */
    private static void show(RelativeLayout lay, String id, String backupId, BannerLoader loader) {
        lay.removeAllViews();
        loader.load(id, () -> {
            lay.removeAllViews();
            // The backup's failure callback only clears the layout, so each show call retries at
            // most once.
            loader.load(backupId, lay::removeAllViews);
        });
    }

    public static void showAdmob(Activity activity, RelativeLayout lay, String id, String secondaryId, String backupId, String... keywords) {
        show(lay, id, backupId, (unit, failed) -> {
            AdView banner = new AdView(activity);
            banner.setAdSize(AdSize.BANNER);
            banner.setAdUnitId(unit);
            banner.setAdListener(new AdListener() {
                @Override
                public void onAdFailedToLoad(LoadAdError error) {
                    failed.run();
                }
            });
            AdRequest.Builder request = new AdRequest.Builder();
            // Every keyword goes on the same request; with none, as from showGoogleAds, the
            // request has no keywords.
            for (String keyword : keywords) {
                request.addKeyword(keyword);
            }
            // The banner is added before loadAd, so it is already in the layout when the load
            // result arrives.
            lay.addView(banner);
            banner.loadAd(request.build());
        });
    }

    /**
     * Takes the showAdmob path with an empty keyword list.
     */
    public static void showGoogleAds(Activity activity, RelativeLayout lay, String id, String secondaryId, String backupId) {
        showAdmob(activity, lay, id, secondaryId, backupId);
    }

    public static void showStartApp(Activity activity, RelativeLayout lay, String id, String backupId) {
        show(lay, id, backupId, (unit, failed) -> {
            // init runs with the unit as its id on every load, so the backup id initializes
            // StartApp again before the backup banner.
            StartAppSDK.init(activity, unit, false);
            Banner banner = new Banner(activity, view -> failed.run());
            lay.addView(banner);
            banner.loadAd();
        });
    }

    public static void showFacebook(Activity activity, RelativeLayout lay, String id, String secondaryId, String backupId) {
        show(lay, id, backupId, (unit, failed) -> {
            com.facebook.ads.AdView banner = new com.facebook.ads.AdView(activity, unit);
            banner.setAdListener(failed::run);
            lay.addView(banner);
            banner.loadAd();
        });
    }

    public static void showAppLovinMax(Activity activity, RelativeLayout lay, String id, String secondaryId, String backupId) {
        show(lay, id, backupId, (unit, failed) -> {
            MaxAdView banner = new MaxAdView(unit, activity);
            banner.setListener(adUnitId -> failed.run());
            lay.addView(banner);
            banner.loadAd();
        });
    }

    public static void showAppLovinDiscovery(Activity activity, RelativeLayout lay, String id, String secondaryId, String backupId) {
        show(lay, id, backupId, (unit, failed) -> {
            // Only failedToReceiveAd reaches the fallback; adReceived does nothing, since the
            // banner is already in the layout.
            AppLovinAdView banner = new AppLovinAdView(unit, activity);
            banner.setAdLoadListener(new AppLovinAdLoadListener() {
                @Override
                public void adReceived(AppLovinAd ad) {
                }

                @Override
                public void failedToReceiveAd(int errorCode) {
                    failed.run();
                }
            });
            lay.addView(banner);
            banner.loadNextAd();
        });
    }

    public static void showIronSource(Activity activity, RelativeLayout lay, String id, String secondaryId, String backupId) {
        show(lay, id, backupId, (unit, failed) -> {
            // IronSource creates the banner layout itself, and the unit id is given only at
            // loadBanner.
            IronSourceBannerLayout banner = IronSource.createBanner(activity);
            banner.setBannerListener(failed::run);
            lay.addView(banner);
            IronSource.loadBanner(banner, unit);
        });
    }
}
