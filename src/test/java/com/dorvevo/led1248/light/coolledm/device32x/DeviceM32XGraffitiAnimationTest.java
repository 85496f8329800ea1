/*
 * Adds a graffiti and an animation program on a type-14 page with 32 rows, opening each editor
 * from the add dialog and drawing in it, then sends both from the Program32128Fragment list.
 */
package com.dorvevo.led1248.light.coolledm.device32x;

import static org.junit.Assert.assertEquals;

import android.app.Activity;

import com.dorvevo.led1248.PanelTestSupport;
import com.dorvevo.led1248.R;
import com.dorvevo.led1248.light.coolledm.MPages;
import com.dorvevo.led1248.light.device.DeviceManager;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/** N3: on a 32-row page a graffiti and an animation program (the shared 16X editors at 32 rows) are saved and sent. */
@RunWith(RobolectricTestRunner.class)
public class DeviceM32XGraffitiAnimationTest {

    private PanelTestSupport p;

    @After
    public void tearDown() {
        p.close();
    }

    @Test
    public void graffitiAndAnimationPrograms() {
        p = PanelTestSupport.connect(14);
        // DEVICE_ROW is a static read after connecting; checking it first shows the shared editors
        // will run at 32 rows.
        assertEquals(32, DeviceManager.DEVICE_ROW);
        DeviceM32XColumnLessAndEqual96Fragment page = p.page(DeviceM32XColumnLessAndEqual96Fragment.class);
        for (int kind : new int[] {R.id.graffiti_layout, R.id.animation_layout}) {
            MPages.click(page.getView(), R.id.add_ibt);
            MPages.clickInDialog(kind);
            ActivityController<Activity> editor = MPages.next(p.activity());
            // The two editors need different first taps before drawing: tv for graffiti, add_ibt
            // for animation.
            MPages.click(editor.get(), kind == R.id.graffiti_layout ? R.id.tv : R.id.add_ibt);
            MPages.draw(editor);
            MPages.click(editor.get(), R.id.save_btn);
            MPages.back(editor, p.controller);
        }
        assertEquals(2, MPages.list(page, Program32128Fragment.class).getAdapter().getItemCount());
        MPages.send(page, Program32128Fragment.class, 0, 1);
    }
}
