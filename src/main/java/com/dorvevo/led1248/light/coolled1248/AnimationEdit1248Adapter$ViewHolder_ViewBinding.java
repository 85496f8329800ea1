/*
 * Looks up the nine views of one adapter row by id, stores them in the holder's fields, and clears
 * those fields again on unbind. The constructor does every lookup at once, so a missing view, or
 * one of the wrong type, fails when the holder is built rather than when a field is first used.
 */
package com.dorvevo.led1248.light.coolled1248;

import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorvevo.led1248.R;
import com.dorvevo.led1248.widget.DrawView;

public class AnimationEdit1248Adapter$ViewHolder_ViewBinding implements Unbinder {
    /**
     * Held only so unbind can reach the holder. It is null once unbind has run.
     */
    private AnimationEdit1248Adapter.ViewHolder target;

    public AnimationEdit1248Adapter$ViewHolder_ViewBinding(AnimationEdit1248Adapter.ViewHolder target, View source) {
        this.target = target;

        // Each lookup throws if the id is not in the row layout or its view is not of the stated
        // class. The quoted text names the field in that error.
        target.drawView = Utils.findRequiredViewAsType(source, R.id.draw_view, "field 'drawView'", DrawView.class);
        target.btEdit = Utils.findRequiredViewAsType(source, R.id.btEdit, "field 'btEdit'", ImageButton.class);
        target.btCopy = Utils.findRequiredViewAsType(source, R.id.btCopy, "field 'btCopy'", ImageButton.class);
        target.btDelete = Utils.findRequiredViewAsType(source, R.id.btDelete, "field 'btDelete'", ImageButton.class);
        target.editLayout = Utils.findRequiredViewAsType(source, R.id.edit_layout, "field 'editLayout'", LinearLayout.class);
        target.btToTop = Utils.findRequiredViewAsType(source, R.id.btToTop, "field 'btToTop'", ImageButton.class);
        target.btToBottom = Utils.findRequiredViewAsType(source, R.id.btToBottom, "field 'btToBottom'", ImageButton.class);
        target.btDrag = Utils.findRequiredViewAsType(source, R.id.btDrag, "field 'btDrag'", ImageButton.class);
        target.content = Utils.findRequiredViewAsType(source, R.id.content, "field 'content'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        AnimationEdit1248Adapter.ViewHolder target = this.target;
        // A second unbind is an error, not a no-op: the target is nulled below, so any later call
        // stops here.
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
    }
}
