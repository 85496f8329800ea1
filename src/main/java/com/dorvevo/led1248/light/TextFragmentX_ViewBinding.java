/*
 * Connects a TextFragmentX to its inflated layout. The constructor finds the list and add views in
 * source and stores them in the target's fields. It also sends debounced taps on the add view to
 * target.onViewClicked(). unbind() undoes all of this and may be called only once.
 */
package com.dorvevo.led1248.light;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import android.view.View;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorvevo.led1248.R;
import com.dorvevo.library.widget.international.AppTextView;

public class TextFragmentX_ViewBinding implements Unbinder {
  private TextFragmentX target;

  /**
   * Holds the add view so unbind() can detach its click listener after the target's fields are
   * cleared.
   */
  private View view7f080026;

  @UiThread
  public TextFragmentX_ViewBinding(final TextFragmentX target, View source) {
    this.target = target;

    View view;
    target.mLv = Utils.findRequiredViewAsType(source, R.id.lv, "field 'mLv'", ListView.class);
    view = Utils.findRequiredView(source, R.id.add_tv, "field 'mAddTv' and method 'onViewClicked'");
    target.mAddTv = Utils.castView(view, R.id.add_tv, "field 'mAddTv'", AppTextView.class);
    view7f080026 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    TextFragmentX target = this.target;
    // A second call throws, because the first call sets target to null just below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mLv = null;
    target.mAddTv = null;

    view7f080026.setOnClickListener(null);
    view7f080026 = null;
  }
}
