/*
 * Handles a successful wallpaper-list fetch for RecentFragment. It closes the progress dialog,
 * appends the parsed wallpapers to the fragment's list and installs a new WallpaperAdapter. When
 * the rewarded network is AdMob or AppLovin MAX, it wraps that adapter in an AdAdapter with a
 * banner after every four wallpapers.
 */
package app.ui;

import android.app.ProgressDialog;
import android.widget.Toast;

import com.android.volley.Response;

import a3.AdSettings;
import app.wallpaper.list.AdAdapter;
import app.wallpaper.list.WallpaperAdapter;
import h4.Wallpaper;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Fills the fragment's grid from the wallpaper list, as its loadWallpapers does from the bundled
 * asset, and dismisses the loading dialog.
 */
public class WallpaperResponseListener implements Response.Listener<JSONObject> {
    public final RecentFragment fragment;
    public final ProgressDialog dialog;

    public WallpaperResponseListener(RecentFragment fragment, ProgressDialog dialog) {
        this.fragment = fragment;
        this.dialog = dialog;
    }

    @Override
    public void onResponse(JSONObject response) {
        // Dismissed first, so the dialog closes even when parsing fails.
        dialog.dismiss();
        try {
            fragment.wallpapers.addAll(Wallpaper.fromJson(response, null));
            fragment.adapter = new WallpaperAdapter(fragment.wallpapers, fragment.getContext());
            fragment.recyclerView.setAdapter(fragment.adapter);
            if (AdSettings.mainAdNetwork.equals("ADMOB") || AdSettings.mainAdNetwork.equals("APPLOVIN-M")) {
                AdAdapter.AdAdapterBuilder builder = AdAdapter.AdAdapterBuilder.with(fragment.adapter);
                // With interval 4, 20 wallpapers make 25 cells, with banners at positions 4, 9,
                // 14, 19 and 24.
                builder.params.adInterval = 4;
                fragment.recyclerView.setAdapter(builder.build());
            }
        } catch (JSONException e) {
            Toast.makeText(fragment.getContext(), e.toString(), Toast.LENGTH_LONG).show();
        }
    }
}
