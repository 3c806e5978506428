/*
 * Checks the app's ads under Robolectric: banners, interstitials after a tap limit, rewarded
 * coins, ad cells in the grid and the app-open ad. Ad state lives in static fields, so each test
 * starts offline with counters and coins cleared. The network settings read when the test instance
 * is built are written back afterwards, so one test's network choice cannot leak into the next.
 */
package com.zenrivan.ZepetoWallpaperHD4K;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.aliendroid.alienads.AlienOpenAds;
import com.google.android.gms.ads.AdActivity;

import java.util.ArrayList;
import java.util.Arrays;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import a3.AdSettings;
import app.ui.RewardsFragment;
import app.wallpaper.list.CategoryHolder;
import app.wallpaper.list.WallpaperAdapter;
import h4.Wallpaper;

@RunWith(RobolectricTestRunner.class)
public class AdsTest {
    private final Context context = RuntimeEnvironment.getApplication();
    /**
     * Read when JUnit builds the instance for a test, before the test edits AdSettings; tearDown
     * writes these three values back.
     */
    private final String adNetwork = AdSettings.adNetwork;
    private final String bannerId = AdSettings.bannerId;
    private final String mainAdNetwork = AdSettings.mainAdNetwork;

    @Before
    public void setUp() {
        TestSupport.start();
        // Offline, the grid loads its six bundled wallpapers, and the grid test's count of 6 + 1
        // relies on that.
        TestSupport.offline();
        // Zeroed before each test so its tap count, reward flag and balance start from known
        // values.
        ads.AdManager.counter = 0;
        h2.AdManager.rewardEarned = false;
        AdSettings.coins = 0;
    }

    @After
    public void tearDown() {
        AdSettings.adNetwork = adNetwork;
        AdSettings.bannerId = bannerId;
        AdSettings.mainAdNetwork = mainAdNetwork;
        AdSettings.coins = 0;
        ads.AdManager.counter = 0;
        // Clears the ads a test loaded or nulled, so the next test does not start from them.
        ads.AdManager.admobInterstitial = null;
        h2.AdManager.rewardedAd = null;
        h2.AdManager.rewardEarned = false;
    }

    /**
     * Fails unless the banner slot holds exactly one view, then reads that view's text, which
     * names the network shown.
     */
    private static String banner(Activity activity) {
        RelativeLayout layAds = activity.findViewById(R.id.layAds);
        assertEquals(1, layAds.getChildCount());
        return ((TextView) layAds.getChildAt(0)).getText().toString();
    }

    /**
     * Pops the next started activity, requires it to be the ad activity and returns its "network"
     * extra. Each call consumes one start.
     */
    private static String adShown(Activity activity) {
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(AdActivity.class.getName(), intent.getComponent().getClassName());
        return intent.getStringExtra("network");
    }

    /**
     * Lays the grid out at a fixed 1080 by 4000 px so the holder at the asked position is bound;
     * findViewHolderForAdapterPosition returns null for a position that is not laid out.
     */
    private static RecyclerView.ViewHolder cell(MainActivity main, int position) {
        RecyclerView grid = main.findViewById(R.id.recWall);
        grid.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        grid.layout(0, 0, 1080, 4000);
        return grid.findViewHolderForAdapterPosition(position);
    }

    /**
     * Idling the main looper runs the fragment transaction, so views such as imgHover4 and
     * txtCoins exist before the test looks them up.
     */
    private static ActivityController<MainActivity> rewards() {
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        controller.get().show(new RewardsFragment());
        shadowOf(Looper.getMainLooper()).idle();
        return controller;
    }

    @Test
    public void bannersShowTheConfiguredNetworkOrElseTheBackup() {
        // Set before the category screen is built, since that screen is built right after with no
        // extras.
        CategoryHolder.categoryName = "Anime";
        assertEquals("Ad AdMob", banner(Robolectric.buildActivity(CategoryActivity.class).setup().get()));

        // The detail screen must follow a changed network setting, even with the banner id
        // blanked.
        AdSettings.adNetwork = "APPLOVIN-M";
        AdSettings.bannerId = "";
        // Mode 1 plus a new adapter fills the static list that the detail screen looks up by its
        // position extra. The adapter is built only for that effect.
        MainActivity.mode = 1;
        new WallpaperAdapter(new ArrayList<>(Arrays.asList(new Wallpaper(1, "Anime", "Teal Sky", "file:///android_asset/wallpaper1.png"))), context);
        Intent intent = new Intent(context, DetailWallpaperActivity.class).putExtra("position", 0);
        assertEquals("Ad AppLovin MAX", banner(Robolectric.buildActivity(DetailWallpaperActivity.class, intent).setup().get()));
    }

