package c4;

import com.android.volley.Response;

import app.wallpaper.list.WallpaperCatalog;
import h4.Wallpaper;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Keeps the wallpaper list that the splash screen fetched in WallpaperCatalog.
 */
public class SplashSuccessListener implements Response.Listener<JSONObject> {
    @Override
    public void onResponse(JSONObject response) {
        try {
            // Replaces the list rather than appending. On a parse error the trace is printed and
            // the old list stays.
            WallpaperCatalog.wallpapers = Wallpaper.fromJson(response, null);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
