/*
 * Wires TextActivity1248's fields and clicks to its layout. The constructor looks up each required
 * view by id, casts it, and throws if one is missing. Four views send their clicks to
 * onViewClicked through DebouncingOnClickListener. Those four views are kept in the view fields so
 * unbind can remove their listeners after nulling the activity's fields.
 */
package com.dorvevo.led1248.light.device1248;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorvevo.led1248.R;
import com.dorvevo.led1248.widget.international.AppTextView;

public class TextActivity1248_ViewBinding implements Unbinder {
  private TextActivity1248 target;

  /**
   * Holds the input_et view so unbind can remove its click listener; the three fields below do the
   * same for back_iv, save_iv and save_input_btn.
   */
  private View view7f0900ee;

  private View view7f090054;

  private View view7f09014a;

  private View view7f090149;

  public TextActivity1248_ViewBinding(TextActivity1248 target) {
    // Binding to the window's decor view covers everything set by setContentView, so this must run
    // after the layout has been set.
    this(target, target.getWindow().getDecorView());
  }

  public TextActivity1248_ViewBinding(final TextActivity1248 target, View source) {
    this.target = target;

    target.mTitleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'mTitleTv'", AppTextView.class);
    target.mInputLayout = Utils.findRequiredViewAsType(source, R.id.input_layout, "field 'mInputLayout'", LinearLayout.class);
    View view;
    // input_et is both a bound field and a click target, so one lookup serves both and the cast is
    // done separately.
    view = Utils.findRequiredView(source, R.id.input_et, "field 'mInputEt' and method 'onViewClicked'");
    target.mInputEt = Utils.castView(view, R.id.input_et, "field 'mInputEt'", EditText.class);
    view7f0900ee = view;
    // DebouncingOnClickListener drops rapid repeat clicks before passing the view on, and
    // onViewClicked then switches on the view's id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mEmojiTextCb = Utils.findRequiredViewAsType(source, R.id.emoji_text_cb, "field 'mEmojiTextCb'", CheckBox.class);
    target.mTipsTv = Utils.findRequiredViewAsType(source, R.id.tips_tv, "field 'mTipsTv'", AppTextView.class);
    target.mEmojiText = Utils.findRequiredViewAsType(source, R.id.emoji_text_tv, "field 'mEmojiText'", AppTextView.class);
    target.mEmojiGv = Utils.findRequiredViewAsType(source, R.id.emoji_gv, "field 'mEmojiGv'", GridView.class);
    view = Utils.findRequiredView(source, R.id.back_iv, "method 'onViewClicked'");
    view7f090054 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.save_iv, "method 'onViewClicked'");
    view7f09014a = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.save_input_btn, "method 'onViewClicked'");
    view7f090149 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    TextActivity1248 target = this.target;
    // A second unbind throws because the first one already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitleTv = null;
    target.mInputLayout = null;
    target.mInputEt = null;
    target.mEmojiTextCb = null;
    target.mTipsTv = null;
    target.mEmojiText = null;
    target.mEmojiGv = null;

    // Removing the listeners stops the views from holding references back to the activity.
    view7f0900ee.setOnClickListener(null);
    view7f0900ee = null;
    view7f090054.setOnClickListener(null);
    view7f090054 = null;
    view7f09014a.setOnClickListener(null);
    view7f09014a = null;
    view7f090149.setOnClickListener(null);
    view7f090149 = null;
  }
}
