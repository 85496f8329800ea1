package com.dorvevo.led1248.light.emoji;

import android.graphics.Color;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Emoji manager of the M panels (32 rows, and the 16-row "plus" screens). It shares the emoji
 * list and codes (i001...) of the U panels, so it has TextEmojiManagerCoolLEDU's API; its colour
 * data are the eight-colour flags of the 16-row managers: one "00"/"01" per channel, red, green,
 * blue.
 */
public class TextEmojiManager32128 extends TextEmojiManagerCoolLEDU {

    private static volatile TextEmojiManager32128 mInstance;

    public static TextEmojiManager32128 getInstance() {
        if (null == mInstance) {
            synchronized (TextEmojiManager32128.class) {
                if (null == mInstance) {
                    mInstance = new TextEmojiManager32128();
                }
            }
        }
        return mInstance;
    }

    public static final List<String> BLACK = new ArrayList<>(Arrays.asList("00", "00", "00"));
    public static final List<String> RED = new ArrayList<>(Arrays.asList("01", "00", "00"));
    public static final List<String> PURPLE = new ArrayList<>(Arrays.asList("01", "00", "01"));
    public static final List<String> YELLOW = new ArrayList<>(Arrays.asList("01", "01", "00"));
    public static final List<String> GREEN = new ArrayList<>(Arrays.asList("00", "01", "00"));
    public static final List<String> BLUE = new ArrayList<>(Arrays.asList("00", "00", "01"));
    public static final List<String> CYAN = new ArrayList<>(Arrays.asList("00", "01", "01"));
    public static final List<String> WHITE = new ArrayList<>(Arrays.asList("01", "01", "01"));

    /**
     * Each channel flag that is not zero is full on: RED {"01","00","00"} gives ff0000.
     */
    public static int getColorWithColorData(List<String> colorDatas) {
        int red = Integer.parseInt(colorDatas.get(0), 16) > 0 ? 255 : 0;
        int green = Integer.parseInt(colorDatas.get(1), 16) > 0 ? 255 : 0;
        int blue = Integer.parseInt(colorDatas.get(2), 16) > 0 ? 255 : 0;
        return Color.rgb(red, green, blue);
    }
}
