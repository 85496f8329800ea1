/*
 * Connects a TextEmoji1632Adapter.ViewHolder's drawView and content fields to the views with ids
 * draw_view and content in one row, and disconnects them again. Each lookup is required and
 * checked for type. unbind clears the holder reference first, then both fields, and throws if it
 * is called a second time.
 */
package com.dorvevo.led1248.light.coolledx.device1632;

import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorvevo.led1248.R;
import com.dorvevo.led1248.widget.DrawView;

/**
 * This class offers pure reflection-free binding and de-binding.
 */
public class TextEmoji1632Adapter$ViewHolder_ViewBinding implements Unbinder {
  private TextEmoji1632Adapter.ViewHolder target;

  public TextEmoji1632Adapter$ViewHolder_ViewBinding(TextEmoji1632Adapter.ViewHolder target,
      View source) {
    this.target = target;

    target.drawView = Utils.findRequiredViewAsType(source, R.id.draw_view, "field 'drawView'", DrawView.class);
    target.content = Utils.findRequiredViewAsType(source, R.id.content, "field 'content'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    TextEmoji1632Adapter.ViewHolder target = this.target;
    // A second unbind throws instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.drawView = null;
    target.content = null;
  }
}
