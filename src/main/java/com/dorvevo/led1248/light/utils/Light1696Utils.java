/*
 * Builds outgoing command frames for a display device as lists of two-digit hex strings, and
 * converts icon and drawing data between packed column bytes and DrawView pixel grids.
 * Single-value commands and chunked payloads all end in getSendDataWithInfo. That method prefixes
 * a length, escapes bytes 01 to 03 through convertData and wraps the result in 01 ... 03;
 * recoverData undoes this for a received frame. Text, icon and animation payloads are cut into
 * 128-entry chunks, each with its own header, index and convertEnd XOR checksum, so callers get
 * one frame per chunk, in order. The seven-colour packers return unframed red, green and blue bit
 * planes.
 */
package com.dorvevo.led1248.light.utils;

import android.content.Context;

import com.google.gson.Gson;
import com.dorvevo.led1248.CoolLED;
import com.dorvevo.led1248.light.emoji.TextEmojiManager;
import com.dorvevo.led1248.light.emoji.TextEmojiManager1696;
import com.dorvevo.led1248.widget.DrawView;
import com.dorvevo.library.commom.logger.CLog;
import com.dorvevo.library.commom.tools.FileUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;
import java.util.regex.Pattern;

/**
 * Holds only static helpers and no state that changes. Number and length fields come from
 * inherited helpers such as getHexStringForInt, getHexListStringForInt and getDataStringLength, so
 * their widths are fixed there and not in this class.
 */
public class Light1696Utils extends LightUtils {

    private static final String TAG = Light1696Utils.class.getSimpleName();

    /**
     * Frame start byte that getSendDataWithInfo puts before every escaped body; recoverData checks
     * for the same value at index 0.
     */
    private static final List<String> startString = new ArrayList<String>() {{
        add("01");
    }};
    /**
     * Frame end byte appended after the escaped body. Because convertData rewrites every 01, 02
     * and 03 inside the body, 01 and 03 never appear inside a frame; only the escape marker 02
     * does.
     */
    private static final List<String> endString = new ArrayList<String>() {{
        add("03");
    }};
    /**
     * Leading command byte for music data. It equals the frame start value, so convertData sends
     * it as the escaped pair 02 followed by 05.
     */
    private static final List<String> musicStartString = new ArrayList<String>() {{
        add("01");
    }};
    /**
     * Leading byte for icon selection; 05 lies outside 01 to 03 and passes through escaping
     * unchanged.
     */
    private static final List<String> iconStartString = new ArrayList<String>() {{
        add("05");
    }};

    /**
     * Leading byte for every text chunk; inside the frame it is escaped to 02 followed by 06.
     */
    private static final List<String> textStartString = new ArrayList<String>() {{
        add("02");
    }};

    /**
     * The only byte of the begin-transfer command built by getBeginDataString.
     */
    private static final List<String> beginTransferStartString = new ArrayList<String>() {{
        add("0a");
    }};

    /**
     * The switch, speed, brightness and mode command bytes below all lie outside 01 to 03 and
     * reach the device unescaped, though the value bytes that follow them may still be escaped.
     */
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
     * Leading byte for drawing data and icon chunks. It shares the end-marker value, so it is sent
     * as 02 followed by 07.
     */
    private static final List<String> drawStartString = new ArrayList<String>() {{
        add("03");
    }};


    /**
     * @param drawData 绘制的数据
     */
    public static List<String> getDrawDataString(List<String> drawData) {
        // Prefixes the caller's already packed drawing bytes with 03 and frames them. Each entry
        // must parse as hex, because convertData reads it with radix 16 and throws
        // NumberFormatException otherwise.
        List<String> newData = new ArrayList<>();
        newData.addAll(drawStartString);
        newData.addAll(drawData);
        return getSendDataWithInfo(newData);
    }


    /**
     * Mode, speed, brightness and icon commands share one shape: the command byte, then the value
     * encoded by getHexListStringForInt, then framing. Any entry of 01 to 03 in that encoding is
     * escaped during framing.
     */
    public static List<String> getModeDataString(int mode) {
        List<String> newData = new ArrayList<>();
        newData.addAll(modeStartString);
        newData.addAll(getHexListStringForInt(mode));
        return getSendDataWithInfo(newData);
    }

    /**
     * Same shape as getModeDataString, using the speed command byte 07.
     */
    public static List<String> getSpeedDataString(int speed) {
        List<String> newData = new ArrayList<>();
        newData.addAll(speedStartString);
        newData.addAll(getHexListStringForInt(speed));
        return getSendDataWithInfo(newData);
    }

    /**
     * Same shape as getModeDataString, using the brightness command byte 08.
     */
    public static List<String> getBrightDataString(int bright) {
        List<String> newData = new ArrayList<>();
        newData.addAll(brightStartString);
        newData.addAll(getHexListStringForInt(bright));
        return getSendDataWithInfo(newData);
    }

    /**
     * Sends 1 for on and 0 for off under the switch command byte; no other values are produced.
     */
    public static List<String> getSwitchDataString(boolean open) {
        List<String> newData = new ArrayList<>();
        newData.addAll(switchStartString);
        if (open) {
            newData.addAll(getHexListStringForInt(1));
        } else {
            newData.addAll(getHexListStringForInt(0));
        }
        return getSendDataWithInfo(newData);
    }


    /**
     * Same shape as getModeDataString, using the icon command byte 05.
     */
    public static List<String> getIconDataString(int icon) {
        List<String> newData = new ArrayList<>();
        newData.addAll(iconStartString);
        newData.addAll(getHexListStringForInt(icon));
        return getSendDataWithInfo(newData);
    }

    /**
     * Music levels from mData are formatted by getDataString and sent as one frame after the 01
     * command byte, which itself goes out escaped.
     */
    public static List<String> getMusicDataString(int[] mData) {
        List<String> newData = new ArrayList<>();
        newData.addAll(musicStartString);
        newData.addAll(getDataString(mData));
        return getSendDataWithInfo(newData);
    }

    /**
     * Packs a fixed grid of 48 columns and 12 rows into 96 unframed entries, two per column. The
     * first entry holds rows 0 to 7; the second holds rows 8 to 11 in its top four bits, with the
     * low four bits left zero. listData is read row-major with 48 items per row, so it needs at
     * least 576 entries or get throws IndexOutOfBoundsException.
     */
    public static List<String> getDrawListData(DrawView.DrawListData listDatas) {
        List<DrawView.DrawItem> listData = listDatas.listData;
        List<String> conversionDatas = new ArrayList<>();
        //进行循环,根据纵向的列数，即x轴行数
        for (int col = 0; col < 48; col++) {
            //进行纵向列的循环，根据横向的列数，即y轴列数
            for (int count = 0; count < 2; count++) {
                // count 0 reads eight rows from row 0 and count 1 reads four rows from row 8,
                // because the row index below is 8 * count + i.
                int row = 0;
                if (count == 0) {
                    row = 8;
                } else if (count == 1) {
                    row = 4;
                }
                int print_scan = 0;
                //根据当前x,y轴的位置，进行获取对应数据
                for (int i = 0; i < row; i++) {
                    // Each item keeps its lit state as a string, so any value other than "true"
                    // (case ignored) counts as off. Row i sets bit 7 - i, most significant first.
                    // Example: rows 0 and 2 lit give 128 + 32 = 160.
                    boolean isVisibility = Boolean.valueOf(listData.get((8 * count + i) * 48 + col).data);
                    int temp = isVisibility ? 1 : 0;
                    print_scan += temp * Math.pow(2, 7 - i);
                }
                // Entries go column by column, so entry 2c holds rows 0 to 7 of column c and entry
                // 2c + 1 holds rows 8 to 11.
                conversionDatas.add(getHexStringForInt(print_scan));
            }
        }
        return conversionDatas;
    }


    //设置
    public static List<List<String>> getTextDataStrings(String text, FontUtils fontUtils) {
        // Splits rendered text into text-command frames. The payload is 24 zero bytes, the
        // character count, the length list returned with the font data padded to 80 entries, the
        // data length, and the glyph bytes. It is cut into 128-entry chunks, and each chunk
        // becomes its own framed message; the messages are returned in send order.
        List<List<String>> dataStringDatas = new ArrayList<>();
        List<String> start = new ArrayList<>();
        start.add("00");
        TextData textData = getTextData(text, fontUtils);
        List<String> data = textData.data;
        List dataByteLength = textData.length;
        CLog.i(TAG, "dataByteLength111>>" + dataByteLength);
        // Pads the length list held in textData in place up to 80 entries. A longer list is kept
        // whole, which shifts every later field of the payload.
        if (dataByteLength.size() < 80) {
            int length = 80 - dataByteLength.size();
            for (int i = 0; i < length; i++) {
                dataByteLength.add("00");
            }
        }
        CLog.i(TAG, "dataByteLength222>>" + dataByteLength + "dataByteLeng>>444>>>" + dataByteLength.size());

        List<String> space = new ArrayList<>();
        //24个空白
        for (int i = 0; i < 24; i++) {
            space.add("00");
        }

        // Counts UTF-16 chars, so a character outside the basic multilingual plane counts as two.
        List<String> textLength = getHexListStringForInt(text.length());

        List<String> dataLength = getDataStringLength(data);
        List<String> newData = new ArrayList<>();
        newData.addAll(space);
        newData.addAll(textLength);
        newData.addAll(dataByteLength);
        newData.addAll(dataLength);
        newData.addAll(data);
        CLog.i(TAG, "new data>>>" + newData);
        List<List<String>> sendDatas = new ArrayList<>();
        // Chunking example: 300 entries give num 2 and remainder 44, so chunks of 128, 128 and 44
        // entries. Exactly 256 entries give two chunks and no empty third. Chunks are subList
        // views of newData, so newData must not be resized after this point.
        int num = newData.size() / 128;
        int remainder = newData.size() % 128;
        for (int i = 0; i < num; i++) {
            sendDatas.add(newData.subList(i * 128, (i + 1) * 128));
        }
        if (remainder > 0) {
            sendDatas.add(newData.subList(num * 128, newData.size()));
        }
        for (int i = 0; i < sendDatas.size(); i++) {
            List<String> conversionData = new ArrayList<>();
            conversionData.addAll(start);
            // Each chunk header holds 00, then the length of the whole payload rather than of the
            // chunk, then the chunk index and the chunk's own size.
            conversionData.addAll(getDataStringLength(newData) );
            conversionData.addAll(getHexListStringForIntWithTwo(i));
            conversionData.addAll(getHexListStringForInt(sendDatas.get(i).size()));
            conversionData.addAll(sendDatas.get(i));
            // The checksum covers the header and the chunk but not the text command byte added
            // next, since convertEnd only sees conversionData at this point.
            conversionData.addAll(convertEnd(conversionData));
            List<String> sendData = new ArrayList<>();
            sendData.addAll(textStartString);
            sendData.addAll(conversionData);
            // Framing adds the length prefix and escaping after the checksum is fixed, so the
            // checksum byte itself may end up escaped.
            dataStringDatas.add(getSendDataWithInfo(sendData));
        }
        return dataStringDatas;
    }

