/*
 * Binds LightFragment1664's views and click handlers. The constructor looks up each required view
 * by id in the inflated layout and stores it, cast to its type, in the fragment's matching field.
 * The clickable views get debounced listeners that all call onViewClicked, and references to them
 * are kept here. unbind, called once from onDestroyView, clears the fragment's view fields and
 * removes those listeners, so destroyed views are no longer reached through the fragment.
 */
package com.dorvevo.led1248.light.coolledx.device1664;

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

public class LightFragment1664_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a null target is how a second unbind is detected.
   */
  private LightFragment1664 target;

  /**
   * Kept only so unbind can remove the click listeners; the menu button has no field in the
   * fragment, so this is its only reference.
   */
  private View modeLeftClickView;
  private View modeRightClickView;
  private View addClickView;
  private View editClickView;
  private View menuClickView;

  public LightFragment1664_ViewBinding(final LightFragment1664 target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing from the layout or the view has the wrong
    // type; the quoted text names the field in that error.
    target.mSwitchCb = Utils.findRequiredViewAsType(source, R.id.switch_cb, "field 'mSwitchCb'", CheckBox.class);
    target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'mTabLayout'", SlidingTabLayout.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'mViewPager'", ViewPager.class);
    View view;
    // Views that are both fields and click targets are found once, then cast into the field and
    // given the listener.
    view = Utils.findRequiredView(source, R.id.mode_left_iv, "field 'mModeLeftIv' and method 'onViewClicked'");
    target.mModeLeftIv = Utils.castView(view, R.id.mode_left_iv, "field 'mModeLeftIv'", ImageView.class);
    modeLeftClickView = view;
    // Each listener forwards to onViewClicked, which switches on the view id; ButterKnife's
    // debouncing wrapper drops a click that follows another too closely.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.mModeTv = Utils.findRequiredViewAsType(source, R.id.mode_tv, "field 'mModeTv'", AppTextView.class);
    view = Utils.findRequiredView(source, R.id.mode_right_iv, "field 'mModeRightIv' and method 'onViewClicked'");
    target.mModeRightIv = Utils.castView(view, R.id.mode_right_iv, "field 'mModeRightIv'", ImageView.class);
    modeRightClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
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
    addClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.mModeLayout = Utils.findRequiredViewAsType(source, R.id.mode_layout, "field 'mModeLayout'", RelativeLayout.class);
    target.mBrightLayout = Utils.findRequiredViewAsType(source, R.id.bright_layout, "field 'mBrightLayout'", RelativeLayout.class);
    target.mSpeedLayout = Utils.findRequiredViewAsType(source, R.id.speed_layout, "field 'mSpeedLayout'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.edit_tv, "field 'mEditTv' and method 'onViewClicked'");
    target.mEditTv = Utils.castView(view, R.id.edit_tv, "field 'mEditTv'", ImageView.class);
    editClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // menu_btn is bound only for its click handler; the fragment keeps no field for it.
    view = Utils.findRequiredView(source, R.id.menu_btn, "method 'onViewClicked'");
    menuClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    LightFragment1664 target = this.target;
    // A second unbind fails here instead of touching the fragment again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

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

    // Removing the listeners drops their references to the fragment, so a view that outlives the
    // binding no longer calls onViewClicked.
    modeLeftClickView.setOnClickListener(null);
    modeLeftClickView = null;
    modeRightClickView.setOnClickListener(null);
    modeRightClickView = null;
    addClickView.setOnClickListener(null);
    addClickView = null;
    editClickView.setOnClickListener(null);
    editClickView = null;
    menuClickView.setOnClickListener(null);
    menuClickView = null;
  }
}
