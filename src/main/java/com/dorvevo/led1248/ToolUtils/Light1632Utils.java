/*
 * Encodes commands, pixel grids and rendered text for an LED panel as lists of two-digit hex
 * strings, one string per byte, and decodes received frames. Every outgoing message passes through
 * getSendDataWithInfo, which prefixes a two-byte length, escapes bytes 01–03 as 02 followed by the
 * byte XOR 04, and wraps the result in 01…03. Single-value commands frame one command byte plus a
 * one-byte value. Text, icon and typed data are first assembled into a payload, cut into 128-byte
 * chunks, and each chunk gets a header and an XOR checksum from convertEnd before framing. The
 * drawing helpers pack a row-major grid of boolean pixels into column bytes with the top row in
 * bit 7, and getDrawListDatas unpacks such bytes back into a grid.
 */
package com.dorvevo.led1248.ToolUtils;

import android.content.Context;

import com.google.gson.Gson;
import com.dorvevo.infrastructure.commom.logger.CLog;
import com.dorvevo.infrastructure.commom.tools.FileUtils;
import com.dorvevo.led1248.CoolLED;
import com.dorvevo.led1248.light.TextDialog;
import com.dorvevo.led1248.widget.DrawView;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

/**
 * All members are static; the class uses LightUtils' nested TextData, TextByteData, ListIconData
 * and IconData types.
 */
public class Light1632Utils extends LightUtils {

    private static final String TAG = "Light1632Utils";


    /**
     * Opening byte of every frame built by getSendDataWithInfo; recoverData expects it as the
     * first element.
     */
    private static final List<String> startString = new ArrayList<String>() {{
        add("01");
    }};
    /**
     * Closing byte of every frame; because convertData escapes each 01, 02 and 03 inside the
     * frame, 01 and 03 appear only at the frame edges.
     */
    private static final List<String> endString = new ArrayList<String>() {{
        add("03");
    }};
    /**
     * Command byte for music frames; it lies inside the escaped section, so it goes out as 02 05.
     */
    private static final List<String> musicStartString = new ArrayList<String>() {{
        add("01");
    }};
    /**
     * Command byte for selecting a stored icon; 05 is outside the escaped range and is sent
     * unchanged.
     */
    private static final List<String> iconStartString = new ArrayList<String>() {{
        add("05");
    }};

    /**
     * 文字发送开始标志
     */
    private static final List<String> textStartString = new ArrayList<String>() {{
        // Once framed it is escaped and sent as 02 06.
        add("02");
    }};


    /**
     * 开始传输命令 0A
     */
    private static final List<String> beginTransferStartString = new ArrayList<String>() {{
        add("0a");
    }};

    /**
     * 发送开关机命令 09
     */
    private static final List<String> switchStartString = new ArrayList<String>() {{
        add("09");
    }};

    /**
     * 发送速度命令 07
     */
    private static final List<String> speedStartString = new ArrayList<String>() {{
        add("07");
    }};

    /**
     * 发送亮度命令 08
     */
    private static final List<String> brightStartString = new ArrayList<String>() {{
        add("08");
    }};

    /**
     * 发送模式命令 06
     */
    private static final List<String> modeStartString = new ArrayList<String>() {{
        add("06");
    }};

    /**
     * 发送画图命令 03
     */
    private static final List<String> drawStartString = new ArrayList<String>() {{
        // Also prefixes each packet from getIconDataStrings; as 03 it is escaped to 02 07 inside
        // the frame.
        add("03");
    }};

    /**
     * Packs a fixed 48-column, 12-row grid (row-major, index = row * 48 + column) into 96 bytes,
     * two per column: the first holds rows 0–7 and the second rows 8–11 in its high nibble, top
     * row in bit 7. A pixel counts as lit when its data string parses as true with
     * Boolean.valueOf. For example, a column with rows 0 and 7 lit gives 0x80 + 0x01 = "81".
     * listData must hold at least 576 items.
     */
    public static List<String> getDrawListData(DrawView.DrawListData drawListData) {
        List<DrawView.DrawItem> drawItems = drawListData.listData;
        List<String> data = new ArrayList<>();
        int m = 8;
        for (int i = 0; i < 48; i++) {
            for (int j = 0; j < 2; j++) {
                if (j == 0) {
                    m = 8;
                } else if (j == 1) {
                    m = 4;
                } else {
                    m = 0;
                }
                int sum = 0;
                for (int k = 0; k < m; k++) {
                    // Row j * 8 + k of column i; the grid is stored row by row, 48 items per row.
                    int index = ((j * 8) + k) * 48 + i;
                    // Math.pow(2, 7 - k) puts row k of the group at bit 7 - k, so the first row of
                    // each group is the most significant bit.
                    int num = (Boolean.valueOf(drawItems.get(index).data) ? 1 : 0) * ((int) (Math.pow(2, 7 - k)));

                    sum += num;
                }
                data.add(getHexStringForInt(sum));
            }
        }
        return data;
    }

