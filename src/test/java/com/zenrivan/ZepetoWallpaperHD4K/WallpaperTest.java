/*
 * Tests the wallpaper flows: filling the grid from a server or the bundled list, search, category
 * screens, and the detail screen's set, favorite and download actions. The detail screen finds its
 * wallpaper through the static adapter lists and MainActivity.mode, so openDetail fills those
 * before each launch. Coins live both in AdSettings.coins and under the "id" key of the "Settings"
 * preferences.
 */
package com.zenrivan.ZepetoWallpaperHD4K;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.WallpaperManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;

import androidx.appcompat.view.menu.MenuBuilder;
import androidx.appcompat.widget.SearchView;
import androidx.recyclerview.widget.RecyclerView;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import a3.AdSettings;
import app.wallpaper.list.CategoryHolder;
import app.wallpaper.list.WallpaperAdapter;
import app.wallpaper.list.WallpaperCatalog;
import app.wallpaper.list.WallpaperFilter;
import e4.FavoriteStore;
import h4.Wallpaper;
import server.WallpaperServer;

@RunWith(RobolectricTestRunner.class)
public class WallpaperTest {
    /**
     * A fresh temporary folder per test, removed afterwards, holds the served JSON and the
     * downloads.
     */
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();
    private final Context context = RuntimeEnvironment.getApplication();
    /**
     * Two wallpapers backed by bundled assets; openDetail's positions 0 and 1 refer to them in
     * this order.
     */
    private final Wallpaper teal = new Wallpaper(1, "Anime", "Teal Sky", "file:///android_asset/wallpaper1.png");
    private final Wallpaper purple = new Wallpaper(2, "Anime", "Purple Night", "file:///android_asset/wallpaper2.png");

    @Before
    public void setUp() {
        // Grants the permissions and creates the image provider that the screens need.
        TestSupport.start();
    }

    /**
     * Mode 1 makes the detail screen read the given position from the adapter's static list of
     * teal and purple.
     */
    private DetailWallpaperActivity openDetail(int position) {
        MainActivity.mode = 1;
        new WallpaperAdapter(new ArrayList<>(Arrays.asList(teal, purple)), context);
        Intent intent = new Intent(context, DetailWallpaperActivity.class).putExtra("position", position);
        return Robolectric.buildActivity(DetailWallpaperActivity.class, intent).setup().get();
    }

    /**
     * Clicks the first view under the bubbles that shows the label; a missing label gives null and
     * a NullPointerException.
     */
    private static void tap(DetailWallpaperActivity detail, String bubble) {
        TestSupport.withText(detail.bubbles, bubble).performClick();
    }

    @Test
    public void theGridFillsFromTheServerOnlineAndFromTheBundledListOffline() throws IOException {
        File json = folder.newFile("wallpaper.json");
        // A one-item list, so when it comes from the server the grid's list must equal exactly
        // that item.
        Files.write(json.toPath(), "{\"Data\":[{\"id\":9,\"name_category\":\"Server\",\"title\":\"Served\",\"image\":\"file:///android_asset/wallpaper1.png\"}]}".getBytes());
        WallpaperServer server = new WallpaperServer(0, json);
        AdSettings.wallpaperUrl = server.url();
        try {
            MainActivity main = TestSupport.startMain();
            // The fetch is asynchronous, so the test waits for the fragment's adapter before it
            // reads the static list.
            TestSupport.waitFor(() -> main.recent.adapter != null);
            assertEquals(Arrays.asList(new Wallpaper(9, "Server", "Served", "file:///android_asset/wallpaper1.png")), WallpaperAdapter.filteredItems);
        } finally {
            server.server.stop(0);
        }

        // Offline, the same start falls back to the six bundled wallpapers.
        TestSupport.offline();
        TestSupport.startMain();
        assertEquals(6, WallpaperAdapter.filteredItems.size());
    }

    @Test
    public void searchNarrowsTheGridInAnyCaseAndATapOpensTheWallpaperFound() {
        TestSupport.offline();
        MainActivity main = TestSupport.startMain();
        // Filtering by direct call must leave the static shown list as the same object.
        ArrayList<Wallpaper> shown = WallpaperAdapter.filteredItems;
        new WallpaperFilter(main.recent.adapter).performFiltering("purple");
        assertSame(shown, WallpaperAdapter.filteredItems);
        MenuBuilder menu = new MenuBuilder(main);
        // The search view comes from the fragment's own menu, so its query listener is the app's.
        main.recent.onCreateOptionsMenu(menu, main.getMenuInflater());
        SearchView search = (SearchView) menu.findItem(R.id.search).getActionView();

        // The upper-case query must match the two Street wallpapers, so matching ignores case.
        // Filtering finishes on another thread, hence waitFor.
        search.setQuery("STREET", false);
        TestSupport.waitFor(() -> WallpaperAdapter.filteredItems.size() == 2);
        search.setQuery("Purple", false);
        TestSupport.waitFor(() -> WallpaperAdapter.filteredItems.size() == 1);

        RecyclerView grid = main.findViewById(R.id.recWall);
        // Idling lets the grid rebind to the one remaining item before its holder is looked up.
        shadowOf(Looper.getMainLooper()).idle();
        grid.findViewHolderForAdapterPosition(0).itemView.performClick();
        Intent detail = shadowOf(main).getNextStartedActivity();
        assertEquals("Purple Night", WallpaperAdapter.filteredItems.get(detail.getIntExtra("position", -1)).title);
    }

