/*
 * Keeps one shared instance that holds the program, combine program and draw-item lists being
 * picked or edited, so separate screens can hand this state to each other. It also saves and loads
 * whole lists of graffiti and animation combine programs through CacheManager. A graffiti combine
 * program and an animation combine program are never held together: setting either clears the
 * other and points the matching draw-item field at that program's own content. Saves run later on
 * the app's executor, but loads run on the caller's thread. clear() puts the index fields back to
 * -1 and every program and list field to null.
 */
package com.dorvevo.led1248.light.coolledu;

import com.dorvevo.led1248.CoolLED;
import com.dorvevo.led1248.light.device.DeviceManager;
import com.dorvevo.led1248.widget.DrawView;
import com.dorvevo.library.commom.cache.CacheManager;
import com.dorvevo.library.commom.logger.CLog;

import java.util.List;

public class ChooseCoolleduPatternDataManager {
    private static final String TAG = "ChooseCoolleduPatternDataManager";
    /**
     * -1 means no animation frame is being edited; clear() restores this value.
     */
    private int mAnimationEditIndex = -1;
    /**
     * -1 means nothing is selected; the field is public, so callers can also write it without
     * going through setIndex.
     */
    public int mIndex = -1;
    /**
     * mRow and mColumn are only written from outside this class, and clear() leaves them
     * unchanged.
     */
    public int mRow;
    public int mColumn;
    DeviceManager.CoolleduProgram mProgram;
    DeviceManager.CoolleduTextCombineProgram mTextCombineProgram;
    DeviceManager.CoolleduAnimationCombineProgram mAnimationCombineProgram;
    DeviceManager.CoolleduGraffitiCombineProgram mGraffitiCombineProgram;
    List<DrawView.DrawItem> mDrawItems;
    List<List<DrawView.DrawItem>> mListDrawItems;
    List<DrawView.DrawItem> mEditDrawItems;

    /**
     * volatile is needed by the double-checked locking in getInstance, so another thread never
     * sees a half-built instance.
     */
    public static volatile ChooseCoolleduPatternDataManager mInstance;

