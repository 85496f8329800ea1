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

public class TextDrawView extends View {

    private final String TAG = TextDrawView.class.getSimpleName();

    private final float mStartX = 0f;
    private final float mStartY = 0f;
    private float mScreenWidth;
    private float mScreenHeight;
    private float mRectWidth;
    private float mRecHeight;
    private int mColumn;
    private int mRow;
    private RectF[][] mRectFs = null;
    private boolean[][] mRectFlags = null;

    private int mSelectedColor;
    private int mDisSelectedColor;

    private List<DrawItem> mData = new ArrayList<>();
    private boolean isForListItemShow;


    /**
     * This is the scratch frame that up/down scrolling rewrites in place on each step.
     */
    private List<DrawItem> mTempData = new ArrayList<>();
    private int mCurrentIndex = -1;
    /**
     * This holds the text mode last set by setTextData. It stays -1 until then, so onDraw uses the
     * frame-cycling branch.
     */
    int mMode = -1;

    private List<List<DrawItem>> mDatas;

    private static final int MESSAGE_UPDATE = 100;
    private ViewHandler mHandler;
    private long mSpeed;

    /**
     * This is the scroll step of the current animation. setTextData resets it to 0 for modes 4 and
     * 5.
     */
    int mStartIndex = -1;

    public TextDrawView(Context context) {
        this(context, null);
    }

