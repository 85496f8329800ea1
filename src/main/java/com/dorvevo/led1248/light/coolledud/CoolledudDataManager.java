/*
 * Stores LED programs in a cache and keeps, for each row-and-column slot, a list of entries that
 * point at those stored programs. Each program is written under its own timestamp key. A slot's
 * list is written under the fixed prefix followed by the row and column numbers.
 * getProgramInfoData loads a slot's list into the shared mProgramInfoList field, and both
 * saveShareProgram overloads put new entries in front of what that field holds and write it back,
 * so a slot has to be loaded before programs are shared into it. The class is used as a
 * process-wide singleton.
 */
package com.dorvevo.led1248.light.coolledud;

import com.dorvevo.led1248.light.CoolledDataManager;
import com.dorvevo.led1248.light.device.DeviceManager.CoolleduProgram;
import com.dorvevo.library.commom.cache.CacheManager;
import com.dorvevo.library.commom.logger.CLog;

import java.util.ArrayList;
import java.util.List;

public class CoolledudDataManager extends CoolledDataManager {
    private static final String TAG = CoolledudDataManager.class.getSimpleName();

    /**
     * Prefix for slot-list keys; the row and column are appended as plain decimal text, so row 12
     * and column 48 give the key CoolLEDUD_DATA_FOR_1248.
     */
    private static final String NEW_DATA_KEY = "CoolLEDUD_DATA_FOR_";

    /**
     * volatile so the double-checked lock in getInstance publishes a fully built instance to other
     * threads.
     */
    private static volatile CoolledudDataManager mInstance;
    /**
     * Slot list last loaded by getProgramInfoData; it stays null until that method runs and is
     * replaced by a new object on each of its calls.
     */
    ProgramInfoList mProgramInfoList;

    public static CoolledudDataManager getInstance() {
        if (mInstance == null) {
            synchronized (CoolledudDataManager.class) {
                if (mInstance == null) {
                    mInstance = new CoolledudDataManager();
                }
            }
        }
        return mInstance;
    }

    /**
     * Only the slot-list key is passed to removeData; the per-program keys held in that list's
     * entries are not touched here.
     */
    public boolean clearAllProgramInfoList(int numRow, int line) {
        String key = NEW_DATA_KEY + numRow + line;
        return removeData(key);
    }

    /**
     * programInfoList and its programInfoItems must be non-null, since the log line reads the list
     * size.
     */
    public boolean saveProgramInfoList(int numRow, int line, ProgramInfoList programInfoList) {
        String key = NEW_DATA_KEY + numRow + line;
        boolean result = saveData(key, programInfoList);
        CLog.i(TAG, "saveProgramInfoList>>>key>>>" + key + ">>>>result>>>" + result + ">>>programInfoList size>>>" + programInfoList.programInfoItems.size());
        return result;
    }

    /**
     * Returns the cache key the program was stored under, or null when saveData reports failure;
     * the share methods store that key in a ProgramInfoItem as fileAddressKey.
     */
    public String saveProgram(CoolleduProgram coolleduProgram) {
        String key = String.valueOf(System.currentTimeMillis());
        // Two saves in one millisecond (a shared list) must not share a file.
        while (CacheManager.isCacheFileExits(key)) key += "_";
        boolean saveProgramSuccess = saveData(key, coolleduProgram);
        if (saveProgramSuccess) {
            CLog.i(TAG, "saveProgram>>>success" + ">>>key>>>" + key);
        } else {
            CLog.i(TAG, "saveProgram>>>false");
            key = null;
        }
        return key;
    }

