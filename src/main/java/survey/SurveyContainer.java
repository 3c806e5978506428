package survey;

import android.content.Context;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

/**
 * The survey's place in the panel, with its close control. No survey service is here to fill
 * it, so it says that none is available.
 */
public final class SurveyContainer extends RelativeLayout {
    public final SurveyPanel host;

    public SurveyContainer(Context context, SurveyPanel host) {
        super(context);
        this.host = host;
        // Opaque white, so the dimmed panel does not show through.
        setBackgroundColor(0xFFFFFFFF);
        // 32 raw pixels on each side, not scaled by screen density.
        setPadding(32, 32, 32, 32);
        // Taps inside the container stay here rather than dismissing the panel behind it.
        setClickable(true);
        LinearLayout column = new LinearLayout(context);
        column.setOrientation(LinearLayout.VERTICAL);
        TextView message = new TextView(context);
        // Fixed text, because nothing here loads a survey.
        message.setText("No survey is available right now.");
        message.setTextColor(0xFF000000);
        column.addView(message);
        Button close = new Button(context);
        close.setText("Close");
        // Kind 1 is the close control; SurveyPanel uses kind 0 for taps on the dimmed area.
        close.setOnClickListener(new LayoutClickListener(this, 1));
        column.addView(close);
        addView(column);
    }
}
