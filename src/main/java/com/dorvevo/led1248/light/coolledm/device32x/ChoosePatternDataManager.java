/*
 * Holds the editing state that pattern-choosing and editing screens share through one lazily
 * created instance: the generic program, the text, graffiti and animation combine programs, their
 * draw-item lists, and two position indexes. The graffiti and animation setters exclude each
 * other, since each clears the other program and refreshes the draw items from its own program
 * content. setProgram and getProgram go through Program.copy() in both directions, while every
 * other program and list is kept by reference. Combined graffiti or animation lists are written to
 * the cache on the app executor and read back synchronously by key, and clear() returns every
 * field to its starting state.
 */
package com.dorvevo.led1248.light.coolledm.device32x;

import com.dorvevo.led1248.CoolLED;
import com.dorvevo.led1248.light.device.DeviceManager;
import com.dorvevo.led1248.widget.DrawView;
import com.dorvevo.library.commom.cache.CacheManager;
import com.dorvevo.library.commom.logger.CLog;

import java.util.List;

public class ChoosePatternDataManager {

    private static final String TAG = ChoosePatternDataManager.class.getSimpleName();

    /**
     * Declared volatile so that the double-checked locking in getInstance publishes a fully
     * constructed object to other threads; because the field is public, assigning it directly
     * bypasses that path.
     */
    public static volatile ChoosePatternDataManager mInstance;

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
    /**
     * -1 means no sort position is selected; clear() sets it back to -1.
     */
    public int mIndex = -1;//排序位置
    private int mAnimationEditIndex = -1;//编辑某一个小组件的位置

    /**
     * The first null check skips the lock once the instance exists; the second one, inside the
     * lock, stops two threads that both saw null from creating two instances.
     */
    public static ChoosePatternDataManager getInstance() {
        if (mInstance == null) {
            synchronized (ChoosePatternDataManager.class) {
                if (mInstance == null) {
                    mInstance = new ChoosePatternDataManager();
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
     * Stores the result of copy() rather than the caller's object, so later edits the caller makes
     * to its own program are not seen here; null clears the stored program.
     */
    public void setProgram(DeviceManager.Program program) {
        if (program != null) {
            mProgram = program.copy();
        } else {
            mProgram = null;
        }
    }

    /**
     * Returns a fresh copy() on every call, so a caller that changes the result must pass it back
     * through setProgram to keep the change.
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
        // Order matters: this call overwrites mListDrawItems with the list inside the program
        // content, so a setListDrawItems call made before it is lost. A null argument leaves
        // mListDrawItems as it was but still clears the graffiti program.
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
        // Same rule as the animation setter: mDrawItems is replaced by the program's own list, so
        // setDrawItems has to come after this call, and a null argument keeps the old draw items
        // while still clearing the animation program.
        mGraffitiCombineProgram = graffitiCombineProgram;
        if (mGraffitiCombineProgram != null) {
            mDrawItems = mGraffitiCombineProgram.graffitiItem.graffitiProgramContent.mDrawItems;
        }
        CLog.i(TAG, "setGraffitiCombineProgram>>>" + graffitiCombineProgram);
        mAnimationCombineProgram = null;
    }

    public DeviceManager.GraffitiCombineProgram getGraffitiCombineProgram() {
        return mGraffitiCombineProgram;
    }

    public void saveListGraffitiCombineProgram(final String key, final DeviceManager.ListGraffitiCombineProgram listGraffitiCombineProgram) {
        // The write runs on the executor, so the method returns before anything is stored, and a
        // getListGraffitiCombineProgram with the same key right afterwards may still read the
        // older entry; a null list writes nothing and keeps any earlier cache entry.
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

    public DeviceManager.ListGraffitiCombineProgram getListGraffitiCombineProgram(String key) {
        // The read runs on the calling thread, and the cast throws ClassCastException if the key
        // holds another type; null comes back when readObject yields nothing.
        DeviceManager.ListGraffitiCombineProgram listGraffitiCombineProgram = (DeviceManager.ListGraffitiCombineProgram) CacheManager.readObject(key);
        if (listGraffitiCombineProgram != null) {
            CLog.i(TAG, "getListGraffitiCombineProgram>>>listGraffitiCombineProgram>>>>size>>>" + listGraffitiCombineProgram.graffitiCombineProgramList.size());
        } else {
            CLog.i(TAG, "getListGraffitiCombineProgram>>>listGraffitiCombineProgram>>>>null>>>");
        }
        return listGraffitiCombineProgram;
    }

    public void saveListAnimationCombineProgram(final String key, final DeviceManager.ListAnimationCombineProgram listAnimationCombineProgram) {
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

    public DeviceManager.ListAnimationCombineProgram getListAnimationCombineProgram(String key) {
        // Same contract as the graffiti read: synchronous, cast by key, and null passed through to
        // the caller.
        DeviceManager.ListAnimationCombineProgram listAnimationCombineProgram = (DeviceManager.ListAnimationCombineProgram) CacheManager.readObject(key);
        if (listAnimationCombineProgram != null) {
            CLog.i(TAG, "getListAnimationCombineProgram>>>listAnimationCombineProgram>>>>size>>>" + listAnimationCombineProgram.animationCombineProgramList.size());
        } else {
            CLog.i(TAG, "getListAnimationCombineProgram>>>listAnimationCombineProgram>>>>null>>>");
        }
        return listAnimationCombineProgram;
    }

    /**
     * Every reference goes back to null and both indexes go back to -1, the same state as a new
     * instance, whichever of them were set before.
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