    /**
     * 判断字符串是否是阿拉伯语
     */
    public static boolean isArab(String str){
        // Tests only the first character: the regex requires it to lie in U+0600 to U+06FF or
        // U+0750 to U+077F. Because . does not match line terminators, a newline anywhere later in
        // the string makes the match fail. An empty string gives false.
        if (Pattern.matches("[\\u0600-\\u06ff\\u0750-\\u077f].*", str)) {
            return true;
        }
        return false;

    }

    /**
     * 判断字符串是否是希伯来语
     */
    public static boolean isHebrew(String str){
        // Same first-character test as isArab, for the range U+0590 to U+05FF.
        if (Pattern.matches("[\\u0590-\\u05ff].*", str)) {
            return true;
        }
        return false;

    }

    /**
     * 判断字符串是否是阿拉伯语或者希伯来语
     */
    public static boolean isArabOrHebrew(List<TextEmojiManager.TextEmojiItem> list){
        // Returns true at the first text item that starts with an Arabic or Hebrew character.
        // Items with isText false are skipped, and an empty list gives false.
        for (TextEmojiManager.TextEmojiItem item :list){
            if (item.isText && (isArab(item.text) || isHebrew(item.text))){
                return true;
            }
        }
        return false;

    }

    /**
     * 将list反序
     */
    public static List<TextEmojiManager.TextEmojiItem> dealWithArabAndHebrew(List<TextEmojiManager.TextEmojiItem> list){
        // Builds a new list in reverse order and leaves the input list unchanged; the items are
        // shared between both lists. Example: A, B, C becomes C, B, A.
        List<TextEmojiManager.TextEmojiItem> newList = new ArrayList<>();
        for (int i=list.size()-1;i>=0;i--){
            newList.add(list.get(i));
        }
        return newList;
    }

    /**
     * 获取文字和表情的七彩字体数据
     */
    public static List<List<String>> getTextDataSevenColorStringsForEmoji(TextEmojiManager.TextEmojiItems textEmojiItems, FontUtils fontUtils) {
        // Builds text frames from a mixed text and emoji list. If any text item is Arabic or
        // Hebrew, the whole list, emoji included, is reversed before rendering. The header differs
        // from getTextDataStrings: 23 zero bytes, then the item count from
        // getHexListStringForIntWithTwoByte, then 80 zero bytes in place of a length list.
        // Chunking, the chunk header, the checksum and framing then follow the same steps.
        CLog.i(TAG, "getTextDataSevenColorStringsForEmoji>>>textNumber>>>" + textEmojiItems.textEmojiItems.size());
        List<List<String>> dataStringDatas = new ArrayList<>();
        List<String> start = new ArrayList<>();
        start.add("00");

        TextData textData = null;
        if (isArabOrHebrew(textEmojiItems.textEmojiItems)){
            //处理阿拉伯语和希伯来语的情况下，需要将list反序
            textData = getTextDataForEmoji(dealWithArabAndHebrew(textEmojiItems.textEmojiItems),textEmojiItems.mode,fontUtils);
        }else {
            textData = getTextDataForEmoji(textEmojiItems.textEmojiItems,textEmojiItems.mode,fontUtils);
        }
        // Returns an empty list, so nothing is sent, when no font data was stored on textData.
        if (textData.data == null) {
            return dataStringDatas;
        }
        List<String> data = textData.data;

        List<String> space = new ArrayList<>();
        //23个空白
        for (int i = 0; i < 23; i++) {
            space.add("00");
        }

        // Counts entries of textEmojiItems, not characters of text.
        List<String> textLength = getHexListStringForIntWithTwoByte(textEmojiItems.textEmojiItems.size());

        List<String> dataByteLength = new ArrayList<>();
        for (int i = 0; i < 80; i++) {
            dataByteLength.add("00");
        }

        List<String> dataLength = getDataStringLength(data);
        List<String> newData = new ArrayList<>();
        newData.addAll(space);
        newData.addAll(textLength);
        newData.addAll(dataByteLength);
        newData.addAll(dataLength);
        newData.addAll(data);
        CLog.i(TAG, "new data>>>" + newData);
        List<List<String>> sendDatas = new ArrayList<>();
        int num = newData.size() / 128;
        int remainder = newData.size() % 128;
        for (int i = 0; i < num; i++) {
            sendDatas.add(newData.subList(i * 128, (i + 1) * 128));
        }
        if (remainder > 0) {
            sendDatas.add(newData.subList(num * 128, newData.size()));
        }
        for (int i = 0; i < sendDatas.size(); i++) {
            List<String> conversionData = new ArrayList<>();
            conversionData.addAll(start);
            conversionData.addAll(getDataStringLength(newData));
            conversionData.addAll(getHexListStringForIntWithTwo(i));
            conversionData.addAll(getHexListStringForInt(sendDatas.get(i).size()));
            conversionData.addAll(sendDatas.get(i));
            conversionData.addAll(convertEnd(conversionData));
            List<String> sendData = new ArrayList<>();
            sendData.addAll(textStartString);
            sendData.addAll(conversionData);
            dataStringDatas.add(getSendDataWithInfo(sendData));
        }
        return dataStringDatas;
    }

    //设置
    public static List<List<String>> getTextDataSevenColorStrings(String text, FontUtils fontUtils, List<List<String>> colorDatas) {
        // Same payload, chunking and framing as getTextDataStrings. The only difference is that
        // colorDatas goes to fontUtils.getFontByteData1696 along with the text.
        List<List<String>> dataStringDatas = new ArrayList<>();
        List<String> start = new ArrayList<>();
        start.add("00");
        TextData textData = getTextData(text, fontUtils, colorDatas);
        List<String> data = textData.data;
        List dataByteLength = textData.length;
        CLog.i(TAG, "dataByteLength111>>" + dataByteLength);
        if (dataByteLength.size() < 80) {
            int length = 80 - dataByteLength.size();
            for (int i = 0; i < length; i++) {
                dataByteLength.add("00");
            }
        }
        CLog.i(TAG, "dataByteLength222>>" + dataByteLength + "dataByteLeng>>444>>>" + dataByteLength.size());

        List<String> space = new ArrayList<>();
        //24个空白
        for (int i = 0; i < 24; i++) {
            space.add("00");
        }

        List<String> textLength = getHexListStringForInt(text.length());

        List<String> dataLength = getDataStringLength(data);
        List<String> newData = new ArrayList<>();
        newData.addAll(space);
        newData.addAll(textLength);
        newData.addAll(dataByteLength);
        newData.addAll(dataLength);
        newData.addAll(data);
        CLog.i(TAG, "new data>>>" + newData);
        List<List<String>> sendDatas = new ArrayList<>();
        int num = newData.size() / 128;
        int remainder = newData.size() % 128;
        for (int i = 0; i < num; i++) {
            sendDatas.add(newData.subList(i * 128, (i + 1) * 128));
        }
        if (remainder > 0) {
            sendDatas.add(newData.subList(num * 128, newData.size()));
        }
        for (int i = 0; i < sendDatas.size(); i++) {
            List<String> conversionData = new ArrayList<>();
            conversionData.addAll(start);
            conversionData.addAll(getDataStringLength(newData));
            conversionData.addAll(getHexListStringForIntWithTwo(i));
            conversionData.addAll(getHexListStringForInt(sendDatas.get(i).size()));
            conversionData.addAll(sendDatas.get(i));
            conversionData.addAll(convertEnd(conversionData));
            List<String> sendData = new ArrayList<>();
            sendData.addAll(textStartString);
            sendData.addAll(conversionData);
            dataStringDatas.add(getSendDataWithInfo(sendData));
        }
        return dataStringDatas;
    }

