package com.dorvevo.led1248;

import android.app.Application;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

import com.dorvevo.library.commom.cache.CacheManager;
import com.dorvevo.library.commom.logger.CLog;
import com.dorvevo.library.commom.tools.VersionUtil;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * The application: one instance for the whole process, with the preferences, resource helpers,
 * toasts and the background executor every screen uses.
 */
public class CoolLED extends Application {

    private static final String TAG = CoolLED.class.getSimpleName();
    private static final String PREFERENCES_NAME = "CoolLED";

    private static CoolLED sInstance;

    public static int versionCode;

    private SharedPreferences mPreferences;
    private ExecutorService mExecutorService;
    private Handler mMainHandler;

    public static CoolLED getInstance() {
        return sInstance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        sInstance = this;
        mPreferences = getSharedPreferences(PREFERENCES_NAME, MODE_PRIVATE);
        mExecutorService = Executors.newCachedThreadPool();
        mMainHandler = new Handler(Looper.getMainLooper());
        versionCode = VersionUtil.getVersionCode(this);
        CacheManager.init(this);
    }

    public ExecutorService getExecutorService() {
        return mExecutorService;
    }

    public String string(int resId) {
        return getResources().getString(resId);
    }

    public int color(int resId) {
        return getResources().getColor(resId, getTheme());
    }

    public int dimen(int resId) {
        return getResources().getDimensionPixelSize(resId);
    }

    public void savePreference(String key, int value) {
        mPreferences.edit().putInt(key, value).apply();
    }

    public void savePreference(String key, long value) {
        mPreferences.edit().putLong(key, value).apply();
    }

    public void savePreference(String key, boolean value) {
        mPreferences.edit().putBoolean(key, value).apply();
    }

    public void savePreference(String key, String value) {
        mPreferences.edit().putString(key, value).apply();
    }

    public int readInt(String key, int defValue) {
        return mPreferences.getInt(key, defValue);
    }

    public long readLong(String key, long defValue) {
        return mPreferences.getLong(key, defValue);
    }

    public boolean readBoolean(String key, boolean defValue) {
        return mPreferences.getBoolean(key, defValue);
    }

    public String readString(String key, String defValue) {
        return mPreferences.getString(key, defValue);
    }

    /**
     * Shows a toast; call it on the main thread.
     */
    public static void toast(String msg) {
        Toast.makeText(sInstance, msg, Toast.LENGTH_SHORT).show();
    }

    /**
     * Shows a toast from any thread.
     */
    public static void toastSafe(final String msg) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            toast(msg);
        } else {
            sInstance.mMainHandler.post(new Runnable() {
                @Override
                public void run() {
                    toast(msg);
                }
            });
        }
    }

    /**
     * The address to fetch for one of the servers' urls: with the setting "led.server" (a system
     * property such as http://127.0.0.1:8080) the scheme and host are swapped for it, so runs and
     * tests fetch from the server on this machine; without it the url is returned unchanged.
     */
    public static String serverUrl(String url) {
        String server = System.getProperty("led.server");
        if (url == null || server == null || server.isEmpty()) {
            return url;
        }
        return url.replaceFirst("^[A-Za-z][A-Za-z0-9+.-]*://[^/]*", server);
    }

    public static void reportError(Throwable e) {
        CLog.e(TAG, android.util.Log.getStackTraceString(e));
    }

    public static void reportError(String error) {
        CLog.e(TAG, error);
    }
}
