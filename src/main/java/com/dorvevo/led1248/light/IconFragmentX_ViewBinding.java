/*
 * Sets IconFragmentX.mLv from the view with id lv and clears it on unbind; finding fails if that
 * view is absent or not a ListView. The target is nulled before the field, so a second unbind
 * throws IllegalStateException instead of clearing twice.
 */
package com.dorvevo.led1248.light;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import android.view.View;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorvevo.led1248.R;

public class IconFragmentX_ViewBinding implements Unbinder {
  private IconFragmentX target;

  @UiThread
  public IconFragmentX_ViewBinding(IconFragmentX target, View source) {
    this.target = target;

    target.mLv = Utils.findRequiredViewAsType(source, R.id.lv, "field 'mLv'", ListView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    IconFragmentX target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mLv = null;
  }
}
