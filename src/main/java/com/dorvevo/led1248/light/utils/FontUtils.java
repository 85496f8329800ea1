/*
 * Turns text, and text mixed with emoji, into the column bitmaps sent to LED panels of several
 * sizes. Each character's glyph is read from a fixed-size record in the UNICODE12 or UNICODE16
 * asset (24 or 32 bytes, two bytes per column). checkFontData then trims it to its last lit column
 * plus one blank column, and concat joins the pieces. Emoji bytes come from Light1248Utils,
 * Light1632Utils, Light1632AUtils or the item's own emojiData lists, and each emoji gets blank
 * bytes appended. Results fill a LightUtils.TextByteData: data holds the joined bytes, and length
 * holds a hex size per character or emoji, or per whole item in the 32128 variant. The colour
 * variants also fill separate red, green and blue planes, and data is those three planes joined in
 * that order.
 */
package com.dorvevo.led1248.light.utils;

import android.content.Context;

import android.graphics.Color;

import com.dorvevo.led1248.CoolLED;
import com.dorvevo.led1248.light.device.DeviceManager;
import com.dorvevo.led1248.light.emoji.TextEmojiManager;
import com.dorvevo.led1248.light.emoji.TextEmojiManagerA;
import com.dorvevo.led1248.widget.DrawView;
import com.dorvevo.library.commom.logger.CLog;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Holds no state besides the context, and each glyph read opens the asset afresh, so calls do not
 * depend on one another or on their order.
 */
public class FontUtils {
    private static final String TAG = "FontUtils";
    /**
     * Asset names of the glyph tables: each record sits at the character's code unit times the
     * record size (24 bytes for UNICODE12, 32 for UNICODE16).
     */
    private static final String UNICODE12 = "UNICODE12";
    private static final String UNICODE16 = "UNICODE16";

    /**
     * Default colour flags, all three channels on, for a text item in getFontByteData1632ForEmoji
     * whose colors are null or have fewer than three entries.
     */
    private static final List<String> WHITE = Arrays.asList("01", "01", "01");

    private static FontUtils sInstance;

    /**
     * Used only to open the glyph assets.
     */
    private Context mContext;

    public FontUtils(Context context) {
        mContext = context;
    }

    /**
     * One instance for the process, on the application context.
     */
    public static synchronized FontUtils getInstance(Context context) {
        // Only the first call's context is kept; later calls return that instance and ignore their
        // argument.
        if (sInstance == null) {
            sInstance = new FontUtils(context.getApplicationContext());
        }
        return sInstance;
    }

    /**
     * Each character gets its trimmed 12-row glyph and one length entry, e.g. a glyph trimmed to
     * 14 bytes adds "0e". An empty txt leaves data null rather than an empty array.
     */
    public LightUtils.TextByteData getFontByteData1248(String txt) {
        LightUtils.TextByteData txtData = new LightUtils.TextByteData();
        List<String> length = new ArrayList<String>();
        byte[] data = null;
        for (int i = 0; i < txt.length(); i++) {
            char ch = txt.charAt(i);
            byte[] tmp = readUnicode1248(ch);
            length.add(getHexStringForInt(tmp.length));
            // The first glyph becomes the buffer itself; later ones are appended by concat, which
            // allocates a new array each time.
            if (data == null) {
                data = tmp;
            } else {
                data = concat(data, tmp);
            }
        }
        txtData.length = length;
        txtData.data = data;
        return txtData;
    }

