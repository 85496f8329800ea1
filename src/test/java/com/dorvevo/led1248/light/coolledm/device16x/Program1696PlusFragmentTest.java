/*
 * Exercises the program list of a type-15 page through its buttons. A text program is made in
 * TextProgram1696PlusActivity; the list's edit mode then copies, deletes and reorders rows, row
 * taps select programs up to a limit, and MPages.send sends chosen rows to the simulated panel.
 * The PanelTestSupport holds the connection, the host activity and the bodies the panel received,
 * and is closed after the test.
 */
package com.dorvevo.led1248.light.coolledm.device16x;

import static com.dorvevo.led1248.light.coolledm.MPages.click;
import static com.dorvevo.led1248.light.coolledm.MPages.clickInRow;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.dorvevo.led1248.PanelTestSupport;
import com.dorvevo.led1248.R;
import com.dorvevo.led1248.light.coolledm.MPages;
import com.dorvevo.led1248.light.coolledm.ProgramAdapter;
import com.dorvevo.led1248.light.device.DeviceManager;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class Program1696PlusFragmentTest {

    private PanelTestSupport p;

    @After
    public void tearDown() {
        p.close();
    }

    /** M1: a text program is added, copied to ten, nine are picked (a tenth is refused), a repeat count is set, two are sent; one is deleted, one edited and moved to the bottom. */
    @Test
    public void programListAddsCopiesSelectsAndSends() {
        p = PanelTestSupport.connect(15);
        DeviceM16XColumnLessAndEqual96Fragment page = p.open(new DeviceM16XColumnLessAndEqual96Fragment());
        PanelTestSupport.controlsTappable(page.getView());
        click(page.getView(), R.id.add_ibt);
        // The add dialog is made tappable before clickInDialog can reach its text entry.
        PanelTestSupport.controlsTappable(PanelTestSupport.dialog().getWindow().getDecorView());
        MPages.clickInDialog(R.id.text_layout);
        ActivityController<TextProgram1696PlusActivity> text = MPages.next(p.activity());
        ((EditText) text.get().findViewById(R.id.input_et)).setText("HELLO");
        // save_iv keeps the typed text and save_btn saves the program; afterwards the activity
        // must be finishing, and back hands control to the host's controller.
        MPages.click(text.get(), R.id.save_iv);
        MPages.click(text.get(), R.id.save_btn);
        assertTrue(text.get().isFinishing());
        MPages.back(text, p.controller);

        RecyclerView rv = MPages.list(page, Program1696PlusFragment.class);
        click(page.getView(), R.id.edit_ibt);
        // Nine copies of row 0 plus the original give the ten rows checked after confirm.
        for (int i = 0; i < 9; i++) {
            clickInRow(rv, 0, R.id.copy_iv);
        }
        // confirm_btn is found through the list's parent view rather than the list itself.
        click((android.view.View) rv.getParent(), R.id.confirm_btn);
        assertEquals(10, rv.getAdapter().getItemCount());

        // Tapping all ten rows selects up to the limit; the refused tap leaves the
        // program_max_count_tip toast as the latest.
        for (int i = 0; i < 10; i++) {
            clickInRow(rv, i, R.id.content_layout);
        }
        assertEquals(p.activity().getString(R.string.program_max_count_tip), ShadowToast.getTextOfLatestToast());
        for (int i = 0; i < 9; i++) {
            clickInRow(rv, i, R.id.content_layout);
        }
        // One tap on increase_iv must leave row 0's showCount at 2.
        clickInRow(rv, 0, R.id.increase_iv);
        ProgramAdapter adapter = (ProgramAdapter) rv.getAdapter();
        assertEquals(2, adapter.getItem(0).showCount);
        // bodies grows with every body the simulated panel receives, so the difference after
        // sending counts this send alone; sending rows 0 and 1 must add at least four.
        int before = p.panel.bodies.size();
        MPages.Events events = MPages.send(page, Program1696PlusFragment.class, 0, 1);
        assertTrue(events.has(DeviceManager.Progress32Event.class));
        assertTrue(p.panel.bodies.size() - before >= 4);

        click(page.getView(), R.id.edit_ibt);
        // Row 9 is the last of the ten, leaving nine.
        clickInRow(rv, 9, R.id.delete_iv);
        assertEquals(9, rv.getAdapter().getItemCount());
        clickInRow(rv, 0, R.id.edit_iv);
        ActivityController<TextProgram1696PlusActivity> edit = MPages.next(p.activity());
        ((EditText) edit.get().findViewById(R.id.input_et)).setText("BYE");
        MPages.click(edit.get(), R.id.save_iv);
        MPages.click(edit.get(), R.id.save_btn);
        MPages.back(edit, p.controller);
        // Moving row 0 to the bottom puts the edited program at index 8, the last of nine rows.
        clickInRow(rv, 0, R.id.to_bottom_iv);
        DeviceManager.TextCombineProgram last = (DeviceManager.TextCombineProgram) adapter.getProgramWithIndex(8).combinePrograms.get(0);
        assertEquals("BYE", last.textItem.textContentProgramContent.content);
    }
}
