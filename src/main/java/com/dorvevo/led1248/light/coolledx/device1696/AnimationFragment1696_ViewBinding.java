/*
 * Connects AnimationFragment1696's four view fields and its done and cancel click handler to views
 * in the inflated layout, and undoes both in unbind. ButterKnife.bind in the fragment's
 * onCreateView creates it, and the fragment's onDestroyView calls unbind.
 */
package com.dorvevo.led1248.light.coolledx.device1696;

import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorvevo.led1248.R;
import com.dorvevo.library.commom.recyclerview.IRecyclerView;
import com.dorvevo.library.widget.international.AppTextView;

public class AnimationFragment1696_ViewBinding implements Unbinder {
  private AnimationFragment1696 target;

  /**
   * Both clickable views are kept so unbind can remove their listeners.
   */
  private View view2131296501;

  private View view2131296388;

  public AnimationFragment1696_ViewBinding(final AnimationFragment1696 target, View source) {
    this.target = target;

    View view;
    // Each lookup fails at once if the layout lacks the view or it has another type.
    target.mRv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'mRv'", IRecyclerView.class);
    target.mAddTv = Utils.findRequiredViewAsType(source, R.id.add_tv, "field 'mAddTv'", AppTextView.class);
    target.mEditLayout = Utils.findRequiredViewAsType(source, R.id.edit_layout, "field 'mEditLayout'", RelativeLayout.class);
    target.mLadingView = Utils.findRequiredViewAsType(source, R.id.loadingView, "field 'mLadingView'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.done_btn, "method 'onViewClicked'");
    view2131296501 = view;
    // The debouncing listener drops rapid repeat clicks; both buttons go to the same handler,
    // which switches on the view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.cancel_tv, "method 'onViewClicked'");
    view2131296388 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    AnimationFragment1696 target = this.target;
    // A second unbind throws, because target is nulled on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRv = null;
    target.mAddTv = null;
    target.mEditLayout = null;
    target.mLadingView = null;

    view2131296501.setOnClickListener(null);
    view2131296501 = null;
    view2131296388.setOnClickListener(null);
    view2131296388 = null;
  }
}
