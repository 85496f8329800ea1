/*
 * Draws a grid of square lamps, mColumn by mRow, from a list of DrawItem cells and animates emoji
 * or text images on it. Callers either pass ready frames (setData, setListData,
 * setListAnimationData) or raw font data through setTextData. setTextData turns red, green and
 * blue bit planes into DrawItem frames and then shows them as still pages or scrolls them left,
 * right, up or down. The data setters end in initData, which turns mData into lit flags and
 * rectangles for onDraw. The animation is a main-thread loop: onDraw posts a delayed
 * MESSAGE_UPDATE, processMessage builds the next frame and invalidates, and the redraw posts
 * again, with mMode, mStartIndex and mTempDataIndex carrying the position between steps.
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

/**
 * 用于表情
 */
public class Text16DrawView extends View {
    private final String TAG = Text16DrawView.class.getSimpleName();
    // 起始点横坐标
    private final float mStartX = 0;
    // 起始点纵坐标
    private final float mStartY = 0;
    // 设置单个灯珠的高度
    private float mRecHeight;
    //设置单个灯珠的宽度
    private float mRectWidth;

    /**
     * Drawing rectangle per cell, indexed [column][row]. initData and clear rebuild it;
     * setColumnRow leaves every entry null, and onDraw skips null entries.
     */
    private RectF mRectFs[][] = null;
    /**
     * Lit state per cell, indexed [column][row], filled from mData by getValue. onDraw reads it
     * without a null check, so it must exist before the first draw, which onMeasure ensures
     * through initData.
     */
    private boolean mRectFlags[][] = null;
    /**
     * Fill for lit cells whose DrawItem has no colors list; read from the styled attributes,
     * defaulting to 0.
     */
    private int mSelectedColor;

    private ViewHandler mHandler;
    private static final int MESSAGE_UPDATE = 100;
    /**
     * Speed setting that onDraw turns into a wait of (2000 - mSpeed) + 255 ms, so a larger value
     * means faster steps: 1500 gives 755 ms, 2200 gives 55 ms and 0 gives 2255 ms.
     */
    private long mSpeed;

    // 灯的列数
    private int mColumn;
    // 灯的行数
    private int mRow;
    // 灯的默认色
    private int mDisSelectedColor;
    // 设置为用于在ListView中显示用的
    private boolean isForListItemShow;

    /**
     * Cells of the frame now shown, in row-major order: the cell at column i, row t is at i + t *
     * mColumn. When it is not empty it must hold at least mColumn * mRow items, because getValue
     * and onDraw index it directly.
     */
    private List<DrawItem> mData = new ArrayList<>();
    /**
     * Frames for plain cycling, used when mMode is outside 2 to 5. The left and right scrolls also
     * install their single frame here at each step, but processMessage sends those modes back to
     * the scroll methods, not to cycling.
     */
    private List<List<DrawItem>> mDatas;

    private float mScreenHeight;
    private float mScreenWidth;

    private TextEmojiManager.TextEmoji32Items mTextEmojiItems;
    /**
     * Position in mDatas of the frame held in mData; -1 until a frame list is set.
     */
    private int mCurrentIndex = -1;
    /**
     * Latest combined buffer: red plane, then green, then blue, each column taking ceil(row / 8)
     * bytes per plane.
     */
    byte[] byteData;
    /**
     * Full-width colour planes from the font conversion. The still-page path may lengthen them
     * with empty columns, and the left and right scrolls read them as the source image.
     */
    byte[] redData;
    byte[] greenData;
    byte[] blueData;
    /**
     * Window buffers for the left and right scrolls, two bytes per shown column. They are created
     * at column * 2 when mode 2 or 3 starts, and each step rewrites every column.
     */
    byte[] redDataTemp;
    byte[] greenDataTemp;
    byte[] blueDataTemp;

    /**
     * Reused frame of column * row cells for the up and down scrolls. setTextData fills it with
     * unlit items, and each step overwrites cells in place before it hands the same list to
     * setListData.
     */
    private List<DrawItem> mTempData = new ArrayList<>();//处理移动使用的列表
    /**
     * Still frames built by getStaticDatas that the up and down scrolls move across the screen;
     * mTempDataIndex selects the current one.
     */
    private List<List<DrawItem>> mTempListDrawItems;
    /**
     * Mode from the last setTextData, -1 before any call. processMessage and onDraw treat every
     * value outside 2 to 5 as plain frame cycling.
     */
    int mMode = -1;

    public Text16DrawView(Context context) {
        this(context, null);
    }

    public Text16DrawView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Styled values are read by position in the TextDrawView styleable, each defaulting to 0 or
     * false. Column and row counts therefore stay 0 until the layout supplies them or setColumnRow
     * or setTextData sets them.
     */
    public Text16DrawView(Context context, AttributeSet attrs, int style) {
        super(context, attrs, style);
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.TextDrawView);
        mColumn = typedArray.getInt(0, 0);
        mRow = typedArray.getInt(3, 0);
        isForListItemShow = typedArray.getBoolean(2, false);
        mSelectedColor = typedArray.getColor(4, 0);
        mDisSelectedColor = typedArray.getColor(1, 0);

        this.setFocusable(true);
        this.setFocusableInTouchMode(true);

        typedArray.recycle();

