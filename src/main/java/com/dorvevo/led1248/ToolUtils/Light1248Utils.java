/*
 * Builds and parses the byte frames sent to a 12-row by 48-column dot panel, holding each byte as
 * a two-character lowercase hex String. Each single-command builder puts a one-byte command code
 * before its payload and passes it to getSendDataWithInfo. That method adds a two-byte length,
 * escapes bytes 01 to 03, and wraps the result between 01 and 03; recoverData undoes this framing.
 * Text, icon and typed payloads are split into 128-byte packets, each carrying the total length, a
 * two-byte packet index, its own length and an XOR checksum, and each is framed the same way.
 * Conversions between the 576-cell DrawView grid and its 96-byte column encoding run in both
 * directions, and icon definitions are loaded from JSON and converted to hex.
 */
package com.dorvevo.led1248.ToolUtils;

import android.content.Context;

import com.google.gson.Gson;
import com.dorvevo.infrastructure.commom.logger.CLog;
import com.dorvevo.infrastructure.commom.tools.FileUtils;
import com.dorvevo.led1248.CoolLED;
import com.dorvevo.led1248.service.BleService;
import com.dorvevo.led1248.widget.DrawView;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

public class Light1248Utils extends LightUtils {
    private static final String TAG = Light1248Utils.class.getSimpleName();
    /**
     * Frame delimiters. These two values are why convertData escapes every payload byte from 01 to
     * 03: inside a frame, 01 and 03 can then appear only as boundaries.
     */
    private static final List<String> startString = new ArrayList<String>() {
        {
            add("01");//数据起始
        }
    };
    private static final List<String> endString = new ArrayList<String>() {
        {
            add("03");//数据结束
        }
    };
    /**
     * Command codes that go in front of payloads. musicStartString shares 01 and drawStartString
     * shares 03 with the delimiters; inside a frame they are escaped like any other payload byte.
     */
    private static final List<String> musicStartString = new ArrayList<String>() {
        {
            add("01");//音乐
        }
    };
    private static final List<String> iconStartString = new ArrayList<String>() {
        {
            add("05");//预设图标
        }
    };
    private static final List<String> textStartString = new ArrayList<String>() {
        {
            add("02");//智能文字
        }
    };
    private static final List<String> beginTransferStartString = new ArrayList<String>() {
        {
            add("0a");//传输开始标志
        }
    };
    private static final List<String> switchStartString = new ArrayList<String>() {
        {
            add("09");//开关机
        }
    };
    private static final List<String> speedStartString = new ArrayList<String>() {
        {
            add("07");//速度
        }
    };
    private static final List<String> brightStartString = new ArrayList<String>() {
        {
            add("08");//亮度
        }
    };
    private static final List<String> modeStartString = new ArrayList<String>() {
        {
            add("06");//特效
        }
    };
    private static final List<String> drawStartString = new ArrayList<String>() {
        {
            add("03");//涂鸦
        }
    };

    //涂鸦数据
    public static List<String> getDrawListData(DrawView.DrawListData drawListData) {
        // Packs the 576-cell grid (row-major, 48 cells per row, 12 rows) into 96 bytes, two per
        // column, columns left to right. listData must hold at least 576 items, since the highest
        // index read is 575. Cell strings go through Boolean.valueOf, so anything but "true"
        // (ignoring case) counts as off.
        List<DrawView.DrawItem> listData = drawListData.listData;
        List<String> dataStrings = new ArrayList<>();
        for (int j = 0; j < 48; j++) {
            // When i is 0, rows 0 to 7 fill one full byte. When i is 1, rows 8 to 11 fill the top
            // four bits of a second byte whose low four bits stay zero.
            for (int i = 0; i < 2; i++) {
                int count = 0;
                if (i == 0) {
                    count = 8;
                } else if (i == 1) {
                    count = 4;
                }
                int data = 0;
                for (int k = 0; k < count; k++) {
                    // Row i*8+k sets bit 7-k, so the top row is the most significant bit. For
                    // example, column 5 with rows 0 and 9 lit yields 0x80 then 0x40 (k=1 gives
                    // 2^6). The compound assignment narrows the double from Math.pow back to int.
                    data += (Boolean.valueOf(listData.get(i * 8 * 48 + 48 * k + j).data) ? 1 : 0) * (Math.pow(2, 7 - k));
                }
                dataStrings.add(getHexStringForInt(data));
            }
        }
        return dataStrings;
    }

