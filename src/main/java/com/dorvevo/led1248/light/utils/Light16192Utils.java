/*
 * Turns LED panel commands, text, icons and pixel drawings into lists of hex-byte strings ready to
 * send, and unpacks icon animation assets into pixel grids. A single command is a command code
 * followed by its value, wrapped by getSendDataWithInfo. That wrapper prefixes 01, escapes payload
 * bytes 01..03 with convertData and appends 03. Larger payloads are cut into 128-entry slices, and
 * each slice becomes its own framed packet carrying a chunk index, sizes and an XOR checksum from
 * convertEnd. Pixel grids are packed column by column, MSB first, with one bitmap per colour
 * channel; getDrawListDatas reverses that packing and recoverData reverses the framing.
 */
package com.dorvevo.led1248.light.utils;

import android.content.Context;

import com.google.gson.Gson;
import com.dorvevo.led1248.CoolLED;
import com.dorvevo.led1248.light.emoji.TextEmojiManager;
import com.dorvevo.led1248.light.emoji.TextEmojiManager16192;
import com.dorvevo.led1248.widget.DrawView;
import com.dorvevo.library.commom.logger.CLog;
import com.dorvevo.library.commom.tools.FileUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Every public builder passes its output through getSendDataWithInfo, so callers get complete
 * frames. The multi-packet builders return one such frame per 128-entry slice, in slice order.
 */
public class Light16192Utils extends LightUtils {

    private static final String TAG = "Light16192Utils";

    /**
     * Frame start marker. Because getSendDataWithInfo escapes any payload 01, this is the only
     * bare 01 in a frame.
     */
    private static final List<String> startString = new ArrayList<String>() {{
        add("01");
    }};


    /**
     * Frame end marker, appended after escaping, so it is the only bare 03 in a frame.
     */
    private static final List<String> endString = new ArrayList<String>() {{
        add("03");
    }};

    /**
     * Music command code. Since it equals 01, the escaping step rewrites it inside the frame, so
     * it goes out as 02 05.
     */
    private static final List<String> musicStartString = new ArrayList<String>() {{
        add("01");
    }};

    private static final List<String> iconStartString = new ArrayList<String>() {{
        add("05");
    }};

    /**
     * Text packet code. Being 02, it is escaped to 02 06 once the packet is framed.
     */
    private static final List<String> textStartString = new ArrayList<String>() {{
        add("02");
    }};

    /**
     * Begin-transfer code. 0a lies outside 01..03, so it passes through the escaping unchanged.
     */
    private static final List<String> beginTransferStartString = new ArrayList<String>() {{
        add("0a");
    }};

    private static final List<String> switchStartString = new ArrayList<String>() {{
        add("09");

    }};

    private static final List<String> speedStartString = new ArrayList<String>() {{
        add("07");
    }};

    private static final List<String> brightStartString = new ArrayList<String>() {{
        add("08");
    }};

    private static final List<String> modeStartString = new ArrayList<String>() {{
        add("06");
    }};

    /**
     * Draw code, shared by single draw frames and icon packets. It is escaped to 02 07 inside a
     * frame.
     */
    private static final List<String> drawStartString = new ArrayList<String>() {{
        add("03");
    }};


    /**
     * listDataHex entries are copied as given after the 03 code, so they must already be hex
     * strings in wire order.
     */
    public static List<String> getDrawDataString(List<String> listDataHex) {
        List<String> drawDataString = new ArrayList<String>();
        drawDataString.addAll(drawStartString);
        drawDataString.addAll(listDataHex);
        return getSendDataWithInfo(drawDataString);
    }

    /**
     * Mode, speed, brightness and icon frames share one shape: the command code, the value
     * converted by getHexListStringForInt, then getSendDataWithInfo framing.
     */
    public static List<String> getModeDataString(int mode) {
        List<String> modeDataString = new ArrayList<String>();
        modeDataString.addAll(modeStartString);
        modeDataString.addAll(getHexListStringForInt(mode));
        return getSendDataWithInfo(modeDataString);
    }

    public static List<String> getSpeedDataString(int speed) {
        List<String> speedStringhex = new ArrayList<String>();
        speedStringhex.addAll(speedStartString);
        speedStringhex.addAll(getHexListStringForInt(speed));
        return getSendDataWithInfo(speedStringhex);
    }

    public static List<String> getBrightDataString(int bright) {
        List<String> brightSstring = new ArrayList<String>();
        brightSstring.addAll(brightStartString);
        brightSstring.addAll(getHexListStringForInt(bright));
        return getSendDataWithInfo(brightSstring);
    }

    /**
     * On is sent as 1 and off as 0 after code 09. A value of 1 is escaped by convertData like any
     * other payload byte in 01..03.
     */
    public static List<String> getSwitchDataString(boolean swithStatus) {
        List<String> switchStatus = new ArrayList<String>();
        switchStatus.addAll(switchStartString);
        if (swithStatus) {
            switchStatus.addAll(getHexListStringForInt(1));
        } else {
            switchStatus.addAll(getHexListStringForInt(0));
        }
        return getSendDataWithInfo(switchStatus);
    }

    public static List<String> getIconDataString(int number) {
        List<String> iconDataString = new ArrayList<String>();
        iconDataString.addAll(iconStartString);
        iconDataString.addAll(getHexListStringForInt(number));
        return getSendDataWithInfo(iconDataString);
    }

    /**
     * The music levels are converted by the inherited getDataString and placed after code 01,
     * which is itself escaped once framed.
     */
    public static List<String> getMusicDataString(int[] musicArray) {
        List<String> musicString = new ArrayList<String>();
        musicString.addAll(musicStartString);
        musicString.addAll(getDataString(musicArray));
        return getSendDataWithInfo(musicString);
    }

    /**
     * Packs a fixed 48-column, 12-row grid into bytes and returns them without framing; the caller
     * adds the command code.
     */
    public static List<String> getDrawListData(DrawView.DrawListData drawListData) {
        List<DrawView.DrawItem> drawItemList = drawListData.listData;
        List<String> drawDataString = new ArrayList<String>();
        // Each of the 48 columns yields two bytes. The first holds rows 0..7; the second holds
        // rows 8..11 in its top four bits, leaving the low four bits zero. That gives 96 entries
        // in all.
        for (int j = 0; j < 48; j++) {
            for (int i = 0; i < 2; i++) {
                int bit = 0;
                switch (i) {
                    case 0:
                        bit = 8;
                        break;
                    case 1:
                        bit = 4;
                        break;
                    default:
                        break;
                }
                int dataInt = 0;
                for (int k = 0; k < bit; k++) {
                    int x = i * 8 + k;
                    int y = j;
                    // The grid is row-major with 48 items per row, so index = column + row * 48.
                    // Each item's data is a "true" or "false" string.
                    boolean status = Boolean.valueOf(drawItemList.get(y + x * 48).data);
                    int a = status ? 1 : 0;
                    // Bit k gets weight 2^(7-k), so the top row is the most significant bit. For
                    // example, rows 0 and 2 lit in a column give 128 + 32 = 160, which is 0xA0.
                    double tmp = a * Math.pow(2, 7 - k);
                    dataInt += (int) tmp;
                }
                drawDataString.add(getHexStringForInt(dataInt));
            }
        }

        return drawDataString;
    }

