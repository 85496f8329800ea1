/*
 * Connects an IconAdapter1696.ViewHolder to its row layout. The constructor looks up draw_view,
 * content and iv by id, checks each type and stores it in the holder, and unbind clears those
 * fields. findRequiredViewAsType fails if a view is missing or has the wrong type, and a second
 * unbind throws IllegalStateException.
 */
package com.dorvevo.led1248.light.coolledx.device1696;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorvevo.led1248.R;
import com.dorvevo.led1248.widget.DrawView;

public class IconAdapter1696$ViewHolder_ViewBinding implements Unbinder {
  private IconAdapter1696.ViewHolder target;

  public IconAdapter1696$ViewHolder_ViewBinding(IconAdapter1696.ViewHolder target, View source) {
    this.target = target;

    target.drawView = Utils.findRequiredViewAsType(source, R.id.draw_view, "field 'drawView'", DrawView.class);
    target.content = Utils.findRequiredViewAsType(source, R.id.content, "field 'content'", RelativeLayout.class);
    target.iv = Utils.findRequiredViewAsType(source, R.id.iv, "field 'iv'", ImageView.class);
  }

  @Override
  public void unbind() {
    IconAdapter1696.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.drawView = null;
    target.content = null;
    target.iv = null;
  }
}
