package app.wallpaper.list;

import android.widget.Filter;

import h4.Wallpaper;

import java.util.ArrayList;

/**
 * The filter reads the adapter's static lists in background filtering and replaces the shown one
 * only in result publishing, on the main thread.
 */
public final class WallpaperFilter extends Filter {
    public final WallpaperAdapter adapter;

    public WallpaperFilter(WallpaperAdapter adapter) {
        super();
        this.adapter = adapter;
    }

    @Override
    public FilterResults performFiltering(CharSequence constraint) {

        // The pattern is lower-cased like the titles and categories it is matched against. A null
        // constraint fails at toString.
        String filterPattern = constraint.toString().toLowerCase();
        ArrayList<Wallpaper> filtered;
        if (filterPattern.isEmpty()) {
            // An empty query restores the full list as the same instance.
            filtered = WallpaperAdapter.originalItems;
        } else {
            ArrayList<Wallpaper> tempList = new ArrayList<>();
            for (Wallpaper wallpaper : WallpaperAdapter.originalItems) {
                if (wallpaper.title.toLowerCase().contains(filterPattern)
                        || wallpaper.category.toLowerCase().contains(filterPattern)
                ) {
                    tempList.add(wallpaper);
                }
            }
            filtered = tempList;
        }
        FilterResults filterResults = new FilterResults();
        filterResults.values = filtered;
        return filterResults;
    }

    @Override
    public void publishResults(CharSequence constraint, FilterResults results) {
        WallpaperAdapter.filteredItems = (ArrayList<Wallpaper>) results.values;
        adapter.notifyDataSetChanged();
    }
}
