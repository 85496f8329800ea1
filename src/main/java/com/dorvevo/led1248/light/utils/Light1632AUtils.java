/*
 * Builds the hex-string packets this LED panel protocol uses, and converts between pixel grids and
 * their byte encodings. Every outgoing packet passes through getSendDataWithInfo. It puts a "01"
 * start byte in front, then a length field, then the body with bytes 01–03 escaped by convertData,
 * and ends with a "03" byte. recoverData undoes this for device replies. Long payloads (text,
 * icons, animations) are cut into 128-item chunks. Each chunk gets a "00" head, the total length,
 * a chunk index, the chunk size and an XOR checksum from convertEnd, and is then framed on its
 * own. Other methods read icon JSON assets into hex colour planes and turn colour planes into
 * DrawItem grids and back again.
 */
package com.dorvevo.led1248.light.utils;

import android.content.Context;

import com.google.gson.Gson;
import com.dorvevo.led1248.CoolLED;
import com.dorvevo.led1248.light.emoji.TextEmojiManager;
import com.dorvevo.led1248.light.emoji.TextEmojiManagerA;
import com.dorvevo.led1248.widget.DrawView;
import com.dorvevo.library.commom.logger.CLog;
import com.dorvevo.library.commom.tools.FileUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Holds only static methods and constant prefix lists. The hex helpers called here without a
 * qualifier (getHexListStringForInt, getDataStringLength, byte2hex and others) come from the
 * LightUtils hierarchy, so their output widths are set there.
 */
public class Light1632AUtils extends LightUtils {
    private final static String TAG = Light1632AUtils.class.getSimpleName();

    /**
     * Frame start byte. getSendDataWithInfo writes it outside the escaped body, so it is the only
     * raw 01 in a framed packet, and recoverData looks for it at index 0.
     */
    private static final List<String> startString = new ArrayList<String>() {{
        add("01");
    }};
    /**
     * Frame end byte. Like the start byte, it is added after escaping, so a raw 03 appears only as
     * the last entry of a packet.
     */
    private static final List<String> endString = new ArrayList<String>() {{
        add("03");
    }};
    /**
     * Command code for spectrum packets. It equals 01, so once it is inside the body convertData
     * sends it as 02 05.
     */
    private static final List<String> musicStartString = new ArrayList<String>() {{
        add("01");
    }};

    /**
     * Command code for choosing a display icon. It is 05, which is outside the escaped range, so
     * it goes out unchanged.
     */
    private static final List<String> iconStartString = new ArrayList<String>() {{
        add("05");
    }};

    /**
     * Command code put in front of every text chunk. At 02 it is escaped on the wire to 02 06.
     */
    private static final List<String> textStartString = new ArrayList<String>() {{
        add("02");
    }};

    /**
     * Command sent with no data by getBeginDataString.
     */
    private static final List<String> beginTransferStartString = new ArrayList<String>() {{
        add("0a");
    }};

    /**
     * Switch command code. It is followed by a value of 1 or 0.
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
     * Used as the command for single drawing packets and for every icon chunk. At 03 it goes out
     * escaped as 02 07.
     */
    private static final List<String> drawStartString = new ArrayList<String>() {{
        add("03");
    }};


    /**
     * @param data 手动绘制List 转 SendDataString
     */
    public static List<String> getDrawDataString(List<String> data) {
        // Puts the command code before the caller's already-encoded columns, then frames the
        // combined list as one packet.
        List<String> temp = new ArrayList<>();
        temp.addAll(drawStartString);
        temp.addAll(data);
        return getSendDataWithInfo(temp);
    }

    /**
     * @param mode 模式值
     */
    public static List<String> getModeDataString(int mode) {
        // The mode value is encoded by getHexListStringForInt, so the range of accepted values is
        // set by that helper.
        List<String> temp = new ArrayList<>();
        temp.addAll(modeStartString);
        temp.addAll(getHexListStringForInt(mode));
        return getSendDataWithInfo(temp);
    }

    /**
     * @param speed 速度值
     */
    public static List<String> getSpeedDataString(int speed) {
        // Same shape as the mode packet: a command code, one encoded value, then framing.
        List<String> temp = new ArrayList<>();
        temp.addAll(speedStartString);
        temp.addAll(getHexListStringForInt(speed));
        return getSendDataWithInfo(temp);
    }

    /**
     * @param bright 亮度值
     */
    public static List<String> getBrightDataString(int bright) {
        List<String> temp = new ArrayList<>();
        temp.addAll(brightStartString);
        temp.addAll(getHexListStringForInt(bright));
        return getSendDataWithInfo(temp);
    }

    /**
     * @param isOn 开关值
     */
    public static List<String> getSwitchDataString(boolean isOn) {
        // Maps on to 1 and off to 0, so the device always gets a single encoded value after 09.
        List<String> temp = new ArrayList<>();
        temp.addAll(switchStartString);
        if (isOn) {
            temp.addAll(getHexListStringForInt(1));
        } else {
            temp.addAll(getHexListStringForInt(0));
        }
        return getSendDataWithInfo(temp);
    }


    /**
     * @param iconPosition 功能显示列内容
     */
    public static List<String> getIconDataString(int iconPosition) {
        // Sends the icon slot number encoded as a value after command code 05.
        List<String> temp = new ArrayList<>();
        temp.addAll(iconStartString);
        temp.addAll(getHexListStringForInt(iconPosition));
        return getSendDataWithInfo(temp);
    }

    /**
     * @param mMusicList 音乐频谱显示数据
     */
    public static List<String> getMusicDataString(int[] mMusicList) {
        // The spectrum heights are encoded by getDataString and follow the 01 command code in a
        // single framed packet.
        List<String> temp = new ArrayList<>();
        temp.addAll(musicStartString);
        temp.addAll(getDataString(mMusicList));
        return getSendDataWithInfo(temp);
    }

