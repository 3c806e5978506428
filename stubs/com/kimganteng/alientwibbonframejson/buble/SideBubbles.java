// Stand-in for the side-bubbles view of the app maker's own library, which can't be had here:
// written from DetailWallpaperActivity's calls, not from the library.
package com.kimganteng.alientwibbonframejson.buble;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * A column of bubbles, each showing its icon over its title; tapping one hands its title to the
 * click listener.
 */
public class SideBubbles extends LinearLayout {
    public interface OnClickItemListener {
        void onClickItem(String title);
    }

    private OnClickItemListener listener;

    public SideBubbles(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    public void addBubble(String title, int iconRes, int color) {
        TextView bubble = new TextView(getContext());
        bubble.setText(title);
        bubble.setTextColor(0xFFFFFFFF);
        bubble.setGravity(Gravity.CENTER);
        bubble.setBackgroundColor(color);
        bubble.setPadding(16, 16, 16, 16);
        bubble.setCompoundDrawablesWithIntrinsicBounds(0, iconRes, 0, 0);
        bubble.setOnClickListener(view -> {
            if (listener != null) {
                listener.onClickItem(title);
            }
        });
        addView(bubble);
    }

    public void setClickItemListener(OnClickItemListener listener) {
        this.listener = listener;
    }
}
