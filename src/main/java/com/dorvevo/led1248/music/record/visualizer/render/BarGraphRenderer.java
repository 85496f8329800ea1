package com.dorvevo.led1248.music.record.visualizer.render;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;

/**
 * One bar for every divisions-th spectrum bin, its height from the bin's magnitude; bars grow
 * down from the top edge when top is true, else up from the bottom edge.
 */
public class BarGraphRenderer {
    private final int mDivisions;
    private final Paint mPaint;
    private final boolean mTop;

    public BarGraphRenderer(int divisions, Paint paint, boolean top) {
        mDivisions = divisions;
        mPaint = paint;
        mTop = top;
    }

    public void render(Canvas canvas, byte[] fft, Rect rect) {
        int bins = fft.length / 2;
        for (int i = 0; i < bins / mDivisions; i++) {
            int k = i * mDivisions;
            float magnitude = (float) Math.hypot(fft[2 * k], k == 0 ? 0 : fft[2 * k + 1]);
            float height = rect.height() * Math.min(1f, magnitude / 128f);
            float x = rect.width() * i / (float) (bins / mDivisions);
            if (mTop) {
                canvas.drawLine(x, 0, x, height, mPaint);
            } else {
                canvas.drawLine(x, rect.height(), x, rect.height() - height, mPaint);
            }
        }
    }
}
