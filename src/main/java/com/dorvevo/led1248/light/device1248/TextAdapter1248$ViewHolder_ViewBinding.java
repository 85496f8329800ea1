/*
 * Connects the ten view fields of a TextAdapter1248 row holder to the child views found by id in
 * the row layout, and clears them again. The constructor looks up each view once, checking that it
 * exists and has the expected class. unbind then nulls the same fields, so the holder stops
 * referencing those views. These two calls are the only link between the holder and its views.
 */
package com.dorvevo.led1248.light.device1248;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorvevo.led1248.R;
import com.dorvevo.led1248.widget.international.AppTextView;

public class TextAdapter1248$ViewHolder_ViewBinding implements Unbinder {
  private TextAdapter1248.ViewHolder target;

  public TextAdapter1248$ViewHolder_ViewBinding(TextAdapter1248.ViewHolder target, View source) {
    this.target = target;

    // Each lookup fails with an exception if the id is missing from the row or the view is of
    // another class. The quoted field name is what that error message reports.
    target.icon = Utils.findRequiredViewAsType(source, R.id.icon, "field 'icon'", ImageView.class);
    target.tv = Utils.findRequiredViewAsType(source, R.id.tv, "field 'tv'", TextView.class);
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
  public void unbind() {
    TextAdapter1248.ViewHolder target = this.target;
    // The first unbind clears target, so a second call on the same binding throws instead of
    // silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields makes unbinding one-shot, even though the local copy is
    // still used to null each field below.
    this.target = null;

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
