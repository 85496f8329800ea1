/*
 * Draws a grid of mColumn by mRow square cells from a list of DrawView.DrawItem, lets the user
 * paint or erase cells by dragging, pan the view or scale it, and runs timed border animations
 * that recolor the outer ring of cells. onMeasure sizes the cells and initData builds one RectF
 * per cell, while setColumnRow or setData supply mData, which every draw reads row by row.
 * updateFrame collects the border items of mData into mFrameDrawItems, so recoloring those shared
 * objects changes what the grid shows. Each onDraw queues a MESSAGE_UPDATE on a main-thread
 * Handler, processMessage recolors the border and calls postInvalidate, and the next draw queues
 * the following tick. mData must hold at least mColumn times mRow items before any draw or
 * updateFrame.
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
import android.view.View;

import com.dorvevo.led1248.R;
import com.dorvevo.led1248.light.device.DeviceManager;
import com.dorvevo.led1248.light.emoji.TextEmojiManager32128;
import com.dorvevo.library.commom.logger.CLog;
import com.nineoldandroids.view.ViewHelper;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

public class FrameViewCoolledu extends View implements View.OnTouchListener {
    private final String TAG = FrameView.class.getSimpleName();

    /**
     * Grid origin inside the view; both stay 0, so cell (x, y) starts at x * mRectWidth, y *
     * mRectWidth, and every hit test subtracts these before dividing.
     */
    private final float mStartX = 0;
    private final float mStartY = 0;

    /**
     * Indexed [column][row] and rebuilt by initData; onDraw pairs mRectFs[x][y] with the item at y
     * * mColumn + x in mData.
     */
    private RectF[][] mRectFs = null;//每个格子
    /**
     * Toggle state read by rectOperationDown; initData replaces it with an all-false array each
     * time it runs, including on every onMeasure, so a toggle reads this array rather than the
     * item's data string.
     */
    private boolean[][] mRectFlags = null;//每个格子选中状态
    /**
     * -1 marks that no earlier single-finger position is held; the first move after a reset stores
     * its own point and so moves by zero instead of jumping.
     */
    private float mLastXMove = -1;
    private float mLastYMove = -1;

    /**
     * Size the parent allows, stored by onMeasure before the grid is fitted into it.
     */
    private float mScreenWidth;
    private float mScreenHeight;

    /**
     * 临时值，每次进行手势的连续操作中，分别记录了手指移动的x y方向上的距离。
     */
    private float mMovedDistanceX;

    /**
     * Set in onTouch from the last stored finger position and consumed by move().
     */
    private float mMovedDistanceY;

    /**
     * 上次两指之间的距离，用于双指缩放
     */
    private double mLastFingerDis;

    /**
     * 缩放比例
     */
    private float mTotalRatio = 1;

    /**
     * Base for the upper bound: both the pinch and setScale cap mTotalRatio at 4 * mInitRatio,
     * which is 4 with this value of 1.
     */
    private float mInitRatio = 1;


    /**
     * 缩放的中心点
     */
    private float mCenterPointX;

    /**
     * Midpoint between the two fingers, refreshed by centerPointBetweenFingers on each pinch move.
     */
    private float mCenterPointY;

    /**
     * 每个格子的宽度
     */
    private float mRectWidth;

    private float mRecHeight;

    /**
     * Values of mCurrentStatus; moveOrZoom rescales the view for either zoom value, pans for
     * STATUS_MOVE and does nothing for STATUS_INIT.
     */
    private static final int STATUS_INIT = 1;

    private static final int STATUS_ZOOM_OUT = 2;
    private static final int STATUS_ZOOM_IN = 3;
    private static final int STATUS_MOVE = 4;

    /**
     * 记录当前的状态，可以是STATUS_INIT、STATUS_ZOOM_OUT、STATUS_ZOOM_IN或者STATUS_MOVE
     */
    private int mCurrentStatus;

    /**
     * Running pan offsets, increased by each move() call and never reset in this class.
     */
    private float mTotalTranslateX;

    private float mTotalTranslateY;

    /**
     * 缩放的比例
     */
    private float mScaledRatio;

    /**
     * Grid cells in row-major order, index y * mColumn + x. A cell is lit when its data string
     * parses as true, and is drawn in its own color when its colors list is non-empty.
     */
    private List<DrawView.DrawItem> mData = new ArrayList<>();

    /**
     * When true, a single finger pans the view, and both the pinch zoom and setScale are ignored.
     */
    private boolean mMoveFlag = false;

    /**
     * When true and panning is off, single-finger drags erase cells instead of lighting them.
     */
    private boolean mClearFlag = false;

    public void setMoveFlag(boolean moveFlag) {
        mMoveFlag = moveFlag;
    }

    public void setClearFlag(boolean clearFlag) {
        mClearFlag = clearFlag;
    }

    /**
     * Code-only construction: with no attributes, rows, columns and both colors read as 0 (a fully
     * transparent color) until set elsewhere.
     */
    public FrameViewCoolledu(Context context) {
        this(context, null);
    }

    public FrameViewCoolledu(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Reads the DrawView styleable attributes by raw index, so those indices must follow the order
     * of entries in that styleable array. Column and row count default to 0, which leaves an empty
     * grid until setColumnRow runs. The Handler is created here, so onDraw and updateFrame can use
     * mHandler as soon as the view exists.
     */
    public FrameViewCoolledu(Context context, AttributeSet set, int Style) {
        super(context, set, Style);
        TypedArray mTypeArray = context.obtainStyledAttributes(set, R.styleable.DrawView);
        mColumn = mTypeArray.getInt(0, 0);
        mRow = mTypeArray.getInt(3, 0);
        isForListItemShow = mTypeArray.getBoolean(2, false);
        CLog.i(TAG, "mRow>>>" + mRow);
        CLog.i(TAG, "mColumn>>>" + mColumn);
        mSelectedColor = mTypeArray.getColor(4, 0);
        mDisSelectedColor = mTypeArray.getColor(1, 0);
        setFocusable(true);
        setFocusableInTouchMode(true);
        mTypeArray.recycle();
        mHandler = new ViewHandler(this);
    }

    /**
     * Turns touch editing on by attaching this view as its own touch listener, or off by removing
     * it; pinch, pan, paint and erase all arrive through onTouch.
     */
    public void isForEdit(boolean isForEdit) {
        if (isForEdit) {
            setOnTouchListener(this);
        } else {
            setOnTouchListener(null);
        }
    }

    /**
     * True for a null or empty list; a list full of unlit items still counts as not empty.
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
     * Same effect as isForEdit(false).
     */
    public void disAbleTouch() {
        setOnTouchListener(null);
    }

    /**
     * Keeps the caller's list itself as mData, so later edits through this view or setColumnRow
     * change that list. initData rebuilds the rectangles from the current mColumn, mRow and
     * mRectWidth, not from the list size, so the list must still hold mColumn * mRow items for
     * onDraw. Called on the main thread, the rectangles are rebuilt before the redraw runs, since
     * postInvalidate only queues it.
     */
    public void setData(List<DrawView.DrawItem> data) {
        mData = data;
        postInvalidate();
        initData();
    }

    /**
     * Returns the live list, not a copy, so the caller's changes show on the next draw.
     */
    public List<DrawView.DrawItem> getData() {
        return mData;
    }

    /**
     * Sets the speed read by onDraw for the tick delay of (255 - speed) * 2 ms; updateFrame
     * overwrites it with its frequency argument.
     */
    public void setSpeed(int speed) {
        mSpeed = speed;
    }

    /**
     * Stops the animation and unlights all cells. mFrameindex -1 fails the mFrameindex > 0 test in
     * onDraw, so no new tick is queued, and a tick already queued matches no branch in
     * processMessage and changes nothing. Only data is reset; colors and color stay on each item,
     * so a cell lit again later keeps its last frame color while its colors list is non-empty.
     */
    public void clear() {
        mFrameindex = -1;
        if (mData != null && mData.size() > 0) {
            for (DrawView.DrawItem data : mData) {
                data.data = "false";
            }
        }
        if (mFrameDrawItems != null && mFrameDrawItems.size() > 0) {
            for (DrawView.DrawItem data : mFrameDrawItems) {
                data.data = "false";
            }
        }
        postInvalidate();
    }

    /**
     * Rebuilds one RectF per cell for the current mColumn, mRow and mRectWidth and resets every
     * toggle flag to false. Each cell covers two thirds of its pitch, leaving a gap of one third
     * at its right and bottom. Example: with mRectWidth 30, cell (2, 1) runs from (60, 30) to (80,
     * 50). With zero columns or rows both arrays are empty.
     */
    private void initData() {
        mRectFs = new RectF[mColumn][mRow];
        mRectFlags = new boolean[mColumn][mRow];
        for (int x = 0; x < mColumn; x++) {
            for (int y = 0; y < mRow; y++) {
                //                组合 x方向平移距离mStartX       +  x的倍数 * 间距
                float leftX = mStartX + x * mRectWidth;
                // The vertical step also uses mRectWidth, keeping cells square and matching the
                // hit tests, which divide y by mRectWidth as well.
                float topY = mStartY + y * mRectWidth;
                mRectFs[x][y] = new RectF(leftX, topY, leftX + mRectWidth - (mRectWidth / 3), topY + mRectWidth - (mRectWidth / 3));
            }
        }
    }

    private long mSpeed;

    /**
     * Runs one animation tick on the main thread. The outer branch picks the palette by
     * mFrameindex (1 to 10) and the inner one the mode by mFrameType (1 to 4); each palette branch
     * ends by advancing mStartIndex, which the next tick reads. Any other mFrameindex, such as -1
     * after clear(), changes nothing.
     */
    private void processMessage(Message message) {
        switch (message.what) {
            case MESSAGE_UPDATE:
                // Types 1 and 2 shift the palette along the border: item i takes palette[(i +
                // mStartIndex) % size], so each tick it gets the color item i + 1 had before.
                // Example with the 6-color palette and mStartIndex 2: item 0 takes color 2 and
                // item 5 takes color 1. Since the two types walk the border in opposite senses,
                // their colors travel in opposite directions on screen.
                if (mFrameindex == 1) {
                    if (mFrameType == 1) {
                        for (int i = 0; i < mFrameDrawItems.size(); i++) {
                            // 每一格，循环颜色
                            CLog.i(TAG, "processMessage>>>i>>>" + i + ">>>mStartIndex>>>" + mStartIndex);
                            // Wrapping by the palette size keeps the index in range for any number
                            // of border items; an empty palette would make this modulo throw
                            // ArithmeticException, so updateFrame must have filled it first.
                            mFrameDrawItems.get(i).colors = colorfulOne.get((i + mStartIndex) % colorfulOne.size());
                            // The paint color is derived from the colors list here, because onDraw
                            // only checks that colors is non-empty before using color.
                            mFrameDrawItems.get(i).color = TextEmojiManager32128.getColorWithColorData(mFrameDrawItems.get(i).colors);
                            mFrameDrawItems.get(i).data = "true";
                        }
                        postInvalidate();
                    } else if (mFrameType == 2) {
                        for (int i = 0; i < mFrameDrawItems.size(); i++) {
                            // 每一格，循环颜色
                            CLog.i(TAG, "processMessage>>>i>>>" + i + ">>>mStartIndex>>>" + mStartIndex);
                            mFrameDrawItems.get(i).colors = colorfulOne.get((i + mStartIndex) % colorfulOne.size());
                            mFrameDrawItems.get(i).color = TextEmojiManager32128.getColorWithColorData(mFrameDrawItems.get(i).colors);
                            mFrameDrawItems.get(i).data = "true";
                        }
                        postInvalidate();
                    } else if (mFrameType == 3) {
                        if (mStartIndex % 2 > 0) {
                            for (int i = 0; i < mFrameDrawItems.size(); i++) {
                                // 每一格，循环颜色
                                CLog.i(TAG, "processMessage>>>i>>>" + i + ">>>mStartIndex>>>" + mStartIndex);
                                // Position only, without mStartIndex, so every lit phase shows the
                                // same layout.
                                mFrameDrawItems.get(i).colors = colorfulOne.get((i) % colorfulOne.size());
                                mFrameDrawItems.get(i).color = TextEmojiManager32128.getColorWithColorData(mFrameDrawItems.get(i).colors);
                                mFrameDrawItems.get(i).data = "true";
                            }
                        } else {
                            // Only data is cleared; colors stay, so the next odd tick repaints the
                            // same pattern.
                            for (int i = 0; i < mFrameDrawItems.size(); i++) {
                                CLog.i(TAG, "processMessage>>>i>>>" + i + ">>>mStartIndex>>>" + mStartIndex);
                                mFrameDrawItems.get(i).data = "false";
                            }
                        }
                        postInvalidate();
                    } else if (mFrameType == 4) {
                        for (int i = 0; i < mFrameDrawItems.size(); i++) {
                            // 每一格，循环颜色
                            CLog.i(TAG, "processMessage>>>i>>>" + i + ">>>mStartIndex>>>" + mStartIndex);
                            mFrameDrawItems.get(i).colors = colorfulOne.get((i) % colorfulOne.size());
                            mFrameDrawItems.get(i).color = TextEmojiManager32128.getColorWithColorData(mFrameDrawItems.get(i).colors);
                            mFrameDrawItems.get(i).data = "true";
                        }
                        postInvalidate();
                    }
                    // Advanced once per tick whatever the type; types 1 and 2 use it as the shift
                    // and type 3 uses its parity.
                    mStartIndex++;
                } else if (mFrameindex == 2) {
                    if (mFrameType == 1) {
                        for (int i = 0; i < mFrameDrawItems.size(); i++) {
                            // 每一格，循环颜色
                            CLog.i(TAG, "processMessage>>>i>>>" + i + ">>>mStartIndex>>>" + mStartIndex);
                            mFrameDrawItems.get(i).colors = colorfulTwo.get((i + mStartIndex) % colorfulTwo.size());
                            mFrameDrawItems.get(i).color = TextEmojiManager32128.getColorWithColorData(mFrameDrawItems.get(i).colors);
                            mFrameDrawItems.get(i).data = "true";
                        }
                        postInvalidate();
                    } else if (mFrameType == 2) {
                        for (int i = 0; i < mFrameDrawItems.size(); i++) {
                            // 每一格，循环颜色
                            CLog.i(TAG, "processMessage>>>i>>>" + i + ">>>mStartIndex>>>" + mStartIndex);
                            mFrameDrawItems.get(i).colors = colorfulTwo.get((i + mStartIndex) % colorfulTwo.size());
                            mFrameDrawItems.get(i).color = TextEmojiManager32128.getColorWithColorData(mFrameDrawItems.get(i).colors);
                            mFrameDrawItems.get(i).data = "true";
                        }
                        postInvalidate();
                    } else if (mFrameType == 3) {
                        if (mStartIndex % 2 > 0) {
                            for (int i = 0; i < mFrameDrawItems.size(); i++) {
                                // 每一格，循环颜色
                                CLog.i(TAG, "processMessage>>>i>>>" + i + ">>>mStartIndex>>>" + mStartIndex);
                                mFrameDrawItems.get(i).colors = colorfulTwo.get((i) % colorfulTwo.size());
                                mFrameDrawItems.get(i).color = TextEmojiManager32128.getColorWithColorData(mFrameDrawItems.get(i).colors);
                                mFrameDrawItems.get(i).data = "true";
                            }
                        } else {
                            for (int i = 0; i < mFrameDrawItems.size(); i++) {
                                CLog.i(TAG, "processMessage>>>i>>>" + i + ">>>mStartIndex>>>" + mStartIndex);
                                mFrameDrawItems.get(i).data = "false";
                            }
                        }
                        postInvalidate();
                    } else if (mFrameType == 4) {
                        for (int i = 0; i < mFrameDrawItems.size(); i++) {
                            // 每一格，循环颜色
                            CLog.i(TAG, "processMessage>>>i>>>" + i + ">>>mStartIndex>>>" + mStartIndex);
                            mFrameDrawItems.get(i).colors = colorfulTwo.get((i) % colorfulTwo.size());
                            mFrameDrawItems.get(i).color = TextEmojiManager32128.getColorWithColorData(mFrameDrawItems.get(i).colors);
                            mFrameDrawItems.get(i).data = "true";
                        }
                        postInvalidate();
                    }
                    mStartIndex++;
                } else if (mFrameindex == 3) {
                    if (mFrameType == 1) {
                        for (int i = 0; i < mFrameDrawItems.size(); i++) {
                            // 每一格，循环颜色
                            CLog.i(TAG, "processMessage>>>i>>>" + i + ">>>mStartIndex>>>" + mStartIndex);
                            mFrameDrawItems.get(i).colors = colorfulThree.get((i + mStartIndex) % colorfulThree.size());
                            mFrameDrawItems.get(i).color = TextEmojiManager32128.getColorWithColorData(mFrameDrawItems.get(i).colors);
                            mFrameDrawItems.get(i).data = "true";
                        }
                        postInvalidate();
                    } else if (mFrameType == 2) {
                        for (int i = 0; i < mFrameDrawItems.size(); i++) {
                            // 每一格，循环颜色
                            CLog.i(TAG, "processMessage>>>i>>>" + i + ">>>mStartIndex>>>" + mStartIndex);
                            mFrameDrawItems.get(i).colors = colorfulThree.get((i + mStartIndex) % colorfulThree.size());
                            mFrameDrawItems.get(i).color = TextEmojiManager32128.getColorWithColorData(mFrameDrawItems.get(i).colors);
                            mFrameDrawItems.get(i).data = "true";
                        }
                        postInvalidate();
                    } else if (mFrameType == 3) {
                        if (mStartIndex % 2 > 0) {
                            for (int i = 0; i < mFrameDrawItems.size(); i++) {
                                // 每一格，循环颜色
                                CLog.i(TAG, "processMessage>>>i>>>" + i + ">>>mStartIndex>>>" + mStartIndex);
                                mFrameDrawItems.get(i).colors = colorfulThree.get((i) % colorfulThree.size());
                                mFrameDrawItems.get(i).color = TextEmojiManager32128.getColorWithColorData(mFrameDrawItems.get(i).colors);
                                mFrameDrawItems.get(i).data = "true";
                            }
                        } else {
                            for (int i = 0; i < mFrameDrawItems.size(); i++) {
                                CLog.i(TAG, "processMessage>>>i>>>" + i + ">>>mStartIndex>>>" + mStartIndex);
                                mFrameDrawItems.get(i).data = "false";
                            }
                        }
                        postInvalidate();
                    } else if (mFrameType == 4) {
                        for (int i = 0; i < mFrameDrawItems.size(); i++) {
                            // 每一格，循环颜色
                            CLog.i(TAG, "processMessage>>>i>>>" + i + ">>>mStartIndex>>>" + mStartIndex);
                            mFrameDrawItems.get(i).colors = colorfulThree.get((i) % colorfulThree.size());
                            mFrameDrawItems.get(i).color = TextEmojiManager32128.getColorWithColorData(mFrameDrawItems.get(i).colors);
                            mFrameDrawItems.get(i).data = "true";
                        }
                        postInvalidate();
                    }
                    mStartIndex++;
                } else if (mFrameindex == 4) {
                    if (mFrameType == 1) {
                        for (int i = 0; i < mFrameDrawItems.size(); i++) {
                            // 每一格，循环颜色
                            CLog.i(TAG, "processMessage>>>i>>>" + i + ">>>mStartIndex>>>" + mStartIndex);
                            mFrameDrawItems.get(i).colors = colorfulFour.get((i + mStartIndex) % colorfulFour.size());
                            mFrameDrawItems.get(i).color = TextEmojiManager32128.getColorWithColorData(mFrameDrawItems.get(i).colors);
                            mFrameDrawItems.get(i).data = "true";
                        }
                        postInvalidate();
                    } else if (mFrameType == 2) {
                        for (int i = 0; i < mFrameDrawItems.size(); i++) {
                            // 每一格，循环颜色
                            CLog.i(TAG, "processMessage>>>i>>>" + i + ">>>mStartIndex>>>" + mStartIndex);
                            mFrameDrawItems.get(i).colors = colorfulFour.get((i + mStartIndex) % colorfulFour.size());
                            mFrameDrawItems.get(i).color = TextEmojiManager32128.getColorWithColorData(mFrameDrawItems.get(i).colors);
                            mFrameDrawItems.get(i).data = "true";
                        }
                        postInvalidate();
                    } else if (mFrameType == 3) {
                        if (mStartIndex % 2 > 0) {
                            for (int i = 0; i < mFrameDrawItems.size(); i++) {
                                // 每一格，循环颜色
                                CLog.i(TAG, "processMessage>>>i>>>" + i + ">>>mStartIndex>>>" + mStartIndex);
                                mFrameDrawItems.get(i).colors = colorfulFour.get((i) % colorfulFour.size());
                                mFrameDrawItems.get(i).color = TextEmojiManager32128.getColorWithColorData(mFrameDrawItems.get(i).colors);
                                mFrameDrawItems.get(i).data = "true";
                            }
                        } else {
                            for (int i = 0; i < mFrameDrawItems.size(); i++) {
                                CLog.i(TAG, "processMessage>>>i>>>" + i + ">>>mStartIndex>>>" + mStartIndex);
                                mFrameDrawItems.get(i).data = "false";
                            }
                        }
                        postInvalidate();
                    } else if (mFrameType == 4) {
                        for (int i = 0; i < mFrameDrawItems.size(); i++) {
                            // 每一格，循环颜色
                            CLog.i(TAG, "processMessage>>>i>>>" + i + ">>>mStartIndex>>>" + mStartIndex);
                            mFrameDrawItems.get(i).colors = colorfulFour.get((i) % colorfulFour.size());
                            mFrameDrawItems.get(i).color = TextEmojiManager32128.getColorWithColorData(mFrameDrawItems.get(i).colors);
                            mFrameDrawItems.get(i).data = "true";
                        }
                        postInvalidate();
                    }
                    mStartIndex++;
                } else if (mFrameindex == 5) {
                    if (mFrameType == 1) {
                        for (int i = 0; i < mFrameDrawItems.size(); i++) {
                            // 每一格，循环颜色
                            CLog.i(TAG, "processMessage>>>i>>>" + i + ">>>mStartIndex>>>" + mStartIndex);
                            mFrameDrawItems.get(i).colors = threeColorOne.get((i + mStartIndex) % threeColorOne.size());
                            mFrameDrawItems.get(i).color = TextEmojiManager32128.getColorWithColorData(mFrameDrawItems.get(i).colors);
                            mFrameDrawItems.get(i).data = "true";
                        }
                        postInvalidate();
                    } else if (mFrameType == 2) {
                        for (int i = 0; i < mFrameDrawItems.size(); i++) {
                            // 每一格，循环颜色
                            CLog.i(TAG, "processMessage>>>i>>>" + i + ">>>mStartIndex>>>" + mStartIndex);
                            mFrameDrawItems.get(i).colors = threeColorOne.get((i + mStartIndex) % threeColorOne.size());
                            mFrameDrawItems.get(i).color = TextEmojiManager32128.getColorWithColorData(mFrameDrawItems.get(i).colors);
                            mFrameDrawItems.get(i).data = "true";
                        }
                        postInvalidate();
                    } else if (mFrameType == 3) {
                        if (mStartIndex % 2 > 0) {
                            for (int i = 0; i < mFrameDrawItems.size(); i++) {
                                // 每一格，循环颜色
                                CLog.i(TAG, "processMessage>>>i>>>" + i + ">>>mStartIndex>>>" + mStartIndex);
                                mFrameDrawItems.get(i).colors = threeColorOne.get((i) % threeColorOne.size());
                                mFrameDrawItems.get(i).color = TextEmojiManager32128.getColorWithColorData(mFrameDrawItems.get(i).colors);
                                mFrameDrawItems.get(i).data = "true";
                            }
                        } else {
                            for (int i = 0; i < mFrameDrawItems.size(); i++) {
                                CLog.i(TAG, "processMessage>>>i>>>" + i + ">>>mStartIndex>>>" + mStartIndex);
                                mFrameDrawItems.get(i).data = "false";
                            }
                        }
                        postInvalidate();
                    } else if (mFrameType == 4) {
                        for (int i = 0; i < mFrameDrawItems.size(); i++) {
                            // 每一格，循环颜色
                            CLog.i(TAG, "processMessage>>>i>>>" + i + ">>>mStartIndex>>>" + mStartIndex);
                            mFrameDrawItems.get(i).colors = threeColorOne.get((i) % threeColorOne.size());
                            mFrameDrawItems.get(i).color = TextEmojiManager32128.getColorWithColorData(mFrameDrawItems.get(i).colors);
                            mFrameDrawItems.get(i).data = "true";
                        }
                        postInvalidate();
                    }
                    mStartIndex++;
                } else if (mFrameindex == 6) {
                    if (mFrameType == 1) {
                        for (int i = 0; i < mFrameDrawItems.size(); i++) {
                            // 每一格，循环颜色
                            CLog.i(TAG, "processMessage>>>i>>>" + i + ">>>mStartIndex>>>" + mStartIndex);
                            mFrameDrawItems.get(i).colors = threeColorTwo.get((i + mStartIndex) % threeColorTwo.size());
                            mFrameDrawItems.get(i).color = TextEmojiManager32128.getColorWithColorData(mFrameDrawItems.get(i).colors);
                            mFrameDrawItems.get(i).data = "true";
                        }
                        postInvalidate();
                    } else if (mFrameType == 2) {
                        for (int i = 0; i < mFrameDrawItems.size(); i++) {
                            // 每一格，循环颜色
                            CLog.i(TAG, "processMessage>>>i>>>" + i + ">>>mStartIndex>>>" + mStartIndex);
                            mFrameDrawItems.get(i).colors = threeColorTwo.get((i + mStartIndex) % threeColorTwo.size());
                            mFrameDrawItems.get(i).color = TextEmojiManager32128.getColorWithColorData(mFrameDrawItems.get(i).colors);
                            mFrameDrawItems.get(i).data = "true";
                        }
                        postInvalidate();
                    } else if (mFrameType == 3) {
                        if (mStartIndex % 2 > 0) {
                            for (int i = 0; i < mFrameDrawItems.size(); i++) {
                                // 每一格，循环颜色
                                CLog.i(TAG, "processMessage>>>i>>>" + i + ">>>mStartIndex>>>" + mStartIndex);
                                mFrameDrawItems.get(i).colors = threeColorTwo.get((i) % threeColorTwo.size());
                                mFrameDrawItems.get(i).color = TextEmojiManager32128.getColorWithColorData(mFrameDrawItems.get(i).colors);
                                mFrameDrawItems.get(i).data = "true";
                            }
                        } else {
                            for (int i = 0; i < mFrameDrawItems.size(); i++) {
                                CLog.i(TAG, "processMessage>>>i>>>" + i + ">>>mStartIndex>>>" + mStartIndex);
                                mFrameDrawItems.get(i).data = "false";
                            }
                        }
                        postInvalidate();
                    } else if (mFrameType == 4) {
                        for (int i = 0; i < mFrameDrawItems.size(); i++) {
                            // 每一格，循环颜色
                            CLog.i(TAG, "processMessage>>>i>>>" + i + ">>>mStartIndex>>>" + mStartIndex);
                            mFrameDrawItems.get(i).colors = threeColorTwo.get((i) % threeColorTwo.size());
                            mFrameDrawItems.get(i).color = TextEmojiManager32128.getColorWithColorData(mFrameDrawItems.get(i).colors);
                            mFrameDrawItems.get(i).data = "true";
                        }
                        postInvalidate();
                    }
                    mStartIndex++;
                } else if (mFrameindex == 7) {
                    if (mFrameType == 1) {
                        for (int i = 0; i < mFrameDrawItems.size(); i++) {
                            // 每一格，循环颜色
                            CLog.i(TAG, "processMessage>>>i>>>" + i + ">>>mStartIndex>>>" + mStartIndex);
                            mFrameDrawItems.get(i).colors = threeColorThree.get((i + mStartIndex) % threeColorThree.size());
                            mFrameDrawItems.get(i).color = TextEmojiManager32128.getColorWithColorData(mFrameDrawItems.get(i).colors);
                            mFrameDrawItems.get(i).data = "true";
                        }
                        postInvalidate();
                    } else if (mFrameType == 2) {
                        for (int i = 0; i < mFrameDrawItems.size(); i++) {
                            // 每一格，循环颜色
                            CLog.i(TAG, "processMessage>>>i>>>" + i + ">>>mStartIndex>>>" + mStartIndex);
                            mFrameDrawItems.get(i).colors = threeColorThree.get((i + mStartIndex) % threeColorThree.size());
                            mFrameDrawItems.get(i).color = TextEmojiManager32128.getColorWithColorData(mFrameDrawItems.get(i).colors);
                            mFrameDrawItems.get(i).data = "true";
                        }
                        postInvalidate();
                    } else if (mFrameType == 3) {
                        if (mStartIndex % 2 > 0) {
                            for (int i = 0; i < mFrameDrawItems.size(); i++) {
                                // 每一格，循环颜色
                                CLog.i(TAG, "processMessage>>>i>>>" + i + ">>>mStartIndex>>>" + mStartIndex);
                                mFrameDrawItems.get(i).colors = threeColorThree.get((i) % threeColorThree.size());
                                mFrameDrawItems.get(i).color = TextEmojiManager32128.getColorWithColorData(mFrameDrawItems.get(i).colors);
                                mFrameDrawItems.get(i).data = "true";
                            }
                        } else {
                            for (int i = 0; i < mFrameDrawItems.size(); i++) {
                                CLog.i(TAG, "processMessage>>>i>>>" + i + ">>>mStartIndex>>>" + mStartIndex);
                                mFrameDrawItems.get(i).data = "false";
                            }
                        }
                        postInvalidate();
                    } else if (mFrameType == 4) {
                        for (int i = 0; i < mFrameDrawItems.size(); i++) {
                            // 每一格，循环颜色
                            CLog.i(TAG, "processMessage>>>i>>>" + i + ">>>mStartIndex>>>" + mStartIndex);
                            mFrameDrawItems.get(i).colors = threeColorThree.get((i) % threeColorThree.size());
                            mFrameDrawItems.get(i).color = TextEmojiManager32128.getColorWithColorData(mFrameDrawItems.get(i).colors);
                            mFrameDrawItems.get(i).data = "true";
                        }
                        postInvalidate();
                    }
                    mStartIndex++;
                } else if (mFrameindex == 8) {
                    if (mFrameType == 1) {
                        for (int i = 0; i < mFrameDrawItems.size(); i++) {
                            mFrameDrawItems.get(i).data = "true";
                        }
                    } else if (mFrameType == 2) {
                        for (int i = 0; i < mFrameDrawItems.size(); i++) {
                            mFrameDrawItems.get(i).data = "true";
                        }
                    } else if (mFrameType == 3) {
                        if (mStartIndex % 2 > 0) {
                            for (int i = 0; i < mFrameDrawItems.size(); i++) {
                                mFrameDrawItems.get(i).data = "true";
                            }
                        } else {
                            for (int i = 0; i < mFrameDrawItems.size(); i++) {
                                mFrameDrawItems.get(i).data = "false";
                            }
                        }
                    } else if (mFrameType == 4) {
                        for (int i = 0; i < mFrameDrawItems.size(); i++) {
                            mFrameDrawItems.get(i).data = "true";
                        }
                    }
                    mStartIndex++;
                    postInvalidate();
                } else if (mFrameindex == 9) {
                    if (mFrameType == 1) {
                        for (int i = 0; i < mFrameDrawItems.size(); i++) {
                            // 每一格，循环颜色
                            CLog.i(TAG, "processMessage>>>i>>>" + i + ">>>mStartIndex>>>" + mStartIndex);
                            mFrameDrawItems.get(i).colors = redColorTwo.get((i + mStartIndex) % redColorTwo.size());
                            mFrameDrawItems.get(i).color = TextEmojiManager32128.getColorWithColorData(mFrameDrawItems.get(i).colors);
                            mFrameDrawItems.get(i).data = "true";
                        }
                        postInvalidate();
                    } else if (mFrameType == 2) {
                        for (int i = 0; i < mFrameDrawItems.size(); i++) {
                            // 每一格，循环颜色
                            CLog.i(TAG, "processMessage>>>i>>>" + i + ">>>mStartIndex>>>" + mStartIndex);
                            mFrameDrawItems.get(i).colors = redColorTwo.get((i + mStartIndex) % redColorTwo.size());
                            mFrameDrawItems.get(i).color = TextEmojiManager32128.getColorWithColorData(mFrameDrawItems.get(i).colors);
                            mFrameDrawItems.get(i).data = "true";
                        }
                        postInvalidate();
                    } else if (mFrameType == 3) {
                        if (mStartIndex % 2 > 0) {
                            for (int i = 0; i < mFrameDrawItems.size(); i++) {
                                // 每一格，循环颜色
                                CLog.i(TAG, "processMessage>>>i>>>" + i + ">>>mStartIndex>>>" + mStartIndex);
                                mFrameDrawItems.get(i).colors = redColorTwo.get((i) % redColorTwo.size());
                                mFrameDrawItems.get(i).color = TextEmojiManager32128.getColorWithColorData(mFrameDrawItems.get(i).colors);
                                mFrameDrawItems.get(i).data = "true";
                            }
                        } else {
                            for (int i = 0; i < mFrameDrawItems.size(); i++) {
                                CLog.i(TAG, "processMessage>>>i>>>" + i + ">>>mStartIndex>>>" + mStartIndex);
                                mFrameDrawItems.get(i).data = "false";
                            }
                        }
                        postInvalidate();
                    } else if (mFrameType == 4) {
                        for (int i = 0; i < mFrameDrawItems.size(); i++) {
                            // 每一格，循环颜色
                            CLog.i(TAG, "processMessage>>>i>>>" + i + ">>>mStartIndex>>>" + mStartIndex);
                            mFrameDrawItems.get(i).colors = redColorTwo.get((i) % redColorTwo.size());
                            mFrameDrawItems.get(i).color = TextEmojiManager32128.getColorWithColorData(mFrameDrawItems.get(i).colors);
                            mFrameDrawItems.get(i).data = "true";
                        }
                        postInvalidate();
                    }
                    mStartIndex++;
                } else if (mFrameindex == 10) {
                    if (mFrameType == 1) {
                        for (int i = 0; i < mFrameDrawItems.size(); i++) {
                            // 每一格，循环颜色
                            CLog.i(TAG, "processMessage>>>i>>>" + i + ">>>mStartIndex>>>" + mStartIndex);
                            mFrameDrawItems.get(i).colors = redColorThree.get((i + mStartIndex) % redColorThree.size());
                            mFrameDrawItems.get(i).color = TextEmojiManager32128.getColorWithColorData(mFrameDrawItems.get(i).colors);
                            mFrameDrawItems.get(i).data = "true";
                        }
                        postInvalidate();
                    } else if (mFrameType == 2) {
                        for (int i = 0; i < mFrameDrawItems.size(); i++) {
                            // 每一格，循环颜色
                            CLog.i(TAG, "processMessage>>>i>>>" + i + ">>>mStartIndex>>>" + mStartIndex);
                            mFrameDrawItems.get(i).colors = redColorThree.get((i + mStartIndex) % redColorThree.size());
                            mFrameDrawItems.get(i).color = TextEmojiManager32128.getColorWithColorData(mFrameDrawItems.get(i).colors);
                            mFrameDrawItems.get(i).data = "true";
                        }
                        postInvalidate();
                    } else if (mFrameType == 3) {
                        if (mStartIndex % 2 > 0) {
                            for (int i = 0; i < mFrameDrawItems.size(); i++) {
                                // 每一格，循环颜色
                                CLog.i(TAG, "processMessage>>>i>>>" + i + ">>>mStartIndex>>>" + mStartIndex);
                                mFrameDrawItems.get(i).colors = redColorThree.get((i) % redColorThree.size());
                                mFrameDrawItems.get(i).color = TextEmojiManager32128.getColorWithColorData(mFrameDrawItems.get(i).colors);
                                mFrameDrawItems.get(i).data = "true";
                            }
                        } else {
                            for (int i = 0; i < mFrameDrawItems.size(); i++) {
                                CLog.i(TAG, "processMessage>>>i>>>" + i + ">>>mStartIndex>>>" + mStartIndex);
                                mFrameDrawItems.get(i).data = "false";
                            }
                        }
                        postInvalidate();
                    } else if (mFrameType == 4) {
                        for (int i = 0; i < mFrameDrawItems.size(); i++) {
                            // 每一格，循环颜色
                            CLog.i(TAG, "processMessage>>>i>>>" + i + ">>>mStartIndex>>>" + mStartIndex);
                            mFrameDrawItems.get(i).colors = redColorThree.get((i) % redColorThree.size());
                            mFrameDrawItems.get(i).color = TextEmojiManager32128.getColorWithColorData(mFrameDrawItems.get(i).colors);
                            mFrameDrawItems.get(i).data = "true";
                        }
                        postInvalidate();
                    }
                    mStartIndex++;
                }
                break;
            default:
                break;
        }
    }

    /*************************************
     * frame
     **********************************************************************/
    int mFrameindex;
    /**
     * mFrameindex picks the palette (1 to 10, or -1 after clear) and mFrameType the mode (1 to 4);
     * types 1, 3 and 4 share one border walk and type 2 uses another.
     */
    int mFrameType;
    /**
     * Tick counter, reset to 0 by updateFrame.
     */
    int mStartIndex;
    /**
     * References to items in mData, not copies, in border-walk order; a corner may appear twice,
     * and the later write to it wins.
     */
    List<DrawView.DrawItem> mFrameDrawItems = new ArrayList<>();// 每一帧显示的内容
    List<DrawView.DrawItem> mStaticFrameDrawItems = new ArrayList<>();

    /**
     * Palettes, each a list of color-data lists from TextEmojiManager32128; updateFrame refills
     * only the one its frame index needs, so each is empty until that frame is first chosen.
     */
    List<List<String>> colorfulOne = new ArrayList<>();

    List<List<String>> colorfulTwo = new ArrayList<>();

    List<List<String>> colorfulThree = new ArrayList<>();

    List<List<String>> colorfulFour = new ArrayList<>();

    List<List<String>> threeColorOne = new ArrayList<>();

    List<List<String>> threeColorTwo = new ArrayList<>();
    List<List<String>> threeColorThree = new ArrayList<>();

    List<List<String>> redColorOne = new ArrayList<>();

    List<List<String>> redColorTwo = new ArrayList<>();
    List<List<String>> redColorThree = new ArrayList<>();

    /**
     * Starts or replaces a border animation. Any queued tick is dropped first, so the new speed
     * applies from the first tick. It then collects the border items, refills the palette for
     * frameindex, applies type 4's fixed layout at once, and calls postInvalidate, whose draw
     * queues the first tick for types 1 to 3. mData must hold mColumn * mRow items, or the get
     * calls throw.
     */
    public void updateFrame(int frameindex, int frameType, int frequency) {
        mHandler.removeMessages(MESSAGE_UPDATE);
        // Clearing empties the list only; the items stay in mData with whatever color and lit
        // state the last animation left.
        if (mFrameDrawItems != null && mFrameDrawItems.size() > 0) {
            mFrameDrawItems.clear();
        }
        mFrameindex = frameindex;
        mFrameType = frameType;
        mSpeed = frequency;
        mStartIndex = 0;
        // Types 1, 3 and 4 walk the border starting at the left column: down rows 1 to mRow - 1,
        // along the bottom row left to right, up the right column to row 1, then along the top row
        // right to left. That adds 2 * mRow + 2 * mColumn - 2 items. Example with 4 columns and 3
        // rows: 4, 8, 8, 9, 10, 11, 11, 7, 3, 2, 1, 0, so both bottom corners appear twice.
        if (frameType == 1) {
            for (int i = 1; i < mRow; i++) {
                mFrameDrawItems.add(mData.get(i * mColumn));
            }
            for (int i = 0; i < mColumn; i++) {
                mFrameDrawItems.add(mData.get((mRow - 1) * mColumn + i));
            }
            for (int i = 1; i < mRow; i++) {
                mFrameDrawItems.add(mData.get((mRow - i) * mColumn + mColumn - 1));
            }
            for (int i = 0; i < mColumn; i++) {
                mFrameDrawItems.add(mData.get(mColumn - i - 1));
            }
        } else if (frameType == 2) {
            for (int i = 0; i < mColumn; i++) {
                mFrameDrawItems.add(mData.get(i));
            }
            for (int i = 1; i < mRow; i++) {
                mFrameDrawItems.add(mData.get((i + 1) * mColumn - 1));
            }

            for (int i = 0; i < mColumn; i++) {
                mFrameDrawItems.add(mData.get(mRow * mColumn - 1 - i));
            }
            for (int i = 1; i < mRow; i++) {
                mFrameDrawItems.add(mData.get((mRow - i) * mColumn));
            }
        } else if (frameType == 3) {
            for (int i = 1; i < mRow; i++) {
                mFrameDrawItems.add(mData.get(i * mColumn));
            }
            for (int i = 0; i < mColumn; i++) {
                mFrameDrawItems.add(mData.get((mRow - 1) * mColumn + i));
            }
            for (int i = 1; i < mRow; i++) {
                mFrameDrawItems.add(mData.get((mRow - i) * mColumn + mColumn - 1));
            }
            for (int i = 0; i < mColumn; i++) {
                mFrameDrawItems.add(mData.get(mColumn - i - 1));
            }
        } else if (frameType == 4) {
            for (int i = 1; i < mRow; i++) {
                mFrameDrawItems.add(mData.get(i * mColumn));
            }
            for (int i = 0; i < mColumn; i++) {
                mFrameDrawItems.add(mData.get((mRow - 1) * mColumn + i));
            }
            for (int i = 1; i < mRow; i++) {
                mFrameDrawItems.add(mData.get((mRow - i) * mColumn + mColumn - 1));
            }
            for (int i = 0; i < mColumn; i++) {
                mFrameDrawItems.add(mData.get(mColumn - i - 1));
            }
        }
        // 初始化动画基数颜色
        if (frameindex == 1) {
            // Each palette is cleared and refilled, so calling updateFrame again with the same
            // index does not grow it.
            if (colorfulOne != null && colorfulOne.size() > 0) {
                colorfulOne.clear();
            }
            colorfulOne.add(TextEmojiManager32128.RED);
            colorfulOne.add(TextEmojiManager32128.YELLOW);
            colorfulOne.add(TextEmojiManager32128.GREEN);
            colorfulOne.add(TextEmojiManager32128.CYAN);
            colorfulOne.add(TextEmojiManager32128.BLUE);
            colorfulOne.add(TextEmojiManager32128.PURPLE);
        } else if (frameindex == 2) {
            if (colorfulTwo != null && colorfulTwo.size() > 0) {
                colorfulTwo.clear();
            }
            colorfulTwo.add(TextEmojiManager32128.RED);
            colorfulTwo.add(TextEmojiManager32128.YELLOW);
            colorfulTwo.add(TextEmojiManager32128.GREEN);
            colorfulTwo.add(TextEmojiManager32128.CYAN);
            colorfulTwo.add(TextEmojiManager32128.BLUE);
            colorfulTwo.add(TextEmojiManager32128.PURPLE);
            colorfulTwo.add(TextEmojiManager32128.WHITE);
        } else if (frameindex == 3) {
            if (colorfulThree != null && colorfulThree.size() > 0) {
                colorfulThree.clear();
            }
            // 红黑黄黑绿黑青黑蓝黑紫黑白
            colorfulThree.add(TextEmojiManager32128.RED);
            colorfulThree.add(TextEmojiManager32128.BLACK);
            colorfulThree.add(TextEmojiManager32128.YELLOW);
            colorfulThree.add(TextEmojiManager32128.BLACK);
            colorfulThree.add(TextEmojiManager32128.GREEN);
            colorfulThree.add(TextEmojiManager32128.BLACK);
            colorfulThree.add(TextEmojiManager32128.CYAN);
            colorfulThree.add(TextEmojiManager32128.BLACK);
            colorfulThree.add(TextEmojiManager32128.BLUE);
            colorfulThree.add(TextEmojiManager32128.BLACK);
            colorfulThree.add(TextEmojiManager32128.PURPLE);
            colorfulThree.add(TextEmojiManager32128.BLACK);
            colorfulThree.add(TextEmojiManager32128.WHITE);
        } else if (frameindex == 4) {
            if (colorfulFour != null && colorfulFour.size() > 0) {
                colorfulFour.clear();
            }
            colorfulFour.add(TextEmojiManager32128.RED);
            colorfulFour.add(TextEmojiManager32128.RED);
            colorfulFour.add(TextEmojiManager32128.RED);
            colorfulFour.add(TextEmojiManager32128.YELLOW);
            colorfulFour.add(TextEmojiManager32128.YELLOW);
            colorfulFour.add(TextEmojiManager32128.YELLOW);
            colorfulFour.add(TextEmojiManager32128.GREEN);
            colorfulFour.add(TextEmojiManager32128.GREEN);
            colorfulFour.add(TextEmojiManager32128.GREEN);
            colorfulFour.add(TextEmojiManager32128.CYAN);
            colorfulFour.add(TextEmojiManager32128.CYAN);
            colorfulFour.add(TextEmojiManager32128.CYAN);
            colorfulFour.add(TextEmojiManager32128.BLUE);
            colorfulFour.add(TextEmojiManager32128.BLUE);
            colorfulFour.add(TextEmojiManager32128.BLUE);
            colorfulFour.add(TextEmojiManager32128.PURPLE);
            colorfulFour.add(TextEmojiManager32128.PURPLE);
            colorfulFour.add(TextEmojiManager32128.PURPLE);
            colorfulFour.add(TextEmojiManager32128.WHITE);
            colorfulFour.add(TextEmojiManager32128.WHITE);
            colorfulFour.add(TextEmojiManager32128.WHITE);
            colorfulFour.add(TextEmojiManager32128.BLACK);
            colorfulFour.add(TextEmojiManager32128.BLACK);
            colorfulFour.add(TextEmojiManager32128.BLACK);

        } else if (frameindex == 5) {
            if (threeColorOne != null && threeColorOne.size() > 0) {
                threeColorOne.clear();
            }
            threeColorOne.add(TextEmojiManager32128.RED);
            threeColorOne.add(TextEmojiManager32128.RED);
            threeColorOne.add(TextEmojiManager32128.RED);
            threeColorOne.add(TextEmojiManager32128.RED);
            threeColorOne.add(TextEmojiManager32128.RED);
            threeColorOne.add(TextEmojiManager32128.GREEN);
            threeColorOne.add(TextEmojiManager32128.GREEN);
            threeColorOne.add(TextEmojiManager32128.GREEN);
            threeColorOne.add(TextEmojiManager32128.GREEN);
            threeColorOne.add(TextEmojiManager32128.GREEN);
            threeColorOne.add(TextEmojiManager32128.BLUE);
            threeColorOne.add(TextEmojiManager32128.BLUE);
            threeColorOne.add(TextEmojiManager32128.BLUE);
            threeColorOne.add(TextEmojiManager32128.BLUE);
            threeColorOne.add(TextEmojiManager32128.BLUE);
        } else if (frameindex == 6) {
            if (threeColorTwo != null && threeColorTwo.size() > 0) {
                threeColorTwo.clear();
            }
            threeColorTwo.add(TextEmojiManager32128.RED);
            threeColorTwo.add(TextEmojiManager32128.BLACK);
            threeColorTwo.add(TextEmojiManager32128.GREEN);
            threeColorTwo.add(TextEmojiManager32128.BLACK);
            threeColorTwo.add(TextEmojiManager32128.BLUE);
        } else if (frameindex == 7) {
            if (threeColorThree != null && threeColorThree.size() > 0) {
                threeColorThree.clear();
            }
            threeColorThree.add(TextEmojiManager32128.YELLOW);
            threeColorThree.add(TextEmojiManager32128.RED);
            threeColorThree.add(TextEmojiManager32128.GREEN);
            threeColorThree.add(TextEmojiManager32128.GREEN);
            threeColorThree.add(TextEmojiManager32128.GREEN);
            threeColorThree.add(TextEmojiManager32128.GREEN);
            threeColorThree.add(TextEmojiManager32128.RED);
            threeColorThree.add(TextEmojiManager32128.YELLOW);
        } else if (frameindex == 8) {
            // Frame 8 uses no palette: every border item is lit red right away, and processMessage
            // then only sets or clears data.
            for (DrawView.DrawItem DrawItem : mFrameDrawItems) {
                // 每一格，循环颜色
                DrawItem.data = "true";
                DrawItem.colors = TextEmojiManager32128.RED;
                DrawItem.color = TextEmojiManager32128.getColorWithColorData(DrawItem.colors);
            }
        } else if (frameindex == 9) {
            if (redColorTwo != null && redColorTwo.size() > 0) {
                redColorTwo.clear();
            }
            redColorTwo.add(TextEmojiManager32128.RED);
            redColorTwo.add(TextEmojiManager32128.BLACK);
        } else if (frameindex == 10) {
            if (redColorThree != null && redColorThree.size() > 0) {
                redColorThree.clear();
            }
            redColorThree.add(TextEmojiManager32128.RED);
            redColorThree.add(TextEmojiManager32128.RED);
            redColorThree.add(TextEmojiManager32128.RED);
            redColorThree.add(TextEmojiManager32128.RED);
            redColorThree.add(TextEmojiManager32128.BLACK);
            redColorThree.add(TextEmojiManager32128.BLACK);
            redColorThree.add(TextEmojiManager32128.BLACK);
            redColorThree.add(TextEmojiManager32128.BLACK);
        }
        // Only type 4 is colored here, because onDraw queues no ticks for it; types 1 to 3 get
        // their colors on the first tick, and until then the border items keep their earlier
        // state.
        if (mFrameindex == 1) {
            if (mFrameType == 4) {
                for (int i = 0; i < mFrameDrawItems.size(); i++) {
                    // 每一格，循环颜色
                    CLog.i(TAG, "processMessage>>>i>>>" + i + ">>>mStartIndex>>>" + mStartIndex);
                    mFrameDrawItems.get(i).colors = colorfulOne.get((i) % colorfulOne.size());
                    mFrameDrawItems.get(i).color = TextEmojiManager32128.getColorWithColorData(mFrameDrawItems.get(i).colors);
                    mFrameDrawItems.get(i).data = "true";
                }
            }
        } else if (mFrameindex == 2) {
            if (mFrameType == 4) {
                for (int i = 0; i < mFrameDrawItems.size(); i++) {
                    // 每一格，循环颜色
                    CLog.i(TAG, "processMessage>>>i>>>" + i + ">>>mStartIndex>>>" + mStartIndex);
                    mFrameDrawItems.get(i).colors = colorfulTwo.get((i) % colorfulTwo.size());
                    mFrameDrawItems.get(i).color = TextEmojiManager32128.getColorWithColorData(mFrameDrawItems.get(i).colors);
                    mFrameDrawItems.get(i).data = "true";
                }
            }
        } else if (mFrameindex == 3) {
            if (mFrameType == 4) {
                for (int i = 0; i < mFrameDrawItems.size(); i++) {
                    // 每一格，循环颜色
                    CLog.i(TAG, "processMessage>>>i>>>" + i + ">>>mStartIndex>>>" + mStartIndex);
                    mFrameDrawItems.get(i).colors = colorfulThree.get((i) % colorfulThree.size());
                    mFrameDrawItems.get(i).color = TextEmojiManager32128.getColorWithColorData(mFrameDrawItems.get(i).colors);
                    mFrameDrawItems.get(i).data = "true";
                }
            }
        } else if (mFrameindex == 4) {
            if (mFrameType == 4) {
                for (int i = 0; i < mFrameDrawItems.size(); i++) {
                    // 每一格，循环颜色
                    CLog.i(TAG, "processMessage>>>i>>>" + i + ">>>mStartIndex>>>" + mStartIndex);
                    mFrameDrawItems.get(i).colors = colorfulFour.get((i) % colorfulFour.size());
                    mFrameDrawItems.get(i).color = TextEmojiManager32128.getColorWithColorData(mFrameDrawItems.get(i).colors);
                    mFrameDrawItems.get(i).data = "true";
                }
            }
        } else if (mFrameindex == 5) {
            if (mFrameType == 4) {
                for (int i = 0; i < mFrameDrawItems.size(); i++) {
                    // 每一格，循环颜色
                    CLog.i(TAG, "processMessage>>>i>>>" + i + ">>>mStartIndex>>>" + mStartIndex);
                    mFrameDrawItems.get(i).colors = threeColorOne.get((i) % threeColorOne.size());
                    mFrameDrawItems.get(i).color = TextEmojiManager32128.getColorWithColorData(mFrameDrawItems.get(i).colors);
                    mFrameDrawItems.get(i).data = "true";
                }
            }
        } else if (mFrameindex == 6) {
            if (mFrameType == 4) {
                for (int i = 0; i < mFrameDrawItems.size(); i++) {
                    // 每一格，循环颜色
                    CLog.i(TAG, "processMessage>>>i>>>" + i + ">>>mStartIndex>>>" + mStartIndex);
                    mFrameDrawItems.get(i).colors = threeColorTwo.get((i) % threeColorTwo.size());
                    mFrameDrawItems.get(i).color = TextEmojiManager32128.getColorWithColorData(mFrameDrawItems.get(i).colors);
                    mFrameDrawItems.get(i).data = "true";
                }
            }
        } else if (mFrameindex == 7) {
            if (mFrameType == 4) {
                for (int i = 0; i < mFrameDrawItems.size(); i++) {
                    // 每一格，循环颜色
                    CLog.i(TAG, "processMessage>>>i>>>" + i + ">>>mStartIndex>>>" + mStartIndex);
                    mFrameDrawItems.get(i).colors = threeColorThree.get((i) % threeColorThree.size());
                    mFrameDrawItems.get(i).color = TextEmojiManager32128.getColorWithColorData(mFrameDrawItems.get(i).colors);
                    mFrameDrawItems.get(i).data = "true";
                }
            }
        } else if (mFrameindex == 8) {
            // Frame 8 already set red and the lit state above, so only data is set again.
            if (mFrameType == 4) {
                for (int i = 0; i < mFrameDrawItems.size(); i++) {
                    mFrameDrawItems.get(i).data = "true";
                }
            }
        } else if (mFrameindex == 9) {
            if (mFrameType == 4) {
                for (int i = 0; i < mFrameDrawItems.size(); i++) {
                    // 每一格，循环颜色
                    CLog.i(TAG, "processMessage>>>i>>>" + i + ">>>mStartIndex>>>" + mStartIndex);
                    mFrameDrawItems.get(i).colors = redColorTwo.get((i) % redColorTwo.size());
                    mFrameDrawItems.get(i).color = TextEmojiManager32128.getColorWithColorData(mFrameDrawItems.get(i).colors);
                    mFrameDrawItems.get(i).data = "true";
                }
            }
        } else if (mFrameindex == 10) {
            if (mFrameType == 4) {
                for (int i = 0; i < mFrameDrawItems.size(); i++) {
                    // 每一格，循环颜色
                    CLog.i(TAG, "processMessage>>>i>>>" + i + ">>>mStartIndex>>>" + mStartIndex);
                    mFrameDrawItems.get(i).colors = redColorThree.get((i) % redColorThree.size());
                    mFrameDrawItems.get(i).color = TextEmojiManager32128.getColorWithColorData(mFrameDrawItems.get(i).colors);
                    mFrameDrawItems.get(i).data = "true";
                }
            }
        }
        // This draw shows the new layout and, for types 1 to 3 with mFrameindex above 0, queues
        // the first tick.
        postInvalidate();
    }

    private ViewHandler mHandler;

    private static final int MESSAGE_UPDATE = 100;

    /**
     * Dispatches MESSAGE_UPDATE to the view. Holding it through a WeakReference lets a message
     * still in the queue outlive the view without keeping it reachable; once the view is
     * collected, the message is dropped.
     */
    private static class ViewHandler extends Handler {
        WeakReference<FrameViewCoolledu> mView;

        public ViewHandler(FrameViewCoolledu view) {
            // Bound to the main looper whichever thread builds it, so processMessage and its field
            // writes run on the UI thread.
            super(Looper.getMainLooper());
            mView = new WeakReference<>(view);
        }

        @Override
        public void handleMessage(Message message) {
            super.handleMessage(message);
            FrameViewCoolledu view = mView.get();
            if (view != null) {
                view.processMessage(message);
            }
        }

    }

    /**
     * Sets the grid size and replaces the contents of mData with mColumn * mRow unlit items,
     * clearing the existing list in place, so a list handed in by setData is emptied too; 48
     * columns by 12 rows gives 576 items. mRectWidth is left as the last onMeasure computed it, so
     * the cell size follows the new counts only after a new measure pass.
     */
    public void setColumnRow(int column, int row) {
        mColumn = column;
        mRow = row;
        if (mData != null && mData.size() > 0) {
            mData.clear();
        }
        for (int i = 0; i < mColumn * mRow; i++) {
            mData.add(new DrawView.DrawItem("false"));
        }
        initData();
        postInvalidate();
    }

    /* 从画布上得到x,y的数据*/
    private boolean getValue(int position) {
        // With no data every cell reads as unlit. For the listed device types in color mode 1, the
        // item's color is first refreshed from its colors list. Boolean.parseBoolean yields true
        // only for "true" in any letter case, so any other or null data reads as unlit.
        if (mData != null && mData.size() > 0) {
            DrawView.DrawItem mDrawItem = mData.get(position);
            if (DeviceManager.DEVICE_TYPE == 20 || DeviceManager.DEVICE_TYPE == 21 || DeviceManager.DEVICE_TYPE == 29
                    || DeviceManager.DEVICE_TYPE == 22 || DeviceManager.DEVICE_TYPE == 23
                    || DeviceManager.DEVICE_TYPE == 30 || DeviceManager.DEVICE_TYPE == 25
                    || DeviceManager.DEVICE_TYPE == 31 || DeviceManager.DEVICE_TYPE == 32
                    || DeviceManager.DEVICE_TYPE == 24) {
                if (DeviceManager.COOL_LED_DEVICE_COLOR_TYPE == 1) {
                    if (mDrawItem.colors != null && mDrawItem.colors.size() > 0) {
                        mDrawItem.color = TextEmojiManager32128.getColorWithColorData(mDrawItem.colors);
                    }
                }
            }
            return Boolean.parseBoolean(mDrawItem.data);
        } else {
            return false;
        }
    }

    private boolean isForListItemShow;

    private int mSelectedColor;

    private int mDisSelectedColor;

    private int mColumn;

    private int mRow;

    /**
     * Picks the size the parent allows: AT_MOST and EXACTLY both use the given size, and
     * UNSPECIFIED falls back to defaultSize, which onMeasure passes as 0.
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
            default:
                break;
        }
        return mySize;
    }

    /**
     * Only redraws; no data or animation state changes.
     */
    public void reset() {
        invalidate();
    }

    /**
     * Fits square cells to the given width, and in edit mode shrinks them to the height when
     * needed. List mode: width 960 over 48 columns gives mRectWidth 20 and height 20 * 12 = 240
     * for 12 rows. Edit mode with 960 by 200 allowed: 240 exceeds 200, so mRectWidth becomes 200 /
     * 12, about 16.67, and the width about 800. The rectangles are rebuilt afterwards from the new
     * width.
     */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The size measured by the super call is overridden by setMeasuredDimension below.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        CLog.i(TAG, "onMeasure");

        int mWidth = getMySize(0, widthMeasureSpec);
        int mHeight = getMySize(0, heightMeasureSpec);

        mScreenWidth = mWidth;
        mScreenHeight = mHeight;
        // In list mode the height follows the width with no limit from the parent.
        if (isForListItemShow) {
            mRectWidth = mScreenWidth / mColumn;
            setMeasuredDimension((int) mScreenWidth, (int) (mRectWidth * mRow));
        } else {
            mRectWidth = mScreenWidth / mColumn;
            // The height is cut to an int before being compared with the allowed height.
            int rectHeight = (int) (mRectWidth * mRow);
            if (rectHeight <= mScreenHeight) {
                setMeasuredDimension((int) mScreenWidth, rectHeight);
            } else {
                mRectWidth = mScreenHeight / mRow;
                setMeasuredDimension((int) (mRectWidth * mColumn), (int) mScreenHeight);
            }
        }
        initData(); // 初始化所有格子
    }

    /**
     * Paints every cell: lit ones in the item's own color when its colors list is non-empty,
     * otherwise in mSelectedColor, and unlit ones in mDisSelectedColor. Both mData and mRectFs
     * must match the current column and row counts.
     */
    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        CLog.i(TAG, "onDraw");
        canvas.drawColor(Color.TRANSPARENT);
        // Fresh Paint objects on each draw; selectedPaint's color is set again for every lit cell,
        // so one cell's color never carries to the next.
        Paint unselectedPaint = new Paint();
        unselectedPaint.setColor(mDisSelectedColor);
        unselectedPaint.setStyle(Paint.Style.FILL);

        Paint selectedPaint = new Paint();
        selectedPaint.setColor(mSelectedColor);
        selectedPaint.setStyle(Paint.Style.FILL);
        //TODO 画图的时候，效率需要提升
        for (int x = 0; x < mColumn; x++) {
            for (int y = 0; y < mRow; y++) {
                // Row-major index: cell x 3, y 2 in a 48-column grid is item 2 * 48 + 3 = 99.
                int position = y * mColumn + x;
                DrawView.DrawItem mDrawItem = mData.get(position);
                if (Boolean.valueOf(mDrawItem.data)) {
                    if ((mDrawItem.colors != null && mDrawItem.colors.size() > 0)) {
                        selectedPaint.setColor(mDrawItem.color);
                    } else {
                        selectedPaint.setColor(mSelectedColor);
                    }
                    canvas.drawRect(mRectFs[x][y], selectedPaint);
                } else {
                    canvas.drawRect(mRectFs[x][y], unselectedPaint);
                }
            }
        }
        // This keeps the animation running: a draw queues the next tick unless one is already
        // waiting, and each tick ends with postInvalidate. Type 4 is static and is left out.
        if (mFrameindex > 0 && mFrameType != 4 && !mHandler.hasMessages(MESSAGE_UPDATE)) {
            // Delay example: speed 200 gives (255 - 200) * 2 = 110 ms and speed 0 gives 510 ms; a
            // speed above 255 gives a negative delay, which Handler treats as zero.
            mHandler.sendEmptyMessageDelayed(MESSAGE_UPDATE, (255L - mSpeed) * 2);
        }
    }

    //解析 MotionEvent可以根据event.getPointerCount()，
    // event.getActionMasked() ，event.getActionIndex() ，event.getPointerId(),进行综合判断
    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // All events are consumed, so moves keep arriving after the first finger goes down.
        // ACTION_DOWN has no case, so a tap without movement changes no cell; painting, erasing
        // and panning happen only on ACTION_MOVE.
        switch (event.getActionMasked()) {
            //第二个手指按下事件
            case MotionEvent.ACTION_POINTER_DOWN:
                // Records the starting finger gap for the pinch; later moves compare against it.
                if (event.getPointerCount() == 2 && !mMoveFlag) {
                    mLastFingerDis = distanceBetweenFingers(event);
                }
                break;
            case MotionEvent.ACTION_POINTER_UP:
                // The count still includes the lifting finger, so 2 means one remains; the stored
                // position is reset so that finger starts a fresh pan delta instead of jumping
                // from an old point.
                if (event.getPointerCount() == 2) {
                    mLastXMove = -1;
                    mLastYMove = -1;
                }
                break;
            //手指移动事件
            case MotionEvent.ACTION_MOVE:
                if (event.getPointerCount() == 2 && !mMoveFlag) { //双指移动
                    //获得两指中心点
                    centerPointBetweenFingers(event);
                    // A wider gap than last time means zoom out (enlarge), a narrower or equal one
                    // means zoom in.
                    double fingerDis = distanceBetweenFingers(event);
                    if (fingerDis > mLastFingerDis) {
                        mCurrentStatus = STATUS_ZOOM_OUT;
                    } else {
                        mCurrentStatus = STATUS_ZOOM_IN;
                    }
                    // 进行缩放倍数检查，最大只允许放大到初始化比例的4倍
                    if ((mCurrentStatus == STATUS_ZOOM_OUT && mTotalRatio < 4 * mInitRatio) || (mCurrentStatus == STATUS_ZOOM_IN)) {
                        // The scale grows by the ratio of gaps, multiplied into the total.
                        // Example: the gap going from 100 to 120 gives 1.2, so a total of 2
                        // becomes 2.4; a total of 3.6 would become 4.32 and is capped to 4.
                        // Zooming in has no lower bound here.
                        mScaledRatio = (float) (fingerDis / mLastFingerDis);
                        mTotalRatio = mTotalRatio * mScaledRatio;
                        if (mTotalRatio > 4 * mInitRatio) {
                            mTotalRatio = 4 * mInitRatio;
                        }
                        moveOrZoom();
                        // The baseline moves only when a step is applied; while the cap blocks
                        // enlarging, the next move is compared with the older gap.
                        mLastFingerDis = fingerDis;
                    }
                } else if (event.getPointerCount() == 1) { //单指移动
                    if (mMoveFlag) {
                        float xMove = event.getX();
                        float yMove = event.getY();
                        // First move after a reset: the point is stored before the delta, so this
                        // delta is 0.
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
                        if (mClearFlag) {  // 清除模式
                            clearWithMove(event);
                        } else { //绘制方式
                            drawWithMove(event);
                        }
                    }
                }
                break;
            case MotionEvent.ACTION_UP:
                //当手指离开屏幕时，将最后一次手指的横坐标值置为-1.没有复原总缩放值
                mLastXMove = -1;
                mLastYMove = -1;
                break;
        }
        return true;
    }

    /**
     * Applies the current gesture state: either zoom value rescales the view to mTotalRatio,
     * STATUS_MOVE pans by the latest delta, and STATUS_INIT or any other value does nothing.
     */
    protected void moveOrZoom() {
        switch (mCurrentStatus) {
            case STATUS_INIT:
                break;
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
     * 对外提供的缩放方法
     *
     * @param ratio >0 放大  <0 缩小
     */
    public void setScale(float ratio) {
        // Ignored while panning is on. Unlike the pinch, ratio is added to the total, not
        // multiplied: a total of 1 with ratio 0.5 gives 1.5, and with -0.5 gives 0.5; a ratio of 0
        // counts as zoom in and reapplies the same scale. Enlarging is skipped once the total
        // reaches 4 * mInitRatio, and a step past it is capped there.
        if (mMoveFlag) {
            return;
        }
        if (ratio > 0) {
            mCurrentStatus = STATUS_ZOOM_OUT;
        } else {
            mCurrentStatus = STATUS_ZOOM_IN;
        }
        /*
         *    1、如果缩放方式为 ZOOM_OUT(放大), 那么需要mTotalRatio < 4 * InitRatio(即 mTotalRatio 最大只能放大 4倍最开始的ratio)
         *    2、如果缩放方式为 STATUS_ZOOM_IN(缩小), 那么随时允许缩小
         */
        if ((mCurrentStatus == STATUS_ZOOM_OUT && mTotalRatio < 4 * mInitRatio) || (mCurrentStatus == STATUS_ZOOM_IN)) {
            // 按照 比例进行缩放
            mTotalRatio = mTotalRatio + ratio;
            if (mTotalRatio > 4 * mInitRatio) {
                mTotalRatio = 4 * mInitRatio;
            }
            moveOrZoom(); // 移动或者缩放
        }
    }

    /**
     * 对图片进行缩放处理。
     */
    private void zoom() {
        // Scales the whole view through ViewHelper around its pivot; the grid keeps its unscaled
        // layout inside the view.
        ViewHelper.setScaleX(this, mTotalRatio);
        ViewHelper.setScaleY(this, mTotalRatio);
    }

    /**
     * Shifts the view with ViewHelper by the sum of the running translation and the latest delta,
     * then stores that sum as the new running translation.
     */
    private void move() {
        float translateX = mTotalTranslateX + mMovedDistanceX;
        float translateY = mTotalTranslateY + mMovedDistanceY;

        ViewHelper.setX(this, getX() + translateX);
        ViewHelper.setY(this, getY() + translateY);

        mTotalTranslateX = translateX;
        mTotalTranslateY = translateY;
    }

    /**
     * 绘制功能
     *
     * @param event
     */
    private void drawWithDown(MotionEvent event) {
        //        不在绘制区域
        if (!(event.getX() > mStartX && event.getX() < mStartX + mColumn * mRectWidth && event.getY() > mStartY && event.getY() < mStartY + mRow * mRectWidth)) {
            return;
        }
        // Flips the touched cell between lit and unlit rather than lighting it.
        rectOperationDown(event.getX(), event.getY());
        invalidate();
    }

    /**
     * 移动 绘制功能
     *
     * @param event
     */
    private void drawWithMove(MotionEvent event) {
        //        不在绘制区域
        if (!(event.getX() > mStartX && event.getX() < mStartX + mColumn * mRectWidth && event.getY() > mStartY && event.getY() < mStartY + mRow * mRectWidth)) {
            // Touches outside the grid, including points exactly on its edges, are ignored; the
            // strict bounds also keep the computed column below mColumn and the row below mRow.
            return;
        }
        // Lights the cell under the finger and redraws at once; invalidate is enough here, since
        // touch events arrive on the UI thread.
        rectOperationMove(event.getX(), event.getY());
        invalidate();
    }

    /**
     * 移动 清除功能
     *
     * @param event
     */
    private void clearWithMove(MotionEvent event) {
        //        不在绘制区域
        if (!(event.getX() > mStartX && event.getX() < mStartX + mColumn * mRectWidth && event.getY() > mStartY && event.getY() < mStartY + mRow * mRectWidth)) {
            return;
        }
        // Erases the cell under the finger and redraws at once.
        rectOperationClear(event.getX(), event.getY());
        invalidate();
    }

    private void rectOperationClear(float x, float y) {
        // Maps a point to its cell: the offset is cut to an int, divided by mRectWidth and cut
        // again. Example with mRectWidth 20: x 45.7 gives 45 / 20 = 2.25, column 2. Points in the
        // gap right of or below a drawn square still map to that square's cell, since the pitch,
        // not the drawn size, is used.
        int numX = (int) ((int) (x - mStartX) / mRectWidth);
        int numY = (int) ((int) (y - mStartY) / mRectWidth);
        // Both the flag and the item's data are written, because onDraw reads only data.
        mRectFlags[numX][numY] = false;
        mData.get(numX + numY * mColumn).data = "false";
        CLog.i(TAG, "rectOperationClear>>>" + (numX + numY * mColumn));
        CLog.i(TAG, "rectOperationClear>>>" + "numX>>>" + numX + "numY>>>" + numY);
    }

    /**
     * 确定绘制点为选中状态
     *
     * @param x
     * @param y
     */
    private void rectOperationMove(float x, float y) {
        // Same mapping as rectOperationClear; the cell is set lit, so dragging over a lit cell
        // leaves it lit.
        int numX = (int) ((int) (x - mStartX) / mRectWidth);
        int numY = (int) ((int) (y - mStartY) / mRectWidth);
        mRectFlags[numX][numY] = true;
        mData.get(numX + numY * mColumn).data = "true";
        CLog.i(TAG, "rectOperationMove>>>" + (numX + numY * mColumn));
        CLog.i(TAG, "rectOperationMove>>>" + "numX>>>" + numX + "numY>>>" + numY);
    }

    /**
     * 设置绘制点状态 选中-未选中  未选中-选中
     *
     * @param x
     * @param y
     */
    private void rectOperationDown(float x, float y) {
        int numX = (int) ((int) (x - mStartX) / mRectWidth);
        int numY = (int) ((int) (y - mStartY) / mRectWidth);
        // Flips the flag, then stores its text form, "true" or "false", in the item; since
        // initData resets the flags, the flip starts from the flag array, not from the item's
        // current data.
        mRectFlags[numX][numY] = !mRectFlags[numX][numY];
        mData.get(numX + numY * mColumn).data = String.valueOf(mRectFlags[numX][numY]);
        CLog.i(TAG, "rectOperationDown>>>" + (numX + numY * mColumn));
        CLog.i(TAG, "rectOperationDown>>>" + "numX>>>" + numX + "numY>>>" + numY);
    }

    /**
     * 计算两个手指之间的距离。
     *
     * @param event
     * @return 两个手指之间的距离
     */
    private double distanceBetweenFingers(MotionEvent event) {
        // Straight-line gap between pointers 0 and 1; offsets of 3 and 4 give 5. It needs at least
        // two pointers, which every caller checks first.
        float disX = Math.abs(event.getX(0) - event.getX(1));
        float disY = Math.abs(event.getY(0) - event.getY(1));
        return Math.sqrt(disX * disX + disY * disY);
    }

    /**
     * 计算两个手指之间中心点的坐标。
     *
     * @param event
     */
    private void centerPointBetweenFingers(MotionEvent event) {
        float xPoint0 = event.getX(0);
        float yPoint0 = event.getY(0);
        float xPoint1 = event.getX(1);
        float yPoint1 = event.getY(1);
        // Midpoint of pointers 0 and 1; x values 100 and 300 give 200.
        mCenterPointX = (xPoint0 + xPoint1) / 2;
        mCenterPointY = (yPoint0 + yPoint1) / 2;
    }
}
