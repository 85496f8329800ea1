/*
 * Keeps one shared instance that stores and loads animation lists in CacheManager under a key
 * chosen by the caller. Saving is queued on CoolLED's executor service, so the write runs off the
 * calling thread. Loading reads synchronously and hands back whatever the cache returns. Since the
 * save is queued, a load of the same key right after saving may still see the earlier value.
 */
package com.dorvevo.led1248.light.coolled1248;

import com.dorvevo.led1248.CoolLED;
import com.dorvevo.led1248.widget.DrawView;
import com.dorvevo.library.commom.cache.CacheManager;
import com.dorvevo.library.commom.logger.CLog;

/**
 * 数据缓存管理
 */
public class Data1248Manager {
    private static final String TAG = "Data1248Manager";
    private static volatile Data1248Manager mInstance = null;

    /**
     * Double-checked locking: the volatile field makes a fully built instance visible to other
     * threads, and the second null test inside the lock stops two racing callers from each
     * creating one.
     */
    public static Data1248Manager getInstance(){
        if(mInstance==null){
            synchronized (Data1248Manager.class){
                if(mInstance==null){
                    mInstance = new Data1248Manager();
                }
            }
        }
        return mInstance;
    }


    //保存动画-------------------------------------------------------------------------------------------------------------------------------------
    public void saveAnimation(final String key, final DrawView.ListAnimationDatas animationData){
        CoolLED.getInstance().getExecutorService().submit(new Runnable() {
            @Override
            public void run() {
                if(animationData!=null){
                    CLog.i(TAG,"saveAnimation>>>animationData>>>>size>>>"+animationData.animationDatas.size());
                    CacheManager.writeObject(animationData,key);
                }else {
                    CLog.i(TAG,"saveAnimation>>>animationData>>>>null  no  need to save>>>");
                }
            }
        });
    }
    public DrawView.ListAnimationDatas getAnimation(String key){
        // The cast throws ClassCastException if the key holds some other type, while a null from
        // the cache passes through it and is returned as null.
        DrawView.ListAnimationDatas animationData = (DrawView.ListAnimationDatas) CacheManager.readObject(key);
        if(animationData!=null){
            CLog.i(TAG,"getAnimation>>>animationData>>>>size>>>"+animationData.animationDatas.size());

        }else {
            CLog.i(TAG,"getAnimation>>>animationData>>>>null>>>");
        }
        return animationData;
    }
    //保存动画-------------------------------------------------------------------------------------------------------------------------------------

}
