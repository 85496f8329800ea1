/*
 * Fills and later clears the ten view fields of AnimationEditCoolledudAdapter.ViewHolder. The
 * constructor finds each view by id in the row's root and casts it to the field's declared type,
 * here with content as a LinearLayout. unbind drops the holder and then nulls every field.
 */
package com.dorvevo.led1248.light.coolledud;

import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorvevo.led1248.R;
import com.dorvevo.led1248.widget.DrawView;

public class AnimationEditCoolledudAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * This holder is set to null by unbind. That null is what makes a second unbind throw.
   */
  private AnimationEditCoolledudAdapter.ViewHolder target;

  public AnimationEditCoolledudAdapter$ViewHolder_ViewBinding(
      AnimationEditCoolledudAdapter.ViewHolder target, View source) {
    this.target = target;

    // A missing id or a view of another class makes the lookup throw. The quoted name identifies
    // the field in the exception's message.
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
    AnimationEditCoolledudAdapter.ViewHolder target = this.target;
    // Unbinding twice throws instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields releases the holder's references to the row's views.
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
