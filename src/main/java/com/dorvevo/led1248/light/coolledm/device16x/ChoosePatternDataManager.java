/*
 * Holds editing state that different screens share through one process-wide instance: a program, a
 * text, graffiti or animation combine program, the draw-item lists behind them, and an index. The
 * graffiti and animation setters exclude each other. Setting one clears the other and points the
 * matching draw-item field at that program's content, so edits through either reference reach the
 * same list. The program is stored and handed out through copy(), while every other field is
 * shared by reference. It also writes lists of graffiti or animation combine programs to
 * CacheManager under a name on the app's executor and reads them back synchronously. clear() puts
 * the shared state back to its starting values.
 */
package com.dorvevo.led1248.light.coolledm.device16x;

import com.dorvevo.led1248.CoolLED;
import com.dorvevo.led1248.light.device.DeviceManager;
import com.dorvevo.led1248.widget.DrawView;
import com.dorvevo.library.commom.cache.CacheManager;
import com.dorvevo.library.commom.logger.CLog;

import java.util.List;

public class ChoosePatternDataManager {

    private static final String TAG = "ChoosePatternDataManager";

    /**
     * Marked volatile so that a thread passing the unlocked null check sees a fully built
     * instance. The field is public, so callers can also read it directly.
     */
    public static volatile ChoosePatternDataManager mInstance;


    /**
     * Double-checked locking: the outer check skips the lock once the instance exists, and the
     * inner check stops two threads that both saw null from each creating one.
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


    /**
     * Reads and writes the public mIndex declared further down, which starts at -1 and goes back
     * to -1 on clear().
     */
    public void setIndex(int index) {
        mIndex = index;
    }

    public int getIndex() {
        return mIndex;
    }

    DeviceManager.Program mProgram;

    /**
     * Keeps what program.copy() returns rather than the caller's reference, and null clears the
     * field. getProgram likewise hands out copy() results.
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

    DeviceManager.TextCombineProgram mTextCombineProgram;

    /**
     * Unlike setProgram, this keeps the caller's object itself. Both branches simply assign, so
     * null clears the field.
     */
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

    DeviceManager.AnimationCombineProgram mAnimationCombineProgram;

    public DeviceManager.AnimationCombineProgram getAnimationCombineProgram() {
        return mAnimationCombineProgram;
    }

    /**
     * After setAnimationCombineProgram with a non-null program, this is the same list object as
     * that program's content mListDrawItems.
     */
    List<List<DrawView.DrawItem>> mListDrawItems;

    public List<List<DrawView.DrawItem>> getListDrawItems() {
        return mListDrawItems;
    }

    public void setListDrawItems(List<List<DrawView.DrawItem>> listDrawItems) {
        mListDrawItems = listDrawItems;
    }

    List<DrawView.DrawItem> mEditDrawItems;

    public void setEditDrawItems(List<DrawView.DrawItem> drawItems) {
        mEditDrawItems = drawItems;
    }

    public List<DrawView.DrawItem> getEditDrawItems() {
        return mEditDrawItems;
    }

    /**
     * Starts at -1, and clear() puts it back to -1.
     */
    private int mAnimationEditIndex = -1;

    public void setAnimationEditIndex(int animationEditIndex) {
        mAnimationEditIndex = animationEditIndex;
    }

    public int getAnimationEditIndex() {
        return mAnimationEditIndex;
    }

