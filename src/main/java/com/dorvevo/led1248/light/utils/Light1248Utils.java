/*
 * Builds the command frames, as lists of two-digit hex strings, that the app sends to a device
 * with a 48 by 12 pixel grid, and turns stored icon and animation data back into drawable grids.
 * Each framed command passes through getSendDataWithInfo: it puts a length in front, escapes bytes
 * 01–03 with convertData and wraps the result in 01 … 03, and recoverData reverses this for
 * received frames. Large payloads (text, icons, animations) are cut into chunks of 128 entries.
 * Each chunk gets a header of flag, total length, index and chunk size, plus an XOR checksum from
 * convertEnd, before it is framed. Pixel grids are packed column by column, 8 rows per byte with
 * the top row in the high bit, and getDrawListDatas unpacks that same layout.
 */
package com.dorvevo.led1248.light.utils;

import android.content.Context;

import com.google.gson.Gson;
import com.dorvevo.led1248.CoolLED;
import com.dorvevo.led1248.light.device.DeviceManager;
import com.dorvevo.led1248.light.emoji.TextEmojiManager.TextEmojiItem;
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
 * Holds only static builders, and the only shared state is the constant marker lists. Every
 * builder copies these lists into its frames with addAll, so changing one of them would change
 * every frame that uses it.
 */
public class Light1248Utils extends LightUtils {
    private static final String TAG = "Light1248Utils";

    /*
     * 发送数据开始标志位
     */
    private static final List<String> startString = new ArrayList<String>() {
        {
            // Frame start byte. It stays a unique delimiter only because convertData escapes every
            // 01, 02 or 03 inside the frame body.
            add("01");
        }
    };

    /*
     * 发送数据结束标志位
     */
    private static final List<String> endString = new ArrayList<String>() {
        {
            // Frame end byte, added after the escaped body. A 03 inside the body goes out as 02 07
            // instead.
            add("03");
        }
    };

    /**
     * music 开始
     */
    private static final List<String> musicStartString = new ArrayList<String>() {
        {
            // Music type byte. It sits inside the escaped body, so on the wire it appears as 02
            // 05, not as a bare 01.
            add("01");
        }
    };

    /*
     * 发送图标开始标志位
     */
    private static final List<String> iconStartString = new ArrayList<String>() {
        {
            add("05");
        }
    };

    /*
     * 发送文字信息开始标志位
     */
    private static final List<String> textStartString = new ArrayList<String>() {
        {
            // Text type byte. Because it is escaped with the rest of the body, it is sent as 02
            // 06.
            add("02");
        }
    };

    /*
     * 发送开始传输数据标志位
     */
    private static final List<String> beginTransferStartString = new ArrayList<String>() {
        {
            // 0a lies outside the range 01–03, so the begin-transfer frame carries it unescaped.
            add("0a");
        }
    };

    /*
     * 开关开始
     */
    private static final List<String> switchStartString = new ArrayList<String>() {
        {
            add("09");
        }
    };

    /*
     * 加速减速开始
     */
    private static final List<String> speedStartString = new ArrayList<String>() {
        {
            add("07");
        }
    };

    /*
     * 亮度控制开始
     */
    private static final List<String> brightStartString = new ArrayList<String>() {
        {
            add("08");
        }
    };

    /*
     * 模式控制开始
     */
    private static final List<String> modeStartString = new ArrayList<String>() {
        {
            add("06");
        }
    };

    /**
     * Type byte shared by hand-drawn frames (getDrawDataString) and chunked icon packets
     * (getIconDataStrings). On the wire it becomes 02 07.
     */
    private static final List<String> drawStartString = new ArrayList<String>() {
        {
            add("03");
        }
    };


    /*
     * 构造函数
     */
    public Light1248Utils() {

    }

    /**
     * 1248系列
     * 手写
     */
    public static List<String> getDrawDataString(List<String> drawDataString) {
        // Puts the draw type byte in front of pixel bytes that getDrawListData or a sibling method
        // has already packed, then frames the result.
        List<String> data = new ArrayList<>();
        data.addAll(drawStartString);
        data.addAll(drawDataString);
        return getSendDataWithInfo(data);
    }

    /**
     * 1248系列
     * 模式
     */
    public static List<String> getModeDataString(int mode) {
        List<String> data = new ArrayList<>();
        data.addAll(modeStartString);
        // Mode, speed, brightness and icon commands all have this shape: one type byte, the value
        // as converted by getHexListStringForInt, then framing by getSendDataWithInfo.
        data.addAll(getHexListStringForInt(mode));
        return getSendDataWithInfo(data);
    }

    /**
     * 1248系列
     * 速度
     */
    public static List<String> getSpeedDataString(int speed) {
        List<String> data = new ArrayList<>();
        data.addAll(speedStartString);
        data.addAll(getHexListStringForInt(speed));
        return getSendDataWithInfo(data);
    }

    /**
     * 1248系列
     * 亮度
     */
    public static List<String> getBrightDataString(int brightStep) {
        List<String> data = new ArrayList<>();
        data.addAll(brightStartString);
        data.addAll(getHexListStringForInt(brightStep));
        return getSendDataWithInfo(data);
    }

    /**
     * 1248系列
     * 开关
     */
    public static List<String> getSwitchDataString(boolean isOn) {
        List<String> data = new ArrayList<>();
        data.addAll(switchStartString);
        if (isOn) {
            // Any entry equal to 01 that results from the on value falls in the escaped range, so
            // it travels as 02 05. Entries of 00 for off pass through unchanged.
            data.addAll(getHexListStringForInt(1));
        } else {
            data.addAll(getHexListStringForInt(0));
        }
        return getSendDataWithInfo(data);
    }

    /**
     * 1248系列
     * 图标
     */
    public static List<String> getIconDataString(int position) {
        List<String> data = new ArrayList<>();
        data.addAll(iconStartString);
        data.addAll(getHexListStringForInt(position));
        return getSendDataWithInfo(data);
    }

