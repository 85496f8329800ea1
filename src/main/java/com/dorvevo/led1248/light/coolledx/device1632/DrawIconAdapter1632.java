package com.dorvevo.led1248.light.coolledx.device1632;

import com.dorvevo.led1248.light.coolledx.device1696.DrawIconAdapter1696;

/**
 * The 1632 graffiti list: the same rows and callbacks as DrawIconAdapter1696, with previews of 32
 * columns by 16 rows.
 */
public class DrawIconAdapter1632 extends DrawIconAdapter1696 {
    public DrawIconAdapter1632() {
        setColumnRow(32, 16);
    }
}
