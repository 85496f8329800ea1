/*
 * Paints a grid of square cells from a list of items, with lit cells in a colour chosen by panel
 * type. Touches become cell indices for ItemClickListener, while the list itself is changed by the
 * listener's owner. For animation, ViewHandler on the main looper advances mCurrentIndex and swaps
 * mData on each tick, and detaching from or attaching to the window pauses or resumes that loop.
 * Pinching and setScale change the view's scale, and move-mode drags shift its position, both
 * through ViewHelper. The nested Serializable and Parcelable classes carry cells, frames and saved
 * drawings, with deep copy helpers.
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
import android.os.Parcel;
import android.os.Parcelable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.dorvevo.led1248.R;
import com.dorvevo.led1248.light.device.DeviceManager;
import com.dorvevo.led1248.light.emoji.TextEmojiManager16192;
import com.dorvevo.led1248.light.emoji.TextEmojiManager1632;
import com.dorvevo.led1248.light.emoji.TextEmojiManager1664;
import com.dorvevo.led1248.light.emoji.TextEmojiManager1696;
import com.dorvevo.led1248.light.emoji.TextEmojiManager32128;
import com.dorvevo.led1248.light.emoji.TextEmojiManagerA;
import com.dorvevo.library.commom.logger.CLog;
import com.nineoldandroids.view.ViewHelper;

import java.io.Serializable;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

/**
 * Pixel-grid editor and viewer: mColumn x mRow cells over a row-major list of DrawItems
 * (item = column + row * mColumn). In edit mode a touch toggles a cell, a drag paints or (with the
 * clear flag) erases, and with the move flag a drag pans the view; the listener changes the items
 * and the view redraws from them. Given frames (setListData / setListAnimationData) it plays them
 * in a loop, mSpeed ms apart.
 */
public class DrawView extends View implements View.OnTouchListener {

    private final String TAG = DrawView.class.getSimpleName();

    /**
     * The grid's origin; onDraw and operate place and find cells as offsets from it.
     */
    private final float mStartX = 0;
    private final float mStartY = 0;
    /**
     * Side of one square cell in px, set by onMeasure. It is 0 before measuring or when the grid
     * has no columns or rows, and operate then ignores touches.
     */
    private float mRectWidth;

    private int mColumn;
    private int mRow;
    private boolean isForListItemShow;
    private int mSelectedColor;
    private int mDisSelectedColor;

    private List<DrawItem> mData = new ArrayList<>();
    private List<List<DrawItem>> mDatas;
    /**
     * Index into mDatas of the frame being shown, or -1 while no animation runs.
     */
    private int mCurrentIndex = -1;
    private long mSpeed;

    private boolean mMoveFlag = false;
    private boolean mClearFlag = false;

    private static final int STATUS_ZOOM_OUT = 2;
    private static final int STATUS_ZOOM_IN = 3;
    private static final int STATUS_MOVE = 4;
    /**
     * Chooses what moveOrZoom does, and keeps its last value between gestures.
     */
    private int mCurrentStatus;

    /**
     * -1 marks the start of a pan, so the first MOVE of each drag moves the view by zero.
     */
    private float mLastXMove = -1;
    private float mLastYMove = -1;
    /**
     * Finger distance at the previous pinch step; the next step scales by the ratio of the new
     * distance to this one.
     */
    private double mLastFingerDis;
    private float mMovedDistanceX;
    private float mMovedDistanceY;
    private float mTotalTranslateX;
    private float mTotalTranslateY;
    /**
     * Current scale of the view, starting at 1. Both pinching and setScale cap it at four times
     * mInitRatio.
     */
    private float mTotalRatio = 1;
    private final float mInitRatio = 1;
    /**
     * The cell the current finger last painted, so a drag inside one cell reports it once.
     */
    private int mLastIndex = -1;

    private static final int MESSAGE_UPDATE = 100;
    private final ViewHandler mHandler;
    private ItemClickListener mListener;
    private final Paint mPaint = new Paint();

    public interface ItemClickListener {

        void onItemClick(int position);

        void onItemClear(int position);

        void onItemMove(int position);

        void onScale(float scale);
    }

    public DrawView(Context context) {
        this(context, null);
    }

