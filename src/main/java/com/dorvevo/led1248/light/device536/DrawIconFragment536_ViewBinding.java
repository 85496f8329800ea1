/*
 * Binds DrawIconFragment536's add prompt, list and edit layout from its view, and sends clicks on
 * add_tv, cancel_tv and done_btn to onViewClicked. The three clickable views are kept in fields so
 * unbind can clear their listeners, and unbind also nulls the fragment's view fields.
 */
package com.dorvevo.led1248.light.device536;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorvevo.led1248.R;
import com.dorvevo.led1248.widget.international.AppTextView;

public class DrawIconFragment536_ViewBinding implements Unbinder {
  private DrawIconFragment536 target;

  /**
   * Kept only so unbind can remove this view's listener.
   */
  private View view7f090048;

  private View view7f09006a;

  private View view7f0900b9;

  @UiThread
  public DrawIconFragment536_ViewBinding(final DrawIconFragment536 target, View source) {
    this.target = target;

    View view;
    // Throws if the layout lacks the id; the description string names the field and method in that
    // error.
    view = Utils.findRequiredView(source, R.id.add_tv, "field 'mAddTv' and method 'onViewClicked'");
    target.mAddTv = Utils.castView(view, R.id.add_tv, "field 'mAddTv'", AppTextView.class);
    view7f090048 = view;
    // The debouncing listener ignores a click that follows another too quickly.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mLv = Utils.findRequiredViewAsType(source, R.id.lv, "field 'mLv'", RecyclerView.class);
    target.mEditLayout = Utils.findRequiredViewAsType(source, R.id.edit_layout, "field 'mEditLayout'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.cancel_tv, "method 'onViewClicked'");
    view7f09006a = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.done_btn, "method 'onViewClicked'");
    view7f0900b9 = view;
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
    DrawIconFragment536 target = this.target;
    // A second unbind throws, because target is nulled on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls the fragment's fields so it keeps no references to destroyed views.
    target.mAddTv = null;
    target.mLv = null;
    target.mEditLayout = null;

    view7f090048.setOnClickListener(null);
    view7f090048 = null;
    view7f09006a.setOnClickListener(null);
    view7f09006a = null;
    view7f0900b9.setOnClickListener(null);
    view7f0900b9 = null;
  }
}
