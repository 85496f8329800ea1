/*
 * Renders a mColumn by mRow grid of square cells and animates it on the main thread. Cell lists
 * are row-major, so cell (column j, row i) is item mColumn * i + j, and initData turns the current
 * list into the rect and flag arrays that onDraw paints. setTextData unpacks three bit-packed
 * colour planes into such lists for a static, left, right, up or down display. When there is data,
 * each onDraw queues one MESSAGE_UPDATE, and processMessage then steps the scroll or moves to the
 * next frame. The animation therefore runs as a draw, message, rebuild, draw loop that shares
 * mMode, mStartIndex and the byte planes.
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
import com.dorvevo.led1248.widget.DrawView.AnimationData;
import com.dorvevo.led1248.widget.DrawView.DrawItem;
import com.dorvevo.library.commom.logger.CLog;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

import static com.dorvevo.led1248.light.utils.FontUtils.addEmptyColumnForData3232ToTheRight;
import static com.dorvevo.led1248.light.utils.FontUtils.concat;
import static com.dorvevo.led1248.light.utils.LightUtils.byte2hex;

/**
 * Cell size comes from onMeasure. Lit and unlit colours come from layout attributes, unless a lit
 * DrawItem has a non-empty colors list, in which case its own color is used.
 */
public class Text32DrawViewCoolledu extends View {

    private float mRecHeight;
    /**
     * Pitch of one cell in pixels, used for both axes so cells are square; set by onMeasure and
     * read by initData and clear.
     */
    private float mRectWidth;
    /**
     * Grid origin offsets, both zero, added to every cell position.
     */
    private final float mStartX = 0;
    private final float mStartY = 0;
    /**
     * Indexed [column][row]; entries can be null after setColumnRow, and onDraw skips those.
     */
    private RectF[][] mRectFs = null;
    /**
     * Lit flag per cell with the same indexing as mRectFs, filled from mData by initData; onDraw
     * reads lit state only from here.
     */
    private boolean[][] mRectFlags = null;

    private float mScreenWidth;
    private float mScreenHeight;
    /**
     * Grid width in cells, first from the attribute and later overwritten by setTextData's
     * argument.
     */
    private int mColumn;
    private int mRow;

    /**
     * Cells currently shown, row-major. Whenever it is non-empty it must hold at least mColumn *
     * mRow items, because getValue and onDraw index it directly.
     */
    private List<DrawItem> mData = new ArrayList<>();

    /**
     * Scratch grid reused by the up and down modes; while they run, mData is this same list, so
     * those modes edit the shown grid in place.
     */
    private List<DrawItem> mTempData = new ArrayList<>();

    /**
     * Full-screen pages that the up and down modes slide through, built by getStaticDatas.
     */
    private List<List<DrawItem>> mTempListDrawItems;

    /**
     * Frames cycled by processMessage outside modes 2 to 5; each step of the left and right modes
     * also replaces it with a one-frame list.
     */
    private List<List<DrawItem>> mDatas;

    private TextEmojiManager.TextEmoji32Items mTextEmojiItems;

    /**
     * When true, onMeasure sizes the height from the width alone and ignores the offered height.
     */
    private boolean isForListItemShow;
    private int mSelectedColor;
    private int mDisSelectedColor;

    /**
     * Position in mDatas of the frame now in mData; wraps to 0 after the last frame.
     */
    private int mCurrentIndex = -1;
    /**
     * The only message code used; onDraw queues it and clear and setTextData remove it.
     */
    private static final int MESSAGE_UPDATE = 100;

    /**
     * Sets the wait before the next step as 2000 - mSpeed + 255 ms in onDraw, so a larger value
     * gives a shorter wait.
     */
    private long mSpeed;

    private ViewHandler mHandler;

    private final String TAG = Text32DrawViewCoolledu.class.getSimpleName();

    /**
     * Mode copied from the item in setTextData; -1 and any value outside 2 to 5 take the
     * frame-cycling path in processMessage.
     */
    int mMode = -1;
    /**
     * Step counter of the scroll modes; each show method reduces it modulo its own pass length.
     */
    int mStartIndex = -1;

    public Text32DrawViewCoolledu(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Attributes are read by position within the TextDrawView styleable, not by resource id,
        // so the order of that declaration decides which value lands where. Colour defaults of 0
        // mean fully transparent.
        TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.TextDrawView);
        mColumn = array.getInt(0, 0);
        mRow = array.getInt(3, 0);
        isForListItemShow = array.getBoolean(2, false);
        mSelectedColor = array.getColor(4, 0);
        mDisSelectedColor = array.getColor(1, 0);

