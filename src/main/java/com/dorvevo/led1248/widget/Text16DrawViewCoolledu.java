/*
 * Draws a grid of mColumn by mRow square cells and animates text frames on it. Font bytes from
 * FontUtils are decoded column by column into per-color on/off grids, merged into List<DrawItem>
 * frames and handed to setListData, which stores them in mDatas and mData and rebuilds the cell
 * rectangles and flags through initData. Each onDraw paints the cells and posts MESSAGE_UPDATE to
 * ViewHandler after 2200 - mSpeed + 255 ms. processMessage then advances the scroll step of modes
 * 2 to 5 or the frame index of the static cycle and triggers the next draw, so drawing and
 * stepping drive each other in turn. The font read in setTextData runs on an executor thread, and
 * its results are posted back to the main looper, where ViewHandler also runs.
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
import android.view.View;

import com.dorvevo.led1248.CoolLED;
import com.dorvevo.led1248.R;
import com.dorvevo.led1248.light.device.DeviceManager;
import com.dorvevo.led1248.light.emoji.TextEmojiManager;
import com.dorvevo.led1248.light.emoji.TextEmojiManager16192;
import com.dorvevo.led1248.light.emoji.TextEmojiManager1632;
import com.dorvevo.led1248.light.emoji.TextEmojiManager1664;
import com.dorvevo.led1248.light.emoji.TextEmojiManager1696;
import com.dorvevo.led1248.light.emoji.TextEmojiManagerA;
import com.dorvevo.led1248.light.utils.FontUtils;
import com.dorvevo.led1248.light.utils.Light1664Utils;
import com.dorvevo.led1248.light.utils.LightUtils;
import com.dorvevo.led1248.widget.DrawView.AnimationData;
import com.dorvevo.led1248.widget.DrawView.DrawItem;
import com.dorvevo.library.commom.logger.CLog;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

public class Text16DrawViewCoolledu extends View {
    private final String TAG = Text16DrawViewCoolledu.class.getSimpleName();
    /**
     * Offsets added to each cell's left and top; both are 0, so the grid starts at the view's
     * top-left corner.
     */
    private final float mStartX = 0;
    private final float mStartY = 0;
    /**
     * Bound to the main looper, so processMessage and the posted result of setTextData change the
     * fields on the same thread as onDraw.
     */
    private ViewHandler mHandler;
    /**
     * The only message type; every send in onDraw is preceded by removeMessages, so at most one
     * step is pending at a time.
     */
    private static final int MESSAGE_UPDATE = 100;
    private float mScreenWidth;
    private float mScreenHeight;
    /**
     * Side of one square cell in pixels, set by onMeasure; it is used for both width and height,
     * and each drawn square is shrunk by a third of it to leave a gap.
     */
    private float mRectWidth;
    private float mRecHeight;
    /**
     * Grid size in cells; every displayed frame must hold mColumn * mRow DrawItem entries, indexed
     * row by row as j * mColumn + i.
     */
    private int mColumn;
    private int mRow;

    /**
     * Fill for lit cells whose item has no colors list; mDisSelectedColor fills unlit cells.
     */
    private int mSelectedColor;
    private int mDisSelectedColor;

    /**
     * Indexed [column][row], the opposite order of the flat DrawItem index.
     */
    private RectF[][] mRectFs = null;
    /**
     * Cached on/off state per cell, copied from mData by initData; onDraw reads this and not
     * item.data.
     */
    private boolean[][] mRectFlags = null;

    /**
     * When set, onMeasure takes the full width and lets the height follow, instead of fitting the
     * grid inside both bounds.
     */
    private boolean isForListItemShow;
    /**
     * The frame currently shown; in modes 4 and 5 it is the same list object as mTempData.
     */
    private List<DrawItem> mData = new ArrayList<>();
    /**
     * Frames cycled by processMessage outside modes 2 to 5; a non-empty value is also what lets
     * onDraw schedule the next step in modes 2, 3 and the static case.
     */
    private List<List<DrawItem>> mDatas;
    /**
     * Reusable column * row buffer that the vertical scrolls write into; it must already hold that
     * many items because they only call set() on it.
     */
    private List<DrawItem> mTempData = new ArrayList<>();
    /**
     * Position in mDatas of the frame in mData; wraps to 0 after the last one.
     */
    private int mCurrentIndex = -1;

    /**
     * Feeds the step delay 2200 - mSpeed + 255 ms in onDraw: 2400 gives 55 ms, 2200 gives 255,
     * 1500 gives 955 and 0 gives 2455.
     */
    private long mSpeed;
    /**
     * Display mode from the last setTextData; -1 until then, which onDraw and processMessage treat
     * like the static cycle.
     */
    int mMode = -1;
    /**
     * Scroll step within one pass, wrapped back below the pass length by the show methods.
     */
    int mStartIndex = -1;
    /**
     * Full static frames that the vertical scrolls slide through, one frame per pass.
     */
    private List<List<DrawItem>> mTempListDrawItems;
    /**
     * Which entry of mTempListDrawItems the vertical scroll shows; it is reduced modulo the list
     * size only when read.
     */
    private int mTempDataIndex;
    private TextEmojiManager.TextEmoji32Items mTextEmojiItems;
    /**
     * Joined red, green and blue bytes; each decode overwrites it, so after a horizontal step it
     * holds one screen and not the whole text.
     */
    byte[] byteData;
    /**
     * Per-color font bytes for the whole text, two bytes per column; the Temp arrays hold a
     * screen-wide window of them.
     */
    byte[] redData;
    byte[] redDataTemp;
    byte[] greenData;
    byte[] greenDataTemp;
    byte[] blueData;
    byte[] blueDataTemp;


    public Text16DrawViewCoolledu(Context context) {
        this(context, null);
    }

    public Text16DrawViewCoolledu(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Attribute indices 0 to 4 are positions in the TextDrawView styleable: column, unlit color,
     * list flag, row and lit color. Column and row default to 0, which leaves the grid empty until
     * setColumnRow or setTextData sets them; colors default to 0, which is fully transparent.
     */
    public Text16DrawViewCoolledu(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.TextDrawView);
        mColumn = typedArray.getInt(0, 0);
        mRow = typedArray.getInt(3, 0);
        isForListItemShow = typedArray.getBoolean(2, false);
        mSelectedColor = typedArray.getColor(4, 0);
        mDisSelectedColor = typedArray.getColor(1, 0);
        setFocusable(true);
        setFocusableInTouchMode(true);
        // The TypedArray is recycled only after every value has been read from it.
        typedArray.recycle();
        mHandler = new ViewHandler(this);
    }

    /**
     * True when there is no current frame or it has no items; the items' content is not checked.
     */
    public boolean isEmpty() {
        if (mData == null) {
            return true;
        } else {
            if (mData != null && mData.size() == 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Shows one frame without touching mDatas, so the next step of a running cycle or scroll can
     * replace it.
     */
    public void setData(List<DrawItem> listItems) {
        mData = listItems;
        initData();
        postInvalidate();
    }

    /**
     * Flattens each AnimationData to its drawItems and starts at frame 0; listItems must not be
     * empty, since the first frame is read at once. delayedTime becomes mSpeed, so the frame
     * period is 2455 - delayedTime ms.
     */
    public void setListAnimationData(List<AnimationData> listItems, long delayedTime) {
        CLog.i(TAG, "setListAnimationData");
        mDatas = new ArrayList<>();
        for (AnimationData animationData :
                listItems) {
            mDatas.add(animationData.drawItems);
        }
        mCurrentIndex = 0;
        mData = mDatas.get(mCurrentIndex);
        mSpeed = delayedTime;
        initData();
        postInvalidate();
        CLog.i(TAG, "mSpeed>>>" + mSpeed);
    }

    /**
     * Same as above with ready-made frames; the outer list is kept by reference.
     */
    public void setListData(List<List<DrawItem>> listItems, long delayedTime) {
        CLog.i(TAG, "setListData");
        mDatas = listItems;
        mCurrentIndex = 0;
        mData = mDatas.get(mCurrentIndex);
        mSpeed = delayedTime;
        initData();
        postInvalidate();
        CLog.i(TAG, "mSpeed>>>" + mSpeed);
    }

    /**
     * Single-frame variant that leaves mDatas and mSpeed unchanged, which lets the vertical
     * scrolls call it once per step and keep the mSpeed they set.
     */
    public void setListData(List<DrawItem> listItems) {
        CLog.i(TAG, "setListData");
        mCurrentIndex = 0;
        mData = listItems;
        initData();
        postInvalidate();
        CLog.i(TAG, "mSpeed>>>" + mSpeed);
    }

    /**
     * Empties all data, cancels the pending step and redraws every cell unlit; with mDatas and
     * mTempListDrawItems null, onDraw posts no further step in any mode.
     */
    public void clear() {
        mData = null;
        mDatas = null;
        mTempListDrawItems = null;
        mHandler.removeMessages(MESSAGE_UPDATE);
        // Same geometry as initData, but every flag is false because there is no data to read.
        mRectFs = new RectF[mColumn][mRow];
        mRectFlags = new boolean[mColumn][mRow];
        for (int i = 0; i < mColumn; i++) {
            for (int j = 0; j < mRow; j++) {
                float left = i * mRectWidth + mStartX;
                float top = j * mRectWidth + mStartY;
                float right = left + mRectWidth;
                float bottom = top + mRectWidth;
                right = right - mRectWidth / 3;
                bottom = bottom - mRectWidth / 3;
                mRectFs[i][j] = new RectF(left, top, right, bottom);
                mRectFlags[i][j] = false;
            }
        }
        postInvalidate();
    }

    /**
     * Font data is read on the shared executor thread; the frames are then built on the UI thread
     * and handed to the view through setListData. mode selects the effect: 1 and any
     * unknown value are static, 2 to 5 run the four scroll methods.
     */
    public void setTextData(FontUtils fontUtils, TextEmojiManager.TextEmoji32Items textEmojiItems, int column, int row) {
        // Cancels the current animation's pending step before the font is read.
        mHandler.removeMessages(MESSAGE_UPDATE);
        CoolLED.getInstance().getExecutorService().submit(new Runnable() {
            @Override
            public void run() {
                // Runs on the executor thread; only the font conversion happens here.
                LightUtils.TextByteData textByteData = fontUtils.getFontByteData32128ForEmoji(textEmojiItems.textEmojiItems, column, textEmojiItems.mode);
                mHandler.post(new Runnable() {
                    @Override
                    public void run() {
                // Mode, size and color bytes are stored first because the show methods and later
                // processMessage steps read them from the fields.
                mMode = textEmojiItems.mode;
                mColumn = column;
                mRow = row;
                mTextEmojiItems = textEmojiItems;
                byteData = textByteData.data;
                redData = textByteData.redData;
                greenData = textByteData.greenData;
                blueData = textByteData.blueData;

                if (textEmojiItems.mode == 1) {
                    showStaticMode(column, row);
                } else if (textEmojiItems.mode == 2) {
                    // One screen-wide window per color at two bytes per column: 48 columns give 96
                    // bytes each.
                    redDataTemp = new byte[column * 2];
                    greenDataTemp = new byte[column * 2];
                    blueDataTemp = new byte[column * 2];
                    for (int i = 0; i < redDataTemp.length; i++) {
                        redDataTemp[i] = 0;
                        greenDataTemp[i] = 0;
                        blueDataTemp[i] = 0;
                    }
                    showLeftMode(column, row, 0);
                } else if (textEmojiItems.mode == 3) {
                    redDataTemp = new byte[column * 2];
                    greenDataTemp = new byte[column * 2];
                    blueDataTemp = new byte[column * 2];
                    for (int i = 0; i < redDataTemp.length; i++) {
                        redDataTemp[i] = 0;
                        greenDataTemp[i] = 0;
                        blueDataTemp[i] = 0;
                    }
                    showRightMode(column, row, 0);
                } else if (mMode == 4) {
                    // The vertical scrolls decode the whole text into frames once here and
                    // afterwards only copy rows on each step.
                    mTempListDrawItems = getStaticDatas(column, row);
                    mStartIndex = 0;
                    mTempDataIndex = 0;
                    mTempData.clear();
                    // mTempData is refilled with column * row unlit items because the scroll
                    // methods only call set() on it.
                    for (int i = 0; i < column * row; i++) {
                        mTempData.add(new DrawItem(String.valueOf(false)));
                    }
                    showUpMode(column, row, mStartIndex);
                } else if (textEmojiItems.mode == 5) {
                    mTempListDrawItems = getStaticDatas(column, row);
                    mStartIndex = 0;
                    mTempDataIndex = 0;
                    mTempData.clear();
                    for (int i = 0; i < column * row; i++) {
                        mTempData.add(new DrawItem(String.valueOf(false)));
                    }
                    showDownMode(column, row, mStartIndex);
                } else {
                    showStaticMode(column, row);
                }
                    }
                });
            }
        });
    }

    //上移
    private void showUpMode(int column, int row, int mStartIndex) {
        // Scrolls the current frame up through the screen: a pass has row * 2 steps, the frame
        // rising in from the bottom for the first row steps and leaving through the top for the
        // rest. mSpeed 2200 makes each step last 255 ms.
        mSpeed = 2200;
        // The step is stored before and after wrapping, so processMessage's next increment starts
        // from the wrapped value.
        this.mStartIndex = mStartIndex;
        mStartIndex = this.mStartIndex;
        // With 16 rows a pass is 32 steps, numbered 0 to 31, after which the step wraps to 0.
        int totalStepForOnce = row * 2;
        mStartIndex = mStartIndex % totalStepForOnce;
        this.mStartIndex = mStartIndex;
        // Only the last step of a pass advances to the next frame, after it has read the current
        // one. The modulo wraps to frame 0, and it throws ArithmeticException if mTempListDrawItems is empty.
        mTempDataIndex = mTempDataIndex % (mTempListDrawItems.size());
        List<DrawItem> currentItems = mTempListDrawItems.get(mTempDataIndex);
        if (mStartIndex == totalStepForOnce - 1) {
            mTempDataIndex++;
        }
        // Entering half: the top row - step rows are blank and the rest show the frame's first
        // rows. With 16 rows and step 5, rows 0 to 10 are blank and rows 11 to 15 show frame rows
        // 0 to 4.
        if (this.mStartIndex <= row) {
            int dataIndex = row - this.mStartIndex;
            for (int i = 0; i < dataIndex; i++) {
                for (int j = 0; j < column; j++) {
                    mTempData.set(i * column + j, new DrawItem(String.valueOf(false)));
                }
            }
            for (int i = dataIndex; i < row; i++) {
                for (int j = 0; j < column; j++) {
                    // The items are the same objects held in mTempListDrawItems, so getValue's
                    // color writes land on the stored frames.
                    mTempData.set(i * column + j, currentItems.get((i - dataIndex) * column + j));
                }
            }
            // At step row the whole frame is in place; mSpeed 0 stretches this one step to 2455 ms
            // so it holds before leaving.
            if (this.mStartIndex == row) {
                mSpeed = 0;
            }
        } else if (this.mStartIndex > row && this.mStartIndex <= 2 * row) {
            int currentDataIndex = this.mStartIndex - row;
            int notEmptyRow = row - currentDataIndex;
            int emptyRow = row - notEmptyRow;
            for (int i = 0; i < notEmptyRow; i++) {
                for (int j = 0; j < column; j++) {
                    mTempData.set(i * column + j, currentItems.get((i + currentDataIndex) * column + j));
                }
            }
            for (int i = 0; i < emptyRow; i++) {
                for (int j = 0; j < column; j++) {
                    mTempData.set((i + notEmptyRow) * column + j, new DrawItem(String.valueOf(false)));
                }
            }
        }
        // Shows mTempData through the single-list setListData, which keeps the mSpeed set above.
        setListData(mTempData);
    }

    //下移
    private void showDownMode(int column, int row, int mStartIndex) {
        // Mirror of the upward scroll: the frame enters from the top and leaves through the
        // bottom, in row * 2 steps of 255 ms, with the same frame advance on the last step of a
        // pass.
        mSpeed = 2200;
        this.mStartIndex = mStartIndex;
        mStartIndex = this.mStartIndex;
        int totalStepForOnce = row * 2;
        mStartIndex = mStartIndex % totalStepForOnce;
        this.mStartIndex = mStartIndex;
        mTempDataIndex = mTempDataIndex % (mTempListDrawItems.size());
        List<DrawItem> currentItems = mTempListDrawItems.get(mTempDataIndex);
        if (mStartIndex == totalStepForOnce - 1) {
            mTempDataIndex++;
        }
        // Entering half: rows 0 to step - 1 show the frame's last step rows. With 16 rows and step
        // 5, rows 0 to 4 show frame rows 11 to 15 and rows 5 to 15 are blank.
        if (this.mStartIndex <= row) {
            int dataIndex = row - this.mStartIndex;
            for (int i = this.mStartIndex; i < row; i++) {
                for (int j = 0; j < column; j++) {
                    mTempData.set(i * column + j, new DrawItem(String.valueOf(false)));
                }
            }
            for (int i = 0; i < this.mStartIndex; i++) {
                for (int j = 0; j < column; j++) {
                    mTempData.set(i * column + j, currentItems.get((i + dataIndex) * column + j));
                }
            }
            // Same hold as the upward scroll when the frame exactly fills the screen.
            if (this.mStartIndex == row) {
                mSpeed = 0;
            }
        } else {
            // Leaving half: the top step - row rows are blank and the frame follows from its first
            // row. With 16 rows and step 20, rows 0 to 3 are blank and rows 4 to 15 show frame
            // rows 0 to 11.
            int notEmptyRow = this.mStartIndex - row;
            int notEmptyColumn = row - notEmptyRow;
            int emptyRow = row - notEmptyColumn;
            for (int i = 0; i < emptyRow; i++) {
                for (int j = 0; j < column; j++) {
                    mTempData.set(i * column + j, new DrawItem(String.valueOf(false)));
                }
            }
            for (int i = emptyRow; i < row; i++) {
                for (int j = 0; j < column; j++) {
                    mTempData.set(i * column + j, currentItems.get((i - emptyRow) * column + j));
                }
            }
        }
        // Display and step timing work as in showUpMode.
        setListData(mTempData);
    }

    //右移
    private void showRightMode(int column, int row, int mStartIndex) {
        // Scrolls the text to the right through a screen-wide window: a pass is column + dataStep
        // steps, dataStep being the text width in columns, and each step rewrites the whole window
        // before setRightLeftModeData shows it for 55 ms.
        mSpeed = 2400;
        this.mStartIndex = mStartIndex;
        // Two bytes per column, so 200 red bytes mean 100 text columns.
        int dataStep = this.redData.length / 2;
        int totalStepForOnce = column + dataStep;
        this.mStartIndex = mStartIndex % totalStepForOnce;
        // Text at least as wide as the screen enters at the left, fills the window, then leaves at
        // the right.
        if (dataStep >= column) {
            // Entering: window columns 0 to step - 1 show the text's last step columns. With 48
            // columns, 100 text columns and step 10, window 0 to 9 show text 90 to 99.
            if (this.mStartIndex <= column) {
                CLog.i(TAG, "mStartIndex <= column" + ">>mStartIndex>>" + this.mStartIndex + ">>totalSteps>>" + totalStepForOnce + ">>dataColumn>>" + dataStep);
                for (int i = this.mStartIndex; i < column; i++) {
                    redDataTemp[i * 2 + 0] = 0;
                    redDataTemp[i * 2 + 1] = 0;
                    greenDataTemp[i * 2 + 0] = 0;
                    greenDataTemp[i * 2 + 1] = 0;
                    blueDataTemp[i * 2 + 0] = 0;
                    blueDataTemp[i * 2 + 1] = 0;
                }
                for (int i = 0; i < this.mStartIndex; i++) {
                    redDataTemp[i * 2 + 0] = redData[(dataStep - this.mStartIndex + i) * 2 + 0];
                    redDataTemp[i * 2 + 1] = redData[(dataStep - this.mStartIndex + i) * 2 + 1];
                    greenDataTemp[i * 2 + 0] = greenData[(dataStep - this.mStartIndex + i) * 2 + 0];
                    greenDataTemp[i * 2 + 1] = greenData[(dataStep - this.mStartIndex + i) * 2 + 1];
                    blueDataTemp[i * 2 + 0] = blueData[(dataStep - this.mStartIndex + i) * 2 + 0];
                    blueDataTemp[i * 2 + 1] = blueData[(dataStep - this.mStartIndex + i) * 2 + 1];
                }
                setRightLeftModeData(column, row);
                return;
            }

            // Filling: window column i shows text column dataStep - step + i; at step 60, window 0
            // to 47 show text 40 to 87.
            if (this.mStartIndex > column && this.mStartIndex <= dataStep) {
                CLog.i(TAG, "mStartIndex <= dataColumn" + ">>mStartIndex>>" + this.mStartIndex + ">>totalSteps>>" + totalStepForOnce + ">>dataColumn>>" + dataStep);
                for (int i = 0; i < column; i++) {
                    redDataTemp[i * 2 + 0] = redData[(dataStep - this.mStartIndex + i) * 2 + 0];
                    redDataTemp[i * 2 + 1] = redData[(dataStep - this.mStartIndex + i) * 2 + 1];
                    greenDataTemp[i * 2 + 0] = greenData[(dataStep - this.mStartIndex + i) * 2 + 0];
                    greenDataTemp[i * 2 + 1] = greenData[(dataStep - this.mStartIndex + i) * 2 + 1];
                    blueDataTemp[i * 2 + 0] = blueData[(dataStep - this.mStartIndex + i) * 2 + 0];
                    blueDataTemp[i * 2 + 1] = blueData[(dataStep - this.mStartIndex + i) * 2 + 1];
                }
            } else if (this.mStartIndex > dataStep && this.mStartIndex < totalStepForOnce) {
                // Leaving: step - dataStep blank columns on the left, then the text from its first
                // column. At step 130, window 0 to 29 are blank and 30 to 47 show text 0 to 17;
                // step 148 wraps to 0.
                CLog.i(TAG, "mStartIndex > dataColumn" + ">>mStartIndex>>" + this.mStartIndex + ">>totalSteps>>" + totalStepForOnce + ">>dataColumn>>" + dataStep);
                int emptyColumn = this.mStartIndex - dataStep;
                for (int i = 0; i < emptyColumn; i++) {
                    redDataTemp[i * 2 + 0] = 0;
                    redDataTemp[i * 2 + 1] = 0;
                    greenDataTemp[i * 2 + 0] = 0;
                    greenDataTemp[i * 2 + 1] = 0;
                    blueDataTemp[i * 2 + 0] = 0;
                    blueDataTemp[i * 2 + 1] = 0;
                }
                for (int i = emptyColumn; i < column; i++) {
                    redDataTemp[i * 2 + 0] = redData[(i - emptyColumn) * 2 + 0];
                    redDataTemp[i * 2 + 1] = redData[(i - emptyColumn) * 2 + 1];
                    greenDataTemp[i * 2 + 0] = greenData[(i - emptyColumn) * 2 + 0];
                    greenDataTemp[i * 2 + 1] = greenData[(i - emptyColumn) * 2 + 1];
                    blueDataTemp[i * 2 + 0] = blueData[(i - emptyColumn) * 2 + 0];
                    blueDataTemp[i * 2 + 1] = blueData[(i - emptyColumn) * 2 + 1];
                }
            }
        } else {
            // Text narrower than the screen enters at the left as above, slides along while fully
            // visible, then leaves at the right.
            if (this.mStartIndex <= dataStep) {
                CLog.i(TAG, "showRightMode1" + "mStartIndex <= dataColumn" + "mStartIndex>>" + this.mStartIndex + ">>totalSteps>>" + totalStepForOnce + ">>dataColumn>>" + dataStep);
                for (int i = this.mStartIndex; i < column; i++) {
                    redDataTemp[i * 2 + 0] = 0;
                    redDataTemp[i * 2 + 1] = 0;
                    greenDataTemp[i * 2 + 0] = 0;
                    greenDataTemp[i * 2 + 1] = 0;
                    blueDataTemp[i * 2 + 0] = 0;
                    blueDataTemp[i * 2 + 1] = 0;
                }
                for (int i = 0; i < this.mStartIndex; i++) {
                    redDataTemp[i * 2 + 0] = redData[(dataStep - this.mStartIndex + i) * 2 + 0];
                    redDataTemp[i * 2 + 1] = redData[(dataStep - this.mStartIndex + i) * 2 + 1];
                    greenDataTemp[i * 2 + 0] = greenData[(dataStep - this.mStartIndex + i) * 2 + 0];
                    greenDataTemp[i * 2 + 1] = greenData[(dataStep - this.mStartIndex + i) * 2 + 1];
                    blueDataTemp[i * 2 + 0] = blueData[(dataStep - this.mStartIndex + i) * 2 + 0];
                    blueDataTemp[i * 2 + 1] = blueData[(dataStep - this.mStartIndex + i) * 2 + 1];
                }
                setRightLeftModeData(column, row);
                return;
            }
            // Sliding: the text occupies window columns step - dataStep to step - 1, with blanks
            // on both sides. With 48 columns, 10 text columns and step 30, the text fills 20 to
            // 29.
            if (this.mStartIndex > dataStep && this.mStartIndex <= column) {
                CLog.i(TAG, "showRightMode2" + "mStartIndex > dataColumn && mStartIndex <= column" + this.mStartIndex + ">>totalSteps>>" + totalStepForOnce + ">>dataColumn>>" + dataStep);
                int emptyColumn = column - this.mStartIndex;
                int notEmptyColumnNumber = column - (emptyColumn + dataStep);
                for (int i = 0; i < emptyColumn; i++) {
                    redDataTemp[(column - 1 - i) * 2 + 0] = 0;
                    redDataTemp[(column - 1 - i) * 2 + 1] = 0;
                    greenDataTemp[(column - 1 - i) * 2 + 0] = 0;
                    greenDataTemp[(column - 1 - i) * 2 + 1] = 0;
                    blueDataTemp[(column - 1 - i) * 2 + 0] = 0;
                    blueDataTemp[(column - 1 - i) * 2 + 1] = 0;
                }
                for (int i = 0; i < dataStep; i++) {
                    redDataTemp[(i + notEmptyColumnNumber) * 2 + 0] = redData[i * 2 + 0];
                    redDataTemp[(i + notEmptyColumnNumber) * 2 + 1] = redData[i * 2 + 1];
                    greenDataTemp[(i + notEmptyColumnNumber) * 2 + 0] = greenData[i * 2 + 0];
                    greenDataTemp[(i + notEmptyColumnNumber) * 2 + 1] = greenData[i * 2 + 1];
                    blueDataTemp[(i + notEmptyColumnNumber) * 2 + 0] = blueData[i * 2 + 0];
                    blueDataTemp[(i + notEmptyColumnNumber) * 2 + 1] = blueData[i * 2 + 1];
                }
                for (int i = 0; i < notEmptyColumnNumber; i++) {
                    redDataTemp[i * 2 + 0] = 0;
                    redDataTemp[i * 2 + 1] = 0;
                    greenDataTemp[i * 2 + 0] = 0;
                    greenDataTemp[i * 2 + 1] = 0;
                    blueDataTemp[i * 2 + 0] = 0;
                    blueDataTemp[i * 2 + 1] = 0;
                }
            } else if (this.mStartIndex > column && this.mStartIndex < totalStepForOnce) {
                CLog.i(TAG, "showRightMode3" + "mStartIndex > column && mStartIndex <= totalSteps" + this.mStartIndex + ">>totalSteps>>" + totalStepForOnce + ">>dataColumn>>" + dataStep);
                // Leaving: only the text's first dataStep - (step - column) columns remain,
                // right-aligned. At step 52, window 42 to 47 show text 0 to 5.
                int notEmptyColumn = dataStep - (this.mStartIndex - column);
                int emptyColumnNumber = column - notEmptyColumn;
                for (int i = 0; i < emptyColumnNumber; i++) {
                    redDataTemp[i * 2 + 0] = 0;
                    redDataTemp[i * 2 + 1] = 0;
                    greenDataTemp[i * 2 + 0] = 0;
                    greenDataTemp[i * 2 + 1] = 0;
                    blueDataTemp[i * 2 + 0] = 0;
                    blueDataTemp[i * 2 + 1] = 0;
                }
                CLog.i(TAG, "notEmptyColumn>>" + notEmptyColumn);
                for (int i = 0; i < notEmptyColumn; i++) {
                    redDataTemp[(i + emptyColumnNumber) * 2 + 0] = redData[i * 2 + 0];
                    redDataTemp[(i + emptyColumnNumber) * 2 + 1] = redData[i * 2 + 1];
                    greenDataTemp[(i + emptyColumnNumber) * 2 + 0] = greenData[i * 2 + 0];
                    greenDataTemp[(i + emptyColumnNumber) * 2 + 1] = greenData[i * 2 + 1];
                    blueDataTemp[(i + emptyColumnNumber) * 2 + 0] = blueData[i * 2 + 0];
                    blueDataTemp[(i + emptyColumnNumber) * 2 + 1] = blueData[i * 2 + 1];
                }
            }
        }

        setRightLeftModeData(column, row);
    }

    //左移
    private void showLeftMode(int column, int row, int mStartIndex) {
        // Scrolls the text to the left in the same column + dataStep steps: it enters at the right
        // edge and leaves at the left.
        mSpeed = 2400;
        this.mStartIndex = mStartIndex;
        int dataStep = this.redData.length / 2;
        int totalStepForOnce = column + dataStep;
        this.mStartIndex = mStartIndex % totalStepForOnce;
        if (dataStep >= column) {
            // Entering: the text's first step columns sit at the right end of the window, and
            // notEmptyColumn here counts the blank columns on the left. With 48 columns and step
            // 10, window 38 to 47 show text 0 to 9.
            if (this.mStartIndex <= column) {
                CLog.i(TAG, "mStartIndex <= column" + ">>mStartIndex>>" + this.mStartIndex + ">>totalSteps>>" + totalStepForOnce + ">>dataColumn>>" + dataStep);
                int notEmptyColumn = column - this.mStartIndex;
                for (int i = 0; i < notEmptyColumn; i++) {
                    redDataTemp[i * 2 + 0] = 0;
                    redDataTemp[i * 2 + 1] = 0;
                    greenDataTemp[i * 2 + 0] = 0;
                    greenDataTemp[i * 2 + 1] = 0;
                    blueDataTemp[i * 2 + 0] = 0;
                    blueDataTemp[i * 2 + 1] = 0;
                }
                for (int i = 0; i < this.mStartIndex; i++) {
                    redDataTemp[(column - this.mStartIndex + i) * 2 + 0] = redData[i * 2 + 0];
                    redDataTemp[(column - this.mStartIndex + i) * 2 + 1] = redData[i * 2 + 1];
                    greenDataTemp[(column - this.mStartIndex + i) * 2 + 0] = greenData[i * 2 + 0];
                    greenDataTemp[(column - this.mStartIndex + i) * 2 + 1] = greenData[i * 2 + 1];
                    blueDataTemp[(column - this.mStartIndex + i) * 2 + 0] = blueData[i * 2 + 0];
                    blueDataTemp[(column - this.mStartIndex + i) * 2 + 1] = blueData[i * 2 + 1];
                }
                setRightLeftModeData(column, row);
                return;
            }

            // Filling: window column i shows text column step - column + i; at step 60 with 100
            // text columns, that is text 12 to 59.
            if (this.mStartIndex <= dataStep && this.mStartIndex > column) {
                CLog.i(TAG, "mStartIndex <= dataColumn" + ">>mStartIndex>>" + this.mStartIndex + ">>totalSteps>>" + totalStepForOnce + ">>dataColumn>>" + dataStep);
                for (int i = 0; i < column; i++) {
                    redDataTemp[i * 2 + 0] = redData[(this.mStartIndex - column + i) * 2 + 0];
                    redDataTemp[i * 2 + 1] = redData[(this.mStartIndex - column + i) * 2 + 1];
                    greenDataTemp[i * 2 + 0] = greenData[(this.mStartIndex - column + i) * 2 + 0];
                    greenDataTemp[i * 2 + 1] = greenData[(this.mStartIndex - column + i) * 2 + 1];
                    blueDataTemp[i * 2 + 0] = blueData[(this.mStartIndex - column + i) * 2 + 0];
                    blueDataTemp[i * 2 + 1] = blueData[(this.mStartIndex - column + i) * 2 + 1];
                }
            } else if (this.mStartIndex > dataStep && this.mStartIndex < totalStepForOnce) {
                CLog.i(TAG, "mStartIndex > dataColumn" + ">>mStartIndex>>" + this.mStartIndex + ">>totalSteps>>" + totalStepForOnce + ">>dataColumn>>" + dataStep);
                // Leaving: step - dataStep blank columns on the right and the text's last
                // remaining columns on the left. At step 130, window 0 to 17 show text 82 to 99
                // and 18 to 47 are blank.
                int emptyColumn = this.mStartIndex - dataStep;
                int notEmptyColumn = column - emptyColumn;
                for (int i = 0; i < emptyColumn; i++) {
                    redDataTemp[(column - 1 - i) * 2 + 0] = 0;
                    redDataTemp[(column - 1 - i) * 2 + 1] = 0;
                    greenDataTemp[(column - 1 - i) * 2 + 0] = 0;
                    greenDataTemp[(column - 1 - i) * 2 + 1] = 0;
                    blueDataTemp[(column - 1 - i) * 2 + 0] = 0;
                    blueDataTemp[(column - 1 - i) * 2 + 1] = 0;
                }
                for (int i = 0; i < notEmptyColumn; i++) {
                    redDataTemp[i * 2 + 0] = redData[(i + (dataStep - notEmptyColumn)) * 2 + 0];
                    redDataTemp[i * 2 + 1] = redData[(i + (dataStep - notEmptyColumn)) * 2 + 1];
                    greenDataTemp[i * 2 + 0] = greenData[(i + (dataStep - notEmptyColumn)) * 2 + 0];
                    greenDataTemp[i * 2 + 1] = greenData[(i + (dataStep - notEmptyColumn)) * 2 + 1];
                    blueDataTemp[i * 2 + 0] = blueData[(i + (dataStep - notEmptyColumn)) * 2 + 0];
                    blueDataTemp[i * 2 + 1] = blueData[(i + (dataStep - notEmptyColumn)) * 2 + 1];
                }
            }
        } else {
            // Text narrower than the screen enters at the right edge exactly as above.
            if (this.mStartIndex <= dataStep) {
                CLog.i(TAG, "1" + "mStartIndex <= dataColumn" + "mStartIndex>>" + this.mStartIndex + ">>totalSteps>>" + totalStepForOnce + ">>dataColumn>>" + dataStep);
                int notEmptyColumn = column - this.mStartIndex;
                for (int i = 0; i < notEmptyColumn; i++) {
                    redDataTemp[i * 2 + 0] = 0;
                    redDataTemp[i * 2 + 1] = 0;
                    greenDataTemp[i * 2 + 0] = 0;
                    greenDataTemp[i * 2 + 1] = 0;
                    blueDataTemp[i * 2 + 0] = 0;
                    blueDataTemp[i * 2 + 1] = 0;
                }
                for (int i = 0; i < this.mStartIndex; i++) {
                    redDataTemp[(column - this.mStartIndex + i) * 2 + 0] = redData[i * 2 + 0];
                    redDataTemp[(column - this.mStartIndex + i) * 2 + 1] = redData[i * 2 + 1];
                    greenDataTemp[(column - this.mStartIndex + i) * 2 + 0] = greenData[i * 2 + 0];
                    greenDataTemp[(column - this.mStartIndex + i) * 2 + 1] = greenData[i * 2 + 1];
                    blueDataTemp[(column - this.mStartIndex + i) * 2 + 0] = blueData[i * 2 + 0];
                    blueDataTemp[(column - this.mStartIndex + i) * 2 + 1] = blueData[i * 2 + 1];
                }
                setRightLeftModeData(column, row);
                return;
            }
            if (this.mStartIndex > dataStep && this.mStartIndex <= column) {
                CLog.i(TAG, "2" + "mStartIndex > dataColumn && mStartIndex <= column" + this.mStartIndex + ">>totalSteps>>" + totalStepForOnce + ">>dataColumn>>" + dataStep);
                // Sliding: the text sits at window columns column - step to column - step +
                // dataStep - 1, computed from the step parameter. With 48 columns, 10 text columns
                // and step 30, the text fills 18 to 27 with blanks on both sides.
                int emptyColumn = mStartIndex - dataStep;
                int notEmptyColumn = column - mStartIndex;
                for (int i = 0; i < emptyColumn; i++) {
                    redDataTemp[(column - i - 1) * 2 + 0] = 0;
                    redDataTemp[(column - i - 1) * 2 + 1] = 0;
                    greenDataTemp[(column - i - 1) * 2 + 0] = 0;
                    greenDataTemp[(column - i - 1) * 2 + 1] = 0;
                    blueDataTemp[(column - i - 1) * 2 + 0] = 0;
                    blueDataTemp[(column - i - 1) * 2 + 1] = 0;
                }
                for (int i = 0; i < dataStep; i++) {
                    redDataTemp[(i + notEmptyColumn) * 2 + 0] = redData[i * 2 + 0];
                    redDataTemp[(i + notEmptyColumn) * 2 + 1] = redData[i * 2 + 1];
                    greenDataTemp[(i + notEmptyColumn) * 2 + 0] = greenData[i * 2 + 0];
                    greenDataTemp[(i + notEmptyColumn) * 2 + 1] = greenData[i * 2 + 1];
                    blueDataTemp[(i + notEmptyColumn) * 2 + 0] = blueData[i * 2 + 0];
                    blueDataTemp[(i + notEmptyColumn) * 2 + 1] = blueData[i * 2 + 1];
                }
                for (int i = 0; i < notEmptyColumn; i++) {
                    redDataTemp[i * 2 + 0] = 0;
                    redDataTemp[i * 2 + 1] = 0;
                    greenDataTemp[i * 2 + 0] = 0;
                    greenDataTemp[i * 2 + 1] = 0;
                    blueDataTemp[i * 2 + 0] = 0;
                    blueDataTemp[i * 2 + 1] = 0;
                }
            } else if (this.mStartIndex > column && this.mStartIndex < totalStepForOnce) {
                CLog.i(TAG, "3" + "mStartIndex > column && mStartIndex <= totalSteps" + this.mStartIndex + ">>totalSteps>>" + totalStepForOnce + ">>dataColumn>>" + dataStep);
                // Leaving as in the wide case; with 10 text columns at step 52, window 0 to 5 show
                // text 4 to 9.
                int emptyColumn = this.mStartIndex - dataStep;
                int notEmptyColumn = column - emptyColumn;
                for (int i = 0; i < emptyColumn; i++) {
                    redDataTemp[(column - 1 - i) * 2 + 0] = 0;
                    redDataTemp[(column - 1 - i) * 2 + 1] = 0;
                    greenDataTemp[(column - 1 - i) * 2 + 0] = 0;
                    greenDataTemp[(column - 1 - i) * 2 + 1] = 0;
                    blueDataTemp[(column - 1 - i) * 2 + 0] = 0;
                    blueDataTemp[(column - 1 - i) * 2 + 1] = 0;
                }
                CLog.i(TAG, "notEmptyColumn>>" + notEmptyColumn);
                for (int i = 0; i < notEmptyColumn; i++) {
                    redDataTemp[i * 2 + 0] = redData[(i + (dataStep - notEmptyColumn)) * 2 + 0];
                    redDataTemp[i * 2 + 1] = redData[(i + (dataStep - notEmptyColumn)) * 2 + 1];
                    greenDataTemp[i * 2 + 0] = greenData[(i + (dataStep - notEmptyColumn)) * 2 + 0];
                    greenDataTemp[i * 2 + 1] = greenData[(i + (dataStep - notEmptyColumn)) * 2 + 1];
                    blueDataTemp[i * 2 + 0] = blueData[(i + (dataStep - notEmptyColumn)) * 2 + 0];
                    blueDataTemp[i * 2 + 1] = blueData[(i + (dataStep - notEmptyColumn)) * 2 + 1];
                }
            }
        }

        setRightLeftModeData(column, row);
    }

    /**
     * Turns the current window into one displayed frame through the same decode used for static
     * text, and shows it with mSpeed 2400.
     */
    private void setRightLeftModeData(int column, int row) {
        // The window is joined red, green, blue, the same layout as the whole-text data.
        byteData = FontUtils.concat(redDataTemp, greenDataTemp);
        byteData = FontUtils.concat(byteData, blueDataTemp);
        // One screen frame is column * 2 bytes per color, so a 48-column window of 288 bytes gives
        // 1.
        int animationNumber = byteData.length / (3 * column * 2);
        CLog.i(TAG, "byteData.length>>" + byteData.length + ">>>" + "animationNumber" + ">>>" + animationNumber);
        //创建红绿蓝三个颜色数据
        List<String> listData = new ArrayList<>();
        listData.addAll(LightUtils.byte2hex(byteData));
        List<List<String>> listHexDatas = new ArrayList<>();
        // i1 full bytes of 8 rows per column plus one partial byte when row is not a multiple of
        // 8: 16 rows give 2 bytes per column, 12 rows give 1 + 1.
        int i1 = row / 8;
        int i2 = row % 8;
        int dotNumber = (i1 + (i2 > 0 ? 1 : 0)) * column;
        CLog.i(TAG, "dotNumber>>>" + dotNumber);
        // Splits the hex values into 3 * animationNumber chunks of dotNumber in byteData order, so
        // all red chunks come first, then green, then blue.
        for (int n = 0; n < animationNumber * 3; n++) {
            List<String> hexList = new ArrayList<>();
            for (int i = 0; i < dotNumber; i++) {
                hexList.add(listData.get(n * dotNumber + i));
            }
            listHexDatas.add(hexList);
        }

        List<List<DrawItem>> listDrawItems = new ArrayList<>();
        List<List<DrawItem>> listAllDrawItems = new ArrayList<>();

        for (int n = 0; n < listHexDatas.size(); n++) {
            List<DrawItem> listItems = new ArrayList<>();
            for (int m = 0; m < column * row; m++) {
                listItems.add(new DrawItem(String.valueOf(false)));
            }
            for (int l = 0; l < listHexDatas.get(n).size(); l++) {
                int data = Integer.parseInt(listHexDatas.get(n).get(l), 16);
                // i3 = l / bytes per column is the column and i4 = l % bytes per column is the
                // band of 8 rows. The bit test reads the most significant bit first, so bit k sets
                // row i4 * 8 + k; with 16 rows, value 5 is column 2, rows 8 to 15, and 0xA0 there
                // lights rows 8 and 10.
                int i3 = l / ((i2 > 0 ? 1 : 0) + i1);
                int i4 = l % ((i2 > 0 ? 1 : 0) + i1);
                // Every band but the last takes 8 rows; the last takes row % 8 rows, or 8 when row
                // divides evenly, so no bit writes past the grid.
                if (i4 < i1 + (i2 > 0 ? 1 : 0) - 1) {
                    for (int k = 0; k < 8; k++) {
                        listItems.get((i4 * 8 + k) * column + i3).data = String.valueOf((data << k & 0x80) == 0x80);
                    }
                } else {
                    int j = 0;
                    if (i2 == 0) {
                        j = 8;
                    } else {
                        j = i2;
                    }
                    for (int k = 0; k < j; k++) {
                        listItems.get((i4 * 8 + k) * column + i3).data = String.valueOf((data << k & 0x80) == 0x80);
                    }
                }
            }
            listDrawItems.add(listItems);
        }
        CLog.i(TAG, "listDrawItems size>>" + listDrawItems.size());
        // Frame i merges grids i, i + size and i + 2 * size as its red, green and blue layers;
        // with 6 grids, frame 0 uses 0, 2 and 4.
        int size = listDrawItems.size() / 3;
        CLog.i(TAG, "colorAnimationNumber>>" + size);
        for (int i = 0; i < size; i++) {
            List<DrawItem> items = Light1664Utils.getDrawListData(listDrawItems.get(i + 0 * size),
                    listDrawItems.get(i + 1 * size),
                    listDrawItems.get(i + 2 * size), column, row);
            listAllDrawItems.add(items);
        }
        // 2400 makes the step delay 55 ms.
        setListData(listAllDrawItems, 2400);
    }

    /**
     * 显示静态模式
     */
    private void showStaticMode(int column, int row) {
        // Pads each color to a whole number of screen frames, decodes them as setRightLeftModeData
        // does, and cycles the frames at 955 ms each.
        int byteDataLength = byteData.length;
        // The remainder is taken on byteData, the joined data from the font result, against 3 *
        // column * 2 bytes per screen frame across all three colors.
        int countRestNumber = byteDataLength % (3 * column * 2);
        CLog.i(TAG, "byteData.length>>" + byteData.length + ">>>" + "countRestNumber" + ">>>" + countRestNumber);
        if (countRestNumber != 0) {
            // The count is the shortfall divided by 6, that is by 3 colors times 2 bytes per
            // column. With 48 columns a set is 288 bytes; 600 bytes leave 24 over, so 44 columns
            // are appended per color.
            int newCountRestNumber = (3 * column * 2 - countRestNumber) / (3 * 2);
            CLog.i(TAG, "newCountRestNumber>>" + newCountRestNumber);
            for (int l = 0; l < newCountRestNumber; l++) {
                redData = FontUtils.addEmptyColumnForEmoji(redData);
            }
            for (int l = 0; l < newCountRestNumber; l++) {
                greenData = FontUtils.addEmptyColumnForEmoji(greenData);
            }
            for (int l = 0; l < newCountRestNumber; l++) {
                blueData = FontUtils.addEmptyColumnForEmoji(blueData);
            }
        }
        // The padded colors are joined again, replacing byteData.
        byteData = FontUtils.concat(redData, greenData);
        byteData = FontUtils.concat(byteData, blueData);
        int animationNumber = byteData.length / (3 * column * 2);
        CLog.i(TAG, "byteData.length>>" + byteData.length + ">>>" + "animationNumber" + ">>>" + animationNumber);
        //创建红绿蓝三个颜色数据
        List<String> listData = new ArrayList<>();
        listData.addAll(LightUtils.byte2hex(byteData));
        List<List<String>> listHexDatas = new ArrayList<>();
        int i1 = row / 8;
        int i2 = row % 8;
        int dotNumber = (i1 + (i2 > 0 ? 1 : 0)) * column;
        CLog.i(TAG, "dotNumber>>>" + dotNumber);
        for (int n = 0; n < animationNumber * 3; n++) {
            List<String> hexList = new ArrayList<>();
            for (int i = 0; i < dotNumber; i++) {
                hexList.add(listData.get(n * dotNumber + i));
            }
            listHexDatas.add(hexList);
        }

        List<List<DrawItem>> listDrawItems = new ArrayList<>();
        List<List<DrawItem>> listAllDrawItems = new ArrayList<>();

        for (int n = 0; n < listHexDatas.size(); n++) {
            List<DrawItem> listItems = new ArrayList<>();
            for (int m = 0; m < column * row; m++) {
                listItems.add(new DrawItem(String.valueOf(false)));
            }
            for (int l = 0; l < listHexDatas.get(n).size(); l++) {
                int data = Integer.parseInt(listHexDatas.get(n).get(l), 16);
                int i3 = l / ((i2 > 0 ? 1 : 0) + i1);
                int i4 = l % ((i2 > 0 ? 1 : 0) + i1);
                if (i4 < i1 + (i2 > 0 ? 1 : 0) - 1) {
                    for (int k = 0; k < 8; k++) {
                        listItems.get((i4 * 8 + k) * column + i3).data = String.valueOf((data << k & 0x80) == 0x80);
                    }
                } else {
                    int j = 0;
                    if (i2 == 0) {
                        j = 8;
                    } else {
                        j = i2;
                    }
                    for (int k = 0; k < j; k++) {
                        listItems.get((i4 * 8 + k) * column + i3).data = String.valueOf((data << k & 0x80) == 0x80);
                    }
                }
            }
            listDrawItems.add(listItems);
        }
        CLog.i(TAG, "listDrawItems size>>" + listDrawItems.size());
        int size = listDrawItems.size() / 3;
        CLog.i(TAG, "colorAnimationNumber>>" + size);
        for (int i = 0; i < size; i++) {
            List<DrawItem> items = Light1664Utils.getDrawListData(listDrawItems.get(i + 0 * size),
                    listDrawItems.get(i + 1 * size),
                    listDrawItems.get(i + 2 * size), column, row);
            listAllDrawItems.add(items);
        }
        // 1500 gives a 955 ms frame period in the static cycle.
        setListData(listAllDrawItems, 1500);
    }

    /**
     * Runs the same padding and decode as showStaticMode but returns the frames instead of showing
     * them; it also overwrites redData, greenData, blueData and byteData.
     */
    private List<List<DrawItem>> getStaticDatas(int column, int row) {
        List<List<DrawItem>> listDrawItems = new ArrayList<>();
        List<List<DrawItem>> listAllDrawItems = new ArrayList<>();

        int byteDataLength = byteData.length;
        int countRestNumber = byteDataLength % (3 * column * 2);
        CLog.i(TAG, "byteData.length>>" + byteData.length + ">>>" + "countRestNumber" + ">>>" + countRestNumber);
        if (countRestNumber != 0) {
            int newCountRestNumber = (3 * column * 2 - countRestNumber) / (3 * 2);
            CLog.i(TAG, "newCountRestNumber>>" + newCountRestNumber);
            for (int l = 0; l < newCountRestNumber; l++) {
                redData = FontUtils.addEmptyColumnForEmoji(redData);
            }
            for (int l = 0; l < newCountRestNumber; l++) {
                greenData = FontUtils.addEmptyColumnForEmoji(greenData);
            }
            for (int l = 0; l < newCountRestNumber; l++) {
                blueData = FontUtils.addEmptyColumnForEmoji(blueData);
            }
        }
        byteData = FontUtils.concat(redData, greenData);
        byteData = FontUtils.concat(byteData, blueData);
        int animationNumber = byteData.length / (3 * column * 2);
        CLog.i(TAG, "byteData.length>>" + byteData.length + ">>>" + "animationNumber" + ">>>" + animationNumber);
        //创建红绿蓝三个颜色数据
        List<String> listData = new ArrayList<>();
        listData.addAll(LightUtils.byte2hex(byteData));
        List<List<String>> listHexDatas = new ArrayList<>();
        int i1 = row / 8;
        int i2 = row % 8;
        int dotNumber = (i1 + (i2 > 0 ? 1 : 0)) * column;
        CLog.i(TAG, "dotNumber>>>" + dotNumber);
        for (int n = 0; n < animationNumber * 3; n++) {
            List<String> hexList = new ArrayList<>();
            for (int i = 0; i < dotNumber; i++) {
                hexList.add(listData.get(n * dotNumber + i));
            }
            listHexDatas.add(hexList);
        }

        for (int n = 0; n < listHexDatas.size(); n++) {
            List<DrawItem> listItems = new ArrayList<>();
            for (int m = 0; m < column * row; m++) {
                listItems.add(new DrawItem(String.valueOf(false)));
            }
            for (int l = 0; l < listHexDatas.get(n).size(); l++) {
                int data = Integer.parseInt(listHexDatas.get(n).get(l), 16);
                int i3 = l / ((i2 > 0 ? 1 : 0) + i1);
                int i4 = l % ((i2 > 0 ? 1 : 0) + i1);
                if (i4 < i1 + (i2 > 0 ? 1 : 0) - 1) {
                    for (int k = 0; k < 8; k++) {
                        listItems.get((i4 * 8 + k) * column + i3).data = String.valueOf((data << k & 0x80) == 0x80);
                    }
                } else {
                    int j = 0;
                    if (i2 == 0) {
                        j = 8;
                    } else {
                        j = i2;
                    }
                    for (int k = 0; k < j; k++) {
                        listItems.get((i4 * 8 + k) * column + i3).data = String.valueOf((data << k & 0x80) == 0x80);
                    }
                }
            }
            listDrawItems.add(listItems);
        }
        CLog.i(TAG, "listDrawItems size>>" + listDrawItems.size());
        int size = listDrawItems.size() / 3;
        CLog.i(TAG, "colorAnimationNumber>>" + size);
        for (int i = 0; i < size; i++) {
            List<DrawItem> items = Light1664Utils.getDrawListData(listDrawItems.get(i + 0 * size),
                    listDrawItems.get(i + 1 * size),
                    listDrawItems.get(i + 2 * size), column, row);
            listAllDrawItems.add(items);
        }
        return listAllDrawItems;
    }

    //显示图片
    private void showPictureMode(int column, int row, int mode) {
    }

    /**
     * The cell arrays are resized here but stay empty until the next initData fills them.
     */
    public void setColumnRow(int column, int row) {
        this.mColumn = column;
        this.mRow = row;
        // Until then onDraw finds only null rectangles and false flags, so nothing is painted.
        mRectFs = new RectF[column][row];
        mRectFlags = new boolean[column][row];
        postInvalidate();
    }

    /**
     * Handles one step on the main thread; each branch ends in a redraw whose onDraw posts the
     * next step, so the animation runs as long as the view keeps drawing.
     */
    private void processMessage(Message msg) {
        if (msg.what == MESSAGE_UPDATE) {
            // Scroll modes advance one step, and the show method wraps it back into the pass.
            if (mMode == 2) {
                mStartIndex++;
                showLeftMode(mColumn, mRow, mStartIndex);
            } else if (mMode == 3) {
                mStartIndex++;
                showRightMode(mColumn, mRow, mStartIndex);
            } else if (mMode == 4) {
                mStartIndex++;
                showUpMode(mColumn, mRow, mStartIndex);
            } else if (mMode == 5) {
                mStartIndex++;
                showDownMode(mColumn, mRow, mStartIndex);
            } else {
                // Static cycle: with more than one frame, move to the next and wrap after the
                // last; with one frame the same frame is redrawn.
                if (mDatas != null && mDatas.size() > 1) {
                    if (mCurrentIndex == mDatas.size() - 1) {
                        mCurrentIndex = 0;
                    } else {
                        mCurrentIndex++;
                    }
                    CLog.i(TAG, "mCurrentIndex>>>" + mCurrentIndex);
                    mData = mDatas.get(mCurrentIndex);
                }
                // initData must run before the redraw so the flags and item colors match the new
                // frame.
                initData();
                invalidate();
            }
        }
    }

    /**
     * Holds the view weakly so a queued step does not keep a discarded view alive; a message
     * arriving after it is collected does nothing.
     */
    private static class ViewHandler extends Handler {
        WeakReference<Text16DrawViewCoolledu> mView;

        public ViewHandler(Text16DrawViewCoolledu view) {
            // Bound to the main looper, so messages are handled on the UI thread whichever thread
            // created the view.
            super(Looper.getMainLooper());
            this.mView = new WeakReference<>(view);
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            Text16DrawViewCoolledu view = mView.get();
            if (view != null) {
                view.processMessage(msg);
            }
        }
    }

    /**
     * Rebuilds every cell rectangle and copies its on state from mData. It must run after
     * onMeasure has set mRectWidth; before that the width is 0 and every rectangle is empty.
     */
    private void initData() {
        mRectFs = new RectF[mColumn][mRow];
        mRectFlags = new boolean[mColumn][mRow];
        for (int i = 0; i < mColumn; i++) {
            for (int j = 0; j < mRow; j++) {
                float left = i * mRectWidth + mStartX;
                float top = j * mRectWidth + mStartY;
                float right = left + mRectWidth;
                float bottom = top + mRectWidth;

                // Cells keep two thirds of their side: with a 30 px pitch a cell spans 0 to 20 and
                // a 10 px gap follows.
                right = right - mRectWidth / 3;
                bottom = bottom - mRectWidth / 3;

                mRectFs[i][j] = new RectF(left, top, right, bottom);

                // The flat index is row-major: with 48 columns, cell i 3, j 2 reads item 99.
                int index = j * mColumn + i;
                mRectFlags[i][j] = getValue(index);
            }
        }
    }

    /**
     * Returns whether item index is lit, read from its data string with Boolean.parseBoolean, so
     * only a case-insensitive true lights it; mData must hold more than index items. As a side
     * effect it sets item.color from item.colors for the listed device types, which onDraw later
     * paints.
     */
    private boolean getValue(int index) {
        if (mData != null && mData.size() > 0) {
            DrawItem item = mData.get(index);
            //设置颜色
            if (DeviceManager.DEVICE_TYPE == 3 ||
                    DeviceManager.DEVICE_TYPE == 12 ||
                    DeviceManager.DEVICE_TYPE == 7 ||
                    DeviceManager.DEVICE_TYPE == 11 ||
                    DeviceManager.DEVICE_TYPE == 9 ||
                    DeviceManager.DEVICE_TYPE == 10 ||
                    DeviceManager.DEVICE_TYPE == 8 ||
                    DeviceManager.DEVICE_TYPE == 13) {
                // On the multi-color device types, colors are converted only when the color type
                // is 1 and the item carries colors, with pairs of types sharing one converter; in
                // every other case item.color keeps its previous value.
                if (DeviceManager.COOL_LED_DEVICE_COLOR_TYPE == 1) {
                    if (item.colors != null && item.colors.size() > 0) {
                        if (DeviceManager.DEVICE_TYPE == 3) {
                            item.color = TextEmojiManager1632.getColorWithColorData(item.colors);
                        } else if (DeviceManager.DEVICE_TYPE == 12) {
                            item.color = TextEmojiManager1632.getColorWithColorData(item.colors);
                        } else if (DeviceManager.DEVICE_TYPE == 7) {
                            item.color = TextEmojiManager1664.getColorWithColorData(item.colors);
                        } else if (DeviceManager.DEVICE_TYPE == 11) {
                            item.color = TextEmojiManager1664.getColorWithColorData(item.colors);
                        } else if (DeviceManager.DEVICE_TYPE == 9) {
                            item.color = TextEmojiManager1696.getColorWithColorData(item.colors);
                        } else if (DeviceManager.DEVICE_TYPE == 10) {
                            item.color = TextEmojiManager1696.getColorWithColorData(item.colors);
                        } else if (DeviceManager.DEVICE_TYPE == 8) {
                            item.color = TextEmojiManager16192.getColorWithColorData(item.colors);
                        } else if (DeviceManager.DEVICE_TYPE == 13) {
                            item.color = TextEmojiManager16192.getColorWithColorData(item.colors);
                        }
                    }
                }
            } else if (DeviceManager.DEVICE_TYPE == 5) {
                // Type 5 converts whenever colors are present, whatever the color type.
                if (item.colors != null && item.colors.size() > 0) {
                    item.color = TextEmojiManagerA.getColorWithColorData(item.colors);
                }
            }
            return Boolean.parseBoolean(item.data);
        } else {
            return false;
        }
    }

    /**
     * Chooses one dimension: the spec's size under AT_MOST or EXACTLY, the default otherwise;
     * onMeasure passes 0 as the default, so an unspecified dimension measures 0.
     */
    private int getMySize(int defaultSize, int measureSpec) {
        int mySize = defaultSize;

        int mode = MeasureSpec.getMode(measureSpec);
        int size = MeasureSpec.getSize(measureSpec);

        switch (mode) {
            case MeasureSpec.UNSPECIFIED: {
                mySize = defaultSize;
                break;
            }
            case MeasureSpec.AT_MOST:
            case MeasureSpec.EXACTLY: {
                mySize = size;
                break;
            }
        }
        return mySize;
    }

    public void reset() {
        invalidate();
    }

    /**
     * Derives the cell pitch from the measured width, or from the height when the grid would not
     * fit, then rebuilds the cells at that pitch.
     */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        CLog.i(TAG, "onMeasure");
        int width = getMySize(0, widthMeasureSpec);
        int height = getMySize(0, heightMeasureSpec);
        mScreenWidth = width;
        mScreenHeight = height;
        if (isForListItemShow) {
            mRectWidth = mScreenWidth / mColumn;
            int recHeight = (int) (mRectWidth * mRow);
            setMeasuredDimension((int) mScreenWidth, recHeight);
        } else {
            // Width-first fit: 960 px over 48 columns gives 20 px cells and a 240 px tall grid for
            // 12 rows.
            mRectWidth = mScreenWidth / mColumn;
            int recHeight = (int) (mRectWidth * mRow);
            if (recHeight <= mScreenHeight) {
                setMeasuredDimension((int) mScreenWidth, recHeight);
            } else {
                // Too tall for the height, so the pitch comes from the height: 200 px over 12 rows
                // gives about 16.7 px and an 800 px wide grid.
                mRectWidth = mScreenHeight / mRow;
                int recWidth = (int) (mRectWidth * mColumn);
                setMeasuredDimension(recWidth, (int) mScreenHeight);
            }
        }
        // The rectangles depend on the pitch just computed, so they are rebuilt here.
        initData();
    }

    /**
     * Paints each cell from the cached flags and rectangles, then schedules the next
     * MESSAGE_UPDATE if the current mode has data.
     */
    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        CLog.i(TAG, "onDraw");
        canvas.drawColor(Color.TRANSPARENT);
        Paint paint = new Paint();
        paint.setColor(mDisSelectedColor);
        paint.setStyle(Paint.Style.FILL);
        Paint paint2 = new Paint();
        paint2.setColor(mSelectedColor);
        paint2.setStyle(Paint.Style.FILL);
        for (int i = 0; i < mColumn; i++) {
            for (int j = 0; j < mRow; j++) {
                // A lit cell reads its item from mData, so mData must still match the flags set by
                // the last initData.
                if (mRectFlags[i][j]) {
                    int index = j * mColumn + i;
                    DrawItem item = mData.get(index);
                    // item.color is used only when the item has colors; getValue computed it
                    // during initData.
                    if (item.colors != null && item.colors.size() > 0) {
                        paint2.setColor(item.color);
                    } else {
                        paint2.setColor(mSelectedColor);
                    }
                    // The null checks cover the period after setColumnRow, when the arrays exist
                    // but hold no rectangles.
                    if (mRectFs != null && mRectFs[i][j] != null) {
                        canvas.drawRect(mRectFs[i][j], paint2);
                    }
                } else {
                    if (mRectFs != null && mRectFs[i][j] != null) {
                        canvas.drawRect(mRectFs[i][j], paint);
                    }
                }

            }
        }
        // Every mode uses the same delay formula and differs only in which data must exist: mDatas
        // for modes 2, 3 and the static cycle, mTempListDrawItems for modes 4 and 5.
        if (mMode == 2) {
            if (mDatas != null && mDatas.size() > 0) {
                mHandler.removeMessages(MESSAGE_UPDATE);
                // For a horizontal scroll mSpeed is 2400, so the next step comes after 55 ms.
                mHandler.sendEmptyMessageDelayed(MESSAGE_UPDATE, 2200 - mSpeed + 255);
            }
        } else if (mMode == 3) {
            if (mDatas != null && mDatas.size() > 0) {
                mHandler.removeMessages(MESSAGE_UPDATE);
                mHandler.sendEmptyMessageDelayed(MESSAGE_UPDATE, 2200 - mSpeed + 255);
            }
        } else if (mMode == 4) {
            // mSpeed alternates between 2200 and 0 here: 255 ms per step and 2455 ms on the step
            // that shows the full frame.
            if (mTempListDrawItems != null && mTempListDrawItems.size() > 0) {
                mHandler.removeMessages(MESSAGE_UPDATE);
                mHandler.sendEmptyMessageDelayed(MESSAGE_UPDATE, 2200 - mSpeed + 255);
            }
        } else if (mMode == 5) {
            if (mTempListDrawItems != null && mTempListDrawItems.size() > 0) {
                mHandler.removeMessages(MESSAGE_UPDATE);
                mHandler.sendEmptyMessageDelayed(MESSAGE_UPDATE, 2200 - mSpeed + 255);
            }
        } else {
            // With a single frame the step still fires every period and redraws the same frame.
            if (mDatas != null && mDatas.size() > 0) {
                mHandler.removeMessages(MESSAGE_UPDATE);
                mHandler.sendEmptyMessageDelayed(MESSAGE_UPDATE, 2200 - mSpeed + 255);
            }
        }
    }
}