    @Test
    public void aCategoryScreenShowsOnlyItsCategory() {
        TestSupport.offline();
        CategoryHolder.categoryName = "Street";
        Robolectric.buildActivity(CategoryActivity.class).setup();
        assertEquals(2, WallpaperAdapter.filteredItems.size());
        for (Wallpaper wallpaper : WallpaperAdapter.filteredItems) {
            assertEquals("Street", wallpaper.category);
        }
    }

    @Test
    public void theDetailScreenSetsTheWallpaper() {
        MainActivity.mode = 1;
        // The asset is missing, so setting this wallpaper fails with an error toast.
        new WallpaperAdapter(new ArrayList<>(Arrays.asList(new Wallpaper(3, "Anime", "Not Loaded", "file:///android_asset/missing.png"))), context);
        tap(Robolectric.buildActivity(DetailWallpaperActivity.class).setup().get(), "Wallpaper");
        assertEquals("Error setting wallpaper", ShadowToast.getTextOfLatestToast());

        DetailWallpaperActivity detail = openDetail(0);
        // Setting needs the loaded bitmap, so the test waits until the image view holds a
        // BitmapDrawable.
        TestSupport.waitFor(() -> detail.imageView.getDrawable() instanceof BitmapDrawable);
        tap(detail, "Wallpaper");
        assertEquals("Wallpaper set Home Screen", ShadowToast.getTextOfLatestToast());
        // The shadow WallpaperManager keeps the bitmap set under the home-screen flag.
        assertNotNull(shadowOf(WallpaperManager.getInstance(context)).getBitmap(WallpaperManager.FLAG_SYSTEM));
    }

    @Test
    public void theFavoriteTogglesAndStaysAfterReopening() {
        DetailWallpaperActivity detail = openDetail(1);
        // The bubbles' tag shows the favorite state: "gray" when it is not saved, "red" when it is
        // saved.
        assertEquals("gray", detail.bubbles.getTag());
        tap(detail, "Favorite");
        assertEquals(Arrays.asList(purple), new FavoriteStore().getFavorites(context));

        // Reopening proves that the state is read from storage, not kept by the activity.
        DetailWallpaperActivity reopened = openDetail(1);
        assertEquals("red", reopened.bubbles.getTag());
        tap(reopened, "Favorite");
        assertTrue(new FavoriteStore().getFavorites(context).isEmpty());
    }

    @Test
    public void aDownloadCostsFiftyCoinsAndIsNotRepeated() throws IOException {
        // Downloads go to the temporary folder through the static download path.
        MainActivity.downloadPath = folder.newFolder("downloads").getPath();
        // 60 coins cover one 50-coin download and leave 10, which is too little for another.
        AdSettings.coins = 60;
        DetailWallpaperActivity detail = openDetail(0);
        tap(detail, "Download");
        assertTrue(new File(MainActivity.downloadPath, "Teal Sky.jpg").length() > 0);
        assertEquals(10, AdSettings.coins);
        assertEquals(10, context.getSharedPreferences("Settings", Context.MODE_PRIVATE).getInt("id", -1));

        // Downloading the same wallpaper again only reports that it is already there and charges
        // nothing.
        tap(detail, "Download");
        assertEquals("Wallpapers Teal Sky has been downloaded", ShadowToast.getTextOfLatestToast());
        assertEquals(10, AdSettings.coins);

        // The second wallpaper needs 50 coins with only 10 left, so it is refused and no file
        // appears.
        tap(openDetail(1), "Download");
        assertEquals("Coins are not enough to download videos", ShadowToast.getTextOfLatestToast());
        assertFalse(new File(MainActivity.downloadPath, "Purple Night.jpg").exists());
        assertEquals(10, AdSettings.coins);

        // Exactly 50 coins is enough. Mode 2 reads the wallpaper from WallpaperCatalog, and the
        // download reports success.
        AdSettings.coins = 50;
        WallpaperCatalog.wallpapers = new ArrayList<>(Arrays.asList(purple));
        MainActivity.mode = 2;
        tap(Robolectric.buildActivity(DetailWallpaperActivity.class).setup().get(), "Download");
        assertEquals("Saved successfully Purple Night", ShadowToast.getTextOfLatestToast());
        assertTrue(new File(MainActivity.downloadPath, "Purple Night.jpg").exists());
    }
}
