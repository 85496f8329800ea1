package com.dorvevo.led1248.light.coolledm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.SeekBar;
import android.widget.TextView;

import com.dorvevo.led1248.PanelTestSupport;
import com.dorvevo.led1248.R;
import com.dorvevo.led1248.light.coolledm.device32x.DeviceM32XColumnThan192Fragment;
import com.dorvevo.led1248.light.device.DeviceManager;
import com.dorvevo.led1248.main.LanguageActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.util.Arrays;

/** N4: the 32-row settings tab sets brightness and mirror; the language entry changes the language. */
@RunWith(RobolectricTestRunner.class)
public class Settings32128FragmentTest {

    private PanelTestSupport p;

    @After
    public void tearDown() {
        p.activity().saveLanguage(0);
        p.close();
    }

    @Test
    public void settingsTab() {
        p = PanelTestSupport.connect(28);
        assertEquals(256, DeviceManager.DEVICE_COLUMN);
        DeviceM32XColumnThan192Fragment page = p.open(new DeviceM32XColumnThan192Fragment());
        // the top bar (power switch, Add, Edit) shows on the content tab and goes with it on the settings tab
        int[] bar = {R.id.cb, R.id.add_ibt, R.id.edit_ibt};
        for (int id : bar) PanelTestSupport.tappable(page.getView().findViewById(id));
        assertEquals(p.activity().getString(R.string.coolledu_power), ((TextView) page.getView().findViewById(R.id.cb)).getText().toString());
        MPages.click(page.getView(), R.id.setting_btn);
        for (int id : bar) assertFalse(page.getView().findViewById(id).isShown());
        PanelTestSupport.controlsTappable(page.getView());
        View v = page.getChildFragmentManager().findFragmentByTag(Settings32128Fragment.class.getSimpleName()).getView();

        int before = p.panel.bodies.size();
        ((SeekBar) v.findViewById(R.id.bright_seek_bar)).setProgress(20);
        // each command empties the queue for the newest: a person taps mirror once the brightness went out
        PanelTestSupport.waitFor(() -> p.panel.bodies.size() >= before + 1, "brightness reaches the panel");
        MPages.click(v, R.id.mirror_cb);
        PanelTestSupport.waitFor(() -> p.panel.bodies.size() >= before + 2, "brightness and mirror reach the panel");
        // the two go out on different paths, in either order
        assertEquals(Arrays.asList(0x08, 0x0b), PanelTestSupport.sorted(Arrays.asList(
                (int) p.panel.bodies.get(before)[0], (int) p.panel.bodies.get(before + 1)[0])));

        MPages.click(v, R.id.language_layout);
        ActivityController<LanguageActivity> language = MPages.next(p.activity());
        MPages.clickItem(language.get().findViewById(R.id.lv), 4);
        assertTrue(language.get().isFinishing());
        MPages.back(language, p.controller);
        assertEquals("Deutsch", ((TextView) v.findViewById(R.id.language_tv)).getText().toString());
    }
}
