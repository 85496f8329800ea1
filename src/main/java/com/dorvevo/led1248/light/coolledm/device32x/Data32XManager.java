/*
 * Keeps the same shared editing state as ChoosePatternDataManager in a separate singleton: the
 * generic program, the text, graffiti and animation combine programs, their draw-item lists, and
 * the sort and edit indexes. The graffiti and animation setters each clear the other program and
 * take their draw items from the program content, so each must be called before its matching
 * draw-item setter. Only the generic program goes through copy() on both set and get. This class
 * has no cache persistence or logging, and clear() restores the state of a new instance.
 */
package com.dorvevo.led1248.light.coolledm.device32x;

import com.dorvevo.led1248.light.device.DeviceManager;
import com.dorvevo.led1248.widget.DrawView;

import java.util.List;

public class Data32XManager {

    /**
     * volatile is what makes the double-checked locking in getInstance publish a complete object;
     * it is public, so code can also replace it directly.
     */
    public static volatile Data32XManager mInstance;

    public int mColumn;
    public int mRow;
    //program
    DeviceManager.Program mProgram;
    //文字program
    DeviceManager.TextCombineProgram mTextCombineProgram;
    //涂鸦program
    DeviceManager.GraffitiCombineProgram mGraffitiCombineProgram;
    //动画program
    DeviceManager.AnimationCombineProgram mAnimationCombineProgram;
    //涂鸦小行数据
    List<DrawView.DrawItem> mDrawItems;
    //动画编辑小组件中的小行数据技能编辑
    List<DrawView.DrawItem> mEditDrawItems;
    //动画小行数据
    List<List<DrawView.DrawItem>> mListDrawItems;
    public int mIndex = -1;//排序位置
    private int mAnimationEditIndex = -1;//编辑某一个小组件的位置

    /**
     * The lock is taken only while the instance is still null, and the inner check keeps a second
     * thread from creating a second instance.
     */
    public static Data32XManager getInstance() {
        if (mInstance == null) {
            synchronized (Data32XManager.class) {
                if (mInstance == null) {
                    mInstance = new Data32XManager();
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
     * Keeps copy() of the argument, not the argument itself; null clears it.
     */
    public void setProgram(DeviceManager.Program program) {
        if (program != null) {
            mProgram = program.copy();
        } else {
            mProgram = null;
        }
    }

    /**
     * Each call returns a new copy(), so changes to the result only take effect after they are
     * passed back to setProgram.
     */
    public DeviceManager.Program getProgram() {
        if (mProgram != null) {
            return mProgram.copy();
        }
        return null;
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

    public void setEditDrawItems(List<DrawView.DrawItem> drawItems) {
        mEditDrawItems = drawItems;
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

    //编辑动画的时候先设置 后设置listDrawItem
    public void setAnimationCombineProgram(DeviceManager.AnimationCombineProgram animationCombineProgram) {
        // Replaces mListDrawItems with the program's own list, so setListDrawItems must come
        // afterwards; null keeps the old list and still drops the graffiti program.
        mAnimationCombineProgram = animationCombineProgram;
        if (mAnimationCombineProgram != null) {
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

    //先设置graffitiItem 再设置drawItem
    public void setGraffitiCombineProgram(DeviceManager.GraffitiCombineProgram graffitiCombineProgram) {
        // Replaces mDrawItems from the program content, so setDrawItems must follow; null keeps
        // the old items and still drops the animation program.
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
     * Resets all references to null and both indexes to -1.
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