    /**
     * 文字转点阵数据
     *
     * @param content     文字
     * @return 文字数据
     */
    public static List<List<String>> getTextDataStrings(String content, FontUtils fontUtils) {
        // The packet payload is 24 zero entries, the character count, the 80-entry width table,
        // the bitmap length and the font bitmap. It is split into 128-entry slices, and each slice
        // is wrapped with 00, the total payload length, the slice index, the slice length and a
        // checksum. The text code is then prepended and the result framed.
        List<List<String>> sendDataArray = new ArrayList<List<String>>();
        List<String> dataIndex = new ArrayList<String>();
        dataIndex.add("00");
        TextData textData = getTextData(content, fontUtils);
        List<String> dataString = textData.data;
        List<String> dataByteLength = textData.length;
        CLog.i(TAG, "dataByteLength111>>" + dataByteLength);
        // Per-character widths are padded with 00 to exactly 80 entries so the header keeps a
        // fixed size. A longer list is kept as it is.
        if (dataByteLength.size() < 80) {
            int leng = 80 - dataByteLength.size();
            for (int i = 0; i < leng; i++) {
                dataByteLength.add("00");
            }
        }
        CLog.i(TAG, "dataByteLength222>>" + dataByteLength + "dataByteLeng>>444>>>" + dataByteLength.size());
        List<String> dataByteArray = new ArrayList<String>();
        // These 24 zero entries fill the leading header area before the character count.
        for (int i = 0; i < 24; i++) {
            dataByteArray.add("00");
        }
        // String.length() counts UTF-16 units, so a character outside the basic plane counts
        // twice.
        List<String> dataGroupSum = getHexListStringForInt(content.length());
        List<String> dataNumber = getDataStringLength(dataString);
        List<String> dataStringNew = new ArrayList<String>();
        dataStringNew.addAll(dataByteArray);
        dataStringNew.addAll(dataGroupSum);
        dataStringNew.addAll(dataByteLength);
        dataStringNew.addAll(dataNumber);
        dataStringNew.addAll(dataString);
        CLog.i(TAG, "new data>>>" + dataStringNew);
        List<List<String>> dataArray = new ArrayList<List<String>>();
        // For example, 300 entries give fullChunks 2 and remainder 44, so three packets of 128,
        // 128 and 44 entries.
        int fullChunks = dataStringNew.size() / 128;
        int remainder = dataStringNew.size() % 128;
        for (int i = 0; i < fullChunks; i++) {
            // subList returns views of dataStringNew. They stay valid because dataStringNew is not
            // modified afterwards, and their contents are copied by addAll below.
            dataArray.add(dataStringNew.subList(i * 128, 128 * (i + 1)));
        }
        if (remainder > 0) {
            dataArray.add(dataStringNew.subList(fullChunks * 128, dataStringNew.size()));
        }

        for (int i = 0; i < dataArray.size(); i++) {
            List<String> dataSend = new ArrayList<String>();
            dataSend.addAll(dataIndex);
            // Every packet repeats the length of the whole payload, followed by its own slice
            // index and slice length.
            dataSend.addAll(getDataStringLength(dataStringNew));
            dataSend.addAll(getHexListStringForIntWithTwo(i));
            dataSend.addAll(getHexListStringForInt(dataArray.get(i).size()));
            dataSend.addAll(dataArray.get(i));
            //中间过程数据处理
            dataSend.addAll(convertEnd(dataSend));
            List<String> dataSendTmp = new ArrayList<String>();
            dataSendTmp.addAll(textStartString);
            dataSendTmp.addAll(dataSend);
            sendDataArray.add(getSendDataWithInfo(dataSendTmp));
        }

        return sendDataArray;
    }

    /**
     * String.matches must cover the whole string: the class tests the first char and .* the rest.
     * Because . does not match line terminators, a string with a newline after its first char does
     * not match. An empty string returns false.
     */
    public static boolean isArab(String str) {
        //对首个字符进行编码匹配
        if (str.matches("[\\u0600-\\u06ff\\u0750-\\u077f].*")) {
            return true;
        }
        return false;
    }
    public static boolean isHebrew(String str) {
        //对首个字符进行编码匹配
        if (str.matches("[\\u0590-\\u05ff].*")) {
            return true;
        }
        return false;
    }