    /**
     * Wraps icon bytes in draw-command frames. The payload is 24 zero bytes, the length of
     * dataString, and dataString itself, chunked by 128. Each chunk carries 00, the whole payload
     * length (computed once before the loop), its index, its size and an XOR checksum. It is then
     * prefixed with the 03 draw byte and framed.
     */
    public static List<List<String>> getIconDataStrings(List<String> dataString) {
        List<List<String>> drawDatas = new ArrayList<>();
        List<String> start = new ArrayList<>();
        start.add("00");
        List<String> space = new ArrayList<>();
        //24个空白
        for (int i = 0; i < 24; i++) {
            space.add("00");
        }

        List<String> newData = new ArrayList<>();
        newData.addAll(space);
        newData.addAll(getDataStringLength(dataString));
        newData.addAll(dataString);

        List<String> dataLength = getDataStringLength(newData);
        List<List<String>> sendAllData = new ArrayList<>();
        // An empty dataString still yields one chunk, because the 24 padding bytes alone make the
        // payload non-empty.
        int num = newData.size() / 128;
        int remainder = newData.size() % 128;
        for (int i = 0; i < num; i++) {
            sendAllData.add(newData.subList(i * 128, (i + 1) * 128));
        }
        if (remainder > 0) {
            sendAllData.add(newData.subList(num * 128, newData.size()));
        }
        for (int i = 0; i < sendAllData.size(); i++) {
            List<String> sendData = new ArrayList<>();
            sendData.addAll(start);
            sendData.addAll(dataLength);
            sendData.addAll(getHexListStringForIntWithTwo(i));
            sendData.addAll(getHexListStringForInt(sendAllData.get(i).size()));
            sendData.addAll(sendAllData.get(i));
            sendData.addAll(convertEnd(sendData));
            List<String> sendDatas = new ArrayList<>();
            sendDatas.addAll(drawStartString);
            sendDatas.addAll(sendData);
            drawDatas.add(getSendDataWithInfo(sendDatas));
        }
        return drawDatas;
    }

    /**
     * Generic chunked sender. type is parsed as a decimal number, so "04" gives 4, and a string
     * such as "0a" throws NumberFormatException. It adds no padding, so newData must already carry
     * any header fields. An empty newData returns an empty list.
     */
    public static List<List<String>> getSendDataWithTypeStrings(String type, List<String> newData) {
        List<List<String>> drawDatas = new ArrayList<>();
        List<String> start = new ArrayList<>();
        start.add("00");
        List<String> sendTypeData = getHexListStringForInt(Integer.parseInt(type));

        List<String> dataLength = getDataStringLength(newData);
        List<List<String>> sendAllData = new ArrayList<>();
        int num = newData.size() / 128;
        int remainder = newData.size() % 128;
        for (int i = 0; i < num; i++) {
            sendAllData.add(newData.subList(i * 128, (i + 1) * 128));
        }
        if (remainder > 0) {
            sendAllData.add(newData.subList(num * 128, newData.size()));
        }
        for (int i = 0; i < sendAllData.size(); i++) {
            List<String> sendData = new ArrayList<>();
            sendData.addAll(start);
            sendData.addAll(dataLength);
            sendData.addAll(getHexListStringForIntWithTwo(i));
            sendData.addAll(getHexListStringForInt(sendAllData.get(i).size()));
            sendData.addAll(sendAllData.get(i));
            sendData.addAll(convertEnd(sendData));
            List<String> sendDatas = new ArrayList<>();
            sendDatas.addAll(sendTypeData);
            sendDatas.addAll(sendData);
            drawDatas.add(getSendDataWithInfo(sendDatas));
        }
        return drawDatas;
    }

    /****封装的工具类*******/

    /**
     * 计算异或校验码
     *
     * @param newData 待校验的数据
     * @return 校验码
     */
    public static List<String> convertEnd(List<String> newData) {
        //需要和0进行异或
        int temp = Integer.valueOf("00", 16);
        // XORs every entry, parsed as hex, into temp, starting from zero. Example: 00, 10, 05, 03
        // gives 0x10 ^ 0x05 ^ 0x03 = 0x16. An empty list gives 0, and entries within 00 to ff keep
        // the result within 0 to 255.
        for (String tempStrings : newData) {
            temp ^= Integer.valueOf(tempStrings, 16);
        }
        List<String> conversionData = getHexListStringForInt(temp);
        return conversionData;
    }


    /**
     * Frames the single begin-transfer byte with no value; the length prefix still comes before
     * it.
     */
    public static List<String> getBeginDataString() {
        List<String> newData = new ArrayList<>();
        newData.addAll(beginTransferStartString);
        return getSendDataWithInfo(newData);
    }

    /**
     * 通过对基本数据的转义最终获取到需要发送的数据
     * <p>起始位+数据长度+数据内容+结束符</p>
     */
    private static List<String> getSendDataWithInfo(List<String> newData) {
        // Frame layout: the start byte, then the length of newData and newData itself (both
        // escaped), then the end byte. The length counts newData before escaping, so escape bytes
        // are not included in it. copyData is a fresh list because convertData inserts into the
        // list it receives; newData itself is left unchanged.
        List<String> sendData = new ArrayList<>();
        sendData.addAll(startString);
        List<String> copyData = new ArrayList<>();
        copyData.addAll(getDataStringLength(newData));
        copyData.addAll(newData);
        List<String> conversionData = convertData(copyData, 0);
        sendData.addAll(conversionData);
        sendData.addAll(endString);
        return sendData;
    }

    /**
     * 转义数据
     *
     * @param newData   已有的数据
     * @param fromIndex 开始转义的位置
     */
    private static List<String> convertData(List<String> newData, int fromIndex) {
        //01~03
        for (int i = fromIndex; i < newData.size(); i++) {
            // Scans from fromIndex for entries 01, 02 and 03. At a hit it inserts 02 before the
            // entry and replaces the entry with itself XOR 04, so 01, 02 and 03 become 02 05, 02
            // 06 and 02 07. The scan then resumes past the pair it just wrote. The results 05, 06
            // and 07 lie outside the range, so no entry is escaped twice. Example: 10 03 20
            // becomes 10 02 07 20. The list is changed in place and returned.
            int temp = Integer.valueOf(newData.get(i), 16);
            if (temp > Integer.parseInt("00", 16) && temp < Integer.valueOf("04", 16)) {
                //对01~03进行转义
                //在当前位置插入一个02 原数据和04进行异或
                newData.add(i, "02");
                int result = temp ^ Integer.valueOf("04", 16);
                newData.set(i + 1, getHexStringForInt(result));
                //需要对再下一位也进行判断，重新执行
                if ((i + 2) > newData.size() - 1) {
                    // The escaped pair ended the list, so there is nothing left to scan.
                    return newData;
                }
                // Restarts the scan just after the pair, on the same list.
                return convertData(newData, i + 2);
            }
        }
        return newData;
    }


    /**
     * 解析数据
     */
    public static List<String> recoverData(List<String> newData) {

        // Undoes getSendDataWithInfo for a received frame. It needs more than two entries with 01
        // first and 03 last, strips those markers, restores each 02 xx pair to xx XOR 04, and
        // drops the first two restored bytes, where the length prefix sits. Any other input gives
        // an empty list. Example: 01 00 02 05 02 07 03 restores to 00 01 03 and returns 03.
        List<String> rawData = new ArrayList<>();
        List<String> sourceDatas = new ArrayList<>();
        //判断是不是起始位和结束位
        if (newData.size() > 2) {
            if (Integer.parseInt(newData.get(0), 16) == Integer.parseInt("01", 16)
                    && Integer.parseInt(newData.get(newData.size() - 1), 16) == Integer.parseInt("03", 16)) {
                // subList is a view on newData, so newData must stay unchanged while the loop
                // below runs.
                sourceDatas = newData.subList(1, newData.size() - 1);
            }
        }
        //解析数据中的02，去除其中的多余数据，还原原数据
        for (int i = 0; i < sourceDatas.size(); i++) {
            int temp = Integer.parseInt(sourceDatas.get(i), 16);
            // 02 marks an escape: the next entry is restored and skipped through i++. A 02 in the
            // last position has no partner and is dropped.
            if (temp == Integer.parseInt("02", 16)) {
                //需要对再下一个进行还原，执行和04异或
                if ((i + 1) < sourceDatas.size()) {
                    int temp1 = Integer.valueOf(sourceDatas.get(i + 1), 16) ^ Integer.valueOf("04", 16);
                    rawData.add(getHexStringForInt(temp1));
                    i++;
                }
            } else {
                rawData.add(sourceDatas.get(i));
            }
        }
        List<String> finalData = new ArrayList<>();
        // Starts at 2 to skip the two bytes that follow the start marker; with two or fewer
        // restored bytes the result is empty.
        for (int i = 2; i < rawData.size(); i++) {
            finalData.add(rawData.get(i));
        }
        return finalData;
    }

    /**
     * Renders text through fontUtils.getFontByteData1696 and converts the bytes with byte2hex. Any
     * exception is passed to CoolLED.reportError and not rethrown; in that case neither data nor
     * length is assigned on the returned TextData.
     */
    private static TextData getTextData(String text, FontUtils fontUtils) {
        TextData textData = new TextData();
        List<String> data = new ArrayList<>();
        try {
            TextByteData textByteData = fontUtils.getFontByteData1696(text);
            data.addAll(byte2hex(textByteData.data));
            textData.data = data;
            textData.length = textByteData.length;
        } catch (Exception e) {
            CoolLED.reportError(e);
        }
        CLog.i(TAG, "getTextData" + data.toString());
        return textData;
    }

    /**
     * Same rendering for mixed text and emoji items with a display mode. Only data is filled,
     * never length, and its caller writes 80 zero bytes in place of a length list.
     */
    public static TextData getTextDataForEmoji(List<TextEmojiManager.TextEmojiItem> emojiItems,int mode, FontUtils fontUtils) {
        TextData textData = new TextData();
        List<String> datas = new ArrayList<>();
        try {
            TextByteData textByteData = fontUtils.getFontByteData1696ForEmoji(emojiItems,mode);
            datas.addAll(byte2hex(textByteData.data));
            textData.data = datas;
        } catch (Exception e) {
            CoolLED.reportError(e);
        }
        CLog.i(TAG, "getTextData" + datas.toString());
        return textData;
    }

    /**
     * Coloured form of getTextData: mColorsDatas goes to the font call unchanged, and the same
     * catch-and-report rule applies.
     */
    private static TextData getTextData(String text, FontUtils fontUtils, List<List<String>> mColorsDatas) {
        TextData textData = new TextData();
        List<String> data = new ArrayList<>();
        try {
            TextByteData textByteData = fontUtils.getFontByteData1696(text, mColorsDatas);
            data.addAll(byte2hex(textByteData.data));
            textData.data = data;
            textData.length = textByteData.length;
        } catch (Exception e) {
            CoolLED.reportError(e);
        }
        CLog.i(TAG, "getTextData" + data.toString());
        return textData;
    }

