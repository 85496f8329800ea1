/*
 * Draws a hue gradient as a rounded bar, with a thumb circle filled with the current colour, and
 * maps touch positions to fully saturated, full-brightness hues. onSizeChanged sizes the bar and
 * builds the gradient shader that onDraw relies on. mPosition links the thumb to the colour,
 * whether it is set by a touch or from setCurrentColor's hue.
 */
package com.dorvevo.led1248.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * Horizontal colour bar: the hues from red round to red, with a round thumb on the current
 * colour. Touching or dragging along it picks the colour under the finger and tells the listener.
 */
public class ColorBarView extends View {

    /**
     * With null positions the seven stops are spaced evenly, so bar position p shows hue p times
     * 360. For example, 0.5 lands on cyan, matching the HSVToColor call in onTouchEvent.
     */
    private static final int[] COLORS = {Color.RED, Color.YELLOW, Color.GREEN, Color.CYAN,
            Color.BLUE, Color.MAGENTA, Color.RED};

    public interface OnColorChangeListener {
        void onColorChange(int color);
    }

    private OnColorChangeListener mListener;
    private final Paint mBarPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mThumbPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF mBarRect = new RectF();
    private int mCurrentColor = Color.RED;
    /**
     * Place of the thumb along the bar, 0 to 1.
     */
    private float mPosition;

    public ColorBarView(Context context) {
        this(context, null);
    }

    public ColorBarView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ColorBarView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mThumbPaint.setStyle(Paint.Style.STROKE);
        mThumbPaint.setColor(Color.WHITE);
    }

    public void setOnColorChangerListener(OnColorChangeListener listener) {
        this.mListener = listener;
    }

    /**
     * Moves the thumb to the colour's hue and tells the listener, if one is set, the colour given.
     */
    public void setCurrentColor(int color) {
        mCurrentColor = color;
        float[] hsv = new float[3];
        Color.colorToHSV(color, hsv);
        // Only the hue places the thumb, so a grey such as 0xFF808080 (hue 0) puts it at the left
        // end. mCurrentColor still keeps the exact colour for the fill.
        mPosition = hsv[0] / 360f;
        invalidate();
        if (mListener != null) {
            mListener.onColorChange(color);
        }
    }

    public int getCurrentColor() {
        return mCurrentColor;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        // Only an exact height is used as given. Any other mode gets 32 dp, which is 96 px at
        // density 3.
        int height = MeasureSpec.getMode(heightMeasureSpec) == MeasureSpec.EXACTLY
                ? MeasureSpec.getSize(heightMeasureSpec)
                : (int) (32 * getResources().getDisplayMetrics().density);
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        float radius = h / 2f;
        // The bar is inset by half the height at each end so the thumb fits at both extremes, and
        // it fills the middle third vertically. For a 300 by 60 view it spans x 30 to 270 and y 20
        // to 40.
        mBarRect.set(radius, h / 3f, w - radius, h * 2 / 3f);
        mBarPaint.setShader(new LinearGradient(mBarRect.left, 0, mBarRect.right, 0, COLORS, null, Shader.TileMode.CLAMP));
        mThumbPaint.setStrokeWidth(Math.max(2, h / 10f));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float radius = mBarRect.height() / 2;
        canvas.drawRoundRect(mBarRect, radius, radius, mBarPaint);
        float x = mBarRect.left + mPosition * mBarRect.width();
        Paint fill = new Paint(Paint.ANTI_ALIAS_FLAG);
        fill.setColor(mCurrentColor);
        // The radius leaves room for the stroke: at height 60 the stroke is 6, so the radius is
        // 24.
        float thumb = getHeight() / 2f - mThumbPaint.getStrokeWidth();
        canvas.drawCircle(x, getHeight() / 2f, thumb, fill);
        canvas.drawCircle(x, getHeight() / 2f, thumb, mThumbPaint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
            case MotionEvent.ACTION_MOVE:
            case MotionEvent.ACTION_UP:
                // Before the first layout the bar has no width. Returning here avoids dividing by
                // zero while still claiming the gesture.
                if (mBarRect.width() <= 0) return true;
                // The position is clamped, so dragging past either end pins the hue at red.
                mPosition = Math.max(0, Math.min(1, (event.getX() - mBarRect.left) / mBarRect.width()));
                mCurrentColor = Color.HSVToColor(new float[]{mPosition * 360f, 1f, 1f});
                invalidate();
                if (mListener != null) {
                    mListener.onColorChange(mCurrentColor);
                }
                return true;
        }
        return super.onTouchEvent(event);
    }
}
