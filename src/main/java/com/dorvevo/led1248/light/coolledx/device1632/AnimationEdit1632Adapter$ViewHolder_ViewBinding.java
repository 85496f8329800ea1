/*
 * Looks up the ten child views of one list row by id and stores them in the row holder's fields;
 * unbind sets those fields back to null. Each lookup throws if the id is missing or the view has a
 * different type, so the row layout must contain all ten ids with matching view classes. Only
 * fields are bound here; the row's listeners are attached by the adapter each time a row is bound.
 */
package com.dorvevo.led1248.light.coolledx.device1632;

import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorvevo.led1248.R;
import com.dorvevo.led1248.widget.DrawView;

public class AnimationEdit1632Adapter$ViewHolder_ViewBinding implements Unbinder {
    private AnimationEdit1632Adapter.ViewHolder target;

    /**
     * source is the row's root view, which ViewHolder's constructor hands to ButterKnife.bind
     * together with the holder.
     */
    public AnimationEdit1632Adapter$ViewHolder_ViewBinding(AnimationEdit1632Adapter.ViewHolder target, View source) {
        this.target = target;

        target.drawView = Utils.findRequiredViewAsType(source, R.id.draw_view, "field 'drawView'", DrawView.class);
        target.btEdit = Utils.findRequiredViewAsType(source, R.id.btEdit, "field 'btEdit'", ImageButton.class);
        target.btCopy = Utils.findRequiredViewAsType(source, R.id.btCopy, "field 'btCopy'", ImageButton.class);
        target.btDelete = Utils.findRequiredViewAsType(source, R.id.btDelete, "field 'btDelete'", ImageButton.class);
        // The same edit_layout id is read as a LinearLayout here, but as a RelativeLayout in the
        // activity; each lookup searches only its own source view, so the two do not conflict.
        target.editLayout = Utils.findRequiredViewAsType(source, R.id.edit_layout, "field 'editLayout'", LinearLayout.class);
        target.btToTop = Utils.findRequiredViewAsType(source, R.id.btToTop, "field 'btToTop'", ImageButton.class);
        target.btToBottom = Utils.findRequiredViewAsType(source, R.id.btToBottom, "field 'btToBottom'", ImageButton.class);
        target.btDrag = Utils.findRequiredViewAsType(source, R.id.btDrag, "field 'btDrag'", ImageButton.class);
        target.content = Utils.findRequiredViewAsType(source, R.id.content, "field 'content'", LinearLayout.class);
        target.numberTv = Utils.findRequiredViewAsType(source, R.id.number_tv, "field 'numberTv'", TextView.class);
    }

    @Override
    public void unbind() {
        AnimationEdit1632Adapter.ViewHolder target = this.target;
        // unbind works only once per instance; a second call throws instead of nulling fields
        // again.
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
