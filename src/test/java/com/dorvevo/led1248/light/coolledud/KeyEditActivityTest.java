package com.dorvevo.led1248.light.coolledud;

import static com.dorvevo.led1248.PanelTestSupport.all;
import static com.dorvevo.led1248.PanelTestSupport.click;
import static com.dorvevo.led1248.PanelTestSupport.clickInDialog;
import static com.dorvevo.led1248.PanelTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.dorvevo.led1248.PanelTestSupport;
import com.dorvevo.led1248.R;
import com.dorvevo.led1248.light.CoolledDataManager;
import com.dorvevo.led1248.widget.DrawView;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** D4: a program for the left-turn state of a UD panel (type 24), chosen in key edit. */
@RunWith(RobolectricTestRunner.class)
public class KeyEditActivityTest {
    private PanelTestSupport app;

    @After
    public void tearDown() {
        app.close();
    }

    @Test
    public void programForLeftTurnIsSentAndStoredUnderItsKey() {
        app = PanelTestSupport.start(24);
        View page = app.page(DeviceCoolledudFragment.class).getView();
        click(page, R.id.drive_btn, 0);
        click(page, R.id.edit_ibt, 0);
        KeyEditActivity keys = app.next(KeyEditActivity.class);
        PanelTestSupport.controlsTappable(keys.findViewById(android.R.id.content));
        // a key with no program of its own shows its default picture (a GIF)
        for (int id : new int[] {R.id.draw_view_turn_left, R.id.draw_view_turn_right, R.id.draw_view_go_straight, R.id.draw_view_parking, R.id.draw_view_emergency}) {
            waitFor(() -> !((DrawView) keys.findViewById(id)).isEmpty(), "the key's default picture shows");
        }
        click(keys.findViewById(android.R.id.content), R.id.iv_edit_drive_left, 0);
        DriveContentActivity content = app.next(DriveContentActivity.class);
        PanelTestSupport.controlsTappable(content.findViewById(android.R.id.content));

        // a new text program in the drive list
        click(content.findViewById(android.R.id.content), R.id.add_ibt, 0);
        clickInDialog(R.id.text_layout);
        TextProgramCoolledudActivity text = app.next(TextProgramCoolledudActivity.class);
        ((EditText) text.findViewById(R.id.input_et)).setText("<<");
        click(text.findViewById(R.id.save_iv));
        click(text.findViewById(R.id.save_btn));
        app.back();
        View rows = content.findViewById(R.id.rv);
        waitFor(() -> all(rows, R.id.content_layout).size() == 1, "the program is listed");

        // choosing it sends it as the left-turn program (begin 1a 01 02) and stores it under the key
        int from = app.panel.bodies.size();
        click(rows, R.id.content_layout, 0);
        waitFor(() -> app.dialogSays(R.string.send_success), "the panel takes the program");
        assertTrue(app.bodiesFrom(from).get(0).startsWith("1a0102"));
        String programKey = (String) CoolledDataManager.getData("DRIVE_LEFT_KEY");
        assertTrue(programKey != null && CoolledDataManager.getData(programKey) != null);

        // back in key edit, the left-turn entry shows it
        click(content.findViewById(R.id.exit_btn));
        app.back();
        TextView left = keys.findViewById(R.id.tv_turn_left);
        assertEquals(View.VISIBLE, left.getVisibility());
        assertEquals("<<", left.getText().toString());
    }
}