    /**
     * Splits each pixel's colour into red, green and blue on/off planes and packs each plane
     * column by column, emitting all red bytes, then all green, then all blue, for 3 × width ×
     * ceil(height / 8) bytes in total.
     */
    public static List<String> getDrawListData(DrawView.DrawListData drawListData,int width,int height) {
        CLog.i(TAG,"DrawView.DrawListData data>>>>" + drawListData.toString());
        List<DrawView.DrawItem> drawItems = drawListData.listData;
        List<String> data = new ArrayList<>();
        //先收集不同颜色的数据
        List<String> red = new ArrayList<>();
        List<String> green = new ArrayList<>();
        List<String> blue = new ArrayList<>();

        // Mixed colours light several planes: yellow sets red and green, purple sets red and blue,
        // cyan sets green and blue, white sets all three; a colour equal to none of the seven
        // leaves the pixel off in every plane.
        for (DrawView.DrawItem drawItem : drawItems) {
            if (drawItem.colors.equals(TextDialog.red)) {
                red.add(String.valueOf(true));
            } else {
                if (drawItem.colors.equals(TextDialog.yellow)) {
                    red.add(String.valueOf(true));
                } else if (drawItem.colors.equals(TextDialog.purple)) {
                    red.add(String.valueOf(true));
                } else if (drawItem.colors.equals(TextDialog.white)) {
                    red.add(String.valueOf(true));
                } else {
                    red.add(String.valueOf(false));
                }
            }
            if (drawItem.colors.equals(TextDialog.green)) {
                green.add(String.valueOf(true));
            } else {
                if (drawItem.colors.equals(TextDialog.yellow)) {
                    green.add(String.valueOf(true));
                } else if (drawItem.colors.equals(TextDialog.cyan)) {
                    green.add(String.valueOf(true));
                } else if (drawItem.colors.equals(TextDialog.white)) {
                    green.add(String.valueOf(true));
                } else {
                    green.add(String.valueOf(false));
                }
            }
            if (drawItem.colors.equals(TextDialog.blue)) {
                blue.add(String.valueOf(true));
            } else {
                if (drawItem.colors.equals(TextDialog.purple)) {
                    blue.add(String.valueOf(true));
                } else if (drawItem.colors.equals(TextDialog.cyan)) {
                    blue.add(String.valueOf(true));
                } else if (drawItem.colors.equals(TextDialog.white)) {
                    blue.add(String.valueOf(true));
                } else {
                    blue.add(String.valueOf(false));
                }
            }
        }
        List<List<String>> listColor = new ArrayList<>();
        CLog.i(TAG,"red>>>>" + red.toString());
        listColor.add(red);
        CLog.i(TAG,"green>>>>" + green.toString());
        listColor.add(green);
        CLog.i(TAG,"blue>>>>" + blue.toString());
        listColor.add(blue);
        for (List<String> arr :
                listColor) {
            for (int i = 0; i < width; i++) {
                // Each column takes ceil(height / 8) bytes; e.g. height 12 gives min 1, r 4, min1
                // 2, so a column is one full byte for rows 0–7 and a second byte with rows 8–11 in
                // bits 7–4.
                int min = height / 8;
                int r = height % 8;
                int min1 = min + (r > 0 ? 1 : 0);
                for (int j = 0; j < min1; j++) {
                    int n = 0;
                    if (j < min1 - 1) {
                        n = 8;
                    } else if (j == min1 - 1) {
                        // The last byte of a column carries only the r leftover rows, or a full 8
                        // when height divides by 8; its unused low bits stay 0.
                        n = r > 0 ? r : 8;
                    }
                    int sum = 0;
                    for (int k = 0; k < n; k++) {
                        // Each plane keeps the row-major order of drawItems, so the list must hold
                        // at least width * height items.
                        int index = ((j * 8) + k) * width + i;
                        int num = (Boolean.valueOf(arr.get(index)) ? 1 : 0) * ((int) (Math.pow(2, 7 - k)));
                        sum += num;
                    }
                    data.add(getHexStringForInt(sum));
                }
            }
        }
        CLog.i(TAG,"result>>>>" + data.toString());
        return data;
    }

