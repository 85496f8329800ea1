/*
 * Gives a readable local path for a Uri, and copies an app asset out to a Uri; both stream through
 * the private copy helper. For a content Uri, getFileFromUri first asks the resolver for the
 * display name, falling back to a timestamped name, then copies the stream into the cache
 * directory. Failures are printed and come back as null or false instead of being thrown.
 */
package com.dorvevo.led1248.utils;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.OpenableColumns;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Turns a Uri into a file path the app can read, and copies assets out.
 */
public class FilePathUtils {

    /**
     * A file: Uri gives its path; a content: Uri is copied into the cache folder under its display
     * name. Null when it can't be read.
     */
    public static String getFileFromUri(Context context, Uri uri) {
        if (uri == null) {
            return null;
        }
        // A Uri with no scheme is treated as a plain path.
        if (ContentResolver.SCHEME_FILE.equals(uri.getScheme()) || uri.getScheme() == null) {
            return uri.getPath();
        }
        String name = "shared_" + System.currentTimeMillis();
        try (Cursor cursor = context.getContentResolver().query(uri, new String[]{OpenableColumns.DISPLAY_NAME}, null, null, null)) {
            if (cursor != null && cursor.moveToFirst() && cursor.getString(0) != null) {
                name = cursor.getString(0);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // getName keeps only the last path segment, so a display name such as a/b.mp3 is written
        // as b.mp3 in the cache folder. An existing file with that name is overwritten.
        File file = new File(context.getCacheDir(), new File(name).getName());
        try (InputStream in = context.getContentResolver().openInputStream(uri)) {
            return copy(in, new FileOutputStream(file)) ? file.getAbsolutePath() : null;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    public static boolean copyAssetFileToExternalUri(Context context, String assetFileName, Uri uri) {
        try (InputStream in = context.getAssets().open(assetFileName)) {
            return copy(in, context.getContentResolver().openOutputStream(uri));
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    private static boolean copy(InputStream in, OutputStream outputStream) throws Exception {
        if (in == null || outputStream == null) {
            return false;
        }
        // This try closes the output stream. The input is left open for the caller's own try to
        // close.
        try (OutputStream out = outputStream) {
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) > 0) {
                out.write(buffer, 0, n);
            }
        }
        return true;
    }
}