    /**
     * The first null check skips the lock once the instance exists. The second check, made inside
     * the lock, stops two threads that both saw null from each creating an instance.
     */
    public static ChooseCoolleduPatternDataManager getInstance() {
        if (mInstance == null) {
            synchronized (ChooseCoolleduPatternDataManager.class) {
                if (mInstance == null) {
                    mInstance = new ChooseCoolleduPatternDataManager();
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
     * Unlike the combine-program setters, this stores the result of copy(), and getProgram also
     * returns copy(), rather than sharing the caller's reference.
     */
    public void setProgram(DeviceManager.CoolleduProgram program) {
        if (program != null) {
            this.mProgram = program.copy();
        } else {
            this.mProgram = null;
        }
    }

    public DeviceManager.CoolleduProgram getProgram() {
        return mProgram != null ? mProgram.copy() : null;
    }

    /**
     * Both branches store the argument, so passing null just clears the field; the graffiti and
     * animation programs are not affected.
     */
    public void setTextCombineProgram(DeviceManager.CoolleduTextCombineProgram combineProgram) {
        if (combineProgram != null) {
            this.mTextCombineProgram = combineProgram;
        } else {
            this.mTextCombineProgram = null;
        }

    }

    public DeviceManager.CoolleduTextCombineProgram getTextCombineProgram() {
        return mTextCombineProgram;
    }

    public DeviceManager.CoolleduAnimationCombineProgram getAnimationCombineProgram() {
        return mAnimationCombineProgram;
    }

    /**
     * Returns the stored list itself; after setAnimationCombineProgram this is the program's own
     * mListDrawItems, so changes made through it reach that program.
     */
    public List<List<DrawView.DrawItem>> getListDrawItems() {
        return mListDrawItems;
    }

    public void setListDrawItems(List<List<DrawView.DrawItem>> list) {
        mListDrawItems = list;
    }

    public void setEditDrawItems(List<DrawView.DrawItem> drawItems) {
        mEditDrawItems = drawItems;
    }

    public List<DrawView.DrawItem> getEditDrawItems() {
        return mEditDrawItems;
    }

    public void setAnimationEditIndex(int index) {
        this.mAnimationEditIndex = index;
    }

    public int getAnimationEditIndex() {
        return mAnimationEditIndex;
    }

    /**
     * Passing a program replaces mListDrawItems with its animationItem content list. Passing null
     * keeps the previous list but still clears the graffiti program; for example, set(A) then
     * set(null) leaves A's frames in mListDrawItems with no program held.
     */
    public void setAnimationCombineProgram(DeviceManager.CoolleduAnimationCombineProgram combineProgram) {
        this.mAnimationCombineProgram = combineProgram;
        if (combineProgram != null) {
            mListDrawItems = combineProgram.animationItem.animationProgramContent.mListDrawItems;
        }
        this.mGraffitiCombineProgram = null;
    }

    public void setDrawItems(List<DrawView.DrawItem> drawItems) {
        mDrawItems = drawItems;
    }

    public List<DrawView.DrawItem> getDrawItems() {
        return mDrawItems;
    }

    /**
     * Mirrors setAnimationCombineProgram: a non-null program replaces mDrawItems with its graffiti
     * content, null leaves mDrawItems as it was, and the animation program is cleared in both
     * cases.
     */
    public void setGraffitiCombineProgram(DeviceManager.CoolleduGraffitiCombineProgram combineProgram) {
        this.mGraffitiCombineProgram = combineProgram;
        if (mGraffitiCombineProgram != null) {
            mDrawItems = combineProgram.graffitiItem.graffitiProgramContent.mDrawItems;
        }
        CLog.i(TAG, "setGraffitiCombineProgram>>>" + combineProgram);
        this.mAnimationCombineProgram = null;
    }

    public DeviceManager.CoolleduGraffitiCombineProgram getGraffitiCombineProgram() {
        return mGraffitiCombineProgram;
    }

    /**
     * The write runs later on the executor, so the list must not be changed after this call until
     * the write is done. A null list is only logged, and whatever is already cached under the key
     * stays.
     */
    public void saveListGraffitiCombineProgram(String
                                                       key, DeviceManager.CoolleduListGraffitiCombineProgram listGraffitiCombineProgram) {
        CoolLED.getInstance().getExecutorService().submit(new Runnable() {
            @Override
            public void run() {
                if (listGraffitiCombineProgram != null) {
                    CLog.i(TAG, "saveListGraffitiCombineProgram>>>listGraffitiCombineProgram>>>>size>>>" + listGraffitiCombineProgram.graffitiCombineProgramList.size());
                    CacheManager.writeObject(listGraffitiCombineProgram, key);
                } else {
                    CLog.i(TAG, "saveListGraffitiCombineProgram>>>listGraffitiCombineProgram>>>>null  no  need to save>>>");
                }
            }
        });
    }

    /**
     * Reads on the caller's thread and returns null when nothing is cached. The cast fails if the
     * key holds a different type.
     */
    public DeviceManager.CoolleduListGraffitiCombineProgram getListGraffitiCombineProgram(String key) {
        DeviceManager.CoolleduListGraffitiCombineProgram listGraffitiCombineProgram = (DeviceManager.CoolleduListGraffitiCombineProgram) CacheManager.readObject(key);
        if (listGraffitiCombineProgram != null) {
            CLog.i(TAG, "getListGraffitiCombineProgram>>>listGraffitiCombineProgram>>>>size>>>" + listGraffitiCombineProgram.graffitiCombineProgramList.size());
        } else {
            CLog.i(TAG, "getListGraffitiCombineProgram>>>listGraffitiCombineProgram>>>>null>>>");
        }
        return listGraffitiCombineProgram;
    }

    /**
     * Same deferred write as the graffiti save: the caller must leave the list unchanged until the
     * write runs, and a null list is skipped without touching the cache.
     */
    public void saveListAnimationCombineProgram(String
                                                        key, DeviceManager.CoolleduListAnimationCombineProgram listAnimationCombineProgram) {
        CoolLED.getInstance().getExecutorService().submit(new Runnable() {
            @Override
            public void run() {
                if (listAnimationCombineProgram != null) {
                    CLog.i(TAG, "saveListAnimationCombineProgram>>>listAnimationCombineProgram>>>>size>>>" + listAnimationCombineProgram.animationCombineProgramList.size());
                    CacheManager.writeObject(listAnimationCombineProgram, key);
                } else {
                    CLog.i(TAG, "saveListAnimationCombineProgram>>>listAnimationCombineProgram>>>>null  no  need to save>>>");
                }
            }
        });
    }

    /**
     * Returns null when nothing is cached under the key, and can miss a save that is still waiting
     * on the executor.
     */
    public DeviceManager.CoolleduListAnimationCombineProgram getListAnimationCombineProgram(String key) {
        DeviceManager.CoolleduListAnimationCombineProgram listAnimationCombineProgram = (DeviceManager.CoolleduListAnimationCombineProgram) CacheManager.readObject(key);
        if (listAnimationCombineProgram != null) {
            CLog.i(TAG, "getListAnimationCombineProgram>>>listAnimationCombineProgram>>>>size>>>" + listAnimationCombineProgram.animationCombineProgramList.size());
        } else {
            CLog.i(TAG, "getListAnimationCombineProgram>>>listAnimationCombineProgram>>>>null>>>");
        }
        return listAnimationCombineProgram;
    }

    /**
     * Each null check only guards an assignment to null, so the order of these steps does not
     * matter.
     */
    public void clear() {
        if (mProgram != null) {
            this.mProgram = null;
        }

        if (mTextCombineProgram != null) {
            this.mTextCombineProgram = null;
        }

        if (mGraffitiCombineProgram != null) {
            this.mGraffitiCombineProgram = null;
        }

        if (mAnimationCombineProgram != null) {
            this.mAnimationCombineProgram = null;
        }

        if (mDrawItems != null) {
            this.mDrawItems = null;
        }

        if (mListDrawItems != null) {
            this.mListDrawItems = null;
        }

        if (mEditDrawItems != null) {
            this.mEditDrawItems = null;
        }

        // Both indices go back to their -1 "none" state so the next selection starts fresh.
        this.mIndex = -1;
        this.mAnimationEditIndex = -1;


    }
}
