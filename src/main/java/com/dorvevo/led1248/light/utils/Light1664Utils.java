/*
 * Builds and parses the byte frames, held as lists of hex strings, that the app exchanges with a
 * 1664-type LED panel, and converts between panel bitmaps and DrawView items. Single commands such
 * as mode, speed, brightness, switch, icon, music and draw become a command byte plus a value,
 * which getSendDataWithInfo wraps: it prefixes a length, escapes bytes 01 to 03 through
 * convertData, and brackets the result with 01 and 03. recoverData undoes that wrapping for
 * received frames. Larger payloads (text, icons, animations) get a header and are cut into
 * 128-entry chunks, and each chunk carries its own index, size and XOR checksum from convertEnd
 * before framing. Icon JSON parsed by Gson is turned into hex color planes and then into DrawItem
 * grids, while the SevenColor methods go the other way and split DrawItem colors into red, green
 * and blue bit planes.
 */
package com.dorvevo.led1248.light.utils;

import android.content.Context;

import com.google.gson.Gson;
import com.dorvevo.led1248.CoolLED;
import com.dorvevo.led1248.light.emoji.TextEmojiManager;
import com.dorvevo.led1248.light.emoji.TextEmojiManager1664;
import com.dorvevo.led1248.widget.DrawView;
import com.dorvevo.led1248.widget.DrawView.AnimationData;
import com.dorvevo.led1248.widget.DrawView.AnimationDatas;
import com.dorvevo.led1248.widget.DrawView.DrawItem;
import com.dorvevo.led1248.widget.DrawView.DrawListData;
import com.dorvevo.library.commom.logger.CLog;
import com.dorvevo.library.commom.tools.FileUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Stateless helper: every member is static, and the hex formatting and length helpers it calls
 * (getHexStringForInt, getHexListStringForInt, getDataStringLength, byte2hex and the rest) are
 * inherited from LightUtils.
 */
public class Light1664Utils extends LightUtils {

    private static final String TAG = Light1664Utils.class.getSimpleName();

    /**
     * Frame start marker. getSendDataWithInfo puts it ahead of the escaped body, and recoverData
     * expects it as the first entry.
     */
    private static final List<String> startString = new ArrayList<String>() {
        {
            add("01");
        }
    };
    /**
     * Frame end marker, appended after the escaped body. convertData rewrites any 03 inside the
     * body as 02 07, so only this trailing entry carries the raw value 03.
     */
    private static final List<String> endString = new ArrayList<String>() {
        {
            add("03");
        }
    };
    /**
     * Command byte for music loudness frames. It has the same value as the start marker, so inside
     * the body convertData turns it into 02 05.
     */
    private static final List<String> musicStartString = new ArrayList<String>() {
        {
            add("01");
        }
    };
    /**
     * Command byte for showing a stored icon by index. It is above 03, so it passes through
     * escaping unchanged.
     */
    private static final List<String> iconStartString = new ArrayList<String>() {
        {
            add("05");
        }
    };

    /**
     * Command byte placed ahead of every text packet. Inside the body it is escaped to 02 06.
     */
    private static final List<String> textStartString = new ArrayList<String>() {
        {
            add("02");
        }
    };

    /**
     * Body of the begin-transfer frame. Its value 0a is not escaped.
     */
    private static final List<String> beginTransferStartString = new ArrayList<String>() {
        {
            add("0a");
        }
    };

    /**
     * Command bytes for switch (09), speed (07), brightness (08) and mode (06). None of them falls
     * in the escaped range 01 to 03.
     */
    private static final List<String> switchStartString = new ArrayList<String>() {
        {
            add("09");
        }
    };

    private static final List<String> speedStartString = new ArrayList<String>() {
        {
            add("07");
        }
    };
    private static final List<String> brightStartString = new ArrayList<String>() {
        {
            add("08");
        }
    };

    private static final List<String> modeStartString = new ArrayList<String>() {
        {
            add("06");
        }
    };

    /**
     * Command byte for single draw frames and for chunked icon packets. It shares the end marker's
     * value and is escaped to 02 07 inside the body.
     */
    private static final List<String> drawStartString = new ArrayList<String>() {
        {
            add("03");
        }
    };

    /**
     * Puts the draw command in front of pixel bytes that are already hex-encoded, for example the
     * output of getDrawListData(DrawListData), and sends them as one frame without chunking.
     */
    public static List<String> getDrawDataString(List<String> stringList) {
        List<String> allDataList = new ArrayList<>();
        allDataList.addAll(drawStartString);
        allDataList.addAll(stringList);
        return getSendDataWithInfo(allDataList);
    }

    /**
     * The mode value is encoded by getHexListStringForInt, so its width is whatever that helper
     * emits. The same pattern serves speed and brightness below.
     */
    public static List<String> getModeDataString(int mode) {
        List<String> allDataList = new ArrayList<>();
        allDataList.addAll(modeStartString);
        allDataList.addAll(getHexListStringForInt(mode));
        return getSendDataWithInfo(allDataList);
    }

    public static List<String> getSpeedDataString(int speed) {
        List<String> allDataList = new ArrayList<>();
        allDataList.addAll(speedStartString);
        allDataList.addAll(getHexListStringForInt(speed));
        return getSendDataWithInfo(allDataList);
    }

    public static List<String> getBrightDataString(int bright) {
        List<String> allDataList = new ArrayList<>();
        allDataList.addAll(brightStartString);
        allDataList.addAll(getHexListStringForInt(bright));
        return getSendDataWithInfo(allDataList);
    }

    /**
     * Sends 1 for on and 0 for off after the switch command.
     */
    public static List<String> getSwitchDataString(boolean on) {
        List<String> allDataList = new ArrayList<>();
        allDataList.addAll(switchStartString);
        if (on) {
            allDataList.addAll(getHexListStringForInt(1));
        } else {
            allDataList.addAll(getHexListStringForInt(0));
        }
        return getSendDataWithInfo(allDataList);
    }

    /**
     * The reverse command is the literal 0c rather than a field. On and off are encoded as 1 and
     * 0, as in getSwitchDataString.
     */
    public static List<String> getReverseData(boolean on) {
        List<String> allDataList = new ArrayList<>();
        allDataList.add("0c");
        if (on) {
            allDataList.addAll(getHexListStringForInt(1));
        } else {
            allDataList.addAll(getHexListStringForInt(0));
        }
        return getSendDataWithInfo(allDataList);
    }

    public static List<String> getIconDataString(int iconIndex) {
        List<String> allDataList = new ArrayList<>();
        allDataList.addAll(iconStartString);
        allDataList.addAll(getHexListStringForInt(iconIndex));
        return getSendDataWithInfo(allDataList);
    }

    /**
     * The loudness array is turned into hex entries by getDataString and follows command 01 in a
     * single frame.
     */
    public static List<String> getMusicDataString(int[] loudness) {
        List<String> allDataList = new ArrayList<>();
        allDataList.addAll(musicStartString);
        allDataList.addAll(getDataString(loudness));
        return getSendDataWithInfo(allDataList);
    }

    /**
     * Packs a fixed 12-row by 48-column on/off grid into 96 bytes, two per column. listData must
     * hold at least 576 items, or get throws.
     */
    public static List<String> getDrawListData(DrawView.DrawListData drawListData) {
        List<DrawView.DrawItem> data = drawListData.listData;
        List<String> resultData = new ArrayList<>();
        // For each of the 48 columns, the first byte holds rows 0 to 7 and the second holds rows 8
        // to 11 in its top four bits. The low four bits of the second byte are always 0.
        for (int i = 0; i < 48; i++) {
            for (int j = 0; j < 2; j++) {
                int length = 0;
                if (j == 0) {
                    length = 8;
                } else if (j == 1) {
                    length = 4;
                }
                int result = 0;
                for (int k = 0; k < length; k++) {
                    int index = j * 8 + k;
                    // The pixel at row index and column i sits at index*48 + i, so listData is
                    // read row by row, 48 items per row. Row k within a byte is weighted 2^(7-k),
                    // most significant bit first. Example: a column with rows 0 and 9 lit gives
                    // 0x80, then 0x40.
                    result += Boolean.valueOf(data.get(index * 48 + i).data) ? 1 * Math.pow(2, 7 - k) : 0;
                }
                resultData.add(getHexStringForInt(result));
            }
        }

        return resultData;
    }


