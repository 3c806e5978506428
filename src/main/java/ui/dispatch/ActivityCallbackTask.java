/*
 * Runs on the UI thread to deliver one survey state callback, chosen by kind, to the listener
 * stored in the binder and then to the activity if it implements the same interface. The binder's
 * listeners are read once into a local, so one snapshot decides both steps. A throwing stored
 * listener is swallowed and clears the binder's listeners for all later tasks.
 */
package ui.dispatch;

import survey.SurveyListeners;

import android.app.Activity;

import common.ObjectUtils;

import api.SurveyCompleteListener;
import api.SurveyDismissListener;
import api.SurveyErrorListener;
import api.SurveyFinishListener;
import api.SurveyStartListener;

public final class ActivityCallbackTask implements Runnable {
    public final ActivityBinder holder;
    public final Activity activity;
    /**
     * 0 complete, 1 error, 2 finish, 3 start; any other value means dismiss.
     */
    public final int kind;

    public ActivityCallbackTask(ActivityBinder holder, Activity context, int kind) {
        this.holder = holder;
        this.activity = context;
        this.kind = kind;
    }

    @Override
    public void run() {
        switch (kind) {
            case 0: {
                // A null snapshot skips the stored listener, and the activity is still called
                // below.
                SurveyListeners state = holder.state;

                try {
                    if (state != null) {
                        SurveyCompleteListener completeListener = state.completeListener;
                        if (completeListener != null) {
                            completeListener.onComplete();
                        }
                    }
                } catch (Exception exception) {
                    // A throwing listener clears every stored listener, so later events only reach
                    // the activity; the check below still uses the listeners read before the call.
                    holder.state = null;
                }

                // The activity is skipped when it is the registered listener itself. If it was
                // registered and threw, the snapshot still names it, so it is not called a second
                // time.
                if (activity instanceof SurveyCompleteListener) {
                    if (!ObjectUtils.equal(activity, state != null ? state.completeListener : null)) {
                        ((SurveyCompleteListener) activity).onComplete();
                    }
                }
                break;
            }
            // Error callback; same two steps as case 0.
            case 1: {
                SurveyListeners state = holder.state;

                try {
                    if (state != null) {
                        SurveyErrorListener errorListener = state.errorListener;
                        if (errorListener != null) {
                            errorListener.onError();
                        }
                    }
                } catch (Exception exception) {
                    holder.state = null;
                }

                if (activity instanceof SurveyErrorListener) {
                    if (!ObjectUtils.equal(activity, state != null ? state.errorListener : null)) {
                        ((SurveyErrorListener) activity).onError();
                    }
                }
                break;
            }
            // Finish callback; same two steps as case 0.
            case 2: {
                SurveyListeners state = holder.state;

                try {
                    if (state != null) {
                        SurveyFinishListener finishListener = state.finishListener;
                        if (finishListener != null) {
                            finishListener.onFinish();
                        }
                    }
                } catch (Exception exception) {
                    holder.state = null;
                }

                if (activity instanceof SurveyFinishListener) {
                    if (!ObjectUtils.equal(activity, state != null ? state.finishListener : null)) {
                        ((SurveyFinishListener) activity).onFinish();
                    }
                }
                break;
            }
            // Start callback; same two steps as case 0.
            case 3: {
                SurveyListeners state = holder.state;

                try {
                    if (state != null) {
                        SurveyStartListener startListener = state.startListener;
                        if (startListener != null) {
                            startListener.onStart();
                        }
                    }
                } catch (Exception exception) {
                    holder.state = null;
                }

                if (activity instanceof SurveyStartListener) {
                    if (!ObjectUtils.equal(activity, state != null ? state.startListener : null)) {
                        ((SurveyStartListener) activity).onStart();
                    }
                }
                break;
            }
            // Dismiss callback, reached by kind 4 or any other unlisted value.
            default: {
                SurveyListeners state = holder.state;

                try {
                    if (state != null) {
                        SurveyDismissListener dismissListener = state.dismissListener;
                        if (dismissListener != null) {
                            dismissListener.onDismiss();
                        }
                    }
                } catch (Exception exception) {
                    holder.state = null;
                }

                if (activity instanceof SurveyDismissListener) {
                    // The listeners read before the call decide, so the activity's own onDismiss
                    // runs at most once.
                    if (!ObjectUtils.equal(activity, state != null ? state.dismissListener : null)) {
                        ((SurveyDismissListener) activity).onDismiss();
                    }
                }
                break;
            }
        }
    }
}