    /**
     * Items are handled in list order: a text item adds one length entry per character, an emoji
     * one entry for the whole picture. An empty list leaves data null.
     */
    public LightUtils.TextByteData getFontByteData1248ForTextEmoji(List<TextEmojiManager.TextEmojiItem> textEmojis) {
        LightUtils.TextByteData txtData = new LightUtils.TextByteData();
        List<String> length = new ArrayList<String>();
        byte[] data = null;
        for (TextEmojiManager.TextEmojiItem textEmoji : textEmojis) {
            if (textEmoji.isText) {
                for (int i = 0; i < textEmoji.text.length(); i++) {
                    char ch = textEmoji.text.charAt(i);
                    byte[] tmp = readUnicode1248(ch);
                    if (data == null) {
                        data = tmp;
                    } else {
                        data = concat(data, tmp);
                    }
                    length.add(getHexStringForInt(tmp.length));
                }
            } else {
                byte[] lData = null;
                // Light1248Utils gives the emoji as hex strings, which are decoded and joined in
                // order.
                for (String codes : Light1248Utils.getDrawListDataForEmoji(textEmoji.listData)) {
                    byte[] code = LightUtils.hexStringToBytes(codes);
                    if (lData == null) {
                        lData = code;
                    } else {
                        lData = concat(lData, code);
                    }
                }
                // One blank 16-row column (two zero bytes) follows each emoji, as checkFontData
                // adds after each glyph, so the next piece does not touch it.
                lData = addEmptyColumnForEmoji(lData);
                if (data == null) {
                    data = lData;
                } else {
                    data = concat(data, lData);
                }
                // The entry counts the appended blank column too.
                length.add(getHexStringForInt(lData.length));
            }
        }
        txtData.length = length;
        txtData.data = data;
        return txtData;
    }

    /**
     * byte 数组转16进制字符串的数组
     *
     * @param bytes
     * @return
     */
    public static List<String> byte2hex(byte[] bytes) {
        // Masking with 0xFF turns negative bytes into 0–255 before formatting, so (byte) -1 gives
        // "ff" and 10 gives "0a" after padding.
        List<String> resultList = new ArrayList<>();
        for (int i = 0; i < bytes.length; i++) {
            String hex = Integer.toHexString(bytes[i] & 0xFF);//byte转化成int 再转化成hex
            if (hex.length() == 1) {
                hex = '0' + hex;
            }
            resultList.add(hex);
        }
        return resultList;
    }

    /**
     * Same as getFontByteData1248 but with the 16-row, 32-byte glyphs; empty txt again leaves data
     * null.
     */
    public LightUtils.TextByteData getFontByteData1632(String txt) {
        LightUtils.TextByteData txtData = new LightUtils.TextByteData();
        List<String> length = new ArrayList<String>();
        byte[] data = null;
        for (int i = 0; i < txt.length(); i++) {
            char ch = txt.charAt(i);
            byte[] tmp = readUnicode1632(ch);
            length.add(getHexStringForInt(tmp.length));
            if (data == null) {
                data = tmp;
            } else {
                data = concat(data, tmp);
            }
        }
        txtData.length = length;
        txtData.data = data;
        return txtData;
    }