    /**
     * Renders plain text through the font helper and splits the result into numbered text packets.
     * Each element of the returned list is one complete frame, ready to send in order.
     */
    public static List<List<String>> getTextDataStrings(String letter, FontUtils fontUtils) {
        List<List<String>> allDataList = new ArrayList<>();
        List<String> zeroList = new ArrayList<>();
        zeroList.add("00");
        // On a font failure, getTextData reports the exception and leaves data and length at
        // TextData's defaults. The steps below therefore depend on the font call having succeeded.
        TextData textData = getTextData(letter, fontUtils);
        List<String> dataList = textData.data;
        List<String> dataByteLength = textData.length;
        //dataByteLength2 ( 80Byte )
        CLog.i(TAG, "dataByteLength111>>" + dataByteLength);
        // The per-character length table is padded with 00 up to 80 entries. A longer table is
        // kept whole, which moves every later field by the same amount.
        if (dataByteLength.size() < 80) {
            int dataByteLeng = 80 - dataByteLength.size();
            for (int i = 0; i < dataByteLeng; i++) {
                dataByteLength.add("00");
            }
        }
        CLog.i(TAG, "dataByteLength222>>" + dataByteLength + "dataByteLeng>>444>>>" + dataByteLength.size());

        List<String> dataPackageString = new ArrayList<>();
        for (int i = 0; i < 24; i++) {
            dataPackageString.add("00");
        }

        // The character count comes from Java's String.length, which counts UTF-16 units, so a
        // surrogate pair counts as two.
        List<String> wordByteLength = getHexListStringForInt(letter.length());
        List<String> dataByteLength1 = getDataStringLength(dataList);
        // Payload order: 24 zero bytes, character count, the 80-entry length table, data length,
        // then the glyph data.
        List<String> newData = new ArrayList<>();
        newData.addAll(dataPackageString);
        newData.addAll(wordByteLength);
        newData.addAll(dataByteLength);
        newData.addAll(dataByteLength1);
        newData.addAll(dataList);

        CLog.i(TAG, "new data>>>" + newData);
        List<List<String>> dataList1 = new ArrayList<>();
        int kCount = 128;
        // Splits the payload into 128-entry chunks. Example: 300 entries give two full chunks plus
        // one of 44. subList returns views of newData, and newData is not changed afterwards.
        int size = newData.size() / kCount;
        int i1 = newData.size() % kCount;

        for (int i = 0; i < size; i++) {
            dataList1.add(newData.subList(i * kCount, (i + 1) * kCount));
        }

        if (i1 > 0) {
            dataList1.add(newData.subList(size * kCount, newData.size()));
        }


        // Each packet body is 00, the total payload length, the packet index from
        // getHexListStringForIntWithTwo, this chunk's size, the chunk itself, and finally the XOR
        // of all of those.
        for (int i = 0; i < dataList1.size(); i++) {
            List<String> dataList3 = new ArrayList<>();
            dataList3.addAll(zeroList);
            // The length is taken over the whole newData rather than the chunk, so every packet of
            // one text carries the same value.
            dataList3.addAll(getDataStringLength(newData));
            dataList3.addAll(getHexListStringForIntWithTwo(i));
            dataList3.addAll(getHexListStringForInt(dataList1.get(i).size()));
            dataList3.addAll(dataList1.get(i));
            // convertEnd runs on the body before its result is appended, so the checksum covers
            // everything from the leading 00 through the chunk, but not itself.
            dataList3.addAll(convertEnd(dataList3));
            //将数据包封装，加上开始结束符
            List<String> dataList4 = new ArrayList<>();
            // Command 02 is added after the checksum was computed, so the checksum does not
            // include it. Framing still escapes it together with the rest.
            dataList4.addAll(textStartString);
            dataList4.addAll(dataList3);
            allDataList.add(getSendDataWithInfo(dataList4));
        }
        return allDataList;

    }

    /**
     * Returns true when the first character lies in U+0600 to U+06FF or U+0750 to U+077F.
     * String.matches must match the whole string, and . does not match line terminators, so a line
     * break after the first character gives false. An empty string gives false.
     */
    public static boolean isArab(String str) {
        if (str.matches("[\\u0600-\\u06ff\\u0750-\\u077f].*")) {
            return true;
        }
        return false;
    }

    /**
     * Same test as isArab, for a first character in U+0590 to U+05FF. An empty string also gives
     * false here.
     */
    public static boolean isHebrew(String str) {
        if (str.matches("[\\u0590-\\u05ff].*")) {
            return true;
        }
        return false;
    }

