/*
 * Binds the four views of one emoji list row into the fields of TextEmoji32Adapter.ViewHolder by
 * resource id. The constructor fills them and unbind clears them again.
 */
package com.dorvevo.led1248.light.coolledm;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorvevo.led1248.R;
import com.dorvevo.led1248.widget.DrawView;

public class TextEmoji32Adapter$ViewHolder_ViewBinding implements Unbinder {
  private TextEmoji32Adapter.ViewHolder target;

  public TextEmoji32Adapter$ViewHolder_ViewBinding(TextEmoji32Adapter.ViewHolder target,
      View source) {
    this.target = target;

    // A missing view or one of another type fails here. The quoted field name identifies it in the
    // error.
    target.tv = Utils.findRequiredViewAsType(source, R.id.tv, "field 'tv'", TextView.class);
    target.drawView = Utils.findRequiredViewAsType(source, R.id.draw_view, "field 'drawView'", DrawView.class);
    target.drawViewLayout = Utils.findRequiredViewAsType(source, R.id.draw_view_layout, "field 'drawViewLayout'", RelativeLayout.class);
    target.contentLayout = Utils.findRequiredViewAsType(source, R.id.content_layout, "field 'contentLayout'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    TextEmoji32Adapter.ViewHolder target = this.target;
    // A second unbind throws, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv = null;
    target.drawView = null;
    target.drawViewLayout = null;
    target.contentLayout = null;
  }
}
