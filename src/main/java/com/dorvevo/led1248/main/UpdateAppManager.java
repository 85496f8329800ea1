/*
 * Checks for a newer app version by having the system DownloadManager fetch a JSON update
 * descriptor, then offers an update dialog when the descriptor's version code is higher than the
 * installed one. An automatic check (limited to once per 24 hours) or a manual check stores the
 * calling MainActivity. On Android versions 6 to 9 it first obtains storage permission through a
 * tips dialog and RxPermissions, then enqueues the descriptor download and records its id. The
 * nested UpdateBroadcastReceiver matches each finished download's id against the stored ids: the
 * descriptor id leads to parsing and the dialog, and the APK id launches the installer. All of
 * this state lives in static fields, so a check must set mainActivity before any receiver callback
 * or dialog uses it.
 */
package com.dorvevo.led1248.main;

import android.Manifest;
import android.app.Activity;
import android.app.DownloadManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.text.TextUtils;

import androidx.core.content.FileProvider;

import com.google.gson.Gson;
import com.dorvevo.led1248.CoolLED;
import com.dorvevo.led1248.R;
import com.dorvevo.led1248.base.BaseActivity;
import com.dorvevo.led1248.light.AppUpdateDialog;
import com.dorvevo.library.commom.logger.CLog;
import com.dorvevo.library.commom.tools.FileUtils;
import com.dorvevo.library.commom.tools.PermissionUtil;
import com.dorvevo.library.commom.tools.VersionUtil;
import com.tbruyelle.rxpermissions3.Permission;
import com.tbruyelle.rxpermissions3.RxPermissions;

import io.reactivex.rxjava3.functions.Consumer;

import java.io.File;

public class UpdateAppManager {

    private static final String TAG = "UpdateAppManager";
    /**
     * Has to equal the authority of the FileProvider declared for the app, or
     * FileProvider.getUriForFile in installAPK throws and the install is only reported as an
     * error.
     */
    private static final String PROVIDER_FILE_AUTHORITY = "com.dorvevo.led1248.fileprovider";
    /**
     * Standard APK MIME type, set on the APK download and on the install intent so the system
     * package installer handles the file.
     */
    private static final String MIME_TYPE = "application/vnd.android.package-archive";
    /**
     * Name of the APK in the public Downloads directory; downLoadAPK and installAPK each build the
     * same path from it independently.
     */
    private static final String DOWNLOAD_APK_FILE_NAME = "cooled1248.apk";
    public static final String DOWNLOAD_PAGE_URL = "http://updates.example/appDownload/app/index.html";
    public static final String GOOGLE_PLAY_DOWNLOAD_PAGE_URL = "https://play.google.com/store/apps/details?id=com.dorvevo.led1248";
    public static final String APK_DOWNLOAD_URL = "http://updates.example/appDownload/app/apk/app-release.apk";
    public static final String UPDATE_JSON_FILE_URL = "http://updates.example/appDownload/app/apk/update.json";
    /**
     * Name of the update descriptor in the app-specific external Downloads directory;
     * downLoadUpdateFile writes it there and parseUpdateJsonFile reads the same path back.
     */
    public static final String DOWNLOAD_UPDATE_FILE_NAME = "apk_update.json";
    /**
     * Preference key for the time in milliseconds of the last automatic check;
     * checkDownLoadUpdateFile writes it at the start of every check that passes the 24-hour test.
     */
    public static final String LAST_CANCEL_UPDATE_TIME = "UpdateAppManagerLAST_CANCEL_UPDATE_TIME";
    /**
     * Becomes true once an APK download is enqueued, and any completion broadcast sets it back to
     * false, whichever download finished.
     */
    private static boolean sIsDownloading;
    /**
     * Both ids use -1 for "nothing enqueued"; the receiver only acts on ids above zero, so an
     * unset id never matches.
     */
    private static long downloadApkFileId = -1;
    private static long downloadUpdateJsonFileId = -1;
    /**
     * True for automatic checks and false for manual ones; parseUpdateJsonFile reads it to show
     * the "already newest" toast only after a manual check.
     */
    public static boolean isAutoCheck = true;
    /**
     * Dialog reference used by closeDialog; null means there is nothing to close.
     */
    private static AppUpdateDialog mAlertDialog;
    /**
     * Activity kept statically for the receiver, the permission dialogs and goToUpdateWeb, which
     * have no activity of their own; the two check methods set it.
     */
    private static MainActivity mainActivity;

