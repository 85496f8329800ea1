/*
 * Holds, as a shared singleton, the state of one program being edited: the program and its result,
 * its info item, its text, animation or graffiti part, and the draw item lists those parts carry.
 * setProgram stores a copy and routes each combine part by its type code to the matching setter.
 * The animation and graffiti setters point the draw item fields at the part's own lists and drop
 * the other kind. Editors then read and replace these fields through the accessors, and clear
 * resets nearly everything.
 */
package com.dorvevo.led1248.light.coolledu;

import com.dorvevo.led1248.light.CoolledDataManager;
import com.dorvevo.led1248.light.device.DeviceManager;
import com.dorvevo.led1248.widget.DrawView;

import java.util.List;

public class TemplateCoolleduThreeFourDataManager {
    DeviceManager.CoolleduProgram mProgram;
    DeviceManager.CoolleduProgram mResultProgram;
    /**
     * description: 当前编辑的节目信息
     */
    CoolledDataManager.ProgramInfoItem mProgramInfoItem;

    DeviceManager.CoolleduTextCombineProgram mTextCombineProgram;
    DeviceManager.CoolleduAnimationCombineProgram mAnimationCombineProgram;
    DeviceManager.CoolleduGraffitiCombineProgram mGraffitiCombineProgram;
    List<DrawView.DrawItem> mDrawItems;
    List<List<DrawView.DrawItem>> mListDrawItems;
    List<DrawView.DrawItem> mEditDrawItems;
    /**
     * -1 is both the initial value and what clear restores, as with mIndex.
     */
    private int mAnimationEditIndex = -1;

    /**
     * Volatile so the double-checked locking in getInstance sees a fully built instance; being
     * public, it can also be assigned directly, bypassing that lock.
     */
    public volatile static TemplateCoolleduThreeFourDataManager mInstance;
    /**
     * clear resets neither mColumn nor mRow.
     */
    public int mColumn;
    public int mRow;


    public TemplateCoolleduThreeFourDataManager() {
    }

    public int mIndex = -1;

    public static TemplateCoolleduThreeFourDataManager getInstance() {
        if (mInstance == null) {
            synchronized (TemplateCoolleduThreeFourDataManager.class){
                if (mInstance == null) {
                    mInstance = new TemplateCoolleduThreeFourDataManager();
                }
            }
        }
        return mInstance;
    }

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


    /**
     * Types 2, 1 and 3 go to the animation, graffiti and text setters, and other types are
     * skipped. The parts are taken from the argument, not from the stored copy. If both an
     * animation and a graffiti part appear, the later one in the list is kept, because each setter
     * nulls the other. A null program clears only mProgram, leaving earlier parts and draw lists
     * in place.
     */
    public void setProgram(DeviceManager.CoolleduProgram program) {
        if (program != null) {
            mProgram = program.copy();
            for (DeviceManager.CoolleduCombineProgram combinePrograms : program.combinePrograms) {
                if (combinePrograms.getType() == 2) {
                    setAnimationCombineProgram((DeviceManager.CoolleduAnimationCombineProgram) combinePrograms);
                } else if (combinePrograms.getType() == 1) {
                    setGraffitiCombineProgram((DeviceManager.CoolleduGraffitiCombineProgram) combinePrograms);
                }else if (combinePrograms.getType() == 3) {
                    setTextCombineProgram((DeviceManager.CoolleduTextCombineProgram) combinePrograms);
                }
            }
        } else {
            mProgram = null;
        }
    }
    public DeviceManager.CoolleduProgram getProgram() {
        if (mProgram != null) {
            // Callers get what copy() returns rather than the stored field.
            return mProgram.copy();
        }
        return null;
    }

    public void setResultProgram(DeviceManager.CoolleduProgram resultProgram) {
        mResultProgram = resultProgram;
    }

    public DeviceManager.CoolleduProgram getResultProgram() {
        return mResultProgram;
    }

    public void setTextCombineProgram(DeviceManager.CoolleduTextCombineProgram textCombineProgram) {
        if (textCombineProgram != null) {
            mTextCombineProgram = textCombineProgram;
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

    public void setListDrawItems(List<List<DrawView.DrawItem>> items) {
        mListDrawItems = items;
    }

    public void setEditDrawItems(List<DrawView.DrawItem> items) {
        mEditDrawItems = items;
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

    public void setAnimationCombineProgram(DeviceManager.CoolleduAnimationCombineProgram animationCombineProgram) {
        mAnimationCombineProgram = animationCombineProgram;
        if (animationCombineProgram != null) {
            // mListDrawItems becomes the same list object the animation content holds, so changes
            // made through getListDrawItems show in that content; a null argument leaves the old
            // list in place.
            mListDrawItems = animationCombineProgram.animationItem.animationProgramContent.mListDrawItems;
        }
        // The graffiti part is dropped even for a null argument, so these two setters never leave
        // both kinds set.
        mGraffitiCombineProgram = null;
    }

    public void setDrawItems(List<DrawView.DrawItem> drawItems) {
        mDrawItems = drawItems;
    }
    public List<DrawView.DrawItem> getDrawItems() {
        return mDrawItems;
    }
    public void setGraffitiCombineProgram(DeviceManager.CoolleduGraffitiCombineProgram combineProgram) {
        mGraffitiCombineProgram = combineProgram;
        if (combineProgram != null) {
            // mDrawItems is the graffiti content's own list, not a copy; a null argument keeps the
            // previous list.
            mDrawItems = combineProgram.graffitiItem.graffitiProgramContent.mDrawItems;
        }
        mAnimationCombineProgram = null;
    }

    public DeviceManager.CoolleduGraffitiCombineProgram getGraffitiCombineProgram() {
        return mGraffitiCombineProgram;
    }

    /**
     * Resets every field except mColumn, mRow and mInstance; each null check leads to the same
     * result as assigning null outright.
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
        if (mProgramInfoItem != null) {
            mProgramInfoItem = null;
        }
        mIndex = -1;
        mAnimationEditIndex = -1;
    }
}
