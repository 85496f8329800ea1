/*
 * Connects a TextEmoji1248Adapter row holder's drawView and content fields to views found by id in
 * the row layout. It checks that each view exists and has the expected class, and unbind nulls
 * both fields again.
 */
package com.dorvevo.led1248.light.device1248;

import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorvevo.led1248.R;
import com.dorvevo.led1248.widget.DrawView;

public class TextEmoji1248Adapter$ViewHolder_ViewBinding implements Unbinder {
  private TextEmoji1248Adapter.ViewHolder target;

  public TextEmoji1248Adapter$ViewHolder_ViewBinding(TextEmoji1248Adapter.ViewHolder target,
      View source) {
    this.target = target;

    target.drawView = Utils.findRequiredViewAsType(source, R.id.draw_view, "field 'drawView'", DrawView.class);
    target.content = Utils.findRequiredViewAsType(source, R.id.content, "field 'content'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    TextEmoji1248Adapter.ViewHolder target = this.target;
    // A repeated unbind throws, because the first call has already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.drawView = null;
    target.content = null;
  }
}
