/*
 * A custom Android view that draws an mColumn by mRow grid of square cells from the row-major item
 * list mData, filling lit cells with their own color or a default. updateFrame collects the grid's
 * edge items into a ring and gives them a color pattern. For moving and blinking effects, onDraw
 * queues a MESSAGE_UPDATE tick on the main-looper handler. processMessage recolors or blinks the
 * ring and calls postInvalidate, and that draw queues the next tick. The ring holds the same
 * objects as mData, so the ticks, the touch painting and clear all change what onDraw reads. Call
 * setColumnRow or setData before the first draw and before updateFrame.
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

/**
 * The view implements its own touch listener, but onTouch only receives events after
 * isForEdit(true) registers it. Until then the grid only displays its items and plays border
 * effects.
 */
public class FrameView extends View implements View.OnTouchListener {

    private final String TAG=FrameView.class.getSimpleName();

    /**
     * Origin of the grid inside the view. initData adds it when laying out rectangles, and the
     * touch hit tests subtract it, so layout and hit testing stay aligned as long as both use it.
     */
    private final float mStartX=0;

    private final float mStartY=0;

    /**
     * Drawing rectangles indexed [column][row]. initData rebuilds the array whenever the cell size
     * or the item list may have changed, and onDraw reads one entry per cell, so the array must be
     * built at least once before the first draw. onMeasure does this.
     */
    private RectF[][] mRectFs=null;

    /**
     * Lit flags indexed [column][row], written by the touch helpers next to mData. initData
     * replaces the array with an all-false one, so it does not reflect items loaded through
     * setData.
     */
    private boolean[][] mRectFlags=null;

    /**
     * Previous finger position for single-finger drags. The value -1 means there is no previous
     * point yet; ACTION_UP and ACTION_POINTER_UP restore it, so the first move of a new drag
     * produces a zero delta instead of a jump.
     */
    private float mLastXMove=-1;

    private float mLastYMove=-1;

    //初始化状态
    private static final int STATUS_INIT = 1;
    //两指距离变大，放大
    private static final int STATUS_ZOOM_OUT = 2;
    //两指距离变小，缩小
    private static final int STATUS_ZOOM_IN = 3;
    //允许移动
    private static final int STATUS_MOVE = 4;

    //当前的状态
    private int mCurrentStatus;
    //缩放的中心点和两指距离
    private float mCenterPointX, mCenterPointY;
    /**
     * Finger distance at the last applied zoom step. Each pinch move divides the new distance by
     * it to get the step ratio. ACTION_POINTER_DOWN seeds it when the second finger lands, so the
     * first pinch move gives a ratio near 1.
     */
    private double mLastFingerDis;
    //控件测量得到的宽度和高度
    private float mScreenWidth,mScreenHeight;
    //每个格子的边长
    private float mRectWidth;
    private float mRecHeight;
    //初始的缩放比例
    private float mInitRatio = 1f;
    //当前的缩放比例
    private float mTotalRatio = 1f;
    //本次缩放的比例
    private float mScaledRatio;
    //移动的距离
    private float mMovedDistanceX, mMovedDistanceY;
    //累计的平移距离
    private float mTotalTranslateX, mTotalTranslateY;

    /**
     * Message code of the animation tick. removeMessages and hasMessages both key on it, which
     * keeps at most one tick queued at a time.
     */
    private final int MESSAGE_UPDATE = 100;

    /**
     * Delivers animation ticks to processMessage. It is created at the end of the constructor and
     * lives as long as the view.
     */
    private ViewHandler mHandler;

    /**
     * Row-major cell list: the item at column c and row r sits at index c + r * mColumn. An item
     * is lit when its data string parses as boolean true, and it carries its own color when colors
     * is non-empty. onDraw reads mColumn * mRow items from it.
     */
    private  List<DrawView.DrawItem> mData = new ArrayList<>();

    /**
     * Selects one of the color patterns 1 to 19 in updateFrame and processMessage. A value of 0 or
     * below, such as the -1 that clear sets, matches no branch in either method and stops the tick
     * loop.
     */
    int mFrameindex;//effectId
    /**
     * The values 1 and 2 rotate the pattern around the border and differ only in the ring order
     * that updateFrame builds. The value 3 blinks the pattern on alternate ticks, and 4 sets it
     * once with no ticks. Any other value collects no border items.
     */
    int mFrameType;//效果类型
    /**
     * Controls the tick delay that onDraw computes as (255 - mSpeed) * 2 milliseconds, so larger
     * values animate faster.
     */
    private long mSpeed;
    /**
     * When true, a one-finger drag moves the whole view instead of painting, and pinch zoom is
     * ignored.
     */
    private boolean mMoveFlag = false;
    /**
     * When true, and the move flag is off, a one-finger drag turns cells off instead of on.
     */
    private boolean mClearFlag = false;

    /**
     * Takes effect on the next touch event. setScale also returns early while the flag is set.
     */
    public void setMoveFlag(boolean flag){
        mMoveFlag = flag;
    }

    /**
     * Read on every one-finger move event, so a switch made in the middle of a drag applies from
     * the next event on.
     */
    public void setClearFlag(boolean flag){
        mClearFlag = flag;
    }



    /**
     * Routes delayed ticks back to the view through a weak reference, so a queued tick does not
     * keep a detached view alive.
     */
    private static class ViewHandler extends Handler {
        WeakReference<FrameView>  mView ;
        public ViewHandler(FrameView animationView){
            // Binding to the main looper makes processMessage and its postInvalidate calls run on
            // the UI thread, whatever thread constructs the view.
            super(Looper.getMainLooper());
            mView = new WeakReference<>(animationView);
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // The get returns null once the view has been collected, and the tick is then dropped
            // without effect.
            FrameView animationView = mView.get();
            if(animationView != null){
                animationView.processMessage(msg);
            }
        }
    }


    public FrameView(Context context) {
        this(context, null);
    }

    public FrameView(Context context, AttributeSet attrs) {
        this(context, attrs,0);
    }

