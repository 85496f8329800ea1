/*
 * Shows a bundled HTML about page in a WebView and passes the app's display language, the
 * connected device family, the panel size, the platform and the app version to the page as query
 * parameters on a local asset URL. onCreate does all of the setup in one pass. It configures the
 * WebView settings, installs a client that blocks some URL schemes, maps the stored language index
 * and DeviceManager's global device type to strings, builds the URL, sets a cookie for it and
 * loads it. onDestroy tears the WebView down when the screen closes.
 */
package com.dorvevo.led1248.main;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.webkit.CookieManager;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.dorvevo.led1248.base.BaseActivity;
import com.dorvevo.led1248.databinding.AboutUsActivityBinding;
import com.dorvevo.led1248.light.device.DeviceManager;
import com.dorvevo.library.commom.logger.CLog;
import com.dorvevo.library.commom.tools.VersionUtil;

import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.Map;

public class AboutUsActivity extends BaseActivity {

    /**
     * Static launcher with no extras; the context must be able to start activities, and no
     * FLAG_ACTIVITY_NEW_TASK is added for non-Activity contexts.
     */
    public static void startActivity(Context context) {
        context.startActivity(new Intent(context, AboutUsActivity.class));
    }

    /**
     * View binding for the layout; it is assigned in onCreate and read again in onDestroy to reach
     * the WebView.
     */
    AboutUsActivityBinding mBinding;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding = AboutUsActivityBinding.inflate(getLayoutInflater());
        setContentView(mBinding.getRoot());

        mBinding.backIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // All WebView settings are applied before the loadUrl call at the end of onCreate, so they
        // are in force for the first page load.
        mBinding.webview.getSettings().setJavaScriptEnabled(true);
        mBinding.webview.setWebViewClient(new WebViewClient());
        mBinding.webview.getSettings().setJavaScriptEnabled(true);
        mBinding.webview.getSettings().setUseWideViewPort(true);  //将图片调整到适合webView的大小
        mBinding.webview.getSettings().setLoadWithOverviewMode(true); // 缩放至屏幕的大小
        mBinding.webview.getSettings().setAllowFileAccess(true); // 设置可以访问文件
        mBinding.webview.getSettings().setSupportZoom(true); // 支持缩放
        mBinding.webview.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
        // The setter is looked up by reflection and, on API 16 and above, invoked with false; any
        // reflection failure is only printed, so setup continues with the remaining settings.
        try {
            if(Build.VERSION.SDK_INT >= 16) {
                Class<?> clazz = mBinding.webview.getSettings().getClass();
                Method method = clazz.getMethod(
                        "setAllowUniversalAccessFromFileURLs", boolean.class);//利用反射机制去修改设置对象
                if(method != null) {
                    method.invoke(mBinding.webview.getSettings(), false);//修改设置
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        mBinding.webview.getSettings().setPluginState(WebSettings.PluginState.ON);// “支持插件”
        mBinding.webview.getSettings().setDomStorageEnabled(true); // 支持本地缓存

        // This client replaces the plain one set above, so it is the one in effect when the page
        // loads.
        mBinding.webview.setWebViewClient(new WebViewClient() {

            // The framework default for this overload forwards the request URL to the String
            // overload below, so the same scheme filter also applies on newer API levels.
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                return super.shouldOverrideUrlLoading(view, request);
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                CLog.i(TAG, "shouldOverrideUrlLoading>>>" + url);
                if (url.startsWith("intent") || url.startsWith("youku")) {
                    return true;
                } else {
                    return super.shouldOverrideUrlLoading(view, url);
                }
            }

        });
        // The mixed-content API exists only from Lollipop on; there the WebView is told to allow
        // mixed content without restriction.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.LOLLIPOP) {
            mBinding.webview.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);
        }

        // mLanguageDefault comes from BaseActivity and is mapped to a language code, for example 9
        // becomes "zh-CN"; any value outside 0 to 12 leaves language null, and the concatenation
        // below then writes the text "null" into the URL.
        String language = null;
        switch (mLanguageDefault) {
            case 0:
                language = "en";
                break;
            case 1:
                language = "fr";
                break;
            case 2:
                language = "es";
                break;
            case 3:
                language = "pt";
                break;
            case 4:
                language = "de";
                break;
            case 5:
                language = "ru";
                break;
            case 6:
                language = "it";
                break;
            case 7:
                language = "ko";
                break;
            case 8:
                language = "ja";
                break;
            case 9:
                language = "zh-CN";
                break;
            case 10:
                language = "zh-TW";
                break;
            case 11:
                language = "vi";
                break;
            case 12:
                language = "th";
                break;
        }

