/*
 * Fetches a banner description as JSON from a remote server at most once a day and turns it into
 * an event that other code can subscribe to. checkDownLoadUpdateFile gates the check on a stored
 * timestamp, records the new time, and then downLoadUpdateFile enqueues a system DownloadManager
 * request to a fixed file in the app's external downloads folder. The enqueue id is kept in a
 * static field. When DownloadBroadcastReceiver gets a completion broadcast whose id matches that
 * field, it has the singleton read and parse the file with Gson and post a BannerInfoEvent through
 * EventAgent.
 */
package com.dorvevo.led1248.light.coolledm.device16x;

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
import com.dorvevo.library.commom.logger.CLog;
import com.dorvevo.library.commom.tools.FileUtils;
import com.dorvevo.library.infrastructure.eventbus.EventAgent;

import java.io.File;
import java.io.Serializable;
import java.util.List;

public class UpdateBannerManager {

    private static final String UPDATE_JSON_FILE_UR = "https://updates.example/appDownload/app/banner/bannerInfo.json";
    private static final String TAG = "UpdateBannerManager";
    private static final String DOWNLOAD_FILE_NAME = "bannerInfo.json";
    /**
     * Preference key holding the wall-clock time in milliseconds when the last download check
     * started; isNeedCheckUpdate compares against it.
     */
    private static final String LAST_UPDATE_TIME = "UpdateBannerManager_LAST_CANCEL_UPDATE_TIME";
    private static final String MIME_TYPE = "application/json";
    /**
     * Id of the last enqueued download, or -1 until one has been enqueued; the receiver uses it to
     * ignore unrelated downloads.
     */
    private static long downLoadUpdateJsonFileId = -1;
    /**
     * Volatile so the double-checked locking in getInstance never hands out a partly built
     * instance.
     */
    public static volatile UpdateBannerManager mInstance;

    private static void setDownloadUpdateJsonFileId(long id) {
        downLoadUpdateJsonFileId = id;
    }

    private static long getDownloadUpdateJsonFileId() {
        return downLoadUpdateJsonFileId;
    }

    public static UpdateBannerManager getInstance() {
        if (mInstance == null) {
            synchronized (UpdateBannerManager.class) {
                if (mInstance == null) {
                    mInstance = new UpdateBannerManager();
                }
            }
        }
        return mInstance;
    }

    /**
     * Returns true once at least 86400 seconds have passed since the stored time; with no stored
     * value the default 0 makes the interval huge, so the first run always checks.
     */
    public boolean isNeedCheckUpdate() {
        long lastCancelUpdateTime = CoolLED.getInstance().readLong(LAST_UPDATE_TIME, 0);
        long timeInterval = (System.currentTimeMillis() - lastCancelUpdateTime) / 1000;
        return timeInterval >= 24 * 60 * 60;
    }

    public void checkDownLoadUpdateFile() {
        if (isNeedCheckUpdate()) {
            // The time is saved before downloading, so a failed download still waits a full day
            // before the next try.
            CoolLED.getInstance().savePreference(LAST_UPDATE_TIME, System.currentTimeMillis());
            CLog.i(TAG, "checkDownLoadUpdateFile>>>>need to update>>");
            downLoadUpdateFile();
        } else
            CLog.i(TAG, "checkDownLoadUpdateFile>>>>no need to update>>");
    }

