/*
 * A bare Dialog subclass that only passes its context to Dialog.
 */
package com.dorvevo.led1248.light.coolledm;

import android.app.Dialog;
import android.content.Context;

public class HardWareUpdateDialog extends Dialog {

    public HardWareUpdateDialog(Context context) {
        super(context);
    }
}
