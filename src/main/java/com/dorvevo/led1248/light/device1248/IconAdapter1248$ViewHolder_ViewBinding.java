/*
 * Fills an IconAdapter1248 row holder with its drawing preview and its background container, and
 * nulls both on unbind; unbind succeeds only once.
 */
package com.dorvevo.led1248.light.device1248;

import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorvevo.led1248.R;
import com.dorvevo.led1248.widget.DrawView;

public class IconAdapter1248$ViewHolder_ViewBinding implements Unbinder {
  private IconAdapter1248.ViewHolder target;

  public IconAdapter1248$ViewHolder_ViewBinding(IconAdapter1248.ViewHolder target, View source) {
    this.target = target;

    // Both lookups check the view's type and throw if the id is missing or the type differs.
    target.drawView = Utils.findRequiredViewAsType(source, R.id.draw_view, "field 'drawView'", DrawView.class);
    target.content = Utils.findRequiredViewAsType(source, R.id.content, "field 'content'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    IconAdapter1248.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.drawView = null;
    target.content = null;
  }
}
