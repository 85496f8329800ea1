/*
 * Drives the light-control screen: a pager of TextFragment1632, IconFragment1632,
 * DrawIconFragment1632 and AnimationFragment1632 with a tab bar, an on/off switch, brightness and
 * speed seek bars, and a mode selector. User actions are saved to CoolLED preferences and posted
 * as DeviceManager events through EventAgent, and device replies come back to onEvent. The current
 * page decides which control rows and toolbar buttons show. The add and edit buttons forward to
 * the page fragments held in fields, and child pages read the current tab and toggle these buttons
 * through the public getter and setters.
 */
package com.dorvevo.led1248.light.device1632;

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
import com.dorvevo.led1248.utils.Light1632Utils;
import com.dorvevo.led1248.widget.international.AppTextView;
import com.dorvevo.led1248.widget.tablayout.SlidingTabLayout;
import com.dorvevo.led1248.widget.tablayout.listener.OnTabSelectListener;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class LightFragment1632 extends BaseFragment {

    Unbinder unbinder;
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
     * Preference keys shared by initView, which restores the saved values, and by the seek bar
     * listeners and changeMode, which store new ones.
     */
    private static String SPEED_X = "SPEED_X";
    private static String BRIGHT_X = "BRIGHT_X";
    private static String MODE_X = "MODE_X";

    /**
     * Index into R.array.mode_string; changeMode's wraparound keeps it within 0 to length minus
     * one, and initView restores it from MODE_X.
     */
    int modeIndex = 0;

    /**
     * Held so the add and edit clicks can call into the pages; the order in initView fixes which
     * pager index maps to which fragment.
     */
    TextFragment1632 textFragment1632;
    DrawIconFragment1632 drawIconFragment1632;
    AnimationFragment1632 animationFragment1632;

    MainActivity mainActivity;

    String[] modeArrayString;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Registration here pairs with unregister in onDetach, so onEvent receives responses for
        // as long as the fragment is attached.
        EventAgent.register(this);
        // The cast requires the host activity to be MainActivity; the menu click calls into it.
        mainActivity = (MainActivity)getActivity();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.light_fragment_1632, null);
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

        // Defaults of 0, 0 and -1 mark a value as never saved, and the restore steps below skip
        // those; -1 is used for mode because 0 is a valid mode index.
        int speedPro = CoolLED.getInstance().readInt(SPEED_X,0);
        int brightPro = CoolLED.getInstance().readInt(BRIGHT_X,0);
        int modePro = CoolLED.getInstance().readInt(MODE_X,-1);

        mTabLayout.setArrayId(R.array.mode_title_string);
        List<Fragment> fragmentList = new ArrayList<>();
        // This order is the index contract used by every position check below: 0 text, 1 icon, 2
        // draw icon, 3 animation.
        fragmentList.add(textFragment1632 = new TextFragment1632());
        fragmentList.add(new IconFragment1632());
        fragmentList.add(drawIconFragment1632 = new DrawIconFragment1632());
        fragmentList.add(animationFragment1632 = new AnimationFragment1632());
        FragmentAdapter fragmentAdapter = new FragmentAdapter(getChildFragmentManager(), fragmentList);
        mViewPager.setAdapter(fragmentAdapter);
        // A limit equal to the page count keeps all four pages alive, so the held fragment
        // references keep their views while the user swipes.
        mViewPager.setOffscreenPageLimit(fragmentList.size());
        mTabLayout.setArrayId(R.array.mode_title_string);
        mTabLayout.setViewPager(mViewPager,getResources().getStringArray(R.array.mode_title_string));
        // Tab taps and pager swipes run the same logic, so the layout matches the page however it
        // was reached. Leaving page 1 shows add but leaves edit as it was, and entering page 1
        // hides both.
        mTabLayout.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                checkSetLayout(position);
                if (position != 1){
                    mAddTv.setVisibility(View.VISIBLE);
                }else {
                    mEditTv.setVisibility(View.INVISIBLE);
                    mAddTv.setVisibility(View.INVISIBLE);
                }
            }

            @Override
            public void onTabReselect(int position) {

            }
        });

        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int position) {
                checkSetLayout(position);

                if (position != 1){
                    mAddTv.setVisibility(View.VISIBLE);
                }else {
                    mEditTv.setVisibility(View.INVISIBLE);
                    mAddTv.setVisibility(View.INVISIBLE);
                }
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });

        mSwitchCb.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                // DeviceManager.isMusic is cleared before every switch post, as changeMode also
                // does before a mode post.
                DeviceManager.isMusic = false;
                EventAgent.post(new DeviceManager.SwitchDataEvent(Light1632Utils.getSwitchDataString(b)));
            }
        });

        mBrightSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int i, boolean b) {
                // Saved on every progress change, including changes made by setProgress, so the
                // latest level is what initView restores next time.
                CoolLED.getInstance().savePreference(BRIGHT_X,i);
                EventAgent.post(new DeviceManager.BrightDataEvent(Light1632Utils.getBrightDataString(i)));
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
            public void onProgressChanged(SeekBar seekBar, int i, boolean b) {
                CoolLED.getInstance().savePreference(SPEED_X,i);
                EventAgent.post(new DeviceManager.SpeedDataEvent(Light1632Utils.getSpeedDataString(i)));
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });

        modeArrayString = getResources().getStringArray(R.array.mode_string);

        // The listeners are attached before this restore, so a setProgress that changes the value
        // triggers onProgressChanged, which re-saves and re-posts the stored level. A saved 0 is
        // skipped and the bar keeps its layout default.
        if (brightPro > 0){
            mBrightSeekBar.setProgress(brightPro);
        }

        if (speedPro > 0){
            mSpeedSeekBar.setProgress(speedPro);
        }

        // Restoring the mode only updates the index and label; unlike changeMode, nothing is
        // posted.
        if (modePro >= 0){
            modeIndex = modePro;
            mModeTv.setTextByArrayAndIndex(R.array.mode_string,modePro);
        }

        // Applies the page-0 layout up front, because the listeners fire only on later page
        // changes.
        checkSetLayout(0);

    }

    /**
     * IconFragment1632 calls this on resume to check whether page 1 is the selected tab.
     */
    public int getCurrentTab(){
        return mTabLayout.getCurrentTab();
    }

    public void setEditVisible(boolean isVisibility){
        if (isVisibility){
            mEditTv.setVisibility(View.VISIBLE);
        }else {
            mEditTv.setVisibility(View.INVISIBLE);
        }
    }

    public void setAddVisible(boolean isVisibility){
        if (isVisibility){
            mAddTv.setVisibility(View.VISIBLE);
        }else {
            mAddTv.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * Pages 0 and 2 show the mode, brightness and speed rows, while pages 1 and 3 keep only
     * brightness. Any other position leaves the rows unchanged.
     */
    private void checkSetLayout(int position){

        if (position == 0){
            mModeLayout.setVisibility(View.VISIBLE);
            mBrightLayout.setVisibility(View.VISIBLE);
            mSpeedLayout.setVisibility(View.VISIBLE);
        }else if (position == 1){
            mModeLayout.setVisibility(View.GONE);
            mBrightLayout.setVisibility(View.VISIBLE);
            mSpeedLayout.setVisibility(View.GONE);
        }else if (position == 2){
            mModeLayout.setVisibility(View.VISIBLE);
            mBrightLayout.setVisibility(View.VISIBLE);
            mSpeedLayout.setVisibility(View.VISIBLE);
        }else if (position == 3){
            mModeLayout.setVisibility(View.GONE);
            mBrightLayout.setVisibility(View.VISIBLE);
            mSpeedLayout.setVisibility(View.GONE);
        }
    }

    @OnClick({R.id.mode_right_iv, R.id.mode_left_iv, R.id.add_tv, R.id.menu_btn,R.id.edit_tv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.mode_right_iv:
                changeMode(true);
                break;
            case R.id.mode_left_iv:
                changeMode(false);
                break;
            case R.id.add_tv:
                // Add acts per page: page 2 opens DrawActivity with the key and DeviceManager's
                // column and row counts, pages 3 and 0 call their fragments, and page 1 does
                // nothing.
                if (mViewPager.getCurrentItem() == 2){
                    DrawActivity.start(getActivity(),"LIGHT_X_DRAW_DATA_KEY", DeviceManager.DEVICE_COLUMN, DeviceManager.DEVICE_ROW);
                }else if (mViewPager.getCurrentItem() == 3){
                    animationFragment1632.addAnimation();
                }else if (mViewPager.getCurrentItem() == 0){
                    textFragment1632.addText();
                }
                break;
            case R.id.menu_btn:
                mainActivity.deviceMenuClick();
                break;
            case R.id.edit_tv:
                // Edit dispatches to the same pages as add; on page 2 it calls editAnimation on
                // the draw-icon fragment, and page 1 does nothing.
                if (mViewPager.getCurrentItem() == 2){
                    drawIconFragment1632.editAnimation();
                }else if (mViewPager.getCurrentItem() == 3){
                    animationFragment1632.editAnimation();
                }else if (mViewPager.getCurrentItem() == 0){
                    textFragment1632.editText();
                }
                break;
        }
    }

    /**
     * True steps the index down and false steps it up, wrapping at both ends. With five modes,
     * index 0 stepping down becomes 4, and index 4 stepping up becomes 0.
     */
    private void changeMode(boolean unLeftRight){

        if (unLeftRight){
            if (modeIndex == 0){
                modeIndex = modeArrayString.length - 1;
            }else {
                modeIndex -= 1;
            }
        }else {
            if (modeIndex == (modeArrayString.length - 1)){
                modeIndex = 0;
            }else {
                modeIndex += 1;
            }
        }

        // The new index is saved before the post, and the device is sent the index plus one, so
        // index 0 goes out as 1.
        CoolLED.getInstance().savePreference(MODE_X,modeIndex);
        mModeTv.setTextByArrayAndIndex(R.array.mode_string,modeIndex);
        DeviceManager.isMusic = false;
        EventAgent.post(new DeviceManager.ModeDataEvent(Light1632Utils.getModeDataString(modeIndex + 1)));
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(DeviceManager.ResponseEvent event){
        // The loading indicator is dismissed on every response, but toasts show only while this
        // fragment is visible. Codes 1, 2 and 3 pick the send-failure, not-connected and
        // send-success strings, and any other code shows nothing.
        dismissLoading();
        if (isVisible()){
            if (event.response == 1){
                CoolLED.toastSafe(CoolLED.getInstance().string(R.string.send_failure));
            }else if (event.response == 2){
                CoolLED.toastSafe(CoolLED.getInstance().string(R.string.device_not_connected));
            }else if (event.response == 3){
                CoolLED.toastSafe(CoolLED.getInstance().string(R.string.send_success));
            }
        }
    }
}
