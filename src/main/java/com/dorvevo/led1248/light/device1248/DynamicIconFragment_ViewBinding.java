/*
 * Binds DynamicIconFragment's single list view by id and clears it on unbind; a second unbind
 * throws IllegalStateException.
 */
package com.dorvevo.led1248.light.device1248;

import android.view.View;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorvevo.led1248.R;

public class DynamicIconFragment_ViewBinding implements Unbinder {
  private DynamicIconFragment target;

  public DynamicIconFragment_ViewBinding(DynamicIconFragment target, View source) {
    this.target = target;

    // Throws if the view has no R.id.lv or if that view is not a ListView.
    target.mLv = Utils.findRequiredViewAsType(source, R.id.lv, "field 'mLv'", ListView.class);
  }

  @Override
  public void unbind() {
    DynamicIconFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mLv = null;
  }
}