    public static List<String> getDrawDataString(List<String> strings) {
        List<String> sendDataString = new ArrayList<>();
        // The payload is command 03 followed by the caller's bytes unchanged. For example, the 96
        // bytes from getDrawListData give a 97-byte payload and a length field of 00 61.
        sendDataString.addAll(drawStartString);
        sendDataString.addAll(strings);
        return getSendDataWithInfo(sendDataString);
    }

    //获取发送模式的数据
    public static List<String> getModeDataString(int modeIndex) {
        List<String> sendDataString = new ArrayList<>();
        sendDataString.addAll(modeStartString);
        // getHexListStringForInt yields a byte only for 0..255. Any other modeIndex leaves the
        // payload as the command code alone.
        sendDataString.addAll(getHexListStringForInt(modeIndex));
        return getSendDataWithInfo(sendDataString);
    }

    //获取发送速度的数据
    public static List<String> getSpeedDataString(int speed) {
        List<String> sendDataString = new ArrayList<>();
        sendDataString.addAll(speedStartString);
        // Same layout as the mode command: command 07 plus one value byte, framed by
        // getSendDataWithInfo.
        sendDataString.addAll(getHexListStringForInt(speed));
        return getSendDataWithInfo(sendDataString);
    }

    //获取发送亮度的数据
    public static List<String> getBrightDataString(int bright) {
        List<String> sendDataString = new ArrayList<>();
        sendDataString.addAll(brightStartString);
        sendDataString.addAll(getHexListStringForInt(bright));
        return getSendDataWithInfo(sendDataString);
    }

    //获取开关机的数据
    public static List<String> getSwitchDataString(boolean OnOrOff) {
        List<String> sendDataString = new ArrayList<>();
        sendDataString.addAll(switchStartString);
        // Worked frame for true: payload 09 01 gets length 00 02. Escaping turns 02 into 02 06 and
        // 01 into 02 05, so the bytes sent are 01 00 02 06 09 02 05 03.
        if (OnOrOff) {
            sendDataString.addAll(getHexListStringForInt(1));
        } else {
            sendDataString.addAll(getHexListStringForInt(0));
        }
        return getSendDataWithInfo(sendDataString);
    }

    //获取图标模式的数据
    public static List<String> getIconDataString(int iconIndex) {
        List<String> sendDataString = new ArrayList<>();
        sendDataString.addAll(iconStartString);
        sendDataString.addAll(getHexListStringForInt(iconIndex));
        return getSendDataWithInfo(sendDataString);
    }

    public static int getrandom(int min, int max) {
        // Math.random() lies in [0,1), so scaling by the span max-min+1, adding min and truncating
        // gives each integer from min to max inclusive for non-negative bounds. For example, min 1
        // and max 3 map [0,3) plus 1 to 1, 2 or 3.
        return (int) (Math.random() * (max - min + 1) + min);
    }

    //获取音乐模式的数据
    public static List<String> getMusicDataString(int[] musicData) {
        List<String> sendDataString = new ArrayList<>();
        // Device type 1 gets the raw level bytes followed by a second, halved copy; any other type
        // gets only the raw bytes. Both paths start with command 01.
        if (BleService.COOL_LED_DEVICE_TYPE == 1) {
            sendDataString.addAll(musicStartString);
            List<String> strings = new ArrayList<>();
            for (int i = 0; i < musicData.length; i++) {
                strings.add(getHexStringForInt(musicData[i]));
            }
            List<String> newStrings = new ArrayList<>();
            newStrings.addAll(strings);
            // 每个值减半后映射到 01~07，追加在原数据之后
            for (String item : strings) {
                // Each level is halved by integer division and mapped into 01..07. Halves 0 and 1
                // give 01, halves 2 to 7 pass through, and half 8 gives 07. A half above 8 (level
                // 18 or more) appends nothing, so the second copy can be shorter than the first.
                // For example, level 0x09 halves to 4 and appends 04.
                if (Integer.parseInt(item, 16) / 2 == Integer.parseInt("04", 16)) {
                    newStrings.add("04");
                } else if (Integer.parseInt(item, 16) / 2 == Integer.parseInt("02", 16)) {
                    newStrings.add("02");
                } else if (Integer.parseInt(item, 16) / 2 == Integer.parseInt("01", 16)) {
                    newStrings.add("01");
                } else if (Integer.parseInt(item, 16) / 2 == Integer.parseInt("00", 16)) {
                    newStrings.add("01");
                } else if (Integer.parseInt(item, 16) / 2 == Integer.parseInt("06", 16)) {
                    newStrings.add("06");
                } else if (Integer.parseInt(item, 16) / 2 == Integer.parseInt("05", 16)) {
                    newStrings.add("05");
                } else if (Integer.parseInt(item, 16) / 2 == Integer.parseInt("03", 16)) {
                    newStrings.add("03");
                } else if (Integer.parseInt(item, 16) / 2 == Integer.parseInt("07", 16)) {
                    newStrings.add("07");
                } else if (Integer.parseInt(item, 16) / 2 == Integer.parseInt("08", 16)) {
                    newStrings.add("07");
                }
            }
            sendDataString.addAll(newStrings);
        } else {
            sendDataString.addAll(musicStartString);
            sendDataString.addAll(getDataString(musicData));
        }
        return getSendDataWithInfo(sendDataString);
    }

