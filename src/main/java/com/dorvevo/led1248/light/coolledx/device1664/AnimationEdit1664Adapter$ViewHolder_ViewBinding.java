/*
 * Fills one list row's ViewHolder with the ten child views of that row's layout. No listeners are
 * attached here; the adapter wires them on every bind. unbind nulls the same ten fields and may
 * run once.
 */
package com.dorvevo.led1248.light.coolledx.device1664;

import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorvevo.led1248.R;
import com.dorvevo.led1248.widget.DrawView;

public class AnimationEdit1664Adapter$ViewHolder_ViewBinding implements Unbinder {
    private AnimationEdit1664Adapter.ViewHolder target;

    /**
     * Runs from the ViewHolder's own constructor with the row view as source. Each lookup fails if
     * its id is absent or its view is not of the requested class.
     */
    public AnimationEdit1664Adapter$ViewHolder_ViewBinding(AnimationEdit1664Adapter.ViewHolder target,
            View source) {
        this.target = target;

        target.drawView = Utils.findRequiredViewAsType(source, R.id.draw_view, "field 'drawView'", DrawView.class);
        target.btEdit = Utils.findRequiredViewAsType(source, R.id.btEdit, "field 'btEdit'", ImageButton.class);
        target.btCopy = Utils.findRequiredViewAsType(source, R.id.btCopy, "field 'btCopy'", ImageButton.class);
        target.btDelete = Utils.findRequiredViewAsType(source, R.id.btDelete, "field 'btDelete'", ImageButton.class);
        // edit_layout is looked up only inside this row view, so it resolves to this row's
        // LinearLayout, not the activity's RelativeLayout with the same id.
        target.editLayout = Utils.findRequiredViewAsType(source, R.id.edit_layout, "field 'editLayout'", LinearLayout.class);
        target.btToTop = Utils.findRequiredViewAsType(source, R.id.btToTop, "field 'btToTop'", ImageButton.class);
        target.btToBottom = Utils.findRequiredViewAsType(source, R.id.btToBottom, "field 'btToBottom'", ImageButton.class);
        target.btDrag = Utils.findRequiredViewAsType(source, R.id.btDrag, "field 'btDrag'", ImageButton.class);
        target.content = Utils.findRequiredViewAsType(source, R.id.content, "field 'content'", LinearLayout.class);
        target.numberTv = Utils.findRequiredViewAsType(source, R.id.number_tv, "field 'numberTv'", TextView.class);
    }

    @Override
    public void unbind() {
        AnimationEdit1664Adapter.ViewHolder target = this.target;
        // A second unbind throws here, because the first one set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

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
