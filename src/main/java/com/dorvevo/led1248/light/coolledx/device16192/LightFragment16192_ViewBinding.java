/*
 * Connects LightFragment16192's fields to views in the given source by id and routes the clicks of
 * five views to its onViewClicked. Each required lookup fails if the id is absent or belongs to
 * the wrong view type, so the layout must contain every id named here. The five clickable views
 * are held in fields of their own, so unbind can remove their listeners after nulling the
 * fragment's view fields. Unbind may run only once per binding.
 */
package com.dorvevo.led1248.light.coolledx.device16192;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.SeekBar;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorvevo.led1248.R;
import com.dorvevo.led1248.widget.tablayout.SlidingTabLayout;
import com.dorvevo.library.widget.international.AppTextView;

public class LightFragment16192_ViewBinding implements Unbinder {
  private LightFragment16192 target;

  /**
   * Clickable views kept only so unbind can detach their listeners; menuBtnView has no matching
   * field in the fragment.
   */
  private View modeLeftIvView;

  private View modeRightIvView;

  private View addTvView;

  private View editTvView;

  private View menuBtnView;

  public LightFragment16192_ViewBinding(final LightFragment16192 target, View source) {
    this.target = target;

    // Reused for each clickable view: the view is looked up once, cast into the fragment field,
    // stored and given a listener.
    View view;
    target.mSwitchCb = Utils.findRequiredViewAsType(source, R.id.switch_cb, "field 'mSwitchCb'", CheckBox.class);
    target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'mTabLayout'", SlidingTabLayout.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'mViewPager'", ViewPager.class);
    // The description string names both the field and the method, so a failed lookup reports which
    // binding needed the id.
    view = Utils.findRequiredView(source, R.id.mode_left_iv, "field 'mModeLeftIv' and method 'onViewClicked'");
    target.mModeLeftIv = Utils.castView(view, R.id.mode_left_iv, "field 'mModeLeftIv'", ImageView.class);
    modeLeftIvView = view;
    // DebouncingOnClickListener drops a click that follows another too quickly and forwards the
    // rest to onViewClicked, which dispatches on the view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mModeTv = Utils.findRequiredViewAsType(source, R.id.mode_tv, "field 'mModeTv'", AppTextView.class);
    view = Utils.findRequiredView(source, R.id.mode_right_iv, "field 'mModeRightIv' and method 'onViewClicked'");
    target.mModeRightIv = Utils.castView(view, R.id.mode_right_iv, "field 'mModeRightIv'", ImageView.class);
    modeRightIvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.brightDecreaseIv = Utils.findRequiredViewAsType(source, R.id.bright_decrease_iv, "field 'brightDecreaseIv'", ImageView.class);
    target.brightIncreaseIv = Utils.findRequiredViewAsType(source, R.id.bright_increase_iv, "field 'brightIncreaseIv'", ImageView.class);
    target.mBrightSeekBar = Utils.findRequiredViewAsType(source, R.id.bright_seek_bar, "field 'mBrightSeekBar'", SeekBar.class);
    target.speedDecreaseIv = Utils.findRequiredViewAsType(source, R.id.speed_decrease_iv, "field 'speedDecreaseIv'", ImageView.class);
    target.speedIncreaseIv = Utils.findRequiredViewAsType(source, R.id.speed_increase_iv, "field 'speedIncreaseIv'", ImageView.class);
    target.mSpeedSeekBar = Utils.findRequiredViewAsType(source, R.id.speed_seek_bar, "field 'mSpeedSeekBar'", SeekBar.class);
    view = Utils.findRequiredView(source, R.id.add_tv, "field 'mAddTv' and method 'onViewClicked'");
    target.mAddTv = Utils.castView(view, R.id.add_tv, "field 'mAddTv'", ImageView.class);
    addTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mModeLayout = Utils.findRequiredViewAsType(source, R.id.mode_layout, "field 'mModeLayout'", RelativeLayout.class);
    target.mBrightLayout = Utils.findRequiredViewAsType(source, R.id.bright_layout, "field 'mBrightLayout'", RelativeLayout.class);
    target.mSpeedLayout = Utils.findRequiredViewAsType(source, R.id.speed_layout, "field 'mSpeedLayout'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.edit_tv, "field 'mEditTv' and method 'onViewClicked'");
    target.mEditTv = Utils.castView(view, R.id.edit_tv, "field 'mEditTv'", ImageView.class);
    editTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // menu_btn is looked up only to attach the listener; no field on the fragment receives it.
    view = Utils.findRequiredView(source, R.id.menu_btn, "method 'onViewClicked'");
    menuBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    LightFragment16192 target = this.target;
    // A second unbind is rejected because target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields lets the fragment's own null checks, such as those in setEditVisible,
    // tell that the views are gone.
    target.mSwitchCb = null;
    target.mTabLayout = null;
    target.mViewPager = null;
    target.mModeLeftIv = null;
    target.mModeTv = null;
    target.mModeRightIv = null;
    target.brightDecreaseIv = null;
    target.brightIncreaseIv = null;
    target.mBrightSeekBar = null;
    target.speedDecreaseIv = null;
    target.speedIncreaseIv = null;
    target.mSpeedSeekBar = null;
    target.mAddTv = null;
    target.mModeLayout = null;
    target.mBrightLayout = null;
    target.mSpeedLayout = null;
    target.mEditTv = null;

    // The listeners are removed so the views no longer hold references back to the fragment
    // through their click handlers.
    modeLeftIvView.setOnClickListener(null);
    modeLeftIvView = null;
    modeRightIvView.setOnClickListener(null);
    modeRightIvView = null;
    addTvView.setOnClickListener(null);
    addTvView = null;
    editTvView.setOnClickListener(null);
    editTvView = null;
    menuBtnView.setOnClickListener(null);
    menuBtnView = null;
  }
}