    /**
     * @param mData 绘制界面的数据
     */
    public static List<String> getDrawListData(DrawView.DrawListData mData) {
        // Packs an on/off grid, stored row by row with 48 columns, into two values per column, top
        // pixel in the most significant bit. The first value covers rows 0–7. The second covers
        // rows 8–11 and puts them in the high four bits, because the weight stays 2^(7-i).
        // Example: column 0 with rows 0 and 2 lit gives 0x80+0x20 = 0xA0. The highest index read
        // is (8+3)*48+47 = 575. The result is 96 values and is returned without framing.
        List<DrawView.DrawItem> listData = mData.listData;
        List<String> dataString = new ArrayList<>();

        for (int column = 0; column < 48; column++) {
            for (int row = 0; row < 2; row++) {
                int power = 0;
                if (row == 0) {
                    power = 8;
                } else if (row == 1) {
                    power = 4;
                }

                int value = 0;
                for (int i = 0; i < power; i++) {
                    double valueItem = 0;
                    if (row == 0) {
                        valueItem = (Boolean.valueOf(listData.get((row * 8 + i) * 48 + column).data) ? 1 : 0) * Math.pow(2, 7 - i);
                    } else if (row == 1) {
                        valueItem = (Boolean.valueOf(listData.get((row * 8 + i) * 48 + column).data) ? 1 : 0) * Math.pow(2, 7 - i);
                    }
                    value = value + (int) valueItem;
                }
                dataString.add(getHexStringForInt(value));
            }
        }
        return dataString;
    }

    /**
     * @param sendTextValue 文字
     */
    public static List<List<String>> getTextDataStrings(String sendTextValue, FontUtils fontUtil) {
        // Builds one framed packet per 128-item chunk of the text payload. Chunks come in index
        // order, and the device has to join them back by their index field.
        List<List<String>> dataListResult = new ArrayList<>();
        List<String> head = new ArrayList<String>() {{
            add("00");
        }};

        // Font bytes and a per-character length list come from the 16x32 font helper. Both are
        // used below without a null check.
        TextData textValueGetString = getTextData(sendTextValue, fontUtil);
        List<String> data = textValueGetString.data;
        List<String> dataByteLength = textValueGetString.length;
        CLog.i(TAG, "dataByteLength111>>" + dataByteLength);
        // Pads the per-character length table to exactly 80 entries, so the data-length field
        // always sits at the same offset. A table longer than 80 is kept as it is. The padding is
        // added to the list held in TextData itself.
        if (dataByteLength.size() < 80) {
            int padding = 80 - dataByteLength.size();
            for (int i = 0; i < padding; i++) {
                dataByteLength.add("00");
            }
        }
        CLog.i(TAG, "dataByteLength222>>" + dataByteLength + "dataByteLeng>>444>>>" + dataByteLength.size());
        List<String> font = new ArrayList<>();
        // The payload always starts with 24 zero bytes; the icon and animation payloads below
        // start the same way.
        for (int i = 0; i < 24; i++) {
            font.add("00");
        }

        // Counts UTF-16 code units via String.length(), so a character outside the Basic
        // Multilingual Plane counts as two.
        List<String> length = getHexListStringForInt(sendTextValue.length());
        List<String> dataStringLength = getDataStringLength(data);
        // Payload layout, in order: 24 zeros, the character count, 80 length entries, the length
        // of the font data, then the font data.
        List<String> totalData = new ArrayList<>();
        totalData.addAll(font);
        totalData.addAll(length);//文字个数
        totalData.addAll(dataByteLength);
        totalData.addAll(dataStringLength);
        totalData.addAll(data);
        CLog.i(TAG, "new data>>>" + totalData);
        List<List<String>> totalDataList = new ArrayList<>();
        // Example: a 300-item payload gives 2 full chunks plus a remainder of 44, so 3 packets.
        // The chunks are subList views, which is fine because totalData does not change after
        // this.
        int data_grounp_count = totalData.size() / 128;
        int data_grounp_remain = totalData.size() % 128;

        for (int i = 0; i < data_grounp_count; i++) {
            totalDataList.add(totalData.subList(i * 128, (i + 1) * 128));
        }
        if (data_grounp_remain > 0) {
            totalDataList.add(totalData.subList(data_grounp_count * 128, totalData.size()));
        }
        for (int i = 0; i < totalDataList.size(); i++) {

            List<String> allDataSend = new ArrayList<>();
            allDataSend.addAll(head);
            // Every chunk carries the length of the whole payload, not its own. The chunk's own
            // size follows the index.
            allDataSend.addAll(getDataStringLength(totalData));
            //分包的索引
            List<String> index = getHexListStringForIntWithTwo(i);
            allDataSend.addAll(index);
            allDataSend.addAll(getHexListStringForInt(totalDataList.get(i).size()));
            allDataSend.addAll(totalDataList.get(i));
            // The checksum covers head, total length, index, chunk size and chunk data. It does
            // not cover the text command code added next, or the frame bytes.
            allDataSend.addAll(convertEnd(allDataSend));
            List<String> temp = new ArrayList<>();
            temp.addAll(textStartString);
            temp.addAll(allDataSend);

            // Each chunk is framed and escaped on its own. Because the payload always holds at
            // least 104 prefix items, at least one packet is produced.
            dataListResult.add(getSendDataWithInfo(temp));
        }
        return dataListResult;
    }

    /**
     * String.matches must match the whole string, and the trailing ".*" takes the rest, so only
     * the first character decides. The Arabic, Syriac/Thaana-block and Arabic Supplement ranges
     * all count.
     */
    static public boolean isArab(String str) {
        if (str.matches("[\\u0600-\\u06ff\\u0750-\\u077f].*")) {
            return true;
        }
        return false;
    }

    /**
     * As with isArab, only the first character is tested, here against the Hebrew block.
     */
    static public boolean isHebrew(String str) {
        if (str.matches("[\\u0590-\\u05ff].*")) {
            return true;
        }
        return false;
    }

    /**
     * Looks only at text items; emoji items never make this true. It returns on the first match
     * found.
     */
    static public boolean isArabOrHebrew(List<TextEmojiManager.TextEmojiItem> textEmojiItems) {
        for (TextEmojiManager.TextEmojiItem textEmojiItem : textEmojiItems) {
            if (textEmojiItem.isText && (isArab(textEmojiItem.text) || isHebrew(textEmojiItem.text))) {
                return true;
            }
        }
        return false;
    }

    /**
     * Reverses the order of whole items into a new list and leaves the input alone. Characters
     * inside a single text item are not reversed.
     */
    static public List<TextEmojiManager.TextEmojiItem> dealWithArabAndHebrew(List<TextEmojiManager.TextEmojiItem> textEmojiItems) {
        List<TextEmojiManager.TextEmojiItem> result = new ArrayList<>();
        for (int i = textEmojiItems.size() - 1; i >= 0; i--) {
            result.add(textEmojiItems.get(i));
        }
        return result;
    }

