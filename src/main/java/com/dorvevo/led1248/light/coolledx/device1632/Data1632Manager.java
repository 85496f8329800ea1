/*
 * Keeps editing state and saved program lists for this device in a process-wide singleton. The
 * setters and getters hold the animation being edited, a copy of it, a result, a program entry and
 * an index, until clear resets them. getAnimationList and getGraffitiList load a ProgramInfoList
 * through the inherited getData, saveData and removeData. That list holds storage keys, each with
 * a data type. When a list from the older single-file layout exists, the loaders first store each
 * of its items separately, save the new list and delete the old file. saveShareAnimaton works on
 * the animation list that getAnimationList last loaded, so that call must come first.
 */
package com.dorvevo.led1248.light.coolledx.device1632;

import com.dorvevo.led1248.light.coolledx.CoolledxDataManager;
import com.dorvevo.led1248.widget.DrawView.AnimationDatas;
import com.dorvevo.led1248.widget.DrawView.DrawListData;
import com.dorvevo.led1248.widget.DrawView.DrawListDatas;
import com.dorvevo.led1248.widget.DrawView.ListAnimationDatas;
import com.dorvevo.library.commom.cache.CacheManager;
import com.dorvevo.library.commom.logger.CLog;

import java.util.ArrayList;
import java.util.List;

public class Data1632Manager extends CoolledxDataManager {
    private static final String TAG = "Data1632Manager";
    /**
     * Keys of the older layout, where a whole list was stored as one object; the load methods
     * check for them through CacheManager and delete them once handled.
     */
    public static final String FILE_ANIMATION_NAME_OLD = "LIGHT_X_ANIMATION_KEY";
    public static final String FILE_TEXT_NAME_OLD = "text_key_x";
    public static final String FILE_GRAFFITI_NAME_OLD = "LIGHT_X_DRAW_DATA_KEY";

    /**
     * Keys under which the current ProgramInfoList for animations and graffiti is saved; each
     * entry in those lists points to an item stored under its own key.
     */
    public static final String FILE_ANIMATION_NAME = "FILE_ANIMATION_NAME_1632";
    public static final String FILE_TEXT_NAME = "FILE_TEXT_NAME_1632";
    public static final String FILE_GRAFFITI_NAME = "FILE_GRAFFITI_NAME_1632";

    /**
     * Stored by reference, so later changes the caller makes are visible here, unlike
     * mAnimationItem, which setAnimationItem copies.
     */
    AnimationDatas mAnimationDatas;
    AnimationDatas mResultAnimationItem;
    /**
     * Replaced with a fresh list on every getAnimationList call and extended by saveShareAnimaton;
     * clear leaves it untouched.
     */
    ProgramInfoList mAnimationProgramInfoList;
    ProgramInfoItem mProgramInfoItem;
    AnimationDatas mAnimationItem;

    /**
     * -1 means no index is set; clear restores this value.
     */
    public int mIndex = -1;

    /**
     * volatile together with the second null check inside the lock makes threads racing on first
     * access share one fully constructed instance.
     */
    private static volatile Data1632Manager mInstance;
    public static Data1632Manager getInstance() {
        if (mInstance == null) {
            synchronized (Data1632Manager.class) {
                if (mInstance == null) {
                    mInstance = new Data1632Manager();
                }
            }
        }
        return mInstance;
    }

    public void setAnimationDatas(AnimationDatas animationDatas) {
        mAnimationDatas = animationDatas;
    }

    public AnimationDatas getAnimationDatas() {
        return mAnimationDatas;
    }

    public void setAnimationItem(AnimationDatas animationDatas) {
        // Stores a copy, so edits to the passed object after this call don't change the stored
        // item; a null argument throws NullPointerException.
        mAnimationItem = animationDatas.copy();
    }

    public AnimationDatas getAnimationItem() {
        return mAnimationItem;
    }

    public void setResultAnimationItem(AnimationDatas animationDatas) {
        mResultAnimationItem = animationDatas;
    }

    public AnimationDatas getResultAnimationItem() {
        return mResultAnimationItem;
    }

    public void setProgramInfoItem(ProgramInfoItem programInfoItem) {
        mProgramInfoItem = programInfoItem;
    }

    public ProgramInfoItem getProgramInfoItem() {
        return mProgramInfoItem;
    }

