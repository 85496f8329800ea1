/*
 * Shows a grid of mColumn by mRow square cells on a SurfaceView and lets the user paint, erase,
 * pan and pinch-zoom it. Each cell is lit or unlit according to a list of draw items, and a cell's
 * index is always column + row * mColumn. The data setters rebuild the cell rectangles and flags
 * through initData, then start a one-shot thread that runs draw() once, but only if the surface
 * exists. For multi-frame lists, draw posts a delayed message to a main-looper handler; the
 * handler advances the frame, rebuilds the flags and starts another draw thread, which keeps the
 * animation looping. Touch input either moves or scales the view through ViewHelper, or changes
 * cell flags and reports the cell index to ItemClickListener.
 */
package com.dorvevo.led1248.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;

import com.dorvevo.led1248.R;
import com.dorvevo.led1248.light.device.DeviceManager;
import com.dorvevo.led1248.light.emoji.TextEmojiManager1632;
import com.dorvevo.led1248.light.emoji.TextEmojiManager1664;
import com.dorvevo.led1248.light.emoji.TextEmojiManager1696;
import com.dorvevo.led1248.light.emoji.TextEmojiManagerA;
import com.dorvevo.library.commom.logger.CLog;
import com.nineoldandroids.view.ViewHelper;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

/**
 * Implements Runnable so that each new Thread(this) performs exactly one render pass, not a render
 * loop.
 */
public class CoolView extends SurfaceView implements SurfaceHolder.Callback, Runnable, View.OnTouchListener {
    public static final String DRAW_VIEW_DATA = "DRAW_VIEW_DATA";
    public static final String INDEX = "DRAW_VIEW_DATA_index";

    private final String TAG = CoolView.class.getSimpleName();

    SurfaceHolder surfaceHolder;
    private float mScreenWidth;
    private float mScreenHeight;
    Canvas canvas;
    /**
     * Written by the surface callbacks on the UI thread and read by the worker threads in run().
     * It keeps those threads from locking a canvas before surfaceCreated or after
     * surfaceDestroyed.
     */
    volatile boolean isDrawing;

    /**
     * Grid origin, fixed at zero; both the rectangle layout and the touch hit tests offset by it.
     */
    private final float mStartX = 0;
    private final float mStartY = 0;
    /**
     * Cell pitch in pixels, set in onMeasure. Cells are square, so this one value is used for both
     * axes everywhere.
     */
    private float mRectWidth;
    private float mRecHeight;

    private int mColumn;
    private int mRow;
    /**
     * Indexed [column][row]. Each rectangle covers the top-left two thirds of its pitch, which
     * leaves a gap between cells.
     */
    private RectF mRectFs[][] = null;

    /**
     * Lit state per cell, indexed like mRectFs. initData and the touch handlers write it; draw
     * reads it.
     */
    private boolean mRectFlags[][] = null;

    private static final int STATUS_INIT = 1;
    private static final int STATUS_ZOOM_OUT = 2;
    private static final int STATUS_ZOOM_IN = 3;
    private static final int STATUS_MOVE = 4;
    /**
     * Decides in moveOrZoom whether the latest gesture step scales or translates the view.
     */
    private int mCurrentStatus;

    private float mCenterPointX;
    private float mCenterPointY;

    /**
     * -1 means no previous point. The first move event seeds these values, so its delta is zero.
     */
    private float mLastXMove = -1;
    private float mLastYMove = -1;

    /**
     * Previous two-finger distance. The ratio of the new distance to this one gives the scale
     * step.
     */
    private double mLastFingerDis;

    private float mTotalTranslateX;
    private float mTotalTranslateY;

    /**
     * Current scale applied to the view. Zooming out is capped at four times mInitRatio.
     */
    private float mTotalRatio = 1;
    private float mScaledRatio;
    private float mInitRatio = 1;


    private int mSelectedColor;
    private int mDisSelectedColor;

    private List<DrawView.DrawItem> mData = new ArrayList<>();
    /**
     * Animation frames. mCurrentIndex stays -1 until a list setter runs, and while it is -1 draw
     * schedules no next frame.
     */
    private List<List<DrawView.DrawItem>> mDatas;
    private int mCurrentIndex = -1;

