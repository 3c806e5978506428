package app.wallpaper.list;

/**
 * The category that CategoryActivity shows.
 */
public final class CategoryHolder {
    /**
     * Set from the menu title just before CategoryActivity starts; SuccessListener filters by it.
     */
    public static String categoryName;
}