    /**
     * 获取音频
     */
    public static List<String> getMusicDataString(int[] f) {
        List<String> data = new ArrayList<>();
        // For color type 1, the payload is the type byte, then one hex entry per sample, then a
        // second run derived from each sample halved. Halves 0 and 1 give 01, halves 2 to 7 give
        // themselves, 8 gives 07, and larger halves add nothing, so the second run can be shorter
        // than f. Example: f = {6, 17} gives entries 06 and 11, then 03 (6/2) and 07 (17/2 = 8).
        if (DeviceManager.COOL_LED_DEVICE_COLOR_TYPE == 1) {
            data.addAll(musicStartString);
            List<String> musicString = new ArrayList<>();
            for (int i = 0; i < f.length; i++) {
                musicString.add(getHexStringForInt(f[i]));
            }
            List<String> musicData = new ArrayList<>();
            musicData.addAll(musicString);
            for (String s : musicString) {
                int a = Integer.parseInt(s, 16) / 2;
                if (a == Integer.parseInt("04", 16)) {
                    musicData.add("04");
                } else if (a == Integer.parseInt("02", 16)) {
                    musicData.add("02");
                } else if (a == Integer.parseInt("01", 16)) {
                    musicData.add("01");
                } else if (a == Integer.parseInt("00", 16)) {
                    musicData.add("01");
                } else if (a == Integer.parseInt("06", 16)) {
                    musicData.add("06");
                } else if (a == Integer.parseInt("05", 16)) {
                    musicData.add("05");
                } else if (a == Integer.parseInt("03", 16)) {
                    musicData.add("03");
                } else if (a == Integer.parseInt("07", 16)) {
                    musicData.add("07");
                } else if (a == Integer.parseInt("08", 16)) {
                    musicData.add("07");
                }
            }
            data.addAll(musicData);
        } else {
            data.addAll(musicStartString);
            // For any other color type, the encoding of the samples is left to getDataString.
            data.addAll(getDataString(f));
        }
        return getSendDataWithInfo(data);
    }


    /*
     * 通过绘制的数据获取对应发送的数据
     */
    public static List<String> getDrawListData(DrawView.DrawListData listData) {
        // Packs a row-major 48×12 grid of DrawItem flags into 96 unframed entries, column by
        // column. Each column gets one byte for rows 0–7, then one byte for rows 8–11.
        List<DrawView.DrawItem> datas = listData.listData;
        List<String> data = new ArrayList<>();

        int drawViewWidth = 48;
        int drawViewHeight = 12;
        int singleDataWidth = 8;
        // ceil(12 / 8) = 2 bytes per column.
        int finalHeight = drawViewHeight / singleDataWidth + (drawViewHeight % singleDataWidth > 0 ? 1 : 0);//2

        for (int m = 0; m < drawViewWidth; m++) {
            for (int n = 0; n < finalHeight; n++) {
                int num = 8;
                if (n == finalHeight - 1) {
                    // The last byte of each column covers only 12 % 8 = 4 rows, placed in its high
                    // nibble, so its low four bits stay 0.
                    num = (drawViewHeight % 8 > 0 ? 4 : 8);
                }
                int groupData = 0;
                for (int j = 0; j < num; j++) {
                    // Row n*8+j of column m sits at index (n*8+j)*48+m and sets bit 7-j, which
                    // puts the top row of each group in the most significant bit. Example: if only
                    // row 9 of column 0 is lit, then n=1, j=1 and 2^6 = 64 becomes that column's
                    // second byte. Items whose data is not "true" (case ignored) count as off, and
                    // datas must hold at least 576 items.
                    groupData += (Boolean.valueOf(datas.get((n * singleDataWidth + j) * drawViewWidth + m).data) ? 1 : 0) * Math.pow(2, 7 - j);
                }
                data.add(getHexStringForInt(groupData));
            }
        }
        return data;
    }

    /**
     * Same packing as getDrawListData, but it takes the item list directly. It returns 96 entries
     * with no type byte and no framing.
     */
    public static List<String> getDrawListDataList(List<DrawItem> datas) {
        List<String> data = new ArrayList<>();

        int drawViewWidth = 48;
        int drawViewHeight = 12;
        int singleDataWidth = 8;
        int finalHeight = drawViewHeight / singleDataWidth + (drawViewHeight % singleDataWidth > 0 ? 1 : 0);//2

        for (int m = 0; m < drawViewWidth; m++) {
            for (int n = 0; n < finalHeight; n++) {
                int num = 8;
                if (n == finalHeight - 1) {
                    num = (drawViewHeight % 8 > 0 ? 4 : 8);
                }
                int groupData = 0;
                for (int j = 0; j < num; j++) {
                    groupData += (Boolean.valueOf(datas.get((n * singleDataWidth + j) * drawViewWidth + m).data) ? 1 : 0) * Math.pow(2, 7 - j);
                }
                data.add(getHexStringForInt(groupData));
            }
        }
        return data;
    }

    /*
     * 通过绘制的数据获取对应发送的数据
     * For Emoji Data
     */
    public static List<String> getDrawListDataForEmoji(List<DrawItem> datas) {
        List<String> data = new ArrayList<>();

        // 12×12 variant for emoji: 12 columns of 2 bytes each give 24 entries, read from index
        // row*12+column.
        int drawViewWidth = 12;
        int drawViewHeight = 12;
        int singleDataWidth = 8;
        int finalHeight = drawViewHeight / singleDataWidth + (drawViewHeight % singleDataWidth > 0 ? 1 : 0);//2

        for (int m = 0; m < drawViewWidth; m++) {
            for (int n = 0; n < finalHeight; n++) {
                int num = 8;
                if (n == finalHeight - 1) {
                    num = (drawViewHeight % 8 > 0 ? 4 : 8);
                }
                int groupData = 0;
                for (int j = 0; j < num; j++) {
                    groupData += (Boolean.valueOf(datas.get((n * singleDataWidth + j) * drawViewWidth + m).data) ? 1 : 0) * Math.pow(2, 7 - j);
                }
                data.add(getHexStringForInt(groupData));
            }
        }
        return data;
    }

    /**
     * 阿拉伯语
     *
     * @param str
     * @return
     */
    public static boolean isArab(String str) {
        // Only the first character decides the result: matches() needs the whole string to fit,
        // and .* takes the rest, provided the rest has no line terminator, since . excludes those
        // by default. An empty string gives false.
        if (str.matches("[\\u0600-\\u06ff\\u0750-\\u077f].*")) {
            return true;
        }
        return false;
    }

