/*
 * Builds one text program on a type-19 page by hand and checks what the list keeps: typed text
 * with an emoji at the cursor, a chosen mode, frame and colour. Each choice is made in a dialog
 * that is first made tappable, picked and confirmed with confirm_iv. The saved program is read
 * back from the ProgramAdapter and sent.
 */
package com.dorvevo.led1248.light.coolledm.device16x;

import static com.dorvevo.led1248.light.coolledm.MPages.clickInDialog;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.AbsListView;
import android.widget.EditText;

import com.dorvevo.led1248.CoolLED;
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
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class TextProgram1696PlusActivityTest {

    private PanelTestSupport p;

    @After
    public void tearDown() {
        p.close();
    }

    /** M2: text with an emoji, mode 3, frame 2, green text; the saved program keeps them and is sent. */
    @Test
    public void textProgramWithModeFrameColourAndEmoji() {
        p = PanelTestSupport.connect(19);
        DeviceM16XColumnLessAndEqual96Fragment page = p.open(new DeviceM16XColumnLessAndEqual96Fragment());
        MPages.click(page.getView(), R.id.add_ibt);
        clickInDialog(R.id.text_layout);
        ActivityController<TextProgram1696PlusActivity> c = MPages.next(p.activity());
        TextProgram1696PlusActivity text = c.get();
        EditText input = text.findViewById(R.id.input_et);
        input.setText("OK");
        // The cursor goes after "OK" so the emoji is inserted at the end and the content still
        // starts with OK.
        input.setSelection(2);
        AbsListView emoji = text.findViewById(R.id.emoji_gv);
        // The first emoji is stored in the content as i0 and two digits, the pattern matched
        // below.
        MPages.clickItem(emoji, 0);
        MPages.click(text, R.id.save_iv);

        MPages.click(text, R.id.mode_layout);
        PanelTestSupport.controlsTappable(ShadowDialog.getLatestDialog().getWindow().getDecorView());
        // Item 2 of the mode list must be stored as mode 3.
        MPages.clickItem(ShadowDialog.getLatestDialog().findViewById(R.id.lv), 2);
        clickInDialog(R.id.confirm_iv);
        MPages.click(text, R.id.frame_choose_layout);
        PanelTestSupport.controlsTappable(ShadowDialog.getLatestDialog().getWindow().getDecorView());
        // Frame row 2 must be stored as frameType 2.
        MPages.clickInRow(ShadowDialog.getLatestDialog().findViewById(R.id.frame_rv), 2, R.id.content);
        clickInDialog(R.id.confirm_iv);
        MPages.click(text, R.id.color_choose_layout);
        PanelTestSupport.controlsTappable(ShadowDialog.getLatestDialog().getWindow().getDecorView());
        // the whole text is picked when the dialog opens: it takes green (red is the default)
        MPages.clickInRow(ShadowDialog.getLatestDialog().findViewById(R.id.color_rv), 3, R.id.content_layout);
        clickInDialog(R.id.confirm_iv);
        MPages.click(text, R.id.save_btn);
        MPages.back(c, p.controller);

        ProgramAdapter adapter = (ProgramAdapter) MPages.list(page, Program1696PlusFragment.class).getAdapter();
        DeviceManager.TextItem item = ((DeviceManager.TextCombineProgram) adapter.getProgramWithIndex(0).combinePrograms.get(0)).textItem;
        assertEquals(3, item.textContentProgramContent.mode);
        assertEquals(2, item.frameItem.frameType);
        assertTrue(item.textContentProgramContent.content.matches("OKi0\\d\\d"));
        // The first text emoji item's colour must equal R.color.color_00ff00 resolved through
        // CoolLED.
        assertEquals(CoolLED.getInstance().color(R.color.color_00ff00), item.textCustomColorProgramContent.textEmoji32Items.textEmojiItems.get(0).color);
        // Row 0 alone is sent.
        MPages.send(page, Program1696PlusFragment.class, 0);
    }
}
