/*
 * Connects a TextFragment1248 to its inflated layout. It fills mRv, mAddTv and mEditLayout with
 * the views for rv, add_tv and edit_layout. It then routes clicks on add_tv, cancel_tv and
 * done_btn to onViewClicked through debouncing listeners. The three clickable views are kept in
 * fields so that unbind can remove their listeners and clear the fragment's view fields.
 */
package com.dorvevo.led1248.light.coolled1248;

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

public class TextFragment1248_ViewBinding implements Unbinder {
  private TextFragment1248 target;

  /**
   * Kept only so unbind can detach the listener set on each view.
   */
  private View addTvView;

  private View cancelTvView;

  private View doneBtnView;

  @UiThread
  public TextFragment1248_ViewBinding(final TextFragment1248 target, View source) {
    this.target = target;

    View view;
    target.mRv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'mRv'", RecyclerView.class);
    // One lookup serves both the mAddTv field and its click handler.
    view = Utils.findRequiredView(source, R.id.add_tv, "field 'mAddTv' and method 'onViewClicked'");
    target.mAddTv = Utils.castView(view, R.id.add_tv, "field 'mAddTv'", AppTextView.class);
    addTvView = view;
    // The debouncing listener filters repeated clicks that arrive in quick succession before
    // calling onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mEditLayout = Utils.findRequiredViewAsType(source, R.id.edit_layout, "field 'mEditLayout'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.cancel_tv, "method 'onViewClicked'");
    cancelTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.done_btn, "method 'onViewClicked'");
    doneBtnView = view;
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
    TextFragment1248 target = this.target;
    // Because target is nulled on the first call, a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRv = null;
    target.mAddTv = null;
    target.mEditLayout = null;

    // Clearing the listeners stops the views from referencing the fragment after unbinding.
    addTvView.setOnClickListener(null);
    addTvView = null;
    cancelTvView.setOnClickListener(null);
    cancelTvView = null;
    doneBtnView.setOnClickListener(null);
    doneBtnView = null;
  }
}