    public DrawView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Attributes are read by position in the DrawView styleable, as its siblings do: 0 columns,
     * 1 unlit colour, 2 list-item mode, 3 rows, 4 lit colour.
     */
    public DrawView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.DrawView);
        mColumn = typedArray.getInt(0, 0);
        mRow = typedArray.getInt(3, 0);
        isForListItemShow = typedArray.getBoolean(2, false);
        mSelectedColor = typedArray.getColor(4, Color.RED);
        mDisSelectedColor = typedArray.getColor(1, Color.DKGRAY);
        typedArray.recycle();
        mPaint.setStyle(Paint.Style.FILL);
        // A list item shows a preview and leaves touches to its row.
        if (!isForListItemShow) {
            setOnTouchListener(this);
        }
        mHandler = new ViewHandler(this);
    }

    public void setOnItemClickListener(ItemClickListener listener) {
        this.mListener = listener;
    }

    public void setMoveFlag(boolean moveFlag) {
        this.mMoveFlag = moveFlag;
    }

    public void setClearFlag(boolean clearFlag) {
        this.mClearFlag = clearFlag;
    }

    public void isForEdit(boolean flag) {
        // true brings back touch editing; false makes the grid read-only, as disAbleTouch does.
        setOnTouchListener(flag ? this : null);
    }

    public void disAbleTouch() {
        setOnTouchListener(null);
    }

    public boolean isEmpty() {
        return mData == null || mData.size() == 0;
    }

    /**
     * Shows one still picture. The list is kept, not copied: the editors change its items and the
     * view draws them as they are.
     */
    public void setData(List<DrawItem> data) {
        stopAnimation();
        mData = data;
        invalidate();
    }

    public List<DrawItem> getData() {
        return mData;
    }

    /**
     * Cell size depends on the grid, so the view is measured again.
     */
    public void setColumnRow(int column, int row) {
        CLog.i(TAG, "setColumnRow>>>column>>>" + column + ">>>row>>>" + row);
        mColumn = column;
        mRow = row;
        requestLayout();
        invalidate();
    }

    /**
     * Delay between frames in milliseconds, used from the next frame on.
     */
    public void setSpeed(int speed) {
        mSpeed = speed;
    }

    public void setListData(List<List<DrawItem>> data, long speed) {
        stopAnimation();
        mDatas = data;
        mSpeed = speed;
        // stopAnimation first removes any queued tick, so only one tick is ever pending.
        // startAnimation then shows frame 0.
        startAnimation();
    }

    public void setListAnimationData(List<AnimationData> data, long speed) {
        List<List<DrawItem>> frames = new ArrayList<>();
        for (AnimationData animationData : data) {
            // Each frame's item list is taken as it is, not copied.
            frames.add(animationData.drawItems);
        }
        setListData(frames, speed);
    }

    /**
     * Blank grid, no frames: isEmpty is true afterwards.
     */
    public void clear() {
        stopAnimation();
        mData = null;
        invalidate();
    }

    private void startAnimation() {
        // With no frames the grid is blank. With a single frame, that frame is shown and no tick
        // is scheduled.
        if (mDatas == null || mDatas.size() == 0) {
            mData = null;
        } else {
            mCurrentIndex = 0;
            mData = mDatas.get(0);
            if (mDatas.size() > 1) {
                // A negative speed is treated as zero delay.
                mHandler.sendEmptyMessageDelayed(MESSAGE_UPDATE, Math.max(mSpeed, 0));
            }
        }
        invalidate();
    }

    private void stopAnimation() {
        mHandler.removeMessages(MESSAGE_UPDATE);
        // mData is left alone, so the frame on screen stays until the caller sets new data.
        mDatas = null;
        mCurrentIndex = -1;
    }

    private void processMessage(Message msg) {
        if (msg.what == MESSAGE_UPDATE && mDatas != null && mDatas.size() > 0) {
            // The index wraps after the last frame: with 3 frames it runs 0, 1, 2, 0. Each tick
            // queues the next one, so one message stays pending.
            mCurrentIndex = (mCurrentIndex + 1) % mDatas.size();
            mData = mDatas.get(mCurrentIndex);
            invalidate();
            mHandler.sendEmptyMessageDelayed(MESSAGE_UPDATE, Math.max(mSpeed, 0));
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Only the pending tick is dropped. mDatas is kept, so onAttachedToWindow can resume the
        // loop.
        mHandler.removeMessages(MESSAGE_UPDATE);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Playback resumes from the current frame rather than frame 0, and the hasMessages check
        // stops a second loop from starting.
        if (mDatas != null && mDatas.size() > 1 && !mHandler.hasMessages(MESSAGE_UPDATE)) {
            mHandler.sendEmptyMessageDelayed(MESSAGE_UPDATE, Math.max(mSpeed, 0));
        }
    }

    /**
     * Holds the view weakly so queued frames do not keep a detached view alive.
     */
    private static class ViewHandler extends Handler {
        WeakReference<DrawView> mView;

        ViewHandler(DrawView view) {
            // Bound to the main looper, so processMessage changes the view on the UI thread.
            super(Looper.getMainLooper());
            mView = new WeakReference<>(view);
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Once the view has been collected this is null, and the tick is dropped.
            DrawView view = mView.get();
            if (view != null) {
                view.processMessage(msg);
            }
        }
    }

    /**
     * Lit colour of an item: its colour data turned into a colour for the panel type (as the
     * sibling views do), else its own colour, else the view's lit colour.
     */
    private int getItemColor(DrawItem item) {
        if (item.colors != null && item.colors.size() > 0) {
            // item.color is overwritten on every draw of a lit cell that has colour data. For a
            // panel type that matches no branch, it keeps its earlier value.
            int type = DeviceManager.DEVICE_TYPE;
            try {
                if (type == 5) {
                    item.color = TextEmojiManagerA.getColorWithColorData(item.colors);
                } else if (DeviceManager.COOL_LED_DEVICE_COLOR_TYPE == 1) {
                    if (type == 3 || type == 12) {
                        item.color = TextEmojiManager1632.getColorWithColorData(item.colors);
                    } else if (type == 7 || type == 11) {
                        item.color = TextEmojiManager1664.getColorWithColorData(item.colors);
                    } else if (type == 9 || type == 10) {
                        item.color = TextEmojiManager1696.getColorWithColorData(item.colors);
                    } else if (type == 8 || type == 13) {
                        item.color = TextEmojiManager16192.getColorWithColorData(item.colors);
                    } else if (type >= 14) {
                        item.color = TextEmojiManager32128.getColorWithColorData(item.colors);
                    }
                }
            } catch (RuntimeException e) {
                // A conversion that throws is only logged, and the cell falls back to item.color
                // or the view's lit colour.
                CLog.i(TAG, "getItemColor>>>" + e.getMessage());
            }
        }
        // A colour of 0, which is transparent black, counts as unset.
        return item.color != 0 ? item.color : mSelectedColor;
    }

    private int getMySize(int defaultSize, int measureSpec) {
        int mode = MeasureSpec.getMode(measureSpec);
        // AT_MOST and EXACTLY both give the parent's size, and UNSPECIFIED gives the default. This
        // lets a height of -1 mark an unbounded height for onMeasure.
        return mode == MeasureSpec.UNSPECIFIED ? defaultSize : MeasureSpec.getSize(measureSpec);
    }

    /**
     * Square cells: the width sets the cell size; if the grid would be taller than allowed, the
     * height sets it instead. A list item (or an unbounded height) only follows the width.
     */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int width = getMySize(0, widthMeasureSpec);
        int height = getMySize(-1, heightMeasureSpec);
        // Without a grid there is no cell size, so the view keeps the given width and a height of
        // at least 0.
        if (mColumn <= 0 || mRow <= 0) {
            mRectWidth = 0;
            setMeasuredDimension(width, Math.max(height, 0));
            return;
        }
        // Example: for 48 by 12 cells at a width of 960 px, each cell is 20 px and the grid is 240
        // px high. If only 200 px of height is allowed, cells shrink to about 16.67 px and the
        // width becomes 800 px.
        mRectWidth = (float) width / mColumn;
        int gridHeight = (int) (mRectWidth * mRow);
        if (isForListItemShow || height < 0 || gridHeight <= height) {
            setMeasuredDimension(width, gridHeight);
        } else {
            mRectWidth = (float) height / mRow;
            setMeasuredDimension((int) (mRectWidth * mColumn), height);
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        RectF rectF = new RectF();
        // Each square is two thirds of its slot, which leaves a gap on its right and bottom; a 21
        // px slot gives a 14 px square.
        float side = mRectWidth - mRectWidth / 3;
        for (int j = 0; j < mRow; j++) {
            for (int i = 0; i < mColumn; i++) {
                int index = i + j * mColumn;
                // Missing items, or a list shorter than the grid, draw as unlit. A cell is lit
                // only when data parses as true, in any letter case.
                DrawItem item = (mData != null && index < mData.size()) ? mData.get(index) : null;
                boolean lit = item != null && Boolean.parseBoolean(item.data);
                mPaint.setColor(lit ? getItemColor(item) : mDisSelectedColor);
                float left = mStartX + i * mRectWidth;
                float top = mStartY + j * mRectWidth;
                rectF.set(left, top, left + side, top + side);
                canvas.drawRect(rectF, mPaint);
            }
        }
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // Each new gesture forgets the last cell, so tapping the same cell again reports
                // it again.
                mLastIndex = -1;
                if (!mMoveFlag) {
                    operate(event, true);
                }
                break;
            case MotionEvent.ACTION_POINTER_DOWN:
                // Pinching needs exactly two fingers and is off in move mode.
                if (event.getPointerCount() == 2 && !mMoveFlag) {
                    mLastFingerDis = distanceBetweenFingers(event);
                }
                break;
            case MotionEvent.ACTION_MOVE:
                if (event.getPointerCount() == 1) {
                    if (mMoveFlag) {
                        float xMove = event.getRawX();
                        float yMove = event.getRawY();
                        // Raw screen coordinates are used because the view moves under the finger,
                        // and view-relative coordinates would shift with it.
                        if (mLastXMove == -1 && mLastYMove == -1) {
                            mLastXMove = xMove;
                            mLastYMove = yMove;
                        }
                        mCurrentStatus = STATUS_MOVE;
                        mMovedDistanceX = xMove - mLastXMove;
                        mMovedDistanceY = yMove - mLastYMove;
                        moveOrZoom();
                        mLastXMove = xMove;
                        mLastYMove = yMove;
                    } else {
                        operate(event, false);
                    }
                } else if (event.getPointerCount() == 2 && !mMoveFlag) {
                    double fingerDis = distanceBetweenFingers(event);
                    // Spreading the fingers apart sets STATUS_ZOOM_OUT and bringing them together
                    // sets STATUS_ZOOM_IN. Either way the scale is multiplied by the distance
                    // ratio: going from 100 to 150 px turns 1.0 into 1.5, capped at 4. At the cap,
                    // spreading is ignored and the stored distance stays as it was.
                    mCurrentStatus = fingerDis > mLastFingerDis ? STATUS_ZOOM_OUT : STATUS_ZOOM_IN;
                    if ((mCurrentStatus == STATUS_ZOOM_OUT && mTotalRatio < mInitRatio * 4)
                            || mCurrentStatus == STATUS_ZOOM_IN) {
                        // A previous distance of 0 would divide by zero, so that step only records
                        // the new distance.
                        if (mLastFingerDis > 0) {
                            mTotalRatio = Math.min(mTotalRatio * (float) (fingerDis / mLastFingerDis), mInitRatio * 4);
                            moveOrZoom();
                        }
                        mLastFingerDis = fingerDis;
                    }
                }
                break;
            case MotionEvent.ACTION_POINTER_UP:
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // Lifting any finger ends both the pan and the paint stroke, so the next drag
                // starts afresh.
                mLastXMove = -1;
                mLastYMove = -1;
                mLastIndex = -1;
                break;
        }
        return true;
    }

    /**
     * A touch inside the grid: down toggles the cell (or erases it), a drag to another cell paints
     * (or erases) it.
     */
    private void operate(MotionEvent event, boolean down) {
        float x = event.getX();
        float y = event.getY();
        // Touches outside the grid, or before any cell size exists, do nothing.
        if (mRectWidth <= 0 || x < mStartX || x >= mStartX + mColumn * mRectWidth
                || y < mStartY || y >= mStartY + mRow * mRectWidth) {
            return;
        }
        // Example: with 20 px cells and 48 columns, a touch at (65, 45) is column 3, row 2, which
        // gives index 99.
        int gridX = (int) ((x - mStartX) / mRectWidth);
        int gridY = (int) ((y - mStartY) / mRectWidth);
        int index = gridX + gridY * mColumn;
        if (index == mLastIndex) {
            return;
        }
        mLastIndex = index;
        CLog.i(TAG, "operate>>>" + index + ">>>down>>>" + down);
        if (mListener != null) {
            // In clear mode, both the first touch and a drag report onItemClear.
            if (mClearFlag) {
                mListener.onItemClear(index);
            } else if (down) {
                mListener.onItemClick(index);
            } else {
                mListener.onItemMove(index);
            }
        }
        invalidate();
    }

    /**
     * Adds scale to the zoom (0.1 = 10 %), between 10 % and four times; ignored in move mode.
     */
    public void setScale(float scale) {
        if (mMoveFlag) return;
        mCurrentStatus = scale > 0 ? STATUS_ZOOM_OUT : STATUS_ZOOM_IN;
        // Example: from a scale of 1.2, setScale(0.5) gives 1.7 and setScale(5) gives 4; the floor
        // is 0.1.
        mTotalRatio = Math.max(0.1f, Math.min(mTotalRatio + scale, mInitRatio * 4));
        moveOrZoom();
    }

    protected void moveOrZoom() {
        switch (mCurrentStatus) {
            case STATUS_ZOOM_OUT:
            case STATUS_ZOOM_IN:
                // Scales about the view's pivot, then reports the new ratio to the listener.
                ViewHelper.setScaleX(this, mTotalRatio);
                ViewHelper.setScaleY(this, mTotalRatio);
                if (mListener != null) {
                    mListener.onScale(Math.abs(mTotalRatio));
                }
                break;
            case STATUS_MOVE:
                float towardX = mTotalTranslateX + mMovedDistanceX;
                float towardY = mTotalTranslateY + mMovedDistanceY;
                // The position shifts by the finger's step. mTotalTranslateX and mTotalTranslateY
                // only add up the total distance moved.
                ViewHelper.setX(this, getX() + mMovedDistanceX);
                ViewHelper.setY(this, getY() + mMovedDistanceY);
                mTotalTranslateX = towardX;
                mTotalTranslateY = towardY;
                break;
            default:
                break;
        }
    }

    private double distanceBetweenFingers(MotionEvent event) {
        // Only the first two pointers are measured.
        float disX = Math.abs(event.getX(0) - event.getX(1));
        float disY = Math.abs(event.getY(0) - event.getY(1));
        return Math.sqrt(disX * disX + disY * disY);
    }

    /**
     * One cell: data is "true" or "false"; colour panels keep colour data (colors, in the format
     * of the panel's emoji manager) and the colour shown (color).
     */
    public static class DrawItem implements Parcelable, Serializable {
        private static final long serialVersionUID = 1L;
        public String data;
        public List<String> colors;
        public int color;

        public DrawItem() {
        }

        public DrawItem(String data) {
            this.data = data;
        }

        public DrawItem(String data, List<String> colors) {
            this.data = data;
            this.colors = colors;
        }

        protected DrawItem(Parcel in) {
            // The read order must match writeToParcel: data, then colors, then color.
            data = in.readString();
            colors = in.createStringArrayList();
            color = in.readInt();
        }

        public DrawItem copy() {
            // The colour list gets its own ArrayList; its strings are immutable, so sharing them
            // is harmless.
            DrawItem item = new DrawItem(data, colors == null ? null : new ArrayList<>(colors));
            item.color = color;
            return item;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(data);
            dest.writeStringList(colors);
            dest.writeInt(color);
        }

        @Override
        public int describeContents() {
            return 0;
        }

        public static final Creator<DrawItem> CREATOR = new Creator<DrawItem>() {
            @Override
            public DrawItem createFromParcel(Parcel in) {
                return new DrawItem(in);
            }

            @Override
            public DrawItem[] newArray(int size) {
                return new DrawItem[size];
            }
        };

        @Override
        public String toString() {
            return "DrawItem{data='" + data + "', colors=" + colors + ", color=" + color + '}';
        }
    }

    /**
     * Copies each item while keeping nulls and order; a null list gives null.
     */
    static List<DrawItem> copyItems(List<DrawItem> items) {
        if (items == null) return null;
        List<DrawItem> list = new ArrayList<>();
        for (DrawItem item : items) {
            list.add(item == null ? null : item.copy());
        }
        return list;
    }

    /**
     * A saved drawing or icon: its still picture (listData) and, for animated icons, its frames
     * (listDatas) with the frame time (speed).
     */
    public static class DrawListData implements Serializable {
        private static final long serialVersionUID = 1L;
        public List<DrawItem> listData;
        public List<List<DrawItem>> listDatas;
        public long speed;
        public boolean isChinese;

        public DrawListData() {
        }

        public DrawListData(List<DrawItem> listData) {
            this.listData = listData;
        }

        public DrawListData(List<DrawItem> listData, List<List<DrawItem>> listDatas, long speed) {
            this.listData = listData;
            this.listDatas = listDatas;
            this.speed = speed;
        }

        public DrawListData(List<DrawItem> listData, List<List<DrawItem>> listDatas, long speed, boolean isChinese) {
            this(listData, listDatas, speed);
            this.isChinese = isChinese;
        }

        /**
         * Copies the still picture and every frame item by item, so editing the copy leaves this
         * object unchanged.
         */
        public DrawListData copy() {
            List<List<DrawItem>> frames = null;
            if (listDatas != null) {
                frames = new ArrayList<>();
                for (List<DrawItem> frame : listDatas) {
                    frames.add(copyItems(frame));
                }
            }
            return new DrawListData(copyItems(listData), frames, speed, isChinese);
        }

        @Override
        public String toString() {
            return "DrawListData{listData=" + listData + ", listDatas=" + listDatas + ", speed=" + speed + '}';
        }
    }

    public static class DrawListDatas implements Serializable {
        private static final long serialVersionUID = 1L;
        public List<DrawListData> data = new ArrayList<>();

        public DrawListDatas() {
        }

        public DrawListDatas(List<DrawListData> data) {
            this.data = data;
        }

        @Override
        public String toString() {
            return "DrawListDatas{data=" + data + '}';
        }
    }

    /**
     * One frame of an animation; the editors pass it in Intents.
     */
    public static class AnimationData implements Parcelable, Serializable {
        private static final long serialVersionUID = 1L;
        public List<DrawItem> drawItems;

        public AnimationData() {
        }

        public AnimationData(List<DrawItem> drawItems) {
            this.drawItems = drawItems;
        }

        protected AnimationData(Parcel in) {
            // Reads back the list written by writeTypedList, building each item with
            // DrawItem.CREATOR.
            drawItems = in.createTypedArrayList(DrawItem.CREATOR);
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeTypedList(drawItems);
        }

        @Override
        public int describeContents() {
            return 0;
        }

        public static final Creator<AnimationData> CREATOR = new Creator<AnimationData>() {
            @Override
            public AnimationData createFromParcel(Parcel in) {
                return new AnimationData(in);
            }

            @Override
            public AnimationData[] newArray(int size) {
                return new AnimationData[size];
            }
        };

        public List<DrawItem> getDrawItems() {
            return drawItems;
        }

        public AnimationData copy() {
            return new AnimationData(copyItems(drawItems));
        }

        @Override
        public String toString() {
            return "AnimationData{drawItems=" + drawItems + '}';
        }
    }

    /**
     * An animation: its frames (showData), frame time and frame count.
     */
    public static class AnimationDatas implements Serializable {
        private static final long serialVersionUID = 1L;
        public List<AnimationData> showData = new ArrayList<>();
        public int speed;
        /**
         * Stored as given; it is not worked out from the size of showData.
         */
        public int animationNumber;

        /**
         * Each frame is copied through AnimationData.copy, so the frames and their non-null items
         * are new objects.
         */
        public AnimationDatas copy() {
            AnimationDatas datas = new AnimationDatas();
            for (AnimationData data : showData) {
                datas.showData.add(data.copy());
            }
            datas.speed = speed;
            datas.animationNumber = animationNumber;
            return datas;
        }

        @Override
        public String toString() {
            return "AnimationDatas{showData=" + showData + ", speed=" + speed + ", animationNumber=" + animationNumber + '}';
        }
    }

    public static class ListAnimationDatas implements Serializable {
        private static final long serialVersionUID = 1L;
        public List<AnimationDatas> animationDatas = new ArrayList<>();

        @Override
        public String toString() {
            return "ListAnimationDatas{animationDatas=" + animationDatas + '}';
        }
    }
}
