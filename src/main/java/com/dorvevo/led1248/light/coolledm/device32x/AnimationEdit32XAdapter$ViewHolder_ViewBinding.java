/*
 * Looks up each of the ten child views of one animation-edit row by resource id and stores it in
 * the matching field of that row's ViewHolder, then clears every one of those fields on unbind.
 * The constructor fills the fields, and unbind can succeed only once because it drops its
 * reference to the holder the first time.
 */
package com.dorvevo.led1248.light.coolledm.device32x;

import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorvevo.led1248.R;
import com.dorvevo.led1248.widget.DrawView;

public class AnimationEdit32XAdapter$ViewHolder_ViewBinding implements Unbinder {
    private AnimationEdit32XAdapter.ViewHolder target;

    public AnimationEdit32XAdapter$ViewHolder_ViewBinding(AnimationEdit32XAdapter.ViewHolder target, View source) {
        this.target = target;

        // Each lookup must find a view of the given type under the row root, otherwise ButterKnife
        // throws an IllegalStateException whose message names the field in quotes.
        target.drawView = Utils.findRequiredViewAsType(source, R.id.draw_view, "field 'drawView'", DrawView.class);
        target.btEdit = Utils.findRequiredViewAsType(source, R.id.btEdit, "field 'btEdit'", ImageButton.class);
        target.btCopy = Utils.findRequiredViewAsType(source, R.id.btCopy, "field 'btCopy'", ImageButton.class);
        target.btDelete = Utils.findRequiredViewAsType(source, R.id.btDelete, "field 'btDelete'", ImageButton.class);
        target.editLayout = Utils.findRequiredViewAsType(source, R.id.edit_layout, "field 'editLayout'", LinearLayout.class);
        target.btToTop = Utils.findRequiredViewAsType(source, R.id.btToTop, "field 'btToTop'", ImageButton.class);
        target.btToBottom = Utils.findRequiredViewAsType(source, R.id.btToBottom, "field 'btToBottom'", ImageButton.class);
        target.btDrag = Utils.findRequiredViewAsType(source, R.id.btDrag, "field 'btDrag'", ImageButton.class);
        target.content = Utils.findRequiredViewAsType(source, R.id.content, "field 'content'", RelativeLayout.class);
        target.numberTv = Utils.findRequiredViewAsType(source, R.id.number_tv, "field 'numberTv'", TextView.class);
    }

    @Override
    public void unbind() {
        AnimationEdit32XAdapter.ViewHolder target = this.target;
        // A second unbind fails here because the first one set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The reference is dropped before the fields are cleared, so any later unbind fails at the
        // check above.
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
