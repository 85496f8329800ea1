/*
 * Binds IconFragment536.mLv to the ListView with id lv inside the inflated root and clears it
 * again on unbind. findRequiredViewAsType fails if that view is missing or is not a ListView. The
 * target is nulled before the field, so a second unbind throws IllegalStateException.
 */
package com.dorvevo.led1248.light;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ListView;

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
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mLv = null;
  }
}
