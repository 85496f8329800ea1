/*
 * Builds command frames for a dot-matrix display as lists of two-digit hex strings, and converts
 * icon and animation data between those byte layouts and grids of DrawItem cells. Every outgoing
 * frame passes through getSendDataWithInfo, which puts a length before the payload, escapes any
 * value from 01 to 03 with convertData, and wraps the result in 01 ... 03; recoverData takes that
 * wrapping apart again. Large payloads (text, icons, animations) are cut into 128-entry chunks,
 * and each chunk carries a 00 marker, the whole payload length, a chunk index, the chunk size and
 * an XOR checksum from convertEnd before becoming its own frame. The icon loaders read decimal
 * strings from JSON, turn them into hex strings and cut out animation slices; the draw-list
 * methods unpack those column-packed bytes into row-major cell grids, merge three slices into
 * colored cells, and repack grids per color plane for sending. The static prefix lists are the
 * only shared state, and callers only copy from them.
 */
package com.dorvevo.led1248.light.utils;

import android.content.Context;

import com.google.gson.Gson;
import com.dorvevo.led1248.CoolLED;
import com.dorvevo.led1248.light.emoji.TextEmojiManager.TextEmojiItem;
import com.dorvevo.led1248.light.emoji.TextEmojiManager.TextEmojiItems;
import com.dorvevo.led1248.light.emoji.TextEmojiManager1632;
import com.dorvevo.led1248.widget.DrawView.AnimationData;
import com.dorvevo.led1248.widget.DrawView.AnimationDatas;
import com.dorvevo.led1248.widget.DrawView.DrawItem;
import com.dorvevo.led1248.widget.DrawView.DrawListData;
import com.dorvevo.library.commom.logger.CLog;
import com.dorvevo.library.commom.tools.FileUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Holds only static helpers; the hex conversion helpers it calls without a qualifier, such as
 * getHexStringForInt, come from LightUtils.
 */
public class Light1632Utils extends LightUtils {
    private static final String TAG = Light1632Utils.class.getSimpleName();
    /**
     * Frame start marker that getSendDataWithInfo puts before every frame; unlike payload bytes it
     * is never escaped.
     */
    private static final List<String> startString = new ArrayList<String>() {
        {
            add("01");
        }
    };

    /**
     * Frame end marker appended after the escaped body; convertData escapes every body value from
     * 01 to 03, so a raw 03 can only appear here.
     */
    private static final List<String> endString = new ArrayList<String>() {
        {
            add("03");
        }
    };

    /**
     * Command codes sit as the first payload byte and are escaped like any other; codes in 01..03
     * (music 01, text 02, draw 03) therefore go out escaped, e.g. text's 02 is sent as 02 06.
     */
    private static final List<String> musicStartString = new ArrayList<String>() {
        {
            add("01");
        }
    };
    private static final List<String> iconStartString = new ArrayList<String>() {
        {
            add("05");
        }
    };

    private static final List<String> textStartString = new ArrayList<String>() {
        {
            add("02");
        }
    };
    /**
     * Sent alone by getBeginDataString, with no value bytes after it.
     */
    private static final List<String> beginTransferStartString = new ArrayList<String>() {
        {
            add("0a");
        }
    };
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
     * Also used as the chunk command in getIconDataStrings, so icon chunks and single draw frames
     * share this code.
     */
    private static final List<String> drawStartString = new ArrayList<String>() {
        {
            add("03");
        }
    };

    /**
     * Puts already-encoded draw bytes, such as the output of getDrawListData(DrawListData), behind
     * the draw command; there is no chunking, so the whole list goes into one frame.
     */
    public static List<String> getDrawDataString(List<String> drawString) {
        List<String> data = new ArrayList<>();
        data.addAll(drawStartString);
        data.addAll(drawString);
        return getSendDataWithInfo(data);
    }

    /**
     * Mode, speed, brightness and icon-number frames all share one shape: command code, then the
     * value as converted by getHexListStringForInt, then the framing from getSendDataWithInfo.
     */
    public static List<String> getModeDataString(int mode) {
        List<String> data = new ArrayList<>();
        data.addAll(modeStartString);
        data.addAll(getHexListStringForInt(mode));
        return getSendDataWithInfo(data);
    }

    public static List<String> getSpeedDataString(int speed) {
        List<String> data = new ArrayList<>();
        data.addAll(speedStartString);
        data.addAll(getHexListStringForInt(speed));
        return getSendDataWithInfo(data);
    }

    public static List<String> getBrightDataString(int speed) {
        List<String> data = new ArrayList<>();
        data.addAll(brightStartString);
        data.addAll(getHexListStringForInt(speed));
        return getSendDataWithInfo(data);
    }

    /**
     * The switch state is sent as value 1 for true and 0 for false after command 09.
     */
    public static List<String> getSwitchDataString(boolean isSwitch) {
        List<String> data = new ArrayList<>();
        data.addAll(switchStartString);
        if (isSwitch) {
            data.addAll(getHexListStringForInt(1));
        } else {
            data.addAll(getHexListStringForInt(0));
        }
        return getSendDataWithInfo(data);
    }

    /**
     * Picks an icon by number only; unlike getIconDataStrings it carries no pixel data.
     */
    public static List<String> getIconDataString(int number) {
        List<String> data = new ArrayList<>();
        data.addAll(iconStartString);
        data.addAll(getHexListStringForInt(number));
        return getSendDataWithInfo(data);
    }

    /**
     * Music levels are converted by the inherited getDataString and all go into a single frame
     * under code 01.
     */
    public static List<String> getMusicDataString(int[] musicData) {
        List<String> data = new ArrayList<>();
        data.addAll(musicStartString);
        data.addAll(getDataString(musicData));
        return getSendDataWithInfo(data);
    }

    /**
     * Packs a grid 48 cells wide and 12 tall, stored row-major (index = row * 48 + column), into
     * two bytes per column, 96 bytes in all; listData needs at least 576 entries or get throws.
     */
    public static List<String> getDrawListData(DrawListData drawData) {
        List<DrawItem> data = drawData.listData;
        List<String> str = new ArrayList<>();
        // Column by column: j = 0 packs rows 0..7 into a full byte, and j = 1 packs rows 8..11
        // into the top four bits, leaving the low four bits zero.
        for (int i = 0; i < 48; i++) {
            for (int j = 0; j < 2; j++) {
                int s = 0;
                if (j == 0) {
                    s = 8;
                } else if (j == 1) {
                    s = 4;
                }
                int b = 0;
                for (int k = 0; k < s; k++) {
                    // Bit 7 - k holds row j * 8 + k, so the top row of each group is the most
                    // significant bit; e.g. column 0 with only rows 0 and 8 lit gives 80 and then
                    // 80. A cell whose data is not the string true counts as off, and += casts the
                    // double from Math.pow back to int.
                    b += (Boolean.valueOf(data.get((j * 8 + k) * 48 + i).data) ? 1 : 0) * Math.pow(2, 7 - k);
                }
                str.add(getHexStringForInt(b));
            }
        }
        return str;
    }

