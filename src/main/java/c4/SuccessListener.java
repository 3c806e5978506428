/*
 * Handles a successful wallpaper-list fetch for CategoryActivity. After closing the progress
 * dialog, it appends the wallpapers parsed for CategoryHolder.categoryName to the activity's items
 * and installs a new WallpaperAdapter. When the banner network is AdMob or AppLovin MAX, it wraps
 * that adapter in an AdAdapter with a banner after every five wallpapers. A JSON error is shown as
 * a long toast.
 */
package c4;

import android.app.ProgressDialog;
import android.widget.Toast;

import com.android.volley.Response;
import com.zenrivan.ZepetoWallpaperHD4K.CategoryActivity;

import a3.AdSettings;
import app.wallpaper.list.AdAdapter;
import app.wallpaper.list.CategoryHolder;
import app.wallpaper.list.WallpaperAdapter;
import h4.Wallpaper;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Fills the category screen from the wallpaper list, keeping only its category, as its
 * loadWallpapers does from the bundled asset.
 */
public class SuccessListener implements Response.Listener<JSONObject> {
    public final CategoryActivity activity;
    public final ProgressDialog dialog;

    public SuccessListener(CategoryActivity activity, ProgressDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onResponse(JSONObject response) {
        dialog.dismiss();
        try {
            // categoryName must be set before the request; MainActivity sets it before starting
            // this screen.
            activity.items.addAll(Wallpaper.fromJson(response, CategoryHolder.categoryName));
            activity.adapter = new WallpaperAdapter(activity.items, activity);
            activity.recyclerView.setAdapter(activity.adapter);
            if (AdSettings.adNetwork.equals("ADMOB") || AdSettings.adNetwork.equals("APPLOVIN-M")) {
                AdAdapter.AdAdapterBuilder builder = AdAdapter.AdAdapterBuilder.with(activity.adapter);
                // With interval 5, banners sit at grid positions 5, 11, 17 and so on.
                builder.params.adInterval = 5;
                activity.recyclerView.setAdapter(builder.build());
            }
        } catch (JSONException e) {
            Toast.makeText(activity, e.toString(), Toast.LENGTH_LONG).show();
        }
    }
}