    /**
     * Loads emoji_1696.json through FileUtils.getJson, parses it with Gson, and rebuilds each
     * entry with its decimal strings turned into hex strings. In each entry, sendData[24] is the
     * frame count, sendData[25] and [26] form the time as high and low byte, and colour planes
     * start at index 27. This matches the layout getSendDataAnimationDataForCooledXSevenColor
     * writes. The parsed object is returned with its data list replaced.
     */
    public static ListIconData getListIconDataForEmoji(Context context, int width, int height) {
        String input = FileUtils.getJson(context, "emoji_1696.json");
        CLog.i(TAG, "getListIconDataForEmoji input" + input);
        Gson gson = new Gson();
        ListIconData listIconData = gson.fromJson(input, ListIconData.class);
        CLog.i(TAG, "getListIconDataForEmoji listIconData" + listIconData);
        List<IconData> sendDatas = new ArrayList<>();
        for (IconData iconData : listIconData.data) {

            IconData data = new IconData();
            // sendDataType arrives in decimal and is stored in hex form; a value that is not a
            // decimal number throws NumberFormatException.
            String type = getHexStringForInt(Integer.parseInt(iconData.sendDataType));
            data.sendDataType = type;
            List<String> sendData = new ArrayList<>();
            for (String tempData : iconData.sendData) {
                sendData.add(getHexStringForInt(Integer.parseInt(tempData)));
            }
            data.sendData = sendData;

            List<String> showData = new ArrayList<>();
            for (String tempData : iconData.showData) {
                showData.add(getHexStringForInt(Integer.parseInt(tempData)));
            }
            data.showData = showData;

            int index = Integer.parseInt(iconData.sendData.get(24));
            data.animationNumber = index;

            // Big-endian 16-bit time: for example, entries 1 and 44 give 1 * 256 + 44 = 300.
            long animationTime = Integer.parseInt(iconData.sendData.get(25)) * 256 + Integer.parseInt(iconData.sendData.get(26));
            CLog.i(TAG, iconData.describe + ">>>>animationTime" + animationTime);
            data.animationTime = animationTime;

            List<List<String>> data2 = new ArrayList<>();
            int animationLength = 0;
            // Rounds width up to whole bytes: width 12 or 16 gives 2, and width 17 gives 3.
            if (width % 8 > 0) {
                animationLength = width / 8 + 1;
            } else {
                animationLength = width / 8;
            }

            // Bytes per colour plane: the rounded-up byte count for each of height lines. Example:
            // width 16 and height 32 give 2 * 32 = 64.
            int dotNumber = animationLength * height;
            CLog.i(TAG, "dotNumber>>>"  + dotNumber + "m>>>" + animationLength + "column>>>" + height);
            // index frames times three colour planes are read back to back from offset 27, with
            // plane j starting at 27 + j * dotNumber. With index 2 and dotNumber 64, the six
            // planes need sendData to hold at least 27 + 6 * 64 = 411 entries, or get throws
            // IndexOutOfBoundsException.
            for (int j = 0; j < index * 3; j++) {
                List<String> data3 = new ArrayList<>();
                for (int k = 0; k < dotNumber; k++) {
                    // Reads the original decimal values from iconData.sendData, not the converted
                    // list built above.
                    int m = Integer.parseInt(iconData.sendData.get(j * dotNumber + 27 + k));
                    String dataString = getHexStringForInt(m);
                    data3.add(dataString);
                }
                data2.add(data3);
            }
            data.animationData = data2;
            sendDatas.add(data);
        }
        listIconData.data = sendDatas;
        CLog.i(TAG, "getListIconDataForEmoji listIconData" + listIconData);
        return listIconData;
    }

    /**
     * Same conversion as getListIconDataForEmoji for an already parsed ListIconData, and it also
     * carries isChinese across. The argument is modified (its data list is replaced) and returned.
     * An entry with null showData throws NullPointerException in the loop.
     */
    public static ListIconData getListIconData(int width, int height, ListIconData listIconData) {
        CLog.i(TAG, "listIconData" + listIconData);
        List<IconData> sendDatas = new ArrayList<>();
        for (IconData iconData : listIconData.data) {
            IconData data = new IconData();
            String type = getHexStringForInt(Integer.parseInt(iconData.sendDataType));
            data.sendDataType = type;
            List<String> sendData = new ArrayList<>();
            for (String tempData : iconData.sendData) {
                sendData.add(getHexStringForInt(Integer.parseInt(tempData)));
            }
            data.sendData = sendData;

            List<String> showData = new ArrayList<>();
            for (String tempData : iconData.showData) {
                showData.add(getHexStringForInt(Integer.parseInt(tempData)));
            }
            data.showData = showData;

            int index = Integer.parseInt(iconData.sendData.get(24));
            data.animationNumber = index;

            long animationTime = Integer.parseInt(iconData.sendData.get(25)) * 256 + Integer.parseInt(iconData.sendData.get(26));
            CLog.i(TAG, iconData.describe + ">>>>animationTime" + animationTime);
            data.animationTime = animationTime;

            List<List<String>> data2 = new ArrayList<>();
            int animationLength = 0;
            if (width % 8 > 0) {
                animationLength = width / 8 + 1;
            } else {
                animationLength = width / 8;
            }

            int dotNumber = animationLength * height;
            for (int j = 0; j < index * 3; j++) {
                List<String> data3 = new ArrayList<>();
                for (int k = 0; k < dotNumber; k++) {
                    int m = Integer.parseInt(iconData.sendData.get(j * dotNumber + 27 + k));
                    String dataString = getHexStringForInt(m);
                    data3.add(dataString);
                }
                data2.add(data3);
            }
            data.animationData = data2;
            data.isChinese = iconData.isChinese;
            sendDatas.add(data);
        }
        listIconData.data = sendDatas;
        return listIconData;
    }

    /**
     * Same conversion for a JSON file at path. A null showData is tolerated here and leaves
     * data.showData unset.
     */
    public static ListIconData getListIconData(Context context, int width, int height, String path) {
        String input = FileUtils.getJson(context, path);
        CLog.i(TAG, "input" + input);
        Gson gson = new Gson();
        ListIconData listIconData = gson.fromJson(input, ListIconData.class);
        CLog.i(TAG, "listIconData" + listIconData);
        List<IconData> sendDatas = new ArrayList<>();
        for (IconData iconData : listIconData.data) {

            IconData data = new IconData();
            String type = getHexStringForInt(Integer.parseInt(iconData.sendDataType));
            data.sendDataType = type;
            List<String> sendData = new ArrayList<>();
            for (String tempData : iconData.sendData) {
                sendData.add(getHexStringForInt(Integer.parseInt(tempData)));
            }
            data.sendData = sendData;

            if (iconData.showData != null) {
                List<String> showData = new ArrayList<>();
                for (String tempData : iconData.showData) {
                    showData.add(getHexStringForInt(Integer.parseInt(tempData)));
                }
                data.showData = showData;
            }


            int index = Integer.parseInt(iconData.sendData.get(24));
            data.animationNumber = index;

            long animationTime = Integer.parseInt(iconData.sendData.get(25)) * 256 + Integer.parseInt(iconData.sendData.get(26));
            CLog.i(TAG, iconData.describe + ">>>>animationTime" + animationTime);
            data.animationTime = animationTime;

            List<List<String>> data2 = new ArrayList<>();
            int animationLength = 0;
            if (width % 8 > 0) {
                animationLength = width / 8 + 1;
            } else {
                animationLength = width / 8;
            }

            int dotNumber = animationLength * height;
            for (int j = 0; j < index * 3; j++) {
                List<String> data3 = new ArrayList<>();
                for (int k = 0; k < dotNumber; k++) {
                    int m = Integer.parseInt(iconData.sendData.get(j * dotNumber + 27 + k));
                    String dataString = getHexStringForInt(m);
                    data3.add(dataString);
                }
                data2.add(data3);
            }
            data.animationData = data2;
            data.isChinese = iconData.isChinese;
            sendDatas.add(data);
        }
        listIconData.data = sendDatas;
        return listIconData;
    }

    /**
     * Converts decimal IconData to hex form as getListIconData does, then unpacks it into pixel
     * grids; the input list is not changed. height is passed as column and width as row, matching
     * the plane layout where each of height lines holds ceil(width / 8) bytes.
     */
    public static List<DrawView.DrawListData> getDrawListData(int width, int height, List<IconData> data) {
        CLog.i(TAG, "getListIconData>>>data>>>" + data);

        List<LightUtils.IconData> sendDatas = new ArrayList<>();
        for (LightUtils.IconData iconData : data) {

            LightUtils.IconData data1 = new LightUtils.IconData();
            String type = getHexStringForInt(Integer.parseInt(iconData.sendDataType));
            data1.sendDataType = type;
            List<String> sendData = new ArrayList<>();
            for (String tempData : iconData.sendData) {
                sendData.add(getHexStringForInt(Integer.parseInt(tempData)));
            }
            data1.sendData = sendData;

            List<String> showData = new ArrayList<>();
            for (String tempData : iconData.showData) {
                showData.add(getHexStringForInt(Integer.parseInt(tempData)));
            }
            data1.showData = showData;

            int index = Integer.parseInt(iconData.sendData.get(24));
            data1.animationNumber = index;

            long animationTime = Integer.parseInt(iconData.sendData.get(25)) * 256 + Integer.parseInt(iconData.sendData.get(26));
            CLog.i(TAG, iconData.describe + ">>>>animationTime" + animationTime);
            data1.animationTime = animationTime;

            List<List<String>> data2 = new ArrayList<>();
            int animationLength = 0;
            if (width % 8 > 0) {
                animationLength = width / 8 + 1;
            } else {
                animationLength = width / 8;
            }

            int dotNumber = animationLength * height;
            for (int j = 0; j < index * 3; j++) {
                List<String> data3 = new ArrayList<>();
                for (int k = 0; k < dotNumber; k++) {
                    int m = Integer.parseInt(iconData.sendData.get(j * dotNumber + 27 + k));
                    String dataString = getHexStringForInt(m);
                    data3.add(dataString);
                }
                data2.add(data3);
            }
            data1.animationData = data2;
            data1.isChinese = iconData.isChinese;
            sendDatas.add(data1);
        }
        CLog.i(TAG, "iconDatas>>>" + sendDatas);
        return getDrawListData(sendDatas, height, width);
    }