    /**
     * Turns monochrome text into chunked frames. It returns an empty list when font rendering
     * failed, because getTextData leaves both fields null after an exception.
     */
    public static List<List<String>> getTextDataStrings(String text, FontUtils fontUtils) {
        List<List<String>> mList = new ArrayList<>();
        // This local shadows the static startString, so each chunk begins with 00 here, not the 01
        // frame marker that getSendDataWithInfo adds later.
        List<String> startString = new ArrayList<>();
        startString.add("00");
        TextData textData = getTextData(text, fontUtils);
        if (textData.data == null || textData.length == null) {
            return mList;
        }
        List<String> dataBefore = textData.data;
        List<String> dataByteLeng = textData.length;
        CLog.i(TAG, "dataByteLength111>>" + dataByteLeng);
        // Pads the per-character length table with 00 up to exactly 80 entries and keeps longer
        // tables as they are; the padding changes the list held by textData itself.
        if (dataByteLeng.size() < 80) {
            int nn = 80 - dataByteLeng.size();
            for (int p = 0; p <nn ; p++) {
                dataByteLeng.add("00");
            }
        }
        CLog.i(TAG, "dataByteLength222>>" + dataByteLeng+"dataByteLeng>>444>>>"+ dataByteLeng.size());
        // Payload order is 24 zero bytes, character count, the 80-entry length table, total
        // font-data length and then the font data, one byte per list entry.
        List<String> info = new ArrayList<>();
        for (int i = 0; i < 24; i++) {
            info.add("00");
        }
        // String.length counts Java chars, so a character outside the Basic Multilingual Plane,
        // stored as a surrogate pair, counts as two.
        List<String> textCountString = getHexListStringForInt(text.length());
        List<String> totalData = getDataStringLength(dataBefore);

        List<String> data = new ArrayList<>();
        data.addAll(info);
        data.addAll(textCountString);
        data.addAll(dataByteLeng);
        data.addAll(totalData);
        data.addAll(dataBefore);
        CLog.i(TAG,"new data>>>"+data);
        List<List<String>> listData = new ArrayList<>();
        // Cuts the payload into 128-entry chunks plus a shorter tail; e.g. 300 entries give chunks
        // of 128, 128 and 44 with indexes 0, 1 and 2. The chunks are subList views of data, which
        // is not changed afterwards.
        int length = data.size() / 128;
        int leftLength = data.size() % 128;
        for (int i = 0; i < length; i++) {
            listData.add(data.subList(i * 128, (i + 1) * 128));
        }
        if (leftLength > 0) {
            listData.add(data.subList(length * 128, data.size()));
        }
        // Each chunk becomes one frame: 00, length of the whole payload, chunk index, chunk size,
        // chunk entries and an XOR checksum over all of these, with the text command 02 and the
        // getSendDataWithInfo framing outside them.
        for (int i = 0; i < listData.size(); i++) {
            List<String> objectData = new ArrayList<>();
            objectData.addAll(startString);
            // getDataStringLength(data) yields the same value for every chunk because data is
            // fixed, so the receiver sees the total size in each frame.
            objectData.addAll(getDataStringLength(data));
            objectData.addAll(getHexListStringForIntWithTwo(i));
            objectData.addAll(getHexListStringForInt(listData.get(i).size()));
            objectData.addAll(listData.get(i));
            // convertEnd reads objectData before the checksum is appended, so the checksum covers
            // the whole chunk but not the command byte or the framing.
            objectData.addAll(convertEnd(objectData));

            List<String> mData = new ArrayList<>();
            mData.addAll(textStartString);
            mData.addAll(objectData);
            mList.add(getSendDataWithInfo(mData));
        }

        return mList;
    }

    /**
     * String.matches needs the whole string to match and the trailing .* takes the rest, so the
     * test passes when the first char is in U+0600..U+06FF or U+0750..U+077F; an empty string, or
     * text with a line break (which . does not match by default), returns false.
     */
    public static boolean isArab(String text){
        String str = "[\\u0600-\\u06ff\\u0750-\\u077f].*";
        boolean isString = text.matches(str);
        if (isString) {
            return  true;
        }
        return  false;
    }
    /**
     * The same first-char test for the range U+0590..U+05FF.
     */
    public static boolean isHebrew(String text){
        String str = "[\\u0590-\\u05ff].*";
        boolean isString = text.matches(str);
        if (isString) {
            return  true;
        }
        return  false;
    }

    /**
     * Returns true at the first text item that starts with an Arabic or Hebrew char; emoji items,
     * with isText false, are skipped, and an empty list returns false.
     */
    public static boolean isArabOrHebrew(List<TextEmojiItem> textEmojiItems) {
        for (TextEmojiItem item : textEmojiItems) {
            if (item.isText && (isArab(item.text) || isHebrew(item.text))) {
                return true;
            }
        }
        return false;
    }

    /**
     * Returns a new list holding the same item objects in reverse order; the input list is left as
     * it was.
     */
    public static List<TextEmojiItem> dealWithArabAndHebrew(List<TextEmojiItem> textEmojiItems) {
        List<TextEmojiItem> data = new ArrayList<>();
        for (int i = textEmojiItems.size() - 1; i >= 0; i--) {
            data.add(textEmojiItems.get(i));
        }
        return data;
    }

    /**
     * Emoji-aware text chunking: if any text item is Arabic or Hebrew, the whole item list, emoji
     * included, is reversed before rendering.
     */
    public static List<List<String>> getTextDataSevenColorStringsForEmoji(TextEmojiItems textEmojiItems, FontUtils fontUtils) {
        CLog.i(TAG, "getTextDataSevenColorStringsForEmoji>>>textNumber>>>" + textEmojiItems.textEmojiItems.size());
        List<List<String>> mList = new ArrayList<>();
        List<String> startString = new ArrayList<>();
        startString.add("00");
        TextData textData = null;
        if (isArabOrHebrew(textEmojiItems.textEmojiItems)) {
            textData = getTextDataForEmoji(dealWithArabAndHebrew(textEmojiItems.textEmojiItems), textEmojiItems.mode , fontUtils);
        } else {
            textData = getTextDataForEmoji(textEmojiItems.textEmojiItems, textEmojiItems.mode, fontUtils);
        }
        // Only data is checked, because getTextDataForEmoji never sets length.
        if (textData.data == null) {
            return mList;
        }
        List<String> dataBefore = textData.data;
        // The length table here is 80 zero entries, not real per-character lengths.
        List<String> dataLength = new ArrayList<>();
        for (int i = 0; i < 40*2; i++) {
            dataLength.add("00");
        }
        // 23 zero bytes instead of 24, with the count built by getHexListStringForIntWithTwoByte
        // instead of getHexListStringForInt.
        List<String> info = new ArrayList<>();
        for (int i = 0; i < 23; i++) {
            info.add("00");
        }
        // Counts entries of textEmojiItems, not chars of a string.
        List<String> textCountString = getHexListStringForIntWithTwoByte(textEmojiItems.textEmojiItems.size());
        List<String> totalData = getDataStringLength(dataBefore);

        List<String> data = new ArrayList<>();
        data.addAll(info);
        data.addAll(textCountString);
        data.addAll(dataLength);
        data.addAll(totalData);
        data.addAll(dataBefore);
        CLog.i(TAG,"new data>>>"+data);
        // The chunking and per-chunk framing from here on match getTextDataStrings step for step.
        List<List<String>> listData = new ArrayList<>();
        int length = data.size() / 128;
        int leftLength = data.size() % 128;
        for (int i = 0; i < length; i++) {
            listData.add(data.subList(i * 128, (i + 1) * 128));
        }
        if (leftLength > 0) {
            listData.add(data.subList(length * 128, data.size()));
        }
        for (int i = 0; i < listData.size(); i++) {
            List<String> objectData = new ArrayList<>();
            objectData.addAll(startString);
            objectData.addAll(getDataStringLength(data));
            objectData.addAll(getHexListStringForIntWithTwo(i));
            objectData.addAll(getHexListStringForInt(listData.get(i).size()));
            objectData.addAll(listData.get(i));
            objectData.addAll(convertEnd(objectData));

            List<String> mData = new ArrayList<>();
            mData.addAll(textStartString);
            mData.addAll(objectData);
            mList.add(getSendDataWithInfo(mData));
        }

        return mList;
    }

