/*
 * Runs on the UI thread to deliver a close or reward callback, first to the listener stored in the
 * binder and then to the activity if it implements the same interface and is not that listener. A
 * throwing stored listener is swallowed and clears the binder's listeners, while the snapshot read
 * at the start still decides the activity step.
 */
package ui.dispatch;

import survey.SurveyListeners;

import android.app.Activity;

import common.ObjectUtils;

import api.SurveyCloseListener;
import api.SurveyInfo;
import api.SurveyRewardListener;

public final class HandlerCallbackTask implements Runnable {
    public final SurveyInfo info;
    public final ActivityBinder holder;
    public final Activity activity;
    /**
     * 0 means close; any other value means reward.
     */
    public final int kind;

    public HandlerCallbackTask(ActivityBinder holder, SurveyInfo info, Activity context, int kind) {
        this.holder = holder;
        this.info = info;
        this.activity = context;
        this.kind = kind;
    }

    @Override
    public void run() {
        switch (kind) {
            case 0: {
                // One snapshot decides both the stored call and the activity check, even if the
                // catch clears holder.state.
                SurveyListeners state = holder.state;

                try {
                    if (state != null) {
                        SurveyCloseListener closeListener = state.closeListener;
                        if (closeListener != null) {
                            closeListener.onClose();
                        }
                    }
                } catch (Exception exception) {
                    // Later callbacks then reach only the activity until the binder is rebound.
                    holder.state = null;
                }

                if (activity instanceof SurveyCloseListener) {
                    if (!ObjectUtils.equal(activity, state != null ? state.closeListener : null)) {
                        ((SurveyCloseListener) activity).onClose();
                    }
                }
                break;
            }
            default: {
                // Reward callback, reached by kind 1 or any other nonzero value.
                SurveyListeners state = holder.state;

                try {
                    if (state != null) {
                        SurveyRewardListener rewardListener = state.rewardListener;
                        if (rewardListener != null) {
                            rewardListener.onReward();
                        }
                    }
                } catch (Exception exception) {
                    holder.state = null;
                }

                // The activity is skipped when it is the registered reward listener, so it is not
                // called twice.
                if (activity instanceof SurveyRewardListener) {
                    if (!ObjectUtils.equal(activity, state != null ? state.rewardListener : null)) {
                        ((SurveyRewardListener) activity).onReward();
                    }
                }
            }
        }
    }
}
