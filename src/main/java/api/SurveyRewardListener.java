/*
 * Single-method callback for a survey reward; SdkConfigSource carries one.
 */
package api;

public interface SurveyRewardListener {
    void onReward();
}
