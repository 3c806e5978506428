package survey;

import android.app.Activity;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

/**
 * The survey panel over the bound activity: a dimmed screen around the survey's container. A tap
 * on the dimmed part or on the container's close control dismisses it. Its showing and closing go
 * into the web config's registry as state events.
 */
public final class SurveyPanel extends RelativeLayout {
    public final WebConfig webConfig;

    public SurveyPanel(Activity activity, WebConfig webConfig) {
        super(activity);
        this.webConfig = webConfig;
        // Black with alpha 0x99, which is 153 of 255 or about 60% opaque.
        setBackgroundColor(0x99000000);
        // Kind 0 takes taps on the dimmed area. The container is clickable, so its own taps don't
        // reach this listener.
        setOnClickListener(new LayoutClickListener(this, 0));
        LayoutParams params = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        params.addRule(CENTER_IN_PARENT);
        addView(new SurveyContainer(activity, this), params);
    }

    public final void show(Activity activity) {
        // Call once per panel, because Android refuses to add a view that already has a parent.
        activity.addContentView(this, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        webConfig.getEventRegistry().post(StateEvent.Shown.INSTANCE);
    }

    public final void dismiss() {
        // The parent check makes dismiss safe to repeat: a second call, or a call before show,
        // posts no Closed.
        if (getParent() != null) {
            ((ViewGroup) getParent()).removeView(this);
            webConfig.getEventRegistry().post(new StateEvent.Closed(null));
        }
    }
}
