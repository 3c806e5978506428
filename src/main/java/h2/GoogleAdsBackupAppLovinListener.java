package h2;

/**
 * The AppLovin listener of the backup ad when Google Ads is the main rewarded network.
 */
public class GoogleAdsBackupAppLovinListener extends AppLovinRewardListener {
}
