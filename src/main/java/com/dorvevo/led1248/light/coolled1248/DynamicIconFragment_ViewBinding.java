/*
 * Looks up DynamicIconFragment's recycler view and loading view by id and assigns them, and sets
 * them back to null on unbind. The fragment's callbacks treat a null mRv as a sign that its view
 * is gone.
 */
package com.dorvevo.led1248.light.coolled1248;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorvevo.led1248.R;
import com.dorvevo.library.commom.recyclerview.IRecyclerView;

public class DynamicIconFragment_ViewBinding implements Unbinder {
  private DynamicIconFragment target;

  @UiThread
  public DynamicIconFragment_ViewBinding(DynamicIconFragment target, View source) {
    this.target = target;

    target.mLadingView = Utils.findRequiredViewAsType(source, R.id.loadingView, "field 'mLadingView'", RelativeLayout.class);
    target.mRv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'mRv'", IRecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DynamicIconFragment target = this.target;
    // A second unbind throws, so onDestroyView must call it only once for each bind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mLadingView = null;
    target.mRv = null;
  }
}
