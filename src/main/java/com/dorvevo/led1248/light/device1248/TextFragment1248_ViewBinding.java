/*
 * Connects TextFragment1248's views and clicks: the constructor looks up the required views by ID,
 * stores them in the fragment's fields and attaches debouncing click listeners for add, cancel and
 * done, each of which calls onViewClicked. The fragment's ButterKnife.bind call creates it, and
 * unbind reverses it, which may happen only once.
 */
package com.dorvevo.led1248.light.device1248;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorvevo.led1248.R;
import com.dorvevo.led1248.widget.international.AppTextView;

public class TextFragment1248_ViewBinding implements Unbinder {
  private TextFragment1248 target;

  private View addTvView;

  private View cancelTvView;

  private View doneBtnView;

  public TextFragment1248_ViewBinding(final TextFragment1248 target, View source) {
    this.target = target;

    target.mLv = Utils.findRequiredViewAsType(source, R.id.lv, "field 'mLv'", RecyclerView.class);
    View view;
    // The add_tv view serves both as the mAddTv field and as a click target, so it is looked up
    // once and then cast.
    view = Utils.findRequiredView(source, R.id.add_tv, "field 'mAddTv' and method 'onViewClicked'");
    target.mAddTv = Utils.castView(view, R.id.add_tv, "field 'mAddTv'", AppTextView.class);
    addTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.mEditLayout = Utils.findRequiredViewAsType(source, R.id.edit_layout, "field 'mEditLayout'", RelativeLayout.class);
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
    TextFragment1248 target = this.target;
    // Clearing target on the first call makes a second unbind throw instead of failing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mLv = null;
    target.mAddTv = null;
    target.mEditLayout = null;

    // Removing the listeners drops the references that the anonymous listeners hold to the
    // fragment.
    addTvView.setOnClickListener(null);
    addTvView = null;
    cancelTvView.setOnClickListener(null);
    cancelTvView = null;
    doneBtnView.setOnClickListener(null);
    doneBtnView = null;
  }
}
