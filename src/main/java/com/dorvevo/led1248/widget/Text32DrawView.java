/*
 * Simulates a dot-matrix LED panel as a grid of mColumn by mRow square dots, each lit or dark
 * according to a row-major list of DrawItem values held in mData. Content arrives either as ready
 * frames through setData and the setListData variants, or as font bytes through setTextData, which
 * decodes red, green and blue bit planes into frames and picks a mode: paging, column scrolling
 * left or right, or row scrolling up or down. Animation is a loop on the main thread: each onDraw
 * queues one MESSAGE_UPDATE on mHandler, processMessage builds the next frame and invalidates, and
 * that draw queues the next step. The step delay is derived from mSpeed, which the step methods
 * set, and clear() ends the loop by nulling the lists that onDraw checks before rescheduling.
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
import com.dorvevo.led1248.light.emoji.TextEmojiManager.TextEmoji32Items;
import com.dorvevo.led1248.light.utils.FontUtils;
import com.dorvevo.led1248.light.utils.Light1664Utils;
import com.dorvevo.led1248.light.utils.LightUtils;
import com.dorvevo.led1248.light.utils.LightUtils.TextByteData;
import com.dorvevo.led1248.widget.DrawView.AnimationData;
import com.dorvevo.led1248.widget.DrawView.DrawItem;
import com.dorvevo.library.commom.logger.CLog;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

/**
 * 模拟Led32*XX点阵屏
 */
public class Text32DrawView extends View {
    private final String TAG = Text32DrawView.class.getSimpleName();
    /**
     * Grid origin; every dot is placed at this x and y plus a multiple of mRectWidth.
     */
    private final float mStartX = 0;
    private final float mStartY = 0;
    /**
     * Also overwritten by setTextData and setColumnRow; initData, onDraw and getValue size their
     * loops and their index math i + j*mColumn by it.
     */
    private int mColumn;//列数
    private int mRow;//行数
    /**
     * Cell pitch in pixels, used for both x and y so the dots are square; onMeasure derives it and
     * each dot is drawn two thirds of it wide, leaving one third as the gap.
     */
    private float  mRectWidth;
    private float mRecHeight;
    private float mScreenWidth;//屏幕宽度
    private float mScreenHeight;//屏幕高度
    /**
     * Indexed [column][row]; rebuilt by initData, clear and setColumnRow, and entries can be null
     * after setColumnRow, which onDraw checks before drawing.
     */
    private RectF[][] mRectFs =null;//所有矩形
    /**
     * Lit state per dot in the same [column][row] shape as mRectFs; filled from mData only when
     * initData runs, so it reflects mData as of that call.
     */
    private boolean[][] mRectFlags=null;

    /**
     * Colour for lit dots unless the dot's DrawItem carries a non-empty colors list.
     */
    private int mSelectedColor;
    /**
     * Colour for dark dots, painted on every cell that is not lit.
     */
    private int mDisSelectedColor;
    /**
     * When true, onMeasure always fills the given width and lets the height follow the row count
     * instead of fitting inside the available height.
     */
    private boolean  isForListItemShow;//是否用于在列表中显示

    /**
     * Only message type mHandler handles; onDraw removes any pending copy before sending a new
     * one, so at most one update is queued at a time.
     */
    private static final int MESSAGE_UPDATE = 100;
    /**
     * Not a delay itself: onDraw waits 255+2000-mSpeed ms, so larger values step faster. Values
     * used here: 1500 gives 755 ms, 2200 gives 55 ms, 0 gives 2255 ms, and 2400 gives -145, which
     * Handler treats as no delay.
     */
    private long mSpeed;//切换数据时间

    /**
     * Frame being shown, row-major: the dot at column i and row j is item i + j*mColumn. Whenever
     * it is non-empty it must hold at least mColumn*mRow items, since getValue and onDraw index it
     * directly.
     */
    private List<DrawItem> mData =new ArrayList();
    /**
     * Scratch frame for up/down scrolling; in those modes mData is this same list and it is
     * rewritten in place on every step.
     */
    private List<DrawItem> mTempData=new ArrayList<>();

    //列表动画
    private List<List<DrawItem>> mDatas;
    /**
     * Index of the shown frame within mDatas; wraps from the last frame back to 0.
     */
    private int mCurrentIndex =-1;
    /**
     * Delivers MESSAGE_UPDATE and the setTextData runnable on the main looper.
     */
    private ViewHandler mHandler;
    ////////////////////////////////////////////////
    byte[] byteData;
    /**
     * One colour plane, 4 bytes per display column; the scroll methods take its width in columns
     * as redData.length / 4.
     */
    byte[] redData;
    byte[] greenData;
    byte[] blueData;

    /**
     * One screen width (column*4 bytes) of a plane for left/right scrolling; each step overwrites
     * every column before the buffer is decoded.
     */
    byte[] redDataTemp;
    byte[] greenDataTemp;
    byte[] blueDataTemp;
    /**
     * Decoded frames for up/down modes; onDraw keeps scheduling in modes 4 and 5 only while this
     * list is non-empty.
     */
    private List<List<DrawItem>> mTempListDrawItems;