    /**
     * Wraps already packed pixel bytes in a single frame behind the 03 draw command, with no
     * chunking and no checksum.
     */
    public static List<String> getDrawDataString(List<String> drawData) {
        List<String> data = new ArrayList<>();
        data.addAll(drawStartString);
        data.addAll(drawData);
        return getSendDataWithInfo(data);
    }

    /**
     * Frames command 06 plus one value byte; a number above 255 or below 0 yields no value byte,
     * because getHexListStringForInt then returns an empty list.
     */
    public static List<String> getModeDataString(int number) {
        List<String> data = new ArrayList<>();
        data.addAll(modeStartString);
        data.addAll(getHexListStringForInt(number));
        return getSendDataWithInfo(data);
    }

    /**
     * Same one-byte layout as the mode command, under command 07.
     */
    public static List<String> getSpeedDataString(int number) {
        List<String> data = new ArrayList<>();
        data.addAll(speedStartString);
        data.addAll(getHexListStringForInt(number));
        return getSendDataWithInfo(data);
    }

    /**
     * Same one-byte layout, under command 08.
     */
    public static List<String> getBrightDataString(int number) {
        List<String> data = new ArrayList<>();
        data.addAll(brightStartString);
        data.addAll(getHexListStringForInt(number));
        return getSendDataWithInfo(data);
    }

    /**
     * Value 01 switches on and 00 switches off; the 01 is escaped to 02 05 when framed.
     */
    public static List<String> getSwitchDataString(boolean isOpen) {
        List<String> data = new ArrayList<>();
        data.addAll(switchStartString);
        if (isOpen) {
            data.addAll(getHexListStringForInt(1));
        } else {
            data.addAll(getHexListStringForInt(0));
        }
        return getSendDataWithInfo(data);
    }

    /**
     * Positions are limited to 0–255 like the other one-byte values.
     */
    public static List<String> getIconDataString(int position) {
        List<String> iconData = new ArrayList<>();
        iconData.addAll(iconStartString);
        iconData.addAll(getHexListStringForInt(position));
        return getSendDataWithInfo(iconData);
    }

    /**
     * Each int becomes one hex string; elements are expected in 0–255, since larger values give
     * strings of three or more digits.
     */
    public static List<String> getMusicDataString(int[] musicData) {
        List<String> data = new ArrayList<>();
        data.addAll(musicStartString);
        data.addAll(getDataString(musicData));
        return getSendDataWithInfo(data);
    }

