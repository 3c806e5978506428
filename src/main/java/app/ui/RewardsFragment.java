/*
 * Shows the coin balance and offers two ways to earn coins: a rewarded video and a survey. Tapping
 * the video image picks a network from the string AdSettings.mainAdNetwork, shows that network's
 * rewarded ad when it is loaded, otherwise tries the ad of AdSettings.backupAdNetwork, and in most
 * branches then asks AdManager to load the next ad. Coins live in the static AdSettings.coins and
 * are saved under the key "id" in the "Settings" preferences; onResume adds 100 when
 * AdManager.rewardEarned is set, and a survey reward adds 250. The survey configuration is built
 * and attached to the activity both when the view is created and on every resume.
 */
package app.ui;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.applovin.adview.AppLovinIncentivizedInterstitial;
import com.bumptech.glide.Glide;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.ironsource.mediationsdk.IronSource;
import com.zenrivan.ZepetoWallpaperHD4K.R;

import h2.AdManager;
import h2.AdmobRewardListener;
import h2.AppLovinRewardListener;
import h2.GoogleAdsBackupAppLovinListener;
import h2.GoogleAdsRewardListener;
import h2.StartAppBackupAdmobListener;
import h2.StartAppBackupAppLovinListener;

import a3.AdSettings;

import api.SurveyCloseListener;
import api.SurveyRewardListener;
import config.SdkConfigSource;
import ui.dispatch.ActivityBinder;

/**
 * Both fields are assigned in onCreateView; the survey listeners and onResume read them, so those
 * must not run before the view exists.
 */
public class RewardsFragment extends Fragment {

    public TextView coinsText;
    public CardView surveyCard;

    /**
     * The framework recreates fragments through a public no-argument constructor.
     */
    public RewardsFragment() {
        // Required empty public constructor
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_rewards, container, false);

        TextView txtVideo = view.findViewById(R.id.txtVideo);
        TextView txtSurvey = view.findViewById(R.id.txtSurvey);
        // The amounts in these labels match the 100 coins credited in onResume and the 250
        // credited by the survey reward listener.
        txtVideo.setText("Video (100) Coins");
        txtSurvey.setText("Survey (250) Coins");