        // Map the device type to the product name used by the page
        String deviceName = null;
        // Several device types share one page name: every COOLEDX and COOLEDS type listed gives
        // "CoolLEDX", the COOLEDM types give "CoolLEDM" and the COOLEDU types give "CoolLEDU". A
        // type that matches no branch leaves deviceName null, which is sent as "null".
        if (DeviceManager.DEVICE_TYPE == DeviceManager.COOLED_1248) {
            deviceName = "CoolLED";
        } else if (DeviceManager.DEVICE_TYPE == DeviceManager.COOLED_536) {
            deviceName = "CoolLED536";
        } else if (DeviceManager.DEVICE_TYPE == DeviceManager.COOLEDX_1632) {
            deviceName = "CoolLEDX";
        } else if (DeviceManager.DEVICE_TYPE == DeviceManager.COOLED_A) {
            deviceName = "CoolLEDA";
        } else if (DeviceManager.DEVICE_TYPE == DeviceManager.COOLEDX_1664 ||
                DeviceManager.DEVICE_TYPE == DeviceManager.COOLEDX_1696 ||
                DeviceManager.DEVICE_TYPE == DeviceManager.COOLEDX_COLUMN_MORE_THAN64 ||
                DeviceManager.DEVICE_TYPE == DeviceManager.COOLEDS_1632_PASSWORD ||
                DeviceManager.DEVICE_TYPE == DeviceManager.COOLEDS_1664_PASSWORD ||
                DeviceManager.DEVICE_TYPE == DeviceManager.COOLEDS_1696_PASSWORD ||
                DeviceManager.DEVICE_TYPE == DeviceManager.COOLEDS_COLUMN_MORE_THAN64_PASSWORD) {
            deviceName = "CoolLEDX";
        } else if (DeviceManager.DEVICE_TYPE == DeviceManager.COOLEDM_16X_COLUMN_MORE_THAN_96_LESS_AND_EQUAL_192 ||
                DeviceManager.DEVICE_TYPE == DeviceManager.COOLEDM_16X_COLUMN_MORE_THAN_192 ||
                DeviceManager.DEVICE_TYPE == DeviceManager.COOLEDM_16X_COLUMN_LESS_THAN_AND_EQUAL_96 ||
                DeviceManager.DEVICE_TYPE == DeviceManager.COOLEDM_1632 ||
                DeviceManager.DEVICE_TYPE == DeviceManager.COOLEDM_1664 ||
                DeviceManager.DEVICE_TYPE == DeviceManager.COOLEDM_1696 ||
                DeviceManager.DEVICE_TYPE == DeviceManager.COOLEDM_32X_COLUMN_LESS_THAN_AND_EQUAL_96 ||
                DeviceManager.DEVICE_TYPE == DeviceManager.COOLEDM_32X_COLUMN_MORE_THAN_96_LESS_AND_EQUAL_192 ||
                DeviceManager.DEVICE_TYPE == DeviceManager.COOLEDM_32X_COLUMN_MORE_THAN_192) {
            deviceName = "CoolLEDM";
        } else if (DeviceManager.DEVICE_TYPE == DeviceManager.COOLEDU_16X_COLUMN_LESS_AND_EQUAL96 ||
                DeviceManager.DEVICE_TYPE == DeviceManager.COOLEDU_16X_COLUMN_MORE_THAN_96_LESS_AND_EQUAL_192 ||
                DeviceManager.DEVICE_TYPE == DeviceManager.COOLEDU_16X_COLUMN_MORE_THAN_192 ||
                DeviceManager.DEVICE_TYPE == DeviceManager.COOLEDU_32X_COLUMN_LESS_AND_EQUAL96 ||
                DeviceManager.DEVICE_TYPE == DeviceManager.COOLEDU_32X_COLUMN_MORE_THAN_96_LESS_AND_EQUAL_192 ||
                DeviceManager.DEVICE_TYPE == DeviceManager.COOLEDU_32X_COLUMN_MORE_THAN_192 ||
                DeviceManager.DEVICE_TYPE == DeviceManager.COOLEDU_24X_COLUMN_LESS_AND_EQUAL96 ||
                DeviceManager.DEVICE_TYPE == DeviceManager.COOLEDU_24X_COLUMN_MORE_THAN_96_LESS_AND_EQUAL_192 ||
                DeviceManager.DEVICE_TYPE == DeviceManager.COOLEDU_24X_COLUMN_MORE_THAN_192) {
            deviceName = "CoolLEDU";
        } else if (DeviceManager.DEVICE_TYPE == DeviceManager.COOLEDUD) {
            deviceName = "iLedBike";
        }

        // Height comes from DEVICE_ROW and width from DEVICE_COLUMN, read once when the screen
        // opens.
        String height = String.valueOf(DeviceManager.DEVICE_ROW);
        String width = String.valueOf(DeviceManager.DEVICE_COLUMN);
        Map<String, String> parmas = new HashMap<>();

        parmas.put("language", language);
        parmas.put("dev_name", deviceName);
        parmas.put("height", height);
        parmas.put("width", width);
        parmas.put("pl", "android");
        parmas.put("appv", VersionUtil.getVersionName(this));

        // The query is built by plain concatenation with no encoding, and the asset path's space
        // is passed as written. Example: language index 0, type COOLED_1248, 16 rows and 64
        // columns give "?language=en&dev_name=CoolLED&height=16&width=64&pl=android&appv="
        // followed by the version name.
        String url = "file:///android_asset/apphtml/about us/index.html";
        url= url+ "?" + "language=" + language +"&";
        url= url+ "dev_name=" + deviceName +"&";
        url= url+ "height=" + height +"&";
        url= url+ "width=" + width +"&";
        url= url+ "pl=android" +"&";
        url= url+  "appv=" + VersionUtil.getVersionName(this);

        CLog.i(TAG, "url>>>" + url);

        // The cookie value "android" is set for the exact URL built above before loadUrl runs.
        CookieManager instance = CookieManager.getInstance();
        StringBuffer sb = new StringBuffer("android");
        instance.setCookie(url, sb.toString());

        // CookieManager is a process-wide singleton, so enabling cookie acceptance here affects
        // every WebView in the app.
        instance.setAcceptCookie(true);
        mBinding.webview.loadUrl(url);
    }

    /**
     * Back closes the screen directly; the WebView's page history is never consulted, so back does
     * not navigate within the page.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }


    /**
     * Releases the WebView after the activity's own teardown; the view must not be used after
     * destroy().
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (mBinding.webview != null) {
            mBinding.webview.destroy();
        }
    }
}
