/*
 * Stores LED programs, and the per-screen lists that point to them, in a key-value cache through
 * the inherited saveData, getData and removeData. Each program is saved under its own timestamp
 * key. A screen size's ProgramInfoList holds items naming those keys and is kept under a key built
 * from the row and column counts. getProgramInfoData loads that list into the shared
 * mProgramInfoList, first moving data over from an older format that stored whole programs in one
 * entry. Both saveShareProgram overloads then prepend items to that same object and save it, so
 * getProgramInfoData must run first for the same screen size.
 */
package com.dorvevo.led1248.light.coolledm;

import com.dorvevo.led1248.light.CoolledDataManager;
import com.dorvevo.led1248.light.device.DeviceManager;
import com.dorvevo.library.commom.cache.CacheManager;
import com.dorvevo.library.commom.logger.CLog;

import java.util.ArrayList;
import java.util.List;

public class CoolledmDataManager extends CoolledDataManager {

    private static final String TAG = CoolledmDataManager.class.getSimpleName();

    /**
     * Lazily created singleton; volatile plus the second null check inside the lock keep two
     * threads from each building an instance and from seeing one only partly built.
     */
    private static volatile CoolledmDataManager mInstance;

    public static CoolledmDataManager getInstance() {
        if (null == mInstance) {
            synchronized (CoolledmDataManager.class) {
                if (null == mInstance) {
                    mInstance = new CoolledmDataManager();
                }
            }
        }
        return mInstance;
    }

    /**
     * Key prefixes; row and column are appended as decimal digits with no separator, so
     * NEW_DATA_KEY with row 16 and column 64 gives CoolLEDM_DATA_FOR_1664. The two old prefixes
     * are read only for 16-row and 32-row screens.
     */
    private static final String OLD_DATA_KEY_16X = "ProgramFragment_DATA_KEY_FOR_";
    private static final String OLD_DATA_KEY_32X = "DataKeyFor";
    private static final String NEW_DATA_KEY = "CoolLEDM_DATA_FOR_";
    /**
     * Shared list last built by getProgramInfoData; the saveShareProgram overloads read its items
     * and replace them, so it is null until getProgramInfoData has run.
     */
    ProgramInfoList mProgramInfoList;

    public boolean clearAllProgramInfoList(int row, int column) {
        // Passes only the list key, so the separate program entries saved under timestamp keys are
        // not removed by this call.
        return removeData(NEW_DATA_KEY + row + column);
    }

    public boolean saveProgramInfoList(int row, int column, ProgramInfoList programInfoList) {
        String key = NEW_DATA_KEY + row + column;
        boolean result = saveData(key, programInfoList);
        // programInfoList and its programInfoItems must both be non-null, since the log line calls
        // size() on them.
        CLog.i(TAG, "saveProgramInfoList>>>key>>>" + key + ">>>>result>>>" + result + ">>>programInfoList size>>>" + programInfoList.programInfoItems.size());
        return result;
    }

    public String saveProgram(DeviceManager.Program program) {
        // The current time in milliseconds is the base key; the final key is returned so the
        // caller can store it in a ProgramInfoItem.
        String key = String.valueOf(System.currentTimeMillis());
        // Two saves in one millisecond (a copy, a shared list) must not share a file.
        while (CacheManager.isCacheFileExits(key)) key += "_";
        if (saveData(key, program)) {
            CLog.i(TAG, "saveProgram>>>success>>>key>>>" + key);
            return key;
        }
        CLog.i(TAG, "saveProgram>>>false");
        return null;
    }

    public void saveShareProgram(int row, int column, List<DeviceManager.Program> programList) {
        List<ProgramInfoItem> listDataItemList = new ArrayList<>();
        for (DeviceManager.Program program :
                programList) {
            // A failed save gives a null key, and that program is left out.
            String key = saveProgram(program);
            if (key == null) continue;
            ProgramInfoItem listDataItem = new ProgramInfoItem();
            listDataItem.fileAddressKey = key;
            listDataItemList.add(listDataItem);
        }
        // Existing items go after the new ones, so shared programs appear at the front: existing
        // [A, B] plus shared [C, D] gives [C, D, A, B].
        if (mProgramInfoList.programInfoItems != null
                && mProgramInfoList.programInfoItems.size() > 0) {
            listDataItemList.addAll(mProgramInfoList.programInfoItems);
        }
        // The merged list replaces the items on the shared object before the whole list is saved
        // under the new-format key.
        mProgramInfoList.programInfoItems = new ArrayList<>();
        mProgramInfoList.programInfoItems.addAll(listDataItemList);
        saveProgramInfoList(row, column, mProgramInfoList);
    }

    /**
     * Same flow as the list overload for one program: its item is placed at the front of the
     * shared list, which is then saved.
     */
    public void saveShareProgram(int row, int column, DeviceManager.Program program) {
        String key = saveProgram(program);
        ProgramInfoItem listDataItem = new ProgramInfoItem();
        listDataItem.fileAddressKey = key;
        List<ProgramInfoItem> listDataItemList = new ArrayList<>();
        listDataItemList.add(listDataItem);
        if (mProgramInfoList.programInfoItems != null
                && mProgramInfoList.programInfoItems.size() > 0) {
            listDataItemList.addAll(mProgramInfoList.programInfoItems);
        }
        mProgramInfoList.programInfoItems = new ArrayList<>();
        mProgramInfoList.programInfoItems.addAll(listDataItemList);
        saveProgramInfoList(row, column, mProgramInfoList);
    }

