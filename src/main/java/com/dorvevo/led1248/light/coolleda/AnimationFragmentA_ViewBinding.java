/*
 * Binds AnimationFragmentA to its layout: the constructor looks up the list, the add prompt and
 * the edit bar into the fragment's fields and routes clicks on the done and cancel buttons to
 * onViewClicked. unbind clears those fields and detaches both click listeners, and throws if it
 * runs twice.
 */
package com.dorvevo.led1248.light.coolleda;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorvevo.led1248.R;
import com.dorvevo.library.widget.international.AppTextView;

public class AnimationFragmentA_ViewBinding implements Unbinder {
  private AnimationFragmentA target;

  /**
   * Button references are kept only so unbind can remove their listeners.
   */
  private View view1005;

  private View view1004;

  @UiThread
  public AnimationFragmentA_ViewBinding(final AnimationFragmentA target, View source) {
    this.target = target;

    View view;
    target.mLv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'mLv'", RecyclerView.class);
    target.mAddTv = Utils.findRequiredViewAsType(source, R.id.add_tv, "field 'mAddTv'", AppTextView.class);
    target.mEditLayout = Utils.findRequiredViewAsType(source, R.id.edit_layout, "field 'mEditLayout'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.done_btn, "method 'onViewClicked'");
    view1005 = view;
    // The debouncing listener drops further clicks until the first has been handled, then passes
    // the clicked view, whose id onViewClicked switches on.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.cancel_tv, "method 'onViewClicked'");
    view1004 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    AnimationFragmentA target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mLv = null;
    target.mAddTv = null;
    target.mEditLayout = null;

    view1005.setOnClickListener(null);
    view1005 = null;
    view1004.setOnClickListener(null);
    view1004 = null;
  }
}
