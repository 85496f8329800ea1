/*
 * Checks at most once a day for each panel size and animation kind whether new animation data
 * exists, downloads a JSON file of animation icons, and hands the parsed result to the static or
 * dynamic icon screen through the event bus. checkDownLoadUpdateFile stores the chosen size and
 * kind in shared static fields, tests and refreshes a saved timestamp, then calls
 * downLoadUpdateFile, which queues a request with the platform DownloadManager and keeps the
 * returned id. When the system reports a finished download, DownloadBroadcastReceiver compares its
 * id with the stored id for the size and kind still selected. On a match, checkDownloadFileWithId
 * reads the file, parses it with Gson into AnimationUpdateInfo and posts an event. The selection
 * fields are static and shared, so a second check started before the first download finishes
 * changes which completion is accepted.
 */
package com.dorvevo.led1248.light;

import android.app.DownloadManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.dorvevo.led1248.CoolLED;
import com.dorvevo.led1248.R;
import com.dorvevo.led1248.light.coolled1248.DynamicIconFragment;
import com.dorvevo.led1248.light.coolled1248.StaticIconFragment;
import com.dorvevo.led1248.light.utils.LightUtils;
import com.dorvevo.library.commom.logger.CLog;
import com.dorvevo.library.commom.tools.FileUtils;
import com.dorvevo.library.infrastructure.eventbus.EventAgent;

import java.io.File;
import java.io.Serializable;
import java.util.List;

/**
 * 动画升级管理
 */
public class AnimationUpdateManager {
    private static final String TAG = "AnimationUpdateManager";
    /**
     * Created lazily and shared. It is volatile so that the double-checked creation in getInstance
     * gives other threads a fully built object.
     */
    public static volatile AnimationUpdateManager mInstance;
    /**
     * Panel-size codes passed as deviceAnimationType. Each code selects its own timestamp key,
     * server folder, file names and download id fields.
     */
    public static final int ANIMATION_1248 = 1;
    public static final int ANIMATION_1632 = 2;
    public static final int ANIMATION_1664 = 3;
    public static final int ANIMATION_1696 = 4;
    public static final int ANIMATION_1616 = 5;
    public static final int ANIMATION_3232 = 6;
    /**
     * Prefixes of the preference keys that hold the last check time. The animation kind number is
     * appended, so each size has two keys: for example, the 1248 prefix followed by "2" for the
     * static kind.
     */
    private static final String LAST_CANCEL_UPDATE_TIME_1248 = "Update1248AnimationManager_LAST_CANCEL_UPDATE_TIME";
    private static final String LAST_CANCEL_UPDATE_TIME_1632 = "Update1632AnimationManager_LAST_CANCEL_UPDATE_TIME";
    private static final String LAST_CANCEL_UPDATE_TIME_1664 = "Update1664AnimationManager_LAST_CANCEL_UPDATE_TIME";
    private static final String LAST_CANCEL_UPDATE_TIME_1696 = "Update1696AnimationManager_LAST_CANCEL_UPDATE_TIME";
    private static final String LAST_CANCEL_UPDATE_TIME_1616 = "Update1616AnimationManager_LAST_CANCEL_UPDATE_TIME";
    private static final String LAST_CANCEL_UPDATE_TIME_3232 = "Update3232AnimationManager_LAST_CANCEL_UPDATE_TIME";
    /**
     * Key for the size and kind chosen by the latest checkDownLoadUpdateFile call.
     * isNeedCheckUpdate reads it, so it must be set before that method runs.
     */
    private String mLastUpdateTimeKey;
    /**
     * Kind used by the latest check (1 for dynamic, 2 for static). It is static so the receiver,
     * which holds no reference to this instance, can route a completion by it.
     */
    public static int mCurrentAnimationType;
    /**
     * Panel size used by the latest check, one of the ANIMATION_ codes. The receiver and
     * checkDownloadFileWithId read it together with mCurrentAnimationType.
     */
    public static int mDeviceAnimationType;
    /**
     * Values of the animation kind argument. Any other value leaves the file name and URL null in
     * downLoadUpdateFile, and checkDownloadFileWithId then posts no event.
     */
    public static final int STATIC_ANIMATION = 2;
    public static final int DYNAMIC_ANIMATION = 1;
    /**
     * Server folders, one per panel size. The chosen JSON file name is appended to form the
     * request URL, which is then passed through the serverUrl helper.
     */
    private static final String UPDATE_JSON_FILE_URL_1248 = "http://updates.example/appDownload/panel/animation_update_data/1248/";
    private static final String UPDATE_JSON_FILE_URL_1632 = "http://updates.example/appDownload/panel/animation_update_data/1632/";
    private static final String UPDATE_JSON_FILE_URL_1664 = "http://updates.example/appDownload/panel/animation_update_data/1664/";
    private static final String UPDATE_JSON_FILE_URL_1696 = "http://updates.example/appDownload/panel/animation_update_data/1696/";
    private static final String UPDATE_JSON_FILE_URL_1616 = "http://updates.example/appDownload/panel/animation_update_data/1616/";
    private static final String UPDATE_JSON_FILE_URL_3232 = "http://updates.example/appDownload/panel/animation_update_data/3232/";

