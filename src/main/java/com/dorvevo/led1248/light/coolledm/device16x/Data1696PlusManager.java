/*
 * Holds another set of editing state in its own process-wide instance, with the same program,
 * combine-program, draw-item and index fields as ChoosePatternDataManager, plus a program info
 * item and a result program. The program passes through copy() in both directions, while the
 * result program and every other field are kept by reference. The graffiti and animation setters
 * exclude each other, and each points its draw-item field at the chosen program's content. clear()
 * empties everything, including the two extra fields, and puts both indices back to -1.
 */
package com.dorvevo.led1248.light.coolledm.device16x;

import com.dorvevo.led1248.light.CoolledDataManager;
import com.dorvevo.led1248.light.device.DeviceManager;
import com.dorvevo.led1248.widget.DrawView;

import java.util.List;

public class Data1696PlusManager {


    /**
     * Marked volatile so the unlocked check in getInstance sees a fully built instance. The field
     * is also publicly readable.
     */
    public static volatile Data1696PlusManager mInstance;


    /**
     * Uses double-checked locking: the lock is taken only while the instance is still null, and is
     * re-checked inside so exactly one instance is created.
     */
    public static Data1696PlusManager getInstance() {
        if (mInstance == null) {
            synchronized (Data1696PlusManager.class) {
                if (mInstance == null) {
                    mInstance = new Data1696PlusManager();
                }
            }
        }
        return mInstance;
    }

    /**
     * Kept and returned by reference. clear() nulls it.
     */
    CoolledDataManager.ProgramInfoItem mProgramInfoItem;

    public void setProgramInfoItem(CoolledDataManager.ProgramInfoItem programInfoItem) {
        mProgramInfoItem = programInfoItem;
    }

    public CoolledDataManager.ProgramInfoItem getProgramInfoItem() {
        return mProgramInfoItem;
    }

    public void setIndex(int index) {
        mIndex = index;
    }

    public int getIndex() {
        return mIndex;
    }


    DeviceManager.Program mProgram;

    /**
     * Stores the result of copy() and returns a further copy() from getProgram, so callers never
     * get the stored reference itself.
     */
    public void setProgram(DeviceManager.Program program) {
        if (program != null) {
            mProgram = program.copy();
        } else {
            mProgram = null;
        }
    }

    public DeviceManager.Program getProgram() {
        if (mProgram != null) {
            return mProgram.copy();
        }
        return null;
    }



    /**
     * Unlike mProgram, this is stored and returned without copy(), so a caller that changes the
     * returned program changes the held one too.
     */
    DeviceManager.Program mResultProgram;
    public void setResultProgram(DeviceManager.Program program) {
        mResultProgram = program;
    }

    public DeviceManager.Program getResultProgram() {
        return mResultProgram;
    }

    DeviceManager.TextCombineProgram mTextCombineProgram;

    public void setTextCombineProgram(DeviceManager.TextCombineProgram textCombineProgram) {
        if (textCombineProgram != null) {
            mTextCombineProgram = textCombineProgram;

        } else {
            mTextCombineProgram = null;
        }
    }

    public DeviceManager.TextCombineProgram getTextCombineProgram() {
        return mTextCombineProgram;
    }

    DeviceManager.AnimationCombineProgram mAnimationCombineProgram;

    public DeviceManager.AnimationCombineProgram getAnimationCombineProgram() {
        return mAnimationCombineProgram;
    }

    List<List<DrawView.DrawItem>> mListDrawItems;

    public List<List<DrawView.DrawItem>> getListDrawItems() {
        return mListDrawItems;
    }

    public void setListDrawItems(List<List<DrawView.DrawItem>> listDrawItems) {
        mListDrawItems = listDrawItems;
    }

    List<DrawView.DrawItem> mEditDrawItems;

    public void setEditDrawItems(List<DrawView.DrawItem> drawItems) {
        mEditDrawItems = drawItems;
    }

    public List<DrawView.DrawItem> getEditDrawItems() {
        return mEditDrawItems;
    }

    private int mAnimationEditIndex = -1;

    public void setAnimationEditIndex(int animationEditIndex) {
        mAnimationEditIndex = animationEditIndex;
    }

    public int getAnimationEditIndex() {
        return mAnimationEditIndex;
    }

    /**
     * Shares the animation content's frame lists through mListDrawItems and drops any graffiti
     * program. Null keeps the previous lists but still clears graffiti.
     */
    public void setAnimationCombineProgram(DeviceManager.AnimationCombineProgram animationCombineProgram) {
        mAnimationCombineProgram = animationCombineProgram;
        if (mAnimationCombineProgram != null) {
            mListDrawItems = mAnimationCombineProgram.animationItem.animationProgramContent.mListDrawItems;
        }
        mGraffitiCombineProgram = null;
    }

    List<DrawView.DrawItem> mDrawItems;

    public void setDrawItems(List<DrawView.DrawItem> drawItems) {
        mDrawItems = drawItems;
    }

    public List<DrawView.DrawItem> getDrawItems() {
        return mDrawItems;
    }

    DeviceManager.GraffitiCombineProgram mGraffitiCombineProgram;

    /**
     * Shares the graffiti content's mDrawItems and clears the animation program, so at most one of
     * the two is held at once.
     */
    public void setGraffitiCombineProgram(DeviceManager.GraffitiCombineProgram graffitiCombineProgram) {
        mGraffitiCombineProgram = graffitiCombineProgram;
        if (mGraffitiCombineProgram != null) {
            mDrawItems = mGraffitiCombineProgram.graffitiItem.graffitiProgramContent.mDrawItems;
        }
        mAnimationCombineProgram = null;
    }

    public DeviceManager.GraffitiCombineProgram getGraffitiCombineProgram() {
        return mGraffitiCombineProgram;
    }

    /**
     * Public and backs getIndex and setIndex. It is -1 at the start and after clear().
     */
    public int mIndex = -1;

    public int mRow;
    public int mColumn;

    /**
     * Resets the same state as ChoosePatternDataManager.clear(), plus the result program and the
     * program info item. mRow and mColumn keep their values.
     */
    public void clear() {
        if (mProgram != null) {
            mProgram = null;
        }
        if (mResultProgram != null) {
            mResultProgram = null;
        }
        if (mTextCombineProgram != null) {
            mTextCombineProgram = null;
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
        if (mListDrawItems != null) {
            mListDrawItems = null;
        }
        if (mEditDrawItems != null) {
            mEditDrawItems = null;
        }
        if (mProgramInfoItem != null){
            mProgramInfoItem = null;
        }
        mIndex = -1;
        mAnimationEditIndex = -1;
    }
}
