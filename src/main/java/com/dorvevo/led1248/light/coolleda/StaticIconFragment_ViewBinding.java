/*
 * Binding used by ButterKnife.bind for StaticIconFragment: the constructor looks up the
 * RecyclerView with id rv and stores it in mRv, failing if the view is absent. unbind clears that
 * field and throws if called a second time.
 */
package com.dorvevo.led1248.light.coolleda;

import android.view.View;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorvevo.led1248.R;

public class StaticIconFragment_ViewBinding implements Unbinder {
  private StaticIconFragment target;

  @UiThread
  public StaticIconFragment_ViewBinding(StaticIconFragment target, View source) {
    this.target = target;

    target.mRv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'mRv'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    StaticIconFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRv = null;
  }
}