    /**
     * Same layout, padding and chunking as getTextDataStrings, but the font data comes from the
     * colorCode overload of getTextData.
     */
    public static List<List<String>> getTextDataSevenColorStrings(String text, FontUtils fontUtils,
                                                                  List<List<String>> colorCode) {
        List<List<String>> mList = new ArrayList<>();
        List<String> startString = new ArrayList<>();
        startString.add("00");
        TextData textData = getTextData(text, fontUtils, colorCode);
        if (textData.data == null || textData.length == null) {
            return mList;
        }
        List<String> dataBefore = textData.data;
        List<String> dataByteLeng = textData.length;
        CLog.i(TAG, "dataByteLength111>>" + dataByteLeng);
        // As in the monochrome version, padding changes the list held by textData instead of a
        // copy.
        if (dataByteLeng.size() < 80) {
            int nn = 80 - dataByteLeng.size();
            for (int p = 0; p <nn ; p++) {
                dataByteLeng.add("00");
            }
        }
        CLog.i(TAG, "dataByteLength222>>" + dataByteLeng+"dataByteLeng>>444>>>"+ dataByteLeng.size());
        List<String> info = new ArrayList<>();
        for (int i = 0; i < 24; i++) {
            info.add("00");
        }
        List<String> textCountString = getHexListStringForInt(text.length());
        List<String> totalData = getDataStringLength(dataBefore);

        List<String> data = new ArrayList<>();
        data.addAll(info);
        data.addAll(textCountString);
        data.addAll(dataByteLeng);
        data.addAll(totalData);
        data.addAll(dataBefore);
        CLog.i(TAG,"new data>>>"+data);
        List<List<String>> listData = new ArrayList<>();
        int length = data.size() / 128;
        int leftLength = data.size() % 128;
        for (int i = 0; i < length; i++) {
            listData.add(data.subList(i * 128, (i + 1) * 128));
        }
        if (leftLength > 0) {
            listData.add(data.subList(length * 128, data.size()));
        }
        for (int i = 0; i < listData.size(); i++) {
            List<String> objectData = new ArrayList<>();
            objectData.addAll(startString);
            objectData.addAll(getDataStringLength(data));
            objectData.addAll(getHexListStringForIntWithTwo(i));
            objectData.addAll(getHexListStringForInt(listData.get(i).size()));
            objectData.addAll(listData.get(i));
            objectData.addAll(convertEnd(objectData));

            List<String> mData = new ArrayList<>();
            mData.addAll(textStartString);
            mData.addAll(objectData);
            mList.add(getSendDataWithInfo(mData));
        }

        return mList;
    }

    /**
     * Frames raw icon bytes: the payload is 24 zero bytes, the length of dataValue and then
     * dataValue, split into 128-entry chunks that go out under draw command 03.
     */
    public static List<List<String>> getIconDataStrings(List<String> dataValue) {
        List<List<String>> mList = new ArrayList<>();
        List<String> startString = new ArrayList<>();
        startString.add("00");
        List<String> info = new ArrayList<>();
        for (int i = 0; i < 24; i++) {
            info.add("00");
        }
        List<String> objectDataString = new ArrayList<>();
        objectDataString.addAll(info);
        objectDataString.addAll(getDataStringLength(dataValue));
        objectDataString.addAll(dataValue);
        // The whole-payload length is computed once and reused for every chunk; the text methods
        // compute the same value again for each chunk.
        List<String> data = getDataStringLength(objectDataString);

        List<List<String>> listData = new ArrayList<>();
        int length = objectDataString.size() / 128;
        int leftLength = objectDataString.size() % 128;
        for (int i = 0; i < length; i++) {
            listData.add(objectDataString.subList(i * 128, (i + 1) * 128));
        }
        if (leftLength > 0) {
            listData.add(objectDataString.subList(length * 128, objectDataString.size()));
        }

        // An empty dataValue still yields at least one chunk, since the 24 zero bytes alone make
        // the payload non-empty.
        for (int i = 0; i < listData.size(); i++) {
            List<String> objectData = new ArrayList<>();
            objectData.addAll(startString);
            objectData.addAll(data);
            objectData.addAll(getHexListStringForIntWithTwo(i));
            objectData.addAll(getHexListStringForInt(listData.get(i).size()));
            objectData.addAll(listData.get(i));
            objectData.addAll(convertEnd(objectData));

            List<String> mData = new ArrayList<>();
            mData.addAll(drawStartString);
            mData.addAll(objectData);
            mList.add(getSendDataWithInfo(mData));
        }

        return mList;
    }


    /**
     * Generic chunker that parses type as decimal, so "04" becomes command 4 and a value like "0a"
     * throws NumberFormatException. It adds no header of its own, and an empty dataValue gives an
     * empty result.
     */
    public static List<List<String>> getSendDataWithTypeStrings(String type, List<String> dataValue) {
        List<List<String>> mList = new ArrayList<>();
        List<String> startString = new ArrayList<>();
        startString.add("00");
        List<String> typeString = getHexListStringForInt(Integer.parseInt(type));
        List<String> data = getDataStringLength(dataValue);

        List<List<String>> listData = new ArrayList<>();
        int length = dataValue.size() / 128;
        int leftLength = dataValue.size() % 128;
        for (int i = 0; i < length; i++) {
            listData.add(dataValue.subList(i * 128, (i + 1) * 128));
        }
        if (leftLength > 0) {
            listData.add(dataValue.subList(length * 128, dataValue.size()));
        }

        // Chunk entries are copied into each new frame by addAll, so the returned frames do not
        // share storage with dataValue.
        for (int i = 0; i < listData.size(); i++) {
            List<String> objectData = new ArrayList<>();
            objectData.addAll(startString);
            objectData.addAll(data);
            objectData.addAll(getHexListStringForIntWithTwo(i));
            objectData.addAll(getHexListStringForInt(listData.get(i).size()));
            objectData.addAll(listData.get(i));
            objectData.addAll(convertEnd(objectData));

            List<String> mData = new ArrayList<>();
            mData.addAll(typeString);
            mData.addAll(objectData);
            mList.add(getSendDataWithInfo(mData));
        }

        return mList;
    }

    /**
     * XORs every entry, read as hex, starting from zero; e.g. 00, 05, 03 gives 0 ^ 5 ^ 3 = 6. An
     * empty list gives 0, and an entry that is not valid hex makes Integer.valueOf throw.
     */
    public static List<String> convertEnd(List<String> dataValue) {
        int checksum = Integer.valueOf("00", 16);
        for (String data : dataValue) {
            checksum ^= Integer.valueOf(data, 16);
        }
        List<String> mList = getHexListStringForInt(checksum);
        return mList;
    }


    /**
     * The only frame with no value: 01, the escaped length, 0a and then 03.
     */
    public static List<String> getBeginDataString() {
        List<String> data = new ArrayList<>();
        data.addAll(beginTransferStartString);
        return getSendDataWithInfo(data);
    }

    /**
     * Builds 01, escaped(length + payload), 03. The length is taken from the unescaped payload, so
     * escape bytes are not counted; e.g. payload 07, 03 goes out as 01, length, 07, 02, 07, 03,
     * and the length is escaped as well if its value falls in 01..03.
     */
    private static List<String> getSendDataWithInfo(List<String> dataValue) {
        List<String> mData = new ArrayList<>();
        mData.addAll(startString);
        List<String> lengthAndData = new ArrayList<>();
        lengthAndData.addAll(getDataStringLength(dataValue));
        lengthAndData.addAll(dataValue);
        mData.addAll(convertData(lengthAndData, 0));
        mData.addAll(endString);
        return mData;
    }

    //利用递归来完成转义操作
    private static List<String> convertData(List<String> data, int from) {
        // Escapes in place: each value from 01 to 03 at or after from becomes 02 followed by the
        // value XOR 04, so 01 becomes 02 05, 02 becomes 02 06 and 03 becomes 02 07. The list
        // passed in is changed and then returned.
        List<String> loggerString = data;
        //循环处理数据集，查找中间部分是否有需要转义的数据
        for (int i = from; i < loggerString.size(); i++) {
            int value = Integer.valueOf(loggerString.get(i), 16);

            // 00 and every value from 04 up pass through unchanged.
            if ((value > Integer.parseInt("00", 16)) && (value < Integer.valueOf("04", 16))) {

                // Inserting first shifts the current value to i + 1, which set then replaces with
                // its escaped form.
                loggerString.add(i, "02");
                loggerString.set(i + 1, getHexStringForInt(value ^ Integer.valueOf("04", 16)));
                // Jumping past both entries stops the inserted 02 from being escaped again; every
                // escape restarts the scan through recursion, so call depth grows with the number
                // of escaped values.
                i = i + 2;
                if (i > loggerString.size() - 1) {
                    break;
                } else {
                    return convertData(loggerString, i);
                }
            }
        }
        return loggerString;
    }