    public void setIndex(int index) {
        mIndex = index;
    }

    public int getIndex() {
        return mIndex;
    }

    /**
     * Resets only the in-memory editing fields. Nothing saved in the cache is removed, and
     * mAnimationProgramInfoList is kept.
     */
    public void clear() {
        if (mAnimationDatas != null) {
            mAnimationDatas = null;
        }

        if (mAnimationItem != null) {
            mAnimationItem = null;
        }

        if (mResultAnimationItem != null) {
            mResultAnimationItem = null;
        }

        if (mProgramInfoItem != null) {
            mProgramInfoItem = null;
        }

        mIndex = -1;
    }

    /**
     * Both clear methods only delete what is stored under the given key and return removeData's
     * result; the separately stored items that the list pointed to stay stored.
     */
    public boolean clearAllAnimationProgramInfoList(String key) {
        return removeData(key);
    }

    public boolean clearAllGraffitiProgramInfoList(String key) {
        return removeData(key);
    }

    /**
     * The log line reads programInfoList.programInfoItems.size(), so the list and its item list
     * must be non-null even when the save itself fails.
     */
    public boolean saveAnimationProgramInfoList(String key, ProgramInfoList programInfoList) {
        boolean result = saveData(key, programInfoList);
        CLog.i(TAG,  "saveAnimationProgramInfoList>>>key>>>" + key + ">>>>result>>>" + result + ">>>programInfoList size>>>" + programInfoList.programInfoItems.size());
        return result;
    }

    public boolean saveGraffitiProgramInfoList(String key, ProgramInfoList programInfoList) {
        boolean result = saveData(key, programInfoList);
        CLog.i(TAG,  "saveGraffitiProgramInfoList>>>key>>>" + key + ">>>>result>>>" + result + ">>>programInfoList size>>>" + programInfoList.programInfoItems.size());
        return result;
    }

    /**
     * Precondition: getAnimationList must have run first, because mAnimationProgramInfoList is
     * only created there. Each shared animation is stored under its own key with dataType 3, the
     * animation type used in conversion. If a save fails, that animation is skipped.
     */
    public void saveShareAnimaton(int row, int column, List<AnimationDatas> animationDatas) {
        // Shared animations go first and the existing entries follow them. Example: with the
        // existing list [A, B], sharing x and y where saving y fails gives [x, A, B].
        List<ProgramInfoItem> shareProgramList = new ArrayList<>();
        for (AnimationDatas animation : animationDatas) {
            String key = saveAnimationItem(animation);
            if (key == null) {
                continue;
            }
            ProgramInfoItem shareProgram = new ProgramInfoItem();
            shareProgram.fileAddressKey = key;
            shareProgram.dataType = CoolledxDataManager.DATA_ANIMATION;
            shareProgramList.add(shareProgram);
        }

        if (mAnimationProgramInfoList.programInfoItems != null && mAnimationProgramInfoList.programInfoItems.size() > 0) {
            shareProgramList.addAll(mAnimationProgramInfoList.programInfoItems);
        }
        // A new list replaces the old one so the field and the saved file hold the same order; the
        // final save's result is only logged, not returned.
        mAnimationProgramInfoList.programInfoItems = new ArrayList<>();
        mAnimationProgramInfoList.programInfoItems.addAll(shareProgramList);
        saveAnimationProgramInfoList(FILE_ANIMATION_NAME, mAnimationProgramInfoList);
    }

    public String saveAnimationItem(AnimationDatas animationDatas) {
        // Each item gets its own key from newKey; callers store that key in a ProgramInfoItem and
        // treat a null return as a failed save.
        String key = newKey();
        boolean result = saveData(key, animationDatas);
        if (result) {
            CLog.i(TAG,  "saveAnimationItem>>>success>>>key>>>" + key);
            return key;
        } else {
            CLog.i(TAG,  "saveAnimationItem>>>false");
        }

        return null;
    }

    public String saveGraffitiItem(DrawListData drawData) {
        String key = newKey();
        boolean result = saveData(key, drawData);
        if (result) {
            CLog.i(TAG,  "saveGraffitiItem>>>success>>>key>>>" + key);
            return key;
        } else {
            CLog.i(TAG,  "saveGraffitiItem>>>false");
        }

        return null;
    }

