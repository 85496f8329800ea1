/*
 * Binds AnimationEditActivityA's annotated views and click handler. The constructor looks up each
 * required view by ID under the source view, stores five of them in the activity's fields, and
 * gives six a debouncing listener that calls onViewClicked. The views that carry listeners are
 * kept in fields so unbind can detach them. unbind clears the activity's fields and listeners
 * once; a second call throws IllegalStateException.
 */
package com.dorvevo.led1248.light.coolleda;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.SeekBar;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorvevo.led1248.R;
import com.dorvevo.library.widget.international.AppTextView;

public class AnimationEditActivityA_ViewBinding implements Unbinder {

  /**
   * Set to null by unbind, which marks the bindings as cleared.
   */
  private AnimationEditActivityA target;

  /**
   * This and the following view fields are kept only so unbind can remove their listeners.
   */
  private View addTvView;

  private View editIvView;

  private View backBtnView;

  private View addIvView;

  private View cancelTvView;

  private View doneBtnView;

  public AnimationEditActivityA_ViewBinding(AnimationEditActivityA target) {
    // Uses the window's decor view as the root, so IDs are searched across the whole activity
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  public AnimationEditActivityA_ViewBinding(final AnimationEditActivityA target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the ID is absent; the text names the field and method for that
    // error message.
    view = Utils.findRequiredView(source, R.id.add_tv, "field 'mAddTv' and method 'onViewClicked'");
    target.mAddTv = Utils.castView(view, R.id.add_tv, "field 'mAddTv'", AppTextView.class);
    addTvView = view;
    // Butter Knife's debouncing listener drops clicks that arrive right after another one before
    // calling doClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // Plain fields with no click handler, found and cast in a single step.
    target.mLv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'mLv'", RecyclerView.class);
    target.mSeekBar = Utils.findRequiredViewAsType(source, R.id.speed_seek_bar, "field 'mSeekBar'", SeekBar.class);
    target.mEditLayout = Utils.findRequiredViewAsType(source, R.id.edit_layout, "field 'mEditLayout'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.edit_iv, "field 'mEditIv' and method 'onViewClicked'");
    target.mEditIv = Utils.castView(view, R.id.edit_iv, "field 'mEditIv'", ImageView.class);
    editIvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // back_btn, add_iv, cancel_tv and done_btn get listeners only, no fields.
    view = Utils.findRequiredView(source, R.id.back_btn, "method 'onViewClicked'");
    backBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.add_iv, "method 'onViewClicked'");
    addIvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.cancel_tv, "method 'onViewClicked'");
    cancelTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.done_btn, "method 'onViewClicked'");
    doneBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    AnimationEditActivityA target = this.target;
    // A second unbind fails at once instead of clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mAddTv = null;
    target.mLv = null;
    target.mSeekBar = null;
    target.mEditLayout = null;
    target.mEditIv = null;

    // Detaching each listener drops its reference to the activity before the view field is
    // cleared.
    addTvView.setOnClickListener(null);
    addTvView = null;
    editIvView.setOnClickListener(null);
    editIvView = null;
    backBtnView.setOnClickListener(null);
    backBtnView = null;
    addIvView.setOnClickListener(null);
    addIvView = null;
    cancelTvView.setOnClickListener(null);
    cancelTvView = null;
    doneBtnView.setOnClickListener(null);
    doneBtnView = null;
  }
}
