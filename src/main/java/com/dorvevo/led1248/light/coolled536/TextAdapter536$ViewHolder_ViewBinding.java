/*
 * Fills the ten view fields of a TextAdapter536.ViewHolder from its row view, and clears them
 * again on unbind. No listeners are attached here; TextAdapter536 sets those each time a row is
 * bound. unbind may run once, and a second call throws IllegalStateException because the target is
 * already null.
 */
package com.dorvevo.led1248.light.coolled536;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorvevo.led1248.R;

public class TextAdapter536$ViewHolder_ViewBinding implements Unbinder {
  private TextAdapter536.ViewHolder target;

  /**
   * source is the row's root view, as passed to the holder's constructor.
   */
  public TextAdapter536$ViewHolder_ViewBinding(TextAdapter536.ViewHolder target, View source) {
    this.target = target;

    // Every id must exist in the row layout with a compatible type, or construction throws and the
    // holder cannot be created.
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
    TextAdapter536.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Only the fields are cleared; the row views keep any listeners the adapter attached.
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
