/*
 * Binds a DeviceFragment to its layout: it looks up the list, tip button, refresh layout and empty
 * layout by id and stores them in the fragment's fields. It also attaches a click listener to four
 * buttons, and each listener forwards the clicked view to the fragment's onViewClicked. unbind
 * undoes both steps and can run only once per binding.
 */
package com.dorvevo.led1248.light.device;

import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ListView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorvevo.led1248.R;

public class DeviceFragment_ViewBinding implements Unbinder {
  private DeviceFragment target;

  /**
   * These four view fields keep the clicked views so that unbind can detach their listeners later.
   */
  private View view7f090283;

  private View view7f09005b;

  private View view7f090202;

  private View view7f0900c5;

  public DeviceFragment_ViewBinding(final DeviceFragment target, View source) {
    this.target = target;

    View view;
    target.mLv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'mLv'", ListView.class);
    // tip_btn is both a field and a click target, so it is looked up once and the same view is
    // cast and reused.
    view = Utils.findRequiredView(source, R.id.tip_btn, "field 'mTipBtn' and method 'onViewClicked'");
    target.mTipBtn = Utils.castView(view, R.id.tip_btn, "field 'mTipBtn'", ImageButton.class);
    view7f090283 = view;
    // Every listener passes the clicked view on, so onViewClicked has to tell the four buttons
    // apart by that view.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mPullRefreshLayout = Utils.findRequiredViewAsType(source, R.id.pull_refresh_layout, "field 'mPullRefreshLayout'", SwipeRefreshLayout.class);
    target.mEmptyLayout = Utils.findRequiredViewAsType(source, R.id.empty_layout, "field 'mEmptyLayout'", LinearLayout.class);
    // back_btn, search_btn and contact_us_btn are click targets only and get no field on the
    // fragment.
    view = Utils.findRequiredView(source, R.id.back_btn, "method 'onViewClicked'");
    view7f09005b = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.search_btn, "method 'onViewClicked'");
    view7f090202 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.contact_us_btn, "method 'onViewClicked'");
    view7f0900c5 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    DeviceFragment target = this.target;
    // A second unbind throws because target was already set to null; it does not touch fields that
    // are already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mLv = null;
    target.mTipBtn = null;
    target.mPullRefreshLayout = null;
    target.mEmptyLayout = null;

    // The anonymous listeners capture target, so removing them stops these views from keeping the
    // fragment reachable.
    view7f090283.setOnClickListener(null);
    view7f090283 = null;
    view7f09005b.setOnClickListener(null);
    view7f09005b = null;
    view7f090202.setOnClickListener(null);
    view7f090202 = null;
    view7f0900c5.setOnClickListener(null);
    view7f0900c5 = null;
  }
}
