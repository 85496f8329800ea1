/*
 * Holds the in-progress program for the template screens as a process-wide singleton: the loaded
 * program's copy, a text part, and either an animation or a graffiti part, together with the
 * draw-item lists taken from them. setProgram splits a stored program into these slots by type
 * code, the activities read and replace the slots, and a finished program is left in
 * mResultProgram. The state persists until clear(), which the activity calls in onDestroy.
 */
package com.dorvevo.led1248.light.coolledud;

import com.dorvevo.led1248.light.CoolledDataManager;
import com.dorvevo.led1248.light.device.DeviceManager;
import com.dorvevo.led1248.widget.DrawView;

import java.util.List;

public class TemplateCoolledudThreeFourDataManager {
    /**
     * The field is volatile so the double-checked locking in getInstance never hands out a
     * half-built instance to another thread.
     */
    public static volatile TemplateCoolledudThreeFourDataManager mInstance;
    CoolledDataManager.ProgramInfoItem mProgramInfoItem;
    DeviceManager.CoolleduProgram mProgram;
    DeviceManager.CoolleduProgram mResultProgram;
    public int mColumn;
    public int mRow;
    /**
     * -1 means no index is set; the activity treats 0 or above as the path for editing an existing
     * program. clear() restores -1.
     */
    public int mIndex = -1;


    DeviceManager.CoolleduTextCombineProgram mTextCombineProgram;
    DeviceManager.CoolleduGraffitiCombineProgram mGraffitiCombineProgram;
    DeviceManager.CoolleduAnimationCombineProgram mAnimationCombineProgram;
    List<DrawView.DrawItem> mDrawItems;
    List<DrawView.DrawItem> mEditDrawItems;
    List<List<DrawView.DrawItem>> mListDrawItems;
    /**
     * -1 means no animation frame is being edited; clear() restores this value.
     */
    private int mAnimationEditIndex = -1;

    public static TemplateCoolledudThreeFourDataManager getInstance() {
        if (mInstance == null) {
            synchronized (TemplateCoolledudThreeFourDataManager.class) {
                if (mInstance == null) {
                    mInstance = new TemplateCoolledudThreeFourDataManager();
                }
            }
        }
        return mInstance;
    }

    public void setProgramInfoItem(CoolledDataManager.ProgramInfoItem item) {
        mProgramInfoItem = item;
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

    public void setProgram(DeviceManager.CoolleduProgram program) {
        if (program != null) {
            // Only the program itself is stored as a copy. The combine programs routed into the
            // slots below are the objects from the argument's list.
            mProgram = program.copy();
            // 2 = animation, 1 = graffiti, 3 = text
            for (DeviceManager.CoolleduCombineProgram combineProgram : program.combinePrograms) {
                if (combineProgram.getType() == 2) {
                    setAnimationCombineProgram((DeviceManager.CoolleduAnimationCombineProgram) combineProgram);
                } else if (combineProgram.getType() == 1) {
                    setGraffitiCombineProgram((DeviceManager.CoolleduGraffitiCombineProgram) combineProgram);
                } else if (combineProgram.getType() == 3) {
                    setTextCombineProgram((DeviceManager.CoolleduTextCombineProgram) combineProgram);
                }
            }
        } else {
            mProgram = null;
        }

    }

    public DeviceManager.CoolleduProgram getProgram() {
        if (mProgram != null) {
            // Each call hands out a new copy(), so callers that clear or refill its part list do
            // not change mProgram.
            return mProgram.copy();
        }
        return null;
    }

    public void setResultProgram(DeviceManager.CoolleduProgram program) {
        mResultProgram = program;
    }

    public DeviceManager.CoolleduProgram getResultProgram() {
        return mResultProgram;
    }

    public void setTextCombineProgram(DeviceManager.CoolleduTextCombineProgram program) {
        if (program != null) {
            mTextCombineProgram = program;
        } else {
            mTextCombineProgram = null;
        }
    }

    public DeviceManager.CoolleduTextCombineProgram getTextCombineProgram() {
        return mTextCombineProgram;
    }

    public DeviceManager.CoolleduAnimationCombineProgram getAnimationCombineProgram() {
        return mAnimationCombineProgram;
    }

    public List<List<DrawView.DrawItem>> getListDrawItems() {
        return mListDrawItems;
    }

    public void setListDrawItems(List<List<DrawView.DrawItem>> listDrawItems) {
        mListDrawItems = listDrawItems;
    }

    public void setEditDrawItems(List<DrawView.DrawItem> editDrawItems) {
        mEditDrawItems = editDrawItems;
    }

    public List<DrawView.DrawItem> getEditDrawItems() {
        return mEditDrawItems;
    }

    public void setAnimationEditIndex(int index) {
        mAnimationEditIndex = index;
    }

    public int getAnimationEditIndex() {
        return mAnimationEditIndex;
    }

    /**
     * Animation and graffiti are mutually exclusive: setting one always nulls the other. A
     * non-null program must have animationItem and its content set, because they are read without
     * checks. Passing null leaves mListDrawItems unchanged.
     */
    public void setAnimationCombineProgram(DeviceManager.CoolleduAnimationCombineProgram program) {
        mAnimationCombineProgram = program;
        if (mAnimationCombineProgram != null) {
            mListDrawItems = mAnimationCombineProgram.animationItem.animationProgramContent.mListDrawItems;
        }
        mGraffitiCombineProgram = null;
    }

    public void setDrawItems(List<DrawView.DrawItem> items) {
        mDrawItems = items;
    }

    public List<DrawView.DrawItem> getDrawItems() {
        return mDrawItems;
    }

    /**
     * This mirrors setAnimationCombineProgram. It caches the graffiti's draw items, requires
     * graffitiItem and its content on a non-null program, and always drops the animation part.
     */
    public void setGraffitiCombineProgram(DeviceManager.CoolleduGraffitiCombineProgram program) {
        mGraffitiCombineProgram = program;
        if (mGraffitiCombineProgram != null) {
            mDrawItems = mGraffitiCombineProgram.graffitiItem.graffitiProgramContent.mDrawItems;
        }
        mAnimationCombineProgram = null;
    }

    public DeviceManager.CoolleduGraffitiCombineProgram getGraffitiCombineProgram() {
        return mGraffitiCombineProgram;
    }

    /**
     * Resets every slot and both indexes to the same state as a new instance, including the result
     * program.
     */
    public void clear() {
        if (mProgram != null) mProgram = null;
        if (mResultProgram != null) mResultProgram = null;
        if (mTextCombineProgram != null) mTextCombineProgram = null;
        if (mGraffitiCombineProgram != null) mGraffitiCombineProgram = null;
        if (mAnimationCombineProgram != null) mAnimationCombineProgram = null;
        if (mDrawItems != null) mDrawItems = null;
        if (mListDrawItems != null) mListDrawItems = null;
        if (mEditDrawItems != null) mEditDrawItems = null;
        if (mProgramInfoItem != null) mProgramInfoItem = null;
        mIndex = -1;
        mAnimationEditIndex = -1;
    }
}