    //获取多文字数据，功能：发送预览内容
    public static List<List<String>> getTextDataStrings(String textData, FontUtils fontUtils) {
        List<List<String>> sendStrings = new ArrayList<>();
        // Every packet body starts with this single 00 byte, and the byte is included in that
        // packet's XOR checksum.
        List<String> stringList = new ArrayList<>();
        stringList.add("00");
        // Supplies both the glyph bytes and the per-character width list. If the font lookup
        // throws, getTextData does not assign these fields.
        TextData textByteData = getTextData(textData, fontUtils);//包含字符宽度
        List<String> dataString = textByteData.data;

        List<String> dataByteLength = textByteData.length;
        CLog.i(TAG, "dataByteLength111>>" + dataByteLength);
        // 字符宽度信息补齐到80字节
        if (dataByteLength.size() < 80) {
            int length = 80 - dataByteLength.size();
            for (int i = 0; i < length; i++) {
                dataByteLength.add("00");
            }
        }
        CLog.i(TAG,"dataByteLength222>>"+ dataByteLength + "dataByteLeng>>444>>>"+dataByteLength.size());

        //b.集合24个字节
        List<String> dataInitList = new ArrayList<>();
        // The assembled block is 24 zero bytes, a one-byte character count, the width table, a
        // two-byte glyph data length, then the glyph bytes.
        for (int i = 0; i < 24; i++) {
            dataInitList.add("00");
        }
        //c.字数
        List<String> textDataLength = getHexListStringForInt(textData.length());//1字节
        //d.总数据长度
        List<String> allDataLength = getDataStringLength(dataString);
        // The character count comes from textData.length(), which counts UTF-16 units. Above 255
        // it yields an empty list, and the field disappears from the block.
        List<String> newDataString = new ArrayList<>();
        newDataString.addAll(dataInitList);
        newDataString.addAll(textDataLength);
        newDataString.addAll(dataByteLength);//根据实际文本长度获取文本字节
        newDataString.addAll(allDataLength);
        //e.数据
        newDataString.addAll(dataString);
        CLog.i(TAG, "new data>>>" + newDataString);
        //----拆包，组装
        List<List<String>> items = new ArrayList<>();

        // Splits the block into 128-byte chunks; for example, a 300-byte block gives two full
        // chunks plus a 44-byte remainder. Each packet copies its subList view, so newDataString
        // must not change while the loop runs.
        int length = newDataString.size() / 128;
        int mold = newDataString.size() % 128;
        for (int i = 0; i < length; i++) {
            items.add(newDataString.subList(128 * i, 128 * (i + 1)));
        }
        if (mold > 0) {
            items.add(newDataString.subList(length * 128, newDataString.size()));
        }
        for (int i = 0; i < items.size(); i++) {
            List<String> sendDataString = new ArrayList<>();
            sendDataString.addAll(stringList);
            // The total length covers the whole assembled block, not the current chunk, and is
            // recomputed for every packet.
            sendDataString.addAll(getDataStringLength(newDataString));
            // The first packet has index 0. The index is two bytes big-endian, so 10 becomes 00
            // 0a.
            sendDataString.addAll(getHexListStringForIntWithTwo(i));//包序号
            // A full chunk reports 80 (128); the last packet reports its remainder.
            sendDataString.addAll(getHexListStringForInt(items.get(i).size()));//当前包长度
            sendDataString.addAll(items.get(i));
            // The checksum is the XOR of every byte of this packet so far, from the leading 00
            // through the chunk. It is appended before the 02 command code is put in front, so the
            // code byte stays outside it.
            sendDataString.addAll(convertEnd(sendDataString));
            List<String> strings = new ArrayList<>();
            strings.addAll(textStartString);
            strings.addAll(sendDataString);
            // Each packet is framed on its own, so the result holds one complete frame per chunk,
            // in list order.
            List<String> sendString = getSendDataWithInfo(strings);
            sendStrings.add(sendString);
        }
        return sendStrings;
    }

