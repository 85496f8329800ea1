package com.dorvevo.led1248.light.coolledx.device1664;

import com.dorvevo.led1248.light.coolledx.device1632.TextAdapter1632;

/**
 * The 1664 text list: the same rows, emoji codes (f000 to f159) and callbacks as TextAdapter1632.
 */
public class TextAdapter1664 extends TextAdapter1632 {
}
