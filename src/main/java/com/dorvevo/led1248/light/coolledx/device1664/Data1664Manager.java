/*
 * Holds shared editing state for animations and graffiti, and loads, migrates and saves their
 * program lists through the storage calls inherited from CoolledxDataManager. One instance is
 * shared through getInstance, so the current animation, result item, program item and index set by
 * one screen are seen by the next until clear resets them. getAnimationList and getGraffitiList
 * look for the old single-file format first. When it is present, they save each old entry under
 * its own new key, write a list of those keys under the new file name and then delete the old
 * file. getAnimationList must run before saveShareAnimaton, because only it creates the list that
 * method merges into.
 */
package com.dorvevo.led1248.light.coolledx.device1664;

import com.dorvevo.led1248.light.coolledx.CoolledxDataManager;
import com.dorvevo.led1248.widget.DrawView;
import com.dorvevo.library.commom.cache.CacheManager;
import com.dorvevo.library.commom.logger.CLog;

import java.util.ArrayList;
import java.util.List;

public class Data1664Manager extends CoolledxDataManager {
    private static final String TAG = "Data1664Manager";
    /**
     * Declared volatile so that the unlocked null test in getInstance sees a fully built instance
     * from any thread.
     */
    private static volatile Data1664Manager mInstance = null;

    /**
     * The _OLD animation and graffiti names are read only by the migration in getAnimationList and
     * getGraffitiList; the new names hold the list of per-item keys.
     */
    public static final String FILE_ANIMATION_NAME_OLD = "LIGHT_1664_ANIMATION_KEY";
    public static final String FILE_ANIMATION_NAME = "FILE_ANIMATION_NAME_1664";

    public static final String FILE_TEXT_NAME_OLD = "text_key_1664";
    public static final String FILE_TEXT_NAME = "FILE_TEXT_NAME_1664";

    public static final String FILE_GRAFFITI_NAME_OLD = "LIGHT_1664_DRAW_DATA_KEY";
    public static final String FILE_GRAFFITI_NAME = "FILE_GRAFFITI_NAME_1664";

    DrawView.AnimationDatas mAnimationDatas;
    DrawView.AnimationDatas mAnimationItem;
    DrawView.AnimationDatas mResultAnimationItem;
    CoolledxDataManager.ProgramInfoItem mProgramInfoItem;
    /**
     * Created fresh by each getAnimationList call and returned to its caller, so the caller and
     * saveShareAnimaton work on the same object; it is null until the first getAnimationList call.
     */
    CoolledxDataManager.ProgramInfoList mAnimationProgramInfoList;
    /**
     * -1 is the value clear restores.
     */
    public int mIndex = -1;

    /**
     * Double-checked locking: the lock is taken only while no instance exists, and the second null
     * test stops two threads from both creating one.
     */
    public static Data1664Manager getInstance() {
        if (mInstance == null) {
            synchronized (Data1664Manager.class) {
                if (mInstance == null) {
                    mInstance = new Data1664Manager();
                }
            }
        }
        return mInstance;
    }

    public void setAnimationDatas(DrawView.AnimationDatas animationDatas) {
        mAnimationDatas = animationDatas;
    }

    public DrawView.AnimationDatas getAnimationDatas() {
        return mAnimationDatas;
    }

    /**
     * Stores what animationItem.copy() returns rather than the argument itself; a null argument
     * throws NullPointerException.
     */
    public void setAnimationItem(DrawView.AnimationDatas animationItem) {
        mAnimationItem = animationItem.copy();
    }

    public DrawView.AnimationDatas getAnimationItem() {
        return mAnimationItem;
    }

    public void setResultAnimationItem(DrawView.AnimationDatas resultAnimationItem) {
        mResultAnimationItem = resultAnimationItem;
    }

    public DrawView.AnimationDatas getResultAnimationItem() {
        return mResultAnimationItem;
    }

    public void setProgramInfoItem(CoolledxDataManager.ProgramInfoItem programInfoItem) {
        mProgramInfoItem = programInfoItem;
    }

