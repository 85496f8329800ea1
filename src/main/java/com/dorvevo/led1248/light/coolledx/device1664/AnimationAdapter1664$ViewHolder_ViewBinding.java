/*
 * Connects an adapter row's view fields to the widgets in its inflated layout, and later clears
 * them. The constructor looks up each required widget by id and type, stores it in the matching
 * field of the holder, and keeps the holder. unbind then nulls those same fields and drops the
 * holder, so it may be called only once per binding.
 */
package com.dorvevo.led1248.light.coolledx.device1664;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorvevo.led1248.R;
import com.dorvevo.led1248.widget.DrawView;

public class AnimationAdapter1664$ViewHolder_ViewBinding implements Unbinder {
    private AnimationAdapter1664.ViewHolder target;

    /**
     * Each lookup throws an exception naming the field if the id is absent or the widget has
     * another type, so a layout change that drops or retypes a view fails here at binding time.
     */
    public AnimationAdapter1664$ViewHolder_ViewBinding(AnimationAdapter1664.ViewHolder target, View source) {
        this.target = target;

        target.drawView = Utils.findRequiredViewAsType(source, R.id.draw_view, "field 'drawView'", DrawView.class);
        target.btEdit = Utils.findRequiredViewAsType(source, R.id.btEdit, "field 'btEdit'", ImageButton.class);
        target.btCopy = Utils.findRequiredViewAsType(source, R.id.btCopy, "field 'btCopy'", ImageButton.class);
        target.btDelete = Utils.findRequiredViewAsType(source, R.id.btDelete, "field 'btDelete'", ImageButton.class);
        target.btToTop = Utils.findRequiredViewAsType(source, R.id.btToTop, "field 'btToTop'", ImageButton.class);
        target.btToBottom = Utils.findRequiredViewAsType(source, R.id.btToBottom, "field 'btToBottom'", ImageButton.class);
        target.btDrag = Utils.findRequiredViewAsType(source, R.id.btDrag, "field 'btDrag'", ImageButton.class);
        target.editLayout = Utils.findRequiredViewAsType(source, R.id.edit_layout, "field 'editLayout'", LinearLayout.class);
        target.content = Utils.findRequiredViewAsType(source, R.id.content, "field 'content'", LinearLayout.class);
        target.iv = Utils.findRequiredViewAsType(source, R.id.iv, "field 'iv'", ImageView.class);
    }

    @Override
    public void unbind() {
        AnimationAdapter1664.ViewHolder target = this.target;
        // A second unbind finds the holder already null and throws rather than passing silently.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.drawView = null;
        target.btEdit = null;
        target.btCopy = null;
        target.btDelete = null;
        target.btToTop = null;
        target.btToBottom = null;
        target.btDrag = null;
        target.editLayout = null;
        target.content = null;
        target.iv = null;
    }
}
