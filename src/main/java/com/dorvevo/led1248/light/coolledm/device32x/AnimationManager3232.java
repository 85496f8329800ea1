/*
 * Keeps process-wide lists of decoded 32x32 icon frames for a dynamic and a static animation set
 * in static fields that other code reads directly. Each init method submits a background task to
 * the app's executor. The task reads cached update info by key, decodes its animation data if the
 * cache has any and otherwise loads the named asset file. Until a task finishes, its fields keep
 * their earlier values, null at first, so readers must allow for null.
 */
package com.dorvevo.led1248.light.coolledm.device32x;

import com.dorvevo.led1248.CoolLED;
import com.dorvevo.led1248.light.AnimationUpdateManager;
import com.dorvevo.led1248.light.utils.Light1696Utils;
import com.dorvevo.led1248.light.utils.LightUtils;
import com.dorvevo.library.commom.cache.CacheManager;
import com.dorvevo.library.commom.logger.CLog;

import java.util.List;

public class AnimationManager3232 {
    private static final String TAG = AnimationManager3232.class.getSimpleName();

    /**
     * Volatile so that the double-checked locking in getInstance never hands out a half-built
     * instance.
     */
    public static volatile AnimationManager3232 mInstance;

    /**
     * Non-null only when the cache read found an entry; after an asset fallback it is null while
     * the icon list below is still filled.
     */
    public static AnimationUpdateManager.AnimationUpdateInfo mDynamicAnimationUpdateInfo;
    public static List<LightUtils.IconData> mDynamicAnimationListIconData;

    public static AnimationUpdateManager.AnimationUpdateInfo mStaticAnimationUpdateInfo;
    public static List<LightUtils.IconData> mStaticAnimationListIconData;

    /**
     * The first check skips the lock once the instance exists, and the second check inside the
     * lock stops two threads that both saw null from each building one.
     */
    public static AnimationManager3232 getInstance() {
        if (mInstance == null) {
            synchronized (AnimationManager3232.class) {
                if (mInstance == null) {
                    mInstance = new AnimationManager3232();
                }
            }
        }
        return mInstance;
    }

    public void initDynamicAnimation(final String key, final String FILE_NAME) {
        CoolLED.getInstance().getExecutorService().submit(new Runnable() {
            @Override
            public void run() {
                // Runs on the executor thread, so the cache read and decoding stay off the
                // caller's thread.
                mDynamicAnimationUpdateInfo = (AnimationUpdateManager.AnimationUpdateInfo) CacheManager.readObject(key);
                if (mDynamicAnimationUpdateInfo != null) {
                    CLog.i(TAG, "initDynamicAnimation>>>>getDataFromLocalCache is not empty  no need to read from localAssetsFile");
                    // Cached data is decoded at a fixed 32 by 32 size instead of being read from
                    // the asset file again.
                    mDynamicAnimationListIconData =
                            Light1696Utils.getListIconData(32, 32, new LightUtils.ListIconData(mDynamicAnimationUpdateInfo.animationData)).data;
                } else {
                    CLog.i(TAG, "initDynamicAnimation>>>>getDataFromLocalCache is  empty and get data from localAssetsFile");
                    // Without a cache entry the icons come from the named asset file, loaded
                    // through the application context.
                    mDynamicAnimationListIconData =
                            Light1696Utils.getListIconData(CoolLED.getInstance(), 32, 32, FILE_NAME).data;
                }
            }
        });
    }

    public void initStaticAnimation(final String key, final String FILE_NAME) {
        CoolLED.getInstance().getExecutorService().submit(new Runnable() {
            @Override
            public void run() {
                // Same flow as the dynamic set, but with separate fields, so the two sets can be
                // loaded and cleared independently.
                mStaticAnimationUpdateInfo = (AnimationUpdateManager.AnimationUpdateInfo) CacheManager.readObject(key);
                if (mStaticAnimationUpdateInfo != null) {
                    CLog.i(TAG, "initStaticAnimation>>>>getDataFromLocalCache is not empty  no need to read from localAssetsFile");
                    mStaticAnimationListIconData =
                            Light1696Utils.getListIconData(32, 32, new LightUtils.ListIconData(mStaticAnimationUpdateInfo.animationData)).data;
                } else {
                    CLog.i(TAG, "initStaticAnimation>>>>getDataFromLocalCache is  empty and get data from localAssetsFile");
                    mStaticAnimationListIconData =
                            Light1696Utils.getListIconData(CoolLED.getInstance(), 32, 32, FILE_NAME).data;
                }
            }
        });
    }


    /**
     * Resets all four fields to null; an init task that is still running can fill them again after
     * this returns.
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