    /**
     * Last emoji text passed to setTextData.
     */
    private TextEmoji32Items mTextEmojiItems;
    /**
     * Step counter of the scrolling modes; processMessage adds one per tick and each step method
     * wraps it by its own cycle length.
     */
    int  mStartIndex=-1;
    /**
     * Display mode from the emoji data: 2 scrolls left, 3 right, 4 up, 5 down; any other value,
     * including the initial -1, pages through mDatas.
     */
    int  mMode=-1;
    /**
     * Which frame of mTempListDrawItems the up/down scroll is moving; advanced once per full cycle
     * of 2*row steps.
     */
    private int  mTempDataIndex;
    /////////////////////////////////////////////////
    public Text32DrawView(Context context) {
        this(context,null);
    }
    public Text32DrawView(Context context, AttributeSet attrs) {
        this(context, attrs,0);
    }
    public Text32DrawView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs,defStyle);
        // Attributes are read by position in the TextDrawView styleable array, so indices 0 to 4
        // depend on the order in which the attributes are declared there.
        TypedArray typedArray=context.obtainStyledAttributes(attrs, R.styleable.TextDrawView);
        mColumn=typedArray.getInt(0,0);
        mRow=typedArray.getInt(3,0);
        isForListItemShow =typedArray.getBoolean(2,false);
        // A missing colour attribute yields 0, which is fully transparent, so unset dots would not
        // show.
        mSelectedColor=typedArray.getColor(4,0);
        mDisSelectedColor=typedArray.getColor(1,0);
        setFocusable(true);
        setFocusableInTouchMode(true);
        // The TypedArray goes back to its pool here and must not be read afterwards.
        typedArray.recycle();
        // Created after all fields are set; it holds the view only weakly.
        mHandler=new ViewHandler(this);
    }
    /**
     * Static so it carries no implicit reference to the view; a message still queued after the
     * view is discarded finds a cleared reference and does nothing.
     */
    private static class ViewHandler extends Handler {
        WeakReference<Text32DrawView> mView;

        public ViewHandler(Text32DrawView view){
            // Bound to the main looper, so processMessage and every step method run on the UI
            // thread and never race onDraw.
            super(Looper.getMainLooper());
            mView=new WeakReference(view);
        }
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Null once the view has been garbage collected; the message is then dropped.
            Text32DrawView view=mView.get();
            if (view!=null){
                view.processMessage(msg);
            }

        }
    }
    /**
     * Performs one animation step. Scroll modes bump mStartIndex and call their step method, which
     * ends in setListData and postInvalidate; other modes move to the next frame of mDatas. Both
     * paths lead to onDraw, which queues the following message.
     */
    private void processMessage(Message msg){
        switch (msg.what){
            case MESSAGE_UPDATE:
                //判断是否继续播放动画
                if (mMode==2){//左->右
                    // No bound check is needed here; showLeftMode wraps the counter modulo column
                    // plus text width.
                    mStartIndex++;
                    showLeftMode(mColumn,mRow,mStartIndex);
                }else if(mMode==3){//右->左
                    mStartIndex++;
                    showRightMode(mColumn,mRow,mStartIndex);
                }else if(mMode==4){
                    mStartIndex++;
                    // showUpMode and showDownMode wrap the counter modulo 2*row.
                    showUpMode(mColumn,mRow,mStartIndex);
                }else if(mMode==5){
                    mStartIndex++;
                    showDownMode(mColumn,mRow,mStartIndex);
                }else {
                    // With a single frame the index stays put, yet the frame is still rebuilt and
                    // redrawn, so onDraw keeps rescheduling at the same interval.
                    if(mDatas!=null&&mDatas.size()>1){
                        if(mCurrentIndex ==mDatas.size()-1){//到最后一张时，重新从头开始
                            mCurrentIndex =0;
                        }else {
                            // Example with three frames: the index runs 0, 1, 2, 0, 1 and so on.
                            mCurrentIndex++;
                        }
                        CLog.i(TAG,"mCurrentIndex>>>"+ mCurrentIndex);
                        mData=mDatas.get(mCurrentIndex);
                    }
                    // Rebuilds the lit flags from the new mData; without it onDraw would repaint
                    // the previous frame.
                    initData();
                    // invalidate suffices because this runs on the main looper.
                    invalidate();
                }
                break;
        }
    }

    /**
     * 判断是否有数据
     * @return true 无数据，反之有数据
     */
    public boolean isEmpty(){
        // Looks only at the current frame; frames held in mDatas are not considered.
        if(mData ==null){
            return true;
        }
        if(mData!=null&& mData.size()==0){
            return true;
        }

        return false;
    }
    /**
     * 刷新静态数据,主要用于大小相同的切换时实时数据刷新
     * @param datas
     */
    public void setData(List<DrawItem> datas){
        // Keeps the caller's list as mData. If mDatas holds more than one frame and no scroll mode
        // is active, the next update replaces this data with the next frame of mDatas.
        this.mData =datas;
        //初始化要显示点阵
        initData();
        // postInvalidate allows the call from a thread other than the UI thread.
        postInvalidate();
    }
    /**
     * 设置集合动画数据
     * @param datas
     */
    public void setListAnimationData(List<AnimationData> datas,long speed){
        CLog.i(TAG,"setListAnimationData");
        // Only each item's drawItems list is kept; the frames are gathered into a new list owned
        // by the view.
        mDatas=new ArrayList();
        for(AnimationData animationData:datas){
            mDatas.add(animationData.drawItems);
        }
        mCurrentIndex =0;
        // datas must be non-empty: frame 0 is shown at once and get(0) throws on an empty list.
        mData =mDatas.get(0);
        // Feeds onDraw's delay 255+2000-speed; for example 1500 gives 755 ms between frames.
        mSpeed =speed;
        initData();
        postInvalidate();
        CLog.i(TAG,"mSpeed>>>"+ mSpeed);
    }
    /**
     * 设置集合动画数据
     * @param datas
     */
    public void setListData(List<List<DrawItem>> datas,long speed){
        CLog.i(TAG,"setListData");
        // Stores the caller's list itself, so later changes the caller makes to it show up in the
        // cycle.
        mDatas=datas;
        mCurrentIndex =0;
        // Throws on an empty list; frame 0 is shown immediately.
        mData =mDatas.get(0);
        mSpeed =speed;
        initData();
        postInvalidate();
        CLog.i(TAG,"mSpeed>>>"+ mSpeed);
    }
    /**
     * 设置集合动画数据
     * @param datas
     */
    public void setListData(List<DrawItem> datas){
        // Leaves mDatas and mSpeed untouched; the up/down step methods use this overload, which
        // makes mData the very mTempData list they keep rewriting.
        CLog.i(TAG,"setListData");
        mCurrentIndex =0;
        mData =datas;
        initData();
        postInvalidate();
        CLog.i(TAG,"mSpeed>>>"+ mSpeed);
    }

    //清除点阵数据
    public void clear(){
        // Dropping mData, mDatas and mTempListDrawItems is what stops the animation: onDraw
        // reschedules only while one of these lists is present, and the pending update is removed
        // just below. mMode is kept.
        this.mData =null;
        this.mDatas=null;
        mTempListDrawItems=null;
        mHandler.removeMessages(MESSAGE_UPDATE);
        // Rebuilds the grid as initData does, but with every dot dark and without consulting
        // mData.
        mRectFs=new RectF[mColumn][mRow];
        mRectFlags =new boolean[mColumn][mRow];
        for (int i=0;i<mColumn;i++){
            for (int j=0;j<mRow;j++){
                float sx=mStartX+i*mRectWidth;
                float sy=mStartY+j*mRectWidth;
                // Each dot covers two thirds of the pitch; a pitch of 12 px gives an 8 px dot and
                // a 4 px gap.
                RectF rectF=new RectF(sx,sy,sx+mRectWidth-mRectWidth/3,sy+mRectWidth-mRectWidth/3);
                mRectFs[i][j]=rectF;
                mRectFlags[i][j]=false;
            }
        }
        postInvalidate();
    }
    //根据前端设备列数和此布局的行数，设置点阵
    public void setTextData(FontUtils fontUtils,TextEmoji32Items textEmoji,int column,int row){
        // Cancels the pending step first so an old mode cannot advance while the new text is
        // prepared. column and row become the grid size; modes 2 and 3 size their buffers at
        // column*4 bytes, four bytes of height per column.
        mHandler.removeMessages(MESSAGE_UPDATE);
        // Font rendering, the first frame and later steps run on the main thread through mHandler,
        // so the fields onDraw reads only change between draws.
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                mMode=textEmoji.mode;//表情模式
                mColumn=column;//发送设备的列数
                mRow=row;//发送设备的行数
                mTextEmojiItems=textEmoji;
                // Returns the full-width bit planes for the text; their width in columns is later
                // taken as redData.length / 4.
                TextByteData textData = fontUtils.getFontByteData32128ForEmoji(textEmoji.textEmojiItems,column,textEmoji.mode);
                byteData = textData.data;
                redData=textData.redData;
                greenData =textData.greenData;
                blueData =textData.blueData;

                if (textEmoji.mode==1){//静态
                    showStaticMode(column,row);
                }else if (textEmoji.mode==2){
                    // One screen width per plane for the scroll buffers.
                    redDataTemp=new byte[column*4];
                    greenDataTemp=new byte[column*4];
                    blueDataTemp=new byte[column*4];
                    for (int i=0;i<redDataTemp.length;i++){
                        redDataTemp[i]=0;
                        greenDataTemp[i]=0;
                        blueDataTemp[i]=0;
                    }
                    // Step 0 copies no text columns, so the screen starts fully dark and the text
                    // enters on the following steps.
                    showLeftMode(column,row,0);
                }else if (textEmoji.mode==3){
                    redDataTemp=new byte[column*4];
                    greenDataTemp=new byte[column*4];
                    blueDataTemp=new byte[column*4];
                    for (int i=0;i<redDataTemp.length;i++){
                        redDataTemp[i]=0;
                        greenDataTemp[i]=0;
                        blueDataTemp[i]=0;
                    }
                    showRightMode(column,row,0);
                }else if (mMode==4){
                    // All frames are decoded once up front; each step then only copies rows out of
                    // them.
                    mTempListDrawItems=getStaticDatas(column,row);
                    mStartIndex=0;
                    mTempDataIndex=0;
                    mTempData.clear();
                    // mTempData must already hold column*row items, because the step methods only
                    // call set(index), and set never grows a list.
                    for (int i=0;i<column*row;i++){
                        mTempData.add(new DrawItem("false"));
                    }
                    showUpMode(column,row,mStartIndex);
                }else if (textEmoji.mode==5){
                    mTempListDrawItems=getStaticDatas(column,row);
                    mStartIndex=0;
                    mTempDataIndex=0;
                    mTempData.clear();
                    for (int i=0;i<column*row;i++){
                        mTempData.add(new DrawItem("false"));
                    }
                    showDownMode(column,row,mStartIndex);
                }else {
                    // Any other mode value falls back to paging through the decoded frames.
                    showStaticMode(column,row);
                }
            }
        });
    }
    private void showUpMode(int column,int row,int startIndex){
        // Scrolls one frame upward through a cycle of 2*row steps: steps 0 to row move it in from
        // the bottom, later steps push it out through the top, then the next frame starts. Example
        // with row 32: step 10 shows frame rows 0..9 on grid rows 22..31, step 32 shows the whole
        // frame, and step 40 shows frame rows 8..31 on grid rows 0..23 with the bottom 8 rows
        // dark.
        mSpeed=2200;
        this.mStartIndex = startIndex;
        // Wraps the counter; processMessage only ever adds one.
        mStartIndex=startIndex%(row*2);
        // Keeps the frame index in range after the increment below pushes it past the last frame.
        mTempDataIndex=mTempDataIndex%mTempListDrawItems.size();
        List<DrawItem> tempListDrawItems=mTempListDrawItems.get(mTempDataIndex);
        // Advances on the last step of the cycle; this call still uses the old frame, and the next
        // call, step 0 after wrapping, starts the next frame.
        if (mStartIndex ==row*2-1){
            mTempDataIndex++;
        }
        if (mStartIndex<=row){
            // Rows still dark at the top while the frame rises; at step 0 all row rows are dark.
            int topNum=row-mStartIndex;
            for(int i=0;i<topNum;i++){
                for (int j=0;j<column;j++){
                    mTempData.set(i*column+j,new DrawItem("false"));
                }
            }
            for(int i=topNum;i<row;i++){
                for (int j=0;j<column;j++){
                    mTempData.set(i*column+j,tempListDrawItems.get((i-topNum)*column+j));
                }
            }
            // Pause on the fully visible frame: mSpeed 0 makes onDraw wait 2255 ms instead of 55
            // ms.
            if (mStartIndex ==row){
                mSpeed=0;
            }
        }else if (mStartIndex >row&& mStartIndex <=row*2){
            // Rows of the frame already pushed off the top, which is also the row offset read from
            // the frame.
            int bottomNum= mStartIndex-row;
            int topNum=row- bottomNum;
            int bottomNum2=row-topNum;
            for(int i=0;i<topNum;i++){
                for (int j=0;j<column;j++){
                    mTempData.set(i*column+j,tempListDrawItems.get((bottomNum+i)*column+j));
                }
            }
            for(int i=0;i<bottomNum2;i++){
                for (int j=0;j<column;j++){
                    mTempData.set((topNum+i)*column+j,new DrawItem("false"));
                }
            }
        }
        // Hands mTempData over as mData; this rebuilds the flags and posts a redraw, and that draw
        // schedules the next step.
        setListData(mTempData);
    }
    private void showDownMode(int column,int row,int startIndex){
        // Mirror of showUpMode: the frame enters from the top showing its bottom rows first,
        // pauses when whole, then slides out through the bottom. Example with row 32: step 10 puts
        // frame rows 22..31 on grid rows 0..9 and darkens rows 10..31; step 40 darkens rows 0..7
        // and shows frame rows 0..23 on rows 8..31.
        mSpeed=2200;
        this.mStartIndex = startIndex;
        mStartIndex=startIndex%(row*2);
        // Same frame wrapping and end-of-cycle advance as in showUpMode.
        mTempDataIndex=mTempDataIndex%mTempListDrawItems.size();
        List<DrawItem> tempListDrawItems=mTempListDrawItems.get(mTempDataIndex);
        if (mStartIndex ==row*2-1){
            mTempDataIndex++;
        }
        if (mStartIndex <=row){
            // Grid rows filled so far from the top; rows from here to the bottom are dark.
            int bottomNum=mStartIndex;
            int topNum=row-mStartIndex;
            for(int i=bottomNum;i<row;i++){
                for (int j=0;j<column;j++){
                    mTempData.set(i*column+j,new DrawItem("false"));
                }
            }
            for(int i=0;i<bottomNum;i++){
                for (int j=0;j<column;j++){
                    mTempData.set(i*column+j,tempListDrawItems.get((topNum+i)*column+j));
                }
            }
            // Full frame reached; mSpeed 0 holds it for 2255 ms.
            if (mStartIndex ==row){
                mSpeed=0;
            }
        }else {
            // After the wrap the step here is row+1 to 2*row-1, so this counts rows already slid
            // off the bottom.
            int bottomNum= mStartIndex-row;
            int topNum=row- bottomNum;
            int bottomNum2=row-topNum;
            for(int i=0;i<bottomNum2;i++){
                for (int j=0;j<column;j++){
                    mTempData.set(i*column+j,new DrawItem("false"));
                }
            }
            for(int i=bottomNum2;i<row;i++){
                for (int j=0;j<column;j++){
                    mTempData.set(i*column+j,tempListDrawItems.get((i-bottomNum2)*column+j));
                }
            }
        }
        setListData(mTempData);
    }
    /**
     *
     * 右->左
     * @param column
     * @param row
     * @param startIndex
     */
    private void showRightMode(int column,int row,int startIndex){
        // Moves the text one column to the right per step over column plus text-width steps: it
        // enters at the left edge with its last column first and leaves through the right edge.
        // The branches split on whether the text is at least as wide as the screen, then on the
        // phase. 2400 gives onDraw a negative delay, so the next step is queued without waiting.
        mSpeed=2400;
        this.mStartIndex = startIndex;

        int dataColumn=redData.length/4;//列数
        int totalColumn=column+dataColumn;
        // Cycle length is column + dataColumn; step 0 is a fully dark screen.
        mStartIndex=mStartIndex%totalColumn;
        if (dataColumn>=column){
            // Entering phase. Example with column 16 and dataColumn 40, step 5: screen columns
            // 0..4 show text columns 35..39 and columns 5..15 are dark.
            if (mStartIndex <=column){
                CLog.i(TAG,"mStartIndex <= column>>mStartIndex>>"+ mStartIndex +">>totalSteps>>"+totalColumn+">>dataColumn>>"+dataColumn);
                //空白
                for (int i=mStartIndex;i<column;i++){
                    redDataTemp[i*4+0]=0;
                    redDataTemp[i*4+1]=0;
                    redDataTemp[i*4+2]=0;
                    redDataTemp[i*4+3]=0;
                    greenDataTemp[i*4+0]=0;
                    greenDataTemp[i*4+1]=0;
                    greenDataTemp[i*4+2]=0;
                    greenDataTemp[i*4+3]=0;
                    blueDataTemp[i*4+0]=0;
                    blueDataTemp[i*4+1]=0;
                    blueDataTemp[i*4+2]=0;
                    blueDataTemp[i*4+3]=0;
                }
                for (int i=0;i<mStartIndex;i++){
                    redDataTemp[i*4+0]=redData[((dataColumn-(this.mStartIndex)+i)*4+0)];
                    redDataTemp[i*4+1]=redData[((dataColumn-(this.mStartIndex)+i)*4+1)];
                    redDataTemp[i*4+2]=redData[((dataColumn-(this.mStartIndex)+i)*4+2)];
                    redDataTemp[i*4+3]=redData[((dataColumn-(this.mStartIndex)+i)*4+3)];
                    greenDataTemp[i*4+0]=greenData[((dataColumn-(this.mStartIndex)+i)*4+0)];
                    greenDataTemp[i*4+1]=greenData[((dataColumn-(this.mStartIndex)+i)*4+1)];
                    greenDataTemp[i*4+2]=greenData[((dataColumn-(this.mStartIndex)+i)*4+2)];
                    greenDataTemp[i*4+3]=greenData[((dataColumn-(this.mStartIndex)+i)*4+3)];
                    blueDataTemp[i*4+0]=blueData[((dataColumn-(this.mStartIndex)+i)*4+0)];
                    blueDataTemp[i*4+1]=blueData[((dataColumn-(this.mStartIndex)+i)*4+1)];
                    blueDataTemp[i*4+2]=blueData[((dataColumn-(this.mStartIndex)+i)*4+2)];
                    blueDataTemp[i*4+3]=blueData[((dataColumn-(this.mStartIndex)+i)*4+3)];
                }
                // The return only skips the identical call at the end of the method.
                setRightLeftModeData(column,row);
                return;
            }else if (mStartIndex >column&&mStartIndex <=dataColumn){
                CLog.i(TAG,"mStartIndex <= dataColumn>>mStartIndex>>"+ mStartIndex +">>totalSteps>>"+totalColumn+">>dataColumn>>"+dataColumn);
                for (int i=0;i<column;i++){
                    redDataTemp[i*4+0]=redData[((dataColumn-(this.mStartIndex)+i)*4+0)];
                    redDataTemp[i*4+1]=redData[((dataColumn-(this.mStartIndex)+i)*4+1)];
                    redDataTemp[i*4+2]=redData[((dataColumn-(this.mStartIndex)+i)*4+2)];
                    redDataTemp[i*4+3]=redData[((dataColumn-(this.mStartIndex)+i)*4+3)];
                    greenDataTemp[i*4+0]=greenData[((dataColumn-(this.mStartIndex)+i)*4+0)];
                    greenDataTemp[i*4+1]=greenData[((dataColumn-(this.mStartIndex)+i)*4+1)];
                    greenDataTemp[i*4+2]=greenData[((dataColumn-(this.mStartIndex)+i)*4+2)];
                    greenDataTemp[i*4+3]=greenData[((dataColumn-(this.mStartIndex)+i)*4+3)];
                    blueDataTemp[i*4+0]=blueData[((dataColumn-(this.mStartIndex)+i)*4+0)];
                    blueDataTemp[i*4+1]=blueData[((dataColumn-(this.mStartIndex)+i)*4+1)];
                    blueDataTemp[i*4+2]=blueData[((dataColumn-(this.mStartIndex)+i)*4+2)];
                    blueDataTemp[i*4+3]=blueData[((dataColumn-(this.mStartIndex)+i)*4+3)];
                }
            }else if (mStartIndex >dataColumn&&mStartIndex <totalColumn){
                //空白
                CLog.i(TAG,"mStartIndex > dataColumn>>mStartIndex>>"+ mStartIndex +">>totalSteps>>"+totalColumn+">>dataColumn>>"+dataColumn);
                // Leaving phase: this many screen columns at the left are dark and the text's
                // first columns sit to their right. Example with column 16 and dataColumn 40, step
                // 50: columns 0..9 dark, columns 10..15 show text columns 0..5.
                int BLANK_LINE= mStartIndex -dataColumn;
                for (int i=0;i<BLANK_LINE;i++){
                    redDataTemp[i*4+0]=0;
                    redDataTemp[i*4+1]=0;
                    redDataTemp[i*4+2]=0;
                    redDataTemp[i*4+3]=0;
                    greenDataTemp[i*4+0]=0;
                    greenDataTemp[i*4+1]=0;
                    greenDataTemp[i*4+2]=0;
                    greenDataTemp[i*4+3]=0;
                    blueDataTemp[i*4+0]=0;
                    blueDataTemp[i*4+1]=0;
                    blueDataTemp[i*4+2]=0;
                    blueDataTemp[i*4+3]=0;
                }
                int notEmptyColumn=column-BLANK_LINE;
                for (int i=0;i< notEmptyColumn;i++){
                    redDataTemp[(i+BLANK_LINE)*4+0]=redData[i*4+0];
                    redDataTemp[(i+BLANK_LINE)*4+1]=redData[i*4+1];
                    redDataTemp[(i+BLANK_LINE)*4+2]=redData[i*4+2];
                    redDataTemp[(i+BLANK_LINE)*4+3]=redData[i*4+3];
                    greenDataTemp[(i+BLANK_LINE)*4+0]=greenData[i*4+0];
                    greenDataTemp[(i+BLANK_LINE)*4+1]=greenData[i*4+1];
                    greenDataTemp[(i+BLANK_LINE)*4+2]=greenData[i*4+2];
                    greenDataTemp[(i+BLANK_LINE)*4+3]=greenData[i*4+3];
                    blueDataTemp[(i+BLANK_LINE)*4+0]=blueData[i*4+0];
                    blueDataTemp[(i+BLANK_LINE)*4+1]=blueData[i*4+1];
                    blueDataTemp[(i+BLANK_LINE)*4+2]=blueData[i*4+2];
                    blueDataTemp[(i+BLANK_LINE)*4+3]=blueData[i*4+3];
                }
            }

        }else {
            // Text narrower than the screen: same entering phase as above, the last step text
            // columns shown at the left edge.
            if (mStartIndex <=dataColumn){
                CLog.i(TAG,"showRightMode1mStartIndex <= dataColumnmStartIndex>>"+ mStartIndex +">>totalSteps>>"+totalColumn+">>dataColumn>>"+dataColumn);
                for (int i=mStartIndex;i<column;i++){
                    redDataTemp[i*4+0]=0;
                    redDataTemp[i*4+1]=0;
                    redDataTemp[i*4+2]=0;
                    redDataTemp[i*4+3]=0;
                    greenDataTemp[i*4+0]=0;
                    greenDataTemp[i*4+1]=0;
                    greenDataTemp[i*4+2]=0;
                    greenDataTemp[i*4+3]=0;
                    blueDataTemp[i*4+0]=0;
                    blueDataTemp[i*4+1]=0;
                    blueDataTemp[i*4+2]=0;
                    blueDataTemp[i*4+3]=0;
                }
                for (int i=0;i<mStartIndex;i++){
                    redDataTemp[i*4+0]=redData[((dataColumn-(this.mStartIndex)+i)*4+0)];
                    redDataTemp[i*4+1]=redData[((dataColumn-(this.mStartIndex)+i)*4+1)];
                    redDataTemp[i*4+2]=redData[((dataColumn-(this.mStartIndex)+i)*4+2)];
                    redDataTemp[i*4+3]=redData[((dataColumn-(this.mStartIndex)+i)*4+3)];
                    greenDataTemp[i*4+0]=greenData[((dataColumn-(this.mStartIndex)+i)*4+0)];
                    greenDataTemp[i*4+1]=greenData[((dataColumn-(this.mStartIndex)+i)*4+1)];
                    greenDataTemp[i*4+2]=greenData[((dataColumn-(this.mStartIndex)+i)*4+2)];
                    greenDataTemp[i*4+3]=greenData[((dataColumn-(this.mStartIndex)+i)*4+3)];
                    blueDataTemp[i*4+0]=blueData[((dataColumn-(this.mStartIndex)+i)*4+0)];
                    blueDataTemp[i*4+1]=blueData[((dataColumn-(this.mStartIndex)+i)*4+1)];
                    blueDataTemp[i*4+2]=blueData[((dataColumn-(this.mStartIndex)+i)*4+2)];
                    blueDataTemp[i*4+3]=blueData[((dataColumn-(this.mStartIndex)+i)*4+3)];
                }
                setRightLeftModeData(column,row);
                return;
            }else if (mStartIndex >dataColumn&&mStartIndex <= column){
                CLog.i(TAG,"showRightMode2mStartIndex > dataColumn && mStartIndex <= column"+ mStartIndex +">>totalSteps>>"+totalColumn+">>dataColumn>>"+dataColumn);
                //空白
                int BLANK_LINE=column-mStartIndex;
                // Dark columns left of the text; equals mStartIndex - dataColumn.
                int EMPTY_COLUMN_TOTAL=column-(BLANK_LINE+dataColumn);
                for(int i=0;i<BLANK_LINE;i++){
                    redDataTemp[(column-1-i)*4+0]=0;
                    redDataTemp[(column-1-i)*4+1]=0;
                    redDataTemp[(column-1-i)*4+2]=0;
                    redDataTemp[(column-1-i)*4+3]=0;
                    greenDataTemp[(column-1-i)*4+0]=0;
                    greenDataTemp[(column-1-i)*4+1]=0;
                    greenDataTemp[(column-1-i)*4+2]=0;
                    greenDataTemp[(column-1-i)*4+3]=0;
                    blueDataTemp[(column-1-i)*4+0]=0;
                    blueDataTemp[(column-1-i)*4+1]=0;
                    blueDataTemp[(column-1-i)*4+2]=0;
                    blueDataTemp[(column-1-i)*4+3]=0;
                }


                for (int i=0;i<dataColumn;i++){
                    redDataTemp[(i+EMPTY_COLUMN_TOTAL)*4+0]=redData[i*4+0];
                    redDataTemp[(i+EMPTY_COLUMN_TOTAL)*4+1]=redData[i*4+1];
                    redDataTemp[(i+EMPTY_COLUMN_TOTAL)*4+2]=redData[i*4+2];
                    redDataTemp[(i+EMPTY_COLUMN_TOTAL)*4+3]=redData[i*4+3];
                    greenDataTemp[(i+EMPTY_COLUMN_TOTAL)*4+0]=greenData[i*4+0];
                    greenDataTemp[(i+EMPTY_COLUMN_TOTAL)*4+1]=greenData[i*4+1];
                    greenDataTemp[(i+EMPTY_COLUMN_TOTAL)*4+2]=greenData[i*4+2];
                    greenDataTemp[(i+EMPTY_COLUMN_TOTAL)*4+3]=greenData[i*4+3];
                    blueDataTemp[(i+EMPTY_COLUMN_TOTAL)*4+0]=blueData[i*4+0];
                    blueDataTemp[(i+EMPTY_COLUMN_TOTAL)*4+1]=blueData[i*4+1];
                    blueDataTemp[(i+EMPTY_COLUMN_TOTAL)*4+2]=blueData[i*4+2];
                    blueDataTemp[(i+EMPTY_COLUMN_TOTAL)*4+3]=blueData[i*4+3];
                }
                for (int i=0;i<EMPTY_COLUMN_TOTAL;i++){
                    redDataTemp[i*4+0]=0;
                    redDataTemp[i*4+1]=0;
                    redDataTemp[i*4+2]=0;
                    redDataTemp[i*4+3]=0;
                    greenDataTemp[i*4+0]=0;
                    greenDataTemp[i*4+1]=0;
                    greenDataTemp[i*4+2]=0;
                    greenDataTemp[i*4+3]=0;
                    blueDataTemp[i*4+0]=0;
                    blueDataTemp[i*4+1]=0;
                    blueDataTemp[i*4+2]=0;
                    blueDataTemp[i*4+3]=0;
                }
            }else if(mStartIndex >column&&mStartIndex <totalColumn){
                // Leaving phase for narrow text.
                CLog.i(TAG,"showRightMode3mStartIndex > column && mStartIndex <= totalSteps"+ mStartIndex +">>totalSteps>>"+totalColumn+">>dataColumn>>"+dataColumn);
                //空白
                int BLANK_COLUMN=dataColumn-(mStartIndex -column);
                // BLANK_COLUMN here counts the text columns still on screen and notEmptyColumn the
                // dark columns before them. Example with column 32, dataColumn 10, step 35:
                // BLANK_COLUMN is 7, columns 0..24 dark, columns 25..31 show text columns 0..6.
                int notEmptyColumn=column-BLANK_COLUMN;
                for (int i=0;i<notEmptyColumn;i++){
                    redDataTemp[i*4+0]=0;
                    redDataTemp[i*4+1]=0;
                    redDataTemp[i*4+2]=0;
                    redDataTemp[i*4+3]=0;
                    greenDataTemp[i*4+0]=0;
                    greenDataTemp[i*4+1]=0;
                    greenDataTemp[i*4+2]=0;
                    greenDataTemp[i*4+3]=0;
                    blueDataTemp[i*4+0]=0;
                    blueDataTemp[i*4+1]=0;
                    blueDataTemp[i*4+2]=0;
                    blueDataTemp[i*4+3]=0;
                }
                CLog.i(TAG,"notEmptyColumn>>"+ BLANK_COLUMN);
                for (int i=0;i<BLANK_COLUMN;i++){
                    redDataTemp[(i+notEmptyColumn)*4+0]=redData[i*4+0];
                    redDataTemp[(i+notEmptyColumn)*4+1]=redData[i*4+1];
                    redDataTemp[(i+notEmptyColumn)*4+2]=redData[i*4+2];
                    redDataTemp[(i+notEmptyColumn)*4+3]=redData[i*4+3];
                    greenDataTemp[(i+notEmptyColumn)*4+0]=greenData[i*4+0];
                    greenDataTemp[(i+notEmptyColumn)*4+1]=greenData[i*4+1];
                    greenDataTemp[(i+notEmptyColumn)*4+2]=greenData[i*4+2];
                    greenDataTemp[(i+notEmptyColumn)*4+3]=greenData[i*4+3];
                    blueDataTemp[(i+notEmptyColumn)*4+0]=blueData[i*4+0];
                    blueDataTemp[(i+notEmptyColumn)*4+1]=blueData[i*4+1];
                    blueDataTemp[(i+notEmptyColumn)*4+2]=blueData[i*4+2];
                    blueDataTemp[(i+notEmptyColumn)*4+3]=blueData[i*4+3];
                }
            }
        }
        // Turns the three buffers into one frame and shows it.
        setRightLeftModeData(column,row);
    }
    /**
     * 左->右显示
     * @param column
     * @param row
     * @param startIndex
     */
    private void showLeftMode(int column,int row,int startIndex){
        // Mirror of showRightMode: the text enters at the right edge first column first and moves
        // one column left per step until it has left through the left edge, over column plus
        // text-width steps. The same 2400 speed makes onDraw queue each step without waiting.
        mSpeed=2400;
        this.mStartIndex = startIndex;

        int dataColumn=redData.length/4;//列数
        int totalColumn=column+dataColumn;
        // Wraps to 0..column+dataColumn-1; step 0 shows a dark screen.
        mStartIndex=mStartIndex%totalColumn;

        if (dataColumn>=column){
            // Entering phase. Example with column 16 and dataColumn 40, step 5: columns 0..10
            // dark, columns 11..15 show text columns 0..4.
            if (mStartIndex <=column){
                CLog.i(TAG,"mStartIndex <= column>>mStartIndex>>"+ mStartIndex +">>totalSteps>>"+totalColumn+">>dataColumn>>"+dataColumn);
                //空白
                int BLANK_LINE=column-mStartIndex;
                // Dark columns at the left, column - mStartIndex of them.
                for (int i=0;i<BLANK_LINE;i++){
                    redDataTemp[i*4+0]=0;
                    redDataTemp[i*4+1]=0;
                    redDataTemp[i*4+2]=0;
                    redDataTemp[i*4+3]=0;
                    greenDataTemp[i*4+0]=0;
                    greenDataTemp[i*4+1]=0;
                    greenDataTemp[i*4+2]=0;
                    greenDataTemp[i*4+3]=0;
                    blueDataTemp[i*4+0]=0;
                    blueDataTemp[i*4+1]=0;
                    blueDataTemp[i*4+2]=0;
                    blueDataTemp[i*4+3]=0;
                }
                for (int i=0;i<mStartIndex;i++){
                    redDataTemp[(column-mStartIndex+i)*4+0]=redData[i*4+0];
                    redDataTemp[(column-mStartIndex+i)*4+1]=redData[i*4+1];
                    redDataTemp[(column-mStartIndex+i)*4+2]=redData[i*4+2];
                    redDataTemp[(column-mStartIndex+i)*4+3]=redData[i*4+3];
                    greenDataTemp[(column-mStartIndex+i)*4+0]=greenData[i*4+0];
                    greenDataTemp[(column-mStartIndex+i)*4+1]=greenData[i*4+1];
                    greenDataTemp[(column-mStartIndex+i)*4+2]=greenData[i*4+2];
                    greenDataTemp[(column-mStartIndex+i)*4+3]=greenData[i*4+3];
                    blueDataTemp[(column-mStartIndex+i)*4+0]=blueData[i*4+0];
                    blueDataTemp[(column-mStartIndex+i)*4+1]=blueData[i*4+1];
                    blueDataTemp[(column-mStartIndex+i)*4+2]=blueData[i*4+2];
                    blueDataTemp[(column-mStartIndex+i)*4+3]=blueData[i*4+3];
                }
                setRightLeftModeData(column,row);
                return;
            }else if (mStartIndex <=dataColumn&&mStartIndex >column){
                CLog.i(TAG,"mStartIndex <= dataColumn>>mStartIndex>>"+ mStartIndex +">>totalSteps>>"+totalColumn+">>dataColumn>>"+dataColumn);
                for (int i=0;i<column;i++){
                    redDataTemp[i*4+0]=redData[((this.mStartIndex-column)+i)*4+0];
                    redDataTemp[i*4+1]=redData[((this.mStartIndex-column)+i)*4+1];
                    redDataTemp[i*4+2]=redData[((this.mStartIndex-column)+i)*4+2];
                    redDataTemp[i*4+3]=redData[((this.mStartIndex-column)+i)*4+3];
                    greenDataTemp[i*4+0]=greenData[((this.mStartIndex-column)+i)*4+0];
                    greenDataTemp[i*4+1]=greenData[((this.mStartIndex-column)+i)*4+1];
                    greenDataTemp[i*4+2]=greenData[((this.mStartIndex-column)+i)*4+2];
                    greenDataTemp[i*4+3]=greenData[((this.mStartIndex-column)+i)*4+3];
                    blueDataTemp[i*4+0]=blueData[((this.mStartIndex-column)+i)*4+0];
                    blueDataTemp[i*4+1]=blueData[((this.mStartIndex-column)+i)*4+1];
                    blueDataTemp[i*4+2]=blueData[((this.mStartIndex-column)+i)*4+2];
                    blueDataTemp[i*4+3]=blueData[((this.mStartIndex-column)+i)*4+3];
                }
            }else if (mStartIndex >dataColumn&&mStartIndex <totalColumn){
                //空白
                CLog.i(TAG,"mStartIndex > dataColumn>>mStartIndex>>"+ mStartIndex +">>totalSteps>>"+totalColumn+">>dataColumn>>"+dataColumn);
                // Leaving phase: this many columns at the right are dark. Example with column 16
                // and dataColumn 40, step 50: columns 6..15 dark, columns 0..5 show text columns
                // 34..39.
                int BLANK_LINE= mStartIndex -dataColumn;
                for (int i=0;i<BLANK_LINE;i++){
                    redDataTemp[(column-1-i)*4+0]=0;
                    redDataTemp[(column-1-i)*4+1]=0;
                    redDataTemp[(column-1-i)*4+2]=0;
                    redDataTemp[(column-1-i)*4+3]=0;
                    greenDataTemp[(column-1-i)*4+0]=0;
                    greenDataTemp[(column-1-i)*4+1]=0;
                    greenDataTemp[(column-1-i)*4+2]=0;
                    greenDataTemp[(column-1-i)*4+3]=0;
                    blueDataTemp[(column-1-i)*4+0]=0;
                    blueDataTemp[(column-1-i)*4+1]=0;
                    blueDataTemp[(column-1-i)*4+2]=0;
                    blueDataTemp[(column-1-i)*4+3]=0;
                }
                int notEmptyColumn=column-BLANK_LINE;
                for (int i=0;i< notEmptyColumn;i++){
                    redDataTemp[i*4+0]=redData[((dataColumn-notEmptyColumn+i)*4+0)];
                    redDataTemp[i*4+1]=redData[((dataColumn-notEmptyColumn+i)*4+1)];
                    redDataTemp[i*4+2]=redData[((dataColumn-notEmptyColumn+i)*4+2)];
                    redDataTemp[i*4+3]=redData[((dataColumn-notEmptyColumn+i)*4+3)];
                    greenDataTemp[i*4+0]=greenData[((dataColumn-notEmptyColumn+i)*4+0)];
                    greenDataTemp[i*4+1]=greenData[((dataColumn-notEmptyColumn+i)*4+1)];
                    greenDataTemp[i*4+2]=greenData[((dataColumn-notEmptyColumn+i)*4+2)];
                    greenDataTemp[i*4+3]=greenData[((dataColumn-notEmptyColumn+i)*4+3)];
                    blueDataTemp[i*4+0]=blueData[((dataColumn-notEmptyColumn+i)*4+0)];
                    blueDataTemp[i*4+1]=blueData[((dataColumn-notEmptyColumn+i)*4+1)];
                    blueDataTemp[i*4+2]=blueData[((dataColumn-notEmptyColumn+i)*4+2)];
                    blueDataTemp[i*4+3]=blueData[((dataColumn-notEmptyColumn+i)*4+3)];
                }
            }

        }else{
            // Text narrower than the screen: same entering phase, the text's first columns
            // appearing at the right edge.
            if (mStartIndex <=dataColumn){
                CLog.i(TAG,"1mStartIndex <= dataColumnmStartIndex>>"+ mStartIndex +">>totalSteps>>"+totalColumn+">>dataColumn>>"+dataColumn);

                int BLANK_COLUMN=column-mStartIndex;
                for (int i=0;i<BLANK_COLUMN;i++){
                    redDataTemp[i*4+0]=0;
                    redDataTemp[i*4+1]=0;
                    redDataTemp[i*4+2]=0;
                    redDataTemp[i*4+3]=0;
                    greenDataTemp[i*4+0]=0;
                    greenDataTemp[i*4+1]=0;
                    greenDataTemp[i*4+2]=0;
                    greenDataTemp[i*4+3]=0;
                    blueDataTemp[i*4+0]=0;
                    blueDataTemp[i*4+1]=0;
                    blueDataTemp[i*4+2]=0;
                    blueDataTemp[i*4+3]=0;
                }
                for (int i=0;i<mStartIndex;i++){
                    redDataTemp[(column-mStartIndex+i)*4+0]=redData[i*4+0];
                    redDataTemp[(column-mStartIndex+i)*4+1]=redData[i*4+1];
                    redDataTemp[(column-mStartIndex+i)*4+2]=redData[i*4+2];
                    redDataTemp[(column-mStartIndex+i)*4+3]=redData[i*4+3];
                    greenDataTemp[(column-mStartIndex+i)*4+0]=greenData[i*4+0];
                    greenDataTemp[(column-mStartIndex+i)*4+1]=greenData[i*4+1];
                    greenDataTemp[(column-mStartIndex+i)*4+2]=greenData[i*4+2];
                    greenDataTemp[(column-mStartIndex+i)*4+3]=greenData[i*4+3];
                    blueDataTemp[(column-mStartIndex+i)*4+0]=blueData[i*4+0];
                    blueDataTemp[(column-mStartIndex+i)*4+1]=blueData[i*4+1];
                    blueDataTemp[(column-mStartIndex+i)*4+2]=blueData[i*4+2];
                    blueDataTemp[(column-mStartIndex+i)*4+3]=blueData[i*4+3];
                }
                setRightLeftModeData(column,row);
                return;
            }else if (mStartIndex >dataColumn&&mStartIndex <= column){
                CLog.i(TAG,"2mStartIndex > dataColumn && mStartIndex <= column"+ mStartIndex +">>totalSteps>>"+totalColumn+">>dataColumn>>"+dataColumn);

                // Unlike the other branches these read the unwrapped startIndex; it equals
                // mStartIndex for the values setTextData and processMessage pass, which never
                // exceed the cycle length.
                int EMPTY_COLUMN_BEFORE_TOTAL= startIndex -dataColumn;
                int EMPTY_COLUMN_AFTER_TOTAL=column-startIndex;


                for(int i=0;i<EMPTY_COLUMN_BEFORE_TOTAL;i++){
                    redDataTemp[(column-1-i)*4+0]=0;
                    redDataTemp[(column-1-i)*4+1]=0;
                    redDataTemp[(column-1-i)*4+2]=0;
                    redDataTemp[(column-1-i)*4+3]=0;
                    greenDataTemp[(column-1-i)*4+0]=0;
                    greenDataTemp[(column-1-i)*4+1]=0;
                    greenDataTemp[(column-1-i)*4+2]=0;
                    greenDataTemp[(column-1-i)*4+3]=0;
                    blueDataTemp[(column-1-i)*4+0]=0;
                    blueDataTemp[(column-1-i)*4+1]=0;
                    blueDataTemp[(column-1-i)*4+2]=0;
                    blueDataTemp[(column-1-i)*4+3]=0;
                }

                for (int i=0;i<dataColumn;i++){
                    redDataTemp[(i+EMPTY_COLUMN_AFTER_TOTAL)*4+0]=redData[i*4+0];
                    redDataTemp[(i+EMPTY_COLUMN_AFTER_TOTAL)*4+1]=redData[i*4+1];
                    redDataTemp[(i+EMPTY_COLUMN_AFTER_TOTAL)*4+2]=redData[i*4+2];
                    redDataTemp[(i+EMPTY_COLUMN_AFTER_TOTAL)*4+3]=redData[i*4+3];
                    greenDataTemp[(i+EMPTY_COLUMN_AFTER_TOTAL)*4+0]=greenData[i*4+0];
                    greenDataTemp[(i+EMPTY_COLUMN_AFTER_TOTAL)*4+1]=greenData[i*4+1];
                    greenDataTemp[(i+EMPTY_COLUMN_AFTER_TOTAL)*4+2]=greenData[i*4+2];
                    greenDataTemp[(i+EMPTY_COLUMN_AFTER_TOTAL)*4+3]=greenData[i*4+3];
                    blueDataTemp[(i+EMPTY_COLUMN_AFTER_TOTAL)*4+0]=blueData[i*4+0];
                    blueDataTemp[(i+EMPTY_COLUMN_AFTER_TOTAL)*4+1]=blueData[i*4+1];
                    blueDataTemp[(i+EMPTY_COLUMN_AFTER_TOTAL)*4+2]=blueData[i*4+2];
                    blueDataTemp[(i+EMPTY_COLUMN_AFTER_TOTAL)*4+3]=blueData[i*4+3];

                }
                for (int i=0;i<EMPTY_COLUMN_AFTER_TOTAL;i++){
                    redDataTemp[i*4+0]=0;
                    redDataTemp[i*4+1]=0;
                    redDataTemp[i*4+2]=0;
                    redDataTemp[i*4+3]=0;
                    greenDataTemp[i*4+0]=0;
                    greenDataTemp[i*4+1]=0;
                    greenDataTemp[i*4+2]=0;
                    greenDataTemp[i*4+3]=0;
                    blueDataTemp[i*4+0]=0;
                    blueDataTemp[i*4+1]=0;
                    blueDataTemp[i*4+2]=0;
                    blueDataTemp[i*4+3]=0;
                }
            }else if(mStartIndex >column&&mStartIndex <totalColumn){
                CLog.i(TAG,"3mStartIndex > column && mStartIndex <= totalSteps"+ mStartIndex +">>totalSteps>>"+totalColumn+">>dataColumn>>"+dataColumn);
                //空白
                int BLANK_COLUMN= mStartIndex -dataColumn;
                // Visible text columns, all taken from the text's end. Example with column 32,
                // dataColumn 10, step 35: 25 dark columns at the right, columns 0..6 show text
                // columns 3..9.
                int notEmptyColumn=column-(BLANK_COLUMN);
                for(int i=0;i<BLANK_COLUMN;i++){
                    redDataTemp[(column-1-i)*4+0]=0;
                    redDataTemp[(column-1-i)*4+1]=0;
                    redDataTemp[(column-1-i)*4+2]=0;
                    redDataTemp[(column-1-i)*4+3]=0;
                    greenDataTemp[(column-1-i)*4+0]=0;
                    greenDataTemp[(column-1-i)*4+1]=0;
                    greenDataTemp[(column-1-i)*4+2]=0;
                    greenDataTemp[(column-1-i)*4+3]=0;
                    blueDataTemp[(column-1-i)*4+0]=0;
                    blueDataTemp[(column-1-i)*4+1]=0;
                    blueDataTemp[(column-1-i)*4+2]=0;
                    blueDataTemp[(column-1-i)*4+3]=0;
                }
                CLog.i(TAG,"notEmptyColumn>>"+ notEmptyColumn);
                for (int i=0;i<notEmptyColumn;i++){
                    redDataTemp[i*4+0]=redData[((dataColumn-notEmptyColumn+i)*4+0)];
                    redDataTemp[i*4+1]=redData[((dataColumn-notEmptyColumn+i)*4+1)];
                    redDataTemp[i*4+2]=redData[((dataColumn-notEmptyColumn+i)*4+2)];
                    redDataTemp[i*4+3]=redData[((dataColumn-notEmptyColumn+i)*4+3)];
                    greenDataTemp[i*4+0]=greenData[((dataColumn-notEmptyColumn+i)*4+0)];
                    greenDataTemp[i*4+1]=greenData[((dataColumn-notEmptyColumn+i)*4+1)];
                    greenDataTemp[i*4+2]=greenData[((dataColumn-notEmptyColumn+i)*4+2)];
                    greenDataTemp[i*4+3]=greenData[((dataColumn-notEmptyColumn+i)*4+3)];
                    blueDataTemp[i*4+0]=blueData[((dataColumn-notEmptyColumn+i)*4+0)];
                    blueDataTemp[i*4+1]=blueData[((dataColumn-notEmptyColumn+i)*4+1)];
                    blueDataTemp[i*4+2]=blueData[((dataColumn-notEmptyColumn+i)*4+2)];
                    blueDataTemp[i*4+3]=blueData[((dataColumn-notEmptyColumn+i)*4+3)];
                }
            }

        }
        setRightLeftModeData(column,row);
    }
    private void setRightLeftModeData(int column,int row){
        // Concatenates red, green and blue in that order; the decode below depends on this order
        // to find a frame's planes at i, n+i and 2n+i.
        byteData= FontUtils.concat(redDataTemp,greenDataTemp);
        byteData=FontUtils.concat(byteData,blueDataTemp);
        // Each buffer is one screen width, so this is 1 and one frame results.
        int animationNumber=byteData.length/(column*3*4);
        CLog.i(TAG,"byteData.length>>"+ byteData.length +">>>animationNumber>>>"+animationNumber);
        List<String> list2 = new ArrayList<>();
        // One hex string per byte of the three planes.
        list2.addAll(LightUtils.byte2hex(byteData));
        //二维为16进制
        List<List<String>> strList = new ArrayList<>();

        // Rows are packed 8 per byte; a leftover of row % 8 rows takes one more partly used byte
        // per column.
        int surplusRow=row%8;
        int newRow=row/8;

        // Bytes per plane of one frame. With row 32 each column takes 4 bytes, matching the
        // column*4-byte buffers built by the step methods.
        int length=(surplusRow>0?newRow+1:newRow)*column;

        CLog.i(TAG,"dotNumber>>>"+ length);
        //二维为16进制
        for (int k=0;k<animationNumber*3;k++){
            // Slice k holds plane k: first every red frame, then every green, then every blue.
            List<String> s = new ArrayList<>();
            for (int i=0;i<length;i++){
                s.add(list2.get(k*length+i));
            }
            strList.add(s);
        }
        //遍历16进制，得到所有DrawItem
        List<List<DrawItem>> listDrawItems=new ArrayList<>();
        List<List<DrawItem>> drawListDatas=new ArrayList<>();
        for (int i=0;i<strList.size();i++){
            List<DrawItem> tempListDrawItems=new ArrayList<>();
            // Every dot starts dark; only bits found set below turn it on.
            for(int j=0;j<column*row;j++){//设置初始DrawItem
                DrawItem drawItem=new DrawItem(String.valueOf(false));
                tempListDrawItems.add(drawItem);
            }
            for (int k=0;k<strList.get(i).size();k++){
                // Bytes run column by column: with row 32, j is 4, so byte 9 belongs to column 2
                // and covers rows 8..15.
                int a = Integer.parseInt(strList.get(i).get(k), 16);
                int j=surplusRow>0?newRow+1:newRow;
                int indexColumn=k/j;
                int indexRow=k%j;
                // Full bytes fill 8 rows; the last byte of a column fills only row % 8 rows when
                // row is not a multiple of 8.
                if (indexRow<j-1){
                    for (int s=0;s<8;s++){
                        // Tests bit 7-s, so the most significant bit is the top row of the byte's
                        // group; 0xA0 lights rows s=0 and s=2.
                        int currentA=(a<<s)& 0b10000000;
                        tempListDrawItems.get((indexRow*8+s)*column+indexColumn).data=String.valueOf(currentA==(128));
                    }
                }else {
                    int end=surplusRow==0?8:surplusRow;
                    for (int s=0;s<end;s++){
                        int currentA=(a<<s)& 0b10000000;
                        tempListDrawItems.get((indexRow*8+s)*column+indexColumn).data=String.valueOf(currentA==(128));
                    }
                }
            }
            listDrawItems.add(tempListDrawItems);
        }
        CLog.i(TAG,"listDrawItems size>>"+ listDrawItems.size());

        //遍历drawItem，得到所有
        int colorAnimationNumber=listDrawItems.size()/3;
        CLog.i(TAG,"colorAnimationNumber>>"+ colorAnimationNumber);
        // Groups the red, green and blue planes of each frame.
        for(int i=0;i<colorAnimationNumber;i++){
            List<DrawItem> redDrawItems=listDrawItems.get(0+i);
            List<DrawItem> greenDrawItems=listDrawItems.get(1*colorAnimationNumber+i);
            List<DrawItem> blueDrawItems=listDrawItems.get(2*colorAnimationNumber+i);

            // The result of Light1664Utils.getDrawListData for the three planes is taken as one
            // displayable frame of column*row items.
            List<DrawItem> drawItems=Light1664Utils.getDrawListData(redDrawItems,greenDrawItems,blueDrawItems,column,row);
            drawListDatas.add(drawItems);
        }



        // Replaces mDatas with the single new frame and redraws; onDraw then queues the next
        // scroll step.
        setListData(drawListDatas,2400);
    }
    /**
     * 静态显示
     */
    private void showStaticMode(int column,int row){
        // Pads each plane with empty columns so its width is a whole number of screens. The count
        // uses the raw byteData length in units of 12 bytes, one column across three 4-byte
        // planes. Example with column 16: a frame is 192 bytes; a length of 240 leaves 48, so
        // (192-48)/12 = 12 columns are added, making 32 columns or two frames.
        int countRestNumber=byteData.length%(column*3*4);
        CLog.i(TAG,"byteData.length>>"+ byteData.length +">>>countRestNumber>>>"+countRestNumber);
        if (countRestNumber!=0){
            int newCountRestNumber=(column*3*4-countRestNumber)/12;
            CLog.i(TAG,"newCountRestNumber>>"+ newCountRestNumber);
            for (int k=0;k<newCountRestNumber;k++){
                //右侧添加一列空数据
                redData=FontUtils.addEmptyColumnForData3232ToTheRight(redData);
            }
            for (int k=0;k<newCountRestNumber;k++){
                greenData=FontUtils.addEmptyColumnForData3232ToTheRight(greenData);
            }
            for (int k=0;k<newCountRestNumber;k++){
                blueData=FontUtils.addEmptyColumnForData3232ToTheRight(blueData);
            }
        }

        //拼装数据
        byteData= FontUtils.concat(redData,greenData);
        // Planes are concatenated after padding so each plane splits into whole frames.
        byteData=FontUtils.concat(byteData,blueData);
        // Number of frames; with 32 padded columns and column 16 this is 2.
        int animationNumber=byteData.length/(column*3*4);
        CLog.i(TAG,"byteData.length>>"+ byteData.length +">>>animationNumber>>>"+animationNumber);

        List<String> list2 = new ArrayList<>();
        list2.addAll(LightUtils.byte2hex(byteData));
        //二维为16进制
        List<List<String>> strList = new ArrayList<>();

        int surplusRow=row%8;
        int newRow=row/8;

        // Bytes per plane per frame; the decode below is the same as in setRightLeftModeData.
        int length=(surplusRow>0?newRow+1:newRow)*column;

        CLog.i(TAG,"dotNumber>>>"+ length);

        //二维为16进制
        for (int k=0;k<animationNumber*3;k++){
            List<String> s = new ArrayList<>();
            for (int i=0;i<length;i++){
                s.add(list2.get(k*length+i));
            }
            strList.add(s);
        }


        //遍历16进制，得到所有DrawItem
        List<List<DrawItem>> listDrawItems=new ArrayList<>();
        List<List<DrawItem>> drawListDatas=new ArrayList<>();
        // Decodes every plane slice into a dark-initialised frame of dot flags.
        for (int i=0;i<strList.size();i++){
            List<DrawItem> tempListDrawItems=new ArrayList<>();
            for(int j=0;j<column*row;j++){//设置初始DrawItem
                DrawItem drawItem=new DrawItem(String.valueOf(false));
                tempListDrawItems.add(drawItem);
            }
            for (int k=0;k<strList.get(i).size();k++){
                int a = Integer.parseInt(strList.get(i).get(k), 16);
                int j=surplusRow>0?newRow+1:newRow;
                int indexColumn=k/j;
                int indexRow=k%j;
                if (indexRow<j-1){
                    for (int s=0;s<8;s++){
                        int currentA=(a<<s)& 0b10000000;
                        tempListDrawItems.get((indexRow*8+s)*column+indexColumn).data=String.valueOf(currentA==(128));
                    }
                }else {
                    int end=surplusRow==0?8:surplusRow;
                    for (int s=0;s<end;s++){
                        int currentA=(a<<s)& 0b10000000;
                        tempListDrawItems.get((indexRow*8+s)*column+indexColumn).data=String.valueOf(currentA==(128));
                    }
                }
            }
            listDrawItems.add(tempListDrawItems);
        }
        CLog.i(TAG,"listDrawItems size>>"+ listDrawItems.size());
        //遍历drawItem，得到所有
        int colorAnimationNumber=listDrawItems.size()/3;
        CLog.i(TAG,"colorAnimationNumber>>"+ colorAnimationNumber);
        // Frame i takes red slice i, green slice n+i and blue slice n+i*2, where n is the frame
        // count.
        for(int i=0;i<colorAnimationNumber;i++){
            List<DrawItem> redDrawItems=listDrawItems.get(0+i);
            List<DrawItem> greenDrawItems=listDrawItems.get(1*colorAnimationNumber+i);
            List<DrawItem> blueDrawItems=listDrawItems.get(2*colorAnimationNumber+i);

            List<DrawItem> drawItems=Light1664Utils.getDrawListData(redDrawItems,greenDrawItems,blueDrawItems,column,row);
            drawListDatas.add(drawItems);
        }

        // 1500 gives onDraw a 755 ms wait, so the frames page at that interval via processMessage.
        setListData(drawListDatas,1500);
    }
    /**
     * 得到静态图片集合
     * @param column
     * @param row
     * @return
     */
    private List<List<DrawItem>> getStaticDatas(int column,int row){
        // Same padding and decoding as showStaticMode, but the frames are returned for the up/down
        // scroll instead of being shown. Padding reassigns redData, greenData and blueData, so it
        // persists in the fields.
        List<List<DrawItem>> listDrawItems=new ArrayList<>();
        List<List<DrawItem>> drawListDatas=new ArrayList<>();
        // Example with column 16: a raw length of 240 bytes leaves 48, and 12 empty columns are
        // added per plane.
        int countRestNumber=byteData.length%(column*3*4);
        CLog.i(TAG,"byteData.length>>"+ byteData.length +">>>countRestNumber>>>"+countRestNumber);
        if (countRestNumber!=0){
            int newCountRestNumber=(column*3*4-countRestNumber)/12;
            CLog.i(TAG,"newCountRestNumber>>"+ newCountRestNumber);
            for (int k=0;k<newCountRestNumber;k++){
                redData=FontUtils.addEmptyColumnForData3232ToTheRight(redData);
            }
            for (int k=0;k<newCountRestNumber;k++){
                greenData=FontUtils.addEmptyColumnForData3232ToTheRight(greenData);
            }
            for (int k=0;k<newCountRestNumber;k++){
                blueData=FontUtils.addEmptyColumnForData3232ToTheRight(blueData);
            }
        }

        //拼装数据
        byteData= FontUtils.concat(redData,greenData);
        byteData=FontUtils.concat(byteData,blueData);
        // Frame count after padding.
        int animationNumber=byteData.length/(column*3*4);
        CLog.i(TAG,"byteData.length>>"+ byteData.length +">>>animationNumber>>>"+animationNumber);

        List<String> list2 = new ArrayList<>();
        list2.addAll(LightUtils.byte2hex(byteData));
        //二维为16进制
        List<List<String>> strList = new ArrayList<>();

        int surplusRow=row%8;
        int newRow=row/8;

        int length=(surplusRow>0?newRow+1:newRow)*column;

        CLog.i(TAG,"dotNumber>>>"+ length);

        //二维为16进制
        for (int k=0;k<animationNumber*3;k++){
            List<String> s = new ArrayList<>();
            for (int i=0;i<length;i++){
                s.add(list2.get(k*length+i));
            }
            strList.add(s);
        }

        // Each slice becomes a frame of dot flags, bits read most significant first per byte.
        for (int i=0;i<strList.size();i++){
            List<DrawItem> tempListDrawItems=new ArrayList<>();
            for(int j=0;j<column*row;j++){//设置初始DrawItem
                DrawItem drawItem=new DrawItem(String.valueOf(false));
                tempListDrawItems.add(drawItem);
            }
            for (int k=0;k<strList.get(i).size();k++){
                int a = Integer.parseInt(strList.get(i).get(k), 16);
                int j=surplusRow>0?newRow+1:newRow;
                int indexColumn=k/j;
                int indexRow=k%j;
                if (indexRow<j-1){
                    for (int s=0;s<8;s++){
                        int currentA=(a<<s)& 0b10000000;
                        tempListDrawItems.get((indexRow*8+s)*column+indexColumn).data=String.valueOf(currentA==(128));
                    }
                }else {
                    int end=surplusRow==0?8:surplusRow;
                    for (int s=0;s<end;s++){
                        int currentA=(a<<s)& 0b10000000;
                        tempListDrawItems.get((indexRow*8+s)*column+indexColumn).data=String.valueOf(currentA==(128));
                    }
                }
            }
            listDrawItems.add(tempListDrawItems);
        }
        CLog.i(TAG,"listDrawItems size>>"+ listDrawItems.size());
        //遍历drawItem，得到所有
        int colorAnimationNumber=listDrawItems.size()/3;
        CLog.i(TAG,"colorAnimationNumber>>"+ colorAnimationNumber);
        // Combines the three planes of each frame; the list is taken by showUpMode and
        // showDownMode, which index it by mTempDataIndex.
        for(int i=0;i<colorAnimationNumber;i++){
            List<DrawItem> redDrawItems=listDrawItems.get(0+i);
            List<DrawItem> greenDrawItems=listDrawItems.get(1*colorAnimationNumber+i);
            List<DrawItem> blueDrawItems=listDrawItems.get(2*colorAnimationNumber+i);

            List<DrawItem> drawItems=Light1664Utils.getDrawListData(redDrawItems,greenDrawItems,blueDrawItems,column,row);
            drawListDatas.add(drawItems);
        }
        // Empty when the text has no columns, which would make the up/down steps divide by zero in
        // their frame wrap.
        return drawListDatas;
    }
    private void showPictureMode(int column,int row,int startIndex){


    }

    /**
     * 初始化静态数据,需要在数据、或数据大小改变时重复调用
     */
    private void initData(){
        // Uses the current mRectWidth, so it must run after onMeasure for the dots to have size;
        // before that the pitch is 0 and every rect is empty.
        mRectFs =new RectF[mColumn][mRow];
        mRectFlags =new boolean[mColumn][mRow];
        for (int i=0;i<mColumn;i++){
            for (int j=0;j<mRow;j++){
                float sx=mStartX+i*mRectWidth;
                // y also uses mRectWidth, keeping the cells square.
                float sy=mStartY+j*mRectWidth;
                RectF rectF=new RectF(sx,sy,sx+ mRectWidth-mRectWidth/3,sy+ mRectWidth-mRectWidth/3);
                mRectFs[i][j]=rectF;
                // Row-major position matching the layout of mData; column 3 of row 2 on a
                // 16-column grid is item 35.
                int position=i+j*mColumn;
                mRectFlags[i][j]=getValue(position);
            }
        }
    }
    /**
     * The cell arrays are resized here but stay empty until the next initData fills them.
     */
    public void setColumnRow(int column,int row){
        // Only stores the size; mRectWidth is not recalculated here, only in onMeasure.
        this.mColumn=column;
        this.mRow=row;
        mRectFs=new RectF[column][row];
        mRectFlags=new boolean[column][row];
        postInvalidate();
    }

    /**
     * 得到与数据位置相对应的值
     * @param position
     * @return
     */
    private boolean getValue(int position){
        // A null or empty frame reads as all dark; a non-empty frame must be at least mColumn*mRow
        // long.
        if(mData !=null&& mData.size()>0){
            DrawItem textDrawItem =mData.get(position);
            int color= textDrawItem.color;
            String strData= textDrawItem.data;
            // Only a value equal to "true" ignoring case lights the dot; anything else, including
            // null, reads as dark.
            return Boolean.parseBoolean(strData);
        }
        return false;
    }


    /**
     * 获取设定的长宽
     * @param defaultSize
     * @param measureSpec
     * @return
     */
    private int getMySize(int defaultSize, int measureSpec) {
        // With UNSPECIFIED the default is returned; onMeasure passes 0, so an unconstrained side
        // measures as 0.
        int mySize = defaultSize;
        int mode = View.MeasureSpec.getMode(measureSpec);
        int size = View.MeasureSpec.getSize(measureSpec);
        switch (mode) {
            case View.MeasureSpec.UNSPECIFIED: {
                mySize = defaultSize;
                break;
            }
            // AT_MOST and EXACTLY both take the full offered size, so wrap_content behaves like
            // match_parent here.
            case View.MeasureSpec.AT_MOST:
            case View.MeasureSpec.EXACTLY: {
                mySize = size;
                break;
            }
        }
        return mySize;
    }
    /**
     * Only requests a redraw; the data and flags are kept, and the draw may queue the next update.
     */
    public void reset(){
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The size computed by super is overridden by setMeasuredDimension below.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        CLog.i(TAG,"onMeasure");
        int defaultWidth = 0;
        int defaultHeight=0;
        defaultWidth=getMySize(defaultWidth,widthMeasureSpec);
        defaultHeight=getMySize(defaultHeight,heightMeasureSpec);
        this.mScreenWidth=defaultWidth;
        this.mScreenHeight=defaultHeight;
        // List items fill the width; the height follows as pitch times rows.
        if(isForListItemShow){
            mRectWidth=(float)defaultWidth/mColumn;
            setMeasuredDimension(defaultWidth, (int)(mRectWidth*mRow));
        }else{
            mRectWidth=(float)defaultWidth/mColumn;
            // Fit by width when the grid's height fits; the cast truncates. Example: width 1080,
            // 96 columns, 32 rows gives a pitch of 11.25 and a height of 360.
            if((int)(mRectWidth*mRow)<=defaultHeight){
                setMeasuredDimension(defaultWidth, (int)(mRectWidth*mRow));
            }else{
                // Otherwise fit by height: with 300 px available the pitch becomes 300/32 = 9.375
                // and the width 900.
                this.mRectWidth=(float)defaultHeight/mRow;
                setMeasuredDimension((int)(mRectWidth*mColumn), defaultHeight);
            }
        }
        //初始化要显示点阵
        initData();
    }


    @Override
    protected void onDraw(Canvas canvas) {
        // Draws every cell in the dark or lit colour, then queues the next animation step for the
        // active mode; this redraw-to-update cycle is what drives all animation.
        super.onDraw(canvas);
        //画布背景透明
        canvas.drawColor(Color.TRANSPARENT);
        // Fresh paints are made on every draw.
        Paint paint=new Paint();
        paint.setColor(mDisSelectedColor);
        paint.setStyle(Paint.Style.FILL);
        Paint selectPaint=new Paint();
        selectPaint.setColor(mSelectedColor);
        selectPaint.setStyle(Paint.Style.FILL);


        for (int i = 0; i< mColumn; i++){//列
            for(int j = 0; j< mRow; j++){//行
                // Lit flags come only from a non-empty mData, so mData is present whenever this
                // branch reads it.
                if(mRectFlags[i][j]){//选中
                    int position=i+j*this.mColumn;
                    DrawItem textDrawItem = mData.get(position);
                    // A non-empty colors list switches the dot to its own color field; otherwise
                    // the default lit colour is used.
                    if(textDrawItem.colors!=null&&textDrawItem.colors.size()>0){
                        //设置效果
                        selectPaint.setColor(textDrawItem.color);
                    }else{
                        selectPaint.setColor(mSelectedColor);
                    }
                    // Rects can be null right after setColumnRow until initData fills them.
                    if(mRectFs!=null&&mRectFs[i][j]!=null){
                        canvas.drawRect(mRectFs[i][j], selectPaint);
                    }
                }else{
                    if(mRectFs!=null&&mRectFs[i][j]!=null){
                        canvas.drawRect(mRectFs[i][j], paint);
                    }
                }
            }
        }
        // Scroll modes 2 and 3 keep stepping while mDatas exists; with mSpeed 2400 the computed
        // delay is -145 ms, which Handler treats as 0.
        if (mMode==2){
            if(mDatas!=null&&mDatas.size()>0){
                mHandler.removeMessages(MESSAGE_UPDATE);
                // Removing first keeps at most one update pending even when draws come faster than
                // updates.
                mHandler.sendEmptyMessageDelayed(MESSAGE_UPDATE, 255+2000-mSpeed);
            }
        }else if (mMode==3){
            if(mDatas!=null&&mDatas.size()>0){
                mHandler.removeMessages(MESSAGE_UPDATE);
                mHandler.sendEmptyMessageDelayed(MESSAGE_UPDATE, 255+2000-mSpeed);
            }
        }else if (mMode==4){
            // Up/down modes step every 55 ms, or every 2255 ms on the full-frame step where mSpeed
            // is 0.
            if(mTempListDrawItems!=null&&mTempListDrawItems.size()>0){
                mHandler.removeMessages(MESSAGE_UPDATE);
                mHandler.sendEmptyMessageDelayed(MESSAGE_UPDATE,  255+2000-mSpeed);
            }
        }else if (mMode==5){
            if(mTempListDrawItems!=null&&mTempListDrawItems.size()>0){
                mHandler.removeMessages(MESSAGE_UPDATE);
                mHandler.sendEmptyMessageDelayed(MESSAGE_UPDATE,  255+2000-mSpeed);
            }
        }else {//静态
            // Paging mode keeps ticking while mDatas exists, even with a single frame; with mSpeed
            // 1500 the wait is 755 ms.
            if(mDatas!=null&&mDatas.size()>0){
                mHandler.removeMessages(MESSAGE_UPDATE);
                mHandler.sendEmptyMessageDelayed(MESSAGE_UPDATE,  255+2000-mSpeed);
            }
        }

    }


}