        ImageView hover4 = view.findViewById(R.id.imgHover4);
        hover4.setOnClickListener(new android.view.View.OnClickListener() {
            @Override
            public void onClick(android.view.View view) {

                // A String switch compares with equals, so a main network name not listed below
                // matches no case and the tap does nothing. backupType starts at -1, which matches
                // no numbered case, so a backup name missing from a mapping shows no backup ad.
                String mainNetwork = AdSettings.mainAdNetwork;
                int backupType = -1;

                switch (mainNetwork) {
                    case "GOOGLE-ADS": {

                        // Network name and ids are read fresh from AdSettings on each tap, so
                        // changes to those statics apply from the next tap.
                        final FragmentActivity activity = getActivity();
                        final String backupNetwork = AdSettings.backupAdNetwork;
                        final String mainRewardedId = AdSettings.mainRewardedId;
                        final String backupRewardedId = AdSettings.backupRewardedId;

                        RewardedAd rewardedAd = AdManager.rewardedAd;
                        // A non-null AdManager.rewardedAd is shown with a GoogleAdsRewardListener
                        // that gets the backup settings; no reload is requested here on this path.
                        if (rewardedAd != null) {

                            rewardedAd.show(activity, new GoogleAdsRewardListener(activity, backupNetwork, mainRewardedId, backupRewardedId));
                        } else {

                            // Main ad not loaded: show the backup network's ad instead
                            switch (backupNetwork) {
                                case "APPLOVIN-M":
                                    backupType = 0;
                                    break;
                                case "MOPUB":
                                    backupType = 1;
                                    break;
                                case "APPLOVIN-D":
                                    backupType = 2;
                                    break;
                                case "IRON":
                                    backupType = 3;
                                    break;
                                case "STARTAPP":
                                    backupType = 4;
                                    break;
                                case "UNITY":
                                    break;
                            }

                            // These codes are local to this branch: 0 is "APPLOVIN-M", 2
                            // "APPLOVIN-D", 3 "IRON", 4 "STARTAPP". Each ad is shown only when its
                            // ready or null check passes, except IronSource, which is called with
                            // the backup id unconditionally. Codes without a case show nothing.
                            switch (backupType) {
                                case 0:
                                    if (AdManager.maxRewardedAd.isReady()) {

                                        AdManager.maxRewardedAd.showAd();
                                    }
                                    break;
                                case 2:
                                    if (AdManager.appLovinRewardedAd != null) {

                                        AdManager.appLovinRewardedAd.show(activity, new GoogleAdsBackupAppLovinListener(), null, new GoogleAdsBackupAppLovinListener());
                                    }
                                    break;
                                case 3:
                                    IronSource.showRewardedVideo(backupRewardedId);

                                    break;
                                case 4:
                                    if (AdManager.startAppRewardedAd.isReady()) {

                                        AdManager.startAppRewardedAd.showAd();
                                    }
                                    break;
                            }

                            // Runs after the backup attempt whether or not anything was shown, so
                            // a main ad is requested for the next tap.
                            AdManager.loadGoogleAdsRewarded(activity, backupNetwork, mainRewardedId, backupRewardedId);
                        }
                    }
                    break;
                    case "ADMOB": {

                        // Follows the "GOOGLE-ADS" branch step for step, but uses
                        // AdmobRewardListener, passes AdSettings instances as the "APPLOVIN-D"
                        // listeners and reloads through loadAdmobRewarded.
                        final FragmentActivity activity = getActivity();
                        final String backupNetwork = AdSettings.backupAdNetwork;
                        final String mainRewardedId = AdSettings.mainRewardedId;
                        final String backupRewardedId = AdSettings.backupRewardedId;

                        RewardedAd rewardedAd = AdManager.rewardedAd;
                        if (rewardedAd != null) {

                            rewardedAd.show(activity, new AdmobRewardListener(activity, backupNetwork, mainRewardedId, backupRewardedId));
                        } else {

                            // Main ad not loaded: show the backup network's ad instead
                            switch (backupNetwork) {
                                case "APPLOVIN-M":
                                    backupType = 0;
                                    break;
                                case "MOPUB":
                                    backupType = 1;
                                    break;
                                case "APPLOVIN-D":
                                    backupType = 2;
                                    break;
                                case "IRON":
                                    backupType = 3;
                                    break;
                                case "STARTAPP":
                                    backupType = 4;
                                    break;
                                case "UNITY":
                                    break;
                            }

                            switch (backupType) {
                                case 0:
                                    if (AdManager.maxRewardedAd.isReady()) {

                                        AdManager.maxRewardedAd.showAd();
                                    }
                                    break;
                                case 2:
                                    if (AdManager.appLovinRewardedAd != null) {

                                        AdManager.appLovinRewardedAd.show(activity, new AdSettings(), null, new AdSettings());
                                    }
                                    break;
                                case 3:
                                    IronSource.showRewardedVideo(backupRewardedId);

                                    break;
                                case 4:
                                    if (AdManager.startAppRewardedAd.isReady()) {

                                        AdManager.startAppRewardedAd.showAd();
                                    }
                                    break;
                            }

                            AdManager.loadAdmobRewarded(activity, backupNetwork, mainRewardedId, backupRewardedId);
                        }
                    }
                    break;
                    case "FACEBOOK":
                    case "APPLOVIN-M":
                    case "APPLOVIN-M-NB": {

                        final FragmentActivity activity = getActivity();
                        final String backupNetwork = AdSettings.backupAdNetwork;
                        final String mainRewardedId = AdSettings.mainRewardedId;
                        final String backupRewardedId = AdSettings.backupRewardedId;

                        // No readiness check or reload is done here; the backup network and both
                        // ids are passed to AdManager.showMaxRewarded.
                        AdManager.showMaxRewarded(activity, backupNetwork, mainRewardedId, backupRewardedId);
                    }
                    break;
                    case "APPLOVIN-D":
                    case "APPLOVIN-D-NB": {

                        final FragmentActivity activity = getActivity();
                        final String backupNetwork = AdSettings.backupAdNetwork;
                        final String mainRewardedId = AdSettings.mainRewardedId;
                        final String backupRewardedId = AdSettings.backupRewardedId;

                        // On this path the next ad is requested right after showing, while the
                        // Google branches above request one only after a backup attempt.
                        if (AdManager.appLovinRewardedAd != null) {

                            AdManager.appLovinRewardedAd.show(activity, new AppLovinRewardListener(), null, new AppLovinRewardListener());

                            AdManager.loadAppLovinDiscoveryRewarded(activity, backupNetwork, mainRewardedId, backupRewardedId);
                        } else {

                            // Main ad not loaded: show the backup network's ad instead
                            switch (backupNetwork) {
                                case "ADMOB":
                                case "GOOGLE-ADS":
                                    backupType = 0;
                                    break;
                                case "APPLOVIN-M":
                                    backupType = 3;
                                    break;
                                case "MOPUB":
                                    backupType = 2;
                                    break;
                                case "IRON":
                                    backupType = 4;
                                    break;
                                case "STARTAPP":
                                    backupType = 5;
                                    break;
                                case "UNITY":
                                    backupType = 6;
                                    break;
                            }

                            // This mapping differs from the branches above: "ADMOB" and
                            // "GOOGLE-ADS" give 0, "APPLOVIN-M" 3, "IRON" 4, "STARTAPP" 5.
                            // Example: backup "APPLOVIN-M" gives 3, so maxRewardedAd is shown if
                            // ready; read with the Google branches' codes, 3 would have meant
                            // IronSource. Case 1 shares the body of case 0.
                            switch (backupType) {
                                case 0:
                                case 1: {
                                    RewardedAd rewardedAd = AdManager.rewardedAd;
                                    if (rewardedAd != null) {

                                        // An AdSettings instance serves as the reward listener of
                                        // the Google rewarded ad.
                                        rewardedAd.show(activity, new AdSettings());
                                    }
                                }
                                break;
                                case 3:
                                    if (AdManager.maxRewardedAd.isReady()) {

                                        AdManager.maxRewardedAd.showAd();
                                    }
                                    break;
                                case 4:
                                    IronSource.showRewardedVideo(backupRewardedId);

                                    break;
                                case 5:
                                    if (AdManager.startAppRewardedAd.isReady()) {

                                        AdManager.startAppRewardedAd.showAd();
                                    }
                                    break;
                            }

                            AdManager.loadAppLovinDiscoveryRewarded(activity, backupNetwork, mainRewardedId, backupRewardedId);
                        }
                    }
                    break;
                    case "IRON": {

                        final FragmentActivity activity = getActivity();
                        final String backupNetwork = AdSettings.backupAdNetwork;
                        final String backupRewardedId = AdSettings.backupRewardedId;

                        // Only the backup rewarded id is read in this branch; it is used both to
                        // show the video and to request the next one.
                        IronSource.showRewardedVideo(backupRewardedId);

                        AdManager.loadIronSourceRewarded(activity, backupNetwork, backupRewardedId);
                    }
                    break;
                    case "STARTAPP": {

                        final FragmentActivity activity = getActivity();
                        final String backupNetwork = AdSettings.backupAdNetwork;
                        final String mainRewardedId = AdSettings.mainRewardedId;
                        final String backupRewardedId = AdSettings.backupRewardedId;

                        // When the main ad is ready it is shown and the next one requested at
                        // once; the backup path below ends with the same reload.
                        if (AdManager.startAppRewardedAd.isReady()) {

                            AdManager.startAppRewardedAd.showAd();

                            AdManager.loadStartAppRewarded(activity, backupNetwork, backupRewardedId);
                        } else {

                            // Main ad not loaded: show the backup network's ad instead
                            switch (backupNetwork) {
                                case "APPLOVIN-M":
                                    backupType = 0;
                                    break;
                                case "MOPUB":
                                    backupType = 1;
                                    break;
                                case "APPLOVIN-D":
                                    backupType = 2;
                                    break;
                                case "IRON":
                                    backupType = 3;
                                    break;
                                case "GOOGLE-ADS":
                                    backupType = 4;
                                    break;
                                case "ADMOB":
                                    backupType = 5;
                                    break;
                                case "UNITY":
                                    backupType = 6;
                                    break;
                            }

                            // Here "GOOGLE-ADS" (4) and "ADMOB" (5) share the Google rewarded ad,
                            // shown with a StartAppBackupAdmobListener that gets the backup
                            // settings.
                            switch (backupType) {
                                case 0:
                                    if (AdManager.maxRewardedAd.isReady()) {

                                        AdManager.maxRewardedAd.showAd();
                                    }
                                    break;
                                case 2:
                                    if (AdManager.appLovinRewardedAd != null) {

                                        AdManager.appLovinRewardedAd.show(activity, new StartAppBackupAppLovinListener(), null, new StartAppBackupAppLovinListener());
                                    }
                                    break;
                                case 3:
                                    IronSource.showRewardedVideo(backupRewardedId);

                                    break;
                                case 4:
                                case 5: {
                                    RewardedAd rewardedAd = AdManager.rewardedAd;
                                    if (rewardedAd != null) {

                                        rewardedAd.show(activity, new StartAppBackupAdmobListener(activity, backupNetwork, mainRewardedId, backupRewardedId));
                                    }
                                }
                                break;
                            }

                            AdManager.loadStartAppRewarded(activity, backupNetwork, backupRewardedId);
                        }
                    }
                    break;
                    case "UNITY": {

                        final FragmentActivity activity = getActivity();

                    }

                }

            }
        });

