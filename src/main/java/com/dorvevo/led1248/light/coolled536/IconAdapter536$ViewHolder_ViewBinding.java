/*
 * Binds an IconAdapter536.ViewHolder's image and outer layout fields to the matching views of one
 * list row, failing if either id is missing from the row layout; unbind nulls both fields.
 */
package com.dorvevo.led1248.light.coolled536;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorvevo.led1248.R;

public class IconAdapter536$ViewHolder_ViewBinding implements Unbinder {
  private IconAdapter536.ViewHolder target;

  public IconAdapter536$ViewHolder_ViewBinding(IconAdapter536.ViewHolder target, View source) {
    this.target = target;

    target.iv = Utils.findRequiredViewAsType(source, R.id.iv, "field 'iv'", ImageView.class);
    target.outLayout = Utils.findRequiredViewAsType(source, R.id.out_layout, "field 'outLayout'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    IconAdapter536.ViewHolder target = this.target;
    // Clearing target below makes any later unbind call fail at this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv = null;
    target.outLayout = null;
  }
}