    /**
     * row and column are only logged. The old key takes priority: when it exists, only its
     * converted entries are returned, and the list under FILE_ANIMATION_NAME is not read in this
     * call.
     */
    public ProgramInfoList getAnimationList(int row, int column) {
        CLog.i(TAG, "getAnimationList>>>>row>>>" + row + ">>>column>>>" + column);
        mAnimationProgramInfoList = new ProgramInfoList();
        mAnimationProgramInfoList.programInfoItems = new ArrayList<>();
        //兼容旧版本 animation
        boolean exits = CacheManager.isCacheFileExits(FILE_ANIMATION_NAME_OLD);
        if (exits) {
            CLog.i(TAG, "getAnimationListFromOldVersion>>>oldKey>>>>" + FILE_ANIMATION_NAME_OLD);
            // The stored object is cast to ListAnimationDatas, so any other type saved under the
            // old key makes this throw ClassCastException.
            ListAnimationDatas listProgram = (ListAnimationDatas) getData(FILE_ANIMATION_NAME_OLD);
            if (listProgram != null && listProgram.animationDatas != null && listProgram.animationDatas.size() > 0) {
                CLog.i(TAG, "getAnimationListFromOldVersion>>>listProgram>>>>size>>>" + listProgram.animationDatas.size());
                // Every old animation is saved under a fresh key before the list is built, so
                // those per-item entries exist even if the list save below fails.
                ProgramInfoList programInfoList = transfromOldAnimationDataToProgramInfoList(listProgram);
                if (programInfoList != null && programInfoList.programInfoItems != null && programInfoList.programInfoItems.size() > 0) {
                    mAnimationProgramInfoList.programInfoItems.addAll(programInfoList.programInfoItems);
                    // The old file is removed only after the converted list is saved under the new
                    // key. If that save fails, it is kept and the next call converts it again.
                    if (saveAnimationProgramInfoList(FILE_ANIMATION_NAME, mAnimationProgramInfoList)) {
                        removeData(FILE_ANIMATION_NAME_OLD);
                    }
                    CLog.i(TAG, "getAnimationListFromOldVersion>>>programInfoList>>>>size>>>" + mAnimationProgramInfoList.programInfoItems.size());
                } else {
                    //删除老版本存的list
                    removeData(FILE_ANIMATION_NAME_OLD);
                    CLog.i(TAG, "getAnimationListFromOldVersion>>>programInfoList>>>>null>>>");
                }
            } else {
                //删除老版本存的list
                removeData(FILE_ANIMATION_NAME_OLD);
                CLog.i(TAG, "getAnimationListFromOldVersion>>>listProgram>>>>null>>>");
            }
        } else {
            CLog.i(TAG, "getAnimationListNewVersion>>>newKey>>>>" + FILE_ANIMATION_NAME);
            // A missing or empty saved list leaves the returned list empty rather than null, so
            // callers can iterate over it without a null check.
            ProgramInfoList programInfoList = (ProgramInfoList) getData(FILE_ANIMATION_NAME);
            if (programInfoList != null && programInfoList.programInfoItems != null && programInfoList.programInfoItems.size() > 0) {
                mAnimationProgramInfoList.programInfoItems.addAll(programInfoList.programInfoItems);
                CLog.i(TAG, "getAnimationListFromNewVersion>>>programInfoList>>>>size>>>" + mAnimationProgramInfoList.programInfoItems.size());
            } else {
                CLog.i(TAG, "getAnimationListNewVersion>>>programInfoList>>>>null>>>");
            }
        }
        CLog.i(TAG, "getAnimationList>>>>programInfoList>>>" + mAnimationProgramInfoList);
        return mAnimationProgramInfoList;
    }