    /**
     * Points mListDrawItems at the program's own frame lists so edits made through either
     * reference meet, then drops any graffiti program so only one of the two is held. Passing null
     * keeps the old mListDrawItems but still clears the graffiti program.
     */
    public void setAnimationCombineProgram(DeviceManager.AnimationCombineProgram animationCombineProgram) {
        mAnimationCombineProgram = animationCombineProgram;
        if (mAnimationCombineProgram != null) {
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

    DeviceManager.GraffitiCombineProgram mGraffitiCombineProgram;

    /**
     * Mirrors setAnimationCombineProgram: it shares the graffiti content's mDrawItems and clears
     * the animation program. Passing null leaves mDrawItems unchanged.
     */
    public void setGraffitiCombineProgram(DeviceManager.GraffitiCombineProgram graffitiCombineProgram) {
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
     * Public and read directly as well as through getIndex, with -1 as both its start value and
     * its value after clear().
     */
    public int mIndex = -1;

    public int mRow;
    public int mColumn;

    /**
     * The write runs later on the app's executor, so this returns before the data is stored, and a
     * read under the same name right after may not see it. A null list is only logged.
     */
    public void saveListGraffitiCombineProgram(String name, DeviceManager.ListGraffitiCombineProgram listGraffitiCombineProgram) {
        CoolLED.getInstance().getExecutorService().submit(new Runnable() {
            @Override
            public void run() {
                if (listGraffitiCombineProgram != null) {
                    CLog.i(TAG, "saveListGraffitiCombineProgram>>>listGraffitiCombineProgram>>>>size>>>" + listGraffitiCombineProgram.graffitiCombineProgramList.size());
                    CacheManager.writeObject(listGraffitiCombineProgram, name);
                } else {
                    CLog.i(TAG, "saveListGraffitiCombineProgram>>>listGraffitiCombineProgram>>>>null  no  need to save>>>");
                }
            }
        });
    }

    /**
     * Reads on the caller's thread and casts whatever CacheManager holds under the name to this
     * type. A null result is logged and returned as is.
     */
    public DeviceManager.ListGraffitiCombineProgram getListGraffitiCombineProgram(String name) {
        DeviceManager.ListGraffitiCombineProgram listGraffitiCombineProgram = (DeviceManager.ListGraffitiCombineProgram) CacheManager.readObject(name);
        if (listGraffitiCombineProgram != null) {
            CLog.i(TAG, "getListGraffitiCombineProgram>>>listGraffitiCombineProgram>>>>size>>>" + listGraffitiCombineProgram.graffitiCombineProgramList.size());
        } else {
            CLog.i(TAG, "getListGraffitiCombineProgram>>>listGraffitiCombineProgram>>>>null>>>");
        }
        return listGraffitiCombineProgram;
    }

    /**
     * Works like saveListGraffitiCombineProgram: the write is queued on the executor, and null is
     * only logged.
     */
    public void saveListAnimationCombineProgram(String name, DeviceManager.ListAnimationCombineProgram listAnimationCombineProgram) {
        CoolLED.getInstance().getExecutorService().submit(new Runnable() {
            @Override
            public void run() {
                if (listAnimationCombineProgram != null) {
                    CLog.i(TAG, "saveListAnimationCombineProgram>>>listAnimationCombineProgram>>>>size>>>" + listAnimationCombineProgram.animationCombineProgramList.size());
                    CacheManager.writeObject(listAnimationCombineProgram, name);
                } else {
                    CLog.i(TAG, "saveListAnimationCombineProgram>>>listAnimationCombineProgram>>>>null  no  need to save>>>");
                }
            }
        });
    }

    /**
     * Reads synchronously and casts the stored object to the animation list type. A null result is
     * logged and returned unchanged.
     */
    public DeviceManager.ListAnimationCombineProgram getListAnimationCombineProgram(String name) {
        DeviceManager.ListAnimationCombineProgram listAnimationCombineProgram = (DeviceManager.ListAnimationCombineProgram) CacheManager.readObject(name);
        if (listAnimationCombineProgram != null) {
            CLog.i(TAG, "getListAnimationCombineProgram>>>listAnimationCombineProgram>>>>size>>>" + listAnimationCombineProgram.animationCombineProgramList.size());
        } else {
            CLog.i(TAG, "getListAnimationCombineProgram>>>listAnimationCombineProgram>>>>null>>>");
        }
        return listAnimationCombineProgram;
    }

    /**
     * Drops every held program and draw-item list and puts both indices back to -1. mRow and
     * mColumn are not touched.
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
