/*
 * Five manager classes each parse one emoji code immediately after construction, using the code
 * pattern the panel's text screen passes. The checks expect a single item whose listData has the
 * expected pixel count: 256 for four managers and 144 for TextEmojiManager1248.
 */
package com.dorvevo.led1248.light.emoji;

import static org.junit.Assert.assertEquals;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.util.List;

/**
 * Text with an emoji code parsed right after a manager is made still gets that emoji's pixels,
 * with the pattern the panel's text screen passes.
 */
@RunWith(RobolectricTestRunner.class)
public class TextEmojiManagersTest {

    /**
     * Matches f000 to f099 and f100 to f159.
     */
    private static final String F_CODES = "f0[0-9]{2}|f10[0-9]|f11[0-9]|f12[0-9]|f13[0-9]|f14[0-9]|f15[0-9]";

    @After
    public void tearDown() {
        ShadowLooper.idleMainLooper();
    }

    @Test
    public void emoji1632RightAfterStart() {
        assertPixels(256, new TextEmojiManager1632().getTextEmojiItems("f002", F_CODES));
    }

    @Test
    public void emojiARightAfterStart() {
        // Matches g000 to g107.
        assertPixels(256, new TextEmojiManagerA().getTextEmojiItems("g002", "g0[0-9]{2}|g10[0-7]"));
    }

    @Test
    public void emoji16192RightAfterStart() {
        assertPixels(256, new TextEmojiManager16192().getTextEmojiItems("f002", F_CODES));
    }

    @Test
    public void emoji1248RightAfterStart() {
        assertPixels(144, new TextEmojiManager1248().getTextEmojiItems("e002", "e0[0-9]{2}|f10[0-7]"));
    }

    @Test
    public void emoji1664RightAfterStart() {
        assertPixels(256, new TextEmojiManager1664().getTextEmojiItems("f002", F_CODES));
    }

    /**
     * Expects exactly one item, the emoji, with the given listData size.
     */
    private static void assertPixels(int pixels, List<TextEmojiManager.TextEmojiItem> items) {
        assertEquals(1, items.size());
        assertEquals(pixels, items.get(0).listData.size());
    }
}
