/*
 * Connects the fragment's four view fields and its done and cancel click handlers to views in the
 * inflated layout, and unbind undoes both.
 */
package com.dorvevo.led1248.light.coolledx.device1632;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorvevo.led1248.R;
import com.dorvevo.library.commom.recyclerview.IRecyclerView;
import com.dorvevo.library.widget.international.AppTextView;

public class AnimationFragment1632_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a second unbind then throws.
   */
  private AnimationFragment1632 target;

  /**
   * Kept so unbind can remove the listener it set on this view.
   */
  private View view1652;

  private View view16a2;

  @UiThread
  public AnimationFragment1632_ViewBinding(final AnimationFragment1632 target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing or the view has another type.
    target.mRv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'mRv'", IRecyclerView.class);
    target.mAddTv = Utils.findRequiredViewAsType(source, R.id.add_tv, "field 'mAddTv'", AppTextView.class);
    target.mEditLayout = Utils.findRequiredViewAsType(source, R.id.edit_layout, "field 'mEditLayout'", RelativeLayout.class);
    target.mLadingView = Utils.findRequiredViewAsType(source, R.id.loadingView, "field 'mLadingView'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.done_btn, "method 'onViewClicked'");
    view1652 = view;
    // The debouncing listener filters out rapid repeat clicks before calling onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.cancel_tv, "method 'onViewClicked'");
    view16a2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    AnimationFragment1632 target = this.target;
    // Nulling target first makes a repeated unbind fail instead of running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRv = null;
    target.mAddTv = null;
    target.mEditLayout = null;
    target.mLadingView = null;

    // Removing the listeners stops these views from calling the fragment after unbinding.
    view1652.setOnClickListener(null);
    view1652 = null;
    view16a2.setOnClickListener(null);
    view16a2 = null;
  }
}