        // The handler runs on the main looper, so processMessage and the work posted by
        // setTextData run on the UI thread and can touch view state and call invalidate directly.
        mHandler = new ViewHandler(this);
    }

    /**
     * Delivers update messages on the main thread. It holds the view through a weak reference, so
     * a queued message does not keep a discarded view alive. A message that arrives after the view
     * is collected is dropped.
     */
    private static class ViewHandler extends Handler {
        WeakReference<Text16DrawView> mView;

        public ViewHandler(Text16DrawView drawView) {
            super(Looper.getMainLooper());
            mView = new WeakReference<>(drawView);
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            Text16DrawView drawView = mView.get();
            if (drawView != null) {
                drawView.processMessage(msg);
            }
        }
    }

    /**
     * Advances the animation by one step. In scroll modes it increments mStartIndex and rebuilds
     * the frame; each show method wraps the index with a modulo, so it never grows past one cycle.
     * In any other mode it moves to the next frame in mDatas.
     */
    private void processMessage(Message msg) {
        if (msg.what == MESSAGE_UPDATE) {
            if (mMode == 2) {
                mStartIndex = mStartIndex + 1;
                showLeftMode(mColumn, mRow, mStartIndex);
            } else if (mMode == 3) {
                mStartIndex = mStartIndex + 1;
                showRightMode(mColumn, mRow, mStartIndex);
            } else if (mMode == 4) {
                mStartIndex = mStartIndex + 1;
                showUpMode(mColumn, mRow, mStartIndex);
            } else if (mMode == 5) {
                mStartIndex = mStartIndex + 1;
                showDownMode(mColumn, mRow, mStartIndex);
            } else {
                if (mDatas != null && mDatas.size() > 1) {
                    // Wraps to the first frame after the last, so with 3 frames the index runs 0,
                    // 1, 2, 0. With one frame or no list, mData stays the same.
                    if (mCurrentIndex == mDatas.size() - 1) {
                        mCurrentIndex = 0;
                    } else {
                        mCurrentIndex = mCurrentIndex + 1;
                    }
                    CLog.i(TAG, "mCurrentIndex>>>" + mCurrentIndex);
                    mData = mDatas.get(mCurrentIndex);
                }
                // Runs even when mData did not change. A single frame is therefore redrawn, and
                // that redraw schedules the next update from onDraw.
                initData();
                invalidate();
            }
        }
    }


    /**
     * True when no frame is set or the frame has no cells.
     */
    public boolean isEmpty() {
        if (mData == null) {
            return true;
        }
        return mData != null && mData.size() == 0;
    }

    /**
     * Shows one frame but leaves mDatas, mCurrentIndex and mSpeed unchanged. A cycle that is
     * already running with more than one frame replaces this frame at its next step.
     */
    public void setData(List<DrawItem> data) {
        this.mData = data;
        initData();
        this.postInvalidate();
    }

    /**
     * Copies each AnimationData's cells into a new frame list and starts at frame 0, so an empty
     * list throws on get(0). The speed sets the wait between frames; for example, 1500 gives 755
     * ms.
     */
    public void setListAnimationData(List<AnimationData> list, long mSpeed) {
        CLog.i(TAG, "setListAnimationData");
        mDatas = new ArrayList<>();
        for (AnimationData mAnimationData : list) {
            mDatas.add(mAnimationData.drawItems);
        }
        mCurrentIndex = 0;
        this.mData = mDatas.get(mCurrentIndex);
        this.mSpeed = mSpeed;
        initData();
        this.postInvalidate();
        CLog.i(TAG, "mSpeed>>>" + mSpeed);
    }

    /**
     * Uses the caller's list itself as mDatas and starts at frame 0, so the list must not be
     * empty. The still-page and left or right scroll paths install their built frames through this
     * method.
     */
    public void setListData(List<List<DrawItem>> datas, long mSpeed) {
        CLog.i(TAG, "setListData");
        this.mDatas = datas;
        mCurrentIndex = 0;
        this.mData = mDatas.get(mCurrentIndex);
        this.mSpeed = mSpeed;
        initData();
        this.postInvalidate();
        CLog.i(TAG, "mSpeed>>>" + mSpeed);
    }

    /**
     * Replaces only the frame shown. The up and down scrolls call it at every step with the same
     * mTempData list, and mDatas and mSpeed are left untouched.
     */
    public void setListData(List<DrawItem> data) {
        CLog.i(TAG, "setListData");
        mCurrentIndex = 0;
        this.mData = data;
        initData();
        this.postInvalidate();
        CLog.i(TAG, "mSpeed>>>" + mSpeed);
    }

    /**
     * 清空动画数据
     */
    public void clear() {
        // Drops every frame and pending update, then rebuilds the rectangles with all cells unlit.
        // With mDatas and mTempListDrawItems null, onDraw finds nothing to schedule in any mode,
        // so the animation stops after this redraw.
        this.mData = null;
        this.mDatas = null;
        this.mTempListDrawItems = null;
        mHandler.removeMessages(MESSAGE_UPDATE);
        mRectFs = new RectF[mColumn][mRow];
        this.mRectFlags = new boolean[mColumn][mRow];
        float rectRight;

        for (int i = 0; i < mColumn; i++) {
            for (int t = 0; t < mRow; t++) {
                float rectLeft = mStartX + i * mRectWidth;
                float rectTop = mStartY + t * mRectWidth;
                // Tops use mRectWidth as well, so cells are square; each one covers two thirds of
                // the pitch and leaves a one-third gap.
                rectRight = mRectWidth - (mRectWidth / 3);
                mRectFs[i][t] = new RectF(rectLeft, rectTop, rectLeft + rectRight, rectTop + rectRight);
                mRectFlags[i][t] = false;
            }
        }
        postInvalidate();
    }

    /**
     * Step within the current scroll cycle: 0 to column + dataColumn - 1 for left and right, and 0
     * to row * 2 - 1 for up and down.
     */
    int mStartIndex = -1;
    /**
     * Which still frame of mTempListDrawItems the up or down scroll is moving. It advances at the
     * last step of each cycle and wraps by modulo.
     */
    private int mTempDataIndex;

    /**
     * mode: 1 静止, 2 向左, 3 向右, 4 向上, 5 向下, 其他按静止处理
     */
    public void setTextData(FontUtils utils, TextEmojiManager.TextEmoji32Items textItems, int column, int row) {
        // Cancels a pending step so that the old animation does not advance while its data is
        // being replaced.
        mHandler.removeMessages(MESSAGE_UPDATE);
        // Frame building is posted to the UI thread, so the sizes and arrays read by onDraw only
        // change between draws.
        mHandler.post(
                new Runnable() {
                    @Override
                    public void run() {
                        // Mode, column and row are stored before conversion, so that the show
                        // methods, initData and the scheduling in onDraw all see the new values.
                        mMode = textItems.mode;
                        mColumn = column;
                        mRow = row;
                        mTextEmojiItems = textItems;
                        // Converts the emoji items into bytes for a screen of this width. The
                        // result carries a combined buffer and separate red, green and blue
                        // planes, and every branch below reads them.
                        LightUtils.TextByteData textByteData32128ForEmoji = utils.getFontByteData32128ForEmoji(textItems.textEmojiItems, column, textItems.mode);
                        byteData = textByteData32128ForEmoji.data;
                        redData = textByteData32128ForEmoji.redData;
                        greenData = textByteData32128ForEmoji.greenData;
                        blueData = textByteData32128ForEmoji.blueData;
                        // Still mode splits the image into column-wide pages and cycles them.
                        if (textItems.mode == 1) {
                            showStaticMode(column, row);
                        } else {
                            if (textItems.mode == 2) {
                                // Two bytes per shown column, which covers up to 16 rows. Each
                                // scroll step copies a column-wide window of the planes into these
                                // buffers.
                                redDataTemp = new byte[column * 2];
                                greenDataTemp = new byte[column * 2];
                                blueDataTemp = new byte[column * 2];
                                for (int j = 0; j < redDataTemp.length; j++) {
                                    redDataTemp[j] = 0;//将数据里的值都变为0
                                    greenDataTemp[j] = 0;//将数据里的值都变为0
                                    blueDataTemp[j] = 0;//将数据里的值都变为0
                                }
                                // Step 0 of the scroll. Later steps come from processMessage after
                                // each redraw.
                                showLeftMode(column, row, 0);
                            } else if (textItems.mode == 3) {
                                redDataTemp = new byte[column * 2];
                                greenDataTemp = new byte[column * 2];
                                blueDataTemp = new byte[column * 2];
                                for (int j = 0; j < redDataTemp.length; j++) {
                                    redDataTemp[j] = 0;//将数据里的值都变为0
                                    greenDataTemp[j] = 0;//将数据里的值都变为0
                                    blueDataTemp[j] = 0;//将数据里的值都变为0
                                }
                                showRightMode(column, row, 0);
                            } else if (mMode == 4) {
                                //向上
                                mTempListDrawItems = Text16DrawView.this.getStaticDatas(column, row);
                                // Restarts at step 0 of the first still frame. mTempData is
                                // refilled with column * row unlit cells so that the show methods
                                // can set cells by index.
                                mStartIndex = 0;
                                mTempDataIndex = 0;
                                mTempData.clear();
                                for (int j = 0; j < column * row; j++) {
                                    mTempData.add(new DrawItem("false"));
                                }
                                showUpMode(column, row, mStartIndex);
                            } else if (textItems.mode == 5) {
                                //向下
                                mTempListDrawItems = Text16DrawView.this.getStaticDatas(column, row);
                                mStartIndex = 0;
                                mTempDataIndex = 0;
                                mTempData.clear();
                                for (int j = 0; j < column * row; j++) {
                                    mTempData.add(new DrawItem("false"));
                                }
                                showDownMode(column, row, mStartIndex);
                            } else {
                                // Any other mode value is shown as still pages.
                                showStaticMode(column, row);
                            }
                        }
                    }
                });
    }

    /**
     * 向上
     */
    private void showUpMode(int column, int row, int mStartIndex) {
        // 2200 gives a 55 ms wait per one-row step.
        mSpeed = 2200;
        // One static frame takes row*2 steps. It rises from the bottom over steps 0 to row, then
        // leaves through the top. At step row*2-1, after the current frame is read, the next frame
        // of mTempListDrawItems is chosen, and the modulo wraps back to the first.
        this.mStartIndex = mStartIndex % (row * 2);
        mTempDataIndex = mTempDataIndex % mTempListDrawItems.size();
        List<DrawItem> originData = mTempListDrawItems.get(mTempDataIndex);
        if (this.mStartIndex == (row * 2) - 1) {
            mTempDataIndex = mTempDataIndex + 1;
        }
        //从下往上移动
        if (this.mStartIndex <= row) {
            // Entering phase: the top lastCode rows are blank and the frame's first s rows sit at
            // the bottom. With row 16 and step 4, rows 0 to 11 are unlit and rows 12 to 15 show
            // frame rows 0 to 3.
            int lastCode = row - this.mStartIndex;
            for (int i = 0; i < lastCode; i++) {
                for (int j = 0; j < column; j++) {
                    mTempData.set(i * column + j, new DrawItem("false"));
                }
            }

            for (int i = lastCode; i < row; i++) {
                for (int j = 0; j < column; j++) {
                    mTempData.set(i * column + j, originData.get((i - lastCode) * column + j));
                }
            }
            // With the frame fully in view, mSpeed 0 makes the next wait 2255 ms, a pause before
            // the frame starts to leave.
            if (this.mStartIndex == row) {
                mSpeed = 0L;
            }
        } else if (this.mStartIndex > row && this.mStartIndex <= (row * 2)) {
            // Leaving phase: lastCode rows have passed through the top, and emptyCode equals
            // lastCode. With row 16 and step 20, rows 0 to 11 show frame rows 4 to 15 and rows 12
            // to 15 are unlit.
            int lastCode = this.mStartIndex - row;
            int notEmptyCode = (row - lastCode);
            int emptyCode = row - notEmptyCode;
            for (int i = 0; i < notEmptyCode; i++) {
                for (int j = 0; j < column; j++) {
                    mTempData.set(i * column + j, originData.get((i + lastCode) * column + j));
                }
            }
            for (int i = 0; i < emptyCode; i++) {
                for (int j = 0; j < column; j++) {
                    mTempData.set((notEmptyCode + i) * column + j, new DrawItem("false"));
                }
            }
        }
        // Hands the same mTempData list over as mData. This recomputes the flags and requests a
        // redraw, and the redraw schedules the next step.
        setListData(mTempData);
    }

    /**
     * 向下
     */
    private void showDownMode(int column, int row, int mStartIndex) {
        // Uses the same timing, the same 2255 ms pause at full view and the same frame advance as
        // the upward scroll. Here the frame enters through the top edge and leaves through the
        // bottom.
        mSpeed = 2200;
        this.mStartIndex = mStartIndex % (row * 2);
        mTempDataIndex = mTempDataIndex % mTempListDrawItems.size();
        List<DrawItem> originData = mTempListDrawItems.get(mTempDataIndex);
        if (this.mStartIndex == (row * 2) - 1) {
            mTempDataIndex = mTempDataIndex + 1;
        }
        if (this.mStartIndex <= row) {
            // Entering phase: rows 0 to s - 1 show the frame's last s rows and the rest are unlit.
            // With row 16 and step 4, firstCode is 12 and rows 0 to 3 show frame rows 12 to 15.
            int firstCode = row - this.mStartIndex;
            for (int i = this.mStartIndex; i < (row); i++) {
                for (int j = 0; j < column; j++) {
                    mTempData.set(i * column + j, new DrawItem("false"));
                }
            }

            for (int i = 0; i < this.mStartIndex; i++) {
                for (int j = 0; j < column; j++) {
                    mTempData.set(i * column + j, originData.get((firstCode + i) * column + j));
                }
            }
            if (this.mStartIndex == row) {
                mSpeed = 0L;
            }
        } else {
            // This simplifies to s - row, the number of rows the frame has moved down past full
            // view. With row 16 and step 20, rows 0 to 3 are unlit and rows 4 to 15 show frame
            // rows 0 to 11.
            int emptyCode = row - (row - (this.mStartIndex - row));

            for (int i = 0; i < emptyCode; i++) {
                for (int j = 0; j < column; j++) {
                    mTempData.set(i * column + j, new DrawItem("false"));
                }
            }

            for (int i = emptyCode; i < row; i++) {
                for (int j = 0; j < column; j++) {
                    mTempData.set(i * column + j, originData.get((i - emptyCode) * column + j));
                }
            }
        }

        setListData(mTempData);
    }

    /**
     * 向右
     */
    private void showRightMode(int column, int row, int mStartIndex) {
        // Each step moves the image one column to the right. With 2400 the wait in onDraw is (2000
        // - 2400) + 255 = -145, and Handler treats a negative delay as zero.
        mSpeed = 2400;
        this.mStartIndex = mStartIndex;
        // The planes hold two bytes per column, so dataColumn is the image width in columns. One
        // cycle has column + dataColumn steps: the image enters at the left edge, crosses the
        // screen, leaves at the right edge, and then the modulo restarts at 0.
        int dataColumn = redData.length / 2;
        int totalSteps = column + dataColumn;
        this.mStartIndex = mStartIndex % totalSteps;
        // Case where the image is at least as wide as the screen, for example column 32 and
        // dataColumn 48, which gives 80 steps. At step 10, columns 0 to 9 show image columns 38 to
        // 47. At step 40, column i shows image column 8 + i. At step 60, columns 0 to 11 are dark
        // and columns 12 to 31 show image columns 0 to 19.
        if (dataColumn >= column) {
            if (this.mStartIndex <= column) {
                CLog.i(TAG, "mStartIndex <= column>>mStartIndex>>" + this.mStartIndex + ">>totalSteps>>" + totalSteps + ">>dataColumn>>" + dataColumn);
                for (int i = this.mStartIndex; i < column; i++) {
                    redDataTemp[2 * i + 0] = 0;
                    redDataTemp[2 * i + 1] = 0;
                    greenDataTemp[2 * i + 0] = 0;
                    greenDataTemp[2 * i + 1] = 0;
                    blueDataTemp[2 * i + 0] = 0;
                    blueDataTemp[2 * i + 1] = 0;
                }
                for (int i = 0; i < this.mStartIndex; i++) {
                    redDataTemp[2 * i + 0] = redData[2 * (dataColumn - this.mStartIndex + i) + 0];
                    redDataTemp[2 * i + 1] = redData[2 * (dataColumn - this.mStartIndex + i) + 1];
                    greenDataTemp[2 * i + 0] = greenData[2 * (dataColumn - this.mStartIndex + i) + 0];
                    greenDataTemp[2 * i + 1] = greenData[2 * (dataColumn - this.mStartIndex + i) + 1];
                    blueDataTemp[2 * i + 0] = blueData[2 * (dataColumn - this.mStartIndex + i) + 0];
                    blueDataTemp[2 * i + 1] = blueData[2 * (dataColumn - this.mStartIndex + i) + 1];
                }
                // Entering branches build the frame and return early; the later branches fall
                // through to the shared call at the end.
                setRightLeftModeData(column, row);
                return;
            }
            if (this.mStartIndex > column && this.mStartIndex <= dataColumn) {
                CLog.i(TAG, "mStartIndex <= dataColumn>>mStartIndex>>" + this.mStartIndex + ">>totalSteps>>" + totalSteps + ">>dataColumn>>" + dataColumn);
                for (int i = 0; i < column; i++) {
                    redDataTemp[2 * i + 0] = redData[2 * (dataColumn - this.mStartIndex + i) + 0];
                    redDataTemp[2 * i + 1] = redData[2 * (dataColumn - this.mStartIndex + i) + 1];
                    greenDataTemp[2 * i + 0] = greenData[2 * (dataColumn - this.mStartIndex + i) + 0];
                    greenDataTemp[2 * i + 1] = greenData[2 * (dataColumn - this.mStartIndex + i) + 1];
                    blueDataTemp[2 * i + 0] = blueData[2 * (dataColumn - this.mStartIndex + i) + 0];
                    blueDataTemp[2 * i + 1] = blueData[2 * (dataColumn - this.mStartIndex + i) + 1];
                }

            } else if (this.mStartIndex > dataColumn && this.mStartIndex < totalSteps) {
                CLog.i(TAG, "mStartIndex > dataColumn>>mStartIndex>>" + this.mStartIndex + ">>totalSteps>>" + totalSteps + ">>dataColumn>>" + dataColumn);
                int emptyColumn = this.mStartIndex - dataColumn;
                for (int i = 0; i < emptyColumn; i++) {
                    redDataTemp[2 * i + 0] = 0;
                    redDataTemp[2 * i + 1] = 0;
                    greenDataTemp[2 * i + 0] = 0;
                    greenDataTemp[2 * i + 1] = 0;
                    blueDataTemp[2 * i + 0] = 0;
                    blueDataTemp[2 * i + 1] = 0;
                }
                for (int i = emptyColumn; i < column; i++) {
                    redDataTemp[2 * i + 0] = redData[2 * (i - emptyColumn) + 0];
                    redDataTemp[2 * i + 1] = redData[2 * (i - emptyColumn) + 1];
                    greenDataTemp[2 * i + 0] = greenData[2 * (i - emptyColumn) + 0];
                    greenDataTemp[2 * i + 1] = greenData[2 * (i - emptyColumn) + 1];
                    blueDataTemp[2 * i + 0] = blueData[2 * (i - emptyColumn) + 0];
                    blueDataTemp[2 * i + 1] = blueData[2 * (i - emptyColumn) + 1];
                }
            }
        } else {
            // Case where the image is narrower, for example column 32 and dataColumn 10, which
            // gives 42 steps. Up to step 10, the image's last s columns sit at the left edge. From
            // step 11 to 32, the whole image sits at columns s - 10 to s - 1. After that, step 35
            // shows image columns 0 to 6 at screen columns 25 to 31.
            if (this.mStartIndex <= dataColumn) {
                CLog.i(TAG, "showRightMode1mStartIndex <= dataColumnmStartIndex>>" + this.mStartIndex + ">>totalSteps>>" + totalSteps + ">>dataColumn>>" + dataColumn);
                for (int i = this.mStartIndex; i < column; i++) {
                    redDataTemp[2 * i + 0] = 0;
                    redDataTemp[2 * i + 1] = 0;
                    greenDataTemp[2 * i + 0] = 0;
                    greenDataTemp[2 * i + 1] = 0;
                    blueDataTemp[2 * i + 0] = 0;
                    blueDataTemp[2 * i + 1] = 0;
                }
                for (int i = 0; i < this.mStartIndex; i++) {
                    redDataTemp[2 * i + 0] = redData[2 * (dataColumn - this.mStartIndex + i) + 0];
                    redDataTemp[2 * i + 1] = redData[2 * (dataColumn - this.mStartIndex + i) + 1];
                    greenDataTemp[2 * i + 0] = greenData[2 * (dataColumn - this.mStartIndex + i) + 0];
                    greenDataTemp[2 * i + 1] = greenData[2 * (dataColumn - this.mStartIndex + i) + 1];
                    blueDataTemp[2 * i + 0] = blueData[2 * (dataColumn - this.mStartIndex + i) + 0];
                    blueDataTemp[2 * i + 1] = blueData[2 * (dataColumn - this.mStartIndex + i) + 1];
                }
                setRightLeftModeData(column, row);
                return;
            }
            if (this.mStartIndex > dataColumn && this.mStartIndex <= column) {
                CLog.i(TAG, "showRightMode2mStartIndex > dataColumn && mStartIndex <= column" + this.mStartIndex + ">>totalSteps>>" + totalSteps + ">>dataColumn>>" + dataColumn);
                // The right edge has column - s dark columns and the left edge has s - dataColumn,
                // so together with the image they fill the width exactly.
                int emptyColumn = column - this.mStartIndex;
                int notEmptyColumn = column - (emptyColumn + dataColumn);
                for (int i = 0; i < emptyColumn; i++) {
                    redDataTemp[2 * (column - 1 - i) + 0] = 0;
                    redDataTemp[2 * (column - 1 - i) + 1] = 0;
                    greenDataTemp[2 * (column - 1 - i) + 0] = 0;
                    greenDataTemp[2 * (column - 1 - i) + 1] = 0;
                    blueDataTemp[2 * (column - 1 - i) + 0] = 0;
                    blueDataTemp[2 * (column - 1 - i) + 1] = 0;
                }
                for (int i = 0; i < dataColumn; i++) {
                    redDataTemp[2 * (notEmptyColumn + i) + 0] = redData[2 * i + 0];
                    redDataTemp[2 * (notEmptyColumn + i) + 1] = redData[2 * i + 1];
                    greenDataTemp[2 * (notEmptyColumn + i) + 0] = greenData[2 * i + 0];
                    greenDataTemp[2 * (notEmptyColumn + i) + 1] = greenData[2 * i + 1];
                    blueDataTemp[2 * (notEmptyColumn + i) + 0] = blueData[2 * i + 0];
                    blueDataTemp[2 * (notEmptyColumn + i) + 1] = blueData[2 * i + 1];
                }
                for (int i = 0; i < notEmptyColumn; i++) {
                    redDataTemp[2 * i + 0] = 0;
                    redDataTemp[2 * i + 1] = 0;
                    greenDataTemp[2 * i + 0] = 0;
                    greenDataTemp[2 * i + 1] = 0;
                    blueDataTemp[2 * i + 0] = 0;
                    blueDataTemp[2 * i + 1] = 0;
                }
            } else if (this.mStartIndex > column && this.mStartIndex < totalSteps) {
                CLog.i(TAG, "showRightMode3mStartIndex > column && mStartIndex <= totalSteps" + this.mStartIndex + ">>totalSteps>>" + totalSteps + ">>dataColumn>>" + dataColumn);
                int notEmptyColumn = dataColumn - (this.mStartIndex - column);
                int emptyColumn = column - notEmptyColumn;
                for (int i = 0; i < emptyColumn; i++) {
                    redDataTemp[2 * i + 0] = 0;
                    redDataTemp[2 * i + 1] = 0;
                    greenDataTemp[2 * i + 0] = 0;
                    greenDataTemp[2 * i + 1] = 0;
                    blueDataTemp[2 * i + 0] = 0;
                    blueDataTemp[2 * i + 1] = 0;
                }
                CLog.i(TAG, "notEmptyColumn>>" + notEmptyColumn);
                for (int i = 0; i < notEmptyColumn; i++) {
                    redDataTemp[2 * (emptyColumn + i) + 0] = redData[2 * i + 0];
                    redDataTemp[2 * (emptyColumn + i) + 1] = redData[2 * i + 1];
                    greenDataTemp[2 * (emptyColumn + i) + 0] = greenData[2 * i + 0];
                    greenDataTemp[2 * (emptyColumn + i) + 1] = greenData[2 * i + 1];
                    blueDataTemp[2 * (emptyColumn + i) + 0] = blueData[2 * i + 0];
                    blueDataTemp[2 * (emptyColumn + i) + 1] = blueData[2 * i + 1];
                }
            }
        }

        setRightLeftModeData(column, row);

    }

    /**
     * 向左
     */
    private void showLeftMode(int column, int row, int mStartIndex) {
        // Mirror of the right scroll. The image enters at the right edge, moves one column left
        // per step and leaves at the left edge, over column + dataColumn steps.
        mSpeed = 2400;
        this.mStartIndex = mStartIndex;
        int dataColumn = redData.length / 2;
        int totalSteps = column + dataColumn;
        this.mStartIndex = mStartIndex % totalSteps;
        // With column 32 and dataColumn 48: at step 10, columns 0 to 21 are dark and columns 22 to
        // 31 show image columns 0 to 9. At step 40, column i shows image column 8 + i. At step 60,
        // columns 20 to 31 are dark and columns 0 to 19 show image columns 28 to 47.
        if (dataColumn >= column) {
            if (this.mStartIndex <= column) {
                CLog.i(TAG, "mStartIndex <= column>>mStartIndex>>" + this.mStartIndex + ">>totalSteps>>" + totalSteps + ">>dataColumn>>" + dataColumn);
                int emptyColumn = column - this.mStartIndex;
                for (int i = 0; i < emptyColumn; i++) {
                    redDataTemp[2 * i + 0] = 0;
                    redDataTemp[2 * i + 1] = 0;
                    greenDataTemp[2 * i + 0] = 0;
                    greenDataTemp[2 * i + 1] = 0;
                    blueDataTemp[2 * i + 0] = 0;
                    blueDataTemp[2 * i + 1] = 0;
                }
                for (int i = 0; i < this.mStartIndex; i++) {
                    redDataTemp[2 * (column - this.mStartIndex + i) + 0] = redData[2 * i + 0];
                    redDataTemp[2 * (column - this.mStartIndex + i) + 1] = redData[2 * i + 1];
                    greenDataTemp[2 * (column - this.mStartIndex + i) + 0] = greenData[2 * i + 0];
                    greenDataTemp[2 * (column - this.mStartIndex + i) + 1] = greenData[2 * i + 1];
                    blueDataTemp[2 * (column - this.mStartIndex + i) + 0] = blueData[2 * i + 0];
                    blueDataTemp[2 * (column - this.mStartIndex + i) + 1] = blueData[2 * i + 1];
                }
                setRightLeftModeData(column, row);
                return;
            }
            if (this.mStartIndex <= dataColumn && this.mStartIndex > column) {
                CLog.i(TAG, "mStartIndex <= dataColumn>>mStartIndex>>" + this.mStartIndex + ">>totalSteps>>" + totalSteps + ">>dataColumn>>" + dataColumn);
                for (int i = 0; i < column; i++) {
                    redDataTemp[2 * i + 0] = redData[2 * (this.mStartIndex - column + i) + 0];
                    redDataTemp[2 * i + 1] = redData[2 * (this.mStartIndex - column + i) + 1];
                    greenDataTemp[2 * i + 0] = greenData[2 * (this.mStartIndex - column + i) + 0];
                    greenDataTemp[2 * i + 1] = greenData[2 * (this.mStartIndex - column + i) + 1];
                    blueDataTemp[2 * i + 0] = blueData[2 * (this.mStartIndex - column + i) + 0];
                    blueDataTemp[2 * i + 1] = blueData[2 * (this.mStartIndex - column + i) + 1];
                }

            } else if (this.mStartIndex > dataColumn && this.mStartIndex < totalSteps) {
                CLog.i(TAG, "mStartIndex > dataColumn>>mStartIndex>>" + this.mStartIndex + ">>totalSteps>>" + totalSteps + ">>dataColumn>>" + dataColumn);
                // Here notEmptyColumn counts the dark columns at the right edge, s - dataColumn,
                // which grow by one per step as the image leaves.
                int notEmptyColumn = this.mStartIndex - dataColumn;
                for (int i = 0; i < notEmptyColumn; i++) {
                    redDataTemp[2 * (column - 1 - i) + 0] = 0;
                    redDataTemp[2 * (column - 1 - i) + 1] = 0;
                    greenDataTemp[2 * (column - 1 - i) + 0] = 0;
                    greenDataTemp[2 * (column - 1 - i) + 1] = 0;
                    blueDataTemp[2 * (column - 1 - i) + 0] = 0;
                    blueDataTemp[2 * (column - 1 - i) + 1] = 0;
                }
                for (int i = 0; i < (column - notEmptyColumn); i++) {
                    redDataTemp[2 * i + 0] = redData[2 * (dataColumn - (column - notEmptyColumn) + i) + 0];
                    redDataTemp[2 * i + 1] = redData[2 * (dataColumn - (column - notEmptyColumn) + i) + 1];
                    greenDataTemp[2 * i + 0] = greenData[2 * (dataColumn - (column - notEmptyColumn) + i) + 0];
                    greenDataTemp[2 * i + 1] = greenData[2 * (dataColumn - (column - notEmptyColumn) + i) + 1];
                    blueDataTemp[2 * i + 0] = blueData[2 * (dataColumn - (column - notEmptyColumn) + i) + 0];
                    blueDataTemp[2 * i + 1] = blueData[2 * (dataColumn - (column - notEmptyColumn) + i) + 1];
                }
            }
        } else {
            // Case where the image is narrower, for example column 32 and dataColumn 10. Up to
            // step 10, the image's first s columns sit at the right edge. From step 11 to 32, the
            // whole image starts at column column - s; step 20 places it at columns 12 to 21. At
            // step 35, image columns 3 to 9 remain at columns 0 to 6.
            if (this.mStartIndex <= dataColumn) {
                CLog.i(TAG, "1mStartIndex <= dataColumnmStartIndex>>" + this.mStartIndex + ">>totalSteps>>" + totalSteps + ">>dataColumn>>" + dataColumn);
                int emptyColumn = column - this.mStartIndex;
                for (int i = 0; i < emptyColumn; i++) {
                    redDataTemp[2 * i + 0] = 0;
                    redDataTemp[2 * i + 1] = 0;
                    greenDataTemp[2 * i + 0] = 0;
                    greenDataTemp[2 * i + 1] = 0;
                    blueDataTemp[2 * i + 0] = 0;
                    blueDataTemp[2 * i + 1] = 0;
                }
                for (int i = 0; i < this.mStartIndex; i++) {
                    redDataTemp[2 * (column - this.mStartIndex + i) + 0] = redData[2 * i + 0];
                    redDataTemp[2 * (column - this.mStartIndex + i) + 1] = redData[2 * i + 1];
                    greenDataTemp[2 * (column - this.mStartIndex + i) + 0] = greenData[2 * i + 0];
                    greenDataTemp[2 * (column - this.mStartIndex + i) + 1] = greenData[2 * i + 1];
                    blueDataTemp[2 * (column - this.mStartIndex + i) + 0] = blueData[2 * i + 0];
                    blueDataTemp[2 * (column - this.mStartIndex + i) + 1] = blueData[2 * i + 1];
                }
                setRightLeftModeData(column, row);
                return;
            }
            if (this.mStartIndex > dataColumn && this.mStartIndex <= column) {
                CLog.i(TAG, "2mStartIndex > dataColumn && mStartIndex <= column" + this.mStartIndex + ">>totalSteps>>" + totalSteps + ">>dataColumn>>" + dataColumn);
                // Reads the parameter, not the wrapped field. The two differ only when the
                // parameter equals column + dataColumn, which wraps to 0 and is handled by the
                // first branch, so this branch always sees equal values.
                int emptyColumn = mStartIndex - dataColumn;
                int notEmptyColumn = column - (emptyColumn + dataColumn);
                for (int i = 0; i < emptyColumn; i++) {
                    redDataTemp[2 * (column - 1 - i) + 0] = 0;
                    redDataTemp[2 * (column - 1 - i) + 1] = 0;
                    greenDataTemp[2 * (column - 1 - i) + 0] = 0;
                    greenDataTemp[2 * (column - 1 - i) + 1] = 0;
                    blueDataTemp[2 * (column - 1 - i) + 0] = 0;
                    blueDataTemp[2 * (column - 1 - i) + 1] = 0;
                }
                for (int i = 0; i < dataColumn; i++) {
                    redDataTemp[2 * (notEmptyColumn + i) + 0] = redData[2 * i + 0];
                    redDataTemp[2 * (notEmptyColumn + i) + 1] = redData[2 * i + 1];
                    greenDataTemp[2 * (notEmptyColumn + i) + 0] = greenData[2 * i + 0];
                    greenDataTemp[2 * (notEmptyColumn + i) + 1] = greenData[2 * i + 1];
                    blueDataTemp[2 * (notEmptyColumn + i) + 0] = blueData[2 * i + 0];
                    blueDataTemp[2 * (notEmptyColumn + i) + 1] = blueData[2 * i + 1];
                }
                for (int i = 0; i < notEmptyColumn; i++) {
                    redDataTemp[2 * i + 0] = 0;
                    redDataTemp[2 * i + 1] = 0;
                    greenDataTemp[2 * i + 0] = 0;
                    greenDataTemp[2 * i + 1] = 0;
                    blueDataTemp[2 * i + 0] = 0;
                    blueDataTemp[2 * i + 1] = 0;
                }
            } else if (this.mStartIndex > column && this.mStartIndex < totalSteps) {
                CLog.i(TAG, "3mStartIndex > column && mStartIndex <= totalSteps" + this.mStartIndex + ">>totalSteps>>" + totalSteps + ">>dataColumn>>" + dataColumn);
                int notEmptyColumn = this.mStartIndex - dataColumn;
                int emptyColumn = column - notEmptyColumn;
                for (int i = 0; i < notEmptyColumn; i++) {
                    redDataTemp[2 * (column - 1 - i) + 0] = 0;
                    redDataTemp[2 * (column - 1 - i) + 1] = 0;
                    greenDataTemp[2 * (column - 1 - i) + 0] = 0;
                    greenDataTemp[2 * (column - 1 - i) + 1] = 0;
                    blueDataTemp[2 * (column - 1 - i) + 0] = 0;
                    blueDataTemp[2 * (column - 1 - i) + 1] = 0;
                }
                CLog.i(TAG, "notEmptyColumn>>" + emptyColumn);
                for (int i = 0; i < emptyColumn; i++) {
                    redDataTemp[2 * i + 0] = redData[2 * (dataColumn - emptyColumn + i) + 0];
                    redDataTemp[2 * i + 1] = redData[2 * (dataColumn - emptyColumn + i) + 1];
                    greenDataTemp[2 * i + 0] = greenData[2 * (dataColumn - emptyColumn + i) + 0];
                    greenDataTemp[2 * i + 1] = greenData[2 * (dataColumn - emptyColumn + i) + 1];
                    blueDataTemp[2 * i + 0] = blueData[2 * (dataColumn - emptyColumn + i) + 0];
                    blueDataTemp[2 * i + 1] = blueData[2 * (dataColumn - emptyColumn + i) + 1];
                }
            }
        }

        setRightLeftModeData(column, row);

    }

    /**
     * Turns the three window buffers into one DrawItem frame. Red, green and blue are concatenated
     * at column * 2 bytes each, so countNumber is 1 and list ends up with three plane chunks of
     * everyNumber bytes.
     */
    private void setRightLeftModeData(int column, int row) {

        byteData = redDataTemp;
        byteData = FontUtils.concat(byteData, greenDataTemp);
        byteData = FontUtils.concat(byteData, blueDataTemp);

        int countNumber = byteData.length / (column * 3 * 2);
        CLog.i(TAG, "byteData.length>>" + byteData.length + ">>>animationNumber>>>" + countNumber);
        List<String> bytes = new ArrayList<>();
        bytes.addAll(LightUtils.byte2hex(byteData));

        List<List<String>> list = new ArrayList<>();
        // Bytes per column are ceil(row / 8): row 16 gives 2, and row 12 also gives 2, but only
        // the top 4 bits of the second byte are used.
        int low = row / 8;//整除
        int hasRest = row % 8;//取餘數
        int rowNumber = low + (hasRest > 0 ? 1 : 0);
        int everyNumber = rowNumber * column;
        CLog.i(TAG, "dotNumber>>>" + everyNumber);
        for (int i = 0; i < countNumber * 3; i++) {
            List<String> strings = new ArrayList<>();
            for (int j = 0; j < everyNumber; j++) {
                strings.add(bytes.get((i * everyNumber) + j));
            }
            list.add(strings);
        }

        List<List<DrawItem>> listDrawItems = new ArrayList<>();
        List<List<DrawItem>> listDrawItemsEnd = new ArrayList<>();

        for (int i = 0; i < list.size(); i++) {
            List<DrawItem> items = new ArrayList<>();
            for (int t = 0; t < column * row; t++) {
                items.add(new DrawItem(String.valueOf(false)));
            }
            for (int j = 0; j < list.get(i).size(); j++) {
                // Byte j belongs to column j / rowNumber and covers rows starting at (j %
                // rowNumber) * 8, most significant bit first; the lit cell is at row * column +
                // column index.
                int a = Integer.parseInt(list.get(i).get(j), 16);//取出对应16进制
                int rNumber = rowNumber;//每列所占的字节数
                int vertical = j / rNumber;//表示当前循环到第几列了
                int horizontal = j % rNumber;
                if (horizontal < rNumber - 1) {
                    for (int t = 0; t < 8; t++) {
                        // Shifting left by t brings bit 7 - t to 0x80. For a = 0xA0, t = 0 and t =
                        // 2 are lit and t = 1 is not.
                        int b = (a << t) & 0x80;
                        items.get((horizontal * 8 + t) * column + vertical).data = String.valueOf((b == 128));//最多只有8个
                    }
                } else {
                    int rRowNumber = (hasRest == 0 ? 8 : hasRest);
                    for (int t = 0; t < rRowNumber; t++) {
                        int b = (a << t) & 0x80;
                        items.get((horizontal * 8 + t) * column + vertical).data = String.valueOf((b == 128));
                    }
                }
            }
            listDrawItems.add(items);
        }
        CLog.i(TAG, "listDrawItems size>>" + listDrawItems.size());
        //计算一共有多少个动画组，而每个动画中会有一下3类数据
        int animationSize = listDrawItems.size() / 3;
        CLog.i(TAG, "colorAnimationNumber>>" + animationSize);

        for (int temp = 0; temp < animationSize; temp++) {
            listDrawItemsEnd.add(Light1664Utils.getDrawListData(listDrawItems.get(temp + 0),
                    listDrawItems.get(animationSize * 1 + temp), listDrawItems.get(animationSize * 2 + temp), column, row));
        }
        // Installs the frame as mDatas at speed 2400 and redraws. processMessage sends modes 2 and
        // 3 back to the scroll method and does not cycle this list.
        setListData(listDrawItemsEnd, 2400);
    }

    /**
     * Pads each plane so that the combined length is a multiple of column * 6 bytes. It then
     * splits the data into column-wide pages and cycles them 755 ms apart, from speed 1500.
     */
    private void showStaticMode(int column, int row) {
        int countRestNumber = byteData.length % (column * 3 * 2);
        CLog.i(TAG, "byteData.length>>" + byteData.length + ">>>countRestNumber>>>" + countRestNumber);
        if (countRestNumber != 0) {
            // Padding count from the remainder of the combined buffer. With column 32 and 240
            // bytes, 240 % 192 = 48 and (192 - 48) / 6 = 24 calls per plane.
            int newCountRestNumber = ((column * 3 * 2) - countRestNumber) / 6;
            CLog.i(TAG, "newCountRestNumber>>" + newCountRestNumber);
            //先红色补空
            for (int i = 0; i < newCountRestNumber; i++) {
                redData = FontUtils.addEmptyColumnForEmoji(redData);
            }
            //再绿色补空
            for (int i = 0; i < newCountRestNumber; i++) {
                greenData = FontUtils.addEmptyColumnForEmoji(greenData);
            }
            //再蓝色补空
            for (int i = 0; i < newCountRestNumber; i++) {
                blueData = FontUtils.addEmptyColumnForEmoji(blueData);
            }
        }
        byteData = redData;
        byteData = FontUtils.concat(byteData, greenData);
        byteData = FontUtils.concat(byteData, blueData);

        // Each page spans column * 6 bytes over the three planes on a 16-row screen, so
        // countNumber is the page count. list then holds countNumber chunks per plane, red chunks
        // first.
        int countNumber = byteData.length / (column * 3 * 2);
        CLog.i(TAG, "byteData.length>>" + byteData.length + ">>>animationNumber>>>" + countNumber);
        List<String> bytes = new ArrayList<>();
        bytes.addAll(LightUtils.byte2hex(byteData));

        List<List<String>> list = new ArrayList<>();
        int low = row / 8;//整除
        int hasRest = row % 8;//取餘數
        int rowNumber = low + (hasRest > 0 ? 1 : 0);
        int everyNumber = rowNumber * column;
        CLog.i(TAG, "dotNumber>>>" + everyNumber);
        for (int i = 0; i < countNumber * 3; i++) {
            List<String> strings = new ArrayList<>();
            for (int j = 0; j < everyNumber; j++) {
                strings.add(bytes.get((i * everyNumber) + j));
            }
            list.add(strings);
        }

        List<List<DrawItem>> listDrawItems = new ArrayList<>();
        List<List<DrawItem>> listDrawItemsEnd = new ArrayList<>();

        for (int i = 0; i < list.size(); i++) {
            List<DrawItem> items = new ArrayList<>();
            for (int t = 0; t < column * row; t++) {
                items.add(new DrawItem(String.valueOf(false)));
            }
            // Same bit decoding as in setRightLeftModeData: each byte fills up to 8 rows of one
            // column.
            for (int j = 0; j < list.get(i).size(); j++) {
                int a = Integer.parseInt(list.get(i).get(j), 16);//取出对应16进制
                int rNumber = rowNumber;//每列所占的字节数
                int vertical = j / rNumber;//表示当前循环到第几列了
                int horizontal = j % rNumber;
                if (horizontal < rNumber - 1) {
                    for (int t = 0; t < 8; t++) {
                        int b = (a << t) & 0x80;
                        items.get((horizontal * 8 + t) * column + vertical).data = String.valueOf((b == 128));//最多只有8个
                    }
                } else {
                    int rRowNumber = (hasRest == 0 ? 8 : hasRest);
                    for (int t = 0; t < rRowNumber; t++) {
                        int b = (a << t) & 0x80;
                        items.get((horizontal * 8 + t) * column + vertical).data = String.valueOf((b == 128));
                    }
                }
            }
            listDrawItems.add(items);
        }
        CLog.i(TAG, "listDrawItems size>>" + listDrawItems.size());
        //计算一共有多少个动画组，而每个动画中会有一下3类数据
        int animationSize = listDrawItems.size() / 3;
        CLog.i(TAG, "colorAnimationNumber>>" + animationSize);

        for (int temp = 0; temp < animationSize; temp++) {
            listDrawItemsEnd.add(Light1664Utils.getDrawListData(listDrawItems.get(temp + 0),
                    listDrawItems.get(animationSize * 1 + temp), listDrawItems.get(animationSize * 2 + temp), column, row));
        }
        // Installs the pages as mDatas and starts with page 0; onDraw then steps through them in a
        // loop.
        setListData(listDrawItemsEnd, 1500);
    }

    private void showPictureMode(int column, int row, int mStartIndex) {
    }

    /**
     * Builds the same padded pages as showStaticMode, also lengthening the shared planes, but
     * returns them for the up and down scrolls instead of installing them.
     */
    private List<List<DrawItem>> getStaticDatas(int column, int row) {
        List<List<DrawItem>> listDrawItems = new ArrayList<>();
        List<List<DrawItem>> listDrawItemsEnd = new ArrayList<>();
        int countRestNumber = byteData.length % (column * 3 * 2);
        CLog.i(TAG, "byteData.length>>" + byteData.length + ">>>countRestNumber>>>" + countRestNumber);
        if (countRestNumber != 0) {
            int newCountRestNumber = ((column * 3 * 2) - countRestNumber) / 6;
            CLog.i(TAG, "newCountRestNumber>>" + newCountRestNumber);
            //先红色补空
            for (int i = 0; i < newCountRestNumber; i++) {
                redData = FontUtils.addEmptyColumnForEmoji(redData);
            }
            //再绿色补空
            for (int i = 0; i < newCountRestNumber; i++) {
                greenData = FontUtils.addEmptyColumnForEmoji(greenData);
            }
            //再蓝色补空
            for (int i = 0; i < newCountRestNumber; i++) {
                blueData = FontUtils.addEmptyColumnForEmoji(blueData);
            }
        }
        byteData = redData;
        byteData = FontUtils.concat(byteData, greenData);
        byteData = FontUtils.concat(byteData, blueData);

        int countNumber = byteData.length / (column * 3 * 2);
        CLog.i(TAG, "byteData.length>>" + byteData.length + ">>>animationNumber>>>" + countNumber);
        List<String> bytes = new ArrayList<>();
        bytes.addAll(LightUtils.byte2hex(byteData));

        List<List<String>> list = new ArrayList<>();
        int low = row / 8;//整除
        int hasRest = row % 8;//取餘數
        int rowNumber = low + (hasRest > 0 ? 1 : 0);
        int everyNumber = rowNumber * column;
        CLog.i(TAG, "dotNumber>>>" + everyNumber);
        for (int i = 0; i < countNumber * 3; i++) {
            List<String> strings = new ArrayList<>();
            for (int j = 0; j < everyNumber; j++) {
                strings.add(bytes.get((i * everyNumber) + j));
            }
            list.add(strings);
        }

        for (int i = 0; i < list.size(); i++) {
            List<DrawItem> items = new ArrayList<>();
            for (int t = 0; t < column * row; t++) {
                items.add(new DrawItem(String.valueOf(false)));
            }
            for (int j = 0; j < list.get(i).size(); j++) {
                int a = Integer.parseInt(list.get(i).get(j), 16);//取出对应16进制
                int rNumber = rowNumber;//每列所占的字节数
                int vertical = j / rNumber;//表示当前循环到第几列了
                int horizontal = j % rNumber;
                if (horizontal < rNumber - 1) {
                    for (int t = 0; t < 8; t++) {
                        int b = (a << t) & 0x80;
                        items.get((horizontal * 8 + t) * column + vertical).data = String.valueOf((b == 128));//最多只有8个
                    }
                } else {
                    int rRowNumber = (hasRest == 0 ? 8 : hasRest);
                    for (int t = 0; t < rRowNumber; t++) {
                        int b = (a << t) & 0x80;
                        items.get((horizontal * 8 + t) * column + vertical).data = String.valueOf((b == 128));
                    }
                }
            }
            listDrawItems.add(items);
        }
        CLog.i(TAG, "listDrawItems size>>" + listDrawItems.size());
        //计算一共有多少个动画组，而每个动画中会有一下3类数据
        int animationSize = listDrawItems.size() / 3;
        CLog.i(TAG, "colorAnimationNumber>>" + animationSize);

        for (int i = 0; i < animationSize; i++) {
            listDrawItemsEnd.add(Light1664Utils.getDrawListData(listDrawItems.get(i + 0),
                    listDrawItems.get(animationSize * 1 + i), listDrawItems.get(animationSize * 2 + i), column, row));
        }
        return listDrawItemsEnd;
    }

    /**
     * Rebuilds the rectangles and lit flags from mData and the current pitch. It runs after every
     * data change and from onMeasure, because mRectWidth is only known after measuring.
     */
    private void initData() {
        mRectFs = new RectF[mColumn][mRow];
        this.mRectFlags = new boolean[mColumn][mRow];
        for (int i = 0; i < mColumn; i++) {
            for (int t = 0; t < mRow; t++) {
                float rectLeft = mStartX + i * mRectWidth;
                float rectTop = mStartY + t * mRectWidth;
                // mRectWidth is the pitch on both axes, and the lit square is two thirds of it: a
                // 30 px pitch gives 20 px squares with 10 px gaps.
                float rectRight = mRectWidth - (mRectWidth / 3);
                mRectFs[i][t] = new RectF(rectLeft, rectTop, rectLeft + rectRight, rectTop + rectRight);
                // Row-major index: column 3 of row 2 on a 32-column grid is cell 67.
                int index = i + t * mColumn;
                mRectFlags[i][t] = getValue(index);
            }
        }
    }

    /**
     * Resizes the grid but leaves every rectangle null and every flag false, so nothing is painted
     * until initData runs again from a data setter or onMeasure.
     */
    public void setColumnRow(int column, int row) {
        this.mColumn = column;
        this.mRow = row;
        mRectFs = new RectF[column][row];
        mRectFlags = new boolean[column][row];
        this.postInvalidate();
    }

    /**
     * Returns one cell's lit state and, as a side effect, stores the cell's display colour for
     * onDraw. The colour comes from the colors list only for the listed device types when
     * COOL_LED_DEVICE_COLOR_TYPE is 1, or for type 5 always. index must be below mData.size().
     */
    private boolean getValue(int index) {
        if (mData != null && mData.size() > 0) {
            DrawItem mDrawItem = mData.get(index);

            if (DeviceManager.DEVICE_TYPE == 3
                    || DeviceManager.DEVICE_TYPE == 12 || DeviceManager.DEVICE_TYPE == 7 || DeviceManager.DEVICE_TYPE == 11
                    || DeviceManager.DEVICE_TYPE == 9 || DeviceManager.DEVICE_TYPE == 10 || DeviceManager.DEVICE_TYPE == 8 || DeviceManager.DEVICE_TYPE == 13) {
                if (DeviceManager.COOL_LED_DEVICE_COLOR_TYPE == 1) {
                    if (mDrawItem.colors != null && mDrawItem.colors.size() > 0) {
                        if (DeviceManager.DEVICE_TYPE == 3) {
                            mDrawItem.color = TextEmojiManager1632.getColorWithColorData(mDrawItem.colors);
                        } else if (DeviceManager.DEVICE_TYPE == 12) {
                            mDrawItem.color = TextEmojiManager1632.getColorWithColorData(mDrawItem.colors);
                        } else if (DeviceManager.DEVICE_TYPE == 7) {
                            mDrawItem.color = TextEmojiManager1664.getColorWithColorData(mDrawItem.colors);
                        } else if (DeviceManager.DEVICE_TYPE == 11) {
                            mDrawItem.color = TextEmojiManager1664.getColorWithColorData(mDrawItem.colors);
                        } else if (DeviceManager.DEVICE_TYPE == 9) {
                            mDrawItem.color = TextEmojiManager1696.getColorWithColorData(mDrawItem.colors);
                        } else if (DeviceManager.DEVICE_TYPE == 10) {
                            mDrawItem.color = TextEmojiManager1696.getColorWithColorData(mDrawItem.colors);
                        } else if (DeviceManager.DEVICE_TYPE == 8) {
                            mDrawItem.color = TextEmojiManager16192.getColorWithColorData(mDrawItem.colors);
                        } else if (DeviceManager.DEVICE_TYPE == 13) {
                            mDrawItem.color = TextEmojiManager16192.getColorWithColorData(mDrawItem.colors);
                        }
                    }
                }
            } else if (DeviceManager.DEVICE_TYPE == 5) {
                if (mDrawItem.colors != null && mDrawItem.colors.size() > 0) {
                    mDrawItem.color = TextEmojiManagerA.getColorWithColorData(mDrawItem.colors);
                }
            }
            // data holds "true" or "false"; any other text counts as unlit.
            return Boolean.parseBoolean(mDrawItem.data);
        }
        return false;
    }

    /**
     * UNSPECIFIED falls back to the default, which is 0 from onMeasure. AT_MOST and EXACTLY both
     * take the offered size.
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
            case MeasureSpec.AT_MOST: {
                mySize = size;
                break;
            }
            case MeasureSpec.EXACTLY: {
                mySize = size;
                break;
            }
        }
        return mySize;
    }

    /**
     * Only requests a redraw; the data and animation state are left as they are.
     */
    public void reset() {
        this.invalidate();
    }

    /**
     * Cells are square with a pitch of width / mColumn. A list item takes the full width and
     * whatever height that gives. Otherwise, if that height does not fit, the pitch becomes height
     * / mRow. For example, 320 by 100 with a 32 by 16 grid needs 160 px at pitch 10, so the pitch
     * drops to 6.25 and the size becomes 200 by 100.
     */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        CLog.i(TAG, "onMeasure");
        int defaultWidth = 0;
        int defaultHeight = 0;

        float width = getMySize(defaultWidth, widthMeasureSpec);
        float height = getMySize(defaultHeight, heightMeasureSpec);

        this.mScreenWidth = width;
        this.mScreenHeight = height;

        if (isForListItemShow) {
            mRectWidth = width / mColumn;
            // mRecHeight holds the whole grid's height, the pitch times mRow.
            mRecHeight = mRectWidth * mRow;
            setMeasuredDimension((int) width, (int) mRecHeight);
        } else {
            mRectWidth = width / mColumn;
            mRecHeight = mRectWidth * mRow;
            if ((int) mRecHeight <= height) {
                setMeasuredDimension((int) width, (int) mRecHeight);
            } else {
                mRectWidth = height / mRow;
                mRecHeight = mRectWidth * mRow;
                setMeasuredDimension((int) (mRectWidth * mColumn), (int) height);
            }
        }
        // Rebuilds the rectangles now that mRectWidth is known.
        initData();
    }

    /**
     * Paints every cell and then schedules the next animation step. Drawing and scheduling form
     * the animation loop, so when no redraw happens, no further step is sent.
     */
    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        CLog.i(TAG, "onDraw");
        canvas.drawColor(Color.TRANSPARENT);
        Paint paint1 = new Paint();
        paint1.setColor(mDisSelectedColor);
        paint1.setStyle(Paint.Style.FILL);

        Paint paint2 = new Paint();
        paint2.setColor(mSelectedColor);
        paint2.setStyle(Paint.Style.FILL);
        for (int i = 0; i < mColumn; i++) {
            for (int t = 0; t < mRow; t++) {
                if (this.mRectFlags[i][t]) {
                    //选中状态
                    int index = i + t * mColumn;
                    // Only reached for lit cells, whose flags came from this same mData in
                    // initData; getValue stored the cell's colour at that time.
                    DrawItem mDrawItem = mData.get(index);
                    if (mDrawItem.colors != null && mDrawItem.colors.size() > 0) {
                        paint2.setColor(mDrawItem.color);
                    } else {
                        paint2.setColor(mSelectedColor);
                    }
                    if (mRectFs != null && mRectFs[i][t] != null) {
                        canvas.drawRect(mRectFs[i][t], paint2);
                    }
                } else {
                    //未选中状态
                    if (mRectFs != null && mRectFs[i][t] != null) {
                        canvas.drawRect(mRectFs[i][t], paint1);
                    }
                }
            }
        }

        // Each branch replaces any pending step with one delayed by (2000 - mSpeed) + 255 ms. The
        // up and down scrolls need their still frames, and the other modes need a frame list.
        if (mMode == 2) {
            if (mDatas != null && mDatas.size() > 0) {
                mHandler.removeMessages(MESSAGE_UPDATE);
                mHandler.sendEmptyMessageDelayed(MESSAGE_UPDATE, (2000 - mSpeed) + 255);
            }
        } else if (mMode == 3) {
            if (mDatas != null && mDatas.size() > 0) {
                mHandler.removeMessages(MESSAGE_UPDATE);
                mHandler.sendEmptyMessageDelayed(MESSAGE_UPDATE, (2000 - mSpeed) + 255);
            }
        } else if (mMode == 4) {
            //向上
            if (mTempListDrawItems != null && mTempListDrawItems.size() > 0) {
                mHandler.removeMessages(MESSAGE_UPDATE);
                mHandler.sendEmptyMessageDelayed(MESSAGE_UPDATE, (2000 - mSpeed) + 255);
            }
        } else if (mMode == 5) {
            //向下
            if (mTempListDrawItems != null && mTempListDrawItems.size() > 0) {
                mHandler.removeMessages(MESSAGE_UPDATE);
                mHandler.sendEmptyMessageDelayed(MESSAGE_UPDATE, (2000 - mSpeed) + 255);
            }
        } else {
            if (mDatas != null && mDatas.size() > 0) {
                mHandler.removeMessages(MESSAGE_UPDATE);
                mHandler.sendEmptyMessageDelayed(MESSAGE_UPDATE, (2000 - mSpeed) + 255);
            }
        }
    }
}
