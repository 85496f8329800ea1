/*
 * Attaches the nine views of one edit-list row to the fields of an
 * AnimationEditAdapterA.ViewHolder, and later detaches them. The constructor looks up each view by
 * id in the row layout; Utils.findRequiredViewAsType throws if a view is missing or has another
 * type, and quotes the field name in the message. Call unbind() once, after construction: it
 * clears the same nine fields.
 */
package com.dorvevo.led1248.light.deviceA;

import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorvevo.led1248.R;
import com.dorvevo.led1248.widget.DrawView;
import com.dorvevo.led1248.widget.international.AppTextView;

public class AnimationEditAdapterA$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder being filled in. unbind sets it to null, and that null is how a second unbind call is
   * detected.
   */
  private AnimationEditAdapterA.ViewHolder target;

  public AnimationEditAdapterA$ViewHolder_ViewBinding(AnimationEditAdapterA.ViewHolder target,
      View source) {
    this.target = target;

    target.drawView = Utils.findRequiredViewAsType(source, R.id.draw_view, "field 'drawView'", DrawView.class);
    target.btEdit = Utils.findRequiredViewAsType(source, R.id.btEdit, "field 'btEdit'", AppTextView.class);
    target.btCopy = Utils.findRequiredViewAsType(source, R.id.btCopy, "field 'btCopy'", AppTextView.class);
    target.btDelete = Utils.findRequiredViewAsType(source, R.id.btDelete, "field 'btDelete'", AppTextView.class);
    target.editLayout = Utils.findRequiredViewAsType(source, R.id.edit_layout, "field 'editLayout'", LinearLayout.class);
    target.btToTop = Utils.findRequiredViewAsType(source, R.id.btToTop, "field 'btToTop'", ImageButton.class);
    target.btToBottom = Utils.findRequiredViewAsType(source, R.id.btToBottom, "field 'btToBottom'", ImageButton.class);
    target.btDrag = Utils.findRequiredViewAsType(source, R.id.btDrag, "field 'btDrag'", ImageButton.class);
    target.content = Utils.findRequiredViewAsType(source, R.id.content, "field 'content'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    AnimationEditAdapterA.ViewHolder target = this.target;
    // A repeated unbind fails loudly here rather than silently clearing fields a second time.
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