    //1632色混库版本
    /**
     * Each text item carries its colour flags (red, green, blue; "01" on) in colors; mode is the
     * text's show mode, which the glyph layout does not depend on.
     */
    public LightUtils.TextByteData getFontByteData1632ForEmoji(List<TextEmojiManager.TextEmojiItem> textEmojis, int mode) {
        // A first pass collects flags in text-item order so flagCount can index them later; emoji
        // items add no entry.
        List<List<String>> colorFlags = new ArrayList<>();
        for (TextEmojiManager.TextEmojiItem textEmoji : textEmojis) {
            if (textEmoji.isText) {
                colorFlags.add(textEmoji.colors != null && textEmoji.colors.size() >= 3 ? textEmoji.colors : WHITE);
            }
        }
        LightUtils.TextByteData txtData = new LightUtils.TextByteData();
        List<String> length = new ArrayList<String>();
        byte[] data1 = null;
        byte[] data2 = null;
        byte[] data3 = null;
        // Starts at -1 and is raised at each text item, so it indexes text items only: for items
        // text, emoji, text it takes 0 and then 1.
        int flagCount = -1;
        for (TextEmojiManager.TextEmojiItem textEmoji : textEmojis) {
            if (textEmoji.isText) {
                flagCount++;
                for (int i = 0; i < textEmoji.text.length(); i++) {
                    char ch = textEmoji.text.charAt(i);
                    byte[] tmp = readUnicode1632(ch);

                    List<String> colorData = colorFlags.get(flagCount);//颜色标识位图，遍历全部数据
                    // Flags are parsed as hex, and a channel is lit only when its flag equals 1:
                    // "01" lights it, "00" or "ff" do not. A non-hex flag throws
                    // NumberFormatException.
                    int flagR = Integer.parseInt(colorData.get(0), 16);
                    int flagG = Integer.parseInt(colorData.get(1), 16);
                    int flagB = Integer.parseInt(colorData.get(2), 16);
                    // A lit channel reuses the glyph array, and an unlit one gets a zero array of
                    // the same size, so every plane grows by the same count per character and the
                    // planes stay aligned.
                    byte[] dataR = flagR == 1 ? tmp : new byte[tmp.length];//data1
                    if (flagR != 1) {
                        for (int index = 0; index < tmp.length; index++) {
                            dataR[index] = 0;
                        }
                    }
                    byte[] dataG = flagG == 1 ? tmp : new byte[tmp.length];//data2
                    if (flagG != 1) {
                        for (int index = 0; index < tmp.length; index++) {
                            dataG[index] = 0;
                        }
                    }
                    byte[] dataB = flagB == 1 ? tmp : new byte[tmp.length];//data3
                    if (flagB != 1) {
                        for (int index = 0; index < tmp.length; index++) {
                            dataB[index] = 0;
                        }
                    }

                    if (data1 == null) {
                        data1 = dataR;
                    } else {
                        data1 = concat(data1, dataR);
                    }
                    if (data3 == null) {
                        data3 = dataB;
                    } else {
                        data3 = concat(data3, dataB);
                    }
                    if (data2 == null) {
                        data2 = dataG;
                    } else {
                        data2 = concat(data2, dataG);
                    }
                    // The entry counts the character across all three planes, e.g. a 14-byte glyph
                    // gives 42, written "2a".
                    length.add(getHexStringForInt(tmp.length * 3));
                }
            } else {
                // Light1632Utils turns the 16×16 emoji into three lists of hex strings, used in
                // order as the red, green and blue planes.
                List<List<String>> rgbColors = Light1632Utils.getRGBColorsWithAnimationForCooledXSevenColor(textEmoji.listData, 16, 16); //1632的表情
                CLog.i(TAG, "getFontByteData1632ForEmoji rgbColors>>>>" + rgbColors.toString());
                List<String> colorData1 = rgbColors.get(0);//色彩位图信息
                byte[] lData1 = null;//色彩数据
                for (String codes : colorData1) {
                    byte[] code = LightUtils.hexStringToBytes(codes);
                    if (lData1 == null) {
                        lData1 = code;
                    } else {
                        lData1 = concat(lData1, code);
                    }
                }
                // Each plane gets one blank two-byte column, so all three stay the same length.
                lData1 = addEmptyColumnForEmoji(lData1);
                List<String> colorData2 = rgbColors.get(1);//色彩位图信息
                byte[] lData2 = null;//色彩数据
                for (String codes : colorData2) {
                    byte[] code = LightUtils.hexStringToBytes(codes);
                    if (lData2 == null) {
                        lData2 = code;
                    } else {
                        lData2 = concat(lData2, code);
                    }
                }
                lData2 = addEmptyColumnForEmoji(lData2);
                List<String> colorData3 = rgbColors.get(2);//色彩位图信息
                byte[] lData3 = null;//色彩数据
                for (String codes : colorData3) {
                    byte[] code = LightUtils.hexStringToBytes(codes);
                    if (lData3 == null) {
                        lData3 = code;
                    } else {
                        lData3 = concat(lData3, code);
                    }
                }
                lData3 = addEmptyColumnForEmoji(lData3);

                // The planes are appended red, blue, green; each keeps its own sequence, so this
                // order does not affect the result.
                if (data1 == null) {
                    data1 = lData1;
                } else {
                    data1 = concat(data1, lData1);
                }
                if (data3 != null) {
                    data3 = concat(data3, lData3);
                } else {
                    data3 = lData3;
                }
                if (data2 != null) {
                    data2 = concat(data2, lData2);
                } else {
                    data2 = lData2;
                }
                // Taken from the red plane's size times three, which relies on the three planes
                // being equal in length.
                length.add(getHexStringForInt(lData1.length * 3));
            }
        }
        // data1, data2 and data3 are always set together, so checking data1 alone catches a list
        // with no characters and no emoji; the empty arrays let the final concat run.
        if (data1 == null) {
            data1 = new byte[0];
            data2 = new byte[0];
            data3 = new byte[0];
        }
        byte[] rData = concat(concat(data1, data2), data3);
        txtData.length = length;
        txtData.data = rData;
        txtData.redData = data1;
        txtData.greenData = data2;
        txtData.blueData = data3;
        return txtData;
    }

