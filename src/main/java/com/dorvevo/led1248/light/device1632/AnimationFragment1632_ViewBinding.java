/*
 * Puts the views of an AnimationFragment1632 layout into the fragment's fields. Taps on the done
 * button and on the cancel text both go to the fragment's single onViewClicked handler, which gets
 * the tapped view so it can tell the two apart. The constructor runs on the UI thread once the
 * layout exists, and unbind clears the fields and listeners exactly once.
 */
package com.dorvevo.led1248.light.device1632;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorvevo.led1248.R;
import com.dorvevo.led1248.widget.international.AppTextView;

public class AnimationFragment1632_ViewBinding implements Unbinder {
  /**
   * Set until unbind runs; a null here marks the bindings as already cleared.
   */
  private AnimationFragment1632 target;

  /**
   * Kept so unbind can detach this view's click listener later.
   */
  private View doneBtn;

  private View cancelTv;

  @UiThread
  public AnimationFragment1632_ViewBinding(final AnimationFragment1632 target, View source) {
    this.target = target;

    target.mLv = Utils.findRequiredViewAsType(source, R.id.lv, "field 'mLv'", RecyclerView.class);
    target.mAddTv = Utils.findRequiredViewAsType(source, R.id.add_tv, "field 'mAddTv'", AppTextView.class);
    target.mEditLayout = Utils.findRequiredViewAsType(source, R.id.edit_layout, "field 'mEditLayout'", RelativeLayout.class);
    View view;
    view = Utils.findRequiredView(source, R.id.done_btn, "method 'onViewClicked'");
    doneBtn = view;
    // The debouncing listener ignores a second tap that arrives before the first has been handled,
    // so the handler does not run twice for a double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.cancel_tv, "method 'onViewClicked'");
    cancelTv = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    AnimationFragment1632 target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mLv = null;
    target.mAddTv = null;
    target.mEditLayout = null;

    // The listener is removed before the reference is dropped, so the view no longer holds the
    // fragment through the anonymous listener.
    doneBtn.setOnClickListener(null);
    doneBtn = null;
    cancelTv.setOnClickListener(null);
    cancelTv = null;
  }
}