    /**
     * Unpacks each IconData into a DrawListData: a static grid from showData and colour frames
     * from animationData. Each grid holds column * row items, stored row-major with column items
     * per row. Both sources use the same layout: every grid column takes ceil(row / 8) bytes whose
     * bits, most significant first, fill eight rows each. When row % 8 is non-zero, the last byte
     * fills only that many rows.
     */
    public static List<DrawView.DrawListData> getDrawListData(List<LightUtils.IconData> datas, int column, int row) {
        CLog.i(TAG, "getDrawListDatas>>>data>>>");
        List<DrawView.DrawListData> drawListDatas = new ArrayList<>();
        for (LightUtils.IconData iconData : datas) {
            List<List<DrawView.DrawItem>> listDatas = new ArrayList<>();
            List<List<DrawView.DrawItem>> animationDatas = new ArrayList<>();
            List<DrawView.DrawItem> listData = new ArrayList<>();
            for (int i = 0; i < column * row; i++) {
                DrawView.DrawItem tempData = new DrawView.DrawItem(String.valueOf(false));
                listData.add(tempData);
            }

            for (int i = 0; i < iconData.showData.size(); i++) {
                // Example with row 12: m 1 and n 4 give two bytes per column. Byte i 3 lands in
                // column x 1 and group y 1, the last group, which fills only rows 8 to 11 from its
                // top four bits. Values are parsed as hex, so entries must already be converted.
                int value = Integer.parseInt(iconData.showData.get(i), 16);
                int m = row / 8;
                int n = row % 8;
                int x = i / (m + (n > 0 ? 1 : 0));
                int y = i % (m + (n > 0 ? 1 : 0));
                if (y < (m + (n > 0 ? 1 : 0) - 1)) {
                    for (int j = 0; j < 8; j++) {
                        // << binds tighter than &, so this tests bit 7 - j of value; with value
                        // 0xa0, j 0 and j 2 come out lit.
                        listData.get((y * 8 + j) * column + x).data = String.valueOf((value << j & 128) == 128);
                    }
                } else {
                    int num = n == 0 ? 8 : n;
                    for (int j = 0; j < num; j++) {
                        listData.get((y * 8 + j) * column + x).data = String.valueOf((value << j & 128) == 128);
                    }
                }
            }

            // Each animation plane is unpacked the same way into its own fresh all-off grid.
            for (int i = 0; i < iconData.animationData.size(); i++) {
                List<DrawView.DrawItem> dataList = new ArrayList<>();
                for (int j = 0; j < column * row; j++) {
                    DrawView.DrawItem tempData = new DrawView.DrawItem(String.valueOf(false));
                    dataList.add(tempData);
                }

                for (int j = 0; j < iconData.animationData.get(i).size(); j++) {
                    int value = Integer.parseInt(iconData.animationData.get(i).get(j), 16);
                    int m = row / 8;
                    int n = row % 8;
                    int x = j / (m + (n > 0 ? 1 : 0));
                    int y = j % (m + (n > 0 ? 1 : 0));
                    if (y < (m + (n > 0 ? 1 : 0) - 1)) {
                        for (int k = 0; k < 8; k++) {
                            dataList.get((y * 8 + k) * column + x).data = String.valueOf((value << k & 128) == 128);
                        }
                    } else {
                        int num = n == 0 ? 8 : n;
                        for (int k = 0; k < num; k++) {
                            dataList.get((y * 8 + k) * column + x).data = String.valueOf((value << k & 128) == 128);
                        }
                    }
                }
                animationDatas.add(dataList);
            }

            // Planes are ordered as all frames of the first colour, then all of the second, then
            // all of the third, so frame i takes planes i, i + N and i + 2N. Example: six planes
            // give N 2, and frame 1 uses planes 1, 3 and 5. Planes beyond a multiple of three are
            // ignored.
            int colorAnimationNumber = animationDatas.size() / 3;
            CLog.i(TAG, "colorAnimationNumber>>" + colorAnimationNumber);
            for (int i = 0; i < colorAnimationNumber; i++) {
                List<DrawView.DrawItem> drawItems1 = animationDatas.get(i + 0);
                List<DrawView.DrawItem> drawItems2 = animationDatas.get(i + 1 * colorAnimationNumber);
                List<DrawView.DrawItem> drawItems3 = animationDatas.get(i + 2 * colorAnimationNumber);
                List<DrawView.DrawItem> itemList = getDrawListData(drawItems1, drawItems2, drawItems3, column, row);
                listDatas.add(itemList);
            }
            CLog.i(TAG, "isChinese>>" + iconData.isChinese);
            DrawView.DrawListData drawListData = new DrawView.DrawListData(listData, listDatas, iconData.animationTime, iconData.isChinese);
            drawListDatas.add(drawListData);
        }
        CLog.i(TAG, "drawListData.toString()");
        CLog.i(TAG, drawListDatas.toString());
        return drawListDatas;
    }

    /**
     * Merges three single-colour planes into one grid of column * row items. An item is lit when
     * any plane is; it then gets colors as three flags in plane order ("01" lit, "00" not), plus a
     * color from TextEmojiManager1696.getColorWithColorData. Example: on, on, off gives 01, 01,
     * 00. Unlit items keep colors null, and their color is left as constructed. Each input needs
     * at least column * row items.
     */
    public static List<DrawView.DrawItem> getDrawListData(List<DrawView.DrawItem> items1, List<DrawView.DrawItem> items2, List<DrawView.DrawItem> items3, int column, int row) {
        List<DrawView.DrawItem> listData = new ArrayList<>();
        for (int i = 0; i < column * row; i++) {
            DrawView.DrawItem tempData = new DrawView.DrawItem(String.valueOf(false));//该颜色为目标颜色的合成颜色
            listData.add(tempData);
        }
        for (int i = 0; i < listData.size(); i++) {
            String color1 = Boolean.parseBoolean(items1.get(i).data) ? "01" : "00";
            String color2 = Boolean.parseBoolean(items2.get(i).data) ? "01" : "00";
            String color3 = Boolean.parseBoolean(items3.get(i).data) ? "01" : "00";
            if (Boolean.parseBoolean(items1.get(i).data) || Boolean.parseBoolean(items2.get(i).data) || Boolean.parseBoolean(items3.get(i).data)) {
                listData.get(i).data = String.valueOf(true);
                listData.get(i).colors = new ArrayList<>();
                listData.get(i).colors.add(color1);
                listData.get(i).colors.add(color2);
                listData.get(i).colors.add(color3);
                listData.get(i).color = TextEmojiManager1696.getColorWithColorData(listData.get(i).colors);
            } else {
                listData.get(i).data = String.valueOf(false);
                listData.get(i).colors = null;
            }
        }

        return listData;
    }

    /**
     * Loads and converts a JSON icon file as getListIconData does, but requires showData on every
     * entry. It then unpacks the result with getDrawListDatas, again passing height as column and
     * width as row.
     */
    public static List<DrawView.DrawListData> getListIconDatas(Context context, int width, int height, String path) {
        String input = FileUtils.getJson(context, path);
        CLog.i(TAG, "input" + input);
        Gson gson = new Gson();
        ListIconData listIconData = gson.fromJson(input, ListIconData.class);
        CLog.i(TAG, "listIconData" + listIconData);
        List<IconData> sendDatas = new ArrayList<>();
        for (IconData iconData : listIconData.data) {

            IconData data = new IconData();
            String type = getHexStringForInt(Integer.parseInt(iconData.sendDataType));
            data.sendDataType = type;
            List<String> sendData = new ArrayList<>();
            for (String tempData : iconData.sendData) {
                sendData.add(getHexStringForInt(Integer.parseInt(tempData)));
            }
            data.sendData = sendData;

            List<String> showData = new ArrayList<>();
            for (String tempData : iconData.showData) {
                showData.add(getHexStringForInt(Integer.parseInt(tempData)));
            }
            data.showData = showData;

            int index = Integer.parseInt(iconData.sendData.get(24));
            data.animationNumber = index;

            long animationTime = Integer.parseInt(iconData.sendData.get(25)) * 256 + Integer.parseInt(iconData.sendData.get(26));
            CLog.i(TAG, iconData.describe + ">>>>animationTime" + animationTime);
            data.animationTime = animationTime;

            List<List<String>> data2 = new ArrayList<>();
            int animationLength = 0;
            if (width % 8 > 0) {
                animationLength = width / 8 + 1;
            } else {
                animationLength = width / 8;
            }

            int dotNumber = animationLength * height;
            for (int j = 0; j < index * 3; j++) {
                List<String> data3 = new ArrayList<>();
                for (int k = 0; k < dotNumber; k++) {
                    int m = Integer.parseInt(iconData.sendData.get(j * dotNumber + 27 + k));
                    String dataString = getHexStringForInt(m);
                    data3.add(dataString);
                }
                data2.add(data3);
            }
            data.animationData = data2;
            data.isChinese = iconData.isChinese;
            sendDatas.add(data);
        }
        listIconData.data = sendDatas;
        CLog.i(TAG, "listIconData" + listIconData);

        return getDrawListDatas(listIconData, height, width);
    }

