/*
 * Parses decimal strings to int, returning a default instead of throwing for null, non-numeric or
 * out-of-range input.
 */
package com.dorvevo.library.widget.international;

public class StringUtil {

    public static int string2int(final String s) {
        return string2int(s, 0);
    }

    public static int string2int(final String s, int defaltValue) {
        try {
            return Integer.valueOf(s);
        } catch (Exception e) {
            //无法解析时返回默认值
        }
        return defaltValue;
    }
}
