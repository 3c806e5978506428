package h2;

public class GoogleAdsBackupAppLovinListener extends AppLovinRewardListener {
}
