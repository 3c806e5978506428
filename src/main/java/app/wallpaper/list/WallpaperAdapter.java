/*
 * Binds a list of Wallpaper items into card rows that show a title and an image loaded with
 * Picasso, and turns a tap on a card into a detail screen launch followed by an interstitial
 * decision. The item lists are static, so WallpaperFilter and any adapter instance read and
 * replace the same lists; filteredItems is what getItemCount and onBindViewHolder index. On a tap
 * the detail Intent starts first, then AdSettings.adType picks a branch. Five branches count taps
 * in AdManager.counter against AdSettings.adLimit, several fall back to AdSettings.primaryNetwork
 * when their own ad is absent, and the AppLovin types hand the decision to AdManager. The context
 * must be an Activity, because the non-empty ad branches cast it.
 */
package app.wallpaper.list;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.squareup.picasso.Picasso;

import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.ironsource.mediationsdk.IronSource;
import com.startapp.sdk.adsbase.StartAppAd;
import com.zenrivan.ZepetoWallpaperHD4K.DetailWallpaperActivity;
import com.zenrivan.ZepetoWallpaperHD4K.MainActivity;
import com.zenrivan.ZepetoWallpaperHD4K.R;

import a3.AdSettings;
import ads.AdManager;
import ads.StartAppFallbackListener;
import h4.Wallpaper;

import java.util.ArrayList;

/**
 * Raw RecyclerView.Adapter, so holders arrive as the base ViewHolder type and onBindViewHolder
 * tells the two row kinds apart with instanceof.
 */
public final class WallpaperAdapter extends RecyclerView.Adapter {
    /**
     * Full list that WallpaperFilter searches; being static, constructing another adapter replaces
     * it for every instance of this class.
     */
    public static ArrayList<Wallpaper> originalItems;
    /**
     * List currently shown; it starts as the very same object as originalItems and is later
     * swapped by WallpaperFilter for that object again (empty pattern) or for a new list of
     * matches.
     */
    public static ArrayList<Wallpaper> filteredItems;
    public Context context;
    /**
     * Static and rebuilt on each tap, so it holds the Intent of the most recent card tap across
     * all adapters.
     */
    public static Intent detailIntent;