    /**
     * Reverses getSendDataWithInfo: it strips 01 ... 03, unescapes, and then drops the first two
     * entries. Input that is not wrapped in 01 and 03, or has two or fewer entries, gives an empty
     * list.
     */
    public static List<String> recoverData(List<String> data) {
        List<String> result = new ArrayList<>();
        if ((data.size() > 2) && (Integer.parseInt(data.get(0), 16) == Integer.parseInt("01", 16))
                && Integer.parseInt(data.get(data.size() - 1), 16) == Integer.parseInt("03", 16)) {
            result = data.subList(1, data.size() - 1);
        }
        List<String> result2 = new ArrayList<>();
        for (int i = 0; i < result.size(); i++) {
            // Any entry other than 02 is copied as it is; 02 means the next entry holds value XOR
            // 04, e.g. 02 07 becomes 03. A 02 at the very end is dropped.
            if (Integer.parseInt(result.get(i), 16) != Integer.parseInt("02", 16)) {
                result2.add(result.get(i));
            } else {
                if (i + 1 < result.size()) {
                    String data1 = getHexStringForInt(Integer.valueOf(result.get(i + 1), 16)
                            ^ Integer.valueOf("04", 16));
                    result2.add(data1);
                    i++;

                }
            }
        }

        List<String> result3 = new ArrayList<>();
        // Starting at 2 skips the first two unescaped entries, which is where getSendDataWithInfo
        // puts its length prefix.
        for (int i = 2; i < result2.size(); i++) {
            result3.add(result2.get(i));

        }

        return result3;
    }

    /**
     * Renders text with fontUtils and turns the bytes into hex strings. Any exception is passed to
     * CoolLED.reportError and leaves data and length null, which the callers treat as nothing to
     * send.
     */
    private static TextData getTextData(String text, FontUtils fontUtils) {
        TextData data = new TextData();
        List<String> hexData = new ArrayList<>();
        try {
            TextByteData textByteData = fontUtils.getFontByteData1632(text);
            hexData.addAll(byte2hex(textByteData.data));
            data.data = hexData;
            data.length = textByteData.length;
        } catch (Exception e) {
            CoolLED.reportError(e);
        }
        CLog.i(TAG, "getTextData" + hexData.toString());
        return data;
    }

    /**
     * Works like getTextData but only fills data; length stays null even when rendering succeeds.
     */
    public static TextData getTextDataForEmoji(List<TextEmojiItem> textEmojiItems, int mode, FontUtils fontUtils) {
        TextData data = new TextData();
        List<String> hexData = new ArrayList<>();
        try {
            TextByteData textByteData = fontUtils.getFontByteData1632ForEmoji(textEmojiItems, mode);
            hexData.addAll(byte2hex(textByteData.data));
            data.data = hexData;
        } catch (Exception e) {
            CoolLED.reportError(e);
        }
        CLog.i(TAG, "getTextData" + hexData.toString());
        return data;
    }

    /**
     * Color variant of getTextData with the same failure behavior: after an exception both fields
     * stay null.
     */
    private static TextData getTextData(String text, FontUtils fontUtils, List<List<String>> colorCode) {
        TextData data = new TextData();
        List<String> hexData = new ArrayList<>();
        try {
            TextByteData textByteData = fontUtils.getFontByteData1632(text, colorCode);
            hexData.addAll(byte2hex(textByteData.data));
            data.data = hexData;
            data.length = textByteData.length;
        } catch (Exception e) {
            CoolLED.reportError(e);
        }
        CLog.i(TAG, "getTextData" + hexData.toString());
        return data;
    }

    /**
     * Parses emoji_1632.json with Gson and converts each IconData from decimal strings into hex
     * strings plus animation slices; the parsed ListIconData is returned with its data list
     * replaced.
     */
    public static ListIconData getListIconDataForEmoji(Context context, int row, int columnCount) {
        String input = FileUtils.getJson(context, "emoji_1632.json");
        CLog.i(TAG, "getListIconDataForEmoji input" + input);
        Gson gson = new Gson();
        ListIconData listIconData = gson.fromJson(input, ListIconData.class);
        CLog.i(TAG, "getListIconDataForEmoji listIconData" + listIconData);
        List<IconData> iconDatas = new ArrayList<>();
        for (IconData iconData : listIconData.data) {
            IconData data = new IconData();
            // Every value is read with Integer.parseInt as decimal, so a non-numeric string throws
            // NumberFormatException and ends the whole load.
            data.sendDataType = getHexStringForInt(Integer.parseInt(iconData.sendDataType));
            List<String> sendData = new ArrayList<>();
            for (String send : iconData.sendData) {
                sendData.add(getHexStringForInt(Integer.parseInt(send)));
            }
            data.sendData = sendData;
            List<String> showData = new ArrayList<>();
            for (String show : iconData.showData) {
                showData.add(getHexStringForInt(Integer.parseInt(show)));
            }
            data.showData = showData;
            // Layout read here: entry 24 of sendData is the frame count, entries 25 and 26 are the
            // high and low bytes of the animation time, and the slices start at 27; e.g. 1 and 44
            // give 1 * 256 + 44 = 300.
            data.animationNumber = Integer.parseInt(iconData.sendData.get(24));
            long animationTime = Integer.parseInt(iconData.sendData.get(25)) * 256 + Integer.parseInt(iconData.sendData.get(26));
            CLog.i(TAG, iconData.describe + ">>>>animationTime" + animationTime);
            data.animationTime = animationTime;
            List<List<String>> animationData = new ArrayList<>();
            // m is ceil(row / 8), the bytes per column, so a slice holds m * columnCount entries;
            // e.g. row 12 and columnCount 48 give m = 2 and 96 entries.
            int m = row/8 + (row%8 >0 ? 1 : 0);
            int dotNumber  = m * columnCount;
            CLog.i(TAG, "dotNumber>>>" +dotNumber+"m>>>"+ m+"column>>>"+ columnCount);
            // There are three slices per frame, and slice i starts at 27 + i * dotNumber, so
            // sendData must hold at least 27 + animationNumber * 3 * dotNumber entries or get
            // throws. Values are read from the unconverted decimal strings.
            for (int i = 0; i < data.animationNumber * 3; i++) {
                List<String> dataString = new ArrayList<>();
                for (int j = 0; j < dotNumber; j++) {
                    dataString.add(getHexStringForInt(Integer.parseInt(iconData.sendData.get(27+i * dotNumber + j))));
                }
                animationData.add(dataString);
            }
            data.animationData = animationData;
            iconDatas.add(data);
        }
        listIconData.data = iconDatas;
        CLog.i(TAG, "getListIconDataForEmoji listIconData" + listIconData);
        return listIconData;
    }

    /**
     * The same conversion applied to an already parsed ListIconData, which is changed in place and
     * returned; unlike the emoji loader, this one copies isChinese.
     */
    public static ListIconData getListIconData(int row, int columnCount, ListIconData listIconData) {
        CLog.i(TAG, "listIconData" + listIconData);
        List<IconData> iconDatas = new ArrayList<>();
        for (IconData iconData : listIconData.data) {
            IconData data = new IconData();
            data.sendDataType = getHexStringForInt(Integer.parseInt(iconData.sendDataType));
            List<String> sendData = new ArrayList<>();
            for (String send : iconData.sendData) {
                sendData.add(getHexStringForInt(Integer.parseInt(send)));
            }
            data.sendData = sendData;
            List<String> showData = new ArrayList<>();
            for (String show : iconData.showData) {
                showData.add(getHexStringForInt(Integer.parseInt(show)));
            }
            data.showData = showData;
            data.animationNumber = Integer.parseInt(iconData.sendData.get(24));
            long animationTime = Integer.parseInt(iconData.sendData.get(25)) * 256 + Integer.parseInt(iconData.sendData.get(26));
            CLog.i(TAG, iconData.describe + ">>>>animationTime" + animationTime);
            data.animationTime = animationTime;
            List<List<String>> animationData = new ArrayList<>();
            int dotNumber  = (row/8 + (row%8 >0 ? 1 : 0)) * columnCount;
            for (int i = 0; i < data.animationNumber * 3; i++) {
                List<String> dataString = new ArrayList<>();
                for (int j = 0; j < dotNumber; j++) {
                    dataString.add(getHexStringForInt(Integer.parseInt(iconData.sendData.get(27+i * dotNumber + j))));
                }
                animationData.add(dataString);
            }
            data.animationData = animationData;
            data.isChinese = iconData.isChinese;
            iconDatas.add(data);
        }
        listIconData.data = iconDatas;
        return listIconData;
    }

