/*
 * Checks the settings tab of a type-26 panel on a DeviceM16XColumnThan192Fragment page. Opening
 * the tab hides the top bar, brightness and mirror commands reach the simulated panel, a posted
 * banner event shows the banner, and the help, about, language and update entries respond.
 * Commands are told apart by the first byte of each body the panel received after a recorded
 * count, which the commands helper collects.
 */
package com.dorvevo.led1248.light.coolledm.device16x;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.SeekBar;
import android.widget.TextView;

import com.dorvevo.led1248.PanelTestSupport;
import com.dorvevo.led1248.R;
import com.dorvevo.led1248.light.coolledm.MPages;
import com.dorvevo.led1248.main.AboutUsActivity;
import com.dorvevo.led1248.main.HelpActivity32;
import com.dorvevo.led1248.main.LanguageActivity;
import com.dorvevo.library.infrastructure.eventbus.EventAgent;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.Collections;

/** M8: brightness and mirror reach the panel; the banner shows; help, about, language and update open. */
@RunWith(RobolectricTestRunner.class)
public class Settings1696PlusFragmentTest {

    private PanelTestSupport p;

    @After
    public void tearDown() {
        p.close();
    }

    /**
     * Returns the first byte of each body from index from on, as an int; bodies starting 0x08 and
     * 0x0b give [8, 11], and a byte of 0x80 or more comes out negative because of the cast.
     */
    private java.util.List<Integer> commands(int from) {
        java.util.List<Integer> out = new java.util.ArrayList<>();
        for (byte[] body : p.panel.bodies.subList(from, p.panel.bodies.size())) out.add((int) body[0]);
        return out;
    }

    @Test
    public void settingsTab() {
        p = PanelTestSupport.connect(26);
        DeviceM16XColumnThan192Fragment page = p.open(new DeviceM16XColumnThan192Fragment());
        // the top bar (power switch, Add, Edit) shows on the content tab and goes with it on the settings tab
        int[] bar = {R.id.cb, R.id.add_ibt, R.id.edit_ibt};
        for (int id : bar) PanelTestSupport.tappable(page.getView().findViewById(id));
        assertEquals(p.activity().getString(R.string.coolledu_power), ((TextView) page.getView().findViewById(R.id.cb)).getText().toString());
        MPages.click(page.getView(), R.id.setting_btn);
        // isShown is false once the view or any ancestor is hidden, so the check holds whether the
        // bar itself or its container goes.
        for (int id : bar) assertFalse(page.getView().findViewById(id).isShown());
        View v = page.getChildFragmentManager().findFragmentByTag(Settings1696PlusFragment.class.getSimpleName()).getView();
        PanelTestSupport.controlsTappable(page.getView());

        // before marks where this tab's traffic starts; both waits read only bodies after it.
        int before = p.panel.bodies.size();
        ((SeekBar) v.findViewById(R.id.bright_seek_bar)).setProgress(100);
        // each command empties the queue for the newest: a person taps mirror once the brightness went out
        PanelTestSupport.waitFor(() -> commands(before).contains(0x08), "brightness reaches the panel");
        MPages.click(v, R.id.mirror_cb);
        // the page's other tabs may send too: look for the two commands among the new frames
        PanelTestSupport.waitFor(() -> commands(before).contains(0x08) && commands(before).contains(0x0b),
                "brightness and mirror reach the panel");

        // A banner with one entry, a local image URL and a redirect, is posted through EventAgent;
        // after MPages.idle the banner view must be visible.
        UpdateBannerManager.UrlInfo url = new UpdateBannerManager.UrlInfo();
        url.imageUrl = "file:///banner.png";
        url.redirectUrl = "http://127.0.0.1/";
        EventAgent.post(new UpdateBannerManager.BannerInfoEvent(new UpdateBannerManager.BannerInfo(1, Collections.singletonList(url))));
        MPages.idle();
        assertEquals(View.VISIBLE, v.findViewById(R.id.banner).getVisibility());

        int[] entries = {R.id.help_layout, R.id.about_us_layout, R.id.language_layout};
        Class<?>[] opens = {HelpActivity32.class, AboutUsActivity.class, LanguageActivity.class};
        // entries and opens are parallel arrays: each click must start the activity at the same
        // index, read from the shadow's next started intent, which each read takes off the queue.
        for (int i = 0; i < entries.length; i++) {
            MPages.click(v, entries[i]);
            assertEquals(opens[i].getName(), shadowOf(p.activity()).getNextStartedActivity().getComponent().getClassName());
        }
        MPages.click(v, R.id.app_update_layout);
        // The update entry is checked by its checking_update toast rather than by a started
        // activity.
        assertEquals(p.activity().getString(R.string.checking_update), ShadowToast.getTextOfLatestToast());
    }
}