    /**
     * Saves each program on its own, then writes the slot's list with the new entries first and
     * the existing ones after. A program whose save fails is left out.
     */
    public void saveShareProgram(int row, int column, List<CoolleduProgram> coolleduPrograms) {
        String key;
        List<ProgramInfoItem> programInfoItems = new ArrayList<>();
        ProgramInfoItem programInfoItemTemp;
        for (CoolleduProgram coolleduProgram : coolleduPrograms) {
            key = saveProgram(coolleduProgram);
            // Failed saves are skipped, so for three programs where the second fails the slot gets
            // two new entries, in input order.
            if (key == null) continue;
            programInfoItemTemp = new ProgramInfoItem();
            programInfoItemTemp.fileAddressKey = key;
            programInfoItems.add(programInfoItemTemp);
        }
        // A null or empty old list adds nothing here; mProgramInfoList itself must already be set
        // by getProgramInfoData.
        if (mProgramInfoList.programInfoItems != null && mProgramInfoList.programInfoItems.size() > 0) {
            programInfoItems.addAll(mProgramInfoList.programInfoItems);
        }
        // The shared field now holds the merged list, so a later share into the same slot builds
        // on it without reloading.
        mProgramInfoList.programInfoItems = new ArrayList<>();
        mProgramInfoList.programInfoItems.addAll(programInfoItems);
        saveProgramInfoList(row, column, mProgramInfoList);
    }

    /**
     * Single-program form of the merge above; the new entry is added without checking the returned
     * key, so a failed save still adds an entry with a null fileAddressKey, which
     * getProgramInfoData tolerates when it fills in types.
     */
    public void saveShareProgram(int row, int column, CoolleduProgram coolleduProgram) {
        String key;
        List<ProgramInfoItem> programInfoItems;
        ProgramInfoItem programInfoItemTemp;
        key = saveProgram(coolleduProgram);
        programInfoItemTemp = new ProgramInfoItem();
        programInfoItemTemp.fileAddressKey = key;
        programInfoItems = new ArrayList<>();
        programInfoItems.add(programInfoItemTemp);
        if (mProgramInfoList.programInfoItems != null && mProgramInfoList.programInfoItems.size() > 0) {
            programInfoItems.addAll(mProgramInfoList.programInfoItems);
        }
        mProgramInfoList.programInfoItems = new ArrayList<>();
        mProgramInfoList.programInfoItems.addAll(programInfoItems);
        saveProgramInfoList(row, column, mProgramInfoList);
    }

    /**
     * Always returns a non-null list, empty when nothing is stored, and makes it the new
     * mProgramInfoList. It also fills in defaults for entries: a non-positive programType is read
     * from the stored program, and a non-positive showCount becomes 1.
     */
    public ProgramInfoList getProgramInfoData(int numRow, int column) {
        CLog.i(TAG, "getProgramInfoData>>>>row>>>" + numRow + ">>>column>>>" + column);
        mProgramInfoList = new ProgramInfoList();
        mProgramInfoList.programInfoItems = new ArrayList<>();
        String key = NEW_DATA_KEY + numRow + column;
        //判断新版数据是否存在
        CLog.i(TAG, "getProgramInfoDataNewVersion>>>key>>>>" + key);
        ProgramInfoList programInfoListFrom = (ProgramInfoList) getData(key);
        if (programInfoListFrom != null && programInfoListFrom.programInfoItems != null && programInfoListFrom.programInfoItems.size() > 0) {
            // The loop below changes these item objects in the returned list only; nothing is
            // saved back to the cache by this method.
            mProgramInfoList.programInfoItems.addAll(programInfoListFrom.programInfoItems);
            for (ProgramInfoItem programInfoItem : mProgramInfoList.programInfoItems) {
                // Example: an entry with programType 0 whose key loads a program of type 2 is
                // returned as type 2; if the key is null or loads nothing, the type stays 0.
                if (programInfoItem.programType <= 0) {
                    CoolleduProgram coolleduProgram = programInfoItem.fileAddressKey == null ? null : (CoolleduProgram) getData(programInfoItem.fileAddressKey);
                    if (coolleduProgram != null) {
                        programInfoItem.programType = coolleduProgram.programType;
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
        CLog.i(TAG, "getProgramInfoData>>>>programInfoList>>>" + mProgramInfoList);
        return mProgramInfoList;
    }


}
