/*
 * Stand-in for the maker's repackaged KProgressHUD part (not served): the HUD's rounded dark
 * background.
 */
package com.dorvevo.led1248.widget.loading;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.widget.LinearLayout;

public class BackgroundLayout extends LinearLayout {
    public BackgroundLayout(Context context) {
        this(context, null);
    }

    public BackgroundLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Fixed colour and corner; KProgressHUD's own offers setBaseColor and setCornerRadius.
        GradientDrawable drawable = new GradientDrawable();
        drawable.setColor(Color.argb(0xCC, 0x33, 0x33, 0x33));
        drawable.setCornerRadius(10 * context.getResources().getDisplayMetrics().density);
        setBackground(drawable);
    }
}