    public CoolledxDataManager.ProgramInfoItem getProgramInfoItem() {
        return mProgramInfoItem;
    }

    public void setIndex(int index) {
        mIndex = index;
    }

    public int getIndex() {
        return mIndex;
    }

    /**
     * Resets the four editing fields and sets the index to -1; mAnimationProgramInfoList and
     * anything already saved are left untouched.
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
     * Deletes whatever is stored under fileName and passes on the removeData result; the graffiti
     * version below does exactly the same.
     */
    public boolean clearAllAnimationProgramInfoList(String fileName) {
        return removeData(fileName);
    }

    public boolean clearAllGraffitiProgramInfoList(String fileName) {
        return removeData(fileName);
    }

    /**
     * programInfoList.programInfoItems must be non-null, because the log line reads its size after
     * the save and would throw otherwise.
     */
    public boolean saveAnimationProgramInfoList(String key, CoolledxDataManager.ProgramInfoList programInfoList) {
        boolean isSuccess = saveData(key, programInfoList);
        CLog.i(TAG, "saveAnimationProgramInfoList>>>key>>>" + key + ">>>>result>>>" + isSuccess + ">>>programInfoList size>>>" + programInfoList.programInfoItems.size());
        return isSuccess;
    }

    public boolean saveGraffitiProgramInfoList(String key, CoolledxDataManager.ProgramInfoList programInfoList) {
        boolean isSuccess = saveData(key, programInfoList);
        CLog.i(TAG, "saveGraffitiProgramInfoList>>>key>>>" + key + ">>>>result>>>" + isSuccess + ">>>programInfoList size>>>" + programInfoList.programInfoItems.size());
        return isSuccess;
    }

    /**
     * Saves each animation under a new key, puts the new entries ahead of the existing ones and
     * writes the whole list under FILE_ANIMATION_NAME. For example, 2 animations added to a list
     * of 3 give 5 entries, with the new two at positions 0 and 1. The result of the final save is
     * not returned.
     */
    public void saveShareAnimaton(int width, int height, List<DrawView.AnimationDatas> animationDatas) {
        List<ProgramInfoItem> programInfoItems = new ArrayList<>();
        for (DrawView.AnimationDatas animation : animationDatas) {
            // A failed save returns a null key, and that animation is skipped.
            String dataKey = saveAnimationItem(animation);
            if (dataKey == null) {
                continue;
            }
            CoolledxDataManager.ProgramInfoItem programinfo = new CoolledxDataManager.ProgramInfoItem();
            programinfo.fileAddressKey = dataKey;
            programinfo.dataType = CoolledxDataManager.DATA_ANIMATION;
            programInfoItems.add(programinfo);
        }
        //如果原有的列表里面有数据，则合并
        if (mAnimationProgramInfoList.programInfoItems != null && mAnimationProgramInfoList.programInfoItems.size() > 0) {
            programInfoItems.addAll(mAnimationProgramInfoList.programInfoItems);
        }
        // The field gets a new ArrayList, so a caller holding the returned ProgramInfoList sees
        // the merged items, but one holding the previous programInfoItems list object does not.
        mAnimationProgramInfoList.programInfoItems = new ArrayList<>();
        mAnimationProgramInfoList.programInfoItems.addAll(programInfoItems);
        saveAnimationProgramInfoList(FILE_ANIMATION_NAME, mAnimationProgramInfoList);
    }

    /**
     * Each call takes a fresh key from newKey and returns it on success, so it can go into a
     * ProgramInfoItem; it returns null on failure.
     */
    public String saveAnimationItem(DrawView.AnimationDatas animationItem) {
        String key = newKey();
        boolean result = saveData(key, animationItem);
        if (result) {
            CLog.i(TAG, "saveAnimationItem>>>success>>>key>>>" + key);
            return key;
        } else {
            CLog.i(TAG, "saveAnimationItem>>>false");
            return null;
        }
    }

