/*
 * Drives the main light-control screen: a four-page pager (text, icons, drawn icons, animations)
 * with a synced tab bar, plus a power switch, brightness and speed bars, and a mode selector. Each
 * user change is saved to preferences through CoolLED and posted as a DeviceManager data event on
 * EventAgent. Replies come back as ResponseEvents on the main thread and are shown as toasts. The
 * selected page decides which control rows show, and the add and edit buttons forward to the
 * matching child fragment. Event-bus registration spans onAttach to onDetach, while view fields
 * are valid only between onCreateView and onDestroyView.
 */
package com.dorvevo.led1248.light.device1248;

import android.content.Context;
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

import com.dorvevo.infrastructure.infrastructure.eventbus.EventAgent;
import com.dorvevo.led1248.CoolLED;
import com.dorvevo.led1248.R;
import com.dorvevo.led1248.adapter.FragmentAdapter;
import com.dorvevo.led1248.base.BaseFragment;
import com.dorvevo.led1248.devcie.DeviceManager;
import com.dorvevo.led1248.light.DrawActivity;
import com.dorvevo.led1248.main.MainActivity;
import com.dorvevo.led1248.utils.Light1248Utils;
import com.dorvevo.led1248.widget.international.AppTextView;
import com.dorvevo.led1248.widget.tablayout.SlidingTabLayout;
import com.dorvevo.led1248.widget.tablayout.listener.OnTabSelectListener;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class LightFragment1248 extends BaseFragment {
    private static final String TAG = LightFragment1248.class.getSimpleName();
    /**
     * Preference keys. The readInt defaults, 0 for brightness and speed and -1 for mode, mark a
     * value that was never saved.
     */
    private static String BRIGHT_1248 = "BRIGHT_1248";
    private static String SPEED_1248 = "SPEED_1248";
    private static String MODE_1248 = "MODE_1248";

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
    @BindView(R.id.mode_layout)
    RelativeLayout mModeLayout;
    @BindView(R.id.bright_layout)
    RelativeLayout mBrightLayout;
    @BindView(R.id.speed_layout)
    RelativeLayout mSpeedLayout;
    @BindView(R.id.add_tv)
    ImageView mAddTv;
    @BindView(R.id.edit_tv)
    ImageView mEditTv;


    String[] modeArrayString;
    Unbinder unbinder;
    /**
     * Host activity, cast in onAttach. The menu button forwards to it, so this fragment must live
     * in a MainActivity.
     */
    MainActivity mainActivity;
    //子fragment
    AnimationFragment1248 animationFragment1248;
    /**
     * Direct references to three of the pages, kept so the add and edit buttons can call into
     * them. The icon page gets no field because neither button acts on it.
     */
    DrawIconFragment1248 drawIconFragment1248;
    TextFragment1248 textFragment1248;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Registration lasts from here to onDetach, so ResponseEvents can arrive while the view is
        // destroyed. The isVisible check in onEvent returns early in that case.
        EventAgent.register(this);
        mainActivity = (MainActivity) getActivity();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.light_fragment_1248, null);
        unbinder = ButterKnife.bind(this, view);
        return view;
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

    private void initView() {
        // Saved values are read before the listeners below are attached but applied after them, so
        // restoring a bar fires its listener.
        int  speedProgress = CoolLED.getInstance() .readInt(SPEED_1248, 0);
        int  brightProgress = CoolLED.getInstance() .readInt(BRIGHT_1248, 0);
        int modeIndex = CoolLED.getInstance().readInt(MODE_1248,-1);


        // viewpager + tab
        mTabLayout.setArrayId(R.array.mode_title_string);
        List<Fragment> fragments = new ArrayList<>();
        fragments.add(textFragment1248 = new TextFragment1248());
        fragments.add(new IconFragment1248());
        fragments.add(drawIconFragment1248= new DrawIconFragment1248());
        fragments.add(animationFragment1248 = new AnimationFragment1248());
        FragmentAdapter pagerAdapter = new FragmentAdapter(getChildFragmentManager(), fragments);
        mViewPager.setAdapter(pagerAdapter);
        // A limit equal to the page count keeps all four pages created, so the fragment references
        // held above stay attached while other pages are shown.
        mViewPager.setOffscreenPageLimit(fragments.size());
        mTabLayout.setArrayId(R.array.mode_title_string);
        mTabLayout.setViewPager(mViewPager,getResources().getStringArray(R.array.mode_title_string));
        // Tab taps and pager swipes both route to checkSetLayout, so the control rows follow the
        // page whichever way it changes.
        mTabLayout.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                checkSetLayout(position);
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
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        // 开关
        mSwitchCb.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Clears the shared music flag before sending, as changeMode also does.
                DeviceManager.isMusic = false;
                EventAgent.post(new DeviceManager.SwitchDataEvent(Light1248Utils.getSwitchDataString(isChecked)));
            }
        });

        // 亮度
        mBrightSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // The raw progress is saved, but 10 is added before sending: progress 0 sends 10
                // and progress 50 sends 60. This also runs for programmatic setProgress calls,
                // such as the restore below.
                CoolLED.getInstance() .savePreference(BRIGHT_1248, progress);
                EventAgent.post(new DeviceManager.BrightDataEvent(Light1248Utils.getBrightDataString(progress+10)));
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });

        // 速度seek bar
        mSpeedSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                CoolLED.getInstance().savePreference(SPEED_1248, progress);
                // Unlike brightness, speed is saved and sent unchanged.
                EventAgent.post(new DeviceManager.SpeedDataEvent(Light1248Utils.getSpeedDataString(progress)));
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });

        // 模式
        modeArrayString = getResources().getStringArray(R.array.mode_string);

        // Only positive saved values are applied, so a saved 0 is not set. setProgress fires
        // onProgressChanged when the value differs from the current one, which re-saves it and
        // posts it to the device.
        if (brightProgress > 0){
            mBrightSeekBar.setProgress(brightProgress);
        }
        if (speedProgress > 0){
            mSpeedSeekBar.setProgress(speedProgress);
        }
        // A restored mode is only shown and kept in modeIndex, not posted to the device. A stored
        // -1 means nothing was saved and leaves modeIndex at 0.
        if (modeIndex >= 0){
            this.modeIndex = modeIndex;
            mModeTv.setTextByArrayAndIndex(R.array.mode_string, modeIndex);
        }
        // Sets the rows for page 0, the pager's first page, because the listeners above fire only
        // on later changes.
        checkSetLayout(0);
    }

    /**
     * Reads the tab bar, so the view must be bound. IconFragment1248 calls this on resume.
     */
    public int getCurrentTab(){
        return mTabLayout.getCurrentTab();
    }


    /**
     * Hiding uses INVISIBLE rather than GONE, so the button keeps its space in the layout.
     */
    public void setEditVisible(boolean isvisible){
        if(isvisible){
            mEditTv.setVisibility(View.VISIBLE);
        }else{
            mEditTv.setVisibility(View.INVISIBLE);
        }
    }


    /**
     * Same rule as setEditVisible, applied to the add button.
     */
    public void setAddVisible(boolean isvisible){
        if(isvisible){
            mAddTv.setVisibility(View.VISIBLE);
        }else{
            mAddTv.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * Pages 0 and 2 show the mode, brightness and speed rows, while pages 1 and 3 show only
     * brightness. Any other position leaves visibility as it was.
     */
    private void checkSetLayout(int position) {

        //根据viewpager switch to checkLayout
        if(position==0){
            mModeLayout.setVisibility(View.VISIBLE);
            mBrightLayout.setVisibility(View.VISIBLE);
            mSpeedLayout.setVisibility(View.VISIBLE);
        }else if(position==1){
            mModeLayout.setVisibility(View.GONE);
            mBrightLayout.setVisibility(View.VISIBLE);
            mSpeedLayout.setVisibility(View.GONE);
        }else if(position==2){
            mModeLayout.setVisibility(View.VISIBLE);
            mBrightLayout.setVisibility(View.VISIBLE);
            mSpeedLayout.setVisibility(View.VISIBLE);
        }else if(position==3){
            mModeLayout.setVisibility(View.GONE);
            mBrightLayout.setVisibility(View.VISIBLE);
            mSpeedLayout.setVisibility(View.GONE);
        }

    }

    /**
     * Index into modeArrayString for the current mode. It stays 0 until a saved mode is restored
     * or changeMode runs.
     */
    int modeIndex = 0;

    /**
     * One handler serves five views, and the ButterKnife binding wires each of them to it with a
     * debouncing listener.
     */
    @OnClick({R.id.menu_btn, R.id.mode_left_iv, R.id.mode_right_iv, R.id.add_tv, R.id.edit_tv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.menu_btn:
                mainActivity.deviceMenuClick();
                break;
            case R.id.mode_left_iv:
                changeMode(false);
                break;
            case R.id.mode_right_iv:
                changeMode(true);
                break;
            case R.id.add_tv:
                // Add acts on pages 0, 2 and 3 only, so a click on page 1 does nothing. Page 2
                // starts DrawActivity with a fixed key and the numbers 48 and 12.
                if(mViewPager.getCurrentItem()==2){
                    //添加自定义图标
                    DrawActivity.start(getActivity(), "1248_DRAW_DATA_KEY",48,12);
                }else if(mViewPager.getCurrentItem()==3){
                    animationFragment1248.addAnimation();
                }else if(mViewPager.getCurrentItem()==0){
                    textFragment1248.addText();
                }

                break;
            case R.id.edit_tv:
                // Edit follows the same page mapping as add. On page 2 it calls editAnimation on
                // the drawn-icon page.
                if(mViewPager.getCurrentItem()==2){
                   drawIconFragment1248.editAnimation();
                }else if(mViewPager.getCurrentItem()==3){
                    animationFragment1248.editAnimation();
                }else if(mViewPager.getCurrentItem()==0){
                    textFragment1248.editText();
                }
                break;
        }
    }

    /**
     * 改变模式
     */
    private void changeMode(boolean isRight) {
        // The right arrow steps the index down and the left arrow steps it up, each wrapping at
        // the ends. With five modes, right from 0 gives 4, left from 4 gives 0, and left from 1
        // gives 2.
        if (isRight) {
            if (modeIndex == 0) {
                modeIndex = modeArrayString.length-1;
            } else {
                modeIndex--;
            }
        } else {
            if (modeIndex == modeArrayString.length-1) {
                modeIndex = 0;
            } else {
                modeIndex++;
            }
        }
        // The saved and displayed value is the 0-based index, but the device is sent modeIndex +
        // 1, so index 0 goes out as 1.
        CoolLED.getInstance().savePreference(MODE_1248, modeIndex);
        mModeTv.setTextByArrayAndIndex(R.array.mode_string, modeIndex);
        DeviceManager.isMusic = false;
        EventAgent.post(new DeviceManager.ModeDataEvent(Light1248Utils.getModeDataString(modeIndex + 1)));
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(DeviceManager.ResponseEvent responseEvent) {
        // Loading is dismissed before the visibility check, so a pending spinner is cleared even
        // when the fragment is hidden or its view is gone.
        dismissLoading();
        if (!isVisible()) {
            return;
        }
        // Codes 1, 2 and 3 toast the send-failure, not-connected and send-success strings. Any
        // other code only dismisses loading.
        if (responseEvent.response == 1) {
            CoolLED.toastSafe(CoolLED.getInstance().string(R.string.send_failure));
        } else if (responseEvent.response == 2) {
            CoolLED.toastSafe(CoolLED.getInstance().string(R.string.device_not_connected));
        } else if (responseEvent.response == 3) {
            CoolLED.toastSafe(CoolLED.getInstance().string(R.string.send_success));
        }
    }
}
