/*
 * Fills an IconAdapter536.ViewHolder from a row view, mapping iv to the ImageView and out_layout
 * to the outer RelativeLayout. Both lookups are required and fail if the id is absent. unbind
 * nulls both fields and throws if it is called again.
 */
package com.dorvevo.led1248.light;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorvevo.led1248.R;

public class IconAdapter536$ViewHolder_ViewBinding implements Unbinder {
    private IconAdapter536.ViewHolder target;

    @UiThread
    public IconAdapter536$ViewHolder_ViewBinding(IconAdapter536.ViewHolder target, View source) {
        this.target = target;

        target.iv = Utils.findRequiredViewAsType(source, R.id.iv, "field 'iv'", ImageView.class);
        target.outLayout = Utils.findRequiredViewAsType(source, R.id.out_layout, "field 'outLayout'", RelativeLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        IconAdapter536.ViewHolder target = this.target;
        // A second unbind throws because target was already cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.iv = null;
        target.outLayout = null;
    }
}