    /**
     * Loads any named JSON file and converts it the same way as getListIconDataForEmoji.
     */
    public static ListIconData getListIconData(Context context, int row, int columnCount, String name) {
        String input = FileUtils.getJson(context, name);
        CLog.i(TAG, "input" + input);
        Gson gson = new Gson();
        ListIconData listIconData = gson.fromJson(input, ListIconData.class);
        CLog.i(TAG, "listIconData" + listIconData);
        List<IconData> iconDatas = new ArrayList<>();
        for (IconData iconData : listIconData.data) {
            IconData data = new IconData();
            data.sendDataType = getHexStringForInt(Integer.parseInt(iconData.sendDataType));
            List<String> sendData = new ArrayList<>();
            for (String send : iconData.sendData) {
                sendData.add(getHexStringForInt(Integer.parseInt(send)));
            }
            data.sendData = sendData;
            List<String> showData = new ArrayList<>();
            for (String show : iconData.showData) {
                showData.add(getHexStringForInt(Integer.parseInt(show)));
            }
            data.showData = showData;
            data.animationNumber = Integer.parseInt(iconData.sendData.get(24));
            long animationTime = Integer.parseInt(iconData.sendData.get(25)) * 256 + Integer.parseInt(iconData.sendData.get(26));
            CLog.i(TAG, iconData.describe + ">>>>animationTime" + animationTime);
            data.animationTime = animationTime;
            List<List<String>> animationData = new ArrayList<>();
            int dotNumber  = (row/8 + (row%8 >0 ? 1 : 0)) * columnCount;
            for (int i = 0; i < data.animationNumber * 3; i++) {
                List<String> dataString = new ArrayList<>();
                for (int j = 0; j < dotNumber; j++) {
                    dataString.add(getHexStringForInt(Integer.parseInt(iconData.sendData.get(27+i * dotNumber + j))));
                }
                animationData.add(dataString);
            }
            data.animationData = animationData;
            iconDatas.add(data);
        }
        listIconData.data = iconDatas;
        return listIconData;
    }

    /**
     * Converts raw IconData entries the same way as the loaders, then decodes them into
     * DrawListData.
     */
    public static List<DrawListData> getDrawListData(int column, int row, List<IconData> data) {
        CLog.i(TAG, "getListIconData>>>data>>>" + data);
        List<IconData> iconDatas = new ArrayList<>();
        for (IconData iconData : data) {
            IconData iconData1 = new IconData();
            iconData1.sendDataType = getHexStringForInt(Integer.parseInt(iconData.sendDataType));
            List<String> sendData = new ArrayList<>();
            for (String send : iconData.sendData) {
                sendData.add(getHexStringForInt(Integer.parseInt(send)));
            }
            iconData1.sendData = sendData;
            List<String> showData = new ArrayList<>();
            for (String show : iconData.showData) {
                showData.add(getHexStringForInt(Integer.parseInt(show)));
            }
            iconData1.showData = showData;
            iconData1.animationNumber = Integer.parseInt(iconData.sendData.get(24));
            long animationTime = Integer.parseInt(iconData.sendData.get(25)) * 256 + Integer.parseInt(iconData.sendData.get(26));
            CLog.i(TAG, iconData.describe + ">>>>animationTime" + animationTime);
            iconData1.animationTime = animationTime;
            List<List<String>> animationData = new ArrayList<>();
            // dotNumber is ceil(column / 8) * row here, and the final call passes row as the
            // overload's column and column as its row, so in that overload's terms the value is
            // ceil(row / 8) * column and the slice sizes agree.
            int dotNumber  = (column/8 + (column%8 >0 ? 1 : 0)) * row;
            for (int i = 0; i < iconData1.animationNumber * 3; i++) {
                List<String> dataString = new ArrayList<>();
                for (int j = 0; j < dotNumber; j++) {
                    dataString.add(getHexStringForInt(Integer.parseInt(iconData.sendData.get(27+i * dotNumber + j))));
                }
                animationData.add(dataString);
            }
            iconData1.animationData = animationData;
            iconData1.isChinese = iconData.isChinese;
            iconDatas.add(iconData1);
        }
        CLog.i(TAG, "iconDatas>>>"+iconDatas);
        return getDrawListData(iconDatas, row, column);

    }

    /**
     * Decodes each icon into a still grid and a list of colored animation frames. Grids are
     * row-major with index row * column + col, and each input byte covers up to 8 rows of one
     * column, ceil(row / 8) bytes per column.
     */
    public static List<DrawListData> getDrawListData(List<IconData> listIconData, int column, int row) {
        CLog.i(TAG, "getDrawListDatas>>>data>>>");

        List<DrawListData> drawListDatas = new ArrayList<>();
        for (IconData iconData : listIconData) {
            List<List<DrawItem>> drawItems = new ArrayList<>();
            List<List<DrawItem>> animation = new ArrayList<>();
            List<DrawItem> listData = new ArrayList<>();
            for (int i = 0; i < column * row; i++) {
                listData.add(new DrawItem(String.valueOf(false)));
            }
            for (int i = 0; i < iconData.showData.size(); i++) {

                String hexNumber = iconData.showData.get(i);
                Integer str = Integer.parseInt(hexNumber, 16);
                int value = str;
                // i / partNumber picks the column and i % partNumber the byte within that column;
                // e.g. with row 12 and column 48, partNumber is 2 and i = 5 is the second byte of
                // column 2.
                int partNumber = row / 8 + ((row % 8) > 0 ? 1 : 0);
                int mod8 = i / partNumber;
                int remainder = i % partNumber;
                if (remainder < partNumber - 1) {
                    for (int j = 0; j < 8; j++) {
                        // Shifting left by j moves bit 7 - j into bit 7, so the most significant
                        // bit is the top row of the group.
                        boolean isShow = ((value << j) & 0x80) == 0x80;
                        int count = (remainder * 8 + j) * column + mod8;
                        listData.get(count).data = String.valueOf(isShow);
                    }
                } else {
                    // The last byte of a column carries only row % 8 rows, or all 8 when row is a
                    // multiple of 8; e.g. for row 12, value A0 lights rows 8 and 10 at indexes (8
                    // + 0) * 48 + 2 and (8 + 2) * 48 + 2.
                    int end = row % 8;
                    if (end == 0) {
                        end = 8;
                    }
                    for (int j = 0; j < end; j++) {
                        boolean isShow = ((value << j) & 0x80) == 0x80;
                        int count = (remainder * 8 + j) * column + mod8;
                        listData.get(count).data = String.valueOf(isShow);
                    }
                }
            }

            // Each animation slice is decoded into a fresh all-off grid the same way as showData.
            for (int k = 0; k < iconData.animationData.size(); k++) {
                List<DrawItem> animationResource = new ArrayList<>();
                for (int i = 0; i < column * row; i++) {
                    animationResource.add(new DrawItem(String.valueOf(false)));
                }
                for (int i = 0; i < iconData.animationData.get(k).size(); i++) {

                    String hexNumber = iconData.animationData.get(k).get(i);
                    Integer str = Integer.parseInt(hexNumber, 16);
                    int value = str;
                    int partNumber = row / 8 + ((row % 8) > 0 ? 1 : 0);
                    int mod8 = i / partNumber;
                    int remainder = i % partNumber;
                    if (remainder < partNumber - 1) {
                        for (int j = 0; j < 8; j++) {
                            boolean isShow = ((value << j) & 0x80) == 0x80;
                            int count = (remainder * 8 + j) * column + mod8;
                            animationResource.get(count).data = String.valueOf(isShow);
                        }
                    } else {
                        int end = row % 8;
                        if (end == 0) {
                            end = 8;
                        }
                        for (int j = 0; j < end; j++) {
                            boolean isShow = ((value << j) & 0x80) == 0x80;
                            int count = (remainder * 8 + j) * column + mod8;
                            animationResource.get(count).data = String.valueOf(isShow);
                        }
                    }

                }
                animation.add(animationResource);
            }

            // Slices are grouped by position: frame i merges slices i, N + i and 2N + i as its
            // red, green and blue planes, where N is a third of the slice count. Leftover slices,
            // when the count is not a multiple of 3, are ignored.
            int colorAnimationNumber = animation.size()/3;
            CLog.i(TAG, "colorAnimationNumber>>"+colorAnimationNumber);
            for (int i = 0; i <colorAnimationNumber ; i++) {

                drawItems.add(getDrawListData(animation.get(i + 0), animation.get(colorAnimationNumber * 1 + i),
                        animation.get(colorAnimationNumber * 2 + i), column, row));
            }
            CLog.i(TAG, "isChinese>>"+iconData.isChinese);
            // This overload keeps isChinese on each DrawListData it builds.
            DrawListData data = new DrawListData(listData, drawItems, iconData.animationTime, iconData.isChinese);
            drawListDatas.add(data);
        }

        CLog.i(TAG, "drawListData.toString()");
        CLog.i(TAG, drawListDatas.toString());
        return drawListDatas;

    }