    /**
     * Same unpacking as the list-based getDrawListData, taken over a ListIconData. A null showData
     * leaves the static grid all off, but animationData must be non-null.
     */
    public static List<DrawView.DrawListData> getDrawListDatas(ListIconData data, int column, int row) {
        CLog.i(TAG, "getDrawListDatas");
        List<DrawView.DrawListData> drawListDatas = new ArrayList<>();
        for (IconData iconData : data.data) {
            List<List<DrawView.DrawItem>> listDatas = new ArrayList<>();
            List<List<DrawView.DrawItem>> animationDatas = new ArrayList<>();
            List<DrawView.DrawItem> listData = new ArrayList<>();
            for (int i = 0; i < column * row; i++) {
                DrawView.DrawItem tempData = new DrawView.DrawItem(String.valueOf(false));
                listData.add(tempData);
            }
            if (iconData.showData != null) {
                for (int i = 0; i < iconData.showData.size(); i++) {
                    int value = Integer.parseInt(iconData.showData.get(i), 16);
                    int m = row / 8;
                    int n = row % 8;
                    int x = i / (m + (n > 0 ? 1 : 0));
                    int y = i % (m + (n > 0 ? 1 : 0));
                    if (y < (m + (n > 0 ? 1 : 0) - 1)) {
                        for (int j = 0; j < 8; j++) {
                            listData.get((y * 8 + j) * column + x).data = String.valueOf((value << j & 128) == 128);
                        }
                    } else {
                        int num = n == 0 ? 8 : n;
                        for (int j = 0; j < num; j++) {
                            listData.get((y * 8 + j) * column + x).data = String.valueOf((value << j & 128) == 128);
                        }
                    }
                }
            }

            for (int i = 0; i < iconData.animationData.size(); i++) {
                List<DrawView.DrawItem> dataList = new ArrayList<>();
                for (int j = 0; j < column * row; j++) {
                    DrawView.DrawItem tempData = new DrawView.DrawItem(String.valueOf(false));
                    dataList.add(tempData);
                }

                for (int j = 0; j < iconData.animationData.get(i).size(); j++) {
                    int value = Integer.parseInt(iconData.animationData.get(i).get(j), 16);
                    int m = row / 8;
                    int n = row % 8;
                    int x = j / (m + (n > 0 ? 1 : 0));
                    int y = j % (m + (n > 0 ? 1 : 0));
                    if (y < (m + (n > 0 ? 1 : 0) - 1)) {
                        for (int k = 0; k < 8; k++) {
                            dataList.get((y * 8 + k) * column + x).data = String.valueOf((value << k & 128) == 128);
                        }
                    } else {
                        int num = n == 0 ? 8 : n;
                        for (int k = 0; k < num; k++) {
                            dataList.get((y * 8 + k) * column + x).data = String.valueOf((value << k & 128) == 128);
                        }
                    }
                }
                animationDatas.add(dataList);
            }

            int colorAnimationNumber = animationDatas.size() / 3;
            CLog.i(TAG, "colorAnimationNumber>>" + colorAnimationNumber);
            for (int i = 0; i < colorAnimationNumber; i++) {
                List<DrawView.DrawItem> drawItems1 = animationDatas.get(i + 0);
                List<DrawView.DrawItem> drawItems2 = animationDatas.get(i + 1 * colorAnimationNumber);
                List<DrawView.DrawItem> drawItems3 = animationDatas.get(i + 2 * colorAnimationNumber);
                List<DrawView.DrawItem> itemList = getDrawListData(drawItems1, drawItems2, drawItems3, column, row);
                listDatas.add(itemList);
            }
            CLog.i(TAG, "isChinese>>" + iconData.isChinese);
            DrawView.DrawListData drawListData = new DrawView.DrawListData(listData, listDatas, iconData.animationTime, iconData.isChinese);
            drawListDatas.add(drawListData);
        }
        CLog.i(TAG, "drawListData.toString()");
        CLog.i(TAG, "drawListData.size()>>>" + drawListDatas.size());
        return drawListDatas;
    }

    /**
     * 对于七彩显示屏，需要对所有颜色一块处理，每个颜色的数据各占一段
     *
     * @param listDatas 待转换的数据
     */
    public static List<String> getDrawListDataForCooledXSevenColor(DrawView.DrawListData listDatas, int column, int row) {
        //首先，将所有数据中没有颜色数据的，给与上颜色数据
        CLog.i(TAG, "getDrawListDataForCooledXColorFul>>>DrawView.DrawListData data>>>>" + listDatas.toString());
        // Packs only the static grid listData and ignores the frames in listDatas. Items without
        // colors get them from item.color through TextEmojiManager1696.getColorDataWithColor,
        // which changes the caller's items. Each item is split into red, green and blue flags, and
        // each flag plane is packed column by column, most significant bit first. The output is
        // all red bytes, then all green, then all blue. Example: column 4 and row 12 give 2 bytes
        // per column, 8 per plane, 24 in all.
        List<DrawView.DrawItem> listData = listDatas.listData;
        for (DrawView.DrawItem item : listData) {
            if (item.colors == null) {
                item.colors = TextEmojiManager1696.getColorDataWithColor(item.color);
            }
        }
        List<String> result = new ArrayList<>();
        //获取红色数据
        List<String> redData = new ArrayList<>();//代表红色
        List<String> greenData = new ArrayList<>();//代表绿色
        List<String> blueData = new ArrayList<>();//代表蓝色
        // Red is on for RED, YELLOW, PURPLE and WHITE; green for GREEN, YELLOW, CYAN and WHITE;
        // blue for BLUE, PURPLE, CYAN and WHITE. Any other colors value, including null when no
        // colour could be derived, leaves all three off. Matching uses equals against the
        // TextEmojiManager1696 constants.
        for (DrawView.DrawItem item : listData) {
            if (item.colors == null) {
                redData.add("false");
            } else if (item.colors.equals(TextEmojiManager1696.RED)) {
                redData.add(String.valueOf(true));
            } else if (item.colors.equals(TextEmojiManager1696.YELLOW)) {
                redData.add(String.valueOf(true));
            } else if (item.colors.equals(TextEmojiManager1696.PURPLE)) {
                redData.add(String.valueOf(true));
            } else if (item.colors.equals(TextEmojiManager1696.WHITE)) {
                redData.add(String.valueOf(true));
            } else {
                redData.add("false");
            }

            if (item.colors == null) {
                greenData.add("false");
            } else if (item.colors.equals(TextEmojiManager1696.GREEN)) {
                greenData.add(String.valueOf(true));
            } else if (item.colors.equals(TextEmojiManager1696.YELLOW)) {
                greenData.add(String.valueOf(true));
            } else if (item.colors.equals(TextEmojiManager1696.CYAN)) {
                greenData.add(String.valueOf(true));
            } else if (item.colors.equals(TextEmojiManager1696.WHITE)) {
                greenData.add(String.valueOf(true));
            } else {
                greenData.add(String.valueOf(false));
            }

            if (item.colors == null) {
                blueData.add("false");
            } else if (item.colors.equals(TextEmojiManager1696.BLUE)) {
                blueData.add(String.valueOf(true));
            } else if (item.colors.equals(TextEmojiManager1696.PURPLE)) {
                blueData.add(String.valueOf(true));
            } else if (item.colors.equals(TextEmojiManager1696.CYAN)) {
                blueData.add(String.valueOf(true));
            } else if (item.colors.equals(TextEmojiManager1696.WHITE)) {
                blueData.add(String.valueOf(true));
            } else {
                blueData.add(String.valueOf(false));
            }

        }

        List<List<String>> allData = new ArrayList<>();
        CLog.i(TAG, "red>>>>" + redData.toString());
        allData.add(redData);
        CLog.i(TAG, "green>>>>" + greenData.toString());
        allData.add(greenData);
        CLog.i(TAG, "blue>>>>" + blueData.toString());
        allData.add(blueData);
        for (List<String> rgbData : allData) {
            for (int i = 0; i < column; i++) {
                int m = row / 8;
                int n = row % 8;
                int x = m + (n > 0 ? 1 : 0);//每列占用的字节数
                for (int j = 0; j < x; j++) {
                    int value = 0;
                    int num = 8;
                    // On the last byte of a column, num becomes n when row is not a multiple of 8.
                    // With row 12, the second byte reads rows 8 to 11 and keeps its low four bits
                    // zero.
                    if (j >= x - 1) {
                        if (j == x - 1) {
                            if (n > 0) {
                                num = n;
                            } else {
                                num = 8;
                            }
                        } else {
                            num = 0;
                        }

                    }
                    for (int k = 0; k < num; k++) {
                        // (8 * j + k) * column + i is row 8j + k of column i in the row-major
                        // grid. Math.pow returns a double, and += narrows the sum back to int.
                        value += (Boolean.valueOf(rgbData.get((8 * j + k) * column + i)) ? 1 : 0) * Math.pow(2, 7 - k);
                    }
                    // Output order is plane, then column, then byte within the column.
                    result.add(getHexStringForInt(value));
                }
            }
        }
        CLog.i(TAG, "result>>>>" + result.toString());
        return result;
    }

