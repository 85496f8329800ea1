/*
 * Binds IconFragment536's mLv field to the view with id rv in the fragment layout, failing if that
 * id is missing or is not a ListView; unbind nulls the field once and throws on a second call.
 */
package com.dorvevo.led1248.light.coolled536;

import android.view.View;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorvevo.led1248.R;

public class IconFragment536_ViewBinding implements Unbinder {
  private IconFragment536 target;

  public IconFragment536_ViewBinding(IconFragment536 target, View source) {
    this.target = target;

    target.mLv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'mLv'", ListView.class);
  }

  @Override
  public void unbind() {
    IconFragment536 target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mLv = null;
  }
}