    //表情和文字混排适配
    public LightUtils.TextByteData getFontByteData1632AForEmojis(List<TextEmojiManager.TextEmojiItem> textEmojis, List<List<String>> colorFlags) {
        // colorFlags comes from the caller, one entry per text item in order, with no WHITE
        // default, so too few entries throws IndexOutOfBoundsException.
        CLog.i(TAG, " getFontByteData1632AForEmojis>>>>textEmojis" + textEmojis.toString());
        LightUtils.TextByteData txtData = new LightUtils.TextByteData();
        List<String> length = new ArrayList<String>();
        byte[] data1 = null;
        byte[] data2 = null;
        byte[] data3 = null;
        int flagCount = -1;
        for (TextEmojiManager.TextEmojiItem textEmoji : textEmojis) {
            if (textEmoji.isText) {
                CLog.i(TAG, " textEmoji.isText");
                flagCount++;
                for (int i = 0; i < textEmoji.text.length(); i++) {
                    char ch = textEmoji.text.charAt(i);
                    byte[] tmp = readUnicode1632(ch);
                    CLog.i(TAG, " List<DrawView.DrawItem> drawItems>>>>" + Arrays.toString(tmp));
                    // Each glyph column is two bytes for 16 rows, so a 14-byte trimmed glyph is 7
                    // columns wide.
                    int column = tmp.length / 2;
                    List<DrawView.DrawItem> drawItems = Light1632AUtils.getTextIconData(tmp, column, 16);
                    CLog.i(TAG, " List<DrawView.DrawItem> drawItems>>>>colunmn>>" + column + "row>>>16>>>" + drawItems.toString());

                    List<String> colorData = colorFlags.get(flagCount);//颜色标识位图，遍历全部数据
                    CLog.i(TAG, " colorData>>>>" + colorData.toString());
                    // Only pixels whose data is true take the item's flags and the colour derived
                    // from them; the rest have colors set to null before the RGB conversion.
                    for (DrawView.DrawItem drawItem : drawItems) {
                        if (Boolean.valueOf(drawItem.data)) {
                            drawItem.colors = colorData;
                            drawItem.color = TextEmojiManagerA.getColorWithColorData(colorData);
                        } else {
                            drawItem.colors = null;
                        }
                    }

                    // Light1632AUtils converts the coloured pixel grid into three planes; no blank
                    // column is appended here, since the glyph already ends with the one
                    // checkFontData adds.
                    List<List<String>> rgbColors = Light1632AUtils.getTextRGBColorsForCooledXEightLevelColors(drawItems, column, 16); //1632的表情
                    CLog.i(TAG, "getFontByteData1632NewForEmojis rgbColors>>>>" + rgbColors.toString());
                    List<String> colorData1 = rgbColors.get(0);//色彩位图信息
                    byte[] lData1 = null;//色彩数据
                    for (String codes : colorData1) {
                        byte[] code = LightUtils.hexStringToBytes(codes);
                        if (lData1 == null) {
                            lData1 = code;
                        } else {
                            lData1 = concat(lData1, code);
                        }
                    }
                    List<String> colorData2 = rgbColors.get(1);//色彩位图信息
                    byte[] lData2 = null;//色彩数据
                    for (String codes : colorData2) {
                        byte[] code = LightUtils.hexStringToBytes(codes);
                        if (lData2 == null) {
                            lData2 = code;
                        } else {
                            lData2 = concat(lData2, code);
                        }
                    }

                    List<String> colorData3 = rgbColors.get(2);//色彩位图信息
                    byte[] lData3 = null;//色彩数据
                    for (String codes : colorData3) {
                        byte[] code = LightUtils.hexStringToBytes(codes);
                        if (lData3 == null) {
                            lData3 = code;
                        } else {
                            lData3 = concat(lData3, code);
                        }
                    }

                    //解析完成后
                    if (data1 == null) {
                        data1 = lData1;
                    } else {
                        data1 = concat(data1, lData1);
                    }
                    if (data3 == null) {
                        data3 = lData3;
                    } else {
                        data3 = concat(data3, lData3);
                    }
                    if (data2 == null) {
                        data2 = lData2;
                    } else {
                        data2 = concat(data2, lData2);
                    }
                    // The entry uses the glyph's byte count times three, not the sizes of the
                    // planes returned by the conversion.
                    length.add(getHexStringForInt(tmp.length * 3));
                }
            } else {
                CLog.i(TAG, " textEmoji.is not Text>>>" + textEmoji.imageName);
                // Emoji are converted straight from listData as a 16×16 grid.
                List<List<String>> rgbColors = Light1632AUtils.getTextRGBColorsForCooledXEightLevelColors(textEmoji.listData, 16, 16); //1632的表情
                CLog.i(TAG, "getFontByteData1632NewForEmoji rgbColors>>>>" + rgbColors.toString());
                List<String> colorData1 = rgbColors.get(0);//色彩位图信息
                byte[] lData1 = null;//色彩数据
                for (String codes : colorData1) {
                    byte[] code = LightUtils.hexStringToBytes(codes);
                    if (lData1 == null) {
                        lData1 = code;
                    } else {
                        lData1 = concat(lData1, code);
                    }
                }
                // These emoji get 16 zero bytes per plane, not the two bytes the other 16-row
                // emoji paths add.
                lData1 = addEmptyColumnForEmojiFor1632A(lData1);//1632，补空白数据
                List<String> colorData2 = rgbColors.get(1);//色彩位图信息
                byte[] lData2 = null;//色彩数据
                for (String codes : colorData2) {
                    byte[] code = LightUtils.hexStringToBytes(codes);
                    if (lData2 == null) {
                        lData2 = code;
                    } else {
                        lData2 = concat(lData2, code);
                    }
                }
                lData2 = addEmptyColumnForEmojiFor1632A(lData2);
                List<String> colorData3 = rgbColors.get(2);//色彩位图信息
                byte[] lData3 = null;//色彩数据
                for (String codes : colorData3) {
                    byte[] code = LightUtils.hexStringToBytes(codes);
                    if (lData3 == null) {
                        lData3 = code;
                    } else {
                        lData3 = concat(lData3, code);
                    }
                }
                lData3 = addEmptyColumnForEmojiFor1632A(lData3);

                if (data1 == null) {
                    data1 = lData1;
                } else {
                    data1 = concat(data1, lData1);
                }
                if (data3 != null) {
                    data3 = concat(data3, lData3);
                } else {
                    data3 = lData3;
                }
                if (data2 != null) {
                    data2 = concat(data2, lData2);
                } else {
                    data2 = lData2;
                }
                // An emoji's length entry is the fixed value 27, written "1b", whatever the
                // planes' sizes.
                length.add(getHexStringForInt(27));
            }
        }
        if (data1 == null) {
            data1 = new byte[0];
            data2 = new byte[0];
            data3 = new byte[0];
        }
        byte[] rData = concat(concat(data1, data2), data3);
        txtData.length = length;
        txtData.data = rData;
        txtData.redData = data1;
        txtData.greenData = data2;
        txtData.blueData = data3;
        return txtData;
    }

