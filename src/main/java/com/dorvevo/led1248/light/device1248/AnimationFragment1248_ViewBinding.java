/*
 * Wires up the fragment's views: it finds the list, the add prompt and the edit bar by id, stores
 * them in the fragment's fields, and routes clicks on done_btn and cancel_tv to onViewClicked.
 * unbind, called from onDestroyView, clears those fields and removes both click listeners, and it
 * fails if it is called twice.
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

public class AnimationFragment1248_ViewBinding implements Unbinder {
  private AnimationFragment1248 target;

  private View view2131296441;

  private View view2131296362;

  public AnimationFragment1248_ViewBinding(final AnimationFragment1248 target, View source) {
    this.target = target;

    View view;
    target.mLv = Utils.findRequiredViewAsType(source, R.id.lv, "field 'mLv'", RecyclerView.class);
    target.mAddTv = Utils.findRequiredViewAsType(source, R.id.add_tv, "field 'mAddTv'", AppTextView.class);
    target.mEditLayout = Utils.findRequiredViewAsType(source, R.id.edit_layout, "field 'mEditLayout'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.done_btn, "method 'onViewClicked'");
    view2131296441 = view;
    // DebouncingOnClickListener drops clicks that arrive before the main thread has finished with
    // the previous one, so a quick double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.cancel_tv, "method 'onViewClicked'");
    view2131296362 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    AnimationFragment1248 target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mLv = null;
    target.mAddTv = null;
    target.mEditLayout = null;

    // These views are kept in fields only so that their listeners can be removed here.
    view2131296441.setOnClickListener(null);
    view2131296441 = null;
    view2131296362.setOnClickListener(null);
    view2131296362 = null;
  }
}
