package h2;

public class StartAppBackupAppLovinListener extends AppLovinRewardListener {
}
