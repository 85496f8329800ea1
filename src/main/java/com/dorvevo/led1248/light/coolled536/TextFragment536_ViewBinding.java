/*
 * Binds the fragment's three views and routes clicks on add, cancel and done to onViewClicked. The
 * constructor stores the views in the fragment's fields and sets debouncing listeners, and unbind
 * clears both so the fragment no longer holds the views.
 */
package com.dorvevo.led1248.light.coolled536;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorvevo.led1248.R;
import com.dorvevo.library.widget.international.AppTextView;

public class TextFragment536_ViewBinding implements Unbinder {
  private TextFragment536 target;

  /**
   * Kept only so unbind can remove the click listeners again.
   */
  private View view7f09004b;

  private View view7f090084;

  private View view7f0900f5;

  public TextFragment536_ViewBinding(final TextFragment536 target, View source) {
    this.target = target;

    View view;
    // Throws when the view is missing from the layout. The quoted text names the field in that
    // error.
    target.mLv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'mLv'", RecyclerView.class);
    // This view is both the mAddTv field and a click target, so the lookup and the cast are
    // separate steps.
    view = Utils.findRequiredView(source, R.id.add_tv, "field 'mAddTv' and method 'onViewClicked'");
    target.mAddTv = Utils.castView(view, R.id.add_tv, "field 'mAddTv'", AppTextView.class);
    view7f09004b = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mEditLayout = Utils.findRequiredViewAsType(source, R.id.edit_layout, "field 'mEditLayout'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.cancel_tv, "method 'onViewClicked'");
    view7f090084 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.done_btn, "method 'onViewClicked'");
    view7f0900f5 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    TextFragment536 target = this.target;
    // A second unbind throws, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mLv = null;
    target.mAddTv = null;
    target.mEditLayout = null;

    view7f09004b.setOnClickListener(null);
    view7f09004b = null;
    view7f090084.setOnClickListener(null);
    view7f090084 = null;
    view7f0900f5.setOnClickListener(null);
    view7f0900f5 = null;
  }
}
