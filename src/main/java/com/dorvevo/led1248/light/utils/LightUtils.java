/*
 * Hex and byte helpers for frames in which each byte travels as a two-digit hex string. The
 * conversions run both ways between such string lists, byte arrays and hex text. recoverData
 * undoes the frame wrapping on received data: the 01 start, the two length bytes, the escaping of
 * 01 to 03 and the 03 end. The protected helpers format lengths and values for subclasses that
 * build frames, and the nested classes are plain holders for text and icon data.
 */
package com.dorvevo.led1248.light.utils;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.List;

public class LightUtils {

    /**
     * Upper-case digit table, indexed by a nibble value from 0 to 15.
     */
    private static final String HEXES = "0123456789ABCDEF";


    /**
     * Parses each string as hex and keeps the low 8 bits. So ff becomes byte -1, and a longer
     * string such as 12c keeps only 2c; a string that is not hex throws NumberFormatException.
     */
    public static byte[] fromListStringToByteArray(List<String> data) {
        byte[] result = new byte[data.size()];
        if (data != null && data.size() > 0) {
            for (int i = 0; i < data.size(); i++) {
                int i1 = Integer.parseInt(data.get(i), 16);
                result[i] = (byte) (i1);
            }
        }
        return result;
    }


    /**
     * Gives upper-case output, two characters per byte. b & 0xF0 is computed as an int, so >> 4
     * yields 0 to 15 even for negative bytes; for example, 0xAB gives AB. An empty array gives an
     * empty string.
     */
    public static String byteArrayToHexString(byte[] raw) {
        StringBuilder hex = new StringBuilder();
        for (final byte b : raw) {
            hex.append(HEXES.charAt((b & 0xF0) >> 4)).append(HEXES.charAt((b & 0x0F)));
        }
        return hex.toString();
    }

    //    byte[] 转Sting
    public static String bytesToHexString(byte[] src) {
        // Lower-case counterpart of byteArrayToHexString, except that null or an empty array
        // returns null rather than an empty string. Byte 5 gives 05 and byte -1 gives ff.
        StringBuilder stringBuilder = new StringBuilder("");
        if (src == null || src.length <= 0) {
            return null;
        }
        for (int i = 0; i < src.length; i++) {
            int v = src[i] & 0xFF;
            String hv = Integer.toHexString(v);
            if (hv.length() < 2) {
                stringBuilder.append(0);
            }
            stringBuilder.append(hv);
        }
        return stringBuilder.toString();
    }

    /**
     * Returns one lower-case two-character string per byte; for example, byte 10 gives 0a. An
     * empty array returns null.
     */
    public static String[] byteArraysToStringArrays(byte[] src) {
        String[] stringBuilder = new String[src.length];
        if (src == null || src.length <= 0) {
            return null;
        }
        for (int i = 0; i < src.length; i++) {
            stringBuilder[i] = "";
            int v = src[i] & 0xFF;
            String hv = Integer.toHexString(v);
            if (hv.length() < 2) {
                stringBuilder[i] += 0;
            }
            stringBuilder[i] += hv;
        }
        return stringBuilder;
    }


