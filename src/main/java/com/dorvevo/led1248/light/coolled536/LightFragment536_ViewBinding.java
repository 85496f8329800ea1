/*
 * Connects a LightFragment536 to the views in its inflated layout. The constructor looks up each
 * required view by id in the given root, casts it to the declared type and stores it in the
 * fragment's field. Clicks on five of those views go to the fragment's single onViewClicked
 * method. Those five clickable views are also kept in this binder's own fields so that unbind can
 * detach their listeners later. unbind may run once after construction: it nulls the fragment's
 * fields and removes the listeners, and a second call throws IllegalStateException.
 */
package com.dorvevo.led1248.light.coolled536;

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

public class LightFragment536_ViewBinding implements Unbinder {
  /**
   * Fragment whose fields this binder fills; unbind sets it to null, and a null value is how a
   * repeated unbind is detected.
   */
  private LightFragment536 target;

  /**
   * The clickable views are held here because unbind must reach each one to clear its listener,
   * and menu_btn has no field in the fragment.
   */
  private View modeLeftIvView;

  private View modeRightIvView;

  private View addTvView;

  private View editTvView;

  private View menuBtnView;

  public LightFragment536_ViewBinding(final LightFragment536 target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing from source or the view is of an incompatible type,
    // and the message names the field, so the layout must contain every id bound here.
    target.mSwitchCb = Utils.findRequiredViewAsType(source, R.id.switch_cb, "field 'mSwitchCb'", CheckBox.class);
    target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'mTabLayout'", SlidingTabLayout.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'mViewPager'", ViewPager.class);
    // One local is reused for every clickable view: each is found once, cast into its fragment
    // field where it has one, remembered here, and given a click listener.
    View view;
    view = Utils.findRequiredView(source, R.id.mode_left_iv, "field 'mModeLeftIv' and method 'onViewClicked'");
    target.mModeLeftIv = Utils.castView(view, R.id.mode_left_iv, "field 'mModeLeftIv'", ImageView.class);
    modeLeftIvView = view;
    // DebouncingOnClickListener ignores a click that follows another before the main thread has
    // re-enabled clicks, so a fast double tap reaches onViewClicked once; the tapped view is
    // passed so the fragment can branch on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mModeTv = Utils.findRequiredViewAsType(source, R.id.mode_tv, "field 'mModeTv'", AppTextView.class);
    // The left and right mode arrows share onViewClicked with the other clickable views; the
    // fragment tells them apart only by view id.
    view = Utils.findRequiredView(source, R.id.mode_right_iv, "field 'mModeRightIv' and method 'onViewClicked'");
    target.mModeRightIv = Utils.castView(view, R.id.mode_right_iv, "field 'mModeRightIv'", ImageView.class);
    modeRightIvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The brightness and speed views are bound as plain fields with no listener here, so any
    // handling of them is set up by the fragment itself.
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
    // The view under add_tv must be an ImageView or a subclass, or the cast throws.
    target.mAddTv = Utils.castView(view, R.id.add_tv, "field 'mAddTv'", ImageView.class);
    addTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.edit_tv, "field 'mEditTv' and method 'onViewClicked'");
    target.mEditTv = Utils.castView(view, R.id.edit_tv, "field 'mEditTv'", ImageView.class);
    editTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // menu_btn gets a click listener but no fragment field, so the fragment only ever sees it
    // through onViewClicked.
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
    LightFragment536 target = this.target;
    // A second unbind is an error rather than a no-op.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields lets the bound views be collected once the fragment's view is destroyed,
    // even while the fragment object itself is still kept.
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

    // Each anonymous listener holds the fragment, so removing them stops the views from keeping it
    // reachable.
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
