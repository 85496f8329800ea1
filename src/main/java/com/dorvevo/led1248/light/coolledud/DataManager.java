/*
 * Lazily created singleton that loads and saves the saved program list, kept in the static field
 * listCoolledProgram, through CacheManager. The default cache key is DATA_KEY with
 * DeviceManager.DEVICE_ROW and DEVICE_COLUMN appended, so each panel size has its own stored list.
 * Loading with init or getPrograms replaces the static list, or creates an empty one when nothing
 * was read. Each savePrograms overload only submits a write task to the app's executor service, so
 * the file is written later on another thread. clear drops both static fields, the list and the
 * font utilities.
 */
package com.dorvevo.led1248.light.coolledud;

import com.dorvevo.led1248.CoolLED;
import com.dorvevo.led1248.light.device.DeviceManager;
import com.dorvevo.led1248.light.utils.FontUtils;
import com.dorvevo.library.commom.cache.CacheManager;
import com.dorvevo.library.commom.logger.CLog;

import java.util.ArrayList;

public class DataManager {

    //临时存储 数据
    public static volatile DataManager mInstance;

    private static final String TAG = "DataManager";

    public static DataManager getInstance() {
        if (mInstance == null) {
            synchronized (DataManager.class) {
                if (mInstance == null) {
                    mInstance = new DataManager();
                }
            }
        }
        return mInstance;
    }


    //全局字库
    public static FontUtils mFontUtils;


    /**
     * The row and column are appended as text, not added, because the left operand is already a
     * String: if they held 16 and 32, the key would end in "1632", not "48".
     */
    public static final String DATA_KEY = "DataManager_DATA_KEY_FOR_";
    public static DeviceManager.ListCoolledProgram listCoolledProgram = new DeviceManager.ListCoolledProgram();

    /**
     * The key is built when the task runs, not when it is submitted, so a row or column change in
     * between decides which file is written.
     */
    public void savePrograms(DeviceManager.ListCoolledProgram listProgram) {
        CoolLED.getInstance().getExecutorService().submit(new Runnable() {
            @Override
            public void run() {
                if (listProgram != null) {
                    CLog.i(TAG, "savePrograms>>>listProgram>>>>size>>>"+listProgram.programList.size());
                    CacheManager.writeObject(listProgram, DATA_KEY + DeviceManager.DEVICE_ROW+DeviceManager.DEVICE_COLUMN);
                } else {
                    CLog.i(TAG, "savePrograms>>>listProgram>>>>null  no  need to save>>>");
                }
            }
        });
    }

    /**
     * The field is read inside the task, so the list written is whatever is current when the task
     * runs; after clear it is null and nothing is saved.
     */
    public void savePrograms() {
        CoolLED.getInstance().getExecutorService().submit(new Runnable() {
            @Override
            public void run() {
                DeviceManager.ListCoolledProgram current = listCoolledProgram;
                if (current != null) {
                    CLog.i(TAG, "savePrograms>>>listCoolledProgram>>>>size>>>"+current.programList.size());
                    CacheManager.writeObject(current, DATA_KEY + DeviceManager.DEVICE_ROW+DeviceManager.DEVICE_COLUMN);
                } else {
                    CLog.i(TAG, "savePrograms>>>listCoolledProgram>>>>null  no  need to save>>>");
                }
            }
        });
    }
    /**
     * Writes to the given path rather than the row-and-column key.
     */
    public void savePrograms(String cacheFilePath, DeviceManager.ListCoolledProgram listProgram) {
        CoolLED.getInstance().getExecutorService().submit(new Runnable() {
            @Override
            public void run() {
                if (listProgram != null) {
                    CLog.i(TAG, "savePrograms>>>listProgram>>>>size>>>"+listProgram.programList.size());
                    CacheManager.writeObject(listProgram, cacheFilePath);
                } else {
                    CLog.i(TAG, "savePrograms>>>listProgram>>>>null  no  need to save>>>");
                }
            }
        });
    }



    public DeviceManager.ListCoolledProgram getPrograms() {
        // Replaces the shared static list, so a later savePrograms() writes this newly read
        // object.
        listCoolledProgram = (DeviceManager.ListCoolledProgram) CacheManager.readObject(DATA_KEY + DeviceManager.DEVICE_ROW+DeviceManager.DEVICE_COLUMN);
        if (listCoolledProgram == null) {
            // A missing or unreadable cache gives an empty list with a non-null programList, so
            // callers never get null back.
            listCoolledProgram = new DeviceManager.ListCoolledProgram();
            listCoolledProgram.programList = new ArrayList<>();
        }
        if (listCoolledProgram != null) {
            CLog.i(TAG, "getPrograms>>>listCoolledProgram>>>>size>>>"+listCoolledProgram.programList.size());
        } else {
            CLog.i(TAG, "getPrograms>>>listCoolledProgram>>>>null>>>");
        }
        return listCoolledProgram;
    }

    public DeviceManager.ListCoolledProgram getPrograms(String filePath) {
        // Also replaces the shared list, so a following savePrograms() with no arguments stores
        // this file's contents under the current device key.
        listCoolledProgram = (DeviceManager.ListCoolledProgram) CacheManager.readObject(filePath);
        if (listCoolledProgram == null) {
            listCoolledProgram = new DeviceManager.ListCoolledProgram();
            listCoolledProgram.programList = new ArrayList<>();
        }
        if (listCoolledProgram != null) {
            CLog.i(TAG, "getPrograms>>>listCoolledProgram>>>>size>>>"+listCoolledProgram.programList.size());
        } else {
            CLog.i(TAG, "getPrograms>>>listCoolledProgram>>>>null>>>");
        }
        return listCoolledProgram;
    }


    /**
     * Same load as getPrograms() but returns nothing; it must run before savePrograms() to have a
     * list to write.
     */
    public void init() {
        listCoolledProgram = (DeviceManager.ListCoolledProgram) CacheManager.readObject(DATA_KEY + DeviceManager.DEVICE_ROW+DeviceManager.DEVICE_COLUMN);
        if (listCoolledProgram == null) {
            listCoolledProgram = new DeviceManager.ListCoolledProgram();
            listCoolledProgram.programList = new ArrayList<>();
        }
        if (listCoolledProgram != null) {
            CLog.i(TAG, "init>>>listCoolledProgram>>>>size>>>"+listCoolledProgram.programList.size());
        } else {
            CLog.i(TAG, "init>>>listCoolledProgram>>>>null>>>");
        }
    }


    /**
     * After this, savePrograms() skips writing until init or getPrograms loads a list again.
     */
    public void clear() {
        if (listCoolledProgram != null) {
            listCoolledProgram = null;
        }
        if (mFontUtils != null) {
            mFontUtils = null;
        }
    }

}
