/*
 * Runs the X page tests once for each panel type in types, through the helpers of XPanelPages.
 * open starts the app connected to a panel of that type and waits for the matching page. One test
 * changes the switch, brightness, speed and mode, then checks that the encoded frames arrive.
 * Another types text with an emoji and coloured letters, sends and saves it, then reads the saved
 * list from the cache. The last two check the text editor's Send button and its refusal of empty
 * text.
 */
package com.dorvevo.led1248.light.coolledx;

import static com.dorvevo.led1248.PanelTestSupport.click;
import static com.dorvevo.led1248.PanelTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dorvevo.led1248.PanelTestSupport;
import com.dorvevo.led1248.R;
import com.dorvevo.led1248.light.coolledx.device16192.TextActivity16192;
import com.dorvevo.led1248.light.coolledx.device16192.TextFragment16192;
import com.dorvevo.led1248.light.coolledx.device1632.TextActivity1632;
import com.dorvevo.led1248.light.coolledx.device1632.TextFragment1632;
import com.dorvevo.led1248.light.coolledx.device1664.TextActivity1664;
import com.dorvevo.led1248.light.coolledx.device1664.TextFragment1664;
import com.dorvevo.led1248.light.coolledx.device1696.TextActivity1696;
import com.dorvevo.led1248.light.coolledx.device1696.TextFragment1696;
import com.dorvevo.led1248.light.emoji.TextEmojiManager;
import com.dorvevo.led1248.widget.Taps;
import com.dorvevo.library.commom.cache.CacheManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.ParameterizedRobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * X1, X2 and the refused empty text on the page MainActivity shows for each X panel (16x32, 16x64,
 * 16x96, 16x192) and its password twin (types 12, 11, 10, 13), with the LED panel stand-in of that type.
 */
@RunWith(ParameterizedRobolectricTestRunner.class)
public class XPanelPagesTest extends XPanelPages {
    @ParameterizedRobolectricTestRunner.Parameters(name = "type {0}")
    public static List<Object[]> types() {
        // Types 3 and 12 give 32 columns, 7 and 11 give 64, 9 and 10 give 96, and 8 and 13 fall to
        // 192, so each page size runs twice.
        return Arrays.asList(new Object[][] {{3}, {7}, {9}, {8}, {12}, {11}, {10}, {13}});
    }

    public XPanelPagesTest(int type) {
        super(type);
    }

    @Test
    public void x1ControlsReachThePanel() throws Exception {
        open();
        // Makes the page and its bottom tabs tappable before any click.
        PanelTestSupport.controlsTappable(view(R.id.view_pager).getRootView());
        Taps.bottomTabsTappable(view(R.id.menu_group).getRootView());
        // Frames counted from here on belong to this test.
        int n = s.frameCount();
        CheckBox onOff = (CheckBox) view(R.id.switch_cb);
        // each command empties the queue for the newest: a person moves on once one went out
        click(onOff);
        waitFor(() -> s.frameCount() >= n + 1, "the switch arrives");
        ((SeekBar) view(R.id.bright_seek_bar)).setProgress(5);
        waitFor(() -> s.frameCount() >= n + 2, "the brightness arrives");
        ((SeekBar) view(R.id.speed_seek_bar)).setProgress(7);
        waitFor(() -> s.frameCount() >= n + 3, "the speed arrives");
        // The mode label is read back after the arrow tap rather than assumed.
        click(view(R.id.mode_right_iv));
        String label = ((TextView) view(R.id.mode_tv)).getText().toString();
        // indexOf is zero-based while the mode is encoded from 1, so the first label gives mode 1;
        // a label missing from the array would give 0.
        int mode = Arrays.asList(s.activity.getResources().getStringArray(R.array.mode_string)).indexOf(label) + 1;
        // The switch value is read after the click, so the expected frame follows whatever state
        // the tap left. Each frame is built by reflection on this size's utils class.
        List<String> expected = Arrays.asList(encoded("getSwitchDataString", boolean.class, onOff.isChecked()),
                encoded("getBrightDataString", int.class, 5), encoded("getSpeedDataString", int.class, 7),
                encoded("getModeDataString", int.class, mode));
        // containsAll checks that all four frames arrived without fixing their order.
        waitFor(() -> s.framesFrom(n).containsAll(expected), "the four frames arrive");
    }

