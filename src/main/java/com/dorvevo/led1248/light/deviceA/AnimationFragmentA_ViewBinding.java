/*
 * Connects AnimationFragmentA's three view fields and its onViewClicked handler to the inflated
 * layout, and undoes this on unbind. The done and cancel buttons each get a
 * DebouncingOnClickListener that forwards to onViewClicked. Each button view is kept in a field so
 * unbind can detach its listener. unbind can run once; a second call throws IllegalStateException.
 */
package com.dorvevo.led1248.light.deviceA;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorvevo.led1248.R;
import com.dorvevo.led1248.widget.international.AppTextView;

public class AnimationFragmentA_ViewBinding implements Unbinder {
  private AnimationFragmentA target;

  /**
   * Done button view, kept so unbind can remove its click listener.
   */
  private View view7f0900b9;

  /**
   * Cancel button view, kept for the same reason.
   */
  private View view7f09006a;

  public AnimationFragmentA_ViewBinding(final AnimationFragmentA target, View source) {
    this.target = target;

    View view;
    target.mLv = Utils.findRequiredViewAsType(source, R.id.lv, "field 'mLv'", RecyclerView.class);
    target.mAddTv = Utils.findRequiredViewAsType(source, R.id.add_tv, "field 'mAddTv'", AppTextView.class);
    target.mEditLayout = Utils.findRequiredViewAsType(source, R.id.edit_layout, "field 'mEditLayout'", RelativeLayout.class);
    // Both buttons are looked up as required views, so a layout without either one fails here.
    view = Utils.findRequiredView(source, R.id.done_btn, "method 'onViewClicked'");
    view7f0900b9 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.cancel_tv, "method 'onViewClicked'");
    view7f09006a = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    AnimationFragmentA target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mLv = null;
    target.mAddTv = null;
    target.mEditLayout = null;

    // Listeners are removed as well as the references, so the buttons stop calling into a fragment
    // whose views are gone.
    view7f0900b9.setOnClickListener(null);
    view7f0900b9 = null;
    view7f09006a.setOnClickListener(null);
    view7f09006a = null;
  }
}