        ImageView gif = view.findViewById(R.id.imgCoins);
        Glide
                .with(getActivity())
                .load("file:///android_asset/ticket.gif")
                .into(gif);

        ImageView hover4x = view.findViewById(R.id.imgHover4x);
        // SurveyClickListener does nothing while ActivityBinder.instance is null.
        hover4x.setOnClickListener(new SurveyClickListener());

        // Created before coinsText and surveyCard are assigned below; the fields are read only
        // when a callback runs, so callbacks must come after onCreateView has finished.
        SurveyCloseListener scl = new SurveyCloseListener() {
            @Override
            public void onClose() {
                // Hides the survey card when the survey listener reports through onClose().
                surveyCard.setVisibility(View.GONE);
            }
        };

        SurveyRewardListener srl = new SurveyRewardListener() {
            @Override
            public void onReward() {
                // Example: a balance of 120 becomes 370 and is saved under "id". apply writes
                // asynchronously. getActivity() is null once the fragment is detached, so this
                // must run while it is attached.
                AdSettings.coins = AdSettings.coins + 250;
                SharedPreferences settings = getActivity().getSharedPreferences("Settings", Context.MODE_PRIVATE);
                SharedPreferences.Editor editor = settings.edit();
                editor.putInt("id", AdSettings.coins);
                editor.apply();

                // valueOf turns the int into text. setText(int) would be read as a resource id.
                coinsText.setText(String.valueOf(AdSettings.coins));
            }
        };

