/*
 * Links the drawView and content fields of a TextEmoji16192Adapter.ViewHolder to views found by id
 * in one inflated row, and clears both fields on unbind.
 */
package com.dorvevo.led1248.light.coolledx.device16192;

import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorvevo.led1248.R;
import com.dorvevo.led1248.widget.DrawView;

public class TextEmoji16192Adapter$ViewHolder_ViewBinding implements Unbinder {
  private TextEmoji16192Adapter.ViewHolder target;

  public TextEmoji16192Adapter$ViewHolder_ViewBinding(TextEmoji16192Adapter.ViewHolder target,
      View source) {
    this.target = target;

    // Fails at once if the row lacks either id or the view is not of the field's type.
    target.drawView = Utils.findRequiredViewAsType(source, R.id.draw_view, "field 'drawView'", DrawView.class);
    target.content = Utils.findRequiredViewAsType(source, R.id.content, "field 'content'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    TextEmoji16192Adapter.ViewHolder target = this.target;
    // Unbinding twice throws, since the first call nulls the stored target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.drawView = null;
    target.content = null;
  }
}
