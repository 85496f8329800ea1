/*
 * Runs the light-control screen: a pager of text, icon, draw and animation child fragments with a
 * tab strip, an on/off checkbox, a mode selector, and brightness and speed seek bars. Each control
 * change is saved through CoolLED preferences and posted on the event bus as a DeviceManager data
 * event; device responses and send progress come back as events handled on the main thread. The
 * fragment registers for events in onAttach and unregisters in onDetach, binds views in
 * onCreateView, wires everything in initView once the view exists, and unbinds in onDestroyView.
 * The current pager page decides which setting rows and add/edit buttons are shown.
 */
package com.dorvevo.led1248.light.coolleda;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.SeekBar;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.dorvevo.led1248.CoolLED;
import com.dorvevo.led1248.R;
import com.dorvevo.led1248.adapter.FragmentAdapter;
import com.dorvevo.led1248.base.BaseFragment;
import com.dorvevo.led1248.light.DrawActivity;
import com.dorvevo.led1248.light.device.DeviceManager;
import com.dorvevo.led1248.light.utils.Light1632Utils;
import com.dorvevo.led1248.main.MainActivity;
import com.dorvevo.led1248.widget.tablayout.SlidingTabLayout;
import com.dorvevo.led1248.widget.tablayout.listener.OnTabSelectListener;
import com.dorvevo.library.infrastructure.eventbus.EventAgent;
import com.dorvevo.library.widget.international.AppTextView;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class LightFragmentA extends BaseFragment {
    /**
     * These are preference keys for the saved mode index, brightness and speed; initView reads
     * them and the controls write them.
     */
    private static String MODE_X = "MODE_1632_NEW";
    private static String BRIGHT_X = "BRIGHT_1632_NEW";
    private static String SPEED_X = "SPEED_1632_NEW";

    @BindView(R.id.switch_cb)
    CheckBox mSwitchCb;
    @BindView(R.id.tab_layout)
    SlidingTabLayout mTabLayout;
    @BindView(R.id.view_pager)
    ViewPager mViewPager;
    @BindView(R.id.mode_left_iv)
    ImageView mModeLeftIv;
    @BindView(R.id.mode_tv)
    AppTextView mModeTv;
    @BindView(R.id.mode_right_iv)
    ImageView mModeRightIv;
    @BindView(R.id.bright_decrease_iv)
    ImageView brightDecreaseIv;
    @BindView(R.id.bright_increase_iv)
    ImageView brightIncreaseIv;
    @BindView(R.id.bright_seek_bar)
    SeekBar mBrightSeekBar;
    @BindView(R.id.speed_decrease_iv)
    ImageView speedDecreaseIv;
    @BindView(R.id.speed_increase_iv)
    ImageView speedIncreaseIv;
    @BindView(R.id.speed_seek_bar)
    SeekBar mSpeedSeekBar;
    @BindView(R.id.add_tv)
    ImageView mAddTv;
    @BindView(R.id.mode_layout)
    RelativeLayout mModeLayout;
    @BindView(R.id.bright_layout)
    RelativeLayout mBrightLayout;
    @BindView(R.id.speed_layout)
    RelativeLayout mSpeedLayout;
    @BindView(R.id.edit_tv)
    ImageView mEditTv;

    /**
     * Returned by ButterKnife.bind and released in onDestroyView.
     */
    Unbinder unbinder;

    /**
     * Set in onAttach and cleared in onDetach; the menu button click uses it.
     */
    MainActivity mainActivity;

    /**
     * Child references are reused when findChild returns an existing instance, so clicks and
     * isEmpty checks reach the fragments the pager actually holds.
     */
    TextFragmentA textFragmentA;
    DrawIconFragmentA drawIconFragmentA;
    AnimationFragmentA animationFragmentA;

    /**
     * This is the index into the mode_string array; changeMode wraps it at both ends, and the
     * device is sent this value plus one.
     */
    int modeIndex = 0;

    /**
     * Loaded in initView; changeMode reads its length, so the mode buttons depend on initView
     * having run.
     */
    String[] modeArrayString;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Registration lasts from attach to detach, which is longer than the view's life, so both
        // event handlers check isVisible before touching the UI.
        EventAgent.register(this);
        // The unchecked cast requires the host activity to be a MainActivity.
        mainActivity = ((MainActivity)getActivity());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // With a null root, the parent's layout params are not applied to the inflated root view.
        View contentView = inflater.inflate(R.layout.light_fragment_a, null);
        unbinder = ButterKnife.bind(this,contentView);
        return contentView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initView();
    }

    @Override
    public void onDetach() {
        super.onDetach();
        EventAgent.unregister(this);
        mainActivity = null;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    @OnClick({R.id.add_tv, R.id.edit_tv, R.id.menu_btn, R.id.mode_left_iv, R.id.mode_right_iv})
    public void onViewClicked(View view) {
        // Add and edit act on the current pager page. On page 2, add opens DrawActivity and edit
        // calls the draw fragment's editAnimation. Page 3 goes to the animation fragment and page
        // 0 to the text fragment. Page 1 matches no branch, which fits both buttons being hidden
        // there.
        switch (view.getId()) {
            case R.id.menu_btn:
                mainActivity.switchDeviceFragment();
                break;
            case R.id.mode_left_iv:
                changeMode(false);
                break;
            case R.id.mode_right_iv:
                changeMode(true);
                break;
            case R.id.add_tv:
                // Opens the drawing screen with a fixed data key and the device's column and row
                // counts.
                if(mViewPager.getCurrentItem() == 2)
                    DrawActivity.start(getActivity(), "LIGHT_1632_NEW_DRAW_DATA_KEY", DeviceManager.DEVICE_COLUMN, DeviceManager.DEVICE_ROW);
                else if(mViewPager.getCurrentItem() == 3)
                    animationFragmentA.addAnimation();
                else if(mViewPager.getCurrentItem() == 0)
                    textFragmentA.addText();
                break;
            case R.id.edit_tv:
                if(mViewPager.getCurrentItem() == 2)
                    drawIconFragmentA.editAnimation();
                else if(mViewPager.getCurrentItem() == 3) {
                    animationFragmentA.editAnimation();
                }else if(mViewPager.getCurrentItem() == 0)
                    textFragmentA.editText();
                break;
        }
    }

    private void initView() {
        // The defaults 0 and -1 mean nothing was saved; the checks below skip restoring in those
        // cases.
        int savedSpeed = CoolLED.getInstance().readInt(SPEED_X, 0);
        int savedBright = CoolLED.getInstance().readInt(BRIGHT_X, 0);
        int savedMode = CoolLED.getInstance().readInt(MODE_X, -1);

        mTabLayout.setArrayId(R.array.mode_title_string);
        List<Fragment> fragmentList = new ArrayList<>();
        // Reuse an existing child if findChild returns one, otherwise create a new one, so the
        // field and the pager share the same instance.
        TextFragmentA restoredText = findChild(TextFragmentA.class);
        textFragmentA = restoredText != null ? restoredText : new TextFragmentA();
        fragmentList.add(textFragmentA);

        // The icon page gets a new instance each time, and no field keeps it.
        fragmentList.add(new IconFragmentA());

        DrawIconFragmentA restoredDraw = findChild(DrawIconFragmentA.class);
        drawIconFragmentA = restoredDraw != null ? restoredDraw : new DrawIconFragmentA();
        fragmentList.add(drawIconFragmentA);

        AnimationFragmentA restoredAnimation = findChild(AnimationFragmentA.class);
        animationFragmentA = restoredAnimation != null ? restoredAnimation : new AnimationFragmentA();
        fragmentList.add(animationFragmentA);
        FragmentAdapter mPagerAdapter = new FragmentAdapter(getChildFragmentManager(), fragmentList);
        mViewPager.setAdapter(mPagerAdapter);

        // The limit equals the page count, so no page is dropped when the user moves away from it.
        mViewPager.setOffscreenPageLimit(fragmentList.size());
        mTabLayout.setArrayId(R.array.mode_title_string);
        mTabLayout.setViewPager(mViewPager, getResources().getStringArray(R.array.mode_title_string));
        // Tab taps and page swipes run the same two updates; both only set visibilities, so
        // running them again does no harm.
        mTabLayout.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                checkSetLayout(position);
                setAddAndEditBtnVisibility(position);
            }

            @Override
            public void onTabReselect(int position) {
            }
        });
        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                checkSetLayout(position);
                setAddAndEditBtnVisibility(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }

        });

        // Page 0's button state is set directly, because the listeners only react to later
        // changes.
        setAddAndEditBtnVisibility(0);
        mSwitchCb.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // This callback also fires when setChecked is called in code, not only on user
                // taps; each toggle clears DeviceManager.isMusic and posts the on/off command.
                DeviceManager.isMusic = false;
                EventAgent.post(new DeviceManager.SwitchDataEvent(Light1632Utils.getSwitchDataString(isChecked)));
            }
        });

        mBrightSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // fromUser is ignored, so a programmatic setProgress also saves the value again
                // and posts a brightness command to the device.
                CoolLED.getInstance().savePreference(BRIGHT_X, progress);
                EventAgent.post(new DeviceManager.BrightDataEvent(Light1632Utils.getBrightDataString(progress)));
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
            }
        });

        mSpeedSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // As with brightness, every progress change, including one set in code, is saved
                // and sent.
                CoolLED.getInstance().savePreference(SPEED_X, progress);
                EventAgent.post(new DeviceManager.SpeedDataEvent(Light1632Utils.getSpeedDataString(progress)));
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
            }
        });

        modeArrayString = getResources().getStringArray(R.array.mode_string);

        // A saved 0 is skipped and the bar keeps its layout default. A positive value is applied
        // and, through the listener above, sent to the device again.
        if(savedBright > 0)
            mBrightSeekBar.setProgress(savedBright);
        if (savedSpeed > 0)
            mSpeedSeekBar.setProgress(savedSpeed);

        // Only the index and label are restored; unlike changeMode, no mode command is sent here.
        if(savedMode >= 0){
            modeIndex = savedMode;
            mModeTv.setTextByArrayAndIndex(R.array.mode_string, modeIndex);
        }

        // Page 0 shows all three setting rows.
        checkSetLayout(0);
    }


    /**
     * Pages 0, 2 and 3 always show add, and show edit only when their fragment is not empty. Page
     * 1 hides both, and other positions change nothing. The child fields must already be set by
     * initView.
     */
    public void setAddAndEditBtnVisibility(int position){
        switch (position) {
            case 0:
                setEditVisible(!textFragmentA.isEmpty());
                setAddVisible(true);
                break;
            case 1:
                setEditVisible(false);
                setAddVisible(false);
                break;
            case 2:
                setEditVisible(!drawIconFragmentA.isEmpty());
                setAddVisible(true);
                break;
            case 3:
                setEditVisible(!animationFragmentA.isEmpty());
                setAddVisible(true);
                break;
        }
    }

    /**
     * INVISIBLE, rather than GONE, keeps the button's space in the layout; the null check covers
     * calls made after the views are unbound.
     */
    private void setEditVisible(boolean isVisibility){
        if(isVisibility){
            if(mEditTv != null)
                mEditTv.setVisibility(View.VISIBLE);
        }else{
            if(mEditTv != null)
                mEditTv.setVisibility(View.INVISIBLE);
        }
    }

    private void setAddVisible(boolean isVisibility){
        if(isVisibility){
            if(mAddTv != null)
                mAddTv.setVisibility(View.VISIBLE);
        }else{
            if(mAddTv != null)
                mAddTv.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * Pages 0 and 2 show the mode, brightness and speed rows, and pages 1 and 3 show only
     * brightness; any other value leaves visibility unchanged.
     */
    private void checkSetLayout(int pos){
        if(pos == 0){
            mModeLayout.setVisibility(View.VISIBLE);
            mBrightLayout.setVisibility(View.VISIBLE);
            mSpeedLayout.setVisibility(View.VISIBLE);
        }else if(pos == 1){
            mModeLayout.setVisibility(View.GONE);
            mBrightLayout.setVisibility(View.VISIBLE);
            mSpeedLayout.setVisibility(View.GONE);
        }else if(pos == 2){
            mModeLayout.setVisibility(View.VISIBLE);
            mBrightLayout.setVisibility(View.VISIBLE);
            mSpeedLayout.setVisibility(View.VISIBLE);
        }else if(pos == 3){
            mModeLayout.setVisibility(View.GONE);
            mBrightLayout.setVisibility(View.VISIBLE);
            mSpeedLayout.setVisibility(View.GONE);
        }
    }

    /**
     * isPre true steps back and false steps forward, wrapping at the ends. With five modes,
     * stepping back from index 0 gives 4, and stepping forward from 4 gives 0.
     */
    private void changeMode(boolean isPre){
        if(isPre){
            if(modeIndex == 0)
                modeIndex = modeArrayString.length - 1;
            else
                modeIndex--;
        }else{
            if(modeIndex == modeArrayString.length - 1)
                modeIndex = 0;
            else
                modeIndex++;
        }

        // The index is saved before it is posted; the device command is 1-based, so index 0 sends
        // mode 1.
        CoolLED.getInstance().savePreference(MODE_X, modeIndex);
        mModeTv.setTextByArrayAndIndex(R.array.mode_string, modeIndex);
        DeviceManager.isMusic = false;
        EventAgent.post(new DeviceManager.ModeDataEvent(Light1632Utils.getModeDataString(modeIndex + 1)));
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(DeviceManager.ResponseEvent event) {
        dismissLoading();
        if (isVisible()) {
            if (event.response == DeviceManager.ResponseEvent.DEVICE_OVERTIME) {
                // On timeout, one dialog listener does nothing and the other calls sendEmail; a
                // failure toast is shown as well.
                showTipsDialog(R.string.send_data_three_times_and_failed, true, R.string.contact_us, R.string.cancel, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {

                    }
                }, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        sendEmail();
                    }
                });
                CoolLED.toastSafe(CoolLED.getInstance().string(R.string.send_failure));
            } else if (event.response == DeviceManager.ResponseEvent.DEVICE_NOT_CONNECTED) {
                CoolLED.toastSafe(CoolLED.getInstance().string(R.string.device_not_connected));
            } else if (event.response == DeviceManager.ResponseEvent.DEVICE_SEND_SUCCESS) {
                CoolLED.toastSafe(CoolLED.getInstance().string(R.string.send_success));
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(DeviceManager.ProgressEvent event) {
        if (isVisible()) {
            showLoading(event.progress, false, true);
        }
    }
}
