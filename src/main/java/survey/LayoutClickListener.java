/*
 * Click handler that dismisses a survey view, with kind deciding how the layout is cast.
 */
package survey;

import android.view.View;
import android.widget.RelativeLayout;

public final class LayoutClickListener implements View.OnClickListener {
    public final int kind;
    public final RelativeLayout layout;

    public LayoutClickListener(RelativeLayout layout, int kind) {
        this.kind = kind;
        this.layout = layout;
    }

    @Override
    public final void onClick(View view) {
        // kind 0 expects a SurveyPanel and dismisses it. Any other kind expects a SurveyContainer
        // and dismisses its host, and a layout of the wrong type throws ClassCastException.
        switch (this.kind){
            case 0 : ((SurveyPanel)this.layout).dismiss();
                break;
            default: ((SurveyContainer)this.layout).host.dismiss();
                break;
        }
    }
}
