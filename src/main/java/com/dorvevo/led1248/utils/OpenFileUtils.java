package com.dorvevo.led1248.utils;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.webkit.MimeTypeMap;

import androidx.core.content.FileProvider;

import com.dorvevo.led1248.CoolLED;
import com.dorvevo.led1248.R;

import java.io.File;

/**
 * Hands a file of the app to another app, through the app's FileProvider: to view it, or to
 * share it.
 */
public class OpenFileUtils {

    public static final String AUTHORITY = "com.dorvevo.led1248.fileprovider";

    private static Uri getUri(Context context, String filePath) {
        return FileProvider.getUriForFile(context, AUTHORITY, new File(filePath));
    }

    private static String getMimeType(String filePath) {
        String extension = MimeTypeMap.getFileExtensionFromUrl(Uri.fromFile(new File(filePath)).toString());
        String type = MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension);
        return type == null ? "*/*" : type;
    }

    /**
     * Opens the file (e.g. a help PDF) in an app that views its type.
     */
    public static void openFileThirdApp(Context context, String filePath) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setDataAndType(getUri(context, filePath), getMimeType(filePath));
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            CoolLED.toastSafe(CoolLED.getInstance().string(R.string.no_app_to_open_file));
        }
    }

    /**
     * Offers the file (e.g. a shared .jt animation) to the apps that take a sent file.
     */
    public static void shareFileToThirdApp(Context context, String filePath) {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("*/*");
        intent.putExtra(Intent.EXTRA_STREAM, getUri(context, filePath));
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        Intent chooser = Intent.createChooser(intent, null);
        chooser.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(chooser);
    }
}
