/*
 * Builds outgoing frames as lists of two-digit lowercase hex strings, one string per byte. Each
 * public builder starts a body with a one-byte type code from the static lists, adds its payload,
 * and passes the body to getSendDataWithInfo. That method puts two length bytes in front, escapes
 * every byte from 01 to 03 as 02 followed by the byte XOR 04, and wraps the result in 01 … 03.
 * Because of this escaping, the 01 and 03 markers appear only at the two ends of a frame.
 */
package com.dorvevo.led1248.ToolUtils;

import com.dorvevo.infrastructure.commom.logger.CLog;
import com.dorvevo.led1248.widget.DrawView;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.List;

public class Light536Utils extends LightUtils {
    private static final String TAG = Light536Utils.class.getSimpleName();

    /**
     * Frame start marker. It is added outside the escaped part, so it stays a bare 01.
     */
    private static final List<String> startString = new ArrayList<String>() {
        {
            add("01");
        }
    };
    /**
     * Frame end marker, also left unescaped. A 03 anywhere inside the frame is sent as 02 07
     * instead.
     */
    private static final List<String> endString = new ArrayList<String>() {
        {
            add("03");
        }
    };
    /**
     * Type code 01 falls in the escaped range, so it reaches the wire as 02 05.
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
     * The begin frame is this byte alone; getBeginDataString shows its full frame.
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
     * Same value as the end marker. convertData turns it into 02 07 inside the frame, so it never
     * ends the frame early.
     */
    private static final List<String> drawStartString = new ArrayList<String>() {
        {
            add("03");
        }
    };

    /**
     * 字符串数组的格式。 长度 第二截
     */
    public static List<String> getDrawListData(DrawView.DrawListData drawListData) {

        // Packs a grid of 36 columns by five rows, stored row by row (item j*36+i is row j, column
        // i), into one byte per column. Row j sets bit 7-j, so the rows fill bits 7 down to 3 and
        // bits 2 to 0 stay 0. For example, a column with rows 0 and 2 lit gives 128 + 32 = 160,
        // sent as a0. The list must hold at least 180 items.
        int size = 36;
        List<DrawView.DrawItem> data = drawListData.listData;
        List<String> drawField = new ArrayList<>();
        //横向对象
        for (int i = 0; i < size; i++) {
            //那一个数据 叠加的结果
            int result = 0;
            //将一列的数据变换城 对应36和之间
            for (int j = 0; j < 5; j++) {
                //算出 每一个的值
                int i1 = (Boolean.valueOf(data.get(j * size + i).data) ? 1 : 0) * (int) Math.pow(2, 7 - j);
                //叠加结果
                result += i1;
            }
            // Column values are at most 248, so each one is exactly two hex digits.
            drawField.add(getHexStringForInt(result));
        }
        CLog.i(TAG, "result>>>" + drawField);
        //重组字符串词组

        return getDrawDataString(drawField);
    }

    /**
     * 组成绘制数据之后 再进行惜组
     */
    public static List<String> getDrawDataString(List<String> data) {
        // The payload is the 36 column bytes after the type byte, so the length field counts 37
        // and is sent as 00 25.
        List<String> result = new ArrayList<>();
        //数据格式
        result.addAll(drawStartString);
        //加入内容
        result.addAll(data);
        //加入结束标志 去标
        return getSendDataWithInfo(result);
    }

    /**
     * 模式
     */
    public static List<String> getModeDataString(int data1) {
        // Carries a single value byte. Values outside 0 to 255 add nothing, because
        // getHexListStringForInt returns an empty list for them, and the frame then holds the type
        // byte only.
        List<String> result = new ArrayList<>();
        //数据格式
        result.addAll(modeStartString);
        //加入内容
        result.addAll(getHexListStringForInt(data1));
        //加入结束标志 去标
        return getSendDataWithInfo(result);
    }

    /**
     * Same layout as the mode frame, with type 07.
     */
    public static List<String> getSpeedDataString(int speed) {
        List<String> result = new ArrayList<>();
        //数据格式
        result.addAll(speedStartString);
        //加入内容
        result.addAll(getHexListStringForInt(speed));
        //加入结束标志 去标
        return getSendDataWithInfo(result);
    }


