/*
 * Connects a panel of type 16 and takes the page MainActivity shows for it. The test then adds a
 * text program through the Add dialog and the text editor. It checks that the program list holds
 * one entry, then sends that entry and waits for the panel's success.
 */
package com.dorvevo.led1248.light.coolledm.device16x;

import static org.junit.Assert.assertEquals;

import com.dorvevo.led1248.PanelTestSupport;
import com.dorvevo.led1248.R;
import com.dorvevo.led1248.light.coolledm.MPages;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** M1 on a panel of 16 x 97..192 (type 16): its page, as MainActivity shows it, adds a text program and sends it. */
@RunWith(RobolectricTestRunner.class)
public class DeviceM16XColumnMoreThan96LessAndEqual192FragmentTest {

    private PanelTestSupport p;

    @After
    public void tearDown() {
        p.close();
    }

    @Test
    public void aTextProgramIsAddedAndSent() {
        p = PanelTestSupport.connect(16);
        DeviceM16XColumnMoreThan96LessAndEqual192Fragment page = p.page(DeviceM16XColumnMoreThan96LessAndEqual192Fragment.class);
        MPages.click(page.getView(), R.id.add_ibt);
        MPages.clickInDialog(R.id.text_layout);
        // The text editor was started from the main activity, so MPages.text types, saves and then
        // resumes p.controller.
        MPages.text(p.controller, "WIDE");
        assertEquals(1, MPages.list(page, Program1696PlusFragment.class).getAdapter().getItemCount());
        // Row 0 is picked and sent; MPages.send returns only once DEVICE_SEND_SUCCESS is reported.
        MPages.send(page, Program1696PlusFragment.class, 0);
    }
}
