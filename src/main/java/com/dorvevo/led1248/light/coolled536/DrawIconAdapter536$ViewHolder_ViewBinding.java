/*
 * Fills the nine view fields of a DrawIconAdapter536 row holder from the row view and nulls them
 * on unbind. The holder's constructor triggers this binding for each row created in
 * onCreateViewHolder, so every field is set before onBindViewHolder uses it.
 */
package com.dorvevo.led1248.light.coolled536;

import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorvevo.led1248.R;
import com.dorvevo.led1248.widget.DrawView;

public class DrawIconAdapter536$ViewHolder_ViewBinding implements Unbinder {
  private DrawIconAdapter536.ViewHolder target;

  public DrawIconAdapter536$ViewHolder_ViewBinding(DrawIconAdapter536.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup finds the view by its id in source and casts it to the field's type; a missing
    // view or a view of another type ends the binding with an exception that names the field.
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
  public void unbind() {
    DrawIconAdapter536.ViewHolder target = this.target;
    // Clearing the target first makes unbind work only once; a second call throws
    // IllegalStateException instead of nulling the fields again.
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