    /**
     * @param textEmojiItems 文字和表情
     */
    public static List<List<String>> getTextDataColorStringsForEmojis(List<TextEmojiManager.TextEmojiItem> textEmojiItems, FontUtils fontUtil) {
        // Colours are taken from text items in their original order, before any reversal. So after
        // dealWithArabAndHebrew the colour list and the item list run in opposite orders.
        List<List<String>> colors = new ArrayList<>();
        for (TextEmojiManager.TextEmojiItem textEmojiItem : textEmojiItems) {
            if (textEmojiItem.isText) {
                colors.add(textEmojiItem.colors);
            }
        }
        List<List<String>> dataListResult = new ArrayList<>();
        List<String> head = new ArrayList<String>() {{
            add("00");
        }};

        // Items that start with a right-to-left character send the whole list reversed to the font
        // step.
        TextData textValueGetString = isArabOrHebrew(textEmojiItems) ?
                getTextDataForEmojis(dealWithArabAndHebrew(textEmojiItems), fontUtil, colors)
                : getTextDataForEmojis(textEmojiItems, fontUtil, colors);
        // Sends nothing when the font step produced no data or no length list. The caller then
        // gets an empty list rather than a half-built packet.
        if (textValueGetString.data == null || textValueGetString.length == null) {
            return dataListResult;
        }
        List<String> data = textValueGetString.data;
        List<String> dataByteLength = textValueGetString.length;
        CLog.i(TAG, "dataByteLength111>>" + dataByteLength);
        if (dataByteLength.size() < 80) {
            int padding = 80 - dataByteLength.size();
            for (int i = 0; i < padding; i++) {
                dataByteLength.add("00");
            }
        }
        CLog.i(TAG, "dataByteLength222>>" + dataByteLength + "dataByteLeng>>444>>>" + dataByteLength.size());
        List<String> font = new ArrayList<>();
        for (int i = 0; i < 24; i++) {
            font.add("00");
        }

        // The count here is the number of items, emoji included, not the number of characters as
        // in the plain-text builders.
        List<String> length = getHexListStringForInt(textEmojiItems.size());
        List<String> dataStringLength = getDataStringLength(data);
        List<String> totalData = new ArrayList<>();
        totalData.addAll(font);
        totalData.addAll(length);//文字个数
        totalData.addAll(dataByteLength);
        totalData.addAll(dataStringLength);

        totalData.addAll(data);
        CLog.i(TAG, "new data>>>" + totalData);
        List<List<String>> totalDataList = new ArrayList<>();
        int data_grounp_count = totalData.size() / 128;
        int data_grounp_remain = totalData.size() % 128;

        for (int i = 0; i < data_grounp_count; i++) {
            totalDataList.add(totalData.subList(i * 128, (i + 1) * 128));
        }
        if (data_grounp_remain > 0) {
            totalDataList.add(totalData.subList(data_grounp_count * 128, totalData.size()));
        }
        for (int i = 0; i < totalDataList.size(); i++) {

            List<String> allDataSend = new ArrayList<>();
            allDataSend.addAll(head);
            allDataSend.addAll(getDataStringLength(totalData));
            //分包的索引
            List<String> index = getHexListStringForIntWithTwo(i);
            allDataSend.addAll(index);
            allDataSend.addAll(getHexListStringForInt(totalDataList.get(i).size()));
            allDataSend.addAll(totalDataList.get(i));
            allDataSend.addAll(convertEnd(allDataSend));
            List<String> temp = new ArrayList<>();
            temp.addAll(textStartString);
            temp.addAll(allDataSend);

            dataListResult.add(getSendDataWithInfo(temp));
        }
        return dataListResult;
    }

    /**
     * Same payload layout and chunking as getTextDataStrings, but the font data is built with
     * per-character colours. The count is still the String length.
     */
    public static List<List<String>> getTextDataColorStrings(String sendTextValue, FontUtils fontUtil, List<List<String>> colors) {
        List<List<String>> dataListResult = new ArrayList<>();
        List<String> head = new ArrayList<String>() {{
            add("00");
        }};

        TextData textValueGetString = getTextData(sendTextValue, fontUtil, colors);
        List<String> data = textValueGetString.data;
        List<String> dataByteLength = textValueGetString.length;
        CLog.i(TAG, "dataByteLength111>>" + dataByteLength);
        if (dataByteLength.size() < 80) {
            int padding = 80 - dataByteLength.size();
            for (int i = 0; i < padding; i++) {
                dataByteLength.add("00");
            }
        }
        CLog.i(TAG, "dataByteLength222>>" + dataByteLength + "dataByteLeng>>444>>>" + dataByteLength.size());
        List<String> font = new ArrayList<>();
        for (int i = 0; i < 24; i++) {
            font.add("00");
        }

        List<String> length = getHexListStringForInt(sendTextValue.length());
        List<String> dataStringLength = getDataStringLength(data);
        List<String> totalData = new ArrayList<>();
        totalData.addAll(font);
        totalData.addAll(length);//文字个数
        totalData.addAll(dataByteLength);
        totalData.addAll(dataStringLength);

        totalData.addAll(data);
        CLog.i(TAG, "new data>>>" + totalData);
        List<List<String>> totalDataList = new ArrayList<>();
        int data_grounp_count = totalData.size() / 128;
        int data_grounp_remain = totalData.size() % 128;

        for (int i = 0; i < data_grounp_count; i++) {
            totalDataList.add(totalData.subList(i * 128, (i + 1) * 128));
        }
        if (data_grounp_remain > 0) {
            totalDataList.add(totalData.subList(data_grounp_count * 128, totalData.size()));
        }
        for (int i = 0; i < totalDataList.size(); i++) {

            List<String> allDataSend = new ArrayList<>();
            allDataSend.addAll(head);
            allDataSend.addAll(getDataStringLength(totalData));
            //分包的索引
            List<String> index = getHexListStringForIntWithTwo(i);
            allDataSend.addAll(index);
            allDataSend.addAll(getHexListStringForInt(totalDataList.get(i).size()));
            allDataSend.addAll(totalDataList.get(i));
            allDataSend.addAll(convertEnd(allDataSend));
            List<String> temp = new ArrayList<>();
            temp.addAll(textStartString);
            temp.addAll(allDataSend);

            dataListResult.add(getSendDataWithInfo(temp));
        }
        return dataListResult;
    }

