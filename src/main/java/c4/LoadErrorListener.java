package c4;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.zenrivan.ZepetoWallpaperHD4K.CategoryActivity;

/**
 * Falls back to the bundled wallpapers when the list can't be fetched.
 */
public class LoadErrorListener implements Response.ErrorListener {
    public final CategoryActivity activity;

    public LoadErrorListener(CategoryActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        // Every failure falls back, whatever its kind; the error is not reported.
        activity.loadWallpapers();
    }
}