    /**
     * Loads a named JSON file, converts it as getListIconData does, and goes straight on to
     * DrawListData through getDrawListDatas.
     */
    public static List<DrawListData> getListIconDatas(Context context, int row, int columnCount, String name) {
        String input = FileUtils.getJson(context, name);
        CLog.i(TAG, "input" + input);
        Gson gson = new Gson();
        ListIconData listIconData = gson.fromJson(input, ListIconData.class);
        CLog.i(TAG, "listIconData" + listIconData);
        List<IconData> iconDatas = new ArrayList<>();
        for (IconData iconData : listIconData.data) {
            IconData data = new IconData();
            data.sendDataType = getHexStringForInt(Integer.parseInt(iconData.sendDataType));
            List<String> sendData = new ArrayList<>();
            for (String send : iconData.sendData) {
                sendData.add(getHexStringForInt(Integer.parseInt(send)));
            }
            data.sendData = sendData;
            List<String> showData = new ArrayList<>();
            for (String show : iconData.showData) {
                showData.add(getHexStringForInt(Integer.parseInt(show)));
            }
            data.showData = showData;
            data.animationNumber = Integer.parseInt(iconData.sendData.get(24));
            long animationTime = Integer.parseInt(iconData.sendData.get(25)) * 256 + Integer.parseInt(iconData.sendData.get(26));
            CLog.i(TAG, iconData.describe + ">>>>animationTime" + animationTime);
            data.animationTime = animationTime;
            List<List<String>> animationData = new ArrayList<>();
            int dotNumber  = (row/8 + (row%8 >0 ? 1 : 0)) * columnCount;
            for (int i = 0; i < data.animationNumber * 3; i++) {
                List<String> dataString = new ArrayList<>();
                for (int j = 0; j < dotNumber; j++) {
                    dataString.add(getHexStringForInt(Integer.parseInt(iconData.sendData.get(27+i * dotNumber + j))));
                }
                animationData.add(dataString);
            }
            data.animationData = animationData;
            data.isChinese = iconData.isChinese;
            iconDatas.add(data);
        }
        listIconData.data = iconDatas;
        CLog.i(TAG, "listIconData" + listIconData);
        return getDrawListDatas(listIconData, columnCount, row);
    }

    /**
     * Decodes the same way as getDrawListData(List<IconData>, int, int), but reads from a
     * ListIconData and builds DrawListData without isChinese.
     */
    public static List<DrawListData> getDrawListDatas(ListIconData listIconData, int column, int row) {
        CLog.i(TAG, "getDrawListDatas");

        List<DrawListData> drawListDatas = new ArrayList<>();
        for (IconData iconData : listIconData.data) {
            List<List<DrawItem>> drawItems = new ArrayList<>();
            List<List<DrawItem>> animation = new ArrayList<>();
            List<DrawItem> listData = new ArrayList<>();
            for (int i = 0; i < column * row; i++) {
                listData.add(new DrawItem(String.valueOf(false)));
            }
            for (int i = 0; i < iconData.showData.size(); i++) {

                String hexNumber = iconData.showData.get(i);
                Integer str = Integer.parseInt(hexNumber, 16);
                int value = str;
                int partNumber = row / 8 + ((row % 8) > 0 ? 1 : 0);
                int mod8 = i / partNumber;
                int remainder = i % partNumber;
                if (remainder < partNumber - 1) {
                    for (int j = 0; j < 8; j++) {
                        boolean isShow = ((value << j) & 0x80) == 0x80;
                        int count = (remainder * 8 + j) * column + mod8;
                        listData.get(count).data = String.valueOf(isShow);
                    }
                } else {
                    int end = row % 8;
                    if (end == 0) {
                        end = 8;
                    }
                    for (int j = 0; j < end; j++) {
                        boolean isShow = ((value << j) & 0x80) == 0x80;
                        int count = (remainder * 8 + j) * column + mod8;
                        listData.get(count).data = String.valueOf(isShow);
                    }
                }
            }

            for (int k = 0; k < iconData.animationData.size(); k++) {
                List<DrawItem> animationResource = new ArrayList<>();
                for (int i = 0; i < column * row; i++) {
                    animationResource.add(new DrawItem(String.valueOf(false)));
                }
                for (int i = 0; i < iconData.animationData.get(k).size(); i++) {

                    String hexNumber = iconData.animationData.get(k).get(i);
                    Integer str = Integer.parseInt(hexNumber, 16);
                    int value = str;
                    int partNumber = row / 8 + ((row % 8) > 0 ? 1 : 0);
                    int mod8 = i / partNumber;
                    int remainder = i % partNumber;
                    if (remainder < partNumber - 1) {
                        for (int j = 0; j < 8; j++) {
                            boolean isShow = ((value << j) & 0x80) == 0x80;
                            int count = (remainder * 8 + j) * column + mod8;
                            animationResource.get(count).data = String.valueOf(isShow);
                        }
                    } else {
                        int end = row % 8;
                        if (end == 0) {
                            end = 8;
                        }
                        for (int j = 0; j < end; j++) {
                            boolean isShow = ((value << j) & 0x80) == 0x80;
                            int count = (remainder * 8 + j) * column + mod8;
                            animationResource.get(count).data = String.valueOf(isShow);
                        }
                    }

                }
                animation.add(animationResource);
            }

            int colorAnimationNumber = animation.size()/3;
            CLog.i(TAG, "colorAnimationNumber>>"+colorAnimationNumber);
            for (int i = 0; i <colorAnimationNumber ; i++) {

                drawItems.add(getDrawListData(animation.get(i + 0), animation.get(colorAnimationNumber * 1 + i),
                        animation.get(colorAnimationNumber * 2 + i), column, row));
            }
            DrawListData data = new DrawListData(listData, drawItems, iconData.animationTime);
            drawListDatas.add(data);
        }
        CLog.i(TAG, "drawListData.toString()");
        return drawListDatas;
    }


