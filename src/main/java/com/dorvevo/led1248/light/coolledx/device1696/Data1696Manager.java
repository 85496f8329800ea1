/*
 * Keeps the 1696 device's in-memory editing state and persists its animation and graffiti program
 * lists through the inherited saveData, getData and removeData calls. Each program item is stored
 * under its own key from newKey(). A ProgramInfoList holding those keys and their data types is
 * stored under FILE_ANIMATION_NAME or FILE_GRAFFITI_NAME. getAnimationList and getGraffitiList
 * read those lists, first migrating any list found under the matching _OLD key into per-item keys
 * plus a new-key index. getAnimationList also keeps its result in mAnimationProgramInfoList, which
 * saveShareAnimaton then extends, so it must run before saveShareAnimaton; the single shared
 * instance comes from getInstance.
 */
package com.dorvevo.led1248.light.coolledx.device1696;

import com.dorvevo.led1248.light.coolledx.CoolledxDataManager;
import com.dorvevo.led1248.widget.DrawView;
import com.dorvevo.library.commom.cache.CacheManager;
import com.dorvevo.library.commom.logger.CLog;

import java.util.ArrayList;
import java.util.List;

public class Data1696Manager extends CoolledxDataManager {
    private static final String TAG = Data1696Manager.class.getSimpleName();


    /**
     * Declared volatile so the double-checked locking in getInstance never hands another thread a
     * reference before the constructor's writes are visible.
     */
    private static volatile Data1696Manager mInstance;

    public static Data1696Manager getInstance() {
        // The unlocked check skips synchronization once the instance exists; the second check
        // inside the lock stops two threads that both saw null from each creating an instance.
        if (mInstance == null) {
            synchronized (Data1696Manager.class) {
                if (mInstance == null) {
                    mInstance = new Data1696Manager();
                }
            }
        }
        return mInstance;
    }


    /**
     * Editing state shared with callers through the setters and getters below; clear() resets this
     * field and the next three to null.
     */
    DrawView.AnimationDatas mAnimationDatas;
    DrawView.AnimationDatas mAnimationItem;
    DrawView.AnimationDatas mResultAnimationItem;
    ProgramInfoItem mProgramInfoItem;

    /**
     * Animation index list from the last getAnimationList call; it stays null until that call
     * runs, and clear() does not reset it.
     */
    CoolledxDataManager.ProgramInfoList mAnimationProgramInfoList;

    /**
     * -1 is both the starting value and the value clear() restores.
     */
    public int mIndex = -1;

    /**
     * The animation and graffiti _OLD keys each name a single stored list that the matching get
     * method migrates; the paired new key names the index list it writes afterwards.
     */
    public static final String FILE_ANIMATION_NAME_OLD = "LIGHT_1696_ANIMATION_KEY";
    public static final String FILE_ANIMATION_NAME = "FILE_ANIMATION_NAME_1696";

    public static final String FILE_GRAFFITI_NAME_OLD = "LIGHT_1696_DRAW_DATA_KEY";
    public static final String FILE_GRAFFITI_NAME = "FILE_GRAFFITI_NAME_1696";

    public static final String FILE_TEXT_NAME_OLD = "text_key_1696";
    public static final String FILE_TEXT_NAME = "FILE_TEXT_NAME_1696";

    public void setAnimationDatas(DrawView.AnimationDatas animationDatas) {
        mAnimationDatas = animationDatas;
    }

    public DrawView.AnimationDatas getAnimationDatas() {
        return mAnimationDatas;
    }

    public void setAnimationItem(DrawView.AnimationDatas animationDatas) {
        // Stores what copy() returns instead of the argument itself, unlike the other setters,
        // which keep the caller's reference.
        mAnimationItem = animationDatas.copy();
    }

    public DrawView.AnimationDatas getAnimationItem() {
        return mAnimationItem;
    }

    public void setResultAnimationItem(DrawView.AnimationDatas resultAnimationItem) {
        this.mResultAnimationItem = resultAnimationItem;
    }

    public DrawView.AnimationDatas getResultAnimationItem() {
        return mResultAnimationItem;
    }

    public void setProgramInfoItem(ProgramInfoItem programInfoItem) {
        this.mProgramInfoItem = programInfoItem;
    }

