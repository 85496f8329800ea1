/*
 * Stand-in for the round-corners library's button (not served by the registries): a button
 * drawn as a rounded rectangle with a stroke.
 */
package com.kproduce.roundcorners;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatButton;

public class RoundButton extends AppCompatButton {

    private final GradientDrawable mShape = new GradientDrawable();
    private int mStrokeWidth;
    private int mStrokeColor;

    public RoundButton(Context context) {
        this(context, null);
    }

    /**
     * This stub reads no radius or stroke attributes from the layout, unlike the library, which
     * takes them from XML.
     */
    public RoundButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        setBackground(mShape);
    }

    @Override
    public void setBackgroundColor(int color) {
        mShape.setColor(color);
        setBackground(mShape);
    }

    public void setRadius(float radius) {
        mShape.setCornerRadius(radius);
    }

    public void setStrokeWidth(float width) {
        mStrokeWidth = (int) width;
        mShape.setStroke(mStrokeWidth, mStrokeColor);
    }

    public void setStrokeColor(int color) {
        mStrokeColor = color;
        mShape.setStroke(mStrokeWidth, mStrokeColor);
    }
}