    /**
     * Merges three on/off grids into one colored grid; each list must hold at least column * row
     * items. A lit cell gets colors [red, green, blue] as 00 or 01 plus a color looked up in
     * TextEmojiManager1632, e.g. red and green on give 01, 01, 00; an unlit cell gets data false
     * and colors null.
     */
    public static List<DrawItem> getDrawListData(List<DrawItem> dataListOne, List<DrawItem> dataListTwo,
                                                 List<DrawItem> dataListThree, int column, int row) {

        List<DrawItem> listData = new ArrayList<>();
        for (int i = 0; i < column * row; i++) {
            listData.add(new DrawItem(String.valueOf(false)));
        }

        for (int i = 0; i < listData.size(); i++) {
            String red = "00", green = "00", blue = "00";
            Boolean isRed = Boolean.parseBoolean(dataListOne.get(i).data);
            if (isRed) {
                red = "01";
            }
            Boolean isGreen = Boolean.parseBoolean(dataListTwo.get(i).data);
            if (isGreen) {
                green = "01";
            }
            Boolean isBlue = Boolean.parseBoolean(dataListThree.get(i).data);
            if (isBlue) {
                blue = "01";
            }

            if (Boolean.parseBoolean(dataListOne.get(i).data) || Boolean.parseBoolean(dataListTwo.get(i).data) ||

                    Boolean.parseBoolean(dataListThree.get(i).data)) {
                listData.get(i).colors = new ArrayList<>();
                listData.get(i).colors.add(red);
                listData.get(i).colors.add(green);
                listData.get(i).colors.add(blue);
                listData.get(i).data = String.valueOf(true);
                listData.get(i).color = TextEmojiManager1632.getColorWithColorData(listData.get(i).colors);
            } else {
                listData.get(i).data = String.valueOf(false);
                listData.get(i).colors = null;
            }
        }
        return listData;
    }

    //把黄、青、紫和白拆分到红绿蓝三色的位数据中
    public static List<String> getDrawListDataForCooledXSevenColor(DrawListData data, int column, int row) {
        CLog.i(TAG, "getDrawListDataForCooledXColorFul>>>DrawView.DrawListData data>>>>" + data.toString());
        List<DrawItem> listData = data.listData;
        List<String> redListString = new ArrayList<>();
        List<Boolean> red = new ArrayList<>();
        List<Boolean> green = new ArrayList<>();
        List<Boolean> blue = new ArrayList<>();
        for (int i = 0; i < listData.size(); i++) {
            // A cell counts in a plane only when its colors equals one of the TextEmojiManager1632
            // constants listed; null or any other value leaves it off in all three planes.
            if (listData.get(i).colors == null) {
                red.add(false);
            } else if (listData.get(i).colors.equals(TextEmojiManager1632.RED)) {
                red.add(true);
            } else if (listData.get(i).colors.equals(TextEmojiManager1632.YELLOW)) {
                red.add(true);
            } else if (listData.get(i).colors.equals(TextEmojiManager1632.PURPLE)) {
                red.add(true);
            } else if (listData.get(i).colors.equals(TextEmojiManager1632.WHITE)) {
                red.add(true);
            } else {
                red.add(false);
            }

            if (listData.get(i).colors == null) {
                green.add(false);
            } else if (listData.get(i).colors.equals(TextEmojiManager1632.GREEN)) {
                green.add(true);
            } else if (listData.get(i).colors.equals(TextEmojiManager1632.YELLOW)) {
                green.add(true);
            } else if (listData.get(i).colors.equals(TextEmojiManager1632.CYAN)) {
                green.add(true);
            } else if (listData.get(i).colors.equals(TextEmojiManager1632.WHITE)) {
                green.add(true);
            } else {
                green.add(false);
            }

            if (listData.get(i).colors == null) {
                blue.add(false);
            } else if (listData.get(i).colors.equals(TextEmojiManager1632.BLUE)) {
                blue.add(true);
            } else if (listData.get(i).colors.equals(TextEmojiManager1632.PURPLE)) {
                blue.add(true);
            } else if (listData.get(i).colors.equals(TextEmojiManager1632.CYAN)) {
                blue.add(true);
            } else if (listData.get(i).colors.equals(TextEmojiManager1632.WHITE)) {
                blue.add(true);
            } else {
                blue.add(false);
            }
        }

        List<List<Boolean>> booleanLess = new ArrayList<>();
        CLog.i(TAG, "red>>>>" + red.toString());
        booleanLess.add(red);
        CLog.i(TAG, "green>>>>" + green.toString());
        booleanLess.add(green);
        CLog.i(TAG, "blue>>>>" + blue.toString());
        booleanLess.add(blue);


        // Packs each plane column by column, ceil(row / 8) bytes per column with the top row in
        // bit 7, mirroring the decode in getDrawListData. The last byte of a column is
        // left-aligned, e.g. row 12 with rows 8 and 11 lit gives 80 + 10 = 90 in hex.
        for (List<Boolean> mData : booleanLess) {
            for (int i = 0; i < column; i++) {
                int n = row / 8;
                int k = row % 8;
                int c = n + (k > 0 ? 1 : 0);
                for (int j = 0; j < c; j++) {
                    int m = 0;
                    if (j < c - 1) {
                        m = 8;
                    } else if (j == c - 1) {
                        if (k > 0) {
                            m = k;
                        } else {
                            m = 8;
                        }
                    }

                    int b = 0;
                    for (int l = 0; l < m; l++) {
                        // mData index (j * 8 + l) * column + i is row j * 8 + l of column i in the
                        // row-major grid.
                        b += (mData.get((j * 8 + l) * column + i) ? 1 : 0) * Math.pow(2, 7 - l);
                    }
                    redListString.add(LightUtils.getHexStringForInt(b));
                }

            }
        }

        CLog.i(TAG, "result>>>>" + redListString.toString());
        return redListString;
    }

    /**
     * Same plane split and packing, but the three planes come back as separate lists in red,
     * green, blue order, so callers can gather them across frames.
     */
    public static List<List<String>> getRGBColorsWithAnimationForCooledXSevenColor(List<DrawItem> drawItems, int column, int row) {
        CLog.i(TAG, "getRGBColorsWithAnimation drawItems>>>>" + drawItems.toString());
        List<List<String>> result = new ArrayList<>();
        List<Boolean> red = new ArrayList<>();
        List<Boolean> green = new ArrayList<>();
        List<Boolean> blue = new ArrayList<>();
        for (int i = 0; i < drawItems.size(); i++) {
            if (drawItems.get(i).colors == null) {
                red.add(false);
            } else if (drawItems.get(i).colors.equals(TextEmojiManager1632.RED)) {
                red.add(true);
            } else if (drawItems.get(i).colors.equals(TextEmojiManager1632.YELLOW)) {
                red.add(true);
            } else if (drawItems.get(i).colors.equals(TextEmojiManager1632.PURPLE)) {
                red.add(true);
            } else if (drawItems.get(i).colors.equals(TextEmojiManager1632.WHITE)) {
                red.add(true);
            } else {
                red.add(false);
            }

            if (drawItems.get(i).colors == null) {
                green.add(false);
            } else if (drawItems.get(i).colors.equals(TextEmojiManager1632.GREEN)) {
                green.add(true);
            } else if (drawItems.get(i).colors.equals(TextEmojiManager1632.YELLOW)) {
                green.add(true);
            } else if (drawItems.get(i).colors.equals(TextEmojiManager1632.CYAN)) {
                green.add(true);
            } else if (drawItems.get(i).colors.equals(TextEmojiManager1632.WHITE)) {
                green.add(true);
            } else {
                green.add(false);
            }

            if (drawItems.get(i).colors == null) {
                blue.add(false);
            } else if (drawItems.get(i).colors.equals(TextEmojiManager1632.BLUE)) {
                blue.add(true);
            } else if (drawItems.get(i).colors.equals(TextEmojiManager1632.PURPLE)) {
                blue.add(true);
            } else if (drawItems.get(i).colors.equals(TextEmojiManager1632.CYAN)) {
                blue.add(true);
            } else if (drawItems.get(i).colors.equals(TextEmojiManager1632.WHITE)) {
                blue.add(true);
            } else {
                blue.add(false);
            }

        }

        List<List<Boolean>> booleanLess = new ArrayList<>();
        CLog.i(TAG, "red>>>>" + red.toString());
        booleanLess.add(red);
        CLog.i(TAG, "green>>>>" + green.toString());
        booleanLess.add(green);
        CLog.i(TAG, "blue>>>>" + blue.toString());
        booleanLess.add(blue);
        for (List<Boolean> mData : booleanLess) {
            List<String> redListString = new ArrayList<>();
            for (int i = 0; i < column; i++) {
                int n = row / 8;
                int k = row % 8;
                int c = n + (k > 0 ? 1 : 0);
                for (int j = 0; j < c; j++) {
                    int m = 0;
                    if (j < c - 1) {
                        m = 8;
                    } else if (j == c - 1) {
                        if (k > 0) {
                            m = k;
                        } else {
                            m = 8;
                        }
                    }

                    int b = 0;
                    for (int l = 0; l < m; l++) {
                        b += (mData.get((j * 8 + l) * column + i) ? 1 : 0) * Math.pow(2, 7 - l);
                    }
                    redListString.add(LightUtils.getHexStringForInt(b));
                }

            }
            result.add(redListString);
        }
        CLog.i(TAG, "result>>>>" + result.toString());
        return result;
    }


