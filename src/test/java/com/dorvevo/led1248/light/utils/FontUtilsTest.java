package com.dorvevo.led1248.light.utils;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import com.dorvevo.led1248.light.device.DeviceManager;
import com.dorvevo.led1248.light.emoji.TextEmojiManager;

import java.util.Arrays;
import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class FontUtilsTest {

    private final FontUtils fontUtils = FontUtils.getInstance(RuntimeEnvironment.getApplication());

    @After
    public void tearDown() {
        DeviceManager.DEVICE_ROW = 16;
    }

    @Test
    public void glyphsAreColumnsOfTwoBytesTrimmedToOneEmptyColumn() {
        // "A": columns 0..6 and one empty column; column 1 is lit in rows 7..13 (16 rows) and
        // 3..9 (12 rows, rows 4..15 of the 16-row glyph)
        LightUtils.TextByteData data16 = fontUtils.getFontByteData1632("A");
        assertEquals(Arrays.asList("10"), data16.length);
        assertArrayEquals(new byte[]{0x01, (byte) 0xFC}, Arrays.copyOfRange(data16.data, 2, 4));
        LightUtils.TextByteData data12 = fontUtils.getFontByteData1248("A");
        assertArrayEquals(new byte[]{0x1F, (byte) 0xC0}, Arrays.copyOfRange(data12.data, 2, 4));
        // a space keeps half the slot: 8 columns
        assertEquals(Arrays.asList("10", "10"), fontUtils.getFontByteData1632("A ").length);
    }

    @Test
    public void textPacketCarriesCountLengthTableAndGlyphs() {
        List<List<String>> packets = Light1632Utils.getTextDataStrings("A", fontUtils);
        assertEquals(1, packets.size());
        // 02, 00, body length 123 (2), index 0 (2), chunk length 123, then 24 zeros, 1 character,
        // its length in an 80-entry table, the glyph bytes' length (2) and the glyph
        List<String> body = LightUtils.recoverData(packets.get(0)).subList(7, 130);
        assertEquals(Arrays.asList("01", "10", "00"), body.subList(24, 27));
        assertEquals(Arrays.asList("00", "10", "00", "00", "01", "fc"), body.subList(105, 111));
    }

    @Test
    public void tallPanelsScaleGlyphsIntoTheItemsColourPlanes() {
        DeviceManager.DEVICE_ROW = 32;
        TextEmojiManager.TextEmoji32Item item = new TextEmojiManager.TextEmoji32Item();
        item.isText = true;
        item.text = "A";
        item.color = 0xFFFF0000;
        LightUtils.TextByteData data = fontUtils.getFontByteData32128ForEmoji(Arrays.asList(item), 96, 1);
        // 8 columns doubled, 4 bytes a column: column 2 (source column 1) lit in rows 14..27
        assertEquals(64, data.redData.length);
        assertArrayEquals(new byte[]{0, 0x03, (byte) 0xFF, (byte) 0xF0}, Arrays.copyOfRange(data.redData, 8, 12));
        assertArrayEquals(new byte[64], data.greenData);
        assertEquals(Arrays.asList("c0"), data.length);
    }
}