    /**
     * @param iconData 图标
     */
    public static List<List<String>> getIconDataStrings(List<String> iconData) {
        // The icon payload is 24 zeros, the icon data length and the icon data, chunked like text.
        // Every chunk uses command code 03.
        List<List<String>> dataListResult = new ArrayList<>();
        List<String> head = new ArrayList<String>() {{
            add("00");
        }};

        List<String> font = new ArrayList<>();
        for (int i = 0; i < 24; i++) {
            font.add("00");
        }

        List<String> totalData = new ArrayList<>();
        totalData.addAll(font);
        totalData.addAll(getDataStringLength(iconData));
        totalData.addAll(iconData);
        // Computed once, because the total length is the same in every chunk header.
        List<String> dataStringLength = getDataStringLength(totalData);
        List<List<String>> totalDataList = new ArrayList<>();
        int data_grounp_count = totalData.size() / 128;
        int data_grounp_remain = totalData.size() % 128;

        for (int i = 0; i < data_grounp_count; i++) {
            totalDataList.add(totalData.subList(i * 128, (i + 1) * 128));
        }
        if (data_grounp_remain > 0) {
            totalDataList.add(totalData.subList(data_grounp_count * 128, totalData.size()));
        }
        for (int i = 0; i < totalDataList.size(); i++) {

            List<String> allDataSend = new ArrayList<>();
            allDataSend.addAll(head);
            allDataSend.addAll(dataStringLength);
            //分包的索引
            List<String> index = getHexListStringForIntWithTwo(i);
            allDataSend.addAll(index);
            allDataSend.addAll(getHexListStringForInt(totalDataList.get(i).size()));
            allDataSend.addAll(totalDataList.get(i));
            allDataSend.addAll(convertEnd(allDataSend));
            List<String> temp = new ArrayList<>();
            temp.addAll(drawStartString);
            temp.addAll(allDataSend);
            dataListResult.add(getSendDataWithInfo(temp));
        }
        return dataListResult;
    }

    /**
     * @param type 发送的格式，04
     */
    public static List<List<String>> getSendDataWithTypeStrings(String type, List<String> sendData) {
        // A generic chunker: the caller supplies the full payload and a command type, with no
        // prefix added here. An empty sendData produces no chunks and returns an empty list.
        List<List<String>> dataListResult = new ArrayList<>();
        List<String> head = new ArrayList<String>() {{
            add("00");//总包 索引占位
        }};

        // The type string is read as decimal. "04" becomes 4, but "10" would become ten, not 0x10.
        List<String> typeList = getHexListStringForInt(Integer.parseInt(type));
        List<String> dataStringLength = getDataStringLength(sendData);

        List<List<String>> totalDataList = new ArrayList<>();
        // Here the sublists are views of the caller's list, so the caller must not change sendData
        // while the returned packets are still being built.
        int data_grounp_count = sendData.size() / 128;
        int data_grounp_remain = sendData.size() % 128;

        for (int i = 0; i < data_grounp_count; i++) {
            totalDataList.add(sendData.subList(i * 128, (i + 1) * 128));
        }
        if (data_grounp_remain > 0) {
            totalDataList.add(sendData.subList(data_grounp_count * 128, sendData.size()));
        }
        for (int i = 0; i < totalDataList.size(); i++) {

            List<String> allDataSend = new ArrayList<>();
            allDataSend.addAll(head);
            allDataSend.addAll(dataStringLength);
            //分包的索引
            List<String> index = getHexListStringForIntWithTwo(i);
            allDataSend.addAll(index);
            allDataSend.addAll(getHexListStringForInt(totalDataList.get(i).size()));
            allDataSend.addAll(totalDataList.get(i));
            allDataSend.addAll(convertEnd(allDataSend));
            List<String> temp = new ArrayList<>();
            temp.addAll(typeList);
            temp.addAll(allDataSend);
            dataListResult.add(getSendDataWithInfo(temp));
        }
        return dataListResult;
    }


    /**
     * 异或校验
     */
    public static List<String> convertEnd(List<String> input) {
        // XOR of all entries, starting from zero. Example: 00, 05, 80, 03 gives 0^5 = 05, then
        // ^0x80 = 85, then ^03 = 86. Each entry must parse as hex, or Integer.valueOf throws
        // NumberFormatException.
        int check = Integer.valueOf("00", 16);
        for (String str : input) {
            check = check ^ Integer.valueOf(str, 16);
        }
        return getHexListStringForInt(check);
    }

    /**
     * 获取标志数据
     *
     * @return 开始接收num
     */
    public static List<String> getBeginDataString() {
        // The packet carries the command code alone, with no value, and is still framed and
        // length-prefixed.
        List<String> temp = new ArrayList<>();
        temp.addAll(beginTransferStartString);
        return getSendDataWithInfo(temp);
    }

    /**
     * @param input list 待发送数据
     * @return 待发送numList
     * <p>
     * 获取到待发送的数据（包含了 包头、数据长度、转义后的数据、帧尾 的完整信息）
     */
    private static List<String> getSendDataWithInfo(List<String> input) {
        // The length is worked out from the unescaped input, before convertData inserts any 02
        // bytes. Example: input 07, 03 (speed 3) becomes the length field plus 07, 02, 07, with 01
        // in front and 03 at the end. The length field itself is escaped too if it holds 01–03.
        List<String> result = new ArrayList<>();
        //包头 0x01
        result.addAll(startString);
        //包长度
        List<String> body = new ArrayList<>();
        body.addAll(getDataStringLength(input));
        //包主体
        body.addAll(input);
        //对包长度和包主体做转义 遇到0x01 0x02 0x03 转成 0x02 0x05、0x02 0x06、0x02 0x07
        List<String> dataString = convertData(body, 0);
        //发送数据的完整信息
        result.addAll(dataString);
        //帧尾 0x03
        result.addAll(endString);
        return result;
    }

