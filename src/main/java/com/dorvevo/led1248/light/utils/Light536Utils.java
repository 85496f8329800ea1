/*
 * Builds command packets as lists of two-digit hex byte strings. Each public builder puts a
 * one-byte command code first, appends a payload (an int, a flag, a music array, text, or a 36×5
 * drawing grid) and hands the result to getSendDataWithInfo. That method prefixes a length,
 * escapes bytes 01–03 and wraps everything between the start byte 01 and the end byte 03. Text
 * containing Arabic or Hebrew characters is reversed before being encoded as GB2312 bytes.
 */
package com.dorvevo.led1248.light.utils;

import com.dorvevo.led1248.widget.DrawView;
import com.dorvevo.library.commom.logger.CLog;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.List;

public class Light536Utils extends LightUtils {
    private static final String TAG = Light536Utils.class.getSimpleName();
    /**
     * Frame start marker; every list here is a one-element list that builders copy with addAll.
     */
    private static final List<String> startString = new ArrayList<String>() {{
        add("01");
    }};


    /**
     * Frame end marker; because the body is escaped, a raw 03 inside the body can't be mistaken
     * for it.
     */
    private static final List<String> endString = new ArrayList<String>() {{
        add("03");
    }};

    /**
     * Command codes 01 and 03 equal the frame markers, but they sit inside the escaped body, so
     * music is sent as 02 05 and draw as 02 07.
     */
    private static final List<String> musicStartString = new ArrayList<String>() {{
        add("01");
    }};

    private static final List<String> iconStartString = new ArrayList<String>() {{
        add("05");
    }};

    private static final List<String> textStartString = new ArrayList<String>() {{
        add("02");
    }};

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

    private static final List<String> drawStartString = new ArrayList<String>() {{
        add("03");
    }};


    /**
     * Needs at least 180 items in row-major order, 36 per row; fewer throws
     * IndexOutOfBoundsException.
     */
    public static List<String> getDrawListData(DrawView.DrawListData listData){
        List<String> dataList = new ArrayList<String>();
        List<DrawView.DrawItem> listData1  = listData.listData;

        // each of the 36 columns packs 5 rows into the high bits of one byte
        for (int i = 0; i < 36; i++) {
            int count = 0;
            for (int j = 0; j < 5; j++) {
                // Row j of column i sits at j*36+i, so column 0 reads items 0, 36, 72, 108, 144.
                int index = j * 36 + i;
                Boolean result = Boolean.valueOf(listData1.get(index).data);
                int res = result ? 1 : 0;
                // Row j sets bit 7-j, so rows 0–4 fill bits 7..3 and bits 2..0 stay 0; rows 0 and
                // 2 lit give 128+32=160, hex a0.
                count += res * Math.pow(2, (7 - j));
            }
            dataList.add(getHexStringForInt(count));
        }
        CLog.i(TAG,"result>>>"+dataList);

        return getDrawDataString(dataList);
    }

    public static List<String> getDrawDataString(List<String> dataList){
        List<String> list = new ArrayList<>();
        list.addAll(drawStartString);

        list.addAll(dataList);

        return getSendDataWithInfo(list);
    }


    /**
     * Mode, speed, brightness and icon all follow the same shape: their code, then the value as
     * produced by getHexListStringForInt.
     */
    public static List<String> getModeDataString(int data){
        List<String> list = new ArrayList<>();
        list.addAll(modeStartString);
        list.addAll(getHexListStringForInt(data));
        return getSendDataWithInfo(list);
    }

    public static List<String> getSpeedDataString(int data){
        List<String> list = new ArrayList<>();
        list.addAll(speedStartString);
        list.addAll(getHexListStringForInt(data));
        return getSendDataWithInfo(list);
    }

    public static List<String> getBrightDataString(int data){
        List<String> list = new ArrayList<>();
        list.addAll(brightStartString);
        list.addAll(getHexListStringForInt(data));
        return getSendDataWithInfo(list);
    }

    public static List<String> getSwitchDataString(boolean data){
        List<String> list = new ArrayList<>();
        list.addAll(switchStartString);
        // The flag is sent as the integer 1 for true and 0 for false.
        if(data){
            list.addAll(getHexListStringForInt(1));
        }else{
            list.addAll(getHexListStringForInt(0));
        }

        return getSendDataWithInfo(list);
    }


