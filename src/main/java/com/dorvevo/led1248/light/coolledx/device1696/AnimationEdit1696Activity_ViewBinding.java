/*
 * Connects an AnimationEdit1696Activity to its layout with ButterKnife. The constructor looks up
 * each view by id, stores six of them in the activity's fields, and attaches a click listener to
 * seven, all of which call the activity's single onViewClicked. unbind reverses this and may run
 * only once per binding. The seven clicked views are also kept in this object's own fields,
 * because the activity has no field for four of them and unbind still needs them to detach their
 * listeners.
 */
package com.dorvevo.led1248.light.coolledx.device1696;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.SeekBar;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorvevo.led1248.R;
import com.dorvevo.library.widget.international.AppButton;
import com.dorvevo.library.widget.international.AppTextView;

public class AnimationEdit1696Activity_ViewBinding implements Unbinder {
  private AnimationEdit1696Activity target;

  /**
   * Views kept only so unbind can remove their click listeners; each one is set in the
   * constructor.
   */
  private View addTvView;

  private View editIvView;

  private View saveBtnView;

  private View backBtnView;

  private View addIvView;

  private View cancelTvView;

  private View doneBtnView;

  public AnimationEdit1696Activity_ViewBinding(AnimationEdit1696Activity target) {
    // Binding an activity searches its window's decor view, so the content view must already be
    // set, or the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  public AnimationEdit1696Activity_ViewBinding(final AnimationEdit1696Activity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent, and the description string names the field and
    // method in that error message.
    view = Utils.findRequiredView(source, R.id.add_tv, "field 'mAddTv' and method 'onViewClicked'");
    target.mAddTv = Utils.castView(view, R.id.add_tv, "field 'mAddTv'", AppTextView.class);
    addTvView = view;
    // All seven listeners pass the clicked view to the same onViewClicked, so the activity tells
    // the buttons apart by the view's id. DebouncingOnClickListener drops a repeat click that
    // arrives right after an accepted one.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // These three views are only stored in the activity; they get no listener here.
    target.mRv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'mRv'", RecyclerView.class);
    target.mSeekBar = Utils.findRequiredViewAsType(source, R.id.speed_seek_bar, "field 'mSeekBar'", SeekBar.class);
    target.mEditLayout = Utils.findRequiredViewAsType(source, R.id.edit_layout, "field 'mEditLayout'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.edit_iv, "field 'mEditIv' and method 'onViewClicked'");
    target.mEditIv = Utils.castView(view, R.id.edit_iv, "field 'mEditIv'", ImageView.class);
    editIvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.save_btn, "field 'mSaveBtn' and method 'onViewClicked'");
    target.mSaveBtn = Utils.castView(view, R.id.save_btn, "field 'mSaveBtn'", AppButton.class);
    saveBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The last four views get a listener but no field in the activity, so only this object holds
    // on to them.
    view = Utils.findRequiredView(source, R.id.back_btn, "method 'onViewClicked'");
    backBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.add_iv, "method 'onViewClicked'");
    addIvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.cancel_tv, "method 'onViewClicked'");
    cancelTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.done_btn, "method 'onViewClicked'");
    doneBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    AnimationEdit1696Activity target = this.target;
    // A second unbind throws instead of repeating the cleanup, because the first call sets target
    // to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mAddTv = null;
    target.mRv = null;
    target.mSeekBar = null;
    target.mEditLayout = null;
    target.mEditIv = null;
    target.mSaveBtn = null;

    // Detaching each listener drops the anonymous class's reference to the activity, which it
    // holds through the captured target.
    addTvView.setOnClickListener(null);
    addTvView = null;
    editIvView.setOnClickListener(null);
    editIvView = null;
    saveBtnView.setOnClickListener(null);
    saveBtnView = null;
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
