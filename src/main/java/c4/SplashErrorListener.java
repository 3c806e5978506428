package c4;

import android.content.Context;
import android.widget.Toast;

import com.android.volley.Response;
import com.android.volley.VolleyError;

/**
 * Tells the user that the splash screen's request failed; the app goes on without it.
 */
public class SplashErrorListener implements Response.ErrorListener {
    public final Context context;

    public SplashErrorListener(Context context) {
        this.context = context;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        // Shows the error for a long toast. WallpaperCatalog.wallpapers keeps its old value, which
        // may be null.
        Toast.makeText(context, error.toString(), Toast.LENGTH_LONG).show();
    }
}