    /**
     * @param listData 转换之前的数据
     * @param i        转换的起始位
     * @return 转义之后的数据
     * <p>
     * 递归对数据做转义，只针对 0x01 0x02 0x03 这三个值：
     * 在该位置插入0x02，把原值与0x04异或后替换，再从其后两位继续处理
     */
    private static List<String> convertData(List<String> listData, int i) {
        // Only values 01, 02 and 03 are rewritten; 00 and 04 and up are left alone. The 02 is
        // inserted first, which moves the original value to j+1, and XOR with 4 turns 01, 02, 03
        // into 05, 06, 07. Starting again at j+2 skips the inserted pair, so the new 02 is not
        // escaped a second time. Each escaped byte adds one level of recursion.
        for (int j = i; j < listData.size(); j++) {
            int temp = Integer.valueOf(listData.get(j), 16);
            if (temp > Integer.parseInt("00", 16) && temp < Integer.valueOf("04", 16)) {
                listData.add(j, "02");
                listData.set(j + 1, getHexStringForInt(temp ^ Integer.valueOf("04", 16)));
                // When the escaped pair ends the list, the scan stops and returns the list as it
                // is.
                if ((j + 2) > listData.size() - 1) {
                    break;
                }
                return convertData(listData, j + 2);
            }
        }
        return listData;
    }

    /**
     * @param response 设备返回list
     * @return 去掉包头、帧尾和前两位后的数据
     * <p>
     * 设备返回numList数据的处理
     * 1.只有以0x01开头、以0x03结尾的数据才会处理
     * 2.返回数据是带有转义信息的 0x02 0x05、0x02 0x06、0x02 0x07 需要还原成转义前的0x01 0x02 0x03
     */
    public static List<String> recoverData(List<String> response) {
        // Anything under three entries, or without 01 first and 03 last, leaves the body empty, so
        // the result is an empty list.
        List<String> dataWithOutInfo = new ArrayList<>();
        if (response.size() > 2
                && Integer.parseInt(response.get(0), 16) == Integer.parseInt("01", 16)
                && Integer.parseInt(response.get(response.size() - 1), 16) == Integer.parseInt("03", 16)) {

            //取得数据本体
            dataWithOutInfo = response.subList(1, response.size() - 1);
        }
        //转义还原 0x02 0x05、0x02 0x06、0x02 0x07 转成 0x01、0x02、0x03
        List<String> dataInfo = new ArrayList<>();
        // Example: 01, 05, 0A, 02, 05, 03 gives the body 05, 0A, 02, 05. That unescapes to 05, 0A,
        // 01, and dropping the first two entries returns just 01. A 02 at the very end has no
        // partner and is dropped.
        for (int i = 0; i < dataWithOutInfo.size(); i++) {
            if (Integer.parseInt(dataWithOutInfo.get(i), 16) != Integer.parseInt("02", 16)) {
                dataInfo.add(dataWithOutInfo.get(i));
            } else if (i + 1 < dataWithOutInfo.size()) {
                //当前是0x02 下一个需要转换 同时 当期值跳到下一个 不用做处理
                Integer valueHex = Integer.valueOf(dataWithOutInfo.get(i + 1), 16) ^ Integer.valueOf("04", 16);
                dataInfo.add(getHexStringForInt(valueHex));
                i++;
            }
        }
        List<String> value = new ArrayList<>();
        // Drops the first two unescaped entries and returns everything after them.
        for (int i = 2; i < dataInfo.size(); i++) {
            value.add(dataInfo.get(i));
        }
        return value;
    }

