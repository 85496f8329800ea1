/*
 * Binds LightFragmentA's view fields from its inflated layout and routes clicks on five views to
 * its onViewClicked. Each clickable view is looked up as required, so a missing id throws. It is
 * cast when the fragment has a field for it, kept in a field here, and given a
 * DebouncingOnClickListener. unbind nulls the target first, so a second call throws
 * IllegalStateException, and then clears every field and removes all five listeners.
 */
package com.dorvevo.led1248.light.coolleda;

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

public class LightFragmentA_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and nulled on unbind; a null value means the bindings were already
   * cleared.
   */
  private LightFragmentA target;

  /**
   * These click views are kept only so that unbind can remove their listeners.
   */
  private View view2131296662;

  private View view2131296663;

  private View view2131296331;

  private View view2131296532;

  private View view2131296647;

  public LightFragmentA_ViewBinding(final LightFragmentA target, View source) {
    this.target = target;

    View view;
    target.mSwitchCb = Utils.findRequiredViewAsType(source, R.id.switch_cb, "field 'mSwitchCb'", CheckBox.class);
    target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'mTabLayout'", SlidingTabLayout.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'mViewPager'", ViewPager.class);
    view = Utils.findRequiredView(source, R.id.mode_left_iv, "field 'mModeLeftIv' and method 'onViewClicked'");
    target.mModeLeftIv = Utils.castView(view, R.id.mode_left_iv, "field 'mModeLeftIv'", ImageView.class);
    view2131296662 = view;
    // The debouncing listener filters rapid repeat clicks, then forwards to onViewClicked, which
    // switches on the view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.mModeTv = Utils.findRequiredViewAsType(source, R.id.mode_tv, "field 'mModeTv'", AppTextView.class);
    view = Utils.findRequiredView(source, R.id.mode_right_iv, "field 'mModeRightIv' and method 'onViewClicked'");
    target.mModeRightIv = Utils.castView(view, R.id.mode_right_iv, "field 'mModeRightIv'", ImageView.class);
    view2131296663 = view;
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
    view2131296331 = view;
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
    view2131296532 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // menu_btn has no field in the fragment, only the click handler, so it is found without a
    // cast.
    view = Utils.findRequiredView(source, R.id.menu_btn, "method 'onViewClicked'");
    view2131296647 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    LightFragmentA target = this.target;
    // Guards against a second unbind.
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

    // Removing the listeners drops their reference to the fragment, so these views stop calling
    // into it after unbind.
    view2131296662.setOnClickListener(null);
    view2131296662 = null;
    view2131296663.setOnClickListener(null);
    view2131296663 = null;
    view2131296331.setOnClickListener(null);
    view2131296331 = null;
    view2131296532.setOnClickListener(null);
    view2131296532 = null;
    view2131296647.setOnClickListener(null);
    view2131296647 = null;
  }
}