    /**
     * Builds an animation upload: 24 zero bytes, the frame count, the speed as high and low byte
     * (e.g. 300 gives 01 and 2c), then every frame's red plane, then all green planes, then all
     * blue ones, sent as type 04 chunks.
     */
    public static List<List<String>> getSendDataAnimationDataForCooledXSevenColor(AnimationDatas animationDatas, int column, int row) {
        List<String> data = new ArrayList<>();
        for (int i = 0; i < 24; i++) {
            data.add(getHexStringForInt(0));
        }
        // This header occupies entries 24, 25 and 26 with the planes from 27 on, the same
        // positions the icon loaders read back.
        data.add(getHexStringForInt(animationDatas.showData.size()));
        data.add(getHexStringForInt(animationDatas.speed / 256));
        data.add(getHexStringForInt(animationDatas.speed % 256));

        List<String> aninationRed = new ArrayList<>();
        List<String> animationGreen = new ArrayList<>();
        List<String> animationBlue = new ArrayList<>();

        // Planes are gathered by color across frames, so a reader that takes slices i, N + i and
        // 2N + i gets frame i's three planes back.
        for (AnimationData animationData : animationDatas.showData) {
            List<List<String>> datas = getRGBColorsWithAnimationForCooledXSevenColor(animationData.getDrawItems(), column, row);
            for (String red : datas.get(0)) {
                aninationRed.add(red);
            }
            for (String green : datas.get(1)) {
                animationGreen.add(green);
            }
            for (String blue : datas.get(2)) {
                animationBlue.add(blue);
            }
        }

        data.addAll(aninationRed);
        data.addAll(animationGreen);
        data.addAll(animationBlue);

        // getSendDataWithTypeStrings adds no header of its own, so the 24 zero bytes built here
        // take the place of the header the text methods add themselves.
        return getSendDataWithTypeStrings("04", data);
    }

    /**
     * Same upload built from the frames in a DrawListData; speed is divided and cast to int to
     * produce the two speed bytes.
     */
    public static List<List<String>> getSendDataAnimationDataForCooledXSevenColor(DrawListData animationDatas, int column, int row) {
        List<String> data = new ArrayList<>();
        for (int i = 0; i < 24; i++) {
            data.add(getHexStringForInt(0));
        }
        data.add(getHexStringForInt(animationDatas.listDatas.size()));
        data.add(getHexStringForInt((int) (animationDatas.speed / 256)));
        data.add(getHexStringForInt((int) (animationDatas.speed % 256)));

        List<String> aninationRed = new ArrayList<>();
        List<String> animationGreen = new ArrayList<>();
        List<String> animationBlue = new ArrayList<>();

        for (List<DrawItem> animationData : animationDatas.listDatas) {
            List<List<String>> datas = getRGBColorsWithAnimationForCooledXSevenColor(animationData, column, row);
            for (String red : datas.get(0)) {
                aninationRed.add(red);
            }
            for (String green : datas.get(1)) {
                animationGreen.add(green);
            }
            for (String blue : datas.get(2)) {
                animationBlue.add(blue);
            }
        }

        data.addAll(aninationRed);
        data.addAll(animationGreen);
        data.addAll(animationBlue);

        return getSendDataWithTypeStrings("04", data);
    }

    /**
     * List-based twin of the DrawListData version: the three planes are joined in red, green, blue
     * order into one frame of pixel data.
     */
    public static List<String> getDrawListDataForCooledXSevenColor(List<DrawItem> drawItems, int column, int row) {
        CLog.i(TAG, "getDrawListDataForCooledXColorFul>>>List<DrawView.DrawItem> drawItems>>>>" + drawItems.toString());
        List<String> redListString = new ArrayList<>();
        List<Boolean> red = new ArrayList<>();
        List<Boolean> green = new ArrayList<>();
        List<Boolean> blue = new ArrayList<>();
        for (int i = 0; i < drawItems.size(); i++) {
            if (drawItems.get(i).colors == null) {
                red.add(false);
            } else if (drawItems.get(i).colors.equals(TextEmojiManager1632.RED)) {
                red.add(true);
            } else if (drawItems.get(i).colors.equals(TextEmojiManager1632.YELLOW)) {
                red.add(true);
            } else if (drawItems.get(i).colors.equals(TextEmojiManager1632.PURPLE)) {
                red.add(true);
            } else if (drawItems.get(i).colors.equals(TextEmojiManager1632.WHITE)) {
                red.add(true);
            } else {
                red.add(false);
            }

            if (drawItems.get(i).colors == null) {
                green.add(false);
            } else if (drawItems.get(i).colors.equals(TextEmojiManager1632.GREEN)) {
                green.add(true);
            } else if (drawItems.get(i).colors.equals(TextEmojiManager1632.YELLOW)) {
                green.add(true);
            } else if (drawItems.get(i).colors.equals(TextEmojiManager1632.CYAN)) {
                green.add(true);
            } else if (drawItems.get(i).colors.equals(TextEmojiManager1632.WHITE)) {
                green.add(true);
            } else {
                green.add(false);
            }

            if (drawItems.get(i).colors == null) {
                blue.add(false);
            } else if (drawItems.get(i).colors.equals(TextEmojiManager1632.BLUE)) {
                blue.add(true);
            } else if (drawItems.get(i).colors.equals(TextEmojiManager1632.PURPLE)) {
                blue.add(true);
            } else if (drawItems.get(i).colors.equals(TextEmojiManager1632.CYAN)) {
                blue.add(true);
            } else if (drawItems.get(i).colors.equals(TextEmojiManager1632.WHITE)) {
                blue.add(true);
            } else {
                blue.add(false);
            }
        }

        List<List<Boolean>> booleanLess = new ArrayList<>();
        CLog.i(TAG, "red>>>>" + red.toString());
        booleanLess.add(red);
        CLog.i(TAG, "green>>>>" + green.toString());
        booleanLess.add(green);
        CLog.i(TAG, "blue>>>>" + blue.toString());
        booleanLess.add(blue);

        for (List<Boolean> mData : booleanLess) {
            for (int i = 0; i < column; i++) {
                int n = row / 8;
                int k = row % 8;
                int c = n + (k > 0 ? 1 : 0);
                for (int j = 0; j < c; j++) {
                    int m = 0;
                    if (j < c - 1) {
                        m = 8;
                    } else if (j == c - 1) {
                        if (k > 0) {
                            m = k;
                        } else {
                            m = 8;
                        }
                    }

                    int b = 0;
                    for (int l = 0; l < m; l++) {
                        b += (mData.get((j * 8 + l) * column + i) ? 1 : 0) * Math.pow(2, 7 - l);
                    }
                    redListString.add(LightUtils.getHexStringForInt(b));
                }

            }
        }

        CLog.i(TAG, "result>>>>" + redListString.toString());
        return redListString;
    }
}
