// Stand-in for the host's part of Android's DownloadManager, which never downloads under
// Robolectric. Test scope.
package com.dorvevo.standin;

import static org.robolectric.Shadows.shadowOf;

import android.app.DownloadManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDownloadManager;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Plays the download host for the app's DownloadManager requests: takes each enqueued request
 * from ShadowDownloadManager, fetches its url (the {@link FileServer} on loopback), writes the
 * file where the request's destination says, and sends ACTION_DOWNLOAD_COMPLETE with the id, as
 * Android does (also after a failed fetch, then without a file).
 */
public final class DownloadHost {

    /** The status of a request the shadow holds and this host has not completed yet. */
    private static final int NOT_SERVED = 0;

    private DownloadHost() {
    }

    /**
     * Call before the app enqueues (first thing in a test): Android never hands out id 0 and the
     * app's receivers drop ids that are not positive, but ShadowDownloadManager starts at 0; this
     * takes id 0 so the app's requests get 1, 2, ...
     */
    public static void begin() {
        if (lastId() < 0) {
            DownloadManager.Request unused = new DownloadManager.Request(Uri.parse("http://127.0.0.1/"));
            manager().enqueue(unused);
            shadowOf(unused).setStatus(DownloadManager.STATUS_FAILED);
        }
    }

    /** Completes every request enqueued and not yet completed; returns how many. */
    public static int serve() {
        int served = 0;
        ShadowDownloadManager shadow = shadowOf(manager());
        for (long id = 0; id <= lastId(); id++) {
            DownloadManager.Request request = shadow.getRequest(id);
            if (request == null || shadowOf(request).getStatus() != NOT_SERVED) {
                continue;
            }
            boolean ok = fetch(shadowOf(request).getUri(), shadowOf(request).getDestination());
            shadowOf(request).setStatus(ok ? DownloadManager.STATUS_SUCCESSFUL : DownloadManager.STATUS_FAILED);
            Context app = RuntimeEnvironment.getApplication();
            app.sendBroadcast(new Intent(DownloadManager.ACTION_DOWNLOAD_COMPLETE)
                    .setPackage(app.getPackageName())
                    .putExtra(DownloadManager.EXTRA_DOWNLOAD_ID, id));
            served++;
        }
        return served;
    }

    /** Serves and idles the main looper until no new request comes (a download may start another). */
    public static void serveAll() {
        do {
            ShadowLooper.idleMainLooper();
        } while (serve() > 0);
    }

    private static boolean fetch(Uri from, Uri to) {
        File file = new File(to.getPath());
        file.getParentFile().mkdirs();
        try {
            HttpURLConnection connection = (HttpURLConnection) new URL(from.toString()).openConnection();
            if (connection.getResponseCode() != HttpURLConnection.HTTP_OK) {
                return false;
            }
            try (InputStream in = connection.getInputStream(); OutputStream out = new FileOutputStream(file)) {
                in.transferTo(out);
            }
            return true;
        } catch (Exception e) {
            return false;
        }
    }

    private static DownloadManager manager() {
        return (DownloadManager) RuntimeEnvironment.getApplication().getSystemService(Context.DOWNLOAD_SERVICE);
    }

    private static long lastId() {
        return ReflectionHelpers.getStaticField(ShadowDownloadManager.class, "queueCounter");
    }
}
