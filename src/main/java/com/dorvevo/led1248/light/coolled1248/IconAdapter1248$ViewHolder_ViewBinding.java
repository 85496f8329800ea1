/*
 * Looks up the DrawView preview and the background container of a grid cell by id and assigns them
 * to IconAdapter1248.ViewHolder, and sets both back to null on unbind.
 */
package com.dorvevo.led1248.light.coolled1248;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorvevo.led1248.R;
import com.dorvevo.led1248.widget.DrawView;

public class IconAdapter1248$ViewHolder_ViewBinding implements Unbinder {
  private IconAdapter1248.ViewHolder target;

  @UiThread
  public IconAdapter1248$ViewHolder_ViewBinding(IconAdapter1248.ViewHolder target, View source) {
    this.target = target;

    // Throws if the layout lacks either id or if a view has another type.
    target.drawView = Utils.findRequiredViewAsType(source, R.id.draw_view, "field 'drawView'", DrawView.class);
    target.content = Utils.findRequiredViewAsType(source, R.id.content, "field 'content'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    IconAdapter1248.ViewHolder target = this.target;
    // A second unbind on the same holder throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.drawView = null;
    target.content = null;
  }
}
