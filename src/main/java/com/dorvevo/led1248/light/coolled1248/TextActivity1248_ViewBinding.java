/*
 * Connects TextActivity1248 to its layout: the constructor finds each required view in the source,
 * stores it in the activity's fields, and routes clicks on input_et, back_iv, save_iv and
 * save_input_iv to onViewClicked. ButterKnife.bind(this) in the activity locates this class by its
 * name. unbind reverses every step, nulling the fields and click listeners, and may run only once.
 */
package com.dorvevo.led1248.light.coolled1248;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorvevo.led1248.R;
import com.dorvevo.library.widget.international.AppTextView;

public class TextActivity1248_ViewBinding implements Unbinder {
  private TextActivity1248 target;

  private View mInputEtView;

  private View mBackIvView;

  private View mSaveIvView;

  private View mSaveInputIvView;

  public TextActivity1248_ViewBinding(TextActivity1248 target) {
    // Uses the window's decor view as the root to search, so every id in the activity's layout can
    // be reached.
    this(target, target.getWindow().getDecorView());
  }

  public TextActivity1248_ViewBinding(final TextActivity1248 target, View source) {
    this.target = target;

    View view;
    target.mTitleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'mTitleTv'", AppTextView.class);
    target.mInputLayout = Utils.findRequiredViewAsType(source, R.id.input_layout, "field 'mInputLayout'", LinearLayout.class);
    // input_et is both a field and a click target, so it is found as a plain View first, then
    // cast, and the View is kept for unbind.
    view = Utils.findRequiredView(source, R.id.input_et, "field 'mInputEt' and method 'onViewClicked'");
    target.mInputEt = Utils.castView(view, R.id.input_et, "field 'mInputEt'", EditText.class);
    mInputEtView = view;
    // DebouncingOnClickListener drops a repeated click that arrives right after one it has just
    // handled, so rapid taps reach onViewClicked once.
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
    mBackIvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.save_iv, "method 'onViewClicked'");
    mSaveIvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.save_input_iv, "method 'onViewClicked'");
    mSaveInputIvView = view;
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
    // A second unbind throws, since target was cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitleTv = null;
    target.mInputLayout = null;
    target.mInputEt = null;
    target.mEmojiTextCb = null;
    target.mTipsTv = null;
    target.mEmojiText = null;
    target.mEmojiGv = null;

    // Removing the listeners stops the views from holding the anonymous classes that reference the
    // activity.
    mInputEtView.setOnClickListener(null);
    mInputEtView = null;
    mBackIvView.setOnClickListener(null);
    mBackIvView = null;
    mSaveIvView.setOnClickListener(null);
    mSaveIvView = null;
    mSaveInputIvView.setOnClickListener(null);
    mSaveInputIvView = null;
  }
}