    public FrameView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Reads the DrawView styleable by position: index 0 is the column count, 3 the row count,
        // 2 the list-item flag, 4 the lit color and 1 the unlit color. The positions follow the
        // attribute order of that styleable array, so reordering its declaration changes which
        // value each call returns.
        TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.DrawView);
        // Missing attributes default to 0. With 0 columns or rows, onDraw's loops run zero times
        // until setColumnRow supplies real dimensions.
        mColumn = array.getInt(0, 0);
        mRow = array.getInt(3, 0);
        isForListItemShow = array.getBoolean(2,false);
        CLog.i(TAG,"mRow>>>"+mRow);
        CLog.i(TAG,"mColumn>>>"+mColumn);
        mSelectedColor = array.getColor(4, 0);
        mDisSelectedColor = array.getColor(1, 0);
        setFocusable(true);
        setFocusableInTouchMode(true);
        array.recycle();
        mHandler = new ViewHandler(this);
    }



    /**
     * Edit mode registers this view as its own touch listener, so painting, erasing, dragging and
     * pinching become active. Passing false detaches it.
     */
    public void isForEdit(boolean flag){
        if (flag){
            setOnTouchListener(this);
        }else{
            setOnTouchListener(null);
        }

    }

    /**
     * Returns true for a null list or a list with no items. It does not check whether any item is
     * lit.
     */
    public boolean isEmpty(){

        if (mData == null){
            return true;
        }

        if (mData != null && mData.size() == 0){
            return true;
        }

        return false;

    }

    /**
     * Has the same effect as isForEdit(false).
     */
    public void disAbleTouch(){
        setOnTouchListener(null);
    }

    /**
     * Keeps the caller's list itself rather than a copy of its contents, so later touch edits,
     * clear and setColumnRow change that same list. mColumn and mRow are not updated, so the list
     * must already hold mColumn * mRow items in row-major order. postInvalidate only queues the
     * draw, and initData rebuilds the rectangles before that draw runs.
     */
    public void setData(List<DrawView.DrawItem> list) {
        mData = list;
        postInvalidate();
        initData();
    }

    /**
     * Returns the live list, so changes made by the caller show on the next redraw without another
     * setData.
     */
    public List<DrawView.DrawItem> getData(){
        return mData;
    }

    /**
     * Affects only ticks queued after this call. updateFrame also overwrites the value with its
     * own speed argument.
     */
    public void setSpeed(int speed) {
        mSpeed = speed;
    }

    /**要绘制的列和行**/
    private int mColumn;
    /**
     * Set from attributes or setColumnRow. onMeasure, initData, onDraw, updateFrame and the hit
     * tests all index with these two values.
     */
    private int mRow;
    /**
     * In list-item mode onMeasure always fills the offered width and lets the height follow, even
     * beyond the offered height. Otherwise the grid shrinks so that both dimensions fit.
     */
    private boolean isForListItemShow;

    /**
     * Used for lit cells whose colors list is empty. Cells carrying their own colors use
     * item.color instead.
     */
    private int mSelectedColor;
    /**
     * Fill color for every unlit cell, including border cells switched off during the off phase of
     * a blink.
     */
    private int mDisSelectedColor;

    /**
     * Turns every cell off and ends the border effect, but leaves each item's colors and color in
     * place. Re-lighting a cell therefore shows its last color again unless something assigns a
     * new one.
     */
    public void clear() {
        // A pending tick stays queued, but processMessage has no branch for -1, so that tick
        // changes nothing.
        mFrameindex= -1;
        if(mData != null && mData.size() > 0) {
            for (DrawView.DrawItem item : mData) {
                item.data = "false";
            }
        }
        // The border list normally holds the same objects as mData. This loop therefore only
        // changes something when setData has replaced mData since the last updateFrame, leaving
        // older border items still referenced.
        if(mFrameDrawItems != null && mFrameDrawItems.size() > 0){
            for(DrawView.DrawItem item: mFrameDrawItems){
                item.data = "false";
            }
        }
        postInvalidate();
    }



    /**
     * Lays out one square per cell using mRectWidth for both axes. Each square keeps two thirds of
     * the cell size, and the remaining third on the right and bottom forms the gap between
     * squares.
     */
    private void initData(){
        //初始化每个矩形区域
        mRectFs = new RectF[mColumn][mRow];
        // The flags restart all false on every rebuild, whatever mData holds.
        mRectFlags = new boolean[mColumn][mRow];
        for(int i=0;i<mColumn;i++){

            for(int j=0;j<mRow;j++){
                // Worked example: with mRectWidth 22.5, column 2 and row 1 give left 45 and top
                // 22.5. The side is 22.5 - 7.5 = 15, so the square spans 45 to 60 horizontally and
                // 22.5 to 37.5 vertically.
                float left = mStartX + mRectWidth*i;
                float top = mStartY + mRectWidth*j;
                mRectFs[i][j] = new RectF(left,top,left+mRectWidth-mRectWidth/3,top+mRectWidth-mRectWidth/3);
            }
        }
    }

    /**
     * 设置边框特效并初始化对应的颜色数据
     */
    public void updateFrame(int frameindex, int type, int speed) {
        // Drops any queued tick first, so an old effect's tick cannot run against the lists being
        // rebuilt here. The new effect's first delay then uses the new speed.
        mHandler.removeMessages(MESSAGE_UPDATE);
        // The ring is rebuilt from scratch on each call. Its items are the objects in mData, so
        // only the list is emptied and no cell changes here.
        if(mFrameDrawItems != null && mFrameDrawItems.size() > 0){
            mFrameDrawItems.clear();
        }
        mFrameindex = frameindex;
        mFrameType = type;
        mSpeed = speed;

        // Restarting the counter at 0 makes rotation begin at pattern entry 0. It also makes a
        // blink begin with an off tick, because 0 is even.
        mStartIndex = 0;
        // Every case reads mData by index, so mData must already hold mColumn * mRow items.
        // Otherwise get throws when it reaches an index past the end.
        switch (mFrameType){
            // Builds the ring down the left side, right along the bottom, up the right side and
            // left along the top, which is counter-clockwise on screen. A 48 by 12 grid gives 11 +
            // 48 + 11 + 48 = 118 entries, and each bottom corner is reached by two of them.
            case 1: //沿边框循环移动
                //添加左边
                for (int i=1;i<=mRow-1;i++){
                    // Left column from row 1 down to the last row, with index i * mColumn. Row 0
                    // of this column is reached later by the top-row pass.
                    mFrameDrawItems.add(mData.get(i*mColumn));
                }
                //添加底部
                for (int i=0;i<mColumn;i++){
                    // Bottom row from left to right. When i is 0 the index is (mRow - 1) *
                    // mColumn, the bottom-left cell already added by the left-column pass.
                    mFrameDrawItems.add(mData.get((mRow-1)*mColumn+i));
                }
                //添加右边
                for (int i=1;i<=mRow-1;i++){
                    // Right column from the last row up to row 1. When i is 1 the index is (mRow -
                    // 1) * mColumn + mColumn - 1, the bottom-right cell already added by the
                    // bottom-row pass.
                    mFrameDrawItems.add(mData.get((mRow-i)*mColumn+mColumn-1));
                }
                //添加上边
                for (int i=0;i<mColumn;i++){
                    // Top row from right to left, ending at index 0, the top-left cell. This
                    // closes the ring next to where the left column starts.
                    mFrameDrawItems.add(mData.get(mColumn -i-1));
                }

                break;
            // Builds the ring clockwise: top row left to right, then down the right side, right to
            // left along the bottom, and up the left side. It has the same entry count as case 1,
            // and processMessage moves colors the other way around the border.
            case 2://沿边框反方向循环移动
                //添加顶边
                for (int i=0;i<mColumn;i++){
                    // Top row from left to right, indices 0 to mColumn - 1.
                    mFrameDrawItems.add(mData.get(i));
                }
                //添加右边
                for (int i=1;i<=mRow-1;i++){
                    // Right column from row 1 down to the last row, with index (i + 1) * mColumn -
                    // 1. For 48 columns, i equal to 1 gives 95.
                    mFrameDrawItems.add(mData.get((i+1)*mColumn-1));
                }
                //添加底边
                for (int i=0;i<mColumn;i++){
                    // Bottom row from right to left. When i is 0 this is the last cell, mColumn *
                    // mRow - 1, which the right-column pass has already reached.
                    mFrameDrawItems.add(mData.get(mColumn*mRow-1-i));
                }
                //添加左边
                for (int i=1;i<=mRow-1;i++){
                    // Left column from the last row up to row 1, with index (mRow - i) * mColumn.
                    // When i is 1 this is the bottom-left cell, which the bottom-row pass has
                    // already reached.
                    mFrameDrawItems.add(mData.get((mRow-i)*mColumn));
                }
                break;
            // Blinking uses the same counter-clockwise ring as case 1. The on and off switching is
            // done entirely by processMessage.
            case 3: //闪烁
                //添加左边
                for (int i=1;i<=mRow-1;i++){
                    mFrameDrawItems.add(mData.get(i*mColumn));
                }
                //添加底部
                for (int i=0;i<mColumn;i++){
                    mFrameDrawItems.add(mData.get((mRow-1)*mColumn+i));
                }
                //添加右边
                for (int i=1;i<=mRow-1;i++){
                    mFrameDrawItems.add(mData.get((mRow-i)*mColumn+mColumn-1));
                }
                //添加上边
                for (int i=0;i<mColumn;i++){
                    mFrameDrawItems.add(mData.get(mColumn -i-1));
                }

                break;
            // The static effect uses the same ring as case 1. The pattern is applied once, further
            // down in this method.
            case 4: //静止
                //添加左边
                for (int i=1;i<=mRow-1;i++){
                    mFrameDrawItems.add(mData.get(i*mColumn));
                }
                //添加底部
                for (int i=0;i<mColumn;i++){
                    mFrameDrawItems.add(mData.get((mRow-1)*mColumn+i));
                }
                //添加右边
                for (int i=1;i<=mRow-1;i++){
                    mFrameDrawItems.add(mData.get((mRow-i)*mColumn+mColumn-1));
                }
                //添加上边
                for (int i=0;i<mColumn;i++){
                    mFrameDrawItems.add(mData.get(mColumn -i-1));
                }

                break;
        }

        //初始化彩色的数据

        if (mFrameindex == 1){

            // Each index refills only its own pattern: empty it, then add the entries below, so it
            // ends with exactly those entries. Patterns of other indices keep what they held
            // before. Pattern 1 has 7 entries, one per named color and no BLACK.
            if(colorfulOne !=null && colorfulOne.size()>0){
                colorfulOne.clear();
            }

            colorfulOne.add(TextEmojiManager32128.RED);
            colorfulOne.add(TextEmojiManager32128.YELLOW);
            colorfulOne.add(TextEmojiManager32128.GREEN);
            colorfulOne.add(TextEmojiManager32128.CYAN);
            colorfulOne.add(TextEmojiManager32128.BLUE);
            colorfulOne.add(TextEmojiManager32128.PURPLE);
            colorfulOne.add(TextEmojiManager32128.WHITE);

        }else if(mFrameindex == 2){

            // Pattern 2 has 13 entries, alternating the colors with BLACK and ending on WHITE.
            // Along a ring this leaves every second border item dark.
            if(colorfulTwo !=null && colorfulTwo.size()>0){
                colorfulTwo.clear();
            }

            colorfulTwo.add(TextEmojiManager32128.RED);
            colorfulTwo.add(TextEmojiManager32128.BLACK);
            colorfulTwo.add(TextEmojiManager32128.YELLOW);
            colorfulTwo.add(TextEmojiManager32128.BLACK);
            colorfulTwo.add(TextEmojiManager32128.GREEN);
            colorfulTwo.add(TextEmojiManager32128.BLACK);
            colorfulTwo.add(TextEmojiManager32128.CYAN);
            colorfulTwo.add(TextEmojiManager32128.BLACK);
            colorfulTwo.add(TextEmojiManager32128.BLUE);
            colorfulTwo.add(TextEmojiManager32128.BLACK);
            colorfulTwo.add(TextEmojiManager32128.PURPLE);
            colorfulTwo.add(TextEmojiManager32128.BLACK);
            colorfulTwo.add(TextEmojiManager32128.WHITE);

        }else if (mFrameindex == 3){

            if(colorfulThree !=null && colorfulThree.size()>0){
                colorfulThree.clear();
            }
            // Pattern 3 has 24 entries: eight colors, ending with BLACK, each repeated three
            // times. Along the border the colors appear as runs of three items.
            colorfulThree.add(TextEmojiManager32128.RED);
            colorfulThree.add(TextEmojiManager32128.RED);
            colorfulThree.add(TextEmojiManager32128.RED);
            colorfulThree.add(TextEmojiManager32128.YELLOW);
            colorfulThree.add(TextEmojiManager32128.YELLOW);
            colorfulThree.add(TextEmojiManager32128.YELLOW);
            colorfulThree.add(TextEmojiManager32128.GREEN);
            colorfulThree.add(TextEmojiManager32128.GREEN);
            colorfulThree.add(TextEmojiManager32128.GREEN);
            colorfulThree.add(TextEmojiManager32128.CYAN);
            colorfulThree.add(TextEmojiManager32128.CYAN);
            colorfulThree.add(TextEmojiManager32128.CYAN);
            colorfulThree.add(TextEmojiManager32128.BLUE);
            colorfulThree.add(TextEmojiManager32128.BLUE);
            colorfulThree.add(TextEmojiManager32128.BLUE);
            colorfulThree.add(TextEmojiManager32128.PURPLE);
            colorfulThree.add(TextEmojiManager32128.PURPLE);
            colorfulThree.add(TextEmojiManager32128.PURPLE);
            colorfulThree.add(TextEmojiManager32128.WHITE);
            colorfulThree.add(TextEmojiManager32128.WHITE);
            colorfulThree.add(TextEmojiManager32128.WHITE);
            colorfulThree.add(TextEmojiManager32128.BLACK);
            colorfulThree.add(TextEmojiManager32128.BLACK);
            colorfulThree.add(TextEmojiManager32128.BLACK);

        }else if (mFrameindex == 4){

            if(threeColorOne !=null && threeColorOne.size()>0){
                threeColorOne.clear();
            }

            // Pattern 4 has 15 entries: runs of five RED, five GREEN and five BLUE.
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

        }else if (mFrameindex == 5){

            if(threeColorTwo !=null && threeColorTwo.size()>0){
                threeColorTwo.clear();
            }

            // Pattern 5 has 5 entries, with RED, GREEN and BLUE separated by single BLACK entries.
            threeColorTwo.add(TextEmojiManager32128.RED);
            threeColorTwo.add(TextEmojiManager32128.BLACK);
            threeColorTwo.add(TextEmojiManager32128.GREEN);
            threeColorTwo.add(TextEmojiManager32128.BLACK);
            threeColorTwo.add(TextEmojiManager32128.BLUE);

        }else if (mFrameindex == 6){

            if(threeColorThree !=null && threeColorThree.size()>0){
                threeColorThree.clear();
            }
            // Pattern 6 has 8 entries and reads the same forwards and backwards: YELLOW, RED, four
            // GREEN, RED, YELLOW.
            threeColorThree.add(TextEmojiManager32128.YELLOW);
            threeColorThree.add(TextEmojiManager32128.RED);
            threeColorThree.add(TextEmojiManager32128.GREEN);
            threeColorThree.add(TextEmojiManager32128.GREEN);
            threeColorThree.add(TextEmojiManager32128.GREEN);
            threeColorThree.add(TextEmojiManager32128.GREEN);
            threeColorThree.add(TextEmojiManager32128.RED);
            threeColorThree.add(TextEmojiManager32128.YELLOW);


        }else if (mFrameindex == 7){

            // Index 7 uses no pattern list. Every ring item is lit and given the RED entry right
            // away, whatever the effect type. processMessage later toggles only the lit flag for
            // this index.
            for (DrawView.DrawItem item: mFrameDrawItems){
                item.data = "true";
                item.colors = TextEmojiManager32128.RED;
                // getColorWithColorData turns the colors entry into the int color that onDraw
                // paints lit cells with. The two fields must be kept in step.
                item.color = TextEmojiManager32128.getColorWithColorData(item.colors);
            }

        }else if (mFrameindex == 8){
            if(redColorTwo !=null && redColorTwo.size()>0){
                redColorTwo.clear();
            }

            // Pattern 8 has 2 entries, RED and BLACK, so lit border items alternate with dark
            // ones.
            redColorTwo.add(TextEmojiManager32128.RED);
            redColorTwo.add(TextEmojiManager32128.BLACK);

        }else if (mFrameindex == 9){

            if(redColorThree !=null && redColorThree.size()>0){
                redColorThree.clear();
            }
            // Pattern 9 has 8 entries: four RED followed by four BLACK.
            redColorThree.add(TextEmojiManager32128.RED);
            redColorThree.add(TextEmojiManager32128.RED);
            redColorThree.add(TextEmojiManager32128.RED);
            redColorThree.add(TextEmojiManager32128.RED);
            redColorThree.add(TextEmojiManager32128.BLACK);
            redColorThree.add(TextEmojiManager32128.BLACK);
            redColorThree.add(TextEmojiManager32128.BLACK);
            redColorThree.add(TextEmojiManager32128.BLACK);

        }else if (mFrameindex == 10){

            if(fourColor1 !=null && fourColor1.size()>0){
                fourColor1.clear();
            }

            // Pattern 10 has 20 entries: runs of five WHITE, YELLOW, CYAN and PURPLE.
            fourColor1.add(TextEmojiManager32128.WHITE);
            fourColor1.add(TextEmojiManager32128.WHITE);
            fourColor1.add(TextEmojiManager32128.WHITE);
            fourColor1.add(TextEmojiManager32128.WHITE);
            fourColor1.add(TextEmojiManager32128.WHITE);
            fourColor1.add(TextEmojiManager32128.YELLOW);
            fourColor1.add(TextEmojiManager32128.YELLOW);
            fourColor1.add(TextEmojiManager32128.YELLOW);
            fourColor1.add(TextEmojiManager32128.YELLOW);
            fourColor1.add(TextEmojiManager32128.YELLOW);
            fourColor1.add(TextEmojiManager32128.CYAN);
            fourColor1.add(TextEmojiManager32128.CYAN);
            fourColor1.add(TextEmojiManager32128.CYAN);
            fourColor1.add(TextEmojiManager32128.CYAN);
            fourColor1.add(TextEmojiManager32128.CYAN);
            fourColor1.add(TextEmojiManager32128.PURPLE);
            fourColor1.add(TextEmojiManager32128.PURPLE);
            fourColor1.add(TextEmojiManager32128.PURPLE);
            fourColor1.add(TextEmojiManager32128.PURPLE);
            fourColor1.add(TextEmojiManager32128.PURPLE);



        }else if(mFrameindex == 11){

            if(fourColor2 !=null && fourColor2.size()>0){
                fourColor2.clear();
            }

            // Pattern 11 has 20 entries: groups of three WHITE, YELLOW, PURPLE and CYAN, each
            // followed by two BLACK.
            fourColor2.add(TextEmojiManager32128.WHITE);
            fourColor2.add(TextEmojiManager32128.WHITE);
            fourColor2.add(TextEmojiManager32128.WHITE);
            fourColor2.add(TextEmojiManager32128.BLACK);
            fourColor2.add(TextEmojiManager32128.BLACK);
            fourColor2.add(TextEmojiManager32128.YELLOW);
            fourColor2.add(TextEmojiManager32128.YELLOW);
            fourColor2.add(TextEmojiManager32128.YELLOW);
            fourColor2.add(TextEmojiManager32128.BLACK);
            fourColor2.add(TextEmojiManager32128.BLACK);
            fourColor2.add(TextEmojiManager32128.PURPLE);
            fourColor2.add(TextEmojiManager32128.PURPLE);
            fourColor2.add(TextEmojiManager32128.PURPLE);
            fourColor2.add(TextEmojiManager32128.BLACK);
            fourColor2.add(TextEmojiManager32128.BLACK);
            fourColor2.add(TextEmojiManager32128.CYAN);
            fourColor2.add(TextEmojiManager32128.CYAN);
            fourColor2.add(TextEmojiManager32128.CYAN);
            fourColor2.add(TextEmojiManager32128.BLACK);
            fourColor2.add(TextEmojiManager32128.BLACK);

        }else if(mFrameindex == 12){

            if(fourColor3 !=null && fourColor3.size()>0){
                fourColor3.clear();
            }
            // Pattern 12 has 12 entries: runs of three RED, GREEN, BLUE and PURPLE.
            fourColor3.add(TextEmojiManager32128.RED);
            fourColor3.add(TextEmojiManager32128.RED);
            fourColor3.add(TextEmojiManager32128.RED);
            fourColor3.add(TextEmojiManager32128.GREEN);
            fourColor3.add(TextEmojiManager32128.GREEN);
            fourColor3.add(TextEmojiManager32128.GREEN);
            fourColor3.add(TextEmojiManager32128.BLUE);
            fourColor3.add(TextEmojiManager32128.BLUE);
            fourColor3.add(TextEmojiManager32128.BLUE);
            fourColor3.add(TextEmojiManager32128.PURPLE);
            fourColor3.add(TextEmojiManager32128.PURPLE);
            fourColor3.add(TextEmojiManager32128.PURPLE);

        }else if(mFrameindex == 13){

            if(fourColor4 !=null && fourColor4.size()>0){
                fourColor4.clear();
            }
            // Pattern 13 has 20 entries with the layout of pattern 11, using RED, GREEN, BLUE and
            // CYAN.
            fourColor4.add(TextEmojiManager32128.RED);
            fourColor4.add(TextEmojiManager32128.RED);
            fourColor4.add(TextEmojiManager32128.RED);
            fourColor4.add(TextEmojiManager32128.BLACK);
            fourColor4.add(TextEmojiManager32128.BLACK);
            fourColor4.add(TextEmojiManager32128.GREEN);
            fourColor4.add(TextEmojiManager32128.GREEN);
            fourColor4.add(TextEmojiManager32128.GREEN);
            fourColor4.add(TextEmojiManager32128.BLACK);
            fourColor4.add(TextEmojiManager32128.BLACK);
            fourColor4.add(TextEmojiManager32128.BLUE);
            fourColor4.add(TextEmojiManager32128.BLUE);
            fourColor4.add(TextEmojiManager32128.BLUE);
            fourColor4.add(TextEmojiManager32128.BLACK);
            fourColor4.add(TextEmojiManager32128.BLACK);
            fourColor4.add(TextEmojiManager32128.CYAN);
            fourColor4.add(TextEmojiManager32128.CYAN);
            fourColor4.add(TextEmojiManager32128.CYAN);
            fourColor4.add(TextEmojiManager32128.BLACK);
            fourColor4.add(TextEmojiManager32128.BLACK);

        }else if(mFrameindex == 14){
            if(greenColor1 !=null && greenColor1.size()>0){
                greenColor1.clear();
            }
            // Pattern 14 is the single GREEN entry, so every item takes it, whatever its position
            // or the tick.
            greenColor1.add(TextEmojiManager32128.GREEN);
        }else if(mFrameindex == 15){
            if(greenColor2 !=null && greenColor2.size()>0){
                greenColor2.clear();
            }
            // Pattern 15 has 2 entries: GREEN and BLACK alternate along the ring.
            greenColor2.add(TextEmojiManager32128.GREEN);
            greenColor2.add(TextEmojiManager32128.BLACK);
        }else if(mFrameindex == 16){

            if(greenColor3 !=null && greenColor3.size()>0){
                greenColor3.clear();
            }
            // Pattern 16 has 8 entries: four GREEN then four BLACK.
            greenColor3.add(TextEmojiManager32128.GREEN);
            greenColor3.add(TextEmojiManager32128.GREEN);
            greenColor3.add(TextEmojiManager32128.GREEN);
            greenColor3.add(TextEmojiManager32128.GREEN);
            greenColor3.add(TextEmojiManager32128.BLACK);
            greenColor3.add(TextEmojiManager32128.BLACK);
            greenColor3.add(TextEmojiManager32128.BLACK);
            greenColor3.add(TextEmojiManager32128.BLACK);

        }else if(mFrameindex == 17){
            if(yellowColor1 !=null && yellowColor1.size()>0){
                yellowColor1.clear();
            }
            // Pattern 17 is the single YELLOW entry.
            yellowColor1.add(TextEmojiManager32128.YELLOW);
        }else if(mFrameindex == 18){
            if(yellowColor2 !=null && yellowColor2.size()>0){
                yellowColor2.clear();
            }
            // Pattern 18 has 2 entries, alternating YELLOW and BLACK.
            yellowColor2.add(TextEmojiManager32128.YELLOW);
            yellowColor2.add(TextEmojiManager32128.BLACK);
        }else if(mFrameindex == 19){
            if(yellowColor3 !=null && yellowColor3.size()>0){
                yellowColor3.clear();
            }
            // Pattern 19 has 8 entries: four YELLOW then four BLACK.
            yellowColor3.add(TextEmojiManager32128.YELLOW);
            yellowColor3.add(TextEmojiManager32128.YELLOW);
            yellowColor3.add(TextEmojiManager32128.YELLOW);
            yellowColor3.add(TextEmojiManager32128.YELLOW);
            yellowColor3.add(TextEmojiManager32128.BLACK);
            yellowColor3.add(TextEmojiManager32128.BLACK);
            yellowColor3.add(TextEmojiManager32128.BLACK);
            yellowColor3.add(TextEmojiManager32128.BLACK);
        }

        //判断特效，颜色类型
        if(mFrameindex == 1){
            // Only the static type colors the ring here; the other types get their colors from
            // processMessage ticks. Item i takes entry i % size. With 7 entries, item 9 takes
            // entry 2, the GREEN entry, and the pattern restarts every 7 items.
            if(mFrameType == 4){
                for(int i=0; i<mFrameDrawItems.size();i++){
                    CLog.i(TAG, "processMessage>>>i>>>" + i + ">>>mStartIndex>>>" + mStartIndex);
                    mFrameDrawItems.get(i).colors = colorfulOne.get(i%colorfulOne.size());
                    mFrameDrawItems.get(i).color = TextEmojiManager32128.getColorWithColorData(mFrameDrawItems.get(i).colors);
                    mFrameDrawItems.get(i).data = "true";
                }
            }
        }else if(mFrameindex == 2){
            // With 13 entries, item 14 takes entry 14 % 13 = 1, a BLACK entry, so dark and lit
            // items alternate until the wrap.
            if(mFrameType == 4){
                for(int i=0; i<mFrameDrawItems.size();i++){
                    CLog.i(TAG, "processMessage>>>i>>>" + i + ">>>mStartIndex>>>" + mStartIndex);
                    mFrameDrawItems.get(i).colors = colorfulTwo.get(i%colorfulTwo.size());
                    mFrameDrawItems.get(i).color = TextEmojiManager32128.getColorWithColorData(mFrameDrawItems.get(i).colors);
                    mFrameDrawItems.get(i).data = "true";
                }
            }
        }else if(mFrameindex == 3){
            // With 24 entries, items 0 to 2 are RED, items 3 to 5 YELLOW, and item 24 starts over
            // at RED.
            if(mFrameType == 4){
                for(int i=0; i<mFrameDrawItems.size();i++){
                    CLog.i(TAG, "processMessage>>>i>>>" + i + ">>>mStartIndex>>>" + mStartIndex);
                    mFrameDrawItems.get(i).colors = colorfulThree.get(i%colorfulThree.size());
                    mFrameDrawItems.get(i).color = TextEmojiManager32128.getColorWithColorData(mFrameDrawItems.get(i).colors);
                    mFrameDrawItems.get(i).data = "true";
                }
            }
        }else if(mFrameindex == 4){
            // With 15 entries, items 0 to 4 are RED, 5 to 9 GREEN and 10 to 14 BLUE, and item 15
            // starts over at RED.
            if(mFrameType == 4){
                for(int i=0; i<mFrameDrawItems.size();i++){
                    CLog.i(TAG, "processMessage>>>i>>>" + i + ">>>mStartIndex>>>" + mStartIndex);
                    mFrameDrawItems.get(i).colors = threeColorOne.get(i%threeColorOne.size());
                    mFrameDrawItems.get(i).color = TextEmojiManager32128.getColorWithColorData(mFrameDrawItems.get(i).colors);
                    mFrameDrawItems.get(i).data = "true";
                }
            }
        }else if(mFrameindex == 5){
            // With 5 entries, item 7 takes entry 2, the GREEN entry. Odd positions inside each
            // group of five are BLACK.
            if(mFrameType == 4){
                for(int i=0; i<mFrameDrawItems.size();i++){
                    CLog.i(TAG, "processMessage>>>i>>>" + i + ">>>mStartIndex>>>" + mStartIndex);
                    mFrameDrawItems.get(i).colors = threeColorTwo.get(i%threeColorTwo.size());
                    mFrameDrawItems.get(i).color = TextEmojiManager32128.getColorWithColorData(mFrameDrawItems.get(i).colors);
                    mFrameDrawItems.get(i).data = "true";
                }
            }
        }else if(mFrameindex == 6){
            // With 8 entries, item 10 takes entry 2, a GREEN entry. Because the pattern is
            // symmetric, each group of eight looks the same read from either end.
            if(mFrameType == 4){
                for(int i=0; i<mFrameDrawItems.size();i++){
                    CLog.i(TAG, "processMessage>>>i>>>" + i + ">>>mStartIndex>>>" + mStartIndex);
                    mFrameDrawItems.get(i).colors = threeColorThree.get(i%threeColorThree.size());
                    mFrameDrawItems.get(i).color = TextEmojiManager32128.getColorWithColorData(mFrameDrawItems.get(i).colors);
                    mFrameDrawItems.get(i).data = "true";
                }
            }
        }else if(mFrameindex == 7){
            // The static red border only needs the lit flag, because the index 7 branch above has
            // already set every item's colors to the RED entry.
            if(mFrameType == 4){
                for(DrawView.DrawItem item: mFrameDrawItems){
                    item.data = "true";
                }
            }
        }else if(mFrameindex == 8){
            if(mFrameType == 4){
                for(int i=0; i<mFrameDrawItems.size();i++){
                    CLog.i(TAG, "processMessage>>>i>>>" + i + ">>>mStartIndex>>>" + mStartIndex);
                    // With 2 entries, even item positions are RED and odd ones BLACK.
                    mFrameDrawItems.get(i).colors = redColorTwo.get(i%redColorTwo.size());
                    mFrameDrawItems.get(i).color = TextEmojiManager32128.getColorWithColorData(mFrameDrawItems.get(i).colors);
                    mFrameDrawItems.get(i).data = "true";
                }
            }
        }else if(mFrameindex == 9){
            if(mFrameType == 4){
                for(int i=0; i<mFrameDrawItems.size();i++){
                    CLog.i(TAG, "processMessage>>>i>>>" + i + ">>>mStartIndex>>>" + mStartIndex);
                    // With 8 entries, items 0 to 3 are RED and 4 to 7 BLACK, repeating every 8
                    // items.
                    mFrameDrawItems.get(i).colors = redColorThree.get(i%redColorThree.size());
                    mFrameDrawItems.get(i).color = TextEmojiManager32128.getColorWithColorData(mFrameDrawItems.get(i).colors);
                    mFrameDrawItems.get(i).data = "true";
                }
            }
        }else if(mFrameindex == 10){
            if(mFrameType == 4){
                for(int i=0; i<mFrameDrawItems.size();i++){
                    CLog.i(TAG, "processMessage>>>i>>>" + i + ">>>mStartIndex>>>" + mStartIndex);
                    // With 20 entries, item 23 takes entry 3, so it stays in the first WHITE run
                    // of the second cycle.
                    mFrameDrawItems.get(i).colors = fourColor1.get(i%fourColor1.size());
                    mFrameDrawItems.get(i).color = TextEmojiManager32128.getColorWithColorData(mFrameDrawItems.get(i).colors);
                    mFrameDrawItems.get(i).data = "true";
                }
            }
        }else if(mFrameindex == 11){
            if(mFrameType == 4){
                for(int i=0; i<mFrameDrawItems.size();i++){
                    CLog.i(TAG, "processMessage>>>i>>>" + i + ">>>mStartIndex>>>" + mStartIndex);
                    // With 20 entries, items 3 and 4 take BLACK entries, so each colored group of
                    // three is followed by a gap of two.
                    mFrameDrawItems.get(i).colors = fourColor2.get(i%fourColor2.size());
                    mFrameDrawItems.get(i).color = TextEmojiManager32128.getColorWithColorData(mFrameDrawItems.get(i).colors);
                    mFrameDrawItems.get(i).data = "true";
                }
            }
        }else if(mFrameindex == 12){
            if(mFrameType == 4){
                for(int i=0; i<mFrameDrawItems.size();i++){
                    CLog.i(TAG, "processMessage>>>i>>>" + i + ">>>mStartIndex>>>" + mStartIndex);
                    // With 12 entries, item 13 takes entry 1, a RED entry from the second cycle.
                    mFrameDrawItems.get(i).colors = fourColor3.get(i%fourColor3.size());
                    mFrameDrawItems.get(i).color = TextEmojiManager32128.getColorWithColorData(mFrameDrawItems.get(i).colors);
                    mFrameDrawItems.get(i).data = "true";
                }
            }
        }else if(mFrameindex == 13){
            if(mFrameType == 4){
                for(int i=0; i<mFrameDrawItems.size();i++){
                    CLog.i(TAG, "processMessage>>>i>>>" + i + ">>>mStartIndex>>>" + mStartIndex);
                    // With 20 entries, groups of three lit items alternate with gaps of two, in
                    // the order RED, GREEN, BLUE, CYAN.
                    mFrameDrawItems.get(i).colors = fourColor4.get(i%fourColor4.size());
                    mFrameDrawItems.get(i).color = TextEmojiManager32128.getColorWithColorData(mFrameDrawItems.get(i).colors);
                    mFrameDrawItems.get(i).data = "true";
                }
            }
        }else if(mFrameindex == 14){
            if(mFrameType == 4){
                for(int i=0; i<mFrameDrawItems.size();i++){
                    CLog.i(TAG, "processMessage>>>i>>>" + i + ">>>mStartIndex>>>" + mStartIndex);
                    // With 1 entry, i % 1 is always 0, so every ring item is GREEN.
                    mFrameDrawItems.get(i).colors = greenColor1.get(i%greenColor1.size());
                    mFrameDrawItems.get(i).color = TextEmojiManager32128.getColorWithColorData(mFrameDrawItems.get(i).colors);
                    mFrameDrawItems.get(i).data = "true";
                }
            }
        }else if(mFrameindex == 15){
            if(mFrameType == 4){
                for(int i=0; i<mFrameDrawItems.size();i++){
                    CLog.i(TAG, "processMessage>>>i>>>" + i + ">>>mStartIndex>>>" + mStartIndex);
                    // With 2 entries the ring alternates GREEN and BLACK by the parity of i.
                    mFrameDrawItems.get(i).colors = greenColor2.get(i%greenColor2.size());
                    mFrameDrawItems.get(i).color = TextEmojiManager32128.getColorWithColorData(mFrameDrawItems.get(i).colors);
                    mFrameDrawItems.get(i).data = "true";
                }
            }
        }else if(mFrameindex == 16){
            if(mFrameType == 4){
                for(int i=0; i<mFrameDrawItems.size();i++){
                    CLog.i(TAG, "processMessage>>>i>>>" + i + ">>>mStartIndex>>>" + mStartIndex);
                    // With 8 entries, runs of four GREEN items alternate with runs of four BLACK
                    // items.
                    mFrameDrawItems.get(i).colors = greenColor3.get(i%greenColor3.size());
                    mFrameDrawItems.get(i).color = TextEmojiManager32128.getColorWithColorData(mFrameDrawItems.get(i).colors);
                    mFrameDrawItems.get(i).data = "true";
                }
            }
        }else if(mFrameindex == 17){
            if(mFrameType == 4){
                for(int i=0; i<mFrameDrawItems.size();i++){
                    CLog.i(TAG, "processMessage>>>i>>>" + i + ">>>mStartIndex>>>" + mStartIndex);
                    // With 1 entry, every ring item is YELLOW.
                    mFrameDrawItems.get(i).colors = yellowColor1.get(i%yellowColor1.size());
                    mFrameDrawItems.get(i).color = TextEmojiManager32128.getColorWithColorData(mFrameDrawItems.get(i).colors);
                    mFrameDrawItems.get(i).data = "true";
                }
            }
        }else if(mFrameindex == 18){
            if(mFrameType == 4){
                for(int i=0; i<mFrameDrawItems.size();i++){
                    CLog.i(TAG, "processMessage>>>i>>>" + i + ">>>mStartIndex>>>" + mStartIndex);
                    // With 2 entries the ring alternates YELLOW and BLACK by the parity of i.
                    mFrameDrawItems.get(i).colors = yellowColor2.get(i%yellowColor2.size());
                    mFrameDrawItems.get(i).color = TextEmojiManager32128.getColorWithColorData(mFrameDrawItems.get(i).colors);
                    mFrameDrawItems.get(i).data = "true";
                }
            }
        }else if(mFrameindex == 19){
            if(mFrameType == 4){
                for(int i=0; i<mFrameDrawItems.size();i++){
                    CLog.i(TAG, "processMessage>>>i>>>" + i + ">>>mStartIndex>>>" + mStartIndex);
                    // With 8 entries, runs of four YELLOW items alternate with runs of four BLACK
                    // items.
                    mFrameDrawItems.get(i).colors = yellowColor3.get(i%yellowColor3.size());
                    mFrameDrawItems.get(i).color = TextEmojiManager32128.getColorWithColorData(mFrameDrawItems.get(i).colors);
                    mFrameDrawItems.get(i).data = "true";
                }
            }
        }
        // For the moving and blinking types this draw starts the tick loop: onDraw sees a positive
        // index and a type other than 4 and queues the first MESSAGE_UPDATE.
        postInvalidate();


    }

    /**
     * Border ring in the order built by updateFrame. Its entries are the same objects as in mData,
     * so changing an entry's fields changes the drawn cell.
     */
    List<DrawView.DrawItem> mFrameDrawItems = new ArrayList<>();
    List<DrawView.DrawItem> mStaticFrameDrawItems = new ArrayList<>();

    /**
     * Tick counter reset by updateFrame and increased once per handled tick. It sets the rotation
     * offset for types 1 and 2 and the on or off phase for type 3.
     */
    int mStartIndex = 0;
    //COLOR
    List<List<String>> colorfulOne = new ArrayList<>();
    /**
     * Together with colorfulOne above, each list is a repeating color pattern. updateFrame fills
     * the one matching the current index, and processMessage picks entries from it with a modulo
     * of its size. The pattern read for an index must therefore have been filled first, or the
     * modulo divides by zero.
     */
    List<List<String>> colorfulTwo = new ArrayList<>();
    List<List<String>> colorfulThree = new ArrayList<>();
    List<List<String>> threeColorOne = new ArrayList<>();
    List<List<String>> threeColorTwo = new ArrayList<>();
    List<List<String>> threeColorThree = new ArrayList<>();
    List<List<String>> redColorOne = new ArrayList<>();
    List<List<String>> redColorTwo = new ArrayList<>();
    List<List<String>> redColorThree = new ArrayList<>();
    List<List<String>> fourColor1 = new ArrayList<>();
    List<List<String>> fourColor2 = new ArrayList<>();
    List<List<String>> fourColor3 = new ArrayList<>();
    List<List<String>> fourColor4 = new ArrayList<>();
    List<List<String>> greenColor1 = new ArrayList<>();
    List<List<String>> greenColor2 = new ArrayList<>();
    List<List<String>> greenColor3 = new ArrayList<>();
    List<List<String>> yellowColor1 = new ArrayList<>();
    List<List<String>> yellowColor2 = new ArrayList<>();
    List<List<String>> yellowColor3 = new ArrayList<>();

    /**
     * Runs one animation step on the UI thread. It updates the ring items for the current index
     * and type, calls postInvalidate, and advances mStartIndex. The draw that follows queues the
     * next tick, so each step depends on onDraw running.
     */
    private void processMessage(Message msg) {
        // Only the animation tick is handled; the handler delivers no other message codes here.
        if(msg.what == MESSAGE_UPDATE) {

            if(mFrameindex == 1){
                // Types 1 and 2 share this code. Item i takes entry (mStartIndex + i) % size, so
                // at each tick every item shows what its successor showed before, and the colors
                // travel against the ring order. With 7 entries at tick 3, item 0 takes entry 3,
                // the CYAN entry, and item 5 takes entry 8 % 7 = 1, the YELLOW entry.
                if(mFrameType == 1 || mFrameType == 2) {
                    for (int i = 0; i < mFrameDrawItems.size(); i++) {
                        CLog.i(TAG, "processMessage>>>i>>>" + i + ">>>mStartIndex>>>" + mStartIndex);
                        mFrameDrawItems.get(i).colors = colorfulOne.get((mStartIndex+i)%colorfulOne.size());
                        mFrameDrawItems.get(i).color = TextEmojiManager32128.getColorWithColorData(mFrameDrawItems.get(i).colors);
                        mFrameDrawItems.get(i).data = "true";
                    }
                    postInvalidate();
                }else if (mFrameType == 3){
                    // An odd counter lights the ring with the pattern at fixed positions, and an
                    // even one switches it off. Since updateFrame resets the counter to 0, the
                    // first tick is dark and the ring blinks on and off every tick after that.
                    if (mStartIndex%2>0){

                        for (int i=0;i<mFrameDrawItems.size();i++){
                            CLog.i(TAG, "processMessage>>>i>>>" + i + ">>>mStartIndex>>>" + mStartIndex);
                            mFrameDrawItems.get(i).colors = colorfulOne.get(i%colorfulOne.size());
                            mFrameDrawItems.get(i).color = TextEmojiManager32128.getColorWithColorData(mFrameDrawItems.get(i).colors);
                            mFrameDrawItems.get(i).data = "true";

                        }

                    }else {
                        // The off phase clears only the lit flag, so the colors from the previous
                        // on phase remain on the items but are not drawn.
                        for (int i=0;i<mFrameDrawItems.size();i++){

                            CLog.i(TAG, "processMessage>>>i>>>" + i + ">>>mStartIndex>>>" + mStartIndex);
                            mFrameDrawItems.get(i).data = "false";

                        }

                    }

                    postInvalidate();
                }else if (mFrameType == 4){
                    // Type 4 reassigns the same fixed colors that updateFrame set. onDraw queues
                    // no ticks for this type.
                    for (int i=0;i<mFrameDrawItems.size();i++){
                        CLog.i(TAG, "processMessage>>>i>>>" + i + ">>>mStartIndex>>>" + mStartIndex);
                        mFrameDrawItems.get(i).colors = colorfulOne.get(i%colorfulOne.size());
                        mFrameDrawItems.get(i).color = TextEmojiManager32128.getColorWithColorData(mFrameDrawItems.get(i).colors);
                        mFrameDrawItems.get(i).data = "true";

                    }
                    postInvalidate();
                }
                // The counter advances after the items are updated, so the next tick uses the next
                // rotation offset or the opposite blink phase.
                mStartIndex ++;

            }else if(mFrameindex == 2){
                // Same three behaviours with the 13-entry pattern. At tick 2, item 0 takes entry
                // 2, the YELLOW entry, and the dark gaps move one item per tick.
                if(mFrameType == 1 || mFrameType == 2) {
                    for (int i = 0; i < mFrameDrawItems.size(); i++) {
                        CLog.i(TAG, "processMessage>>>i>>>" + i + ">>>mStartIndex>>>" + mStartIndex);
                        mFrameDrawItems.get(i).colors = colorfulTwo.get((mStartIndex+i)%colorfulTwo.size());
                        mFrameDrawItems.get(i).color = TextEmojiManager32128.getColorWithColorData(mFrameDrawItems.get(i).colors);
                        mFrameDrawItems.get(i).data = "true";
                    }
                    postInvalidate();
                }else if (mFrameType == 3){
                    if (mStartIndex%2>0){

                        for (int i=0;i<mFrameDrawItems.size();i++){
                            CLog.i(TAG, "processMessage>>>i>>>" + i + ">>>mStartIndex>>>" + mStartIndex);
                            mFrameDrawItems.get(i).colors = colorfulTwo.get(i%colorfulTwo.size());
                            mFrameDrawItems.get(i).color = TextEmojiManager32128.getColorWithColorData(mFrameDrawItems.get(i).colors);
                            mFrameDrawItems.get(i).data = "true";

                        }

                    }else {
                        for (int i=0;i<mFrameDrawItems.size();i++){

                            CLog.i(TAG, "processMessage>>>i>>>" + i + ">>>mStartIndex>>>" + mStartIndex);
                            mFrameDrawItems.get(i).data = "false";

                        }

                    }

                    postInvalidate();
                }else if (mFrameType == 4){
                    for (int i=0;i<mFrameDrawItems.size();i++){
                        CLog.i(TAG, "processMessage>>>i>>>" + i + ">>>mStartIndex>>>" + mStartIndex);
                        mFrameDrawItems.get(i).colors = colorfulTwo.get(i%colorfulTwo.size());
                        mFrameDrawItems.get(i).color = TextEmojiManager32128.getColorWithColorData(mFrameDrawItems.get(i).colors);
                        mFrameDrawItems.get(i).data = "true";

                    }
                    postInvalidate();
                }
                mStartIndex ++;

            }else if(mFrameindex == 3){
                // With 24 entries rotated, each run of three same-colored items moves one cell per
                // tick, and the pattern returns to its starting position after 24 ticks.
                if(mFrameType == 1 || mFrameType == 2) {
                    for (int i = 0; i < mFrameDrawItems.size(); i++) {
                        CLog.i(TAG, "processMessage>>>i>>>" + i + ">>>mStartIndex>>>" + mStartIndex);
                        mFrameDrawItems.get(i).colors = colorfulThree.get((mStartIndex+i)%colorfulThree.size());
                        mFrameDrawItems.get(i).color = TextEmojiManager32128.getColorWithColorData(mFrameDrawItems.get(i).colors);
                        mFrameDrawItems.get(i).data = "true";
                    }
                    postInvalidate();
                }else if (mFrameType == 3){
                    if (mStartIndex%2>0){

                        for (int i=0;i<mFrameDrawItems.size();i++){
                            CLog.i(TAG, "processMessage>>>i>>>" + i + ">>>mStartIndex>>>" + mStartIndex);
                            mFrameDrawItems.get(i).colors = colorfulThree.get(i%colorfulThree.size());
                            mFrameDrawItems.get(i).color = TextEmojiManager32128.getColorWithColorData(mFrameDrawItems.get(i).colors);
                            mFrameDrawItems.get(i).data = "true";

                        }

                    }else {
                        for (int i=0;i<mFrameDrawItems.size();i++){

                            CLog.i(TAG, "processMessage>>>i>>>" + i + ">>>mStartIndex>>>" + mStartIndex);
                            mFrameDrawItems.get(i).data = "false";

                        }

                    }

                    postInvalidate();
                }else if (mFrameType == 4){
                    for (int i=0;i<mFrameDrawItems.size();i++){
                        CLog.i(TAG, "processMessage>>>i>>>" + i + ">>>mStartIndex>>>" + mStartIndex);
                        mFrameDrawItems.get(i).colors = colorfulThree.get(i%colorfulThree.size());
                        mFrameDrawItems.get(i).color = TextEmojiManager32128.getColorWithColorData(mFrameDrawItems.get(i).colors);
                        mFrameDrawItems.get(i).data = "true";

                    }
                    postInvalidate();
                }
                mStartIndex ++;

            }else if(mFrameindex == 4){
                // With 15 entries rotated, the RED, GREEN and BLUE runs of five move one cell per
                // tick and repeat every 15 ticks.
                if(mFrameType == 1 || mFrameType == 2) {
                    for (int i = 0; i < mFrameDrawItems.size(); i++) {
                        CLog.i(TAG, "processMessage>>>i>>>" + i + ">>>mStartIndex>>>" + mStartIndex);
                        mFrameDrawItems.get(i).colors = threeColorOne.get((mStartIndex+i)%threeColorOne.size());
                        mFrameDrawItems.get(i).color = TextEmojiManager32128.getColorWithColorData(mFrameDrawItems.get(i).colors);
                        mFrameDrawItems.get(i).data = "true";
                    }
                    postInvalidate();
                }else if (mFrameType == 3){
                    if (mStartIndex%2>0){

                        for (int i=0;i<mFrameDrawItems.size();i++){
                            CLog.i(TAG, "processMessage>>>i>>>" + i + ">>>mStartIndex>>>" + mStartIndex);
                            mFrameDrawItems.get(i).colors = threeColorOne.get(i%threeColorOne.size());
                            mFrameDrawItems.get(i).color = TextEmojiManager32128.getColorWithColorData(mFrameDrawItems.get(i).colors);
                            mFrameDrawItems.get(i).data = "true";

                        }

                    }else {
                        for (int i=0;i<mFrameDrawItems.size();i++){

                            CLog.i(TAG, "processMessage>>>i>>>" + i + ">>>mStartIndex>>>" + mStartIndex);
                            mFrameDrawItems.get(i).data = "false";

                        }

                    }

                    postInvalidate();
                }else if (mFrameType == 4){
                    for (int i=0;i<mFrameDrawItems.size();i++){
                        CLog.i(TAG, "processMessage>>>i>>>" + i + ">>>mStartIndex>>>" + mStartIndex);
                        mFrameDrawItems.get(i).colors = threeColorOne.get(i%threeColorOne.size());
                        mFrameDrawItems.get(i).color = TextEmojiManager32128.getColorWithColorData(mFrameDrawItems.get(i).colors);
                        mFrameDrawItems.get(i).data = "true";

                    }
                    postInvalidate();
                }
                mStartIndex ++;

            }else if(mFrameindex == 5){
                // With 5 entries rotated, the border looks the same again every 5 ticks. At tick
                // 1, item 0 takes entry 1, a BLACK entry.
                if(mFrameType == 1 || mFrameType == 2) {
                    for (int i = 0; i < mFrameDrawItems.size(); i++) {
                        CLog.i(TAG, "processMessage>>>i>>>" + i + ">>>mStartIndex>>>" + mStartIndex);
                        mFrameDrawItems.get(i).colors = threeColorTwo.get((mStartIndex+i)%threeColorTwo.size());
                        mFrameDrawItems.get(i).color = TextEmojiManager32128.getColorWithColorData(mFrameDrawItems.get(i).colors);
                        mFrameDrawItems.get(i).data = "true";
                    }
                    postInvalidate();
                }else if (mFrameType == 3){
                    if (mStartIndex%2>0){

                        for (int i=0;i<mFrameDrawItems.size();i++){
                            CLog.i(TAG, "processMessage>>>i>>>" + i + ">>>mStartIndex>>>" + mStartIndex);
                            mFrameDrawItems.get(i).colors = threeColorTwo.get(i%threeColorTwo.size());
                            mFrameDrawItems.get(i).color = TextEmojiManager32128.getColorWithColorData(mFrameDrawItems.get(i).colors);
                            mFrameDrawItems.get(i).data = "true";

                        }

                    }else {
                        for (int i=0;i<mFrameDrawItems.size();i++){

                            CLog.i(TAG, "processMessage>>>i>>>" + i + ">>>mStartIndex>>>" + mStartIndex);
                            mFrameDrawItems.get(i).data = "false";

                        }

                    }

                    postInvalidate();
                }else if (mFrameType == 4){
                    for (int i=0;i<mFrameDrawItems.size();i++){
                        CLog.i(TAG, "processMessage>>>i>>>" + i + ">>>mStartIndex>>>" + mStartIndex);
                        mFrameDrawItems.get(i).colors = threeColorTwo.get(i%threeColorTwo.size());
                        mFrameDrawItems.get(i).color = TextEmojiManager32128.getColorWithColorData(mFrameDrawItems.get(i).colors);
                        mFrameDrawItems.get(i).data = "true";

                    }
                    postInvalidate();
                }
                mStartIndex ++;

            }else if(mFrameindex == 6){
                // With the symmetric 8-entry pattern rotated, each tick shifts it one cell, and
                // every 8 ticks the border returns to the layout that updateFrame's order starts
                // from.
                if(mFrameType == 1 || mFrameType == 2) {
                    for (int i = 0; i < mFrameDrawItems.size(); i++) {
                        CLog.i(TAG, "processMessage>>>i>>>" + i + ">>>mStartIndex>>>" + mStartIndex);
                        mFrameDrawItems.get(i).colors = threeColorThree.get((mStartIndex+i)%threeColorThree.size());
                        mFrameDrawItems.get(i).color = TextEmojiManager32128.getColorWithColorData(mFrameDrawItems.get(i).colors);
                        mFrameDrawItems.get(i).data = "true";
                    }
                    postInvalidate();
                }else if (mFrameType == 3){
                    if (mStartIndex%2>0){

                        for (int i=0;i<mFrameDrawItems.size();i++){
                            CLog.i(TAG, "processMessage>>>i>>>" + i + ">>>mStartIndex>>>" + mStartIndex);
                            mFrameDrawItems.get(i).colors = threeColorThree.get(i%threeColorThree.size());
                            mFrameDrawItems.get(i).color = TextEmojiManager32128.getColorWithColorData(mFrameDrawItems.get(i).colors);
                            mFrameDrawItems.get(i).data = "true";

                        }

                    }else {
                        for (int i=0;i<mFrameDrawItems.size();i++){

                            CLog.i(TAG, "processMessage>>>i>>>" + i + ">>>mStartIndex>>>" + mStartIndex);
                            mFrameDrawItems.get(i).data = "false";

                        }

                    }

                    postInvalidate();
                }else if (mFrameType == 4){
                    for (int i=0;i<mFrameDrawItems.size();i++){
                        CLog.i(TAG, "processMessage>>>i>>>" + i + ">>>mStartIndex>>>" + mStartIndex);
                        mFrameDrawItems.get(i).colors = threeColorThree.get(i%threeColorThree.size());
                        mFrameDrawItems.get(i).color = TextEmojiManager32128.getColorWithColorData(mFrameDrawItems.get(i).colors);
                        mFrameDrawItems.get(i).data = "true";

                    }
                    postInvalidate();
                }
                mStartIndex ++;

            }else if(mFrameindex == 7){

                // Index 7 never touches colors here. The rotating types simply keep every ring
                // item lit in the RED set by updateFrame, so their ticks produce no visible
                // motion.
                if(mFrameType == 1 || mFrameType == 2) {
                    for (int i = 0; i < mFrameDrawItems.size(); i++) {
                        mFrameDrawItems.get(i).data = "true";
                    }

                }else if (mFrameType == 3){
                    // Blinking red uses the same parity rule as the other indices: odd ticks on,
                    // even ticks off, starting dark.
                    if (mStartIndex%2>0){

                        for (int i=0;i<mFrameDrawItems.size();i++){
                            mFrameDrawItems.get(i).data = "true";

                        }

                    }else {
                        for (int i=0;i<mFrameDrawItems.size();i++){

                            mFrameDrawItems.get(i).data = "false";

                        }

                    }


                }else if (mFrameType == 4){
                    for (int i=0;i<mFrameDrawItems.size();i++){
                        mFrameDrawItems.get(i).data = "true";

                    }

                }

                // Unlike the other branches, this one issues a single postInvalidate after the
                // counter moves, which covers all three types.
                mStartIndex ++;
                postInvalidate();
            }else if(mFrameindex == 8){
                // With 2 entries rotated, every item swaps between RED and BLACK on each tick, so
                // the border at tick t looks the same as at tick t + 2.
                if(mFrameType == 1 || mFrameType == 2) {
                    for (int i = 0; i < mFrameDrawItems.size(); i++) {
                        CLog.i(TAG, "processMessage>>>i>>>" + i + ">>>mStartIndex>>>" + mStartIndex);
                        mFrameDrawItems.get(i).colors = redColorTwo.get((mStartIndex+i)%redColorTwo.size());
                        mFrameDrawItems.get(i).color = TextEmojiManager32128.getColorWithColorData(mFrameDrawItems.get(i).colors);
                        mFrameDrawItems.get(i).data = "true";
                    }
                    postInvalidate();
                }else if (mFrameType == 3){
                    if (mStartIndex%2>0){

                        for (int i=0;i<mFrameDrawItems.size();i++){
                            CLog.i(TAG, "processMessage>>>i>>>" + i + ">>>mStartIndex>>>" + mStartIndex);
                            mFrameDrawItems.get(i).colors = redColorTwo.get(i%redColorTwo.size());
                            mFrameDrawItems.get(i).color = TextEmojiManager32128.getColorWithColorData(mFrameDrawItems.get(i).colors);
                            mFrameDrawItems.get(i).data = "true";

                        }

                    }else {
                        for (int i=0;i<mFrameDrawItems.size();i++){

                            CLog.i(TAG, "processMessage>>>i>>>" + i + ">>>mStartIndex>>>" + mStartIndex);
                            mFrameDrawItems.get(i).data = "false";

                        }

                    }

                    postInvalidate();
                }else if (mFrameType == 4){
                    for (int i=0;i<mFrameDrawItems.size();i++){
                        CLog.i(TAG, "processMessage>>>i>>>" + i + ">>>mStartIndex>>>" + mStartIndex);
                        mFrameDrawItems.get(i).colors = redColorTwo.get(i%redColorTwo.size());
                        mFrameDrawItems.get(i).color = TextEmojiManager32128.getColorWithColorData(mFrameDrawItems.get(i).colors);
                        mFrameDrawItems.get(i).data = "true";

                    }
                    postInvalidate();
                }
                mStartIndex ++;

            }else if(mFrameindex == 9){
                // With 8 entries rotated, the block of four RED moves one cell per tick, and the
                // pattern repeats every 8 ticks.
                if(mFrameType == 1 || mFrameType == 2) {
                    for (int i = 0; i < mFrameDrawItems.size(); i++) {
                        CLog.i(TAG, "processMessage>>>i>>>" + i + ">>>mStartIndex>>>" + mStartIndex);
                        mFrameDrawItems.get(i).colors = redColorThree.get((mStartIndex+i)%redColorThree.size());
                        mFrameDrawItems.get(i).color = TextEmojiManager32128.getColorWithColorData(mFrameDrawItems.get(i).colors);
                        mFrameDrawItems.get(i).data = "true";
                    }
                    postInvalidate();
                }else if (mFrameType == 3){
                    if (mStartIndex%2>0){

                        for (int i=0;i<mFrameDrawItems.size();i++){
                            CLog.i(TAG, "processMessage>>>i>>>" + i + ">>>mStartIndex>>>" + mStartIndex);
                            mFrameDrawItems.get(i).colors = redColorThree.get(i%redColorThree.size());
                            mFrameDrawItems.get(i).color = TextEmojiManager32128.getColorWithColorData(mFrameDrawItems.get(i).colors);
                            mFrameDrawItems.get(i).data = "true";

                        }

                    }else {
                        for (int i=0;i<mFrameDrawItems.size();i++){

                            CLog.i(TAG, "processMessage>>>i>>>" + i + ">>>mStartIndex>>>" + mStartIndex);
                            mFrameDrawItems.get(i).data = "false";

                        }

                    }

                    postInvalidate();
                }else if (mFrameType == 4){
                    for (int i=0;i<mFrameDrawItems.size();i++){
                        CLog.i(TAG, "processMessage>>>i>>>" + i + ">>>mStartIndex>>>" + mStartIndex);
                        mFrameDrawItems.get(i).colors = redColorThree.get(i%redColorThree.size());
                        mFrameDrawItems.get(i).color = TextEmojiManager32128.getColorWithColorData(mFrameDrawItems.get(i).colors);
                        mFrameDrawItems.get(i).data = "true";

                    }
                    postInvalidate();
                }
                mStartIndex ++;

            }else if(mFrameindex == 10){
                // With 20 entries rotated, the runs of five move one cell per tick and repeat
                // every 20 ticks.
                if(mFrameType == 1 || mFrameType == 2) {
                    for (int i = 0; i < mFrameDrawItems.size(); i++) {
                        CLog.i(TAG, "processMessage>>>i>>>" + i + ">>>mStartIndex>>>" + mStartIndex);
                        mFrameDrawItems.get(i).colors = fourColor1.get((mStartIndex+i)%fourColor1.size());
                        mFrameDrawItems.get(i).color = TextEmojiManager32128.getColorWithColorData(mFrameDrawItems.get(i).colors);
                        mFrameDrawItems.get(i).data = "true";
                    }
                    postInvalidate();
                }else if (mFrameType == 3){
                    if (mStartIndex%2>0){

                        for (int i=0;i<mFrameDrawItems.size();i++){
                            CLog.i(TAG, "processMessage>>>i>>>" + i + ">>>mStartIndex>>>" + mStartIndex);
                            mFrameDrawItems.get(i).colors = fourColor1.get(i%fourColor1.size());
                            mFrameDrawItems.get(i).color = TextEmojiManager32128.getColorWithColorData(mFrameDrawItems.get(i).colors);
                            mFrameDrawItems.get(i).data = "true";

                        }

                    }else {
                        for (int i=0;i<mFrameDrawItems.size();i++){

                            CLog.i(TAG, "processMessage>>>i>>>" + i + ">>>mStartIndex>>>" + mStartIndex);
                            mFrameDrawItems.get(i).data = "false";

                        }

                    }

                    postInvalidate();
                }else if (mFrameType == 4){
                    for (int i=0;i<mFrameDrawItems.size();i++){
                        CLog.i(TAG, "processMessage>>>i>>>" + i + ">>>mStartIndex>>>" + mStartIndex);
                        mFrameDrawItems.get(i).colors = fourColor1.get(i%fourColor1.size());
                        mFrameDrawItems.get(i).color = TextEmojiManager32128.getColorWithColorData(mFrameDrawItems.get(i).colors);
                        mFrameDrawItems.get(i).data = "true";

                    }
                    postInvalidate();
                }
                mStartIndex ++;

            }else if(mFrameindex == 11){
                // With 20 entries rotated, the groups of three and their two-item BLACK gaps move
                // together, one cell per tick.
                if(mFrameType == 1 || mFrameType == 2) {
                    for (int i = 0; i < mFrameDrawItems.size(); i++) {
                        CLog.i(TAG, "processMessage>>>i>>>" + i + ">>>mStartIndex>>>" + mStartIndex);
                        mFrameDrawItems.get(i).colors = fourColor2.get((mStartIndex+i)%fourColor2.size());
                        mFrameDrawItems.get(i).color = TextEmojiManager32128.getColorWithColorData(mFrameDrawItems.get(i).colors);
                        mFrameDrawItems.get(i).data = "true";
                    }
                    postInvalidate();
                }else if (mFrameType == 3){
                    if (mStartIndex%2>0){

                        for (int i=0;i<mFrameDrawItems.size();i++){
                            CLog.i(TAG, "processMessage>>>i>>>" + i + ">>>mStartIndex>>>" + mStartIndex);
                            mFrameDrawItems.get(i).colors = fourColor2.get(i%fourColor2.size());
                            mFrameDrawItems.get(i).color = TextEmojiManager32128.getColorWithColorData(mFrameDrawItems.get(i).colors);
                            mFrameDrawItems.get(i).data = "true";

                        }

                    }else {
                        for (int i=0;i<mFrameDrawItems.size();i++){

                            CLog.i(TAG, "processMessage>>>i>>>" + i + ">>>mStartIndex>>>" + mStartIndex);
                            mFrameDrawItems.get(i).data = "false";

                        }

                    }

                    postInvalidate();
                }else if (mFrameType == 4){
                    for (int i=0;i<mFrameDrawItems.size();i++){
                        CLog.i(TAG, "processMessage>>>i>>>" + i + ">>>mStartIndex>>>" + mStartIndex);
                        mFrameDrawItems.get(i).colors = fourColor2.get(i%fourColor2.size());
                        mFrameDrawItems.get(i).color = TextEmojiManager32128.getColorWithColorData(mFrameDrawItems.get(i).colors);
                        mFrameDrawItems.get(i).data = "true";

                    }
                    postInvalidate();
                }
                mStartIndex ++;

            }else if(mFrameindex == 12){
                // With 12 entries rotated, the runs of three move one cell per tick and repeat
                // every 12 ticks.
                if(mFrameType == 1 || mFrameType == 2) {
                    for (int i = 0; i < mFrameDrawItems.size(); i++) {
                        CLog.i(TAG, "processMessage>>>i>>>" + i + ">>>mStartIndex>>>" + mStartIndex);
                        mFrameDrawItems.get(i).colors = fourColor3.get((mStartIndex+i)%fourColor3.size());
                        mFrameDrawItems.get(i).color = TextEmojiManager32128.getColorWithColorData(mFrameDrawItems.get(i).colors);
                        mFrameDrawItems.get(i).data = "true";
                    }
                    postInvalidate();
                }else if (mFrameType == 3){
                    if (mStartIndex%2>0){

                        for (int i=0;i<mFrameDrawItems.size();i++){
                            CLog.i(TAG, "processMessage>>>i>>>" + i + ">>>mStartIndex>>>" + mStartIndex);
                            mFrameDrawItems.get(i).colors = fourColor3.get(i%fourColor3.size());
                            mFrameDrawItems.get(i).color = TextEmojiManager32128.getColorWithColorData(mFrameDrawItems.get(i).colors);
                            mFrameDrawItems.get(i).data = "true";

                        }

                    }else {
                        for (int i=0;i<mFrameDrawItems.size();i++){

                            CLog.i(TAG, "processMessage>>>i>>>" + i + ">>>mStartIndex>>>" + mStartIndex);
                            mFrameDrawItems.get(i).data = "false";

                        }

                    }

                    postInvalidate();
                }else if (mFrameType == 4){
                    for (int i=0;i<mFrameDrawItems.size();i++){
                        CLog.i(TAG, "processMessage>>>i>>>" + i + ">>>mStartIndex>>>" + mStartIndex);
                        mFrameDrawItems.get(i).colors = fourColor3.get(i%fourColor3.size());
                        mFrameDrawItems.get(i).color = TextEmojiManager32128.getColorWithColorData(mFrameDrawItems.get(i).colors);
                        mFrameDrawItems.get(i).data = "true";

                    }
                    postInvalidate();
                }
                mStartIndex ++;

            }else if(mFrameindex == 13){
                // With 20 entries rotated, the colored groups and gaps shift by one cell each
                // tick, just as for index 11 but in different colors.
                if(mFrameType == 1 || mFrameType == 2) {
                    for (int i = 0; i < mFrameDrawItems.size(); i++) {
                        CLog.i(TAG, "processMessage>>>i>>>" + i + ">>>mStartIndex>>>" + mStartIndex);
                        mFrameDrawItems.get(i).colors = fourColor4.get((mStartIndex+i)%fourColor4.size());
                        mFrameDrawItems.get(i).color = TextEmojiManager32128.getColorWithColorData(mFrameDrawItems.get(i).colors);
                        mFrameDrawItems.get(i).data = "true";
                    }
                    postInvalidate();
                }else if (mFrameType == 3){
                    if (mStartIndex%2>0){

                        for (int i=0;i<mFrameDrawItems.size();i++){
                            CLog.i(TAG, "processMessage>>>i>>>" + i + ">>>mStartIndex>>>" + mStartIndex);
                            mFrameDrawItems.get(i).colors = fourColor4.get(i%fourColor4.size());
                            mFrameDrawItems.get(i).color = TextEmojiManager32128.getColorWithColorData(mFrameDrawItems.get(i).colors);
                            mFrameDrawItems.get(i).data = "true";

                        }

                    }else {
                        for (int i=0;i<mFrameDrawItems.size();i++){

                            CLog.i(TAG, "processMessage>>>i>>>" + i + ">>>mStartIndex>>>" + mStartIndex);
                            mFrameDrawItems.get(i).data = "false";

                        }

                    }

                    postInvalidate();
                }else if (mFrameType == 4){
                    for (int i=0;i<mFrameDrawItems.size();i++){
                        CLog.i(TAG, "processMessage>>>i>>>" + i + ">>>mStartIndex>>>" + mStartIndex);
                        mFrameDrawItems.get(i).colors = fourColor4.get(i%fourColor4.size());
                        mFrameDrawItems.get(i).color = TextEmojiManager32128.getColorWithColorData(mFrameDrawItems.get(i).colors);
                        mFrameDrawItems.get(i).data = "true";

                    }
                    postInvalidate();
                }
                mStartIndex ++;

            }else if(mFrameindex == 14){
                // With a single entry, (mStartIndex + i) % 1 is always 0, so the rotating types
                // show a steady GREEN border. Only blinking makes a visible change.
                if(mFrameType == 1 || mFrameType == 2) {
                    for (int i = 0; i < mFrameDrawItems.size(); i++) {
                        CLog.i(TAG, "processMessage>>>i>>>" + i + ">>>mStartIndex>>>" + mStartIndex);
                        mFrameDrawItems.get(i).colors = greenColor1.get((mStartIndex+i)%greenColor1.size());
                        mFrameDrawItems.get(i).color = TextEmojiManager32128.getColorWithColorData(mFrameDrawItems.get(i).colors);
                        mFrameDrawItems.get(i).data = "true";
                    }
                    postInvalidate();
                }else if (mFrameType == 3){
                    if (mStartIndex%2>0){

                        for (int i=0;i<mFrameDrawItems.size();i++){
                            CLog.i(TAG, "processMessage>>>i>>>" + i + ">>>mStartIndex>>>" + mStartIndex);
                            mFrameDrawItems.get(i).colors = greenColor1.get(i%greenColor1.size());
                            mFrameDrawItems.get(i).color = TextEmojiManager32128.getColorWithColorData(mFrameDrawItems.get(i).colors);
                            mFrameDrawItems.get(i).data = "true";

                        }

                    }else {
                        for (int i=0;i<mFrameDrawItems.size();i++){

                            CLog.i(TAG, "processMessage>>>i>>>" + i + ">>>mStartIndex>>>" + mStartIndex);
                            mFrameDrawItems.get(i).data = "false";

                        }

                    }

                    postInvalidate();
                }else if (mFrameType == 4){
                    for (int i=0;i<mFrameDrawItems.size();i++){
                        CLog.i(TAG, "processMessage>>>i>>>" + i + ">>>mStartIndex>>>" + mStartIndex);
                        mFrameDrawItems.get(i).colors = greenColor1.get(i%greenColor1.size());
                        mFrameDrawItems.get(i).color = TextEmojiManager32128.getColorWithColorData(mFrameDrawItems.get(i).colors);
                        mFrameDrawItems.get(i).data = "true";

                    }
                    postInvalidate();
                }
                mStartIndex ++;

            }else if(mFrameindex == 15){
                // With 2 entries rotated, every item swaps between GREEN and BLACK on each tick.
                if(mFrameType == 1 || mFrameType == 2) {
                    for (int i = 0; i < mFrameDrawItems.size(); i++) {
                        CLog.i(TAG, "processMessage>>>i>>>" + i + ">>>mStartIndex>>>" + mStartIndex);
                        mFrameDrawItems.get(i).colors = greenColor2.get((mStartIndex+i)%greenColor2.size());
                        mFrameDrawItems.get(i).color = TextEmojiManager32128.getColorWithColorData(mFrameDrawItems.get(i).colors);
                        mFrameDrawItems.get(i).data = "true";
                    }
                    postInvalidate();
                }else if (mFrameType == 3){
                    if (mStartIndex%2>0){

                        for (int i=0;i<mFrameDrawItems.size();i++){
                            CLog.i(TAG, "processMessage>>>i>>>" + i + ">>>mStartIndex>>>" + mStartIndex);
                            mFrameDrawItems.get(i).colors = greenColor2.get(i%greenColor2.size());
                            mFrameDrawItems.get(i).color = TextEmojiManager32128.getColorWithColorData(mFrameDrawItems.get(i).colors);
                            mFrameDrawItems.get(i).data = "true";

                        }

                    }else {
                        for (int i=0;i<mFrameDrawItems.size();i++){

                            CLog.i(TAG, "processMessage>>>i>>>" + i + ">>>mStartIndex>>>" + mStartIndex);
                            mFrameDrawItems.get(i).data = "false";

                        }

                    }

                    postInvalidate();
                }else if (mFrameType == 4){
                    for (int i=0;i<mFrameDrawItems.size();i++){
                        CLog.i(TAG, "processMessage>>>i>>>" + i + ">>>mStartIndex>>>" + mStartIndex);
                        mFrameDrawItems.get(i).colors = greenColor2.get(i%greenColor2.size());
                        mFrameDrawItems.get(i).color = TextEmojiManager32128.getColorWithColorData(mFrameDrawItems.get(i).colors);
                        mFrameDrawItems.get(i).data = "true";

                    }
                    postInvalidate();
                }
                mStartIndex ++;

            }else if(mFrameindex == 16){
                // With 8 entries rotated, the block of four GREEN moves one cell per tick.
                if(mFrameType == 1 || mFrameType == 2) {
                    for (int i = 0; i < mFrameDrawItems.size(); i++) {
                        CLog.i(TAG, "processMessage>>>i>>>" + i + ">>>mStartIndex>>>" + mStartIndex);
                        mFrameDrawItems.get(i).colors = greenColor3.get((mStartIndex+i)%greenColor3.size());
                        mFrameDrawItems.get(i).color = TextEmojiManager32128.getColorWithColorData(mFrameDrawItems.get(i).colors);
                        mFrameDrawItems.get(i).data = "true";
                    }
                    postInvalidate();
                }else if (mFrameType == 3){
                    if (mStartIndex%2>0){

                        for (int i=0;i<mFrameDrawItems.size();i++){
                            CLog.i(TAG, "processMessage>>>i>>>" + i + ">>>mStartIndex>>>" + mStartIndex);
                            mFrameDrawItems.get(i).colors = greenColor3.get(i%greenColor3.size());
                            mFrameDrawItems.get(i).color = TextEmojiManager32128.getColorWithColorData(mFrameDrawItems.get(i).colors);
                            mFrameDrawItems.get(i).data = "true";

                        }

                    }else {
                        for (int i=0;i<mFrameDrawItems.size();i++){

                            CLog.i(TAG, "processMessage>>>i>>>" + i + ">>>mStartIndex>>>" + mStartIndex);
                            mFrameDrawItems.get(i).data = "false";

                        }

                    }

                    postInvalidate();
                }else if (mFrameType == 4){
                    for (int i=0;i<mFrameDrawItems.size();i++){
                        CLog.i(TAG, "processMessage>>>i>>>" + i + ">>>mStartIndex>>>" + mStartIndex);
                        mFrameDrawItems.get(i).colors = greenColor3.get(i%greenColor3.size());
                        mFrameDrawItems.get(i).color = TextEmojiManager32128.getColorWithColorData(mFrameDrawItems.get(i).colors);
                        mFrameDrawItems.get(i).data = "true";

                    }
                    postInvalidate();
                }
                mStartIndex ++;

            }else if(mFrameindex == 17){
                // With a single entry, the rotating types show a steady YELLOW border. Only
                // blinking makes a visible change.
                if(mFrameType == 1 || mFrameType == 2) {
                    for (int i = 0; i < mFrameDrawItems.size(); i++) {
                        CLog.i(TAG, "processMessage>>>i>>>" + i + ">>>mStartIndex>>>" + mStartIndex);
                        mFrameDrawItems.get(i).colors = yellowColor1.get((mStartIndex+i)%yellowColor1.size());
                        mFrameDrawItems.get(i).color = TextEmojiManager32128.getColorWithColorData(mFrameDrawItems.get(i).colors);
                        mFrameDrawItems.get(i).data = "true";
                    }
                    postInvalidate();
                }else if (mFrameType == 3){
                    if (mStartIndex%2>0){

                        for (int i=0;i<mFrameDrawItems.size();i++){
                            CLog.i(TAG, "processMessage>>>i>>>" + i + ">>>mStartIndex>>>" + mStartIndex);
                            mFrameDrawItems.get(i).colors = yellowColor1.get(i%yellowColor1.size());
                            mFrameDrawItems.get(i).color = TextEmojiManager32128.getColorWithColorData(mFrameDrawItems.get(i).colors);
                            mFrameDrawItems.get(i).data = "true";

                        }

                    }else {
                        for (int i=0;i<mFrameDrawItems.size();i++){

                            CLog.i(TAG, "processMessage>>>i>>>" + i + ">>>mStartIndex>>>" + mStartIndex);
                            mFrameDrawItems.get(i).data = "false";

                        }

                    }

                    postInvalidate();
                }else if (mFrameType == 4){
                    for (int i=0;i<mFrameDrawItems.size();i++){
                        CLog.i(TAG, "processMessage>>>i>>>" + i + ">>>mStartIndex>>>" + mStartIndex);
                        mFrameDrawItems.get(i).colors = yellowColor1.get(i%yellowColor1.size());
                        mFrameDrawItems.get(i).color = TextEmojiManager32128.getColorWithColorData(mFrameDrawItems.get(i).colors);
                        mFrameDrawItems.get(i).data = "true";

                    }
                    postInvalidate();
                }
                mStartIndex ++;

            }else if(mFrameindex == 18){
                // With 2 entries rotated, every item swaps between YELLOW and BLACK on each tick.
                if(mFrameType == 1 || mFrameType == 2) {
                    for (int i = 0; i < mFrameDrawItems.size(); i++) {
                        CLog.i(TAG, "processMessage>>>i>>>" + i + ">>>mStartIndex>>>" + mStartIndex);
                        mFrameDrawItems.get(i).colors = yellowColor2.get((mStartIndex+i)%yellowColor2.size());
                        mFrameDrawItems.get(i).color = TextEmojiManager32128.getColorWithColorData(mFrameDrawItems.get(i).colors);
                        mFrameDrawItems.get(i).data = "true";
                    }
                    postInvalidate();
                }else if (mFrameType == 3){
                    if (mStartIndex%2>0){

                        for (int i=0;i<mFrameDrawItems.size();i++){
                            CLog.i(TAG, "processMessage>>>i>>>" + i + ">>>mStartIndex>>>" + mStartIndex);
                            mFrameDrawItems.get(i).colors = yellowColor2.get(i%yellowColor2.size());
                            mFrameDrawItems.get(i).color = TextEmojiManager32128.getColorWithColorData(mFrameDrawItems.get(i).colors);
                            mFrameDrawItems.get(i).data = "true";

                        }

                    }else {
                        for (int i=0;i<mFrameDrawItems.size();i++){

                            CLog.i(TAG, "processMessage>>>i>>>" + i + ">>>mStartIndex>>>" + mStartIndex);
                            mFrameDrawItems.get(i).data = "false";

                        }

                    }

                    postInvalidate();
                }else if (mFrameType == 4){
                    for (int i=0;i<mFrameDrawItems.size();i++){
                        CLog.i(TAG, "processMessage>>>i>>>" + i + ">>>mStartIndex>>>" + mStartIndex);
                        mFrameDrawItems.get(i).colors = yellowColor2.get(i%yellowColor2.size());
                        mFrameDrawItems.get(i).color = TextEmojiManager32128.getColorWithColorData(mFrameDrawItems.get(i).colors);
                        mFrameDrawItems.get(i).data = "true";

                    }
                    postInvalidate();
                }
                mStartIndex ++;

            }else if(mFrameindex == 19){
                // With 8 entries rotated, the block of four YELLOW moves one cell per tick and
                // repeats every 8 ticks.
                if(mFrameType == 1 || mFrameType == 2) {
                    for (int i = 0; i < mFrameDrawItems.size(); i++) {
                        CLog.i(TAG, "processMessage>>>i>>>" + i + ">>>mStartIndex>>>" + mStartIndex);
                        mFrameDrawItems.get(i).colors = yellowColor3.get((mStartIndex+i)%yellowColor3.size());
                        mFrameDrawItems.get(i).color = TextEmojiManager32128.getColorWithColorData(mFrameDrawItems.get(i).colors);
                        mFrameDrawItems.get(i).data = "true";
                    }
                    postInvalidate();
                }else if (mFrameType == 3){
                    if (mStartIndex%2>0){

                        for (int i=0;i<mFrameDrawItems.size();i++){
                            CLog.i(TAG, "processMessage>>>i>>>" + i + ">>>mStartIndex>>>" + mStartIndex);
                            mFrameDrawItems.get(i).colors = yellowColor3.get(i%yellowColor3.size());
                            mFrameDrawItems.get(i).color = TextEmojiManager32128.getColorWithColorData(mFrameDrawItems.get(i).colors);
                            mFrameDrawItems.get(i).data = "true";

                        }

                    }else {
                        for (int i=0;i<mFrameDrawItems.size();i++){

                            CLog.i(TAG, "processMessage>>>i>>>" + i + ">>>mStartIndex>>>" + mStartIndex);
                            mFrameDrawItems.get(i).data = "false";

                        }

                    }

                    postInvalidate();
                }else if (mFrameType == 4){
                    for (int i=0;i<mFrameDrawItems.size();i++){
                        CLog.i(TAG, "processMessage>>>i>>>" + i + ">>>mStartIndex>>>" + mStartIndex);
                        mFrameDrawItems.get(i).colors = yellowColor3.get(i%yellowColor3.size());
                        mFrameDrawItems.get(i).color = TextEmojiManager32128.getColorWithColorData(mFrameDrawItems.get(i).colors);
                        mFrameDrawItems.get(i).data = "true";

                    }
                    postInvalidate();
                }
                mStartIndex ++;

            }
        }
    }

    /**
     * Replaces the grid size and refills mData with mColumn * mRow unlit items in row-major order.
     * For example, 48 by 12 gives 576 items.
     */
    public void setColumnRow(int column,int row){
        mColumn = column;
        mRow = row;

        // Clears the existing list object in place, including a list that a caller passed to
        // setData.
        if (mData != null && mData.size() > 0){
            mData.clear();
        }

        // Each new item is built from the string false, so it starts unlit, and onDraw uses
        // mSelectedColor once the cell is lit.
        for (int i=0;i<mColumn*mRow;i++){
            mData.add(new DrawView.DrawItem("false"));
        }

        // Rectangles are rebuilt with the current mRectWidth. This method requests no new layout,
        // so the cell size stays at its last measured value until the next measure pass.
        initData();
        postInvalidate();
    }



    private boolean getValue(int pos) {
        if (mData != null && mData.size() > 0){
            DrawView.DrawItem value = mData.get(pos);
            //判断颜色赋值
            if (DeviceManager.DEVICE_TYPE == 16
                    || DeviceManager.DEVICE_TYPE == 26
                    || DeviceManager.DEVICE_TYPE == 17
                    || DeviceManager.DEVICE_TYPE == 18
                    || DeviceManager.DEVICE_TYPE == 19
                    || DeviceManager.DEVICE_TYPE == 15
                    || DeviceManager.DEVICE_TYPE == 14
                    || DeviceManager.DEVICE_TYPE == 27
                    || DeviceManager.DEVICE_TYPE == 28){

                if (DeviceManager.COOL_LED_DEVICE_COLOR_TYPE == 1){
                    //彩色
                    if (value.colors != null && value.colors.size() >0){
                        value.color = TextEmojiManager32128.getColorWithColorData(value.colors);
                    }

                }


            }
            return Boolean.parseBoolean(value.data);
        }
        return false;
    }


    /**
     * Returns the size the parent offers for AT_MOST and EXACTLY, and defaultSize only for
     * UNSPECIFIED. As a result, a wrap_content dimension takes the full space it is offered.
     */
    private int getMySize(int defaultSize, int measureSpec) {
        int mySize = defaultSize;

        int mode = MeasureSpec.getMode(measureSpec);
        int size = MeasureSpec.getSize(measureSpec);

        switch (mode) {
            // onMeasure passes 0 as the default, so an unconstrained dimension is measured as 0.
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



    public void reset(){
        invalidate();
    }


    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The super call's result is replaced below by setMeasuredDimension, which onMeasure must
        // call before returning.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        CLog.i(TAG,"onMeasure");
        // Example: an offered width of 1080 with 48 columns gives mRectWidth 22.5. With 12 rows
        // the grid needs a height of (int)(22.5 * 12) = 270.
        int w = getMySize(0, widthMeasureSpec);
        int h = getMySize(0, heightMeasureSpec);

        mScreenWidth = w;
        mScreenHeight = h;

        // List-item mode always fits the width and reports the derived height, even when that
        // height exceeds what the parent offered.
        if (isForListItemShow){
            mRectWidth = (float) w/mColumn;
            int tempH = (int) (mRectWidth * mRow);
            setMeasuredDimension(w,tempH);

        }else {
            mRectWidth = (float) w / mColumn;
            int tempH = (int) (mRectWidth * mRow);
            // If the width-based height fits, the view takes the full width and a height trimmed
            // to whole grid rows.
            if (tempH <= h) {
                //不改变RectWidth
                setMeasuredDimension(w, tempH);
            } else {
                // Otherwise the height limits the size. An offered height of 200 with 12 rows
                // gives mRectWidth 16.67 and a width of (int)(16.67 * 48) = 800.
                mRectWidth = (float) h / mRow;
                int tempWidth = (int) (mRectWidth * mColumn);
                setMeasuredDimension(tempWidth, h);
            }
        }


        // The rectangles depend on mRectWidth, so they are rebuilt after every measure pass.
        initData();

    }



    /**
     * Paints every cell from mData: lit cells in their own color or mSelectedColor, unlit cells in
     * mDisSelectedColor. At the end it queues the next animation tick.
     */
    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        CLog.i(TAG,"onDraw");
        canvas.drawColor(Color.TRANSPARENT);
        // Both paints are created on each draw, and setColor on the lit paint changes it from cell
        // to cell within the same pass.
        Paint paint = new Paint();
        paint.setColor(mDisSelectedColor);
        paint.setStyle(Paint.Style.FILL);

        Paint selectedP = new Paint();
        selectedP.setColor(mSelectedColor);
        selectedP.setStyle(Paint.Style.FILL);

        // The outer loop runs over columns to match mRectFs, while mData is row-major, so the
        // index is computed from both values.
        for(int col = 0; col < mColumn; col++) {
            for(int row = 0; row < mRow; row++) {
                // Example: with 48 columns, column 5 of row 2 is item 5 + 2 * 48 = 101.
                int idx = col + row * mColumn;
                DrawView.DrawItem item = mData.get(idx);
                if(Boolean.valueOf(item.data)) {
                    // A non-empty colors list means the item carries its own color, set by
                    // updateFrame or processMessage. Otherwise the lit color from the attributes
                    // is used.
                    if (item.colors != null && item.colors.size() > 0){
                        selectedP.setColor(item.color);
                    } else {
                        selectedP.setColor(mSelectedColor);
                    }
                    canvas.drawRect(mRectFs[col][row], selectedP);
                } else {
                    canvas.drawRect(mRectFs[col][row], paint);
                }
            }
        }

        // This keeps the animation running. A draw queues the next MESSAGE_UPDATE unless one is
        // already waiting,
        // processMessage changes the border items and calls postInvalidate, and that draw queues
        // the next tick. Type 4 is left out because updateFrame sets its colors once. A frame
        // index of 0 or below, such as the -1 that clear() sets, ends the loop after the current
        // tick.
        if(mFrameindex > 0 && mFrameType != 4 && !mHandler.hasMessages(MESSAGE_UPDATE)){
            // Worked values: speed 200 gives (255 - 200) * 2 = 110 ms, speed 0 gives 510 ms, and
            // speed 255 queues the tick with no delay.
            mHandler.sendEmptyMessageDelayed(MESSAGE_UPDATE, (255 - mSpeed) * 2);
        }


    }

    /**
     * Consumes every touch sequence by returning true. One finger paints, erases or drags,
     * depending on the two flags, and two fingers pinch-zoom while the move flag is off.
     */
    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // The masked action lets the second finger's pointer-down and pointer-up events match
        // their cases, whatever pointer index is encoded in the raw action.
        int action = event.getActionMasked();


        switch (action){
            case  MotionEvent.ACTION_DOWN:
                break;
            case MotionEvent.ACTION_UP:
                // Lifting the last finger restores the -1 marker, so the next drag starts with no
                // delta.
                mLastXMove = -1;
                mLastYMove = -1;
                break;
            case MotionEvent.ACTION_MOVE:
                //单点
                if(event.getPointerCount() == 1){
                    // Drag mode measures each step from the previous event, so the view follows
                    // the finger's movement rather than its absolute position.
                    if (mMoveFlag){
                        float xMove = event.getX();
                        float yMove = event.getY();


                        // On the first move of a drag the previous point is set to the current
                        // one, which makes the first delta 0 instead of a jump from a stale point.
                        if (mLastXMove == -1 && mLastYMove == -1) {
                            mLastXMove = xMove;
                            mLastYMove = yMove;
                        }
                        mCurrentStatus = STATUS_MOVE;
                        mMovedDistanceX = xMove - mLastXMove;
                        mMovedDistanceY = yMove - mLastYMove;

                        // moveOrZoom applies the step through move, because the status was just
                        // set to STATUS_MOVE. The previous point is updated only after the move so
                        // that the delta is applied.
                        moveOrZoom();
                        mLastXMove = xMove;
                        mLastYMove = yMove;
                    } else {
                        // Painting and erasing touch only the cell under the current event. A fast
                        // swipe can therefore skip cells that fall between two move events.
                        if(mClearFlag){
                            clearWithMove(event);
                        }else{
                            drawWithMove(event);
                        }
                    }
                }else if(event.getPointerCount() == 2){
                    //双点缩放
                    if (!mMoveFlag){
                        centerPointBetweenFingers(event);

                        // The new distance is compared with the one stored at the last step to
                        // choose the direction. An equal distance counts as shrinking.
                        double fingerDis = distanceBetweenFingers(event);

                        if (fingerDis > mLastFingerDis) {
                            mCurrentStatus = STATUS_ZOOM_OUT;
                        } else {
                            mCurrentStatus = STATUS_ZOOM_IN;
                        }
                        // 进行缩放倍数检查，最大只允许放大4倍
                        if ((mCurrentStatus == STATUS_ZOOM_OUT && mTotalRatio < mInitRatio * 4)
                                || (mCurrentStatus == STATUS_ZOOM_IN)) {
                            // Example: a stored distance of 200 and a new distance of 250 give a
                            // ratio of 1.25, so a total of 1.0 becomes 1.25. Shrinking has no
                            // lower bound here.
                            mScaledRatio = (float) (fingerDis / mLastFingerDis);
                            mTotalRatio = mTotalRatio * mScaledRatio;

                            // Caps the scale at four times mInitRatio, so with mInitRatio 1 the
                            // scale never exceeds 4 even when one step overshoots.
                            if (mTotalRatio > mInitRatio * 4) {
                                mTotalRatio = mInitRatio * 4;
                            }

                            moveOrZoom();
                            // The distance is stored only when a step is applied. Once the cap
                            // blocks growth, further spreading keeps comparing against the last
                            // applied distance.
                            mLastFingerDis = fingerDis;
                        }
                    }
                }
                break;
            case MotionEvent.ACTION_POINTER_DOWN:
                // Seeding the distance when the second finger lands makes the first pinch step
                // start from a ratio near 1.
                if(event.getPointerCount() == 2){
                    if (!mMoveFlag){
                        mLastFingerDis = distanceBetweenFingers(event);
                    }
                }
                break;
            //非最后一根手指离开屏幕的时候调用
            case MotionEvent.ACTION_POINTER_UP:
                // The pointer count still includes the finger being lifted, so 2 means one finger
                // remains. Resetting the marker keeps that finger's next move from jumping.
                if(event.getPointerCount() == 2){
                    mLastXMove = -1;
                    mLastYMove = -1;
                }
                break;
        }
        // Consuming every action keeps the view receiving the rest of the gesture, including the
        // move events.
        return true;
    }



    /**
     * Dispatches on mCurrentStatus. Both zoom statuses go to zoom, which reads the already updated
     * mTotalRatio, and the initial status does nothing.
     */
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
     * Changes the scale by adding to it rather than multiplying. A positive step of 0.5 turns 1.0
     * into 1.5, and 3.8 plus 0.5 is capped to 4. A step of 0 takes the zoom-in branch and changes
     * nothing.
     */
    public void setScale(float scale) {

        if (mMoveFlag){
            return;
        }

        if (scale > 0){
            mCurrentStatus = STATUS_ZOOM_OUT;
        }else{
            mCurrentStatus = STATUS_ZOOM_IN;
        }

        // Growth is allowed only below the cap, while shrinking is always allowed. With a negative
        // step, 1.0 minus 0.3 gives 0.7, with no lower bound.
        if ((mCurrentStatus == STATUS_ZOOM_OUT && mTotalRatio < mInitRatio * 4)
                || (mCurrentStatus == STATUS_ZOOM_IN)) {


            mTotalRatio = mTotalRatio + scale ;


            if (mTotalRatio > mInitRatio * 4) {
                mTotalRatio = mInitRatio * 4;
            }

            moveOrZoom();
        }
    }


    /**
     * Applies the accumulated total as the view's scale on both axes, so cells and gaps scale
     * together without re-measuring.
     */
    private void zoom() {

        ViewHelper.setScaleX(this, mTotalRatio);
        ViewHelper.setScaleY(this, mTotalRatio);
    }

    /**
     * Offsets the view from its current position by the running translation plus the latest delta,
     * then stores that sum. mTotalTranslateX and mTotalTranslateY are never reset, so they persist
     * from one drag to the next.
     */
    private void move() {
        float transformX = mTotalTranslateX + mMovedDistanceX ;
        float transformY = mTotalTranslateY + mMovedDistanceY ;

        ViewHelper.setX(this, getX() + transformX);
        ViewHelper.setY(this, getY() + transformY);
        mTotalTranslateX = transformX ;
        mTotalTranslateY = transformY ;


    }



    private void drawWithDown(MotionEvent event) {
        if( event.getX() > mStartX && event.getX() < (mStartX +mColumn*mRectWidth) && event.getY() >mStartY && event.getY() < (mStartY+mRow*mRectWidth))
        {
            rectOperationDown(event.getX(),event.getY());
            invalidate();
        }
    }

    /**
     * Accepts only points strictly inside the grid, using mRectWidth for both axes. With 48
     * columns of 22.5, x must lie between 0 and 1080, excluding both ends, which keeps the
     * computed cell indices inside the arrays.
     */
    private void drawWithMove(MotionEvent event) {
        if( event.getX() > mStartX && event.getX() < (mStartX +mColumn*mRectWidth) && event.getY() >mStartY && event.getY() < (mStartY+mRow*mRectWidth))
        {
            rectOperationMove(event.getX(),event.getY());
            invalidate();
        }
    }

    /**
     * Uses the same strict bounds as drawWithMove, so an erase never computes a cell index outside
     * the grid.
     */
    private void clearWithMove(MotionEvent event) {
        if( event.getX() > mStartX && event.getX() < (mStartX +mColumn*mRectWidth) && event.getY() >mStartY && event.getY() < (mStartY+mRow*mRectWidth))
        {
            rectOperationClear(event.getX(),event.getY());
            invalidate();
        }
    }

    /**
     * The position is truncated to an int, divided by the cell size, then truncated again. x 100.7
     * gives 100 / 22.5 = 4.44, column 4; y 50.2 gives 50 / 22.5 = 2.22, row 2; with 48 columns the
     * item is 2 * 48 + 4 = 100.
     */
    private void rectOperationClear(float locX,float locY) {
        int numX= (int) ((int)(locX -mStartX)/mRectWidth);
        int numY= (int) ((int)(locY -mStartY)/mRectWidth);
        // Marks the touched cell in mRectFlags, indexed [column][row], and the matching item in
        // mData. Clear sets it false, move sets it true and down toggles it.
        mRectFlags[numX][numY] = false;
        mData.get(mColumn*numY+numX).data = "false";

        CLog.i(TAG,"rectOperationClear>>>"+(mColumn*numY+numX));
        CLog.i(TAG,"rectOperationClear>>>numX>>>"+numX+"numY>>>"+numY);

    }

    /**
     * Uses the same cell arithmetic as rectOperationClear, so painting and erasing always hit the
     * same cell for the same point.
     */
    private void rectOperationMove(float locX,float locY) {
        int numX= (int) ((int)(locX -mStartX)/mRectWidth);
        int numY= (int) ((int)(locY -mStartY)/mRectWidth);
        mRectFlags[numX][numY] = true;
        mData.get(mColumn*numY+numX).data = "true";

        CLog.i(TAG,"rectOperationMove>>>"+(mColumn*numY+numX));
        CLog.i(TAG,"rectOperationMove>>>numX>>>"+numX+"numY>>>"+numY);

    }

    private void rectOperationDown(float locX,float locY) {
        int numX= (int) ((int)(locX -mStartX)/mRectWidth);
        int numY= (int) ((int)(locY -mStartY)/mRectWidth);
        mRectFlags[numX][numY] = !mRectFlags[numX][numY];
        mData.get(mColumn*numY+numX).data = String.valueOf(mRectFlags[numX][numY]);

        CLog.i(TAG,"rectOperationDown>>>"+(mColumn*numY+numX));
        CLog.i(TAG,"rectOperationDown>>>numX>>>"+numX+"numY>>>"+numY);

    }



    /**
     * Straight-line distance between the first two pointers. Points 30 and 40 apart on the two
     * axes give 50. The callers run only when exactly two pointers are down, so both indices
     * exist.
     */
    private double distanceBetweenFingers(MotionEvent event) {
        float disX = Math.abs(event.getX(0) - event.getX(1));
        float disY = Math.abs(event.getY(0) - event.getY(1));
        return Math.sqrt(disX * disX + disY * disY);
    }

    private void centerPointBetweenFingers(MotionEvent event) {
        float xPoint0 = event.getX(0);
        float yPoint0 = event.getY(0);
        float xPoint1 = event.getX(1);
        float yPoint1 = event.getY(1);
        mCenterPointX = (xPoint0 + xPoint1) / 2;
        mCenterPointY = (yPoint0 + yPoint1) / 2;
    }




}