    private boolean isForListItemShow;
    /**
     * Delay between frames in milliseconds, passed to sendEmptyMessageDelayed.
     */
    private long mSpeed;
    /**
     * When set, a one-finger drag pans the view instead of painting, and pinch zoom is ignored.
     */
    private boolean mMoveFlag = false;
    /**
     * When set (and mMoveFlag is not), a one-finger drag unlights cells instead of lighting them.
     */
    private boolean mClearFlag = false;

    private ViewHandler mHandler;

    private static final int MESSAGE_UPDATE = 100;
    private ItemClickListener mListener;

    /**
     * Every callback except onScale receives a cell index computed as column + row * mColumn.
     */
    public interface ItemClickListener {

        void onItemClick(int position);

        void onItemClear(int position);

        void onItemMove(int position);

        void onScale(float absTotalRatio);
    }

    public void setOnItemClickListener(ItemClickListener mListener) {
        this.mListener = mListener;
    }

    /**
     * Holds the view weakly, so a queued frame message does not keep a detached view alive.
     * Binding to the main looper makes processMessage run on the UI thread.
     */
    private static class ViewHandler extends Handler {
        WeakReference<CoolView> mView;

        public ViewHandler(CoolView v) {
            super(Looper.getMainLooper());
            mView = new WeakReference<>(v);
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            CoolView v = mView.get();
            if (v != null) {
                v.processMessage(msg);
            }
        }
    }

    /**
     * Advances to the next frame and wraps around: with 3 frames, index 2 becomes 0. The flags
     * must be rebuilt by initData before the draw thread starts, so that the thread renders the
     * new frame.
     */
    private void processMessage(Message msg) {
        if (msg.what == MESSAGE_UPDATE) {
            if (mCurrentIndex == mDatas.size() - 1) {
                mCurrentIndex = 0;
            } else {
                mCurrentIndex += 1;
            }
            CLog.i(TAG, "mCurrentIndex>>>" + mCurrentIndex);
            mData = mDatas.get(mCurrentIndex);

            initData();

            new Thread(this).start();
        }
    }

    public void setMoveFlag(boolean moveFlag) {
        this.mMoveFlag = moveFlag;
    }

    public void setClearFlag(boolean clearFlag) {
        this.mClearFlag = clearFlag;
    }

    public CoolView(Context context) {
        this(context, null);
    }