    private static void setDownloadUpdateJsonFileId(long downloadUpdateJsonFileId) {
        UpdateAppManager.downloadUpdateJsonFileId = downloadUpdateJsonFileId;
    }

    private static long getDownloadUpdateJsonFileId() {
        return downloadUpdateJsonFileId;
    }

    private static long getDownloadApkFileId() {
        return downloadApkFileId;
    }

    private static void setDownloadApkFileId(long downloadApkFileId) {
        UpdateAppManager.downloadApkFileId = downloadApkFileId;
    }

    /**
     * Works in whole seconds since the stored time. With nothing stored the default 0 makes the
     * gap huge, so the first check always runs. A gap of 23 h 59 min gives 86340 s, below 86400,
     * so it returns false. If the clock was set back, the gap is negative and checks are skipped
     * until it reaches a day.
     */
    public static boolean isNeedCheckUpdate() {
        long lastCancelUpdateTime = CoolLED.getInstance().readLong(LAST_CANCEL_UPDATE_TIME, 0);
        long currentTimeMillis = System.currentTimeMillis();
        long delTime = (currentTimeMillis - lastCancelUpdateTime) / 1000;
        long TIME_24_HOURS = 24 * 60 * 60;
        return delTime >= TIME_24_HOURS;
    }

    /**
     * 关闭升级对话框
     */
    public static void closeDialog() {
        // A dialog that exists but is not showing is neither dismissed nor released.
        if (mAlertDialog != null) {
            if (mAlertDialog.isShowing()) {
                mAlertDialog.dismiss();
                mAlertDialog = null;
            }
        }
    }

    /**
     * The dialog itself always receives false and the download page URL. Forced behaviour comes
     * from the listener instead: cancel finishes the context, which must then be an Activity for
     * the cast, and confirm reopens the dialog, so a forced update can't be dismissed without
     * leaving. The apkUrl argument is passed on only to those reopened dialogs.
     */
    public static void showUpdateDialog(Context context, boolean isForceUpdate, String apkUrl, String content) {
        // 显示升级对话框
        AppUpdateDialog.showUpdateDialog(context, false, DOWNLOAD_PAGE_URL, content, new AppUpdateDialog.UpdateListener() {
            @Override
            public void onCancelUpdate() {
                if (isForceUpdate) {
                    ((Activity) context).finish();
                }
            }

            @Override
            public void onConfirmUpdate() {
                // 简体中文跳转下载页面，其余跳转Google Play
                if (BaseActivity.mLanguageDefault == 9) {
                    goToUpdateWeb(DOWNLOAD_PAGE_URL);
                } else {
                    goToUpdateWeb(GOOGLE_PLAY_DOWNLOAD_PAGE_URL);
                }
                // 强制升级时对话框不关闭：以新对话框替换此按钮关闭的对话框
                if (isForceUpdate) {
                    showUpdateDialog(context, true, apkUrl, content);
                }
            }
        });
    }

    /**
     * Relies on mainActivity having been set by checkDownLoadUpdateFile or checkUpdate;
     * ACTION_VIEW lets the system pick a browser or store app for the URL.
     */
    private static void goToUpdateWeb(String updateUrl) {
        Uri uri = Uri.parse(updateUrl);
        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
        mainActivity.startActivity(intent);
    }