        // The key check runs before any config is built, so a null or empty key makes onCreateView
        // throw and no view is returned.
        String apiKey = AdSettings.surveyApiKey;
        if (apiKey == null || apiKey.length() == 0) {
            throw new IllegalArgumentException("`API KEY should not be empty`");
        }
        // The config bundles the key, two true flags and both listeners; attach ties it to the
        // hosting activity.
        SdkConfigSource sdkConfigSource = new SdkConfigSource(apiKey, Boolean.TRUE, true, scl, srl);
        ActivityBinder.attach(getActivity(), sdkConfigSource);

        coinsText = view.findViewById(R.id.txtCoins);
        coinsText.setText(String.valueOf(AdSettings.coins));

        surveyCard = view.findViewById(R.id.cdSurvey);
        // The survey card starts hidden, and nothing in this fragment makes it visible.
        surveyCard.setVisibility(View.GONE);

        return view;
    }

    @Override
    public void onResume() {

        // Credit the coins earned from a finished rewarded video
        if (AdManager.rewardEarned) {
            // The flag is cleared before crediting, so one set flag yields a single 100-coin
            // credit even if onResume runs again. Example: 250 becomes 350 and is saved under
            // "id".
            AdManager.rewardEarned = false;

            AdSettings.coins = AdSettings.coins + 100;
            SharedPreferences settings = getActivity().getSharedPreferences("Settings", Context.MODE_PRIVATE);
            SharedPreferences.Editor editor = settings.edit();
            editor.putInt("id", AdSettings.coins);
            editor.apply();

            coinsText.setText(String.valueOf(AdSettings.coins));
        }

        // Listeners and config are rebuilt and attached again on each resume, with the same key
        // check, so returning to the fragment binds new callbacks to the current activity.
        SurveyCloseListener scl = new SurveyCloseListener() {
            @Override
            public void onClose() {
                surveyCard.setVisibility(View.GONE);
            }
        };

        SurveyRewardListener srl = new SurveyRewardListener() {
            @Override
            public void onReward() {
                AdSettings.coins = AdSettings.coins + 250;
                SharedPreferences settings = getActivity().getSharedPreferences("Settings", Context.MODE_PRIVATE);
                SharedPreferences.Editor editor = settings.edit();
                editor.putInt("id", AdSettings.coins);
                editor.apply();

                coinsText.setText(String.valueOf(AdSettings.coins));
            }
        };
        String apiKey = AdSettings.surveyApiKey;
        if (apiKey == null || apiKey.length() == 0) {
            throw new IllegalArgumentException("`API KEY should not be empty`");
        }
        SdkConfigSource sdkConfigSource = new SdkConfigSource(apiKey, Boolean.TRUE, true, scl, srl);
        ActivityBinder.attach(getActivity(), sdkConfigSource);

        // super.onResume comes last, so a thrown key error above skips it.
        super.onResume();
    }
}
