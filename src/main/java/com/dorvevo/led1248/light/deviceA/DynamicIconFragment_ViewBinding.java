/*
 * Binds DynamicIconFragment's single required ListView by id and type, and unbind sets that field
 * back to null; calling unbind a second time throws IllegalStateException.
 */
package com.dorvevo.led1248.light.deviceA;

import android.view.View;
import android.widget.ListView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorvevo.led1248.R;

public class DynamicIconFragment_ViewBinding implements Unbinder {
  private DynamicIconFragment target;

  @UiThread
  public DynamicIconFragment_ViewBinding(DynamicIconFragment target, View source) {
    this.target = target;

    // Throws if the layout has no view with this id or if the view is not a ListView.
    target.mLv = Utils.findRequiredViewAsType(source, R.id.lv, "field 'mLv'", ListView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DynamicIconFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mLv = null;
  }
}
