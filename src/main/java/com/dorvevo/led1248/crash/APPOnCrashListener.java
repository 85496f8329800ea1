/*
 * Two callbacks: one receives a Context, the other the collected crash Properties.
 */
package com.dorvevo.led1248.crash;

import android.content.Context;

import java.util.Properties;

/**
 *
 * 崩溃回调接口，可以提交错误信息到服务器
 */
public interface APPOnCrashListener {
    public void onCrashDialog(Context context);
    public void onCrashPost(Properties crashProperties);
}
