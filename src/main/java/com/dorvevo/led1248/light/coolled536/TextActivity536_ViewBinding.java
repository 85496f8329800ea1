/*
 * Binds TextActivity536's title and input views, and sends back and save clicks to its
 * onViewClicked; unbind undoes this once and throws if it is called again.
 */
package com.dorvevo.led1248.light.coolled536;

import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorvevo.led1248.R;
import com.dorvevo.library.widget.international.AppTextView;

public class TextActivity536_ViewBinding implements Unbinder {
  private TextActivity536 target;

  private View backIvView;

  private View saveIvView;

  /**
   * This form searches the window's whole decor view, so setContentView must have run before
   * binding.
   */
  public TextActivity536_ViewBinding(TextActivity536 target) {
    this(target, target.getWindow().getDecorView());
  }

  public TextActivity536_ViewBinding(final TextActivity536 target, View source) {
    this.target = target;

    // Each id must exist in source with a compatible type, or the lookup throws with a message
    // naming the field.
    target.mTitleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'mTitleTv'", AppTextView.class);
    target.mInputEt = Utils.findRequiredViewAsType(source, R.id.input_et, "field 'mInputEt'", EditText.class);
    View view;
    // Back and save have no fields in the activity; they are kept here only so that unbind can
    // remove their listeners.
    view = Utils.findRequiredView(source, R.id.back_iv, "method 'onViewClicked'");
    backIvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.save_iv, "method 'onViewClicked'");
    saveIvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    TextActivity536 target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitleTv = null;
    target.mInputEt = null;

    // Removing the listeners drops the references to the activity that the views held through
    // them.
    backIvView.setOnClickListener(null);
    backIvView = null;
    saveIvView.setOnClickListener(null);
    saveIvView = null;
  }
}
