/*
 * Runs a once-a-day update check: it downloads a JSON description of the latest release through
 * DownloadManager, and when the matching broadcast arrives the nested receiver parses it and shows
 * an update dialog if the remote versionCode is higher. State lives in static fields: the two
 * download ids let the receiver tell finished downloads apart, mAlertDialog holds a single dialog,
 * and mainActivity is the activity used for the dialog and for opening the download page.
 * checkDownLoadUpdateFile must run before any path that reads mainActivity. Deferring an optional
 * update stores a timestamp that suppresses checks for 24 hours.
 */
package com.dorvevo.led1248.main;

import android.Manifest;
import android.app.Activity;
import android.app.DownloadManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.FileProvider;

import com.google.gson.Gson;
import com.dorvevo.library.commom.logger.CLog;
import com.dorvevo.library.commom.tools.FileUtils;
import com.dorvevo.library.commom.tools.PermissionUtil;
import com.dorvevo.led1248.CoolLED;
import com.dorvevo.led1248.R;
import com.dorvevo.led1248.base.BaseActivity;
import com.tbruyelle.rxpermissions3.RxPermissions;

import io.reactivex.rxjava3.functions.Consumer;

import java.io.File;
import java.util.Arrays;

public class UpdateService {
    /**
     * Preference key holding the System.currentTimeMillis() value of the last deferral.
     * isNeedCheckUpdate reads it with a default of 0 when it was never written.
     */
    public final static String LAST_CANCEL_UPDATE_TIME = "LAST_CANCEL_UPDATE_TIME";
    private static final String TAG = UpdateService.class.getSimpleName();
    /**
     * Must equal the authority of the app's declared FileProvider, or getUriForFile throws
     * IllegalArgumentException.
     */
    private static final String PROVIDER_FILE_AUTHORITY = "com.dorvevo.led1248.fileprovider";
    private static final String MIME_TYPE = "application/vnd.android.package-archive";
    private static final String DOWNLOAD_APK_FILE_NAME = "cooled1248.apk";
    public static final String DOWNLOAD_UPDATE_FILE_NAME = "apk_update.json";
    public static final String UPDATE_JSON_FILE_URL = "https://downloads.example/appdownload/CoolLED1248/apk/update.json";
    public static final String DOWNLOAD_PAGE_URL = "https://downloads.example/appdownload/CoolLED1248/";
    /**
     * Single dialog shared by every caller; showUpdateDialog reuses it while it is showing.
     */
    private static AlertDialog mAlertDialog;
    /**
     * Ids returned by DownloadManager.enqueue; -1 means nothing has been enqueued yet. Because
     * onReceive returns early on a -1 extra, an unset id never matches a broadcast.
     */
    private static long downloadUpdateJsonFileId = -1;
    private static long downloadApkFileId = -1;
    /**
     * Set by checkDownLoadUpdateFile and read by goToUpdateWeb and by the receiver, so both need
     * it to have run first.
     */
    private static MainActivity mainActivity;
    /**
     * While true, taps on the update button are ignored. Every receiver broadcast and every denied
     * permission request clear it.
     */
    private static boolean sIsDownloading;



    private static void setDownloadUpdateJsonFileId(long downloadId) {
        downloadUpdateJsonFileId = downloadId;
    }

    private static long getDownloadUpdateJsonFileId() {
        return downloadUpdateJsonFileId;
    }

    private static long getDownloadApkFileId() {
        return downloadApkFileId;
    }

    private static void setDownloadApkFileId(long downloadId) {
        downloadApkFileId = downloadId;
    }

    /**
     * Compares elapsed seconds against 86400 (24*60*60). With no saved time, the default 0 makes
     * the difference the whole epoch span, so the check runs. A deferral 3600 seconds ago gives
     * 3600 < 86400, so it returns false. A saved time in the future gives a negative difference
     * and also false.
     */
    public static boolean isNeedCheckUpdate() {
        long lastCancelUpdateTime = CoolLED.getInstance().readLong(LAST_CANCEL_UPDATE_TIME, 0L);
        if ((System.currentTimeMillis() - lastCancelUpdateTime) / 1000 >= 24 * 60 * 60 * 1) {
            return true;
        }
        return false;
    }

