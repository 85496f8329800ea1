/*
 * Runs the settings tab of a type-22 panel that reports firmware 3, so the update notice shows.
 * The test flips the mirror and moves the brightness bar, then checks the panel's frames from a
 * count taken beforehand. It then runs the firmware update and checks the sent bodies against
 * CoolledUUtils.getOtaDataResult. LedPanel.firmwareVersion is static and shared between tests, so
 * it is set to 3 before start and put back to 4 in tearDown.
 */
package com.dorvevo.led1248.light.coolledu;

import static com.dorvevo.led1248.PanelTestSupport.click;
import static com.dorvevo.led1248.PanelTestSupport.clickInDialog;
import static com.dorvevo.led1248.PanelTestSupport.hex;
import static com.dorvevo.led1248.PanelTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.SeekBar;
import android.widget.TextView;

import com.dorvevo.led1248.PanelTestSupport;
import com.dorvevo.led1248.R;
import com.dorvevo.led1248.light.device.DeviceManager;
import com.dorvevo.led1248.light.utils.CoolledUUtils;
import com.dorvevo.standin.LedPanel;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

/** U7: the settings tab of a U panel (type 22, 32 x 96) with firmware 3, older than the app's 4. */
@RunWith(RobolectricTestRunner.class)
public class SettingsCoolleduFragmentTest {
    private PanelTestSupport app;

    @After
    public void tearDown() {
        app.close();
        // Restores 4 so later tests see a panel that is not behind the app.
        LedPanel.firmwareVersion = 4;
    }

    @Test
    public void mirrorBrightnessAndFirmwareUpdate() {
        LedPanel.firmwareVersion = 3;
        app = PanelTestSupport.start(22);
        click(app.page(DeviceU32XColumnLessAndEqual96Fragment.class).getView(), R.id.setting_btn, 0);
        View settings = app.page(SettingsCoolleduFragment.class).getView();
        PanelTestSupport.controlsTappable(app.page(DeviceU32XColumnLessAndEqual96Fragment.class).getView());
        // Firmware 3 is older than the app's 4, so the update notice must be visible.
        assertEquals(View.VISIBLE, settings.findViewById(R.id.hardware_notice_iv).getVisibility());
        assertEquals("the app's version (manifest)", "v: 1.0", ((TextView) settings.findViewById(R.id.version_tv)).getText().toString());

        int from = app.frameCount();
        click(settings, R.id.mirror_cb, 0);
        // each command empties the queue for the newest: a person moves the bar once the mirror went out
        waitFor(() -> app.frameCount() >= from + 1, "mirror reaches the panel");
        ((SeekBar) settings.findViewById(R.id.bright_seek_bar)).setProgress(95);
        waitFor(() -> app.frameCount() >= from + 2, "mirror and brightness reach the panel");
        List<String> frames = app.framesFrom(from);
        // Frames are compared as the hex of the command bytes that CoolledUUtils builds.
        assertTrue(frames.contains(hex(CoolledUUtils.getSetMirror(true))));
        // The bar set to 95 must reach the panel as the same frame that getSetBrightness(100)
        // builds.
        assertTrue(frames.contains(hex(CoolledUUtils.getSetBrightness(100))));

        // firmware: the dialog, then the begin frame (image version 4) and every package of the image
        int otaFrom = app.panel.bodies.size();
        click(settings, R.id.hardware_update_layout, 0);
        PanelTestSupport.controlsTappable(PanelTestSupport.dialog().getWindow().getDecorView());
        clickInDialog(R.id.confirm_btn);
        waitFor(() -> RuntimeEnvironment.getApplication().getString(R.string.upgrade_success).equals(ShadowToast.getTextOfLatestToast()),
                "the panel reports the update done");
        List<String> sent = app.bodiesFrom(otaFrom);
        CoolledUUtils.CoolleduOTADataResult image = CoolledUUtils.getOtaDataResult();
        assertTrue(sent.get(0).startsWith("fe04"));
        // The update must send one ff00 body for each package in the image's dataForForOTAUpgrade
        // list.
        assertEquals(image.dataForForOTAUpgrade.size(), sent.stream().filter(b -> b.startsWith("ff00")).count());
        // The last response recorded must be DEVICE_SEND_SUCCESS.
        assertEquals(Integer.valueOf(DeviceManager.ResponseEvent.DEVICE_SEND_SUCCESS), app.responses.get(app.responses.size() - 1));
    }
}