    public CoolView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Attributes are read by position in the DrawView styleable. Column and row default to 0, and
     * with 0 columns or rows no cells are built or drawn until setColumnRow is called.
     */
    public CoolView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.DrawView);
        mColumn = typedArray.getInt(0, 0);
        mRow = typedArray.getInt(3, 0);
        isForListItemShow = typedArray.getBoolean(2, false);
        CLog.i(TAG, "mRow>>>" + mRow);
        CLog.i(TAG, "mColumn>>>" + mColumn);

        mSelectedColor = typedArray.getColor(4, 0);
        mDisSelectedColor = typedArray.getColor(1, 0);

        setOnTouchListener(this);
        setFocusable(true);
        setFocusableInTouchMode(true);

        typedArray.recycle();

        // Created last; draw and clear both rely on it being non-null.
        mHandler = new ViewHandler(this);
    }

    /**
     * A null list and an empty list both count as empty.
     */
    public boolean isEmpty() {
        if (mData == null) return true;
        if (mData != null && mData.size() == 0) return true;
        return false;
    }

    /**
     * Removing the listener stops all painting, panning and zooming by touch.
     */
    public void disAbleTouch() {
        setOnTouchListener(null);
    }

    /**
     * Shows a single frame. The list is stored as given, and its items' colors may be rewritten by
     * getValue.
     */
    public void setData(List<DrawView.DrawItem> data) {
        CLog.i(TAG, "setData");
        this.mData = data;
        initData();
        new Thread(this).start();
    }

    /**
     * Copies each AnimationData's drawItems into a new frame list. The input must hold at least
     * one element, since frame 0 is read right away.
     */
    public void setListAnimationData(List<DrawView.AnimationData> data, long speed) {
        CLog.i(TAG, "setListAnimationData");
        mDatas = new ArrayList<>();
        for (DrawView.AnimationData animationData : data) {
            mDatas.add(animationData.drawItems);
        }
        mCurrentIndex = 0;
        mData = mDatas.get(0);
        this.mSpeed = speed;
        initData();
        new Thread(this).start();
        CLog.i(TAG, "mSpeed>>>" + mSpeed);
    }

    /**
     * Takes effect at the next frame scheduling in draw; a message that is already queued keeps
     * its old delay.
     */
    public void setSpeed(int speed) {
        this.mSpeed = speed;
    }

    /**
     * Keeps the caller's list itself, not a copy; it must be non-empty.
     */
    public void setListData(List<List<DrawView.DrawItem>> data, long speed) {
        CLog.i(TAG, "setListData");
        this.mDatas = data;
        mCurrentIndex = 0;
        mData = mDatas.get(0);
        this.mSpeed = speed;
        initData();
        new Thread(this).start();
        CLog.i(TAG, "mSpeed>>>" + mSpeed);
    }

    /**
     * Nulling mDatas and removing queued messages makes the scheduling check in draw fail, which
     * stops the animation. Every cell is then rebuilt unlit at the current pitch, and one blank
     * frame is drawn.
     */
    public void clear() {
        mData = null;
        mDatas = null;
        mHandler.removeMessages(MESSAGE_UPDATE);
        mRectFs = new RectF[mColumn][mRow];
        mRectFlags = new boolean[mColumn][mRow];
        for (int i = 0; i < mColumn; i++) {
            for (int j = 0; j < mRow; j++) {
                float x = i * mRectWidth + mStartX;
                float y = j * mRectWidth + mStartY;
                mRectFs[i][j] = new RectF(x, y, x + mRectWidth - mRectWidth / 3, y + mRectWidth - mRectWidth / 3);
                mRectFlags[i][j] = false;
            }
        }
        new Thread(this).start();
    }

    /**
     * Reallocates both arrays from the current mColumn and mRow. For example, with pitch 30 and 16
     * columns, cell (2,1) gets the rectangle 60..80 by 30..50 and reads item index 2 + 1*16 = 18.
     */
    private void initData() {
        CLog.i(TAG, "initData");
        mRectFs = new RectF[mColumn][mRow];
        mRectFlags = new boolean[mColumn][mRow];

        for (int i = 0; i < mColumn; i++) {
            for (int j = 0; j < mRow; j++) {
                float x = i * mRectWidth + mStartX;
                float y = j * mRectWidth + mStartY;
                mRectFs[i][j] = new RectF(x, y, x + mRectWidth - mRectWidth / 3, y + mRectWidth - mRectWidth / 3);
                int index = i + j * mColumn;
                mRectFlags[i][j] = getValue(index);
            }
        }
    }

    /**
     * Only stores the dimensions. The arrays and the pitch change at the next initData or measure
     * pass.
     */
    public void setColumnRow(int column, int row) {
        CLog.i(TAG, "initData>>>" + "column" + column + ">>>row>>>" + row);
        this.mColumn = column;
        mRow = row;
    }

    /**
     * Reads the item at index, which needs mData to hold at least mColumn*mRow items when it is
     * non-empty. As a side effect it rewrites drawItem.color from the item's colors list, using
     * the manager chosen by DeviceManager.DEVICE_TYPE (and by COOL_LED_DEVICE_COLOR_TYPE for every
     * type except 5). The lit state comes from Boolean.parseBoolean, so only a case-insensitive
     * "true" lights the cell.
     */
    private boolean getValue(int index) {
        if (mData != null && mData.size() > 0) {
            DrawView.DrawItem drawItem = mData.get(index);
            if (DeviceManager.DEVICE_TYPE == 3 || DeviceManager.DEVICE_TYPE == 12) {
                if (DeviceManager.COOL_LED_DEVICE_COLOR_TYPE == 1) {
                    if (drawItem.colors != null && drawItem.colors.size() > 0) {
                        drawItem.color = TextEmojiManager1632.getColorWithColorData(drawItem.colors);
                    }
                }
            } else if (DeviceManager.DEVICE_TYPE == 7 || DeviceManager.DEVICE_TYPE == 11) {
                if (DeviceManager.COOL_LED_DEVICE_COLOR_TYPE == 1) {
                    if (drawItem.colors != null && drawItem.colors.size() > 0) {
                        drawItem.color = TextEmojiManager1664.getColorWithColorData(drawItem.colors);
                    }
                }
            } else if (DeviceManager.DEVICE_TYPE == 9 || DeviceManager.DEVICE_TYPE == 10) {
                if (DeviceManager.COOL_LED_DEVICE_COLOR_TYPE == 1) {
                    if (drawItem.colors != null && drawItem.colors.size() > 0) {
                        drawItem.color = TextEmojiManager1696.getColorWithColorData(drawItem.colors);
                    }
                }
            } else if (DeviceManager.DEVICE_TYPE == 5) {
                if (drawItem.colors != null && drawItem.colors.size() > 0) {
                    drawItem.color = TextEmojiManagerA.getColorWithColorData(drawItem.colors);
                }
            }
            return Boolean.parseBoolean(drawItem.data);
        } else {
            return false;
        }
    }

    /**
     * For AT_MOST and EXACTLY it returns the spec size; for UNSPECIFIED it returns the default,
     * which every caller here passes as 0.
     */
    private int getMySize(int defaultSize, int measureSpec) {
        int mySize = defaultSize;

        int mode = MeasureSpec.getMode(measureSpec);
        int size = MeasureSpec.getSize(measureSpec);

        switch (mode) {
            case MeasureSpec.UNSPECIFIED: {//如果没有指定大小，就设置为默认大小
                mySize = defaultSize;
                break;
            }
            case MeasureSpec.AT_MOST: {//如果测量模式是最大取值为size
                //我们将大小取最大值,你也可以取其他值
                mySize = size;
                break;
            }
            case MeasureSpec.EXACTLY: {//如果是固定的大小，那就不要去改变它
                mySize = size;
                break;
            }
        }
        return mySize;
    }

    /**
     * Redraws the current flags once, without rebuilding them from the data.
     */
    public void reset() {
        new Thread(this).start();
    }

    /**
     * The pitch is width divided by columns. For example, width 480 with 16 columns gives 30, and
     * 8 rows give height 240. In list-item mode that height is used as is. Otherwise, if it is
     * taller than the available height of 200, the pitch becomes 200/8 = 25 and the width 400.
     */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        CLog.i(TAG, "onMeasure");
        int expectWidth = 0;
        int displayWidth = getMySize(expectWidth, widthMeasureSpec);

        int expectHeight = 0;
        int displayHeight = getMySize(expectHeight, heightMeasureSpec);

        mScreenWidth = displayWidth;
        mScreenHeight = displayHeight;
        if (isForListItemShow) {
            mRectWidth = (float) displayWidth / mColumn;
            int height = (int) (mRectWidth * mRow);
            setMeasuredDimension(displayWidth, height);
        } else {
            mRectWidth = (float) displayWidth / mColumn;
            int height = (int) (mRectWidth * mRow);
            if (height <= mScreenHeight) {
                setMeasuredDimension(displayWidth, height);
            } else {
                // grid is taller than the available space: fit it to the height instead
                mRectWidth = (float) displayHeight / mRow;
                int width = (int) (mRectWidth * mColumn);
                setMeasuredDimension(width, displayHeight);
            }
        }

        // draw uses this holder, so a measure pass must happen before any draw thread reaches
        // lockCanvas.
        surfaceHolder = getHolder();
        surfaceHolder.addCallback(this);
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        // The flag is set before the thread starts, so the first run() sees it as true.
        isDrawing = true;
        CLog.i(TAG, "surfaceCreated");
        new Thread(this).start();
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
        CLog.i(TAG, "surfaceChanged");
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        CLog.i(TAG, "surfaceDestroyed");
        // Threads started after this point skip drawing in run().
        isDrawing = false;
        surfaceHolder.removeCallback(this);
    }

    @Override
    public void run() {
        CLog.i(TAG, "run>>>isDrawing>>>" + isDrawing);
        if (isDrawing) {
            draw();
        }
    }

    /**
     * Any exception, including one from a null canvas or an item list shorter than the grid, is
     * printed and swallowed. The finally block still posts any locked canvas and schedules the
     * next frame.
     */
    private void draw() {
        CLog.i(TAG, "draw");
        try {
            canvas = surfaceHolder.lockCanvas();
            canvas.drawColor(Color.TRANSPARENT);
            Paint paintUnSelected = new Paint();
            paintUnSelected.setColor(mDisSelectedColor);
            paintUnSelected.setStyle(Paint.Style.FILL);

            Paint paintSelected = new Paint();
            paintSelected.setColor(mSelectedColor);
            paintSelected.setStyle(Paint.Style.FILL);

            for (int i = 0; i < mColumn; i++) {
                for (int j = 0; j < mRow; j++) {
                    // Paint is shared across cells, so its color is reset for every lit cell. A
                    // lit cell uses its item's own color when the item has a colors list (possibly
                    // set in getValue), and mSelectedColor otherwise.
                    if (mRectFlags[i][j]) {
                        paintSelected.setColor(mSelectedColor);
                        int index = i + j * mColumn;
                        DrawView.DrawItem value = mData.get(index);
                        if (value.colors != null && value.colors.size() > 0) {
                            paintSelected.setColor(value.color);
                        }
                        canvas.drawRect(mRectFs[i][j], paintSelected);
                    } else {
                        canvas.drawRect(mRectFs[i][j], paintUnSelected);
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (canvas != null)
                surfaceHolder.unlockCanvasAndPost(canvas);
            // schedule the next animation frame
            if (mCurrentIndex >= 0 && mDatas != null && mDatas.size() > 1) {
                // Removing pending messages first keeps draws that overlap from queuing more than
                // one next frame.
                mHandler.removeMessages(MESSAGE_UPDATE);
                mHandler.sendEmptyMessageDelayed(MESSAGE_UPDATE, mSpeed);
            }
        }
    }

    /**
     * Always returns true, so the view consumes every touch event. A press alone changes no cell;
     * cells change only on ACTION_MOVE.
     */
    @Override
    public boolean onTouch(View v, MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_POINTER_DOWN: {
                if (event.getPointerCount() == 2 && !mMoveFlag) {
                    // Seeds the baseline distance that the first pinch step divides by.
                    mLastFingerDis = distanceBetweenFingers(event);
                }
                break;
            }
            case MotionEvent.ACTION_POINTER_UP: {
                // Clears the pan anchor, so the finger that stays down does not jump by the
                // distance to the lifted one.
                if (event.getPointerCount() == 2) {
                    mLastXMove = -1;
                    mLastYMove = -1;
                }
                break;
            }
            case MotionEvent.ACTION_DOWN: {
                if (mMoveFlag) return true;
                break;
            }
            case MotionEvent.ACTION_MOVE: {
                if (event.getPointerCount() == 1) {
                    if (mMoveFlag) {
                        float xMove = event.getX();
                        float yMove = event.getY();
                        if (mLastXMove == -1 && mLastYMove == -1) {
                            mLastXMove = xMove;
                            mLastYMove = yMove;
                        }
                        mCurrentStatus = STATUS_MOVE;
                        // Delta since the previous event. When the anchor was just seeded, the
                        // delta is zero.
                        mMovedDistanceX = xMove - mLastXMove;
                        mMovedDistanceY = yMove - mLastYMove;
                        moveOrZoom();
                        mLastXMove = xMove;
                        mLastYMove = yMove;
                    } else {
                        if (mClearFlag) {
                            clearWithMove(event);
                        } else {
                            drawWithMove(event);
                        }
                    }
                } else if (event.getPointerCount() == 2) {
                    // Example: a distance going from 100 to 150 gives a ratio of 1.5, so a total
                    // of 1 becomes 1.5, and the total is capped at 4 * mInitRatio. Zooming in has
                    // no lower bound here.
                    if (!mMoveFlag) {
                        centerPointBetweenFingers(event);
                        double fingerDis = distanceBetweenFingers(event);
                        if (fingerDis > mLastFingerDis) {
                            mCurrentStatus = STATUS_ZOOM_OUT;
                        } else {
                            mCurrentStatus = STATUS_ZOOM_IN;
                        }

                        if ((mCurrentStatus == STATUS_ZOOM_OUT && mTotalRatio < (mInitRatio * 4))
                                || mCurrentStatus == STATUS_ZOOM_IN) {
                            mScaledRatio = (float) (fingerDis / mLastFingerDis);
                            mTotalRatio = mTotalRatio * mScaledRatio;

                            if (mTotalRatio > (mInitRatio * 4)) {
                                mTotalRatio = (mInitRatio * 4);
                            }
                            moveOrZoom();
                            // The baseline only updates when a step is applied, so a zoom-out
                            // refused at the cap keeps the older distance.
                            mLastFingerDis = fingerDis;
                        }
                    }
                }
                break;
            }
            case MotionEvent.ACTION_UP: {
                mLastXMove = -1;
                mLastYMove = -1;
                break;
            }
        }
        return true;
    }

    protected void moveOrZoom() {
        switch (mCurrentStatus) {
            case STATUS_ZOOM_OUT:
            case STATUS_ZOOM_IN:
                zoom();
                break;
            case STATUS_MOVE:
                move();
                break;
            default:
                break;
        }
    }

    /**
     * Adds the argument to the total instead of multiplying: 1 + 0.5 gives 1.5, and a negative
     * value zooms in with no lower bound. zoom reports the absolute value.
     */
    public void setScale(float totalRatio) {
        if (mMoveFlag) return;

        if (totalRatio > 0) {
            mCurrentStatus = STATUS_ZOOM_OUT;
        } else {
            mCurrentStatus = STATUS_ZOOM_IN;
        }

        if ((mCurrentStatus == STATUS_ZOOM_OUT && mTotalRatio < (mInitRatio * 4))
                || mCurrentStatus == STATUS_ZOOM_IN) {
            mTotalRatio = mTotalRatio + totalRatio;

            if (mTotalRatio > (mInitRatio * 4)) {
                mTotalRatio = (mInitRatio * 4);
            }
            moveOrZoom();
        }
    }

    /**
     * Applies the same factor on both axes about the view's pivot and reports the scale to the
     * listener.
     */
    private void zoom() {
        ViewHelper.setScaleX(this, mTotalRatio);
        ViewHelper.setScaleY(this, mTotalRatio);
        if (mListener != null) {
            mListener.onScale(Math.abs(mTotalRatio));
        }
    }

    private float mMovedDistanceX;
    private float mMovedDistanceY;

    /**
     * The accumulated offset plus the new delta is added to the current position. For example, a
     * total of 10 and a delta of 5 give 15, so X grows by 15 and the stored total becomes 15.
     */
    private void move() {
        float towardX = mTotalTranslateX + mMovedDistanceX;
        float towardY = mTotalTranslateY + mMovedDistanceY;
        ViewHelper.setX(this, getX() + towardX);
        ViewHelper.setY(this, getY() + towardY);
        mTotalTranslateX = towardX;
        mTotalTranslateY = towardY;
    }

    /**
     * The strict bounds test keeps the computed cell indices inside the arrays before
     * rectOperationDown runs.
     */
    private void drawWithDown(MotionEvent event) {
        if (event.getX() > mStartX && event.getX() < mStartX + mColumn * mRectWidth) {
            if (event.getY() > mStartY && event.getY() < mStartY + mRow * mRectWidth) {
                rectOperationDown(event.getX(), event.getY());
                invalidate();
            }
        }
    }

    /**
     * Touches outside the grid, or exactly on its edges, are ignored, so rectOperationMove never
     * indexes out of range.
     */
    private void drawWithMove(MotionEvent event) {
        if (event.getX() > mStartX && event.getX() < mStartX + mColumn * mRectWidth) {
            if (event.getY() > mStartY && event.getY() < mStartY + mRow * mRectWidth) {
                rectOperationMove(event.getX(), event.getY());
                invalidate();
            }
        }
    }


    /**
     * Same bounds guard as drawWithMove, used for erasing.
     */
    private void clearWithMove(MotionEvent event) {
        if (event.getX() > mStartX && event.getX() < mStartX + mColumn * mRectWidth) {
            if (event.getY() > mStartY && event.getY() < mStartY + mRow * mRectWidth) {
                rectOperationClear(event.getX(), event.getY());
                invalidate();
            }
        }
    }

    /**
     * Truncates to whole pixels and then to cells. For example, x 75 with pitch 30 gives gridX 2.
     * The listener is notified on every move event, even when the cell is already unlit.
     */
    private void rectOperationClear(float x, float y) {
        int xResult = (int) (x - mStartX);
        int yResult = (int) (y - mStartY);
        int gridX = (int) (xResult / mRectWidth);
        int gridY = (int) (yResult / mRectWidth);
        mRectFlags[gridX][gridY] = false;
        if (mListener != null) {
            int index = gridX + gridY * mColumn;
            mListener.onItemClear(index);
        }
        CLog.i(TAG, "rectOperationClear>>>" + (gridX + gridY * mColumn));
        CLog.i(TAG, "rectOperationClear>>>" + "numX>>>" + gridX + "numY>>>" + gridY);
    }

    /**
     * Lights the cell under the finger and notifies the listener on each move event, so dragging
     * within one cell reports it repeatedly.
     */
    private void rectOperationMove(float x, float y) {
        int xResult = (int) (x - mStartX);
        int yResult = (int) (y - mStartY);
        int gridX = (int) (xResult / mRectWidth);
        int gridY = (int) (yResult / mRectWidth);
        mRectFlags[gridX][gridY] = true;
        if (mListener != null) {
            int index = gridX + gridY * mColumn;
            mListener.onItemMove(index);
        }
        CLog.i(TAG, "rectOperationMove>>>" + (gridX + gridY * mColumn));
        CLog.i(TAG, "rectOperationMove>>>" + "numX>>>" + gridX + "numY>>>" + gridY);
    }

    /**
     * Toggles the cell instead of setting it, so a second tap on the same cell unlights it.
     */
    private void rectOperationDown(float x, float y) {
        int xResult = (int) (x - mStartX);
        int yResult = (int) (y - mStartY);
        int gridX = (int) (xResult / mRectWidth);
        int gridY = (int) (yResult / mRectWidth);
        mRectFlags[gridX][gridY] = !mRectFlags[gridX][gridY];
        if (mListener != null) {
            int index = gridX + gridY * mColumn;
            mListener.onItemClick(index);
        }
        CLog.i(TAG, "rectOperationDown>>>" + (gridX + gridY * mColumn));
        CLog.i(TAG, "rectOperationDown>>>" + "numX>>>" + gridX + "numY>>>" + gridY);
    }

    /**
     * Euclidean distance between pointers 0 and 1; the event must carry at least two pointers.
     */
    private double distanceBetweenFingers(MotionEvent event) {
        float disX = Math.abs(event.getX(0) - event.getX(1));
        float disY = Math.abs(event.getY(0) - event.getY(1));
        return Math.sqrt(disX * disX + disY * disY);
    }

    /**
     * Stores the midpoint of the first two pointers, for example (100,0) and (200,0) give (150,0).
     */
    private void centerPointBetweenFingers(MotionEvent event) {
        float xPoint0 = event.getX(0);
        float yPoint0 = event.getY(0);
        float xPoint1 = event.getX(1);
        float yPoint1 = event.getY(1);
        mCenterPointX = (xPoint0 + xPoint1) / 2;
        mCenterPointY = (yPoint0 + yPoint1) / 2;
    }
}
