/*
 * Fills the nine view fields of a DrawIconAdapterA row holder from its inflated row view, and
 * clears them again on unbind. The constructor is called through ButterKnife.bind in the holder's
 * constructor. Each lookup takes an id and an expected type, so the row layout and the holder
 * fields must agree on both.
 */
package com.dorvevo.led1248.light.deviceA;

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

public class DrawIconAdapterA$ViewHolder_ViewBinding implements Unbinder {
  private DrawIconAdapterA.ViewHolder target;

  @UiThread
  public DrawIconAdapterA$ViewHolder_ViewBinding(DrawIconAdapterA.ViewHolder target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws when the id is missing or the view has a different type. The
    // string names the field in that error.
    target.drawView = Utils.findRequiredViewAsType(source, R.id.draw_view, "field 'drawView'", DrawView.class);
    target.btEdit = Utils.findRequiredViewAsType(source, R.id.btEdit, "field 'btEdit'", AppTextView.class);
    target.btCopy = Utils.findRequiredViewAsType(source, R.id.btCopy, "field 'btCopy'", AppTextView.class);
    target.btDelete = Utils.findRequiredViewAsType(source, R.id.btDelete, "field 'btDelete'", AppTextView.class);
    // The three move and drag controls are image buttons, while edit, copy and delete are text
    // views; a change to either type in the layout must be mirrored here.
    target.btToTop = Utils.findRequiredViewAsType(source, R.id.btToTop, "field 'btToTop'", ImageButton.class);
    target.btToBottom = Utils.findRequiredViewAsType(source, R.id.btToBottom, "field 'btToBottom'", ImageButton.class);
    target.btDrag = Utils.findRequiredViewAsType(source, R.id.btDrag, "field 'btDrag'", ImageButton.class);
    target.editLayout = Utils.findRequiredViewAsType(source, R.id.edit_layout, "field 'editLayout'", LinearLayout.class);
    target.content = Utils.findRequiredViewAsType(source, R.id.content, "field 'content'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DrawIconAdapterA.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling the target first means a second unbind throws "Bindings already cleared" instead of
    // running again.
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
