/*
 * Gathers seven survey callbacks into one object whose final fields are set once by the
 * constructor. The object can then be passed around and read, and nothing can change it after it
 * is built.
 */
package survey;

import api.SurveyCloseListener;
import api.SurveyCompleteListener;
import api.SurveyDismissListener;
import api.SurveyErrorListener;
import api.SurveyFinishListener;
import api.SurveyRewardListener;
import api.SurveyStartListener;

/**
 * The app's listeners that ActivityBinder calls; any of them may be null.
 */
public final class SurveyListeners {
    public final SurveyCompleteListener completeListener;
    public final SurveyErrorListener errorListener;
    public final SurveyRewardListener rewardListener;
    public final SurveyCloseListener closeListener;
    public final SurveyStartListener startListener;
    public final SurveyFinishListener finishListener;
    public final SurveyDismissListener dismissListener;

    /**
     * Stores each argument as given, with no null check. A null argument therefore stays a null
     * field, and whoever reads that field gets null.
     */
    public SurveyListeners(SurveyCompleteListener completeListener, SurveyErrorListener errorListener, SurveyRewardListener rewardListener, SurveyCloseListener closeListener,
                           SurveyStartListener startListener, SurveyFinishListener finishListener, SurveyDismissListener dismissListener) {
        this.completeListener = completeListener;
        this.errorListener = errorListener;
        this.rewardListener = rewardListener;
        this.closeListener = closeListener;
        this.startListener = startListener;
        this.finishListener = finishListener;
        this.dismissListener = dismissListener;
    }
}