    /**
     * 组建文字图片数据
     *
     * @param text 文字信息
     * @return res
     */
    public static List<List<String>> getTextDataStrings(String text, FontUtils mu) {
        // Renders text through FontUtils and builds a payload of 24 zero bytes, the character
        // count, an 80-entry length table, a two-byte glyph data length and the glyph bytes, then
        // splits it into 128-byte packets, each framed behind the 02 command. Returns an empty
        // list when the font lookup fails.
        List<List<String>> dataList = new ArrayList<>();
        List<String> senderId = new ArrayList<>();
        senderId.add("00");
        LightUtils.TextData data = getTextData(text, mu);
        // getTextData leaves both fields unassigned when the font lookup throws, so this check
        // turns a failed render into no packets.
        if (data.data == null || data.length == null) {
            return dataList;
        }
        List<String> textData = data.data;
        List<String> dataByteLength = data.length;
        CLog.i(TAG, "dataByteLength111>>" + dataByteLength);
        // Pads the length table in place with 00 to exactly 80 entries; a longer table is kept
        // whole, which moves every later field further along.
        if (dataByteLength.size() < 80) {
            int tempLength = dataByteLength.size();
            int number = 80 - tempLength;
            for (int i = 0; i < number; i++) {
                dataByteLength.add("00");
            }
        }
        CLog.i(TAG, "dataByteLength222>>" + dataByteLength + "dataByteLeng>>444>>>" + dataByteLength.size());
        List<String> zone = new ArrayList<>();
        for (int i = 0; i < 24; i++) {
            zone.add("00");
        }
        // One byte holding text.length() in UTF-16 chars; for more than 255 chars nothing is
        // added.
        List<String> textNumbers = getHexListStringForInt(text.length());
        List<String> dataLength = getDataStringLength(textData);
        List<String> newDataStrings = new ArrayList<>();
        newDataStrings.addAll(zone);
        newDataStrings.addAll(textNumbers);
        newDataStrings.addAll(dataByteLength);
        newDataStrings.addAll(dataLength);
        newDataStrings.addAll(textData);
        CLog.i(TAG, "new data>>>" + newDataStrings);
        //数据分包处理
        int maxIndex = 128;
        //数据分包处理
        int length = newDataStrings.size() / 128;
        int less = newDataStrings.size() % 128;
        List<List<String>> result = new ArrayList<>();
        // subList returns views of newDataStrings, which is not changed afterwards; addAll copies
        // each view's elements into its packet.
        for (int i = 0; i < length; i++) {
            result.add(newDataStrings.subList(maxIndex * i, maxIndex * (i + 1)));
        }
        if (less > 0) {
            result.add(newDataStrings.subList(maxIndex * length, newDataStrings.size()));
        }
        // Packet layout: 00, the two-byte total payload length (the same in every packet), a
        // two-byte packet index from 0, a one-byte chunk size, the chunk, then the XOR of all of
        // these; the last packet in the example above carries index 00 03 and size 17.
        for (int i = 0; i < result.size(); i++) {
            List<String> singleData = new ArrayList<>();
            singleData.addAll(senderId);
            singleData.addAll(getDataStringLength(newDataStrings));
            singleData.addAll(getHexListStringForIntWithTwo(i));
            singleData.addAll(getHexListStringForInt(result.get(i).size()));
            singleData.addAll(result.get(i));
            // convertEnd runs before the command byte is prepended, so the checksum covers the
            // header and chunk but not the 02 command or the frame length.
            singleData.addAll(convertEnd(singleData));
            List<String> sendData = new ArrayList<>();
            sendData.addAll(textStartString);
            sendData.addAll(singleData);
            dataList.add(getSendDataWithInfo(sendData));
        }
        return dataList;
    }


    /**
     * 组建文字图片数据
     *
     * @param text 文字信息
     * @return res
     */
    public static List<List<String>> getTextDataSenvenColorStrings(String text, FontUtils mu, List<List<String>> mData) {
        // Builds text packets as getTextDataStrings does, except that the glyph bytes come from a
        // font lookup given per-character colour data mData; the same 80-entry padding, 128-byte
        // chunking, header and checksum apply.
        List<List<String>> dataList = new ArrayList<>();
        List<String> senderId = new ArrayList<>();
        senderId.add("00");
        LightUtils.TextData data = getTextData(text, mu, mData);
        // A failed coloured font lookup likewise yields an empty list.
        if (data.data == null || data.length == null) {
            return dataList;
        }
        List<String> textData = data.data;
        List<String> dataByteLength = data.length;
        CLog.i(TAG, "dataByteLength111>>" + dataByteLength);
        if (dataByteLength.size() < 80) {
            int tempLength = dataByteLength.size();
            int number = 80 - tempLength;
            for (int i = 0; i < number; i++) {
                dataByteLength.add("00");
            }
        }
        CLog.i(TAG, "dataByteLength222>>" + dataByteLength + "dataByteLeng>>444>>>" + dataByteLength.size());
        List<String> zone = new ArrayList<>();
        for (int i = 0; i < 24; i++) {
            zone.add("00");
        }
        List<String> textNumbers = getHexListStringForInt(text.length());
        List<String> dataLength = getDataStringLength(textData);
        List<String> newDataStrings = new ArrayList<>();
        newDataStrings.addAll(zone);
        newDataStrings.addAll(textNumbers);
        newDataStrings.addAll(dataByteLength);
        newDataStrings.addAll(dataLength);
        newDataStrings.addAll(textData);
        CLog.i(TAG, "new data>>>" + newDataStrings);
        //数据分包处理
        int maxIndex = 128;
        //数据分包处理
        int length = newDataStrings.size() / 128;
        int less = newDataStrings.size() % 128;
        List<List<String>> result = new ArrayList<>();
        for (int i = 0; i < length; i++) {
            result.add(newDataStrings.subList(maxIndex * i, maxIndex * (i + 1)));
        }
        if (less > 0) {
            result.add(newDataStrings.subList(maxIndex * length, newDataStrings.size()));
        }
        for (int i = 0; i < result.size(); i++) {
            List<String> singleData = new ArrayList<>();
            singleData.addAll(senderId);
            singleData.addAll(getDataStringLength(newDataStrings));
            singleData.addAll(getHexListStringForIntWithTwo(i));
            singleData.addAll(getHexListStringForInt(result.get(i).size()));
            singleData.addAll(result.get(i));
            singleData.addAll(convertEnd(singleData));
            List<String> sendData = new ArrayList<>();
            sendData.addAll(textStartString);
            sendData.addAll(singleData);
            dataList.add(getSendDataWithInfo(sendData));
        }
        return dataList;
    }

