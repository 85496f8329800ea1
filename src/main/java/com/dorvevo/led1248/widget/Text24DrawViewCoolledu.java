/*
 * Draws a grid of column by row square LED-style cells, each lit or unlit, from a flat row-major
 * list of items, and animates the grid through a main-looper Handler. setTextData decodes text and
 * emoji into red, green and blue byte columns and unpacks them into cell frames. Depending on the
 * mode it shows static pages, scrolls a screen-wide window left or right, or slides whole pages up
 * or down. Every change goes through setListData and initData, which turn the current frame into
 * the rectangle and flag arrays that onDraw paints. Each onDraw queues the next step with a delay
 * derived from mSpeed, and processMessage then advances the step or frame and redraws, so the loop
 * runs only while drawing continues and a frame source is set.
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

import com.dorvevo.led1248.R;
import com.dorvevo.led1248.light.emoji.TextEmojiManager;
import com.dorvevo.led1248.light.utils.FontUtils;
import com.dorvevo.led1248.light.utils.Light1664Utils;
import com.dorvevo.led1248.light.utils.LightUtils;
import com.dorvevo.library.commom.logger.CLog;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

/**
 * 炫彩水果屏字典广场的展示类
 */
public class Text24DrawViewCoolledu extends View {

    private final String TAG = Text24DrawViewCoolledu.class.getSimpleName();

    private float mRecHeight;
    /**
     * Pitch of one cell in pixels, set by onMeasure. Cells are square, so initData and clear also
     * use this value as the vertical step between rows.
     */
    private float mRectWidth;
    /**
     * Grid origin. Both offsets are zero, so cell (i, j) starts at (i*mRectWidth, j*mRectWidth) in
     * view coordinates.
     */
    private final float mStartX = 0;
    private final float mStartY = 0;

    /**
     * Drawing rectangles indexed [column][row]. Entries are null after setColumnRow until initData
     * runs, and onDraw skips null entries instead of drawing them.
     */
    private RectF[][] mRectFs = null;
    /**
     * Lit state per cell, with the same [column][row] shape as mRectFs, refreshed from mData by
     * initData and read by onDraw.
     */
    private boolean[][] mRectFlags = null;
    private int mSelectedColor;
    private int mDisSelectedColor;
    /**
     * Current frame as a flat row-major list: the item for column i and row j sits at mColumn*j+i.
     * Whenever the list is non-empty it needs at least mColumn*mRow items, or initData and onDraw
     * read past its end.
     */
    private List<DrawView.DrawItem> mData = new ArrayList<>();
    /**
     * Frames that processMessage cycles through in the default mode. The scroll modes replace it
     * with a one-frame list at every step.
     */
    private List<List<DrawView.DrawItem>> mDatas;
    /**
     * Working frame for the up and down modes. It is rewritten in place each step and passed to
     * setListData, so mData then refers to this same list object.
     */
    private List<DrawView.DrawItem> mTempData = new ArrayList<>();
    /**
     * Whole static pages that the up and down modes slide in and out one after another. onDraw
     * checks it instead of mDatas in modes 4 and 5 to decide whether to queue another step.
     */
    private List<List<DrawView.DrawItem>> mTempListDrawItems;
    /**
     * Index into mDatas of the frame on screen; -1 until a list is set.
     */
    private int mCurrentIndex = -1;
    private int mColumn;
    private int mRow;
    /**
     * When true, onMeasure always sizes the height from the width, even if that exceeds the
     * offered height.
     */
    private boolean isForListItemShow;
    private static final int MESSAGE_UPDATE = 100;
    /**
     * Speed value that onDraw turns into a delay of 2000 - mSpeed + 255 ms, so a larger value
     * means a shorter pause between steps.
     */
    private long mSpeed;

    private float mScreenWidth;
    private float mScreenHeight;
    /**
     * Which entry of mTempListDrawItems the up and down modes show. It advances once per full
     * in-and-out cycle and wraps by modulo against the page count.
     */
    private int mTempDataIndex;

    public Text24DrawViewCoolledu(Context context) {
        this(context,null);
    }

    public Text24DrawViewCoolledu(Context context, AttributeSet attrs) {
        this(context, attrs,0);
    }

    /**
     * Reads grid size, the list-item flag and both colours from the TextDrawView attributes.
     * Missing values fall back to 0, so a view inflated without column and row draws no cells
     * until setTextData or setColumnRow sets them.
     */
    public Text24DrawViewCoolledu(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.TextDrawView);

        mColumn = array.getInt(R.styleable.TextDrawView_column, 0);
        mRow = array.getInt(R.styleable.TextDrawView_row, 0);
        isForListItemShow = array.getBoolean(R.styleable.TextDrawView_isForListItemShow, false);
        mSelectedColor = array.getColor(R.styleable.TextDrawView_selectColor, 0);
        mDisSelectedColor = array.getColor(R.styleable.TextDrawView_dismSelectColor, 0);

        setFocusable(true);
        setFocusableInTouchMode(true);

