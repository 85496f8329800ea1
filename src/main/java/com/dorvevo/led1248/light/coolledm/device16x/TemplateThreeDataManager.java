/*
 * Keeps the editing state of template three in one process-wide singleton shared by the template
 * screen and its editors. It holds the program being edited and its index, the text, animation and
 * graffiti parts, the draw item lists behind those parts, and the result set on save. setProgram
 * splits a program into its parts. The animation and graffiti setters each null the other, so at
 * most one drawing part is held. clear resets everything except mColumn and mRow.
 */
package com.dorvevo.led1248.light.coolledm.device16x;

import com.dorvevo.led1248.light.CoolledDataManager;
import com.dorvevo.led1248.light.device.DeviceManager;
import com.dorvevo.led1248.widget.DrawView;

import java.util.List;

public class TemplateThreeDataManager {
    /**
     * -1 marks a new program. The template screen treats 0 or more as editing an existing one.
     */
    public int mIndex = -1;
    /**
     * Set from program.copy(), and getProgram returns mProgram.copy() rather than the field
     * itself.
     */
    DeviceManager.Program mProgram;
    DeviceManager.Program mResultProgram;
    DeviceManager.TextCombineProgram mTextCombineProgram;
    DeviceManager.AnimationCombineProgram mAnimationCombineProgram;
    DeviceManager.GraffitiCombineProgram mGraffitiCombineProgram;

    CoolledDataManager.ProgramInfoItem mProgramInfoItem;
    List<DrawView.DrawItem> mEditDrawItems;
    List<DrawView.DrawItem> mDrawItems;
    List<List<DrawView.DrawItem>> mListDrawItems;
    private int mAnimationEditIndex = -1;
    public int mColumn;
    public int mRow;

    /**
     * volatile together with the locked second null check in getInstance ensures only one instance
     * is created, even when threads race on the first call.
     */
    public static volatile TemplateThreeDataManager mInstance = null;

    public static TemplateThreeDataManager getInstance() {
        if (mInstance == null) {
            synchronized (TemplateThreeDataManager.class) {
                if (mInstance == null) {
                    mInstance = new TemplateThreeDataManager();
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
     * The parts are taken from the argument's own list, not from the stored copy. A later part of
     * a type replaces an earlier one, and an animation part clears a graffiti part and vice versa.
     * A null argument clears only mProgram and leaves the parts set.
     */
    public void setProgram(DeviceManager.Program program) {
        if (program != null) {
            mProgram = program.copy();
            // type 2: animation, 1: graffiti, 3: text
            for (DeviceManager.CombineProgram item : program.combinePrograms) {
                if (item.getType() == DeviceManager.CombineProgram.ANIMATION) {
                    setAnimationCombineProgram((DeviceManager.AnimationCombineProgram) item);
                } else if (item.getType() == DeviceManager.CombineProgram.GRAFFITI) {
                    setGraffitiCombineProgram((DeviceManager.GraffitiCombineProgram) item);
                } else if (item.getType() == DeviceManager.CombineProgram.TEXT) {
                    setTextCombineProgram((DeviceManager.TextCombineProgram) item);
                }
            }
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

    public void setResultProgram(DeviceManager.Program program) {
        mResultProgram = program;
    }

    public DeviceManager.Program getResultProgram() {
        return mResultProgram;
    }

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

    public DeviceManager.AnimationCombineProgram getAnimationCombineProgram() {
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

    public void setAnimationEditIndex(int animationEditIndex) {
        mAnimationEditIndex = animationEditIndex;
    }

    public int getAnimationEditIndex() {
        return mAnimationEditIndex;
    }

    /**
     * A non-null argument must have a non-null animationItem and animationProgramContent.
     * mListDrawItems then shares that content's list. A null argument clears both drawing parts
     * but keeps mListDrawItems.
     */
    public void setAnimationCombineProgram(DeviceManager.AnimationCombineProgram combineProgram) {
        mAnimationCombineProgram = combineProgram;
        if (combineProgram != null) {
            mListDrawItems = combineProgram.animationItem.animationProgramContent.mListDrawItems;
        }
        mGraffitiCombineProgram = null;
    }

    public void setDrawItems(List<DrawView.DrawItem> drawItems) {
        mDrawItems = drawItems;
    }

    public List<DrawView.DrawItem> getDrawItems() {
        return mDrawItems;
    }

    /**
     * A non-null argument must have a non-null graffitiItem and graffitiProgramContent, and
     * mDrawItems shares its list. A null argument clears both drawing parts but leaves mDrawItems
     * as it was.
     */
    public void setGraffitiCombineProgram(DeviceManager.GraffitiCombineProgram combineProgram) {
        mGraffitiCombineProgram = combineProgram;
        if (combineProgram != null) {
            mDrawItems = combineProgram.graffitiItem.graffitiProgramContent.mDrawItems;
        }
        mAnimationCombineProgram = null;
    }

    public DeviceManager.GraffitiCombineProgram getGraffitiCombineProgram() {
        return mGraffitiCombineProgram;
    }

    /**
     * Both indexes go back to -1, while mColumn and mRow keep their values.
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
