/*
 * Fills TextEmojiAAdapter.ViewHolder's drawView and content fields from the row view, throwing if
 * either id is missing or of another type, and nulls them on unbind.
 */
package com.dorvevo.led1248.light.deviceA;

import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorvevo.led1248.R;
import com.dorvevo.led1248.widget.DrawView;

public class TextEmojiAAdapter$ViewHolder_ViewBinding implements Unbinder {
  private TextEmojiAAdapter.ViewHolder target;

  public TextEmojiAAdapter$ViewHolder_ViewBinding(TextEmojiAAdapter.ViewHolder target, View source) {
    this.target = target;

    target.drawView = Utils.findRequiredViewAsType(source, R.id.draw_view, "field 'drawView'", DrawView.class);
    target.content = Utils.findRequiredViewAsType(source, R.id.content, "field 'content'", RelativeLayout.class);
  }

  /**
   * target is cleared first, so a second call throws IllegalStateException.
   */
  @Override
  public void unbind() {
    TextEmojiAAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.drawView = null;
    target.content = null;
  }
}