    /**
     * Same colour split and packing as getDrawListDataForCooledXSevenColor, but the three planes
     * come back as separate lists in red, green, blue order. Items lacking colors are filled in
     * place here too.
     */
    public static List<List<String>> getRGBColorsWithAnimationForCooledXSevenColor(List<DrawView.DrawItem> listDatas, int column, int row) {
        CLog.i(TAG, "getRGBColorsWithAnimationForCooledXSevenColor drawItems>>>>" + listDatas.toString());
        for (DrawView.DrawItem item : listDatas) {
            if (item.colors == null) {
                item.colors = TextEmojiManager1696.getColorDataWithColor(item.color);
            }
        }
        List<List<String>> listDatas1 = new ArrayList<>();
        //获取红色数据
        List<String> redData = new ArrayList<>();//代表红色
        List<String> greenData = new ArrayList<>();//代表绿色
        List<String> blueData = new ArrayList<>();//代表蓝色
        for (DrawView.DrawItem item : listDatas) {
            if (item.colors == null) {
                redData.add("false");
            } else if (item.colors.equals(TextEmojiManager1696.RED)) {
                redData.add(String.valueOf(true));
            } else if (item.colors.equals(TextEmojiManager1696.YELLOW)) {
                redData.add(String.valueOf(true));
            } else if (item.colors.equals(TextEmojiManager1696.PURPLE)) {
                redData.add(String.valueOf(true));
            } else if (item.colors.equals(TextEmojiManager1696.WHITE)) {
                redData.add(String.valueOf(true));
            } else {
                redData.add("false");
            }

            if (item.colors == null) {
                greenData.add("false");
            } else if (item.colors.equals(TextEmojiManager1696.GREEN)) {
                greenData.add(String.valueOf(true));
            } else if (item.colors.equals(TextEmojiManager1696.YELLOW)) {
                greenData.add(String.valueOf(true));
            } else if (item.colors.equals(TextEmojiManager1696.CYAN)) {
                greenData.add(String.valueOf(true));
            } else if (item.colors.equals(TextEmojiManager1696.WHITE)) {
                greenData.add(String.valueOf(true));
            } else {
                greenData.add(String.valueOf(false));
            }

            if (item.colors == null) {
                blueData.add("false");
            } else if (item.colors.equals(TextEmojiManager1696.BLUE)) {
                blueData.add(String.valueOf(true));
            } else if (item.colors.equals(TextEmojiManager1696.PURPLE)) {
                blueData.add(String.valueOf(true));
            } else if (item.colors.equals(TextEmojiManager1696.CYAN)) {
                blueData.add(String.valueOf(true));
            } else if (item.colors.equals(TextEmojiManager1696.WHITE)) {
                blueData.add(String.valueOf(true));
            } else {
                blueData.add(String.valueOf(false));
            }

        }

        List<List<String>> allData = new ArrayList<>();
        CLog.i(TAG, "red>>>>" + redData.toString());
        allData.add(redData);
        CLog.i(TAG, "green>>>>" + greenData.toString());
        allData.add(greenData);
        CLog.i(TAG, "blue>>>>" + blueData.toString());
        allData.add(blueData);
        for (List<String> rgbData : allData) {
            List<String> result = new ArrayList<>();
            for (int i = 0; i < column; i++) {
                int m = row / 8;
                int n = row % 8;
                int x = m + (n > 0 ? 1 : 0);//每列占用的字节数
                for (int j = 0; j < x; j++) {
                    int value = 0;
                    int num = 8;
                    if (j >= x - 1) {
                        if (j == x - 1) {
                            if (n > 0) {
                                num = n;
                            } else {
                                num = 8;
                            }
                        } else {
                            num = 0;
                        }

                    }
                    for (int k = 0; k < num; k++) {
                        value += (Boolean.valueOf(rgbData.get((8 * j + k) * column + i)) ? 1 : 0) * Math.pow(2, 7 - k);
                    }
                    result.add(getHexStringForInt(value));
                }
            }
            listDatas1.add(result);
        }
        CLog.i(TAG, "result>>>>" + listDatas1.toString());
        return listDatas1;
    }

    /****七彩动画数据的获取******/
    public static List<List<String>> getSendDataAnimationDataForCooledXSevenColor(DrawView.AnimationDatas datas, int column, int row) {
        // Builds the animation upload: 24 zero bytes, the frame count at index 24, and speed as
        // high and low byte at 25 and 26. Then come the red planes of all frames, then all green,
        // then all blue. This is the layout getListIconData reads back, with planes from offset
        // 27. Example: speed 300 gives 1 and 44. getSendDataWithTypeStrings with type 4 then
        // chunks, checksums and frames it.
        List<String> sendData = new ArrayList<>();
        for (int i = 0; i < 24; i++) {
            sendData.add(getHexStringForInt(0));
        }
        sendData.add(getHexStringForInt(datas.showData.size()));
        sendData.add(getHexStringForInt(datas.speed / 256));//转换后的时间
        sendData.add(getHexStringForInt(datas.speed % 256));//转换后的时间

        List<String> redDatas = new ArrayList<>();
        List<String> greenDatas = new ArrayList<>();
        List<String> blueDatas = new ArrayList<>();
        for (DrawView.AnimationData animationData : datas.showData) {
            List<List<String>> result = getRGBColorsWithAnimationForCooledXSevenColor(animationData.getDrawItems(), column, row);
            // result holds red, green and blue in that order. Appending per colour across frames
            // puts every red plane before any green one.
            for (String value : result.get(0)) {//红
                redDatas.add(value);
            }
            for (String value : result.get(1)) {//绿
                greenDatas.add(value);
            }
            for (String value : result.get(2)) {//蓝
                blueDatas.add(value);
            }
        }
        sendData.addAll(redDatas);
        sendData.addAll(greenDatas);
        sendData.addAll(blueDatas);

        //动画
        List<List<String>> drawDrawData = getSendDataWithTypeStrings("04", sendData);
        return drawDrawData;
    }

    /**
     * Same upload built from a DrawListData. Frames come from listDatas, the long speed is cast to
     * int before it is split into high and low byte, and the static listData is not included.
     */
    public static List<List<String>> getSendDataAnimationDataForCooledXSevenColor(DrawView.DrawListData datas, int column, int row) {
        List<String> sendData = new ArrayList<>();
        for (int i = 0; i < 24; i++) {
            sendData.add(getHexStringForInt(0));
        }
        sendData.add(getHexStringForInt(datas.listDatas.size()));
        sendData.add(getHexStringForInt((int) (datas.speed / 256)));//转换后的时间
        sendData.add(getHexStringForInt((int) (datas.speed % 256)));//转换后的时间

        List<String> redDatas = new ArrayList<>();
        List<String> greenDatas = new ArrayList<>();
        List<String> blueDatas = new ArrayList<>();
        for (List<DrawView.DrawItem> tempDatas : datas.listDatas) {
            List<List<String>> result = getRGBColorsWithAnimationForCooledXSevenColor(tempDatas, column, row);
            for (String value : result.get(0)) {//红
                redDatas.add(value);
            }
            for (String value : result.get(1)) {//绿
                greenDatas.add(value);
            }
            for (String value : result.get(2)) {//蓝
                blueDatas.add(value);
            }
        }
        sendData.addAll(redDatas);
        sendData.addAll(greenDatas);
        sendData.addAll(blueDatas);

        //动画
        List<List<String>> drawDrawData = getSendDataWithTypeStrings("04", sendData);
        return drawDrawData;
    }

    /**
     * 对于七彩显示屏，需要对所有颜色一块处理，所有帧的红色、绿色、蓝色数据依次排列
     *
     * @param listDatas 待转换的数据
     */
    public static List<String> getAnimationDataForCooledXSevenColor(List<List<DrawView.DrawItem>> listDatas, int column, int row) {
        //首先，将所有数据中没有颜色数据的，给与上颜色数据
        CLog.i(TAG, "getDrawListDataForCooledXColorFul>>>List<DrawView.DrawItem> drawItems>>>>" + listDatas.toString());
        // Packs several frames into one unframed list in upload-body order: every frame's red
        // bytes, then every frame's green, then every frame's blue. Missing colors are filled on
        // all items first. Each frame's planes are then packed column by column as in
        // getDrawListDataForCooledXSevenColor. Example: two frames of 8 bytes per plane give 16
        // red, 16 green and 16 blue entries, 48 in all.
        for (List<DrawView.DrawItem> listData : listDatas) {
            for (DrawView.DrawItem item : listData) {
                if (item.colors == null) {
                    item.colors = TextEmojiManager1696.getColorDataWithColor(item.color);
                }
            }
        }
        List<String> result = new ArrayList<>();
        //获取红色数据
        List<String> redData = new ArrayList<>();//代表红色
        List<String> greenData = new ArrayList<>();//代表绿色
        List<String> blueData = new ArrayList<>();//代表蓝色
        for (List<DrawView.DrawItem> listData : listDatas) {
            List<String> redListData = new ArrayList<>();//代表红色
            List<String> greenListData = new ArrayList<>();//代表绿色
            List<String> blueListData = new ArrayList<>();//代表蓝色
            for (DrawView.DrawItem item : listData) {
                if (item.colors == null) {
                    redListData.add("false");
                } else if (item.colors.equals(TextEmojiManager1696.RED)) {
                    redListData.add(String.valueOf(true));
                } else if (item.colors.equals(TextEmojiManager1696.YELLOW)) {
                    redListData.add(String.valueOf(true));
                } else if (item.colors.equals(TextEmojiManager1696.PURPLE)) {
                    redListData.add(String.valueOf(true));
                } else if (item.colors.equals(TextEmojiManager1696.WHITE)) {
                    redListData.add(String.valueOf(true));
                } else {
                    redListData.add("false");
                }

                if (item.colors == null) {
                    greenListData.add("false");
                } else if (item.colors.equals(TextEmojiManager1696.GREEN)) {
                    greenListData.add(String.valueOf(true));
                } else if (item.colors.equals(TextEmojiManager1696.YELLOW)) {
                    greenListData.add(String.valueOf(true));
                } else if (item.colors.equals(TextEmojiManager1696.CYAN)) {
                    greenListData.add(String.valueOf(true));
                } else if (item.colors.equals(TextEmojiManager1696.WHITE)) {
                    greenListData.add(String.valueOf(true));
                } else {
                    greenListData.add(String.valueOf(false));
                }

                if (item.colors == null) {
                    blueListData.add("false");
                } else if (item.colors.equals(TextEmojiManager1696.BLUE)) {
                    blueListData.add(String.valueOf(true));
                } else if (item.colors.equals(TextEmojiManager1696.PURPLE)) {
                    blueListData.add(String.valueOf(true));
                } else if (item.colors.equals(TextEmojiManager1696.CYAN)) {
                    blueListData.add(String.valueOf(true));
                } else if (item.colors.equals(TextEmojiManager1696.WHITE)) {
                    blueListData.add(String.valueOf(true));
                } else {
                    blueListData.add(String.valueOf(false));
                }

            }

            List<List<String>> allData = new ArrayList<>();
            CLog.i(TAG, "red>>>>" + redListData.toString());
            allData.add(redListData);
            CLog.i(TAG, "green>>>>" + greenListData.toString());
            allData.add(greenListData);
            CLog.i(TAG, "blue>>>>" + blueListData.toString());
            allData.add(blueListData);

            for (int j = 0; j < allData.size(); j++) {
                List<String> RGBData = allData.get(j);
                for (int i = 0; i < column; i++) {
                    int m = row / 8;
                    int n = row % 8;
                    int x = m + (n > 0 ? 1 : 0);//每列占用的字节数
                    for (int k = 0; k < x; k++) {
                        int value = 0;
                        int num = 8;
                        if (k >= x - 1) {
                            if (k == x - 1) {
                                if (n > 0) {
                                    num = n;
                                } else {
                                    num = 8;
                                }
                            } else {
                                num = 0;
                            }
                        }
                        for (int m1 = 0; m1 < num; m1++) {
                            value += (Boolean.valueOf(RGBData.get((8 * k + m1) * column + i)) ? 1 : 0) * Math.pow(2, 7 - m1);
                            // A byte is stored once its last bit is added; num is at least 1, so
                            // every byte of every column is stored exactly once.
                            if (m1 == num - 1) {
                                // j selects the plane, 0 red, 1 green and 2 blue, following the
                                // order allData was filled in.
                                if (j == 0) {
                                    redData.add(getHexStringForInt(value));
                                } else if (j == 1) {
                                    greenData.add(getHexStringForInt(value));
                                } else if (j == 2) {
                                    blueData.add(getHexStringForInt(value));
                                }
                            }
                        }
                    }
                }
            }
        }

        for (String str : redData) {
            result.add(str);
        }
        for (String str : greenData) {
            result.add(str);
        }
        for (String str : blueData) {
            result.add(str);
        }
        CLog.i(TAG, "result>>>>" + result.toString());
        return result;
    }