    public static List<String> getIconDataString(int data){
        List<String> list = new ArrayList<>();
        list.addAll(iconStartString);
        list.addAll(getHexListStringForInt(data));
        return getSendDataWithInfo(list);
    }

    public static List<String> getMusicDataString(int[] musicData){
        List<String> list = new ArrayList<>();
        list.addAll(musicStartString);
        list.addAll(getDataString(musicData));
        return getSendDataWithInfo(list);
    }

    //判断是否是阿拉伯文字
    public static boolean isArab(String string) {
        String reg = "[\\u0600-\\u06ff\\u0750-\\u077f].*";
        boolean result = string.matches(reg);
        if (result) {
            return true;
        } else {
            return false;
        }
    }

    //判断是否是希伯来文
    public static boolean isHebrew(String string) {
        // Same first-character test, for the Hebrew block U+0590–U+05FF.
        String reg = "[\\u0590-\\u05ff].*";
        boolean result = string.matches(reg);
        if (result) {
            return true;
        } else {
            return false;
        }
    }

    //反转字符串
    public static String reverse(String s) {
        int len = s.length();
        if (len <= 1) {
            return s;
        }
        int mid = len / 2;
        String str1 = s.substring(0, mid);
        String str2 = s.substring(mid, len);
        s = reverse(str2) + reverse(str1);
        return s;
    }

    public static List<String> getStringToList(String sourceString) {
        List<String> list = new ArrayList<>();
        for (int i = 0; i < sourceString.length(); i++) {
            String s2 = String.valueOf(sourceString.charAt(i));
            list.add(s2);
        }
        return list;
    }

    //判断字符列表是否有阿拉伯文字  希伯来文
    public static boolean isArabOrHebrew(String text) {
        List<String> list = getStringToList(text);
        for (String s : list) {
            boolean isArab = isArab(s);
            boolean isHebrew = isHebrew(s);
            if (isArab || isHebrew) {
                return true;
            }
        }
        return false;
    }


    //含阿拉伯文或希伯来文时先反转字符串
    public static List<String> getTextDataString(String text) {
        List<String> list = new ArrayList<>();
        list.addAll(textStartString);
        if(isArabOrHebrew(text)){
            list.addAll(getTextData(reverse(text)));
        }else{
            list.addAll(getTextData(text));
        }
        return getSendDataWithInfo(list);
    }


    /**
     * The begin command carries only the code 0a, with no payload.
     */
    public static List<String> getBeginDataString() {
        List<String> list = new ArrayList<>();
        list.addAll(beginTransferStartString);
        return getSendDataWithInfo(list);
    }

    /***
     * 对数据的包头和包尾，数据长度，转义字节补全的封包格式
     */
    private static List<String> getSendDataWithInfo(List<String> program) {
        List<String> data = new ArrayList<>();
        data.addAll(startString);
        List<String> list = new ArrayList<>();
        list.addAll(getDataStringLength(program));
        list.addAll(program);

        data.addAll(convertData(list, 0));

        data.addAll(endString);
        return data;
    }

    // bytes 01..03 are escaped as "02" followed by the byte xor 04
    private static List<String> convertData(List<String> list, int index) {
        for (int i = index; i < list.size(); i++) {
            // A string that isn't valid hex throws NumberFormatException here.
            int data = Integer.valueOf(list.get(i), 16);
            if (data > Integer.parseInt("00", 16) && data < Integer.valueOf("04", 16)) {
                list.add(i, "02");
                data ^= Integer.valueOf("04", 16);
                String theLastString = getHexStringForInt(data);
                list.set(i + 1, theLastString);
                index = i + 2;
                if (index > list.size() - 1) {
                    return list;
                }
                return convertData(list, index);
            }
        }
        return list;
    }


    /**
     * Each char is encoded separately; if the charset is unsupported, that char's bytes are simply
     * omitted.
     */
    private static List<String> getTextData(String text) {
        List<String> list = new ArrayList<>();
        for (int i = 0; i < text.length(); i++) {
            String s = String.valueOf(text.charAt(i));
            try {
                byte[] hex = s.getBytes("gb2312");
                list.addAll(LightUtils.byte2hex(hex));
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }

        }
        return list;
    }

}
