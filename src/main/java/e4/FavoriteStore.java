package e4;

import android.content.Context;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import h4.Wallpaper;

import java.util.ArrayList;
import java.util.List;

/**
 * Keeps the favorite wallpapers as one JSON list in the "Favorites" preferences.
 */
public class FavoriteStore {
    public static final String PREFS = "Favorites";
    public static final String KEY = "favorites";

    /**
     * The saved list, or null when none has been saved.
     */
    public ArrayList<Wallpaper> getFavorites(Context context) {
        String json = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).getString(KEY, null);
        if (json == null) {
            return null;
        }
        // The TypeToken subclass keeps the generic type, so Gson builds Wallpaper objects instead
        // of maps.
        return new Gson().fromJson(json, new TypeToken<ArrayList<Wallpaper>>() {}.getType());
    }

    public void saveFavorites(Context context, List<Wallpaper> favorites) {
        // Overwrites the whole saved list. apply writes to disk later, but a getFavorites right
        // after already sees the new value.
        context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).edit()
                .putString(KEY, new Gson().toJson(favorites)).apply();
    }
}
