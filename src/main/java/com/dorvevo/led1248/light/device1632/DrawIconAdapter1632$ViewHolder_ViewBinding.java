/*
 * Fills the fields of a DrawIconAdapter1632 row holder with views taken from one inflated row: the
 * drawing preview, its action buttons and its two containers. The holder's constructor creates
 * this binding once per row. A missing id or a mismatched view type throws at once, with the field
 * named in the message. unbind nulls every field and may run only once.
 */
package com.dorvevo.led1248.light.device1632;

import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorvevo.led1248.R;
import com.dorvevo.led1248.widget.DrawView;
import com.dorvevo.library.widget.international.AppTextView;

public class DrawIconAdapter1632$ViewHolder_ViewBinding implements Unbinder {
  /**
   * The holder whose fields are filled; it is nulled on unbind to mark the bindings as cleared.
   */
  private DrawIconAdapter1632.ViewHolder target;

  @UiThread
  public DrawIconAdapter1632$ViewHolder_ViewBinding(DrawIconAdapter1632.ViewHolder target,
      View source) {
    this.target = target;

    target.drawView = Utils.findRequiredViewAsType(source, R.id.draw_view, "field 'drawView'", DrawView.class);
    // The text buttons are the library's AppTextView, not the led1248 widget class, and the class
    // passed here must match the holder's declared field type.
    target.btEdit = Utils.findRequiredViewAsType(source, R.id.btEdit, "field 'btEdit'", AppTextView.class);
    target.btCopy = Utils.findRequiredViewAsType(source, R.id.btCopy, "field 'btCopy'", AppTextView.class);
    target.btDelete = Utils.findRequiredViewAsType(source, R.id.btDelete, "field 'btDelete'", AppTextView.class);
    // The move and drag controls are plain ImageButtons, unlike the three text buttons above.
    target.btToTop = Utils.findRequiredViewAsType(source, R.id.btToTop, "field 'btToTop'", ImageButton.class);
    target.btToBottom = Utils.findRequiredViewAsType(source, R.id.btToBottom, "field 'btToBottom'", ImageButton.class);
    target.btDrag = Utils.findRequiredViewAsType(source, R.id.btDrag, "field 'btDrag'", ImageButton.class);
    target.editLayout = Utils.findRequiredViewAsType(source, R.id.edit_layout, "field 'editLayout'", LinearLayout.class);
    target.content = Utils.findRequiredViewAsType(source, R.id.content, "field 'content'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DrawIconAdapter1632.ViewHolder target = this.target;
    // A second unbind throws instead of silently doing nothing.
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