    /**
     * Content type declared on every download request.
     */
    private static final String MIME_TYPE = "application/json";
    /**
     * Holds the file name of the last download started for this size and kind, so
     * checkDownloadFileWithId can find the file after the broadcast. It stays null until such a
     * download is started; the fields for the other sizes work the same way.
     */
    private String mDownloadFileName1248Static;
    private String mDownloadFileName1248Dynamic;
    /**
     * Fixed file names. The same name is used at the end of the URL and as the file name in the
     * app's external downloads folder.
     */
    private static final String STATIC_ANIMATION_FILE_NAME_1248 = "data1248_static.json";
    private static final String DYNAMIC_ANIMATION_FILE_NAME_1248 = "data1248_dynamic.json";

    private String mDownloadFileName1632Static;
    private String mDownloadFileName1632Dynamic;
    private static final String STATIC_ANIMATION_FILE_NAME_1632 = "data1632_static.json";
    private static final String DYNAMIC_ANIMATION_FILE_NAME_1632 = "data1632_dynamic.json";

    private String mDownloadFileName1664Static;
    private String mDownloadFileName1664Dynamic;
    private static final String STATIC_ANIMATION_FILE_NAME_1664 = "data1664_static.json";
    private static final String DYNAMIC_ANIMATION_FILE_NAME_1664 = "data1664_dynamic.json";


    private String mDownloadFileName1696Static;
    private String mDownloadFileName1696Dynamic;
    private static final String STATIC_ANIMATION_FILE_NAME_1696 = "data1696_static.json";
    private static final String DYNAMIC_ANIMATION_FILE_NAME_1696 = "data1696_dynamic.json";

    private String mDownloadFileName1616Static;
    private String mDownloadFileName1616Dynamic;
    private static final String STATIC_ANIMATION_FILE_NAME_1616 = "data1616_static.json";
    private static final String DYNAMIC_ANIMATION_FILE_NAME_1616 = "data1616_dynamic.json";

    private String mDownloadFileName3232Static;
    private String mDownloadFileName3232Dynamic;
    private static final String STATIC_ANIMATION_FILE_NAME_3232 = "data3232_static.json";
    private static final String DYNAMIC_ANIMATION_FILE_NAME_3232 = "data3232_dynamic.json";

    //动画下载id
    public static long mDownloadDynamicId1248;
    /**
     * DownloadManager ids of the queued downloads, one per size and kind. They are zero until set,
     * and the receiver's "> 0" test ignores a field that is still zero.
     */
    public static long mDownloadStaticId1248;
    public static long mDownloadDynamicId1632;
    public static long mDownloadStaticId1632;
    public static long mDownloadDynamicId1664;
    public static long mDownloadStaticId1664;
    public static long mDownloadDynamicId1696;
    public static long mDownloadStaticId1696;
    public static long mDownloadDynamicId1616;
    public static long mDownloadStaticId1616;
    public static long mDownloadDynamicId3232;
    public static long mDownloadStaticId3232;

    /**
     * Returns the single manager. It takes the class lock only when the first read sees null, and
     * checks again inside the lock so that only one instance is built.
     */
    public static AnimationUpdateManager getInstance() {
        if (mInstance == null) {
            synchronized (AnimationUpdateManager.class) {
                if (mInstance == null) {
                    mInstance = new AnimationUpdateManager();
                }
            }
        }
        return mInstance;
    }