    /**
     * 获取指定屏幕的节目信息列表
     *
     * @param row    行
     * @param column 列
     * @return ProgramInfoList
     */
    public ProgramInfoList getProgramInfoData(int row, int column) {
        CLog.i(TAG, "getProgramInfoData>>>>row>>>" + row + ">>>column>>>" + column);
        // A fresh list is built on each call and replaces the shared one, so the result is never
        // null and always has a non-null item list, empty when nothing is stored.
        mProgramInfoList = new ProgramInfoList();
        mProgramInfoList.programInfoItems = new ArrayList<>();
        String oldKey = null;
        // Only 16-row and 32-row screens had an old format; for any other row oldKey stays null.
        if (row == 16) {
            oldKey = OLD_DATA_KEY_16X + row + column;
        } else if (row == 32) {
            oldKey = OLD_DATA_KEY_32X + row + column;
        }
        // If older data exists, it is migrated and the new-format key is not read on this call.
        // The old entry is removed when it holds no programs, and kept if none could be saved.
        if (CacheManager.isCacheFileExits(oldKey)) {
            CLog.i(TAG, "getProgramInfoDataFromOldVersion>>>oldKey>>>>" + oldKey);
            // The old entry holds a whole ListProgram; its programs are written out one per key by
            // transformProgramDataToProgramInfoList.
            DeviceManager.ListProgram listProgram = (DeviceManager.ListProgram) getData(oldKey);
            if (listProgram != null && listProgram.programList != null && listProgram.programList.size() > 0) {
                CLog.i(TAG, "getProgramInfoDataFromOldVersion>>>listProgram>>>>size>>>" + listProgram.programList.size());
                ProgramInfoList programInfoList = transformProgramDataToProgramInfoList(listProgram);
                if (programInfoList != null
                        && programInfoList.programInfoItems != null
                        && programInfoList.programInfoItems.size() > 0) {
                    mProgramInfoList.programInfoItems.addAll(programInfoList.programInfoItems);
                    // The old entry is removed once the list is saved under the new key, so later
                    // calls take the new-key branch.
                    if (saveProgramInfoList(row, column, mProgramInfoList)) {
                        removeData(oldKey);
                    }
                    CLog.i(TAG, "getProgramInfoDataFromOldVersion>>>programInfoList>>>>size>>>" + mProgramInfoList.programInfoItems.size());
                } else {
                    CLog.i(TAG, "getProgramInfoDataFromOldVersion>>>programInfoList>>>>null>>>");
                }
            } else {
                // With nothing to migrate, the empty result list built above is returned.
                removeData(oldKey);
                CLog.i(TAG, "getProgramInfoDataFromOldVersion>>>listProgram>>>>null>>>");
            }
        } else {
            String newKey = NEW_DATA_KEY + row + column;
            CLog.i(TAG, "getProgramInfoDataNewVersion>>>newKey>>>>" + newKey);
            ProgramInfoList programInfoList = (ProgramInfoList) getData(newKey);
            if (programInfoList != null
                    && programInfoList.programInfoItems != null
                    && programInfoList.programInfoItems.size() > 0) {
                mProgramInfoList.programInfoItems.addAll(programInfoList.programInfoItems);
                for (ProgramInfoItem programInfoItem : mProgramInfoList.programInfoItems) {
                    // Items with no type yet (0 or less) take it from their program's own entry,
                    // and a missing entry leaves the type unchanged. These fills, and the
                    // showCount default of 1 below, change only the in-memory list and are not
                    // saved here.
                    if (programInfoItem.programType <= 0 && programInfoItem.fileAddressKey != null) {
                        DeviceManager.Program program = (DeviceManager.Program) getData(programInfoItem.fileAddressKey);
                        if (program != null) {
                            programInfoItem.programType = program.programType;
                        }
                    }
                    if (programInfoItem.showCount <= 0) {
                        programInfoItem.showCount = 1;
                    }
                }
                CLog.i(TAG, "getProgramInfoDataFromNewVersion>>>programInfoList>>>>size>>>" + mProgramInfoList.programInfoItems.size());
            } else {
                CLog.i(TAG, "getProgramInfoDataNewVersion>>>programInfoList>>>>null>>>");
            }
        }
        CLog.i(TAG, "getProgramInfoData>>>>programInfoList>>>" + mProgramInfoList);
        return mProgramInfoList;
    }

    /**
     * Saves each program of the old list under its own new key, keeping the old order, and returns
     * items only for those that saved. Failed ones are logged and left out, so the result may be
     * shorter than the input or empty, but it is never null.
     */
    private ProgramInfoList transformProgramDataToProgramInfoList(DeviceManager.ListProgram listProgram) {
        ProgramInfoList programInfoList = new ProgramInfoList();
        programInfoList.programInfoItems = new ArrayList<>();
        for (DeviceManager.Program program : listProgram.programList) {
            String key = String.valueOf(System.currentTimeMillis());
            // The whole list moves within a millisecond or so: each program needs its own file.
            while (CacheManager.isCacheFileExits(key)) key += "_";
            if (saveData(key, program)) {
                CLog.i(TAG, "transformProgramDataToListDataItem>>>success>>>key>>>" + key);
                programInfoList.programInfoItems.add(new ProgramInfoItem(key, program.programType));
            } else {
                CLog.i(TAG, "transformProgramDataToListDataItem>>>false");
            }
        }
        return programInfoList;
    }

}