    /**
     * Bytes转String
     *
     * @param src 字节数组
     * @return UTF-8 字符串
     */
    public static String bytesToString(byte[] src) {
        // Returns null only if UTF-8 were reported unsupported. Bytes that are not valid UTF-8
        // decode to replacement characters rather than failing.
        String s = null;
        try {
            s = new String(src, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        return s;
    }



    // 将指定字符串src，以每两个字符分割转换为16进制形式
    // 如："2B44EFD9" --> byte[]{0x2B, 0x44, 0xEF, 0xD9}
    public static byte[] hexStringToBytes(String src) {
        if (src == null || src.equals("")) {
            return null;
        }
        // Upper-casing lets charToByte accept lower-case digits. An odd length drops the last
        // character, since the array holds length / 2 bytes.
        src = src.toUpperCase();
        byte[] ret = new byte[src.length() / 2];
        char[] chs = src.toCharArray();
        for (int i = 0; i < ret.length; i++) {
            // Pair i takes its high nibble from character 2i and its low nibble from character
            // 2i+1; for example, 2B gives 2*16 + 11 = 43.
            ret[i] = (byte) (charToByte(chs[2 * i]) << 4 | charToByte(chs[(2 * i) + 1]));
        }
        return ret;
    }


    private static byte charToByte(char c) {
        // Returns -1 for any character outside 0-9 and A-F.
        return (byte) "0123456789ABCDEF".indexOf(c);
    }

    /**
     * Inverse of the senders' framing for a received frame: drops the 01 and 03 markers, undoes
     * the escapes (02 x is x ^ 04) and drops the two length bytes, leaving the type byte and body.
     * Input shorter than three bytes, or not starting with 01 and ending with 03, yields an empty
     * list.
     */
    public static List<String> recoverData(List<String> data) {
        List<String> result = new ArrayList<>();
        if ((data.size() > 2) && (Integer.parseInt(data.get(0), 16) == Integer.parseInt("01", 16))
                && Integer.parseInt(data.get(data.size() - 1), 16) == Integer.parseInt("03", 16)) {
            // subList is a view of the caller's list without the markers, so the caller's list
            // must not change while this runs.
            result = data.subList(1, data.size() - 1);
        }
        List<String> result2 = new ArrayList<>();
        for (int i = 0; i < result.size(); i++) {
            if (Integer.parseInt(result.get(i), 16) != Integer.parseInt("02", 16)) {
                result2.add(result.get(i));
            } else {
                // A trailing 02 with nothing after it is dropped; otherwise the pair yields one
                // byte.
                if (i + 1 < result.size()) {
                    String data1 = getHexStringForInt(Integer.valueOf(result.get(i + 1), 16)
                            ^ Integer.valueOf("04", 16));
                    result2.add(data1);
                    i++;
                }
            }
        }
        List<String> result3 = new ArrayList<>();
        // Starting at 2 drops the length bytes without checking them against the count. For
        // example, 01 00 02 05 0a 03 loses its markers to give 00 02 05 0a, unescapes to 00 01 0a,
        // and returns 0a.
        for (int i = 2; i < result2.size(); i++) {
            result3.add(result2.get(i));
        }
        return result3;
    }

    /**
     * Returns the size as two bytes, high byte first; for example, 37 items give 00 25. Null gives
     * 00 00, and 65536 items or more give an empty list.
     */
    protected static List<String> getDataStringLength(List<String> data) {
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
     * Gives one byte for values 0 to 255 and an empty list for any other value.
     */
    protected static List<String> getHexListStringForInt(int dataInt) {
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
     * Gives two bytes, high byte first, for values 0 to 65535; for example, 4660 (hex 1234) gives
     * 12 34. Negative or larger values give an empty list.
     */
    protected static List<String> getHexListStringForIntWithTwo(int dataInt) {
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
     * A count as two bytes, high byte first, e.g. 300 gives "01", "2c".
     */
    protected static List<String> getHexListStringForIntWithTwoByte(int dataInt) {
        return getHexListStringForIntWithTwo(dataInt);
    }

    /**
     * One value as one hex string in a list, for per-pixel colour levels.
     */
    protected static List<String> getHexStringsForInt(int dataInt) {
        List<String> data = new ArrayList<>();
        data.add(getHexStringForInt(dataInt));
        return data;
    }

    /**
     * Pads a single digit to two. Longer hex text, including the eight digits of a negative value,
     * is returned unchanged.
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

    /**
     * Returns one string per value, in order; an empty array gives an empty list.
     */
    protected static List<String> getDataString(int[] data) {
        List<String> newDataString = new ArrayList<>();
        for (int i = 0; i < data.length; i++) {
            newDataString.add(getHexStringForInt(data[i]));
        }
        return newDataString;
    }

    /**
     * The 0xFF mask keeps each byte in 0 to 255, so -1 gives ff rather than ffffffff.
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
     * A holder with public fields and no constructor, so every field stays null until a caller
     * sets it.
     */
    public static class TextByteData {
        public byte[] data;
        public List<String> length;
        /**
         * The three colour planes that data joins (red, then green, then blue), each column by
         * column; null where a caller builds data without planes.
         */
        public byte[] redData;
        public byte[] greenData;
        public byte[] blueData;
    }


    public static class TextData {
        public List<String> data;
        public List<String> length;
    }

    public static class ListIconData {
        public List<IconData> data;

        /**
         * Stores the given list itself, so later changes to that list show up here.
         */
        public ListIconData(List<IconData> data) {
            this.data = data;
        }

        /**
         * Starts with an empty list so that icons can be added right away.
         */
        public ListIconData() {
            data = new ArrayList<>();
        }

        @Override
        public String toString() {
            return "ListIconData{" +
                    "data=" + data +
                    '}';
        }


    }

    public static class IconData {
        public List<String> showData;

        public String sendDataType;//数据格；

        public List<String> sendData;

        /**
         * Animated icons: their frame planes (red frames, then green, then blue) and frame time.
         */
        public List<List<String>> animationData;

        public long animationTime;

        public int animationNumber;

        public boolean isChinese;

        /**
         * The icon's name in the JSON lists, for the log.
         */
        public String describe;

        /**
         * Leaves out the animation fields, isChinese and describe, so a log line shows only the
         * display and send data.
         */
        @Override
        public String toString() {
            return "IconData{" +
                    "showData=" + showData +
                    ", sendDataType='" + sendDataType + '\'' +
                    ", sendData=" + sendData +
                    '}';
        }
    }

}
