/*
 * Binds DeviceFragment's list and refresh-layout fields to the inflated view. Debounced taps on
 * the back button go to onViewClicked(v), which gets the tapped view so the fragment can switch on
 * its id. unbind() clears both fields and the listener, and throws if called twice.
 */
package com.dorvevo.led1248.main;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorvevo.led1248.R;

public class DeviceFragment_ViewBinding implements Unbinder {
  private DeviceFragment target;

  private View view2131230766;

  @UiThread
  public DeviceFragment_ViewBinding(final DeviceFragment target, View source) {
    this.target = target;

    View view;
    target.mLv = Utils.findRequiredViewAsType(source, R.id.lv, "field 'mLv'", ListView.class);
    target.mPullRefreshLayout = Utils.findRequiredViewAsType(source, R.id.pull_refresh_layout, "field 'mPullRefreshLayout'", SwipeRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.back_btn, "method 'onViewClicked'");
    // Kept so unbind() can remove the back button's click listener, since the fragment does not
    // store the button itself.
    view2131230766 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    DeviceFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mLv = null;
    target.mPullRefreshLayout = null;

    view2131230766.setOnClickListener(null);
    view2131230766 = null;
  }
}
