/*
 * Generated ButterKnife binding for LightFragment1248. The constructor finds every annotated view
 * in the inflated layout, assigns it to the fragment's field, and attaches debouncing click
 * listeners to the five views that route to onViewClicked. unbind reverses this by nulling the
 * fields and detaching those listeners. findRequiredView and findRequiredViewAsType throw if an id
 * is missing or has the wrong type, naming the field in the message, so the layout and the
 * annotations must match.
 */
package com.dorvevo.led1248.light.device1248;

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
import com.dorvevo.led1248.widget.international.AppTextView;
import com.dorvevo.led1248.widget.tablayout.SlidingTabLayout;

public class LightFragment1248_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and nulled on unbind, where a null value marks the binding as already
   * cleared.
   */
  private LightFragment1248 target;

  /**
   * The five click-view fields hold the views that were given listeners, so unbind can remove
   * those listeners even after the fragment's own fields are nulled.
   */
  private View modeLeftIvClickView;

  private View modeRightIvClickView;

  private View addTvClickView;

  private View editTvClickView;

  private View menuBtnClickView;

  public LightFragment1248_ViewBinding(final LightFragment1248 target, View source) {
    this.target = target;

    target.mSwitchCb = Utils.findRequiredViewAsType(source, R.id.switch_cb, "field 'mSwitchCb'", CheckBox.class);
    target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'mTabLayout'", SlidingTabLayout.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'mViewPager'", ViewPager.class);
    View view;
    // A view that is both a field and a click target is found once as a plain View, cast
    // separately for the field, and then given the listener.
    view = Utils.findRequiredView(source, R.id.mode_left_iv, "field 'mModeLeftIv' and method 'onViewClicked'");
    target.mModeLeftIv = Utils.castView(view, R.id.mode_left_iv, "field 'mModeLeftIv'", ImageView.class);
    modeLeftIvClickView = view;
    // ButterKnife's DebouncingOnClickListener ignores further clicks until the main thread has
    // handled the first, so a double tap does not run onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.mModeTv = Utils.findRequiredViewAsType(source, R.id.mode_tv, "field 'mModeTv'", AppTextView.class);
    view = Utils.findRequiredView(source, R.id.mode_right_iv, "field 'mModeRightIv' and method 'onViewClicked'");
    target.mModeRightIv = Utils.castView(view, R.id.mode_right_iv, "field 'mModeRightIv'", ImageView.class);
    modeRightIvClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // These views only get fields, and no listener is set on them here.
    target.brightDecreaseIv = Utils.findRequiredViewAsType(source, R.id.bright_decrease_iv, "field 'brightDecreaseIv'", ImageView.class);
    target.brightIncreaseIv = Utils.findRequiredViewAsType(source, R.id.bright_increase_iv, "field 'brightIncreaseIv'", ImageView.class);
    target.mBrightSeekBar = Utils.findRequiredViewAsType(source, R.id.bright_seek_bar, "field 'mBrightSeekBar'", SeekBar.class);
    target.speedDecreaseIv = Utils.findRequiredViewAsType(source, R.id.speed_decrease_iv, "field 'speedDecreaseIv'", ImageView.class);
    target.speedIncreaseIv = Utils.findRequiredViewAsType(source, R.id.speed_increase_iv, "field 'speedIncreaseIv'", ImageView.class);
    target.mSpeedSeekBar = Utils.findRequiredViewAsType(source, R.id.speed_seek_bar, "field 'mSpeedSeekBar'", SeekBar.class);
    target.mModeLayout = Utils.findRequiredViewAsType(source, R.id.mode_layout, "field 'mModeLayout'", RelativeLayout.class);
    target.mBrightLayout = Utils.findRequiredViewAsType(source, R.id.bright_layout, "field 'mBrightLayout'", RelativeLayout.class);
    target.mSpeedLayout = Utils.findRequiredViewAsType(source, R.id.speed_layout, "field 'mSpeedLayout'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.add_tv, "field 'mAddTv' and method 'onViewClicked'");
    target.mAddTv = Utils.castView(view, R.id.add_tv, "field 'mAddTv'", ImageView.class);
    addTvClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.edit_tv, "field 'mEditTv' and method 'onViewClicked'");
    target.mEditTv = Utils.castView(view, R.id.edit_tv, "field 'mEditTv'", ImageView.class);
    editTvClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // The menu button has no field, only a click route, so the description string names just the
    // method.
    view = Utils.findRequiredView(source, R.id.menu_btn, "method 'onViewClicked'");
    menuBtnClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    LightFragment1248 target = this.target;
    // A second unbind throws instead of repeating the cleanup.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // All 17 view fields are nulled so the fragment holds no views after onDestroyView.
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
    target.mModeLayout = null;
    target.mBrightLayout = null;
    target.mSpeedLayout = null;
    target.mAddTv = null;
    target.mEditTv = null;

    // Listeners are also removed from the views, because each anonymous listener holds the
    // fragment as its target.
    modeLeftIvClickView.setOnClickListener(null);
    modeLeftIvClickView = null;
    modeRightIvClickView.setOnClickListener(null);
    modeRightIvClickView = null;
    addTvClickView.setOnClickListener(null);
    addTvClickView = null;
    editTvClickView.setOnClickListener(null);
    editTvClickView = null;
    menuBtnClickView.setOnClickListener(null);
    menuBtnClickView = null;
  }
}