    /**
     * Checks only items flagged as text. A single item that starts with Arabic or Hebrew is enough
     * to return true, and an empty list returns false.
     */
    public static boolean isArabOrHebrew(List<TextEmojiManager.TextEmojiItem> emojiItems) {
        for (TextEmojiManager.TextEmojiItem emojiItem : emojiItems) {
            if (emojiItem.isText) {
                if (isArab(emojiItem.text) || isHebrew(emojiItem.text)) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Returns a new list with the items in reverse order. The input list is left in its order, and
     * the item objects are shared with it rather than copied.
     */
    public static List<TextEmojiManager.TextEmojiItem> dealWithArabAndHebrew(List<TextEmojiManager.TextEmojiItem> emojiItems) {
        List<TextEmojiManager.TextEmojiItem> emojiItems1 = new ArrayList<>();
        for (int i = emojiItems.size() - 1; i >= 0; i--) {
            emojiItems1.add(emojiItems.get(i));
        }
        return emojiItems1;
    }

    /**
     * Renders a mixed sequence of text and emoji items into text packets, chunked and framed the
     * same way as getTextDataStrings but with a different header.
     */
    public static List<List<String>> getTextDataSevenColorStringsForEmoji(TextEmojiManager.TextEmojiItems textEmojiItems, FontUtils fontUtils) {
        CLog.i(TAG, "getTextDataSevenColorStringsForEmoji>>>textNumber>>>" + textEmojiItems.textEmojiItems.size());
        List<List<String>> allDataList = new ArrayList<>();
        List<String> zeroList = new ArrayList<>();
        zeroList.add("00");
        TextData textData = null;
        // If any text item starts with Arabic or Hebrew, the whole sequence, emoji included, is
        // reversed before rendering.
        if (isArabOrHebrew(textEmojiItems.textEmojiItems)) {
            textData = getTextDataForEmoji(dealWithArabAndHebrew(textEmojiItems.textEmojiItems), textEmojiItems.mode, fontUtils);
        } else {
            textData = getTextDataForEmoji(textEmojiItems.textEmojiItems, textEmojiItems.mode, fontUtils);
        }
        // When no glyph data came back, the method returns an empty list and no packets are
        // produced.
        if (textData.data == null) {
            return allDataList;
        }
        List<String> dataList = textData.data;

        // This header uses 23 zero bytes, then an item count from
        // getHexListStringForIntWithTwoByte, then 80 zero bytes in place of a per-character length
        // table.
        List<String> dataPackageString = new ArrayList<>();
        for (int i = 0; i < 23; i++) {
            dataPackageString.add("00");
        }

        List<String> dataByteLength = new ArrayList<>();
        for (int i = 0; i < 80; i++) {
            dataByteLength.add("00");
        }

        // The count is of TextEmojiItems, so an emoji and a letter each count as one.
        List<String> wordByteLength = getHexListStringForIntWithTwoByte(textEmojiItems.textEmojiItems.size());
        List<String> dataByteLength1 = getDataStringLength(dataList);
        List<String> newData = new ArrayList<>();
        newData.addAll(dataPackageString);
        newData.addAll(wordByteLength);
        newData.addAll(dataByteLength);
        newData.addAll(dataByteLength1);
        newData.addAll(dataList);

        CLog.i(TAG, "new data>>>" + newData);
        List<List<String>> dataList1 = new ArrayList<>();
        int kCount = 128;
        // Chunking matches the plain text path: full 128-entry views, then a shorter tail only
        // when the remainder is non-zero.
        int size = newData.size() / kCount;
        int i1 = newData.size() % kCount;

        for (int i = 0; i < size; i++) {
            dataList1.add(newData.subList(i * kCount, (i + 1) * kCount));
        }

        if (i1 > 0) {
            dataList1.add(newData.subList(size * kCount, newData.size()));
        }


        // Packets are built exactly as in getTextDataStrings: 00, total length, index, chunk size,
        // chunk and XOR checksum, with command 02 placed in front of the checksummed part.
        for (int i = 0; i < dataList1.size(); i++) {
            List<String> dataList3 = new ArrayList<>();
            dataList3.addAll(zeroList);
            dataList3.addAll(getDataStringLength(newData));
            dataList3.addAll(getHexListStringForIntWithTwo(i));
            dataList3.addAll(getHexListStringForInt(dataList1.get(i).size()));
            dataList3.addAll(dataList1.get(i));
            dataList3.addAll(convertEnd(dataList3));
            //将数据包封装，加上开始结束符
            List<String> dataList4 = new ArrayList<>();
            dataList4.addAll(textStartString);
            dataList4.addAll(dataList3);
            allDataList.add(getSendDataWithInfo(dataList4));
        }
        CLog.i(TAG, "getTextDataSevenColorStringsForEmoji>>>result>>>" + allDataList.toString());
        return allDataList;

    }

    /**
     * Same packet layout as getTextDataStrings, including padding the length table to 80 and the
     * 24-byte zero header. Only the glyph data differs, because it comes from the font call that
     * takes per-character colors.
     */
    public static List<List<String>> getTextDataSevenColorStrings(String letter, FontUtils fontUtils, List<List<String>> colors) {
        List<List<String>> allDataList = new ArrayList<>();
        List<String> zeroList = new ArrayList<>();
        zeroList.add("00");
        // colors is handed straight to the font helper. This method does not read or check it.
        TextData textData = getTextData(letter, fontUtils, colors);
        List<String> dataList = textData.data;
        List<String> dataByteLength = textData.length;
        //dataByteLength2 ( 80Byte )
        CLog.i(TAG, "dataByteLength111>>" + dataByteLength);
        if (dataByteLength.size() < 80) {
            int dataByteLeng = 80 - dataByteLength.size();
            for (int i = 0; i < dataByteLeng; i++) {
                dataByteLength.add("00");
            }
        }
        CLog.i(TAG, "dataByteLength222>>" + dataByteLength + "dataByteLeng>>444>>>" + dataByteLength.size());

        List<String> dataPackageString = new ArrayList<>();
        for (int i = 0; i < 24; i++) {
            dataPackageString.add("00");
        }

        // Here too the count is the UTF-16 length of letter, not the number of rendered glyphs.
        List<String> wordByteLength = getHexListStringForInt(letter.length());
        List<String> dataByteLength1 = getDataStringLength(dataList);
        List<String> newData = new ArrayList<>();
        newData.addAll(dataPackageString);
        newData.addAll(wordByteLength);
        newData.addAll(dataByteLength);
        newData.addAll(dataByteLength1);
        newData.addAll(dataList);

        CLog.i(TAG, "new data>>>" + newData);
        List<List<String>> dataList1 = new ArrayList<>();
        int kCount = 128;
        int size = newData.size() / kCount;
        int i1 = newData.size() % kCount;

        for (int i = 0; i < size; i++) {
            dataList1.add(newData.subList(i * kCount, (i + 1) * kCount));
        }

        if (i1 > 0) {
            dataList1.add(newData.subList(size * kCount, newData.size()));
        }


        // Each chunk becomes 00, total length, index, chunk size, chunk and checksum, then gets
        // command 02 and framing.
        for (int i = 0; i < dataList1.size(); i++) {
            List<String> dataList3 = new ArrayList<>();
            dataList3.addAll(zeroList);
            dataList3.addAll(getDataStringLength(newData));
            dataList3.addAll(getHexListStringForIntWithTwo(i));
            dataList3.addAll(getHexListStringForInt(dataList1.get(i).size()));
            dataList3.addAll(dataList1.get(i));
            dataList3.addAll(convertEnd(dataList3));
            //将数据包封装，加上开始结束符
            List<String> dataList4 = new ArrayList<>();
            dataList4.addAll(textStartString);
            dataList4.addAll(dataList3);
            allDataList.add(getSendDataWithInfo(dataList4));
        }
        return allDataList;

    }

    /**
     * Chunks an icon bitmap into framed draw packets. The payload is 24 zero bytes, the data
     * length, then the data.
     */
    public static List<List<String>> getIconDataStrings(List<String> data) {
        List<List<String>> allDataList = new ArrayList<>();
        List<String> zeroList = new ArrayList<>();
        zeroList.add("00");
        List<String> dataPackageString = new ArrayList<>();
        for (int i = 0; i < 24; i++) {
            dataPackageString.add("00");
        }
        List<String> newData = new ArrayList<>();
        newData.addAll(dataPackageString);
        newData.addAll(getDataStringLength(data));
        newData.addAll(data);
        // The total length is computed once over the full payload, header included, and reused in
        // every packet.
        List<String> dataLength = getDataStringLength(newData);

        List<List<String>> dataList1 = new ArrayList<>();
        int kCount = 128;
        // A payload of exactly 256 entries gives two chunks and no tail, because the remainder i1
        // is 0.
        int size = newData.size() / kCount;
        int i1 = newData.size() % kCount;

        for (int i = 0; i < size; i++) {
            dataList1.add(newData.subList(i * kCount, (i + 1) * kCount));
        }

        if (i1 > 0) {
            dataList1.add(newData.subList(size * kCount, newData.size()));
        }


        // Packet bodies follow the same index, size and checksum scheme as the text packets.
        for (int i = 0; i < dataList1.size(); i++) {
            List<String> dataList3 = new ArrayList<>();
            dataList3.addAll(zeroList);
            dataList3.addAll(dataLength);
            dataList3.addAll(getHexListStringForIntWithTwo(i));
            dataList3.addAll(getHexListStringForInt(dataList1.get(i).size()));
            dataList3.addAll(dataList1.get(i));
            dataList3.addAll(convertEnd(dataList3));
            //将数据包封装，加上开始结束符
            List<String> dataList4 = new ArrayList<>();
            // Unlike the text packets, these use command 03, the same byte as getDrawDataString.
            dataList4.addAll(drawStartString);
            dataList4.addAll(dataList3);
            allDataList.add(getSendDataWithInfo(dataList4));
        }
        return allDataList;

    }


    /**
     * Generic chunked sender. The caller supplies any header inside data, and type becomes the
     * command byte in front of each packet.
     */
    public static List<List<String>> getSendDataWithTypeStrings(String type, List<String> data) {
        List<List<String>> allDataList = new ArrayList<>();
        List<String> zeroList = new ArrayList<>();
        zeroList.add("00");
        // type is parsed as a decimal number, so "04" becomes 4 and "10" becomes ten, not sixteen.
        List<String> typeData = getHexListStringForInt(Integer.parseInt(type));
        // The length is taken over the raw data alone. No zero header is added here.
        List<String> dataLength = getDataStringLength(data);
        List<List<String>> dataList1 = new ArrayList<>();
        int kCount = 128;
        // Empty data yields no chunks, so the result is an empty list. The chunks are subList
        // views, but addAll copies them, so the returned frames do not depend on data afterwards.
        int size1 = data.size() / kCount;
        int i2 = data.size() % kCount;
        for (int i = 0; i < size1; i++) {
            dataList1.add(data.subList(i * kCount, (i + 1) * kCount));
        }
        if (i2 > 0) {
            dataList1.add(data.subList(size1 * kCount, data.size()));
        }


        for (int j = 0; j < dataList1.size(); j++) {

            List<String> dataList3 = new ArrayList<>();
            dataList3.addAll(zeroList);
            dataList3.addAll(dataLength);
            dataList3.addAll(getHexListStringForIntWithTwo(j));
            dataList3.addAll(getHexListStringForInt(dataList1.get(j).size()));
            dataList3.addAll(dataList1.get(j));
            dataList3.addAll(convertEnd(dataList3));
            //将数据包封装，加上开始结束符
            List<String> dataList4 = new ArrayList<>();
            // The type byte is placed outside the checksummed body, as with the fixed command
            // bytes elsewhere.
            dataList4.addAll(typeData);
            dataList4.addAll(dataList3);
            allDataList.add(getSendDataWithInfo(dataList4));

        }

        return allDataList;

    }

    /**
     * Folds every entry into one value with XOR, starting from 0. Example: 00, 05, 80 give 0x85,
     * and an empty list gives 0. Entries must be valid hex, or Integer.valueOf throws.
     */
    public static List<String> convertEnd(List<String> data) {
        int result = Integer.valueOf("00", 16);
        for (String aData : data) {
            result = result ^ Integer.valueOf(aData, 16);
        }
        List<String> endString = getHexListStringForInt(result);
        return endString;
    }

    /**
     * The body is the single command 0a, framed like any other command.
     */
    public static List<String> getBeginDataString() {
        List<String> dataList = new ArrayList<>();
        dataList.addAll(beginTransferStartString);
        return getSendDataWithInfo(dataList);
    }

    /**
     * Frames a body as 01, then the length of send followed by send, both escaped by convertData,
     * then 03. The length is computed before escaping, so it counts unescaped entries. The length
     * entries are escaped too when their value is 01 to 03.
     */
    private static List<String> getSendDataWithInfo(List<String> send) {
        List<String> iconSendData = new ArrayList<>();
        iconSendData.addAll(startString);
        List<String> allDatas = new ArrayList<>();
        allDatas.addAll(getDataStringLength(send));
        allDatas.addAll(send);
        // allDatas is a fresh list, so convertData's in-place inserts do not change the caller's
        // send list.
        iconSendData.addAll(convertData(allDatas, 0));
        iconSendData.addAll(endString);
        return iconSendData;

    }


    /**
     * Escapes in place: each entry whose value is 1, 2 or 3 becomes 02 followed by that value XOR
     * 04, so 01 becomes 02 05, 02 becomes 02 06 and 03 becomes 02 07. Example: [00, 05, 03, 10]
     * becomes [00, 05, 02, 07, 10]. Each escape makes one recursive call. The same list object is
     * returned.
     */
    private static List<String> convertData(List<String> data, int j) {
        for (int i = j; i < data.size(); i++) {
            int integer = Integer.valueOf(data.get(i), 16);
            // 00 and anything from 04 upward pass through unchanged. A literal 02 is itself
            // escaped, so a raw 02 in the body always marks an escape pair.
            if (integer > Integer.parseInt("00", 16) && integer < Integer.valueOf("04", 16)) {
                data.add(i, "02");
                data.set(i + 1, getHexStringForInt(integer ^ Integer.valueOf("04", 16)));
                // Resuming two places after i skips both the inserted 02 and the rewritten entry,
                // so neither is scanned again.
                j = i + 2;
                // Stops when the escaped pair was the last element of the list.
                if (j > data.size() - 1) {
                    return data;
                } else {
                    return convertData(data, j);
                }

            }
        }
        return data;
    }

    /**
     * 恢复字符串标识
     *
     * <p>收到0x02时结合下一个字节的值，还原数据</p>
     * <P>如果是0x02更字节，则将后一个字节异或 0x04 还原后放入有效数据</P>
     */
    public static List<String> recoverData(List<String> stringList) {
        List<String> recoveryData = new ArrayList<>();
        // Only a list longer than two entries that starts with 01 and ends with 03 is unwrapped.
        // Any other input leaves recoveryData empty, and the method returns an empty list.
        if (stringList.size() > 2 && Integer.parseInt(stringList.get(0), 16) == Integer.parseInt("01", 16) && Integer.parseInt(stringList.get(stringList.size() - 1), 16) == Integer.parseInt("03", 16)) {
            // subList gives a view of the input without its markers. The view is only read, never
            // written.
            recoveryData = stringList.subList(1, stringList.size() - 1);
        }

        List<String> revertList = new ArrayList<>();
        for (int i = 0; i < recoveryData.size(); i++) {
            // Reverses convertData: an 02 plus the next entry XOR 04 gives back the original, so
            // 02 07 becomes 03.
            if (Integer.parseInt(recoveryData.get(i), 16) != Integer.parseInt("02", 16)) {
                revertList.add(recoveryData.get(i));
            } else {
                // An 02 in the last place has no partner entry and is dropped.
                if (i + 1 < recoveryData.size()) {
                    revertList.add(getHexStringForInt(Integer.valueOf(recoveryData.get(i + 1), 16) ^ Integer.valueOf("04", 16)));
                    // Advancing i here, together with the loop's own increment, skips the partner
                    // entry so it is not read again as data.
                    i = i + 1;
                }
            }
        }

        List<String> result = new ArrayList<>();
        // Drops the first two unescaped entries and returns everything after them.
        for (int i = 2; i < revertList.size(); i++) {
            result.add(revertList.get(i));
        }
        return result;
    }

    /**
     * Converts the font helper's 1664 glyph bytes into hex strings with byte2hex and passes along
     * its length table. Exceptions go to CoolLED.reportError and are swallowed. In that case the
     * returned TextData keeps its default data and length.
     */
    private static TextData getTextData(String text, FontUtils fontUtils) {
        TextData textData = new TextData();
        List<String> data = new ArrayList<>();
        try {
            TextByteData textByteData1664 = fontUtils.getFontByteData1664(text);
            data.addAll(byte2hex(textByteData1664.data));
            textData.data = data;
            textData.length = textByteData1664.length;
        } catch (Exception e) {
            CoolLED.reportError(e);
        }
        CLog.i(TAG, "getTextData" + data.toString());
        return textData;
    }


    /**
     * Emoji variant: it copies only the data, not a length table, because
     * getTextDataSevenColorStringsForEmoji writes zeros into that part of the header itself.
     */
    public static TextData getTextDataForEmoji(List<TextEmojiManager.TextEmojiItem> textEmojiItems, int mode, FontUtils fontUtils) {
        TextData textData = new TextData();
        List<String> data = new ArrayList<>();
        try {
            TextByteData textByteData1664 = fontUtils.getFontByteData1664ForEmoji(textEmojiItems, mode);
            data.addAll(byte2hex(textByteData1664.data));
            textData.data = data;
        } catch (Exception e) {
            CoolLED.reportError(e);
        }
        CLog.i(TAG, "getTextData" + data.toString());
        return textData;
    }

    /**
     * Same as the plain getTextData, but the font call also receives the per-character color
     * lists.
     */
    private static TextData getTextData(String text, FontUtils fontUtils, List<List<String>> returnColors) {
        TextData textData = new TextData();
        List<String> data = new ArrayList<>();
        try {
            TextByteData textByteData1664 = fontUtils.getFontByteData1664(text, returnColors);
            data.addAll(byte2hex(textByteData1664.data));
            textData.data = data;
            textData.length = textByteData1664.length;
        } catch (Exception e) {
            CoolLED.reportError(e);
        }
        CLog.i(TAG, "getTextData" + data.toString());
        return textData;
    }

    /**
     * Loads the emoji icon set from a bundled JSON file. For each entry it turns the decimal
     * values into hex and slices sendData into per-color animation planes sized for a row by
     * column panel.
     */
    public static ListIconData getListIconDataForEmoji(Context context, int row, int column) {
        // FileUtils.getJson reads the asset named emoji_1664.json, and Gson fills ListIconData
        // from it. Numbers arrive as decimal strings.
        String input = FileUtils.getJson(context, "emoji_1664.json");
        CLog.i(TAG, "getListIconDataForEmoji input" + input);
        Gson gson = new Gson();
        ListIconData listIconData = gson.fromJson(input, ListIconData.class);
        CLog.i(TAG, "getListIconDataForEmoji listIconData" + listIconData);
        List<IconData> iconList = new ArrayList<>();
        for (IconData data : listIconData.data) {
            // A new IconData is built for each entry, and the list is replaced at the end.
            // isChinese is not copied onto these new items, unlike in getListIconData.
            IconData iconData = new IconData();
            // Integer.parseInt reads decimal here and throws NumberFormatException on any other
            // text. The hex form is what later code parses with radix 16.
            iconData.sendDataType = getHexStringForInt(Integer.parseInt(data.sendDataType));

            List<String> sendData = new ArrayList<>();
            List<String> showData = new ArrayList<>();
            for (String ice : data.sendData) {
                sendData.add(getHexStringForInt(Integer.parseInt(ice)));
            }
            iconData.sendData = sendData;

            for (String item : data.showData) {
                showData.add(getHexStringForInt(Integer.parseInt(item)));
            }
            iconData.showData = showData;
            // sendData uses the layout that getSendDataAnimationDataForCooledXSevenColor writes:
            // entries 0 to 23 are the zero header, 24 is the frame count, 25 and 26 are the speed
            // high and low bytes, and the color planes start at 27.
            int animationNumber = Integer.parseInt(data.sendData.get(24));
            iconData.animationNumber = animationNumber;
            // Example: entries 1 and 44 give 1*256 + 44 = 300.
            long speed = Integer.parseInt(data.sendData.get(25)) * 256 + Integer.parseInt(data.sendData.get(26));
            CLog.i(TAG, data.describe + ">>>>animationTime" + speed);
            iconData.animationTime = speed;

            List<List<String>> animationData = new ArrayList<>();
            // k is row divided by 8, rounded up, so 16 rows and 12 rows both give 2. dotNumber,
            // which is k times column, is the number of entries in one color plane.
            int k = row / 8 + (row % 8 > 0 ? 1 : 0);
            int dotNumber = k * column;
            CLog.i(TAG, "dotNumber>>>" + dotNumber + "m>>>" + k + "column>>>" + column);
            // Reads animationNumber*3 planes back to back, with plane i starting at 27 +
            // i*dotNumber. Example: row 16, column 64 and two frames give dotNumber 128 and six
            // planes starting at 27, 155, 283, 411, 539 and 667. sendData then needs at least 795
            // entries, or get throws.
            for (int i = 0; i < animationNumber * 3; i++) {
                List<String> stringList = new ArrayList<>();
                for (int j = 0; j < dotNumber; j++) {
                    stringList.add(getHexStringForInt(Integer.parseInt(data.sendData.get(i * dotNumber + 27 + j))));
                }
                animationData.add(stringList);
            }
            iconData.animationData = animationData;
            iconList.add(iconData);
        }
        // Replaces data on the parsed object and returns that same object.
        listIconData.data = iconList;
        CLog.i(TAG, "getListIconDataForEmoji listIconData" + listIconData);
        return listIconData;
    }

    /**
     * Same conversion as getListIconDataForEmoji, applied to a ListIconData the caller already
     * parsed. That object is updated in place and returned, and isChinese is copied onto each new
     * item.
     */
    public static ListIconData getListIconData(int row, int column, ListIconData listIconData) {
        CLog.i(TAG, "listIconData" + listIconData);
        List<IconData> iconList = new ArrayList<>();
        for (IconData data : listIconData.data) {
            IconData iconData = new IconData();
            iconData.sendDataType = getHexStringForInt(Integer.parseInt(data.sendDataType));

            List<String> sendData = new ArrayList<>();
            List<String> showData = new ArrayList<>();
            for (String ice : data.sendData) {
                sendData.add(getHexStringForInt(Integer.parseInt(ice)));
            }
            iconData.sendData = sendData;

            for (String item : data.showData) {
                showData.add(getHexStringForInt(Integer.parseInt(item)));
            }
            iconData.showData = showData;
            // The same fixed offsets apply: frame count at 24, speed at 25 and 26, planes from 27.
            int animationNumber = Integer.parseInt(data.sendData.get(24));
            iconData.animationNumber = animationNumber;
            long speed = Integer.parseInt(data.sendData.get(25)) * 256 + Integer.parseInt(data.sendData.get(26));
            CLog.i(TAG, data.describe + ">>>>animationTime" + speed);
            iconData.animationTime = speed;

            List<List<String>> animationData = new ArrayList<>();
            // Plane size is again k = ceil(row / 8) times column, which must match the size the
            // sender used for the same panel.
            int k = row / 8 + (row % 8 > 0 ? 1 : 0);
            int dotNumber = k * column;
            for (int i = 0; i < animationNumber * 3; i++) {
                List<String> stringList = new ArrayList<>();
                for (int j = 0; j < dotNumber; j++) {
                    stringList.add(getHexStringForInt(Integer.parseInt(data.sendData.get(i * dotNumber + 27 + j))));
                }
                animationData.add(stringList);
            }
            iconData.animationData = animationData;
            iconData.isChinese = data.isChinese;
            iconList.add(iconData);
        }
        listIconData.data = iconList;

        return listIconData;
    }

    /**
     * Loads the named JSON asset and runs the same conversion as the overload above. Each entry
     * needs sendDataType, sendData and showData holding decimal text.
     */
    public static ListIconData getListIconData(Context context, int row, int column, String url) {
        String input = FileUtils.getJson(context, url);
        CLog.i(TAG, "input" + input);
        Gson gson = new Gson();
        ListIconData listIconData = gson.fromJson(input, ListIconData.class);
        CLog.i(TAG, "listIconData" + listIconData);
        List<IconData> iconList = new ArrayList<>();
        for (IconData data : listIconData.data) {
            IconData iconData = new IconData();
            iconData.sendDataType = getHexStringForInt(Integer.parseInt(data.sendDataType));

            List<String> sendData = new ArrayList<>();
            List<String> showData = new ArrayList<>();
            for (String ice : data.sendData) {
                sendData.add(getHexStringForInt(Integer.parseInt(ice)));
            }
            iconData.sendData = sendData;

            for (String item : data.showData) {
                showData.add(getHexStringForInt(Integer.parseInt(item)));
            }
            iconData.showData = showData;
            int animationNumber = Integer.parseInt(data.sendData.get(24));
            iconData.animationNumber = animationNumber;
            long speed = Integer.parseInt(data.sendData.get(25)) * 256 + Integer.parseInt(data.sendData.get(26));
            CLog.i(TAG, data.describe + ">>>>animationTime" + speed);
            iconData.animationTime = speed;

            List<List<String>> animationData = new ArrayList<>();
            int k = row / 8 + (row % 8 > 0 ? 1 : 0);
            int dotNumber = k * column;
            for (int i = 0; i < animationNumber * 3; i++) {
                List<String> stringList = new ArrayList<>();
                for (int j = 0; j < dotNumber; j++) {
                    stringList.add(getHexStringForInt(Integer.parseInt(data.sendData.get(i * dotNumber + 27 + j))));
                }
                animationData.add(stringList);
            }
            iconData.animationData = animationData;
            iconData.isChinese = data.isChinese;
            iconList.add(iconData);
        }
        listIconData.data = iconList;
        return listIconData;
    }

    /**
     * Converts raw decimal IconData into hex form, as getListIconData does, then renders it into
     * DrawListData. The input items are not modified, because new IconData objects are built.
     */
    public static List<DrawListData> getDrawListData(int row, int column, List<IconData> data) {
        CLog.i(TAG, "getListIconData>>>data>>>" + data);
        List<IconData> iconList = new ArrayList<>();
        for (IconData data1 : data) {
            IconData iconData = new IconData();
            iconData.sendDataType = getHexStringForInt(Integer.parseInt(data1.sendDataType));

            List<String> sendData = new ArrayList<>();
            List<String> showData = new ArrayList<>();
            for (String ice : data1.sendData) {
                sendData.add(getHexStringForInt(Integer.parseInt(ice)));
            }
            iconData.sendData = sendData;

            for (String item : data1.showData) {
                showData.add(getHexStringForInt(Integer.parseInt(item)));
            }
            iconData.showData = showData;
            int animationNumber = Integer.parseInt(data1.sendData.get(24));
            iconData.animationNumber = animationNumber;
            long speed = Integer.parseInt(data1.sendData.get(25)) * 256 + Integer.parseInt(data1.sendData.get(26));
            CLog.i(TAG, data1.describe + ">>>>animationTime" + speed);
            iconData.animationTime = speed;

            List<List<String>> animationData = new ArrayList<>();
            int k = row / 8 + (row % 8 > 0 ? 1 : 0);
            int dotNumber = k * column;
            for (int i = 0; i < animationNumber * 3; i++) {
                List<String> stringList = new ArrayList<>();
                for (int j = 0; j < dotNumber; j++) {
                    stringList.add(getHexStringForInt(Integer.parseInt(data1.sendData.get(i * dotNumber + 27 + j))));
                }
                animationData.add(stringList);
            }
            iconData.animationData = animationData;
            iconData.isChinese = data1.isChinese;
            iconList.add(iconData);
        }
        CLog.i(TAG, "iconDatas>>>" + iconList);

        // The callee's parameters are (input, row, column), so column goes into its row parameter
        // and row into its column parameter. Inside the callee, row therefore means this method's
        // column count, which makes each group of ceil(row / 8) bytes decode as one display
        // column.
        return getDrawListData(iconList, column, row);

    }

    /**
     * For each icon, builds a static grid from showData and a list of color frames from
     * animationData. Every grid has row*column cells, addressed as line + bitPosition*row.
     */
    public static List<DrawListData> getDrawListData(List<IconData> input, int row, int column) {
        CLog.i(TAG, "getDrawListDatas>>>data>>>");
        List<DrawListData> listDatas = new ArrayList<>();
        for (IconData data : input) {
            List<List<DrawItem>> listData = new ArrayList<>();
            List<List<DrawItem>> animationDataList = new ArrayList<>();
            List<DrawItem> drawItems = new ArrayList<>();
            // Every cell starts off, so cells that no byte covers stay false.
            for (int i = 0; i < row * column; i++) {
                drawItems.add(new DrawItem(String.valueOf(false)));
            }
            for (int i = 0; i < data.showData.size(); i++) {
                int showIc = Integer.parseInt(data.showData.get(i), 16);
                // m is the number of bytes per line, column/8 rounded up. n is how many bits the
                // last byte of a line uses, where 0 means all 8.
                int m = column / 8;
                int n = column % 8;
                m = m + (n > 0 ? 1 : 0);
                int j = i / m;
                int k = i % m;
                if (k < m - 1) {
                    for (int l = 0; l < 8; l++) {
                        // Bits are read most significant first, and bit l lands at cell
                        // (k*8+l)*row + j. Shifting left and masking with 0x80 tests one bit per
                        // pass.
                        drawItems.get((k * 8 + l) * row + j).data = String.valueOf(((showIc << l) & 0x80) == 0x80);
                    }
                } else {
                    // The last byte of a line stops after n bits, so bits past column are never
                    // written.
                    int lenth = (n == 0) ? 8 : n;
                    for (int l = 0; l < lenth; l++) {
                        drawItems.get((k * 8 + l) * row + j).data = String.valueOf(((showIc << l) & 0x80) == 0x80);
                    }
                }
            }
            // Each animation plane is decoded the same way into its own fresh grid.
            for (int i = 0; i < data.animationData.size(); i++) {
                List<DrawItem> animationDrawItems = new ArrayList<>();
                for (int j = 0; j < row * column; j++) {
                    animationDrawItems.add(new DrawItem(String.valueOf(false)));
                }
                for (int j = 0; j < data.animationData.get(i).size(); j++) {
                    int byteInt = Integer.parseInt(data.animationData.get(i).get(j), 16);
                    int m = column / 8;
                    int n = column % 8;
                    m = m + (n > 0 ? 1 : 0);
                    int k = j / m;
                    int l = j % m;
                    if (l < m - 1) {
                        for (int o = 0; o < 8; o++) {
                            animationDrawItems.get((l * 8 + o) * row + k).data = String.valueOf(((byteInt << o) & 0x80) == 0x80);
                        }
                    } else {
                        int lenth = (n == 0) ? 8 : n;
                        for (int o = 0; o < lenth; o++) {
                            animationDrawItems.get((l * 8 + o) * row + k).data = String.valueOf(((byteInt << o) & 0x80) == 0x80);
                        }
                    }
                }
                animationDataList.add(animationDrawItems);
            }

            // Planes are stored as all red frames, then all green, then all blue, so frame i takes
            // planes i, i+N and i+2N. Example: N = 2 means frame 1 uses planes 1, 3 and 5. If the
            // plane count is not a multiple of three, the leftover planes are ignored.
            int animationNumber = animationDataList.size() / 3;
            CLog.i(TAG, "colorAnimationNumber>>" + animationNumber);
            for (int i = 0; i < animationNumber; i++) {
                listData.add(getDrawListData(animationDataList.get(i + animationNumber * 0), animationDataList.get(i + animationNumber * 1), animationDataList.get(i + animationNumber * 2),row,column));
            }
            CLog.i(TAG, "isChinese>>" + data.isChinese);
            // The result holds the static grid, the combined color frames, animationTime and
            // isChinese.
            DrawListData drawListData = new DrawListData(drawItems, listData, data.animationTime, data.isChinese);
            listDatas.add(drawListData);
        }
        CLog.i(TAG, "drawListData.toString()");
        CLog.i(TAG, listDatas.toString());
        return listDatas;

    }


    /**
     * Unlike getListIconData, this changes each parsed IconData in place. It sets animationNumber,
     * animationTime and hex animationData, then hands the whole set to getDrawListDatas.
     */
    public static List<DrawListData> getListIconDatas(Context context, int row, int column, String url) {
        String input = FileUtils.getJson(context, url);
        CLog.i(TAG, "input" + input);
        Gson gson = new Gson();
        ListIconData listIconData = gson.fromJson(input, ListIconData.class);
        CLog.i(TAG, "listIconData" + listIconData);
        for (IconData data : listIconData.data) {
            for (String item : data.showData) {
                getHexStringForInt(Integer.parseInt(item));
            }
            // The same fixed offsets apply: frame count at 24, speed at 25 and 26, color planes
            // from 27.
            int animationNumber = Integer.parseInt(data.sendData.get(24));
            data.animationNumber = animationNumber;
            long speed = Integer.parseInt(data.sendData.get(25)) * 256 + Integer.parseInt(data.sendData.get(26));
            CLog.i(TAG, data.describe + ">>>>animationTime" + speed);
            data.animationTime = speed;

            List<List<String>> animationData = new ArrayList<>();
            int k = row / 8 + (row % 8 > 0 ? 1 : 0);
            int dotNumber = k * column;
            for (int i = 0; i < animationNumber * 3; i++) {
                List<String> stringList = new ArrayList<>();
                for (int j = 0; j < dotNumber; j++) {
                    stringList.add(getHexStringForInt(Integer.parseInt(data.sendData.get(i * dotNumber + 27 + j))));
                }
                animationData.add(stringList);
            }
            // sendData is cleared once the planes have been extracted, so only the decoded
            // animation data travels on.
            data.sendData = null;
            data.animationData = animationData;
        }
        CLog.i(TAG, "listIconData" + listIconData);

        // As in getDrawListData, row and column are passed in swapped positions. The callee's row
        // is therefore this method's column.
        return getDrawListDatas(listIconData, column, row);

    }

    /**
     * Works like getDrawListData(List<IconData>, int, int) but decodes only animationData. Each
     * DrawListData gets null for its static grid.
     */
    public static List<DrawListData> getDrawListDatas(ListIconData listIconData, int row, int column) {
        CLog.i(TAG, "getDrawListDatas>>>listIconData>>>" + listIconData.toString());
        List<DrawListData> listDatas = new ArrayList<>();
        for (IconData data : listIconData.data) {
            List<List<DrawItem>> listData = new ArrayList<>();
            List<List<DrawItem>> animationDataList = new ArrayList<>();
            // Each plane is decoded with the same line and bit layout as the showData grid: m
            // bytes per line, with bits placed MSB first at (l*8+o)*row + k.
            for (int i = 0; i < data.animationData.size(); i++) {
                List<DrawItem> drawItems = new ArrayList<>();
                for (int q = 0; q < row * column; q++) {
                    drawItems.add(new DrawItem(String.valueOf(false)));
                }
                for (int j = 0; j < data.animationData.get(i).size(); j++) {
                    int byteInt = Integer.parseInt(data.animationData.get(i).get(j), 16);
                    int m = column / 8;
                    int n = column % 8;
                    m = m + (n > 0 ? 1 : 0);
                    int k = j / m;
                    int l = j % m;
                    if (l < m - 1) {
                        for (int o = 0; o < 8; o++) {
                            drawItems.get((l * 8 + o) * row + k).data = String.valueOf(((byteInt << o) & 0x80) == 0x80);
                        }
                    } else {
                        int lenth = (n == 0) ? 8 : n;
                        for (int o = 0; o < lenth; o++) {
                            drawItems.get((l * 8 + o) * row + k).data = String.valueOf(((byteInt << o) & 0x80) == 0x80);
                        }
                    }
                }
                animationDataList.add(drawItems);
            }

            // Frames are regrouped by color block, so frame i combines planes i, i+N and i+2N.
            int animationNumber = animationDataList.size() / 3;
            CLog.i(TAG, "colorAnimationNumber>>" + animationNumber);
            for (int i = 0; i < animationNumber; i++) {
                listData.add(getDrawListData(animationDataList.get(i + animationNumber * 0), animationDataList.get(i + animationNumber * 1), animationDataList.get(i + animationNumber * 2),row,column));
            }
            CLog.i(TAG, "isChinese>>" + data.isChinese);
            DrawListData drawListData = new DrawListData(null, listData, data.animationTime, data.isChinese);
            listDatas.add(drawListData);
        }
        return listDatas;

    }

    /**
     * Merges three on/off grids of the same layout into one colored grid. A cell is lit if any
     * plane lights it, and it gets colors [r, g, b] as 01 or 00, plus the color value
     * TextEmojiManager1664 derives from them. Example: red and blue on gives [01, 00, 01]. Each
     * plane needs at least row*column items.
     */
    public static List<DrawItem> getDrawListData(List<DrawItem> red, List<DrawItem> green, List<DrawItem> blue, int row, int column) {
        List<DrawItem> drawItems = new ArrayList<>();
        for (int i = 0; i < row * column; i++) {
            drawItems.add(new DrawItem(String.valueOf(false)));
        }
        for (int i = 0; i < drawItems.size(); i++) {
            String r = Boolean.parseBoolean(red.get(i).data) ? "01" : "00";
            String g = Boolean.parseBoolean(green.get(i).data) ? "01" : "00";
            String b = Boolean.parseBoolean(blue.get(i).data) ? "01" : "00";
            if (Boolean.parseBoolean(red.get(i).data) || Boolean.parseBoolean(green.get(i).data) || Boolean.parseBoolean(blue.get(i).data)) {
                drawItems.get(i).colors = new ArrayList<>();
                drawItems.get(i).colors.add(r);
                drawItems.get(i).colors.add(g);
                drawItems.get(i).colors.add(b);
                drawItems.get(i).data = String.valueOf(true);
                drawItems.get(i).color = TextEmojiManager1664.getColorWithColorData(drawItems.get(i).colors);
            } else {
                // Unlit cells get null colors, which the SevenColor encoders below read as off in
                // all three planes.
                drawItems.get(i).data = String.valueOf(false);
                drawItems.get(i).colors = null;
            }
        }
        return drawItems;
    }


    /**
     * Encodes one DrawListData's listData grid as three bit planes, red, then green, then blue.
     * Each plane is row times ceil(column/8) bytes, and the planes are concatenated into one list.
     */
    public static List<String> getDrawListDataForCooledXSevenColor(DrawListData drawListData, int row, int column) {
        CLog.i(TAG, "getDrawListDataForCooledXColorFul>>>DrawView.DrawListData data>>>>" + drawListData.toString());
        List<DrawItem> data = drawListData.listData;
        List<String> resultData = new ArrayList<>();
        List<String> red = new ArrayList<>();
        List<String> green = new ArrayList<>();
        List<String> blue = new ArrayList<>();
        // An item counts toward red if its colors equal RED, YELLOW, PURPLE or WHITE; toward green
        // for GREEN, YELLOW, CYAN or WHITE; and toward blue for BLUE, PURPLE, CYAN or WHITE. Null
        // colors, or any other list, are off in every plane.
        for (DrawItem item : data) {
            if (item.colors == null) {
                red.add("false");
            } else {
                if (item.colors.equals(TextEmojiManager1664.RED)) {
                    red.add(String.valueOf(true));
                } else if (item.colors.equals(TextEmojiManager1664.YELLOW)) {
                    red.add(String.valueOf(true));
                } else if (item.colors.equals(TextEmojiManager1664.PURPLE)) {
                    red.add(String.valueOf(true));
                } else if (item.colors.equals(TextEmojiManager1664.WHITE)) {
                        red.add(String.valueOf(true));
                } else {
                    red.add("false");
                }
            }

            if (item.colors == null) {
                green.add("false");
            } else {
                if (item.colors.equals(TextEmojiManager1664.GREEN)) {
                    green.add(String.valueOf(true));
                } else if (item.colors.equals(TextEmojiManager1664.YELLOW)) {
                    green.add(String.valueOf(true));
                } else if (item.colors.equals(TextEmojiManager1664.CYAN)) {
                    green.add(String.valueOf(true));
                } else if (item.colors.equals(TextEmojiManager1664.WHITE)) {
                    green.add(String.valueOf(true));
                } else {
                    green.add(String.valueOf(false));
                }
            }

            if (item.colors == null) {
                blue.add("false");
            } else {
                if (item.colors.equals(TextEmojiManager1664.BLUE)) {
                    blue.add(String.valueOf(true));
                } else if (item.colors.equals(TextEmojiManager1664.PURPLE)) {
                    blue.add(String.valueOf(true));
                } else if (item.colors.equals(TextEmojiManager1664.CYAN)) {
                    blue.add(String.valueOf(true));
                } else if (item.colors.equals(TextEmojiManager1664.WHITE)) {
                    blue.add(String.valueOf(true));
                } else {
                    blue.add(String.valueOf(false));
                }
            }
        }
        List<List<String>> colors = new ArrayList<>();
        CLog.i(TAG, "red>>>>" + red.toString());
        colors.add(red);
        CLog.i(TAG, "green>>>>" + green.toString());
        colors.add(green);
        CLog.i(TAG, "blue>>>>" + blue.toString());
        colors.add(blue);
        // For each row i, the bits across that row are packed most significant first, reading cell
        // (j*8+k)*row + i. Example: row 16 and column 64 give 8 bytes per row and 128 per plane,
        // 384 in all.
        for (List<String> dataList : colors) {
            for (int i = 0; i < row; i++) {
                int m = column / 8;
                int n = column % 8;
                m = m + (n > 0 ? 1 : 0);
                for (int j = 0; j < m; j++) {
                    int length = 0;
                    if (j < m - 1) {
                        length = 8;
                    } else if (j == m - 1) {
                        // The last byte of a row uses only n bits, left-aligned. With column 12,
                        // the second byte's low four bits are always 0.
                        length = (n > 0) ? n : 8;
                    }
                    int result = 0;
                    for (int k = 0; k < length; k++) {
                        int index = j * 8 + k;
                        // Math.pow returns a double, and the compound += narrows it back to int.
                        // The sum stays within 0 to 255.
                        result += Boolean.valueOf(dataList.get(index * row + i)) ? 1 * Math.pow(2, 7 - k) : 0;
                    }
                    resultData.add(getHexStringForInt(result));
                }
            }
        }

        CLog.i(TAG, "result>>>>" + resultData.toString());

        return resultData;
    }

    /**
     * Uses the same color split and packing as the DrawListData encoder, but returns red, green
     * and blue as three separate lists. This lets callers collect the planes of many frames by
     * color.
     */
    public static List<List<String>> getRGBColorsWithAnimationForCooledXSevenColor(List<DrawItem> drawItems, int row, int column) {
        CLog.i(TAG, "getRGBColorsWithAnimation drawItems>>>>" + drawItems.toString());
        List<List<String>> listList = new ArrayList<>();
        List<String> red = new ArrayList<>();
        List<String> green = new ArrayList<>();
        List<String> blue = new ArrayList<>();
        for (DrawItem item : drawItems) {
            if (item.colors == null) {
                red.add("false");
            } else {
                if (item.colors.equals(TextEmojiManager1664.RED)) {
                    red.add(String.valueOf(true));
                } else if (item.colors.equals(TextEmojiManager1664.YELLOW)) {
                    red.add(String.valueOf(true));
                } else if (item.colors.equals(TextEmojiManager1664.PURPLE)) {
                    red.add(String.valueOf(true));
                } else if (item.colors.equals(TextEmojiManager1664.WHITE)) {
                        red.add(String.valueOf(true));
                } else {
                    red.add("false");
                }
            }

            if (item.colors == null) {
                green.add("false");
            } else {
                if (item.colors.equals(TextEmojiManager1664.GREEN)) {
                    green.add(String.valueOf(true));
                } else if (item.colors.equals(TextEmojiManager1664.YELLOW)) {
                    green.add(String.valueOf(true));
                } else if (item.colors.equals(TextEmojiManager1664.CYAN)) {
                    green.add(String.valueOf(true));
                } else if (item.colors.equals(TextEmojiManager1664.WHITE)) {
                    green.add(String.valueOf(true));
                } else {
                    green.add(String.valueOf(false));
                }
            }

            if (item.colors == null) {
                blue.add("false");
            } else {
                if (item.colors.equals(TextEmojiManager1664.BLUE)) {
                    blue.add(String.valueOf(true));
                } else if (item.colors.equals(TextEmojiManager1664.PURPLE)) {
                    blue.add(String.valueOf(true));
                } else if (item.colors.equals(TextEmojiManager1664.CYAN)) {
                    blue.add(String.valueOf(true));
                } else if (item.colors.equals(TextEmojiManager1664.WHITE)) {
                    blue.add(String.valueOf(true));
                } else {
                    blue.add(String.valueOf(false));
                }
            }
        }
        List<List<String>> colors = new ArrayList<>();
        CLog.i(TAG, "red>>>>" + red.toString());
        colors.add(red);
        CLog.i(TAG, "green>>>>" + green.toString());
        colors.add(green);
        CLog.i(TAG, "blue>>>>" + blue.toString());
        colors.add(blue);
        // A new resultData is started for each color, so each inner list is one plane of row times
        // ceil(column/8) bytes.
        for (List<String> dataList : colors) {
            List<String> resultData = new ArrayList<>();
            for (int i = 0; i < row; i++) {
                int m = column / 8;
                int n = column % 8;
                m = m + (n > 0 ? 1 : 0);
                for (int j = 0; j < m; j++) {
                    int length = 0;
                    if (j < m - 1) {
                        length = 8;
                    } else if (j == m - 1) {
                        length = (n > 0) ? n : 8;
                    }
                    int result = 0;
                    for (int k = 0; k < length; k++) {
                        int index = j * 8 + k;
                        result += Boolean.valueOf(dataList.get(index * row + i)) ? 1 * Math.pow(2, 7 - k) : 0;
                    }
                    resultData.add(getHexStringForInt(result));
                }
            }
            listList.add(resultData);
        }

        CLog.i(TAG, "result>>>>" + listList.toString());

        return listList;
    }

    /**
     * Builds the animation upload: 24 zero bytes, the frame count, the speed high byte, the speed
     * low byte, then the red planes of all frames, then all green, then all blue. getListIconData
     * reads this layout back. Example: speed 300 gives 01 and 2C.
     */
    public static List<List<String>> getSendDataAnimationDataForCooledXSevenColor(AnimationDatas datas, int row, int column) {

        List<String> data = new ArrayList<>();
        for (int i = 0; i < 24; i++) {
            data.add(getHexStringForInt(0));
        }
        data.add(getHexStringForInt(datas.showData.size()));
        data.add(getHexStringForInt(datas.speed / 256));
        data.add(getHexStringForInt(datas.speed % 256));

        List<String> red = new ArrayList<>();
        List<String> green = new ArrayList<>();
        List<String> blue = new ArrayList<>();

        // Each frame is packed on its own, then its planes are added color by color. This produces
        // the block order that the decoders split by N.
        for (AnimationData animationData : datas.showData) {
            List<List<String>> colors = getRGBColorsWithAnimationForCooledXSevenColor(animationData.getDrawItems(), row, column);
            for (String item : colors.get(0)) {
                red.add(item);
            }
            for (String item : colors.get(1)) {
                green.add(item);
            }
            for (String item : colors.get(2)) {
                blue.add(item);
            }
        }

        data.addAll(red);
        data.addAll(green);
        data.addAll(blue);


        // Sent as type 4, in 128-entry chunks each with its own index and checksum.
        return getSendDataWithTypeStrings("04", data);

    }

    /**
     * Same upload layout as the AnimationDatas overload, built from a DrawListData's frame list.
     * The speed is cast to int before it is split into high and low bytes.
     */
    public static List<List<String>> getSendDataAnimationDataForCooledXSevenColor(DrawListData datas, int row, int column) {

        List<String> data = new ArrayList<>();
        for (int i = 0; i < 24; i++) {
            data.add(getHexStringForInt(0));
        }
        // The frame count is listDatas.size(). The speed bytes come from datas.speed divided by
        // 256 and its remainder.
        data.add(getHexStringForInt(datas.listDatas.size()));
        data.add(getHexStringForInt((int) (datas.speed / 256)));
        data.add(getHexStringForInt((int) (datas.speed % 256)));

        List<String> red = new ArrayList<>();
        List<String> green = new ArrayList<>();
        List<String> blue = new ArrayList<>();

        // Every frame list must hold row*column items for the packing index to stay in range.
        for (List<DrawItem> animationData : datas.listDatas) {
            List<List<String>> colors = getRGBColorsWithAnimationForCooledXSevenColor(animationData, row, column);
            for (String item : colors.get(0)) {
                red.add(item);
            }
            for (String item : colors.get(1)) {
                green.add(item);
            }
            for (String item : colors.get(2)) {
                blue.add(item);
            }
        }

        data.addAll(red);
        data.addAll(green);
        data.addAll(blue);

        return getSendDataWithTypeStrings("04", data);

    }

    /**
     * Produces the same concatenated output as the DrawListData overload. The lists named green,
     * blue and white carry the red, green and blue planes in that order, which is also what the
     * log labels say.
     */
    public static List<String> getDrawListDataForCooledXSevenColor(List<DrawItem> listData, int row, int column) {
        CLog.i(TAG, "getDrawListDataForCooledXColorFul>>>List<DrawView.DrawItem> drawItems>>>>" + listData.toString());
        List<DrawItem> data = listData;
        List<String> green = new ArrayList<>();
        List<String> blue = new ArrayList<>();
        List<String> white = new ArrayList<>();
        List<String> resultData = new ArrayList<>();

        // The color rules match the other encoders: RED, YELLOW, PURPLE and WHITE light the first
        // plane; GREEN, YELLOW, CYAN and WHITE the second; BLUE, PURPLE, CYAN and WHITE the third.
        for (DrawItem item : data) {
            if (item.colors == null) {
                green.add("false");
            } else {
                if (item.colors.equals(TextEmojiManager1664.RED)) {
                    green.add(String.valueOf(true));
                } else if (item.colors.equals(TextEmojiManager1664.YELLOW)) {
                    green.add(String.valueOf(true));
                } else if (item.colors.equals(TextEmojiManager1664.PURPLE)) {
                    green.add(String.valueOf(true));
                } else if (item.colors.equals(TextEmojiManager1664.WHITE)) {
                    green.add(String.valueOf(true));
                } else {
                    green.add("false");
                }
            }

            if (item.colors == null) {
                blue.add("false");
            } else {
                if (item.colors.equals(TextEmojiManager1664.GREEN)) {
                    blue.add(String.valueOf(true));
                } else if (item.colors.equals(TextEmojiManager1664.YELLOW)) {
                    blue.add(String.valueOf(true));
                } else if (item.colors.equals(TextEmojiManager1664.CYAN)) {
                    blue.add(String.valueOf(true));
                } else if (item.colors.equals(TextEmojiManager1664.WHITE)) {
                    blue.add(String.valueOf(true));
                } else {
                    blue.add(String.valueOf(false));
                }
            }

            if (item.colors == null) {
                white.add("false");
            } else {
                if (item.colors.equals(TextEmojiManager1664.BLUE)) {
                    white.add(String.valueOf(true));
                } else if (item.colors.equals(TextEmojiManager1664.PURPLE)) {
                    white.add(String.valueOf(true));
                } else if (item.colors.equals(TextEmojiManager1664.CYAN)) {
                    white.add(String.valueOf(true));
                } else if (item.colors.equals(TextEmojiManager1664.WHITE)) {
                    white.add(String.valueOf(true));
                } else {
                    white.add(String.valueOf(false));
                }
            }

        }

        List<List<String>> colors = new ArrayList<>();
        CLog.i(TAG, "red>>>>" + green.toString());
        colors.add(green);
        CLog.i(TAG, "green>>>>" + blue.toString());
        colors.add(blue);
        CLog.i(TAG, "blue>>>>" + white.toString());
        colors.add(white);
        // Packing is identical to the DrawListData overload: per row, ceil(column/8) bytes with
        // bits MSB first, and all three planes appended into one list.
        for (List<String> dataList : colors) {
            for (int i = 0; i < row; i++) {
                int m = column / 8;
                int n = column % 8;
                m = m + (n > 0 ? 1 : 0);
                for (int j = 0; j < m; j++) {
                    int length = 0;
                    if (j < m - 1) {
                        length = 8;
                    } else if (j == m - 1) {
                        length = (n > 0) ? n : 8;
                    }
                    int result = 0;
                    for (int k = 0; k < length; k++) {
                        int index = j * 8 + k;
                        result += Boolean.valueOf(dataList.get(index * row + i)) ? 1 * Math.pow(2, 7 - k) : 0;
                    }
                    resultData.add(getHexStringForInt(result));
                }
            }
        }

        CLog.i(TAG, "result>>>>" + resultData.toString());

        return resultData;

    }


}
