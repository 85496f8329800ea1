/*
 * When constructed, looks up the view with id lv in the inflated layout and assigns it as a
 * ListView to the fragment's mLv. unbind sets mLv back to null and clears its own target, so a
 * second unbind throws IllegalStateException.
 */
package com.dorvevo.led1248.light.device1632;

import android.view.View;
import android.widget.ListView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorvevo.led1248.R;

public class StaticIconFragment_ViewBinding implements Unbinder {
  private StaticIconFragment target;

  @UiThread
  public StaticIconFragment_ViewBinding(StaticIconFragment target, View source) {
    this.target = target;

    target.mLv = Utils.findRequiredViewAsType(source, R.id.lv, "field 'mLv'", ListView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    StaticIconFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mLv = null;
  }
}
