package h4;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.Objects;

/**
 * One wallpaper of the list. equals and hashCode compare its values, so a copy read back from the
 * favorites store matches the one on screen.
 */
public class Wallpaper {
    public final int id;
    public final String category;
    public final String title;
    public final String image;

    public Wallpaper(int id, String category, String title, String image) {
        this.id = id;
        this.category = category;
        this.title = title;
        this.image = image;
    }

    /**
     * Reads the "Data" array of a wallpaper list, keeping only the given category, or every
     * entry when category is null. Each entry needs id, name_category, title and image.
     */
    public static ArrayList<Wallpaper> fromJson(JSONObject json, String category) throws JSONException {
        ArrayList<Wallpaper> wallpapers = new ArrayList<>();
        // Throws JSONException if Data or any field of an entry is missing, so one bad entry fails
        // the whole list.
        JSONArray data = json.getJSONArray("Data");
        for (int i = 0; i < data.length(); i++) {
            JSONObject object = data.getJSONObject(i);
            // Needs an exact string match; any difference in case or spacing drops the entry.
            if (category == null || object.getString("name_category").equals(category)) {
                // The category is read from the entry, so with a null filter every wallpaper still
                // carries its own name_category.
                wallpapers.add(new Wallpaper(object.getInt("id"), object.getString("name_category"),
                        object.getString("title"), object.getString("image")));
            }
        }
        return wallpapers;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof Wallpaper)) {
            return false;
        }
        Wallpaper wallpaper = (Wallpaper) obj;
        // Compares the same four fields that hashCode hashes; a change to one method must be made
        // in the other as well.
        return id == wallpaper.id && Objects.equals(category, wallpaper.category)
                && Objects.equals(title, wallpaper.title) && Objects.equals(image, wallpaper.image);
    }

    @Override
    public int hashCode() {
        return Objects.hash(id, category, title, image);
    }
}