    /**
     * Sends a custom picture as chunked packets under the 03 draw command; the payload is 24 zero
     * bytes, the two-byte length of iconData, then iconData itself.
     */
    public static List<List<String>> getIconDataStrings(List<String> iconData) {
        List<List<String>> data = new ArrayList<>();
        List<String> senderId = new ArrayList<>();
        senderId.add("00");
        List<String> zone = new ArrayList<>();
        for (int i = 0; i < 24; i++) {
            zone.add("00");
        }
        List<String> newDataStrings = new ArrayList<>();
        newDataStrings.addAll(zone);
        newDataStrings.addAll(getDataStringLength(iconData));
        newDataStrings.addAll(iconData);
        // The total length in every packet header covers the whole payload, so it equals
        // iconData.size() + 26.
        List<String> dataLength = getDataStringLength(newDataStrings);
        //分包数据拼接
        int maxIndex = 128;
        //数据分包处理
        int length = newDataStrings.size() / 128;
        // Same 128-byte chunking and header layout as the text packets; e.g. 96 icon bytes give a
        // 122-byte payload and one packet with size byte 7a.
        int less = newDataStrings.size() % 128;
        List<List<String>> dataList = new ArrayList<>();
        for (int i = 0; i < length; i++) {
            dataList.add(newDataStrings.subList(maxIndex * i, maxIndex * (i + 1)));
        }
        if (less > 0) {
            dataList.add(newDataStrings.subList(maxIndex * length, newDataStrings.size()));
        }
        for (int i = 0; i < dataList.size(); i++) {
            List<String> singleData = new ArrayList<>();
            singleData.addAll(senderId);
            singleData.addAll(dataLength);
            singleData.addAll(getHexListStringForIntWithTwo(i));
            singleData.addAll(getHexListStringForInt(dataList.get(i).size()));
            singleData.addAll(dataList.get(i));
            singleData.addAll(convertEnd(singleData));
            List<String> sendData = new ArrayList<>();
            sendData.addAll(drawStartString);
            sendData.addAll(singleData);
            data.add(getSendDataWithInfo(sendData));
        }
        return data;
    }

    /**
     * Chunks raw data with no zero block or inner length, under a caller-chosen command byte.
     * dataType is read as a decimal string, so "10" becomes command 0a, and a non-numeric string
     * throws NumberFormatException.
     */
    public static List<List<String>> getSendDataWithTypeStrings(String dataType, List<String> newData) {
        List<List<String>> dataList = new ArrayList<>();
        List<String> senderId = new ArrayList<>();
        senderId.add("00");
        List<String> sendDataType = getHexListStringForInt(Integer.parseInt(dataType));
        List<String> dataLength = getDataStringLength(newData);
        //分包数据拼接
        int maxIndex = 128;
        //数据分包处理
        int length = newData.size() / 128;
        int less = newData.size() % 128;
        List<List<String>> dataList1 = new ArrayList<>();
        for (int i = 0; i < length; i++) {
            dataList1.add(newData.subList(maxIndex * i, maxIndex * (i + 1)));
        }
        if (less > 0) {
            dataList1.add(newData.subList(maxIndex * length, newData.size()));
        }
        // Each packet carries the total newData size, its own index, its chunk size and an XOR
        // checksum; an empty newData yields no packets.
        for (int i = 0; i < dataList1.size(); i++) {
            List<String> singleData = new ArrayList<>();
            singleData.addAll(senderId);
            singleData.addAll(dataLength);
            singleData.addAll(getHexListStringForIntWithTwo(i));
            singleData.addAll(getHexListStringForInt(dataList1.get(i).size()));
            singleData.addAll(dataList1.get(i));
            singleData.addAll(convertEnd(singleData));
            List<String> sendData = new ArrayList<>();
            sendData.addAll(sendDataType);
            sendData.addAll(singleData);
            dataList.add(getSendDataWithInfo(sendData));
        }
        return dataList;
    }

