/*
 * Checks how TextEmojiManagerCoolLEDU splits text with emoji codes and how it shows coloured text.
 * One test polls until the 32-row emoji lists are loaded before parsing. Another parses right
 * after construction and still expects the emoji's pixel data. tearDown idles the main looper so
 * work posted by the managers runs before the next test.
 */
package com.dorvevo.led1248.light.emoji;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.graphics.Color;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.widget.TextView;

import com.dorvevo.led1248.light.emoji.TextEmojiManager.TextEmoji32Item;
import com.dorvevo.library.commom.tools.FileUtils;
import com.google.gson.Gson;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.util.Arrays;
import java.util.List;

/**
 * Text with an emoji code splits into characters and one emoji that carries that emoji's pixel
 * columns for every glyph height, read from the emoji_NNNN.json assets (the U and M panels count
 * the codes from the end of those lists).
 */
@RunWith(RobolectricTestRunner.class)
public class TextEmojiManagerCoolLEDUTest {

    @After
    public void tearDown() {
        ShadowLooper.idleMainLooper();
    }

    @Test
    public void emojiCodeBecomesItsColumns() throws Exception {
        TextEmojiManagerCoolLEDU manager = new TextEmojiManagerCoolLEDU();
        // Polls for at most 100 × 50 ms = 5 s until listEmojiItems32 is set, ending early once it
        // is.
        for (int i = 0; i < 100 && manager.listEmojiItems32 == null; i++) Thread.sleep(50);

        // "Ai002!" becomes three items: the text "A", the emoji "i002" and the text "!".
        List<TextEmoji32Item> items = manager.getTextEmojiItems("Ai002!", TextEmojiManagerCoolLEDU.PATTEN_STR);
        assertEquals(3, items.size());
        assertTrue(items.get(0).isText);
        assertEquals("A", items.get(0).text);
        TextEmoji32Item emoji = items.get(1);
        assertFalse(emoji.isText);
        assertEquals("i002", emoji.imageName);

        TextEmojiManager.ListEmojiItem list16 = new Gson().fromJson(
                FileUtils.getJson(RuntimeEnvironment.getApplication(), "emoji_1616.json"), TextEmojiManager.ListEmojiItem.class);
        // Code 2 is counted from the end, so it takes the entry at index size - 2 of
        // emoji_1616.json.
        assertEquals(list16.data.get(list16.data.size() - 2).emojiData, emoji.emojiData16);
        assertEquals(32, emoji.emojiData16.size());   // 16 columns of 2 bytes
        assertEquals("!", items.get(2).text);
    }

    @Test
    public void zeroCodeStaysText() {
        // The text screens pass this pattern, which also takes "i000"; codes count from 1.
        List<TextEmoji32Item> items = new TextEmojiManagerCoolLEDU().getTextEmojiItems("i000", "i0[0-9]{2}|i10[0-9]|i11[0-9]");
        // "i000" matches the pattern, but with no code 0 it stays four text items, one per
        // character.
        assertEquals(4, items.size());
        assertTrue(items.get(0).isText);
    }

    @Test
    public void emojiRightAfterStartWaitsForTheLists() {
        // Parsed with no wait for the lists, yet it must still carry the 32 entries of the 16-row
        // data.
        List<TextEmoji32Item> items = new TextEmojiManagerCoolLEDU().getTextEmojiItems("i002", TextEmojiManagerCoolLEDU.PATTEN_STR);
        assertEquals(32, items.get(0).emojiData16.size());
    }

    @Test
    public void leadingSpaceKeepsItsColour() {
        TextView tv = new TextView(RuntimeEnvironment.getApplication());
        TextEmojiManagerCoolLEDU.setTextViewWithColorTextAndEmojis(tv,
                Arrays.asList(text(" ", Color.RED), text("A", Color.GREEN)), TextEmojiManagerCoolLEDU.PATTEN_STR);
        Spanned shown = (Spanned) tv.getText();
        assertEquals(" A", shown.toString());
        // Takes the spans over index 1, the "A"; the last one must be green, so the space's red
        // does not carry over.
        ForegroundColorSpan[] spans = shown.getSpans(1, 2, ForegroundColorSpan.class);
        assertEquals(Color.GREEN, spans[spans.length - 1].getForegroundColor());
    }

    /**
     * Builds a text-only item with the given colour for the display test.
     */
    private static TextEmoji32Item text(String text, int color) {
        TextEmoji32Item item = new TextEmoji32Item();
        item.isText = true;
        item.text = text;
        item.color = color;
        return item;
    }
}
