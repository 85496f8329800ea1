/*
 * A process-wide singleton holding editing state that pattern screens share: a selected index, a
 * program stored through copy(), text, graffiti and animation combine programs, draw-item lists
 * and an animation edit index. Setting a graffiti or animation combine program clears the other
 * one and points mDrawItems or mListDrawItems at that program's content. Saved lists of combine
 * programs are written to CacheManager on the app executor and read back synchronously by key.
 * clear() nulls the held state and resets both indices to -1. None of the accessors are
 * synchronized.
 */
package com.dorvevo.led1248.light.coolledud;

import com.dorvevo.led1248.CoolLED;
import com.dorvevo.led1248.light.device.DeviceManager;
import com.dorvevo.led1248.widget.DrawView;
import com.dorvevo.library.commom.cache.CacheManager;
import com.dorvevo.library.commom.logger.CLog;

import java.util.List;

public class ChooseCoolledudPatternDataManager {
    private static final String TAG = "ChooseCoolledudPatternDataManager";
    /**
     * Double-checked locking: the volatile field makes a fully constructed instance visible to
     * other threads, and the lock ensures only one instance is created even when getInstance is
     * first called from two threads.
     */
    public static volatile ChooseCoolledudPatternDataManager mInstance;
    public static ChooseCoolledudPatternDataManager getInstance(){
        if(mInstance == null){
            synchronized (ChooseCoolledudPatternDataManager.class){
                if(mInstance == null){
                    mInstance = new ChooseCoolledudPatternDataManager();
                }
            }
        }
        return mInstance;
    }

    /**
     * -1 means no selection; clear() restores it.
     */
    public int mIndex = -1;
    public void setIndex(int index) {
        mIndex = index;
    }
    public int getIndex() {
        return mIndex;
    }

    DeviceManager.CoolleduProgram mProgram;

    /**
     * Stores the result of program.copy() rather than the caller's reference, and getProgram
     * returns copy() of the stored value again, so a caller never holds the stored object itself.
     */
    public void setProgram(DeviceManager.CoolleduProgram program) {
        if(program !=null){
            mProgram = program.copy();
        }else{
            mProgram = null;
        }
    }
    public DeviceManager.CoolleduProgram getProgram(){
        if(mProgram != null){
            return mProgram.copy();
        }else{
            return null;
        }
    }

    DeviceManager.CoolleduTextCombineProgram mTextCombineProgram;

    /**
     * Unlike setProgram, this keeps the caller's reference; both branches amount to a plain
     * assignment.
     */
    public void setTextCombineProgram(DeviceManager.CoolleduTextCombineProgram textCombineProgram) {
        if(textCombineProgram !=null){
            mTextCombineProgram = textCombineProgram;
        }else{
            mTextCombineProgram = null;
        }
    }

    public DeviceManager.CoolleduTextCombineProgram getTextCombineProgram() {
        return this.mTextCombineProgram;
    }

    public DeviceManager.CoolleduAnimationCombineProgram getAnimationCombineProgram() {
        return mAnimationCombineProgram;
    }

    /**
     * Set directly or taken from the animation combine program's content. The same list object is
     * then shared, so edits made through it reach that program.
     */
    List<List<DrawView.DrawItem>> mListDrawItems;

    public List<List<DrawView.DrawItem>> getListDrawItems() {
        return mListDrawItems;
    }
    public void setListDrawItems(List<List<DrawView.DrawItem>> drawItems) {
        mListDrawItems = drawItems;
    }
    List<DrawView.DrawItem> mEditDrawItems;

    public void setEditDrawItems(List<DrawView.DrawItem> editDrawItems) {
        this.mEditDrawItems = editDrawItems;
    }

    public List<DrawView.DrawItem> getEditDrawItems() {
        return this.mEditDrawItems;
    }

    private int mAnimationEditIndex = -1;

    public void setAnimationEditIndex(int index) {
        this.mAnimationEditIndex = index;
    }
    public int getAnimationEditIndex() {
        return this.mAnimationEditIndex;
    }