    /**
     * 自动检测是否要显示新版本升级对话框：
     * 1，距上次检测时刻在24小时之内，返回
     * 2，保存当前检测时刻
     * 3，申请权限成功之后读取最新版本对应的更新信息，下载更新文件并解析内容，若当前版本号<查询的版本号，则显示升级对话框
     */
    public static void checkDownLoadUpdateFile(MainActivity activity) {
        // Set before the 24-hour test, so even a skipped automatic check clears a flag left false
        // by an earlier manual check.
        isAutoCheck = true;
        // 1，如果上次检测时刻和当前时刻在24小时之内，返回，不做任何显示
        if (!isNeedCheckUpdate()) {
            return;
        }

        // 2，保存当前检测时刻
        long currentTimeMillis = System.currentTimeMillis();
        // The time is saved before the download is even enqueued, so a check that later fails
        // still suppresses automatic checks for the next 24 hours.
        CoolLED.getInstance().savePreference(LAST_CANCEL_UPDATE_TIME, currentTimeMillis);
        UpdateAppManager.mainActivity = activity;
        // From Android 10 the descriptor goes into the app-specific external directory without any
        // storage permission, so it downloads at once.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            // 安卓10以上无需读写权限，直接下载
            CLog.i(TAG, "checkDownLoadUpdateFile>>>>>1");
            downLoadUpdateFile(activity);
        } else if (PermissionUtil.isSdkUnderM() || PermissionUtil
                .checkAppPermission(activity, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
            CLog.i(TAG, "checkDownLoadUpdateFile>>>>>2");
            downLoadUpdateFile(activity);
        } else {
            getFilePermission(activity, new RxPermissions(activity));
        }
    }

    /**
     * 手动检查升级
     */
    public static void checkUpdate(MainActivity activity) {
        // Manual path: no 24-hour test and no saved time, and isAutoCheck false so the user hears
        // back even when no update exists.
        isAutoCheck = false;
        UpdateAppManager.mainActivity = activity;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            // 安卓10以上无需读写权限，直接下载
            CLog.i(TAG, "checkDownLoadUpdateFile>>>>>1");
            downLoadUpdateFile(activity);
        } else if (PermissionUtil.isSdkUnderM() || PermissionUtil
                .checkAppPermission(activity, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
            CLog.i(TAG, "checkDownLoadUpdateFile>>>>>2");
            downLoadUpdateFile(activity);
        } else {
            getFilePermission(activity, new RxPermissions(activity));
        }
    }

    /**
     * Shows an explanation dialog first. One listener moves to the denied dialog, and the other
     * requests read and write together. requestEachCombined emits one combined result, granted
     * only when both are granted. A refusal that may still be asked again leads to the denied
     * dialog, and a "never ask again" refusal only shows a toast pointing to the settings.
     */
    public static void getFilePermission(MainActivity activity, RxPermissions rxPermissions) {
        mainActivity.showTipsDialog(R.string.open_storage_permission_for_update,
                (dialog, which) -> getFilePermissionDenied(activity, rxPermissions),
                (dialog, which) -> rxPermissions
                        .requestEachCombined(Manifest.permission.READ_EXTERNAL_STORAGE,
                                Manifest.permission.WRITE_EXTERNAL_STORAGE)
                        .subscribe(permission -> {
                            if (permission.granted) {
                                CLog.i(TAG, "getFilePermission>>>>>1");
                                downLoadUpdateFile(activity);
                            } else if (permission.shouldShowRequestPermissionRationale) {
                                // 未选择“不再询问”
                                getFilePermissionDenied(activity, rxPermissions);
                            } else {
                                // 用户在权限选项处选择“不再询问”按钮
                                CoolLED.toast(CoolLED.getInstance().string(R.string.open_storage_permission_in_the_settings));
                            }
                        }), false
        );
    }

    /**
     * Repeats the combined request each time its first button is pressed, and calls itself again
     * on each refusal the system still allows to be asked, so this dialog reappears until the user
     * grants, chooses "never ask again", or presses the empty second button.
     */
    public static void getFilePermissionDenied(MainActivity context, RxPermissions rxPermissions) {
        mainActivity.showTipsDialog(R.string.open_storage_permission_for_update_denied,
                (dialog, which) -> rxPermissions
                        .requestEachCombined(Manifest.permission.READ_EXTERNAL_STORAGE,
                                Manifest.permission.WRITE_EXTERNAL_STORAGE)
                        .subscribe(permission -> {
                            if (permission.granted) {
                                CLog.i(TAG, "getFilePermissionDenied>>>>>1");
                                downLoadUpdateFile(context);
                            } else if (permission.shouldShowRequestPermissionRationale) {
                                // 未选择“不再询问”
                                getFilePermissionDenied(context, rxPermissions);
                            } else {
                                // 用户在权限选项处选择“不再询问”按钮
                                CoolLED.toast(CoolLED.getInstance().string(R.string.open_storage_permission_in_the_settings));
                            }
                        }), (dialog, which) -> {
                }, false
        );
    }