    /**
     * 读取draw
     */
    public ProgramInfoList getGraffitiList(int row, int column) {
        CLog.i(TAG, "getGraffitiList>>>>row>>>" + row + ">>>column>>>" + column);
        ProgramInfoList programInfoList = new ProgramInfoList();
        programInfoList.programInfoItems = new ArrayList<>();
        //兼容旧版本 graffiti
        boolean exits = CacheManager.isCacheFileExits(FILE_GRAFFITI_NAME_OLD);
        if (exits) {
            CLog.i(TAG, "getGraffitiListFromOldVersion>>>oldKey>>>>" + FILE_GRAFFITI_NAME_OLD);
            DrawListDatas listDrawDatas = (DrawListDatas) getData(FILE_GRAFFITI_NAME_OLD);
            if (listDrawDatas != null && listDrawDatas.data != null && listDrawDatas.data.size() > 0) {
                CLog.i(TAG, "getGraffitiListFromOldVersion>>>listProgram>>>>size>>>" + listDrawDatas.data.size());
                ProgramInfoList oldProgramInfoList = transfromOldGraffitiDataToProgramInfoList(listDrawDatas);
                if (oldProgramInfoList != null && oldProgramInfoList.programInfoItems != null && oldProgramInfoList.programInfoItems.size() > 0) {
                    programInfoList.programInfoItems.addAll(oldProgramInfoList.programInfoItems);
                    if (saveGraffitiProgramInfoList(FILE_GRAFFITI_NAME, programInfoList)) {
                        removeData(FILE_GRAFFITI_NAME_OLD);
                    }
                    CLog.i(TAG, "getGraffitiListFromOldVersion>>>programInfoList>>>>size>>>" + programInfoList.programInfoItems.size());
                } else {
                    //删除老版本存的list
                    removeData(FILE_GRAFFITI_NAME_OLD);
                    CLog.i(TAG, "getGraffitiListFromOldVersion>>>programInfoList>>>>null>>>");
                }
            } else {
                //删除老版本存的list
                removeData(FILE_GRAFFITI_NAME_OLD);
                CLog.i(TAG, "getGraffitiListFromOldVersion>>>listProgram>>>>null>>>");
            }
        } else {
            CLog.i(TAG, "getGraffitiListNewVersion>>>newKey>>>>" + FILE_GRAFFITI_NAME);
            ProgramInfoList programInfoList1 = (ProgramInfoList) getData(FILE_GRAFFITI_NAME);
            if (programInfoList1 != null && programInfoList1.programInfoItems != null && programInfoList1.programInfoItems.size() > 0) {
                programInfoList.programInfoItems.addAll(programInfoList1.programInfoItems);
                CLog.i(TAG, "getGraffitiListFromNewVersion>>>programInfoList>>>>size>>>" + programInfoList.programInfoItems.size());
            } else {
                CLog.i(TAG, "getGraffitiListNewVersion>>>programInfoList>>>>null>>>");
            }
        }

        CLog.i(TAG, "getGraffitiList>>>>programInfoList>>>" + programInfoList);
        return programInfoList;
    }

    //老版本 animation 转到新版本
    private ProgramInfoList transfromOldAnimationDataToProgramInfoList(ListAnimationDatas listAnimationDatas) {
        ProgramInfoList programInfoList = new ProgramInfoList();
        programInfoList.programInfoItems = new ArrayList<>();
        for (AnimationDatas animationDatas : listAnimationDatas.animationDatas) {
            String key = newKey();
            boolean result = saveData(key, animationDatas);
            if (result) {
                CLog.i(TAG,  "transfromOldAnimationDataToProgramInfoList>>>success>>>key>>>" + key);
                ProgramInfoItem programInfoItem = new ProgramInfoItem(key, CoolledxDataManager.DATA_ANIMATION);
                programInfoList.programInfoItems.add(programInfoItem);
            } else {
                CLog.i(TAG,  "transfromOldAnimationDataToProgramInfoList>>>false");
            }
        }
        return programInfoList;
    }

    //老版本 graffiti 转到新版本
    private ProgramInfoList transfromOldGraffitiDataToProgramInfoList(DrawListDatas listDrawDatas) {
        // Same as the animation conversion, but the entries are tagged DATA_GRAFFITI.
        ProgramInfoList programInfoList = new ProgramInfoList();
        programInfoList.programInfoItems = new ArrayList<>();
        for (DrawListData drawListData : listDrawDatas.data) {
            String key = newKey();
            boolean result = saveData(key, drawListData);
            if (result) {
                CLog.i(TAG,  "transfromOldGraffitiDataToProgramInfoList>>>success>>>key>>>" + key);
                ProgramInfoItem programInfoItem = new ProgramInfoItem(key, CoolledxDataManager.DATA_GRAFFITI);
                programInfoList.programInfoItems.add(programInfoItem);
            } else {
                CLog.i(TAG,  "transfromOldGraffitiDataToProgramInfoList>>>false");
            }
        }
        return programInfoList;
    }
}
