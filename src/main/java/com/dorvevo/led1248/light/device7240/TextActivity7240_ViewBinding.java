package com.dorvevo.led1248.light.device7240;

import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorvevo.led1248.R;
import com.dorvevo.library.widget.international.AppTextView;

/**
 * Binds the editor's title and input fields by id and routes back and save clicks to
 * onViewClicked. The views are remembered so unbind can detach their listeners. A missing id makes
 * the constructor throw, with the quoted description in the message.
 */
public class TextActivity7240_ViewBinding implements Unbinder {
  private TextActivity7240 target;

  /**
   * Kept only so unbind can remove this view's click listener.
   */
  private View backIvView;

  private View saveIvView;

  public TextActivity7240_ViewBinding(TextActivity7240 target) {
    // The activity's decor view is the root for every lookup, so any view in the content layout
    // can be found.
    this(target, target.getWindow().getDecorView());
  }

  public TextActivity7240_ViewBinding(TextActivity7240 target, View source) {
    this.target = target;

    View view;
    target.mTitleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'mTitleTv'", AppTextView.class);
    target.mInputEt = Utils.findRequiredViewAsType(source, R.id.input_et, "field 'mInputEt'", EditText.class);
    // These buttons have no field; the lookup exists only to attach the click listener.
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
    TextActivity7240 target = this.target;
    // The target is nulled on the first call, so a second unbind throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitleTv = null;
    target.mInputEt = null;

    // Listeners are removed so the buttons stop calling the activity after its fields are cleared.
    backIvView.setOnClickListener(null);
    backIvView = null;
    saveIvView.setOnClickListener(null);
    saveIvView = null;
  }
}