    public static List<String> getBrightDataString(int bright) {
        List<String> result = new ArrayList<>();
        //数据格式
        result.addAll(brightStartString);
        //加入内容
        result.addAll(getHexListStringForInt(bright));
        //加入结束标志 去标
        return getSendDataWithInfo(result);
    }

    /**
     * On sends the value 01, which is escaped. The body 00 02 09 01 becomes 00 02 06 09 02 05,
     * framed as 01 00 02 06 09 02 05 03. Off sends 00, which needs no escape, but the length byte
     * 02 still does.
     */
    public static List<String> getSwitchDataString(boolean on) {
        List<String> result = new ArrayList<>();
        //数据格式
        result.addAll(switchStartString);
        //加入内容
        if (on) {
            result.addAll(getHexListStringForInt(1));
        } else {
            result.addAll(getHexListStringForInt(0));
        }
        //加入结束标志 去标
        return getSendDataWithInfo(result);
    }


    public static List<String> getIconDataString(int data1) {
        List<String> result = new ArrayList<>();
        //数据格式
        result.addAll(iconStartString);
        //加入内容
        result.addAll(getHexListStringForInt(data1));
        //加入结束标志 去标
        return getSendDataWithInfo(result);
    }

    /**
     * One string per level. Ints above 255 produce strings longer than two digits, so each level
     * should be 0 to 255.
     */
    public static List<String> getMusicDataString(int[] data) {
        List<String> result = new ArrayList<>();
        //数据格式
        result.addAll(musicStartString);
        //加入内容
        result.addAll(getDataString(data));
        //加入结束标志 去标
        return getSendDataWithInfo(result);
    }


    /**
     * Text goes out as its GB2312 bytes after type 02. The length field counts bytes, not
     * characters, so a Chinese character counts two and an ASCII one counts one.
     */
    public static List<String> getTextDataString(String s) {
        List<String> result = new ArrayList<>();
        //数据格式
        result.addAll(textStartString);
        //加入内容
        result.addAll(getTextData(s));
        //加入结束标志 去标
        return getSendDataWithInfo(result);
    }


    /**
     * The body is the type byte alone, so the length is 1 and is itself escaped. The full frame is
     * 01 00 02 05 0a 03.
     */
    public static List<String> getBeginDataString() {
        List<String> result = new ArrayList<>();
        //数据格式
        result.addAll(beginTransferStartString);

        return getSendDataWithInfo(result);
    }


    /**
     * Wraps a body (type byte plus payload) into a frame: 01, then the two length bytes and the
     * body with escaping applied to both, then 03. The length is the body size before escaping, so
     * the added 02 bytes are not counted.
     */
    private static List<String> getSendDataWithInfo(List<String> temp) {
        List<String> result = new ArrayList<>();
        //16 进制 数据
        //数据格式
        result.addAll(startString);
        // The length is put in the same list as the body, so its bytes pass through the same
        // escaping.
        List<String> temp1 = new ArrayList<>();
        temp1.addAll(getDataStringLength(temp));
        //加入内容
        temp1.addAll(temp);
        //判断数据数据中 是否有大于0x00 小于0x04的数据 在他前面加上 0x02，然后和后面的数据进行异或 可以getHexStringForInt来进行比较

        result.addAll(convertData(temp1, 0));
        //加入结束标志 去标
        result.addAll(endString);
        return result;
    }


