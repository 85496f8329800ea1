/*
 * Builds a list of two text programs on a type-20 panel, then takes it through selection, show
 * counts, sending, editing, reordering, copying and deleting. addText goes through the add dialog
 * and the text editor. held reads what the adapter holds, shown reads what the visible rows
 * display, and expect requires both to match. Rows bind on their own threads, so every check first
 * calls sync, which settles the app and rebinds up to three times until rowsAgree. rowClick
 * rebinds once more before clicking, so the click lands on a row bound to its current position.
 */
package com.dorvevo.led1248.light.coolledu;

import static com.dorvevo.led1248.PanelTestSupport.all;
import static com.dorvevo.led1248.PanelTestSupport.click;
import static com.dorvevo.led1248.PanelTestSupport.clickInDialog;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.dorvevo.led1248.PanelTestSupport;
import com.dorvevo.led1248.R;
import com.dorvevo.led1248.light.device.DeviceManager.CoolleduTextCombineProgram;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

/** U1: the program list of a U panel (type 20, 16 x 96). */
@RunWith(RobolectricTestRunner.class)
public class ProgramCoolleduFragmentTest {
    private PanelTestSupport app;

    @After
    public void tearDown() {
        app.close();
    }

    private View list() {
        return app.page(ProgramCoolleduFragment.class).getView().findViewById(R.id.rv);
    }

    /**
     * Saves the drawing, then the program; the editor must already be finishing before app.back
     * returns to the device page. New programs go to the top, so adding ONE then TWO lists TWO,
     * ONE.
     */
    private void addText(String text) {
        click(app.page(DeviceU16XColumnLessAndEqual96Fragment.class).getView(), R.id.add_ibt, 0);
        clickInDialog(R.id.text_layout);
        TextProgramCoolleduActivity editor = app.next(TextProgramCoolleduActivity.class);
        PanelTestSupport.controlsTappable(editor.findViewById(android.R.id.content));
        ((EditText) editor.findViewById(R.id.input_et)).setText(text);
        click(editor.findViewById(R.id.save_iv));
        click(editor.findViewById(R.id.save_btn));
        assertTrue(editor.isFinishing());
        app.back();
    }

    /**
     * Only visible views are compared, so hidden selection numbers drop out: with one row
     * selected, the index_tv values are just "1".
     */
    private void expectShown(int id, String... values) {
        sync();
        assertEquals(List.of(values), shown(id));
    }

    private List<String> shown(int id) {
        List<String> out = new java.util.ArrayList<>();
        for (View v : all(list(), id)) if (v.getVisibility() == View.VISIBLE) out.add(((TextView) v).getText().toString());
        return out;
    }

    /**
     * Takes the text of each entry's first combine program. Every program in this test is a text
     * program, so the cast holds.
     */
    private List<String> held() {
        ProgramCoolleduFragment f = app.page(ProgramCoolleduFragment.class);
        List<String> held = new java.util.ArrayList<>();
        for (int i = 0; i < f.mAdapter.getCount(); i++) {
            held.add(((CoolleduTextCombineProgram) f.mAdapter.getProgramWithIndex(i).combinePrograms.get(0)).textItem.textContentProgramContent.content);
        }
        return held;
    }

    /**
     * Lets the rows bind. Each row binds on a thread of its own and the last thread to finish wins,
     * so a row can end up showing (and acting for) an older position; when the rows disagree with
     * the list, they are bound once more, as scrolling the list would.
     */
    private void sync() {
        // After three rounds sync simply returns, and any remaining mismatch is left for the
        // following assertion to report.
        for (int i = 0; i < 3; i++) {
            PanelTestSupport.settle();
            if (rowsAgree()) return;
            app.page(ProgramCoolleduFragment.class).mAdapter.notifyDataSetChanged();
        }
    }

