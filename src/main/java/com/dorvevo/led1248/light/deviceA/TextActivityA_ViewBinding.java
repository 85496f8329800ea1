/*
 * Binds the views of a TextActivityA layout to the activity's fields and routes clicks on ten of
 * those views to its onViewClicked method. The constructor looks up each view id under the source
 * view and assigns the typed views to the target's fields. It also keeps a reference to every view
 * that gets a click listener. unbind reverses this by nulling the target's fields and detaching
 * every listener. It works once per binding, since a second call finds target already null and
 * throws.
 */
package com.dorvevo.led1248.light.deviceA;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorvevo.led1248.R;
import com.dorvevo.led1248.widget.ColorBarView;
import com.dorvevo.led1248.widget.international.AppTextView;

public class TextActivityA_ViewBinding implements Unbinder {
  /**
   * The activity whose fields are filled; unbind sets it to null, which is how a repeated unbind
   * is detected.
   */
  private TextActivityA target;

  /**
   * Each ...ClickView field holds a view that received a click listener, so unbind can remove the
   * listener without looking the view up again; for back_iv, save_iv and the others bound only for
   * clicks, this is the only reference kept.
   */
  private View inputEtClickView;

  private View allSelectTvClickView;

  private View unSelectAllTvClickView;

  private View backIvClickView;

  private View saveIvClickView;

  private View editTvClickView;

  private View confirmTvClickView;

  private View saveInputBtnClickView;

  private View autoColorImgClickView;

  private View tipsImgClickView;

  /**
   * Uses the window's decor view as the search root, so the activity's content view must already
   * be set before this runs, or the required lookups fail.
   */
  public TextActivityA_ViewBinding(TextActivityA target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each lookup is required: any missing id or wrong view type throws from Utils, and the quoted
   * description string names the field or method affected.
   */
  public TextActivityA_ViewBinding(final TextActivityA target, View source) {
    this.target = target;

    View view;
    target.mTitleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'mTitleTv'", AppTextView.class);
    target.mInputLayout = Utils.findRequiredViewAsType(source, R.id.input_layout, "field 'mInputLayout'", LinearLayout.class);
    // input_et is both stored as an EditText field and wired for clicks, so it is found once as a
    // plain View and then cast, rather than looked up twice.
    view = Utils.findRequiredView(source, R.id.input_et, "field 'mInputEt' and method 'onViewClicked'");
    target.mInputEt = Utils.castView(view, R.id.input_et, "field 'mInputEt'", EditText.class);
    inputEtClickView = view;
    // ButterKnife's DebouncingOnClickListener filters rapid repeat clicks before calling doClick;
    // all ten listeners forward the clicked view to the same target.onViewClicked, which must tell
    // them apart by that view.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mEmojiTextCb = Utils.findRequiredViewAsType(source, R.id.emoji_text_cb, "field 'mEmojiTextCb'", CheckBox.class);
    target.mChooseEditLayout = Utils.findRequiredViewAsType(source, R.id.choose_edit_layout, "field 'mChooseEditLayout'", LinearLayout.class);
    target.mColorEditLayout = Utils.findRequiredViewAsType(source, R.id.color_edit_layout, "field 'mColorEditLayout'", LinearLayout.class);
    target.mEmojiTextTv = Utils.findRequiredViewAsType(source, R.id.emoji_text_tv, "field 'mEmojiTextTv'", AppTextView.class);
    target.mTipsTv = Utils.findRequiredViewAsType(source, R.id.tips_tv, "field 'mTipsTv'", AppTextView.class);
    view = Utils.findRequiredView(source, R.id.all_select_tv, "field 'mAllSelectTv' and method 'onViewClicked'");
    target.mAllSelectTv = Utils.castView(view, R.id.all_select_tv, "field 'mAllSelectTv'", AppTextView.class);
    allSelectTvClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.un_select_all_tv, "field 'mUnSelectAllTv' and method 'onViewClicked'");
    target.mUnSelectAllTv = Utils.castView(view, R.id.un_select_all_tv, "field 'mUnSelectAllTv'", AppTextView.class);
    unSelectAllTvClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mEmojiTextGv = Utils.findRequiredViewAsType(source, R.id.emoji_text_gv, "field 'mEmojiTextGv'", GridView.class);
    target.mEmojiGv = Utils.findRequiredViewAsType(source, R.id.emoji_gv, "field 'mEmojiGv'", GridView.class);
    target.mColorBarView = Utils.findRequiredViewAsType(source, R.id.color_bar_view, "field 'mColorBarView'", ColorBarView.class);
    // back_iv and the views after it are bound for clicks only; no activity field receives them.
    view = Utils.findRequiredView(source, R.id.back_iv, "method 'onViewClicked'");
    backIvClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.save_iv, "method 'onViewClicked'");
    saveIvClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.edit_tv, "method 'onViewClicked'");
    editTvClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.confirm_tv, "method 'onViewClicked'");
    confirmTvClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.save_input_btn, "method 'onViewClicked'");
    saveInputBtnClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.auto_color_img, "method 'onViewClicked'");
    autoColorImgClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tips_img, "method 'onViewClicked'");
    tipsImgClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    TextActivityA target = this.target;
    // A second call finds target null and fails fast with this exception rather than silently
    // doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this the activity's view fields are null, so activity code that reads them after
    // unbinding gets null.
    target.mTitleTv = null;
    target.mInputLayout = null;
    target.mInputEt = null;
    target.mEmojiTextCb = null;
    target.mChooseEditLayout = null;
    target.mColorEditLayout = null;
    target.mEmojiTextTv = null;
    target.mTipsTv = null;
    target.mAllSelectTv = null;
    target.mUnSelectAllTv = null;
    target.mEmojiTextGv = null;
    target.mEmojiGv = null;
    target.mColorBarView = null;

    // Each listener is removed before its view reference is dropped, so the views no longer hold
    // anonymous listeners that capture the activity.
    inputEtClickView.setOnClickListener(null);
    inputEtClickView = null;
    allSelectTvClickView.setOnClickListener(null);
    allSelectTvClickView = null;
    unSelectAllTvClickView.setOnClickListener(null);
    unSelectAllTvClickView = null;
    backIvClickView.setOnClickListener(null);
    backIvClickView = null;
    saveIvClickView.setOnClickListener(null);
    saveIvClickView = null;
    editTvClickView.setOnClickListener(null);
    editTvClickView = null;
    confirmTvClickView.setOnClickListener(null);
    confirmTvClickView = null;
    saveInputBtnClickView.setOnClickListener(null);
    saveInputBtnClickView = null;
    autoColorImgClickView.setOnClickListener(null);
    autoColorImgClickView = null;
    tipsImgClickView.setOnClickListener(null);
    tipsImgClickView = null;
  }
}
