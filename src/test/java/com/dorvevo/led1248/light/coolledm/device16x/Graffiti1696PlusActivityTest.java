package com.dorvevo.led1248.light.coolledm.device16x;

import static org.junit.Assert.assertEquals;

import android.app.Activity;

import com.dorvevo.led1248.PanelTestSupport;
import com.dorvevo.led1248.R;
import com.dorvevo.led1248.light.coolledm.MPages;
import com.dorvevo.led1248.light.coolledm.ProgramAdapter;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/** M3 and M4: a graffiti program (an empty one is refused) and an animation program are drawn, saved and sent. */
@RunWith(RobolectricTestRunner.class)
public class Graffiti1696PlusActivityTest {

    private PanelTestSupport p;
    private DeviceM16XColumnLessAndEqual96Fragment page;

    @After
    public void tearDown() {
        p.close();
    }

    @Test
    public void graffitiProgram() {
        ActivityController<Activity> graffiti = open(R.id.graffiti_layout);
        graffiti.get().findViewById(R.id.save_btn).performClick();
        assertEquals(graffiti.get().getString(R.string.please_add_program_content), MPages.noticeText());
        MPages.clickInDialog(R.id.confirm_btn);
        graffiti.get().findViewById(R.id.draw_view).performClick();
        MPages.draw(graffiti);
        saveAndSend(graffiti, 1);
    }

    @Test
    public void animationProgram() {
        ActivityController<Activity> animation = open(R.id.animation_layout);
        for (int frame = 0; frame < 2; frame++) {
            animation.get().findViewById(R.id.add_ibt).performClick();
            MPages.draw(animation);
        }
        saveAndSend(animation, 2);
    }

    private ActivityController<Activity> open(int typeId) {
        p = PanelTestSupport.connect(18);
        page = p.open(new DeviceM16XColumnLessAndEqual96Fragment());
        MPages.click(page.getView(), R.id.add_ibt);
        MPages.clickInDialog(typeId);
        return MPages.next(p.activity());
    }

    private void saveAndSend(ActivityController<Activity> editor, int programType) {
        editor.get().findViewById(R.id.save_btn).performClick();
        MPages.back(editor, p.controller);
        ProgramAdapter adapter = (ProgramAdapter) MPages.list(page, Program1696PlusFragment.class).getAdapter();
        assertEquals(programType, adapter.getProgramWithIndex(0).programType);
        MPages.send(page, Program1696PlusFragment.class, 0);
    }
}
