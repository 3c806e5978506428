package app.wallpaper.list;

import h4.Wallpaper;

import java.util.ArrayList;

/**
 * The wallpaper list that the splash screen's request brings in.
 */
public final class WallpaperCatalog {
    /**
     * Null until the splash request parses; a later parse error keeps the old list.
     */
    public static ArrayList<Wallpaper> wallpapers;
}
