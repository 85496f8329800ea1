/*
 * Binds IconFragmentA's tab-layout field from the inflated view and clears it on unbind; because
 * the first unbind nulls the target, a second call throws IllegalStateException.
 */
package com.dorvevo.led1248.light.coolleda;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorvevo.led1248.R;
import com.dorvevo.led1248.widget.tablayout.SegmentTabLayout;

public class IconFragmentA_ViewBinding implements Unbinder {
  private IconFragmentA target;

  public IconFragmentA_ViewBinding(IconFragmentA target, View source) {
    this.target = target;

    target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'mTabLayout'", SegmentTabLayout.class);
  }

  @Override
  public void unbind() {
    IconFragmentA target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTabLayout = null;
  }
}
