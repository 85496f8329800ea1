package com.dorvevo.led1248.light.coolledm.device32x;

import static com.dorvevo.led1248.light.coolledm.MPages.clickInDialog;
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
import org.robolectric.shadows.ShadowDialog;

/** N2: templates 2 to 6 (two texts with a frame, texts with graffiti or animation patterns) are saved and sent. */
@RunWith(RobolectricTestRunner.class)
public class Template32128ActivityTest {

    private PanelTestSupport p;

    @After
    public void tearDown() {
        p.close();
    }

    @Test
    public void templatesTwoToSix() {
        p = PanelTestSupport.connect(27);
        DeviceM32XColumnMoreThan96LessAndEqual192Fragment page = p.open(new DeviceM32XColumnMoreThan96LessAndEqual192Fragment());

        ActivityController<Activity> t = open(page, 1, R.id.tv_one);
        MPages.text(t, "TOP");
        t.get().findViewById(R.id.tv_two).performClick();
        MPages.text(t, "BOTTOM");
        t.get().findViewById(R.id.frame_choose_layout).performClick();
        MPages.clickInRow(ShadowDialog.getLatestDialog().findViewById(R.id.frame_rv), 3, R.id.content);
        clickInDialog(R.id.confirm_iv);
        save(t);

        for (int type = 3; type <= 6; type++) {
            t = open(page, type - 1, R.id.add_iv);
            MPages.pattern(t, type % 2 == 1 ? 1 : 2);
            t.get().findViewById(type < 5 ? R.id.add_tv : R.id.tv_one).performClick();
            MPages.text(t, "T" + type);
            if (type >= 5) {
                t.get().findViewById(R.id.tv_two).performClick();
                MPages.text(t, "U" + type);
            }
            save(t);
        }
        assertEquals(5, MPages.list(page, Program32128Fragment.class).getAdapter().getItemCount());
        MPages.send(page, Program32128Fragment.class, 0, 1, 2, 3, 4);
    }

    /** Add, the template kind at this row, then the view that opens its first editor. */
    private ActivityController<Activity> open(DeviceM32XColumnMoreThan96LessAndEqual192Fragment page, int row, int first) {
        MPages.click(page.getView(), R.id.add_ibt);
        clickInDialog(R.id.template_layout);
        ActivityController<Activity> picker = MPages.next(p.activity());
        MPages.clickInRow(picker.get().findViewById(R.id.rv), row, row == 1 ? R.id.tv_one : R.id.content);
        ActivityController<Activity> template = MPages.next(picker.get());
        picker.pause().stop().destroy();
        template.get().findViewById(first).performClick();
        return template;
    }

    private void save(ActivityController<Activity> template) {
        template.get().findViewById(R.id.save_btn).performClick();
        MPages.back(template, p.controller);
    }
}
