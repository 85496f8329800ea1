/*
 * Binds LightFragment1248's annotated fields and its click handler to views in the inflated
 * layout, and undoes this in unbind. The constructor looks up each id as a required view of the
 * expected class and writes it into the fragment. The five clickable views (mode arrows, add, edit
 * and menu) also get a debouncing listener that forwards to onViewClicked. They are kept in fields
 * here so unbind can detach those listeners. unbind works only once: it nulls every bound field,
 * removes the listeners and rejects any later call.
 */
package com.dorvevo.led1248.light.coolled1248;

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

public class LightFragment1248_ViewBinding implements Unbinder {
    /**
     * Held until unbind; null afterwards marks the binding as cleared.
     */
    private LightFragment1248 target;

    /**
     * Kept only so unbind can remove their click listeners.
     */
    private View modeLeftClickView;
    private View modeRightClickView;
    private View addClickView;
    private View editClickView;
    private View menuClickView;

    public LightFragment1248_ViewBinding(final LightFragment1248 target, View source) {
        this.target = target;

        target.mSwitchCb = Utils.findRequiredViewAsType(source, R.id.switch_cb, "field 'mSwitchCb'", CheckBox.class);
        target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'mTabLayout'", SlidingTabLayout.class);
        target.mViewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'mViewPager'", ViewPager.class);

        // Each clickable view is found as a plain View first, so the same instance can be cast
        // into the field and also given a listener. A missing id throws here with a message that
        // names both uses.
        View leftView = Utils.findRequiredView(source, R.id.mode_left_iv, "field 'mModeLeftIv' and method 'onViewClicked'");
        target.mModeLeftIv = Utils.castView(leftView, R.id.mode_left_iv, "field 'mModeLeftIv'", ImageView.class);
        modeLeftClickView = leftView;
        // ButterKnife's debouncing listener ignores rapid repeat clicks, so one tap reaches
        // onViewClicked once.
        leftView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });

        target.mModeTv = Utils.findRequiredViewAsType(source, R.id.mode_tv, "field 'mModeTv'", AppTextView.class);

        View rightView = Utils.findRequiredView(source, R.id.mode_right_iv, "field 'mModeRightIv' and method 'onViewClicked'");
        target.mModeRightIv = Utils.castView(rightView, R.id.mode_right_iv, "field 'mModeRightIv'", ImageView.class);
        modeRightClickView = rightView;
        rightView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });

        // Views without a click handler are found and cast in one step; a missing id or a wrong
        // class throws during binding.
        target.brightDecreaseIv = Utils.findRequiredViewAsType(source, R.id.bright_decrease_iv, "field 'brightDecreaseIv'", ImageView.class);
        target.brightIncreaseIv = Utils.findRequiredViewAsType(source, R.id.bright_increase_iv, "field 'brightIncreaseIv'", ImageView.class);
        target.mBrightSeekBar = Utils.findRequiredViewAsType(source, R.id.bright_seek_bar, "field 'mBrightSeekBar'", SeekBar.class);
        target.speedDecreaseIv = Utils.findRequiredViewAsType(source, R.id.speed_decrease_iv, "field 'speedDecreaseIv'", ImageView.class);
        target.speedIncreaseIv = Utils.findRequiredViewAsType(source, R.id.speed_increase_iv, "field 'speedIncreaseIv'", ImageView.class);
        target.mSpeedSeekBar = Utils.findRequiredViewAsType(source, R.id.speed_seek_bar, "field 'mSpeedSeekBar'", SeekBar.class);
        target.mModeLayout = Utils.findRequiredViewAsType(source, R.id.mode_layout, "field 'mModeLayout'", RelativeLayout.class);
        target.mBrightLayout = Utils.findRequiredViewAsType(source, R.id.bright_layout, "field 'mBrightLayout'", RelativeLayout.class);
        target.mSpeedLayout = Utils.findRequiredViewAsType(source, R.id.speed_layout, "field 'mSpeedLayout'", RelativeLayout.class);

        View addTvView = Utils.findRequiredView(source, R.id.add_tv, "field 'mAddTv' and method 'onViewClicked'");
        target.mAddTv = Utils.castView(addTvView, R.id.add_tv, "field 'mAddTv'", ImageView.class);
        addClickView = addTvView;
        addTvView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });

        View editTvView = Utils.findRequiredView(source, R.id.edit_tv, "field 'mEditTv' and method 'onViewClicked'");
        target.mEditTv = Utils.castView(editTvView, R.id.edit_tv, "field 'mEditTv'", ImageView.class);
        editClickView = editTvView;
        editTvView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });

        // The menu button is bound only for its click, because the fragment has no field for it.
        menuClickView = Utils.findRequiredView(source, R.id.menu_btn, "method 'onViewClicked'");
        menuClickView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });
    }

    @Override
    public void unbind() {
        LightFragment1248 target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Clearing the fields lets the fragment drop its views after onDestroyView; setEditVisible
        // and setAddVisible rely on these nulls in their checks.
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

        // The listeners capture the fragment, so removing them stops the views from keeping it
        // reachable.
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
