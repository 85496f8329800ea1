/*
 * Lazily created, process-wide holder for the state of one program-editing session, shared between
 * screens by way of getInstance. It holds the program being edited and its result, the index of
 * that program, and the text, animation or graffiti combined program together with their draw-item
 * lists. Setting an animation program drops any graffiti program, and the reverse holds too, so at
 * most one of the two is held at a time. Each animation or graffiti setter also points the
 * matching draw-item list at the list inside that program, so edits to that list change the
 * program itself. clear returns the session to empty when the operation ends.
 */
package com.dorvevo.led1248.light.coolledud;

import com.dorvevo.led1248.light.CoolledDataManager;
import com.dorvevo.led1248.light.device.DeviceManager;
import com.dorvevo.led1248.widget.DrawView;

import java.util.List;

public class DataCoolledudManager {

    //用于临时存储一次操作
    public static volatile DataCoolledudManager mInstance;

    private static final String TAG = "DataCoolledudManager";
    /**
     * Double-checked locking: the volatile field lets the unsynchronized first check see a fully
     * built instance, and the locked second check stops two threads from each creating one.
     */
    public static DataCoolledudManager getInstance() {
        if (mInstance == null) {
            synchronized (DataCoolledudManager.class) {
                if (mInstance == null) {
                    mInstance = new DataCoolledudManager();
                }
            }
        }
        return mInstance;
    }

    //行
    public int mRow;
    //列
    public int mColumn;
    /**
     * Stored and returned by reference, unlike mProgram.
     */
    CoolledDataManager.ProgramInfoItem mProgramInfoItem;
    public void setProgramInfoItem(CoolledDataManager.ProgramInfoItem item) {
        mProgramInfoItem = item;
    }
    public CoolledDataManager.ProgramInfoItem getProgramInfoItem() {
        return mProgramInfoItem;
    }
    /**
     * -1 is the value both before setIndex is called and after clear.
     */
    public int mIndex = -1;
    public void setIndex(int index) {
        mIndex = index;
    }
    public int getIndex() {
        return mIndex;
    }

    //当前program
    DeviceManager.CoolleduProgram mProgram;
    /**
     * Stores a copy, so later changes the caller makes to its own object do not reach the held
     * program; null clears it.
     */
    public void setProgram(DeviceManager.CoolleduProgram program) {
        if (program != null) {
            mProgram = program.copy();
        } else {
            mProgram = null;
        }
    }
    /**
     * Each call returns a new copy, so edits to the returned object are not kept unless they are
     * passed back through setProgram or setResultProgram.
     */
    public DeviceManager.CoolleduProgram getProgram() {
        return (mProgram == null) ? null :mProgram.copy();
    }

    //结果program
    DeviceManager.CoolleduProgram mResultProgram;
    public void setResultProgram(DeviceManager.CoolleduProgram program) {
        // Not copied: the caller and this holder share the same object.
        mResultProgram = program;
    }
    public DeviceManager.CoolleduProgram getResultProgram() {
        return mResultProgram;
    }

    //文本程序
    DeviceManager.CoolleduTextCombineProgram mTextCombineProgram;
    List<DrawView.DrawItem> mEditDrawItems;
    /**
     * Both branches store the argument as given, including null.
     */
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

    //动画程序
    DeviceManager.CoolleduAnimationCombineProgram mAnimationCombineProgram;
    /**
     * Frames of the animation being edited, one draw-item list per frame;
     * setAnimationCombineProgram points this at the program's own list.
     */
    List<List<DrawView.DrawItem>> mListDrawItems;
    public List<List<DrawView.DrawItem>> getListDrawItems() {
        return mListDrawItems;
    }
    public void setListDrawItems(List<List<DrawView.DrawItem>> listDrawItems) {
        this.mListDrawItems = listDrawItems;
    }
    //记录动画编辑状态
    public void setEditDrawItems(List<DrawView.DrawItem> editDrawItems) {
        this.mEditDrawItems = editDrawItems;
    }
    public List<DrawView.DrawItem> getEditDrawItems() {
        return mEditDrawItems;
    }
    /**
     * Index of the frame being edited, -1 when none is set and again after clear.
     */
    private int mAnimationEditIndex = -1;
    public void setAnimationEditIndex(int index) {
        this.mAnimationEditIndex = index;
    }
    public int getAnimationEditIndex() {
        return mAnimationEditIndex;
    }
    public void setAnimationCombineProgram(DeviceManager.CoolleduAnimationCombineProgram program) {
        this.mAnimationCombineProgram = program;
        if (program != null) {
            // The two objects are aliased here rather than copied, so changing a frame list also
            // changes the animation program.
            mListDrawItems = program.animationItem.animationProgramContent.mListDrawItems;
        }
        // Runs even when program is null, and a null program leaves mListDrawItems unchanged.
        this.mGraffitiCombineProgram = null;
    }
    //涂鸦程序
    List<DrawView.DrawItem> mDrawItems;
    public void setDrawItems(List<DrawView.DrawItem> drawItems) {
        this.mDrawItems = drawItems;
    }
    public List<DrawView.DrawItem> getDrawItems() {
        return mDrawItems;
    }
    List<List<DrawView.DrawItem>> mChooseImageListDrawItems;
    public List<List<DrawView.DrawItem>> getChooseImageListDrawItems() {
        return mChooseImageListDrawItems;
    }
    public void setChooseImageListDrawItems(List<List<DrawView.DrawItem>> chooseImageListDrawItems) {
        this.mChooseImageListDrawItems = chooseImageListDrawItems;
    }

    DeviceManager.CoolleduGraffitiCombineProgram mGraffitiCombineProgram;
    public void setGraffitiCombineProgram(DeviceManager.CoolleduGraffitiCombineProgram program) {
        this.mGraffitiCombineProgram = program;
        if (program != null) {
            // As with animations, mDrawItems now shares the list held inside the graffiti program.
            mDrawItems = program.graffitiItem.graffitiProgramContent.mDrawItems;
        }
        // Keeps the holder to a single drawing mode, so a later getAnimationCombineProgram returns
        // null.
        this.mAnimationCombineProgram = null;
    }
    public DeviceManager.CoolleduGraffitiCombineProgram getGraffitiCombineProgram() {
        return mGraffitiCombineProgram;
    }

    /**
     * Drops every program and draw-item reference, but mRow and mColumn are left as they are.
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
        if (mDrawItems != null){
            mDrawItems = null;
        }
        if (mListDrawItems != null){
            mListDrawItems = null;
        }
        if (mChooseImageListDrawItems != null) {
            mChooseImageListDrawItems = null;
        }
        if (mEditDrawItems != null) {
            mEditDrawItems = null;
        }
        if (mProgramInfoItem != null) {
            mProgramInfoItem = null;
        }

        // Both indexes go back to -1, the same as a fresh instance.
        mIndex = -1;
        mAnimationEditIndex = -1;
    }
}
