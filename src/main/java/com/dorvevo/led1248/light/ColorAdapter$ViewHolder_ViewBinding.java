/*
 * Finds the outer ring, inner swatch and row layout of a colour row, stores them in a
 * ColorAdapter.ViewHolder, and clears those fields again on unbind.
 */
package com.dorvevo.led1248.light;

import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorvevo.led1248.R;
import com.kproduce.roundcorners.RoundButton;

public class ColorAdapter$ViewHolder_ViewBinding implements Unbinder {
  private ColorAdapter.ViewHolder target;

  public ColorAdapter$ViewHolder_ViewBinding(ColorAdapter.ViewHolder target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing from the row or its view has a different class, so
    // layout and field types must agree.
    target.outerView = Utils.findRequiredViewAsType(source, R.id.outer_view, "field 'outerView'", RoundButton.class);
    target.innerView = Utils.findRequiredViewAsType(source, R.id.inner_view, "field 'innerView'", RoundButton.class);
    target.contentLayout = Utils.findRequiredViewAsType(source, R.id.content_layout, "field 'contentLayout'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    ColorAdapter.ViewHolder target = this.target;
    // A second unbind fails fast. The target reference is dropped first, so this binding can no
    // longer touch the holder.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.outerView = null;
    target.innerView = null;
    target.contentLayout = null;
  }
}
