/*
 * Fills the ten view fields of an AnimationEdit1696Adapter.ViewHolder from its row view, and
 * clears them again on unbind. Each lookup uses findRequiredViewAsType, so a missing id or a view
 * of another class makes binding throw, with the field named in the message. No listeners are set
 * here; the adapter attaches them in onBindViewHolder.
 */
package com.dorvevo.led1248.light.coolledx.device1696;

import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorvevo.led1248.R;
import com.dorvevo.led1248.widget.DrawView;

public class AnimationEdit1696Adapter$ViewHolder_ViewBinding implements Unbinder {
  private AnimationEdit1696Adapter.ViewHolder target;

  public AnimationEdit1696Adapter$ViewHolder_ViewBinding(AnimationEdit1696Adapter.ViewHolder target,
      View source) {
    this.target = target;

    // The ids are searched inside the row view passed as source; edit_layout here is the row's own
    // LinearLayout, not the activity's view with the same id.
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
    AnimationEdit1696Adapter.ViewHolder target = this.target;
    // Only the first call clears the fields; any later call throws because target is already null.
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
