/*
 * Main control screen for the device: a four-page pager with tabs (TextFragmentA, IconFragmentA,
 * DrawIconFragmentA, AnimationFragmentA), plus a power switch, a mode selector and brightness and
 * speed bars. Changes to the switch, mode and bars are posted as DeviceManager events, and the
 * mode and bar values are also saved to preferences. The current page decides which of the mode,
 * brightness and speed rows and which of the add and edit buttons are shown. Add and edit clicks
 * are routed to the fragment of the current page. From attach to detach it listens on the event
 * bus for send results.
 */
package com.dorvevo.led1248.light.deviceA;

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

public class LightFragmentA extends BaseFragment {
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

    Unbinder unbinder;
    MainActivity mainActivity;

    /**
     * Preference keys for the last speed, brightness and mode; they are read in initView and
     * written whenever a bar or the mode changes.
     */
    private static String SPEED_X = "SPEED_1632_NEW";
    private static String BRIGHT_X = "BRIGHT_1632_NEW";
    private static String MODE_X = "MODE_1632_NEW";

    /**
     * Zero-based position of the current mode in modeArrayString; the number sent to the device is
     * one higher.
     */
    int modeIndex = 0;
    String[] modeArrayString;

    /**
     * Kept so that add and edit clicks can call the page that is showing; the icon page needs no
     * reference because neither button acts on it.
     */
    TextFragmentA textFragmentA;
    DrawIconFragmentA drawIconFragmentA;
    AnimationFragmentA animationFragmentA;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Registered here and unregistered in onDetach, so results can arrive after the view is
        // destroyed; onEvent checks isVisible before showing anything.
        EventAgent.register(this);
        mainActivity = (MainActivity) getActivity();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.light_fragment_a, null);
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
        // A default of 0 or -1 marks a value that was never saved, and the checks near the end of
        // this method skip restoring it.
        int preferenceSpeed = CoolLED.getInstance().readInt(SPEED_X, 0);
        int preferenceBright = CoolLED.getInstance().readInt(BRIGHT_X, 0);
        int preferenceMode = CoolLED.getInstance().readInt(MODE_X, -1);

        mTabLayout.setArrayId(R.array.mode_title_string);

        List<Fragment> list = new ArrayList<>();
        textFragmentA = new TextFragmentA();
        list.add(textFragmentA);
        list.add(new IconFragmentA());
        drawIconFragmentA = new DrawIconFragmentA();
        list.add(drawIconFragmentA);
        animationFragmentA = new AnimationFragmentA();
        list.add(animationFragmentA);
        FragmentAdapter adapter = new FragmentAdapter(getChildFragmentManager(), list);

        mViewPager.setAdapter(adapter);
        // A limit equal to the page count keeps all four pages alive, so the kept fragment
        // references stay in use while the user moves between tabs.
        mViewPager.setOffscreenPageLimit(list.size());
        mTabLayout.setArrayId(R.array.mode_title_string);
        mTabLayout.setViewPager(mViewPager, getResources().getStringArray(R.array.mode_title_string));

        //切换fragment图片按钮
        mTabLayout.setOnTabSelectListener(new OnTabSelectListener() {
            // Tab taps and page swipes run the same steps: position 1 hides both add and edit, and
            // any other position shows add and leaves edit as it was.
            @Override
            public void onTabSelect(int position) {
                checkSetLayout(position);
                if (position != 1) {
                    mAddTv.setVisibility(View.VISIBLE);
                } else {
                    mEditTv.setVisibility(View.INVISIBLE);
                    mAddTv.setVisibility(View.INVISIBLE);
                }
            }

            @Override
            public void onTabReselect(int position) {

            }
        });
        // A swipe updates the rows and buttons the same way a tab tap does.
        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                checkSetLayout(position);
                if (position != 1) {
                    mAddTv.setVisibility(View.VISIBLE);
                } else {
                    mEditTv.setVisibility(View.INVISIBLE);
                    mAddTv.setVisibility(View.INVISIBLE);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });

        //-----公共数据初始化------
        mSwitchCb.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Posting a switch or mode command also clears the shared DeviceManager.isMusic
                // flag.
                DeviceManager.isMusic = false;
                EventAgent.post(new DeviceManager.SwitchDataEvent(Light1632Utils.getSwitchDataString(isChecked)));
            }
        });

        mBrightSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Each progress step is saved and posted at once, so dragging the bar sends one
                // brightness event per step.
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

        // The listeners are attached before this point. Restoring a saved value that differs from
        // the bar's current progress therefore saves it again and posts a brightness or speed
        // event.
        if (preferenceBright > 0) {
            mBrightSeekBar.setProgress(preferenceBright);
        }
        if (preferenceSpeed > 0) {
            mSpeedSeekBar.setProgress(preferenceSpeed);
        }
        // A saved mode only updates modeIndex and the label; unlike changeMode, no mode event is
        // posted here.
        if (preferenceMode >= 0) {
            modeIndex = preferenceMode;
            mModeTv.setTextByArrayAndIndex(R.array.mode_string, preferenceMode);
        }

        // No selection callback fires for the first page, so the rows for page 0 are set directly.
        checkSetLayout(0);
    }

    /**
     * Used by IconFragmentA to check whether its tab, index 1, is showing.
     */
    public int getCurrentTab() {
        return mTabLayout.getCurrentTab();
    }

    /**
     * INVISIBLE rather than GONE keeps the button's space in the layout, so the neighbouring views
     * do not shift.
     */
    public void setEditVisible(boolean visible) {
        if(visible){
            mEditTv.setVisibility(View.VISIBLE);
        }else {
            mEditTv.setVisibility(View.INVISIBLE);
        }
    }

    public void setAddVisible(boolean visible) {
        if(visible){
            mAddTv.setVisibility(View.VISIBLE);
        }else {
            mAddTv.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * Pages 1 and 3 show only the brightness row, and pages 0 and 2 show mode, brightness and
     * speed; any other position leaves visibility unchanged.
     */
    private void checkSetLayout(int position) {
        if (position == 0) {
            mModeLayout.setVisibility(View.VISIBLE);
            mBrightLayout.setVisibility(View.VISIBLE);
            mSpeedLayout.setVisibility(View.VISIBLE);
        } else if (position == 1) {
            mModeLayout.setVisibility(View.GONE);
            mBrightLayout.setVisibility(View.VISIBLE);
            mSpeedLayout.setVisibility(View.GONE);
        } else if (position == 2) {
            mModeLayout.setVisibility(View.VISIBLE);
            mBrightLayout.setVisibility(View.VISIBLE);
            mSpeedLayout.setVisibility(View.VISIBLE);
        } else if (position == 3) {
            mModeLayout.setVisibility(View.GONE);
            mBrightLayout.setVisibility(View.VISIBLE);
            mSpeedLayout.setVisibility(View.GONE);
        }
    }

    /**
     * These five ids match the click listeners set up in LightFragmentA_ViewBinding.
     */
    @OnClick({R.id.mode_left_iv, R.id.mode_right_iv,R.id.add_tv,R.id.edit_tv,R.id.menu_btn})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.mode_left_iv:
                changeMode(false);
                break;
            case R.id.mode_right_iv:
                changeMode(true);
                break;
            case R.id.add_tv:
                // Page 2 opens DrawActivity with a storage key and the device's column and row
                // counts instead of calling drawIconFragmentA; page 1 has no add action.
                if (mViewPager.getCurrentItem() == 2) {
                    DrawActivity.start(getActivity(), "LIGHT_1632_NEW_DRAW_DATA_KEY", DeviceManager.DEVICE_COLUMN, DeviceManager.DEVICE_ROW);
                } else if (mViewPager.getCurrentItem() == 3) {
                    animationFragmentA.addAnimation();
                } else if (mViewPager.getCurrentItem() == 0) {
                    textFragmentA.addText();
                }
                break;
            case R.id.edit_tv:
                // On page 2, edit goes to drawIconFragmentA; page 1 again does nothing.
                if (mViewPager.getCurrentItem() == 2) {
                    drawIconFragmentA.editAnimation();
                } else if (mViewPager.getCurrentItem() == 3) {
                    animationFragmentA.editAnimation();
                } else if (mViewPager.getCurrentItem() == 0) {
                    textFragmentA.editText();
                }
                break;
            case R.id.menu_btn:
                // Hands the menu click to the MainActivity captured in onAttach.
                mainActivity.deviceMenuClick();
                break;
        }
    }

    /**
     * up=true steps the index down and up=false steps it up, and both wrap around. With five
     * modes, the right arrow from 0 gives 4 and the left arrow from 4 gives 0.
     */
    private void changeMode(boolean up) {
        if (up) {
            if (modeIndex == 0) {
                modeIndex = modeArrayString.length - 1;
            } else {
                modeIndex = modeIndex - 1;
            }
        } else {
            if (modeIndex == modeArrayString.length - 1) {
                modeIndex = 0;
            } else {
                modeIndex = modeIndex + 1;
            }
        }
        CoolLED.getInstance().savePreference(MODE_X, modeIndex);
        mModeTv.setTextByArrayAndIndex(R.array.mode_string, modeIndex);

        DeviceManager.isMusic = false;
        // The device gets a one-based mode number, so modeIndex 0 is sent as 1.
        EventAgent.post(new DeviceManager.ModeDataEvent(Light1632Utils.getModeDataString(modeIndex + 1)));
    }

    ///////////////////////////////Event////////////////////////////////////
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(DeviceManager.ResponseEvent event) {
        // The loading indicator is dismissed first, so it closes even when the page is hidden and
        // no toast is shown.
        dismissLoading();
        if (!isVisible()) return;

        // Response codes 1, 2 and 3 map to send failure, not connected and send success; any other
        // value shows nothing.
        if (event.response == 1) {
            CoolLED.toastSafe(CoolLED.getInstance().string(R.string.send_failure));
        } else if (event.response == 2) {
            CoolLED.toastSafe(CoolLED.getInstance().string(R.string.device_not_connected));
        } else if (event.response == 3) {
            CoolLED.toastSafe(CoolLED.getInstance().string(R.string.send_success));
        }
    }
}
