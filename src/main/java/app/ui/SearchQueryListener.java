package app.ui;

import androidx.appcompat.widget.SearchView;

import app.wallpaper.list.WallpaperFilter;

/**
 * Narrows the fragment's grid to the wallpapers whose title or category holds the search text.
 */
public class SearchQueryListener implements SearchView.OnQueryTextListener {
    public final RecentFragment fragment;

    public SearchQueryListener(RecentFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public boolean onQueryTextSubmit(String query) {
        // Submitting filters like typing; returning true keeps SearchView from running its own
        // submit action.
        return onQueryTextChange(query);
    }

    @Override
    public boolean onQueryTextChange(String newText) {
        // The grid has no adapter until its wallpapers are loaded.
        if (fragment.adapter != null) {
            new WallpaperFilter(fragment.adapter).filter(newText);
        }
        return true;
    }
}