    /**
     * colorFlags is indexed by character position, so it needs at least txt.length() entries, each
     * with three hex flags. A channel is lit only where its flag equals 1.
     */
    public LightUtils.TextByteData getFontByteData1632(String txt, List<List<String>> colorFlags) { //1632的超混库版本，txt与代码位图的数量应该相同，在此遍历
        LightUtils.TextByteData txtData = new LightUtils.TextByteData();
        List<String> length = new ArrayList<String>();
        byte[] data1 = null;
        byte[] data2 = null;
        byte[] data3 = null;
        for (int i = 0; i < txt.length(); i++) {
            char ch = txt.charAt(i);
            byte[] tmp = readUnicode1632(ch);

            List<String> colorData = colorFlags.get(i);//颜色标识位图，遍历全部数据
            int flagR = Integer.parseInt(colorData.get(0), 16);
            int flagG = Integer.parseInt(colorData.get(1), 16);
            int flagB = Integer.parseInt(colorData.get(2), 16);
            byte[] dataR = flagR == 1 ? tmp : new byte[tmp.length];//data1
            if (flagR != 1) {
                for (int index = 0; index < tmp.length; index++) {
                    dataR[index] = 0;
                }
            }
            byte[] dataG = flagG == 1 ? tmp : new byte[tmp.length];//data2
            if (flagG != 1) {
                for (int index = 0; index < tmp.length; index++) {
                    dataG[index] = 0;
                }
            }
            byte[] dataB = flagB == 1 ? tmp : new byte[tmp.length];//data3
            if (flagB != 1) {
                for (int index = 0; index < tmp.length; index++) {
                    dataB[index] = 0;
                }
            }
            if (data1 == null) {
                data1 = dataR;
            } else {
                data1 = concat(data1, dataR);
            }
            if (data3 != null) {
                data3 = concat(data3, dataB);
            } else {
                data3 = dataB;
            }
            if (data2 == null) {
                data2 = dataG;
            } else {
                data2 = concat(data2, dataG);
            }
            // e.g. a 14-byte glyph adds "2a"; an empty txt yields empty planes and empty data.
            length.add(getHexStringForInt(tmp.length * 3));
        }
        if (data1 == null) {
            data1 = new byte[0];
            data2 = new byte[0];
            data3 = new byte[0];
        }
        byte[] rData = concat(concat(data1, data2), data3);
        txtData.length = length;
        txtData.data = rData;
        txtData.redData = data1;
        txtData.greenData = data2;
        txtData.blueData = data3;
        return txtData;
    }