    /**
     * XORs every byte string together, starting from 0, and returns the result as one byte; e.g.
     * 12 and 34 give 0x12 ^ 0x34 = 0x26, "26". Every element must be valid hex, or Integer.valueOf
     * throws NumberFormatException.
     */
    public static List<String> convertEnd(List<String> data) {
        int sum = Integer.valueOf("00", 16);
        for (String item : data) {
            int code = Integer.valueOf(item, 16);
            sum = sum ^ code;
        }
        return getHexListStringForInt(sum);
    }

    /**
     * 开始传输命令
     *
     * @return 字节数组
     */
    public static List<String> getBeginDataString() {
        // The framed result is 01 00 02 05 0a 03, where 02 05 is the escaped low length byte 01.
        List<String> data = new ArrayList<>();
        data.addAll(beginTransferStartString);
        return getSendDataWithInfo(data);
    }

    /**
     * 获取发送对应数据信息
     *
     * @param data 要发送的不同信息
     * @return 处理后的数据
     */
    private static List<String> getSendDataWithInfo(List<String> data) {
        // The two-byte length counts the unescaped body bytes and is escaped along with them; only
        // the 01 and 03 markers stay outside escaping. E.g. mode 2 (body 06 02) gives real 00 02
        // 06 02 and the frame 01 00 02 06 06 02 06 03.
        List<String> newDataStrings = new ArrayList<>(startString);
        List<String> real = new ArrayList<String>();
        real.addAll(getDataStringLength(data));
        real.addAll(data);

        // convertData changes the list it is given, and real is a fresh list, so the caller's data
        // stays as it was.
        newDataStrings.addAll(convertData(real, 0));
        newDataStrings.addAll(endString);
        return newDataStrings;
    }


    /**
     * 将数据中的01，02,03进行转义
     *
     * @param data 要转义的字符串
     */
    private static List<String> convertData(List<String> data, int start) {
        // Escapes in place: each byte 01, 02 or 03 becomes 02 followed by the byte XOR 04, e.g. 03
        // becomes 02 07, and scanning resumes after the inserted pair. Returns the same list it
        // was given.
        List<String> sendDataList = data;
        start:
        for (int i = start; i < sendDataList.size(); i++) {
            Integer chart = Integer.valueOf(sendDataList.get(i), 16);
            // Only 01–03 are escaped; 00, and 04 and above, pass through unchanged.
            if (chart > Integer.parseInt("00", 16) && chart < Integer.valueOf("04", 16)) {
                //需要转义
                sendDataList.add(i, "02");
                sendDataList.set(i + 1, getHexStringForInt(chart ^ Integer.valueOf("04", 16)));
                // Skips over the marker and the rewritten byte; the recursive call continues the
                // scan from there, and its result is returned directly.
                i += 2;
                if (i > sendDataList.size() - 1) {
                    break start;
                } else {
                    return convertData(sendDataList, i);
                }
            }
        }
        return sendDataList;
    }


    /**
     * 解析数据
     *
     * @param newData 接收到的数据
     * @return 解析后的对应正式数据
     */
    public static List<String> recoverData(List<String> newData) {
        //去除01开头和03尾部的标志
        List<String> sendList = new ArrayList<>();
        // Reverses getSendDataWithInfo: drops the 01 and 03 markers, undoes each 02 escape by
        // XORing the next byte with 04, then drops the first two bytes, the length field. Input
        // without both markers leaves sendList empty and returns an empty list, as does any input
        // of two bytes or fewer.
        if (newData.size() > 2) {
            if (Integer.parseInt(newData.get(0), 16) == Integer.parseInt("01", 16) && Integer.parseInt(newData.get(newData.size() - 1), 16) == Integer.parseInt("03", 16)) {
                sendList = newData.subList(1, newData.size() - 1);
            }
            //数据转义
            List<String> sendList2 = new ArrayList<>();
            for (int i = 0; i < sendList.size(); i++) {
                if (Integer.parseInt(sendList.get(i), 16) != Integer.parseInt("02", 16)) {
                    sendList2.add(sendList.get(i));
                } else {
                    // A trailing 02 with no byte after it is dropped.
                    if ((i + 1) < sendList.size()) {
                        i += 1;
                        int hex = Integer.valueOf(sendList.get(i), 16) ^ Integer.valueOf("04", 16);
                        sendList2.add(getHexStringForInt(hex));
                    }
                }
            }
            //取有效数据
            List<String> needList = new ArrayList<>();
            // E.g. 01 00 02 05 0a 03 unescapes to 00 01 0a and returns [0a].
            for (int i = 2; i < sendList2.size(); i++) {
                needList.add(sendList2.get(i));
            }
            return needList;
        }
        return sendList;
    }

