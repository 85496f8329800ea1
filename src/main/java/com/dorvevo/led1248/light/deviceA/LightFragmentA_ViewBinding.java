/*
 * Binds LightFragmentA's views from its inflated layout and connects five clickable views to its
 * onViewClicked, then undoes both on unbind. The constructor fills the fragment's fields one by
 * one. It also keeps its own reference to each clickable view, so unbind can remove the listeners
 * after the fragment's fields are nulled. unbind may run once only; after it, every bound field of
 * the fragment is null.
 */
package com.dorvevo.led1248.light.deviceA;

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

public class LightFragmentA_ViewBinding implements Unbinder {
    private LightFragmentA target;

    /**
     * Each field holds one clickable view, in binding order: left mode arrow, right mode arrow,
     * add, edit and menu.
     */
    private View view7f090111;
    private View view7f090112;
    private View view7f090048;
    private View view7f0900c3;
    private View view7f090108;

    public LightFragmentA_ViewBinding(final LightFragmentA target, View source) {
        this.target = target;

        // findRequiredViewAsType throws an IllegalStateException if the layout lacks the id or the
        // view has another type, so a layout mismatch fails at bind time.
        target.mSwitchCb = Utils.findRequiredViewAsType(source, R.id.switch_cb, "field 'mSwitchCb'", CheckBox.class);
        target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'mTabLayout'", SlidingTabLayout.class);
        target.mViewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'mViewPager'", ViewPager.class);
        // Each clickable view is looked up as a plain View, cast into the fragment's field, kept
        // here for unbind and given a listener; the same steps repeat for mode_right_iv, add_tv
        // and edit_tv.
        View view = Utils.findRequiredView(source, R.id.mode_left_iv, "field 'mModeLeftIv' and method 'onViewClicked'");
        target.mModeLeftIv = Utils.castView(view, R.id.mode_left_iv, "field 'mModeLeftIv'", ImageView.class);
        view7f090111 = view;
        // DebouncingOnClickListener ignores a click that comes before the previous click has
        // finished on the main thread, so rapid taps are not all passed to onViewClicked.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                // The clicked view is passed on, and onViewClicked tells the buttons apart by its
                // id.
                target.onViewClicked(clicked);
            }
        });
        target.mModeTv = Utils.findRequiredViewAsType(source, R.id.mode_tv, "field 'mModeTv'", AppTextView.class);
        view = Utils.findRequiredView(source, R.id.mode_right_iv, "field 'mModeRightIv' and method 'onViewClicked'");
        target.mModeRightIv = Utils.castView(view, R.id.mode_right_iv, "field 'mModeRightIv'", ImageView.class);
        view7f090112 = view;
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
        view7f090048 = view;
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
        view7f0900c3 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        // menu_btn has no field in the fragment; the view is kept here only so that unbind can
        // clear its listener.
        view = Utils.findRequiredView(source, R.id.menu_btn, "method 'onViewClicked'");
        view7f090108 = view;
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
        // A second unbind throws here, since the first one set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // After this the fragment must not touch these fields; LightFragmentA calls unbind from
        // onDestroyView.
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

        // Clearing each listener drops the anonymous class's hold on the fragment, which it
        // reaches through the final target parameter.
        view7f090111.setOnClickListener(null);
        view7f090111 = null;
        view7f090112.setOnClickListener(null);
        view7f090112 = null;
        view7f090048.setOnClickListener(null);
        view7f090048 = null;
        view7f0900c3.setOnClickListener(null);
        view7f0900c3 = null;
        view7f090108.setOnClickListener(null);
        view7f090108 = null;
    }
}