    //数据添加标记，校验位，花屏预览图标数据
    public static List<List<String>> getIconDataStrings(List<String> dataString) {
        // Same packet scheme as getTextDataStrings, but with command 03 and a simpler block: 24
        // zero bytes, the two-byte data length, then the data.
        List<List<String>> sendStrings = new ArrayList<>();
        List<String> stringList = new ArrayList<>();
        stringList.add("00");
        //24个00 + 数据长度 + 数据
        //b.集合24个字节
        List<String> dataInitList = new ArrayList<>();
        for (int i = 0; i < 24; i++) {
            dataInitList.add("00");
        }
        //c.数据长度
        List<String> dataLength = getDataStringLength(dataString);
        //d.总数据长度
        List<String> allDataLength;
        List<String> newDataString = new ArrayList<>();
        newDataString.addAll(dataInitList);
        newDataString.addAll(dataLength);
        newDataString.addAll(dataString);
        // The total length is computed once after assembly, so it includes the 24 header bytes and
        // the length field: 100 data bytes give 126, i.e. 00 7e.
        allDataLength = getDataStringLength(newDataString);
        //----拆包，组装
        List<List<String>> items = new ArrayList<>();

        int length = newDataString.size() / 128;
        int mold = newDataString.size() % 128;
        for (int i = 0; i < length; i++) {
            items.add(newDataString.subList(128 * i, 128 * (i + 1)));
        }
        if (mold > 0) {
            items.add(newDataString.subList(length * 128, newDataString.size()));
        }

        for (int i = 0; i < items.size(); i++) {
            List<String> sendDataString = new ArrayList<>();
            sendDataString.addAll(stringList);
            //总长度
            sendDataString.addAll(allDataLength);
            //包序号
            sendDataString.addAll(getHexListStringForIntWithTwo(i));
            //具体数据的长度
            sendDataString.addAll(getHexListStringForInt(items.get(i).size()));
            sendDataString.addAll(items.get(i));
            sendDataString.addAll(convertEnd(sendDataString));
            List<String> strings = new ArrayList<>();
            strings.addAll(drawStartString);
            strings.addAll(sendDataString);
            List<String> sendString = getSendDataWithInfo(strings);
            sendStrings.add(sendString);
        }
        return sendStrings;
    }

    public static List<List<String>> getSendDataWithTypeStrings(String type, List<String> dataString) {
        List<List<String>> sendStrings = new ArrayList<>();
        List<String> stringList = new ArrayList<>();
        stringList.add("00");

        // type is parsed as a decimal number and sent as one byte, so "10" becomes 0a. A
        // non-numeric type throws NumberFormatException, and a value above 255 drops the command
        // byte.
        List<String> dataType = getHexListStringForInt(Integer.parseInt(type));
        //c.数据长度
        List<String> dataLength = getDataStringLength(dataString);

        //----拆包，组装
        List<List<String>> items = new ArrayList<>();

        // There is no 24-byte header here: chunks come straight from dataString, and the total
        // length is its raw size. An empty dataString yields no packets and an empty result.
        int length = dataString.size() / 128;
        int mold = dataString.size() % 128;
        for (int i = 0; i < length; i++) {
            items.add(dataString.subList(128 * i, 128 * (i + 1)));
        }
        if (mold > 0) {
            items.add(dataString.subList(length * 128, dataString.size()));
        }


        for (int i = 0; i < items.size(); i++) {
            List<String> sendDataString = new ArrayList<>();
            sendDataString.addAll(stringList);
            //总长度
            sendDataString.addAll(dataLength);
            //包序号
            sendDataString.addAll(getHexListStringForIntWithTwo(i));
            //具体数据的长度
            sendDataString.addAll(getHexListStringForInt(items.get(i).size()));
            sendDataString.addAll(items.get(i));
            sendDataString.addAll(convertEnd(sendDataString));
            List<String> strings = new ArrayList<>();
            // The type byte leads the payload in place of a fixed command code and stays outside
            // the checksum.
            strings.addAll(dataType);
            strings.addAll(sendDataString);
            List<String> sendString = getSendDataWithInfo(strings);
            sendStrings.add(sendString);
        }
        return sendStrings;
    }

