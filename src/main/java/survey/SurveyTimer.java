package survey;

import android.app.Activity;

/**
 * Where the SDK meets the survey service, which can't be had here: the timer keeps its state
 * (running or not, the params of the latest attach) and opens the survey panel over the bound
 * activity. With no service behind it the panel has no survey to load, so none is completed.
 */
public final class SurveyTimer implements Timer {
    public final SurveyRequests requests;
    public final SurveyConfiguration configuration;
    public final WebConfig webConfig;
    public SurveyParams params;
    /**
     * Starts false. Only start() sets it; pause() and reset() clear it.
     */
    public boolean running;

    public SurveyTimer(SurveyRequests requests, SurveyConfiguration configuration, WebConfig webConfig) {
        this.requests = requests;
        this.configuration = configuration;
        this.webConfig = webConfig;
    }

    @Override
    public final void start() {
        running = true;
    }

    @Override
    public final void pause() {
        running = false;
    }

    @Override
    public final void reset() {
        running = false;
        // reset() also drops the params, which pause() keeps.
        params = null;
    }

    @Override
    public final void update(SurveyParams params) {
        // Stores the params without changing running.
        this.params = params;
    }

    @Override
    public final void show(Activity activity) {
        // Every call builds a new panel, so two calls stack two panels and post two Shown events.
        new SurveyPanel(activity, webConfig).show(activity);
    }
}