    /**
     * Encodes a list size as two big-endian bytes, e.g. 300 = 0x12c gives 01 2c; null gives 00 00,
     * and a size of 65536 or more gives an empty list.
     */
    private static List<String> getDataStringLength(List<String> data) {
        List<String> dataStringLength = new ArrayList<>();
        if (data == null) {
            dataStringLength.add("00");
            dataStringLength.add("00");
            return dataStringLength;
        }
        int length = data.size();
        String hexLength = Integer.toHexString(length);
        if (hexLength.length() == 1) {
            dataStringLength.add("00");
            dataStringLength.add("0" + hexLength);
        } else if (hexLength.length() == 2) {
            dataStringLength.add("00");
            dataStringLength.add(hexLength);
        } else if (hexLength.length() == 3) {
            dataStringLength.add("0" + hexLength.substring(0, 1));
            dataStringLength.add(hexLength.substring(1));
        } else if (hexLength.length() == 4) {
            dataStringLength.add(hexLength.substring(0, 2));
            dataStringLength.add(hexLength.substring(2));
        }
        return dataStringLength;
    }

    /**
     * One byte for 0–255; any other value, including negatives (eight hex digits), produces an
     * empty list, so that byte is simply missing from the message.
     */
    private static List<String> getHexListStringForInt(int dataInt) {
        String hex = Integer.toHexString(dataInt);
        List<String> data = new ArrayList<>();
        if (hex.length() == 1) {
            data.add("0" + hex);
        } else if (hex.length() == 2) {
            data.add(hex);
        }
        return data;
    }

    /**
     * Two big-endian bytes for 0–65535, used for packet indexes; larger or negative values give an
     * empty list.
     */
    private static List<String> getHexListStringForIntWithTwo(int dataInt) {
        List<String> data = new ArrayList<>();
        String hex = Integer.toHexString(dataInt);
        if (hex.length() == 1) {
            data.add("00");
            data.add("0" + hex);
        } else if (hex.length() == 2) {
            data.add("00");
            data.add(hex);
        } else if (hex.length() == 3) {
            data.add("0" + hex.substring(0, 1));
            data.add(hex.substring(1));
        } else if (hex.length() == 4) {
            data.add(hex.substring(0, 2));
            data.add(hex.substring(2));
        }
        return data;
    }

    /**
     * Pads 0–15 to two digits; values above 255 come back with three or more digits and negatives
     * with eight, while the list helpers drop such values.
     */
    public static String getHexStringForInt(int dataInt) {
        String hex = Integer.toHexString(dataInt);
        String data = hex;
        if (hex.length() == 1) {
            data = "0" + hex;
        } else if (hex.length() == 2) {
            data = hex;
        }
        return data;
    }

    private static List<String> getDataString(int[] data) {
        List<String> newDataString = new ArrayList<>();
        for (int i = 0; i < data.length; i++) {
            newDataString.add(getHexStringForInt(data[i]));
        }
        return newDataString;
    }

    /**
     * Turns the font's glyph bytes into hex strings and passes its length list through. On any
     * exception the error is reported to Umeng analytics with the application instance, and the
     * returned TextData keeps data and length unassigned, which callers test for null.
     */
    private static LightUtils.TextData getTextData(String str, FontUtils mu) {
        LightUtils.TextData textData = new LightUtils.TextData();
        List<String> hexData = new ArrayList<>();
        try {
            LightUtils.TextByteData data = mu.getFontByteData1632(str);
            byte[] newData = data.data;
            hexData.addAll(byte2hex(newData));
            textData.data = hexData;
            textData.length = data.length;
        } catch (Exception e) {
            MobclickAgent.reportError(CoolLED.getInstance(), e);
        }
        CLog.i(TAG, "getTextData" + hexData.toString());
        return textData;
    }

    /**
     * Same as the overload above, but the glyph bytes come from a font lookup given textColor.
     */
    private static LightUtils.TextData getTextData(String str, FontUtils mu, List<List<String>> textColor) {
        LightUtils.TextData textData = new LightUtils.TextData();
        List<String> hexData = new ArrayList<>();
        try {
            LightUtils.TextByteData data = mu.getFontByteData1632(str,textColor);
            byte[] newData = data.data;
            hexData.addAll(byte2hex(newData));
            textData.data = hexData;
            textData.length = data.length;
        } catch (Exception e) {
            MobclickAgent.reportError(CoolLED.getInstance(), e);
        }
        CLog.i(TAG, "getTextData" + hexData.toString());
        return textData;
    }