    /**
     * List form of getDrawListDataForCooledXSevenColor: the same colour fill, colour split and
     * packing, applied to a bare item list.
     */
    public static List<String> getDrawListDataForCooledXSevenColor(List<DrawView.DrawItem> listData, int column, int row) {
        //首先，将所有数据中没有颜色数据的，给与上颜色数据
        CLog.i(TAG, "getDrawListDataForCooledXColorFul>>>List<DrawView.DrawItem> drawItems>>>>" + listData.toString());
        for (DrawView.DrawItem item : listData) {
            if (item.colors == null) {
                item.colors = TextEmojiManager1696.getColorDataWithColor(item.color);
            }
        }
        List<String> result = new ArrayList<>();
        //获取红色数据
        List<String> redData = new ArrayList<>();//代表红色
        List<String> greenData = new ArrayList<>();//代表绿色
        List<String> blueData = new ArrayList<>();//代表蓝色
        for (DrawView.DrawItem item : listData) {
            if (item.colors == null) {
                redData.add("false");
            } else if (item.colors.equals(TextEmojiManager1696.RED)) {
                redData.add(String.valueOf(true));
            } else if (item.colors.equals(TextEmojiManager1696.YELLOW)) {
                redData.add(String.valueOf(true));
            } else if (item.colors.equals(TextEmojiManager1696.PURPLE)) {
                redData.add(String.valueOf(true));
            } else if (item.colors.equals(TextEmojiManager1696.WHITE)) {
                redData.add(String.valueOf(true));
            } else {
                redData.add("false");
            }

            if (item.colors == null) {
                greenData.add("false");
            } else if (item.colors.equals(TextEmojiManager1696.GREEN)) {
                greenData.add(String.valueOf(true));
            } else if (item.colors.equals(TextEmojiManager1696.YELLOW)) {
                greenData.add(String.valueOf(true));
            } else if (item.colors.equals(TextEmojiManager1696.CYAN)) {
                greenData.add(String.valueOf(true));
            } else if (item.colors.equals(TextEmojiManager1696.WHITE)) {
                greenData.add(String.valueOf(true));
            } else {
                greenData.add(String.valueOf(false));
            }

            if (item.colors == null) {
                blueData.add("false");
            } else if (item.colors.equals(TextEmojiManager1696.BLUE)) {
                blueData.add(String.valueOf(true));
            } else if (item.colors.equals(TextEmojiManager1696.PURPLE)) {
                blueData.add(String.valueOf(true));
            } else if (item.colors.equals(TextEmojiManager1696.CYAN)) {
                blueData.add(String.valueOf(true));
            } else if (item.colors.equals(TextEmojiManager1696.WHITE)) {
                blueData.add(String.valueOf(true));
            } else {
                blueData.add(String.valueOf(false));
            }

        }

        List<List<String>> allData = new ArrayList<>();
        CLog.i(TAG, "red>>>>" + redData.toString());
        allData.add(redData);
        CLog.i(TAG, "green>>>>" + greenData.toString());
        allData.add(greenData);
        CLog.i(TAG, "blue>>>>" + blueData.toString());
        allData.add(blueData);
        for (List<String> rgbData : allData) {
            for (int i = 0; i < column; i++) {
                int m = row / 8;
                int n = row % 8;
                int x = m + (n > 0 ? 1 : 0);//每列占用的字节数
                for (int j = 0; j < x; j++) {
                    int value = 0;
                    int num = 8;
                    if (j >= x - 1) {
                        if (j == x - 1) {
                            if (n > 0) {
                                num = n;
                            } else {
                                num = 8;
                            }
                        } else {
                            num = 0;
                        }

                    }
                    for (int k = 0; k < num; k++) {
                        value += (Boolean.valueOf(rgbData.get((8 * j + k) * column + i)) ? 1 : 0) * Math.pow(2, 7 - k);
                    }
                    result.add(getHexStringForInt(value));
                }
            }
        }
        CLog.i(TAG, "result>>>>" + result.toString());
        return result;
    }

    /**
     * 获取校验密码的数据
     *
     * @param password 密码
     */
    public static List<String> getCheckPasswordData(String password) {
        // Frame body: 0d, a random byte m from 0 to 255, each password character read as one hex
        // digit and XORed with m, then a checksum that XORs only the masked digits. Example:
        // password 12 with m 48 gives 49 and 50, and checksum 49 ^ 50 = 3. That 3 leaves
        // getSendDataWithInfo as 02 followed by 07. A character that is not a hex digit throws
        // NumberFormatException.
        CLog.i(TAG, "getCheckPasswordData>>>>>");
        List<String> result = new ArrayList<>();
        //帧头
        result.add("0d");
        //随机数
        int m = new Random().nextInt(256);
        CLog.i(TAG, "getCheckPasswordData>>>randomCode>>>>>" + m + ">>>randomCodeHex>>>" + getHexStringForInt(m));
        result.add(getHexStringForInt(m));
        for (int i = 0; i < password.length(); i++) {
            // "0" + char parses as one hex digit, so each value is 0 to 15, and both upper-case
            // and lower-case a to f are accepted.
            int tempValue1 = Integer.valueOf("0" + password.charAt(i), 16);
            int tempValue2 = tempValue1 ^ m;
            result.add(getHexStringForInt(tempValue2));
        }

        //校验码
        int checkCode = Integer.valueOf("00", 16);
        // Starts at 2 so the header byte and the random byte stay out of the checksum; with an
        // even number of digits, the mask m cancels out of it.
        for (int i = 2; i < result.size(); i++) {
            checkCode ^= Integer.valueOf(result.get(i), 16);
        }
        CLog.i(TAG, "getCheckPasswordData>>>>>checkCode>>>" + checkCode + ">>>checkCodeHex>>>>" + getHexStringForInt(checkCode));
        result.add(getHexStringForInt(checkCode));
        return getSendDataWithInfo(result);
    }


    /**
     * 获取设置密码的数据
     *
     * @param password 密码
     */
    public static List<String> getSetPasswordData(String password) {
        // Same construction as getCheckPasswordData with header byte 0e. A new random mask is
        // drawn on every call, so two calls for one password usually give different bytes.
        CLog.i(TAG, "getSetPasswordData>>>>>");
        List<String> result = new ArrayList<>();
        //帧头
        result.add("0e");
        //随机数
        int m = new Random().nextInt(256);
        CLog.i(TAG, "getSetPasswordData>>>randomCode>>>>>" + m + ">>>randomCodeHex>>>" + getHexStringForInt(m));
        result.add(getHexStringForInt(m));
        for (int i = 0; i < password.length(); i++) {
            int tempValue1 = Integer.valueOf("0" + password.charAt(i), 16);
            int tempValue2 = tempValue1 ^ m;
            result.add(getHexStringForInt(tempValue2));
        }

        //校验码
        int checkCode = Integer.valueOf("00", 16);
        for (int i = 2; i < result.size(); i++) {
            checkCode ^= Integer.valueOf(result.get(i), 16);
        }
        CLog.i(TAG, "getSetPasswordData>>>>>checkCode>>>" + checkCode + ">>>checkCodeHex>>>>" + getHexStringForInt(checkCode));
        result.add(getHexStringForInt(checkCode));
        return getSendDataWithInfo(result);
    }



}
