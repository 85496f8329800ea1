/*
 * Binds the add prompt and the list view of a DrawIconFragment1248 by resource id, and routes taps
 * on the prompt to onViewClicked. unbind clears both fields and detaches the listener. A second
 * unbind call throws.
 */
package com.dorvevo.led1248.light;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorvevo.led1248.R;
import com.dorvevo.led1248.widget.international.AppTextView;
import com.tubb.smrv.SwipeMenuListView;

public class DrawIconFragment1248_ViewBinding implements Unbinder {
  private DrawIconFragment1248 target;

  private View addTvView;

  @UiThread
  public DrawIconFragment1248_ViewBinding(final DrawIconFragment1248 target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.add_tv, "field 'mAddTv' and method 'onViewClicked'");
    target.mAddTv = Utils.castView(view, R.id.add_tv, "field 'mAddTv'", AppTextView.class);
    // The prompt view is kept so that unbind can remove its click listener after clearing the
    // target.
    addTvView = view;
    // The debouncing listener ignores a repeat tap that arrives before the current one is handled,
    // so a quick double tap starts DrawActivity once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.mLv = Utils.findRequiredViewAsType(source, R.id.lv, "field 'mLv'", SwipeMenuListView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DrawIconFragment1248 target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mAddTv = null;
    target.mLv = null;

    addTvView.setOnClickListener(null);
    addTvView = null;
  }
}
