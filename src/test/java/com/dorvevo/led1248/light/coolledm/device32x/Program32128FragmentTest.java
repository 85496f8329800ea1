package com.dorvevo.led1248.light.coolledm.device32x;

import static com.dorvevo.led1248.light.coolledm.MPages.click;
import static com.dorvevo.led1248.light.coolledm.MPages.clickInRow;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.dorvevo.led1248.PanelTestSupport;
import com.dorvevo.led1248.R;
import com.dorvevo.led1248.light.coolledm.MPages;
import com.dorvevo.led1248.light.device.DeviceManager;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class Program32128FragmentTest {

    private PanelTestSupport p;

    @After
    public void tearDown() {
        p.close();
    }

    /** N1: a template-one text program (an empty one is refused) is added, copied, moved up, selected and sent. */
    @Test
    public void programListAddsReordersAndSends() {
        p = PanelTestSupport.connect(27);
        assertEquals(32, DeviceManager.DEVICE_ROW);
        DeviceM32XColumnMoreThan96LessAndEqual192Fragment page = p.open(new DeviceM32XColumnMoreThan96LessAndEqual192Fragment());
        PanelTestSupport.controlsTappable(page.getView());
        click(page.getView(), R.id.add_ibt);
        PanelTestSupport.controlsTappable(PanelTestSupport.dialog().getWindow().getDecorView());
        MPages.clickInDialog(R.id.text_layout);
        ActivityController<Template32128OneActivity> one = MPages.next(p.activity());
        click(one.get().getWindow().getDecorView(), R.id.save_btn);
        assertEquals(one.get().getString(R.string.please_add_program_content), MPages.noticeText());
        MPages.clickInDialog(R.id.confirm_btn);

        MPages.click(one.get(), R.id.tv);
        ActivityController<Program32128ContentActivity> content = MPages.next(one.get());
        ((EditText) content.get().findViewById(R.id.input_et)).setText("HI 32");
        MPages.click(content.get(), R.id.save_iv);
        MPages.click(content.get(), R.id.save_btn);
        MPages.back(content, one);
        MPages.click(one.get(), R.id.save_btn);
        assertTrue(one.get().isFinishing());
        MPages.back(one, p.controller);

        RecyclerView rv = MPages.list(page, Program32128Fragment.class);
        assertEquals(1, rv.getAdapter().getItemCount());
        click(page.getView(), R.id.edit_ibt);
        clickInRow(rv, 0, R.id.copy_iv);
        clickInRow(rv, 1, R.id.to_top_iv);
        click((android.view.View) rv.getParent(), R.id.confirm_btn);
        assertEquals(2, rv.getAdapter().getItemCount());
        assertTrue(MPages.send(page, Program32128Fragment.class, 0).has(DeviceManager.Progress32Event.class));

        // a quick second tap on delete, while the list is refilled, deletes no other program
        click(page.getView(), R.id.edit_ibt);
        PanelTestSupport.doubleTap(PanelTestSupport.item(rv, 0).findViewById(R.id.delete_iv));
        assertEquals(1, rv.getAdapter().getItemCount());
    }

    /** On a panel over 192 columns wide, add and the text kind open the template-one editor at once. */
    @Test
    public void addOpensTheEditorAtTheFirstChoice() {
        p = PanelTestSupport.connect(28);
        DeviceM32XColumnThan192Fragment page = p.open(new DeviceM32XColumnThan192Fragment());
        click(page.getView(), R.id.add_ibt);
        MPages.clickInDialog(R.id.text_layout);
        Intent started = shadowOf(p.activity()).getNextStartedActivity();
        assertTrue("the editor opens", started != null
                && Template32128OneActivity.class.getName().equals(started.getComponent().getClassName()));
    }
}
