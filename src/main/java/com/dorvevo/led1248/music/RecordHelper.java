/*
 * Two static helpers: one checks whether external storage is mounted, the other builds a timestamp
 * string used as an identity.
 */
package com.dorvevo.led1248.music;

import android.os.Environment;

import java.text.SimpleDateFormat;
import java.util.Date;

public class RecordHelper {
    public static boolean checkExternalStorageAvailable() {
        boolean mExternalStorageAvailable = false;
        String state = Environment.getExternalStorageState();

        // Only MEDIA_MOUNTED counts; a read-only mount or any other state returns false.
        if (Environment.MEDIA_MOUNTED.equals(state)) {
            mExternalStorageAvailable = true;
        } else {
            mExternalStorageAvailable = false;
        }

        return mExternalStorageAvailable;
    }

    public static String generateRoomIdentity() {
        // Local time down to the millisecond, 17 digits; two calls within the same millisecond
        // return the same string.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMddHHmmssSSS");
        return sdf.format(new Date());
    }
}
