/*
 * Links TextFragmentA's annotated fields and click handler to the views in its layout. The
 * constructor looks up every view, stores each one in a field or keeps it, and routes all three
 * clicks to onViewClicked. unbind reverses this exactly once.
 */
package com.dorvevo.led1248.light.coolleda;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorvevo.led1248.R;
import com.dorvevo.library.widget.international.AppTextView;

public class TextFragmentA_ViewBinding implements Unbinder {
  private TextFragmentA target;

  private View addTvView;
  private View cancelTvView;
  private View doneBtnView;

  /**
   * Each required lookup throws if its id is missing from the source view; the quoted text names
   * the field or method in that error.
   */
  public TextFragmentA_ViewBinding(final TextFragmentA target, View source) {
    this.target = target;

    View view;
    target.mLv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'mLv'", RecyclerView.class);
    // add_tv serves as both the mAddTv field and a click target, so it is looked up once and used
    // twice.
    view = Utils.findRequiredView(source, R.id.add_tv, "field 'mAddTv' and method 'onViewClicked'");
    target.mAddTv = Utils.castView(view, R.id.add_tv, "field 'mAddTv'", AppTextView.class);
    addTvView = view;
    // The debouncing listener ignores clicks that follow another click too closely, so a quick
    // double tap on add cannot start two activities.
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
    TextFragmentA target = this.target;
    // A second unbind throws instead of failing quietly.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mLv = null;
    target.mAddTv = null;
    target.mEditLayout = null;

    // Removing the listeners drops the views' references to the fragment through the anonymous
    // click listeners.
    addTvView.setOnClickListener(null);
    addTvView = null;
    cancelTvView.setOnClickListener(null);
    cancelTvView = null;
    doneBtnView.setOnClickListener(null);
    doneBtnView = null;
  }
}
