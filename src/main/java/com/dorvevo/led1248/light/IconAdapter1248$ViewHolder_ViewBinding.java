/*
 * Fills an IconAdapter1248.ViewHolder from a row view: draw_view becomes drawView and content
 * becomes content. Both are required lookups, so a row layout without either id fails at bind
 * time. unbind nulls both fields and may be called only once.
 */
package com.dorvevo.led1248.light;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorvevo.led1248.R;
import com.dorvevo.led1248.widget.DrawView;

public class IconAdapter1248$ViewHolder_ViewBinding implements Unbinder {
    private IconAdapter1248.ViewHolder target;

    @UiThread
    public IconAdapter1248$ViewHolder_ViewBinding(IconAdapter1248.ViewHolder target, View source) {
        this.target = target;

        target.drawView = Utils.findRequiredViewAsType(source, R.id.draw_view, "field 'drawView'", DrawView.class);
        target.content = Utils.findRequiredViewAsType(source, R.id.content, "field 'content'", RelativeLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        IconAdapter1248.ViewHolder target = this.target;
        // Calling unbind twice throws, because target is nulled on the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.drawView = null;
        target.content = null;
    }
}
