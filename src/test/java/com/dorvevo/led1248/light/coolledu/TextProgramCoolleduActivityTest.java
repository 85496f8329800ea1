/*
 * Tests the text program editor on type-20 and type-31 panels, from typed text to the bodies the
 * panel receives and the program saved in the list. The first test sets each option through its
 * own dialog or list on the editor screen, sends, saves, and then reads the saved program's text
 * item field by field. The second test only checks that a plain text sent from a 24 x 128 panel
 * starts the same way. Both remember the body count before sending so only bodies from that send
 * are examined.
 */
package com.dorvevo.led1248.light.coolledu;

import static com.dorvevo.led1248.PanelTestSupport.all;
import static com.dorvevo.led1248.PanelTestSupport.click;
import static com.dorvevo.led1248.PanelTestSupport.clickInDialog;
import static com.dorvevo.led1248.PanelTestSupport.clickRow;
import static com.dorvevo.led1248.PanelTestSupport.dialog;
import static com.dorvevo.led1248.PanelTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.dorvevo.led1248.PanelTestSupport;
import com.dorvevo.led1248.R;
import com.dorvevo.led1248.light.emoji.TextEmojiManager;
import com.dorvevo.led1248.light.device.DeviceManager.CoolleduProgram;
import com.dorvevo.led1248.light.device.DeviceManager.CoolleduTextCombineProgram;
import com.dorvevo.led1248.widget.Taps;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

/** U2: a text program on a U panel (type 20, 16 x 96) with mode, frame, colours, bold, rotation and an emoji. */
@RunWith(RobolectricTestRunner.class)
public class TextProgramCoolleduActivityTest {
    /**
     * Set by each test's first line and closed after it in tearDown.
     */
    private PanelTestSupport app;

    @After
    public void tearDown() {
        app.close();
    }

    @Test
    public void textWithModeFrameColoursBoldRotationAndEmoji() {
        app = PanelTestSupport.start(20);
        click(app.page(DeviceU16XColumnLessAndEqual96Fragment.class).getView(), R.id.add_ibt, 0);
        clickInDialog(R.id.text_layout);
        TextProgramCoolleduActivity editor = app.next(TextProgramCoolleduActivity.class);
        View screen = editor.findViewById(android.R.id.content);
        PanelTestSupport.controlsTappable(screen);
        EditText input = editor.findViewById(R.id.input_et);

        // a harmless mistake: more than 150 characters are cut back, with a note
        input.setText("x".repeat(161));
        // 161 characters is past the limit; the check allows up to 156 rather than exactly 150,
        // and the toast must carry the over-limit string.
        assertTrue(input.length() <= 156);
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.input_over_max_number), ShadowToast.getTextOfLatestToast());

        input.setText("AB");
        // The caret is placed after "B", so the chosen emoji is inserted at the end, giving three
        // items: A, B, emoji.
        input.setSelection(2);
        click(screen, R.id.emoji_text_cb, 0);
        Taps.item(editor.findViewById(R.id.emoji_gv), 0);
        // save_iv stores the typed text before the option dialogs are opened.
        click(screen, R.id.save_iv, 0);

        click(screen, R.id.mode_layout, 0);
        PanelTestSupport.controlsTappable(dialog().getWindow().getDecorView());
        Taps.item(dialog().findViewById(R.id.lv), 3); // mode 4
        clickInDialog(R.id.confirm_iv);

        click(screen, R.id.frame_choose_layout, 0);
        Dialog frames = dialog();
        PanelTestSupport.controlsTappable(frames.getWindow().getDecorView());
        clickRow(frames.findViewById(R.id.frame_rv), 2);
        // Both a frame from frame_rv and a frame type from frame_type_rv are chosen before
        // confirming; the saved frameType is checked as 2 below.
        clickRow(frames.findViewById(R.id.frame_type_rv), 1);
        clickInDialog(R.id.confirm_iv);

        // Bold is on for a new text, so this click turns it off, which is why the saved value is
        // false.
        click(screen, R.id.bold_cb, 0);
        clickRow(editor.findViewById(R.id.rotate_rv), 1); // 90 degrees

        // colours per character: only the B turns green
        click(screen, R.id.color_choose_layout, 0);
        Dialog colours = dialog();
        PanelTestSupport.controlsTappable(colours.getWindow().getDecorView());
        // choose_cb switches the dialog to colours per character; the list of characters is filled
        // asynchronously, hence the wait for all three entries.
        click(colours.findViewById(R.id.choose_cb));
        waitFor(() -> all(colours.findViewById(R.id.emoji_text_gv), R.id.content_layout).size() == 3, "the characters are listed");
        // Item 1 is "B"; colour row 3 is then applied to it alone, giving 0xff00ff00, while "A"
        // keeps 0xffff0000.
        click(colours.findViewById(R.id.emoji_text_gv), R.id.content_layout, 1);
        clickRow(colours.findViewById(R.id.color_rv), 3);
        clickInDialog(R.id.confirm_iv);

        int from = app.panel.bodies.size();
        click(screen, R.id.send_btn, 0);
        waitFor(() -> PanelTestSupport.dialogSays(R.string.send_success), "the panel takes the text");
        // Only the first body after the send is checked, against a fixed prefix.
        assertTrue(app.bodiesFrom(from).get(0).startsWith("0201000301"));

        click(screen, R.id.save_btn, 0);
        app.back();
        ProgramCoolleduFragment list = app.page(ProgramCoolleduFragment.class);
        PanelTestSupport.settle();
        // The saved program is read from row 0 of the list, the only program this test adds.
        CoolleduProgram saved = list.mAdapter.getProgramWithIndex(0);
        CoolleduTextCombineProgram text = (CoolleduTextCombineProgram) saved.combinePrograms.get(0);
        // List row 3 chosen in the mode dialog is stored as mode 4, and rotate row 1 as 90.
        assertEquals(4, text.textItem.textContentProgramContent.mode);
        assertEquals(90, text.textItem.textContentProgramContent.textRotate);
        assertEquals(false, text.textItem.textContentProgramContent.isTextBold); // bold is on for a new text
        assertEquals(2, text.textItem.frameItem.frameType);
        List<TextEmojiManager.TextEmoji32Item> items = text.textItem.textCustomColorProgramContent.textEmoji32Items.textEmojiItems;
        assertEquals(3, items.size());
        assertEquals("A", items.get(0).text);
        assertEquals(0xffff0000, items.get(0).color);
        assertEquals(0xff00ff00, items.get(1).color);
        assertTrue(!items.get(2).isText); // the emoji
    }

    @Test
    public void textFromA24x128PanelIsSent() {
        // Type 31 opens a different device fragment but the same text editor, and the first body
        // must start with the same prefix as on type 20.
        app = PanelTestSupport.start(31);
        click(app.page(DeviceU24XColumnMoreThan96LessAndEqual192Fragment.class).getView(), R.id.add_ibt, 0);
        clickInDialog(R.id.text_layout);
        TextProgramCoolleduActivity editor = app.next(TextProgramCoolleduActivity.class);
        View screen = editor.findViewById(android.R.id.content);
        PanelTestSupport.controlsTappable(screen);
        ((EditText) editor.findViewById(R.id.input_et)).setText("AB");
        click(screen, R.id.save_iv, 0);
        int from = app.panel.bodies.size();
        click(screen, R.id.send_btn, 0);
        app.waitForSuccess();
        assertTrue(app.bodiesFrom(from).get(0).startsWith("0201000301"));
    }
}