    @Test
    public void x2TextWithEmojiAndSevenColoursIsSavedAndSent() {
        open();
        click(view(R.id.add_tv));
        Activity editor = s.next(bySize(TextActivity1632.class, TextActivity1664.class, TextActivity1696.class, TextActivity16192.class));
        PanelTestSupport.controlsTappable(editor.getWindow().getDecorView());
        click(editor.findViewById(R.id.input_et));
        ((EditText) editor.findViewById(R.id.input_et)).setText("ABCDEFG");
        click(editor.findViewById(R.id.emoji_text_cb));   // the emoji grid opens
        Taps.item(editor.findViewById(R.id.emoji_gv), 0);
        click(editor.findViewById(R.id.save_input_iv));
        // Picks the first automatic colour set for the text.
        click(PanelTestSupport.item((RecyclerView) editor.findViewById(R.id.auto_color_rv), 0).findViewById(R.id.content_layout));
        click(editor.findViewById(R.id.send_tv));
        s.waitForSuccess();
        click(editor.findViewById(R.id.save_iv));
        // Saving closes the editor.
        assertTrue(editor.isFinishing());
        s.back();

        // Each page size stores its text list under its own fragment's key.
        String key = columns == 32 ? TextFragment1632.TEXT_KEY : columns == 64 ? TextFragment1664.TEXT_KEY
                : columns == 96 ? TextFragment1696.TEXT_KEY : TextFragment16192.TEXT_KEY;
        int count = list("TextFragment").getAdapter().getItemCount();   // the page's list lives on across tests of one size
        // Waits until the cached list has as many entries as the page shows, so the read below
        // sees the new text.
        waitFor(() -> CacheManager.readObject(key) != null
                && ((TextEmojiManager.ListTextEmojiItems) CacheManager.readObject(key)).textEmojiItemsList.size() == count, "the list is saved");
        TextEmojiManager.ListTextEmojiItems saved = CacheManager.readObject(key);
        Set<List<String>> colours = new HashSet<>();
        boolean emoji = false;
        // Reads the entry at count - 1 and walks its items. Each text item's colour list goes into
        // a set, and any non-text item counts as the emoji.
        for (TextEmojiManager.TextEmojiItem item : saved.textEmojiItemsList.get(count - 1).textEmojiItems) {
            if (item.isText) colours.add(item.colors);
            emoji |= !item.isText;
        }
        // The text items of ABCDEFG must carry seven distinct colour lists.
        assertEquals(7, colours.size());
        assertTrue(emoji);
    }

    /** A committed text is the editor's last text: tapping the input again keeps Send shown. */
    @Test
    public void aCommittedTextKeepsSendWhenEditedAgain() {
        open();
        click(view(R.id.add_tv));
        Activity editor = s.next(bySize(TextActivity1632.class, TextActivity1664.class, TextActivity1696.class, TextActivity16192.class));
        click(editor.findViewById(R.id.input_et));
        ((EditText) editor.findViewById(R.id.input_et)).setText("AB");
        // Commits AB before the input is tapped again.
        click(editor.findViewById(R.id.save_input_iv));
        click(editor.findViewById(R.id.input_et));
        assertEquals(View.VISIBLE, editor.findViewById(R.id.send_tv).getVisibility());
    }

    /** The mistake the editor checks for: sending with nothing typed is refused and nothing goes out. */
    @Test
    public void anEmptyTextIsRefused() {
        open();
        click(view(R.id.add_tv));
        Activity editor = s.next(bySize(TextActivity1632.class, TextActivity1664.class, TextActivity1696.class, TextActivity16192.class));
        // Takes the frame count before Send, to show that nothing goes out.
        int n = s.frameCount();
        click(editor.findViewById(R.id.send_tv));
        assertEquals(editor.getString(R.string.please_input), ShadowToast.getTextOfLatestToast());
        // Gives any frame 500 ms to leave before the count is compared.
        PanelTestSupport.idleFor(500);
        assertEquals(n, s.frameCount());
    }
}