    /**
     * 追加尾循环异或校验，对传入的全部字节做异或
     */
    public static List<String> convertEnd(List<String> dataString) {
        // XOR starts from zero and does not depend on order; for example, 00 01 02 gives 03, and
        // an empty list gives 00. The result fits in one byte when every input is a byte.
        int end = Integer.valueOf("00", 16);
        for (String item : dataString) {
            end = end ^ Integer.valueOf(item, 16);//^ 异或
        }
        return getHexListStringForInt(end);
    }


    //获取预开始发数据命令
    public static List<String> getBeginDataString() {
        // The payload is the single command 0a with no data. Length 00 01 escapes to 02 05, so the
        // frame is 01 00 02 05 0a 03.
        List<String> sendDataString = new ArrayList<>();
        sendDataString.addAll(beginTransferStartString);
        return getSendDataWithInfo(sendDataString);
    }

    /**
     * 拼接发送的数据,最终帧数据(开始标识符+数据长度+数据部分（命令+数据）+结束标识符),拼接转义字
     */
    private static List<String> getSendDataWithInfo(List<String> sendDataString) {
        // The length field counts the unescaped payload bytes; escaping may lengthen the frame but
        // does not change that count.
        List<String> finalSendDataString = new ArrayList<>();
        finalSendDataString.addAll(startString);
        List<String> tempStrings = new ArrayList<>();
        tempStrings.addAll(getDataStringLength(sendDataString));//tempStrings 包含发送的数据+数据长度
        tempStrings.addAll(sendDataString);
        //命令数据增加转义字
        finalSendDataString.addAll(convertData(tempStrings, 0));
        finalSendDataString.addAll(endString);//增加结束标识符
        return finalSendDataString;
    }

    /**
     * 01~03 的字节转义为 02 + (值^04)
     *
     * @param dataString 需要改变转义字所在数据的集合
     * @param index      下标
     * @return 发送的数据+数据长度
     */
    private static List<String> convertData(List<String> dataString, int index) {
        // Recursive. Each call finds the first byte in 01..03 at or after index, inserts 02 before
        // it and replaces the byte with itself XOR 04 (01→05, 02→06, 03→07). It then restarts two
        // positions later, so the inserted 02 and the replaced byte are not scanned again.
        // Recursion depth grows with the number of escaped bytes.
        int revertItem = -1;
        for (int j = index; j < dataString.size(); j++) {
            int current = Integer.valueOf(dataString.get(j), 16);
            if (current > Integer.parseInt("00", 16) && current < Integer.valueOf("04", 16)) {
                revertItem = j;
                dataString.add(j, "02");
                dataString.set(j + 1, getHexStringForInt(current ^ Integer.valueOf("04", 16)));//^ 异或
                break;
            }
        }
        if (revertItem != -1) {
            index = revertItem + 2;
            // Stops when the escaped byte was the last element, since nothing remains to scan.
            if (index > dataString.size() - 1) {
                return dataString;
            }
            return convertData(dataString, index);
        }
        return dataString;
    }

