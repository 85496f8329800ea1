/*
 * Stand-in for the RxPermissions 3 library (not served by the registries): answers every request
 * with what Android's permission state says at the moment of the request, and asks the system
 * for the missing ones so a person can grant them. Only the members the app calls.
 */
package com.tbruyelle.rxpermissions3;

import android.app.Activity;
import android.content.pm.PackageManager;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;

import io.reactivex.rxjava3.core.Observable;

public class RxPermissions {

    private static final int REQUEST_CODE = 42;

    private final Activity mActivity;

    public RxPermissions(FragmentActivity activity) {
        mActivity = activity;
    }

    private boolean isGranted(String permission) {
        return ContextCompat.checkSelfPermission(mActivity, permission) == PackageManager.PERMISSION_GRANTED;
    }

    private void askMissing(String... permissions) {
        for (String permission : permissions) {
            if (!isGranted(permission)) {
                ActivityCompat.requestPermissions(mActivity, permissions, REQUEST_CODE);
                return;
            }
        }
    }

    /** One value: true when every permission is granted. */
    public Observable<Boolean> request(String... permissions) {
        askMissing(permissions);
        for (String permission : permissions) {
            if (!isGranted(permission)) {
                return Observable.just(false);
            }
        }
        return Observable.just(true);
    }

    /** One Permission that combines them all. */
    public Observable<Permission> requestEachCombined(String... permissions) {
        askMissing(permissions);
        boolean granted = true;
        boolean rationale = false;
        StringBuilder names = new StringBuilder();
        for (String permission : permissions) {
            granted &= isGranted(permission);
            rationale |= !isGranted(permission) && ActivityCompat.shouldShowRequestPermissionRationale(mActivity, permission);
            names.append(names.length() == 0 ? "" : ", ").append(permission);
        }
        return Observable.just(new Permission(names.toString(), granted, rationale));
    }
}