    public WallpaperAdapter(ArrayList<Wallpaper> list, Context context) {
        // Both statics point at one list object, so until a filter runs, a change made through the
        // caller's list shows in both.
        originalItems = list;
        filteredItems = list;
        this.context = context;
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // View type 0 gets a wallpaper card; any other type gets the spinner row, which
        // onBindViewHolder leaves as inflated.
        if (viewType == 0) {
            // attachToRoot is false because RecyclerView attaches the row itself; parent is passed
            // so the root's layout params resolve.
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_wallpaper, parent, false);
            return new WallpaperHolder(view);
        } else {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_progressbar, parent, false);
            return new ProgressHolder(view);
        }
    }

    @Override
    public final int getItemCount() {
        // A null list counts as empty, so the adapter can exist before data arrives; a filter
        // result of three matches gives 3 rows.
        return filteredItems == null ? 0 : filteredItems.size();
    }

    @SuppressLint("RecyclerView")
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        // Spinner rows fail this test and get nothing bound.
        if (holder instanceof WallpaperHolder) {
            // position indexes the filtered list, not originalItems, so after a search row 0 is
            // the first match.
            Wallpaper data = filteredItems.get(position);
            WallpaperHolder wallpaperItem = (WallpaperHolder) holder;
            wallpaperItem.titleView.setText(data.title);
            // Picasso.get() returns the shared instance; the null argument means no success or
            // error callback is attached to this load.
            Picasso.get()
                    .load(data.image)
                    .into(wallpaperItem.imageView, null);

            // A new listener is made on every bind and captures this bind's position, so a tap
            // sends the position the row had when it was last bound.
            wallpaperItem.cardView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    MainActivity.mode = 1;
                    // The detail screen is launched before any ad logic runs, so the launch
                    // happens whichever ad branch follows; the position extra refers to
                    // filteredItems.
                    detailIntent = new Intent(context, DetailWallpaperActivity.class);
                    detailIntent.putExtra("position", position);
                    context.startActivity(detailIntent);

                    // A String switch throws NullPointerException when adType is null; a value
                    // matching no case shows nothing and leaves the counter untouched.
                    switch (AdSettings.adType) {
                        case "MOPUB":
                            // no interstitial is shown for this network
                            break;
                        case "GOOGLE-ADS":

                            Activity googleActivity = ((Activity) context);
                            String googlePrimaryNetwork = AdSettings.primaryNetwork;
                            String googleSecondaryNetwork = AdSettings.secondaryNetwork;
                            String googleKeyId = AdSettings.adKey; //ad id
                            int googleNumClick = AdSettings.adLimit; //value click
                            // Starting from 0 with adLimit 3, the first three taps raise the
                            // counter to 1, 2 and 3, and the fourth tap finds 3 >= 3, shows an ad
                            // and resets it; so an ad comes every adLimit + 1 taps, and adLimit 0
                            // makes every tap qualify.
                            if (AdManager.counter >= googleNumClick) {
                                InterstitialAd googleInterstitial = AdManager.googleInterstitial;
                                // A null interstitial means none is held, so the primary network
                                // is tried instead.
                                if (googleInterstitial != null) {
                                    googleInterstitial.show(googleActivity);
                                    // afterGoogle runs on both the direct and the fallback path
                                    // with the same arguments.
                                    AdManager.afterGoogle(googleActivity, googlePrimaryNetwork, googleSecondaryNetwork, googleKeyId);
                                } else {
                                    // The primary network is matched by name; a name with no case
                                    // goes straight to afterGoogle, and a null name throws as any
                                    // String switch does.
                                    switch (googlePrimaryNetwork) {
                                        case "APPLOVIN-M":
                                            // A ready MAX ad is shown and the next one requested
                                            // at once; when not ready only the request is made, so
                                            // a later tap may find one loaded.
                                            if (AdManager.appLovinMaxInterstitial.isReady()) {
                                                AdManager.appLovinMaxInterstitial.showAd();
                                                AdManager.appLovinMaxInterstitial.loadAd();
                                            } else {
                                                AdManager.appLovinMaxInterstitial.loadAd();
                                            }
                                            break;
                                        case "APPLOVIN-D":
                                            // The dialog renders the ad held in
                                            // AdManager.appLovinAd; a null dialog skips the show.
                                            if (AdManager.appLovinDialog != null) {
                                                AdManager.appLovinDialog.showAndRender(AdManager.appLovinAd);
                                            }
                                            break;
                                        case "MOPUB":
                                            break;
                                        case "FACEBOOK":
                                            // Both a present instance and a loaded ad are required
                                            // before show is called.
                                            if (AdManager.facebookInterstitial != null && AdManager.facebookInterstitial.isAdLoaded()) {
                                                AdManager.facebookInterstitial.show();
                                            }
                                            break;
                                        case "STARTAPP":
                                            // This is the static StartAppAd.showAd taking the
                                            // Activity, not the AdManager.startAppInterstitial
                                            // instance used by the STARTAPP branch.
                                            StartAppAd.showAd(googleActivity);
                                            break;
                                        case "IRON":
                                            // The configured ad key is passed as the IronSource
                                            // placement name.
                                            IronSource.showInterstitial(googleKeyId);
                                            break;
                                    }
                                    AdManager.afterGoogle(googleActivity, googlePrimaryNetwork, googleSecondaryNetwork, googleKeyId);
                                }
                                // Reset after the attempt whether or not anything displayed, so
                                // the next ad waits for another full run of taps.
                                AdManager.counter = 0;
                            } else {
                                AdManager.counter++;
                            }

                            break;
                        case "ADMOB":
                            // Same flow as GOOGLE-ADS, but using AdManager.admobInterstitial and
                            // handing five extra ad ids to afterAdmob.
                            Activity admobActivity = ((Activity) context);
                            String admobPrimaryNetwork = AdSettings.primaryNetwork;
                            String admobSecondaryNetwork = AdSettings.secondaryNetwork;
                            String admobKeyId = AdSettings.adKey; //ad id
                            int admobNumClick = AdSettings.adLimit; //value click
                            String admobKey1 = AdSettings.adId1;
                            String admobKey2 = AdSettings.adId2;
                            String admobKey3 = AdSettings.adId3;
                            String admobKey4 = AdSettings.adId4;
                            String admobKey5 = AdSettings.adId5;
                            // Same counter rule as the GOOGLE-ADS branch, reading the same shared
                            // AdManager.counter.
                            if (AdManager.counter >= admobNumClick) {
                                InterstitialAd admobInterstitial = AdManager.admobInterstitial;
                                if (admobInterstitial != null) {
                                    admobInterstitial.show(admobActivity);
                                    AdManager.afterAdmob(admobActivity, admobPrimaryNetwork, admobSecondaryNetwork, admobKeyId, admobKey1, admobKey2, admobKey3, admobKey4, admobKey5);
                                } else {
                                    switch (admobPrimaryNetwork) {
                                        case "APPLOVIN-M":
                                            if (AdManager.appLovinMaxInterstitial.isReady()) {
                                                AdManager.appLovinMaxInterstitial.showAd();
                                                AdManager.appLovinMaxInterstitial.loadAd();
                                            } else {
                                                AdManager.appLovinMaxInterstitial.loadAd();
                                            }
                                            break;
                                        case "APPLOVIN-D":
                                            if (AdManager.appLovinDialog != null) {
                                                AdManager.appLovinDialog.showAndRender(AdManager.appLovinAd);
                                            }
                                            break;
                                        case "MOPUB":
                                            break;
                                        case "FACEBOOK":
                                            if (AdManager.facebookInterstitial != null && AdManager.facebookInterstitial.isAdLoaded()) {
                                                AdManager.facebookInterstitial.show();
                                            }
                                            break;
                                        case "STARTAPP":
                                            StartAppAd.showAd(admobActivity);
                                            break;
                                        case "IRON":
                                            IronSource.showInterstitial(admobKeyId);
                                            break;
                                    }
                                    // afterAdmob receives the five ids on both the direct and the
                                    // fallback path.
                                    AdManager.afterAdmob(admobActivity, admobPrimaryNetwork, admobSecondaryNetwork, admobKeyId, admobKey1, admobKey2, admobKey3, admobKey4, admobKey5);
                                }

                                AdManager.counter = 0;
                            } else {
                                AdManager.counter++;
                            }
                            break;
                        case "IRON":
                            Activity ironActivity = ((Activity) context);
                            String ironPrimaryNetwork = AdSettings.primaryNetwork;
                            String ironSecondaryNetwork = AdSettings.secondaryNetwork;
                            String ironKeyId = AdSettings.adKey; //ad id
                            int ironNumClick = AdSettings.adLimit; //value click
                            // Once due, AdManager.ironSourceReady, not a null check, chooses
                            // between IronSource and the primary network.
                            if (AdManager.counter >= ironNumClick) {
                                // When IronSource is not ready, the primary network is used.
                                // Otherwise, IronSource shows an interstitial under the
                                // secondary-network value used as its placement name.
                                if (!AdManager.ironSourceReady) {
                                    switch (ironPrimaryNetwork) {
                                        case "APPLOVIN-M":
                                            // In this branch a ready MAX ad is only shown; no
                                            // loadAd call is made either way.
                                            if (AdManager.appLovinMaxInterstitial.isReady()) {
                                                AdManager.appLovinMaxInterstitial.showAd();
                                            }
                                            break;
                                        case "APPLOVIN-D":
                                            if (AdManager.appLovinDialog != null) {
                                                AdManager.appLovinDialog.showAndRender(AdManager.appLovinAd);
                                            }
                                            break;
                                        case "MOPUB":
                                            break;
                                        case "FACEBOOK":
                                            if (AdManager.facebookInterstitial != null && AdManager.facebookInterstitial.isAdLoaded()) {
                                                AdManager.facebookInterstitial.show();
                                            }
                                            break;
                                        // Both ADMOB and GOOGLE-ADS are possible fallbacks here;
                                        // each shows only when its interstitial is not null.
                                        case "ADMOB":
                                            if (AdManager.admobInterstitial != null) {
                                                AdManager.admobInterstitial.show(ironActivity);
                                            }
                                            break;
                                        case "GOOGLE-ADS":
                                            if (AdManager.googleInterstitial != null) {
                                                AdManager.googleInterstitial.show(ironActivity);
                                            }
                                            break;
                                        case "STARTAPP":
                                            StartAppAd.showAd(ironActivity);
                                            break;
                                    }
                                } else {
                                    IronSource.showInterstitial(ironSecondaryNetwork);
                                }
                                // afterIron runs after either path and before the counter reset.
                                AdManager.afterIron(ironActivity, ironPrimaryNetwork, ironSecondaryNetwork, ironKeyId);
                                AdManager.counter = 0;
                            } else {
                                AdManager.counter++;
                            }
                            break;
                        case "STARTAPP":
                            Activity startAppActivity = ((Activity) context);
                            String startAppPrimaryNetwork = AdSettings.primaryNetwork;
                            String startAppSecondaryNetwork = AdSettings.secondaryNetwork;
                            String startAppKeyId = AdSettings.adKey; //ad id
                            int startAppNumClick = AdSettings.adLimit; //value click
                            if (AdManager.counter >= startAppNumClick) {
                                // showAd is called twice, first with no arguments and then with a
                                // display listener carrying the fallback networks.
                                AdManager.startAppInterstitial.showAd();
                                // StartAppFallbackListener is given the primary and secondary
                                // network names and the Activity.
                                AdManager.startAppInterstitial.showAd(new StartAppFallbackListener(startAppPrimaryNetwork, startAppSecondaryNetwork, startAppActivity));
                                // afterStartApp takes the primary network and the key but not the
                                // secondary network.
                                AdManager.afterStartApp(startAppActivity, startAppPrimaryNetwork, startAppKeyId);
                                AdManager.counter = 0;
                            } else {
                                AdManager.counter++;
                            }
                            break;
                        case "FACEBOOK":
                            Activity facebookActivity = ((Activity) context);
                            String facebookPrimaryNetwork = AdSettings.primaryNetwork;
                            String facebookSecondaryNetwork = AdSettings.secondaryNetwork;
                            String facebookKeyId = AdSettings.adKey; //ad id
                            int facebookNumClick = AdSettings.adLimit; //value click
                            // Once due, the Facebook ad shows only if an instance exists and
                            // reports loaded; otherwise the primary network is tried.
                            if (AdManager.counter >= facebookNumClick) {
                                com.facebook.ads.InterstitialAd localFb = AdManager.facebookInterstitial;
                                if (localFb != null && localFb.isAdLoaded()) {
                                    localFb.show();
                                    AdManager.afterFacebook(facebookActivity, facebookPrimaryNetwork, facebookSecondaryNetwork, facebookKeyId);
                                } else {
                                    // The fallback choices here are GOOGLE-ADS and ADMOB instead
                                    // of FACEBOOK; IRON again takes the ad key as its placement.
                                    switch (facebookPrimaryNetwork) {
                                        case "APPLOVIN-M":
                                            if (AdManager.appLovinMaxInterstitial.isReady()) {
                                                AdManager.appLovinMaxInterstitial.showAd();
                                                AdManager.appLovinMaxInterstitial.loadAd();
                                            } else {
                                                AdManager.appLovinMaxInterstitial.loadAd();
                                            }
                                            break;
                                        case "APPLOVIN-D":
                                            if (AdManager.appLovinDialog != null) {
                                                AdManager.appLovinDialog.showAndRender(AdManager.appLovinAd);
                                            }
                                            break;
                                        case "MOPUB":
                                            break;
                                        case "GOOGLE-ADS":
                                            if (AdManager.googleInterstitial != null) {
                                                AdManager.googleInterstitial.show(facebookActivity);
                                            }
                                            break;
                                        case "ADMOB":
                                            if (AdManager.admobInterstitial != null) {
                                                AdManager.admobInterstitial.show(facebookActivity);
                                            }
                                            break;
                                        case "STARTAPP":
                                            StartAppAd.showAd(facebookActivity);
                                            break;
                                        case "IRON":
                                            IronSource.showInterstitial(facebookKeyId);
                                            break;
                                    }
                                    AdManager.afterFacebook(facebookActivity, facebookPrimaryNetwork, facebookSecondaryNetwork, facebookKeyId);
                                }

                                // Reset on both paths, as in the other counting branches.
                                AdManager.counter = 0;
                            } else {
                                AdManager.counter++;
                            }
                            break;
                        case "UNITY":
                            // no interstitial is shown for this network
                            break;
                        case "APPLOVIN-M":
                            // The limit is passed to AdManager, so this method does no counter
                            // check or reset for the AppLovin types.
                            AdManager.showAppLovinMax(((Activity) context), AdSettings.primaryNetwork, AdSettings.secondaryNetwork, AdSettings.adKey, AdSettings.adLimit);
                            break;
                        case "APPLOVIN-D":
                            AdManager.showAppLovinDialog(((Activity) context), AdSettings.primaryNetwork, AdSettings.secondaryNetwork, AdSettings.adKey, AdSettings.adLimit);
                            break;
                        // Handled exactly like APPLOVIN-D, with the same method and arguments.
                        case "APPLOVIN-D-NB":
                            AdManager.showAppLovinDialog(((Activity) context), AdSettings.primaryNetwork, AdSettings.secondaryNetwork, AdSettings.adKey, AdSettings.adLimit);
                            break;
                        // Handled exactly like APPLOVIN-M, with the same method and arguments.
                        case "APPLOVIN-M-NB":
                            AdManager.showAppLovinMax(((Activity) context), AdSettings.primaryNetwork, AdSettings.secondaryNetwork, AdSettings.adKey, AdSettings.adLimit);
                            break;
                    }
                }
            });

        }
    }

    /**
     * This holder is only a spinner row.
     */
    public static final class ProgressHolder extends RecyclerView.ViewHolder {
        public ProgressHolder(View itemView) {
            super(itemView);
        }

    }

    /**
     * Inner class, so each holder keeps a reference to its adapter; its views are looked up once
     * here and reused on every rebind.
     */
    public final class WallpaperHolder extends RecyclerView.ViewHolder {
        public TextView titleView;
        public ImageView imageView;
        public CardView cardView;

        public WallpaperHolder(View itemView) {
            super(itemView);
            // The ids must exist in list_wallpaper, or findViewById returns null and binding fails
            // at setText or the click listener.
            titleView = itemView.findViewById(R.id.txtWall);
            imageView = itemView.findViewById(R.id.imgWall);
            cardView = itemView.findViewById(R.id.cdWall);
        }
    }
}
