/*
 * Binds the four row views of a DrawIconAdapter536.ViewHolder from an inflated row by resource id,
 * and clears them again on unbind. The constructor throws if any of the four ids is missing from
 * the row, so the row layout must contain all of them with the matching view types.
 */
package com.dorvevo.led1248.light;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorvevo.led1248.R;
import com.dorvevo.led1248.widget.DrawView;
import com.tubb.smrv.SwipeHorizontalMenuLayout;

public class DrawIconAdapter536$ViewHolder_ViewBinding implements Unbinder {
    private DrawIconAdapter536.ViewHolder target;

    @UiThread
    public DrawIconAdapter536$ViewHolder_ViewBinding(DrawIconAdapter536.ViewHolder target, View source) {
        this.target = target;

        target.drawView = Utils.findRequiredViewAsType(source, R.id.draw_view, "field 'drawView'", DrawView.class);
        target.btEdit = Utils.findRequiredViewAsType(source, R.id.btEdit, "field 'btEdit'", TextView.class);
        target.btDelete = Utils.findRequiredViewAsType(source, R.id.btDelete, "field 'btDelete'", TextView.class);
        target.content = Utils.findRequiredViewAsType(source, R.id.content, "field 'content'", SwipeHorizontalMenuLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        DrawIconAdapter536.ViewHolder target = this.target;
        // Clearing target before nulling the fields is what makes a second unbind call fail here
        // instead of running again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.drawView = null;
        target.btEdit = null;
        target.btDelete = null;
        target.content = null;
    }
}
