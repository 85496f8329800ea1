/*
 * Downloads a device's material list JSON with Android's DownloadManager, then parses it into a
 * DeviceConfigManager.MaterialItem, caches it and posts it on the event bus. getMaterialItem saves
 * the request parameters in fields, deletes any earlier file and enqueues the download. It keeps
 * the returned id in mGetMaterialItemId. When MaterialDownloadBroadcastReceiver posts a
 * CheckDownloadEvent, onEvent runs checkDownloadFileWithId, which acts only when the id matches
 * the last enqueued one. It rebuilds the file name and cache key from those same fields.
 * getMaterial reads that cache entry back with the same key.
 */
package com.dorvevo.led1248.light.device;

import android.app.DownloadManager;
import android.content.Context;
import android.net.Uri;
import android.os.Environment;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.dorvevo.led1248.CoolLED;
import com.dorvevo.led1248.R;
import com.dorvevo.library.commom.cache.CacheManager;
import com.dorvevo.library.commom.logger.CLog;
import com.dorvevo.library.commom.tools.FileUtils;
import com.dorvevo.library.infrastructure.eventbus.EventAgent;

import java.io.File;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class GetMaterialManager {
    private static final String TAG = "GetMaterialManager";
    private static final String MIME_TYPE = "application/json";
    /**
     * Only the most recent enqueued id is kept, so a download that finishes after a later
     * getMaterialItem call is ignored.
     */
    long mGetMaterialItemId;
    String mDeviceName;
    int mColorType;
    int mRow;
    int mColumn;
    String mMaterialType;
    String mLanguage;
    String mMaterialCategoryUrl;
    DeviceConfigManager.MaterialItem mMaterialItem;

    public GetMaterialManager() {
        // The instance registers itself in its constructor so it receives CheckDownloadEvent;
        // nothing here unregisters it.
        EventAgent.register(this);
    }

    public void checkDownloadFileWithId(long downloadId) {
        CLog.i(TAG, "checkDownloadFileWithId>>>" + downloadId + ">>>mGetMaterialItemId>>>" + mGetMaterialItemId);
        try {
            if (downloadId == mGetMaterialItemId) {
                CLog.i(TAG, "checkDownloadFileWithId>>>" + downloadId);
                // The path must match the destination set in getMaterialItem. For example, device
                // "X", colorType 1, row 12, column 48 and type "fonts" with language "en" give
                // "X11248fontslist_en.json".
                File file = new File(CoolLED.getInstance()
                        .getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS) + File.separator + mDeviceName + mColorType + mRow + mColumn + mMaterialType + "list_" + mLanguage + ".json");
                // This check only logs; the read below runs whether the file exists or not.
                if (file.isFile() && file.exists()) {
                    CLog.i(TAG, "downloadId==mGetMaterialItemId>>>>>file.isFile()&&file.exists()" + file.length());
                }

                String json = FileUtils.getJson(file.getAbsolutePath());

                CLog.i(TAG, "downloadId==mGetMaterialItemId>>>>>" + json);
                // Empty content posts no event and leaves the cache unchanged.
                if (!TextUtils.isEmpty(json)) {
                    mMaterialItem = new Gson().fromJson(json, DeviceConfigManager.MaterialItem.class);
                    // The key must be built exactly as in getMaterial, or cached items are never
                    // found. Its decimal string can be negative, because hashCode can be.
                    int cacheKey = (mMaterialCategoryUrl + mLanguage + mDeviceName + mColorType + mRow + mColumn).hashCode();
                    CacheManager.writeObject(mMaterialItem, String.valueOf(cacheKey));
                    CLog.i(TAG, "downloadId==mGetMaterialItemId>>>>>mMaterialItem>>>" + mMaterialItem.toString());
                    DeviceConfigManager.MaterialItemResultEvent event = new DeviceConfigManager.MaterialItemResultEvent();
                    event.materialCategoryUrl = mMaterialCategoryUrl;
                    event.language = mLanguage;
                    event.materialItem = mMaterialItem;
                    EventAgent.post(event);
                }
            }
        } catch (Exception e) {
            CLog.i(TAG, "checkDownloadFileWithId>>>>>Exception>>>>" + e.getMessage());
            CoolLED.reportError(e);
        }
    }

    public static class CheckDownloadEvent {
        long downloadId;

        public CheckDownloadEvent(long downloadId) {
            this.downloadId = downloadId;
        }

        @Override
        public String toString() {
            return "CheckDownloadEvent{" +
                    "downloadId=" + downloadId +
                    '}';
        }
    }

    /**
     * This overwrites the same fields that checkDownloadFileWithId uses to find the file and build
     * the cache key. Calling it with other parameters while a download is pending changes which
     * file that check reads.
     */
    public DeviceConfigManager.MaterialItem getMaterial(final String materialCategoryUrl,
                                                        final String language,
                                                        final String deviceName,
                                                        final int colorType, final int row, final int column) {
        mDeviceName = deviceName;
        mColorType = colorType;
        mRow = row;
        mColumn = column;
        mMaterialCategoryUrl = materialCategoryUrl;
        CLog.i(TAG, "getMaterialItem>>>mMaterialCategoryUrl>>>" + this.mMaterialCategoryUrl);
        mLanguage = language;
        // The type is the last path segment: "a/b/fonts" gives "fonts". A URL without "/" gives
        // lastIndexOf -1, so the whole string is used.
        mMaterialType = materialCategoryUrl.substring(materialCategoryUrl.lastIndexOf("/") + 1);
        CLog.i(TAG, "getMaterialItem>>>mMaterialType>>>" + this.mMaterialType);
        // url is only logged here; no download happens in this method.
        String url = materialCategoryUrl + "/list_" + language + ".json";
        CLog.i(TAG, "getMaterialItem>>>url>>>" + url);
        int cacheKey = (mMaterialCategoryUrl + mLanguage + mDeviceName + mColorType + mRow + mColumn).hashCode();
        // The cached object is cast to MaterialItem, so the entry under this key must hold that
        // type.
        return (DeviceConfigManager.MaterialItem) CacheManager.readObject(String.valueOf(cacheKey));
    }


    public void getMaterialItem(final String materialCategoryUrl,
                                final String language,
                                final String deviceName,
                                final int colorType, final int row, final int column) {
        // These fields must be set before enqueueing because the completion check reads them later
        // to locate the file.
        mDeviceName = deviceName;
        mColorType = colorType;
        mRow = row;
        mColumn = column;
        mMaterialCategoryUrl = materialCategoryUrl;
        CLog.i(TAG, "getMaterialItem>>>mMaterialCategoryUrl>>>" + this.mMaterialCategoryUrl);
        mLanguage = language;
        mMaterialType = materialCategoryUrl.substring(materialCategoryUrl.lastIndexOf("/") + 1);
        CLog.i(TAG, "getMaterialItem>>>mMaterialType>>>" + this.mMaterialType);
        String url = materialCategoryUrl + "/list_" + language + ".json";
        CLog.i(TAG, "getMaterialItem>>>url>>>" + url);
        try {
            File file = new File(CoolLED.getInstance()
                    .getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS) + File.separator + mDeviceName + mColorType + mRow + mColumn + mMaterialType + "list_" + mLanguage + ".json");
            // An existing file is removed so that the later check reads the newly downloaded
            // content at the same path.
            if (file.isFile() && file.exists()) {
                file.delete();
                CLog.i(TAG, "getMaterialItem>>>>>exists delete");
            } else {
                CLog.i(TAG, "getMaterialItem>>>>>not exits");
            }
            Uri uri = Uri.parse(CoolLED.serverUrl(url));
            DownloadManager.Request request = new DownloadManager.Request(uri);
            // Both Wi-Fi and mobile networks are allowed for the download.
            request.setAllowedNetworkTypes(DownloadManager.Request.NETWORK_WIFI
                    | DownloadManager.Request.NETWORK_MOBILE);
            request.allowScanningByMediaScanner();
            request.setVisibleInDownloadsUi(false);
            request.setMimeType(MIME_TYPE);
            request.setDestinationInExternalFilesDir(CoolLED.getInstance(),
                    Environment.DIRECTORY_DOWNLOADS, mDeviceName + mColorType + mRow + mColumn + mMaterialType + "list_" + mLanguage + ".json");
            request.setTitle(CoolLED.getInstance().string(R.string.app_name));
            DownloadManager dm = (DownloadManager) CoolLED.getInstance()
                    .getSystemService(Context.DOWNLOAD_SERVICE);
            // enqueue returns the id that the completion broadcast carries, and
            // checkDownloadFileWithId compares against it.
            mGetMaterialItemId = dm.enqueue(request);
            CLog.i(TAG, "getMaterialItem>>>>>mGetMaterialItemId>>>>>" + mGetMaterialItemId);
        } catch (Exception e) {
            CLog.i(TAG, "getMaterialItem>>>>>" + e.toString());

        }
    }

    /**
     * ASYNC delivery runs the file read and JSON parsing on a background thread, not on the thread
     * that posted the event.
     */
    @Subscribe(threadMode = ThreadMode.ASYNC)
    public void onEvent(CheckDownloadEvent event) {
        checkDownloadFileWithId(event.downloadId);
    }

}