    /**
     * The 1664, 1696 and 16192 panels take the same 16-row glyphs as the 1632 panel.
     */
    public LightUtils.TextByteData getFontByteData1664(String txt) {
        return getFontByteData1632(txt);
    }

    /**
     * The colour overloads for the 1664, 1696 and 16192 panels pass their arguments through
     * unchanged.
     */
    public LightUtils.TextByteData getFontByteData1664(String txt, List<List<String>> colorFlags) {
        return getFontByteData1632(txt, colorFlags);
    }

    public LightUtils.TextByteData getFontByteData1664ForEmoji(List<TextEmojiManager.TextEmojiItem> textEmojis, int mode) {
        return getFontByteData1632ForEmoji(textEmojis, mode);
    }

    public LightUtils.TextByteData getFontByteData1696(String txt) {
        return getFontByteData1632(txt);
    }

    public LightUtils.TextByteData getFontByteData1696(String txt, List<List<String>> colorFlags) {
        return getFontByteData1632(txt, colorFlags);
    }

    public LightUtils.TextByteData getFontByteData1696ForEmoji(List<TextEmojiManager.TextEmojiItem> textEmojis, int mode) {
        return getFontByteData1632ForEmoji(textEmojis, mode);
    }

    public LightUtils.TextByteData getFontByteData16192(String txt) {
        return getFontByteData1632(txt);
    }

    public LightUtils.TextByteData getFontByteData16192(String txt, List<List<String>> colorFlags) {
        return getFontByteData1632(txt, colorFlags);
    }

    public LightUtils.TextByteData getFontByteData16192ForEmoji(List<TextEmojiManager.TextEmojiItem> textEmojis, int mode) {
        return getFontByteData1632ForEmoji(textEmojis, mode);
    }