    /**
     * Masks each signed byte with 0xFF to get 0–255 before formatting, so -1 becomes ff and 5
     * becomes 05.
     */
    public static List<String> byte2hex(byte[] b) {

        List<String> data = new ArrayList<>();

        String tmp = "";

        for (int n = 0; n < b.length; n++) {

            //整数转成十六进制表示

            tmp = (Integer.toHexString(b[n] & 0xFF));

            if (tmp.length() == 1) {// 每个字节8为，转成16进制标志，2个16进制位

                tmp = "0" + tmp;

            }

            data.add(tmp);
        }
        return data;

    }

    /**
     * Reads data1632.json through FileUtils.getJson, parses it with Gson, and rewrites each
     * IconData so sendDataType, sendData and showData hold two-digit hex instead of decimal
     * strings, e.g. "10" becomes "0a". Every number must be a decimal integer, or parseInt throws.
     */
    public static LightUtils.ListIconData getListIconData(Context context) {
        String json = FileUtils.getJson(context, "data1632.json");
        LightUtils.ListIconData listIconData = new Gson().fromJson(json, LightUtils.ListIconData.class);
        List<LightUtils.IconData> newData = new ArrayList<>();
        for (LightUtils.IconData data : listIconData.data) {
            LightUtils.IconData newIconData = new LightUtils.IconData();
            newIconData.sendDataType = getHexStringForInt(Integer.parseInt(data.sendDataType));
            List<String> sendData = new ArrayList<>();
            for (String num : data.sendData) {
                sendData.add(getHexStringForInt(Integer.parseInt(num)));
            }
            newIconData.sendData = sendData;
            List<String> showData = new ArrayList<>();
            for (String num : data.showData) {
                showData.add(getHexStringForInt(Integer.parseInt(num)));
            }
            newIconData.showData = showData;
            newData.add(newIconData);
        }
        listIconData.data = newData;
        return listIconData;
    }

    /**
     * Unpacks each icon's showData, which is hex after getListIconData, into a width × height grid
     * of DrawItems, reversing the single-plane packing of getDrawListData: byte i belongs to
     * column i / ceil(height / 8) and to row group i % ceil(height / 8), with bit 7 as the top row
     * of the group.
     */
    public static List<DrawView.DrawListData> getDrawListDatas(LightUtils.ListIconData listIconData,int width,int height) {
        List<DrawView.DrawListData> data = new ArrayList<>();
        for (LightUtils.IconData iconData : listIconData.data) {
            List<DrawView.DrawItem> drawItems = new ArrayList<>();
            for (int i = 0; i < width * height; i++) {
                drawItems.add(new DrawView.DrawItem(String.valueOf(false)));
            }
            // showData may hold at most width × ceil(height / 8) bytes for the computed indexes to
            // stay inside the grid; pixels it does not cover stay false.
            for (int i = 0; i < iconData.showData.size(); i++) {
                int num =Integer.parseInt(iconData.showData.get(i), 16);
                int min = height / 8;
                int r = height % 8;
                int min1 = min + (r > 0 ? 1 : 0);
                int position =i / min1;
                // E.g. height 12 gives min1 2, so byte 5 is column 2, group 1, which fills rows
                // 8–11 from its top four bits.
                int j=i %min1;

                if (j < min1 - 1) {
                    for (int k = 0; k < 8; k++) {
                        int index = ((j * 8) + k) * width + position;
                        // Shifting left by k moves bit 7 - k into bit 7, where the 0x80 mask tests
                        // it.
                        drawItems.get(index).data = String.valueOf((((num << k) & 0x80) == 0x80));
                    }
                } else {
                    // The final group of a column fills only r rows, or 8 when height is a
                    // multiple of 8.
                    int n = r != 0 ? r : 8;
                    for (int k = 0; k < n; k++) {
                        int index = ((j * 8) + k) * width + position;
                        drawItems.get(index).data = String.valueOf((((num << k) & 0x80) == 0x80));
                    }
                }
            }
            data.add(new DrawView.DrawListData(drawItems));
        }
        CLog.i(TAG,data.toString());
        return data;
    }
}
