/*
 * Connects a ViewHolder's view fields to the views found by id in its item layout, and later
 * clears them. The constructor looks up each view with Utils.findRequiredViewAsType, which fails
 * when a view is absent or of another type. unbind nulls every field and can run only once per
 * binding.
 */
package com.dorvevo.led1248.light.coolledx.device1696;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorvevo.led1248.R;
import com.dorvevo.led1248.widget.DrawView;

public class DrawIconAdapter1696$ViewHolder_ViewBinding implements Unbinder {
  private DrawIconAdapter1696.ViewHolder target;

  public DrawIconAdapter1696$ViewHolder_ViewBinding(DrawIconAdapter1696.ViewHolder target,
      View source) {
    // The holder is kept so that unbind can find it again; a null value here marks the binding as
    // cleared.
    this.target = target;

    // The text argument names the field in the error raised when the view cannot be found or cast.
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
    DrawIconAdapter1696.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is dropped before the fields are nulled, so a second call to unbind hits the
    // null check and throws instead of clearing twice.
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
