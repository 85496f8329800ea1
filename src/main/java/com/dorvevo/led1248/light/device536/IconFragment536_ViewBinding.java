/*
 * Binds IconFragment536's lv ListView from its layout, and unbind sets it back to null.
 */
package com.dorvevo.led1248.light.device536;

import android.view.View;
import android.widget.ListView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorvevo.led1248.R;

public class IconFragment536_ViewBinding implements Unbinder {
  private IconFragment536 target;

  @UiThread
  public IconFragment536_ViewBinding(IconFragment536 target, View source) {
    this.target = target;

    target.mLv = Utils.findRequiredViewAsType(source, R.id.lv, "field 'mLv'", ListView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    IconFragment536 target = this.target;
    // A second unbind throws, since target is cleared on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mLv = null;
  }
}