        setFocusable(true);
        setFocusableInTouchMode(true);
        array.recycle();
        // Every setter and onDraw post through this handler, so it is created before the view can
        // be used.
        mHandler = new ViewHandler(this);
    }

    /**
     * Runs on the main looper and holds the view weakly, so a delayed message left in the queue
     * does not keep the view reachable; once the view is collected, messages are dropped.
     */
    private static class ViewHandler extends Handler {

        WeakReference<Text32DrawViewCoolledu> mView;

        public ViewHandler(Text32DrawViewCoolledu view) {
            super(Looper.getMainLooper());
            mView = new WeakReference<>(view);
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            Text32DrawViewCoolledu view = mView.get();
            if (view != null) {
                view.processMessage(msg);
            }
        }
    }


    /**
     * For modes 2 to 5, ++mStartIndex advances one column or row. The show method rebuilds mData
     * through setListData, whose postInvalidate leads back to onDraw and the next message.
     */
    private void processMessage(Message msg) {
        if (msg.what == MESSAGE_UPDATE) {
            if (mMode == 2) {
                showLeftMode(mColumn, mRow, ++mStartIndex);
            } else if (mMode == 3) {
                showRightMode(mColumn, mRow, ++mStartIndex);
            } else if (mMode == 4) {
                showUpMode(mColumn, mRow, ++mStartIndex);
            } else if (mMode == 5) {
                showDownMode(mColumn, mRow, ++mStartIndex);
            } else {
                // Frame cycling: with three frames the index goes 0, 1, 2, 0; with one frame or
                // none it stays, and the same grid is simply rebuilt and redrawn.
                if (mDatas != null && mDatas.size() > 1) {
                    if (mCurrentIndex == mDatas.size() - 1) {
                        mCurrentIndex = 0;
                    } else {
                        mCurrentIndex = mCurrentIndex + 1;
                    }
                    CLog.i(TAG, "mCurrentIndex>>>" + mCurrentIndex);
                    // mData now refers to the frame list held inside mDatas.
                    mData = mDatas.get(mCurrentIndex);
                }
                // Needed because onDraw decides lit cells from mRectFlags, not from mData.
                initData();
                invalidate();
            }
        }
    }

    public Text32DrawViewCoolledu(Context context) {
        this(context, null);
    }

    public Text32DrawViewCoolledu(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * True for null or empty mData; a grid whose cells are all unlit still counts as non-empty.
     */
    public boolean isEmpty() {
        if (mData == null) return true;
        return (mData != null) && (mData.size() == 0);
    }

    /**
     * initData runs on the calling thread and only the redraw is posted. mDatas is left unchanged,
     * so if it holds several frames and the mode is not 2 to 5, the next step replaces this grid.
     */
    public void setData(List<DrawItem> data) {
        mData = data;
        initData();
        postInvalidate();
    }

    /**
     * Only the drawItems list of each AnimationData is kept. The first frame is shown at once and
     * the rest follow through processMessage. An empty list makes mDatas.get(0) throw
     * IndexOutOfBoundsException.
     */
    public void setListAnimationData(List<AnimationData> datas, long speed) {
        CLog.i(TAG, "setListAnimationData");
        mDatas = new ArrayList<>();
        for (AnimationData frameItem : datas) {
            mDatas.add(frameItem.drawItems);
        }
        mCurrentIndex = 0;
        mData = mDatas.get(mCurrentIndex);
        // Example: speed 1500 gives 2000 - 1500 + 255 = 755 ms between frames.
        mSpeed = speed;
        initData();
        postInvalidate();
        CLog.i(TAG, "mSpeed>>>" + mSpeed);
    }


    /**
     * Stores the caller's list itself as mDatas, so later changes the caller makes to it show up
     * in the cycle. The static, left and right modes feed their generated frames through here. An
     * empty list throws on get(0).
     */
    public void setListData(List<List<DrawItem>> datas, long speed) {
        CLog.i(TAG, "setListData");
        mDatas = datas;
        mCurrentIndex = 0;
        mData = mDatas.get(mCurrentIndex);
        mSpeed = speed;
        initData();
        postInvalidate();
        CLog.i(TAG, "mSpeed>>>" + mSpeed);
    }

    /**
     * Swaps only the shown grid and leaves mDatas and mSpeed as they are, so the speed that
     * showUpMode and showDownMode set just before calling here survives.
     */
    public void setListData(List<DrawItem> data) {
        CLog.i(TAG, "setListData");
        // mDatas is not touched, so if it still holds several frames the next cycle step shows
        // frame 1.
        mCurrentIndex = 0;
        mData = data;
        initData();
        postInvalidate();
        CLog.i(TAG, "mSpeed>>>" + mSpeed);
    }

    /**
     * All three data sources are nulled. This stops onDraw from queuing further steps in every
     * mode, because modes 4 and 5 test mTempListDrawItems and the others test mDatas. mMode keeps
     * its value.
     */
    public void clear() {
        mData = null;
        mDatas = null;
        mTempListDrawItems = null;
        // Cancels any queued step so that no scroll or frame change lands after the clear.
        mHandler.removeMessages(MESSAGE_UPDATE);
        mRectFs = new RectF[mColumn][mRow];
        mRectFlags = new boolean[mColumn][mRow];
        for (int j = 0; j < mColumn; j++) {
            for (int i = 0; i < mRow; i++) {
                float leftSpace = j * mRectWidth + mStartX;
                float topSpace = i * mRectWidth + mStartY;
                // Each square covers two thirds of the pitch and leaves one third as a gap. With
                // mRectWidth 30, a cell spans 20 pixels and the next one starts 30 pixels on.
                mRectFs[j][i] = new RectF(leftSpace, topSpace, leftSpace + mRectWidth - mRectWidth / 3, topSpace + mRectWidth - mRectWidth / 3);
                mRectFlags[j][i] = false;
            }
        }
        postInvalidate();
    }


    /**
     * Builds the colour planes on the main thread, posted through mHandler, then starts the mode: 1
     * static, 2 scroll left, 3 scroll right, 4 up, 5 down, and anything else static. The fields
     * onDraw reads therefore only change between draws.
     */
    public void setTextData(FontUtils fontUtils, TextEmojiManager.TextEmoji32Items item, int mColumn, int mRow) {
        // Removes the running animation's queued step now; the new animation starts from the draw
        // that the posted rebuild causes.
        mHandler.removeMessages(MESSAGE_UPDATE);
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                // Set before any show method runs, because processMessage and onDraw choose their
                // branch from mMode.
                mMode = item.mode;
                // The parameters shadow the fields, so the outer instance is named to store them.
                Text32DrawViewCoolledu.this.mColumn = mColumn;
                Text32DrawViewCoolledu.this.mRow = mRow;
                Text32DrawViewCoolledu.this.mTextEmojiItems = item;
                // byteData holds the planes together, and redData, greenData and blueData hold one
                // plane each. The scroll modes take their column count from redData alone, at four
                // bytes per column.
                LightUtils.TextByteData byteData2 = fontUtils.getFontByteData32128ForEmoji(item.textEmojiItems, mColumn, item.mode);
                byteData = byteData2.data;
                redData = byteData2.redData;
                greenData = byteData2.greenData;
                blueData = byteData2.blueData;
                if (item.mode == 1) {
                    showStaticMode(mColumn, mRow);
                } else if (item.mode == 2) {
                    // The window buffers hold exactly mColumn columns of four bytes per plane, and
                    // every scroll step rewrites all of them.
                    redDataTemp = new byte[mColumn * 4];
                    greenDataTemp = new byte[mColumn * 4];
                    blueDataTemp = new byte[mColumn * 4];
                    for (int i = 0; i < redDataTemp.length; i++) {
                        redDataTemp[i] = 0;
                        greenDataTemp[i] = 0;
                        blueDataTemp[i] = 0;
                    }
                    // Step 0 of the left scroll: no data column has entered yet, so the window is
                    // all blank.
                    showLeftMode(mColumn, mRow, 0);
                } else if (item.mode == 3) {
                    redDataTemp = new byte[mColumn * 4];
                    greenDataTemp = new byte[mColumn * 4];
                    blueDataTemp = new byte[mColumn * 4];
                    for (int i = 0; i < redDataTemp.length; i++) {
                        redDataTemp[i] = 0;
                        greenDataTemp[i] = 0;
                        blueDataTemp[i] = 0;
                    }
                    // Step 0 of the right scroll is likewise an all-blank window.
                    showRightMode(mColumn, mRow, 0);
                } else if (mMode == 4) {
                    // The whole text is split into full-screen pages first. The up mode then
                    // slides one page at a time, starting from an empty grid at step 0.
                    mTempListDrawItems = getStaticDatas(mColumn, mRow);
                    mStartIndex = 0;
                    mTempDataIndex = 0;
                    // mTempData must hold at least mColumn * mRow cells before showUpMode calls
                    // set() on them. It is emptied first, so each call gives it one grid.
                    mTempData.clear();
                    for (int i = 0; i < mColumn * mRow; i++) {
                        mTempData.add(new DrawItem("false"));
                    }
                    showUpMode(mColumn, mRow, mStartIndex);
                } else if (item.mode == 5) {
                    // Same setup as mode 4; only the direction of the slide differs.
                    mTempListDrawItems = getStaticDatas(mColumn, mRow);
                    mStartIndex = 0;
                    mTempDataIndex = 0;
                    mTempData.clear();
                    for (int i = 0; i < mColumn * mRow; i++) {
                        mTempData.add(new DrawItem("false"));
                    }
                    showDownMode(mColumn, mRow, mStartIndex);
                } else {
                    // Mode 1 and unknown modes both show the static screens, which processMessage
                    // then cycles as frames.
                    showStaticMode(mColumn, mRow);
                }
            }
        });
    }

    /**
     * Page being slid by the up and down modes; it advances once per full in-and-out pass and
     * wraps by the page count.
     */
    private int mTempDataIndex;

    /**
     * One step of a page rising in from the bottom and leaving through the top, with 2 * mRow
     * steps per pass. Steps 0 to mRow bring the page in, step mRow shows it whole, and later steps
     * move it out. Both branches write every cell of mTempData.
     */
    private void showUpMode(int mColumn, int mRow, int mStartIndex) {
        // 2200 gives 2000 - 2200 + 255 = 55 ms per step in onDraw.
        mSpeed = 2200L;
        // processMessage passes the previous step plus one, so 2 * mRow wraps to 0 and the next
        // pass begins.
        this.mStartIndex = mStartIndex % (2 * mRow);
        // An empty page list makes this modulo throw ArithmeticException.
        mTempDataIndex = mTempDataIndex % mTempListDrawItems.size();
        List<DrawItem> currentData = mTempListDrawItems.get(mTempDataIndex);
        // This step's page has already been taken, so on the last step of a pass the index moves
        // on for the next pass. With mRow 32, steps 0 to 63 show page 0, and the following step 0
        // shows page 1.
        if (this.mStartIndex == (2 * mRow - 1)) {
            mTempDataIndex++;
        }
        // Example with mRow 32 and step 10: rows 0 to 21 are blank and rows 22 to 31 show page
        // rows 0 to 9.
        if (this.mStartIndex <= mRow) {
            for (int i = 0; i < mRow - this.mStartIndex; i++) {
                for (int j = 0; j < mColumn; j++) {
                    mTempData.set(i * mColumn + j, new DrawItem("false"));
                }
            }
            for (int i = mRow - this.mStartIndex; i < mRow; i++) {
                for (int j = 0; j < mColumn; j++) {
                    mTempData.set(i * mColumn + j, currentData.get(mColumn * (i - (mRow - this.mStartIndex)) + j));
                }
            }
            // Full page: mSpeed 0 makes onDraw wait 2000 + 255 = 2255 ms before the page starts to
            // leave.
            if (this.mStartIndex == mRow) {
                mSpeed = 0;
            }
        } else if (this.mStartIndex > mRow && this.mStartIndex <= 2 * mRow) {
            for (int i = this.mStartIndex - mRow; i < mRow; i++) {
                for (int j = 0; j < mColumn; j++) {
                    mTempData.set(mColumn * (i - (this.mStartIndex - mRow)) + j, currentData.get(i * mColumn + j));
                }
            }
            for (int i = mRow - (this.mStartIndex - mRow); i < mRow; i++) {
                for (int j = 0; j < mColumn; j++) {
                    mTempData.set(i * mColumn + j, new DrawItem("false"));
                }
            }
        }
        // mData becomes mTempData itself; initData re-reads every cell and postInvalidate leads to
        // the draw that queues the next step.
        setListData(mTempData);
    }

    /**
     * Mirror of showUpMode. The page enters from the top with its bottom rows first and leaves
     * through the bottom, using the same 2 * mRow step pass, the same page advance and the same
     * hold at step mRow.
     */
    private void showDownMode(int mColumn, int mRow, int mStartIndex) {
        mSpeed = 2200L;
        this.mStartIndex = mStartIndex % (2 * mRow);
        mTempDataIndex = mTempDataIndex % mTempListDrawItems.size();
        List<DrawItem> currentData = mTempListDrawItems.get(mTempDataIndex);
        if (this.mStartIndex == (2 * mRow - 1)) {
            mTempDataIndex++;
        }
        // Example with mRow 32 and step 10: rows 0 to 9 show page rows 22 to 31 and rows 10 to 31
        // are blank.
        if (this.mStartIndex <= mRow) {
            for (int i = this.mStartIndex; i < mRow; i++) {
                for (int j = 0; j < mColumn; j++) {
                    mTempData.set(i * mColumn + j, new DrawItem("false"));
                }
            }
            for (int i = 0; i < this.mStartIndex; i++) {
                for (int j = 0; j < mColumn; j++) {
                    mTempData.set(i * mColumn + j, currentData.get(mColumn * (i + ((mRow - this.mStartIndex))) + j));
                }
            }
            if (this.mStartIndex == mRow) {
                mSpeed = 0;
            }
        } else {
            // The bound reduces to step - mRow. Example with mRow 32 and step 40: rows 0 to 7 are
            // blank and rows 8 to 31 show page rows 0 to 23.
            for (int i = 0; i < mRow - (mRow - (this.mStartIndex - mRow)); i++) {
                for (int j = 0; j < mColumn; j++) {
                    mTempData.set(i * mColumn + j, new DrawItem("false"));
                }
            }
            for (int i =  mRow - (mRow - (this.mStartIndex - mRow)); i < mRow; i++) {
                for (int j = 0; j < mColumn; j++) {
                    mTempData.set( i * mColumn + j,  currentData.get(mColumn * (i - (this.mStartIndex - mRow)) + j));
                }
            }

        }
        setListData(mTempData);
    }


    /**
     * All three planes in one array, red then green then blue; rebuilt by showStaticMode,
     * getStaticDatas and setRightLeftModeData.
     */
    byte byteData[];

    /**
     * One colour plane each, stored column by column at four bytes per column. Within a byte, the
     * highest bit is the upper row of that group of eight.
     */
    byte redData[];
    byte greenData[];
    byte blueData[];

    /**
     * The mColumn-wide window that the scroll modes copy into, with the same four-byte column
     * layout.
     */
    byte redDataTemp[];
    byte greenDataTemp[];
    byte blueDataTemp[];

    /**
     * One step of text moving rightwards: the tail of the text enters at the left edge and the
     * head leaves at the right. A pass has mColumn + dataColumn steps. Because the window arrays
     * are reused, each branch writes all mColumn columns of all three planes before the window
     * becomes a frame.
     */
    private void showRightMode(int mColumn, int mRow, int mStartIndex) {
        mSpeed = 2400L;
        this.mStartIndex = mStartIndex;
        // Example: 40 data columns on a 32-column grid give 72 steps per pass; step 72 wraps to 0,
        // which is an empty window.
        int dataColumn = redData.length / 4;
        int totalForThis = (mColumn + dataColumn);
        this.mStartIndex = mStartIndex % totalForThis;
        // Text at least as wide as the grid enters, fills the whole window while it passes, then
        // leaves. Narrower text instead sits wholly inside the window in its middle phase.
        if (dataColumn >= mColumn) {
            // Entering: window columns 0 to s - 1 show the last s data columns. With a 32-column
            // grid and 40 data columns, step 10 shows data columns 30 to 39 in columns 0 to 9.
            if (this.mStartIndex <= mColumn) {
                CLog.i(TAG, "mStartIndex <= column>>mStartIndex>>" + this.mStartIndex + ">>totalSteps>>" + totalForThis + ">>dataColumn>>" + dataColumn);
                for (int i = this.mStartIndex; i < mColumn; i++) {
                    redDataTemp[i * 4 + 0] = 0;
                    redDataTemp[i * 4 + 1] = 0;
                    redDataTemp[i * 4 + 2] = 0;
                    redDataTemp[i * 4 + 3] = 0;

                    greenDataTemp[i * 4 + 0] = 0;
                    greenDataTemp[i * 4 + 1] = 0;
                    greenDataTemp[i * 4 + 2] = 0;
                    greenDataTemp[i * 4 + 3] = 0;

                    blueDataTemp[i * 4 + 0] = 0;
                    blueDataTemp[i * 4 + 1] = 0;
                    blueDataTemp[i * 4 + 2] = 0;
                    blueDataTemp[i * 4 + 3] = 0;
                }
                for (int i = 0; i < this.mStartIndex; i++) {
                    redDataTemp[i * 4 + 0] = redData[(dataColumn - this.mStartIndex + i) * 4 + 0];
                    redDataTemp[i * 4 + 1] = redData[(dataColumn - this.mStartIndex + i) * 4 + 1];
                    redDataTemp[i * 4 + 2] = redData[(dataColumn - this.mStartIndex + i) * 4 + 2];
                    redDataTemp[i * 4 + 3] = redData[(dataColumn - this.mStartIndex + i) * 4 + 3];

                    greenDataTemp[i * 4 + 0] = greenData[(dataColumn - this.mStartIndex + i) * 4 + 0];
                    greenDataTemp[i * 4 + 1] = greenData[(dataColumn - this.mStartIndex + i) * 4 + 1];
                    greenDataTemp[i * 4 + 2] = greenData[(dataColumn - this.mStartIndex + i) * 4 + 2];
                    greenDataTemp[i * 4 + 3] = greenData[(dataColumn - this.mStartIndex + i) * 4 + 3];

                    blueDataTemp[i * 4 + 0] = blueData[(dataColumn - this.mStartIndex + i) * 4 + 0];
                    blueDataTemp[i * 4 + 1] = blueData[(dataColumn - this.mStartIndex + i) * 4 + 1];
                    blueDataTemp[i * 4 + 2] = blueData[(dataColumn - this.mStartIndex + i) * 4 + 2];
                    blueDataTemp[i * 4 + 3] = blueData[(dataColumn - this.mStartIndex + i) * 4 + 3];
                }
            }
            // Full window: data column dataColumn - s + i goes to column i, so step 35 shows data
            // columns 5 to 36.
            if (this.mStartIndex > mColumn && this.mStartIndex <= dataColumn) {
                CLog.i(TAG, "mStartIndex <= dataColumn>>mStartIndex>>" + this.mStartIndex + ">>totalSteps>>" + totalForThis + ">>dataColumn>>" + dataColumn);
                for (int i = 0; i < mColumn; i++) {
                    redDataTemp[i * 4 + 0] = redData[(dataColumn - this.mStartIndex + i) * 4 + 0];
                    redDataTemp[i * 4 + 1] = redData[(dataColumn - this.mStartIndex + i) * 4 + 1];
                    redDataTemp[i * 4 + 2] = redData[(dataColumn - this.mStartIndex + i) * 4 + 2];
                    redDataTemp[i * 4 + 3] = redData[(dataColumn - this.mStartIndex + i) * 4 + 3];

                    greenDataTemp[i * 4 + 0] = greenData[(dataColumn - this.mStartIndex + i) * 4 + 0];
                    greenDataTemp[i * 4 + 1] = greenData[(dataColumn - this.mStartIndex + i) * 4 + 1];
                    greenDataTemp[i * 4 + 2] = greenData[(dataColumn - this.mStartIndex + i) * 4 + 2];
                    greenDataTemp[i * 4 + 3] = greenData[(dataColumn - this.mStartIndex + i) * 4 + 3];

                    blueDataTemp[i * 4 + 0] = blueData[(dataColumn - this.mStartIndex + i) * 4 + 0];
                    blueDataTemp[i * 4 + 1] = blueData[(dataColumn - this.mStartIndex + i) * 4 + 1];
                    blueDataTemp[i * 4 + 2] = blueData[(dataColumn - this.mStartIndex + i) * 4 + 2];
                    blueDataTemp[i * 4 + 3] = blueData[(dataColumn - this.mStartIndex + i) * 4 + 3];
                }
            } else if (this.mStartIndex > dataColumn && this.mStartIndex < totalForThis) {
                CLog.i(TAG, "mStartIndex > dataColumn>>mStartIndex>>" + this.mStartIndex + ">>totalSteps>>" + totalForThis + ">>dataColumn>>" + dataColumn);
                int emptyColumn = this.mStartIndex - dataColumn;
                for (int i = 0; i < emptyColumn; i++) {
                    redDataTemp[i * 4 + 0] = 0;
                    redDataTemp[i * 4 + 1] = 0;
                    redDataTemp[i * 4 + 2] = 0;
                    redDataTemp[i * 4 + 3] = 0;

                    greenDataTemp[i * 4 + 0] = 0;
                    greenDataTemp[i * 4 + 1] = 0;
                    greenDataTemp[i * 4 + 2] = 0;
                    greenDataTemp[i * 4 + 3] = 0;

                    blueDataTemp[i * 4 + 0] = 0;
                    blueDataTemp[i * 4 + 1] = 0;
                    blueDataTemp[i * 4 + 2] = 0;
                    blueDataTemp[i * 4 + 3] = 0;
                }
                for (int i = emptyColumn; i < mColumn; i++) {
                    redDataTemp[i * 4 + 0] = redData[(i - emptyColumn) * 4 + 0];
                    redDataTemp[i * 4 + 1] = redData[(i - emptyColumn) * 4 + 1];
                    redDataTemp[i * 4 + 2] = redData[(i - emptyColumn) * 4 + 2];
                    redDataTemp[i * 4 + 3] = redData[(i - emptyColumn) * 4 + 3];

                    greenDataTemp[i * 4 + 0] = greenData[(i - emptyColumn) * 4 + 0];
                    greenDataTemp[i * 4 + 1] = greenData[(i - emptyColumn) * 4 + 1];
                    greenDataTemp[i * 4 + 2] = greenData[(i - emptyColumn) * 4 + 2];
                    greenDataTemp[i * 4 + 3] = greenData[(i - emptyColumn) * 4 + 3];

                    blueDataTemp[i * 4 + 0] = blueData[(i - emptyColumn) * 4 + 0];
                    blueDataTemp[i * 4 + 1] = blueData[(i - emptyColumn) * 4 + 1];
                    blueDataTemp[i * 4 + 2] = blueData[(i - emptyColumn) * 4 + 2];
                    blueDataTemp[i * 4 + 3] = blueData[(i - emptyColumn) * 4 + 3];
                }
            }
        } else {
            // Narrow text entering uses the same copy as the wide case; it never fills the window.
            if (this.mStartIndex <= dataColumn) {
                CLog.i(TAG, "showRightMode1" +
                        "mStartIndex <= dataColumn" +
                        "mStartIndex>>" + this.mStartIndex + ">>totalSteps>>" +
                        totalForThis + ">>dataColumn>>" + dataColumn);
                for (int i = this.mStartIndex; i < mColumn; i++) {
                    redDataTemp[i * 4 + 0] = 0;
                    redDataTemp[i * 4 + 1] = 0;
                    redDataTemp[i * 4 + 2] = 0;
                    redDataTemp[i * 4 + 3] = 0;

                    greenDataTemp[i * 4 + 0] = 0;
                    greenDataTemp[i * 4 + 1] = 0;
                    greenDataTemp[i * 4 + 2] = 0;
                    greenDataTemp[i * 4 + 3] = 0;

                    blueDataTemp[i * 4 + 0] = 0;
                    blueDataTemp[i * 4 + 1] = 0;
                    blueDataTemp[i * 4 + 2] = 0;
                    blueDataTemp[i * 4 + 3] = 0;
                }
                for (int i = 0; i < this.mStartIndex; i++) {
                    redDataTemp[i * 4 + 0] = redData[(dataColumn - this.mStartIndex + i) * 4 + 0];
                    redDataTemp[i * 4 + 1] = redData[(dataColumn - this.mStartIndex + i) * 4 + 1];
                    redDataTemp[i * 4 + 2] = redData[(dataColumn - this.mStartIndex + i) * 4 + 2];
                    redDataTemp[i * 4 + 3] = redData[(dataColumn - this.mStartIndex + i) * 4 + 3];

                    greenDataTemp[i * 4 + 0] = greenData[(dataColumn - this.mStartIndex + i) * 4 + 0];
                    greenDataTemp[i * 4 + 1] = greenData[(dataColumn - this.mStartIndex + i) * 4 + 1];
                    greenDataTemp[i * 4 + 2] = greenData[(dataColumn - this.mStartIndex + i) * 4 + 2];
                    greenDataTemp[i * 4 + 3] = greenData[(dataColumn - this.mStartIndex + i) * 4 + 3];

                    blueDataTemp[i * 4 + 0] = blueData[(dataColumn - this.mStartIndex + i) * 4 + 0];
                    blueDataTemp[i * 4 + 1] = blueData[(dataColumn - this.mStartIndex + i) * 4 + 1];
                    blueDataTemp[i * 4 + 2] = blueData[(dataColumn - this.mStartIndex + i) * 4 + 2];
                    blueDataTemp[i * 4 + 3] = blueData[(dataColumn - this.mStartIndex + i) * 4 + 3];
                }
            }
            // Whole text inside the window, shifted right by s - dataColumn. With a 32-column grid
            // and 10 data columns, step 20 blanks columns 0 to 9, puts the text in columns 10 to
            // 19 and blanks 20 to 31.
            if (this.mStartIndex > dataColumn && this.mStartIndex <= mColumn) {
                CLog.i(TAG, "showRightMode2" +

                        "mStartIndex > dataColumn && mStartIndex <= column" +
                        this.mStartIndex + ">>totalSteps>>"
                        + totalForThis + ">>dataColumn>>" + dataColumn);
                int restColumn = (mColumn - this.mStartIndex);
                int emptyColumn = mColumn - (restColumn + dataColumn);
                for (int i = 0; i < restColumn; i++) {
                    redDataTemp[(mColumn - 1 - i) * 4 + 0] = 0;
                    redDataTemp[(mColumn - 1 - i) * 4 + 1] = 0;
                    redDataTemp[(mColumn - 1 - i) * 4 + 2] = 0;
                    redDataTemp[(mColumn - 1 - i) * 4 + 3] = 0;

                    greenDataTemp[(mColumn - 1 - i) * 4 + 0] = 0;
                    greenDataTemp[(mColumn - 1 - i) * 4 + 1] = 0;
                    greenDataTemp[(mColumn - 1 - i) * 4 + 2] = 0;
                    greenDataTemp[(mColumn - 1 - i) * 4 + 3] = 0;

                    blueDataTemp[(mColumn - 1 - i) * 4 + 0] = 0;
                    blueDataTemp[(mColumn - 1 - i) * 4 + 1] = 0;
                    blueDataTemp[(mColumn - 1 - i) * 4 + 2] = 0;
                    blueDataTemp[(mColumn - 1 - i) * 4 + 3] = 0;
                }
                for (int i = 0; i < dataColumn; i++) {
                    redDataTemp[(i + emptyColumn) * 4 + 0] = redData[i * 4 + 0];
                    redDataTemp[(i + emptyColumn) * 4 + 1] = redData[i * 4 + 1];
                    redDataTemp[(i + emptyColumn) * 4 + 2] = redData[i * 4 + 2];
                    redDataTemp[(i + emptyColumn) * 4 + 3] = redData[i * 4 + 3];

                    greenDataTemp[(i + emptyColumn) * 4 + 0] = greenData[i * 4 + 0];
                    greenDataTemp[(i + emptyColumn) * 4 + 1] = greenData[i * 4 + 1];
                    greenDataTemp[(i + emptyColumn) * 4 + 2] = greenData[i * 4 + 2];
                    greenDataTemp[(i + emptyColumn) * 4 + 3] = greenData[i * 4 + 3];

                    blueDataTemp[(i + emptyColumn) * 4 + 0] = blueData[i * 4 + 0];
                    blueDataTemp[(i + emptyColumn) * 4 + 1] = blueData[i * 4 + 1];
                    blueDataTemp[(i + emptyColumn) * 4 + 2] = blueData[i * 4 + 2];
                    blueDataTemp[(i + emptyColumn) * 4 + 3] = blueData[i * 4 + 3];
                }
                for (int i = 0; i < emptyColumn; i++) {
                    redDataTemp[i * 4 + 0] = 0;
                    redDataTemp[i * 4 + 1] = 0;
                    redDataTemp[i * 4 + 2] = 0;
                    redDataTemp[i * 4 + 3] = 0;

                    greenDataTemp[i * 4 + 0] = 0;
                    greenDataTemp[i * 4 + 1] = 0;
                    greenDataTemp[i * 4 + 2] = 0;
                    greenDataTemp[i * 4 + 3] = 0;

                    blueDataTemp[i * 4 + 0] = 0;
                    blueDataTemp[i * 4 + 1] = 0;
                    blueDataTemp[i * 4 + 2] = 0;
                    blueDataTemp[i * 4 + 3] = 0;
                }
            } else if (this.mStartIndex > mColumn && this.mStartIndex < totalForThis) {
                CLog.i(TAG,
                        "showRightMode3" +
                                "mStartIndex > column && mStartIndex <= totalSteps" +
                                this.mStartIndex + ">>totalSteps>>" + totalForThis + ">>dataColumn>>" + dataColumn);
                int emptyColumn = this.mStartIndex - mColumn;
                int emptyRealColumn = dataColumn - emptyColumn;
                int restColumn = mColumn - emptyRealColumn;
                for (int i = 0; i < restColumn; i++) {
                    redDataTemp[i * 4 + 0] = 0;
                    redDataTemp[i * 4 + 1] = 0;
                    redDataTemp[i * 4 + 2] = 0;
                    redDataTemp[i * 4 + 3] = 0;

                    greenDataTemp[i * 4 + 0] = 0;
                    greenDataTemp[i * 4 + 1] = 0;
                    greenDataTemp[i * 4 + 2] = 0;
                    greenDataTemp[i * 4 + 3] = 0;

                    blueDataTemp[i * 4 + 0] = 0;
                    blueDataTemp[i * 4 + 1] = 0;
                    blueDataTemp[i * 4 + 2] = 0;
                    blueDataTemp[i * 4 + 3] = 0;
                }
                int notEmptyColumn = dataColumn - emptyColumn;
                CLog.i(TAG, "notEmptyColumn>>" + notEmptyColumn);
                for (int i = 0; i < notEmptyColumn; i++) {
                    redDataTemp[(restColumn + i) * 4 + 0] = redData[i * 4 + 0];
                    redDataTemp[(restColumn + i) * 4 + 1] = redData[i * 4 + 1];
                    redDataTemp[(restColumn + i) * 4 + 2] = redData[i * 4 + 2];
                    redDataTemp[(restColumn + i) * 4 + 3] = redData[i * 4 + 3];

                    greenDataTemp[(restColumn + i) * 4 + 0] = greenData[i * 4 + 0];
                    greenDataTemp[(restColumn + i) * 4 + 1] = greenData[i * 4 + 1];
                    greenDataTemp[(restColumn + i) * 4 + 2] = greenData[i * 4 + 2];
                    greenDataTemp[(restColumn + i) * 4 + 3] = greenData[i * 4 + 3];

                    blueDataTemp[(restColumn + i) * 4 + 0] = blueData[i * 4 + 0];
                    blueDataTemp[(restColumn + i) * 4 + 1] = blueData[i * 4 + 1];
                    blueDataTemp[(restColumn + i) * 4 + 2] = blueData[i * 4 + 2];
                    blueDataTemp[(restColumn + i) * 4 + 3] = blueData[i * 4 + 3];
                }
            }
        }
        // Packs the finished window into one frame and shows it.
        setRightLeftModeData(mColumn, mRow);
    }

    /**
     * Mirror of showRightMode: the head of the text enters at the right edge and scrolls left
     * until the tail leaves at the left. A pass has mColumn + dataColumn steps, and every branch
     * again rewrites the whole window.
     */
    private void showLeftMode(int mColumn, int mRow, int mStartIndex) {
        mSpeed = 2400L;
        this.mStartIndex = mStartIndex;
        int dataColumn = redData.length / 4;
        int totalForThis = (mColumn + dataColumn);
        this.mStartIndex = mStartIndex % totalForThis;
        if (dataColumn >= mColumn) {
            // Entering: the first s data columns sit at the right end. With a 32-column grid and
            // 40 data columns, step 10 blanks columns 0 to 21 and shows data columns 0 to 9 in
            // columns 22 to 31.
            if (this.mStartIndex <= mColumn) {
                CLog.i(TAG, "mStartIndex <= column>>mStartIndex>>" + this.mStartIndex + ">>totalSteps>>" + totalForThis + ">>dataColumn>>" + dataColumn);
                int restColumn = mColumn - this.mStartIndex;
                for (int i = 0; i < restColumn; i++) {
                    redDataTemp[i * 4 + 0] = 0;
                    redDataTemp[i * 4 + 1] = 0;
                    redDataTemp[i * 4 + 2] = 0;
                    redDataTemp[i * 4 + 3] = 0;
                    greenDataTemp[i * 4 + 0] = 0;
                    greenDataTemp[i * 4 + 1] = 0;
                    greenDataTemp[i * 4 + 2] = 0;
                    greenDataTemp[i * 4 + 3] = 0;
                    blueDataTemp[i * 4 + 0] = 0;
                    blueDataTemp[i * 4 + 1] = 0;
                    blueDataTemp[i * 4 + 2] = 0;
                    blueDataTemp[i * 4 + 3] = 0;
                }
                for (int i = 0; i < this.mStartIndex; i++) {
                    redDataTemp[(mColumn - this.mStartIndex + i) * 4 + 0] = redData[i * 4 + 0];
                    redDataTemp[(mColumn - this.mStartIndex + i) * 4 + 1] = redData[i * 4 + 1];
                    redDataTemp[(mColumn - this.mStartIndex + i) * 4 + 2] = redData[i * 4 + 2];
                    redDataTemp[(mColumn - this.mStartIndex + i) * 4 + 3] = redData[i * 4 + 3];

                    greenDataTemp[(mColumn - this.mStartIndex + i) * 4 + 0] = greenData[i * 4 + 0];
                    greenDataTemp[(mColumn - this.mStartIndex + i) * 4 + 1] = greenData[i * 4 + 1];
                    greenDataTemp[(mColumn - this.mStartIndex + i) * 4 + 2] = greenData[i * 4 + 2];
                    greenDataTemp[(mColumn - this.mStartIndex + i) * 4 + 3] = greenData[i * 4 + 3];

                    blueDataTemp[(mColumn - this.mStartIndex + i) * 4 + 0] = blueData[i * 4 + 0];
                    blueDataTemp[(mColumn - this.mStartIndex + i) * 4 + 1] = blueData[i * 4 + 1];
                    blueDataTemp[(mColumn - this.mStartIndex + i) * 4 + 2] = blueData[i * 4 + 2];
                    blueDataTemp[(mColumn - this.mStartIndex + i) * 4 + 3] = blueData[i * 4 + 3];
                }
            }
            // Full window: column i shows data column s - mColumn + i, so step 35 shows data
            // columns 3 to 34.
            if (this.mStartIndex <= dataColumn && this.mStartIndex > mColumn) {
                CLog.i(TAG, "mStartIndex <= dataColumn>>mStartIndex>>" + this.mStartIndex + ">>totalSteps>>" + totalForThis + ">>dataColumn>>" + dataColumn);
                for (int i = 0; i < mColumn; i++) {
                    redDataTemp[i * 4 + 0] = redData[(this.mStartIndex - mColumn + i) * 4 + 0];
                    redDataTemp[i * 4 + 1] = redData[(this.mStartIndex - mColumn + i) * 4 + 1];
                    redDataTemp[i * 4 + 2] = redData[(this.mStartIndex - mColumn + i) * 4 + 2];
                    redDataTemp[i * 4 + 3] = redData[(this.mStartIndex - mColumn + i) * 4 + 3];

                    greenDataTemp[i * 4 + 0] = greenData[(this.mStartIndex - mColumn + i) * 4 + 0];
                    greenDataTemp[i * 4 + 1] = greenData[(this.mStartIndex - mColumn + i) * 4 + 1];
                    greenDataTemp[i * 4 + 2] = greenData[(this.mStartIndex - mColumn + i) * 4 + 2];
                    greenDataTemp[i * 4 + 3] = greenData[(this.mStartIndex - mColumn + i) * 4 + 3];

                    blueDataTemp[i * 4 + 0] = blueData[(this.mStartIndex - mColumn + i) * 4 + 0];
                    blueDataTemp[i * 4 + 1] = blueData[(this.mStartIndex - mColumn + i) * 4 + 1];
                    blueDataTemp[i * 4 + 2] = blueData[(this.mStartIndex - mColumn + i) * 4 + 2];
                    blueDataTemp[i * 4 + 3] = blueData[(this.mStartIndex - mColumn + i) * 4 + 3];
                }
            } else if (this.mStartIndex > dataColumn && this.mStartIndex < totalForThis) {
                CLog.i(TAG, "mStartIndex > dataColumn>>mStartIndex>>" + this.mStartIndex + ">>totalSteps>>" + totalForThis + ">>dataColumn>>" + dataColumn);
                int emptyColumn = this.mStartIndex - dataColumn;
                for (int i = 0; i < emptyColumn; i++) {
                    redDataTemp[(mColumn - 1 - i) * 4 + 0] = 0;
                    redDataTemp[(mColumn - 1 - i) * 4 + 1] = 0;
                    redDataTemp[(mColumn - 1 - i) * 4 + 2] = 0;
                    redDataTemp[(mColumn - 1 - i) * 4 + 3] = 0;

                    greenDataTemp[(mColumn - 1 - i) * 4 + 0] = 0;
                    greenDataTemp[(mColumn - 1 - i) * 4 + 1] = 0;
                    greenDataTemp[(mColumn - 1 - i) * 4 + 2] = 0;
                    greenDataTemp[(mColumn - 1 - i) * 4 + 3] = 0;

                    blueDataTemp[(mColumn - 1 - i) * 4 + 0] = 0;
                    blueDataTemp[(mColumn - 1 - i) * 4 + 1] = 0;
                    blueDataTemp[(mColumn - 1 - i) * 4 + 2] = 0;
                    blueDataTemp[(mColumn - 1 - i) * 4 + 3] = 0;
                }
                int notEmptyColumn = mColumn - emptyColumn;
                for (int i = 0; i < notEmptyColumn; i++) {
                    redDataTemp[i * 4 + 0] = redData[(dataColumn - notEmptyColumn + i) * 4 + 0];
                    redDataTemp[i * 4 + 1] = redData[(dataColumn - notEmptyColumn + i) * 4 + 1];
                    redDataTemp[i * 4 + 2] = redData[(dataColumn - notEmptyColumn + i) * 4 + 2];
                    redDataTemp[i * 4 + 3] = redData[(dataColumn - notEmptyColumn + i) * 4 + 3];

                    greenDataTemp[i * 4 + 0] = greenData[(dataColumn - notEmptyColumn + i) * 4 + 0];
                    greenDataTemp[i * 4 + 1] = greenData[(dataColumn - notEmptyColumn + i) * 4 + 1];
                    greenDataTemp[i * 4 + 2] = greenData[(dataColumn - notEmptyColumn + i) * 4 + 2];
                    greenDataTemp[i * 4 + 3] = greenData[(dataColumn - notEmptyColumn + i) * 4 + 3];

                    blueDataTemp[i * 4 + 0] = blueData[(dataColumn - notEmptyColumn + i) * 4 + 0];
                    blueDataTemp[i * 4 + 1] = blueData[(dataColumn - notEmptyColumn + i) * 4 + 1];
                    blueDataTemp[i * 4 + 2] = blueData[(dataColumn - notEmptyColumn + i) * 4 + 2];
                    blueDataTemp[i * 4 + 3] = blueData[(dataColumn - notEmptyColumn + i) * 4 + 3];
                }
            }
        } else {
            if (this.mStartIndex <= dataColumn) {
                CLog.i(TAG, "1mStartIndex <= dataColumn" +
                        "mStartIndex>>" + this.mStartIndex + ">>totalSteps>>" + totalForThis + ">>dataColumn>>" + dataColumn);
                int restColumn = mColumn - this.mStartIndex;
                for (int i = 0; i < restColumn; i++) {
                    redDataTemp[i * 4 + 0] = 0;
                    redDataTemp[i * 4 + 1] = 0;
                    redDataTemp[i * 4 + 2] = 0;
                    redDataTemp[i * 4 + 3] = 0;
                    greenDataTemp[i * 4 + 0] = 0;
                    greenDataTemp[i * 4 + 1] = 0;
                    greenDataTemp[i * 4 + 2] = 0;
                    greenDataTemp[i * 4 + 3] = 0;
                    blueDataTemp[i * 4 + 0] = 0;
                    blueDataTemp[i * 4 + 1] = 0;
                    blueDataTemp[i * 4 + 2] = 0;
                    blueDataTemp[i * 4 + 3] = 0;
                }
                for (int i = 0; i < this.mStartIndex; i++) {
                    redDataTemp[(mColumn - this.mStartIndex + i) * 4 + 0] = redData[i * 4 + 0];
                    redDataTemp[(mColumn - this.mStartIndex + i) * 4 + 1] = redData[i * 4 + 1];
                    redDataTemp[(mColumn - this.mStartIndex + i) * 4 + 2] = redData[i * 4 + 2];
                    redDataTemp[(mColumn - this.mStartIndex + i) * 4 + 3] = redData[i * 4 + 3];

                    greenDataTemp[(mColumn - this.mStartIndex + i) * 4 + 0] = greenData[i * 4 + 0];
                    greenDataTemp[(mColumn - this.mStartIndex + i) * 4 + 1] = greenData[i * 4 + 1];
                    greenDataTemp[(mColumn - this.mStartIndex + i) * 4 + 2] = greenData[i * 4 + 2];
                    greenDataTemp[(mColumn - this.mStartIndex + i) * 4 + 3] = greenData[i * 4 + 3];

                    blueDataTemp[(mColumn - this.mStartIndex + i) * 4 + 0] = blueData[i * 4 + 0];
                    blueDataTemp[(mColumn - this.mStartIndex + i) * 4 + 1] = blueData[i * 4 + 1];
                    blueDataTemp[(mColumn - this.mStartIndex + i) * 4 + 2] = blueData[i * 4 + 2];
                    blueDataTemp[(mColumn - this.mStartIndex + i) * 4 + 3] = blueData[i * 4 + 3];
                }
            }
            // Narrow text wholly inside, with s - dataColumn blank columns at the right. With a
            // 32-column grid and 10 data columns, step 20 blanks columns 22 to 31, puts the text
            // in columns 12 to 21 and blanks columns 0 to 11.
            if (this.mStartIndex > dataColumn && this.mStartIndex <= mColumn) {
                CLog.i(TAG, "2" +
                        "mStartIndex > dataColumn && mStartIndex <= column" +
                        this.mStartIndex + ">>totalSteps>>"
                        + totalForThis + ">>dataColumn>>" + dataColumn);
                int restColumn = (mStartIndex - dataColumn);
                int emptyColumn = mColumn - mStartIndex;
                for (int i = 0; i < restColumn; i++) {
                    redDataTemp[(mColumn - 1 - i) * 4 + 0] = 0;
                    redDataTemp[(mColumn - 1 - i) * 4 + 1] = 0;
                    redDataTemp[(mColumn - 1 - i) * 4 + 2] = 0;
                    redDataTemp[(mColumn - 1 - i) * 4 + 3] = 0;

                    greenDataTemp[(mColumn - 1 - i) * 4 + 0] = 0;
                    greenDataTemp[(mColumn - 1 - i) * 4 + 1] = 0;
                    greenDataTemp[(mColumn - 1 - i) * 4 + 2] = 0;
                    greenDataTemp[(mColumn - 1 - i) * 4 + 3] = 0;

                    blueDataTemp[(mColumn - 1 - i) * 4 + 0] = 0;
                    blueDataTemp[(mColumn - 1 - i) * 4 + 1] = 0;
                    blueDataTemp[(mColumn - 1 - i) * 4 + 2] = 0;
                    blueDataTemp[(mColumn - 1 - i) * 4 + 3] = 0;
                }
                for (int i = 0; i < dataColumn; i++) {
                    redDataTemp[(i + emptyColumn) * 4 + 0] = redData[i * 4 + 0];
                    redDataTemp[(i + emptyColumn) * 4 + 1] = redData[i * 4 + 1];
                    redDataTemp[(i + emptyColumn) * 4 + 2] = redData[i * 4 + 2];
                    redDataTemp[(i + emptyColumn) * 4 + 3] = redData[i * 4 + 3];

                    greenDataTemp[(i + emptyColumn) * 4 + 0] = greenData[i * 4 + 0];
                    greenDataTemp[(i + emptyColumn) * 4 + 1] = greenData[i * 4 + 1];
                    greenDataTemp[(i + emptyColumn) * 4 + 2] = greenData[i * 4 + 2];
                    greenDataTemp[(i + emptyColumn) * 4 + 3] = greenData[i * 4 + 3];

                    blueDataTemp[(i + emptyColumn) * 4 + 0] = blueData[i * 4 + 0];
                    blueDataTemp[(i + emptyColumn) * 4 + 1] = blueData[i * 4 + 1];
                    blueDataTemp[(i + emptyColumn) * 4 + 2] = blueData[i * 4 + 2];
                    blueDataTemp[(i + emptyColumn) * 4 + 3] = blueData[i * 4 + 3];
                }
                for (int i = 0; i < emptyColumn; i++) {
                    redDataTemp[i * 4 + 0] = 0;
                    redDataTemp[i * 4 + 1] = 0;
                    redDataTemp[i * 4 + 2] = 0;
                    redDataTemp[i * 4 + 3] = 0;

                    greenDataTemp[i * 4 + 0] = 0;
                    greenDataTemp[i * 4 + 1] = 0;
                    greenDataTemp[i * 4 + 2] = 0;
                    greenDataTemp[i * 4 + 3] = 0;

                    blueDataTemp[i * 4 + 0] = 0;
                    blueDataTemp[i * 4 + 1] = 0;
                    blueDataTemp[i * 4 + 2] = 0;
                    blueDataTemp[i * 4 + 3] = 0;
                }
            } else if (this.mStartIndex > mColumn && this.mStartIndex < totalForThis) {
                CLog.i(TAG,
                        "3" +
                                "mStartIndex > column && mStartIndex <= totalSteps" +
                                this.mStartIndex + ">>totalSteps>>" + totalForThis + ">>dataColumn>>" + dataColumn);
                int emptyColumn = this.mStartIndex - dataColumn;
                int emptyRealColumn = mColumn - emptyColumn;
                for (int i = 0; i < emptyColumn; i++) {
                    redDataTemp[(mColumn - 1 - i) * 4 + 0] = 0;
                    redDataTemp[(mColumn - 1 - i) * 4 + 1] = 0;
                    redDataTemp[(mColumn - 1 - i) * 4 + 2] = 0;
                    redDataTemp[(mColumn - 1 - i) * 4 + 3] = 0;
                    greenDataTemp[(mColumn - 1 - i) * 4 + 0] = 0;
                    greenDataTemp[(mColumn - 1 - i) * 4 + 1] = 0;
                    greenDataTemp[(mColumn - 1 - i) * 4 + 2] = 0;
                    greenDataTemp[(mColumn - 1 - i) * 4 + 3] = 0;
                    blueDataTemp[(mColumn - 1 - i) * 4 + 0] = 0;
                    blueDataTemp[(mColumn - 1 - i) * 4 + 1] = 0;
                    blueDataTemp[(mColumn - 1 - i) * 4 + 2] = 0;
                    blueDataTemp[(mColumn - 1 - i) * 4 + 3] = 0;
                }
                int notEmptyColumn = mColumn - emptyColumn;
                CLog.i(TAG, "notEmptyColumn>>" + notEmptyColumn);
                for (int i = 0; i < notEmptyColumn; i++) {
                    redDataTemp[i * 4 + 0] = redData[(dataColumn - notEmptyColumn + i) * 4 + 0];
                    redDataTemp[i * 4 + 1] = redData[(dataColumn - notEmptyColumn + i) * 4 + 1];
                    redDataTemp[i * 4 + 2] = redData[(dataColumn - notEmptyColumn + i) * 4 + 2];
                    redDataTemp[i * 4 + 3] = redData[(dataColumn - notEmptyColumn + i) * 4 + 3];

                    greenDataTemp[i * 4 + 0] = greenData[(dataColumn - notEmptyColumn + i) * 4 + 0];
                    greenDataTemp[i * 4 + 1] = greenData[(dataColumn - notEmptyColumn + i) * 4 + 1];
                    greenDataTemp[i * 4 + 2] = greenData[(dataColumn - notEmptyColumn + i) * 4 + 2];
                    greenDataTemp[i * 4 + 3] = greenData[(dataColumn - notEmptyColumn + i) * 4 + 3];

                    blueDataTemp[i * 4 + 0] = blueData[(dataColumn - notEmptyColumn + i) * 4 + 0];
                    blueDataTemp[i * 4 + 1] = blueData[(dataColumn - notEmptyColumn + i) * 4 + 1];
                    blueDataTemp[i * 4 + 2] = blueData[(dataColumn - notEmptyColumn + i) * 4 + 2];
                    blueDataTemp[i * 4 + 3] = blueData[(dataColumn - notEmptyColumn + i) * 4 + 3];
                }
            }

        }
        setRightLeftModeData(mColumn, mRow);
    }


    /**
     * Turns the three window planes into a single frame. The window is 12 * mColumn bytes, so
     * countNumber is 1 and three one-screen chunks follow, one per colour. The frame replaces
     * mDatas with mSpeed 2400, which gives onDraw a negative delay that Handler treats as zero.
     */
    private void setRightLeftModeData(int mColumn, int mRow) {
        byte[] redAndGreenBytes = concat(redDataTemp, greenDataTemp);
        byteData = concat(redAndGreenBytes, blueDataTemp);
        int countNumber = byteData.length / (mColumn * 3 * 4);
        CLog.i(TAG, "byteData.length>>" + byteData.length + ">>>animationNumber>>>" + countNumber);
        List<String> hexStringData = new ArrayList<>(byte2hex(byteData));
        List<List<String>> newHexStringData = new ArrayList<>();
        // Rows are packed eight to a byte, so a column takes ceil(mRow / 8) bytes and one screen
        // of one plane takes that times mColumn. For 32 rows that is four bytes per column, the
        // same as the window layout.
        int newCount = mRow / 8;
        int restInt = mRow % 8;
        int newCountForDotNumber = (restInt > 0 ? (newCount + 1) : newCount) * mColumn;
        CLog.i(TAG, "dotNumber>>>" + newCountForDotNumber);
        // Chunk i starts at entry i * newCountForDotNumber, so the chunks come out plane by plane
        // in the order the planes were joined.
        for (int i = 0; i < countNumber * 3; i++) {
            List<String> stringData = new ArrayList<>();
            for (int j = 0; j < newCountForDotNumber; j++) {
                stringData.add(hexStringData.get(i * newCountForDotNumber + j));
            }
            newHexStringData.add(stringData);
        }
        List<List<DrawItem>> redListDrawItems = new ArrayList<>();
        // Each chunk becomes a full grid of unlit cells, and then each of its bytes sets up to
        // eight cells.
        for (int i = 0; i < newHexStringData.size(); i++) {
            List<DrawItem> drawItems = new ArrayList<>();
            for (int k = 0; k < mColumn * mRow; k++) {
                drawItems.add(new DrawItem(String.valueOf(false)));
            }
            for (int k = 0; k < newHexStringData.get(i).size(); k++) {
                int hexColumnNumber = Integer.parseInt(newHexStringData.get(i).get(k), 16);
                int newCountForRow = (restInt > 0 ? (newCount + 1) : newCount);
                // Byte k belongs to column k / bytesPerColumn and row group k % bytesPerColumn.
                // With four bytes per column, byte 9 is column 2, rows 8 to 15.
                int column = k / newCountForRow;
                int row = k % newCountForRow;
                if (row < newCountForRow - 1) {
                    for (int j = 0; j < 8; j++) {
                        // Shifting left by j and testing 0x80 reads bit 7 - j, so the top bit sets
                        // row group * 8. Example: 0xA0 lights rows 0 and 2 of its group.
                        drawItems.get((row * 8 + j) * mColumn + column).data = String.valueOf(((hexColumnNumber << j) & 0x80) == 0x80);
                    }
                } else {
                    // The last group of a column reads only mRow % 8 bits, or all eight when mRow
                    // is a multiple of 8, so no cell past the last row is touched.
                    int rest = (restInt == 0 ? 8 : restInt);
                    for (int j = 0; j < rest; j++) {
                        drawItems.get((row * 8 + j) * mColumn + column).data = String.valueOf(((hexColumnNumber << j) & 0x80) == 0x80);
                    }
                }
            }

            redListDrawItems.add(drawItems);
        }
        CLog.i(TAG, "listDrawItems size>>" + redListDrawItems.size());

        // List positions 0 to n - 1 hold red, n to 2n - 1 green and 2n to 3n - 1 blue. Frame i
        // therefore passes lists i, n + i and 2n + i to Light1664Utils.getDrawListData and keeps
        // its result.
        int colorAnimationNumber = redListDrawItems.size() / 3;
        CLog.i(TAG, "colorAnimationNumber>>" + colorAnimationNumber);

        List<List<DrawItem>> drawItemRGBList = new ArrayList<>();
        for (int i = 0; i < colorAnimationNumber; i++) {
            drawItemRGBList.add(Light1664Utils.getDrawListData(redListDrawItems.get(colorAnimationNumber * 0 + i),
                    redListDrawItems.get(colorAnimationNumber * 1 + i),
                    redListDrawItems.get(colorAnimationNumber * 2 + i),
                    mColumn, mRow));
        }
        setListData(drawItemRGBList, 2400L);

    }

    /**
     * Splits the whole text into screens of mColumn columns and shows them as frames that change
     * every 2000 - 1500 + 255 = 755 ms.
     */
    private void showStaticMode(int mColumn, int mRow) {
        // byteData carries 12 bytes per column across the three planes, so a remainder means the
        // last screen is only partly filled.
        int countRestNumber = byteData.length % (mColumn * 3 * 4);
        CLog.i(TAG, "byteData.length>>" + byteData.length + ">>>countRestNumber>>>" + countRestNumber);
        if (countRestNumber != 0) {
            // Columns missing from the last screen. Example: 32 grid columns and 40 data columns
            // give 480 bytes; 480 % 384 = 96, and (384 - 96) / 12 = 24, so each plane gets 24
            // calls.
            int newCountRestNumber = ((mColumn * 3 * 4) - countRestNumber) / (3 * 4);
            CLog.i(TAG, "newCountRestNumber>>" + newCountRestNumber);
            for (int i = 0; i < newCountRestNumber; i++) {
                redData = addEmptyColumnForData3232ToTheRight(redData);
            }
            for (int i = 0; i < newCountRestNumber; i++) {
                greenData = addEmptyColumnForData3232ToTheRight(greenData);
            }
            for (int i = 0; i < newCountRestNumber; i++) {
                blueData = addEmptyColumnForData3232ToTheRight(blueData);
            }
        }
        // The planes are joined again after padding, so byteData and the three plane fields hold
        // the same padded data.
        byte[] redAndGreenBytes = concat(redData, greenData);
        byteData = concat(redAndGreenBytes, blueData);
        int countNumber = byteData.length / (mColumn * 3 * 4);
        CLog.i(TAG, "byteData.length>>" + byteData.length + ">>>animationNumber>>>" + countNumber);
        List<String> hexStringData = new ArrayList<>(byte2hex(byteData));
        List<List<String>> newHexStringData = new ArrayList<>();
        int newCount = mRow / 8;
        int restInt = mRow % 8;
        int newCountForDotNumber = (restInt > 0 ? (newCount + 1) : newCount) * mColumn;
        CLog.i(TAG, "dotNumber>>>" + newCountForDotNumber);
        // Each screen of each plane is one chunk, so there are 3 * countNumber chunks, red screens
        // first.
        for (int i = 0; i < countNumber * 3; i++) {
            List<String> stringData = new ArrayList<>();
            for (int j = 0; j < newCountForDotNumber; j++) {
                stringData.add(hexStringData.get(i * newCountForDotNumber + j));
            }
            newHexStringData.add(stringData);
        }
        List<List<DrawItem>> redListDrawItems = new ArrayList<>();
        for (int i = 0; i < newHexStringData.size(); i++) {
            List<DrawItem> drawItems = new ArrayList<>();
            for (int k = 0; k < mColumn * mRow; k++) {
                drawItems.add(new DrawItem(String.valueOf(false)));
            }
            for (int k = 0; k < newHexStringData.get(i).size(); k++) {
                int hexColumnNumber = Integer.parseInt(newHexStringData.get(i).get(k), 16);
                int newCountForRow = (restInt > 0 ? (newCount + 1) : newCount);
                int column = k / newCountForRow;
                int row = k % newCountForRow;
                if (row < newCountForRow - 1) {
                    for (int j = 0; j < 8; j++) {
                        drawItems.get((row * 8 + j) * mColumn + column).data = String.valueOf(((hexColumnNumber << j) & 0x80) == 0x80);
                    }
                } else {
                    int rest = (restInt == 0 ? 8 : restInt);
                    for (int j = 0; j < rest; j++) {
                        drawItems.get((row * 8 + j) * mColumn + column).data = String.valueOf(((hexColumnNumber << j) & 0x80) == 0x80);
                    }
                }
            }

            redListDrawItems.add(drawItems);
        }
        CLog.i(TAG, "listDrawItems size>>" + redListDrawItems.size());

        int colorAnimationNumber = redListDrawItems.size() / 3;
        CLog.i(TAG, "colorAnimationNumber>>" + colorAnimationNumber);

        List<List<DrawItem>> drawItemRGBList = new ArrayList<>();
        for (int i = 0; i < colorAnimationNumber; i++) {
            drawItemRGBList.add(Light1664Utils.getDrawListData(redListDrawItems.get(colorAnimationNumber * 0 + i),
                    redListDrawItems.get(colorAnimationNumber * 1 + i),
                    redListDrawItems.get(colorAnimationNumber * 2 + i),
                    mColumn, mRow));
        }
        // Cycling starts at screen 0; a single screen is just redrawn on each 755 ms tick.
        setListData(drawItemRGBList, 1500L);
    }

    private void showPictureMode(int mColumn, int mRow, int mStartIndex) {

    }

    /**
     * Uses the same padding and unpacking as showStaticMode but returns the screens for the up and
     * down modes instead of showing them. It also replaces redData, greenData, blueData and
     * byteData with their padded versions.
     */
    private List<List<DrawItem>> getStaticDatas(int mColumn, int mRow) {
        List<List<DrawItem>> drawItemRGBList = new ArrayList<>();
        int countRestNumber = byteData.length % (mColumn * 3 * 4);
        CLog.i(TAG, "byteData.length>>" + byteData.length + ">>>countRestNumber>>>" + countRestNumber);
        if (countRestNumber != 0) {
            int newCountRestNumber = ((mColumn * 3 * 4) - countRestNumber) / (3 * 4);
            CLog.i(TAG, "newCountRestNumber>>" + newCountRestNumber);
            for (int i = 0; i < newCountRestNumber; i++) {
                redData = addEmptyColumnForData3232ToTheRight(redData);
            }
            for (int i = 0; i < newCountRestNumber; i++) {
                greenData = addEmptyColumnForData3232ToTheRight(greenData);
            }
            for (int i = 0; i < newCountRestNumber; i++) {
                blueData = addEmptyColumnForData3232ToTheRight(blueData);
            }
        }
        byte[] redAndGreenBytes = concat(redData, greenData);
        byteData = concat(redAndGreenBytes, blueData);
        int countNumber = byteData.length / (mColumn * 3 * 4);
        CLog.i(TAG, "byteData.length>>" + byteData.length + ">>>animationNumber>>>" + countNumber);
        List<String> hexStringData = new ArrayList<>(byte2hex(byteData));
        List<List<String>> newHexStringData = new ArrayList<>();
        int newCount = mRow / 8;
        int restInt = mRow % 8;
        int newCountForDotNumber = (restInt > 0 ? (newCount + 1) : newCount) * mColumn;
        CLog.i(TAG, "dotNumber>>>" + newCountForDotNumber);
        for (int i = 0; i < countNumber * 3; i++) {
            List<String> stringData = new ArrayList<>();
            for (int j = 0; j < newCountForDotNumber; j++) {
                stringData.add(hexStringData.get(i * newCountForDotNumber + j));
            }
            newHexStringData.add(stringData);
        }
        List<List<DrawItem>> listDrawItems = new ArrayList<>();
        for (int i = 0; i < newHexStringData.size(); i++) {
            List<DrawItem> drawItems = new ArrayList<>();
            for (int k = 0; k < mColumn * mRow; k++) {
                drawItems.add(new DrawItem(String.valueOf(false)));
            }
            for (int k = 0; k < newHexStringData.get(i).size(); k++) {
                int hexColumnNumber = Integer.parseInt(newHexStringData.get(i).get(k), 16);
                int newCountForRow = (restInt > 0 ? (newCount + 1) : newCount);
                int column = k / newCountForRow;
                int row = k % newCountForRow;
                if (row < newCountForRow - 1) {
                    for (int j = 0; j < 8; j++) {
                        drawItems.get((row * 8 + j) * mColumn + column).data = String.valueOf(((hexColumnNumber << j) & 0x80) == 0x80);
                    }
                } else {
                    int rest = (restInt == 0 ? 8 : restInt);
                    for (int j = 0; j < rest; j++) {
                        drawItems.get((row * 8 + j) * mColumn + column).data = String.valueOf(((hexColumnNumber << j) & 0x80) == 0x80);
                    }

                }
            }

            listDrawItems.add(drawItems);
        }
        CLog.i(TAG, "listDrawItems size>>" + listDrawItems.size());

        // With n screens, screen i combines lists i, n + i and 2n + i. Empty text gives n = 0 and
        // an empty page list.
        int colorAnimationNumber = listDrawItems.size() / 3;
        CLog.i(TAG, "colorAnimationNumber>>" + colorAnimationNumber);

        for (int i = 0; i < colorAnimationNumber; i++) {
            drawItemRGBList.add(Light1664Utils.getDrawListData(listDrawItems.get(colorAnimationNumber * 0 + i),
                    listDrawItems.get(colorAnimationNumber * 1 + i),
                    listDrawItems.get(colorAnimationNumber * 2 + i),
                    mColumn, mRow));
        }
        return drawItemRGBList;
    }

    /**
     * Rebuilds geometry and lit flags from mRectWidth, mColumn, mRow and mData. It must run after
     * any of these changes, because onDraw takes lit state only from the arrays built here.
     */
    private void initData() {
        mRectFs = new RectF[mColumn][mRow];
        mRectFlags = new boolean[mColumn][mRow];
        for (int j = 0; j < mColumn; j++) {
            for (int i = 0; i < mRow; i++) {
                float leftSpace = j * mRectWidth + mStartX;
                float topSpace = i * mRectWidth + mStartY;
                mRectFs[j][i] = new RectF(leftSpace, topSpace, leftSpace + mRectWidth - mRectWidth / 3, topSpace + mRectWidth - mRectWidth / 3);
                // Row-major position: cell (column 3, row 2) on a 32-column grid is item 67.
                int position = mColumn * i + j;
                mRectFlags[j][i] = getValue(position);
            }
        }
    }

    /**
     * The cell arrays are resized here but stay empty until the next initData fills them.
     */
    public void setColumnRow(int column, int row) {
        // mRectWidth is not recomputed here; only onMeasure derives it, so an initData before the
        // next layout uses the old pitch.
        mColumn = column;
        mRow = row;
        mRectFs = new RectF[column][row];
        mRectFlags = new boolean[column][row];
        postInvalidate();
    }

    /**
     * Only the text true, in any letter case, lights a cell. A null or empty mData leaves every
     * cell unlit, but a list shorter than the grid throws IndexOutOfBoundsException.
     */
    private boolean getValue(int index) {
        if (mData != null && mData.size() > 0) {
            DrawItem drawItem = mData.get(index);
            int colorInt = drawItem.color;
            return Boolean.parseBoolean(drawItem.data);
        }
        return false;
    }

    /**
     * AT_MOST and EXACTLY both take the offered size; UNSPECIFIED falls back to defaultSize, which
     * onMeasure passes as 0.
     */
    private int getMySize(int defaultSize, int measureSpec) {
        int mySize = defaultSize;

        int mode = MeasureSpec.getMode(measureSpec);
        int size = MeasureSpec.getSize(measureSpec);

        switch (mode) {
            case MeasureSpec.AT_MOST: {
                mySize = size;
                break;
            }
            case MeasureSpec.EXACTLY: {
                mySize = size;
                break;
            }
            case MeasureSpec.UNSPECIFIED:
            default: {
                mySize = defaultSize;
                break;
            }
        }
        return mySize;
    }

    public void reset() {
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The super call sets a provisional size that the setMeasuredDimension calls below
        // replace.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        CLog.i(TAG, "onMeasure");
        int width = getMySize(0, widthMeasureSpec);
        int height = getMySize(0, heightMeasureSpec);

        mScreenWidth = width;
        mScreenHeight = height;
        // List-item mode fills the width and lets the height follow: 320 pixels over 32 columns
        // gives a 10-pixel pitch and a height of 320 for 32 rows.
        if (isForListItemShow) {
            float forListItemHeight;
            mRectWidth = (float) width / mColumn;
            forListItemHeight = mRectWidth * mRow;
            setMeasuredDimension(width, (int) forListItemHeight);
        } else {
            // Otherwise the grid must fit in both directions. Width 1080 over 32 columns gives
            // pitch 33.75 and a height of 1080 for 32 rows. If only 800 pixels of height are
            // offered, the pitch becomes 800 / 32 = 25 and the width 25 * 32 = 800.
            float widthResult = (float) width / mColumn;
            mRectWidth = widthResult;
            int defaultResultHeight = (int) (widthResult * mRow);
            if (defaultResultHeight <= height) {
                setMeasuredDimension(width, defaultResultHeight);
            } else {
                float heightResult = (float) height / mRow;
                mRectWidth = heightResult;
                float heightResultWidth = heightResult * mColumn;
                setMeasuredDimension((int) heightResultWidth, height);
            }
        }
        // The rects depend on the pitch just computed, so they are rebuilt here.
        initData();
    }


    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        canvas.drawColor(Color.TRANSPARENT);

        // Unlit cells use mDisSelectedColor. Lit cells use the item's own color when its colors
        // list is non-empty, and mSelectedColor otherwise.
        Paint paint = new Paint();
        paint.setColor(mDisSelectedColor);
        paint.setStyle(Paint.Style.FILL);

        Paint paintSelect = new Paint();
        paintSelect.setColor(mSelectedColor);
        paintSelect.setStyle(Paint.Style.FILL);

        for (int j = 0; j < mColumn; j++) {
            for (int i = 0; i < mRow; i++) {
                if (mRectFlags[j][i]) {
                    int position = mColumn * i + j;
                    // Flags come from mData at the last initData, and each method here that
                    // replaces mData also reruns initData, so this is the item that set the flag.
                    DrawItem drawItem = mData.get(position);
                    if (drawItem.colors != null && drawItem.colors.size() > 0) {
                        paintSelect.setColor(drawItem.color);
                    } else {
                        paintSelect.setColor(mSelectedColor);
                    }
                    // Null rects occur after setColumnRow until the next initData; such cells are
                    // not drawn.
                    if (mRectFs != null && mRectFs[j][i] != null) {
                        canvas.drawRect(mRectFs[j][i], paintSelect);
                    }
                } else {
                    if (mRectFs != null && mRectFs[j][i] != null) {
                        canvas.drawRect(mRectFs[j][i], paint);
                    }
                }
            }
        }
        // After a draw with data, at most one MESSAGE_UPDATE is queued, and any earlier one is
        // removed first, so other redraws do not stack up extra steps. Delays are 55 ms at 2200,
        // 755 at 1500 and 2255 at 0; at 2400 the value is negative and Handler treats it as zero.
        if (mMode == 2) {
            if (mDatas != null && mDatas.size() > 0) {
                mHandler.removeMessages(MESSAGE_UPDATE);
                mHandler.sendEmptyMessageDelayed(MESSAGE_UPDATE, (2000 - mSpeed + 255));
            }
        } else if (mMode == 3) {
            if (mDatas != null && mDatas.size() > 0) {
                mHandler.removeMessages(MESSAGE_UPDATE);
                mHandler.sendEmptyMessageDelayed(MESSAGE_UPDATE, (2000 - mSpeed + 255));
            }
        } else if (mMode == 4) {
            // The up and down modes test the page list, because their mData comes from mTempData
            // rather than mDatas.
            if (mTempListDrawItems != null && mTempListDrawItems.size() > 0) {
                mHandler.removeMessages(MESSAGE_UPDATE);
                mHandler.sendEmptyMessageDelayed(MESSAGE_UPDATE, (2000 - mSpeed + 255));
            }
        } else if (mMode == 5) {
            if (mTempListDrawItems != null && mTempListDrawItems.size() > 0) {
                mHandler.removeMessages(MESSAGE_UPDATE);
                mHandler.sendEmptyMessageDelayed(MESSAGE_UPDATE, (2000 - mSpeed + 255));
            }
        } else {
            if (mDatas != null && mDatas.size() > 0) {
                mHandler.removeMessages(MESSAGE_UPDATE);
                mHandler.sendEmptyMessageDelayed(MESSAGE_UPDATE, (2000 - mSpeed + 255));
            }
        }

    }


}
