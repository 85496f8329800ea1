/*
 * Keeps the latest FFT byte array given to updateVisualizerFFT and asks for a redraw. On each draw
 * it passes that array, with a rectangle covering the whole view, to every renderer added through
 * addRenderer, in the order they were added. Nothing is drawn until the first spectrum arrives,
 * and each update replaces the previous array.
 */
package com.dorvevo.led1248.music.record.visualizer;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;

import com.dorvevo.led1248.music.record.visualizer.render.BarGraphRenderer;

import java.util.ArrayList;
import java.util.List;

/**
 * Draws the last spectrum it was given with each added renderer.
 */
public class VisualizerView extends View {
    private final List<BarGraphRenderer> mRenderers = new ArrayList<>();
    private final Rect mRect = new Rect();
    private byte[] mFftBytes;

    public VisualizerView(Context context) {
        super(context);
    }

    public VisualizerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void addRenderer(BarGraphRenderer renderer) {
        if (renderer != null) {
            mRenderers.add(renderer);
        }
    }

    public void updateVisualizerFFT(byte[] bytes) {
        mFftBytes = bytes;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (mFftBytes == null) {
            return;
        }
        // One Rect is reset on each draw rather than allocated, and it always spans the view's
        // current size, so renderers scale to any resize.
        mRect.set(0, 0, getWidth(), getHeight());
        for (BarGraphRenderer renderer : mRenderers) {
            renderer.render(canvas, mFftBytes, mRect);
        }
    }
}
