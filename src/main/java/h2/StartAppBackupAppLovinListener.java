package h2;

/**
 * The AppLovin listener of the backup ad when StartApp is the main rewarded network.
 */
public class StartAppBackupAppLovinListener extends AppLovinRewardListener {
}