    @Test
    public void theTapAfterTheLimitShowsAnInterstitialOrElseThePrimaryNetworks() {
        MainActivity main = TestSupport.startMain();
        // One card is clicked throughout, since taps only open screens and leave the grid in
        // place.
        View card = cell(main, 0).itemView;
        for (String network : new String[] {"AdMob", "AppLovin MAX"}) {
            for (int i = 0; i < AdSettings.adLimit; i++) {
                card.performClick();
            }
            // After adLimit taps a detail screen has opened and the counter equals the limit; the
            // next tap is the one that must show an ad.
            assertEquals(DetailWallpaperActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
            assertEquals(AdSettings.adLimit, ads.AdManager.counter);
            // In the second round the loaded interstitial is dropped, so the tap must fall back to
            // the other network.
            if (network.equals("AppLovin MAX")) {
                ads.AdManager.admobInterstitial = null;
            }
            card.performClick();
            assertEquals(network, adShown(main));
            // Showing an ad restarts the count at zero, and the next round's limit taps rely on
            // that.
            assertEquals(0, ads.AdManager.counter);
        }
    }

    @Test
    public void aRewardedVideoPaysOneHundredCoinsOnce() {
        ActivityController<MainActivity> controller = rewards();
        MainActivity main = controller.get();
        // The tap must start the ad activity for the main rewarded network.
        main.findViewById(R.id.imgHover4).performClick();
        assertEquals("AdMob", adShown(main));

        // The first pause and resume credits the reward on return; the second must not pay again.
        // The balance and the saved "id" preference therefore both stay at 100.
        for (int i = 0; i < 2; i++) {
            controller.pause().resume();
            assertEquals("100", ((TextView) main.findViewById(R.id.txtCoins)).getText().toString());
            assertEquals(100, main.getSharedPreferences("Settings", Context.MODE_PRIVATE).getInt("id", -1));
        }
    }

    @Test
    public void withoutTheMainRewardedAdTheBackupShowsAndTheMainOneLoads() {
        MainActivity main = rewards().get();
        // With no main rewarded ad loaded, the tap shows the backup network and must start loading
        // the main ad for next time.
        h2.AdManager.rewardedAd = null;
        main.findViewById(R.id.imgHover4).performClick();
        assertEquals("AppLovin MAX", adShown(main));
        assertNotNull(h2.AdManager.rewardedAd);
    }

    @Test
    public void theGridHasAnAdCellAfterEveryFourWallpapers() {
        // Each pair is a main-network setting and the label its ad cell must show.
        String[][] networks = {{"ADMOB", "Ad AdMob"}, {"APPLOVIN-M", "Ad AppLovin MAX"}};
        for (String[] network : networks) {
            AdSettings.mainAdNetwork = network[0];
            MainActivity main = TestSupport.startMain();
            RecyclerView grid = main.findViewById(R.id.recWall);
            // Six bundled wallpapers plus one ad cell: positions 0-3 are wallpapers, 4 is the ad
            // and 5-6 are the last two.
            assertEquals(6 + 1, grid.getAdapter().getItemCount());
            RecyclerView.ViewHolder ad = cell(main, 4);
            assertFalse(ad instanceof WallpaperAdapter.WallpaperHolder);
            assertNotNull(TestSupport.withText(ad.itemView, network[1]));

            // Adapter position 5 sits after the ad cell, so the position extra must skip that cell
            // to land on the wallpaper shown there.
            cell(main, 5).itemView.performClick();
            Intent detail = shadowOf(main).getNextStartedActivity();
            assertEquals("Blue Ocean", WallpaperAdapter.filteredItems.get(detail.getIntExtra("position", -1)).title);
        }
    }

    @Test
    public void theSplashScreenLoadsTheAppOpenAd() {
        // Clearing the field first proves that the splash screen itself sets it.
        AlienOpenAds.e = null;
        Robolectric.buildActivity(SplashActivity.class).setup();
        assertNotNull(AlienOpenAds.e);
    }
}
