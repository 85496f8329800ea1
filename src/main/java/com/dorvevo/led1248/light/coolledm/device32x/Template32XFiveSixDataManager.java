/*
 * Holds one process-wide shared instance with the program being edited and its parts. The parts
 * are a frame part, two text parts, and either an animation part or a graffiti part. setProgram
 * stores a copy of the given program and sorts each part from its list into the matching slot.
 * Choosing an animation part removes any graffiti part and the reverse, and each also exposes the
 * draw items inside that part. Callers read and replace slots and draw-item lists, store a
 * finished program through setResultProgram, and call clear to drop everything and reset both
 * indexes to -1. All callers of getInstance share this one state.
 */
package com.dorvevo.led1248.light.coolledm.device32x;

import com.dorvevo.led1248.light.CoolledDataManager;
import com.dorvevo.led1248.light.device.DeviceManager;
import com.dorvevo.led1248.widget.DrawView;

import java.util.List;

/**
 * 数据管理类
 *
 */
public class Template32XFiveSixDataManager {

    private static final String TEMPLATE_TYPE = "Template32XFiveSixDataManager_TEMPLATE_TYPE";
    private static final String TEMPLATE_CONTENT_INDEX = "Template32XFiveSixDataManager_TEMPLATE_CONTENT_INDEX";
    private static final String ROW = "Template32XFiveSixDataManager_ROW";
    private static final String COLUMN = "Template32XFiveSixDataManager_COLUMN";
    /**
     * Created lazily by getInstance. It is volatile so that a thread seeing a non-null reference
     * also sees the fully built object.
     */
    public static volatile Template32XFiveSixDataManager mInstance = null;

    CoolledDataManager.ProgramInfoItem mProgramInfoItem;
    DeviceManager.Program mProgram;
    public int mTemplateType;
    public int mTemplateContentIndex;
    public int mRow;
    public int mColumn;
    /**
     * Stays -1 until setIndex is called, and clear sets it back to -1.
     */
    public int mIndex = -1;
    DeviceManager.FrameCombineProgram mFrameCombineProgram;
    DeviceManager.AnimationCombineProgram mAnimationCombineProgram;
    DeviceManager.GraffitiCombineProgram mGraffitiCombineProgram;
    DeviceManager.TextCombineProgram mTextCombineProgramOne;
    DeviceManager.TextCombineProgram mTextCombineProgramTwo;
    /**
     * Draw items of the graffiti part. setGraffitiCombineProgram takes them from that part, or
     * setDrawItems sets them directly.
     */
    List<DrawView.DrawItem> mDrawItems;
    /**
     * Filled only through setEditDrawItems, never from a part.
     */
    List<DrawView.DrawItem> mEditDrawItems;
    /**
     * Holds one list of draw items per entry. setAnimationCombineProgram takes it from the
     * animation part's content.
     */
    List<List<DrawView.DrawItem>> mListDrawItems;

    DeviceManager.Program mResultProgram;

    /**
     * Stays -1 until setAnimationEditIndex is called, and clear sets it back to -1.
     */
    private int mAnimationEditIndex = -1;

    /**
     * Uses double-checked locking. The outer null check skips the lock once the instance exists.
     * The inner check stops two threads that both saw null from each creating an instance.
     */
    public static Template32XFiveSixDataManager getInstance() {
        if (mInstance == null) {
            synchronized (Template32XFiveSixDataManager.class) {
                if (mInstance == null) {
                    mInstance = new Template32XFiveSixDataManager();
                }
            }
        }
        return mInstance;
    }

    public void setProgramInfoItem(CoolledDataManager.ProgramInfoItem programInfoItem) {
        this.mProgramInfoItem = programInfoItem;
    }

    public CoolledDataManager.ProgramInfoItem getProgramInfoItem() {
        return mProgramInfoItem;
    }

    public void setIndex(int mIndex) {
        this.mIndex = mIndex;
    }

    public int getIndex() {
        return mIndex;
    }

    public void setFrameCombineProgram(DeviceManager.FrameCombineProgram frameCombineProgram) {
        if (frameCombineProgram != null) {
            mFrameCombineProgram = frameCombineProgram;
        } else {
            mFrameCombineProgram = null;
        }
    }

    public DeviceManager.FrameCombineProgram getFrameCombineProgram() {
        return mFrameCombineProgram;
    }


    /**
     * Stores program.copy(), but fills the slots from the argument's own parts. A slot is only
     * overwritten when a matching part is found, so call clear first to start from nothing. If the
     * list holds both an animation and a graffiti part, the one later in the list stays and the
     * other slot ends up null. Text parts whose locationIndex is neither 1 nor 2 are not stored in
     * any slot. On null, only mProgram is reset.
     */
    public void setProgram(DeviceManager.Program program) {
        if (program != null) {
            mProgram = program.copy();
            List<DeviceManager.CombineProgram> combinePrograms = program.combinePrograms;
            for (DeviceManager.CombineProgram combineProgram : combinePrograms) {
                if (combineProgram.getType() == DeviceManager.CombineProgram.FRAME) {
                    setFrameCombineProgram((DeviceManager.FrameCombineProgram) combineProgram);
                } else if (combineProgram.getType() == DeviceManager.CombineProgram.TEXT) {
                    DeviceManager.TextCombineProgram textCombineProgram = (DeviceManager.TextCombineProgram) combineProgram;
                    if (textCombineProgram.locationIndex == 1) {
                        setTextCombineProgramOne(textCombineProgram);
                    } else if (textCombineProgram.locationIndex == 2) {
                        setTextCombineProgramTwo(textCombineProgram);
                    }
                } else if (combineProgram.getType() == DeviceManager.CombineProgram.ANIMATION) {
                    setAnimationCombineProgram((DeviceManager.AnimationCombineProgram) combineProgram);
                } else if (combineProgram.getType() == DeviceManager.CombineProgram.GRAFFITI) {
                    setGraffitiCombineProgram((DeviceManager.GraffitiCombineProgram) combineProgram);
                } else if (combineProgram.getType() == DeviceManager.CombineProgram.FRAME) {
                    setFrameCombineProgram((DeviceManager.FrameCombineProgram) combineProgram);
                }
            }
        } else {
            mProgram = null;
        }
    }

