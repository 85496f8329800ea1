package com.dorvevo.led1248.light.coolledx.device1664;

import com.dorvevo.led1248.light.coolledx.device1696.DrawIconAdapter1696;

/**
 * The 1664 graffiti list: the same rows and callbacks as DrawIconAdapter1696, with previews of 64
 * columns by 16 rows.
 */
public class DrawIconAdapter1664 extends DrawIconAdapter1696 {
    public DrawIconAdapter1664() {
        setColumnRow(64, 16);
    }
}
