/*
 * Checks how the app's server urls reach the loopback file server: CoolLED.serverUrl leaves an
 * http url as it is and moves an https one onto the server. DeviceConfigManager then requests two
 * material categories, only one of them served, and DownloadHost runs both downloads. The test
 * reads the completion broadcasts, the saved file and the DownloadManager status.
 */
package com.dorvevo.led1248;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.DownloadManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Environment;

import com.dorvevo.led1248.light.device.DeviceConfigManager;
import com.dorvevo.standin.DownloadHost;
import com.dorvevo.standin.FileServer;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

/** The server stand-in: the app's fixed server urls go to the loopback server, DownloadManager's host part. */
@RunWith(RobolectricTestRunner.class)
public class ServerStandInTest {

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();
    private FileServer server;

    @After
    public void tearDown() {
        // The server is null when the test failed before creating it.
        if (server != null) server.close();
    }

    @Test
    public void materialRequestsAreFetchedFromTheLoopbackServer() throws Exception {
        assertEquals("http://assets.example/a.json", CoolLED.serverUrl("http://assets.example/a.json"));
        server = new FileServer(folder.getRoot());
        // The https url keeps its path and query but takes the server's base, so "/a.json?x=1"
        // follows server.url().
        assertEquals(server.url() + "/a.json?x=1", CoolLED.serverUrl("https://assets.example/a.json?x=1"));
        server.put("app/material/sc/16x64/category.json", "{\"baseUrl\":\"here\"}");
        DownloadHost.begin();
        List<Long> completed = new ArrayList<>();
        Context app = RuntimeEnvironment.getApplication();
        // Registered before serveAll so that each completion broadcast, with its download id, is
        // recorded.
        app.registerReceiver(new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                completed.add(intent.getLongExtra(DownloadManager.EXTRA_DOWNLOAD_ID, -1));
            }
        }, new IntentFilter(DownloadManager.ACTION_DOWNLOAD_COMPLETE), Context.RECEIVER_EXPORTED);

        DeviceConfigManager.getInstance().getMaterialCategory("http://materials.example/app/material", "CoolLEDM", 1, 64, 16);
        DeviceConfigManager.getInstance().getMaterialCategory("http://materials.example/app/material", "CoolLEDM", 1, 96, 16); // not served
        DownloadHost.serveAll();

        // Ids follow enqueue order, 64 wide as 1 and 96 wide as 2; the unserved request also
        // broadcasts completion.
        assertEquals(List.of(1L, 2L), completed);
        File downloads = app.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS);
        // The saved name joins the prefix, "CoolLEDM", 1, then 16 and 64, giving CoolLEDM11664 for
        // the 64 by 16 request.
        assertEquals("{\"baseUrl\":\"here\"}", Files.readString(new File(downloads, "local_material_category_fileCoolLEDM11664").toPath()));
        assertFalse(new File(downloads, "local_material_category_fileCoolLEDM11696").exists());
        DownloadManager manager = (DownloadManager) app.getSystemService(Context.DOWNLOAD_SERVICE);
        // Request 2, the 96 wide one, ends as failed rather than written.
        assertEquals(DownloadManager.STATUS_FAILED, shadowOf(shadowOf(manager).getRequest(2)).getStatus());
    }
}
