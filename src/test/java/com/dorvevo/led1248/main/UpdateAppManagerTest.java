/*
 * Checks the update prompt against a local FileServer that serves update.json from a temporary
 * folder. DownloadHost.begin is called before each check and DownloadHost.serveAll after it, and
 * the test relies on this to finish the queued download before it looks for a dialog. The first
 * test covers the launch check, its once-a-day limit (counted through DownloadManager requests),
 * and the manual check finding the current version. The second test checks that a forced update
 * keeps its dialog after the confirm button.
 */
package com.dorvevo.led1248.main;

import static com.dorvevo.led1248.PanelTestSupport.click;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.app.DownloadManager;
import android.content.Context;
import android.widget.TextView;

import com.dorvevo.led1248.CoolLED;
import com.dorvevo.led1248.R;
import com.dorvevo.led1248.light.AppUpdateDialog;
import com.dorvevo.library.commom.tools.VersionUtil;
import com.dorvevo.standin.DownloadHost;
import com.dorvevo.standin.FileServer;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

/** S5: the daily check at launch and the manual one read update.json from the server stand-in. */
@RunWith(RobolectricTestRunner.class)
public class UpdateAppManagerTest {

    /**
     * The path under the server root where each test writes the update metadata.
     */
    private static final String UPDATE_JSON = "appDownload/app/apk/update.json";

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();
    private FileServer server;
    private ActivityController<MainActivity> controller;

    @After
    public void tearDown() {
        // Pending main-looper work runs before the activity goes through pause, stop and destroy;
        // the server closes last.
        ShadowLooper.idleMainLooper();
        if (controller != null) controller.pause().stop().destroy();
        if (server != null) server.close();
    }

    private static Dialog updateDialog() {
        // Returns the first AppUpdateDialog that is still showing. Null means no prompt is up,
        // which the manual check with the current version must leave.
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (dialog instanceof AppUpdateDialog && dialog.isShowing()) return dialog;
        }
        return null;
    }

    @Test
    public void aNewerVersionListedShowsTheDialogAndTheCurrentOneDoesNot() throws Exception {
        server = new FileServer(folder.getRoot());
        int current = VersionUtil.getVersionCode(CoolLED.getInstance());
        // The comparisons below assume version code 1, and the message names where that value
        // comes from.
        assertEquals("the app's version code (manifest)", 1, current);
        // With current = 1, the listed versionCode is 2, one above the app's, so the check must
        // offer an update.
        server.put(UPDATE_JSON, "{\"versionName\":\"9.9\",\"versionCode\":" + (current + 1) + ",\"englishContent\":\"Faster sending\"}");
        DownloadHost.begin();
        CoolLED.getInstance().savePreference("CoolLED_DEVICE_TYPE", 1); // a 1248 panel was used before
        CoolLED.getInstance().savePreference("CoolLED_DEVICE_PAGE_TYPE", 1);

        controller = Robolectric.buildActivity(MainActivity.class).setup();
        UpdateAppManager.checkDownLoadUpdateFile(controller.get()); // what the launch runs (once a day)
        DownloadHost.serveAll();
        Dialog dialog = updateDialog();
        assertNotNull(dialog);
        assertEquals("Faster sending", ((TextView) dialog.findViewById(R.id.content_tv)).getText().toString());
        // Cancel dismisses the prompt, so the later null check for a dialog is not fooled by this
        // one.
        click(dialog.findViewById(R.id.cancel_btn));

        DownloadManager downloads = (DownloadManager) CoolLED.getInstance().getSystemService(Context.DOWNLOAD_SERVICE);
        // The request count is the marker: a second launch check on the same day must not queue
        // another download.
        int requests = shadowOf(downloads).getRequestCount();
        UpdateAppManager.checkDownLoadUpdateFile(controller.get()); // again the same day: no check
        assertEquals(requests, shadowOf(downloads).getRequestCount());

        // versionCode now equals the app's own (1 == 1), so the manual check must show only the
        // newest-version toast and no dialog.
        server.put(UPDATE_JSON, "{\"versionName\":\"1.0\",\"versionCode\":" + current + "}");
        UpdateAppManager.checkUpdate(controller.get()); // the manual check from the settings page
        DownloadHost.serveAll();
        assertNull(updateDialog());
        assertEquals(CoolLED.getInstance().string(R.string.newest_version_no_need_to_update), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aForcedUpdateKeepsItsDialogAfterUpdateNow() throws Exception {
        server = new FileServer(folder.getRoot());
        int current = VersionUtil.getVersionCode(CoolLED.getInstance());
        // isForceUpdate is true and the version is newer, so the prompt is the forced kind.
        server.put(UPDATE_JSON, "{\"versionName\":\"9.9\",\"versionCode\":" + (current + 1) + ",\"isForceUpdate\":true}");
        DownloadHost.begin();
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        UpdateAppManager.checkUpdate(controller.get());
        DownloadHost.serveAll();
        // updateDialog() is dereferenced directly, so a missing prompt fails here with a
        // NullPointerException.
        click(updateDialog().findViewById(R.id.confirm_btn));
        assertNotNull(updateDialog()); // back from the store page, the app is still blocked
    }
}
