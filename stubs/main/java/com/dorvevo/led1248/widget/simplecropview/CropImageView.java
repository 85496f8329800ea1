/*
 * Stand-in for the maker's repackaged SimpleCropView (not served on Maven Central), with only the
 * members the crop screen calls: it shows the picture with a frame of the chosen ratio that a
 * drag moves, turns the picture a quarter left or right (the frame fitted to it afresh), and crops
 * the frame to the output size. A picture gives one frame (an animated one its first frame), with
 * speed 0.
 */
package com.dorvevo.led1248.widget.simplecropview;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.RectF;
import android.net.Uri;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.ImageView;

import com.dorvevo.led1248.widget.simplecropview.callback.ImageCropCallback;
import com.dorvevo.led1248.widget.simplecropview.callback.LoadCallback;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

public class CropImageView extends ImageView {

    public static class ImageData {
        public List<Bitmap> bitmaps = new ArrayList<>();
        public int speed;
    }

    public enum RotateDegrees {
        ROTATE_90D(90), ROTATE_M90D(-90);

        private final int mDegrees;

        RotateDegrees(int degrees) {
            mDegrees = degrees;
        }
    }

    private int mRatioX = 1;
    private int mRatioY = 1;
    private int mOutputWidth;
    private int mOutputHeight;
    private float mInitialFrameScale = 1f;
    private Bitmap mBitmap;
    /**
     * The frame in the picture's own pixels.
     */
    private RectF mFrame;
    private float mLastX;
    private float mLastY;
    private final Paint mFramePaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public CropImageView(Context context) {
        this(context, null);
    }

    public CropImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setScaleType(ScaleType.FIT_CENTER);
        mFramePaint.setStyle(Paint.Style.STROKE);
        mFramePaint.setColor(Color.WHITE);
        mFramePaint.setStrokeWidth(2 * context.getResources().getDisplayMetrics().density);
    }

    public void setCustomRatio(int ratioX, int ratioY) {
        if (ratioX > 0 && ratioY > 0) {
            mRatioX = ratioX;
            mRatioY = ratioY;
        }
    }

    public void setOutputWidth(int outputWidth) {
        mOutputWidth = outputWidth;
    }

    public void setOutputHeight(int outputHeight) {
        mOutputHeight = outputHeight;
    }

    /**
     * An empty body here, as is setCompressQuality below; SimpleCropView applies the format and
     * quality when it saves a crop, which this stub never does.
     */
    public void setCompressFormat(Bitmap.CompressFormat format) {
    }

    public void setCompressQuality(int quality) {
    }

    public void setInitialFrameScale(float scale) {
        mInitialFrameScale = Math.max(0.01f, Math.min(1f, scale));
    }

    public LoadRequest load(Uri uri) {
        return new LoadRequest(uri);
    }

    /**
     * The uri is ignored, and the crop comes from the shown bitmap; SimpleCropView crops from the
     * source picture the uri names.
     */
    public CropRequest crop(Uri uri) {
        return new CropRequest();
    }

    public class LoadRequest {
        private final Uri mUri;
        private RectF mInitialFrame;

        LoadRequest(Uri uri) {
            mUri = uri;
        }

        public LoadRequest initialFrameRect(RectF rect) {
            mInitialFrame = rect;
            return this;
        }

        /**
         * Ignored here, unlike SimpleCropView, which then shows a thumbnail first.
         */
        public LoadRequest useThumbnail(boolean useThumbnail) {
            return this;
        }

        /**
         * Decodes on the calling thread and calls back before returning; SimpleCropView loads in
         * the background.
         */
        public void execute(LoadCallback callback) {
            try (InputStream in = getContext().getContentResolver().openInputStream(mUri)) {
                Bitmap bitmap = BitmapFactory.decodeStream(in);
                if (bitmap == null) throw new IllegalArgumentException("not a picture: " + mUri);
                mBitmap = bitmap;
                setImageBitmap(bitmap);
                mFrame = mInitialFrame != null ? new RectF(mInitialFrame) : centerFrame();
                invalidate();
                if (callback != null) callback.onSuccess();
            } catch (Exception e) {
                if (callback != null) callback.onError(e);
            }
        }
    }

    public class CropRequest {
        public void execute(ImageCropCallback callback) {
            try {
                if (mBitmap == null || mFrame == null) throw new IllegalStateException("no picture loaded");
                Bitmap part = Bitmap.createBitmap(mBitmap, (int) mFrame.left, (int) mFrame.top,
                        Math.max(1, (int) mFrame.width()), Math.max(1, (int) mFrame.height()));
                int width = mOutputWidth > 0 ? mOutputWidth : part.getWidth();
                int height = mOutputHeight > 0 ? mOutputHeight : part.getHeight();
                ImageData data = new ImageData();
                data.bitmaps.add(Bitmap.createScaledBitmap(part, width, height, true));
                if (callback != null) callback.onSuccess(data);
            } catch (Exception e) {
                if (callback != null) callback.onError(e);
            }
        }
    }

    /**
     * Turns the loaded picture, shows it and centres a new frame in it; with nothing loaded it
     * does nothing.
     */
    public void rotateImage(RotateDegrees degrees) {
        if (mBitmap == null) return;
        Matrix matrix = new Matrix();
        matrix.postRotate(degrees.mDegrees);
        mBitmap = Bitmap.createBitmap(mBitmap, 0, 0, mBitmap.getWidth(), mBitmap.getHeight(), matrix, true);
        setImageBitmap(mBitmap);
        mFrame = centerFrame();
        invalidate();
    }

    /**
     * The largest frame of the ratio inside the picture, times the initial scale, centred.
     */
    private RectF centerFrame() {
        float w = mBitmap.getWidth();
        float h = mBitmap.getHeight();
        float frameW = Math.min(w, h * mRatioX / mRatioY) * mInitialFrameScale;
        float frameH = frameW * mRatioY / mRatioX;
        return new RectF((w - frameW) / 2, (h - frameH) / 2, (w + frameW) / 2, (h + frameH) / 2);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (mFrame != null) {
            RectF shown = new RectF();
            getImageMatrix().mapRect(shown, mFrame);
            shown.offset(getPaddingLeft(), getPaddingTop());
            canvas.drawRect(shown, mFramePaint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (mFrame == null) return super.onTouchEvent(event);
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mLastX = event.getX();
                mLastY = event.getY();
                return true;
            // Only moving the whole frame is handled; SimpleCropView also resizes the frame by its
            // corners and edges.
            case MotionEvent.ACTION_MOVE:
                Matrix inverse = new Matrix();
                getImageMatrix().invert(inverse);
                float[] delta = {event.getX() - mLastX, event.getY() - mLastY};
                inverse.mapVectors(delta);
                float dx = Math.max(-mFrame.left, Math.min(delta[0], mBitmap.getWidth() - mFrame.right));
                float dy = Math.max(-mFrame.top, Math.min(delta[1], mBitmap.getHeight() - mFrame.bottom));
                mFrame.offset(dx, dy);
                mLastX = event.getX();
                mLastY = event.getY();
                invalidate();
                return true;
        }
        return super.onTouchEvent(event);
    }
}