    private void downLoadUpdateFile() {
        try {
            File existUpdateFile = new File(CoolLED.getInstance().getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS) + File.separator
                    + DOWNLOAD_FILE_NAME);
            // The old copy is removed so the fixed name is free for the new download, which is
            // later read back from this exact path.
            if (existUpdateFile.isFile() && existUpdateFile.exists()) {
                existUpdateFile.delete();
                CLog.i(TAG, "downLoadUpdateFile>>>>>exists delete");
            } else {
                CLog.i(TAG, "downLoadUpdateFile>>>>>not exits");
            }
            //Create the URI
            android.net.Uri uri = Uri.parse(CoolLED.serverUrl(UPDATE_JSON_FILE_UR));

            //Create the request
            DownloadManager.Request request = new DownloadManager.Request(uri);

            request.allowScanningByMediaScanner();

            request.setVisibleInDownloadsUi(false);

            //Set the MIME type of the file so that Media Scanner can connect it to the appropriate application to open it.
            request.setMimeType(MIME_TYPE);

            /*Set the local destination for the downloaded file to a path within the application's external files directory. (/storage/emulated/0/Android/data/name-of-package/files/ Environment.DIRECTORY_DOWNLOADS)*/
            request.setDestinationInExternalFilesDir(CoolLED.getInstance(), Environment.DIRECTORY_DOWNLOADS,
                    DOWNLOAD_FILE_NAME);

            //Title shown for the download.
            request.setTitle(CoolLED.getInstance().string(R.string.app_name));

            //Enqueue the download and remember its id.
            DownloadManager downloadManager = (DownloadManager) CoolLED.getInstance().getSystemService(Context.DOWNLOAD_SERVICE);
            // Keep the enqueue id so the completion broadcast can be matched to this request.
            long referenceID = downloadManager.enqueue(request);
            CLog.i(TAG, "referenceID>>>>>" + referenceID);
            setDownloadUpdateJsonFileId(referenceID);
        } catch (Exception e) {
            // Any failure is only logged; the stored id keeps its previous value.
            CLog.i(TAG, "downLoadUpdateFile>>>>>" + e.toString());
        }

    }


    /**
     * Reads the downloaded file from the fixed path, parses it as BannerInfo and posts it; an
     * empty read posts nothing, and any exception is logged and passed to CoolLED.reportError.
     */
    private void checkDownloadFileWithId(long downloadId) {
        try {
            CLog.i(TAG, "checkDownloadFileWithId>>>" + downloadId);
            File file = new File(CoolLED.getInstance().getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS) + File.separator
                    + DOWNLOAD_FILE_NAME);

            if (file.isFile() && file.exists()) {
                CLog.i(TAG, "getUpdateInfo input>>>>>file.isFile()&&file.exists()" + file.length());
            }

            String updateJsonPath = file.getAbsolutePath();
            String update_json_input_str = FileUtils.getJson(updateJsonPath);

            CLog.i(TAG, "getUpdateInfo input>>>>>" + update_json_input_str);
            if (!TextUtils.isEmpty(update_json_input_str)) {
                BannerInfo bannerInfo = new Gson().fromJson(update_json_input_str, BannerInfo.class);
                CLog.i(TAG, "getUpdateInfo>>>>>" + bannerInfo);
                if (bannerInfo != null)
                    EventAgent.post(new BannerInfoEvent(bannerInfo));
            }
        } catch (Exception e) {
            CLog.i(TAG, "getUpdateInfo>>>>>Exception>>>>" + e.getMessage());
            CoolLED.reportError(e);
        }
    }


    public static class DownloadBroadcastReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            long downloadId = intent.getLongExtra(DownloadManager.EXTRA_DOWNLOAD_ID, -1);
            CLog.i(TAG, "UpdateBannerManager" + ">>>onReceive>>>downloadId>>" + downloadId);
            // Both ids must be positive, so the -1 default of the extra and of the stored id never
            // match; for example, before any enqueue the stored id is -1 and every broadcast is
            // ignored.
            if (downloadId > 0 && getDownloadUpdateJsonFileId() > 0 && downloadId == getDownloadUpdateJsonFileId()) {
                getInstance().checkDownloadFileWithId(downloadId);
            }

        }
    }

    /**
     * Gson fills versionCode and the urls list by field name from the downloaded JSON.
     */
    public static class BannerInfo implements Serializable {
        @Override
        public String toString() {
            return "BannerInfo{" +
                    "versionCode=" + versionCode +
                    ", urls=" + urls +
                    '}';
        }

        private static final long serialVersionUID = -4777119611871166925L;
        public int versionCode;
        public List<UrlInfo> urls;

        public BannerInfo(int versionCode, List<UrlInfo> urls) {
            this.versionCode = versionCode;
            this.urls = urls;
        }
    }

    /**
     * Payload posted through EventAgent once a banner file has been parsed.
     */
    public static class BannerInfoEvent {
        public BannerInfo bannerInfo;

        public BannerInfoEvent(BannerInfo bannerInfo) {
            this.bannerInfo = bannerInfo;
        }
    }

    public static class UrlInfo implements Serializable {
        private static final long serialVersionUID = 2679460993026082557L;
        public String imageUrl;
        public String redirectUrl;

        @Override
        public String toString() {
            return "UrlInfo{" +
                    "imageUrl='" + imageUrl + '\'' +
                    ", redirectUrl='" + redirectUrl + '\'' +
                    '}';
        }
    }

}
