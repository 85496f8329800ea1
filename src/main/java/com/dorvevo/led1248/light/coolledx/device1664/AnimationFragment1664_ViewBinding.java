/*
 * Connects AnimationFragment1664's bound view fields and its click handler to views in the
 * inflated layout, and undoes this on unbind. The constructor looks up four views by id and fails
 * if one is missing or has the wrong type. It routes both the done and cancel buttons to
 * onViewClicked. unbind clears the fields and the listeners, and may run only once.
 */
package com.dorvevo.led1248.light.coolledx.device1664;

import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorvevo.led1248.R;
import com.dorvevo.library.commom.recyclerview.IRecyclerView;
import com.dorvevo.library.widget.international.AppTextView;

public class AnimationFragment1664_ViewBinding implements Unbinder {

  private AnimationFragment1664 target;

  private View doneBtnView;

  private View cancelTvView;

  public AnimationFragment1664_ViewBinding(final AnimationFragment1664 target, View source) {
    this.target = target;

    target.mRv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'mRv'", IRecyclerView.class);
    target.mAddTv = Utils.findRequiredViewAsType(source, R.id.add_tv, "field 'mAddTv'", AppTextView.class);
    target.mEditLayout = Utils.findRequiredViewAsType(source, R.id.edit_layout, "field 'mEditLayout'", RelativeLayout.class);
    target.mLadingView = Utils.findRequiredViewAsType(source, R.id.loadingView, "field 'mLadingView'", RelativeLayout.class);
    View view;
    view = Utils.findRequiredView(source, R.id.done_btn, "method 'onViewClicked'");
    doneBtnView = view;
    // Debouncing drops rapid repeat clicks, so a double tap does not run onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.cancel_tv, "method 'onViewClicked'");
    cancelTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    AnimationFragment1664 target = this.target;
    // A second call throws, because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRv = null;
    target.mAddTv = null;
    target.mEditLayout = null;
    target.mLadingView = null;

    // Removing the listeners drops their reference to the fragment, which each listener captured
    // as target.
    doneBtnView.setOnClickListener(null);
    doneBtnView = null;
    cancelTvView.setOnClickListener(null);
    cancelTvView = null;
  }
}