    /**
     * Deletes any previous descriptor first, so parseUpdateJsonFile reads fresh content at the
     * fixed path and not a stale copy. It then enqueues a silent download hidden from the
     * Downloads UI and records the returned id so the receiver can recognise its completion. Any
     * exception is only logged, so a failed check gives the user no feedback.
     */
    private static void downLoadUpdateFile(Context context) {
        DownloadManager downloadManager = null;
        try {
            CLog.i(TAG, "downLoadUpdateFile>>>>>1");
            Context applicationContext = context.getApplicationContext();
            PackageManager packageManager = applicationContext.getPackageManager();
            ApplicationInfo applicationInfo = applicationContext.getApplicationInfo();
            String downloadTitle = applicationInfo.loadLabel(packageManager).toString();

            // 判断此文件是否已存在本地，若存在则先删除
            File file = new File(CoolLED.getInstance().getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS)
                    + File.separator + DOWNLOAD_UPDATE_FILE_NAME);
            if (file.isFile() && file.exists()) {
                file.delete();
                CLog.i(TAG, "downLoadUpdateFile>>>>>exists delete");
            } else {
                CLog.i(TAG, "downLoadUpdateFile>>>>>not exits");
            }
            Uri uriToDownLoad = Uri.parse(CoolLED.serverUrl(UPDATE_JSON_FILE_URL));
            DownloadManager.Request request = new DownloadManager.Request(uriToDownLoad);
            // 允许MediaScanner扫描到该下载
            request.allowScanningByMediaScanner();
            request.setVisibleInDownloadsUi(false);

            // Must match the path parseUpdateJsonFile reads: the app's external files Downloads
            // directory plus DOWNLOAD_UPDATE_FILE_NAME.
            request.setDestinationInExternalFilesDir(CoolLED.getInstance(), Environment.DIRECTORY_DOWNLOADS, DOWNLOAD_UPDATE_FILE_NAME);
            request.setTitle(downloadTitle);
            downloadManager = (DownloadManager) context.getSystemService(Context
                    .DOWNLOAD_SERVICE);
            long referenceId = downloadManager.enqueue(request);
            // Stored before the download can finish, so the completion broadcast always finds the
            // id to compare against.
            setDownloadUpdateJsonFileId(referenceId);
            CLog.i(TAG, "downLoadUpdateFile>>>>>2");
        } catch (Exception e) {
            CLog.i(TAG, "downLoadUpdateFile>>>>>3" + e.toString());
        }
    }

    /**
     * An empty or null URL returns without any message. Unlike the descriptor, the APK goes to the
     * public Downloads directory with a visible notification. The id is stored so the receiver can
     * start installation, and a failure shows an update-failure toast.
     */
    private static void downLoadAPK(Context context, String downloadUrl) {
        DownloadManager downloadManager = null;
        if (TextUtils.isEmpty(downloadUrl)) {
            return;
        }
        try {
            Context applicationContext = context.getApplicationContext();
            PackageManager packageManager = applicationContext.getPackageManager();
            ApplicationInfo applicationInfo = applicationContext.getApplicationInfo();
            String downloadTitle = applicationInfo.loadLabel(packageManager).toString();
            // 判断此文件是否已存在本地，若存在则先删除
            File file = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS) +
                    File.separator + DOWNLOAD_APK_FILE_NAME);
            if (file.isFile() && file.exists()) {
                file.delete();
            }
            Uri uriToDownLoad = Uri.parse(CoolLED.serverUrl(downloadUrl));
            DownloadManager.Request request = new DownloadManager.Request(uriToDownLoad);
            // 允许MediaScanner扫描到该下载
            request.allowScanningByMediaScanner();
            request.setVisibleInDownloadsUi(false);
            request.setMimeType(MIME_TYPE);
            request.setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, DOWNLOAD_APK_FILE_NAME);
            // 下载中及下载完成后都在通知栏显示
            request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);
            //设置通知栏标题
            request.setTitle(downloadTitle);
            downloadManager = (DownloadManager) context.getSystemService(Context
                    .DOWNLOAD_SERVICE);
            long referenceID = downloadManager.enqueue(request);

            CLog.i(TAG, "referenceID>>>>>" + referenceID);
            setDownloadApkFileId(referenceID);
            sIsDownloading = true;
        } catch (Exception e) {
            CoolLED.toastSafe(CoolLED.getInstance().string(R.string.update_failure));
        }
    }

    public static class UpdateBroadcastReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            // 下载完成
            sIsDownloading = false;
            // The extra defaults to -1 when it is missing. The APK id is tested before the
            // descriptor id, and a broadcast matching neither id only clears sIsDownloading.
            long downloadID = intent.getLongExtra(DownloadManager.EXTRA_DOWNLOAD_ID, -1);
            CLog.i(TAG, "UpdateAppManager>>>onReceive>>>>>" + downloadID);
            if (downloadID > 0 && getDownloadApkFileId() > 0 && downloadID == getDownloadApkFileId()) {
                installAPK(context);
            } else if (downloadID > 0 && getDownloadUpdateJsonFileId() > 0 && downloadID == getDownloadUpdateJsonFileId()) {
                parseUpdateJsonFile(context);
            }
        }

        /**
         * Android 7.0及以上不能用file uri在程序间共享文件，需通过FileProvider提供content uri
         */
        private void installAPK(Context context) {
            // Rebuilds the public Downloads path used by downLoadAPK. FLAG_ACTIVITY_NEW_TASK is
            // needed because a receiver's context is not an activity, and any failure, including a
            // missing file or unmatched authority, is passed to CoolLED.reportError.
            try {
                File file = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS),
                        DOWNLOAD_APK_FILE_NAME);

                Intent intent = new Intent(Intent.ACTION_VIEW);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

                if (Build.VERSION.SDK_INT >= 24) {
                    Uri apkUri = FileProvider.getUriForFile(context, PROVIDER_FILE_AUTHORITY, file);
                    // 添加这一句表示对目标应用临时授权该Uri所代表的文件
                    intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                    intent.setDataAndType(apkUri, MIME_TYPE);

                } else {
                    intent.setDataAndType(Uri.fromFile(file), MIME_TYPE);
                }
                context.startActivity(intent);
            } catch (Exception e) {
                CoolLED.reportError(e);
            }
        }

        /**
         * The length test only logs. An empty read shows nothing at all. Otherwise Gson maps JSON
         * keys onto UpdateInfo field names, and the installed version code is compared with the
         * parsed one: installed 12 against descriptor 13 shows the dialog, while 13 against 13
         * shows the toast only after a manual check. A descriptor without versionCode leaves it 0,
         * so no dialog appears.
         */
        private void parseUpdateJsonFile(Context context) {
            CLog.i(TAG, "parseUpdateJsonFile");
            // 获取本地文件存储路径
            File file = null;
            String input = null;
            try {
                file = new File(CoolLED.getInstance().getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS) +
                        File.separator + DOWNLOAD_UPDATE_FILE_NAME);
                if (file.isFile() && file.exists()) {
                    long length = file.length();
                    CLog.i(TAG, "getUpdateInfo input>>>>>" + "file.isFile()&&file.exists()" + length);
                }
                input = FileUtils.getJson(file.getAbsolutePath());
                CLog.i(TAG, "getUpdateInfo input>>>>>" + input);
                if (!TextUtils.isEmpty(input)) {
                    Gson gson = new Gson();
                    UpdateInfo updateInfo = gson.fromJson(input, UpdateInfo.class);
                    int versionCode = VersionUtil.getVersionCode(CoolLED.getInstance());
                    CLog.i(TAG, "CoolLED.versionCode>>>" + versionCode + ">>>getUpdateInfo>>>>>" + updateInfo.toString());
                    if (versionCode < updateInfo.versionCode) {
                        CLog.i(TAG, "CoolLED.versionCode < updateInfo.versionCode>>>>>");
                        // Uses the static mainActivity rather than the receiver's context, because
                        // the dialog needs an activity; it is the one stored by the check that
                        // started this download.
                        UpdateAppManager.showUpdateDialog(mainActivity, updateInfo.isForceUpdate, updateInfo.apkUrl,
                                getUpdateContent(updateInfo));
                    } else {
                        CLog.i(TAG, "CoolLED.versionCode >= updateInfo.versionCode>>>>>" + "No need to update");
                        if (!isAutoCheck) {
                            CoolLED.toastSafe(CoolLED.getInstance().string(R.string.newest_version_no_need_to_update));
                        }
                    }
                }
            } catch (Exception e) {
                CoolLED.reportError(e);
            }
        }

        /**
         * Maps the language index to the matching descriptor field; index 9 is simplified Chinese,
         * which also selects the download page in showUpdateDialog. An index outside 0 to 10 gives
         * an empty string, and a language missing from the JSON gives null.
         */
        private static String getUpdateContent(UpdateInfo updateInfo) {
            String str = "";
            switch (BaseActivity.mLanguageDefault) {
                case 0:
                    str = updateInfo.englishContent;
                    break;
                case 1:
                    str = updateInfo.franceContent;
                    break;
                case 2:
                    str = updateInfo.spanishContent;
                    break;
                case 3:
                    str = updateInfo.portugueseContent;
                    break;
                case 4:
                    str = updateInfo.germanyContent;
                    break;
                case 5:
                    str = updateInfo.russiaContent;
                    break;
                case 6:
                    str = updateInfo.italyContent;
                    break;
                case 7:
                    str = updateInfo.koreaContent;
                    break;
                case 8:
                    str = updateInfo.japaneseContent;
                    break;
                case 9:
                    str = updateInfo.chineseSimplifyContent;
                    break;
                case 10:
                    str = updateInfo.chineseTraditionContent;
                    break;
            }
            return str;
        }

        /**
         * Field names double as the JSON keys Gson reads from the descriptor, so renaming a field
         * changes which key it is filled from.
         */
        public static class UpdateInfo {
            public String versionName; // 版本号
            public int versionCode;    // 版本编号
            public boolean isForceUpdate;    // 是否强制升级
            public String apkUrl;    // 安装包下载地址

            public String englishContent;    // 英文版升级内容
            public String chineseSimplifyContent;    // 中文版升级内容
            public String spanishContent;    // 西班牙语升级内容
            public String portugueseContent;    // 葡萄牙语升级内容
            public String franceContent;    // 法语升级内容
            public String russiaContent;    // 俄语升级内容
            public String koreaContent;    // 韩语升级内容
            public String japaneseContent;    // 日本语升级内容
            public String italyContent;    // 意大利语升级内容
            public String chineseTraditionContent;    // 繁体版升级内容
            public String germanyContent;    // 德语升级内容

            public UpdateInfo(String versionName, int versionCode, boolean isForceUpdate, String apkUrl,
                              String englishContent, String chineseSimplifyContent, String spanishContent,
                              String portugueseContent, String franceContent, String russiaContent,
                              String koreaContent, String japaneseContent, String italyContent,
                              String chineseTraditionContent, String germanyContent) {
                this.versionName = versionName;
                this.versionCode = versionCode;
                this.isForceUpdate = isForceUpdate;
                this.apkUrl = apkUrl;
                this.englishContent = englishContent;
                this.chineseSimplifyContent = chineseSimplifyContent;
                this.spanishContent = spanishContent;
                this.portugueseContent = portugueseContent;
                this.franceContent = franceContent;
                this.russiaContent = russiaContent;
                this.koreaContent = koreaContent;
                this.japaneseContent = japaneseContent;
                this.italyContent = italyContent;
                this.chineseTraditionContent = chineseTraditionContent;
                this.germanyContent = germanyContent;
            }

            @Override
            public String toString() {
                // The text serves only the log line in parseUpdateJsonFile; some labels differ
                // from the field names, so match fields by their position in the output.
                return "AnimationUpdateInfo{" +
                        "versionName='" + versionName + '\'' +
                        ", versionCode=" + versionCode +
                        ", isForceUpdate=" + isForceUpdate +
                        ", apkUrl='" + apkUrl + '\'' +
                        ", englishContent='" + englishContent + '\'' +
                        ", chineseContent='" + chineseSimplifyContent + '\'' +
                        ", spanishContent='" + spanishContent + '\'' +
                        ", portugueseContent='" + portugueseContent + '\'' +
                        ", franceContent='" + franceContent + '\'' +
                        ", russiaContent='" + russiaContent + '\'' +
                        ", koreaContent='" + koreaContent + '\'' +
                        ", japaneseContent='" + japaneseContent + '\'' +
                        ", italyContent='" + italyContent + '\'' +
                        ", hongKongContent='" + chineseTraditionContent + '\'' +
                        ", germanyContent='" + germanyContent + '\'' +
                        '}';
            }
        }
    }

}
