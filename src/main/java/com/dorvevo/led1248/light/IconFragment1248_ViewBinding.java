/*
 * Wires IconFragment1248 to its layout by finding the required lv view as a ListView and storing
 * it in mLv. unbind nulls that field and can be called only once.
 */
package com.dorvevo.led1248.light;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorvevo.led1248.R;

public class IconFragment1248_ViewBinding implements Unbinder {
    private IconFragment1248 target;

    @UiThread
    public IconFragment1248_ViewBinding(IconFragment1248 target, View source) {
        this.target = target;

        target.mLv = Utils.findRequiredViewAsType(source, R.id.lv, "field 'mLv'", ListView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        IconFragment1248 target = this.target;
        // Throws on a repeated unbind, since the first call clears target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mLv = null;
    }
}
