/*
 * Connects each view field and click handler on TextActivityA to the views in a layout, and
 * detaches them again on unbind. The constructor looks up every required view by resource id,
 * stores it on the activity, and routes thirteen clickable views to the activity's single
 * onViewClicked(View), so that method must tell them apart by the clicked view. Views that carry a
 * listener are also kept in private fields here, because unbind needs them to remove those
 * listeners. unbind may run once per instance, after the constructor has finished.
 */
package com.dorvevo.led1248.light.coolleda;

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
import com.dorvevo.library.widget.international.AppTextView;

public class TextActivityA_ViewBinding implements Unbinder {
  private TextActivityA target;

  /**
   * Kept only so unbind can clear this view's click listener; the same holds for each View field
   * below.
   */
  private View inputEtView;

  private View allSelectTvView;

  private View unSelectAllTvView;

  private View backIvView;

  private View saveIvView;

  private View editTvView;

  private View confirmTvView;

  private View saveInputIvView;

  private View autoColorImgView;

  private View tipsImgView;

  /**
   * For an activity, the root for every lookup is the window's decor view, so the activity's
   * content view must already be set when this runs.
   */
  public TextActivityA_ViewBinding(TextActivityA target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Order does not matter between lookups, but every id must exist under source; a missing or
   * wrongly typed view fails right away with an error that names the field or method.
   */
  public TextActivityA_ViewBinding(final TextActivityA target, View source) {
    this.target = target;

    View view;
    target.mTitleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'mTitleTv'", AppTextView.class);
    target.mInputLayout = Utils.findRequiredViewAsType(source, R.id.input_layout, "field 'mInputLayout'", LinearLayout.class);
    // This view is both a bound field and a click source, so it is found once, cast for the field,
    // then given a listener.
    view = Utils.findRequiredView(source, R.id.input_et, "field 'mInputEt' and method 'onViewClicked'");
    target.mInputEt = Utils.castView(view, R.id.input_et, "field 'mInputEt'", EditText.class);
    inputEtView = view;
    // The ButterKnife debouncing listener drops a click that arrives while an earlier one is still
    // pending, so a fast double tap calls onViewClicked only once.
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
    allSelectTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.un_select_all_tv, "field 'mUnSelectAllTv' and method 'onViewClicked'");
    target.mUnSelectAllTv = Utils.castView(view, R.id.un_select_all_tv, "field 'mUnSelectAllTv'", AppTextView.class);
    unSelectAllTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mEmojiTextGv = Utils.findRequiredViewAsType(source, R.id.emoji_text_gv, "field 'mEmojiTextGv'", GridView.class);
    target.mEmojiGv = Utils.findRequiredViewAsType(source, R.id.emoji_gv, "field 'mEmojiGv'", GridView.class);
    target.mColorBarView = Utils.findRequiredViewAsType(source, R.id.color_bar_view, "field 'mColorBarView'", ColorBarView.class);
    // This view has a click handler but no field on the activity, so only the private reference
    // here keeps it for unbind.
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
    view = Utils.findRequiredView(source, R.id.edit_tv, "method 'onViewClicked'");
    editTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.confirm_tv, "method 'onViewClicked'");
    confirmTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.save_input_iv, "method 'onViewClicked'");
    saveInputIvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.auto_color_img, "method 'onViewClicked'");
    autoColorImgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tips_img, "method 'onViewClicked'");
    tipsImgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // The local copy lets the field be cleared first, so a second unbind call fails on the null
    // check instead of running twice.
    TextActivityA target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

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

    // Removing the listeners drops the anonymous inner classes that hold a reference to the
    // activity, so views that outlive the binding no longer keep the activity alive.
    inputEtView.setOnClickListener(null);
    inputEtView = null;
    allSelectTvView.setOnClickListener(null);
    allSelectTvView = null;
    unSelectAllTvView.setOnClickListener(null);
    unSelectAllTvView = null;
    backIvView.setOnClickListener(null);
    backIvView = null;
    saveIvView.setOnClickListener(null);
    saveIvView = null;
    editTvView.setOnClickListener(null);
    editTvView = null;
    confirmTvView.setOnClickListener(null);
    confirmTvView = null;
    saveInputIvView.setOnClickListener(null);
    saveInputIvView = null;
    autoColorImgView.setOnClickListener(null);
    autoColorImgView = null;
    tipsImgView.setOnClickListener(null);
    tipsImgView = null;
  }
}
