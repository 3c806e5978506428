/*
 * Walks the app's start: the splash screen reaching the main screen against a local wallpaper
 * server, the same path with storage permission denied, and menu navigation to rewards and
 * categories. The tests share state through static fields such as WallpaperAdapter's lists. Each
 * test therefore sets up the connectivity, permissions or server it needs before it builds any
 * activity.
 */
package com.zenrivan.ZepetoWallpaperHD4K;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.view.SubMenu;
import android.widget.TextView;

import androidx.appcompat.view.menu.MenuBuilder;
import androidx.recyclerview.widget.RecyclerView;

import java.io.File;
import java.io.IOException;
import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import a3.AdSettings;
import app.wallpaper.list.WallpaperAdapter;
import h4.Wallpaper;
import server.WallpaperServer;

/**
 * The start, as README runs it: the splash screen, with the stand-in wallpaper server running,
 * walked to the main screen with the grid filled.
 */
@RunWith(RobolectricTestRunner.class)
public class StartTest {
    @Test
    public void splashOpensTheMainScreenWithTheGridFilled() throws IOException {
        // The server gets port 0 and the app's own assets file, and the app is pointed at its
        // url() so it loads from it.
        WallpaperServer server = new WallpaperServer(0, new File("src/main/assets/wallpaper.json"));
        AdSettings.wallpaperUrl = server.url();
        // The finally stops the server even when an assertion fails.
        try {
            TestSupport.start();
            SplashActivity splash = Robolectric.setupActivity(SplashActivity.class);
            // Advances the paused main looper by four seconds of fake time so the splash screen's
            // delayed work runs and starts the next screen.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));
            Intent next = shadowOf(splash).getNextStartedActivity();
            assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());

            MainActivity main = Robolectric.buildActivity(MainActivity.class, next).setup().get();
            RecyclerView grid = main.findViewById(R.id.recWall);
            // The wallpapers arrive from another thread, so the test waits for the adapter instead
            // of asserting at once.
            TestSupport.waitFor(() -> grid.getAdapter() != null);
            assertEquals(6, WallpaperAdapter.filteredItems.size());

            // Prints the title and the shown titles, e.g. "Title: [A] [B]", as a record of the
            // screen the start reached.
            StringBuilder screen = new StringBuilder(main.getTitle() + ":");
            for (Wallpaper wallpaper : WallpaperAdapter.filteredItems) {
                screen.append(" [").append(wallpaper.title).append("]");
            }
            System.out.println(screen);
        } finally {
            server.server.stop(0);
        }
    }

    @Test
    public void aDeniedStoragePermissionStillOpensTheMainScreen() {
        // Offline, and TestSupport.start is not called, so the permission is not granted and the
        // splash screen must ask for it.
        TestSupport.offline();
        SplashActivity splash = Robolectric.setupActivity(SplashActivity.class);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));
        assertEquals(PackageManager.ACTION_REQUEST_PERMISSIONS, shadowOf(splash).getNextStartedActivity().getAction());
        // Hands back a denial under request code 112; the splash screen must still move on to the
        // main screen.
        splash.onRequestPermissionsResult(112, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, new int[]{PackageManager.PERMISSION_DENIED});
        assertEquals(MainActivity.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void rewardsShowTheSavedBalanceAndACategoryOpensItsScreen() {
        TestSupport.start();
        TestSupport.offline();
        Context context = org.robolectric.RuntimeEnvironment.getApplication();
        // The balance lives under the "id" key of the "Settings" preferences, and commit writes it
        // before the main screen reads it.
        context.getSharedPreferences("Settings", Context.MODE_PRIVATE).edit().putInt("id", 300).commit();
        MainActivity main = TestSupport.startMain();
        // The options menu is built by hand so the test can select items by id.
        MenuBuilder menu = new MenuBuilder(main);
        main.onCreateOptionsMenu(menu);

        // Item 2 opens the rewards fragment, and idling commits it so txtCoins shows the saved
        // 300.
        main.onOptionsItemSelected(menu.findItem(2));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("300", ((TextView) main.findViewById(R.id.txtCoins)).getText().toString());

        main.onOptionsItemSelected(menu.findItem(1));
        shadowOf(Looper.getMainLooper()).idle();
        // After item 1, a new menu is created and prepared so item 3's category submenu is
        // present.
        menu = new MenuBuilder(main);
        main.onCreateOptionsMenu(menu);
        main.onPrepareOptionsMenu(menu);
        SubMenu categories = menu.findItem(3).getSubMenu();
        // Three categories; the one at index 1 must open the "Cute" screen.
        assertEquals(3, categories.size());
        main.onOptionsItemSelected(categories.getItem(1));
        Intent next = shadowOf(main).getNextStartedActivity();
        CategoryActivity category = Robolectric.buildActivity(CategoryActivity.class, next).setup().get();
        assertEquals("Cute", ((TextView) category.findViewById(R.id.txtTitleCat)).getText().toString());
    }

    @Test
    public void backFromACategoryTheGridShowsItsOwnListAndATapOpensTheWallpaperTapped() {
        TestSupport.start();
        TestSupport.offline();
        // The controller is kept so the test can drive main's lifecycle around the category
        // screen.
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity main = controller.get();
        shadowOf(Looper.getMainLooper()).idle();
        MenuBuilder menu = new MenuBuilder(main);
        main.onCreateOptionsMenu(menu);
        main.onPrepareOptionsMenu(menu);
        main.onOptionsItemSelected(menu.findItem(3).getSubMenu().getItem(2));
        // Main is paused, the category screen is built, then main is stopped, the order one
        // activity opening another goes through. The category screen leaves its two wallpapers in
        // the static list.
        controller.pause();
        Robolectric.buildActivity(CategoryActivity.class, shadowOf(main).getNextStartedActivity()).setup();
        controller.stop();
        assertEquals(2, WallpaperAdapter.originalItems.size());

        // Restarting main must put its own list back into the static lists in place of the
        // category's.
        controller.restart().resume();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(main.recent.wallpapers, WallpaperAdapter.originalItems);
        assertEquals(6, WallpaperAdapter.filteredItems.size());
        RecyclerView grid = main.findViewById(R.id.recWall);
        // The click must open the wallpaper whose title the tapped card shows, not one from the
        // category's list.
        RecyclerView.ViewHolder card = grid.findViewHolderForAdapterPosition(1);
        card.itemView.performClick();
        Intent detail = shadowOf(main).getNextStartedActivity();
        assertEquals(((TextView) card.itemView.findViewById(R.id.txtWall)).getText().toString(),
                WallpaperAdapter.filteredItems.get(detail.getIntExtra("position", -1)).title);
    }
}
