/*
 * Returns the device brand, model and Android release from android.os.Build.
 */
package com.dorvevo.library.commom.tools;

import android.os.Build;

public class SystemUtils {

    public static String getDeviceBrand() {
        return Build.BRAND;
    }

    public static String getSystemModel() {
        return Build.MODEL;
    }

    public static String getSystemVersion() {
        return Build.VERSION.RELEASE;
    }
}