    /**
     * Nulling the field lets the next showUpdateDialog build a fresh dialog instead of returning
     * this one.
     */
    public static void closeDialog() {
        if (mAlertDialog != null && mAlertDialog.isShowing()) {
            mAlertDialog.dismiss();
            mAlertDialog = null;
        }
    }

    /**
     * Builds a non-cancelable dialog whose buttons depend on updateMust, and returns it. If a
     * dialog is already showing, that dialog is returned unchanged and the new arguments are
     * ignored. context is cast to Activity, and on the permission path to AppCompatActivity, so it
     * must be one.
     */
    public static AlertDialog showUpdateDialog(final Context context, boolean updateMust, String apkUrl, String content, String title) {
        if (mAlertDialog != null && mAlertDialog.isShowing()) {
            return mAlertDialog;
        }
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setTitle(title);
        builder.setMessage(content);
        if (updateMust) {
            // Forced update: the only way out besides updating is finishing the hosting activity.
            builder.setPositiveButton(context.getResources().getString(R.string.kill_app), new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    Activity activity = (Activity) context;
                    activity.finish();
                }
            });
        } else {
            // Both deferral paths store the current time, which makes isNeedCheckUpdate return
            // false for the next 24 hours.
            builder.setOnCancelListener(new DialogInterface.OnCancelListener() {
                @Override
                public void onCancel(DialogInterface dialog) {
                    long lastCancelUpdateTime = System.currentTimeMillis();
                    CoolLED.getInstance().savePreference(LAST_CANCEL_UPDATE_TIME, lastCancelUpdateTime);
                }
            });
            builder.setPositiveButton(context.getResources().getString(R.string.remind_later), new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    long lastCancelUpdateTime = System.currentTimeMillis();
                    CoolLED.getInstance().savePreference(LAST_CANCEL_UPDATE_TIME, lastCancelUpdateTime);
                }
            });
        }
        // Registered with a null listener here; its real listener is attached after show() below.
        builder.setNegativeButton(context.getResources().getString(R.string.update_now), null);
        mAlertDialog = builder.create();
        mAlertDialog.setCanceledOnTouchOutside(false);
        mAlertDialog.setCancelable(false);
        mAlertDialog.show();
        // getButton returns the button only after show(). Replacing its click listener bypasses
        // AlertDialog's automatic dismissal, so this button closes the dialog only where the code
        // dismisses it explicitly.
        final Button btnNegative = mAlertDialog.getButton(DialogInterface.BUTTON_NEGATIVE);
        btnNegative.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (sIsDownloading) {
                    return;
                }
                // On Android M and later without storage permission, permission is requested
                // first. RxPermissions.request emits true only when every listed permission is
                // granted.
                if (!PermissionUtil.isSdkUnderM() &&
                        !PermissionUtil.checkAppPermission(context, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                    RxPermissions rxPermissions = new RxPermissions((AppCompatActivity) context);
                    rxPermissions.request(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE)
                            .subscribe(new Consumer<Boolean>() {
                                @Override
                                public void accept(Boolean aBoolean) throws Exception {
                                    if (aBoolean) {
                                        goToUpdateWeb(DOWNLOAD_PAGE_URL);
                                    } else {
                                        sIsDownloading = false;
                                        CoolLED.toastSafe(CoolLED.getInstance().string(R.string.write_storage_permission_hint));
                                    }
                                }
                            });
                } else {
                    goToUpdateWeb(DOWNLOAD_PAGE_URL);
                    // An optional-update dialog is closed only on this path. After a permission
                    // request, or for a forced update, it stays open.
                    if (!updateMust) {
                        mAlertDialog.dismiss();
                    }
                }
            }
        });

        return mAlertDialog;
    }

    /**
     * Opens the URL with whatever app handles ACTION_VIEW for it, starting from mainActivity
     * rather than the dialog's context.
     */
    private static void goToUpdateWeb(String url) {
        Uri uri = Uri.parse(url);
        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
        mainActivity.startActivity(intent);
    }

    /**
     * Entry point. Inside the 24-hour window it does nothing. Otherwise it remembers the activity
     * and enqueues the JSON download, asking for storage permission first when needed. A denied
     * request only shows a hint, and the download waits for the next call.
     */
    public static void checkDownLoadUpdateFile(final MainActivity context) {
        if (!UpdateService.isNeedCheckUpdate()) {
            return;
        }
        mainActivity = context;
        if (!PermissionUtil.isSdkUnderM() &&
                !PermissionUtil.checkAppPermission(context, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
            RxPermissions rxPermissions = new RxPermissions(context);
            rxPermissions.request(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE)
                    .subscribe(new Consumer<Boolean>() {
                        @Override
                        public void accept(Boolean aBoolean) {
                            if (aBoolean) {
                                CLog.i(TAG, "checkDownLoadUpdateFile>>>>>1");
                                downLoadUpdateFile(context);
                            } else {
                                CoolLED.toastSafe(CoolLED.getInstance().string(R.string.write_storage_permission_hint));
                            }
                        }
                    });
        } else {
            CLog.i(TAG, "checkDownLoadUpdateFile>>>>>2");
            downLoadUpdateFile(context);
        }
    }

    /**
     * Enqueues the JSON download to the public Downloads folder under a fixed name and stores its
     * id for the receiver. Any exception is only logged, so a failure leaves the previous id in
     * place and no dialog appears.
     */
    private static void downLoadUpdateFile(Context context) {
        try {
            CLog.i(TAG, "downLoadUpdateFile>>>>>1");
            PackageManager packageManager = context.getApplicationContext().getPackageManager();
            String appName = context.getApplicationContext()
                    .getApplicationInfo().loadLabel(packageManager).toString();
            File file = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS)
                    + File.separator + DOWNLOAD_UPDATE_FILE_NAME);
            // parseUpdateJsonFile reads this exact path, so the old copy is removed before the new
            // download.
            if (file.isFile() && file.exists()) {
                file.delete();//确保不管如何都是检测最新文件
                CLog.i(TAG, "downLoadUpdateFile>>>>>exists delete");
            } else {
                CLog.i(TAG, "downLoadUpdateFile>>>>>not exits");
            }
            Uri uri = Uri.parse(UPDATE_JSON_FILE_URL);
            DownloadManager.Request request = new DownloadManager.Request(uri);
            request.allowScanningByMediaScanner();
            request.setVisibleInDownloadsUi(false);//不显示下载的界面
            request.setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, DOWNLOAD_UPDATE_FILE_NAME);
            request.setTitle(appName);
            DownloadManager manager = (DownloadManager) context.getSystemService(Context.DOWNLOAD_SERVICE);
            long downLoadId = manager.enqueue(request);
            UpdateService.setDownloadUpdateJsonFileId(downLoadId);
            CLog.i(TAG, "downLoadUpdateFile>>>>>2");
        } catch (Exception e) {
            CLog.i(TAG, "downLoadUpdateFile>>>>>3" + e.toString());
        }
    }

    private static void downLoadAPK(Context context, String url) {
        if (TextUtils.isEmpty(url)) return;
        try {
            PackageManager packageManager = context.getApplicationContext().getPackageManager();
            String appName = context.getApplicationContext()
                    .getApplicationInfo().loadLabel(packageManager).toString();
            File file = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS)
                    + File.separator + DOWNLOAD_APK_FILE_NAME);
            if (file.isFile() && file.exists()) {
                file.delete();
            }
            Uri uri = Uri.parse(url);
            DownloadManager.Request request = new DownloadManager.Request(uri);
            request.allowScanningByMediaScanner();
            request.setVisibleInDownloadsUi(true);//显示下载的界面
            request.setMimeType(MIME_TYPE);//数据类型
            request.setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, DOWNLOAD_APK_FILE_NAME);
            request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);//下载进行时间和下载结束后
            request.setTitle(appName);
            DownloadManager manager = (DownloadManager) context.getSystemService(Context.DOWNLOAD_SERVICE);
            long downLoadId = manager.enqueue(request);
            UpdateService.setDownloadApkFileId(downLoadId);
            sIsDownloading = true;
        } catch (Exception e) {
            CoolLED.toastSafe(CoolLED.getInstance().string(R.string.update_failure));
        }
    }

    /**
     * Handles broadcasts carrying DownloadManager.EXTRA_DOWNLOAD_ID. The APK download's id leads
     * to install and the JSON download's id leads to parsing. Any other id is ignored apart from
     * clearing sIsDownloading.
     */
    public static class UpdateBroadcastReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            // Cleared before the id is checked, so any broadcast reaching this receiver unblocks
            // the update button.
            sIsDownloading = false;
            CLog.i(TAG, "onReceive>>>>>");
            long id = intent.getLongExtra(DownloadManager.EXTRA_DOWNLOAD_ID, -1);
            if (id == -1) {
                return;
            }
            if (id == UpdateService.getDownloadApkFileId()) {
                installAPK(context);
            } else if (id == UpdateService.getDownloadUpdateJsonFileId()) {
                parseUpdateJsonFile(context);
            }
        }

        /**
         * Reads the downloaded JSON, maps it onto UpdateInfo with Gson, and shows the update
         * dialog on mainActivity when the remote build is newer.
         */
        private void parseUpdateJsonFile(Context context) {
            try {
                File file = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS)
                        , DOWNLOAD_UPDATE_FILE_NAME);
                // Only logs the size; a missing file is left to FileUtils.getJson and the
                // empty-input check below.
                if (file.isFile() && file.exists()) {
                    CLog.i(TAG, "getUpdateInfo input>>>>>file.isFile()&&file.exists()" + file.length());
                }
                String input = FileUtils.getJson(file.getAbsolutePath());
                CLog.i(TAG, "getUpdateInfo input>>>>>" + input);
                if (!TextUtils.isEmpty(input)) {
                    Gson gson = new Gson();
                    UpdateInfo updateInfo = gson.fromJson(input, UpdateInfo.class);
                    CLog.i(TAG, "getUpdateInfo>>>>>" + updateInfo.toString());
                    // isNeedCheckUpdate is checked again because the user may have deferred while
                    // the download ran. Example: installed versionCode 12 with remote 13 shows the
                    // dialog, while remote 12 or lower does nothing. The empty title leaves only
                    // the message text.
                    if (CoolLED.versionCode < updateInfo.versionCode && UpdateService.isNeedCheckUpdate()) {
                        CLog.i(TAG, "CoolLED.versionCode < updateInfo.versionCode>>>>>");
                        UpdateService.showUpdateDialog(mainActivity, updateInfo.isForceUpdate,
                                updateInfo.apkUrl,
                                getUpdateContent(updateInfo), "");
                    }
                }
            } catch (Exception e) {
                // Malformed JSON or any other failure is reported instead of propagating out of
                // the receiver.
                CoolLED.reportError(e);
            }
        }

        /**
         * Picks the message field by the index in BaseActivity.mLanguageDefault; for example, 2
         * selects chineseTraditionContent. An index outside 0 to 10 yields an empty string, and a
         * field missing from the JSON yields null.
         */
        private static String getUpdateContent(UpdateInfo updateInfo) {
            String content = "";
            switch (BaseActivity.mLanguageDefault) {
                case 0:
                    content = updateInfo.englishContent;
                    break;
                case 1:
                    content = updateInfo.chineseSimplifyContent;
                    break;
                case 2:
                    content = updateInfo.chineseTraditionContent;
                    break;
                case 3:
                    content = updateInfo.spanishContent;
                    break;
                case 4:
                    content = updateInfo.portugueseContent;
                    break;
                case 5:
                    content = updateInfo.germanyContent;
                    break;
                case 6:
                    content = updateInfo.koreaContent;
                    break;
                case 7:
                    content = updateInfo.japaneseContent;
                    break;
                case 8:
                    content = updateInfo.russiaContent;
                    break;
                case 9:
                    content = updateInfo.franceContent;
                    break;
                case 10:
                    content = updateInfo.italyContent;
                    break;
            }
            return content;
        }

        /**
         * Starts the package installer for the downloaded APK only when the file exists and passes
         * isSignedLikeThisApp. Otherwise it shows the failure toast.
         */
        private void installAPK(Context context) {
            try {
                File file = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS), DOWNLOAD_APK_FILE_NAME);
                if (!file.isFile() || !isSignedLikeThisApp(context, file)) {
                    CoolLED.toastSafe(CoolLED.getInstance().string(R.string.update_failure));
                    return;
                }
                Intent intent = new Intent(Intent.ACTION_VIEW);
                // NEW_TASK is needed because the receiver's context is not an Activity.
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {// 7.0
                    //AUTHORITY是用来和manifest里面的provider对应的
                    Uri contentUri = FileProvider.getUriForFile(context, PROVIDER_FILE_AUTHORITY, file);
                    intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                    intent.setDataAndType(contentUri, MIME_TYPE);
                } else {
                    intent.setDataAndType(Uri.fromFile(file), MIME_TYPE);
                }
                context.startActivity(intent);
            } catch (Exception e) {
                CoolLED.reportError(e);
            }
        }

        /**
         * Returns true only when the archive parses, declares this app's package name, and carries
         * a signature array equal, element by element and in order, to the installed app's. Any
         * missing piece, including the installed package not being found, gives false.
         */
        private static boolean isSignedLikeThisApp(Context context, File apk) {
            PackageManager pm = context.getPackageManager();
            PackageInfo archive = pm.getPackageArchiveInfo(apk.getAbsolutePath(), PackageManager.GET_SIGNATURES);
            if (archive == null || archive.signatures == null
                    || !context.getPackageName().equals(archive.packageName)) {
                return false;
            }
            try {
                PackageInfo installed = pm.getPackageInfo(context.getPackageName(), PackageManager.GET_SIGNATURES);
                return installed.signatures != null && Arrays.equals(archive.signatures, installed.signatures);
            } catch (PackageManager.NameNotFoundException e) {
                return false;
            }
        }

        /**
         * Field names are the JSON keys, since Gson maps by name; keys absent from the file leave
         * their fields at null, false or 0.
         */
        public static class UpdateInfo {
            public String versionName;
            public int versionCode;
            public boolean isForceUpdate;
            public String apkUrl;
            public String englishContent;
            public String chineseSimplifyContent;
            public String spanishContent;
            public String portugueseContent;
            public String franceContent;
            public String russiaContent;
            public String koreaContent;
            public String japaneseContent;
            public String italyContent;
            public String chineseTraditionContent;
            public String germanyContent;

            public UpdateInfo(String versionName, int versionCode, boolean isForceUpdate, String apkUrl, String englishContent, String chineseSimplifyContent, String spanishContent, String portugueseContent, String franceContent, String russiaContent, String koreaContent, String japaneseContent, String italyContent, String chineseTraditionContent, String germanyContent) {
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

            /**
             * The log labels chineseContent and hongKongContent print chineseSimplifyContent and
             * chineseTraditionContent.
             */
            @Override
            public String toString() {
                return "UpdateInfo{" +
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
