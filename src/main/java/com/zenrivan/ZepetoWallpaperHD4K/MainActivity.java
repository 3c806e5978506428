package com.zenrivan.ZepetoWallpaperHD4K;

import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.view.Menu;
import android.view.MenuItem;
import android.view.SubMenu;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import java.io.File;
import java.util.LinkedHashSet;

import a3.AdSettings;
import app.ui.RecentFragment;
import app.ui.RewardsFragment;
import app.wallpaper.list.CategoryHolder;
import app.wallpaper.list.WallpaperAdapter;
import h4.Wallpaper;

/**
 * Hosts the wallpaper grid and the rewards screen. Its menu switches between the two and opens
 * the category screen for a category of the loaded wallpapers.
 */
public class MainActivity extends AppCompatActivity {
    /**
     * 1 when the detail screen shows WallpaperAdapter.filteredItems, 2 for
     * WallpaperCatalog.wallpapers.
     */
    public static int mode;
    /**
     * The folder that downloaded wallpapers are saved in.
     */
    public static String downloadPath;

    public RecentFragment recent = new RecentFragment();
    public SubMenu categories;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        // Saves go to an app-named folder under the public Pictures directory.
        File folder = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), getString(R.string.app_name));
        // Returns false when the folder already exists; the path is set either way.
        folder.mkdirs();
        downloadPath = folder.getPath();

        // The balance that RewardsFragment and DetailWallpaperActivity save.
        AdSettings.coins = getSharedPreferences("Settings", MODE_PRIVATE).getInt("id", AdSettings.coins);
        // The first ads; each one shown or tapped loads the next.
        ads.AdManager.loadFirst(this);
        h2.AdManager.loadFirst(this);

        show(recent);
    }

    /**
     * A category screen's adapter replaces WallpaperAdapter's lists, so the grid, when shown and
     * loaded, loads its own wallpapers again.
     */
    @Override
    protected void onResume() {
        super.onResume();
        // This compares identity: an equal but separate list still counts as replaced. A grid not
        // yet loaded is left alone.
        if (recent.isAdded() && recent.adapter != null && WallpaperAdapter.originalItems != recent.wallpapers) {
            show(recent = new RecentFragment());
        }
    }

    public final void show(Fragment fragment) {
        getSupportFragmentManager().beginTransaction().replace(R.id.container, fragment).commit();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Ids 1 and 2 and group 4 must match the checks in onOptionsItemSelected.
        menu.add(0, 1, 0, "Recent");
        menu.add(0, 2, 0, "Rewards");
        categories = menu.addSubMenu(0, 3, 0, "Categories");
        return super.onCreateOptionsMenu(menu);
    }

    /**
     * Lists the categories of the wallpapers that the grid has loaded.
     */
    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {
        // Cleared each time the menu opens, so categories never pile up.
        categories.clear();
        // Keeps each category once, in first-seen order.
        LinkedHashSet<String> names = new LinkedHashSet<>();
        if (recent.wallpapers != null) {
            for (Wallpaper wallpaper : recent.wallpapers) {
                names.add(wallpaper.category);
            }
        }
        for (String name : names) {
            categories.add(4, Menu.NONE, 0, name);
        }
        return super.onPrepareOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == 1) {
            show(recent = new RecentFragment());
        } else if (item.getItemId() == 2) {
            show(new RewardsFragment());
        } else if (item.getGroupId() == 4) {
            // The title is the category, so the menu text must match a wallpaper's category
            // exactly.
            CategoryHolder.categoryName = item.getTitle().toString();
            startActivity(new Intent(this, CategoryActivity.class));
        } else {
            return super.onOptionsItemSelected(item);
        }
        return true;
    }
}
