/*
 * Connects a TextAdapter1632.ViewHolder's ten view fields to the views with matching ids inside
 * one row view, and disconnects them again. The constructor does every lookup at once, so a row
 * layout missing any of these ids fails when the holder is built rather than later during a bind.
 * unbind can run only once. It drops its own reference first, then nulls each field, and any later
 * call throws.
 */
package com.dorvevo.led1248.light.coolledx.device1632;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorvevo.led1248.R;

/**
 * This class offers pure reflection-free binding and de-binding.
 */
public class TextAdapter1632$ViewHolder_ViewBinding implements Unbinder {
  /**
   * The holder being filled. unbind sets it to null, and that null is how a repeated unbind is
   * detected.
   */
  private TextAdapter1632.ViewHolder target;

  public TextAdapter1632$ViewHolder_ViewBinding(TextAdapter1632.ViewHolder target, View source) {
    this.target = target;

    // Butter Knife's findRequiredViewAsType throws if source has no view with this id or if the
    // view is not of the given class. The quoted string names the field in that error.
    target.icon = Utils.findRequiredViewAsType(source, R.id.icon, "field 'icon'", ImageView.class);
    target.tv = Utils.findRequiredViewAsType(source, R.id.tv, "field 'tv'", TextView.class);
    target.btEdit = Utils.findRequiredViewAsType(source, R.id.btEdit, "field 'btEdit'", ImageButton.class);
    target.btCopy = Utils.findRequiredViewAsType(source, R.id.btCopy, "field 'btCopy'", ImageButton.class);
    target.btDelete = Utils.findRequiredViewAsType(source, R.id.btDelete, "field 'btDelete'", ImageButton.class);
    target.btToTop = Utils.findRequiredViewAsType(source, R.id.btToTop, "field 'btToTop'", ImageButton.class);
    target.btToBottom = Utils.findRequiredViewAsType(source, R.id.btToBottom, "field 'btToBottom'", ImageButton.class);
    target.btDrag = Utils.findRequiredViewAsType(source, R.id.btDrag, "field 'btDrag'", ImageButton.class);
    target.editLayout = Utils.findRequiredViewAsType(source, R.id.edit_layout, "field 'editLayout'", LinearLayout.class);
    target.content = Utils.findRequiredViewAsType(source, R.id.content, "field 'content'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    TextAdapter1632.ViewHolder target = this.target;
    // A second unbind throws IllegalStateException instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The fields are nulled only after this.target is cleared, so the holder stops referencing the
    // row's views once unbinding ends.
    target.icon = null;
    target.tv = null;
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