    /**
     * Returns true once at least 86400 seconds, one day, have passed since the time stored under
     * mLastUpdateTimeKey.
     */
    public boolean isNeedCheckUpdate() {
        // A missing value reads as 0, so the first check for each key always passes.
        long lastCancelModifyTime = CoolLED.getInstance().readLong(mLastUpdateTimeKey, 0L);
        long now = System.currentTimeMillis();
        // Integer division turns milliseconds into whole seconds: a gap of 86,399,999 ms gives
        // 86399 and returns false, while 86,400,000 ms gives 86400 and returns true. A clock set
        // back below the stored time gives a negative gap and returns false.
        long timeGap = (now - lastCancelModifyTime) / 1000;
        // 一天检查一次更新
        if (timeGap >= (86400)) {
            return true;
        }
        return false;
    }

    /**
     * Entry point. deviceAnimationType is an ANIMATION_ size code and currentAnimationType is 1
     * for dynamic or 2 for static. The shared selection is overwritten before the daily check, so
     * even a skipped check changes what a later broadcast is matched against.
     */
    public void checkDownLoadUpdateFile(int deviceAnimationType, final int currentAnimationType) {//1:动态 2:静态
        mDeviceAnimationType = deviceAnimationType;
        if (deviceAnimationType == ANIMATION_1248) {
            // For example, size 1248 with kind 1 gives the 1248 prefix followed by "1". A size
            // code not listed here leaves the key as the previous call set it.
            mLastUpdateTimeKey = LAST_CANCEL_UPDATE_TIME_1248 + currentAnimationType;
        } else if (deviceAnimationType == ANIMATION_1632) {
            mLastUpdateTimeKey = LAST_CANCEL_UPDATE_TIME_1632 + currentAnimationType;
        } else if (deviceAnimationType == ANIMATION_1664) {
            mLastUpdateTimeKey = LAST_CANCEL_UPDATE_TIME_1664 + currentAnimationType;
        } else if (deviceAnimationType == ANIMATION_1696) {
            mLastUpdateTimeKey = LAST_CANCEL_UPDATE_TIME_1696 + currentAnimationType;
        } else if (deviceAnimationType == ANIMATION_1616) {
            mLastUpdateTimeKey = LAST_CANCEL_UPDATE_TIME_1616 + currentAnimationType;
        } else if (deviceAnimationType == ANIMATION_3232) {
            mLastUpdateTimeKey = LAST_CANCEL_UPDATE_TIME_3232 + currentAnimationType;
        }
        // This must be set before downLoadUpdateFile, which reads only the static fields to choose
        // the URL, file name and id field.
        mCurrentAnimationType = currentAnimationType;
        // Within a day of the last attempt for this key, nothing is downloaded.
        if (!isNeedCheckUpdate()) {
            CLog.i(TAG, "checkDownLoadUpdateFile>>>>no need to update>>fileTypeId>>>" + currentAnimationType);
            return;
        }
        long nowTime = System.currentTimeMillis();
        // The time is saved before the request is queued, so the next attempt for this key waits a
        // day even if the download or the parsing later fails.
        CoolLED.getInstance().savePreference(mLastUpdateTimeKey, nowTime);
        CLog.i(TAG, "checkDownLoadUpdateFile>>>>need to update>>fileTypeId>>>" + currentAnimationType);
        CLog.i(TAG, "start checkDownLoadUpdateFile>>fileTypeId>>>" + currentAnimationType);
        CLog.i(TAG, "start checkDownLoadUpdateFile>>mCurrentAnimationType>>>" + mCurrentAnimationType);
        // Runs synchronously, but only queues the request; the result arrives later through
        // DownloadBroadcastReceiver.
        downLoadUpdateFile();
    }

