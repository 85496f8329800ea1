/*
 * Shows a bundled HTML help page in a WebView and passes it the chosen language, device family,
 * panel height and width, platform and app version as query parameters on the asset URL. onCreate
 * inflates the layout and calls initView, which sets up the WebView, installs a chrome client for
 * full-screen video and a view client that catches PDF links, then builds the URL and loads it. A
 * PDF link is copied from the assets to a folder under public Downloads on a background executor
 * and handed to another app to open. The chrome client's mCallback is read by onBackPressed, so
 * Back ends an open full-screen video before it walks back through page history.
 */
package com.dorvevo.led1248.main;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.webkit.CookieManager;
import android.webkit.JsPromptResult;
import android.webkit.JsResult;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.dorvevo.led1248.CoolLED;
import com.dorvevo.led1248.adapter.BaseAdapter;
import com.dorvevo.led1248.base.BaseActivity;
import com.dorvevo.led1248.databinding.HelpAcitvity32Binding;
import com.dorvevo.led1248.databinding.HelpItem32Binding;
import com.dorvevo.led1248.light.device.DeviceManager;
import com.dorvevo.led1248.utils.FilePathUtils;
import com.dorvevo.led1248.utils.OpenFileUtils;
import com.dorvevo.library.commom.logger.CLog;
import com.dorvevo.library.commom.tools.VersionUtil;

