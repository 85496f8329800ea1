/*
 * Binds StaticIconFragment.mLv to the list view with id lv and fails at bind time if the layout
 * lacks it; unbind nulls the field.
 */
package com.dorvevo.led1248.light.device1248;

import android.view.View;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorvevo.led1248.R;

public class StaticIconFragment_ViewBinding implements Unbinder {
  private StaticIconFragment target;

  public StaticIconFragment_ViewBinding(StaticIconFragment target, View source) {
    this.target = target;

    target.mLv = Utils.findRequiredViewAsType(source, R.id.lv, "field 'mLv'", ListView.class);
  }

  @Override
  public void unbind() {
    StaticIconFragment target = this.target;
    // A second unbind throws because the first one already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mLv = null;
  }
}
