/*
 * Wires the ten views of one animation-frame list row into the adapter's ViewHolder fields, and
 * later clears them. The constructor looks up each view by id inside the row's root view and
 * stores it on the holder. unbind reverses this and can run only once per binding object.
 */
package com.dorvevo.led1248.light.coolledm.device16x;

import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorvevo.led1248.R;
import com.dorvevo.led1248.widget.DrawView;

public class AnimationEdit1696PlusAdapter$ViewHolder_ViewBinding implements Unbinder {
    /**
     * Holder whose fields this binding fills; unbind sets it to null to mark the binding as
     * cleared.
     */
    private AnimationEdit1696PlusAdapter.ViewHolder target;

    public AnimationEdit1696PlusAdapter$ViewHolder_ViewBinding(AnimationEdit1696PlusAdapter.ViewHolder target, View source) {
        this.target = target;

        // Each lookup requires the view to exist with the expected type; the quoted field name is
        // used only in the error message when it does not.
        target.drawView = Utils.findRequiredViewAsType(source, R.id.draw_view, "field 'drawView'", DrawView.class);
        target.btEdit = Utils.findRequiredViewAsType(source, R.id.btEdit, "field 'btEdit'", ImageButton.class);
        target.btCopy = Utils.findRequiredViewAsType(source, R.id.btCopy, "field 'btCopy'", ImageButton.class);
        target.btDelete = Utils.findRequiredViewAsType(source, R.id.btDelete, "field 'btDelete'", ImageButton.class);
        target.editLayout = Utils.findRequiredViewAsType(source, R.id.edit_layout, "field 'editLayout'", LinearLayout.class);
        target.btToTop = Utils.findRequiredViewAsType(source, R.id.btToTop, "field 'btToTop'", ImageButton.class);
        target.btToBottom = Utils.findRequiredViewAsType(source, R.id.btToBottom, "field 'btToBottom'", ImageButton.class);
        target.btDrag = Utils.findRequiredViewAsType(source, R.id.btDrag, "field 'btDrag'", ImageButton.class);
        target.content = Utils.findRequiredViewAsType(source, R.id.content, "field 'content'", LinearLayout.class);
        target.numberTv = Utils.findRequiredViewAsType(source, R.id.number_tv, "field 'numberTv'", TextView.class);
    }

    @Override
    public void unbind() {
        AnimationEdit1696PlusAdapter.ViewHolder target = this.target;
        // A second call finds target already null and throws instead of clearing the fields twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling each field drops the holder's references to the row's views.
        target.drawView = null;
        target.btEdit = null;
        target.btCopy = null;
        target.btDelete = null;
        target.editLayout = null;
        target.btToTop = null;
        target.btToBottom = null;
        target.btDrag = null;
        target.content = null;
        target.numberTv = null;
    }
}