    /** Each row shows its program's text, selection number and count. */
    private boolean rowsAgree() {
        CoolleduProgramAdapter adapter = app.page(ProgramCoolleduFragment.class).mAdapter;
        List<String> want = new java.util.ArrayList<>();
        for (int i = 0; i < adapter.getCount(); i++) {
            com.dorvevo.led1248.light.CoolledDataManager.ProgramInfoItem item = adapter.getItem(i);
            // Expected row key: text, then the selection number (empty unless above 0), then the
            // show count, for example "TWO|1|2".
            want.add(held().get(i) + "|" + (item.selectedNumber > 0 ? item.selectedNumber : "") + "|" + item.showCount);
        }
        List<String> rows = new java.util.ArrayList<>();
        for (View row : all(list(), R.id.number_layout)) {
            // The parent of each number_layout is taken as the row, and its text, index and count
            // views are read from it.
            View r = (View) row.getParent();
            TextView index = r.findViewById(R.id.index_tv);
            rows.add(((TextView) r.findViewById(R.id.tv)).getText() + "|" + (index.getVisibility() == View.VISIBLE ? index.getText() : "")
                    + "|" + ((TextView) r.findViewById(R.id.number_tv)).getText());
        }
        return want.equals(rows);
    }

    private void rowClick(int id, int n) {
        sync();
        app.page(ProgramCoolleduFragment.class).mAdapter.notifyDataSetChanged();
        PanelTestSupport.settle();
        click(list(), id, n);
    }

    /** The list holds these programs, in this order, and shows them. */
    private void expect(List<String> rows) {
        sync();
        assertEquals(rows, held());
        assertEquals(rows, shown(R.id.tv));
    }

    @Test
    public void addSelectSendEditReorderCopyDelete() {
        app = PanelTestSupport.start(20);
        addText("ONE");
        addText("TWO");
        
        expect(List.of("TWO", "ONE"));
        View page = app.page(DeviceU16XColumnLessAndEqual96Fragment.class).getView();
        PanelTestSupport.controlsTappable(page);
        click(page, R.id.music_btn, 0);
        PanelTestSupport.controlsTappable(page);
        click(page, R.id.content_btn, 0);

        // select both (TWO first), TWO shown twice
        rowClick(R.id.content_layout, 0);
        expectShown(R.id.index_tv, "1");
        rowClick(R.id.content_layout, 1);
        expectShown(R.id.index_tv, "1", "2");
        // Raises the show count of row 0 (TWO) from 1 to 2.
        rowClick(R.id.increase_iv, 0);
        expectShown(R.id.number_tv, "2", "1");
        int from = app.panel.bodies.size();
        click(app.page(ProgramCoolleduFragment.class).getView(), R.id.send_btn, 0);
        // Waits up to 8000 ms for the success dialog.
        assertTrue(PanelTestSupport.waitFor(() -> PanelTestSupport.dialogSays(R.string.send_success), 8000));
        List<String> sent = app.bodiesFrom(from);
        // begin of program 1 of 2 (text, shown twice), its data packages, then program 2
        assertTrue(sent.get(0), sent.get(0).startsWith("0202000302"));
        assertTrue(sent.get(1).startsWith("0300"));
        // Exactly two bodies start with 02, one for each selected program.
        assertEquals(2, sent.stream().filter(b -> b.startsWith("02")).count());
        assertTrue(sent.stream().anyMatch(b -> b.startsWith("0202010301")));

        // edit mode: edit TWO, copy ONE, move it to the top, delete the first
        click(page, R.id.edit_ibt, 0);
        sync();
        PanelTestSupport.controlsTappable(page);
        // In edit mode row 0's edit button opens TWO in the text editor.
        rowClick(R.id.edit_iv, 0);
        TextProgramCoolleduActivity editor = app.next(TextProgramCoolleduActivity.class);
        EditText input = editor.findViewById(R.id.input_et);
        assertEquals("TWO", input.getText().toString());
        input.setText("TWO!");
        click(editor.findViewById(R.id.save_iv));
        click(editor.findViewById(R.id.save_btn));
        app.back();
        expect(List.of("TWO!", "ONE"));
        // Moves row 0 (TWO!) below ONE.
        rowClick(R.id.to_bottom_iv, 0);
        expect(List.of("ONE", "TWO!"));
        // Copying row 1 adds a second TWO! after it.
        rowClick(R.id.copy_iv, 1);
        expect(List.of("ONE", "TWO!", "TWO!"));
        // Deleting row 0 removes ONE.
        rowClick(R.id.delete_iv, 0);
        expect(List.of("TWO!", "TWO!"));
    }
}
