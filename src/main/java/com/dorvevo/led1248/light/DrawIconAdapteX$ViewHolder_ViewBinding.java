/*
 * Binds the row holder of DrawIconAdapteX for ButterKnife. The constructor looks up four views in
 * the inflated row by id and stores them in the holder's fields; unbind clears those fields.
 * ButterKnife.bind in the holder reaches this class by its name.
 */
package com.dorvevo.led1248.light;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorvevo.led1248.R;
import com.dorvevo.led1248.widget.DrawView;
import com.tubb.smrv.SwipeHorizontalMenuLayout;

public class DrawIconAdapteX$ViewHolder_ViewBinding implements Unbinder {
  private DrawIconAdapteX.ViewHolder target;

  @UiThread
  public DrawIconAdapteX$ViewHolder_ViewBinding(DrawIconAdapteX.ViewHolder target, View source) {
    // The target is kept so that unbind can clear the same holder later.
    this.target = target;

    target.drawView = Utils.findRequiredViewAsType(source, R.id.draw_view, "field 'drawView'", DrawView.class);
    target.btEdit = Utils.findRequiredViewAsType(source, R.id.btEdit, "field 'btEdit'", TextView.class);
    target.btDelete = Utils.findRequiredViewAsType(source, R.id.btDelete, "field 'btDelete'", TextView.class);
    target.content = Utils.findRequiredViewAsType(source, R.id.content, "field 'content'", SwipeHorizontalMenuLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DrawIconAdapteX.ViewHolder target = this.target;
    // unbind sets target to null before clearing the fields, so a second call finds it empty and
    // throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.drawView = null;
    target.btEdit = null;
    target.btDelete = null;
    target.content = null;
  }
}
