/*
 * Binds the row holder of DrawIconAdapter1248 for ButterKnife. The constructor finds the preview,
 * the edit and delete buttons and the swipe layout by id in the row view and stores them in the
 * holder; unbind clears them again. ButterKnife.bind in the holder finds this class by its name.
 */
package com.dorvevo.led1248.light;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorvevo.led1248.R;
import com.dorvevo.led1248.widget.DrawView;
import com.tubb.smrv.SwipeHorizontalMenuLayout;

public class DrawIconAdapter1248$ViewHolder_ViewBinding implements Unbinder {
  private DrawIconAdapter1248.ViewHolder target;

  @UiThread
  public DrawIconAdapter1248$ViewHolder_ViewBinding(DrawIconAdapter1248.ViewHolder target,
      View source) {
    // The holder is kept so that unbind can null the same fields.
    this.target = target;

    target.drawView = Utils.findRequiredViewAsType(source, R.id.draw_view, "field 'drawView'", DrawView.class);
    target.btEdit = Utils.findRequiredViewAsType(source, R.id.btEdit, "field 'btEdit'", TextView.class);
    target.btDelete = Utils.findRequiredViewAsType(source, R.id.btDelete, "field 'btDelete'", TextView.class);
    target.content = Utils.findRequiredViewAsType(source, R.id.content, "field 'content'", SwipeHorizontalMenuLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DrawIconAdapter1248.ViewHolder target = this.target;
    // The target is cleared before the fields, so calling unbind a second time throws instead of
    // clearing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.drawView = null;
    target.btEdit = null;
    target.btDelete = null;
    target.content = null;
  }
}
