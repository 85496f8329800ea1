/*
 * Holds the program being edited and its drawing data in one process-wide instance, so screens
 * opened one after another can hand work to each other without passing it along. Callers set the
 * program, the combined text, graffiti or animation program, and the frame lists before opening an
 * editor, and read them back there. They call clear() before starting a new program so nothing
 * carries over. The graffiti and animation setters reset each other, so at most one of the two is
 * set. savePrograms and getPrograms store and load a whole program list through CacheManager under
 * a key the caller gives.
 */
package com.dorvevo.led1248.light.coolledu;

import com.dorvevo.led1248.CoolLED;
import com.dorvevo.led1248.light.CoolledDataManager;
import com.dorvevo.led1248.light.device.DeviceManager;
import com.dorvevo.led1248.widget.DrawView;
import com.dorvevo.library.commom.cache.CacheManager;
import com.dorvevo.library.commom.logger.CLog;

import java.util.List;

public class DataCoolleduManager {
    private static final String TAG = DataCoolleduManager.class.getSimpleName();

    /**
     * Volatile so the double-checked locking in getInstance never hands another thread a reference
     * to a half-built instance.
     */
    public volatile static DataCoolleduManager mInstance;

    DeviceManager.CoolleduProgram mProgram;

    /**
     * Unlike mProgram, this is stored and returned as the same reference, with no copy.
     */
    DeviceManager.CoolleduProgram mResultProgram;

    DeviceManager.CoolleduTextCombineProgram mTextCombineProgram;

    DeviceManager.CoolleduGraffitiCombineProgram mGraffitiCombineProgram;

    DeviceManager.CoolleduAnimationCombineProgram mAnimationCombineProgram;

    /**
     * -1 means no list position, and clear() restores this value.
     */
    public int mIndex = -1;
    private int mAnimationEditIndex = -1;

    //图案
    List<DrawView.DrawItem> mDrawItems;
    //动画
    List<List<DrawView.DrawItem>> mListDrawItems;

    /**
     * Frame lists chosen from images, kept apart from mListDrawItems and changed only through
     * their own setter.
     */
    List<List<DrawView.DrawItem>> mChooseImageListDrawItems;

    //点击某一帧编辑某一帧
    List<DrawView.DrawItem> mEditDrawItems;

    /**
     * Not reset by clear(), so they keep their last values across programs.
     */
    public int mRow;
    public int mColumn;

    CoolledDataManager.ProgramInfoItem mProgramInfoItem;

    public static DataCoolleduManager getInstance() {
        // Fast path without locking; the second null check inside the lock stops two threads that
        // both saw null from each creating an instance.
        if (mInstance == null) {
            synchronized (DataCoolleduManager.class) {
                if (mInstance == null) {
                    mInstance = new DataCoolleduManager();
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
     * Stores the object returned by program.copy(), not the caller's reference; null clears the
     * field.
     */
    public void setProgram(DeviceManager.CoolleduProgram program) {
        if (program != null) {
            mProgram = program.copy();
        } else {
            mProgram = null;
        }
    }

    /**
     * Returns program.copy() on every call rather than the held object, or null when nothing is
     * set.
     */
    public DeviceManager.CoolleduProgram getProgram() {
        if (mProgram != null) {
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

    public void setListDrawItems(List<List<DrawView.DrawItem>> drawItems) {
        mListDrawItems = drawItems;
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

    /**
     * Also points mListDrawItems at the animation's own frame list, so both names refer to the
     * same list. Passing null leaves mListDrawItems as it was but still clears the graffiti
     * program.
     */
    public void setAnimationCombineProgram(DeviceManager.CoolleduAnimationCombineProgram animationCombineProgram) {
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

    public List<List<DrawView.DrawItem>> getChooseImageListDrawItems() {
        return mChooseImageListDrawItems;
    }

    public void setChooseImageListDrawItems(List<List<DrawView.DrawItem>> chooseImageListDrawItems) {
        mChooseImageListDrawItems = chooseImageListDrawItems;
    }

    /**
     * Mirrors setAnimationCombineProgram: it points mDrawItems at the graffiti's drawing list and
     * clears the animation program. Passing null leaves mDrawItems unchanged.
     */
    public void setGraffitiCombineProgram(DeviceManager.CoolleduGraffitiCombineProgram graffitiCombineProgram) {
        mGraffitiCombineProgram = graffitiCombineProgram;
        if (mGraffitiCombineProgram != null) {
            mDrawItems = mGraffitiCombineProgram.graffitiItem.graffitiProgramContent.mDrawItems;
        }
        mAnimationCombineProgram = null;
    }

    public DeviceManager.CoolleduGraffitiCombineProgram getGraffitiCombineProgram() {
        return mGraffitiCombineProgram;
    }

    /**
     * Writes on the shared executor from CoolLED, so the method returns before the data is stored.
     * A getPrograms call for the same key right afterwards may still read the previous list. A
     * null list is only logged and nothing is written.
     */
    public void savePrograms(String key, DeviceManager.ListCoolledProgram listProgram) {
        CoolLED.getInstance().getExecutorService().submit(new Runnable() {
            @Override
            public void run() {
                if (listProgram != null) {
                    CLog.i(TAG, "savePrograms>>>listProgram>>>>size>>>" + listProgram.programList.size());
                    CacheManager.writeObject(listProgram, key);
                } else {
                    CLog.i(TAG, "savePrograms>>>listProgram>>>>null  no  need to save>>>");
                }
            }
        });
    }

    /**
     * Reads synchronously on the calling thread and casts the cached object. A null result is
     * logged and returned as is, so callers must handle null.
     */
    public DeviceManager.ListCoolledProgram getPrograms(String key) {
        DeviceManager.ListCoolledProgram listProgram = (DeviceManager.ListCoolledProgram) CacheManager.readObject(key);
        if (listProgram != null) {
            CLog.i(TAG, "getPrograms>>>listProgram>>>>size>>>" + listProgram.programList.size());
        } else {
            CLog.i(TAG, "getPrograms>>>listProgram>>>>null>>>");
        }
        return listProgram;
    }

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
        if (mChooseImageListDrawItems != null) {
            mChooseImageListDrawItems = null;
        }
        if (mEditDrawItems != null) {
            mEditDrawItems = null;
        }
        if (mProgramInfoItem != null) {
            mProgramInfoItem = null;
        }
        // The two indexes go back to -1 rather than null, while mRow and mColumn are left as they
        // are.
        mIndex = -1;
        mAnimationEditIndex = -1;
    }
}
