/*
 * Adds two template programs to a type-15 page through the add dialog and the template picker,
 * picker rows 0 and 1 giving templates 3 and 4. It then checks the list holds both and sends them.
 */
package com.dorvevo.led1248.light.coolledm.device16x;

import static org.junit.Assert.assertEquals;

import android.app.Activity;

import com.dorvevo.led1248.PanelTestSupport;
import com.dorvevo.led1248.R;
import com.dorvevo.led1248.light.coolledm.MPages;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/** M6: templates 3 and 4, each a text beside a 16x16 pattern (graffiti, animation), are saved and sent. */
@RunWith(RobolectricTestRunner.class)
public class Template1696PlusActivityTest {

    private PanelTestSupport p;

    @After
    public void tearDown() {
        p.close();
    }

    @Test
    public void templatesThreeAndFour() {
        p = PanelTestSupport.connect(15);
        DeviceM16XColumnLessAndEqual96Fragment page = p.open(new DeviceM16XColumnLessAndEqual96Fragment());
        // Picker row r is template r + 3, so the texts are T3 then T4 and the patterns 1 then 2.
        for (int row = 0; row < 2; row++) {
            MPages.click(page.getView(), R.id.add_ibt);
            MPages.clickInDialog(R.id.template_layout);
            ActivityController<Activity> picker = MPages.next(p.activity());
            MPages.clickInRow(picker.get().findViewById(R.id.rv), row, R.id.content);
            ActivityController<Activity> template = MPages.next(picker.get());
            // The picker is destroyed once the template is open, so back from the template returns
            // to the host page.
            picker.pause().stop().destroy();
            MPages.click(template.get(), R.id.add_tv);
            MPages.text(template, "T" + (row + 3));
            MPages.click(template.get(), R.id.add_iv);
            MPages.pattern(template, row + 1);
            MPages.click(template.get(), R.id.save_btn);
            MPages.back(template, p.controller);
        }
        assertEquals(2, MPages.list(page, Program1696PlusFragment.class).getAdapter().getItemCount());
        MPages.send(page, Program1696PlusFragment.class, 0, 1);
    }
}