    /**
     * 迭代所有的数据 判断是否符合要求。 处理数据 并不许有换行的数据
     */
    private static List<String> convertData(List<String> oldData, int start) {
        // Scans from start and escapes the first byte in 01..03 in place: it inserts 02 before the
        // byte and replaces the byte with itself XOR 04 (01 becomes 05, 02 becomes 06, 03 becomes
        // 07). It then recurses from the byte after it. The new values 05 to 07 are outside the
        // range, so nothing is escaped twice. The list passed in is changed and returned, and each
        // escape adds one level of recursion.
        for (int i = start; i < oldData.size(); i++) {
            // Each string is parsed as hex; a string that is not hex throws NumberFormatException.
            int i1 = Integer.valueOf(oldData.get(i), 16);
            if (i1 > Integer.parseInt("00", 16) && i1 < Integer.valueOf("04", 16)) {
                //需要改变数据
                //判断数据数据中 是否有大于0x00 小于0x04的数据 在他前面加上 0x02，然后和后面的数据进行异或 可以getHexStringForInt来进行比较
                oldData.add(i, "02");
                oldData.set(i + 1, getHexStringForInt(i1 ^ Integer.valueOf("04", 16)));
                // i now points at the replaced byte, so the scan resumes one past it.
                ++i;
                if (i > oldData.size() - 1) {
                    return oldData;
                }
                return convertData(oldData, i + 1);
            }
        }
        return oldData;
    }


    /**
     * 16进制
     * 需要返回所有内容的长度 字符串长度
     */
    private static List<String> getDataStringLength(List<String> length) {
        // Returns the count as two bytes, high byte first, by splitting the hex text of the size;
        // for example, 300 is 12c and is sent as 01 2c. A null list gives 00 00. Sizes of 65536 or
        // more give an empty list, which leaves the frame without a length.
        List<String> result = new ArrayList<>();
        //需要两个字节去
        if (length == null) {
            result.add("00");
            result.add("00");
            return result;
        }
        String s = Integer.toHexString(length.size());
        if (s.length() == 1) {
            result.add("00");
            result.add("0" + s);
        } else if (s.length() == 2) {
            result.add("00");
            result.add(s);
        } else if (s.length() == 3) {
            result.add("0" + s.substring(0, 1));
            result.add(s.substring(1));
        } else if (s.length() == 4) {
            result.add(s.substring(0, 2));
            result.add(s.substring(2));
        }
        return result;
    }

    /**
     * 获取int 类型的数据
     */
    private static List<String> getHexListStringForInt(int data) {
        // Values 0 to 255 give one padded byte. Negative or larger values give an empty list,
        // because their hex text is longer than two digits.
        String hexString = Integer.toHexString(data);
        List<String> result = new ArrayList<>();
        if (hexString.length() == 1) {
            result.add("0" + hexString);
        } else if (hexString.length() == 2) {
            result.add(hexString);
        }
        return result;
    }


    /**
     * 获取int 类型的数据
     */
    private static String getHexStringForInt(int data) {
        // Pads one-digit values to two digits. Longer hex text is returned as it is; for example,
        // 300 gives 12c.
        String hexString = Integer.toHexString(data);
        if (hexString.length() == 1) {
            return "0" + hexString;
        } else if (hexString.length() == 2) {
            return hexString;
        }
        return hexString;
    }


    /**
     * 获取所有的字符串
     */
    private static List<String> getDataString(int[] data) {
        List<String> result = new ArrayList<>();
        for (int i = 0; i < data.length; i++) {
            result.add(getHexStringForInt(data[i]));
        }
        return result;
    }


    /**
     * Each character is encoded on its own. If the GB2312 charset is reported unsupported, the
     * exception is printed and that character is left out.
     */
    private static List<String> getTextData(String text) {
        //将每个文字 转化为 gb 的格式
        List<String> result = new ArrayList<>();
        for (int i = 0; i < text.length(); i++) {
            try {
                result.addAll(byte2hex(String.valueOf(text.charAt(i)).getBytes("gb2312")));
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }
        }
        return result;
    }


    //字符转十六进制
    private static List<String> byte2hex(byte[] b) {
        // Masking with 0xFF turns a negative byte into 0..255 before formatting, so byte 0xB0
        // gives b0 rather than the sign-extended ffffffb0.
        List<String> result = new ArrayList<>();
        for (int i = 0; i < b.length; i++) {
            String tmp = Integer.toHexString(b[i] & 0XFF);
            if (tmp.length() == 1) {
                tmp = "0" + tmp;
            }
            result.add(tmp);
        }
        return result;
    }

}