    /**
     * 还原数据转义字
     */
    public static List<String> recoverData(List<String> data) {
        // Without a leading 01 and a trailing 03 on a list of at least three items, dataString
        // stays empty and the result is empty.
        List<String> dataString = new ArrayList<>();
        if (data.size() > 2){
            if ((Integer.parseInt(data.get(0),16) == Integer.parseInt("01", 16))
                    && (Integer.parseInt(data.get(data.size() - 1), 16) == Integer.parseInt("03", 16))){
                // subList is a view of the caller's list, and it is only read here.
                dataString = data.subList(1, data.size() - 1);
            }
        }
        List<String> tempList = new ArrayList<>();
        for (int j = 0; j < dataString.size(); j++) {
            int itemData = Integer.parseInt(dataString.get(j), 16);
            // An 02 marks an escape: the next byte XOR 04 restores the original (02 07 becomes
            // 03), and the loop skips the consumed byte. A trailing 02 with nothing after it is
            // dropped.
            if (itemData != Integer.parseInt("02", 16)){
                tempList.add(dataString.get(j));
            } else if (j + 1 < dataString.size()){
                int revertData = Integer.valueOf(dataString.get(j+1), 16);
                tempList.add(getHexStringForInt(revertData ^ Integer.valueOf("04", 16)));
                ++j;
            }
        }
        // 去掉开头两字节的数据长度
        List<String> resultList = new ArrayList<>();
        // What remains is the payload as it was passed to getSendDataWithInfo, command code first.
        for (int k=2; k<tempList.size(); k++){
            resultList.add(tempList.get(k));
        }
        return resultList;
    }


    /**
     * Returns the size as two big-endian bytes: 5 gives 00 05 and 300 (0x12c) gives 01 2c. null
     * counts as zero, and a size of 0x10000 or more yields an empty list.
     */
    private static List<String> getDataStringLength(List<String> dataString) {
        List<String> dataStringSize = new ArrayList<>();
        if (dataString == null) {
            dataStringSize.add("00");
            dataStringSize.add("00");
            return dataStringSize;
        }
        String size = Integer.toHexString(dataString.size());
        if (size.length() == 1) {
            dataStringSize.add("00");
            dataStringSize.add("0" + size);
        } else if (size.length() == 2) {
            dataStringSize.add("00");
            dataStringSize.add(size);
        } else if (size.length() == 3) {
            dataStringSize.add("0" + size.substring(0, 1));
            dataStringSize.add(size.substring(1));
        } else if (size.length() == 4) {
            dataStringSize.add(size.substring(0, 2));
            dataStringSize.add(size.substring(2));
        }
        return dataStringSize;
    }

    /**
     * Returns one zero-padded byte. Integer.toHexString gives eight digits for negatives, so
     * negatives and values above 255 both produce an empty list.
     */
    private static List<String> getHexListStringForInt(int hex) {
        String dataItem = Integer.toHexString(hex);
        List<String> resultList = new ArrayList<>();
        if (dataItem.length() == 1) {
            resultList.add("0" + dataItem);
        } else if (dataItem.length() == 2) {
            resultList.add(dataItem);
        }
        return resultList;
    }

    /**
     * @param hex int字符串生成成两个高低两个字节：如10-00 0a
     */
    private static List<String> getHexListStringForIntWithTwo(int hex) {
        // Same big-endian split as getDataStringLength, so 300 gives 01 2c. Values above 0xffff,
        // and negatives, give an empty list.
        List<String> resultList = new ArrayList<>();
        String dataItem = Integer.toHexString(hex);
        if (dataItem.length() == 1) {
            resultList.add("00");
            resultList.add("0" + dataItem);
        } else if (dataItem.length() == 2) {
            resultList.add("00");
            resultList.add(dataItem);
        } else if (dataItem.length() == 3) {
            resultList.add("0" + dataItem.substring(0, 1));
            resultList.add(dataItem.substring(1));
        } else if (dataItem.length() == 4) {
            resultList.add(dataItem.substring(0, 2));
            resultList.add(dataItem.substring(2));
        }
        return resultList;
    }


    /**
     * 进制转换
     *
     * @param data 需要转换的十进制数字
     * @return 转换后的十六进制字符串
     */
    public static String getHexStringForInt(int data) {
        // Only single digits are padded, so 10 gives 0a but 256 gives 100 and negatives give eight
        // digits. Callers that need one byte must stay within 0..255.
        String dataString = Integer.toHexString(data);
        if (dataString.length() == 1) {
            dataString = "0" + dataString;
        } else if (dataString.length() == 2) {

        }
        return dataString;
    }

    /**
     * Converts each int with getHexStringForInt, without a range check.
     */
    private static List<String> getDataString(int[] ldata) {
        List<String> dataString = new ArrayList<>();
        for (int i = 0; i < ldata.length; i++) {
            dataString.add(getHexStringForInt(ldata[i]));
        }
        return dataString;
    }

