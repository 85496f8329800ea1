/*
 * Exercises the settings tab of a type 24 panel under Robolectric. The mirror switch and the
 * brightness bar must each put a frame on the panel, and the help, about and language entries must
 * open their screens. E-mail with no mail app must say so. A second test checks the firmware
 * update entry when the panel's firmware matches the app's. Frames are compared as hex strings
 * built by CoolledudUtils.
 */
package com.dorvevo.led1248.light.coolledud;

import static com.dorvevo.led1248.PanelTestSupport.click;
import static com.dorvevo.led1248.PanelTestSupport.hex;
import static com.dorvevo.led1248.PanelTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.SeekBar;

import com.dorvevo.led1248.PanelTestSupport;
import com.dorvevo.led1248.R;
import com.dorvevo.led1248.light.utils.CoolledudUtils;
import com.dorvevo.led1248.main.AboutUsActivity;
import com.dorvevo.led1248.main.HelpActivity32;
import com.dorvevo.led1248.main.LanguageActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** D5: the settings tab of a UD panel (type 24): mirror, brightness and the entries. */
@RunWith(RobolectricTestRunner.class)
public class SettingsCoolledudFragmentTest {
    private PanelTestSupport app;

    @After
    public void tearDown() {
        app.close();
    }

    /**
     * Clicks an entry and returns the class of the activity it started. getNextStartedActivity
     * removes that intent, so each call sees only its own entry's start.
     */
    private String opened(View settings, int entry) {
        click(settings, entry, 0);
        return shadowOf(app.activity).getNextStartedActivity().getComponent().getClassName();
    }

    @Test
    public void mirrorBrightnessAndEntries() {
        app = PanelTestSupport.start(24);
        click(app.page(DeviceCoolledudFragment.class).getView(), R.id.setting_btn, 0);
        View settings = app.page(SettingsCoolledudFragment.class).getView();
        PanelTestSupport.controlsTappable(app.page(DeviceCoolledudFragment.class).getView());

        // Counts frames before the mirror tap, so framesFrom covers only this test's commands.
        int from = app.frameCount();
        click(settings, R.id.mirror_cb, 0);
        // each command empties the queue for the newest: a person moves the bar once the mirror went out
        waitFor(() -> app.frameCount() >= from + 1, "mirror reaches the panel");
        ((SeekBar) settings.findViewById(R.id.bright_seek_bar)).setProgress(45);
        // The two frames may land in either order, so the checks below use contains.
        waitFor(() -> app.frameCount() >= from + 2, "mirror and brightness reach the panel");
        assertTrue(app.framesFrom(from).contains(hex(CoolledudUtils.getSetMirror(true))));
        // The test expects a bar progress of 45 to reach the panel as getSetBrightness(50).
        assertTrue(app.framesFrom(from).contains(hex(CoolledudUtils.getSetBrightness(50))));

        assertEquals(HelpActivity32.class.getName(), opened(settings, R.id.help_layout));
        assertEquals(AboutUsActivity.class.getName(), opened(settings, R.id.about_us_layout));
        assertEquals(LanguageActivity.class.getName(), opened(settings, R.id.language_layout));
        // a harmless mistake: e-mail with no mail app on the phone says so and opens nothing
        click(settings, R.id.email_layout, 0);
        assertTrue(PanelTestSupport.dialogSays(R.string.can_not_use_email));
        // Null means the e-mail entry started no activity.
        assertEquals(null, shadowOf(app.activity).getNextStartedActivity());
    }

    @Test
    public void hardwareUpdateOnNewestFirmwareSaysSo() {
        app = PanelTestSupport.start(24);
        click(app.page(DeviceCoolledudFragment.class).getView(), R.id.setting_btn, 0);
        // the panel reports firmware 4, the app's own
        click(app.page(SettingsCoolledudFragment.class).getView(), R.id.hardware_update_layout, 0);
        // Only the text of the latest toast is compared, against the app's own string.
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.newest_version_no_need_to_update),
                ShadowToast.getTextOfLatestToast());
    }
}