    /**
     * 得到文字的字库byte
     */
    private static TextData getTextData(String textValue, FontUtils fontUtil) {
        // Font errors are reported through CoolLED.reportError and not thrown. The TextData is
        // then returned without its fields assigned, and only the log shows the empty data.
        TextData textData = new TextData();
        List<String> data = new ArrayList<>();
        try {
            TextByteData textByteData = fontUtil.getFontByteData1632(textValue);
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
     * 把字库byte转成点阵数据
     */
    public static List<DrawView.DrawItem> getTextIconData(byte[] textValue, int row, int colum) {
        List<DrawView.DrawItem> data = new ArrayList<>();
        for (int i = 0; i < row * colum; i++) {
            data.add(new DrawView.DrawItem(String.valueOf(false)));
        }
        List<String> dataString = byte2hex(textValue);
        for (int i = 0; i < dataString.size(); i++) {
            int value = Integer.parseInt(dataString.get(i), 16);
            int group = colum / 8;
            int p = colum % 8;
            int groupMax = group;
            if (p > 0) {
                groupMax = group + 1;
            }
            int y;
            int xinLine = i / groupMax;
            int xinGroup = i % groupMax;
            if (xinGroup == groupMax - 1) {
                for (int j = 0; j < (p == 0 ? 8 : p); j++) {
                    y = (xinGroup * 8 + j) * row + xinLine;
                    // Shifting left by j and masking 0x80 tests bit 7-j, so j counts columns from
                    // the left of the group.
                    data.get(y).data = String.valueOf(((value << j) & 0x80) == 128);
                }
            } else {
                for (int j = 0; j < 8; j++) {
                    y = (xinGroup * 8 + j) * row + xinLine;
                    data.get(y).data = String.valueOf(((value << j) & 0x80) == 128);
                }
            }
        }
        return data;
    }

    /**
     * 得到文字的字库byte
     */
    private static TextData getTextDataForEmojis(List<TextEmojiManager.TextEmojiItem> textValue, FontUtils fontUtil, List<List<String>> colors) {
        TextData textData = new TextData();
        List<String> data = new ArrayList<>();
        try {
            // Uses the emoji-aware font call. A failure leaves the result unassigned, which
            // getTextDataColorStringsForEmojis checks for before building packets.
            TextByteData textByteData = fontUtil.getFontByteData1632AForEmojis(textValue, colors);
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
     * A colour-aware version of getTextData, with the same error handling.
     */
    private static TextData getTextData(String textValue, FontUtils fontUtil, List<List<String>> colors) {
        TextData textData = new TextData();
        List<String> data = new ArrayList<>();
        try {
            TextByteData textByteData = fontUtil.getFontByteData1632(textValue, colors);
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
     * @return get Icon Transform Data
     */
    public static ListIconData getListIconDataForEmoji(Context context, int row, int colum) {
        // Asset values are decimal strings and are turned into hex strings here. sendData follows
        // the layout built by getSendDataAnimationDataForCooledXEightLevelColors. Entries 0–23 are
        // skipped, entry 24 is the frame count, and 25–26 are a big-endian time value. From 27 on
        // come frameCount*3 planes of row*colum values each.
        String file = "emoji_a.json";
        String input = FileUtils.getJson(context, file);
        CLog.i(TAG, "getListIconDataForEmoji input" + input);
        Gson gson = new Gson();
        CLog.i(TAG, "input" + input);
        ListIconData sendListIconData = gson.fromJson(input, ListIconData.class);
        CLog.i(TAG, "listIconData" + sendListIconData);

        List<IconData> IconDataList = new ArrayList<>();
        for (IconData iconData : sendListIconData.data) {
            IconData iconDataHex = new IconData();
            iconDataHex.sendDataType = getHexStringForInt(Integer.parseInt(iconData.sendDataType));

            List<String> sendDataHex = new ArrayList<>();
            for (String sendDatum : iconData.sendData) {
                sendDataHex.add(getHexStringForInt(Integer.parseInt(sendDatum)));
            }
            iconDataHex.sendData = sendDataHex;

            List<String> showDataHex = new ArrayList<>();
            for (String sendDatum : iconData.showData) {
                showDataHex.add(getHexStringForInt(Integer.parseInt(sendDatum)));
            }
            iconDataHex.showData = showDataHex;

            int aniNumber = Integer.parseInt(iconData.sendData.get(24));
            iconDataHex.animationNumber = aniNumber;
            // High byte times 256 plus low byte. For example, 1 and 44 give 300.
            long aniTime = Integer.parseInt(iconData.sendData.get(25)) * 256 + Integer.parseInt(iconData.sendData.get(26));
            CLog.i(TAG, iconData.describe + ">>>>animationTime" + aniTime);
            iconDataHex.animationTime = aniTime;

            List<List<String>> animationData = new ArrayList<>();
            int planeLength = row * colum;
            // Plane i starts at 27 + i*planeLength. The first frameCount planes are red, the next
            // green and the last blue, which is the grouping getDrawListDatas expects. A short
            // sendData throws IndexOutOfBoundsException.
            for (int i = 0; i < aniNumber * 3; i++) {
                List<String> planeData = new ArrayList<>();
                for (int j = 0; j < planeLength; j++) {
                    planeData.add(getHexStringForInt(Integer.parseInt(iconData.sendData.get(i * planeLength + 27 + j))));
                }
                animationData.add(planeData);
            }
            iconDataHex.animationData = animationData;
            IconDataList.add(iconDataHex);
        }
        sendListIconData.data = IconDataList;
        CLog.i(TAG, "listIconData" + sendListIconData);
        return sendListIconData;
    }

    /**
     * @param fileName 图标json文件名
     * @return get Icon Transform Data
     */
    public static ListIconData getListIconData(Context context, int row, int colum, String fileName) {
        // The same parsing as getListIconDataForEmoji, but the asset name is supplied by the
        // caller.
        String input = FileUtils.getJson(context, fileName);
        CLog.i(TAG, "input" + input);
        Gson gson = new Gson();
        ListIconData sendListIconData = gson.fromJson(input, ListIconData.class);
        CLog.i(TAG, "listIconData" + sendListIconData);

        List<IconData> IconDataList = new ArrayList<>();
        for (IconData iconData : sendListIconData.data) {
            IconData iconDataHex = new IconData();
            iconDataHex.sendDataType = getHexStringForInt(Integer.parseInt(iconData.sendDataType));

            List<String> sendDataHex = new ArrayList<>();
            for (String sendDatum : iconData.sendData) {
                sendDataHex.add(getHexStringForInt(Integer.parseInt(sendDatum)));
            }
            iconDataHex.sendData = sendDataHex;

            List<String> showDataHex = new ArrayList<>();
            for (String sendDatum : iconData.showData) {
                showDataHex.add(getHexStringForInt(Integer.parseInt(sendDatum)));
            }
            iconDataHex.showData = showDataHex;

            int aniNumber = Integer.parseInt(iconData.sendData.get(24));
            iconDataHex.animationNumber = aniNumber;
            long aniTime = Integer.parseInt(iconData.sendData.get(25)) * 256 + Integer.parseInt(iconData.sendData.get(26));
            CLog.i(TAG, iconData.describe + ">>>>animationTime" + aniTime);
            iconDataHex.animationTime = aniTime;

            List<List<String>> animationData = new ArrayList<>();
            int planeLength = row * colum;
            for (int i = 0; i < aniNumber * 3; i++) {
                List<String> planeData = new ArrayList<>();
                for (int j = 0; j < planeLength; j++) {
                    planeData.add(getHexStringForInt(Integer.parseInt(iconData.sendData.get(i * planeLength + 27 + j))));
                }
                animationData.add(planeData);
            }
            iconDataHex.animationData = animationData;
            IconDataList.add(iconDataHex);
        }
        sendListIconData.data = IconDataList;
        CLog.i(TAG, "listIconData" + sendListIconData);
        return sendListIconData;
    }

    /**
     * For each icon, the number of frames is the plane count divided by 3. Frame i joins planes i,
     * loop+i and 2*loop+i as red, green and blue. Example: 6 planes gives loop 2, so frame 1 uses
     * planes 1, 3 and 5. The first grid passed to DrawListData is all off.
     */
    public static List<DrawView.DrawListData> getDrawListDatas(ListIconData listIconData, int row, int colum) {
        CLog.i(TAG, "getDrawListDatas");
        List<DrawView.DrawListData> drawListDatas = new ArrayList<>();
        for (IconData iconData : listIconData.data) {
            List<List<DrawView.DrawItem>> red_green_blues = new ArrayList<>();
            List<List<DrawView.DrawItem>> drawItemList = new ArrayList<>();
            List<DrawView.DrawItem> drawItems = new ArrayList<>();
            for (int i = 0; i < row * colum; i++) {
                drawItems.add(new DrawView.DrawItem(String.valueOf(false)));
            }
            for (int i = 0; i < iconData.animationData.size(); i++) {
                List<DrawView.DrawItem> data = new ArrayList<>();
                for (int j = 0; j < row * colum; j++) {
                    data.add(new DrawView.DrawItem(String.valueOf(false)));
                }
                red_green_blues.add(data);
            }
            int loop = red_green_blues.size() / 3;
            CLog.i(TAG, "colorAnimationNumber>>" + loop);

            for (int i = 0; i < loop; i++) {
                drawItemList.add(getDrawListDataWithColor(iconData.animationData.get(0 * loop + i),
                        iconData.animationData.get(1 * loop + i),
                        iconData.animationData.get(2 * loop + i),
                        row, colum));
            }
            drawListDatas.add(new DrawView.DrawListData(drawItems, drawItemList, iconData.animationTime));
        }
        CLog.i(TAG, "drawListData.toString()");
        CLog.i(TAG, drawListDatas.toString());
        return drawListDatas;
    }

    /**
     * Planes are stored line by line (y*colum + x), while the output is stored column by column
     * (x*row + y). Example: row 12, colum 48, i = 13 gives x = 1, y = 1, so it reads plane index
     * 49. A pixel is lit if any channel is non-zero, and it keeps the channel values as decimal
     * strings.
     */
    public static List<DrawView.DrawItem> getDrawListDataWithColor(List<String> red_datas,
                                                                   List<String> green_datas,
                                                                   List<String> blue_datas,
                                                                   int row, int colum) {
        List<DrawView.DrawItem> data = new ArrayList<>();
        for (int i = 0; i < row * colum; i++) {
            data.add(new DrawView.DrawItem(String.valueOf(false)));
        }
        for (int i = 0; i < data.size(); i++) {
            int xIndex = i / row;
            int yIndex = i % row;
            int index = yIndex * colum + xIndex;
            int red = Integer.parseInt(red_datas.get(index), 16);
            int green = Integer.parseInt(green_datas.get(index), 16);
            int blue = Integer.parseInt(blue_datas.get(index), 16);
            if (red > 0 || green > 0 || blue > 0) {
                data.get(i).colors = new ArrayList<>();
                data.get(i).colors.add(String.valueOf(red));
                data.get(i).colors.add(String.valueOf(green));
                data.get(i).colors.add(String.valueOf(blue));
                data.get(i).data = String.valueOf(true);
                data.get(i).color = TextEmojiManagerA.getColorWithColorData(data.get(i).colors);
            } else {
                data.get(i).data = String.valueOf(false);
                data.get(i).colors = null;
            }
        }
        return data;
    }

    /**
     * Combines three on/off grids index by index, with no reordering. Each channel becomes "01" or
     * "00", and a pixel is lit if any channel is set.
     */
    public static List<DrawView.DrawItem> getDrawListData(List<DrawView.DrawItem> red_datas,
                                                          List<DrawView.DrawItem> green_datas,
                                                          List<DrawView.DrawItem> blue_datas,
                                                          int row, int colum) {
        List<DrawView.DrawItem> data = new ArrayList<>();
        for (int i = 0; i < row * colum; i++) {
            data.add(new DrawView.DrawItem(String.valueOf(false)));
        }
        for (int i = 0; i < data.size(); i++) {
            String red = Boolean.parseBoolean(red_datas.get(i).data) ? "01" : "00";
            String green = Boolean.parseBoolean(green_datas.get(i).data) ? "01" : "00";
            String blue = Boolean.parseBoolean(blue_datas.get(i).data) ? "01" : "00";
            if (Boolean.parseBoolean(red_datas.get(i).data)
                    || Boolean.parseBoolean(green_datas.get(i).data)
                    || Boolean.parseBoolean(blue_datas.get(i).data)) {
                data.get(i).colors = new ArrayList<>();
                data.get(i).colors.add(red);
                data.get(i).colors.add(green);
                data.get(i).colors.add(blue);
                data.get(i).data = String.valueOf(true);
                data.get(i).color = TextEmojiManagerA.getColorWithColorData(data.get(i).colors);
            } else {
                data.get(i).data = String.valueOf(false);
                data.get(i).colors = null;
            }
        }
        return data;
    }

    /**
     * 图片的转换
     */
    public static List<String> getDrawListDataForCooledXEightLevelColors(DrawView.DrawListData drawListData, int row, int colum) {
        // Splits pixel colours into red, green and blue lists; pixels without colours count as
        // "00". Each channel is then read from the column-by-column grid (index x*row + y) in line
        // order, so the output runs line by line. Values are parsed as decimal and expanded by
        // getHexStringsForInt. The result is the whole red channel, then green, then blue.
        CLog.i(TAG, "getDrawListDataForCooledXColorFul>>>DrawView.DrawListData data>>>>" + drawListData.toString());
        List<DrawView.DrawItem> drawItems = drawListData.listData;
        List<String> result = new ArrayList<>();
        List<String> dataRed = new ArrayList<>();
        List<String> dataGreen = new ArrayList<>();
        List<String> dataBlue = new ArrayList<>();
        List<List<String>> rgbList = new ArrayList<>();

        for (DrawView.DrawItem data : drawItems) {
            if (data.colors == null || data.colors.size() == 0) {
                dataRed.add("00");
                dataGreen.add("00");
                dataBlue.add("00");
            } else {
                dataRed.add(data.colors.get(0));
                dataGreen.add(data.colors.get(1));
                // Assumes a non-empty colour list has at least three entries, in red, green, blue
                // order.
                dataBlue.add(data.colors.get(2));

            }

        }
        CLog.i(TAG, "red>>>>" + dataRed.toString());
        rgbList.add(dataRed);
        CLog.i(TAG, "green>>>>" + dataGreen.toString());
        rgbList.add(dataGreen);
        CLog.i(TAG, "blue>>>>" + dataBlue.toString());
        rgbList.add(dataBlue);

        for (List<String> data : rgbList) {
            for (int column = 0; column < row; column++) {
                int groupCount = colum / 8;
                int remainder = colum % 8;

                groupCount = groupCount + (remainder > 0 ? 1 : 0);
                for (int group = 0; group < groupCount; group++) {
                    int power = 0;
                    // Only the last group can be shorter than 8, and it takes the remainder when
                    // colum is not a multiple of 8.
                    if (group >= groupCount - 1) {
                        if (group == groupCount - 1) {
                            if (remainder > 0) {
                                power = remainder;
                            } else {
                                power = 8;
                            }
                        }
                    } else {
                        power = 8;
                    }
                    for (int i = 0; i < power; i++) {
                        result.addAll(getHexStringsForInt(Integer.parseInt(data.get((group * 8 + i) * row + column))));
                    }
                }
            }
        }
        CLog.i(TAG, "result>>>>" + result.toString());
        return result;
    }

    /**
     * 按列取出 R、G、B 三个通道的颜色值，每个点一个hex值
     */
    public static List<List<String>> getTextRGBColorsForCooledXEightLevelColors(List<DrawView.DrawItem> data,
                                                                                int width, int height) {
        // Here the input is stored line by line (row*width + column), and the output runs column
        // by column, top to bottom. Example: width 3, height 2 reads indices 0, 3, 1, 4, 2, 5.
        // Each value is parsed as decimal and written as one hex value per pixel.
        CLog.i(TAG, "getTextRGBColorsForCooledXEightLevelColors drawItems>>>>" + data.toString());
        List<List<String>> result = new ArrayList<>();
        List<String> dataRed = new ArrayList<>();
        List<String> dataGreen = new ArrayList<>();
        List<String> dataBlue = new ArrayList<>();
        List<List<String>> rgbList = new ArrayList<>();

        for (DrawView.DrawItem datum : data) {
            if (datum.colors == null || datum.colors.size() == 0) {
                dataRed.add("00");
                dataGreen.add("00");
                dataBlue.add("00");
            } else {
                dataRed.add(datum.colors.get(0));
                dataGreen.add(datum.colors.get(1));
                dataBlue.add(datum.colors.get(2));
            }
        }
        CLog.i(TAG, "red>>>>" + dataRed.toString());
        rgbList.add(dataRed);
        CLog.i(TAG, "green>>>>" + dataGreen.toString());
        rgbList.add(dataGreen);
        CLog.i(TAG, "blue>>>>" + dataBlue.toString());
        rgbList.add(dataBlue);
        for (List<String> allColorDatas : rgbList) {
            List<String> singleColorDatas = new ArrayList<>();
            for (int column = 0; column < width; column++) {
                for (int row = 0; row < height; row++) {
                    singleColorDatas.add(getHexStringForInt(Integer.parseInt(allColorDatas.get(row * width + column))));
                }
            }
            result.add(singleColorDatas);
        }
        CLog.i(TAG, "result>>>>" + result.toString());
        return result;
    }

    /**
     * 按列、每8个点一组取出 R、G、B 三个通道的颜色值
     */
    public static List<List<String>> getRGBColorsWithAnimationForCooledXEightLevelColors(List<DrawView.DrawItem> data,
                                                                                         int row, int colum) {
        // Follows the same reading order as getDrawListDataForCooledXEightLevelColors, but returns
        // the three channels as separate lists, so callers can group planes by colour across
        // frames.
        CLog.i(TAG, "getRGBColorsWithAnimationForCooledXColorFul drawItems>>>>" + data.toString());
        List<List<String>> result = new ArrayList<>();
        List<String> dataRed = new ArrayList<>();
        List<String> dataGreen = new ArrayList<>();
        List<String> dataBlue = new ArrayList<>();
        List<List<String>> rgbList = new ArrayList<>();

        for (DrawView.DrawItem datum : data) {
            if (datum.colors == null || datum.colors.size() == 0) {
                dataRed.add("00");
                dataGreen.add("00");
                dataBlue.add("00");
            } else {
                dataRed.add(datum.colors.get(0));
                dataGreen.add(datum.colors.get(1));
                dataBlue.add(datum.colors.get(2));
            }
        }
        CLog.i(TAG, "red>>>>" + dataRed.toString());
        rgbList.add(dataRed);
        CLog.i(TAG, "green>>>>" + dataGreen.toString());
        rgbList.add(dataGreen);
        CLog.i(TAG, "blue>>>>" + dataBlue.toString());
        rgbList.add(dataBlue);
        for (List<String> allColorDatas : rgbList) {
            List<String> singleColorDatas = new ArrayList<>();
            for (int column = 0; column < row; column++) {
                int groupCount = colum / 8;
                int remainder = colum % 8;

                groupCount = groupCount + (remainder > 0 ? 1 : 0);
                for (int group = 0; group < groupCount; group++) {
                    int power = 0;
                    if (group >= groupCount - 1) {
                        if (group == groupCount - 1) {
                            if (remainder > 0) {
                                power = remainder;
                            } else {
                                power = 8;
                            }
                        }
                    } else {
                        power = 8;
                    }
                    for (int i = 0; i < power; i++) {
                        singleColorDatas.addAll(getHexStringsForInt(Integer.parseInt(allColorDatas.get((group * 8 + i) * row + column))));
                    }
                }
            }
            result.add(singleColorDatas);
        }
        CLog.i(TAG, "result>>>>" + result.toString());
        return result;
    }

    /**
     * Builds the animation payload that getListIconData parses back: 24 zeros, the frame count,
     * and speed as high and low bytes (300 gives 1, 44). After that come red for every frame, then
     * green, then blue. xNum is passed as the row count and yNum as the column count of the
     * per-frame reader.
     */
    public static List<List<String>> getSendDataAnimationDataForCooledXEightLevelColors(DrawView.AnimationDatas data, int xNum, int yNum) {
        List<String> strings = new ArrayList<>();
        for (int i = 0; i < 24; i++) {
            strings.add(getHexStringForInt(0));
        }
        strings.add(getHexStringForInt(data.showData.size()));
        strings.add(getHexStringForInt(data.speed / 256));
        strings.add(getHexStringForInt(data.speed % 256));
        List<String> red_datas = new ArrayList<>();
        List<String> green_datas = new ArrayList<>();
        List<String> blue_datas = new ArrayList<>();
        int index = 0;
        for (DrawView.AnimationData animationData : data.showData) {
            // The counter is used only to number log lines.
            CLog.i(TAG, "getSendDataAnimationDataForCooledXEightLevelColors>>>" + (index++));
            List<List<String>> lists = getRGBColorsWithAnimationForCooledXEightLevelColors(animationData.getDrawItems(), xNum, yNum);
            for (String data_i : lists.get(0)) {
                red_datas.add(data_i);
            }
            for (String data_i : lists.get(1)) {
                green_datas.add(data_i);
            }
            for (String data_i : lists.get(2)) {
                blue_datas.add(data_i);
            }
        }
        strings.addAll(red_datas);
        strings.addAll(green_datas);
        strings.addAll(blue_datas);
        // Chunks and frames the payload under command type 4, read as decimal by
        // getSendDataWithTypeStrings.
        return getSendDataWithTypeStrings("04", strings);
    }
}
