/*
 * Holds process-wide static and dynamic animation icon lists for a fixed 16 by 16 grid, in static
 * fields separate from AnimationManager's. Each init method runs on the app's shared executor. It
 * reads an AnimationUpdateInfo cached under the key and converts its animation data if one is
 * present; otherwise it loads the named asset. The fields stay null until a task completes, and
 * clear() resets all four. getInstance creates one instance lazily with double-checked locking.
 */
package com.dorvevo.led1248.light.coolledm.device16x;

import com.dorvevo.led1248.CoolLED;
import com.dorvevo.led1248.light.AnimationUpdateManager;
import com.dorvevo.led1248.light.utils.Light1696Utils;
import com.dorvevo.led1248.light.utils.LightUtils;
import com.dorvevo.library.commom.cache.CacheManager;
import com.dorvevo.library.commom.logger.CLog;

import java.util.List;

public class AnimationManager1616 {
    private static final String TAG = "AnimationManager1616";
    public static AnimationUpdateManager.AnimationUpdateInfo mStaticAnimationUpdateInfo;
    public static AnimationUpdateManager.AnimationUpdateInfo mDynamicAnimationUpdateInfo;
    public static List<LightUtils.IconData> mStaticAnimationListIconData;
    public static List<LightUtils.IconData> mDynamicAnimationListIconData;

    /**
     * volatile so the unlocked null check never sees a half-constructed instance.
     */
    public static volatile AnimationManager1616 mInstance = null;

    public static AnimationManager1616 getInstance() {
        if (mInstance == null) {
            synchronized (AnimationManager1616.class) {
                if (mInstance == null) {
                    mInstance = new AnimationManager1616();
                }
            }
        }
        return mInstance;
    }

    public void initDynamicAnimation(String key, String assetsName) {
        CoolLED.getInstance().getExecutorService().submit(new Runnable() {
            @Override
            public void run() {
                mDynamicAnimationUpdateInfo = (AnimationUpdateManager.AnimationUpdateInfo) CacheManager.readObject(key);
                if (mDynamicAnimationUpdateInfo != null) {
                    CLog.i(TAG, "initDynamicAnimation>>>>getDataFromLocalCache is not empty  no need to read from localAssetsFile");
                    // Both branches use a fixed 16 by 16 grid, whatever DeviceManager's grid size
                    // is.
                    mDynamicAnimationListIconData = Light1696Utils.getListIconData(16, 16, new LightUtils.ListIconData(mDynamicAnimationUpdateInfo.animationData)).data;
                } else {
                    CLog.i(TAG, "initDynamicAnimation>>>>getDataFromLocalCache is  empty and get data from localAssetsFile");
                    mDynamicAnimationListIconData = Light1696Utils.getListIconData(CoolLED.getInstance(), 16, 16, assetsName).data;
                }
            }
        });
    }

    public void initStaticAnimation(String key, final String assetsName) {
        CoolLED.getInstance().getExecutorService().submit(new Runnable() {
            @Override
            public void run() {
                // The cast requires the object cached under this key to be an AnimationUpdateInfo;
                // a missing entry falls through to the asset.
                mStaticAnimationUpdateInfo = (AnimationUpdateManager.AnimationUpdateInfo) CacheManager.readObject(key);
                if (mStaticAnimationUpdateInfo != null) {
                    CLog.i(TAG, "initStaticAnimation>>>>getDataFromLocalCache is not empty  no need to read from localAssetsFile");
                    mStaticAnimationListIconData = Light1696Utils.getListIconData(16, 16, new LightUtils.ListIconData(mStaticAnimationUpdateInfo.animationData)).data;
                } else {
                    CLog.i(TAG, "initStaticAnimation>>>>getDataFromLocalCache is  empty and get data from localAssetsFile");
                    mStaticAnimationListIconData = Light1696Utils.getListIconData(CoolLED.getInstance(), 16, 16, assetsName).data;
                }
            }
        });
    }

    /**
     * Nulls the shared fields only; an init task still in flight can repopulate them afterwards.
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