import java.io.File;
import java.io.UnsupportedEncodingException;
import java.lang.reflect.Method;
import java.net.URLDecoder;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class HelpActivity32 extends BaseActivity {
    HelpAcitvity32Binding mBinding;
    private static final String TAG = HelpActivity32.class.getSimpleName();
    private static final String YOUKU_URL_FOR_1632 = "https://v.youku.com/v_show/id_XNTgzMDY2NTgzNg==.html?spm=a2hbt.13141534.1_2.d_0&scm=20140719.manual.114461.video_XNTgzMDY2NTgzNg==";
    private static final String YOUKU_URL_FOR_1664 = "https://v.youku.com/v_show/id_XNTgyNTQxMjIyMA==.html?spm=a2hcb.playlsit.page.1";
    private static final String YOUTUBE_URL_FOR_1632 = "https://www.youtube.com/watch?v=_9sRU8leMxo";
    private static final String YOUTUBE_URL_FOR_1664 = "https://www.youtube.com/watch?v=N7hN-RSu7x0";

    /**
     * Base asset path; initView appends the query string to this field in place, so each activity
     * instance starts from the bare path and initView must run only once per instance.
     */
    String url = "file:///android_asset/apphtml/help/index.html";

    /**
     * Kept as a field so onBackPressed can check whether a full-screen video is showing through
     * its mCallback.
     */
    private MyWebChromeClient mChromeClient;

    /**
     * Passes no extras: everything the page needs is read from DeviceManager and the inherited
     * language index when the page loads.
     */
    public static void startActivity(Context context) {
        Intent intent = new Intent(context, HelpActivity32.class);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding = HelpAcitvity32Binding.inflate(getLayoutInflater());
        setContentView(mBinding.getRoot());

        // 开启硬件加速
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED, WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED);

        // Must come after setContentView, because initView reaches every view through mBinding.
        initView();
    }

    @Override
    public void onBackPressed() {
        // Back steps through the WebView page history first, so the activity only closes once
        // there is no earlier page. A video in full screen is closed first.
        if (mChromeClient != null && mChromeClient.mCallback != null) {
            // Returning here means this press only ends the video and neither goes back in history
            // nor finishes.
            mChromeClient.mCallback.onCustomViewHidden();
            return;
        }
        if (mBinding.webview.canGoBack()) {
            mBinding.webview.goBack();
        } else {
            finish();
        }
    }

    private void initView() {
        mBinding.exitBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The exit button reuses the Back logic, so it also ends a video or steps back a
                // page rather than always closing the screen.
                onBackPressed();
            }
        });

        mBinding.webview.getSettings().setUseWideViewPort(true);//设置此属性，可任意比例缩放。大视图模式
        mBinding.webview.getSettings().setJavaScriptEnabled(true);//设置js可用
        mBinding.webview.getSettings().setLoadWithOverviewMode(true);//缩放至屏幕的大小
        mBinding.webview.getSettings().setAllowUniversalAccessFromFileURLs(false);
        mBinding.webview.getSettings().setAllowContentAccess(true);
        mBinding.webview.getSettings().setAllowFileAccessFromFileURLs(false);
        mBinding.webview.getSettings().setAllowFileAccess(true);
        mBinding.webview.getSettings().setSupportZoom(true);//允许缩放操作
        mBinding.webview.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);//支持通过JS打开新窗口

        // Sets the universal file-URL access flag to false a second time, through reflection; if
        // the lookup or call throws, the exception is printed and the value set just above stays.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            Method m = null;
            try {
                m = mBinding.webview.getSettings().getClass().getMethod("setAllowUniversalAccessFromFileURLs", new Class[] {boolean.class});
            if (m != null) {
                m.invoke(mBinding.webview.getSettings(), false);
            }
           } catch (Exception e) {
              e.printStackTrace();
          }
        }
        mBinding.webview.getSettings().setPluginState(WebSettings.PluginState.ON);
        mBinding.webview.getSettings().setDomStorageEnabled(true);
        // The assignment inside the call keeps a reference to the same client the WebView uses.
        mBinding.webview.setWebChromeClient(mChromeClient = new MyWebChromeClient());
        mBinding.webview.setWebViewClient(new WebViewClient() {

            // Only logs; the base implementation of this overload forwards the request URL to the
            // String overload below, so its filtering applies on either path.
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                CLog.i(TAG, "shouldOverrideUrlLoading(WebView view, WebResourceRequest request)" + ">>>");
                return super.shouldOverrideUrlLoading(view, request);
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                CLog.i(TAG, "shouldOverrideUrlLoading" + ">>>" + url);
                // Returning true tells the WebView the link was handled, so URLs with either
                // prefix are dropped and nothing loads.
                if (url.startsWith("intent") || url.startsWith("youku")) {
                    return true;
                } else if (url.endsWith(".pdf")) {
                    try {
                        // Percent-escapes are decoded so the path matches the asset's real file
                        // name, e.g. "%20" becomes a space.
                        String newUrl = URLDecoder.decode(url, "UTF-8");
                        CLog.i(TAG, "newUrl" + ">>>" + newUrl);
                        String assetFileName = newUrl.substring("file:///android_asset/".length());
                        CLog.i(TAG, "assetFileName" + ">>>" + assetFileName);

                        openPdfFile(assetFileName);
                    } catch (UnsupportedEncodingException e) {
                        // UTF-8 is always supported by the platform, so this only wraps a checked
                        // exception.
                        throw new RuntimeException(e);
                    }
                    // True stops the WebView from navigating to the PDF itself; opening happens
                    // asynchronously in openPdfFile.
                    return true;
                }

                return super.shouldOverrideUrlLoading(view, url);
            }
        });

        // From API 21 the WebView blocks http content inside https pages by default; this lets
        // such mixed content load.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            mBinding.webview.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);
        }

        String currentLanguage = null;

        // mLanguageDefault comes from BaseActivity; indexes 0 to 12 map to language codes, and any
        // other value leaves the code null, which the URL then carries as the text "null".
        switch (mLanguageDefault) {
            case 0:
                currentLanguage = "en";
                break;
            case 1:
                currentLanguage = "fr";
                break;
            case 2:
                currentLanguage = "es";
                break;
            case 3:
                currentLanguage = "pt";
                break;
            case 4:
                currentLanguage = "de";
                break;
            case 5:
                currentLanguage = "ru";
                break;
            case 6:
                currentLanguage = "it";
                break;
            case 7:
                currentLanguage = "ko";
                break;
            case 8:
                currentLanguage = "ja";
                break;
            case 9:
                currentLanguage = "zh-CN";
                break;
            case 10:
                currentLanguage = "zh-TW";
                break;
            case 11:
                currentLanguage = "vi";
                break;
            case 12:
                currentLanguage = "th";
                break;
        }

        CLog.i(TAG, "language" + ">>>" + currentLanguage);

        String devName = null;

        // Maps the device type to a family name. Unlisted types leave the name null, sent as
        // "null".
        if (DeviceManager.DEVICE_TYPE == DeviceManager.COOLED_1248) {
            devName = "CoolLED";
        } else if (DeviceManager.DEVICE_TYPE == DeviceManager.COOLED_536) {
            devName = "CoolLED536";
        } else if (DeviceManager.DEVICE_TYPE == DeviceManager.COOLEDX_1632) {
            devName = "CoolLEDX";
        } else if (DeviceManager.DEVICE_TYPE == DeviceManager.COOLED_A) {
            devName = "CoolLEDA";
        } else if (DeviceManager.DEVICE_TYPE == DeviceManager.COOLEDX_1664
                || DeviceManager.DEVICE_TYPE == DeviceManager.COOLEDX_1696
                || DeviceManager.DEVICE_TYPE == DeviceManager.COOLEDX_COLUMN_MORE_THAN64
                || DeviceManager.DEVICE_TYPE == DeviceManager.COOLEDS_1632_PASSWORD
                || DeviceManager.DEVICE_TYPE == DeviceManager.COOLEDS_1664_PASSWORD
                || DeviceManager.DEVICE_TYPE == DeviceManager.COOLEDS_1696_PASSWORD
                || DeviceManager.DEVICE_TYPE == DeviceManager.COOLEDS_COLUMN_MORE_THAN64_PASSWORD
        ) {
            devName = "CoolLEDX";
        } else if (DeviceManager.DEVICE_TYPE == DeviceManager.COOLEDM_16X_COLUMN_MORE_THAN_96_LESS_AND_EQUAL_192
                || DeviceManager.DEVICE_TYPE == DeviceManager.COOLEDM_16X_COLUMN_MORE_THAN_192
                || DeviceManager.DEVICE_TYPE == DeviceManager.COOLEDM_16X_COLUMN_LESS_THAN_AND_EQUAL_96
                || DeviceManager.DEVICE_TYPE == DeviceManager.COOLEDM_1632
                || DeviceManager.DEVICE_TYPE == DeviceManager.COOLEDM_1664
                || DeviceManager.DEVICE_TYPE == DeviceManager.COOLEDM_1696
                || DeviceManager.DEVICE_TYPE == DeviceManager.COOLEDM_32X_COLUMN_LESS_THAN_AND_EQUAL_96
                || DeviceManager.DEVICE_TYPE == DeviceManager.COOLEDM_32X_COLUMN_MORE_THAN_96_LESS_AND_EQUAL_192
                || DeviceManager.DEVICE_TYPE == DeviceManager.COOLEDM_32X_COLUMN_MORE_THAN_192) {
            devName = "CoolLEDM";
        } else if (DeviceManager.DEVICE_TYPE == DeviceManager.COOLEDU_16X_COLUMN_LESS_AND_EQUAL96
                || DeviceManager.DEVICE_TYPE == DeviceManager.COOLEDU_16X_COLUMN_MORE_THAN_96_LESS_AND_EQUAL_192
                || DeviceManager.DEVICE_TYPE == DeviceManager.COOLEDU_16X_COLUMN_MORE_THAN_192
                || DeviceManager.DEVICE_TYPE == DeviceManager.COOLEDU_32X_COLUMN_LESS_AND_EQUAL96
                || DeviceManager.DEVICE_TYPE == DeviceManager.COOLEDU_32X_COLUMN_MORE_THAN_96_LESS_AND_EQUAL_192
                || DeviceManager.DEVICE_TYPE == DeviceManager.COOLEDU_32X_COLUMN_MORE_THAN_192
                || DeviceManager.DEVICE_TYPE == DeviceManager.COOLEDU_24X_COLUMN_LESS_AND_EQUAL96
                || DeviceManager.DEVICE_TYPE == DeviceManager.COOLEDU_24X_COLUMN_MORE_THAN_96_LESS_AND_EQUAL_192
                || DeviceManager.DEVICE_TYPE == DeviceManager.COOLEDU_24X_COLUMN_MORE_THAN_192) {
            devName = "CoolLEDU";
        } else if (DeviceManager.DEVICE_TYPE == DeviceManager.COOLEDUD) {
            devName = "iLedBike";
        }

        CLog.i(TAG, "deviceName" + ">>>" + devName);

        // Rows are sent as the height and columns as the width of the panel.
        String height = String.valueOf(DeviceManager.DEVICE_ROW);
        String width = String.valueOf(DeviceManager.DEVICE_COLUMN);
        CLog.i(TAG, "height" + ">>>" + height);
        CLog.i(TAG, "width" + ">>>" + width);
        String pl = "android";

        Map<String, String> params = new HashMap<>();
        params.put("language", currentLanguage);
        params.put("dev_name", devName);
        params.put("height", height);
        params.put("width", width);
        params.put("pl", pl);
        params.put("appv", VersionUtil.getVersionName(this));

        // Values are joined without URL encoding; for language index 0 and a 16-row, 64-column
        // panel this gives
        // "index.html?language=en&dev_name=<family>&height=16&width=64&pl=android&appv=<version
        // name>".
        url += "?language=" + currentLanguage + "&";
        url += "dev_name=" + devName + "&";
        url += "height=" + height + "&";
        url += "width=" + width + "&";
        url += "pl=" + pl + "&";
        url += "appv=" + VersionUtil.getVersionName(this);
        CLog.i(TAG, "url" + ">>>" + url);
        // The cookie carries only the platform marker and is set on the finished URL before
        // loadUrl, so the first request already has it.
        StringBuffer cookie = new StringBuffer().append("android");

        CookieManager instance = CookieManager.getInstance();

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // From API 21 third-party cookies are off by default and can be turned on per WebView;
            // this enables them for the help page.
            instance.setAcceptThirdPartyCookies(mBinding.webview, true);
        }
        instance.setCookie(url, cookie.toString());
        instance.setAcceptCookie(true);

        //加载指定网页
        mBinding.webview.loadUrl(url);
    }

    /**
     * Runs on the app's shared executor to keep file copying off the UI thread. The PDF goes to a
     * fixed folder under public Downloads; an existing copy is opened as it is, otherwise the
     * asset is copied first and opened only if the copy reports success, and a failed copy opens
     * nothing. OpenFileUtils is called from the worker thread.
     */
    private void openPdfFile(String fileName) {
        CoolLED.getInstance().getExecutorService().submit(new Runnable() {
            @Override
            public void run() {

                String externalDownloadPath = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).getAbsolutePath();
                String fileDirPath = externalDownloadPath + "/" + "CoolLED1248";
                File fileDir = new File(fileDirPath);
                // mkdirs creates every missing parent; its result is not checked, so a failure
                // shows up later as a failed copy.
                if (!fileDir.exists()) {
                    fileDir.mkdirs();
                }
                // The slash is kept, e.g. "apphtml/help/a.pdf" gives "/a.pdf", and java.io.File
                // collapses the doubled separator. fileName must contain a slash, since
                // lastIndexOf returns -1 otherwise and substring(-1) throws.
                String fileNameTemp = fileName.substring(fileName.lastIndexOf("/"));
                File file = new File(fileDirPath + File.separator + fileNameTemp);
                if (file.exists()) {
                    CLog.i(TAG, "file.exists()" + ">>>" + file.getAbsolutePath());
                    OpenFileUtils.openFileThirdApp(HelpActivity32.this, file.getAbsolutePath());
                } else {
                    boolean result = FilePathUtils.copyAssetFileToExternalUri(HelpActivity32.this, fileName, Uri.fromFile(file));
                    if (result) {
                        CLog.i(TAG, "result" + ">>>" + result);
                        OpenFileUtils.openFileThirdApp(HelpActivity32.this, file.getAbsolutePath());
                    }
                }
            }
        });

    }



    public void openPdf(String url) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.addCategory(Intent.CATEGORY_DEFAULT);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        Uri uri = Uri.fromFile(new File(url));
        intent.setDataAndType(uri, "application/pdf");
        startActivity(Intent.createChooser(intent, "Open File"));
    }

    private String TIME_PATTERN = "yyyyMMddhhmmss";
    private String SUFFIX = ".pdf";

    /**
     * Builds a name from the current time plus ".pdf"; "hh" is the 12-hour field, so 14:05:09 and
     * 02:05:09 on the same day give the same name. trim has nothing to remove, as the pattern
     * yields digits only.
     */
    public String getFileName() {
        Date d = new Date();
        SimpleDateFormat sdf = new SimpleDateFormat(TIME_PATTERN);
        String fileName = "" + sdf.format(d);
        fileName += SUFFIX;
        return fileName.trim();
    }


    /**
     * List adapter that shows each HelpItem's title in a row inflated from the help item layout.
     */
    static class HelpAdapter extends BaseAdapter<HelpItem> {

        private Activity mActivity;
        public HelpAdapter(Context context, Activity activity) {
            super(context);
            this.mActivity = activity;
        }

        public HelpAdapter(Context context, List<HelpItem> list, Activity activity) {
            super(context, list);
            this.mActivity = activity;
        }


        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            HelpItem32Binding binding = null;
            View root = null;
            // A new row keeps its binding in the view tag, so a recycled row gets its views back
            // from the tag without another lookup.
            if(convertView == null) {
                binding = HelpItem32Binding.inflate(mActivity.getLayoutInflater(), null, false);
                root = binding.getRoot();
                root.setTag(binding);
            } else {
                root = convertView;
                binding = (HelpItem32Binding) convertView.getTag();
            }

            HelpItem helpItem = getItem(position);
            // Only the title pair is shown in the row; the content pair is not read here.
            binding.tv.setTextByArrayAndIndex(helpItem.title, helpItem.titleId);

            return root;
        }

    }


    /**
     * Holds a help entry's title and content, each as two ints that are passed together to
     * setTextByArrayAndIndex.
     */
    static class HelpItem {

        private int title;
        private int titleId;
        private int content;
        private int contentId;

        public HelpItem(int title, int titleId, int content, int contentId) {
            this.title = title;
            this.titleId = titleId;
            this.content = content;
            this.contentId = contentId;
        }
    }

    /**
     * 横竖屏切换
     */
    private void fullScreen() {
        // Flips to the other orientation rather than setting a fixed one, and is called both when
        // a video opens and when it closes: portrait goes to landscape on open and back to
        // portrait on close, but if the screen was already landscape the video opens in portrait.
        Configuration mConfiguration = getResources().getConfiguration(); //获取设置的配置信息
        int ori = mConfiguration.orientation; //获取屏幕方向
        if (ori == Configuration.ORIENTATION_PORTRAIT) {
            //竖屏
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        } else {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Destroying the WebView releases its native resources once the activity is gone.
        if (mBinding.webview != null) {
            mBinding.webview.destroy();
        }
    }


    private class MyWebChromeClient extends WebChromeClient {
        /**
         * Non-null only while a custom view is showing: set in onShowCustomView and cleared in
         * onHideCustomView.
         */
        WebChromeClient.CustomViewCallback mCallback;

        /**
         * Both JS dialog hooks only log and leave the default dialog handling in place.
         */
        @Override
        public boolean onJsPrompt(WebView view, String url, String message, String defaultValue, JsPromptResult result) {
            CLog.i(TAG, "onJsPrompt" + ">>>" + url);

            return super.onJsPrompt(view, url, message, defaultValue, result);
        }

        @Override
        public boolean onJsAlert(WebView view, String url, String message, JsResult result) {
            CLog.i(TAG, "onJsAlert" + ">>>" + url);
            return super.onJsAlert(view, url, message, result);
        }

        @Override
        public void onShowCustomView(View view, CustomViewCallback callback) {
            CLog.i(TAG, "onShowCustomView" + ">>>");
            fullScreen();
            // The video view replaces the page: the WebView and showLayout are hidden and the view
            // goes into hiddenLayout.
            mBinding.webview.setVisibility(View.GONE);

            // 显示自定义View
            mBinding.hiddenLayout.setVisibility(View.VISIBLE);
            mBinding.hiddenLayout.addView(view);
            mBinding.showLayout.setVisibility(View.GONE);
            mCallback = callback;

            super.onShowCustomView(view, callback);
        }

        @Override
        public void onHideCustomView() {
            CLog.i(TAG, "onHideCustomView" + ">>>");
            // 控制网页可见，让自定义View消失
            fullScreen();
            mBinding.webview.setVisibility(View.VISIBLE);

            // 隐藏自定义View
            mBinding.hiddenLayout.setVisibility(View.GONE);
            // Removing the video view lets the next onShowCustomView add a view without it still
            // having a parent here.
            mBinding.hiddenLayout.removeAllViews();
            mBinding.showLayout.setVisibility(View.VISIBLE);
            mCallback = null;
            super.onHideCustomView();
        }
    }
}
