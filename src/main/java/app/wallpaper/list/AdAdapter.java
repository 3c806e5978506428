/*
 * Interleaves banner cells into a WallpaperAdapter's grid without changing the wrapped adapter. It
 * maps grid positions to wallpaper indexes, hands creation and binding of wallpaper rows to the
 * wrapped adapter, and builds ad cells itself through AdHelper. The builder collects the interval
 * in Params before build; an interval of zero or less makes the mapping the identity and adds no
 * ads.
 */
package app.wallpaper.list;

import android.app.Activity;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import a3.AdSettings;
import h2.AdHelper;

/**
 * Wraps a WallpaperAdapter with a banner cell after every adInterval wallpapers: grid position p
 * is an ad when (p + 1) % (adInterval + 1) == 0, and otherwise wallpaper p - p / (adInterval + 1),
 * the index the wrapped adapter creates, binds and sends on.
 */
public class AdAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * WallpaperAdapter's rows are type 0.
     */
    private static final int AD_TYPE = Integer.MAX_VALUE;
    private final WallpaperAdapter adapter;
    private final int interval;

    private AdAdapter(WallpaperAdapter adapter, int interval) {
        this.adapter = adapter;
        this.interval = interval;
        // Only onChanged is forwarded, so the wrapped adapter must call notifyDataSetChanged for
        // the grid to refresh.
        adapter.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onChanged() {
                notifyDataSetChanged();
            }
        });
    }

    private boolean isAd(int position) {
        // With interval 5, positions 5, 11 and 17 are ads, because p + 1 is then a multiple of 6.
        return interval > 0 && (position + 1) % (interval + 1) == 0;
    }

    private int index(int position) {
        // With interval 5, position 7 maps to wallpaper 7 - 7 / 6 = 6, skipping the ad at 5.
        return interval > 0 ? position - position / (interval + 1) : position;
    }

    @Override
    public int getItemCount() {
        int count = adapter.getItemCount();
        // One ad per full interval: 12 wallpapers with interval 5 give 12 + 2 = 14 cells, with ads
        // at 5 and 11.
        return interval > 0 ? count + count / interval : count;
    }

    @Override
    public int getItemViewType(int position) {
        return isAd(position) ? AD_TYPE : adapter.getItemViewType(index(position));
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType != AD_TYPE) {
            return adapter.onCreateViewHolder(parent, viewType);
        }
        RelativeLayout cell = new RelativeLayout(parent.getContext());
        // The wrapped adapter's context is cast to Activity, so that adapter must have been built
        // with one.
        Activity activity = (Activity) adapter.context;
        if (AdSettings.mainAdNetwork.equals("APPLOVIN-M")) {
            AdHelper.showAppLovinMax(activity, cell, AdSettings.bannerId, AdSettings.secondaryBannerId, AdSettings.backupBannerId);
        } else {
            AdHelper.showAdmob(activity, cell, AdSettings.bannerId, AdSettings.secondaryBannerId, AdSettings.backupBannerId);
        }
        // An anonymous holder is enough because ad cells are never bound.
        return new RecyclerView.ViewHolder(cell) {
        };
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (!isAd(position)) {
            adapter.onBindViewHolder(holder, index(position));
        }
    }

    public static final class Params {
        public int adInterval;
    }

    public static final class AdAdapterBuilder {
        public final Params params = new Params();
        private final WallpaperAdapter adapter;

        private AdAdapterBuilder(WallpaperAdapter adapter) {
            this.adapter = adapter;
        }

        public static AdAdapterBuilder with(WallpaperAdapter adapter) {
            return new AdAdapterBuilder(adapter);
        }

        public AdAdapter build() {
            return new AdAdapter(adapter, params.adInterval);
        }
    }
}
