/*
 * Generated ButterKnife binding for IconFragment1248. The constructor finds the one tab-bar view
 * in the inflated layout and stores it in the fragment's field, and unbind clears it again.
 */
package com.dorvevo.led1248.light.device1248;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorvevo.led1248.R;
import com.dorvevo.led1248.widget.tablayout.SegmentTabLayout;

public class IconFragment1248_ViewBinding implements Unbinder {
  private IconFragment1248 target;

  public IconFragment1248_ViewBinding(IconFragment1248 target, View source) {
    this.target = target;

    target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'mTabLayout'", SegmentTabLayout.class);
  }

  @Override
  public void unbind() {
    IconFragment1248 target = this.target;
    // Unbinding twice throws, because the target reference is nulled first and a repeat call finds
    // it null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTabLayout = null;
  }
}