    public DeviceManager.Program getProgram() {
        // Returns a new copy() on every call instead of the stored reference.
        return mProgram != null ? mProgram.copy() : null;
    }

    public void setResultProgram(DeviceManager.Program program) {
        mResultProgram = program;
    }

    public DeviceManager.Program getResultProgram() {
        return mResultProgram;
    }

    public DeviceManager.AnimationCombineProgram getAnimationCombineProgram() {
        return mAnimationCombineProgram;
    }

    public List<List<DrawView.DrawItem>> getListDrawItems() {
        return mListDrawItems;
    }

    public void setListDrawItems(List<List<DrawView.DrawItem>> listDrawItems) {
        this.mListDrawItems = listDrawItems;
    }

    public void setEditDrawItems(List<DrawView.DrawItem> editDrawItems){
        this.mEditDrawItems = editDrawItems;
    }

    public List<DrawView.DrawItem> getEditDrawItems(){
        return mEditDrawItems;
    }

    public void setAnimationEditIndex(int index){
        mAnimationEditIndex = index;
    }

    public int getAnimationEditIndex(){
        return mAnimationEditIndex;
    }

    /**
     * The animation and graffiti slots exclude each other, so this always clears the graffiti
     * slot, even when passed null. A non-null part must have a non-null animationItem and
     * animationProgramContent. Its content's mListDrawItems list object then becomes
     * mListDrawItems. Passing null leaves mListDrawItems as it was.
     */
    public void setAnimationCombineProgram(DeviceManager.AnimationCombineProgram animationCombineProgram) {
        mAnimationCombineProgram = animationCombineProgram;
        if(mAnimationCombineProgram != null) {
            mListDrawItems = mAnimationCombineProgram.animationItem.animationProgramContent.mListDrawItems;
        }
        mGraffitiCombineProgram = null;
    }

    public void setDrawItems(List<DrawView.DrawItem> drawItems) {
        this.mDrawItems = drawItems;
    }

    public List<DrawView.DrawItem> getDrawItems() {
        return mDrawItems;
    }

    /**
     * This mirrors setAnimationCombineProgram: it always clears the animation slot, even when
     * passed null. A non-null part must have a non-null graffitiItem and graffitiProgramContent.
     * Its content's mDrawItems list object then becomes mDrawItems. Passing null leaves mDrawItems
     * as it was.
     */
    public void setGraffitiCombineProgram(DeviceManager.GraffitiCombineProgram graffitiCombineProgram) {
        mGraffitiCombineProgram = graffitiCombineProgram;
        if(mGraffitiCombineProgram != null) {
            mDrawItems = mGraffitiCombineProgram.graffitiItem.graffitiProgramContent.mDrawItems;
        }
        mAnimationCombineProgram = null;
    }

    public DeviceManager.GraffitiCombineProgram getGraffitiCombineProgram() {
        return mGraffitiCombineProgram;
    }

    public void setTextCombineProgramOne(DeviceManager.TextCombineProgram textCombineProgramOne) {
        if (textCombineProgramOne != null) {
            mTextCombineProgramOne = textCombineProgramOne;
        } else {
            mTextCombineProgramOne = null;
        }
    }

    public DeviceManager.TextCombineProgram getTextCombineProgramOne() {
        return mTextCombineProgramOne;
    }

    public void setTextCombineProgramTwo(DeviceManager.TextCombineProgram textCombineProgramTwo) {
        if (textCombineProgramTwo != null) {
            mTextCombineProgramTwo = textCombineProgramTwo;
        } else {
            mTextCombineProgramTwo = null;
        }
    }

    public DeviceManager.TextCombineProgram getTextCombineProgramTwo() {
        return mTextCombineProgramTwo;
    }

    /**
     * Drops every held object, including all three draw-item lists, and sets mIndex and
     * mAnimationEditIndex back to -1. The public int template fields keep their values.
     */
    public void clear() {
        if (mProgram != null) {
            mProgram = null;
        }
        if (mResultProgram != null) {
            mResultProgram = null;
        }
        if (mGraffitiCombineProgram != null) {
            mGraffitiCombineProgram = null;
        }
        if (mAnimationCombineProgram != null) {
            mAnimationCombineProgram = null;
        }
        if (mDrawItems != null) {
            mDrawItems = null;
        }
        if (mListDrawItems != null){
            mListDrawItems = null;
        }
        if (mEditDrawItems != null){
            mEditDrawItems = null;
        }
        if (mTextCombineProgramOne != null) {
            mTextCombineProgramOne = null;
        }
        if (mTextCombineProgramTwo != null) {
            mTextCombineProgramTwo = null;
        }
        if (mFrameCombineProgram != null) {
            mFrameCombineProgram = null;
        }
        if (mProgramInfoItem != null) {
            mProgramInfoItem = null;
        }
        mIndex = -1;
        mAnimationEditIndex = -1;
    }
}