    /**
     * Graffiti counterpart of saveAnimationItem: returns the fresh key after a successful save, or
     * null.
     */
    public String saveGraffitiItem(DrawView.DrawListData drawData) {
        String key = newKey();
        boolean result = saveData(key, drawData);
        if (result) {
            CLog.i(TAG, "saveGraffitiItem>>>success>>>key>>>" + key);
            return key;
        } else {
            CLog.i(TAG, "saveGraffitiItem>>>false");
            return null;
        }
    }

    /**
     * Always returns a non-null list whose item list is non-null but may be empty, and keeps that
     * same object in mAnimationProgramInfoList. While the old file exists, the new file is not
     * read in this call.
     */
    public CoolledxDataManager.ProgramInfoList getAnimationList(int width, int height) {
        CLog.i(TAG, "getAnimationList>>>>row>>>" + width + ">>>column>>>" + height);
        mAnimationProgramInfoList = new CoolledxDataManager.ProgramInfoList();
        mAnimationProgramInfoList.programInfoItems = new ArrayList<>();
        // The old file is removed once the new list is saved or the old data yields nothing. If
        // conversion gives nothing, the old data is dropped and no new list is saved.
        if (CacheManager.isCacheFileExits(FILE_ANIMATION_NAME_OLD)) {
            CLog.i(TAG, "getAnimationListFromOldVersion>>>oldKey>>>>" + FILE_ANIMATION_NAME_OLD);
            DrawView.ListAnimationDatas listProgram = (DrawView.ListAnimationDatas) getData(FILE_ANIMATION_NAME_OLD);
            if (listProgram != null && listProgram.animationDatas != null && listProgram.animationDatas.size() > 0) {
                CLog.i(TAG, "getAnimationListFromOldVersion>>>listProgram>>>>size>>>" + listProgram.animationDatas.size());
                CoolledxDataManager.ProgramInfoList programInfoList = transfromOldAnimationDataToProgramInfoList(listProgram);
                if (programInfoList != null && programInfoList.programInfoItems != null && programInfoList.programInfoItems.size() > 0) {
                    mAnimationProgramInfoList.programInfoItems.addAll(programInfoList.programInfoItems);
                    // The old file is removed only after the new list is saved. If that save fails,
                    // the old file is kept for a later attempt.
                    if (saveAnimationProgramInfoList(FILE_ANIMATION_NAME, mAnimationProgramInfoList)) {
                        removeData(FILE_ANIMATION_NAME_OLD);
                    }
                    CLog.i(TAG, "getAnimationListFromOldVersion>>>programInfoList>>>>size>>>" + mAnimationProgramInfoList.programInfoItems.size());
                } else {
                    removeData(FILE_ANIMATION_NAME_OLD);
                    CLog.i(TAG, "getAnimationListFromOldVersion>>>programInfoList>>>>null>>>");
                }
            } else {
                removeData(FILE_ANIMATION_NAME_OLD);
                CLog.i(TAG, "getAnimationListFromOldVersion>>>listProgram>>>>null>>>");
            }
        } else {
            CLog.i(TAG, "getAnimationListNewVersion>>>newKey>>>>" + FILE_ANIMATION_NAME);
            // A null result, or a list with no items, leaves the returned list empty.
            CoolledxDataManager.ProgramInfoList programInfoList = (CoolledxDataManager.ProgramInfoList) getData(FILE_ANIMATION_NAME);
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
     * Same flow as getAnimationList for graffiti, except that the list is a local value handed to
     * the caller and not kept in a field.
     */
    public CoolledxDataManager.ProgramInfoList getGraffitiList(int width, int height) {
        CLog.i(TAG, "getGraffitiList>>>>row>>>" + width + ">>>column>>>" + height);
        CoolledxDataManager.ProgramInfoList programInfoList = new CoolledxDataManager.ProgramInfoList();
        programInfoList.programInfoItems = new ArrayList<>();
        if (CacheManager.isCacheFileExits(FILE_GRAFFITI_NAME_OLD)) {
            CLog.i(TAG, "getGraffitiListFromOldVersion>>>oldKey>>>>" + FILE_GRAFFITI_NAME_OLD);
            DrawView.DrawListDatas listProgram = (DrawView.DrawListDatas) getData(FILE_GRAFFITI_NAME_OLD);
            if (listProgram != null && listProgram.data != null && listProgram.data.size() > 0) {
                CLog.i(TAG, "getGraffitiListFromOldVersion>>>listProgram>>>>size>>>" + listProgram.data.size());
                CoolledxDataManager.ProgramInfoList programList = transfromOldGraffitiDataToProgramInfoList(listProgram);
                if (programList != null && programList.programInfoItems != null && programList.programInfoItems.size() > 0) {
                    programInfoList.programInfoItems.addAll(programList.programInfoItems);
                    // The old file is deleted only after the new list is saved. If the save fails,
                    // the next call converts the old data again and saves each entry under yet
                    // another new key.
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
            CoolledxDataManager.ProgramInfoList programList = (CoolledxDataManager.ProgramInfoList) getData(FILE_GRAFFITI_NAME);
            if (programList != null && programList.programInfoItems != null && programList.programInfoItems.size() > 0) {
                programInfoList.programInfoItems.addAll(programList.programInfoItems);
                CLog.i(TAG, "getGraffitiListFromNewVersion>>>programInfoList>>>>size>>>" + programInfoList.programInfoItems.size());
            } else {
                CLog.i(TAG, "getGraffitiListNewVersion>>>programInfoList>>>>null>>>");
            }
        }
        CLog.i(TAG, "getGraffitiList>>>>programInfoList>>>" + programInfoList);
        return programInfoList;
    }

    /**
     * Saves every old animation under its own new key and lists those keys as DATA_ANIMATION items
     * in the old order. Entries whose save fails are left out, so 3 old animations with one failed
     * save give 2 items. It never returns null.
     */
    private CoolledxDataManager.ProgramInfoList transfromOldAnimationDataToProgramInfoList(DrawView.ListAnimationDatas oldAnimationDatas) {
        CoolledxDataManager.ProgramInfoList programLists = new CoolledxDataManager.ProgramInfoList();
        programLists.programInfoItems = new ArrayList<>();
        for (DrawView.AnimationDatas animation : oldAnimationDatas.animationDatas) {
            String key = newKey();
            boolean result = saveData(key, animation);
            if (result) {
                CLog.i(TAG, "transfromOldAnimationDataToProgramInfoList>>>success>>>key>>>" + key);
                programLists.programInfoItems.add(new CoolledxDataManager.ProgramInfoItem(key, CoolledxDataManager.DATA_ANIMATION));
            } else {
                CLog.i(TAG, "transfromOldAnimationDataToProgramInfoList>>>false");
            }
        }
        return programLists;
    }

    /**
     * Graffiti counterpart: items are tagged DATA_GRAFFITI, and drawings whose save fails are
     * likewise dropped.
     */
    private CoolledxDataManager.ProgramInfoList transfromOldGraffitiDataToProgramInfoList(DrawView.DrawListDatas oldDrawListDatas) {
        CoolledxDataManager.ProgramInfoList programLists = new CoolledxDataManager.ProgramInfoList();
        programLists.programInfoItems = new ArrayList<>();
        for (DrawView.DrawListData drawLists : oldDrawListDatas.data) {
            String key = newKey();
            boolean result = saveData(key, drawLists);
            if (result) {
                CLog.i(TAG, "transfromOldGraffitiDataToProgramInfoList>>>success>>>key>>>" + key);
                programLists.programInfoItems.add(new CoolledxDataManager.ProgramInfoItem(key, CoolledxDataManager.DATA_GRAFFITI));
            } else {
                CLog.i(TAG, "transfromOldGraffitiDataToProgramInfoList>>>false");
            }
        }
        return programLists;
    }
}
