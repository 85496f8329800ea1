/*
 * Connects DrawIconFragment1248 to its inflated view. The constructor looks up the add text, the
 * list and the edit bar by id, assigns them to the fragment's fields, and sends clicks on add_tv,
 * cancel_tv and done_btn to onViewClicked through debouncing listeners. unbind reverses this by
 * nulling the fields and removing the listeners, and it can succeed only once.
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

public class DrawIconFragment1248_ViewBinding implements Unbinder {
  private DrawIconFragment1248 target;

  /**
   * Kept so unbind can remove the listeners it set.
   */
  private View addTvView;
  private View cancelTvView;
  private View doneBtnView;

  public DrawIconFragment1248_ViewBinding(final DrawIconFragment1248 target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is missing; the description text names the field and
    // method in that error.
    view = Utils.findRequiredView(source, R.id.add_tv, "field 'mAddTv' and method 'onViewClicked'");
    target.mAddTv = Utils.castView(view, R.id.add_tv, "field 'mAddTv'", AppTextView.class);
    addTvView = view;
    // ButterKnife's DebouncingOnClickListener ignores a second click that arrives in the same
    // burst, so one tap doesn't fire onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mLv = Utils.findRequiredViewAsType(source, R.id.lv, "field 'mLv'", RecyclerView.class);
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
    DrawIconFragment1248 target = this.target;
    // target is cleared on the next line, so a repeated unbind lands here and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mAddTv = null;
    target.mLv = null;
    target.mEditLayout = null;

    addTvView.setOnClickListener(null);
    addTvView = null;
    cancelTvView.setOnClickListener(null);
    cancelTvView = null;
    doneBtnView.setOnClickListener(null);
    doneBtnView = null;
  }
}
