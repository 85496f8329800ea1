/*
 * Fills an IconAdapterX.ViewHolder from a row view, assigning draw_view to drawView and content to
 * content. Both ids must exist in the row layout or binding fails. unbind clears the two fields
 * and throws on a repeated call.
 */
package com.dorvevo.led1248.light;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorvevo.led1248.R;
import com.dorvevo.led1248.widget.DrawView;

public class IconAdapterX$ViewHolder_ViewBinding implements Unbinder {
    private IconAdapterX.ViewHolder target;

    @UiThread
    public IconAdapterX$ViewHolder_ViewBinding(IconAdapterX.ViewHolder target, View source) {
        this.target = target;

        target.drawView = Utils.findRequiredViewAsType(source, R.id.draw_view, "field 'drawView'", DrawView.class);
        target.content = Utils.findRequiredViewAsType(source, R.id.content, "field 'content'", RelativeLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        IconAdapterX.ViewHolder target = this.target;
        // Throws on a second unbind, since target is set to null on the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.drawView = null;
        target.content = null;
    }
}