    public TextDrawView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TextDrawView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.TextDrawView);
        mColumn = a.getInt(0, 0);
        mRow = a.getInt(3, 0);
        isForListItemShow = a.getBoolean(2, false);
        mSelectedColor = a.getColor(4, 0);
        mDisSelectedColor = a.getColor(1, 0);
        setFocusable(true);
        setFocusableInTouchMode(true);
        a.recycle();
        mHandler = new ViewHandler(this);
    }

    public boolean isEmpty() {
        if (mData == null) {
            return true;
        } else if (mData != null && mData.size() == 0) {
            return true;
        }
        return false;
    }

    public void setData(List<DrawItem> mData) {
        this.mData = mData;
        initData();
        postInvalidate();
    }


    public void setListAnimationData(List<AnimationData> mList, long speed) {
        CLog.i(TAG, "setListAnimationData");
        mDatas = new ArrayList<>();
        for (AnimationData animationData : mList) {
            mDatas.add(animationData.drawItems);
        }
        this.mCurrentIndex = 0;
        // The first frame is shown at once, so an empty list throws here.
        mData = mDatas.get(0);
        this.mSpeed = speed;
        initData();
        postInvalidate();
        CLog.i(TAG, "mSpeed>>>" + mSpeed);
    }


    /**
     * 动画的数据
     */
    public void setListData(List<List<DrawItem>> mList, long speed) {
        CLog.i(TAG, "setListData");
        this.mDatas = mList;
        this.mCurrentIndex = 0;
        // The frame list is kept by reference and its first frame is shown at once. An empty list
        // throws.
        mData = mDatas.get(0);
        this.mSpeed = speed;
        initData();
        postInvalidate();
        CLog.i(TAG, "mSpeed>>>" + mSpeed);
    }

    /**
     * 静止数据
     */
    public void setListData(List<DrawItem> mList) {
        CLog.i(TAG, "setListData");
        // This overload leaves mDatas and mSpeed as they are. Up/down scrolling relies on that to
        // keep its own timing.
        this.mCurrentIndex = 0;
        mData = mList;
        initData();
        postInvalidate();
        CLog.i(TAG, "mSpeed>>>" + mSpeed);
    }


    private TextEmojiManager.TextEmojiItems mTextEmojiItems;

    /**
     * 设置文字
     * @param textEmojiItems 文字信息
     * @param column         屏幕宽度
     * @param row            屏幕高度
     */
    public void setTextData(final FontUtils mFontUtils, final TextEmojiManager.TextEmojiItems textEmojiItems, final int column, final int row) {
        // A pending tick of the previous text is dropped before the new text's buffers are built.
        mHandler.removeMessages(MESSAGE_UPDATE);
        // Decoding is posted to the main thread, so the fields onDraw reads only change between
        // draws.
        mHandler.post(new Runnable() {
            @Override
            public void run() {

                mMode = textEmojiItems.mode;
                mColumn = column;
                mRow = row;
                mTextEmojiItems = textEmojiItems;

                LightUtils.TextByteData textByteData = null;
                // The decoder depends on the panel width: types 3 and 12 use 1632, 7 and 11 use
                // 1664, 9 and 10 use 1696, and 8 and 13 use 16192.
                if (DeviceManager.DEVICE_TYPE == 3 ||
                        DeviceManager.DEVICE_TYPE == 12 ||
                        DeviceManager.DEVICE_TYPE == 7 ||
                        DeviceManager.DEVICE_TYPE == 11 ||
                        DeviceManager.DEVICE_TYPE == 9 ||
                        DeviceManager.DEVICE_TYPE == 10 ||
                        DeviceManager.DEVICE_TYPE == 8 ||
                        DeviceManager.DEVICE_TYPE == 13) {
                    if (DeviceManager.COOL_LED_DEVICE_COLOR_TYPE == 1) {
                        if (DeviceManager.DEVICE_TYPE == 3) {
                            textByteData = mFontUtils.getFontByteData1632ForEmoji(textEmojiItems.textEmojiItems, textEmojiItems.mode);
                        } else if (DeviceManager.DEVICE_TYPE == 12) {
                            textByteData = mFontUtils.getFontByteData1632ForEmoji(textEmojiItems.textEmojiItems, textEmojiItems.mode);
                        } else if (DeviceManager.DEVICE_TYPE == 7) {
                            textByteData = mFontUtils.getFontByteData1664ForEmoji(textEmojiItems.textEmojiItems, textEmojiItems.mode);
                        } else if (DeviceManager.DEVICE_TYPE == 11) {
                            textByteData = mFontUtils.getFontByteData1664ForEmoji(textEmojiItems.textEmojiItems, textEmojiItems.mode);
                        } else if (DeviceManager.DEVICE_TYPE == 9) {
                            textByteData = mFontUtils.getFontByteData1696ForEmoji(textEmojiItems.textEmojiItems, textEmojiItems.mode);
                        } else if (DeviceManager.DEVICE_TYPE == 10) {
                            textByteData = mFontUtils.getFontByteData1696ForEmoji(textEmojiItems.textEmojiItems, textEmojiItems.mode);
                        } else if (DeviceManager.DEVICE_TYPE == 8) {
                            textByteData = mFontUtils.getFontByteData16192ForEmoji(textEmojiItems.textEmojiItems, textEmojiItems.mode);
                        } else if (DeviceManager.DEVICE_TYPE == 13) {
                            textByteData = mFontUtils.getFontByteData16192ForEmoji(textEmojiItems.textEmojiItems, textEmojiItems.mode);
                        }
                    } else if (DeviceManager.COOL_LED_DEVICE_COLOR_TYPE == 2) {

                    }
                } else if (DeviceManager.DEVICE_TYPE == 5 || DeviceManager.DEVICE_TYPE == 1) {

                }

                // Only seven-colour panels of the types above get text data, as in sending, so the
                // others show no text.
                if (textByteData == null) {
                    return;
                }
                // The byte layout is 2 bytes per column per channel, which is what the scroll code
                // reads through redData.length / 2.
                byteData = textByteData.data;
                redData = textByteData.redData;
                greenData = textByteData.greenData;
                blueData = textByteData.blueData;

                // Mode 1 is static, 2 scrolls left, 3 scrolls right, 4 scrolls up and 5 scrolls
                // down. Modes 6, 7 and 8 are shown as static text.
                if (textEmojiItems.mode == 1) {
                    showStaticMode(column, row);
                } else if (textEmojiItems.mode == 2) {
                    // Each temp channel holds exactly one screen: column columns at 2 bytes each.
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
                } else if (textEmojiItems.mode == 4) {
                    // Up/down modes first split the text into whole screens, then slide those
                    // pages one row per tick.
                    mTempListDrawItems = getStaticDatas(column, row);
                    mStartIndex = 0;
                    mTempDataIndex = 0;
                    // This gives set() in showUpMode and showDownMode a dark cell at every index
                    // of the column*row grid.
                    mTempData.clear();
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
                } else if (textEmojiItems.mode == 6) {
                    showStaticMode(column, row);
                } else if (textEmojiItems.mode == 7) {
                    showStaticMode(column, row);
                } else if (textEmojiItems.mode == 8) {
                    showStaticMode(column, row);
                }
            }
        });
    }


    private void showPictureMode(int mColumn, int mRow, int duplicateCount) {

    }

    int mTempDataIndex;
    private List<List<DrawItem>> mTempListDrawItems;

    private void showUpMode(int mColumn, int mRow, int startIndex) {
        mSpeed = 2200;
        mStartIndex = startIndex;
        // Up/down scrolling runs a cycle of mRow*2 steps. Steps 0..mRow bring a page in, step mRow
        // shows it whole, and steps after that take it out. Example: mRow 16 gives steps 0..31.
        mStartIndex = mStartIndex % (mRow * 2);
        // The page index moves on only at the last step of the cycle. It wraps over the pages
        // built by getStaticDatas.
        mTempDataIndex = mTempDataIndex % (mTempListDrawItems.size());
        List<DrawItem> list = mTempListDrawItems.get(mTempDataIndex);//每一页
        if (mStartIndex == (mRow * 2) - 1) {
            mTempDataIndex = mTempDataIndex + 1;
        }
        // Entering from the bottom: the top blankRow rows stay dark and the rest show the page's
        // first rows. Example: mRow 16 at step 4 gives 12 dark rows, then page rows 0..3.
        if (mStartIndex <= mRow) {
            int blankRow = mRow - mStartIndex;

            for (int j = 0; j < blankRow; j++) {
                for (int i = 0; i < mColumn; i++) {
                    mTempData.set(i + (j * mColumn), new DrawItem(String.valueOf(false)));
                }
            }

            for (int j = blankRow; j < mRow; j++) {
                for (int i = 0; i < mColumn; i++) {
                    // mTempData is indexed row-major and is only ever updated with set(), so it
                    // must already hold column*row items. setTextData fills it before the first
                    // step.
                    mTempData.set(i + (j * mColumn), list.get(i + ((j - blankRow) * mColumn)));
                }
            }
            // The fully shown page gets mSpeed 0. This makes the next tick wait 2255 ms instead of
            // 55 ms.
            if (mStartIndex == mRow) {
                mSpeed = 0;
            }

        } else if (mStartIndex > mRow && mStartIndex <= mRow * 2) {
            int mStartIndex2 = mStartIndex - mRow;
            int mRow2 = mRow - mStartIndex2;
            int blankRow = mRow - mRow2;
            for (int j = 0; j < mRow2; j++) {
                for (int i = 0; i < mColumn; i++) {
                    mTempData.set(i + (j * mColumn), list.get(i + ((mStartIndex2 + j) * mColumn)));
                }
            }
            for (int j = 0; j < blankRow; j++) {
                for (int i = 0; i < mColumn; i++) {
                    mTempData.set(i + ((mRow2 + j) * mColumn), new DrawItem(String.valueOf(false)));
                }
            }

        }
        setListData(mTempData);
    }


    private void showDownMode(int mColumn, int mRow, int startIndex) {
        mSpeed = 2200;
        mStartIndex = startIndex;
        mStartIndex = mStartIndex % (mRow * 2);
        mTempDataIndex = mTempDataIndex % (mTempListDrawItems.size());
        List<DrawItem> list = mTempListDrawItems.get(mTempDataIndex);//每一页
        if (mStartIndex == (mRow * 2) - 1) {
            mTempDataIndex = mTempDataIndex + 1;
        }
        // Entering from the top: the top mStartIndex rows show the page's last rows and the rest
        // stay dark. Example: mRow 16 at step 4 shows page rows 12..15 over 12 dark rows.
        if (mStartIndex <= mRow) {
            int blankRow = mRow - mStartIndex;
            for (int j = mStartIndex; j < mRow; j++) {
                for (int i = 0; i < mColumn; i++) {
                    mTempData.set(i + (j * mColumn), new DrawItem(String.valueOf(false)));
                }
            }

            for (int j = 0; j < mStartIndex; j++) {
                for (int i = 0; i < mColumn; i++) {
                    mTempData.set(i + (j * mColumn), list.get(i + ((blankRow + j) * mColumn)));
                }
            }

            if (mStartIndex == mRow) {
                mSpeed = 0;
            }

        } else {
            int mStartIndex2 = mStartIndex - mRow;
            int mRow2 = mRow - mStartIndex2;
            int blankRow = mRow - mRow2;
            for (int j = 0; j < blankRow; j++) {
                for (int i = 0; i < mColumn; i++) {
                    mTempData.set(i + (j * mColumn), new DrawItem(String.valueOf(false)));
                }
            }

            for (int j = blankRow; j < mRow; j++) {
                for (int i = 0; i < mColumn; i++) {
                    mTempData.set(i + ((j) * mColumn), list.get(i + ((j - blankRow) * mColumn)));
                }
            }


        }
        setListData(mTempData);
    }

    byte[] byteData;
    byte[] redData;
    byte[] greenData;
    byte[] blueData;
    byte[] redDataTemp;
    byte[] greenDataTemp;
    byte[] blueDataTemp;

    private void showRightMode(int column, int row, int index) {
        mSpeed = 2400;
        mStartIndex = index;
        int dataColumn = redData.length / 2;
        int allColumn = column + dataColumn;
        // Horizontal scrolling runs a cycle of column + dataColumn steps, where dataColumn is the
        // text width in columns at 2 bytes per column. Example: 32 screen columns and 40 text
        // columns give steps 0..71.
        mStartIndex = mStartIndex % allColumn;
        if (dataColumn >= column) {
            // Text moving right, wider than the screen. At step s the first s screen columns show
            // the last s text columns. Example: step 10 puts text 30..39 into screen 0..9.
            if (mStartIndex <= column) {
                CLog.i(TAG, "mStartIndex <= column>>" + "mStartIndex>>" + mStartIndex + ">>" + "totalSteps>>" + allColumn + ">>" +
                        "dataColumn>>" + dataColumn);

                for (int p = mStartIndex; p < column; p++) {
                    redDataTemp[p * 2 + 0] = 0;
                    redDataTemp[p * 2 + 1] = 0;
                    greenDataTemp[p * 2 + 0] = 0;
                    greenDataTemp[p * 2 + 1] = 0;
                    blueDataTemp[p * 2 + 0] = 0;
                    blueDataTemp[p * 2 + 1] = 0;
                }

                for (int p = 0; p < mStartIndex; p++) {
                    redDataTemp[p * 2 + 0] = redData[((dataColumn - mStartIndex + p) * 2) + 0];
                    redDataTemp[p * 2 + 1] = redData[((dataColumn - mStartIndex + p) * 2) + 1];
                    greenDataTemp[p * 2 + 0] = greenData[((dataColumn - mStartIndex + p) * 2) + 0];
                    greenDataTemp[p * 2 + 1] = greenData[((dataColumn - mStartIndex + p) * 2) + 1];
                    blueDataTemp[p * 2 + 0] = blueData[((dataColumn - mStartIndex + p) * 2) + 0];
                    blueDataTemp[p * 2 + 1] = blueData[((dataColumn - mStartIndex + p) * 2) + 1];
                }

            } else if (mStartIndex > column && mStartIndex <= dataColumn) {

                CLog.i(TAG, "mStartIndex <= dataColumn>>" + "mStartIndex>>" + mStartIndex + ">>" + "totalSteps>>" + allColumn + ">>" +
                        "dataColumn>>" + dataColumn);

                for (int p = 0; p < column; p++) {
                    redDataTemp[p * 2 + 0] = redData[((dataColumn - mStartIndex + p) * 2) + 0];
                    redDataTemp[p * 2 + 1] = redData[((dataColumn - mStartIndex + p) * 2) + 1];
                    greenDataTemp[p * 2 + 0] = greenData[((dataColumn - mStartIndex + p) * 2) + 0];
                    greenDataTemp[p * 2 + 1] = greenData[((dataColumn - mStartIndex + p) * 2) + 1];
                    blueDataTemp[p * 2 + 0] = blueData[((dataColumn - mStartIndex + p) * 2) + 0];
                    blueDataTemp[p * 2 + 1] = blueData[((dataColumn - mStartIndex + p) * 2) + 1];
                }

            } else if (mStartIndex > dataColumn && mStartIndex < allColumn) {
                CLog.i(TAG, "mStartIndex > dataColumn>>" + "mStartIndex>>" + mStartIndex + ">>" + "totalSteps>>" + allColumn + ">>" +
                        "dataColumn>>" + dataColumn);

                int emptyColumn = this.mStartIndex - dataColumn;

                //空的
                for (int p = 0; p < emptyColumn; p++) {
                    redDataTemp[p * 2 + 0] = 0;
                    redDataTemp[p * 2 + 1] = 0;
                    greenDataTemp[p * 2 + 0] = 0;
                    greenDataTemp[p * 2 + 1] = 0;
                    blueDataTemp[p * 2 + 0] = 0;
                    blueDataTemp[p * 2 + 1] = 0;
                }
                //数据
                for (int p = emptyColumn; p < column; p++) {
                    redDataTemp[p * 2 + 0] = redData[((p - emptyColumn) * 2) + 0];
                    redDataTemp[p * 2 + 1] = redData[((p - emptyColumn) * 2) + 1];
                    greenDataTemp[p * 2 + 0] = greenData[((p - emptyColumn) * 2) + 0];
                    greenDataTemp[p * 2 + 1] = greenData[((p - emptyColumn) * 2) + 1];
                    blueDataTemp[p * 2 + 0] = blueData[((p - emptyColumn) * 2) + 0];
                    blueDataTemp[p * 2 + 1] = blueData[((p - emptyColumn) * 2) + 1];
                }
            }
        } else {
            // Text narrower than the screen. Until step dataColumn it enters from the left as in
            // the wide case.
            if (mStartIndex <= dataColumn) {
                CLog.i(TAG, "showRightMode1" + "mStartIndex <= dataColumn" + "mStartIndex>>" + mStartIndex + ">>" + "totalSteps>>" + allColumn + ">>" +
                        "dataColumn>>" + dataColumn);
                //空的
                for (int p = mStartIndex; p < column; p++) {
                    redDataTemp[p * 2 + 0] = 0;
                    redDataTemp[p * 2 + 1] = 0;
                    greenDataTemp[p * 2 + 0] = 0;
                    greenDataTemp[p * 2 + 1] = 0;
                    blueDataTemp[p * 2 + 0] = 0;
                    blueDataTemp[p * 2 + 1] = 0;
                }
                //数据
                for (int p = 0; p < mStartIndex; p++) {
                    redDataTemp[p * 2 + 0] = redData[((dataColumn - mStartIndex + p) * 2) + 0];
                    redDataTemp[p * 2 + 1] = redData[((dataColumn - mStartIndex + p) * 2) + 1];
                    greenDataTemp[p * 2 + 0] = greenData[((dataColumn - mStartIndex + p) * 2) + 0];
                    greenDataTemp[p * 2 + 1] = greenData[((dataColumn - mStartIndex + p) * 2) + 1];
                    blueDataTemp[p * 2 + 0] = blueData[((dataColumn - mStartIndex + p) * 2) + 0];
                    blueDataTemp[p * 2 + 1] = blueData[((dataColumn - mStartIndex + p) * 2) + 1];
                }
            }
            // The whole text sits in screen columns s - dataColumn .. s - 1, with dark columns on
            // both sides. Example: 32 columns, 10 text columns and step 20 put it in columns
            // 10..19.
            if (mStartIndex > dataColumn && mStartIndex <= column) {
                CLog.i(TAG, "showRightMode2" + "mStartIndex > dataColumn && mStartIndex <= column" + mStartIndex + ">>" + "totalSteps>>" + allColumn + ">>" +
                        "dataColumn>>" + dataColumn);
                int emptyColumn = column - this.mStartIndex;
                int notEmptyColumn = emptyColumn + dataColumn;
                int emptyColumn2 = column - notEmptyColumn;
                //空的
                for (int p = 0; p < emptyColumn; p++) {
                    redDataTemp[(column - 1 - p) * 2 + 0] = 0;
                    redDataTemp[(column - 1 - p) * 2 + 1] = 0;
                    greenDataTemp[(column - 1 - p) * 2 + 0] = 0;
                    greenDataTemp[(column - 1 - p) * 2 + 1] = 0;
                    blueDataTemp[(column - 1 - p) * 2 + 0] = 0;
                    blueDataTemp[(column - 1 - p) * 2 + 1] = 0;
                }
                //数据
                for (int p = 0; p < dataColumn; p++) {
                    redDataTemp[(p + emptyColumn2) * 2 + 0] = redData[(p * 2) + 0];
                    redDataTemp[(p + emptyColumn2) * 2 + 1] = redData[(p * 2) + 1];
                    greenDataTemp[(p + emptyColumn2) * 2 + 0] = greenData[(p * 2) + 0];
                    greenDataTemp[(p + emptyColumn2) * 2 + 1] = greenData[(p * 2) + 1];
                    blueDataTemp[(p + emptyColumn2) * 2 + 0] = blueData[(p * 2) + 0];
                    blueDataTemp[(p + emptyColumn2) * 2 + 1] = blueData[(p * 2) + 1];
                }
                //空的
                for (int p = 0; p < emptyColumn2; p++) {
                    redDataTemp[p * 2 + 0] = 0;
                    redDataTemp[p * 2 + 1] = 0;
                    greenDataTemp[p * 2 + 0] = 0;
                    greenDataTemp[p * 2 + 1] = 0;
                    blueDataTemp[p * 2 + 0] = 0;
                    blueDataTemp[p * 2 + 1] = 0;
                }
            } else if (mStartIndex > column && mStartIndex < allColumn) {
                CLog.i(TAG, "showRightMode3" + "mStartIndex > column && mStartIndex <= totalSteps" + mStartIndex + ">>" + "totalSteps>>" + allColumn + ">>" +
                        "dataColumn>>" + dataColumn);
                int notEmptyColumn = dataColumn - (this.mStartIndex - column);
                int emptyColumn2 = column - notEmptyColumn;
                //空的
                for (int p = 0; p < emptyColumn2; p++) {
                    redDataTemp[p * 2 + 0] = 0;
                    redDataTemp[p * 2 + 1] = 0;
                    greenDataTemp[p * 2 + 0] = 0;
                    greenDataTemp[p * 2 + 1] = 0;
                    blueDataTemp[p * 2 + 0] = 0;
                    blueDataTemp[p * 2 + 1] = 0;
                }
                CLog.i(TAG, "notEmptyColumn>>" + notEmptyColumn);

                //数据
                for (int p = 0; p < notEmptyColumn; p++) {
                    redDataTemp[(p + emptyColumn2) * 2 + 0] = redData[(p * 2) + 0];
                    redDataTemp[(p + emptyColumn2) * 2 + 1] = redData[(p * 2) + 1];
                    greenDataTemp[(p + emptyColumn2) * 2 + 0] = greenData[(p * 2) + 0];
                    greenDataTemp[(p + emptyColumn2) * 2 + 1] = greenData[(p * 2) + 1];
                    blueDataTemp[(p + emptyColumn2) * 2 + 0] = blueData[(p * 2) + 0];
                    blueDataTemp[(p + emptyColumn2) * 2 + 1] = blueData[(p * 2) + 1];
                }
            }
        }
        setRightLeftModeData(column, row);
    }

    private void showLeftMode(int columnStr, int rowStr, int index) {
        //left
        mSpeed = 2400;
        mStartIndex = index;
        int dataColumn = redData.length / 2;
        int allColumn = columnStr + dataColumn;
        // Text moving left uses the same cycle length as showRightMode, column + dataColumn steps.
        mStartIndex = mStartIndex % allColumn;
        if (dataColumn >= columnStr) {
            // Entering from the right: the last mStartIndex screen columns show text
            // 0..mStartIndex-1. Example: 32 columns at step 10 fill screen 22..31.
            if (mStartIndex <= columnStr) {
                CLog.i(TAG, "mStartIndex <= column>>" + "mStartIndex>>" + mStartIndex + ">>" + "totalSteps>>" + allColumn + ">>" +
                        "dataColumn>>" + dataColumn);

                int emptyColumn2 = columnStr - mStartIndex;

                //空的
                for (int p = 0; p < emptyColumn2; p++) {
                    redDataTemp[p * 2 + 0] = 0;
                    redDataTemp[p * 2 + 1] = 0;
                    greenDataTemp[p * 2 + 0] = 0;
                    greenDataTemp[p * 2 + 1] = 0;
                    blueDataTemp[p * 2 + 0] = 0;
                    blueDataTemp[p * 2 + 1] = 0;
                }
                for (int p = 0; p < mStartIndex; p++) {
                    redDataTemp[(columnStr - mStartIndex + p) * 2 + 0] = redData[p * 2 + 0];
                    redDataTemp[(columnStr - mStartIndex + p) * 2 + 1] = redData[p * 2 + 1];
                    greenDataTemp[(columnStr - mStartIndex + p) * 2 + 0] = greenData[p * 2 + 0];
                    greenDataTemp[(columnStr - mStartIndex + p) * 2 + 1] = greenData[p * 2 + 1];
                    blueDataTemp[(columnStr - mStartIndex + p) * 2 + 0] = blueData[p * 2 + 0];
                    blueDataTemp[(columnStr - mStartIndex + p) * 2 + 1] = blueData[p * 2 + 1];
                }
            }
            // The text fills the screen, starting at text column mStartIndex - columnStr. Example:
            // step 35 shows text 3..34.
            if (mStartIndex <= dataColumn && mStartIndex > columnStr) {
                CLog.i(TAG, "mStartIndex <= dataColumn>>" + "mStartIndex>>" + mStartIndex + ">>" + "totalSteps>>" + allColumn + ">>" +
                        "dataColumn>>" + dataColumn);
                for (int p = 0; p < columnStr; p++) {
                    redDataTemp[p * 2 + 0] = redData[(mStartIndex - columnStr + p) * 2 + 0];
                    redDataTemp[p * 2 + 1] = redData[(mStartIndex - columnStr + p) * 2 + 1];
                    greenDataTemp[p * 2 + 0] = greenData[(mStartIndex - columnStr + p) * 2 + 0];
                    greenDataTemp[p * 2 + 1] = greenData[(mStartIndex - columnStr + p) * 2 + 1];
                    blueDataTemp[p * 2 + 0] = blueData[(mStartIndex - columnStr + p) * 2 + 0];
                    blueDataTemp[p * 2 + 1] = blueData[(mStartIndex - columnStr + p) * 2 + 1];
                }
            } else if (mStartIndex > dataColumn && mStartIndex < allColumn) {

                CLog.i(TAG, "mStartIndex > dataColumn>>" + "mStartIndex>>" + mStartIndex + ">>" + "totalSteps>>" + allColumn + ">>" +
                        "dataColumn>>" + dataColumn);

                int emptyColumn2 = mStartIndex - dataColumn;
                //空的
                for (int p = 0; p < emptyColumn2; p++) {
                    redDataTemp[(columnStr - 1 - p) * 2 + 0] = 0;
                    redDataTemp[(columnStr - 1 - p) * 2 + 1] = 0;
                    greenDataTemp[(columnStr - 1 - p) * 2 + 0] = 0;
                    greenDataTemp[(columnStr - 1 - p) * 2 + 1] = 0;
                    blueDataTemp[(columnStr - 1 - p) * 2 + 0] = 0;
                    blueDataTemp[(columnStr - 1 - p) * 2 + 1] = 0;
                }
                //数据
                int emptyColumn = columnStr - emptyColumn2;
                for (int p = 0; p < emptyColumn; p++) {
                    redDataTemp[p * 2 + 0] = redData[(dataColumn - emptyColumn + p) * 2 + 0];
                    redDataTemp[p * 2 + 1] = redData[(dataColumn - emptyColumn + p) * 2 + 1];
                    greenDataTemp[p * 2 + 0] = greenData[(dataColumn - emptyColumn + p) * 2 + 0];
                    greenDataTemp[p * 2 + 1] = greenData[(dataColumn - emptyColumn + p) * 2 + 1];
                    blueDataTemp[p * 2 + 0] = blueData[(dataColumn - emptyColumn + p) * 2 + 0];
                    blueDataTemp[p * 2 + 1] = blueData[(dataColumn - emptyColumn + p) * 2 + 1];
                }
            }
        } else {
            // Text narrower than the screen: its first mStartIndex columns enter at the right
            // edge.
            if (mStartIndex <= dataColumn) {
                CLog.i(TAG, "1" + "mStartIndex <= dataColumn" + "mStartIndex>>" + mStartIndex + ">>" + "totalSteps>>" + allColumn + ">>" +
                        "dataColumn>>" + dataColumn);
                int emptyColumn2 = columnStr - mStartIndex;

                //空的
                for (int p = 0; p < emptyColumn2; p++) {
                    redDataTemp[p * 2 + 0] = 0;
                    redDataTemp[p * 2 + 1] = 0;
                    greenDataTemp[p * 2 + 0] = 0;
                    greenDataTemp[p * 2 + 1] = 0;
                    blueDataTemp[p * 2 + 0] = 0;
                    blueDataTemp[p * 2 + 1] = 0;
                }
                for (int p = 0; p < mStartIndex; p++) {
                    redDataTemp[(columnStr - mStartIndex + p) * 2 + 0] = redData[p * 2 + 0];
                    redDataTemp[(columnStr - mStartIndex + p) * 2 + 1] = redData[p * 2 + 1];
                    greenDataTemp[(columnStr - mStartIndex + p) * 2 + 0] = greenData[p * 2 + 0];
                    greenDataTemp[(columnStr - mStartIndex + p) * 2 + 1] = greenData[p * 2 + 1];
                    blueDataTemp[(columnStr - mStartIndex + p) * 2 + 0] = blueData[p * 2 + 0];
                    blueDataTemp[(columnStr - mStartIndex + p) * 2 + 1] = blueData[p * 2 + 1];
                }

            }
            // The whole text is placed at columnStr - index, with dark columns on both sides.
            // Example: 32 columns, 10 text columns and step 20 put it in screen 12..21.
            if (mStartIndex > dataColumn && mStartIndex <= columnStr) {
                CLog.i(TAG, "2" + "mStartIndex > dataColumn && mStartIndex <= column" + mStartIndex + ">>" + "totalSteps>>" + allColumn + ">>" +
                        "dataColumn>>" + dataColumn);
                int emptyColumn2 = index - dataColumn;
                int emptyColumn = columnStr - index;

                //空的
                for (int p = 0; p < emptyColumn2; p++) {
                    redDataTemp[(columnStr - 1 - p) * 2 + 0] = 0;
                    redDataTemp[(columnStr - 1 - p) * 2 + 1] = 0;
                    greenDataTemp[(columnStr - 1 - p) * 2 + 0] = 0;
                    greenDataTemp[(columnStr - 1 - p) * 2 + 1] = 0;
                    blueDataTemp[(columnStr - 1 - p) * 2 + 0] = 0;
                    blueDataTemp[(columnStr - 1 - p) * 2 + 1] = 0;
                }
                //数据
                for (int p = 0; p < dataColumn; p++) {
                    redDataTemp[(p + emptyColumn) * 2 + 0] = redData[p * 2 + 0];
                    redDataTemp[(p + emptyColumn) * 2 + 1] = redData[p * 2 + 1];
                    greenDataTemp[(p + emptyColumn) * 2 + 0] = greenData[p * 2 + 0];
                    greenDataTemp[(p + emptyColumn) * 2 + 1] = greenData[p * 2 + 1];
                    blueDataTemp[(p + emptyColumn) * 2 + 0] = blueData[p * 2 + 0];
                    blueDataTemp[(p + emptyColumn) * 2 + 1] = blueData[p * 2 + 1];
                }
                //空的
                for (int p = 0; p < emptyColumn; p++) {
                    redDataTemp[p * 2 + 0] = 0;
                    redDataTemp[p * 2 + 1] = 0;
                    greenDataTemp[p * 2 + 0] = 0;
                    greenDataTemp[p * 2 + 1] = 0;
                    blueDataTemp[p * 2 + 0] = 0;
                    blueDataTemp[p * 2 + 1] = 0;
                }
            } else if (mStartIndex > columnStr && mStartIndex < allColumn) {
                CLog.i(TAG, "3mStartIndex > column && mStartIndex <= totalSteps" + mStartIndex + ">>" + "totalSteps>>" + allColumn + ">>" +
                        "dataColumn>>" + dataColumn);
                int emptyColumn2 = mStartIndex - dataColumn;
                int notEmptyColumn = columnStr - emptyColumn2;

                //空的
                for (int p = 0; p < emptyColumn2; p++) {
                    redDataTemp[(columnStr - 1 - p) * 2 + 0] = 0;
                    redDataTemp[(columnStr - 1 - p) * 2 + 1] = 0;
                    greenDataTemp[(columnStr - 1 - p) * 2 + 0] = 0;
                    greenDataTemp[(columnStr - 1 - p) * 2 + 1] = 0;
                    blueDataTemp[(columnStr - 1 - p) * 2 + 0] = 0;
                    blueDataTemp[(columnStr - 1 - p) * 2 + 1] = 0;
                }
                CLog.i(TAG, "notEmptyColumn>>" + notEmptyColumn);

                //数据
                for (int p = 0; p < notEmptyColumn; p++) {
                    redDataTemp[(p) * 2 + 0] = redData[((dataColumn - notEmptyColumn + p) * 2) + 0];
                    redDataTemp[(p) * 2 + 1] = redData[((dataColumn - notEmptyColumn + p) * 2) + 1];
                    greenDataTemp[(p) * 2 + 0] = greenData[((dataColumn - notEmptyColumn + p) * 2) + 0];
                    greenDataTemp[(p) * 2 + 1] = greenData[((dataColumn - notEmptyColumn + p) * 2) + 1];
                    blueDataTemp[(p) * 2 + 0] = blueData[((dataColumn - notEmptyColumn + p) * 2) + 0];
                    blueDataTemp[(p) * 2 + 1] = blueData[((dataColumn - notEmptyColumn + p) * 2) + 1];
                }
            }
        }
        setRightLeftModeData(columnStr, rowStr);
    }

    private void setRightLeftModeData(int columnStr, int rowStr) {

        byteData = FontUtils.concat(redDataTemp, greenDataTemp);
        byteData = FontUtils.concat(byteData, blueDataTemp);

        // This count is in screens, not columns. The temp arrays hold one screen per channel, so
        // with 32 columns it is 192 / 192 = 1 frame.
        int dataColumn = byteData.length / (columnStr * 3 * 2);

        CLog.i(TAG, "byteData.length>>" + byteData.length + ">>>animationNumber>>>" + dataColumn);

        List<String> colorList = new ArrayList<>();

        colorList.addAll(LightUtils.byte2hex(byteData));
        List<List<String>> strListData = new ArrayList<>();
        // The bytes per column are ceil(rowStr / 8). Example: rowStr 16 gives 2, and rowStr 12
        // also gives 2.
        int number = rowStr / 8;
        boolean hasRest = rowStr % 8 > 0 ? true : false;
        int restByte = 0;
        if (hasRest) {
            restByte = 1;
        }
        int onePageCount = columnStr * (number + restByte);
        CLog.i(TAG, "dotNumber>>>" + onePageCount);

        // Pages come out in channel order. byteData is red, then green, then blue, so the first
        // dataColumn pages are red, the next are green and the last are blue. Each page holds
        // onePageCount hex bytes.
        for (int i = 0; i < dataColumn * 3; i++) {//一组每一列的数据，一页有这么多数据
            List<String> list = new ArrayList<>();
            for (int j = 0; j < onePageCount; j++) {
                list.add(colorList.get(i * onePageCount + j));
            }
            strListData.add(list);
        }
        List<List<DrawItem>> listList = new ArrayList<>();
        List<List<DrawItem>> listList1 = new ArrayList<>();
        for (int i = 0; i < strListData.size(); i++) {//每页
            List<DrawItem> list = new ArrayList<>();
            for (int j = 0; j < columnStr * rowStr; j++) {
                list.add(new DrawItem(String.valueOf(false)));
            }
            for (int l = 0; l < strListData.get(i).size(); l++) {//每页中的每一个数据
                int value = Integer.parseInt(strListData.get(i).get(l), 16);
                int number1 = number + restByte;

                // Each screen column is number1 consecutive bytes. xx is the column and yy is the
                // byte within it, so bit k of byte yy lands on row yy*8+k of column xx. Cells are
                // row-major: the index is row * columnStr + xx.
                int xx = l / number1;
                int yy = l % number1;
                for (int k = 0; k < 8; k++) {
                    if (yy < (number1 - 1)) {
                        // Shifting left by k and masking 0x80 tests bit 7-k. The most significant
                        // bit is therefore the top row of each group of 8.
                        list.get((yy * 8 + k) * columnStr + xx).data = String.valueOf(((value << k) & 0x80) == 0x80);
                    } else {
                        // The last byte of a column carries only the leftover rows. With rowStr
                        // 12, number1 is 2 and only the top 4 bits of the second byte are read.
                        // With rowStr 16, all 8 are read.
                        int restRow = rowStr % 8 == 0 ? 8 : rowStr % 8;
                        if (k < restRow) {
                            list.get((yy * 8 + k) * columnStr + xx).data = String.valueOf(((value << k) & 0x80) == 0x80);
                        }
                    }
                }
            }
            listList.add(list);
        }
        CLog.i(TAG, "listDrawItems size>>" + listList.size());
        // listList holds count red pages, then count green, then blue. Frame j combines pages j,
        // j+count and j+2*count.
        int count = listList.size() / 3;
        CLog.i(TAG, "colorAnimationNumber>>" + count);
        for (int j = 0; j < count; j++) {
            List<DrawItem> datas = Light1664Utils.getDrawListData(listList.get(j + 0 * count),
                    listList.get(j + 1 * count), listList.get(j + 2 * count), columnStr, rowStr);
            listList1.add(datas);
        }
        // The scrolling frame replaces mDatas. mSpeed 2400 makes the next tick follow at once.
        setListData(listList1, 2400);
    }


    private void showStaticMode(int columnStr, int rowStr) {

        // Padding is needed because the paging below reads exactly onePageCount bytes per page. A
        // partial last screen would read past the end of colorList.
        int countRestNumber = byteData.length % (columnStr * 3 * 2);
        CLog.i(TAG, "byteData.length>>" + byteData.length + ">>>countRestNumber>>>" + countRestNumber);

        if (countRestNumber != 0) {

            // This counts the empty columns each channel needs so that byteData becomes a whole
            // number of screens. Each screen is columnStr columns times 2 bytes times 3 channels.
            // Example: columnStr 32 and 20 text columns per channel give byteData 120, remainder
            // 120 of 192, so (192-120)/2/3 = 12 columns are added per channel.
            int newCountRestNumber = (columnStr * 3 * 2 - countRestNumber) / 2 / 3;

            CLog.i(TAG, "newCountRestNumber>>" + newCountRestNumber);


            for (int j = 0; j < newCountRestNumber; j++) {
                redData = FontUtils.addEmptyColumnForEmoji(redData);
            }

            for (int j = 0; j < newCountRestNumber; j++) {
                greenData = FontUtils.addEmptyColumnForEmoji(greenData);
            }

            for (int j = 0; j < newCountRestNumber; j++) {
                blueData = FontUtils.addEmptyColumnForEmoji(blueData);
            }
        }

        byteData = FontUtils.concat(redData, greenData);
        byteData = FontUtils.concat(byteData, blueData);

        int dataColumn = byteData.length / (columnStr * 3 * 2);

        CLog.i(TAG, "byteData.length>>" + byteData.length + ">>>animationNumber>>>" + dataColumn);

        List<String> colorList = new ArrayList<>();

        colorList.addAll(LightUtils.byte2hex(byteData));
        List<List<String>> strListData = new ArrayList<>();
        int number = rowStr / 8;
        boolean hasRest = rowStr % 8 > 0 ? true : false;
        int restByte = 0;
        if (hasRest) {
            restByte = 1;
        }
        int onePageCount = columnStr * (number + restByte);
        CLog.i(TAG, "dotNumber>>>" + onePageCount);

        for (int i = 0; i < dataColumn * 3; i++) {//一组每一列的数据，一页有这么多数据
            List<String> list = new ArrayList<>();
            for (int j = 0; j < onePageCount; j++) {
                list.add(colorList.get(i * onePageCount + j));
            }
            strListData.add(list);
        }
        List<List<DrawItem>> listList = new ArrayList<>();
        List<List<DrawItem>> listList1 = new ArrayList<>();
        for (int i = 0; i < strListData.size(); i++) {//每页
            List<DrawItem> list = new ArrayList<>();
            for (int j = 0; j < columnStr * rowStr; j++) {
                list.add(new DrawItem(String.valueOf(false)));
            }
            for (int l = 0; l < strListData.get(i).size(); l++) {//每页中的每一个数据
                int value = Integer.parseInt(strListData.get(i).get(l), 16);
                int number1 = number + restByte;

                int xx = l / number1;
                int yy = l % number1;
                for (int k = 0; k < 8; k++) {
                    if (yy < (number1 - 1)) {
                        list.get((yy * 8 + k) * columnStr + xx).data = String.valueOf(((value << k) & 0x80) == 0x80);
                    } else {
                        int restRow = rowStr % 8 == 0 ? 8 : rowStr % 8;
                        if (k < restRow) {
                            list.get((yy * 8 + k) * columnStr + xx).data = String.valueOf(((value << k) & 0x80) == 0x80);
                        }
                    }
                }
            }
            listList.add(list);
        }
        CLog.i(TAG, "listDrawItems size>>" + listList.size());
        int count = listList.size() / 3;
        CLog.i(TAG, "colorAnimationNumber>>" + count);
        for (int j = 0; j < count; j++) {
            List<DrawItem> datas = Light1664Utils.getDrawListData(listList.get(j + 0 * count),
                    listList.get(j + 1 * count), listList.get(j + 2 * count), columnStr, rowStr);
            listList1.add(datas);
        }
        // Static text cycles through its screens. mSpeed 1500 gives 755 ms per screen.
        setListData(listList1, 1500);

    }


    /**
     * This builds the same colour frames as showStaticMode but returns them for up/down paging
     * instead of showing them.
     */
    private List<List<DrawItem>> getStaticDatas(int columnStr, int rowStr) {


        List<List<DrawItem>> listList = new ArrayList<>();
        List<List<DrawItem>> listList1 = new ArrayList<>();

        int countRestNumber = byteData.length % (columnStr * 3 * 2);
        CLog.i(TAG, "byteData.length>>" + byteData.length + ">>>countRestNumber>>>" + countRestNumber);

        if (countRestNumber != 0) {

            int newCountRestNumber = (columnStr * 3 * 2 - countRestNumber) / 2 / 3;

            CLog.i(TAG, "newCountRestNumber>>" + newCountRestNumber);


            for (int j = 0; j < newCountRestNumber; j++) {
                redData = FontUtils.addEmptyColumnForEmoji(redData);
            }

            for (int j = 0; j < newCountRestNumber; j++) {
                greenData = FontUtils.addEmptyColumnForEmoji(greenData);
            }

            for (int j = 0; j < newCountRestNumber; j++) {
                blueData = FontUtils.addEmptyColumnForEmoji(blueData);
            }
        }

        byteData = FontUtils.concat(redData, greenData);
        byteData = FontUtils.concat(byteData, blueData);

        int dataColumn = byteData.length / (columnStr * 3 * 2);

        CLog.i(TAG, "byteData.length>>" + byteData.length + ">>>animationNumber>>>" + dataColumn);

        List<String> colorList = new ArrayList<>();
        colorList.addAll(LightUtils.byte2hex(byteData));
        List<List<String>> strListData = new ArrayList<>();
        int number = rowStr / 8;
        boolean hasRest = rowStr % 8 > 0 ? true : false;
        int restByte = 0;
        if (hasRest) {
            restByte = 1;
        }
        int onePageCount = columnStr * (number + restByte);
        CLog.i(TAG, "dotNumber>>>" + onePageCount);

        for (int i = 0; i < dataColumn * 3; i++) {//一组每一列的数据，一页有这么多数据
            List<String> list = new ArrayList<>();
            for (int j = 0; j < onePageCount; j++) {
                list.add(colorList.get(i * onePageCount + j));
            }
            strListData.add(list);
        }

        for (int i = 0; i < strListData.size(); i++) {//每页

            List<DrawItem> list = new ArrayList<>();
            for (int j = 0; j < columnStr * rowStr; j++) {
                list.add(new DrawItem(String.valueOf(false)));
            }

            for (int l = 0; l < strListData.get(i).size(); l++) {//每页中的每一个数据
                int value = Integer.parseInt(strListData.get(i).get(l), 16);
                int number1 = number + restByte;

                int xx = l / number1;
                int yy = l % number1;
                for (int k = 0; k < 8; k++) {
                    if (yy < (number1 - 1)) {
                        list.get((yy * 8 + k) * columnStr + xx).data = String.valueOf(((value << k) & 0x80) == 0x80);
                    } else {
                        int restRow = rowStr % 8 == 0 ? 8 : rowStr % 8;
                        if (k < restRow) {
                            list.get((yy * 8 + k) * columnStr + xx).data = String.valueOf(((value << k) & 0x80) == 0x80);
                        }
                    }
                }
            }
            listList.add(list);
        }

        CLog.i(TAG, "listDrawItems size>>" + listList.size());
        int count = listList.size() / 3;
        CLog.i(TAG, "colorAnimationNumber>>" + count);
        for (int j = 0; j < count; j++) {
            List<DrawItem> datas = Light1664Utils.getDrawListData(listList.get(j + 0 * count),
                    listList.get(j + 1 * count), listList.get(j + 2 * count), columnStr, rowStr);
            listList1.add(datas);
        }

        return listList1;

    }

    /**
     * Rebuilds the cell rectangles and lit flags from mData. It must run after any change of
     * mData, mColumn, mRow or mRectWidth, because onDraw reads only these arrays.
     */
    private void initData() {
        mRectFs = new RectF[mColumn][mRow];
        mRectFlags = new boolean[mColumn][mRow];

        int index;
        for (int i = 0; i < mColumn; i++) {
            for (int j = 0; j < mRow; j++) {
                float left = mStartX + i * mRectWidth;
                // Cells are square, so the row offset also uses mRectWidth.
                float top = mStartY + j * mRectWidth;
                // Each lamp covers 2/3 of its cell, leaving a 1/3 gap. Example: a 33.75 px cell
                // draws a 22.5 px square.
                float right = left + mRectWidth - mRectWidth / 3;
                float bottom = top + mRectWidth - mRectWidth / 3;
                mRectFs[i][j] = new RectF(left, top, right, bottom);
                // The arrays are [column][row], but mData is row-major: index = row * mColumn +
                // column.
                index = (mColumn * j + i);
                mRectFlags[i][j] = getValue(index);
            }
        }
    }

    /**
     * The cell arrays are resized here but stay empty until the next initData fills them.
     */
    public void setColumnRow(int column, int row) {
        mColumn = column;
        mRow = row;
        mRectFs = new RectF[column][row];
        mRectFlags = new boolean[column][row];
        postInvalidate();
    }

    /**
     * This has a side effect: for colour panels it stores the mixed colour in drawItem.color,
     * which onDraw then uses. A non-empty mData must hold at least mColumn*mRow items.
     */
    private boolean getValue(int index) {
        if (mData != null && mData.size() > 0) {
            DrawItem drawItem = mData.get(index);

            if (DeviceManager.DEVICE_TYPE == 3 || DeviceManager.DEVICE_TYPE == 12 ||//颜色
                    DeviceManager.DEVICE_TYPE == 7 || DeviceManager.DEVICE_TYPE == 11 ||
                    DeviceManager.DEVICE_TYPE == 9 || DeviceManager.DEVICE_TYPE == 10 ||
                    DeviceManager.DEVICE_TYPE == 8 || DeviceManager.DEVICE_TYPE == 13) {
                if (DeviceManager.COOL_LED_DEVICE_COLOR_TYPE == 1) {
                    if (drawItem.colors != null && drawItem.colors.size() > 0) {
                        if (DeviceManager.DEVICE_TYPE == 3) {
                            drawItem.color = TextEmojiManager1632.getColorWithColorData(drawItem.colors);
                        } else if (DeviceManager.DEVICE_TYPE == 12) {
                            drawItem.color = TextEmojiManager1632.getColorWithColorData(drawItem.colors);
                        } else if (DeviceManager.DEVICE_TYPE == 7) {
                            drawItem.color = TextEmojiManager1664.getColorWithColorData(drawItem.colors);
                        } else if (DeviceManager.DEVICE_TYPE == 11) {
                            drawItem.color = TextEmojiManager1664.getColorWithColorData(drawItem.colors);
                        } else if (DeviceManager.DEVICE_TYPE == 9) {
                            drawItem.color = TextEmojiManager1696.getColorWithColorData(drawItem.colors);
                        } else if (DeviceManager.DEVICE_TYPE == 10) {
                            drawItem.color = TextEmojiManager1696.getColorWithColorData(drawItem.colors);
                        } else if (DeviceManager.DEVICE_TYPE == 8) {
                            drawItem.color = TextEmojiManager16192.getColorWithColorData(drawItem.colors);
                        } else if (DeviceManager.DEVICE_TYPE == 13) {
                            drawItem.color = TextEmojiManager16192.getColorWithColorData(drawItem.colors);
                        }
                    }
                } else if (DeviceManager.COOL_LED_DEVICE_COLOR_TYPE == 2) {

                }
            } else if (DeviceManager.DEVICE_TYPE == 5) {//颜色
                if (drawItem.colors != null && drawItem.colors.size() > 0) {
                    drawItem.color = TextEmojiManagerA.getColorWithColorData(drawItem.colors);
                }
            } else if (DeviceManager.DEVICE_TYPE == 1) {//双色

            }
            // data holds "true" or "false", so parseBoolean gives the lit state.
            return Boolean.parseBoolean(drawItem.data);
        }
        return false;
    }

    private int getMySize(int defaultSize, int measureSpec) {
        int mySize = defaultSize;

        int mode = MeasureSpec.getMode(measureSpec);
        int size = MeasureSpec.getSize(measureSpec);

        switch (mode) {
            case MeasureSpec.UNSPECIFIED: {//如果没有指定大小，就设置为默认大小
                mySize = defaultSize;
                break;
            }
            // AT_MOST 表示子控件需要多大的空间，它就占多大的空间
            case MeasureSpec.AT_MOST: {
                // Be whatever you need to be. As long as it doesn't exceed the
                // available space.
            }
            //Be exactly as big as the specs say.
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

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        CLog.i(TAG, "onMeasure");

        int widthSize = getMySize(0, widthMeasureSpec);
        int heightSize = getMySize(0, heightMeasureSpec);

        mScreenWidth = widthSize;
        mScreenHeight = heightSize;

        if (isForListItemShow) {
            // Cell size comes from the width. Example: 1080 px over 32 columns gives 33.75 px, and
            // 16 rows give 540 px of height.
            mRectWidth = mScreenWidth / mColumn;
            setMeasuredDimension((int) mScreenWidth, (int) ((mRectWidth) * mRow));
        } else {
            mRectWidth = mScreenWidth / mColumn;
            int measureHeight = (int) (mRectWidth * mRow);
            if (measureHeight <= mScreenHeight) {
                setMeasuredDimension((int) mScreenWidth, measureHeight);
            } else {
                // If the rows would overflow the given height, the height limits the cell size
                // instead and the width shrinks to fit.
                mRectWidth = mScreenHeight / mRow;
                setMeasuredDimension((int) (mRectWidth * mColumn), (int) mScreenHeight);
            }
        }


        initData();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        CLog.i(TAG, "onDraw");
        canvas.drawColor(Color.TRANSPARENT);  //设置画布背景颜色
        Paint paint = new Paint();
        paint.setColor(mDisSelectedColor);
        paint.setStyle(Paint.Style.FILL);

        Paint paint1 = new Paint();
        paint1.setColor(mSelectedColor);
        paint1.setStyle(Paint.Style.FILL);

        int index = 0;
        for (int i = 0; i < mColumn; i++) {
            for (int j = 0; j < mRow; j++) {
                // A lit cell with its own colours is drawn in drawItem.color, otherwise in
                // mSelectedColor.
                if (mRectFlags[i][j]) {
                    index = (mColumn * j + i);
                    DrawItem drawItem = mData.get(index);
                    if (drawItem.colors != null && drawItem.colors.size() > 0) {
                        paint1.setColor(drawItem.color);
                    } else {
                        paint1.setColor(mSelectedColor);
                    }
                    if (mRectFs != null && mRectFs[i][j] != null) {
                        canvas.drawRect(mRectFs[i][j], paint1);//绘制一个矩形
                    }
                } else {
                    if (mRectFs != null && mRectFs[i][j] != null) {
                        canvas.drawRect(mRectFs[i][j], paint);//绘制一个矩形
                    }
                }
            }
        }

        if (mMode == 2) {
            if (mDatas != null && mDatas.size() > 0) {
                // Each draw schedules the next tick. Removing the pending one first keeps repeated
                // draws from stacking ticks.
                mHandler.removeMessages(MESSAGE_UPDATE);
                // The delay is 2000 - mSpeed + 255. For mSpeed 2400 that is -145, which Handler
                // sends with no delay. 2200 gives 55 ms, 1500 gives 755 ms, and the hold frame
                // with mSpeed 0 waits 2255 ms.
                mHandler.sendEmptyMessageDelayed(MESSAGE_UPDATE, 2000 - mSpeed + 255);
            }
        } else if (mMode == 3) {
            if (mDatas != null && mDatas.size() > 0) {
                mHandler.removeMessages(MESSAGE_UPDATE);
                mHandler.sendEmptyMessageDelayed(MESSAGE_UPDATE, 2000 - mSpeed + 255);
            }
        } else if (mMode == 4) {
            if (mTempListDrawItems != null && mTempListDrawItems.size() > 0) {
                mHandler.removeMessages(MESSAGE_UPDATE);
                mHandler.sendEmptyMessageDelayed(MESSAGE_UPDATE, 2000 - mSpeed + 255);
            }
        } else if (mMode == 5) {
            if (mTempListDrawItems != null && mTempListDrawItems.size() > 0) {
                mHandler.removeMessages(MESSAGE_UPDATE);
                mHandler.sendEmptyMessageDelayed(MESSAGE_UPDATE, 2000 - mSpeed + 255);
            }
        } else {
            if (mDatas != null && mDatas.size() > 0) {
                mHandler.removeMessages(MESSAGE_UPDATE);
                mHandler.sendEmptyMessageDelayed(MESSAGE_UPDATE, 2000 - mSpeed + 255);
            }
        }
    }

    /**
     * The handler holds the view weakly, so queued ticks do not keep a detached view alive. It
     * runs on the main looper, so processMessage may call invalidate directly.
     */
    private static class ViewHandler extends Handler {

        WeakReference<TextDrawView> mView;

        public ViewHandler(TextDrawView textDrawView) {
            super(Looper.getMainLooper());
            mView = new WeakReference<>(textDrawView);
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            TextDrawView view = mView.get();
            if (view != null) {
                view.processMessage(msg);
            }
        }
    }

    private void processMessage(Message msg) {
        if (msg.what == MESSAGE_UPDATE) {
            // Scroll modes advance one step per tick. The show methods wrap the step themselves.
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
                // Other modes cycle the prepared frames, going back to 0 after the last. A single
                // frame is just redrawn.
                if (mDatas != null && mDatas.size() > 1) {
                    if (mCurrentIndex == mDatas.size() - 1) {
                        mCurrentIndex = 0;
                    } else {
                        mCurrentIndex++;
                    }
                    CLog.i(TAG, "mCurrentIndex>>>" + mCurrentIndex);
                    mData = mDatas.get(mCurrentIndex);
                }
                initData();
                invalidate();
            }

        }
    }
}
