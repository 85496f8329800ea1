/*
 * Binds the fragment's list, add prompt and edit bar to its fields, and sends clicks on the add
 * prompt, cancel and done to onViewClicked through debouncing listeners. unbind clears the fields
 * and removes the listeners, and it can run only once.
 */
package com.dorvevo.led1248.light.device536;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorvevo.led1248.R;
import com.dorvevo.led1248.widget.international.AppTextView;

public class TextFragment536_ViewBinding implements Unbinder {
  private TextFragment536 target;

  /**
   * Views are kept only so unbind can remove their listeners.
   */
  private View addTvView;

  private View cancelTvView;

  private View doneBtnView;

  public TextFragment536_ViewBinding(final TextFragment536 target, View source) {
    this.target = target;

    View view;
    target.mLv = Utils.findRequiredViewAsType(source, R.id.lv, "field 'mLv'", RecyclerView.class);
    // The add prompt is both a field and a click target, so it is found once, cast, and then given
    // its listener.
    view = Utils.findRequiredView(source, R.id.add_tv, "field 'mAddTv' and method 'onViewClicked'");
    target.mAddTv = Utils.castView(view, R.id.add_tv, "field 'mAddTv'", AppTextView.class);
    addTvView = view;
    // The debouncing listener collapses rapid repeat clicks before they reach onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.mEditLayout = Utils.findRequiredViewAsType(source, R.id.edit_layout, "field 'mEditLayout'", RelativeLayout.class);
    // Cancel and done are click targets only, with no field on the fragment.
    view = Utils.findRequiredView(source, R.id.cancel_tv, "method 'onViewClicked'");
    cancelTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.done_btn, "method 'onViewClicked'");
    doneBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    TextFragment536 target = this.target;
    // A second unbind throws, just as in the row binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mLv = null;
    target.mAddTv = null;
    target.mEditLayout = null;

    // Removing the listeners stops these views from calling back into a fragment whose view is
    // gone.
    addTvView.setOnClickListener(null);
    addTvView = null;
    cancelTvView.setOnClickListener(null);
    cancelTvView = null;
    doneBtnView.setOnClickListener(null);
    doneBtnView = null;
  }
}
