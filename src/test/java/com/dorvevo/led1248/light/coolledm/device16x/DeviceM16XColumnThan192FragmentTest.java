/*
 * Starts the app for a panel of type 26, takes the page MainActivity shows, and checks that the
 * Add dialog's text choice starts TextProgram1696PlusActivity.
 */
package com.dorvevo.led1248.light.coolledm.device16x;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import com.dorvevo.led1248.PanelTestSupport;
import com.dorvevo.led1248.R;
import com.dorvevo.led1248.light.coolledm.MPages;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** M1 on a panel of 16 x more than 192 (type 26): its page, as MainActivity shows it. */
@RunWith(RobolectricTestRunner.class)
public class DeviceM16XColumnThan192FragmentTest {

    private PanelTestSupport p;

    @After
    public void tearDown() {
        p.close();
    }

    @Test
    public void oneTextChoiceOpensTheTextEditor() {
        // The panel is started rather than connected, because the test ends at the started intent
        // and sends nothing.
        p = PanelTestSupport.start(26);
        DeviceM16XColumnThan192Fragment page = p.page(DeviceM16XColumnThan192Fragment.class);
        MPages.click(page.getView(), R.id.add_ibt);
        MPages.clickInDialog(R.id.text_layout);
        // Only the class named by the next started intent is compared; the editor itself is never
        // created.
        assertEquals(TextProgram1696PlusActivity.class.getName(),
                shadowOf(p.activity()).getNextStartedActivity().getComponent().getClassName());
    }
}
