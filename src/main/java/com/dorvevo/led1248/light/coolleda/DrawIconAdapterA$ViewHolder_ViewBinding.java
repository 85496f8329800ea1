/*
 * Binds the nine annotated view fields of DrawIconAdapterA.ViewHolder. The constructor finds each
 * id in the row view and casts it to the field's type, and unbind nulls every field. The holder's
 * constructor calls this through ButterKnife.bind and does not keep the returned Unbinder.
 */
package com.dorvevo.led1248.light.coolleda;

import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorvevo.led1248.R;
import com.dorvevo.led1248.widget.DrawView;

public class DrawIconAdapterA$ViewHolder_ViewBinding implements Unbinder {
  private DrawIconAdapterA.ViewHolder target;

  @UiThread
  public DrawIconAdapterA$ViewHolder_ViewBinding(DrawIconAdapterA.ViewHolder target,
      View source) {
    this.target = target;

    // A missing id or a wrong view type throws here, naming the quoted field, so the row layout
    // must contain all nine ids with these types.
    target.drawView = Utils.findRequiredViewAsType(source, R.id.draw_view, "field 'drawView'", DrawView.class);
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
  @CallSuper
  public void unbind() {
    DrawIconAdapterA.ViewHolder target = this.target;
    // Rejects a repeat call. target is cleared first so the fields are released only once.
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