    /**
     * Builds the URL and file name for the current size and kind, deletes any earlier copy, queues
     * the request and stores the returned id in the matching static field. An exception thrown
     * before the id is stored is only logged, and that id field keeps its old value.
     */
    private void downLoadUpdateFile() {
        try {
            CLog.i(TAG, "downLoadUpdateFile>>>mCurrentAnimationType>>" + mCurrentAnimationType);
            // Both stay null when the size or kind is not one of the known codes.
            String downloadFileName = null;
            String updateJsonFileUrl = null;
            if (mDeviceAnimationType == ANIMATION_1248) {
                if (mCurrentAnimationType == STATIC_ANIMATION) {
                    //静态
                    downloadFileName = STATIC_ANIMATION_FILE_NAME_1248;
                    // Stored for checkDownloadFileWithId, which looks the name up by the same size
                    // and kind after the download finishes.
                    mDownloadFileName1248Static = downloadFileName;
                    updateJsonFileUrl = UPDATE_JSON_FILE_URL_1248 + mDownloadFileName1248Static;
                } else if (mCurrentAnimationType == DYNAMIC_ANIMATION) {
                    //动态
                    downloadFileName = DYNAMIC_ANIMATION_FILE_NAME_1248;
                    mDownloadFileName1248Dynamic = downloadFileName;
                    updateJsonFileUrl = UPDATE_JSON_FILE_URL_1248 + mDownloadFileName1248Dynamic;
                }
            } else if (mDeviceAnimationType == ANIMATION_1632) {
                if (mCurrentAnimationType == STATIC_ANIMATION) {
                    //静态
                    downloadFileName = STATIC_ANIMATION_FILE_NAME_1632;
                    mDownloadFileName1632Static = downloadFileName;
                    updateJsonFileUrl = UPDATE_JSON_FILE_URL_1632 + mDownloadFileName1632Static;
                } else if (mCurrentAnimationType == DYNAMIC_ANIMATION) {
                    //动态
                    downloadFileName = DYNAMIC_ANIMATION_FILE_NAME_1632;
                    mDownloadFileName1632Dynamic = downloadFileName;
                    updateJsonFileUrl = UPDATE_JSON_FILE_URL_1632 + mDownloadFileName1632Dynamic;
                }
            } else if (mDeviceAnimationType == ANIMATION_1664) {
                if (mCurrentAnimationType == STATIC_ANIMATION) {
                    //静态
                    downloadFileName = STATIC_ANIMATION_FILE_NAME_1664;
                    mDownloadFileName1664Static = downloadFileName;
                    updateJsonFileUrl = UPDATE_JSON_FILE_URL_1664 + mDownloadFileName1664Static;
                } else if (mCurrentAnimationType == DYNAMIC_ANIMATION) {
                    //动态
                    downloadFileName = DYNAMIC_ANIMATION_FILE_NAME_1664;
                    mDownloadFileName1664Dynamic = downloadFileName;
                    updateJsonFileUrl = UPDATE_JSON_FILE_URL_1664 + mDownloadFileName1664Dynamic;
                }
            } else if (mDeviceAnimationType == ANIMATION_1696) {
                if (mCurrentAnimationType == STATIC_ANIMATION) {
                    //静态
                    downloadFileName = STATIC_ANIMATION_FILE_NAME_1696;
                    mDownloadFileName1696Static = downloadFileName;
                    updateJsonFileUrl = UPDATE_JSON_FILE_URL_1696 + mDownloadFileName1696Static;
                } else if (mCurrentAnimationType == DYNAMIC_ANIMATION) {
                    //动态
                    downloadFileName = DYNAMIC_ANIMATION_FILE_NAME_1696;
                    mDownloadFileName1696Dynamic = downloadFileName;
                    updateJsonFileUrl = UPDATE_JSON_FILE_URL_1696 + mDownloadFileName1696Dynamic;
                }
            } else if (mDeviceAnimationType == ANIMATION_1616) {
                if (mCurrentAnimationType == STATIC_ANIMATION) {
                    //静态
                    downloadFileName = STATIC_ANIMATION_FILE_NAME_1616;
                    mDownloadFileName1616Static = downloadFileName;
                    updateJsonFileUrl = UPDATE_JSON_FILE_URL_1616 + mDownloadFileName1616Static;
                } else if (mCurrentAnimationType == DYNAMIC_ANIMATION) {
                    //动态
                    downloadFileName = DYNAMIC_ANIMATION_FILE_NAME_1616;
                    mDownloadFileName1616Dynamic = downloadFileName;
                    updateJsonFileUrl = UPDATE_JSON_FILE_URL_1616 + mDownloadFileName1616Dynamic;
                }
            } else if (mDeviceAnimationType == ANIMATION_3232) {
                if (mCurrentAnimationType == STATIC_ANIMATION) {
                    //静态
                    downloadFileName = STATIC_ANIMATION_FILE_NAME_3232;
                    mDownloadFileName3232Static = downloadFileName;
                    updateJsonFileUrl = UPDATE_JSON_FILE_URL_3232 + mDownloadFileName3232Static;
                } else if (mCurrentAnimationType == DYNAMIC_ANIMATION) {
                    //动态
                    downloadFileName = DYNAMIC_ANIMATION_FILE_NAME_3232;
                    mDownloadFileName3232Dynamic = downloadFileName;
                    updateJsonFileUrl = UPDATE_JSON_FILE_URL_3232 + mDownloadFileName3232Dynamic;
                }
            }
            // Logs the server-relative address before it is passed through serverUrl.
            CLog.i(TAG, "updateJsonFileUrl>>>>>" + updateJsonFileUrl);
            // Path in the app-specific external downloads folder. The request below writes to this
            // same folder, and checkDownloadFileWithId reads from it.
            File file = new File(CoolLED.getInstance().getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS) + File.separator + downloadFileName);
            // Deleting the earlier copy keeps the later read from picking up the previous file's
            // contents under this name.
            if (file.isFile() && file.exists()) {
                file.delete();
                CLog.i(TAG, "downLoadUpdateFile>>>>>exists delete");
            } else {
                CLog.i(TAG, "downLoadUpdateFile>>>>>not exits");
            }
            //创建下载任务,updateJsonFileUrl就是下载链接
            Uri uri = Uri.parse(CoolLED.serverUrl(updateJsonFileUrl));
            // The request is hidden from the system downloads list, typed as JSON, and saved under
            // the fixed file name in the app's external files.
            DownloadManager.Request request = new DownloadManager.Request(uri);
            // Asks the platform to let the media scanner index the downloaded file.
            request.allowScanningByMediaScanner();//允许媒体扫描
            request.setVisibleInDownloadsUi(false);//在下载时是否在下载中心显示下载进度
            request.setMimeType(MIME_TYPE);//设置下载文件的类型
            // 指定下载路径和下载文件名
            request.setDestinationInExternalFilesDir(CoolLED.getInstance(), Environment.DIRECTORY_DOWNLOADS, downloadFileName);

            // The title of the download is the app name string resource.
            request.setTitle(CoolLED.getInstance().string(R.string.app_name));
            // 获取DownloadManager
            DownloadManager downloadManager = (DownloadManager)
                    CoolLED.getInstance().getSystemService(Context.DOWNLOAD_SERVICE);//系统服务
            // 加入下载队列
            long referenceID = downloadManager.enqueue(request);
            // The id goes to the field for the same size and kind chosen above. The receiver
            // compares incoming ids only with the field chosen here.
            CLog.i(TAG, "referenceID>>>>>" + referenceID);
            if (mDeviceAnimationType == ANIMATION_1248) {
                if (mCurrentAnimationType == STATIC_ANIMATION) {
                    mDownloadStaticId1248 = referenceID;
                } else if (mCurrentAnimationType == DYNAMIC_ANIMATION) {
                    mDownloadDynamicId1248 = referenceID;
                }
            } else if (mDeviceAnimationType == ANIMATION_1632) {
                if (mCurrentAnimationType == STATIC_ANIMATION) {
                    mDownloadStaticId1632 = referenceID;
                } else if (mCurrentAnimationType == DYNAMIC_ANIMATION) {
                    mDownloadDynamicId1632 = referenceID;
                }
            } else if (mDeviceAnimationType == ANIMATION_1664) {
                if (mCurrentAnimationType == STATIC_ANIMATION) {
                    mDownloadStaticId1664 = referenceID;
                } else if (mCurrentAnimationType == DYNAMIC_ANIMATION) {
                    mDownloadDynamicId1664 = referenceID;
                }
            } else if (mDeviceAnimationType == ANIMATION_1696) {
                if (mCurrentAnimationType == STATIC_ANIMATION) {
                    mDownloadStaticId1696 = referenceID;
                } else if (mCurrentAnimationType == DYNAMIC_ANIMATION) {
                    mDownloadDynamicId1696 = referenceID;
                }
            } else if (mDeviceAnimationType == ANIMATION_1616) {
                if (mCurrentAnimationType == STATIC_ANIMATION) {
                    mDownloadStaticId1616 = referenceID;
                } else if (mCurrentAnimationType == DYNAMIC_ANIMATION) {
                    mDownloadDynamicId1616 = referenceID;
                }
            } else if (mDeviceAnimationType == ANIMATION_3232) {
                if (mCurrentAnimationType == STATIC_ANIMATION) {
                    mDownloadStaticId3232 = referenceID;
                } else if (mCurrentAnimationType == DYNAMIC_ANIMATION) {
                    mDownloadDynamicId3232 = referenceID;
                }
            }
        } catch (Exception e) {
            // Any exception ends the attempt with a log line only. The timestamp saved earlier
            // still blocks a retry for a day.
            CLog.i(TAG, "downLoadUpdateFile>>>>>" + e.toString());
        }
    }

    /**
     * Handles download-complete broadcasts. It reads only static fields, so it acts on whatever
     * size and kind the latest checkDownLoadUpdateFile call selected.
     */
    public static class DownloadBroadcastReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            // -1 is the fallback when the extra is missing. The "> 0" tests below reject it, along
            // with an id field that was never set.
            long downloadId = intent.getLongExtra(DownloadManager.EXTRA_DOWNLOAD_ID, -1);
            CLog.i(TAG, "AnimationUpdateManager>>>onReceive>>>downloadId>>" + downloadId);
            // Only the id stored for the currently selected size and kind is accepted. A
            // completion for another combination, or one that arrives after the selection has
            // changed, is ignored.
            if (mDeviceAnimationType == ANIMATION_1248) {
                if (mCurrentAnimationType == STATIC_ANIMATION) {
                    // For example, with size 1248 and kind 2 selected and mDownloadStaticId1248
                    // equal to 57, a broadcast carrying 57 starts the read, while one carrying 58
                    // does nothing.
                    if (downloadId > 0 && mDownloadStaticId1248 > 0 && downloadId == mDownloadStaticId1248) {
                        AnimationUpdateManager.getInstance().checkDownloadFileWithId(downloadId);
                    }
                } else if (mCurrentAnimationType == DYNAMIC_ANIMATION) {
                    if (downloadId > 0 && mDownloadDynamicId1248 > 0 && downloadId == mDownloadDynamicId1248) {
                        AnimationUpdateManager.getInstance().checkDownloadFileWithId(downloadId);
                    }
                }
            } else if (mDeviceAnimationType == ANIMATION_1632) {
                if (mCurrentAnimationType == STATIC_ANIMATION) {
                    if (downloadId > 0 && mDownloadStaticId1632 > 0 && downloadId == mDownloadStaticId1632) {
                        AnimationUpdateManager.getInstance().checkDownloadFileWithId(downloadId);
                    }
                } else if (mCurrentAnimationType == DYNAMIC_ANIMATION) {
                    if (downloadId > 0 && mDownloadDynamicId1632 > 0 && downloadId == mDownloadDynamicId1632) {
                        AnimationUpdateManager.getInstance().checkDownloadFileWithId(downloadId);
                    }
                }
            } else if (mDeviceAnimationType == ANIMATION_1664) {
                if (mCurrentAnimationType == STATIC_ANIMATION) {
                    if (downloadId > 0 && mDownloadStaticId1664 > 0 && downloadId == mDownloadStaticId1664) {
                        AnimationUpdateManager.getInstance().checkDownloadFileWithId(downloadId);
                    }
                } else if (mCurrentAnimationType == DYNAMIC_ANIMATION) {
                    if (downloadId > 0 && mDownloadDynamicId1664 > 0 && downloadId == mDownloadDynamicId1664) {
                        AnimationUpdateManager.getInstance().checkDownloadFileWithId(downloadId);
                    }
                }
            } else if (mDeviceAnimationType == ANIMATION_1696) {
                if (mCurrentAnimationType == STATIC_ANIMATION) {
                    if (downloadId > 0 && mDownloadStaticId1696 > 0 && downloadId == mDownloadStaticId1696) {
                        AnimationUpdateManager.getInstance().checkDownloadFileWithId(downloadId);
                    }
                } else if (mCurrentAnimationType == DYNAMIC_ANIMATION) {
                    if (downloadId > 0 && mDownloadDynamicId1696 > 0 && downloadId == mDownloadDynamicId1696) {
                        AnimationUpdateManager.getInstance().checkDownloadFileWithId(downloadId);
                    }
                }
            } else if (mDeviceAnimationType == ANIMATION_1616) {
                if (mCurrentAnimationType == STATIC_ANIMATION) {
                    if (downloadId > 0 && mDownloadStaticId1616 > 0 && downloadId == mDownloadStaticId1616) {
                        AnimationUpdateManager.getInstance().checkDownloadFileWithId(downloadId);
                    }
                } else if (mCurrentAnimationType == DYNAMIC_ANIMATION) {
                    if (downloadId > 0 && mDownloadDynamicId1616 > 0 && downloadId == mDownloadDynamicId1616) {
                        AnimationUpdateManager.getInstance().checkDownloadFileWithId(downloadId);
                    }
                }
            } else if (mDeviceAnimationType == ANIMATION_3232) {
                if (mCurrentAnimationType == STATIC_ANIMATION) {
                    if (downloadId > 0 && mDownloadStaticId3232 > 0 && downloadId == mDownloadStaticId3232) {
                        AnimationUpdateManager.getInstance().checkDownloadFileWithId(downloadId);
                    }
                } else if (mCurrentAnimationType == DYNAMIC_ANIMATION) {
                    if (downloadId > 0 && mDownloadDynamicId3232 > 0 && downloadId == mDownloadDynamicId3232) {
                        AnimationUpdateManager.getInstance().checkDownloadFileWithId(downloadId);
                    }
                }
            }
        }
    }

    /**
     * Finds the recorded file name for the current size and kind, reads the JSON text, and posts
     * the parsed update to the static or dynamic icon event. When the text is empty it posts a
     * null update instead. The id argument is used only for logging.
     */
    private void checkDownloadFileWithId(long myDwonloadID) {
        // Stays null for unknown codes or when no download of this kind was started; the path
        // built below then ends in the text "null".
        String mDownloadFileName = null;
        try {
            if (mDeviceAnimationType == ANIMATION_1248) {
                if (mCurrentAnimationType == STATIC_ANIMATION) {
                    mDownloadFileName = mDownloadFileName1248Static;
                } else if (mCurrentAnimationType == DYNAMIC_ANIMATION) {
                    mDownloadFileName = mDownloadFileName1248Dynamic;
                }
            } else if (mDeviceAnimationType == ANIMATION_1632) {
                if (mCurrentAnimationType == STATIC_ANIMATION) {
                    mDownloadFileName = mDownloadFileName1632Static;
                } else if (mCurrentAnimationType == DYNAMIC_ANIMATION) {
                    mDownloadFileName = mDownloadFileName1632Dynamic;
                }
            } else if (mDeviceAnimationType == ANIMATION_1664) {
                if (mCurrentAnimationType == STATIC_ANIMATION) {
                    mDownloadFileName = mDownloadFileName1664Static;
                } else if (mCurrentAnimationType == DYNAMIC_ANIMATION) {
                    mDownloadFileName = mDownloadFileName1664Dynamic;
                }
            } else if (mDeviceAnimationType == ANIMATION_1696) {
                if (mCurrentAnimationType == STATIC_ANIMATION) {
                    mDownloadFileName = mDownloadFileName1696Static;
                } else if (mCurrentAnimationType == DYNAMIC_ANIMATION) {
                    mDownloadFileName = mDownloadFileName1696Dynamic;
                }
            } else if (mDeviceAnimationType == ANIMATION_1616) {
                if (mCurrentAnimationType == STATIC_ANIMATION) {
                    mDownloadFileName = mDownloadFileName1616Static;
                } else if (mCurrentAnimationType == DYNAMIC_ANIMATION) {
                    mDownloadFileName = mDownloadFileName1616Dynamic;
                }
            } else if (mDeviceAnimationType == ANIMATION_3232) {
                if (mCurrentAnimationType == STATIC_ANIMATION) {
                    mDownloadFileName = mDownloadFileName3232Static;
                } else if (mCurrentAnimationType == DYNAMIC_ANIMATION) {
                    mDownloadFileName = mDownloadFileName3232Dynamic;
                }
            }
            CLog.i(TAG, "checkDownloadFileWithId>>>" + myDwonloadID);
            CLog.i(TAG, "checkDownloadFileWithId>>>mDownloadFileName>>>" + mDownloadFileName);
            // Built the same way as in downLoadUpdateFile, so it points at the file the request
            // was told to write.
            File file = new File(CoolLED.getInstance().getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS) + File.separator + mDownloadFileName);
            // Only logs the file size; reading goes ahead even when the file is absent.
            if (file.isFile() && file.exists()) {
                CLog.i(TAG, "getUpdateInfo input>>>>>file.isFile()&&file.exists()" + file.length());
            }
            // FileUtils.getJson returns the file's text. Null or empty text sends control to the
            // null-event branch, because TextUtils.isEmpty treats both as empty.
            String jsonStr = FileUtils.getJson(file.getAbsolutePath());
            CLog.i(TAG, "getUpdateInfo input>>>>>" + jsonStr);
            if (!TextUtils.isEmpty(jsonStr)) {
                // Gson builds the object with the no-argument constructor and fills versionCode
                // and animationData from the matching JSON keys. Malformed JSON throws, and the
                // catch below handles it.
                AnimationUpdateInfo animationUpdateInfo = new Gson().fromJson(jsonStr, AnimationUpdateInfo.class);
                CLog.i(TAG, "getUpdateInfo>>>>>" + animationUpdateInfo.toString());
                // The event type is chosen by the kind at read time, which is also the kind the
                // receiver matched against.
                if (mCurrentAnimationType == STATIC_ANIMATION) {
                    EventAgent.post(new StaticIconFragment.StaticAnimationUpdateInfoEvent(animationUpdateInfo));
                } else if (mCurrentAnimationType == DYNAMIC_ANIMATION) {
                    EventAgent.post(new DynamicIconFragment.DynamicIconAnimationUpdateInfoEvent(animationUpdateInfo));
                }
            } else {
                // A null payload is posted so that a listener for this kind still receives an
                // event when no text was read.
                if (mCurrentAnimationType == STATIC_ANIMATION) {
                    EventAgent.post(new StaticIconFragment.StaticAnimationUpdateInfoEvent(null));
                } else if (mCurrentAnimationType == DYNAMIC_ANIMATION) {
                    EventAgent.post(new DynamicIconFragment.DynamicIconAnimationUpdateInfoEvent(null));
                }
            }
        } catch (Exception e) {
            // Any failure while building the path, reading, parsing or posting stops here, and no
            // event is posted for this completion.
            CLog.i(TAG, "getUpdateInfo>>>>>Exception>>>>" + e.getMessage());
            // Besides the log line, the exception is also passed to reportError.
            CoolLED.reportError(e);
        }
    }

    /**
     * Parsed content of the downloaded JSON: a version number and the list of icon entries that is
     * carried to the icon screens.
     */
    public static class AnimationUpdateInfo implements Serializable {
        /**
         * A fixed id keeps the serialized form readable after compatible changes to the class.
         */
        private static final long serialVersionUID = -4244999389157541694L;
        /**
         * Filled from the JSON key of the same name. It stays 0 when the key is missing.
         */
        public int versionCode;
        /**
         * Filled from the JSON key of the same name. It stays null when the key is missing.
         */
        public List<LightUtils.IconData> animationData;

        /**
         * Builds an instance directly from values; the JSON path uses the empty constructor
         * instead.
         */
        public AnimationUpdateInfo(int versionCode, List<LightUtils.IconData> animationData) {
            this.versionCode = versionCode;
            this.animationData = animationData;
        }

        /**
         * Gson creates the object with this constructor and then sets the public fields.
         */
        public AnimationUpdateInfo() {
        }

        /**
         * Text used in the log in checkDownloadFileWithId. The version is wrapped in single quotes
         * and the list is printed with its own toString.
         */
        @Override
        public String toString() {
            return "AnimationUpdateInfo{" +
                    "versionCode='" + versionCode + '\'' +
                    ", animationData=" + animationData +
                    '}';
        }
    }
}
