/*
 * Fetches JSON descriptions (the supported device list, a device's configuration, material
 * categories and item lists, font library info and banner info) through Android's DownloadManager,
 * then parses and publishes them. Each request method builds a URL, deletes any earlier copy of
 * its target file in the app's external Downloads directory, enqueues a request and keeps the
 * returned id in a field for that kind. When DownloadBroadcastReceiver gets a broadcast with a
 * positive download id, it passes the id to the singleton's checkDownloadFileWithId. That method
 * matches the id against those fields, reads the file back and parses it with Gson. Depending on
 * the kind, the result is kept in a field and may also be written to CacheManager, posted through
 * EventAgent, or both. Device name, color type, row and column are shared fields set by the
 * request methods and reused on completion to rebuild file paths and cache keys, so they must not
 * change before the download is handled.
 */
package com.dorvevo.led1248.light.device;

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
import com.dorvevo.library.commom.cache.CacheManager;
import com.dorvevo.library.commom.logger.CLog;
import com.dorvevo.library.commom.tools.FileUtils;
import com.dorvevo.library.infrastructure.eventbus.EventAgent;

import java.io.File;
import java.io.Serializable;
import java.util.List;
import java.util.Map;

public class DeviceConfigManager {
    private static final String TAG = "DeviceConfigManager";
    private static final String MIME_TYPE = "application/json";
    /**
     * Target file name in the Downloads directory; the matching _KEY constant is the CacheManager
     * key, and for per-device kinds the device name, color type, row and column are appended to
     * both the file name and the key.
     */
    private static final String LOCAL_DEVICE_LIST_SUPPORT_FILE_NAME = "local_device_list_support_file";
    private static final String LOCAL_DEVICE_LIST_SUPPORT_FILE_NAME_KEY = "local_device_list_support_file_key";

    private static final String LOCAL_DEVICE_CONFIG_INFO_FILE_NAME = "local_device_config_info_file";
    private static final String LOCAL_DEVICE_CONFIG_INFO_FILE_NAME_KEY = "local_device_config_info_file_key";

    private static final String LOCAL_MATERIAL_CATEGORY_FILE_NAME = "local_material_category_file";
    private static final String LOCAL_MATERIAL_CATEGORY_FILE_NAME_KEY = "local_material_category_file_key";

    /**
     * Font and banner files use one fixed name with no per-device suffix, and their parsed results
     * are never written to CacheManager here.
     */
    private static final String LOCAL_FONT_LIB_INFO_FILE_NAME = "local_font_lib_info_file";

    private static final String LOCAL_BANNER_INFO_FILE_NAME = "local_banner_info_file";

    /**
     * Id of the most recent DownloadManager request of each kind, compared against incoming ids in
     * checkDownloadFileWithId. A new request of a kind overwrites its field, so completion of an
     * older request of that kind matches nothing and is dropped. Unset fields stay 0, which never
     * matches because the receiver passes on only positive ids.
     */
    private long mGetDeviceListSupportId;
    private long mGetDeviceConfigInfoId;
    private long mGetMaterialCategoryId;
    private long mGetMaterialItemId;
    private long mGetFontLibInfoId;
    private long mGetBannerInfoId;

    /**
     * Root for the device list and device config requests; paths are appended to it by plain
     * string concatenation with no separator inserted.
     */
    public static final String BASE_URL = "http://assets.example/led1248/material";

    /**
     * Last parsed device list. mDeviceName is the device used in the file names and cache keys of
     * the per-device downloads; getMaterialCategory and getDeviceConfigInfo set it.
     */
    DeviceList mDeviceList;
    String mDeviceName;

    /**
     * Reads the cached config for the device and dimensions last set on this instance. The key
     * order is name, color type, row, column, the same order used when writing, e.g. device D,
     * colorType 2, row 16, column 64 gives the key suffix D21664.
     */
    public DeviceConfigInfo getDeviceConfigInfo() {
        return (DeviceConfigInfo) CacheManager.readObject(LOCAL_DEVICE_CONFIG_INFO_FILE_NAME_KEY + mDeviceName + mColorType + mRow + mColumn);
    }

    /**
     * Takes column before row but builds the key with row before column, the same order
     * checkDownloadFileWithId writes with, so callers pass the arguments in the declared order and
     * the key still matches.
     */
    public MaterialCategory getMaterialCategory(String deviceName, int colorType, int column, int row) {
        return (MaterialCategory) CacheManager.readObject(LOCAL_MATERIAL_CATEGORY_FILE_NAME_KEY + deviceName + colorType + row + column);
    }

