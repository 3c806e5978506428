/*
 * Survey panel state changes, posted as events through the registry. Errored and Closed carry the
 * survey's info, so each one is a new object. The other kinds each have one shared INSTANCE.
 * SdkManager pauses the timer on Shown, compared by identity, so only Shown.INSTANCE counts. It
 * starts the timer again on any Closed, tested with instanceof.
 */
package survey;

import api.SurveyInfo;

/**
 * A change of the survey panel's state.
 */
public abstract class StateEvent implements Event {
    public static final class Errored extends StateEvent {
        public final SurveyInfo info;

        public Errored(SurveyInfo info) {
            this.info = info;
        }
    }

    public static final class Closed extends StateEvent {
        public final SurveyInfo info;

        public Closed(SurveyInfo info) {
            this.info = info;
        }
    }

    public static final class Finished extends StateEvent {
        public static final Finished INSTANCE = new Finished();
    }

    public static final class Shown extends StateEvent {
        public static final Shown INSTANCE = new Shown();
    }

    public static final class Completed extends StateEvent {
        public static final Completed INSTANCE = new Completed();
    }

    public static final class Started extends StateEvent {
        public static final Started INSTANCE = new Started();
    }

    public static final class Dismissed extends StateEvent {
        public static final Dismissed INSTANCE = new Dismissed();
    }
}
