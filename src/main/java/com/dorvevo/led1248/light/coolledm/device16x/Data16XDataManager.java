/*
 * Holds one process-wide copy of the program being edited for this device family. It keeps a
 * general Program, a text, graffiti or animation combine program, the draw-item lists taken from
 * those programs, and two selection indexes. The graffiti and animation setters each null the
 * other, so at most one of the two is held after either setter runs. Each of those setters also
 * pulls its draw items from the program it is given. clear() nulls every stored reference and puts
 * both indexes back to -1.
 */
package com.dorvevo.led1248.light.coolledm.device16x;

import com.dorvevo.led1248.light.device.DeviceManager;
import com.dorvevo.led1248.widget.DrawView;

import java.util.List;

//管理所有List<DrawView.DrawItem>对象
public class Data16XDataManager {
    /**
     * Volatile so that the double-checked locking in getInstance never hands another thread a
     * half-built instance.
     */
    public volatile static Data16XDataManager mInstance;
    /**
     * -1 is the value clear() restores; the same holds for mAnimationEditIndex.
     */
    public int mIndex = -1;
    public int mRow;
    public int mColumn;
    private int mAnimationEditIndex = -1;
    DeviceManager.AnimationCombineProgram mAnimationCombineProgram;
    DeviceManager.GraffitiCombineProgram mGraffitiCombineProgram;
    DeviceManager.TextCombineProgram mTextCombineProgram;
    DeviceManager.Program mProgram;
    List<DrawView.DrawItem> mDrawItems;
    List<List<DrawView.DrawItem>> mListDrawItems;
    List<DrawView.DrawItem> mEditDrawItems;

    /**
     * The first null check skips the lock once the instance exists. The second, inside the lock,
     * stops two threads racing on the first call from each creating an instance.
     */
    public static Data16XDataManager getInstance() {
        if (mInstance == null) {
            synchronized (Data16XDataManager.class) {
                if (mInstance == null) {
                    mInstance = new Data16XDataManager();
                }
            }
        }
        return mInstance;
    }

    public void setIndex(int index) {
        mIndex = index;
    }

    public int getIndex() {
        return mIndex;
    }

    /**
     * Keeps the object returned by copy() rather than the caller's reference. getProgram likewise
     * returns the result of a further copy() call rather than the field itself.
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
     * Unlike setProgram, this keeps the caller's reference without copying; both branches amount
     * to a plain assignment.
     */
    public void setTextCombineProgram(DeviceManager.TextCombineProgram program) {
        if (program != null) {
            mTextCombineProgram = program;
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

    public void setAnimationEditIndex(int index) {
        mAnimationEditIndex = index;
    }

    public int getAnimationEditIndex() {
        return mAnimationEditIndex;
    }

    /**
     * A non-null program replaces mListDrawItems with its animation content's list, so
     * getListDrawItems then returns that list. A null argument leaves the previous list in place.
     * The graffiti program is dropped in either case.
     */
    public void setAnimationCombineProgram(DeviceManager.AnimationCombineProgram animationCombineProgram) {
        mAnimationCombineProgram = animationCombineProgram;
        if (animationCombineProgram != null) {
            mListDrawItems = mAnimationCombineProgram.animationItem.animationProgramContent.mListDrawItems;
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
     * Mirrors setAnimationCombineProgram. A non-null program replaces mDrawItems from its graffiti
     * content, a null one leaves mDrawItems as it was, and the animation program is always
     * dropped.
     */
    public void setGraffitiCombineProgram(DeviceManager.GraffitiCombineProgram graffitiCombineProgram) {
        mGraffitiCombineProgram = graffitiCombineProgram;
        if (graffitiCombineProgram != null) {
            mDrawItems = graffitiCombineProgram.graffitiItem.graffitiProgramContent.mDrawItems;
        }
        mAnimationCombineProgram = null;
    }

    public DeviceManager.GraffitiCombineProgram getGraffitiCombineProgram() {
        return mGraffitiCombineProgram;
    }

    /**
     * The null checks only guard the assignments, so every listed field ends up null whatever it
     * held before. mRow and mColumn are not touched.
     */
    public void clear() {
        if (mProgram != null) {
            mProgram = null;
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
        mIndex = -1;
        mAnimationEditIndex = -1;
    }
}