    public ProgramInfoItem getProgramInfoItem() {
        return mProgramInfoItem;
    }

    public void setIndex(int index) {
        this.mIndex = index;
    }

    public int getIndex() {
        return mIndex;
    }


    /**
     * Resets the editing fields and the index only; mAnimationProgramInfoList and anything already
     * saved are left as they are.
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


    /***
     *  清除所有的动画程序
     */
    public boolean clearAllAnimationProgramInfoList(String key) {
        // Only the given key is passed to removeData, so the item entries that the list refers to
        // are not touched by this call.
        return removeData(key);
    }

    /***
     *  清除所有的图文程序
     */
    public boolean clearAllGraffitiProgramInfoList(String key) {
        return removeData(key);
    }


    public boolean saveAnimationProgramInfoList(String key, ProgramInfoList programInfoList) {
        boolean isSuccess = saveData(key, programInfoList);
        // The log reads programInfoItems.size(), so the list and its item list must be non-null
        // even when the save fails.
        CLog.i(TAG, "saveAnimationProgramInfoList>>>key>>>" + key + ">>>>result>>>" + isSuccess + ">>>programInfoList size>>>" + programInfoList.programInfoItems.size());
        return isSuccess;
    }

    public boolean saveGraffitiProgramInfoList(String key, ProgramInfoList programInfoList) {
        boolean isSuccess = saveData(key, programInfoList);
        CLog.i(TAG, "saveGraffitiProgramInfoList>>>key>>>" + key + ">>>>result>>>" + isSuccess + ">>>programInfoList size>>>" + programInfoList.programInfoItems.size());
        return isSuccess;
    }


    /**
     * Saves each shared animation under a fresh key and puts the new entries in front of the
     * loaded ones before rewriting FILE_ANIMATION_NAME. For example, with a loaded list [A, B] and
     * three animations whose second save fails, the saved list becomes [X, Z, A, B]. It reads
     * mAnimationProgramInfoList, which only getAnimationList assigns, so that call must come
     * first.
     */
    public void saveShareAnimaton(int row, int column, List<DrawView.AnimationDatas> animationDataList) {
        List<ProgramInfoItem> programInfoItems = new ArrayList<>();

        String fileAddressKey;
        ProgramInfoItem programInfoItem;
        for (DrawView.AnimationDatas animationDatas : animationDataList) {
            fileAddressKey = saveAnimationItem(animationDatas);
            if (fileAddressKey == null) {
                continue;
            }
            programInfoItem = new ProgramInfoItem();
            programInfoItem.fileAddressKey = fileAddressKey;
            programInfoItem.dataType = CoolledxDataManager.DATA_ANIMATION;
            programInfoItems.add(programInfoItem);
        }

        if (mAnimationProgramInfoList.programInfoItems != null && mAnimationProgramInfoList.programInfoItems.size() > 0) {
            programInfoItems.addAll(mAnimationProgramInfoList.programInfoItems);
        }
        // The field's item list is replaced rather than appended to in place, because
        // programInfoItems already holds the new entries followed by the old ones.
        mAnimationProgramInfoList.programInfoItems = new ArrayList<>();
        mAnimationProgramInfoList.programInfoItems.addAll(programInfoItems);

        saveAnimationProgramInfoList(FILE_ANIMATION_NAME, mAnimationProgramInfoList);
    }


    /**
     * Returns the new key when saveData reports success and null otherwise, which lets callers
     * skip failed items as saveShareAnimaton does.
     */
    public String saveAnimationItem(DrawView.AnimationDatas animationItem) {
        String drawDataKey = newKey();
        boolean result = saveData(drawDataKey, animationItem);
        if (result) {
            CLog.i(TAG, "saveAnimationItem>>>success>>>key>>>" + drawDataKey);
            return drawDataKey;
        } else {
            CLog.i(TAG, "saveAnimationItem>>>false");
        }
        return null;
    }

    public String saveGraffitiItem(DrawView.DrawListData drawData) {
        String drawDataKey = newKey();
        boolean result = saveData(drawDataKey, drawData);
        if (result) {
            CLog.i(TAG, "saveGraffitiItem>>>success>>>key>>>" + drawDataKey);
            return drawDataKey;
        } else {
            CLog.i(TAG, "saveGraffitiItem>>>false");
        }
        return null;
    }