    /**
     * Passing null leaves mListDrawItems at its previous value, while the graffiti program is
     * always cleared. For example, after setting a graffiti program and then an animation program,
     * getGraffitiCombineProgram returns null but mDrawItems still refers to the graffiti items.
     */
    public void setAnimationCombineProgram(DeviceManager.CoolleduAnimationCombineProgram animationCombineProgram) {
        mAnimationCombineProgram = animationCombineProgram;
        if(mAnimationCombineProgram != null){
            // Requires animationItem and its animationProgramContent to be non-null when the
            // program itself is non-null.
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

    /**
     * Mirror of setAnimationCombineProgram: null keeps the old mDrawItems, and the animation
     * program is always cleared.
     */
    public void setGraffitiCombineProgram(DeviceManager.CoolleduGraffitiCombineProgram graffitiCombineProgram) {
        mGraffitiCombineProgram = graffitiCombineProgram;
        if(mGraffitiCombineProgram != null){
            mDrawItems = mGraffitiCombineProgram.graffitiItem.graffitiProgramContent.mDrawItems;
        }
        CLog.i(TAG, "setGraffitiCombineProgram>>>" + mGraffitiCombineProgram);

        mAnimationCombineProgram = null;
    }
    public DeviceManager.CoolleduGraffitiCombineProgram getGraffitiCombineProgram(){
        return mGraffitiCombineProgram;
    }

    DeviceManager.CoolleduGraffitiCombineProgram mGraffitiCombineProgram;
    /**
     * Public and not reset by clear(), so these keep their values across editing sessions.
     */
    public int mRow;
    public int mColumn;

    DeviceManager.CoolleduAnimationCombineProgram mAnimationCombineProgram;

    /**
     * Returns before the write happens; a getListGraffitiCombineProgram for the same key right
     * afterwards may still read the earlier cache entry. A null list is logged and not written, so
     * any existing entry under the key is left unchanged.
     */
    public void saveListGraffitiCombineProgram(final String key, final DeviceManager.CoolleduListGraffitiCombineProgram listGraffitiCombineProgram) {
        CoolLED.getInstance().getExecutorService().submit(new Runnable() {
            @Override
            public void run() {
                if(listGraffitiCombineProgram != null) {
                    CLog.i(TAG, "saveListGraffitiCombineProgram>>>listGraffitiCombineProgram>>>>size>>>" + listGraffitiCombineProgram.graffitiCombineProgramList.size());
                    CacheManager.writeObject(listGraffitiCombineProgram, key);
                }else{
                    CLog.i(TAG, "saveListGraffitiCombineProgram>>>listGraffitiCombineProgram>>>>null  no  need to save>>>");
                }
            }
        });
    }
    /**
     * Reads on the caller's thread and casts the cached object; returns null when nothing is
     * cached under the key.
     */
    public DeviceManager.CoolleduListGraffitiCombineProgram getListGraffitiCombineProgram(final String key) {
        DeviceManager.CoolleduListGraffitiCombineProgram listGraffitiCombineProgram = (DeviceManager.CoolleduListGraffitiCombineProgram) CacheManager.readObject(key);
        if(listGraffitiCombineProgram != null){
            CLog.i(TAG, "getListGraffitiCombineProgram>>>listGraffitiCombineProgram>>>>size>>>" + listGraffitiCombineProgram.graffitiCombineProgramList.size());
        }else{
            CLog.i(TAG, "getListGraffitiCombineProgram>>>listGraffitiCombineProgram>>>>null>>>");
        }
        return listGraffitiCombineProgram;
    }

    /**
     * Same asynchronous write as saveListGraffitiCombineProgram, including skipping the write for
     * a null list.
     */
    public void saveListAnimationCombineProgram(final String key, final DeviceManager.CoolleduListAnimationCombineProgram listAnimationCombineProgram) {
        CoolLED.getInstance().getExecutorService().submit(new Runnable() {
            @Override
            public void run() {
                if(listAnimationCombineProgram != null) {
                    CLog.i(TAG, "saveListAnimationCombineProgram>>>listAnimationCombineProgram>>>>size>>>" + listAnimationCombineProgram.animationCombineProgramList.size());
                    CacheManager.writeObject(listAnimationCombineProgram, key);
                }else{
                    CLog.i(TAG, "saveListAnimationCombineProgram>>>listAnimationCombineProgram>>>>null  no  need to save>>>");
                }
            }
        });
    }
    /**
     * Synchronous counterpart to saveListAnimationCombineProgram; it returns null when nothing is
     * stored under the key.
     */
    public DeviceManager.CoolleduListAnimationCombineProgram getListAnimationCombineProgram(final String key) {
        DeviceManager.CoolleduListAnimationCombineProgram listAnimationCombineProgram = (DeviceManager.CoolleduListAnimationCombineProgram) CacheManager.readObject(key);
        if(listAnimationCombineProgram != null){
            CLog.i(TAG, "getListAnimationCombineProgram>>>listAnimationCombineProgram>>>>size>>>" + listAnimationCombineProgram.animationCombineProgramList.size());
        }else{
            CLog.i(TAG, "getListAnimationCombineProgram>>>listAnimationCombineProgram>>>>null>>>");
        }
        return listAnimationCombineProgram;
    }

    /**
     * The null checks do not change the result, since every field ends up null; mRow and mColumn
     * are left untouched.
     */
    public void clear() {
        if(mProgram != null){
            mProgram = null;
        }
        if(mTextCombineProgram !=null){
            mTextCombineProgram = null;
        }
        if(mGraffitiCombineProgram != null){
            mGraffitiCombineProgram = null;
        }
        if(mAnimationCombineProgram != null){
            mAnimationCombineProgram = null;
        }
        if(mDrawItems != null){
            mDrawItems = null;
        }
        if(mListDrawItems != null){
            mListDrawItems = null;
        }
        if(mEditDrawItems != null){
            mEditDrawItems = null;
        }
        mIndex = -1;
        mAnimationEditIndex = -1;
    }
}