    /**
     * Returns true as soon as any text item starts with an Arabic or Hebrew char. Emoji items are
     * skipped.
     */
    public static boolean isArabOrHebrew(List<TextEmojiManager.TextEmojiItem> list) {
        for (TextEmojiManager.TextEmojiItem item : list) {
            if (item.isText) {
                if (isArab(item.text) || isHebrew(item.text)) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Builds a new list in reverse order. The items themselves are the same objects, and the text
     * inside each item keeps its order.
     */
    public static List<TextEmojiManager.TextEmojiItem> dealWithArabAndHebrew(List<TextEmojiManager.TextEmojiItem> list) {
        List<TextEmojiManager.TextEmojiItem> items = new ArrayList<>();
        for (int i = list.size() - 1; i >= 0; i--) {
            items.add(list.get(i));
        }
        return items;
    }

    /**
     * 数据处理 将文字变成二维数组
     */
    public static List<List<String>> getTextDataSevenColorStringsForEmoji(TextEmojiManager.TextEmojiItems contentSet, FontUtils fontUtils) {
        // Same packet layout as getTextDataStrings with these differences: right-to-left item
        // order is reversed, an empty result is returned when rendering fails, the header uses 23
        // zeros and a group count from getHexListStringForIntWithTwoByte of the item count, and
        // the 80-entry width table is all zeros.
        CLog.i(TAG, "getTextDataSevenColorStringsForEmoji>>>textNumber>>>" + contentSet.textEmojiItems.size());
        List<List<String>> sendDataArray = new ArrayList<List<String>>();
        List<String> dataIndex = new ArrayList<String>();
        dataIndex.add("00");
        TextData result;
        // When any text item is right-to-left, the whole item order is reversed before rendering,
        // so the first typed item lands last in the bitmap.
        if (isArabOrHebrew(contentSet.textEmojiItems))
            result = getTextDataForEmoji(dealWithArabAndHebrew(contentSet.textEmojiItems), contentSet.mode, fontUtils);
        else
            result = getTextDataForEmoji(contentSet.textEmojiItems, contentSet.mode, fontUtils);
        // getTextDataForEmoji leaves data unset when rendering throws. In that case no packets are
        // returned and nothing is sent.
        if (result.data == null)
            return sendDataArray;
        List<String> dataTextSum = result.data;
        List<String> dataByteArray = new ArrayList<String>();
        for (int i = 0; i < 23; i++) {
            dataByteArray.add("00");
        }
        List<String> dataByteSum = new ArrayList<String>();
        // The width table stays at the same 80 entries but is never filled for emoji text.
        for (int i = 0; i < 80; i++) {
            dataByteSum.add("00");
        }
        List<String> dataGroupSum = getHexListStringForIntWithTwoByte(contentSet.textEmojiItems.size());
        List<String> dataNumber = getDataStringLength(dataTextSum);
        List<String> dataStringNew = new ArrayList<String>();
        dataStringNew.addAll(dataByteArray);
        dataStringNew.addAll(dataGroupSum);
        dataStringNew.addAll(dataByteSum);
        dataStringNew.addAll(dataNumber);
        dataStringNew.addAll(dataTextSum);
        CLog.i(TAG, "new data>>>" + dataStringNew);
        List<List<String>> dataArray = new ArrayList<List<String>>();
        int fullChunks = dataStringNew.size() / 128;
        int remainder = dataStringNew.size() % 128;
        for (int i = 0; i < fullChunks; i++) {
            dataArray.add(dataStringNew.subList(i * 128, 128 * (i + 1)));
        }
        if (remainder > 0) {
            dataArray.add(dataStringNew.subList(fullChunks * 128, dataStringNew.size()));
        }

        for (int i = 0; i < dataArray.size(); i++) {
            List<String> dataSend = new ArrayList<String>();
            dataSend.addAll(dataIndex);
            dataSend.addAll(getDataStringLength(dataStringNew));
            dataSend.addAll(getHexListStringForIntWithTwo(i));
            dataSend.addAll(getHexListStringForInt(dataArray.get(i).size()));
            dataSend.addAll(dataArray.get(i));
            //中间过程数据处理
            dataSend.addAll(convertEnd(dataSend));
            List<String> dataSendTmp = new ArrayList<String>();
            dataSendTmp.addAll(textStartString);
            dataSendTmp.addAll(dataSend);
            sendDataArray.add(getSendDataWithInfo(dataSendTmp));
        }

        return sendDataArray;
    }

    /**
     * @param text    文字
     */
    public static List<List<String>> getTextDataSevenColorStrings(String text, FontUtils fontUtils, List<List<String>> colorDatas) {
        // Same packet layout as getTextDataStrings, except the font bitmap is rendered with the
        // per-character colorDatas.
        List<List<String>> sendDataArray = new ArrayList<List<String>>();
        List<String> dataIndex = new ArrayList<String>();
        dataIndex.add("00");
        TextData textData = getTextData(text, fontUtils, colorDatas);
        List<String> dataString = textData.data;
        List<String> dataByteLength = textData.length;
        CLog.i(TAG, "dataByteLength111>>" + dataByteLength);
        if (dataByteLength.size() < 80) {
            int leng = 80 - dataByteLength.size();
            for (int i = 0; i < leng; i++) {
                dataByteLength.add("00");
            }
        }

        CLog.i(TAG, "dataByteLength222>>" + dataByteLength + "dataByteLeng>>444>>>" + dataByteLength.size());
        List<String> dataByteArray = new ArrayList<String>();
        for (int i = 0; i < 24; i++) {
            dataByteArray.add("00");
        }
        // The group count is text.length(), exactly as in getTextDataStrings.
        List<String> dataGroupSum = getHexListStringForInt(text.length());
        List<String> dataNumber = getDataStringLength(dataString);
        List<String> dataStringNew = new ArrayList<String>();
        dataStringNew.addAll(dataByteArray);
        dataStringNew.addAll(dataGroupSum);
        dataStringNew.addAll(dataByteLength);
        dataStringNew.addAll(dataNumber);
        dataStringNew.addAll(dataString);
        CLog.i(TAG, "new data>>>" + dataStringNew);
        List<List<String>> dataArray = new ArrayList<List<String>>();
        int fullChunks = dataStringNew.size() / 128;
        int remainder = dataStringNew.size() % 128;
        for (int i = 0; i < fullChunks; i++) {
            dataArray.add(dataStringNew.subList(i * 128, 128 * (i + 1)));
        }
        if (remainder > 0) {
            dataArray.add(dataStringNew.subList(fullChunks * 128, dataStringNew.size()));
        }

        for (int i = 0; i < dataArray.size(); i++) {
            List<String> dataSend = new ArrayList<String>();
            dataSend.addAll(dataIndex);
            dataSend.addAll(getDataStringLength(dataStringNew));
            dataSend.addAll(getHexListStringForIntWithTwo(i));
            dataSend.addAll(getHexListStringForInt(dataArray.get(i).size()));
            dataSend.addAll(dataArray.get(i));
            dataSend.addAll(convertEnd(dataSend));
            List<String> dataSendTmp = new ArrayList<String>();
            dataSendTmp.addAll(textStartString);
            dataSendTmp.addAll(dataSend);
            sendDataArray.add(getSendDataWithInfo(dataSendTmp));
        }

        return sendDataArray;
    }

    /**
     * The header is 24 zeros, then the icon data length and the icon data. byteStringNumber is
     * computed once over that whole payload and repeated in every packet. Packets are prefixed
     * with the draw code 03 rather than the text code.
     */
    public static List<List<String>> getIconDataStrings(List<String> iconStringHex) {
        List<List<String>> sendDataArray = new ArrayList<List<String>>();
        List<String> dataIndex = new ArrayList<String>();
        dataIndex.add("00");
        List<String> dataByteArray = new ArrayList<String>();
        for (int i = 0; i < 24; i++) {
            dataByteArray.add("00");
        }
        List<String> dataStringNew = new ArrayList<String>();
        dataStringNew.addAll(dataByteArray);
        dataStringNew.addAll(getDataStringLength(iconStringHex));
        dataStringNew.addAll(iconStringHex);
        List<String> byteStringNumber = getDataStringLength(dataStringNew);
        List<List<String>> dataArray = new ArrayList<List<String>>();
        int fullChunks = dataStringNew.size() / 128;
        int remainder = dataStringNew.size() % 128;
        for (int i = 0; i < fullChunks; i++) {
            dataArray.add(dataStringNew.subList(i * 128, 128 * (i + 1)));
        }
        if (remainder > 0) {
            dataArray.add(dataStringNew.subList(fullChunks * 128, dataStringNew.size()));
        }
        for (int i = 0; i < dataArray.size(); i++) {
            List<String> dataSend = new ArrayList<String>();
            dataSend.addAll(dataIndex);
            dataSend.addAll(byteStringNumber);
            dataSend.addAll(getHexListStringForIntWithTwo(i));
            dataSend.addAll(getHexListStringForInt(dataArray.get(i).size()));
            dataSend.addAll(dataArray.get(i));
            //中间过程数据处理
            dataSend.addAll(convertEnd(dataSend));
            List<String> dataSendTmp = new ArrayList<String>();
            dataSendTmp.addAll(drawStartString);
            dataSendTmp.addAll(dataSend);
            sendDataArray.add(getSendDataWithInfo(dataSendTmp));
        }

        return sendDataArray;
    }

    /**
     * Slices listData as given, without adding any header. type is parsed as decimal, so "04"
     * becomes 4, and a hex form such as "0a" would throw NumberFormatException.
     */
    public static List<List<String>> getSendDataWithTypeStrings(String type, List<String> listData) {
        List<List<String>> sendDataArray = new ArrayList<List<String>>();
        List<String> dataIndex = new ArrayList<String>();
        dataIndex.add("00");
        List<String> dataIndexType = getHexListStringForInt(Integer.parseInt(type));
        List<String> byteStringNumber = getDataStringLength(listData);
        List<List<String>> dataArray = new ArrayList<List<String>>();
        // An empty listData yields no slices, so an empty result is returned.
        int fullChunks = listData.size() / 128;
        int remainder = listData.size() % 128;
        for (int i = 0; i < fullChunks; i++) {
            dataArray.add(listData.subList(i * 128, 128 * (i + 1)));
        }
        if (remainder > 0) {
            dataArray.add(listData.subList(fullChunks * 128, listData.size()));
        }
        for (int i = 0; i < dataArray.size(); i++) {
            List<String> dataSend = new ArrayList<String>();
            dataSend.addAll(dataIndex);
            dataSend.addAll(byteStringNumber);
            dataSend.addAll(getHexListStringForIntWithTwo(i));
            dataSend.addAll(getHexListStringForInt(dataArray.get(i).size()));
            dataSend.addAll(dataArray.get(i));
            //中间过程数据处理
            dataSend.addAll(convertEnd(dataSend));
            List<String> dataSendTmp = new ArrayList<String>();
            dataSendTmp.addAll(dataIndexType);
            dataSendTmp.addAll(dataSend);
            sendDataArray.add(getSendDataWithInfo(dataSendTmp));
        }

        return sendDataArray;
    }

    /**
     * XORs all entries read as hex. For example, 00, 01, 02 gives 0 ^ 1 ^ 2 = 3, and an empty list
     * gives 0. The result is converted like any other single value.
     */
    public static List<String> convertEnd(List<String> sendData) {
        int result = Integer.valueOf("00", 16);
        for (int i = 0; i < sendData.size(); i++) {
            String dataTmp = sendData.get(i);
            result = result ^ Integer.valueOf(dataTmp, 16);
        }

        return getHexListStringForInt(result);
    }


    /**
     * This frame carries only the begin-transfer code 0a.
     */
    public static List<String> getBeginDataString() {
        List<String> beginDataString = new ArrayList<String>();
        beginDataString.addAll(beginTransferStartString);
        return getSendDataWithInfo(beginDataString);
    }


    /**
     * A frame is 01, then the escaped pair of length and info, then 03. The length comes from
     * getDataStringLength on the unescaped info, so escape markers inserted later are not counted.
     */
    private static List<String> getSendDataWithInfo(List<String> infoString) {
        List<String> listString = new ArrayList<String>();
        listString.addAll(startString);
        List<String> infoNew = new ArrayList<String>();
        infoNew.addAll(getDataStringLength(infoString));
        infoNew.addAll(infoString);
        //中间过程数据处理
        List<String> middInfo = convertData(infoNew, 0);
        listString.addAll(middInfo);
        listString.addAll(endString);
        return listString;
    }

    // 转义 0x01~0x03：前置 02，原字节异或 04
    private static List<String> convertData(List<String> listData, int currentIndex) {
        // Replaces any entry 01, 02 or 03 with 02 followed by that byte XOR 04: 01 becomes 02 05,
        // 02 becomes 02 06, and 03 becomes 02 07. 00 and values of 04 and above pass through
        // unchanged. The list grows by one entry per escape and is returned as the same list.
        while (currentIndex < listData.size()) {
            int currentByte = Integer.valueOf(listData.get(currentIndex), 16);
            if (currentByte > Integer.parseInt("00", 16)
                    && currentByte < Integer.valueOf("04", 16)) {
                listData.add(currentIndex, "02");
                listData.set(currentIndex + 1, getHexStringForInt(currentByte ^ Integer.valueOf("04", 16)));
                // Skips past both the inserted 02 and the rewritten byte. Rescanning the new 02
                // would escape it again without end.
                currentIndex = currentIndex + 2;
                if (currentIndex > listData.size() - 1) {
                    return listData;
                } else {
                    return convertData(listData, currentIndex);
                }
            }
            currentIndex++;
        }


        return listData;
    }


    /**
     * Decodes only a list longer than two entries that starts with 01 and ends with 03; anything
     * else yields an empty list. Inside, 02 x becomes x XOR 04, so 02 07 becomes 03, and a
     * trailing lone 02 is dropped. The first two decoded entries are discarded from the result.
     */
    public static List<String> recoverData(List<String> sendData) {
        List<String> listData = new ArrayList<String>();

        if (sendData.size() > 2 &&
                Integer.parseInt(sendData.get(0), 16) == Integer.parseInt("01", 16) &&
                Integer.parseInt(sendData.get(sendData.size() - 1), 16) == Integer.parseInt("03", 16)) {
            // subList is a view on sendData and is only read here.
            listData = sendData.subList(1, sendData.size() - 1);
        }

        List<String> recoverData = new ArrayList<String>();
        int index = 0;
        while (index < listData.size()) {
            if (Integer.parseInt(listData.get(index), 16) != Integer.parseInt("02", 16)) {
                recoverData.add(listData.get(index));
            } else {
                if (index + 1 < listData.size()) {
                    int data = Integer.valueOf(listData.get(index + 1), 16);
                    data = data ^ Integer.valueOf("04", 16);
                    recoverData.add(getHexStringForInt(data));
                    index++;
                }
            }

            index++;
        }

        List<String> dataInfo = new ArrayList<String>();
        // Starting at 2 skips the first two unescaped entries. Fewer than three decoded entries
        // give an empty result.
        for (int i = 2; i < recoverData.size(); i++) {
            dataInfo.add(recoverData.get(i));
        }

        return dataInfo;
    }

    /**
     * 文字返回数据
     *
     * @param content     文字
     * @return 文字数据
     */
    private static TextData getTextData(String content, FontUtils fontUtils) {
        // The font bytes from getFontByteData16192 are converted to hex by byte2hex, and the
        // per-character length list is passed along. If anything throws, it is reported through
        // CoolLED.reportError and both fields stay unset.
        TextData textData = new TextData();
        List<String> textDataStrings = new ArrayList<String>();
        try {
            TextByteData textByteData = fontUtils.getFontByteData16192(content);
            textDataStrings.addAll(byte2hex(textByteData.data));
            textData.data = textDataStrings;
            textData.length = textByteData.length;
        } catch (Exception e) {
            CoolLED.reportError(e);
        }
        CLog.i(TAG, "getTextData" + textDataStrings.toString());

        return textData;
    }

    /**
     * 文字返回数据
     *
     * @return 文字数据
     */
    public static TextData getTextDataForEmoji(List<TextEmojiManager.TextEmojiItem> list, int mode, FontUtils utils) {
        // Only data is filled here; length is never set. The emoji packet builder writes 80 zeros
        // instead of reading it.
        TextData textData = new TextData();
        List<String> textDataStrings = new ArrayList<String>();
        try {
            textDataStrings.addAll(byte2hex(utils.getFontByteData16192ForEmoji(list, mode).data));
            textData.data = textDataStrings;
        } catch (Exception e) {
            CoolLED.reportError(e);
        }
        CLog.i(TAG, "getTextData" + textDataStrings.toString());

        return textData;
    }

    /**
     * 文字返回数据
     *
     * @param content        文字
     * @return 文字数据
     */
    private static TextData getTextData(String content, FontUtils fontUtils, List<List<String>> colors) {
        // Same as the plain getTextData, but the font is rendered with the colors list, one entry
        // per character.
        TextData textData = new TextData();
        List<String> textDataStrings = new ArrayList<String>();
        try {
            TextByteData textByteData = fontUtils.getFontByteData16192(content, colors);
            textDataStrings.addAll(byte2hex(textByteData.data));
            textData.data = textDataStrings;
            textData.length = textByteData.length;
        } catch (Exception e) {
            CoolLED.reportError(e);
        }
        CLog.i(TAG, "getTextData" + textDataStrings.toString());

        return textData;
    }

    /**
     * Same as getListIconData with the asset fixed to emoji_16192.json, plus a log of the computed
     * frame size.
     */
    public static ListIconData getListIconDataForEmoji(Context context, int widht, int height) {
        String input = FileUtils.getJson(context, "emoji_16192.json");
        CLog.i(TAG, "getListIconDataForEmoji input" + input);
        Gson gson = new Gson();
        ListIconData listIconData = gson.fromJson(input, ListIconData.class);
        CLog.i(TAG, "getListIconDataForEmoji listIconData" + listIconData);
        List<IconData> listData = new ArrayList<IconData>();
        IconData iconDataTmp = null;
        for (IconData e : listIconData.data) {
            iconDataTmp = new IconData();
            iconDataTmp.sendDataType = getHexStringForInt(Integer.parseInt(e.sendDataType));
            List<String> sendData = new ArrayList<String>();
            for (String data : e.sendData) {
                sendData.add(getHexStringForInt(Integer.parseInt(data)));
            }
            iconDataTmp.sendData = sendData;
            List<String> showData = new ArrayList<String>();
            for (String data : e.showData) {
                showData.add(getHexStringForInt(Integer.parseInt(data)));
            }
            iconDataTmp.showData = showData;
            int animationNumber = Integer.parseInt(e.sendData.get(24));
            iconDataTmp.animationNumber = animationNumber;
            long animationTime = Integer.parseInt(e.sendData.get(25)) * 256 + Integer.parseInt(e.sendData.get(26));
            CLog.i(TAG, e.describe + ">>>>animationTime" + animationTime);
            iconDataTmp.animationTime = animationTime;
            List<List<String>> datas = new ArrayList<>();
            int m = widht / 8;
            if (widht % 8 > 0) {
                m = m + 1;
            }
            int dotNumber = m * height;
            CLog.i(TAG, "dotNumber>>>" + dotNumber + "m>>>" + m + "column>>>" + height);
            for (int k = 0; k < animationNumber * 3; k++) {
                List<String> dataTmp = new ArrayList<>();
                for (int j = 0; j < dotNumber; j++) {
                    dataTmp.add(getHexStringForInt(Integer.parseInt(e.sendData.get(27 + k * dotNumber + j))));
                }
                datas.add(dataTmp);
            }
            iconDataTmp.animationData = datas;
            listData.add(iconDataTmp);

        }
        listIconData.data = listData;
        CLog.i(TAG, "getListIconDataForEmoji listIconData" + listIconData);
        return listIconData;
    }

    /**
     * 图案动画数据组装
     *
     * @param widht     宽
     * @param height    高
     * @param fileName  图案动画文件名称
     */
    public static ListIconData getListIconData(Context context, int widht, int height, String fileName) {
        // Reads a JSON asset with Gson and rebuilds each icon. Every decimal string is turned into
        // the helper's hex form, the frame count and frame time are pulled from fixed sendData
        // positions, and the frame blocks are cut out after them. The input listIconData.data is
        // replaced by the rebuilt list.
        String input = FileUtils.getJson(context, fileName);
        CLog.i(TAG, "input" + input);
        Gson gson = new Gson();
        ListIconData listIconData = gson.fromJson(input, ListIconData.class);
        CLog.i(TAG, "listIconData" + listIconData);
        List<IconData> listData = new ArrayList<IconData>();
        IconData iconDataTmp = null;
        for (IconData e : listIconData.data) {
            iconDataTmp = new IconData();
            // JSON values are decimal strings. Each is parsed with Integer.parseInt and stored via
            // getHexStringForInt, so a non-numeric entry throws NumberFormatException.
            iconDataTmp.sendDataType = getHexStringForInt(Integer.parseInt(e.sendDataType));
            List<String> sendData = new ArrayList<String>();
            for (String data : e.sendData) {
                sendData.add(getHexStringForInt(Integer.parseInt(data)));
            }
            iconDataTmp.sendData = sendData;
            List<String> showData = new ArrayList<String>();
            for (String data : e.showData) {
                showData.add(getHexStringForInt(Integer.parseInt(data)));
            }
            iconDataTmp.showData = showData;
            // sendData layout: index 24 is the frame count, 25 and 26 are the frame time high and
            // low bytes, and frame blocks start at 27. These indexes read the original decimal
            // strings, not the hex copies.
            int animationNumber = Integer.parseInt(e.sendData.get(24));
            iconDataTmp.animationNumber = animationNumber;
            // For example, 1 and 44 give 1 * 256 + 44 = 300.
            long animationTime = Integer.parseInt(e.sendData.get(25)) * 256 + Integer.parseInt(e.sendData.get(26));
            CLog.i(TAG, e.describe + ">>>>animationTime" + animationTime);
            iconDataTmp.animationTime = animationTime;
            List<List<String>> datas = new ArrayList<>();
            // Bytes per row are rounded up: width 12 gives m = 1 + 1 = 2, and with height 16 that
            // makes dotNumber = 32.
            int m = widht / 8;
            if (widht % 8 > 0) {
                m = m + 1;
            }
            int dotNumber = m * height;
            // Each frame takes three blocks, read back to back. Block k starts at 27 + k *
            // dotNumber. getDrawListDatas treats the first third of the blocks as red, the second
            // as green and the last as blue.
            for (int k = 0; k < animationNumber * 3; k++) {
                List<String> dataTmp = new ArrayList<>();
                for (int j = 0; j < dotNumber; j++) {
                    dataTmp.add(getHexStringForInt(Integer.parseInt(e.sendData.get(27 + k * dotNumber + j))));
                }
                datas.add(dataTmp);
            }
            iconDataTmp.animationData = datas;
            listData.add(iconDataTmp);

        }
        listIconData.data = listData;
        CLog.i(TAG, "listIconData" + listIconData);
        return listIconData;
    }

    /**
     * Decodes each icon's showData into an on/off grid and each animation block into a grid.
     * Blocks are grouped into red, green and blue runs and merged per frame into coloured grids.
     */
    public static List<DrawView.DrawListData> getDrawListDatas(ListIconData listIconData, int widht, int height) {
        CLog.i(TAG, "getDrawListDatas");
        List<DrawView.DrawListData> listDatas = new ArrayList<>();
        for (IconData e : listIconData.data) {
            List<List<DrawView.DrawItem>> datasColor0 = new ArrayList<>();
            List<List<DrawView.DrawItem>> drawDatas = new ArrayList<>();
            List<DrawView.DrawItem> listData = new ArrayList<DrawView.DrawItem>();
            for (int i = 0; i < widht * height; i++) {
                listData.add(new DrawView.DrawItem(String.valueOf(false)));
            }
            for (int i = 0; i < e.showData.size(); i++) {
                int dataResult = Integer.parseInt(e.showData.get(i), 16);
                // The data is column-major with ceil(height/8) bytes per column. For height 12
                // that is 2, so i = 3 maps to column 1, byte 1.
                int x = i / ((height / 8) + (height % 8 > 0 ? 1 : 0));
                int y = i % ((height / 8) + (height % 8 > 0 ? 1 : 0));
                // Every byte but the last in a column carries 8 rows. The last carries height % 8
                // rows, or 8 when height is a multiple of 8; for height 12 it covers rows 8..11.
                if (y < ((height / 8) + (height % 8 > 0 ? 1 : 0)) - 1) {
                    int sum = 8;
                    for (int m = 0; m < sum; m++) {
                        int shifted = dataResult << m;
                        // Shifting left by m and testing 0x80 reads bit 7-m, so the most
                        // significant bit is the top row of the byte.
                        boolean status = (shifted & 0x80) == 0x80 ? true : false;
                        // The grid is row-major, so index = row * width + column.
                        listData.get((y * 8 + m) * widht + x).data = String.valueOf(status);
                    }
                } else {
                    int sum = height % 8;
                    if (sum == 0) {
                        sum = 8;
                    }
                    for (int m = 0; m < sum; m++) {
                        int shifted = dataResult << m;
                        boolean status = (shifted & 0x80) == 0x80 ? true : false;
                        listData.get((y * 8 + m) * widht + x).data = String.valueOf(status);
                    }
                }

            }


            for (int j = 0; j < e.animationData.size(); j++) {
                List<DrawView.DrawItem> drawDataTmp = new ArrayList<>();
                for (int i = 0; i < widht * height; i++) {
                    drawDataTmp.add(new DrawView.DrawItem(String.valueOf(false)));
                }
                for (int i = 0; i < e.animationData.get(j).size(); i++) {
                    int dataResult = Integer.parseInt(e.animationData.get(j).get(i), 16);
                    int x = i / ((height / 8) + (height % 8 > 0 ? 1 : 0));
                    int y = i % ((height / 8) + (height % 8 > 0 ? 1 : 0));
                    if (y < ((height / 8) + (height % 8 > 0 ? 1 : 0)) - 1) {
                        int sum = 8;
                        for (int m = 0; m < sum; m++) {
                            int shifted = dataResult << m;
                            boolean status = (shifted & 0x80) == 0x80 ? true : false;
                            drawDataTmp.get((y * 8 + m) * widht + x).data = String.valueOf(status);
                        }
                    } else {
                        int sum = height % 8;
                        if (sum == 0) {
                            sum = 8;
                        }
                        for (int m = 0; m < sum; m++) {
                            int shifted = dataResult << m;
                            boolean status = (shifted & 0x80) == 0x80 ? true : false;
                            drawDataTmp.get((y * 8 + m) * widht + x).data = String.valueOf(status);
                        }
                    }

                }

                datasColor0.add(drawDataTmp);
            }


            // Integer division splits the blocks into three equal runs, red then green then blue.
            // A count not divisible by 3 leaves the last one or two blocks unused.
            int animationSize = datasColor0.size() / 3;
            CLog.i(TAG, "colorAnimationNumber>>" + animationSize);
            for (int i = 0; i < animationSize; i++) {
                drawDatas.add(getDrawListData(datasColor0.get(i + animationSize * 0),
                        datasColor0.get(i + animationSize * 1),
                        datasColor0.get(i + animationSize * 2),
                        widht, height));
            }
            // Each entry combines the static show grid, the coloured frames and the frame time
            // from the asset.
            listDatas.add(new DrawView.DrawListData(listData, drawDatas, e.animationTime));
        }
        CLog.i(TAG, "drawListData.toString()");
        CLog.i(TAG, listDatas.toString());

        return listDatas;
    }

    /**
     * Merges three on/off grids into one coloured grid. Any lit channel lights the pixel, with
     * colors set to r, g, b as 01 or 00; red and green lit, for example, give 01, 01, 00, and the
     * colour comes from getColorWithColorData. Each input must have at least width * height items.
     */
    public static List<DrawView.DrawItem> getDrawListData(List<DrawView.DrawItem> red,
                                                          List<DrawView.DrawItem> green,
                                                          List<DrawView.DrawItem> blue, int widht, int height) {
        List<DrawView.DrawItem> drawListData = new ArrayList<>();

        for (int i = 0; i < widht * height; i++) {
            drawListData.add(new DrawView.DrawItem(String.valueOf(false)));
        }

        for (int i = 0; i < drawListData.size(); i++) {
            String r = Boolean.parseBoolean(red.get(i).data) ? "01" : "00";
            String g = Boolean.parseBoolean(green.get(i).data) ? "01" : "00";
            String b = Boolean.parseBoolean(blue.get(i).data) ? "01" : "00";
            if (Boolean.parseBoolean(red.get(i).data) || Boolean.parseBoolean(green.get(i).data) || Boolean.parseBoolean(blue.get(i).data)) {
                drawListData.get(i).colors = new ArrayList<String>();
                drawListData.get(i).colors.add(r);
                drawListData.get(i).colors.add(g);
                drawListData.get(i).colors.add(b);
                drawListData.get(i).data = String.valueOf(true);
                drawListData.get(i).color = TextEmojiManager16192.getColorWithColorData(drawListData.get(i).colors);
            } else {
                // Unlit pixels get colors null, which both seven-colour encoders treat as off in
                // every channel.
                drawListData.get(i).data = String.valueOf(false);
                drawListData.get(i).colors = null;
            }
        }

        return drawListData;
    }

    /**
     * Splits each pixel's colour into three on/off channels, then packs each channel column by
     * column. The result is one list of red bytes, then green, then blue.
     */
    public static List<String> getDrawListDataForCooledXSevenColor(DrawView.DrawListData drawListData, int widht, int height) {
        CLog.i(TAG, "getDrawListDataForCooledXColorFul>>>DrawView.DrawListData data>>>>"+drawListData.toString());
        List<DrawView.DrawItem> listData = drawListData.listData;
        List<String> drawDataString = new ArrayList<String>();
        List<String> dataRed = new ArrayList<String>();
        List<String> dataGreen = new ArrayList<String>();
        List<String> dataBlue = new ArrayList<String>();
        for (DrawView.DrawItem item : listData) {
            // Red is on for RED, YELLOW, PURPLE and WHITE; green for GREEN, YELLOW, CYAN and
            // WHITE; blue for BLUE, PURPLE, CYAN and WHITE. A colors list equal to none of these
            // constants is off in all three channels.
            if (item.colors == null) {
                dataRed.add(String.valueOf(false));
            } else if (item.colors.equals(TextEmojiManager16192.RED)) {
                dataRed.add(String.valueOf(true));
            } else if (item.colors.equals(TextEmojiManager16192.YELLOW)) {
                dataRed.add(String.valueOf(true));
            } else if (item.colors.equals(TextEmojiManager16192.PURPLE)) {
                dataRed.add(String.valueOf(true));
            } else if (item.colors.equals(TextEmojiManager16192.WHITE)) {
                dataRed.add(String.valueOf(true));
            } else {
                dataRed.add(String.valueOf(false));
            }

            if (item.colors == null) {
                dataGreen.add(String.valueOf(false));
            } else if (item.colors.equals(TextEmojiManager16192.GREEN)) {
                dataGreen.add(String.valueOf(true));
            } else if (item.colors.equals(TextEmojiManager16192.YELLOW)) {
                dataGreen.add(String.valueOf(true));
            } else if (item.colors.equals(TextEmojiManager16192.CYAN)) {
                dataGreen.add(String.valueOf(true));
            } else if (item.colors.equals(TextEmojiManager16192.WHITE)) {
                dataGreen.add(String.valueOf(true));
            } else {
                dataGreen.add(String.valueOf(false));
            }

            if (item.colors == null) {
                dataBlue.add(String.valueOf(false));
            } else if (item.colors.equals(TextEmojiManager16192.BLUE)) {
                dataBlue.add(String.valueOf(true));
            } else if (item.colors.equals(TextEmojiManager16192.PURPLE)) {
                dataBlue.add(String.valueOf(true));
            } else if (item.colors.equals(TextEmojiManager16192.CYAN)) {
                dataBlue.add(String.valueOf(true));
            } else if (item.colors.equals(TextEmojiManager16192.WHITE)) {
                dataBlue.add(String.valueOf(true));
            } else {
                dataBlue.add(String.valueOf(false));
            }
        }

        List<List<String>> listDatas = new ArrayList<>();
        CLog.i(TAG, "red>>>>" + dataRed.toString());
        listDatas.add(dataRed);
        CLog.i(TAG, "green>>>>" + dataGreen.toString());
        listDatas.add(dataGreen);
        CLog.i(TAG, "blue>>>>" + dataBlue.toString());
        listDatas.add(dataBlue);
        for (List<String> data : listDatas) {
            for (int j = 0; j < widht; j++) {
                // Packing is the inverse of getDrawListDatas: ceil(height/8) bytes per column, MSB
                // first. The last byte holds only height % 8 rows in its top bits, with the low
                // bits zero.
                int layout = height / 8 + (height % 8 > 0 ? 1 : 0);
                for (int i = 0; i < layout; i++) {
                    int bit = 0;
                    if (i < layout - 1) {
                        bit = 8;
                    } else if (i == layout - 1) {
                        if (height % 8 > 0) {
                            bit = height % 8;
                        } else {
                            bit = 8;
                        }
                    }
                    int dataInt = 0;
                    for (int k = 0; k < bit; k++) {
                        boolean status = Boolean.valueOf(data.get((i * 8 + k) * widht + j));
                        int a = status ? 1 : 0;
                        double tmp = a * Math.pow(2, 7 - k);
                        dataInt += (int) tmp;
                    }
                    drawDataString.add(getHexStringForInt(dataInt));
                }
            }

        }

        // For width 48 and height 12, each channel is 96 bytes, so 288 in all.
        CLog.i(TAG, "result>>>>" + drawDataString.toString());
        return drawDataString;
    }

    /**
     * Same colour split and packing as getDrawListDataForCooledXSevenColor, but the three channels
     * come back as separate lists in red, green, blue order.
     */
    public static List<List<String>> getRGBColorsWithAnimationForCooledXSevenColor(List<DrawView.DrawItem> showAnimation, int widht, int height) {
        CLog.i(TAG, "getRGBColorsWithAnimation drawItems>>>>"+showAnimation.toString());
        List<String> dataRed = new ArrayList<String>();
        List<String> dataGreen = new ArrayList<String>();
        List<String> dataBlue = new ArrayList<String>();
        for (DrawView.DrawItem item : showAnimation) {
            if (item.colors == null) {
                dataRed.add(String.valueOf(false));
            } else if (item.colors.equals(TextEmojiManager16192.RED)) {
                dataRed.add(String.valueOf(true));
            } else if (item.colors.equals(TextEmojiManager16192.YELLOW)) {
                dataRed.add(String.valueOf(true));
            } else if (item.colors.equals(TextEmojiManager16192.PURPLE)) {
                dataRed.add(String.valueOf(true));
            } else if (item.colors.equals(TextEmojiManager16192.WHITE)) {
                dataRed.add(String.valueOf(true));
            } else {
                dataRed.add(String.valueOf(false));
            }

            if (item.colors == null) {
                dataGreen.add(String.valueOf(false));
            } else if (item.colors.equals(TextEmojiManager16192.GREEN)) {
                dataGreen.add(String.valueOf(true));
            } else if (item.colors.equals(TextEmojiManager16192.YELLOW)) {
                dataGreen.add(String.valueOf(true));
            } else if (item.colors.equals(TextEmojiManager16192.CYAN)) {
                dataGreen.add(String.valueOf(true));
            } else if (item.colors.equals(TextEmojiManager16192.WHITE)) {
                dataGreen.add(String.valueOf(true));
            } else {
                dataGreen.add(String.valueOf(false));
            }

            if (item.colors == null) {
                dataBlue.add(String.valueOf(false));
            } else if (item.colors.equals(TextEmojiManager16192.BLUE)) {
                dataBlue.add(String.valueOf(true));
            } else if (item.colors.equals(TextEmojiManager16192.PURPLE)) {
                dataBlue.add(String.valueOf(true));
            } else if (item.colors.equals(TextEmojiManager16192.CYAN)) {
                dataBlue.add(String.valueOf(true));
            } else if (item.colors.equals(TextEmojiManager16192.WHITE)) {
                dataBlue.add(String.valueOf(true));
            } else {
                dataBlue.add(String.valueOf(false));
            }
        }

        List<List<String>> listDatas = new ArrayList<>();
        CLog.i(TAG, "red>>>>"+dataRed.toString());
        listDatas.add(dataRed);
        CLog.i(TAG, "green>>>>"+dataGreen.toString());
        listDatas.add(dataGreen);
        CLog.i(TAG, "blue>>>>"+dataBlue.toString());
        listDatas.add(dataBlue);
        List<List<String>> datas = new ArrayList<List<String>>();
        for (List<String> data : listDatas) {
            List<String> drawDataString = new ArrayList<String>();

            for (int j = 0; j < widht; j++) {
                int layout = height / 8 + (height % 8 > 0 ? 1 : 0);
                for (int i = 0; i < layout; i++) {
                    int bit = 0;
                    if (i < layout - 1) {
                        bit = 8;
                    } else if (i == layout - 1) {
                        if (height % 8 > 0) {
                            bit = height % 8;
                        } else {
                            bit = 8;
                        }
                    }
                    int dataInt = 0;
                    for (int k = 0; k < bit; k++) {
                        boolean status = Boolean.valueOf(data.get((i * 8 + k) * widht + j));
                        int a = status ? 1 : 0;
                        double tmp = a * Math.pow(2, 7 - k);
                        dataInt += (int) tmp;
                    }
                    drawDataString.add(getHexStringForInt(dataInt));
                }
            }

            datas.add(drawDataString);
        }

        CLog.i(TAG, "result>>>>"+datas.toString());
        return datas;
    }

    /**
     * Builds the animation payload in the layout getListIconData reads back: 24 zeros, the frame
     * count, then speed as a high and low byte (300 gives 1 and 44). After that come the red bytes
     * of every frame, then all green, then all blue. The payload is sliced and framed by
     * getSendDataWithTypeStrings with type 4.
     */
    public static  List<List<String>> getSendDataAnimationDataForCooledXSevenColor(DrawView.AnimationDatas animationDatas, int widht, int height) {
        List<String> sendDataDetailAnimation = new ArrayList<String>();
        for (int i = 0; i < 24; i++) {
            sendDataDetailAnimation.add(getHexStringForInt(0));
        }
        sendDataDetailAnimation.add(getHexStringForInt(animationDatas.showData.size()));
        sendDataDetailAnimation.add(getHexStringForInt(animationDatas.speed / 256));
        sendDataDetailAnimation.add(getHexStringForInt(animationDatas.speed % 256));
        List<String> listDataRed = new ArrayList<String>();
        List<String> listDataGreen = new ArrayList<String>();
        List<String> listDataBlue = new ArrayList<String>();
        // Channel bytes are gathered frame by frame and then appended channel by channel, so frame
        // order is kept within each channel run.
        for (DrawView.AnimationData data : animationDatas.showData) {
            List<List<String>> rgbColors = getRGBColorsWithAnimationForCooledXSevenColor(data.getDrawItems(), widht, height);
            for (String out : rgbColors.get(0)) {
                listDataRed.add(out);
            }
            for (String out : rgbColors.get(1)) {
                listDataGreen.add(out);
            }
            for (String out : rgbColors.get(2)) {
                listDataBlue.add(out);
            }

        }

        sendDataDetailAnimation.addAll(listDataRed);
        sendDataDetailAnimation.addAll(listDataGreen);
        sendDataDetailAnimation.addAll(listDataBlue);
        return getSendDataWithTypeStrings("04",sendDataDetailAnimation);
    }

}
