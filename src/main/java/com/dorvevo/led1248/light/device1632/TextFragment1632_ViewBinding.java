/*
 * Connects TextFragment1632 to its inflated layout. The constructor finds the list, the add prompt
 * and the edit bar as required views, stores them in the fragment's fields, and routes clicks on
 * add_tv, cancel_tv and done_btn to onViewClicked through debounced listeners. unbind reverses
 * this, using the kept view references to remove those listeners.
 */
package com.dorvevo.led1248.light.device1632;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorvevo.led1248.R;
import com.dorvevo.led1248.widget.international.AppTextView;

public class TextFragment1632_ViewBinding implements Unbinder {
  private TextFragment1632 target;

  private View addTvView;
  private View cancelTvView;
  private View doneBtnView;

  public TextFragment1632_ViewBinding(final TextFragment1632 target, View source) {
    this.target = target;

    View view;
    // A required lookup throws if the id is absent from the layout; the quoted text names the
    // field in that error.
    target.mLv = Utils.findRequiredViewAsType(source, R.id.lv, "field 'mLv'", RecyclerView.class);
    // add_tv is both a field and a click target, so it is found once, then cast and also kept for
    // unbind.
    view = Utils.findRequiredView(source, R.id.add_tv, "field 'mAddTv' and method 'onViewClicked'");
    target.mAddTv = Utils.castView(view, R.id.add_tv, "field 'mAddTv'", AppTextView.class);
    addTvView = view;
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
    TextFragment1632 target = this.target;
    // The target is cleared before anything else, so a second unbind call throws instead of
    // running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mLv = null;
    target.mAddTv = null;
    target.mEditLayout = null;

    // Removing the listeners stops the views from keeping the fragment reachable after unbinding.
    addTvView.setOnClickListener(null);
    addTvView = null;
    cancelTvView.setOnClickListener(null);
    cancelTvView = null;
    doneBtnView.setOnClickListener(null);
    doneBtnView = null;
  }
}