    /**
     * Text and emoji for the M, U and UD panels, DeviceManager.DEVICE_ROW rows high: each text
     * character's glyph, each emoji's emojiDataNN bytes for that height followed by one empty
     * column, in the item's colour (a channel is on from 0x80). Three planes, ceil(rows / 8)
     * bytes per column, top row in the high bit; data joins red, green and blue, and each length
     * entry is an item's size in the three planes. column and mode are the caller's show width
     * and show mode; the glyphs do not depend on them.
     */
    public LightUtils.TextByteData getFontByteData32128ForEmoji(List<TextEmojiManager.TextEmoji32Item> textEmojis, int column, int mode) {
        int row = DeviceManager.DEVICE_ROW;
        // Bytes per column, ceil(row / 8): 12 or 16 rows give 2, 24 give 3, 32 give 4.
        int columnBytes = (row + 7) / 8;
        LightUtils.TextByteData txtData = new LightUtils.TextByteData();
        List<String> length = new ArrayList<String>();
        // The planes start empty rather than null, so an empty list gives empty arrays and the
        // loop needs no null checks.
        byte[] red = new byte[0];
        byte[] green = new byte[0];
        byte[] blue = new byte[0];
        for (TextEmojiManager.TextEmoji32Item textEmoji : textEmojis) {
            byte[] tmp = new byte[0];
            if (textEmoji.isText) {
                // All characters of a text item join into one piece, so a text item has one length
                // entry, not one per character.
                for (int i = 0; i < textEmoji.text.length(); i++) {
                    tmp = concat(tmp, readUnicode(textEmoji.text.charAt(i), row));
                }
            } else {
                // Picks the list for the smallest stored height at or above row: up to 12 rows
                // emojiData12, up to 16 emojiData16, up to 24 emojiData24, otherwise emojiData32.
                List<String> emojiData = row <= 12 ? textEmoji.emojiData12 : row <= 16 ? textEmoji.emojiData16
                        : row <= 24 ? textEmoji.emojiData24 : textEmoji.emojiData32;
                // A missing list gives a blank square, row columns of columnBytes zero bytes, e.g.
                // 72 bytes at 24 rows.
                tmp = new byte[emojiData == null ? row * columnBytes : emojiData.size()];
                for (int i = 0; emojiData != null && i < emojiData.size(); i++) {
                    // Entries are parsed as decimal and narrowed to byte, so "200" stores the bit
                    // pattern 0xC8; a non-decimal entry throws NumberFormatException.
                    tmp[i] = (byte) Integer.parseInt(emojiData.get(i));
                }
                tmp = concat(tmp, new byte[columnBytes]);
            }
            int color = textEmoji.color;
            // A channel is on when its byte (bits 16–23, 8–15 or 0–7) is at least 0x80: 0xFF8000
            // lights red and green but not blue. Off channels get zeros of the same size, keeping
            // the planes aligned.
            red = concat(red, ((color >> 16) & 0xFF) >= 0x80 ? tmp : new byte[tmp.length]);
            green = concat(green, ((color >> 8) & 0xFF) >= 0x80 ? tmp : new byte[tmp.length]);
            blue = concat(blue, (color & 0xFF) >= 0x80 ? tmp : new byte[tmp.length]);
            // e.g. a 75-byte piece gives 225, written "e1".
            length.add(getHexStringForInt(tmp.length * 3));
        }
        txtData.length = length;
        txtData.data = concat(concat(red, green), blue);
        txtData.redData = red;
        txtData.greenData = green;
        txtData.blueData = blue;
        return txtData;
    }

    /**
     * A glyph row pixels high: the 12- and 16-row tables as they are; taller rows scale the
     * 16-row glyph (nearest pixel), ceil(row / 8) bytes per column.
     */
    private byte[] readUnicode(char ch, int row) {
        // Any height up to 12 uses the 12-row table unscaled.
        if (row <= 12) {
            return readUnicode1248(ch);
        }
        byte[] glyph = readUnicode1632(ch);
        if (row == 16) {
            return glyph;
        }
        int columnBytes = (row + 7) / 8;
        // Width scales with height and rounds down: a 7-column glyph becomes 7 * 24 / 16 = 10
        // columns at 24 rows and 14 at 32.
        int columns = glyph.length / 2 * row / 16;
        byte[] data = new byte[columns * columnBytes];
        for (int x = 0; x < columns; x++) {
            for (int y = 0; y < row; y++) {
                // Nearest-pixel mapping back into the 16-row source: each target pixel reads
                // source column x * 16 / row and source row y * 16 / row.
                int sx = x * 16 / row;
                int sy = y * 16 / row;
                // Source row sy is bit sy % 8 from the top of byte sx * 2 + sy / 8. For 24 rows, x
                // = 3 and y = 20 give sx 2 and sy 13, so byte 5 is tested for 0x04, and target
                // byte 11 gets bit 0x08.
                if (((glyph[sx * 2 + sy / 8] << (sy % 8)) & 0x80) != 0) {
                    data[x * columnBytes + y / 8] |= (byte) (0x80 >> (y % 8));
                }
            }
        }
        return data;
    }

