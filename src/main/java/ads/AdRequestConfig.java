package ads;

import android.app.Activity;

/**
 * What StartApp's showAd gets: the network to fall back on and the activity to show it over.
 */
public class AdRequestConfig {
    public final String primaryNetwork;
    public final String secondaryNetwork;
    public final Activity activity;

    public AdRequestConfig(String primaryNetwork, String secondaryNetwork, Activity activity) {
        this.primaryNetwork = primaryNetwork;
        this.secondaryNetwork = secondaryNetwork;
        this.activity = activity;
    }
}
