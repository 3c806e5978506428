package ads;

import android.app.Activity;

import com.startapp.sdk.adsbase.adlisteners.AdDisplayListener;

/**
 * StartApp's display listener: when StartApp has no ad to show, it shows the primary network's
 * interstitial over the activity instead.
 */
public class StartAppFallbackListener implements AdDisplayListener {
    public final String primaryNetwork;
    public final String secondaryNetwork;
    public final Activity activity;

    public StartAppFallbackListener(String primaryNetwork, String secondaryNetwork, Activity activity) {
        this.primaryNetwork = primaryNetwork;
        this.secondaryNetwork = secondaryNetwork;
        this.activity = activity;
    }

    @Override
    public void adNotDisplayed() {
        // The result is ignored, so nothing more is tried when the primary has no ad either.
        AdManager.show(activity, primaryNetwork);
    }
}
