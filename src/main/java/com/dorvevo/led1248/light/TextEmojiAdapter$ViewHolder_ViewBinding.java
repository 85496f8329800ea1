/*
 * Wires a TextEmojiAdapter.ViewHolder to its row view. The constructor looks up each required view
 * by id and stores it in the holder's fields. unbind clears those fields and the stored target, so
 * the holder no longer refers to the views.
 */
package com.dorvevo.led1248.light;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorvevo.led1248.R;

public class TextEmojiAdapter$ViewHolder_ViewBinding implements Unbinder {
  private TextEmojiAdapter.ViewHolder target;

  public TextEmojiAdapter$ViewHolder_ViewBinding(TextEmojiAdapter.ViewHolder target, View source) {
    this.target = target;

    target.tv = Utils.findRequiredViewAsType(source, R.id.tv, "field 'tv'", TextView.class);
    target.contentLayout = Utils.findRequiredViewAsType(source, R.id.content_layout, "field 'contentLayout'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    TextEmojiAdapter.ViewHolder target = this.target;
    // A second unbind finds target already null and throws, so each binding can be unbound only
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv = null;
    target.contentLayout = null;
  }
}
