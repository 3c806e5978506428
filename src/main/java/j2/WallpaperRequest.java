package j2;

import com.android.volley.Response;
import com.android.volley.toolbox.JsonObjectRequest;

import org.json.JSONObject;

import a3.AdSettings;

/**
 * GET of the wallpaper list at AdSettings.wallpaperUrl, answered as one JSON object.
 */
public class WallpaperRequest extends JsonObjectRequest {
    public WallpaperRequest(Response.Listener<JSONObject> listener, Response.ErrorListener errorListener) {
        // wallpaperUrl is read as each request is built, so a changed URL only applies to later
        // requests.
        super(Method.GET, AdSettings.wallpaperUrl, null, listener, errorListener);
    }
}
