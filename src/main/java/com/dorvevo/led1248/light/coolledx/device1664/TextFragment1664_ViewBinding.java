/*
 * Binds the fragment's list, add prompt and edit bar, and sends clicks on add_tv, cancel_tv and
 * done_btn to onViewClicked. unbind clears those fields and listeners again, and works only once.
 */
package com.dorvevo.led1248.light.coolledx.device1664;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorvevo.led1248.R;
import com.dorvevo.library.widget.international.AppTextView;

public class TextFragment1664_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which marks this binding as used.
   */
  private TextFragment1664 target;

  /**
   * Kept only so unbind can remove their click listeners.
   */
  private View addTvView;
  private View cancelTvView;
  private View doneBtnView;

  public TextFragment1664_ViewBinding(final TextFragment1664 target, View source) {
    this.target = target;

    // Throws if the layout has no view with this id or it is of another type.
    target.mRv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'mRv'", RecyclerView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.add_tv, "field 'mAddTv' and method 'onViewClicked'");
    target.mAddTv = Utils.castView(view, R.id.add_tv, "field 'mAddTv'", AppTextView.class);
    addTvView = view;
    // The debouncing listener ignores rapid repeat clicks before they reach onViewClicked.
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
  public void unbind() {
    TextFragment1664 target = this.target;
    // A second call to unbind fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRv = null;
    target.mAddTv = null;
    target.mEditLayout = null;

    // Removing the listeners stops a clicked view from calling into a fragment whose bindings were
    // cleared.
    addTvView.setOnClickListener(null);
    addTvView = null;
    cancelTvView.setOnClickListener(null);
    cancelTvView = null;
    doneBtnView.setOnClickListener(null);
    doneBtnView = null;
  }
}
