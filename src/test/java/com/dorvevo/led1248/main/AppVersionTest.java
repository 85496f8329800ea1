package com.dorvevo.led1248.main;

import static com.dorvevo.led1248.PanelTestSupport.click;
import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.TextView;

import com.dorvevo.led1248.PanelTestSupport;
import com.dorvevo.led1248.R;
import com.dorvevo.led1248.light.coolledu.DeviceU32XColumnLessAndEqual96Fragment;
import com.dorvevo.led1248.light.coolledu.SettingsCoolleduFragment;
import com.dorvevo.standin.DownloadHost;
import com.dorvevo.standin.FileServer;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** The app is version 1.0 (code 1): the settings tab shows it, and the update check finds version 1 on the server no newer. */
@RunWith(RobolectricTestRunner.class)
public class AppVersionTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();
    private FileServer server;
    private PanelTestSupport s;

    @After
    public void tearDown() {
        if (s != null) s.close();
        if (server != null) server.close();
    }

    @Test
    public void settingsShowVersionOneAndTheServersOneIsNoUpdate() throws Exception {
        server = new FileServer(folder.getRoot());
        server.put("appDownload/app/apk/update.json", "{\"versionName\":\"1.0\",\"versionCode\":1}");
        DownloadHost.begin();
        s = PanelTestSupport.start(22);
        click(s.page(DeviceU32XColumnLessAndEqual96Fragment.class).getView(), R.id.setting_btn, 0);
        View settings = s.page(SettingsCoolleduFragment.class).getView();
        assertEquals("v: 1.0", ((TextView) settings.findViewById(R.id.version_tv)).getText().toString());

        click(settings, R.id.app_update_layout, 0);
        DownloadHost.serveAll();
        assertEquals(s.activity.getString(R.string.newest_version_no_need_to_update), ShadowToast.getTextOfLatestToast());
    }
}
