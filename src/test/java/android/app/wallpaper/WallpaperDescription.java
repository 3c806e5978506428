package android.app.wallpaper;

/**
 * For the host only: Robolectric 4.18.1's shadow of WallpaperManager names this class of API 36,
 * which the SDK 35 that it runs here lacks, and can't be loaded without it.
 */
public final class WallpaperDescription {
}
