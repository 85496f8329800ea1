/*
 * Persists LED program data through the inherited save, get and remove calls. Each program is
 * stored under its own time-based key, and a per-size index (a ProgramInfoList whose items hold
 * those keys) is stored under a key built from row and column. getProgramInfoData loads an index
 * into the shared mProgramInfoList field and fills in missing type and show-count values. The
 * saveShareProgram methods prepend new items to that same field and write it back, so
 * getProgramInfoData must run first for the same row and column, because it is the only place
 * mProgramInfoList is assigned.
 */
package com.dorvevo.led1248.light.coolledu;

import com.dorvevo.led1248.light.CoolledDataManager;
import com.dorvevo.led1248.light.device.DeviceManager;
import com.dorvevo.library.commom.cache.CacheManager;
import com.dorvevo.library.commom.logger.CLog;

import java.util.ArrayList;
import java.util.List;

public class CoolleduDataManager extends CoolledDataManager{
    private static final String TAG = CoolleduDataManager.class.getSimpleName();
    /**
     * volatile so the double-checked locking in getInstance never hands out a half-built instance;
     * the second null check inside the lock stops two threads that both saw null from each
     * creating one.
     */
    private volatile static CoolleduDataManager mInstance;

    public static CoolleduDataManager getInstance(){
        if(mInstance==null){
            synchronized (CoolleduDataManager.class){
                if(mInstance==null){
                    mInstance = new CoolleduDataManager();
                }
            }
        }
        return mInstance;
    }

    /**
     * Row and column are appended as decimal text, so row 16, column 64 gives the key
     * CoolLEDU_DATA_FOR_1664.
     */
    private static final String NEW_DATA_KEY = "CoolLEDU_DATA_FOR_";
    CoolledDataManager.ProgramInfoList mProgramInfoList;
    public boolean clearAllProgramInfoList(int row,int column) {
        return removeData(NEW_DATA_KEY+row+column);
    }

    public boolean saveProgramInfoList(int row,int column,CoolledDataManager.ProgramInfoList programInfoList){
        String newKey = NEW_DATA_KEY+row+column;
        boolean result =saveData(newKey,programInfoList);
        // programInfoList and its item list must be non-null, since this log line reads the list
        // size after saving.
        CLog.i(TAG,"saveProgramInfoList>>>key>>>"+newKey+">>>>result>>>"+result+">>>programInfoList size>>>"+programInfoList.programInfoItems.size());
        return result;
    }

    /**
     * Returns the key the program was stored under, or null when the save fails; callers keep the
     * key in a ProgramInfoItem to reload the program later.
     */
    public String saveProgram(DeviceManager.CoolleduProgram program){
        String key = String.valueOf(System.currentTimeMillis());
        // Two saves in one millisecond (a shared list) must not share a file.
        while (CacheManager.isCacheFileExits(key)) key += "_";
        if(saveData(key, program)){
            CLog.i(TAG,"saveProgram>>>success>>>key>>>"+key);
            return key;
        }else{
            CLog.i(TAG,"saveProgram>>>false");
            return null;
        }
    }

    /**
     * New items go ahead of existing ones, so with a stored index [A, B] and shared programs [X,
     * Y] the index becomes [X, Y, A, B]; programs whose save returns null are left out.
     */
    public void saveShareProgram(int row,int column,List<DeviceManager.CoolleduProgram> programList){
        List<ProgramInfoItem> backNewProgramList = new ArrayList<>();
        for(DeviceManager.CoolleduProgram program:programList){
            String address = saveProgram(program);
            if(address==null) continue;
            ProgramInfoItem programInfoItem = new ProgramInfoItem();
            programInfoItem.fileAddressKey = address;
            backNewProgramList.add(programInfoItem);

        }
        if(mProgramInfoList.programInfoItems!=null && mProgramInfoList.programInfoItems.size()>0){
            backNewProgramList.addAll(mProgramInfoList.programInfoItems);
        }
        // The merged items are placed in a new list, and then the whole index is written back
        // under the row and column key.
        mProgramInfoList.programInfoItems = new ArrayList<>();
        mProgramInfoList.programInfoItems.addAll(backNewProgramList);
        saveProgramInfoList(row,column,mProgramInfoList);

    }

    /**
     * Single-program form of the method above; the key from saveProgram is stored as returned,
     * including null when that save fails.
     */
    public void saveShareProgram(int row,int column,DeviceManager.CoolleduProgram program){
        String address = saveProgram(program);
        ProgramInfoItem programInfoItem = new ProgramInfoItem();
        programInfoItem.fileAddressKey = address;
        List<ProgramInfoItem> backNewProgramList = new ArrayList<>();
        backNewProgramList.add(programInfoItem);
        if(mProgramInfoList.programInfoItems!=null && mProgramInfoList.programInfoItems.size()>0){
            backNewProgramList.addAll(mProgramInfoList.programInfoItems);
        }
        mProgramInfoList.programInfoItems = new ArrayList<>();
        mProgramInfoList.programInfoItems.addAll(backNewProgramList);
        saveProgramInfoList(row,column,mProgramInfoList);

    }

    public CoolledDataManager.ProgramInfoList getProgramInfoData(int row,int column){
        CLog.i(TAG,"getProgramInfoData>>>>row>>>"+row+">>>column>>>"+column);
        // Starting from a fresh list on each call means an absent or empty stored index yields an
        // empty, non-null list rather than stale items.
        mProgramInfoList = new CoolledDataManager.ProgramInfoList();
        mProgramInfoList.programInfoItems = new ArrayList<>();
        String newKey = NEW_DATA_KEY+row+column;
        CLog.i(TAG,"getProgramInfoDataNewVersion>>>newKey>>>>"+newKey);
        CoolledDataManager.ProgramInfoList p = getData(newKey);
        if(p!=null && p.programInfoItems!=null && p.programInfoItems.size()>0){
            mProgramInfoList.programInfoItems.addAll(p.programInfoItems);
            for(ProgramInfoItem item:mProgramInfoList.programInfoItems){
                // Items without a positive programType take it from the program stored under their
                // key; if that program cannot be loaded, the type is left unchanged.
                if(item.programType<=0){
                    DeviceManager.CoolleduProgram program = getData(item.fileAddressKey);

                    if(program!=null) item.programType = program.programType;
                }
                // These fixes change only the in-memory items; nothing is written back here.
                if(item.showCount<=0){
                    item.showCount = 1;
                }
            }
            CLog.i(TAG,"getProgramInfoDataFromNewVersion>>>programInfoList>>>>size>>>"+mProgramInfoList.programInfoItems.size());
        }else{
            CLog.i(TAG,"getProgramInfoDataNewVersion>>>programInfoList>>>>null>>>");
        }
        CLog.i(TAG,"getProgramInfoData>>>>programInfoList>>>"+mProgramInfoList);
        return mProgramInfoList;
    }
}
