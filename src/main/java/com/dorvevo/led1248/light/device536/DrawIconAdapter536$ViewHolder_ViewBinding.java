/*
 * Connects a DrawIconAdapter536.ViewHolder to its row layout. The constructor looks up nine views
 * by id and stores them in the holder's fields, and unbind sets every one of those fields back to
 * null. ButterKnife.bind(this, view) in the holder's constructor pairs with this class.
 */
package com.dorvevo.led1248.light.device536;

import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorvevo.led1248.R;
import com.dorvevo.led1248.widget.DrawView;
import com.dorvevo.led1248.widget.international.AppTextView;

public class DrawIconAdapter536$ViewHolder_ViewBinding implements Unbinder {
  private DrawIconAdapter536.ViewHolder target;

  @UiThread
  public DrawIconAdapter536$ViewHolder_ViewBinding(DrawIconAdapter536.ViewHolder target, View source) {
    this.target = target;

    // Each lookup is required. A row layout that lacks one of these ids, or holds it as another
    // view type, throws here when the holder is created, before any onBindViewHolder runs.
    target.drawView = Utils.findRequiredViewAsType(source, R.id.draw_view, "field 'drawView'", DrawView.class);
    // The edit, copy and delete actions are typed as AppTextView, while the move and drag controls
    // are ImageButton. A change of view type in the layout must be matched here.
    target.btEdit = Utils.findRequiredViewAsType(source, R.id.btEdit, "field 'btEdit'", AppTextView.class);
    target.btCopy = Utils.findRequiredViewAsType(source, R.id.btCopy, "field 'btCopy'", AppTextView.class);
    target.btDelete = Utils.findRequiredViewAsType(source, R.id.btDelete, "field 'btDelete'", AppTextView.class);
    target.btToTop = Utils.findRequiredViewAsType(source, R.id.btToTop, "field 'btToTop'", ImageButton.class);
    target.btToBottom = Utils.findRequiredViewAsType(source, R.id.btToBottom, "field 'btToBottom'", ImageButton.class);
    target.btDrag = Utils.findRequiredViewAsType(source, R.id.btDrag, "field 'btDrag'", ImageButton.class);
    target.editLayout = Utils.findRequiredViewAsType(source, R.id.edit_layout, "field 'editLayout'", LinearLayout.class);
    target.content = Utils.findRequiredViewAsType(source, R.id.content, "field 'content'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DrawIconAdapter536.ViewHolder target = this.target;
    // The target is taken and cleared before the fields are nulled, so unbind works once and a
    // repeat call throws IllegalStateException.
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
  }
}
