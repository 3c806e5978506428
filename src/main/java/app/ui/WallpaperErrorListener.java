package app.ui;

import com.android.volley.Response;
import com.android.volley.VolleyError;

/**
 * Falls back to the bundled wallpapers when the list can't be fetched.
 */
public class WallpaperErrorListener implements Response.ErrorListener {
    public final RecentFragment fragment;

    public WallpaperErrorListener(RecentFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        // Every failure falls back, whatever its kind; the error itself is not shown.
        fragment.loadWallpapers();
    }
}
