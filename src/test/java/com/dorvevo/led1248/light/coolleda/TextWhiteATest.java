package com.dorvevo.led1248.light.coolleda;

import static com.dorvevo.led1248.PanelTestSupport.click;
import static com.dorvevo.led1248.PanelTestSupport.hex;
import static com.dorvevo.led1248.PanelTestSupport.waitFor;
import static org.junit.Assert.assertEquals;

import android.graphics.Color;

import com.dorvevo.led1248.CoolLED;
import com.dorvevo.led1248.PanelTestSupport;
import com.dorvevo.led1248.R;
import com.dorvevo.led1248.light.emoji.TextEmojiManager;
import com.dorvevo.led1248.light.emoji.TextEmojiManagerA;
import com.dorvevo.led1248.light.utils.FontUtils;
import com.dorvevo.led1248.light.utils.Light1632AUtils;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class TextWhiteATest {
    private PanelTestSupport s;

    @After
    public void tearDown() {
        if (s != null) s.close();
    }

    /** P7: a text typed without choosing colours is shown white and sent white. */
    @Test
    public void textTypedWithoutColoursIsSentWhite() {
        s = PanelTestSupport.start(5);
        waitFor(() -> s.page(LightFragmentA.class) != null && s.page(LightFragmentA.class).isResumed(), "the A page shows");
        LightFragmentA light = s.page(LightFragmentA.class);
        click(light.mAddTv);
        TextActivityA editor = s.next(TextActivityA.class);
        editor.mInputEt.setText("AB");
        click(editor.findViewById(R.id.save_input_iv));
        click(editor.findViewById(R.id.save_iv));
        s.back();

        TextFragmentA texts = light.textFragmentA;
        waitFor(() -> texts.mAdapter.getCount() == 1, "the text is listed");
        List<TextEmojiManager.TextEmojiItem> items = texts.mAdapter.getItem(0).textEmojiItems;
        for (TextEmojiManager.TextEmojiItem letter : items) {
            assertEquals(TextEmojiManagerA.getColorDataWithColor(Color.WHITE), letter.colors);
        }
        int n = s.frameCount();
        click(PanelTestSupport.item(texts.mLv, 0).findViewById(R.id.content));
        s.waitForSuccess();
        List<String> white = new ArrayList<>();
        for (List<String> frame : Light1632AUtils.getTextDataColorStringsForEmojis(items, FontUtils.getInstance(CoolLED.getInstance()))) {
            white.add(hex(frame));
        }
        assertEquals(white, s.framesFrom(n));
    }
}
