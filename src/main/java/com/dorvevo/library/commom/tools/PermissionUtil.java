/*
 * Checks the Android version and single runtime permissions.
 */
package com.dorvevo.library.commom.tools;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;

import androidx.core.content.ContextCompat;

public class PermissionUtil {

    /**
     * Below API 23 (M) permissions are granted at install, so runtime checks are not needed there.
     */
    public static boolean isSdkUnderM() {
        return Build.VERSION.SDK_INT < Build.VERSION_CODES.M;
    }

    public static boolean checkAppPermission(Context context, String permission) {
        return ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED;
    }
}
