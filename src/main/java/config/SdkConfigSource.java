package config;

import api.SurveyCloseListener;
import api.SurveyRewardListener;

/**
 * What the app hands the survey SDK: its api key, the modes and the two listeners.
 */
public final class SdkConfigSource {
    public final String apiKey;
    /**
     * Boxed, so it may be null; createParams then treats it as false.
     */
    public final Boolean rewardMode;
    public final boolean offerwall;
    public final SurveyCloseListener closeListener;
    public final SurveyRewardListener rewardListener;

    public SdkConfigSource(String apiKey, Boolean rewardMode, boolean offerwall, SurveyCloseListener closeListener, SurveyRewardListener rewardListener) {
        this.apiKey = apiKey;
        this.rewardMode = rewardMode;
        this.offerwall = offerwall;
        this.closeListener = closeListener;
        this.rewardListener = rewardListener;
    }
}
