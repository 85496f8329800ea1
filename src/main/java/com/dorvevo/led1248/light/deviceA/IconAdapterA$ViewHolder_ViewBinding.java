/*
 * Binds an icon row's DrawView and RelativeLayout into IconAdapterA.ViewHolder by id and type,
 * throwing if either view is missing or of the wrong class. unbind sets both fields to null, and
 * because it clears the target, a second call throws.
 */
package com.dorvevo.led1248.light.deviceA;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorvevo.led1248.R;
import com.dorvevo.led1248.widget.DrawView;

public class IconAdapterA$ViewHolder_ViewBinding implements Unbinder {
  private IconAdapterA.ViewHolder target;

  @UiThread
  public IconAdapterA$ViewHolder_ViewBinding(IconAdapterA.ViewHolder target, View source) {
    this.target = target;

    target.drawView = Utils.findRequiredViewAsType(source, R.id.draw_view, "field 'drawView'", DrawView.class);
    target.content = Utils.findRequiredViewAsType(source, R.id.content, "field 'content'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    IconAdapterA.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.drawView = null;
    target.content = null;
  }
}
