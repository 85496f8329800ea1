/*
 * Process-wide singleton holding the state of one template edit: a copy of the program being
 * edited, the result program, and separate text, animation and graffiti parts with their draw item
 * lists. setProgram splits a program's parts into those slots, and the editing screens read and
 * replace them through the getters and setters. Animation and graffiti are kept mutually
 * exclusive: setting either one nulls the other. An index of -1 marks a new program. clear returns
 * everything except mColumn and mRow to that starting state.
 */
package com.dorvevo.led1248.light.coolledm.device32x;

import com.dorvevo.led1248.light.CoolledDataManager;
import com.dorvevo.led1248.light.device.DeviceManager;
import com.dorvevo.led1248.widget.DrawView;

import java.util.List;

public class Template32XThreeFourDataManager {
    /**
     * Volatile so that the double-checked locking in getInstance never hands out a partly built
     * instance.
     */
    public static volatile Template32XThreeFourDataManager mInstance;
    DeviceManager.Program mProgram;
    /**
     * Set by the editing screen when saving; read back by whoever started it, and dropped by
     * clear.
     */
    DeviceManager.Program mResultProgram;
    DeviceManager.TextCombineProgram mTextCombineProgram;
    DeviceManager.AnimationCombineProgram mAnimationCombineProgram;
    DeviceManager.GraffitiCombineProgram mGraffitiCombineProgram;
    CoolledDataManager.ProgramInfoItem mProgramInfoItem;
    List<DrawView.DrawItem> mDrawItems;
    List<List<DrawView.DrawItem>> mListDrawItems;
    List<DrawView.DrawItem> mEditDrawItems;
    /**
     * -1 when no animation frame is being edited; reset by clear.
     */
    private int mAnimationEditIndex = -1;
    /**
     * -1 for a new program; 0 or above makes the template screen treat the program as an existing
     * one being edited.
     */
    public int mIndex = -1;

    public int mColumn;
    public int mRow;

    public static Template32XThreeFourDataManager getInstance() {
        if (mInstance == null) {
            synchronized (Template32XThreeFourDataManager.class) {
                if (null == mInstance) {
                    mInstance = new Template32XThreeFourDataManager();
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
        this.mIndex = index;
    }

    public int getIndex() {
        return this.mIndex;
    }

    /**
     * Stores the result of copy(), but the slots are filled from the passed program's own parts,
     * not from the copy. If the list holds several parts of one type, the last one wins; an
     * animation or graffiti that comes later also clears the other kind. Passing null clears only
     * mProgram and leaves the slots as they were.
     */
    public void setProgram(DeviceManager.Program program) {
        if (program != null) {
            this.mProgram = program.copy();
            for (DeviceManager.CombineProgram combineProgram : program.combinePrograms) {
                if (combineProgram.getType() == DeviceManager.CombineProgram.ANIMATION) {
                    setAnimationCombineProgram((DeviceManager.AnimationCombineProgram) combineProgram);
                } else if (combineProgram.getType() == DeviceManager.CombineProgram.GRAFFITI) {
                    setGraffitiCombineProgram((DeviceManager.GraffitiCombineProgram) combineProgram);
                } else if (combineProgram.getType() == DeviceManager.CombineProgram.TEXT) {
                    setTextCombineProgram((DeviceManager.TextCombineProgram) combineProgram);
                }
            }
        } else {
            this.mProgram = null;
        }
    }

    /**
     * Hands out a new copy() on each call rather than the stored instance, so callers may modify
     * the result before passing it to setResultProgram.
     */
    public DeviceManager.Program getProgram() {
        if (this.mProgram != null) {
            DeviceManager.Program temp = this.mProgram.copy();

            return temp;
        } else {
            return null;
        }
    }

    public void setResultProgram(DeviceManager.Program program) {
        this.mResultProgram = program;
    }

    public DeviceManager.Program getResultProgram() {
        return this.mResultProgram;
    }

    public void setTextCombineProgram(DeviceManager.TextCombineProgram program) {
        if (program != null) {
            this.mTextCombineProgram = program;
        } else {
            this.mTextCombineProgram = null;
        }
    }

    public DeviceManager.TextCombineProgram getTextCombineProgram() {
        return this.mTextCombineProgram;
    }


    public DeviceManager.AnimationCombineProgram getAnimationCombineProgram() {
        return this.mAnimationCombineProgram;
    }

    public List<List<DrawView.DrawItem>> getListDrawItems() {
        return mListDrawItems;
    }

    public void setListDrawItems(List<List<DrawView.DrawItem>> items) {
        this.mListDrawItems = items;
    }

    public void setEditDrawItems(List<DrawView.DrawItem> items) {
        this.mEditDrawItems = items;
    }

    public List<DrawView.DrawItem> getEditDrawItems() {
        return this.mEditDrawItems;
    }

    public void setAnimationEditIndex(int index) {
        this.mAnimationEditIndex = index;
    }

    public int getAnimationEditIndex() {
        return this.mAnimationEditIndex;
    }


    /**
     * A non-null argument must have a non-null animationItem and content, since its frame list is
     * read without checks. Graffiti is nulled even when null is passed, while mListDrawItems keeps
     * its previous value in that case.
     */
    public void setAnimationCombineProgram(DeviceManager.AnimationCombineProgram program) {
        this.mAnimationCombineProgram = program;
        if (this.mAnimationCombineProgram != null) {
            mListDrawItems = this.mAnimationCombineProgram.animationItem.animationProgramContent.mListDrawItems;
        }
        this.mGraffitiCombineProgram = null;

    }

    public void setDrawItems(List<DrawView.DrawItem> drawItems) {
        this.mDrawItems = drawItems;
    }

    public List<DrawView.DrawItem> getDrawItems() {
        return this.mDrawItems;
    }

    /**
     * Mirror of setAnimationCombineProgram: the graffiti's draw list is adopted without null
     * checks, and any animation is dropped.
     */
    public void setGraffitiCombineProgram(DeviceManager.GraffitiCombineProgram program) {
        this.mGraffitiCombineProgram = program;
        if (this.mGraffitiCombineProgram != null) {
            this.mDrawItems = this.mGraffitiCombineProgram.graffitiItem.graffitiProgramContent.mDrawItems;
        }
        this.mAnimationCombineProgram = null;
    }

    public DeviceManager.GraffitiCombineProgram getGraffitiCombineProgram() {
        return this.mGraffitiCombineProgram;
    }


    /**
     * Resets every program part, list, info item and both indices to their initial values; mColumn
     * and mRow are left as they are.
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