    /**
     * Returns a non-null list whose item list is non-null, empty when nothing usable is stored,
     * and replaces mAnimationProgramInfoList on every call.
     */
    public ProgramInfoList getAnimationList(int row, int column) {
        CLog.i(TAG, "getAnimationList>>>>row>>>" + row + ">>>column>>>" + column);
        mAnimationProgramInfoList = new ProgramInfoList();
        mAnimationProgramInfoList.programInfoItems = new ArrayList<>();


        // The old key is checked first, so while it exists the new-key list is not read. Migrated
        // items are then saved as the whole FILE_ANIMATION_NAME list, replacing whatever was
        // stored there.
        if (CacheManager.isCacheFileExits(FILE_ANIMATION_NAME_OLD)) {
            CLog.i(TAG, "getAnimationListFromOldVersion>>>oldKey>>>>" + FILE_ANIMATION_NAME_OLD);
            DrawView.ListAnimationDatas listAnimationDatas = (DrawView.ListAnimationDatas) getData(FILE_ANIMATION_NAME_OLD);
            if (listAnimationDatas != null && listAnimationDatas.animationDatas != null && listAnimationDatas.animationDatas.size() > 0) {
                CLog.i(TAG, "getAnimationListFromOldVersion>>>listProgram>>>>size>>>" + listAnimationDatas.animationDatas.size());
                ProgramInfoList tempProgramInfoList = transfromOldAnimationDataToProgramInfoList(listAnimationDatas);
                if (tempProgramInfoList != null && tempProgramInfoList.programInfoItems != null && tempProgramInfoList.programInfoItems.size() > 0) {
                    mAnimationProgramInfoList.programInfoItems.addAll(tempProgramInfoList.programInfoItems);
                    // The old key is removed only after the migrated list is saved, so that later
                    // calls take the new-key branch; a failed save keeps it for a later attempt.
                    if (saveAnimationProgramInfoList(FILE_ANIMATION_NAME, mAnimationProgramInfoList)) {
                        removeData(FILE_ANIMATION_NAME_OLD);
                    }
                    CLog.i(TAG, "getAnimationListFromOldVersion>>>programInfoList>>>>size>>>" + mAnimationProgramInfoList.programInfoItems.size());
                } else {
                    // Old data that yields no saved items is dropped, which includes the case
                    // where every item save in the conversion fails, so the result stays empty.
                    removeData(FILE_ANIMATION_NAME_OLD);
                    CLog.i(TAG, "getAnimationListFromOldVersion>>>programInfoList>>>>null>>>");
                }
            } else {
                // An old entry that is null or empty is removed so the next call reads the new
                // key.
                removeData(FILE_ANIMATION_NAME_OLD);
                CLog.i(TAG, "getAnimationListFromOldVersion>>>listProgram>>>>null>>>");
            }
        } else {
            CLog.i(TAG, "getAnimationListNewVersion>>>newKey>>>>" + FILE_ANIMATION_NAME);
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
     * Uses the same old-key migration and new-key read as getAnimationList, but only returns the
     * result and keeps it in no field.
     */
    public ProgramInfoList getGraffitiList(int row, int column) {
        CLog.i(TAG, "getGraffitiList>>>>row>>>" + row + ">>>column>>>" + column);
        ProgramInfoList programInfoList = new ProgramInfoList();
        programInfoList.programInfoItems = new ArrayList<>();
        if (CacheManager.isCacheFileExits(FILE_GRAFFITI_NAME_OLD)) {
            CLog.i(TAG, "getGraffitiListFromOldVersion>>>oldKey>>>>" + FILE_GRAFFITI_NAME_OLD);
            DrawView.DrawListDatas listGraffitiDatas = (DrawView.DrawListDatas) getData(FILE_GRAFFITI_NAME_OLD);
            if (listGraffitiDatas != null && listGraffitiDatas.data != null && listGraffitiDatas.data.size() > 0) {
                CLog.i(TAG, "getGraffitiListFromOldVersion>>>listProgram>>>>size>>>" + listGraffitiDatas.data.size());
                ProgramInfoList tempDrawProgramInfoList = transfromOldGraffitiDataToProgramInfoList(listGraffitiDatas);
                if (tempDrawProgramInfoList != null && tempDrawProgramInfoList.programInfoItems != null && tempDrawProgramInfoList.programInfoItems.size() > 0) {
                    programInfoList.programInfoItems.addAll(tempDrawProgramInfoList.programInfoItems);
                    if (saveGraffitiProgramInfoList(FILE_GRAFFITI_NAME, programInfoList)) {
                        removeData(FILE_GRAFFITI_NAME_OLD);
                    }
                    CLog.i(TAG, "getGraffitiListFromOldVersion>>>programInfoList>>>>size>>>" + programInfoList.programInfoItems.size());
                } else {
                    removeData(FILE_GRAFFITI_NAME_OLD);
                    CLog.i(TAG, "getGraffitiListFromOldVersion>>>programInfoList>>>>null>>>");
                }
            } else {
                removeData(FILE_GRAFFITI_NAME_OLD);
                CLog.i(TAG, "getGraffitiListFromOldVersion>>>listProgram>>>>null>>>");
            }
        } else {
            CLog.i(TAG, "getGraffitiListNewVersion>>>newKey>>>>" + FILE_GRAFFITI_NAME);
            ProgramInfoList temProgrogramInfoList = (ProgramInfoList) getData(FILE_GRAFFITI_NAME);
            if (temProgrogramInfoList != null && temProgrogramInfoList.programInfoItems != null && temProgrogramInfoList.programInfoItems.size() > 0) {
                programInfoList.programInfoItems.addAll(temProgrogramInfoList.programInfoItems);
                CLog.i(TAG, "getGraffitiListFromNewVersion>>>programInfoList>>>>size>>>" + programInfoList.programInfoItems.size());
            } else {
                CLog.i(TAG, "getGraffitiListNewVersion>>>programInfoList>>>>null>>>");
            }
        }

        CLog.i(TAG, "getGraffitiList>>>>programInfoList>>>" + programInfoList);
        return programInfoList;
    }

    /**
     * Copies each old animation into its own fresh key and records it as DATA_ANIMATION. Items
     * whose save fails are left out, so the result can be shorter than the input or empty.
     */
    private ProgramInfoList transfromOldAnimationDataToProgramInfoList(DrawView.ListAnimationDatas listAnimationDatas) {
        ProgramInfoList programInfoList = new ProgramInfoList();
        programInfoList.programInfoItems = new ArrayList<>();
        for (DrawView.AnimationDatas animationDatas : listAnimationDatas.animationDatas) {
            String drawDataKey = newKey();
            boolean result = saveData(drawDataKey, animationDatas);
            if (result) {
                CLog.i(TAG, "transfromOldAnimationDataToProgramInfoList>>>success>>>key>>>" + drawDataKey);
                programInfoList.programInfoItems.add(new ProgramInfoItem(drawDataKey, CoolledxDataManager.DATA_ANIMATION));
            } else {
                CLog.i(TAG, "transfromOldAnimationDataToProgramInfoList>>>false");
            }
        }
        return programInfoList;

    }

    /**
     * Graffiti counterpart of the conversion above, recording each saved item as DATA_GRAFFITI.
     */
    private ProgramInfoList transfromOldGraffitiDataToProgramInfoList(DrawView.DrawListDatas listGraffitiDatas) {
        ProgramInfoList programInfoList = new ProgramInfoList();
        programInfoList.programInfoItems = new ArrayList<>();
        for (DrawView.DrawListData drawListData : listGraffitiDatas.data) {
            String drawDataKey = newKey();
            boolean result = saveData(drawDataKey, drawListData);
            if (result) {
                CLog.i(TAG, "transfromOldGraffitiDataToProgramInfoList>>>success>>>key>>>" + drawDataKey);
                programInfoList.programInfoItems.add(new ProgramInfoItem(drawDataKey, CoolledxDataManager.DATA_GRAFFITI));
            } else {
                CLog.i(TAG, "transfromOldGraffitiDataToProgramInfoList>>>false");
            }
        }
        return programInfoList;
    }


}