    /**
     * 通过字库获取字符集
     *
     * @param textData      需要改变的文字
     */
    private static TextData getTextData(String textData, FontUtils fontUtils) {
        // If getFontByteData1248 throws, the error is reported and the returned TextData has no
        // data or length assigned here; the log then prints an empty list.
        TextData textByteData = new TextData();
        List<String> dataString = new ArrayList<>();
        try {
            TextByteData tmp = fontUtils.getFontByteData1248(textData);
            dataString.addAll(byte2hex(tmp.data));
            textByteData.data = dataString;
            textByteData.length = tmp.length;

        } catch (Exception e) {
            MobclickAgent.reportError(CoolLED.getInstance(), e);
        }
        CLog.i(TAG, "getTextData" + dataString.toString());

        return textByteData;
    }

    public static List<String> byte2hex(byte[] b) { // 一个字节的数，

        List<String> strings = new ArrayList<>();
        for (int n = 0; n < b.length; n++) {
            // Masking with 0xFF treats the signed byte as unsigned, so -1 becomes ff rather than
            // ffffffff.
            String stmp = Integer.toHexString(b[n] & 0xFF);
            if (stmp.length() == 1) {
                stmp = "0" + stmp;
                strings.add(stmp);
            } else {
                strings.add(stmp);
            }
        }
        return strings;
    }

    public static ListIconData getListIconData(Context context) {
        // The JSON holds decimal strings. Each is reparsed and replaced by its two-digit hex form
        // (255 becomes ff), so later code can parse showData with radix 16. A non-numeric entry
        // throws NumberFormatException, and the new IconData objects get only sendDataType,
        // sendData and showData set.
        String json = FileUtils.getJson(context, "data1248.json");
        ListIconData listIconData = new Gson().fromJson(json, ListIconData.class);
        List<IconData> data = new ArrayList<>();
        for (IconData item : listIconData.data) {
            IconData iconData = new IconData();
            iconData.sendDataType = getHexStringForInt(Integer.parseInt(item.sendDataType));
            List<String> sendData = new ArrayList<>();
            for (String send : item.sendData) {
                sendData.add(getHexStringForInt(Integer.parseInt(send)));
            }
            iconData.sendData = sendData;
            List<String> showData = new ArrayList<>();
            for (String show : item.showData) {
                showData.add(getHexStringForInt(Integer.parseInt(show)));
            }
            iconData.showData = showData;
            data.add(iconData);
        }
        listIconData.data = data;
        return listIconData;
    }

    public static List<DrawView.DrawListData> getDrawListDatas(ListIconData listIconData) {
        // Inverse of getDrawListData: each icon becomes a fresh 576-cell grid, all off, which is
        // then filled from its showData.
        List<DrawView.DrawListData> drawListDatas = new ArrayList<>();
        for (IconData iconData : listIconData.data) {
            List<DrawView.DrawItem> items = new ArrayList<>();
            for (int i = 0; i < 576; i++) {
                DrawView.DrawItem item = new DrawView.DrawItem(String.valueOf(false));
                items.add(item);
            }
            for (int i = 0; i < iconData.showData.size(); i++) {
                int data = Integer.parseInt(iconData.showData.get(i), 16);
                // Byte i belongs to column i/2. Even bytes hold rows 0 to 7 and odd bytes hold
                // rows 8 to 11 from their top four bits, most significant bit first. For example,
                // byte 3 = 0x40 is column 1, row 9: shifting by j=1 moves bit 6 to 0x80, lighting
                // index 1+48*9=433.
                int hang = i / 2;
                int lie = i % 2;
                if (lie == 0) {
                    for (int j = 0; j < 8; j++) {
                        int index = hang + 48 * (j);
                        items.get(index).data = String.valueOf(((data << j) & 0x80) == 0x80);
                    }
                } else if (lie == 1) {
                    for (int j = 0; j < 4; j++) {
                        int index = hang + 48 * (j + 8);
                        items.get(index).data = String.valueOf(((data << j) & 0x80) == 0x80);
                    }
                }
            }
            drawListDatas.add(new DrawView.DrawListData(items));
        }
        CLog.i(TAG, drawListDatas.toString());
        return drawListDatas;
    }
}
