/*
 * Fills an icon row holder's drawView and content fields from the row view, and nulls them again
 * on unbind.
 */
package com.dorvevo.led1248.light.device1632;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorvevo.led1248.R;
import com.dorvevo.led1248.widget.DrawView;

public class IconAdapter1632$ViewHolder_ViewBinding implements Unbinder {
  private IconAdapter1632.ViewHolder target;

  @UiThread
  public IconAdapter1632$ViewHolder_ViewBinding(IconAdapter1632.ViewHolder target, View source) {
    this.target = target;

    target.drawView = Utils.findRequiredViewAsType(source, R.id.draw_view, "field 'drawView'", DrawView.class);
    target.content = Utils.findRequiredViewAsType(source, R.id.content, "field 'content'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // target is cleared before the fields, so calling unbind a second time throws
    // IllegalStateException.
    IconAdapter1632.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.drawView = null;
    target.content = null;
  }
}
