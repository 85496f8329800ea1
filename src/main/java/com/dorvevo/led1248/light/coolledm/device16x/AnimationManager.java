/*
 * Holds process-wide static and dynamic animation icon lists for the device grid. Each init method
 * submits a task to the app's shared executor. The task reads an AnimationUpdateInfo cached under
 * the key and, if one is found, converts its animation data to icon data at
 * DeviceManager.DEVICE_ROW by DEVICE_COLUMN; otherwise it builds the list from the named asset.
 * Results land in public static fields, which stay null until a task first completes. clear()
 * resets all four fields to null. getInstance creates the single instance lazily with
 * double-checked locking.
 */
package com.dorvevo.led1248.light.coolledm.device16x;

import com.dorvevo.led1248.CoolLED;
import com.dorvevo.led1248.light.AnimationUpdateManager;
import com.dorvevo.led1248.light.device.DeviceManager;
import com.dorvevo.led1248.light.utils.Light1696Utils;
import com.dorvevo.led1248.light.utils.LightUtils;
import com.dorvevo.library.commom.cache.CacheManager;
import com.dorvevo.library.commom.logger.CLog;

import java.util.List;

public class AnimationManager {
    private static final String TAG = "AnimationManager";
    /**
     * Set from the cache on every static init; it stays null when nothing is cached under the key,
     * even though the list is then built from the asset.
     */
    public static AnimationUpdateManager.AnimationUpdateInfo mStaticAnimationUpdateInfo;
    public static AnimationUpdateManager.AnimationUpdateInfo mDynamicAnimationUpdateInfo;
    public static List<LightUtils.IconData> mStaticAnimationListIconData;
    public static List<LightUtils.IconData> mDynamicAnimationListIconData;

    /**
     * volatile so a thread that sees a non-null value in the unlocked check also sees a fully
     * constructed instance.
     */
    public static volatile AnimationManager mInstance = null;

    public static AnimationManager getInstance() {
        if (mInstance == null) {
            synchronized (AnimationManager.class) {
                if (mInstance == null) {
                    mInstance = new AnimationManager();
                }
            }
        }
        return mInstance;
    }

    public void initDynamicAnimation(String key, String assetsName) {
        CoolLED.getInstance().getExecutorService().submit(new Runnable() {
            @Override
            public void run() {
                // Runs on the executor, not the caller's thread. The cast requires the cached
                // object under this key to be an AnimationUpdateInfo.
                mDynamicAnimationUpdateInfo = (AnimationUpdateManager.AnimationUpdateInfo) CacheManager.readObject(key);
                if (mDynamicAnimationUpdateInfo != null) {
                    CLog.i(TAG, "initDynamicAnimation>>>>getDataFromLocalCache is not empty  no need to read from localAssetsFile");
                    mDynamicAnimationListIconData = Light1696Utils.getListIconData(DeviceManager.DEVICE_ROW, DeviceManager.DEVICE_COLUMN, new LightUtils.ListIconData(mDynamicAnimationUpdateInfo.animationData)).data;
                } else {
                    CLog.i(TAG, "initDynamicAnimation>>>>getDataFromLocalCache is  empty and get data from localAssetsFile");
                    mDynamicAnimationListIconData = Light1696Utils.getListIconData(CoolLED.getInstance(), DeviceManager.DEVICE_ROW, DeviceManager.DEVICE_COLUMN, assetsName).data;
                }
            }
        });
    }

    public void initStaticAnimation(String key, String assetsName) {
        CoolLED.getInstance().getExecutorService().submit(new Runnable() {
            @Override
            public void run() {
                mStaticAnimationUpdateInfo = (AnimationUpdateManager.AnimationUpdateInfo) CacheManager.readObject(key);
                if (mStaticAnimationUpdateInfo != null) {
                    CLog.i(TAG, "initStaticAnimation>>>>getDataFromLocalCache is not empty  no need to read from localAssetsFile");
                    mStaticAnimationListIconData = Light1696Utils.getListIconData(DeviceManager.DEVICE_ROW, DeviceManager.DEVICE_COLUMN, new LightUtils.ListIconData(mStaticAnimationUpdateInfo.animationData)).data;
                } else {
                    CLog.i(TAG, "initStaticAnimation>>>>getDataFromLocalCache is  empty and get data from localAssetsFile");
                    mStaticAnimationListIconData = Light1696Utils.getListIconData(CoolLED.getInstance(), DeviceManager.DEVICE_ROW, DeviceManager.DEVICE_COLUMN, assetsName).data;
                }
            }
        });
    }

    /**
     * Only drops the static references; a task from an earlier init that is still running can set
     * them again afterwards.
     */
    public void clear() {
        if (mDynamicAnimationUpdateInfo != null) {
            mDynamicAnimationUpdateInfo = null;
        }
        if (mDynamicAnimationListIconData != null) {
            mDynamicAnimationListIconData = null;
        }
        if (mStaticAnimationUpdateInfo != null) {
            mStaticAnimationUpdateInfo = null;

        }
        if (mStaticAnimationListIconData != null) {
            mStaticAnimationListIconData = null;
        }
    }

}
