package com.dorvevo.led1248.light.utils;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.List;

public class LightUtils {

    private static final String HEXES = "0123456789ABCDEF";


    /**
     * Each entry is parsed as hex, and the cast keeps the low eight bits, so "ff" becomes byte -1.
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


    public static String byteArrayToHexString(byte[] raw) {
        StringBuilder hex = new StringBuilder();
        for (final byte b : raw) {
            // Upper-case output, two characters per byte. The masks keep both indices in 0..15
            // even for negative bytes. Example: 0xAB → "AB".
            hex.append(HEXES.charAt((b & 0xF0) >> 4)).append(HEXES.charAt((b & 0x0F)));
        }
        return hex.toString();
    }

    //    byte[] 转Sting
    public static String bytesToHexString(byte[] src) {
        // Lower-case output, unlike byteArrayToHexString. A null or empty array returns null, not
        // "".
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

    public static String[] newBtesToHexString1(byte[] src) {
        // One lower-case two-digit string per byte. An empty array returns null.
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
        // Stays null if UTF-8 decoding cannot be set up.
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
        // Upper-casing lets lower-case input through charToByte. With an odd length the last
        // character is dropped.
        src = src.toUpperCase();
        byte[] ret = new byte[src.length() / 2];
        char[] chs = src.toCharArray();
        for (int i = 0; i < ret.length; i++) {
            ret[i] = (byte) (charToByte(chs[2 * i]) << 4 | charToByte(chs[(2 * i) + 1]));
        }
        return ret;
    }


    /**
     * Maps one upper-case hex digit to its value 0..15.
     */
    private static byte charToByte(char c) {
        return (byte) "0123456789ABCDEF".indexOf(c);
    }

    public static class TextByteData {
        public byte[] data;
        public List<String> length;
    }


    public static class TextData {
        public List<String> data;
        public List<String> length;
    }

    public static class ListIconData {
        public List<IconData> data;

        public ListIconData(List<IconData> data) {
            this.data = data;
        }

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
