// Stand-in for the AdMob SDK, written from this app's calls, not the SDK.
package com.google.android.gms.ads;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * The one plain screen in which all the stand-in SDKs show their full-screen ads.
 */
public class AdActivity extends Activity {
    /**
     * open and fill exist only in this stub; the SDK's AdActivity has neither.
     */
    public static void open(Context context, String network) {
        Intent intent = new Intent(context, AdActivity.class).putExtra("network", network);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    /**
     * A stand-in banner's load: filled for a non-empty id, else false (failed).
     */
    public static boolean fill(TextView banner, String id, String network) {
        if (TextUtils.isEmpty(id)) {
            return false;
        }
        banner.setText("Ad " + network);
        banner.setBackgroundColor(0xFFFFD54F);
        return true;
    }

    @Override
    protected void onCreate(Bundle state) {
        super.onCreate(state);
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        TextView text = new TextView(this);
        text.setText("Ad " + getIntent().getStringExtra("network"));
        Button close = new Button(this);
        close.setText("Close");
        close.setOnClickListener(v -> finish());
        root.addView(text);
        root.addView(close);
        setContentView(root);
    }
}
