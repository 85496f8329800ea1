/*
 * Connects LightFragment1632 to its inflated layout. The constructor looks up every bound view by
 * id and stores it in the fragment's matching field. It also attaches click listeners to the two
 * mode arrows and the add, edit and menu buttons, all forwarding to onViewClicked, which branches
 * on the view id. Views that get listeners are also kept here so unbind can detach them. Unbind
 * works only once and clears both the fragment fields and these references.
 */
package com.dorvevo.led1248.light.device1632;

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

public class LightFragment1632_ViewBinding implements Unbinder {
    private LightFragment1632 target;

    /**
     * Kept only so unbind can remove each listener set below; menu_btn has no fragment field, so
     * menuBtnView is the only reference to it.
     */
    private View modeLeftIvView;
    private View modeRightIvView;
    private View addTvView;
    private View editTvView;
    private View menuBtnView;

    public LightFragment1632_ViewBinding(final LightFragment1632 target, View source) {
        this.target = target;

        target.mSwitchCb = Utils.findRequiredViewAsType(source, R.id.switch_cb, "field 'mSwitchCb'", CheckBox.class);
        target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'mTabLayout'", SlidingTabLayout.class);
        target.mViewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'mViewPager'", ViewPager.class);
        // findRequiredView throws if the id is missing from the layout, and castView throws if the
        // view is not an ImageView; the description string names the field and method so the error
        // points at this binding.
        View modeLeft = Utils.findRequiredView(source, R.id.mode_left_iv, "field 'mModeLeftIv' and method 'onViewClicked'");
        target.mModeLeftIv = Utils.castView(modeLeft, R.id.mode_left_iv, "field 'mModeLeftIv'", ImageView.class);
        modeLeftIvView = modeLeft;
        // The debouncing listener ignores further clicks until it re-enables itself on the main
        // thread, so a rapid double tap on an arrow steps the mode once.
        modeLeft.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        target.mModeTv = Utils.findRequiredViewAsType(source, R.id.mode_tv, "field 'mModeTv'", AppTextView.class);
        View modeRight = Utils.findRequiredView(source, R.id.mode_right_iv, "field 'mModeRightIv' and method 'onViewClicked'");
        target.mModeRightIv = Utils.castView(modeRight, R.id.mode_right_iv, "field 'mModeRightIv'", ImageView.class);
        modeRightIvView = modeRight;
        modeRight.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        // The brightness and speed arrow views are only stored and get no listener here; the seek
        // bars get their listeners in the fragment's initView.
        target.brightDecreaseIv = Utils.findRequiredViewAsType(source, R.id.bright_decrease_iv, "field 'brightDecreaseIv'", ImageView.class);
        target.brightIncreaseIv = Utils.findRequiredViewAsType(source, R.id.bright_increase_iv, "field 'brightIncreaseIv'", ImageView.class);
        target.mBrightSeekBar = Utils.findRequiredViewAsType(source, R.id.bright_seek_bar, "field 'mBrightSeekBar'", SeekBar.class);
        target.speedDecreaseIv = Utils.findRequiredViewAsType(source, R.id.speed_decrease_iv, "field 'speedDecreaseIv'", ImageView.class);
        target.speedIncreaseIv = Utils.findRequiredViewAsType(source, R.id.speed_increase_iv, "field 'speedIncreaseIv'", ImageView.class);
        target.mSpeedSeekBar = Utils.findRequiredViewAsType(source, R.id.speed_seek_bar, "field 'mSpeedSeekBar'", SeekBar.class);
        View add = Utils.findRequiredView(source, R.id.add_tv, "field 'mAddTv' and method 'onViewClicked'");
        target.mAddTv = Utils.castView(add, R.id.add_tv, "field 'mAddTv'", ImageView.class);
        addTvView = add;
        add.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        target.mModeLayout = Utils.findRequiredViewAsType(source, R.id.mode_layout, "field 'mModeLayout'", RelativeLayout.class);
        target.mBrightLayout = Utils.findRequiredViewAsType(source, R.id.bright_layout, "field 'mBrightLayout'", RelativeLayout.class);
        target.mSpeedLayout = Utils.findRequiredViewAsType(source, R.id.speed_layout, "field 'mSpeedLayout'", RelativeLayout.class);
        View edit = Utils.findRequiredView(source, R.id.edit_tv, "field 'mEditTv' and method 'onViewClicked'");
        target.mEditTv = Utils.castView(edit, R.id.edit_tv, "field 'mEditTv'", ImageView.class);
        editTvView = edit;
        edit.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        // menu_btn is looked up only for its click, which reaches MainActivity.deviceMenuClick
        // through onViewClicked.
        menuBtnView = Utils.findRequiredView(source, R.id.menu_btn, "method 'onViewClicked'");
        menuBtnView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
    }

    @Override
    public void unbind() {
        LightFragment1632 target = this.target;
        // Clearing target before the rest of the work makes any second call hit this check and
        // throw.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the fields after the view is destroyed lets the old view tree be collected while
        // the fragment instance lives on; code that reads these fields after this point gets null.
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

        // Each listener captures the fragment, so removing it before dropping the reference stops
        // the views from keeping the fragment reachable.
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