    /**
     * Double-checked locking: the unsynchronized check avoids locking once the instance exists.
     * The second check inside the lock stops two threads that both saw null from creating two
     * instances. volatile makes the fully built object visible to threads that skip the lock.
     */
    public static volatile DeviceConfigManager mInstance;
    public static DeviceConfigManager getInstance() {
        // 如果已创建实例，就不再重复创建
        if (mInstance == null) {
            synchronized (DeviceConfigManager.class) {
                if (mInstance == null) {
                    mInstance = new DeviceConfigManager();
                }
            }
        }
        return mInstance;
    }

    /**
     * Returns the device list last written by checkDownloadFileWithId, stored under a single fixed
     * key that does not depend on the device.
     */
    public DeviceList getDeviceList() {
        return (DeviceList) CacheManager.readObject(LOCAL_DEVICE_LIST_SUPPORT_FILE_NAME_KEY);
    }

    /**
     * Dispatches a finished download by its id. Each branch rebuilds the file path its request
     * used, reads it with FileUtils.getJson and parses it with Gson only when the text is
     * non-empty. Per-device paths come from the current mDeviceName, mColorType, mRow and mColumn
     * (and for items also mMaterialType and mLanguage), so those fields must still hold the
     * request's values when the broadcast arrives.
     */
    private void checkDownloadFileWithId(long downloadId) {
        try {
            if (downloadId == mGetDeviceListSupportId) {
                CLog.i(TAG, "checkDownloadFileWithId>>>" + downloadId);
                // Same fixed name that getDeviceListSupport sets as the download destination.
                File file = new File(CoolLED.getInstance().getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS) + File.separator + LOCAL_DEVICE_LIST_SUPPORT_FILE_NAME);
                // The existence check only logs the size. Reading goes ahead whether or not the
                // file is there, and an empty result skips parsing.
                if (file.isFile() && file.exists()) {
                    CLog.i(TAG, "downloadId==mGetDeviceListSupportId>>>>>file.isFile()&&file.exists()" + file.length());
                }
                String result = FileUtils.getJson(file.getAbsolutePath());
                CLog.i(TAG, "downloadId==mGetDeviceListSupportId>>>>>" + result);
                if (!TextUtils.isEmpty(result)) {
                    Gson gson = new Gson();
                    // The parsed list is kept in memory and cached, so getDeviceList can return it
                    // later without a new download.
                    mDeviceList = gson.fromJson(result, DeviceList.class);
                    CacheManager.writeObject(mDeviceList, LOCAL_DEVICE_LIST_SUPPORT_FILE_NAME_KEY);
                    CLog.i(TAG, "downloadId==mGetDeviceListSupportId>>>>>mDeviceList>>>" + mDeviceList.toString());
                }
            } else if (downloadId == mGetDeviceConfigInfoId) {
                CLog.i(TAG, "checkDownloadFileWithId>>>" + downloadId);
                File file = new File(CoolLED.getInstance().getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS) + File.separator + LOCAL_DEVICE_CONFIG_INFO_FILE_NAME + mDeviceName + mColorType + mRow + mColumn);
                if (file.isFile() && file.exists()) {
                    CLog.i(TAG, "downloadId==mGetDeviceConfigInfoId>>>>>file.isFile()&&file.exists()" + file.length());
                }
                String result = FileUtils.getJson(file.getAbsolutePath());
                CLog.i(TAG, "downloadId==mGetDeviceConfigInfoId>>>>>" + result);
                if (!TextUtils.isEmpty(result)) {
                    Gson gson = new Gson();
                    mDeviceConfigInfo = gson.fromJson(result, DeviceConfigInfo.class);
                    // The cache key repeats the device suffix used in the file name, which is the
                    // key getDeviceConfigInfo() reads.
                    CacheManager.writeObject(mDeviceConfigInfo, LOCAL_DEVICE_CONFIG_INFO_FILE_NAME_KEY + mDeviceName + mColorType + mRow + mColumn);
                    CLog.i(TAG, "downloadId==mGetDeviceConfigInfoId>>>>>mDeviceConfigInfo>>>" + mDeviceConfigInfo.toString());
                }
            } else if (downloadId == mGetMaterialCategoryId) {
                CLog.i(TAG, "checkDownloadFileWithId>>>" + downloadId);
                // This path must equal the destination set in getMaterialCategory character for
                // character, or getJson reads a file that does not exist.
                File file = new File(CoolLED.getInstance().getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS) + File.separator + LOCAL_MATERIAL_CATEGORY_FILE_NAME + mDeviceName + mColorType + mRow + mColumn);
                if (file.isFile() && file.exists()) {
                    CLog.i(TAG, "downloadId==mGetMaterialCategoryId>>>>>file.isFile()&&file.exists()" + file.length());
                }
                String result = FileUtils.getJson(file.getAbsolutePath());
                CLog.i(TAG, "downloadId==mGetMaterialCategoryId>>>>>" + result);
                // When this branch completes without an exception it always posts an event: the
                // parsed object after caching it, or null when the file was empty. Listeners can
                // therefore tell an empty result apart from a success.
                if (!TextUtils.isEmpty(result)) {
                    Gson gson = new Gson();
                    mMaterialCategory = gson.fromJson(result, MaterialCategory.class);
                    CacheManager.writeObject(mMaterialCategory, LOCAL_MATERIAL_CATEGORY_FILE_NAME_KEY + mDeviceName + mColorType + mRow + mColumn);
                    CLog.i(TAG, "downloadId==mGetMaterialCategoryId>>>>>mMaterialCategory>>>" + mMaterialCategory.toString());
                    EventAgent.post(new MaterialCategoryResultEvent(mMaterialCategory));
                } else {
                    EventAgent.post(new MaterialCategoryResultEvent(null));
                }
            } else if (downloadId == mGetMaterialItemId) {
                CLog.i(TAG, "checkDownloadFileWithId>>>" + downloadId);
                // The item file name joins the device suffix, mMaterialType (which keeps its
                // leading slash), list_ and the language, the same way getMaterialItem builds its
                // destination.
                File file = new File(CoolLED.getInstance().getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS) + File.separator + mDeviceName + mColorType + mRow + mColumn + mMaterialType + "list" + "_" + mLanguage + ".json");
                if (file.isFile() && file.exists()) {
                    CLog.i(TAG, "downloadId==mGetMaterialItemId>>>>>file.isFile()&&file.exists()" + file.length());
                }
                String result = FileUtils.getJson(file.getAbsolutePath());
                CLog.i(TAG, "downloadId==mGetMaterialItemId>>>>>" + result);
                // Items are not cached. The event carries the category url and language saved at
                // request time, so a listener can tell which request it answers. Nothing is posted
                // if the file is empty.
                if (!TextUtils.isEmpty(result)) {
                    Gson gson = new Gson();
                    mMaterialItem = gson.fromJson(result, MaterialItem.class);
                    CLog.i(TAG, "downloadId==mGetMaterialItemId>>>>>mMaterialItem>>>" + mMaterialItem.toString());
                    MaterialItemResultEvent materialItemResultEvent = new MaterialItemResultEvent();
                    materialItemResultEvent.materialCategoryUrl = mMaterialCategoryUrl;
                    materialItemResultEvent.language = mLanguage;
                    materialItemResultEvent.materialItem = mMaterialItem;
                    EventAgent.post(materialItemResultEvent);
                }
            } else if (downloadId == mGetFontLibInfoId) {
                CLog.i(TAG, "checkDownloadFileWithId>>>" + downloadId);
                File file = new File(CoolLED.getInstance().getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS) + File.separator + LOCAL_FONT_LIB_INFO_FILE_NAME);
                if (file.isFile() && file.exists()) {
                    CLog.i(TAG, "downloadId==mGetFontLibInfoId>>>>>file.isFile()&&file.exists()" + file.length());
                }
                String result = FileUtils.getJson(file.getAbsolutePath());
                CLog.i(TAG, "downloadId==mGetFontLibInfoId>>>>>" + result);
                if (!TextUtils.isEmpty(result)) {
                    Gson gson = new Gson();
                    // Font info is only stored in mFontLibInfo; this branch neither writes to the
                    // cache nor posts an event.
                    mFontLibInfo = gson.fromJson(result, FontLibInfo.class);
                    CLog.i(TAG, "downloadId==mGetFontLibInfoId>>>>>mFontLibInfo>>>" + mFontLibInfo.toString());
                }
            } else if (downloadId == mGetBannerInfoId) {
                CLog.i(TAG, "checkDownloadFileWithId>>>" + downloadId);
                File file = new File(CoolLED.getInstance().getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS) + File.separator + LOCAL_BANNER_INFO_FILE_NAME);
                if (file.isFile() && file.exists()) {
                    CLog.i(TAG, "downloadId==mGetBannerInfoId>>>>>file.isFile()&&file.exists()" + file.length());
                }
                String result = FileUtils.getJson(file.getAbsolutePath());
                CLog.i(TAG, "downloadId==mGetBannerInfoId>>>>>" + result);
                if (!TextUtils.isEmpty(result)) {
                    Gson gson = new Gson();
                    // Banner info is posted only when the content is non-empty; an empty file
                    // produces no event at all.
                    mGetBannerInfo = gson.fromJson(result, BannerInfo.class);
                    CLog.i(TAG, "downloadId==mGetBannerInfoId>>>>>mGetBannerInfo>>>" + mGetBannerInfo.toString());
                    EventAgent.post(new BannerInfoResultEvent(mGetBannerInfo));
                }
            }
        } catch (Exception e) {
            CLog.i(TAG, "checkDownloadFileWithId>>>>>Exception>>>>" + e.getMessage());
            CoolLED.reportError(e);
        }
    }

    /**
     * Color type and dimensions of the current device. The material and config requests share
     * them, and completion handling reads them back.
     */
    int mRow;
    int mColumn;
    int mColorType;
    String mMaterialUrl;
    /**
     * Repeats the last category request with the stored url and device fields, so the argument
     * version of getMaterialCategory must have run at least once before.
     */
    public void loadMaterialCategory() {
        getMaterialCategory(mMaterialUrl, mDeviceName, mColorType, mColumn, mRow);
    }

    /**
     * Stores the arguments for completion handling, maps colorType 0, 1 and 2 to oc, sc and fc,
     * and requests materialUrl/type/rowxcolumn/category.json. For example, colorType 1, row 12 and
     * column 48 request .../sc/12x48/category.json. Any other colorType leaves colorTypeStr null,
     * which concatenation writes as the text null.
     */
    public void getMaterialCategory(String materialUrl, String deviceName, int colorType, int column, int row) {
        mMaterialUrl = materialUrl;
        mDeviceName = deviceName;
        mColorType = colorType;
        mColumn = column;
        mRow = row;
        String colorTypeStr = null;
        if (mColorType == 0) {
            colorTypeStr = "oc";
        } else if (mColorType == 1) {
            colorTypeStr = "sc";
        } else if (mColorType == 2) {
            colorTypeStr = "fc";
        }
        String url = materialUrl + "/" + colorTypeStr + "/" + row + "x" + column + "/category.json";
        CLog.i(TAG, "getMaterialCategory>>>url>>>" + url);
        try {
            File file = new File(CoolLED.getInstance().getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS) + File.separator + LOCAL_MATERIAL_CATEGORY_FILE_NAME + mDeviceName + mColorType + mRow + mColumn);
            if (file.isFile() && file.exists()) {
                // The old copy is removed before enqueueing, so a later read of this path cannot
                // return the previous download's content.
                file.delete();
                CLog.i(TAG, "getMaterialCategory>>>>>exists delete");
            } else {
                CLog.i(TAG, "getMaterialCategory>>>>>not exits");
            }
            // The URL goes through CoolLED.serverUrl before parsing. The request may use mobile or
            // Wi-Fi, is hidden from the Downloads UI and is saved under the same per-device name
            // that checkDownloadFileWithId later opens.
            Uri uri = Uri.parse(CoolLED.serverUrl(url));
            DownloadManager.Request request = new DownloadManager.Request(uri);
            request.setAllowedNetworkTypes(DownloadManager.Request.NETWORK_MOBILE | DownloadManager.Request.NETWORK_WIFI);
            request.allowScanningByMediaScanner();
            request.setVisibleInDownloadsUi(false);
            request.setMimeType(MIME_TYPE);
            request.setDestinationInExternalFilesDir(CoolLED.getInstance(), Environment.DIRECTORY_DOWNLOADS, LOCAL_MATERIAL_CATEGORY_FILE_NAME + mDeviceName + mColorType + mRow + mColumn);
            request.setTitle(CoolLED.getInstance().string(R.string.app_name));
            // Storing the returned id is what lets the completion broadcast reach the category
            // branch; a later category request replaces it.
            mGetMaterialCategoryId = ((DownloadManager) CoolLED.getInstance().getSystemService(Context.DOWNLOAD_SERVICE)).enqueue(request);
            CLog.i(TAG, "getMaterialCategory>>>>>mGetMaterialCategoryId>>>>>" + mGetMaterialCategoryId);
        } catch (Exception e) {
            CLog.i(TAG, "getMaterialCategory>>>>>" + e.toString());
            // Unlike the other request methods, an enqueue failure here posts a null category
            // event, so listeners waiting for categories still get an answer.
            EventAgent.post(new MaterialCategoryResultEvent(null));
        }
    }

    String mMaterialCategoryUrl;
    String mLanguage;
    String mMaterialType;
    /**
     * mDeviceName and the dimensions must already be set by an earlier category or config request,
     * because the target file name embeds them.
     */
    public void getMaterialItem(String materialCategoryUrl, String language) {
        mMaterialCategoryUrl = materialCategoryUrl;
        mLanguage = language;
        // The substring from the last slash keeps the slash, e.g. a url ending in /holiday gives
        // /holiday. This line runs before the try block, so a null url, or one without a slash
        // (lastIndexOf returns -1), throws to the caller instead of being logged.
        mMaterialType = mMaterialCategoryUrl.substring(materialCategoryUrl.lastIndexOf("/"));
        // Requests materialCategoryUrl/list_language.json; for example, language en requests
        // list_en.json under the category url.
        String url = materialCategoryUrl + "/" + "list" + "_" + language + ".json";
        CLog.i(TAG, "getMaterialItem>>>url>>>" + url);
        try {
            File file = new File(CoolLED.getInstance().getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS) + File.separator + mDeviceName + mColorType + mRow + mColumn + mMaterialType + "list" + "_" + mLanguage + ".json");
            if (file.isFile() && file.exists()) {
                file.delete();
                CLog.i(TAG, "getMaterialItem>>>>>exists delete");
            } else {
                CLog.i(TAG, "getMaterialItem>>>>>not exits");
            }
            Uri uri = Uri.parse(CoolLED.serverUrl(url));
            DownloadManager.Request request = new DownloadManager.Request(uri);
            request.setAllowedNetworkTypes(DownloadManager.Request.NETWORK_MOBILE | DownloadManager.Request.NETWORK_WIFI);
            request.allowScanningByMediaScanner();
            request.setVisibleInDownloadsUi(false);
            request.setMimeType(MIME_TYPE);
            request.setDestinationInExternalFilesDir(CoolLED.getInstance(), Environment.DIRECTORY_DOWNLOADS, mDeviceName + mColorType + mRow + mColumn + mMaterialType + "list" + "_" + mLanguage + ".json");
            request.setTitle(CoolLED.getInstance().string(R.string.app_name));
            mGetMaterialItemId = ((DownloadManager) CoolLED.getInstance().getSystemService(Context.DOWNLOAD_SERVICE)).enqueue(request);
            CLog.i(TAG, "getMaterialItem>>>>>mGetMaterialItemId>>>>>" + mGetMaterialItemId);
        } catch (Exception e) {
            CLog.i(TAG, "getMaterialItem>>>>>" + e.toString());
        }
    }

    DeviceConfigInfo mDeviceConfigInfo;

    MaterialCategory mMaterialCategory;

    MaterialItem mMaterialItem;

    FontLibInfo mFontLibInfo;
    BannerInfo mGetBannerInfo;

    /**
     * Stores the device name and dimensions, then requests BASE_URL followed directly by the
     * device name and /config.json. Only the name goes into the URL; color type, row and column
     * only shape the local file name and the cache key.
     */
    public void getDeviceConfigInfo(String deviceName, int colorType, int column, int row) {
        mDeviceName = deviceName;
        mColorType = colorType;
        mColumn = column;
        mRow = row;
        String url = BASE_URL + deviceName + "/config.json";
        CLog.i(TAG, "getDeviceConfigInfo>>>>>deviceName>>>>" + deviceName + ">>>url>>>" + url);
        try {
            File file = new File(CoolLED.getInstance().getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS) + File.separator + LOCAL_DEVICE_CONFIG_INFO_FILE_NAME + mDeviceName + mColorType + mRow + mColumn);
            if (file.isFile() && file.exists()) {
                file.delete();
                CLog.i(TAG, "getDeviceConfigInfo>>>>>exists delete");
            } else {
                CLog.i(TAG, "getDeviceConfigInfo>>>>>not exits");
            }
            Uri uri = Uri.parse(CoolLED.serverUrl(url));
            DownloadManager.Request request = new DownloadManager.Request(uri);
            request.setAllowedNetworkTypes(DownloadManager.Request.NETWORK_MOBILE | DownloadManager.Request.NETWORK_WIFI);
            request.allowScanningByMediaScanner();
            request.setVisibleInDownloadsUi(false);
            request.setMimeType(MIME_TYPE);
            request.setDestinationInExternalFilesDir(CoolLED.getInstance(), Environment.DIRECTORY_DOWNLOADS, LOCAL_DEVICE_CONFIG_INFO_FILE_NAME + mDeviceName + mColorType + mRow + mColumn);
            request.setTitle(CoolLED.getInstance().string(R.string.app_name));
            // Enqueue failures for this kind are only logged; no event is posted and the cached
            // config stays as it was.
            mGetDeviceConfigInfoId = ((DownloadManager) CoolLED.getInstance().getSystemService(Context.DOWNLOAD_SERVICE)).enqueue(request);
            CLog.i(TAG, "getDeviceConfigInfo>>>>>mGetDeviceConfigInfoId>>>>>" + mGetDeviceConfigInfoId);
        } catch (Exception e) {
            CLog.i(TAG, "getDeviceConfigInfo>>>>>" + e.toString());
        }
    }

    /**
     * Requests devices.json under BASE_URL into a fixed file. It reads no device fields, so it can
     * run before any device is chosen.
     */
    public void getDeviceListSupport() {
        CLog.i(TAG, "getDeviceListSupport>>>>>");
        try {
            File file = new File(CoolLED.getInstance().getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS) + File.separator + LOCAL_DEVICE_LIST_SUPPORT_FILE_NAME);
            if (file.isFile() && file.exists()) {
                file.delete();
                CLog.i(TAG, "getDeviceList>>>>>exists delete");
            } else {
                CLog.i(TAG, "getDeviceList>>>>>not exits");
            }
            CLog.i(TAG, "getDeviceList>>>>>url>>>" + BASE_URL + "devices.json");
            Uri uri = Uri.parse(CoolLED.serverUrl(BASE_URL + "devices.json"));
            DownloadManager.Request request = new DownloadManager.Request(uri);
            request.setAllowedNetworkTypes(DownloadManager.Request.NETWORK_MOBILE | DownloadManager.Request.NETWORK_WIFI);
            request.allowScanningByMediaScanner();
            request.setVisibleInDownloadsUi(false);
            request.setMimeType(MIME_TYPE);
            request.setDestinationInExternalFilesDir(CoolLED.getInstance(), Environment.DIRECTORY_DOWNLOADS, LOCAL_DEVICE_LIST_SUPPORT_FILE_NAME);
            request.setTitle(CoolLED.getInstance().string(R.string.app_name));
            mGetDeviceListSupportId = ((DownloadManager) CoolLED.getInstance().getSystemService(Context.DOWNLOAD_SERVICE)).enqueue(request);
            CLog.i(TAG, "getDeviceListSupport>>>>>mGetDeviceListSupportId>>>>>" + mGetDeviceListSupportId);
        } catch (Exception e) {
            CLog.i(TAG, "getDeviceListSupport>>>>>" + e.toString());
        }
    }

    /**
     * Font and banner requests take their base URL from the caller; checkUrl normalizes it so the
     * file name follows a slash.
     */
    public void getFontLibInfo(String fontUrl) {
        CLog.i(TAG, "getFontLibInfo>>>>>fontUrl>>>" + fontUrl);
        try {
            File file = new File(CoolLED.getInstance().getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS) + File.separator + LOCAL_FONT_LIB_INFO_FILE_NAME);
            if (file.isFile() && file.exists()) {
                file.delete();
                CLog.i(TAG, "getFontLibInfo>>>>>exists delete");
            } else {
                CLog.i(TAG, "getFontLibInfo>>>>>not exits");
            }

            // A null fontUrl makes checkUrl throw inside the try block, so it is logged like any
            // other enqueue failure.
            String url = checkUrl(fontUrl) + "fontlibinfo.json";
            CLog.i(TAG, "getFontLibInfo>>>>>url>>>" + url);
            Uri uri = Uri.parse(CoolLED.serverUrl(url));
            DownloadManager.Request request = new DownloadManager.Request(uri);
            request.setAllowedNetworkTypes(DownloadManager.Request.NETWORK_MOBILE | DownloadManager.Request.NETWORK_WIFI);
            request.allowScanningByMediaScanner();
            request.setVisibleInDownloadsUi(false);
            request.setMimeType(MIME_TYPE);
            request.setDestinationInExternalFilesDir(CoolLED.getInstance(), Environment.DIRECTORY_DOWNLOADS, LOCAL_FONT_LIB_INFO_FILE_NAME);
            request.setTitle(CoolLED.getInstance().string(R.string.app_name));
            mGetFontLibInfoId = ((DownloadManager) CoolLED.getInstance().getSystemService(Context.DOWNLOAD_SERVICE)).enqueue(request);
            CLog.i(TAG, "getFontLibInfo>>>>>mGetFontLibInfoId>>>>>" + mGetFontLibInfoId);
        } catch (Exception e) {
            CLog.i(TAG, "getFontLibInfo>>>>>" + e.toString());
        }
    }

    public void getBannerInfo(String bannerUrl) {
        CLog.i(TAG, "getBannerInfo>>>>>bannerUrl>>>" + bannerUrl);
        try {
            File file = new File(CoolLED.getInstance().getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS) + File.separator + LOCAL_BANNER_INFO_FILE_NAME);
            if (file.isFile() && file.exists()) {
                file.delete();
                CLog.i(TAG, "getBannerInfo>>>>>exists delete");
            } else {
                CLog.i(TAG, "getBannerInfo>>>>>not exits");
            }

            String url = checkUrl(bannerUrl) + "bannerinfo.json";
            CLog.i(TAG, "getBannerInfo>>>>>url>>>" + url);
            Uri uri = Uri.parse(CoolLED.serverUrl(url));
            DownloadManager.Request request = new DownloadManager.Request(uri);
            request.setAllowedNetworkTypes(DownloadManager.Request.NETWORK_MOBILE | DownloadManager.Request.NETWORK_WIFI);
            request.allowScanningByMediaScanner();
            request.setVisibleInDownloadsUi(false);
            request.setMimeType(MIME_TYPE);
            request.setDestinationInExternalFilesDir(CoolLED.getInstance(), Environment.DIRECTORY_DOWNLOADS, LOCAL_BANNER_INFO_FILE_NAME);
            request.setTitle(CoolLED.getInstance().string(R.string.app_name));
            mGetBannerInfoId = ((DownloadManager) CoolLED.getInstance().getSystemService(Context.DOWNLOAD_SERVICE)).enqueue(request);
            CLog.i(TAG, "getBannerInfo>>>>>mGetBannerInfoId>>>>>" + mGetBannerInfoId);
        } catch (Exception e) {
            CLog.i(TAG, "getBannerInfo>>>>>" + e.toString());
        }
    }

    /**
     * Appends a slash unless one is already there: a becomes a/, and a/ stays a/. A null url
     * throws NullPointerException.
     */
    public String checkUrl(String url) {
        if (url.endsWith("/")) {
            return url;
        } else {
            return url + "/";
        }
    }

    /**
     * Reads EXTRA_DOWNLOAD_ID with -1 as the default, so a broadcast without the extra fails the
     * positive check and is ignored. Handling runs inside onReceive through the shared singleton,
     * which also holds every request id.
     */
    public static class DownloadBroadcastReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            long downloadId = intent.getLongExtra(DownloadManager.EXTRA_DOWNLOAD_ID, -1L);
            CLog.i(TAG, "DeviceConfigManager>>>onReceive>>>downloadId>>" + downloadId);
            if (downloadId > 0) {
                getInstance().checkDownloadFileWithId(downloadId);
            }
        }
    }

    /**
     * Gson fills these model classes by matching JSON keys to public field names, so renaming a
     * field stops that value from parsing unless the JSON changes too. With Java serialization, a
     * changed serialVersionUID makes earlier serialized copies fail to load.
     */
    public static class DeviceList implements Serializable {
        private static final long serialVersionUID = 3767285630681894475L;
        public List<String> devices;

        @Override
        public String toString() {
            return "DeviceList{" +
                    "devices=" + devices +
                    '}';
        }
    }

    /**
     * Contents of a device's config.json. Gson leaves any field missing from the JSON at 0 or
     * null.
     */
    public static class DeviceConfigInfo implements Serializable {
        private static final long serialVersionUID = -3254686712515528955L;
        public int ui_flag;
        public int function_flag;
        public String material_url;
        public String font_url;
        public String banner_url;
        public String email_addr;
        public String about_url;

        @Override
        public String toString() {
            return "DeviceConfigInfo{" +
                    "ui_flag=" + ui_flag +
                    ", function_flag=" + function_flag +
                    ", material_url='" + material_url + '\'' +
                    ", font_url='" + font_url + '\'' +
                    ", banner_url='" + banner_url + '\'' +
                    ", email_addr='" + email_addr + '\'' +
                    ", about_url='" + about_url + '\'' +
                    '}';
        }
    }

    public static class MaterialCategory implements Serializable {
        private static final long serialVersionUID = -4579217961365347374L;
        /**
         * Gson fills each item's name map from a JSON object of string pairs.
         */
        public List<MaterialCategoryItem> category;

        @Override
        public String toString() {
            return "MaterialCategory{" +
                    "category=" + category +
                    '}';
        }
    }

    public static class MaterialCategoryItem implements Serializable {
        private static final long serialVersionUID = -6230991822547310121L;
        public Map<String, String> name;
        public String url;

        @Override
        public String toString() {
            return "MaterialCategoryItem{" +
                    "name=" + name +
                    ", url='" + url + '\'' +
                    '}';
        }
    }

    /**
     * Posted through EventAgent with the parsed category, or with null after an empty file or a
     * failed enqueue.
     */
    public static class MaterialCategoryResultEvent {
        public MaterialCategory materialCategory;

        public MaterialCategoryResultEvent(MaterialCategory materialCategory) {
            this.materialCategory = materialCategory;
        }

        @Override
        public String toString() {
            return "MaterialCategoryResultEvent{" +
                    "materialCategory=" + materialCategory +
                    '}';
        }
    }

    /**
     * Parsed list file for one category; it is kept only in memory and in the event, never in the
     * cache.
     */
    public static class MaterialItem implements Serializable {
        private static final long serialVersionUID = 148196862116898861L;

        public String baseUrl;
        public List<String> list;

        @Override
        public String toString() {
            return "MaterialItem{" +
                    "baseUrl='" + baseUrl + '\'' +
                    ", list=" + list +
                    '}';
        }
    }

    /**
     * checkDownloadFileWithId assigns the fields after construction rather than through a
     * constructor.
     */
    public static class MaterialItemResultEvent {
        public String language;
        public String materialCategoryUrl;
        public MaterialItem materialItem;

        @Override
        public String toString() {
            return "MaterialItemResultEvent{" +
                    "language='" + language + '\'' +
                    ", materialCategoryUrl='" + materialCategoryUrl + '\'' +
                    ", materialItem=" + materialItem +
                    '}';
        }
    }

    /**
     * Field names, including their case, must equal the JSON keys, because no name mapping is
     * declared.
     */
    public static class FontLibInfo implements Serializable {
        private static final long serialVersionUID = 6003281239870472950L;
        public FontItemVersionInfo UNICODE14_BOLD;
        public FontItemVersionInfo UNICODE14_Normal;
        public FontItemVersionInfo UNICODE16_M_BOLD;
        public FontItemVersionInfo UNICODE16_M_Normal;
        public FontItemVersionInfo UNICODE16_X_BOLD;
        public FontItemVersionInfo UNICODE16_X_Normal;
        public FontItemVersionInfo UNICODE32_BOLD;
        public FontItemVersionInfo UNICODE32_Normal;

        @Override
        public String toString() {
            return "FontLibInfo{" +
                    "UNICODE14_BOLD=" + UNICODE14_BOLD +
                    ", UNICODE14_Normal=" + UNICODE14_Normal +
                    ", UNICODE16_M_BOLD=" + UNICODE16_M_BOLD +
                    ", UNICODE16_M_Normal=" + UNICODE16_M_Normal +
                    ", UNICODE16_X_BOLD=" + UNICODE16_X_BOLD +
                    ", UNICODE16_X_Normal=" + UNICODE16_X_Normal +
                    ", UNICODE32_BOLD=" + UNICODE32_BOLD +
                    ", UNICODE32_Normal=" + UNICODE32_Normal +
                    '}';
        }
    }

    public static class FontItemVersionInfo implements Serializable {
        private static final long serialVersionUID = -2943618640122987701L;

        public int version;
        public String url;

        @Override
        public String toString() {
            return "FontVersionInfo{" +
                    "version=" + version +
                    ", url='" + url + '\'' +
                    '}';
        }
    }

    /**
     * Parsed banner file; it is posted in BannerInfoResultEvent and not cached.
     */
    public static class BannerInfo implements Serializable {
        private static final long serialVersionUID = 7500273003325977911L;
        public int version;
        public List<BannerItemInfo> urls;

        @Override
        public String toString() {
            return "BannerInfo{" +
                    "version=" + version +
                    ", urls=" + urls +
                    '}';
        }
    }

    public static class BannerItemInfo implements Serializable {
        private static final long serialVersionUID = 6924824898814178176L;
        public String imageUrl;
        public String redirectUrl;

        @Override
        public String toString() {
            return "BannerItemInfo{" +
                    "imageUrl='" + imageUrl + '\'' +
                    ", redirectUrl='" + redirectUrl + '\'' +
                    '}';
        }
    }

    /**
     * Only ever posted with a non-null banner, since the empty-file case sends nothing.
     */
    public static class BannerInfoResultEvent {
        public BannerInfo bannerInfo;

        public BannerInfoResultEvent(BannerInfo bannerInfo) {
            this.bannerInfo = bannerInfo;
        }

        @Override
        public String toString() {
            return "BannerInfoResultEvent{" +
                    "bannerInfo=" + bannerInfo +
                    '}';
        }
    }
}