        // Recycled only after every attribute has been read, since a recycled TypedArray must not
        // be used again.
        array.recycle();
        // Created last, and the handler always runs on the main looper whatever thread builds the
        // view, so every animation step touches the view's state on that thread.
        mHandler = new ViewHandler( this);
    }

    /**
     * Holds the view weakly, so queued steps do not keep a detached view alive. If the view has
     * been collected, the message is dropped and the loop ends.
     */
    private static class ViewHandler extends Handler {

        WeakReference<Text24DrawViewCoolledu> mView;

        public ViewHandler(Text24DrawViewCoolledu view) {
            super(Looper.getMainLooper());
            mView = new WeakReference<>(view);
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            Text24DrawViewCoolledu view = mView.get();
            if (view != null) {
                view.processMessage(msg);
            }
        }
    }

    /**
     * Runs one animation step. Modes 2 to 5 advance mStartIndex and rebuild the frame, and each of
     * their show methods ends in setListData, which redraws. onDraw then queues the next step, so
     * no step ever queues itself directly.
     */
    private void processMessage(Message msg) {
        if (msg.what == MESSAGE_UPDATE) {

            // Mode 2 is tested first and goes to the left scroll. Modes 3, 4 and 5 go to right, up
            // and down. Every other value, including -1 and 1, cycles the pages held in mDatas.
            if (mMode != 2) {
                if (mMode == 3) {
                    mStartIndex++;
                    showRightMode(mColumn, mRow, mStartIndex);
                } else if (mMode == 4) {
                    mStartIndex++;
                    showUpMode(mColumn, mRow, mStartIndex);
                } else if (mMode == 5) {
                    mStartIndex++;
                    showDownMode(mColumn, mRow, mStartIndex);
                } else {
                    // Moves to the next frame and wraps from the last back to 0; with 3 frames the
                    // index runs 0, 1, 2, 0. With one frame or none, mData is left as it is and
                    // the same frame is simply redrawn.
                    if (null != mDatas && mDatas.size() > 1) {
                        if (mCurrentIndex == (mDatas.size() - 1)) {
                            mCurrentIndex = 0;
                        } else {
                            mCurrentIndex++;
                        }
                        CLog.i(TAG, "mCurrentIndex>>>" + mCurrentIndex);
                        mData = mDatas.get(mCurrentIndex);
                    }

                    // initData must run before invalidate, so the flags onDraw reads belong to the
                    // new frame rather than the previous one.
                    initData();
                    invalidate();
                }
            } else {
                mStartIndex++;
                showLeftMode(mColumn, mRow, mStartIndex);
            }
        }
    }

    /**
     * Empty means no frame at all. A list of unlit items still counts as non-empty.
     */
    public boolean isEmpty() {
        if (mData == null) {
            return true;
        }
        if (mData != null && mData.size() == 0) {
            return true;
        }
        return false;
    }

    /**
     * Shows one frame without touching mDatas, mCurrentIndex or mSpeed. It uses postInvalidate,
     * which Android allows from threads other than the UI thread.
     */
    public void setData(List<DrawView.DrawItem> data) {
        mData = data;
        initData();
        postInvalidate();
    }

    /**
     * Flattens each AnimationData to its drawItems list. The input must hold at least one entry,
     * because frame 0 is read and shown at once. The given speed feeds the delay that onDraw
     * computes.
     */
    public void setListAnimationData(List<DrawView.AnimationData> datas, long speed) {
        CLog.i(TAG, "setListAnimationData");
        mDatas = new ArrayList<>();
        for (DrawView.AnimationData data : datas) {
            mDatas.add(data.drawItems);
        }
        mCurrentIndex = 0;
        mData = mDatas.get(0);
        mSpeed = speed;
        initData();
        postInvalidate();
        CLog.i(TAG, "mSpeed>>>" + mSpeed);
    }

    /**
     * Replaces the frame list and restarts at frame 0; datas must not be empty. The list is stored
     * as given, so the caller's list and this view share it.
     */
    public void setListData(List<List<DrawView.DrawItem>> datas, long speed) {
        CLog.i(TAG, "setListData");
        mDatas = datas;
        mCurrentIndex = 0;
        mData = mDatas.get(0);
        mSpeed = speed;
        initData();
        postInvalidate();
        CLog.i(TAG, "mSpeed>>>" + mSpeed);
    }

    /**
     * Single-frame variant that leaves mDatas and mSpeed alone. The up and down modes rely on
     * this, since they set mSpeed themselves and keep their pages in mTempListDrawItems rather
     * than in mDatas.
     */
    public void setListData(List<DrawView.DrawItem> data) {
        CLog.i(TAG, "setListData");
        mCurrentIndex = 0;
        mData = data;
        initData();
        postInvalidate();
        CLog.i(TAG, "mSpeed>>>" + mSpeed);
    }

    /**
     * Drops every frame source and the pending step, then rebuilds the rectangles with all cells
     * unlit. With mDatas and mTempListDrawItems both null, onDraw queues no further step, so
     * animation stops until new data arrives.
     */
    public void clear() {
        mData = null;
        mDatas = null;
        mTempListDrawItems = null;
        mHandler.removeMessages(MESSAGE_UPDATE);
        mRectFs = new RectF[mColumn][mRow];
        mRectFlags = new boolean[mColumn][mRow];
        for (int i = 0; i < mColumn; i++) {
            for (int j = 0; j < mRow; j++) {
                float left = mStartX + i * mRectWidth;
                float top = mStartY + j * mRectWidth;
                // Each cell covers two thirds of its pitch and leaves a gap: with mRectWidth 9,
                // cell 0 spans 0 to 6 and cell 1 starts at 9.
                float right = mStartX + i * mRectWidth + mRectWidth - mRectWidth / 3;
                float bottom = mStartY + j * mRectWidth + mRectWidth - mRectWidth / 3;
                mRectFs[i][j] = new RectF(left, top, right, bottom);
                mRectFlags[i][j] = false;
            }
        }
        postInvalidate();
    }

    /**
     * 2424以下的字典表情数据模式
     */
    public void setTextData(FontUtils fontUtils, TextEmojiManager.TextEmoji32Items textEmojiItems32, int column, int row) {
        // The pending step is cancelled first, then decoding is posted to the main looper, so the
        // fields onDraw reads only change between draws. Later steps run on the main looper too.
        mHandler.removeMessages(MESSAGE_UPDATE);
        // Inside the posted task, the items are decoded for this width and mode into combined
        // bytes plus one array per colour. The scroll modes read red length divided by 3 as the
        // text's column count, which means three bytes per column.
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                mMode = textEmojiItems32.mode;
                mColumn = column;
                mRow = row;
                mTextEmojiItems = textEmojiItems32;
                LightUtils.TextByteData data = fontUtils.getFontByteData32128ForEmoji(textEmojiItems32.textEmojiItems,column,textEmojiItems32.mode);
                byteData = data.data;
                redData = data.redData;
                greenData = data.greenData;
                blueData = data.blueData;

                // Mode 1 and any unknown value give static pages. Mode 2 scrolls text in from the
                // right toward the left, mode 3 the other way, and modes 4 and 5 slide whole pages
                // up and down.
                if (textEmojiItems32.mode == 1) {
                    showStaticMode(column,row);

                }else if (textEmojiItems32.mode == 2) {
                    // Each scroll step fills one screen-wide window of column*3 bytes per colour.
                    // Starting at step 0 shows an empty screen, because the text has not yet
                    // entered.
                    redDataTemp = new byte[column*3];
                    greenDataTemp = new byte[column*3];
                    blueDataTemp = new byte[column*3];
                    for (int i = 0; i < redDataTemp.length; i++) {
                        redDataTemp[i] = 0;
                        greenDataTemp[i] = 0;
                        blueDataTemp[i] = 0;
                    }

                    showLeftMode(column,row, 0);

                }else if (textEmojiItems32.mode == 3) {

                    redDataTemp = new byte[column*3];
                    greenDataTemp = new byte[column*3];
                    blueDataTemp = new byte[column*3];
                    for (int i = 0; i < redDataTemp.length; i++) {
                        redDataTemp[i] = 0;
                        greenDataTemp[i] = 0;
                        blueDataTemp[i] = 0;
                    }

                    showRightMode(column, row,0);

                }else if (mMode == 4) {

                    // Pages are decoded once and reused for every cycle. mStartIndex and
                    // mTempDataIndex restart at the first step of the first page. mTempData is
                    // refilled with column*row unlit items so the show method can set cells by
                    // index.
                    mTempListDrawItems = getStaticDatas(column, row);
                    mStartIndex = 0;
                    mTempDataIndex = 0;
                    mTempData.clear();
                    for (int i = 0; i < column * row; i++) {
                        mTempData.add(new DrawView.DrawItem("false"));
                    }

                    showUpMode(column, row, mStartIndex);

                }else if (textEmojiItems32.mode == 5) {

                    mTempListDrawItems = getStaticDatas(column, row);
                    mStartIndex = 0;
                    mTempDataIndex = 0;
                    mTempData.clear();
                    for (int i = 0; i < column * row; i++) {
                        mTempData.add(new DrawView.DrawItem("false"));
                    }

                    showDownMode(column,row, mStartIndex);

                }else {

                    showStaticMode(column,row);

                }

            }
        });

    }

    /**
     * Current step of the running animation. Every show method wraps it by modulo against its own
     * cycle length.
     */
    int mStartIndex = -1;
    /**
     * Builds one step of a page rising through the screen: it enters from the bottom edge and
     * leaves through the top. The result is written into mTempData, which then becomes the shown
     * frame.
     */
    private void showUpMode(int column, int row, int index) {

        // 2200 gives a step delay of 55 ms. It is set again on every call because the fully shown
        // step sets it to 0.
        mSpeed = 2200;
        mStartIndex = index;
        // A cycle is row steps to slide the page in plus row steps to slide it out. With row 24
        // that is 48 steps, numbered 0 to 47.
        int totalSteps = row*2;
        mStartIndex = mStartIndex%totalSteps;

        mTempDataIndex = mTempDataIndex%mTempListDrawItems.size();
        List<DrawView.DrawItem> tempDrawItems = mTempListDrawItems.get(mTempDataIndex);
        // At the last step of a cycle, the next page is chosen for the following cycle; this step
        // still draws the current page.
        if (mStartIndex == (totalSteps-1)) {
            mTempDataIndex++;
        }

        // Entering: the top a rows are blank and the page's first rows fill the rest. With row 24
        // and step 10, rows 0 to 13 are blank and rows 14 to 23 show page rows 0 to 9.
        if (mStartIndex <= row) {
            int a = row-mStartIndex;
            for (int i = 0; i < a; i++) {
                for (int j = 0; j < column; j++) {
                    mTempData.set(column*i+j, new DrawView.DrawItem("false"));
                }
            }
            for (int i = a; i < row; i++) {
                for (int j = 0; j < column; j++) {
                    mTempData.set(column*i+j, tempDrawItems.get(column*(i-a)+j));
                }
            }

            // The step where the page fills the screen gets speed 0, so onDraw waits 2255 ms
            // instead of 55 ms before the page starts to leave.
            if (mStartIndex == row) {
                mSpeed = 0;
            }

        }else if (mStartIndex > row && mStartIndex <= totalSteps) {
            // Leaving: b rows have gone out of the top. With row 24 and step 30, b is 6, rows 0 to
            // 17 show page rows 6 to 23, and rows 18 to 23 are blank.
            int b = mStartIndex-row;
            int c = row-b;
            int d = row-c;
            for (int i = 0; i < c; i++) {
                for (int j = 0; j < column; j++) {
                    mTempData.set(column*i+j, tempDrawItems.get((i+b)*column+j));
                }
            }
            for (int i = 0; i < d; i++) {
                for (int j = 0; j < column; j++) {
                    mTempData.set(column*(i+c)+j, new DrawView.DrawItem("false"));
                }
            }

        }

        // mTempData becomes mData itself, and setListData then redraws it.
        setListData(mTempData);
    }

    /**
     * Mirror of showUpMode: a page enters from the top edge, moving down, and leaves through the
     * bottom, with the same 48-step cycle for 24 rows and the same pause when it fills the screen.
     */
    private void showDownMode(int column, int row, int index) {

        mSpeed = 2200;
        mStartIndex = index;
        int totalSteps = row*2;
        mStartIndex = mStartIndex%totalSteps;

        mTempDataIndex = mTempDataIndex%mTempListDrawItems.size();
        List<DrawView.DrawItem> tempDrawItems = mTempListDrawItems.get(mTempDataIndex);
        if (mStartIndex == (totalSteps-1)) {
            mTempDataIndex++;
        }

        // Entering: the top rows show the bottom of the page. With row 24 and step 10, a is 14,
        // rows 0 to 9 show page rows 14 to 23, and rows 10 to 23 are blank.
        if (mStartIndex <= row) {
            int a = row-mStartIndex;
            for (int i = mStartIndex; i < row; i++) {
                for (int j = 0; j < column; j++) {
                    mTempData.set(column*i+j, new DrawView.DrawItem("false"));
                }
            }
            for (int i = 0; i < mStartIndex; i++) {
                for (int j = 0; j < column; j++) {
                    mTempData.set(column*i+j, tempDrawItems.get(column*(i+a)+j));
                }
            }

            if (mStartIndex == row) {
                mSpeed = 0;
            }

        }else if (mStartIndex > row && mStartIndex <= totalSteps) {
            // Leaving: d rows at the top are blank and the page's upper part is pushed down. With
            // row 24 and step 30, d is 6, rows 0 to 5 are blank and rows 6 to 23 show page rows 0
            // to 17.
            int b = mStartIndex-row;
            int c = row-b;
            int d = row-c;
            for (int i = 0; i < d; i++) {
                for (int j = 0; j < column; j++) {
                    mTempData.set(column*i+j, new DrawView.DrawItem("false"));
                }
            }
            for (int i = d; i < row; i++) {
                for (int j = 0; j < column; j++) {
                    mTempData.set(column*i+j, tempDrawItems.get(column*(i-d)+j));
                }
            }
        }

        setListData(mTempData);
    }

    /**
     * One screen-wide window per colour, column*3 bytes each. The scroll modes fill them and
     * setRightLeftModeData joins them into a single frame.
     */
    byte[] redDataTemp;
    byte[] greenDataTemp;
    byte[] blueDataTemp;
    /**
     * Builds one step of text moving from left to right: its tail enters at the left edge and its
     * head finally leaves at the right. Each step shifts the window by one column.
     */
    private void showRightMode(int column, int row, int index) {

        mSpeed = 2400;
        mStartIndex = index;
        // Text width in columns, at three bytes per column in each colour array.
        int dataColumn = redData.length / 3;
        // A full pass lasts screen width plus text width steps, so the text goes from just off one
        // edge to just off the other. With 32 screen columns and 48 text columns that is 80 steps.
        int totalSteps = column + dataColumn;
        mStartIndex = mStartIndex%totalSteps;

        // Text at least as wide as the screen; the narrower case follows in the else branch.
        if (dataColumn >= column) {
            // Entering: screen columns 0 to s-1 show the last s text columns and the rest are
            // blank. With 48 text columns and step 5, screen columns 0 to 4 show text columns 43
            // to 47.
            if (mStartIndex <= column) {
                CLog.i(TAG, "mStartIndex <= column>>mStartIndex>>" + mStartIndex + ">>totalSteps>>" + totalSteps + ">>dataColumn>>" + dataColumn);
                for (int i = mStartIndex; i < column; i++) {
                    redDataTemp[i*3+0] = 0;
                    redDataTemp[i*3+1] = 0;
                    redDataTemp[i*3+2] = 0;
                    greenDataTemp[i*3+0] = 0;
                    greenDataTemp[i*3+1] = 0;
                    greenDataTemp[i*3+2] = 0;
                    blueDataTemp[i*3+0] = 0;
                    blueDataTemp[i*3+1] = 0;
                    blueDataTemp[i*3+2] = 0;
                }
                for (int i = 0; i < mStartIndex; i++) {
                    redDataTemp[i*3+0] = redData[(dataColumn-mStartIndex+i)*3+0];
                    redDataTemp[i*3+1] = redData[(dataColumn-mStartIndex+i)*3+1];
                    redDataTemp[i*3+2] = redData[(dataColumn-mStartIndex+i)*3+2];
                    greenDataTemp[i*3+0] = greenData[(dataColumn-mStartIndex+i)*3+0];
                    greenDataTemp[i*3+1] = greenData[(dataColumn-mStartIndex+i)*3+1];
                    greenDataTemp[i*3+2] = greenData[(dataColumn-mStartIndex+i)*3+2];
                    blueDataTemp[i*3+0] = blueData[(dataColumn-mStartIndex+i)*3+0];
                    blueDataTemp[i*3+1] = blueData[(dataColumn-mStartIndex+i)*3+1];
                    blueDataTemp[i*3+2] = blueData[(dataColumn-mStartIndex+i)*3+2];
                }
            }else if (mStartIndex > column && mStartIndex <= dataColumn) {
                CLog.i(TAG, "mStartIndex <= dataColumn>>mStartIndex>>" + mStartIndex + ">>totalSteps>>" + totalSteps + ">>dataColumn>>" + dataColumn);
                for (int i = 0; i < column; i++) {
                    redDataTemp[i*3+0] = redData[(dataColumn-mStartIndex+i)*3+0];
                    redDataTemp[i*3+1] = redData[(dataColumn-mStartIndex+i)*3+1];
                    redDataTemp[i*3+2] = redData[(dataColumn-mStartIndex+i)*3+2];
                    greenDataTemp[i*3+0] = greenData[(dataColumn-mStartIndex+i)*3+0];
                    greenDataTemp[i*3+1] = greenData[(dataColumn-mStartIndex+i)*3+1];
                    greenDataTemp[i*3+2] = greenData[(dataColumn-mStartIndex+i)*3+2];
                    blueDataTemp[i*3+0] = blueData[(dataColumn-mStartIndex+i)*3+0];
                    blueDataTemp[i*3+1] = blueData[(dataColumn-mStartIndex+i)*3+1];
                    blueDataTemp[i*3+2] = blueData[(dataColumn-mStartIndex+i)*3+2];
                }
            }else if (mStartIndex > dataColumn && mStartIndex < totalSteps) {
                CLog.i(TAG, "mStartIndex > dataColumn>>mStartIndex>>" + mStartIndex + ">>totalSteps>>" + totalSteps + ">>dataColumn>>" + dataColumn);
                int a = mStartIndex - dataColumn;
                for (int i = 0; i < a; i++) {
                    redDataTemp[i*3+0] = 0;
                    redDataTemp[i*3+1] = 0;
                    redDataTemp[i*3+2] = 0;
                    greenDataTemp[i*3+0] = 0;
                    greenDataTemp[i*3+1] = 0;
                    greenDataTemp[i*3+2] = 0;
                    blueDataTemp[i*3+0] = 0;
                    blueDataTemp[i*3+1] = 0;
                    blueDataTemp[i*3+2] = 0;
                }
                for (int i = a; i < column; i++) {
                    redDataTemp[i*3+0] = redData[(i-a)*3+0];
                    redDataTemp[i*3+1] = redData[(i-a)*3+1];
                    redDataTemp[i*3+2] = redData[(i-a)*3+2];
                    greenDataTemp[i*3+0] = greenData[(i-a)*3+0];
                    greenDataTemp[i*3+1] = greenData[(i-a)*3+1];
                    greenDataTemp[i*3+2] = greenData[(i-a)*3+2];
                    blueDataTemp[i*3+0] = blueData[(i-a)*3+0];
                    blueDataTemp[i*3+1] = blueData[(i-a)*3+1];
                    blueDataTemp[i*3+2] = blueData[(i-a)*3+2];
                }
            }

        } else {
            // Narrow text entering from the left: with 32 screen columns, 10 text columns and step
            // 5, screen columns 0 to 4 show text columns 5 to 9.
            if (mStartIndex <= dataColumn) {
                CLog.i(TAG, "showRightMode1mStartIndex <= dataColumnmStartIndex>>" + mStartIndex + ">>totalSteps>>" + totalSteps + ">>dataColumn>>" + dataColumn);
                for (int i = mStartIndex; i < column; i++) {
                    redDataTemp[i*3+0] = 0;
                    redDataTemp[i*3+1] = 0;
                    redDataTemp[i*3+2] = 0;
                    greenDataTemp[i*3+0] = 0;
                    greenDataTemp[i*3+1] = 0;
                    greenDataTemp[i*3+2] = 0;
                    blueDataTemp[i*3+0] = 0;
                    blueDataTemp[i*3+1] = 0;
                    blueDataTemp[i*3+2] = 0;
                }
                for (int i = 0; i < mStartIndex; i++) {
                    redDataTemp[i*3+0] = redData[(dataColumn-mStartIndex+i)*3+0];
                    redDataTemp[i*3+1] = redData[(dataColumn-mStartIndex+i)*3+1];
                    redDataTemp[i*3+2] = redData[(dataColumn-mStartIndex+i)*3+2];
                    greenDataTemp[i*3+0] = greenData[(dataColumn-mStartIndex+i)*3+0];
                    greenDataTemp[i*3+1] = greenData[(dataColumn-mStartIndex+i)*3+1];
                    greenDataTemp[i*3+2] = greenData[(dataColumn-mStartIndex+i)*3+2];
                    blueDataTemp[i*3+0] = blueData[(dataColumn-mStartIndex+i)*3+0];
                    blueDataTemp[i*3+1] = blueData[(dataColumn-mStartIndex+i)*3+1];
                    blueDataTemp[i*3+2] = blueData[(dataColumn-mStartIndex+i)*3+2];
                }
            }
            // Whole text on screen, with its right end at column s-1. notEmptyColumn here counts
            // the blank columns on the left. With step 20, a is 12 and notEmptyColumn is 10:
            // columns 0 to 9 are blank, 10 to 19 hold the text, and 20 to 31 are blank.
            if (mStartIndex > dataColumn && mStartIndex <= column) {
                CLog.i(TAG, "showRightMode2mStartIndex > dataColumn && mStartIndex <= column" + mStartIndex + ">>totalSteps>>" + totalSteps + ">>dataColumn>>" + dataColumn);
                int a = column - mStartIndex;
                int notEmptyColumn = column - (a+dataColumn);
                for (int i = 0; i < a; i++) {
                    redDataTemp[(column-i-1)*3+0] = 0;
                    redDataTemp[(column-i-1)*3+1] = 0;
                    redDataTemp[(column-i-1)*3+2] = 0;
                    greenDataTemp[(column-i-1)*3+0] = 0;
                    greenDataTemp[(column-i-1)*3+1] = 0;
                    greenDataTemp[(column-i-1)*3+2] = 0;
                    blueDataTemp[(column-i-1)*3+0] = 0;
                    blueDataTemp[(column-i-1)*3+1] = 0;
                    blueDataTemp[(column-i-1)*3+2] = 0;
                }
                for (int i = 0; i < dataColumn; i++) {
                    redDataTemp[(i+notEmptyColumn)*3+0] = redData[i*3+0];
                    redDataTemp[(i+notEmptyColumn)*3+1] = redData[i*3+1];
                    redDataTemp[(i+notEmptyColumn)*3+2] = redData[i*3+2];
                    greenDataTemp[(i+notEmptyColumn)*3+0] = greenData[i*3+0];
                    greenDataTemp[(i+notEmptyColumn)*3+1] = greenData[i*3+1];
                    greenDataTemp[(i+notEmptyColumn)*3+2] = greenData[i*3+2];
                    blueDataTemp[(i+notEmptyColumn)*3+0] = blueData[i*3+0];
                    blueDataTemp[(i+notEmptyColumn)*3+1] = blueData[i*3+1];
                    blueDataTemp[(i+notEmptyColumn)*3+2] = blueData[i*3+2];
                }
                for (int i = 0; i < notEmptyColumn; i++) {
                    redDataTemp[i*3+0] = 0;
                    redDataTemp[i*3+1] = 0;
                    redDataTemp[i*3+2] = 0;
                    greenDataTemp[i*3+0] = 0;
                    greenDataTemp[i*3+1] = 0;
                    greenDataTemp[i*3+2] = 0;
                    blueDataTemp[i*3+0] = 0;
                    blueDataTemp[i*3+1] = 0;
                    blueDataTemp[i*3+2] = 0;
                }
            }else if (mStartIndex > column && mStartIndex < totalSteps) {
                CLog.i(TAG, "showRightMode3mStartIndex > column && mStartIndex <= totalSteps" + mStartIndex + ">>totalSteps>>" + totalSteps + ">>dataColumn>>" + dataColumn);
                // Leaving at the right: a is the number of text columns still visible, placed at
                // the right edge. At step 35 of 42, a is 7 and screen columns 25 to 31 show text
                // columns 0 to 6.
                int a = totalSteps - mStartIndex;
                int emptyColumn = column - a;
                for (int i = 0; i < emptyColumn; i++) {
                    redDataTemp[i*3+0] = 0;
                    redDataTemp[i*3+1] = 0;
                    redDataTemp[i*3+2] = 0;
                    greenDataTemp[i*3+0] = 0;
                    greenDataTemp[i*3+1] = 0;
                    greenDataTemp[i*3+2] = 0;
                    blueDataTemp[i*3+0] = 0;
                    blueDataTemp[i*3+1] = 0;
                    blueDataTemp[i*3+2] = 0;
                }
                int notEmptyColumn = dataColumn-(mStartIndex-column);
                CLog.i(TAG, "notEmptyColumn>>" + notEmptyColumn);
                for (int i = 0; i < notEmptyColumn; i++) {
                    redDataTemp[(i+emptyColumn)*3+0] = redData[i*3+0];
                    redDataTemp[(i+emptyColumn)*3+1] = redData[i*3+1];
                    redDataTemp[(i+emptyColumn)*3+2] = redData[i*3+2];
                    greenDataTemp[(i+emptyColumn)*3+0] = greenData[i*3+0];
                    greenDataTemp[(i+emptyColumn)*3+1] = greenData[i*3+1];
                    greenDataTemp[(i+emptyColumn)*3+2] = greenData[i*3+2];
                    blueDataTemp[(i+emptyColumn)*3+0] = blueData[i*3+0];
                    blueDataTemp[(i+emptyColumn)*3+1] = blueData[i*3+1];
                    blueDataTemp[(i+emptyColumn)*3+2] = blueData[i*3+2];
                }
            }

        }

        // The filled windows are turned into cell data and shown.
        setRightLeftModeData(column, row);

    }

    /**
     * Mirror of showRightMode: the head of the text enters at the right edge, moves left and
     * leaves at the left, with a pass of screen width plus text width steps.
     */
    private void showLeftMode(int column, int row, int index) {

        mSpeed = 2400;
        mStartIndex = index;
        int dataColumn = redData.length / 3;
        int totalSteps = column + dataColumn;
        mStartIndex = mStartIndex%totalSteps;

        if (dataColumn >= column) {
            // Entering: the head fills the rightmost s columns. With 32 screen columns and step 5,
            // columns 27 to 31 show text columns 0 to 4 and columns 0 to 26 are blank.
            if (mStartIndex <= column) {
                CLog.i(TAG, "mStartIndex <= column>>mStartIndex>>" + mStartIndex + ">>totalSteps>>" + totalSteps + ">>dataColumn>>" + dataColumn);
                int a = column - mStartIndex;
                for (int i = 0; i < a; i++) {
                    redDataTemp[i*3+0] = 0;
                    redDataTemp[i*3+1] = 0;
                    redDataTemp[i*3+2] = 0;
                    greenDataTemp[i*3+0] = 0;
                    greenDataTemp[i*3+1] = 0;
                    greenDataTemp[i*3+2] = 0;
                    blueDataTemp[i*3+0] = 0;
                    blueDataTemp[i*3+1] = 0;
                    blueDataTemp[i*3+2] = 0;
                }
                for (int i = 0; i < mStartIndex; i++) {
                    redDataTemp[(column-mStartIndex+i)*3+0] = redData[i*3+0];
                    redDataTemp[(column-mStartIndex+i)*3+1] = redData[i*3+1];
                    redDataTemp[(column-mStartIndex+i)*3+2] = redData[i*3+2];
                    greenDataTemp[(column-mStartIndex+i)*3+0] = greenData[i*3+0];
                    greenDataTemp[(column-mStartIndex+i)*3+1] = greenData[i*3+1];
                    greenDataTemp[(column-mStartIndex+i)*3+2] = greenData[i*3+2];
                    blueDataTemp[(column-mStartIndex+i)*3+0] = blueData[i*3+0];
                    blueDataTemp[(column-mStartIndex+i)*3+1] = blueData[i*3+1];
                    blueDataTemp[(column-mStartIndex+i)*3+2] = blueData[i*3+2];
                }

            }else if (mStartIndex <= dataColumn && mStartIndex > column) {
                CLog.i(TAG, "mStartIndex <= dataColumn>>mStartIndex>>" + mStartIndex + ">>totalSteps>>" + totalSteps + ">>dataColumn>>" + dataColumn);
                for (int i = 0; i < column; i++) {
                    redDataTemp[i*3+0] = redData[(mStartIndex-column+i)*3+0];
                    redDataTemp[i*3+1] = redData[(mStartIndex-column+i)*3+1];
                    redDataTemp[i*3+2] = redData[(mStartIndex-column+i)*3+2];
                    greenDataTemp[i*3+0] = greenData[(mStartIndex-column+i)*3+0];
                    greenDataTemp[i*3+1] = greenData[(mStartIndex-column+i)*3+1];
                    greenDataTemp[i*3+2] = greenData[(mStartIndex-column+i)*3+2];
                    blueDataTemp[i*3+0] = blueData[(mStartIndex-column+i)*3+0];
                    blueDataTemp[i*3+1] = blueData[(mStartIndex-column+i)*3+1];
                    blueDataTemp[i*3+2] = blueData[(mStartIndex-column+i)*3+2];
                }
            }else if (mStartIndex > dataColumn && mStartIndex < totalSteps) {
                // Leaving: the right a columns are blank and the tail fills the rest. With 48 text
                // columns and step 60, a is 12 and columns 0 to 19 show text columns 28 to 47.
                CLog.i(TAG, "mStartIndex > dataColumn>>mStartIndex>>" + mStartIndex + ">>totalSteps>>" + totalSteps + ">>dataColumn>>" + dataColumn);
                int a = mStartIndex - dataColumn;
                for (int i = 0; i < a; i++) {
                    redDataTemp[(column-i-1)*3+0] = 0;
                    redDataTemp[(column-i-1)*3+1] = 0;
                    redDataTemp[(column-i-1)*3+2] = 0;
                    greenDataTemp[(column-i-1)*3+0] = 0;
                    greenDataTemp[(column-i-1)*3+1] = 0;
                    greenDataTemp[(column-i-1)*3+2] = 0;
                    blueDataTemp[(column-i-1)*3+0] = 0;
                    blueDataTemp[(column-i-1)*3+1] = 0;
                    blueDataTemp[(column-i-1)*3+2] = 0;
                }
                for (int i = 0; i < (column-a); i++) {
                    redDataTemp[i*3+0] = redData[(i+(dataColumn-(column-a)))*3+0];
                    redDataTemp[i*3+1] = redData[(i+(dataColumn-(column-a)))*3+1];
                    redDataTemp[i*3+2] = redData[(i+(dataColumn-(column-a)))*3+2];
                    greenDataTemp[i*3+0] = greenData[(i+(dataColumn-(column-a)))*3+0];
                    greenDataTemp[i*3+1] = greenData[(i+(dataColumn-(column-a)))*3+1];
                    greenDataTemp[i*3+2] = greenData[(i+(dataColumn-(column-a)))*3+2];
                    blueDataTemp[i*3+0] = blueData[(i+(dataColumn-(column-a)))*3+0];
                    blueDataTemp[i*3+1] = blueData[(i+(dataColumn-(column-a)))*3+1];
                    blueDataTemp[i*3+2] = blueData[(i+(dataColumn-(column-a)))*3+2];
                }
            }

        } else {
            // Text narrower than the screen. It enters from the right as above.
            if (mStartIndex <= dataColumn) {
                CLog.i(TAG, "1mStartIndex <= dataColumnmStartIndex>>" + mStartIndex + ">>totalSteps>>" + totalSteps + ">>dataColumn>>" + dataColumn);
                // With 32 screen columns, 10 text columns and step 5, a is 27, columns 0 to 26 are
                // blank and columns 27 to 31 show text columns 0 to 4.
                int a = column - mStartIndex;
                for (int i = 0; i < a; i++) {
                    redDataTemp[i*3+0] = 0;
                    redDataTemp[i*3+1] = 0;
                    redDataTemp[i*3+2] = 0;
                    greenDataTemp[i*3+0] = 0;
                    greenDataTemp[i*3+1] = 0;
                    greenDataTemp[i*3+2] = 0;
                    blueDataTemp[i*3+0] = 0;
                    blueDataTemp[i*3+1] = 0;
                    blueDataTemp[i*3+2] = 0;
                }
                for (int i = 0; i < mStartIndex; i++) {
                    redDataTemp[(column-mStartIndex+i)*3+0] = redData[i*3+0];
                    redDataTemp[(column-mStartIndex+i)*3+1] = redData[i*3+1];
                    redDataTemp[(column-mStartIndex+i)*3+2] = redData[i*3+2];
                    greenDataTemp[(column-mStartIndex+i)*3+0] = greenData[i*3+0];
                    greenDataTemp[(column-mStartIndex+i)*3+1] = greenData[i*3+1];
                    greenDataTemp[(column-mStartIndex+i)*3+2] = greenData[i*3+2];
                    blueDataTemp[(column-mStartIndex+i)*3+0] = blueData[i*3+0];
                    blueDataTemp[(column-mStartIndex+i)*3+1] = blueData[i*3+1];
                    blueDataTemp[(column-mStartIndex+i)*3+2] = blueData[i*3+2];
                }
            }
            // Whole text on screen, starting at column column-s. At step 20, columns 22 to 31 are
            // blank on the right, the text sits in 12 to 21, and notEmptyColumn counts the 12
            // blank columns on the left.
            if (mStartIndex > dataColumn && mStartIndex <= column) {
                CLog.i(TAG, "2mStartIndex > dataColumn && mStartIndex <= column" + mStartIndex + ">>totalSteps>>" + totalSteps + ">>dataColumn>>" + dataColumn);
                int emptyColumn = mStartIndex - dataColumn;
                int notEmptyColumn = column - mStartIndex;
                for (int i = 0; i < emptyColumn; i++) {
                    redDataTemp[(column-i-1)*3+0] = 0;
                    redDataTemp[(column-i-1)*3+1] = 0;
                    redDataTemp[(column-i-1)*3+2] = 0;
                    greenDataTemp[(column-i-1)*3+0] = 0;
                    greenDataTemp[(column-i-1)*3+1] = 0;
                    greenDataTemp[(column-i-1)*3+2] = 0;
                    blueDataTemp[(column-i-1)*3+0] = 0;
                    blueDataTemp[(column-i-1)*3+1] = 0;
                    blueDataTemp[(column-i-1)*3+2] = 0;
                }
                for (int i = 0; i < dataColumn; i++) {
                    redDataTemp[(i+notEmptyColumn)*3+0] = redData[i*3+0];
                    redDataTemp[(i+notEmptyColumn)*3+1] = redData[i*3+1];
                    redDataTemp[(i+notEmptyColumn)*3+2] = redData[i*3+2];
                    greenDataTemp[(i+notEmptyColumn)*3+0] = greenData[i*3+0];
                    greenDataTemp[(i+notEmptyColumn)*3+1] = greenData[i*3+1];
                    greenDataTemp[(i+notEmptyColumn)*3+2] = greenData[i*3+2];
                    blueDataTemp[(i+notEmptyColumn)*3+0] = blueData[i*3+0];
                    blueDataTemp[(i+notEmptyColumn)*3+1] = blueData[i*3+1];
                    blueDataTemp[(i+notEmptyColumn)*3+2] = blueData[i*3+2];
                }
                for (int i = 0; i < notEmptyColumn; i++) {
                    redDataTemp[i*3+0] = 0;
                    redDataTemp[i*3+1] = 0;
                    redDataTemp[i*3+2] = 0;
                    greenDataTemp[i*3+0] = 0;
                    greenDataTemp[i*3+1] = 0;
                    greenDataTemp[i*3+2] = 0;
                    blueDataTemp[i*3+0] = 0;
                    blueDataTemp[i*3+1] = 0;
                    blueDataTemp[i*3+2] = 0;
                }
            }else if (mStartIndex > column && mStartIndex < totalSteps) {
                // Leaving at the left: b blank columns on the right, and notEmptyColumn text
                // columns remain at the left edge. At step 35, b is 25 and columns 0 to 6 show
                // text columns 3 to 9.
                CLog.i(TAG, "3mStartIndex > column && mStartIndex <= totalSteps" + mStartIndex + ">>totalSteps>>" + totalSteps + ">>dataColumn>>" + dataColumn);
                int b = mStartIndex - dataColumn;
                int notEmptyColumn = column - b;
                for (int i = 0; i < b; i++) {
                    redDataTemp[(column-i-1)*3+0] = 0;
                    redDataTemp[(column-i-1)*3+1] = 0;
                    redDataTemp[(column-i-1)*3+2] = 0;
                    greenDataTemp[(column-i-1)*3+0] = 0;
                    greenDataTemp[(column-i-1)*3+1] = 0;
                    greenDataTemp[(column-i-1)*3+2] = 0;
                    blueDataTemp[(column-i-1)*3+0] = 0;
                    blueDataTemp[(column-i-1)*3+1] = 0;
                    blueDataTemp[(column-i-1)*3+2] = 0;
                }
                CLog.i(TAG, "notEmptyColumn>>" + notEmptyColumn);
                for (int i = 0; i < notEmptyColumn; i++) {
                    redDataTemp[i*3+0] = redData[(i+(dataColumn-notEmptyColumn))*3+0];
                    redDataTemp[i*3+1] = redData[(i+(dataColumn-notEmptyColumn))*3+1];
                    redDataTemp[i*3+2] = redData[(i+(dataColumn-notEmptyColumn))*3+2];
                    greenDataTemp[i*3+0] = greenData[(i+(dataColumn-notEmptyColumn))*3+0];
                    greenDataTemp[i*3+1] = greenData[(i+(dataColumn-notEmptyColumn))*3+1];
                    greenDataTemp[i*3+2] = greenData[(i+(dataColumn-notEmptyColumn))*3+2];
                    blueDataTemp[i*3+0] = blueData[(i+(dataColumn-notEmptyColumn))*3+0];
                    blueDataTemp[i*3+1] = blueData[(i+(dataColumn-notEmptyColumn))*3+1];
                    blueDataTemp[i*3+2] = blueData[(i+(dataColumn-notEmptyColumn))*3+2];
                }
            }
        }

        // Shared with showRightMode, so both directions decode the windows the same way.
        setRightLeftModeData(column, row);

    }

    /**
     * Joins the three windows in red, green, blue order, unpacks each into cells and hands one
     * coloured frame to setListData with speed 2400.
     */
    private void setRightLeftModeData(int column, int row) {
        byteData = redDataTemp;
        byteData = FontUtils.concat(byteData,greenDataTemp);
        byteData = FontUtils.concat(byteData,blueDataTemp);

        // Each window is column*3 bytes, so the joined array is exactly column*9 bytes and this
        // count is always 1 here.
        int animationNumber = byteData.length/(column*3*3);
        CLog.i(TAG, "byteData.length>>" + byteData.length + ">>>animationNumber>>>" + animationNumber);

        List<String> totalDataList = new ArrayList<>();
        totalDataList.addAll(LightUtils.byte2hex(byteData));

        List<List<String>> dataList = new ArrayList<>();
        // Number of 8-row bands, rounded up: 24 rows give 3 bands and 12 rows give 2. dotNumber is
        // then the bytes per colour per frame, for example 96 for 32 columns by 24 rows.
        int lineNumber = (row / 8 + (row % 8 > 0 ? 1 : 0));
        int dotNumber = lineNumber*column;
        CLog.i(TAG, "dotNumber>>>" + dotNumber);
        // Slices follow the join order: the first animationNumber slices are red frames, the next
        // are green, and the last are blue.
        for (int i = 0; i < animationNumber*3; i++) {
            List<String> datas = new ArrayList<>();
            for (int j = 0; j < dotNumber; j++) {
                datas.add(totalDataList.get(i*dotNumber+j));
            }
            dataList.add(datas);
        }

        List<List<DrawView.DrawItem>> listDrawItems = new ArrayList<>();

        List<List<DrawView.DrawItem>> totalDrawListDataNoColor = new ArrayList<>();
        for (int i = 0; i < dataList.size(); i++) {
            List<DrawView.DrawItem> itemList = new ArrayList<>();
            for (int j = 0; j < column * row; j++) {
                itemList.add(new DrawView.DrawItem(String.valueOf(false)));
            }

            // Bytes run column by column, and within a column band by band. Byte k covers column k
            // / lineNumber and rows 8*(k % lineNumber) onward, most significant bit first. With 3
            // bands, byte 7 sets column 2, rows 8 to 15.
            for (int k = 0; k < dataList.get(i).size(); k++) {
                int b = Integer.parseInt(dataList.get(i).get(k),16);
                int yLine = k / lineNumber;
                int xLine = k % lineNumber;
                if (xLine < (lineNumber-1)) {
                    for (int l = 0; l < 8 ; l++) {
                        boolean isShow = ((b << l) & 0x80) == 0x80;
                        itemList.get((8*xLine+l)*column+yLine).data = String.valueOf(isShow);
                    }
                }else {
                    // The last band uses only its top row%8 bits, or all 8 when rows divide
                    // evenly; with 12 rows the last band sets rows 8 to 11 and ignores the low 4
                    // bits.
                    int lastLineRemainNumber = row%8==0?8:row%8;
                    for (int l = 0; l < lastLineRemainNumber; l++) {
                        boolean isShow = ((b << l) & 0x80) == 0x80;
                        itemList.get((8*xLine+l)*column+yLine).data = String.valueOf(isShow);
                    }
                }
            }
            totalDrawListDataNoColor.add(itemList);
        }
        CLog.i(TAG, "listDrawItems size>>" + totalDrawListDataNoColor.size());

        // Pairs frame i of each colour, found at i, i+n and i+2n, where n is a third of the
        // slices, and merges them into one coloured frame.
        int colorAnimationNumber = totalDrawListDataNoColor.size()/3;
        CLog.i(TAG, "colorAnimationNumber>>" + colorAnimationNumber);
        for (int i = 0; i < colorAnimationNumber; i++) {
            listDrawItems.add(Light1664Utils.getDrawListData(totalDrawListDataNoColor.get(i+0 * colorAnimationNumber),totalDrawListDataNoColor.get(i+1 * colorAnimationNumber),totalDrawListDataNoColor.get(i+2 * colorAnimationNumber),column,row));
        }

        // With speed 2400, onDraw computes a delay of -145 ms, which Handler treats as 0, so
        // scroll steps follow each other as fast as drawing allows.
        setListData(listDrawItems,2400L);

    }

    /**
     * Splits the decoded data into screen-wide pages and shows them one after another, through the
     * default frame cycle of processMessage.
     */
    private void showStaticMode(int column, int row) {

        // Pads each colour with empty columns up to a whole page. With 32 columns a page is 288
        // bytes; a remainder of 72 gives (288 - 72) / 9, that is 24 added columns.
        int countRestNumber = byteData.length%(column*3*3);
        CLog.i(TAG, "byteData.length>>" + byteData.length + ">>>countRestNumber>>>" + countRestNumber);
        if (countRestNumber != 0) {
            int newCountRestNumber = (column*3*3-countRestNumber)/(3*3);
            CLog.i(TAG, "newCountRestNumber>>" + newCountRestNumber);
            for (int i = 0; i < newCountRestNumber; i++) {
                redData = FontUtils.addEmptyColumnForData2424ToTheRight(redData);
            }
            for (int i = 0; i < newCountRestNumber; i++) {
                greenData = FontUtils.addEmptyColumnForData2424ToTheRight(greenData);
            }
            for (int i = 0; i < newCountRestNumber; i++) {
                blueData = FontUtils.addEmptyColumnForData2424ToTheRight(blueData);
            }
        }

        // Rebuilt from the padded colours, so the page count below comes out whole.
        byteData = redData;
        byteData = FontUtils.concat(byteData,greenData);
        byteData = FontUtils.concat(byteData,blueData);

        int animationNumber = byteData.length/(column*3*3);
        CLog.i(TAG, "byteData.length>>" + byteData.length + ">>>animationNumber>>>" + animationNumber);

        List<String> totalDataList = new ArrayList<>();
        totalDataList.addAll(LightUtils.byte2hex(byteData));

        List<List<String>> dataList = new ArrayList<>();
        int lineNumber = (row / 8 + (row % 8 > 0 ? 1 : 0));
        int dotNumber = lineNumber*column;
        CLog.i(TAG, "dotNumber>>>" + dotNumber);
        // Slicing, unpacking and colour pairing follow the same layout as in setRightLeftModeData.
        for (int i = 0; i < animationNumber*3; i++) {
            List<String> datas = new ArrayList<>();
            for (int j = 0; j < dotNumber; j++) {
                datas.add(totalDataList.get(i*dotNumber+j));
            }
            dataList.add(datas);
        }

        List<List<DrawView.DrawItem>> listDrawItems = new ArrayList<>();

        List<List<DrawView.DrawItem>> totalDrawListDataNoColor = new ArrayList<>();
        for (int i = 0; i < dataList.size(); i++) {
            List<DrawView.DrawItem> itemList = new ArrayList<>();
            for (int j = 0; j < column * row; j++) {
                itemList.add(new DrawView.DrawItem(String.valueOf(false)));
            }

            for (int k = 0; k < dataList.get(i).size(); k++) {
                int b = Integer.parseInt(dataList.get(i).get(k),16);
                int yLine = k / lineNumber;
                int xLine = k % lineNumber;
                if (xLine < (lineNumber-1)) {
                    for (int l = 0; l < 8 ; l++) {
                        boolean isShow = ((b << l) & 0x80) == 0x80;
                        itemList.get((8*xLine+l)*column+yLine).data = String.valueOf(isShow);
                    }
                }else {
                    int lastLineRemainNumber = row%8==0?8:row%8;
                    for (int l = 0; l < lastLineRemainNumber; l++) {
                        boolean isShow = ((b << l) & 0x80) == 0x80;
                        itemList.get((8*xLine+l)*column+yLine).data = String.valueOf(isShow);
                    }
                }
            }
            totalDrawListDataNoColor.add(itemList);
        }
        CLog.i(TAG, "listDrawItems size>>" + totalDrawListDataNoColor.size());

        int colorAnimationNumber = totalDrawListDataNoColor.size()/3;
        CLog.i(TAG, "colorAnimationNumber>>" + colorAnimationNumber);
        for (int i = 0; i < colorAnimationNumber; i++) {
            listDrawItems.add(Light1664Utils.getDrawListData(totalDrawListDataNoColor.get(i+0 * colorAnimationNumber),totalDrawListDataNoColor.get(i+1 * colorAnimationNumber),totalDrawListDataNoColor.get(i+2 * colorAnimationNumber),column,row));
        }

        // Speed 1500 gives 755 ms per page. With a single page the frame index stays at 0 and the
        // page is redrawn at that pace.
        setListData(listDrawItems,1500L);
    }

    private void showPictureMode(int column, int row, int index) {
    }

    /**
     * Builds the same coloured pages as showStaticMode but returns them instead of showing them.
     * Like showStaticMode it rewrites redData, greenData, blueData and byteData with the padded
     * and joined arrays.
     */
    private List<List<DrawView.DrawItem>> getStaticDatas(int column, int row) {
        List<List<DrawView.DrawItem>> totalListDrawItems = new ArrayList<>();

        int countRestNumber = byteData.length%(column*3*3);
        CLog.i(TAG, "byteData.length>>" + byteData.length + ">>>countRestNumber>>>" + countRestNumber);
        if (countRestNumber != 0) {
            int newCountRestNumber = (column*3*3-countRestNumber)/(3*3);
            CLog.i(TAG, "newCountRestNumber>>" + newCountRestNumber);
            for (int i = 0; i < newCountRestNumber; i++) {
                redData = FontUtils.addEmptyColumnForData2424ToTheRight(redData);
            }
            for (int i = 0; i < newCountRestNumber; i++) {
                greenData = FontUtils.addEmptyColumnForData2424ToTheRight(greenData);
            }
            for (int i = 0; i < newCountRestNumber; i++) {
                blueData = FontUtils.addEmptyColumnForData2424ToTheRight(blueData);
            }
        }

        byteData = redData;
        byteData = FontUtils.concat(byteData,greenData);
        byteData = FontUtils.concat(byteData,blueData);

        int animationNumber = byteData.length/(column*3*3);
        CLog.i(TAG, "byteData.length>>" + byteData.length + ">>>animationNumber>>>" + animationNumber);

        List<String> totalDataList = new ArrayList<>();
        totalDataList.addAll(LightUtils.byte2hex(byteData));

        List<List<String>> dataList = new ArrayList<>();
        int lineNumber = (row / 8 + (row % 8 > 0 ? 1 : 0));
        int dotNumber = lineNumber*column;
        CLog.i(TAG, "dotNumber>>>" + dotNumber);
        for (int i = 0; i < animationNumber*3; i++) {
            List<String> datas = new ArrayList<>();
            for (int j = 0; j < dotNumber; j++) {
                datas.add(totalDataList.get(i*dotNumber+j));
            }
            dataList.add(datas);
        }

        List<List<DrawView.DrawItem>> totalDrawListDataNoColor = new ArrayList<>();
        for (int i = 0; i < dataList.size(); i++) {
            List<DrawView.DrawItem> itemList = new ArrayList<>();
            for (int j = 0; j < column * row; j++) {
                itemList.add(new DrawView.DrawItem(String.valueOf(false)));
            }

            for (int k = 0; k < dataList.get(i).size(); k++) {
                int b = Integer.parseInt(dataList.get(i).get(k),16);
                int yLine = k / lineNumber;
                int xLine = k % lineNumber;
                if (xLine < (lineNumber-1)) {
                    for (int l = 0; l < 8 ; l++) {
                        boolean isShow = ((b << l) & 0x80) == 0x80;
                        itemList.get((8*xLine+l)*column+yLine).data = String.valueOf(isShow);
                    }
                }else {
                    int lastLineRemainNumber = row%8==0?8:row%8;
                    for (int l = 0; l < lastLineRemainNumber; l++) {
                        boolean isShow = ((b << l) & 0x80) == 0x80;
                        itemList.get((8*xLine+l)*column+yLine).data = String.valueOf(isShow);
                    }
                }
            }
            totalDrawListDataNoColor.add(itemList);
        }
        CLog.i(TAG, "listDrawItems size>>" + totalDrawListDataNoColor.size());

        int colorAnimationNumber = totalDrawListDataNoColor.size()/3;
        CLog.i(TAG, "colorAnimationNumber>>" + colorAnimationNumber);
        for (int i = 0; i < colorAnimationNumber; i++) {
            totalListDrawItems.add(Light1664Utils.getDrawListData(totalDrawListDataNoColor.get(i+0 * colorAnimationNumber),totalDrawListDataNoColor.get(i+1 * colorAnimationNumber),totalDrawListDataNoColor.get(i+2 * colorAnimationNumber),column,row));
        }

        return totalListDrawItems;
    }

    private ViewHandler mHandler;
    /**
     * Set by setTextData; -1 until then, which processMessage and onDraw handle as the default
     * frame-cycling mode.
     */
    int mMode = -1;
    private TextEmojiManager.TextEmoji32Items mTextEmojiItems;
    /**
     * Decoded bytes. After any page or window build it holds the red, green and blue data joined
     * in that order.
     */
    byte[] byteData;
    byte[] redData;
    byte[] greenData;
    byte[] blueData;

    /**
     * Rebuilds the rectangles from the current pitch and reads each cell's lit flag from mData. It
     * runs after every frame change and every measure, so geometry and flags always match mColumn
     * and mRow.
     */
    private void initData() {
        this.mRectFs = new RectF[mColumn][mRow];
        this.mRectFlags = new boolean[mColumn][mRow];
        for (int i = 0; i < mColumn; i++) {
            for (int j = 0; j < mRow; j++) {

                float left = mStartX + i * mRectWidth;
                float top = mStartY + j * mRectWidth;
                float right = mStartX + i * mRectWidth + mRectWidth - mRectWidth / 3;
                float bottom = mStartY + j * mRectWidth + mRectWidth - mRectWidth / 3;

                mRectFs[i][j] = new RectF(left, top, right, bottom);

                // Converts the column-major loop position back to mData's row-major index: column
                // 3, row 2 on a 32-column grid gives 67.
                int index = mColumn * j + i;
                mRectFlags[i][j] = getValue(index);
            }
        }
    }

    /**
     * The cell arrays are resized here but stay empty until the next initData fills them.
     */
    public void setColumnRow(int column, int row) {
        this.mColumn = column;
        this.mRow = row;
        mRectFs = new RectF[column][row];
        mRectFlags = new boolean[column][row];
        postInvalidate();
    }

    /**
     * Boolean.parseBoolean is true only for "true" in any letter case, so any other string reads
     * as unlit. A null or empty mData leaves every cell unlit.
     */
    private boolean getValue(int index) {

        if (mData != null && mData.size() > 0) {

            DrawView.DrawItem drawItem = mData.get(index);

            return Boolean.parseBoolean(drawItem.data);
        }

        return false;
    }

    /**
     * AT_MOST and EXACTLY both take the offered size. UNSPECIFIED keeps the default, which every
     * caller here passes as 0.
     */
    private int getMySize(int defaultSize, int measureSpec) {
        int mySize = defaultSize;
        int mode = View.MeasureSpec.getMode(measureSpec);
        int size = View.MeasureSpec.getSize(measureSpec);

        switch (mode){
            case View.MeasureSpec.AT_MOST:
            case View.MeasureSpec.EXACTLY:
                mySize = size;
                break;
        }
        return mySize;
    }


    public void reset() {
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        CLog.i(TAG, "onMeasure");

        // Cells are fitted to the width first. In the non-list case, if the height that width
        // needs is not available, they are fitted to the height instead.
        int desiredWidth = getMySize(0, widthMeasureSpec);
        int desiredHeight = getMySize(0, heightMeasureSpec);

        this.mScreenWidth = desiredWidth;
        this.mScreenHeight = desiredHeight;

        if (isForListItemShow) {
            this.mRectWidth = (float) desiredWidth/this.mColumn;
            //设置view的高度为view宽度 * 行数，保证所有view的宽度一样
            setMeasuredDimension(desiredWidth, (int)(mRectWidth * mRow));

        }else {
            this.mRectWidth = (float) desiredWidth/this.mColumn;
            int newHeight = (int) (mRectWidth * mRow);
            if (newHeight <= desiredHeight) {
                //设置view的高度为view宽度 * 行数，保证所有view的宽度一样
                setMeasuredDimension(desiredWidth, newHeight);
            }else {

                // Fit to height: with 320 by 100 offered on a 32 by 24 grid, a pitch of 10 would
                // need 240 px, so the pitch becomes 100/24, about 4.17, and the width becomes 133.
                this.mRectWidth = (float) desiredHeight/this.mRow;
                int newWidth = (int) (mRectWidth * mColumn);
                setMeasuredDimension(newWidth, desiredHeight);

            }

        }

        // The rectangles depend on the new pitch, so they are rebuilt after every measure.
        initData();
    }

    /**
     * Paints every cell, then queues the next animation step. A fresh pair of paints is made on
     * each draw: one for unlit cells and one whose colour changes per lit cell.
     */
    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        canvas.drawColor(Color.TRANSPARENT);
        Paint paint = new Paint();
        paint.setColor(mDisSelectedColor);
        paint.setStyle(Paint.Style.FILL);

        Paint paint1 = new Paint();
        paint1.setColor(mSelectedColor);
        paint1.setStyle(Paint.Style.FILL);

        for (int i = 0; i < mColumn; i++) {
            for (int j = 0; j < mRow; j++) {

                if (mRectFlags[i][j]) {
                    int id = mColumn * j + i;
                    // Lit cells read their item again for colour. A non-empty colors list means
                    // the item's own color is used; otherwise the selected colour from the
                    // attributes is used.
                    DrawView.DrawItem drawItem = mData.get(id);

                    //如果支持彩色模式，则设置画笔为彩色
                    if (drawItem.colors != null && drawItem.colors.size() >0) {
                        paint1.setColor(drawItem.color);
                    } else {
                        paint1.setColor(mSelectedColor);
                    }
                    if (null != mRectFs && null != mRectFs[i][j]) {
                        canvas.drawRect(mRectFs[i][j], paint1);
                    }
                } else {
                    if (null != mRectFs && null != mRectFs[i][j]) {
                        canvas.drawRect(mRectFs[i][j], paint);
                    }
                }
            }
        }

        // Any pending step is removed before the next is queued, so only one step waits at a time.
        // The delay is 2000 - mSpeed + 255 ms: 1500 gives 755, 2200 gives 55 and 0 gives 2255.
        if (mMode == 2) {
            if (null != mDatas && mDatas.size() > 0) {
                mHandler.removeMessages(MESSAGE_UPDATE);
                mHandler.sendEmptyMessageDelayed(MESSAGE_UPDATE, 2000-mSpeed+255);
            }

        }else if (mMode == 3) {
            if (null != mDatas && mDatas.size() > 0) {
                mHandler.removeMessages(MESSAGE_UPDATE);
                mHandler.sendEmptyMessageDelayed(MESSAGE_UPDATE, 2000-mSpeed+255);
            }

        }else if (mMode == 4) {
            // The up and down modes keep their pages in mTempListDrawItems, so that list, not
            // mDatas, decides whether animation continues.
            if (null != mTempListDrawItems && mTempListDrawItems.size() > 0) {
                mHandler.removeMessages(MESSAGE_UPDATE);
                mHandler.sendEmptyMessageDelayed(MESSAGE_UPDATE, 2000-mSpeed+255);
            }

        }else if (mMode == 5) {
            if (null != mTempListDrawItems && mTempListDrawItems.size() > 0) {
                mHandler.removeMessages(MESSAGE_UPDATE);
                mHandler.sendEmptyMessageDelayed(MESSAGE_UPDATE, 2000-mSpeed+255);
            }

        }else {
            // In the default mode, a single-frame list still reschedules, so the frame is redrawn
            // on every delay even though nothing changes.
            if (null != mDatas && mDatas.size() > 0) {
                mHandler.removeMessages(MESSAGE_UPDATE);
                mHandler.sendEmptyMessageDelayed(MESSAGE_UPDATE, 2000-mSpeed+255);
            }
        }

    }
}
