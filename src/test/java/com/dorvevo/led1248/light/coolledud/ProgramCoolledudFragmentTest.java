/*
 * Walks the program list of a type 24 panel under Robolectric. Programs are created through the
 * add dialog and their editors, then selected, sent to the panel, edited, moved and shared, and
 * finally the last one is deleted. The helpers page and rows look up the device page and the
 * list's RecyclerView afresh on each call. rowClick rebinds the list before clicking a row. Sent
 * data is read from the panel's bodies, counted from a mark taken just before sending.
 */
package com.dorvevo.led1248.light.coolledud;

import static com.dorvevo.led1248.PanelTestSupport.all;
import static com.dorvevo.led1248.PanelTestSupport.click;
import static com.dorvevo.led1248.PanelTestSupport.clickInDialog;
import static com.dorvevo.led1248.PanelTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import com.dorvevo.led1248.PanelTestSupport;
import com.dorvevo.led1248.R;
import com.dorvevo.led1248.widget.Taps;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** D1: the program list of a UD panel (type 24, 12 x 36). */
@RunWith(RobolectricTestRunner.class)
public class ProgramCoolledudFragmentTest {
    private PanelTestSupport app;

    @After
    public void tearDown() {
        app.close();
    }

    private View page() {
        return app.page(DeviceCoolledudFragment.class).getView();
    }

    private View rows() {
        return app.page(ProgramCoolledudFragment.class).getView().findViewById(R.id.rv);
    }

    /**
     * Clicks a row after binding the rows afresh, as scrolling the list does. Each row binds on a
     * thread of its own and the last to finish wins, so a row can still act for the position it
     * had before the list changed (here the text program, first at the top, then second).
     */
    private void rowClick(int id, int n) {
        // This settle lets pending background work finish before the rebind, and the second settle
        // lets the fresh binds finish, so the click reaches a row bound for its current position.
        PanelTestSupport.settle();
        app.page(ProgramCoolledudFragment.class).mAdapter.notifyDataSetChanged();
        PanelTestSupport.settle();
        click(rows(), id, n);
    }

    @Test
    public void addSelectSendEditReorderShare() {
        app = PanelTestSupport.start(24);
        // a text program
        click(page(), R.id.add_ibt, 0);
        clickInDialog(R.id.text_layout);
        TextProgramCoolledudActivity text = app.next(TextProgramCoolledudActivity.class);
        PanelTestSupport.controlsTappable(text.findViewById(android.R.id.content));
        ((EditText) text.findViewById(R.id.input_et)).setText("GO");
        click(text.findViewById(R.id.save_iv));
        click(text.findViewById(R.id.save_btn));
        app.back();
        // a graffiti program: one lit cell drawn in the editor
        click(page(), R.id.add_ibt, 0);
        clickInDialog(R.id.graffiti_layout);
        GraffitiCoolledudActivity graffiti = app.next(GraffitiCoolledudActivity.class);
        PanelTestSupport.controlsTappable(graffiti.findViewById(android.R.id.content));
        click(graffiti.findViewById(R.id.tv));
        DrawCoolledudActivity draw = app.next(DrawCoolledudActivity.class);
        PanelTestSupport.controlsTappable(draw.findViewById(android.R.id.content));
        PanelTestSupport.tap(draw.findViewById(R.id.draw_view), 0.02f, 0.5f);
        click(draw.findViewById(R.id.save_iv));
        app.back();
        click(graffiti.findViewById(R.id.save_btn));
        app.back();
        // Waits up to 3000 ms for both rows to appear: the graffiti row holds a draw_view and the
        // text row holds a tv.
        assertTrue(waitFor(() -> all(rows(), R.id.draw_view).size() == 1 && all(rows(), R.id.tv).size() == 1, 3000));
        // rows: graffiti, text; select the text, then the graffiti, and send both
        rowClick(R.id.content_layout, 1);
        rowClick(R.id.content_layout, 0);
        // Each click toggled a row's selection, so two programs are now selected.
        assertEquals(2, app.page(ProgramCoolledudFragment.class).mAdapter.getSelectedPrograms().size());
        PanelTestSupport.controlsTappable(page());
        click(page(), R.id.music_btn, 0);
        PanelTestSupport.controlsTappable(page());
        click(page(), R.id.content_btn, 0);
        // Marks how many bodies the panel already holds, so the checks below see only what this
        // send produced.
        int from = app.panel.bodies.size();
        click(app.page(ProgramCoolledudFragment.class).getView(), R.id.send_btn, 0);
        waitFor(() -> PanelTestSupport.dialogSays(R.string.send_success), "the panel takes both programs");
        assertTrue(app.bodiesFrom(from).get(0).startsWith("02020003")); // first: the text program
        // anyMatch leaves open where among the later bodies the graffiti comes.
        assertTrue(app.bodiesFrom(from).stream().anyMatch(b -> b.startsWith("02020101"))); // then the graffiti

        // edit the text program, move it to the top, share the graffiti
        click(page(), R.id.edit_ibt, 0);
        PanelTestSupport.settle();
        PanelTestSupport.controlsTappable(page());
        // The text program is still at position 1, and its editor reopens with the saved text.
        rowClick(R.id.edit_iv, 1);
        text = app.next(TextProgramCoolledudActivity.class);
        assertEquals("GO", ((EditText) text.findViewById(R.id.input_et)).getText().toString());
        app.back();
        rowClick(R.id.to_top_iv, 1);
        // The text row is on top once the only tv sits directly inside the first content_layout.
        assertTrue(waitFor(() -> all(rows(), R.id.tv).size() == 1 && all(rows(), R.id.tv).get(0).getParent() == all(rows(), R.id.content_layout).get(0), 3000));
        click(app.page(ProgramCoolledudFragment.class).getView(), R.id.confirm_btn, 0);
        // After the move the graffiti is at position 1, and its long press offers sharing.
        Taps.longPress(all(rows(), R.id.content_layout).get(1));
        clickInDialog(R.id.share_tv);
        // A one-element array lets the lambda keep the intent, because getNextStartedActivity
        // removes it from the queue of started intents.
        Intent[] started = new Intent[1];
        assertTrue(waitFor(() -> (started[0] = shadowOf(app.activity).getNextStartedActivity()) != null, 3000));
        Intent share = started[0];
        assertEquals(Intent.ACTION_CHOOSER, share.getAction());
        // The chooser wraps a plain send intent.
        assertEquals(Intent.ACTION_SEND, ((Intent) share.getParcelableExtra(Intent.EXTRA_INTENT)).getAction());
    }

    @Test
    public void deletingTheLastProgramShowsTheEmptyPage() {
        app = PanelTestSupport.start(24);
        click(page(), R.id.add_ibt, 0);
        clickInDialog(R.id.text_layout);
        TextProgramCoolledudActivity text = app.next(TextProgramCoolledudActivity.class);
        ((EditText) text.findViewById(R.id.input_et)).setText("GO");
        click(text.findViewById(R.id.save_iv));
        click(text.findViewById(R.id.save_btn));
        app.back();
        assertTrue(waitFor(() -> all(rows(), R.id.tv).size() == 1, 3000));
        click(page(), R.id.edit_ibt, 0);
        // Deletes the only row.
        rowClick(R.id.delete_iv, 0);
        View list = app.page(ProgramCoolledudFragment.class).getView();
        // With no programs left, the empty layout shows and the list's content layout is gone.
        assertEquals(View.VISIBLE, list.findViewById(R.id.empty_layout).getVisibility());
        assertEquals(View.GONE, list.findViewById(R.id.content_layout).getVisibility());
    }
}