    /**
     * 希伯来语
     *
     * @param str
     * @return
     */
    public static boolean isHebrew(String str) {
        // Same first-character test as isArab, using the Hebrew block.
        if (str.matches("[\\u0590-\\u05ff].*")) {
            return true;
        }
        return false;
    }

    /**
     * 阿拉伯或则希伯来
     *
     * @param datas
     * @return
     */
    public static boolean isArabOrHebrew(List<TextEmojiItem> datas) {

        // Returns true at the first text item that begins with an Arabic or Hebrew character.
        // Items that are not text are skipped, and an empty list gives false.
        for (TextEmojiItem item : datas) {
            if (item.isText) {
                if (isArab(item.text) || isHebrew(item.text)) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * 对阿拉伯语和希伯来语做反向的处理
     *
     * @param datas
     */
    public static List<TextEmojiItem> dealWithArabAndHebrew(List<TextEmojiItem> datas) {
        List<TextEmojiItem> finalDatas = new ArrayList<>();
        // Builds a new list with the items in reverse order. The input list and the text inside
        // each item stay unchanged.
        for (int i = datas.size() - 1; i >= 0; i--) {
            finalDatas.add(datas.get(i));
        }
        return finalDatas;
    }


    /**
     * 获取文字数据(内置)
     * 发送文字的数据
     *
     * @param datas
     * @param fontUtils
     * @return
     */
    public static List<List<String>> getTextDataStringsForTextEmoji(List<TextEmojiItem> datas, FontUtils fontUtils) {
        CLog.i(TAG, "getTextDataSevenColorStringsForEmoji>>>textNumber>>>" + datas.size());
        List<List<String>> sendData = new ArrayList<>();
        List<String> flag = new ArrayList<>();
        flag.add("00");
        TextData textData = null;
        // If any item starts with a right-to-left character, the order of all items is reversed
        // before rendering, including left-to-right text and emoji.
        if (isArabOrHebrew(datas)) {
            List<TextEmojiItem> finalDatas = dealWithArabAndHebrew(datas);
            textData = getTextDataForTextEmoji(finalDatas, fontUtils);
        } else {
            textData = getTextDataForTextEmoji(datas, fontUtils);
        }
        // If font rendering fails inside getTextDataForTextEmoji, data is left unassigned, and the
        // method then returns an empty packet list.
        if (textData.data == null) {
            return sendData;
        }
        List<String> data = textData.data;
        List<String> nullGroupNumberString = new ArrayList<>();
        for (int i = 0; i < 24; i++) {
            nullGroupNumberString.add("00");
        }
        List<String> dataByteLength = new ArrayList<>();
        // In this variant the 80-entry block is all zeros, whereas getTextDataStrings fills it
        // from the per-character lengths.
        for (int k = 0; k < 80; k++) {
            dataByteLength.add("00");
        }
        List<String> textCountString = getHexListStringForInt(datas.size());
        List<String> dataLengthString = getDataStringLength(data);

        // Payload layout: 24 zero entries, the item count, the 80-entry block, the length of the
        // font data, then the font data itself.
        List<String> beginDataList = new ArrayList<>();
        beginDataList.addAll(nullGroupNumberString);
        beginDataList.addAll(textCountString);
        beginDataList.addAll(dataByteLength);
        beginDataList.addAll(dataLengthString);
        beginDataList.addAll(data);
        CLog.i(TAG, "new data>>>" + beginDataList);
        List<List<String>> sendDataList = new ArrayList<>();
        // Splits the payload into chunks of 128 entries. Example: 300 entries give n = 2 and left
        // = 44, so chunks of 128, 128 and 44 with indices 0, 1 and 2. subList returns views, but
        // each view is copied into packetBody.
        int n = beginDataList.size() / 128;
        int left = beginDataList.size() % 128;
        for (int i = 0; i < n; i++) {
            List<String> subList = beginDataList.subList(i * 128, (i + 1) * 128);
            sendDataList.add(subList);
        }
        if (left > 0) {
            List<String> lastSubString = beginDataList.subList(n * 128, beginDataList.size());
            sendDataList.add(lastSubString);
        }

        for (int i = 0; i < sendDataList.size(); i++) {
            List<String> packetBody = new ArrayList<>();
            packetBody.addAll(flag);
            // Every chunk header repeats the total payload length, then gives the chunk index
            // (from getHexListStringForIntWithTwo) and the size of that chunk.
            packetBody.addAll(getDataStringLength(beginDataList));
            packetBody.addAll(getHexListStringForIntWithTwo(i));
            packetBody.addAll(getHexListStringForInt(sendDataList.get(i).size()));
            packetBody.addAll(sendDataList.get(i));
            // The checksum is the XOR of everything in packetBody so far. It leaves out the type
            // byte added next and the frame bytes that getSendDataWithInfo adds.
            packetBody.addAll(convertEnd(packetBody));
            List<String> packet = new ArrayList<>();
            packet.addAll(textStartString);
            packet.addAll(packetBody);
            sendData.add(getSendDataWithInfo(packet));
        }
        return sendData;
    }

    /**
     * 获取文字数据(内置)
     *
     * @param text
     * @param fontUtils
     * @return
     */
    public static List<List<String>> getTextDataStrings(String text, FontUtils fontUtils) {

        List<List<String>> sendData = new ArrayList<>();
        List<String> flag = new ArrayList<>();
        flag.add("00");
        TextData textData = getTextData(text, fontUtils);
        List<String> data = textData.data;
        List<String> dataByteLength = textData.length;
        /*
         * 补齐位
         */
        CLog.i(TAG, "dataByteLength111>>" + dataByteLength);
        // Pads the per-character length list to 80 entries in place, so textData.length itself
        // changes. A list already longer than 80 is kept whole and makes the payload longer.
        if (dataByteLength.size() < 80) {
            int num = 80 - dataByteLength.size();
            for (int i = 0; i < num; i++) {
                dataByteLength.add("00");
            }
        }
        CLog.i(TAG, "dataByteLength222>>" + dataByteLength + "dataByteLeng>>444>>>" + dataByteLength.size());
        List<String> nullGroupNumberString = new ArrayList<>();
        for (int i = 0; i < 24; i++) {
            nullGroupNumberString.add("00");
        }
        // The count is text.length(), which counts UTF-16 code units, while the emoji variant
        // counts TextEmojiItems.
        List<String> textCountString = getHexListStringForInt(text.length());
        List<String> dataLengthString = getDataStringLength(data);

        List<String> beginDataList = new ArrayList<>();
        beginDataList.addAll(nullGroupNumberString);
        beginDataList.addAll(textCountString);
        beginDataList.addAll(dataByteLength);
        beginDataList.addAll(dataLengthString);
        beginDataList.addAll(data);
        CLog.i(TAG, "new data>>>" + beginDataList);
        List<List<String>> sendDataList = new ArrayList<>();
        int n = beginDataList.size() / 128;
        int left = beginDataList.size() % 128;
        for (int i = 0; i < n; i++) {
            List<String> subList = beginDataList.subList(i * 128, (i + 1) * 128);
            sendDataList.add(subList);
        }
        if (left > 0) {
            List<String> lastSubString = beginDataList.subList(n * 128, beginDataList.size());
            sendDataList.add(lastSubString);
        }

        // Chunking, header, checksum and framing are the same as in
        // getTextDataStringsForTextEmoji.
        for (int i = 0; i < sendDataList.size(); i++) {
            List<String> packetBody = new ArrayList<>();
            packetBody.addAll(flag);
            packetBody.addAll(getDataStringLength(beginDataList));
            packetBody.addAll(getHexListStringForIntWithTwo(i));
            packetBody.addAll(getHexListStringForInt(sendDataList.get(i).size()));
            packetBody.addAll(sendDataList.get(i));
            packetBody.addAll(convertEnd(packetBody));
            List<String> packet = new ArrayList<>();
            packet.addAll(textStartString);
            packet.addAll(packetBody);
            sendData.add(getSendDataWithInfo(packet));
        }
        return sendData;
    }


    /**
     * 获取图标数据
     * 按128个一组分包发送
     *
     * @param datas
     * @return
     */
    public static List<List<String>> getIconDataStrings(List<String> datas) {

        List<List<String>> sendData = new ArrayList<>();
        List<String> flag = new ArrayList<>();
        flag.add("00");

        List<String> nullGroupNumberString = new ArrayList<>();
        for (int i = 0; i < 24; i++) {
            nullGroupNumberString.add("00");
        }
        // Payload: 24 zero entries, the length of datas, then datas.
        List<String> beginData = new ArrayList<>();
        beginData.addAll(nullGroupNumberString);
        List<String> dataLengthString = getDataStringLength(datas);
        beginData.addAll(dataLengthString);
        beginData.addAll(datas);
        // The total length is computed once, since beginData does not change while it is being
        // chunked.
        List<String> dataLength = getDataStringLength(beginData);
        List<List<String>> sendDataList = new ArrayList<>();
        int n = beginData.size() / 128;
        int left = beginData.size() % 128;
        for (int i = 0; i < n; i++) {
            List<String> subList = beginData.subList(i * 128, (i + 1) * 128);
            sendDataList.add(subList);
        }
        if (left > 0) {
            List<String> lastSubString = beginData.subList(n * 128, beginData.size());
            sendDataList.add(lastSubString);
        }

        for (int i = 0; i < sendDataList.size(); i++) {
            List<String> packetBody = new ArrayList<>();
            packetBody.addAll(flag);
            packetBody.addAll(dataLength);
            packetBody.addAll(getHexListStringForIntWithTwo(i));
            packetBody.addAll(getHexListStringForInt(sendDataList.get(i).size()));
            packetBody.addAll(sendDataList.get(i));
            packetBody.addAll(convertEnd(packetBody));
            List<String> packet = new ArrayList<>();
            // Icon packets use the 03 type byte, the same one used for hand-drawn frames.
            packet.addAll(drawStartString);
            packet.addAll(packetBody);
            sendData.add(getSendDataWithInfo(packet));
        }
        return sendData;
    }

    /**
     * 按类型获取最后的发送数据
     * 按128个一组分包发送
     *
     * @param datas
     * @return 数据含有头尾
     */
    public static List<List<String>> getSendDataWithTypeStrings(String type, List<String> datas) {

        List<List<String>> sendData = new ArrayList<>();
        List<String> flag = new ArrayList<>();
        flag.add("00");
        // type is read as a decimal number, so "04" gives 4. A type that is not numeric throws
        // NumberFormatException.
        int flag2 = Integer.parseInt(type);

        // Unlike the other chunking methods, this one adds no block of 24 zeros. Callers such as
        // getSendDataAnimationData put it inside datas themselves.
        List<String> nullGroupNumberString = getHexListStringForInt(flag2);
        List<String> dataLengthString = getDataStringLength(datas);

        List<List<String>> sendDataList = new ArrayList<>();
        // An empty datas produces no chunks, so the method returns an empty list.
        int n = datas.size() / 128;
        int left = datas.size() % 128;
        for (int i = 0; i < n; i++) {
            List<String> subList = datas.subList(i * 128, (i + 1) * 128);
            sendDataList.add(subList);
        }
        if (left > 0) {
            List<String> lastSubString = datas.subList(n * 128, datas.size());
            sendDataList.add(lastSubString);
        }

        for (int i = 0; i < sendDataList.size(); i++) {
            List<String> packetBody = new ArrayList<>();
            packetBody.addAll(flag);
            packetBody.addAll(dataLengthString);
            packetBody.addAll(getHexListStringForIntWithTwo(i));
            packetBody.addAll(getHexListStringForInt(sendDataList.get(i).size()));
            packetBody.addAll(sendDataList.get(i));
            packetBody.addAll(convertEnd(packetBody));
            List<String> packet = new ArrayList<>();
            // The entries derived from type lead each packet, where the other methods place
            // textStartString or drawStartString.
            packet.addAll(nullGroupNumberString);
            packet.addAll(packetBody);
            sendData.add(getSendDataWithInfo(packet));
        }
        return sendData;
    }

    /**
     * 计算数据的异或校验码
     */
    public static List<String> convertEnd(List<String> data) {
        // XORs every entry into an accumulator that starts at 0. Example: ["10","05","01"] gives
        // 0x10^0x05 = 0x15, then 0x15^0x01 = 0x14. An empty list gives 0.
        int end = Integer.valueOf("00", 16);
        for (String s : data) {
            end = end ^ Integer.valueOf(s, 16);
        }
        return getHexListStringForInt(end);
    }

    /**
     * 获取开始传输的发送数据
     *
     * @return 数据含有头尾
     */
    public static List<String> getBeginDataString() {
        // The payload is just the 0a marker. Framing adds the length and the 01 … 03 delimiters.
        List<String> data = new ArrayList<>();
        data.addAll(beginTransferStartString);
        return getSendDataWithInfo(data);
    }


    /*
     * 发送数据添加长度
     * 转义
     * 加头尾
     */
    private static List<String> getSendDataWithInfo(List<String> data) {
        // Frame layout: 01, then the length of data (from getDataStringLength) followed by data,
        // both escaped by convertData, then 03. The length is measured before escaping, so it
        // counts unescaped entries. Escaping works on the local lengthAndData list, so the
        // caller's list is not changed.
        List<String> sendData = new ArrayList<>();
        sendData.addAll(startString);
        List<String> lengthAndData = new ArrayList<>();
        lengthAndData.addAll(getDataStringLength(data));
        lengthAndData.addAll(data);
        sendData.addAll(convertData(lengthAndData, 0));
        sendData.addAll(endString);

        return sendData;
    }

    /**
     * 如果含有跳过01或02、03的数据、会导致故障、所以需要对数据格式进行更换
     *
     * @param data
     * @param start
     * @return
     */
    private static List<String> convertData(List<String> data, int start) {
        // Replaces each entry with value 01, 02 or 03 by the pair 02, value XOR 04: 01 becomes 02
        // 05, 02 becomes 02 06, and 03 becomes 02 07. Entries of 00 and of 04 or higher pass
        // through. Example: [00, 02, 10] becomes [00, 02, 06, 10]. The list is changed in place
        // and also returned.
        for (int i = start; i < data.size(); i++) {
            int value = Integer.valueOf(data.get(i), 16);
            if (value > Integer.parseInt("00", 16) && value < Integer.valueOf("04", 16)) {
                //如果含有跳过01或02、03的数据、会导致故障、所以需要对数据格式进行更换、增加02、对应的数据加04
                data.add(i, "02");
                data.set(i + 1, getHexStringForInt(value ^ Integer.valueOf("04", 16)));
                // Steps past the inserted 02 and the escaped entry so neither is escaped again,
                // then continues from the next original entry by recursion. The break ends this
                // loop once the recursive call has handled the rest. Recursion depth grows by one
                // for each escaped entry.
                i += 2;
                if (i > data.size() - 1) {
                    break;
                } else {
                    convertData(data, i);
                    break;
                }

            }
        }
        return data;
    }


    /**
     * 还原数据
     * 处理02、04的数据信息
     *
     * @param data
     * @return 不含首尾
     */
    public static List<String> recoverData(List<String> data) {
        List<String> formatCommandData = new ArrayList<>();
        // Only input longer than two entries that starts with 01 and ends with 03 is decoded.
        // Anything else returns an empty list.
        if (data.size() > 2) {
            if ((Integer.parseInt(data.get(0), 16) == Integer.parseInt("01", 16)) && (Integer.parseInt(data.get(data.size() - 1),
                    16) == Integer.parseInt("03", 16))) {
                formatCommandData = data.subList(1, data.size() - 1);
            }
        }

        List<String> realData = new ArrayList<>();
        for (int i = 0; i < formatCommandData.size(); i++) {
            // Reverses convertData: 02 followed by x gives x XOR 04. A 02 in the last position,
            // with nothing after it, is dropped.
            if (Integer.parseInt(formatCommandData.get(i), 16) != Integer.parseInt("02", 16)) {
                realData.add(formatCommandData.get(i));
            } else {
                if (i + 1 < formatCommandData.size()) {
                    int a = Integer.valueOf(formatCommandData.get(i + 1), 16) ^ Integer.valueOf("04", 16);
                    realData.add(getHexStringForInt(a));
                    i++;
                } else {
                    continue;
                }
            }
        }
        List<String> realDatas = new ArrayList<>();
        // Skips the first two decoded entries. On the sending side, getSendDataWithInfo puts the
        // length prefix at the front of the body.
        for (int i = 2; i < realData.size(); i++) {
            realDatas.add(realData.get(i));
        }
        return realDatas;
    }


    public static String getBVBucketStringForInt(int value) {
        // Left-pads the decimal form with zeros to four characters: 7 becomes "0007" and 123
        // becomes "0123". Five or more digits come back unchanged.
        String temp = Integer.toString(value);
        if (temp.length() == 1) {
            temp = "000" + temp;
        } else if (temp.length() == 2) {
            temp = "00" + temp;
        } else if (temp.length() == 3) {
            temp = "0" + temp;
        }
        return temp;
    }

    /**
     * Get text to display data(For TE)
     */
    private static TextData getTextDataForTextEmoji(List<TextEmojiItem> text, FontUtils fontUtils) {
        // Converts the font bytes from FontUtils to hex strings with byte2hex. On any exception
        // the error is reported through CoolLED.reportError and neither data nor length is
        // assigned, so the caller has to check them.
        TextData data = new TextData();
        List<String> result = new ArrayList<>();
        try {
            TextByteData textByteData = fontUtils.getFontByteData1248ForTextEmoji(text);
            result.addAll(byte2hex(textByteData.data));
            data.data = result;
            data.length = textByteData.length;
        } catch (Exception e) {
            CoolLED.reportError(e);
        }
        CLog.i(TAG, "getTextData" + result.toString());
        return data;
    }

    /**
     * Get text to display data(For inner)
     *
     * @param text
     */
    private static TextData getTextData(String text, FontUtils fontUtils) {
        // Same as getTextDataForTextEmoji, but it renders a plain String through
        // getFontByteData1248.
        TextData data = new TextData();
        List<String> result = new ArrayList<>();
        try {
            TextByteData textByteData = fontUtils.getFontByteData1248(text);
            result.addAll(byte2hex(textByteData.data));
            data.data = result;
            data.length = textByteData.length;
        } catch (Exception e) {
            CoolLED.reportError(e);
        }
        CLog.i(TAG, "getTextData" + result.toString());
        return data;
    }

    /**
     * 获取图标最后用来显示的数据
     * 解析发送的数据转换成16进制格式的数据
     *
     * @return
     */
    public static ListIconData getListIconData(int drawWidth, int drawHeight, ListIconData listIconData) {
        // Rewrites each IconData from decimal strings to hex strings and splits its animation
        // frames out of sendData. listIconData.data is replaced and the same object is returned,
        // and describe is not copied into the new entries.
        CLog.i(TAG, "listIconData" + listIconData);
        List<IconData> listData = new ArrayList<>();
        for (IconData data : listIconData.data) {
            IconData iconData = new IconData();
            // sendDataType, sendData and showData are stored as decimal strings, and each one
            // becomes getHexStringForInt of its parsed value.
            String type = getHexStringForInt(Integer.parseInt(data.sendDataType));
            iconData.sendDataType = type;

            List<String> sendData = new ArrayList<>();
            for (String str : data.sendData) {
                sendData.add(getHexStringForInt(Integer.parseInt(str)));
            }
            iconData.sendData = sendData;

            List<String> showData = new ArrayList<>();
            for (String str : data.showData) {
                showData.add(getHexStringForInt(Integer.parseInt(str)));
            }
            iconData.showData = showData;

            // The offsets match what getSendDataAnimationData writes: index 24 holds the frame
            // count, 25 and 26 the high and low byte of the frame time, and frames start at 27.
            // Example: 25 = 1 and 26 = 44 give 1*256 + 44 = 300. These reads use the original
            // decimal list, not the converted one.
            int animationNumber = Integer.parseInt(data.sendData.get(24));
            iconData.animationNumber = animationNumber;
            int animationTimeHigh = Integer.parseInt(data.sendData.get(25));
            int animationTimeLow = Integer.parseInt(data.sendData.get(26));
            long animationTime = animationTimeHigh * 256 + animationTimeLow;
            CLog.i(TAG, data.describe + "getListIconData>>>>animationTime" + animationTime);

            iconData.animationTime = animationTime;
            List<List<String>> animationData = new ArrayList<>();
            // One frame is ceil(drawWidth/8) × drawHeight entries. For 12×12 that is 2 × 12 = 24,
            // so frame i occupies indices 27 + 24i through 50 + 24i, and sendData must reach that
            // far or get throws.
            int singleRowMore = drawWidth / 8 + (drawWidth % 8 > 0 ? 1 : 0);
            int singleAnimationItemSize = singleRowMore * drawHeight;
            for (int i = 0; i < animationNumber; i++) {
                List<String> animation = new ArrayList<>();
                for (int j = 0; j < singleAnimationItemSize; j++) {
                    String a = getHexStringForInt(Integer.parseInt(data.sendData.get(24 + 3 + i * singleAnimationItemSize + j)));
                    animation.add(a);
                }
                animationData.add(animation);
            }
            iconData.animationData = animationData;
            listData.add(iconData);
        }
        listIconData.data = listData;
        CLog.i(TAG, "getListIconDatalistIconData" + listIconData);
        return listIconData;
    }


    public static ListIconData getListIconData(Context context, int drawWidth, int drawHeight, String fileName) {
        // Loads the JSON named fileName with FileUtils.getJson, parses it with Gson, then runs the
        // same conversion as the overload above. No exception is caught here.
        String json = FileUtils.getJson(context, fileName);
        CLog.i(TAG, "getListIconData input" + json);
        Gson gson = new Gson();
        ListIconData listIconData = gson.fromJson(json, ListIconData.class);
        CLog.i(TAG, "getListIconData listIconData" + listIconData);
        List<IconData> listData = new ArrayList<>();
        for (IconData data : listIconData.data) {
            IconData iconData = new IconData();
            String type = getHexStringForInt(Integer.parseInt(data.sendDataType));
            iconData.sendDataType = type;

            List<String> sendData = new ArrayList<>();
            for (String str : data.sendData) {
                sendData.add(getHexStringForInt(Integer.parseInt(str)));
            }
            iconData.sendData = sendData;

            List<String> showData = new ArrayList<>();
            for (String str : data.showData) {
                showData.add(getHexStringForInt(Integer.parseInt(str)));
            }
            iconData.showData = showData;

            int animationNumber = Integer.parseInt(data.sendData.get(24));
            iconData.animationNumber = animationNumber;
            int animationTimeHigh = Integer.parseInt(data.sendData.get(25));
            int animationTimeLow = Integer.parseInt(data.sendData.get(26));
            long animationTime = animationTimeHigh * 256 + animationTimeLow;
            CLog.i(TAG, data.describe + "getListIconData>>>>animationTime" + animationTime);

            iconData.animationTime = animationTime;
            List<List<String>> animationData = new ArrayList<>();
            int singleRowMore = drawWidth / 8 + (drawWidth % 8 > 0 ? 1 : 0);
            int singleAnimationItemSize = singleRowMore * drawHeight;
            for (int i = 0; i < animationNumber; i++) {
                List<String> animation = new ArrayList<>();
                for (int j = 0; j < singleAnimationItemSize; j++) {
                    String a = getHexStringForInt(Integer.parseInt(data.sendData.get(24 + 3 + i * singleAnimationItemSize + j)));
                    animation.add(a);
                }
                animationData.add(animation);
            }
            iconData.animationData = animationData;
            listData.add(iconData);
        }

        listIconData.data = listData;
        CLog.i(TAG, "getListIconDatalistIconData" + listIconData);
        return listIconData;
    }

    /**
     * 获取图标最后用来显示的数据
     * 解析发送的数据转换成16进制格式的可显示的数据
     *
     * @return
     */
    public static ListIconData getListIconDataForEmoji(Context context, int column, int row) {

        // Always reads the asset emoji_1248.json and sizes frames from column and row. Unlike the
        // other two loaders, it copies describe.
        String json = FileUtils.getJson(context, "emoji_1248.json");
        CLog.i(TAG, "getListIconDataForEmoji input" + json);
        Gson gson = new Gson();
        ListIconData listIconData = gson.fromJson(json, ListIconData.class);
        // A failure inside the loop is logged and swallowed. In that case listIconData.data keeps
        // its original decimal entries, because the assignment at the end of the block is skipped.
        // Gson errors raised before the try still propagate.
        try {

            CLog.i(TAG, "getListIconDataForEmoji listIconData" + listIconData);
            List<IconData> listData = new ArrayList<>();
            for (IconData data : listIconData.data) {
                IconData iconData = new IconData();
                String type = getHexStringForInt(Integer.parseInt(data.sendDataType));
                iconData.sendDataType = type;

                List<String> sendData = new ArrayList<>();
                for (String str : data.sendData) {
                    sendData.add(getHexStringForInt(Integer.parseInt(str)));
                }
                iconData.sendData = sendData;

                List<String> showData = new ArrayList<>();
                for (String str : data.showData) {
                    showData.add(getHexStringForInt(Integer.parseInt(str)));
                }
                iconData.showData = showData;

                int animationNumber = Integer.parseInt(data.sendData.get(24));
                iconData.animationNumber = animationNumber;
                int animationTimeHigh = Integer.parseInt(data.sendData.get(25));
                int animationTimeLow = Integer.parseInt(data.sendData.get(26));
                long animationTime = animationTimeHigh * 256 + animationTimeLow;
                CLog.i(TAG, data.describe + "getListIconDataForEmoji>>>>animationTime" + animationTime);
                iconData.describe = data.describe;
                iconData.animationTime = animationTime;
                List<List<String>> animationData = new ArrayList<>();
                int singleRowMore = column / 8 + (column % 8 > 0 ? 1 : 0);
                int singleAnimationItemSize = singleRowMore * row;
                CLog.i(TAG, "getListIconDataForEmoji dotNumber>>>" + singleAnimationItemSize + "m>>>" + singleRowMore + "column>>>" + row);
                for (int i = 0; i < animationNumber; i++) {
                    List<String> animation = new ArrayList<>();
                    for (int j = 0; j < singleAnimationItemSize; j++) {
                        String a = getHexStringForInt(Integer.parseInt(data.sendData.get(24 + 3 + i * singleAnimationItemSize + j)));
                        animation.add(a);
                    }
                    animationData.add(animation);
                }
                iconData.animationData = animationData;
                listData.add(iconData);
            }

            listIconData.data = listData;
        } catch (Exception e) {
            CLog.i(TAG, "getListIconDataForEmoji>>>>>>Exception" + e.getMessage());
        }
        CLog.i(TAG, "getListIconDataForEmoji" + listIconData);
        return listIconData;
    }

    /**
     * 将图标数据还原成绘制用的数据
     */
    public static List<DrawListData> getDrawListDatas(ListIconData listIconData, int drawWidth, int drawHeight) {
        // Reverses the column packing: each IconData's showData becomes a drawWidth × drawHeight
        // grid, and each animation frame becomes another grid. These are combined into a
        // DrawListData carrying the icon's animationTime.
        CLog.i(TAG, "getDrawListDatas");
        List<DrawListData> listListData = new ArrayList<>();
        for (IconData iconData : listIconData.data) {
            List<List<DrawItem>> listData = new ArrayList<>();
            List<DrawItem> rawIcon = new ArrayList<>();
            // Every cell starts as "false", so cells that no byte reaches stay off.
            for (int i = 0; i < drawWidth * drawHeight; i++) {
                rawIcon.add(new DrawItem(String.valueOf(false)));
            }
            for (int i = 0; i < iconData.showData.size(); i++) {
                int originalData = Integer.parseInt(iconData.showData.get(i), 16);
                // singleRowMore is ceil(drawHeight/8) bytes per column. With drawHeight 12 it is
                // 2, so byte i = 5 belongs to column 2, group 1, covering rows 8 to 11.
                int singleRowMore = drawHeight / 8 + (drawHeight % 8 > 0 ? 1 : 0);
                int m = i / singleRowMore;//第X列
                int n = i % singleRowMore;//第X行
                if (n < singleRowMore - 1) {

                    for (int j = 0; j < 8; j++) {
                        int a = 0x80;
                        // Bit j, counted from the most significant bit, maps to row n*8+j, which
                        // matches the bit 7-j written by getDrawListData.
                        boolean isShow = (originalData << j & a) == a;
                        rawIcon.get((n * 8 + j) * drawWidth + m).data = String.valueOf(isShow);
                    }
                } else {

                    // The last group of a column holds drawHeight % 8 rows (8 when drawHeight
                    // divides evenly), read from the high bits. With drawHeight 12, the byte 0x40
                    // lights row 9.
                    int bitCount = drawHeight % 8 == 0 ? 8 : drawHeight % 8;
                    for (int j = 0; j < bitCount; j++) {
                        int a = 0x80;//128
                        boolean isShow = (originalData << j & a) == a;
                        rawIcon.get((n * 8 + j) * drawWidth + m).data = String.valueOf(isShow);
                    }

                }
            }

            // Frames are unpacked the same way. Each byte list must have no more than drawWidth ×
            // singleRowMore entries, or get throws.
            for (int i = 0; i < iconData.animationData.size(); i++) {
                boolean animationIndex = false;
                List<DrawItem> rawIconAnimation = new ArrayList<>();
                for (int j = 0; j < drawWidth * drawHeight; j++) {
                    rawIconAnimation.add(new DrawItem(String.valueOf(animationIndex)));
                }
                for (int j = 0; j < iconData.animationData.get(i).size(); j++) {
                    int originalData = Integer.parseInt(iconData.animationData.get(i).get(j), 16);
                    int singleRowMore = drawHeight / 8 + (drawHeight % 8 > 0 ? 1 : 0);
                    int m = j / singleRowMore;//第X列
                    int n = j % singleRowMore;//第X行
                    if (n < singleRowMore - 1) {
                        for (int k = 0; k < 8; k++) {
                            int a = 0x80;
                            boolean isShow = (originalData << k & a) == a;
                            rawIconAnimation.get((n * 8 + k) * drawWidth + m).data = String.valueOf(isShow);
                        }
                    } else {
                        int bitCount = drawHeight % 8 == 0 ? 8 : drawHeight % 8;
                        for (int k = 0; k < bitCount; k++) {
                            int a = 0x80;//128
                            boolean isShow = (originalData << k & a) == a;
                            rawIconAnimation.get((n * 8 + k) * drawWidth + m).data = String.valueOf(isShow);
                        }

                    }
                }
                listData.add(rawIconAnimation);
            }

            // rawIcon is the static icon, and listData holds only the animation frames.
            DrawListData drawListData = new DrawListData(rawIcon, listData, iconData.animationTime);
            CLog.i(TAG, "getDrawListDatas>>>DrawView.DrawListData" + drawListData.toString());
            listListData.add(drawListData);
        }
        CLog.i(TAG, "getDrawListDatas>>>" + listListData.toString());
        return listListData;
    }

    /*
     * 通过绘制的数据获取对应发送的数据
     */
    public static List<String> getDrawListDataWithAnimation(AnimationData data) {
        // Applies the same 48×12 packing as getDrawListData to one animation frame: 96 entries,
        // two per column, with the top row in bit 7.
        List<DrawItem> datas = data.getDrawItems();
        List<String> frameBytes = new ArrayList<>();
        int drawViewWidth = 48;
        int drawViewHeight = 12;
        int singleDataWidth = 8;
        int finalHeight = drawViewHeight / singleDataWidth + (drawViewHeight % singleDataWidth > 0 ? 1 : 0);//2
        for (int i = 0; i < drawViewWidth; i++) {
            for (int j = 0; j < finalHeight; j++) {
                int num = 8;
                if (j == finalHeight - 1) {
                    num = (drawViewHeight % 8 > 0 ? 4 : 8);
                }
                int groupData = 0;
                for (int k = 0; k < num; k++) {
                    groupData += (Boolean.valueOf(datas.get((j * singleDataWidth + k) * drawViewWidth + i).data) ? 1 : 0) * Math.pow(2, 7 - k);
                }
                frameBytes.add(getHexStringForInt(groupData));
            }
        }
        return frameBytes;
    }

    /*
     * 通过绘制的数据获取对应发送的数据
     */
    public static List<String> getDrawListDataWithAnimation(List<DrawItem> datas) {
        // Overload that takes the item list directly. It gives the same output for the same items.
        List<String> frameBytes = new ArrayList<>();
        int drawViewWidth = 48;
        int drawViewHeight = 12;
        int singleDataWidth = 8;
        int finalHeight = drawViewHeight / singleDataWidth + (drawViewHeight % singleDataWidth > 0 ? 1 : 0);//2
        for (int i = 0; i < drawViewWidth; i++) {
            for (int j = 0; j < finalHeight; j++) {
                int num = 8;
                if (j == finalHeight - 1) {
                    num = (drawViewHeight % 8 > 0 ? 4 : 8);
                }
                int groupData = 0;
                for (int k = 0; k < num; k++) {
                    groupData += (Boolean.valueOf(datas.get((j * singleDataWidth + k) * drawViewWidth + i).data) ? 1 : 0) * Math.pow(2, 7 - k);
                }
                frameBytes.add(getHexStringForInt(groupData));
            }
        }
        return frameBytes;
    }


    /**
     * 空数据占0到23的字节
     * 之后依次为动画数量、速度（两个字节）和各帧数据
     *
     * @param listData
     * @return
     */
    public static List<List<String>> getSendDataAnimationData(AnimationDatas listData, int width, int height) {
        // Builds the payload that getListIconData reads back: 24 zero entries (48 / 2), the frame
        // count at index 24, the speed's high and low bytes at 25 and 26, then 96 entries per
        // frame. The payload is sent chunked with type 04.
        List<String> realSendData = new ArrayList<>();
        for (int i = 0; i < 48 / 2; i++) {
            String oneData = getHexStringForInt(0);
            realSendData.add(oneData);
        }

        String iconNumberString = getHexStringForInt(listData.showData.size());
        realSendData.add(iconNumberString);

        // A speed of 300 splits into 300/256 = 1 and 300 % 256 = 44.
        String speedString1 = getHexStringForInt(listData.speed / 256);
        realSendData.add(speedString1);
        String speedString2 = getHexStringForInt(listData.speed % 256);
        realSendData.add(speedString2);

        for (AnimationData animationData : listData.showData) {
            List<String> rawIcon = getDrawListDataWithAnimation(animationData);
            realSendData.addAll(rawIcon);
        }
        return getSendDataWithTypeStrings("04", realSendData);
    }

    /**
     * 空数据占0到23的字节
     * 之后依次为动画数量、速度（两个字节）和各帧数据
     *
     * @param listData
     * @return
     */
    public static List<List<String>> getSendDataAnimationData(DrawListData listData, int width, int height) {
        // Same layout, built from a DrawListData: the speed is narrowed with (int) after the
        // division, and each grid in listDatas is packed as one frame.
        List<String> realSendData = new ArrayList<>();
        for (int i = 0; i < 48 / 2; i++) {
            String oneData = getHexStringForInt(0);
            realSendData.add(oneData);
        }

        String iconNumberString = getHexStringForInt(listData.listDatas.size());
        realSendData.add(iconNumberString);

        String speedString1 = getHexStringForInt((int) (listData.speed / 256));
        realSendData.add(speedString1);
        String speedString2 = getHexStringForInt((int) (listData.speed % 256));
        realSendData.add(speedString2);

        for (List<DrawItem> rawIconAnimation : listData.listDatas) {
            List<String> rawIcon = getDrawListDataWithAnimation(rawIconAnimation);
            realSendData.addAll(rawIcon);
        }
        return getSendDataWithTypeStrings("04", realSendData);
    }
}