    /**
     * Failures are passed to CoolLED.reportError instead of being thrown.
     */
    private byte[] readUnicode1248(char ch) {
        byte[] data = null;
        try {
            InputStream is = mContext.getResources().getAssets().open(UNICODE12);
            // The char widens to int, so the offset is code unit times 24, e.g. 'A' (65) reads
            // from 1560. A character outside the Basic Multilingual Plane arrives as two surrogate
            // units, each looked up on its own.
            is.skip(ch * 24);
            data = new byte[24];
            is.read(data, 0, 24);
            is.close();
        } catch (Exception e) {
            CoolLED.reportError(e);
        }
        return checkFontData(data);
    }

    private byte[] readUnicode1632(char ch) {
        byte[] data = null;
        try {
            InputStream is = mContext.getResources().getAssets().open(UNICODE16);
            // Same layout with 32-byte records, so 'A' reads from offset 2080.
            is.skip(ch * 32);
            data = new byte[32];
            is.read(data, 0, 32);
            is.close();
        } catch (Exception e) {
            CoolLED.reportError(e);
        }
        return checkFontData(data);
    }

    /**
     * Returns a new array and leaves both inputs unchanged; neither may be null.
     */
    public static byte[] concat(byte[] first, byte[] last) {
        byte[] result = Arrays.copyOf(first, first.length + last.length);
        System.arraycopy(last, 0, result, first.length, last.length);
        return result;
    }

    //数据长度，传递hex
    public static String getHexStringForInt(int intaddr) {
        // Lowercase hex padded to at least two digits: 14 gives "0e" and 42 gives "2a"; values of
        // 256 or more give three or more digits.
        String addrHexLen = Integer.toHexString(intaddr);
        if (addrHexLen.length() == 1) {
            addrHexLen = "0" + addrHexLen;
        }
        return addrHexLen;
    }

    //补两列空白数据
    public static byte[] addEmptyColumnForEmoji(byte[] oldBytes) {
        // Two zero bytes are one blank column of a 16-row bitmap.
        byte[] addBytes = new byte[2];
        addBytes[0] = 0;
        addBytes[1] = 0;
        return concat(oldBytes, addBytes);
    }

    //补一列空白数据（24行）
    public static byte[] addEmptyColumnForData2424ToTheRight(byte[] oldBytes) {
        // Three zero bytes are one blank column of a 24-row bitmap.
        return concat(oldBytes, new byte[3]);
    }

    //补一列空白数据（32行）
    public static byte[] addEmptyColumnForData3232ToTheRight(byte[] oldBytes) {
        // Four zero bytes are one blank column of a 32-row bitmap.
        return concat(oldBytes, new byte[4]);
    }

    //补 1列数据（16小位图）
    private static byte[] addEmptyColumnForEmojiFor1632A(byte[] oldBytes) {
        // Appends 16 zero bytes.
        int row = 16;
        byte[] addBytes = new byte[row];
        for (int index = 0; index < row; index++) {
            addBytes[index] = 0;
        }
        return concat(oldBytes, addBytes);
    }

    //不输入hex，直接截取有效数据
    private static byte[] checkFontData(byte[] data) {
        // Ends as the byte count through the last lit column, or -1 when every column is blank.
        int zeroIndex = -1;
        // Scans two-byte columns backward from the last; stopping at i = 1 still checks column 0.
        for (int i = data.length - 1; i > 0; i -= 2) {
            if (data[i] == 0 && data[i - 1] == 0) {
                continue;
            } else {
                // e.g. a 32-byte glyph whose last lit column is column 5 (bytes 10 and 11) stops
                // at i = 11, giving 12.
                zeroIndex = i + 1;
                break;
            }
        }
        if (zeroIndex > 0) { //发现末尾有0数据
            // Keeps the bytes through that column plus one blank column: 12 + 2 = 14 bytes. A
            // glyph lit in its final column grows from 32 to 34.
            byte[] newData = new byte[zeroIndex + 2];
            for (int i = 0; i < zeroIndex; i++) {
                newData[i] = data[i];
            }
            newData[zeroIndex] = 0;
            newData[zeroIndex + 1] = 0;
            return newData;
        } else if (zeroIndex < 0) {
            // An all-blank glyph such as a space becomes half its record in zeros: 16 bytes (8
            // columns) from UNICODE16, 12 bytes (6 columns) from UNICODE12.
            int row = data.length / 2;
            byte[] newData = new byte[row];
            for (int i = 0; i < row; i++) {
                newData[i] = 0;
            }
            return newData;
        }
        return data;
    }
}
