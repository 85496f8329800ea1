/*
 * Drives the 16192 light's control page: a power checkbox, brightness and speed seek bars, and
 * left and right arrows that cycle a display mode. Each user change becomes a DeviceManager event,
 * posted on the event bus with a string built by Light16192Utils. Brightness, speed and mode are
 * kept in CoolLED preferences under the three keys below and restored in initView. A single
 * TextFragment16192 page in the view pager holds the text list, and the add and edit buttons
 * forward to it. The fragment listens for bus events from onAttach to onDetach and shows loading
 * progress and send results from DeviceManager replies.
 */
package com.dorvevo.led1248.light.coolledx.device16192;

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
import com.dorvevo.led1248.light.device.DeviceManager;
import com.dorvevo.led1248.light.utils.Light16192Utils;
import com.dorvevo.led1248.main.MainActivity;
import com.dorvevo.led1248.widget.tablayout.SlidingTabLayout;
import com.dorvevo.led1248.widget.tablayout.listener.OnTabSelectListener;
import com.dorvevo.library.infrastructure.eventbus.EventAgent;
import com.dorvevo.library.widget.international.AppTextView;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class LightFragment16192 extends BaseFragment {
    /**
     * Preference keys shared by initView, the seek bar listeners, changeMode and updateMode.
     */
    private static String BRIGHT_16192 = "BRIGHT_16192";
    private static String SPEED_16192 = "SPEED_16192";
    private static String MODE_16192 = "MODE_16192";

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
    /**
     * The text page, kept so the add and edit buttons and setAddAndEditBtnVisibility can call it
     * directly; it is set in initView.
     */
    TextFragment16192 textFragment16192;

    MainActivity mainActivity;
    /**
     * Mode names from R.array.mode_string; the array's length bounds modeIndex and sets where
     * changeMode wraps.
     */
    String[] modeArrayString;
    /**
     * Zero-based position in modeArrayString; the device and updateMode work with this value plus
     * one.
     */
    int modeIndex = 0;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Registered here and unregistered in onDetach, so the event handlers below can be called
        // whenever the fragment is attached, including times when no view exists.
        EventAgent.register(this);
        mainActivity = (MainActivity) getActivity();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.light_fragment_16192, null);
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
        int speed16192 = CoolLED.getInstance().readInt(SPEED_16192, 0);
        int bright16192 = CoolLED.getInstance().readInt(BRIGHT_16192, 0);
        // Brightness and speed default to 0 and mode to -1 when nothing has been saved; the checks
        // below use these defaults to leave the layout's initial values in place.
        int mode16192 = CoolLED.getInstance().readInt(MODE_16192, -1);

        mTabLayout.setArrayId(R.array.mode_title_string_for16192);
        List<Fragment> fragmentList = new ArrayList<>();
        // Reuses the TextFragment16192 that findChild returns, such as one the child fragment
        // manager restored, and creates a new one only otherwise, so textFragment16192 and the
        // adapter's list hold the same instance.
        TextFragment16192 restoredText = findChild(TextFragment16192.class);
        fragmentList.add(textFragment16192 = restoredText != null ? restoredText : new TextFragment16192());
        FragmentAdapter fragmentAdapter = new FragmentAdapter(getChildFragmentManager(), fragmentList);
        mViewPager.setAdapter(fragmentAdapter);
        // The limit equals the page count, so no page is destroyed while it is off screen.
        mViewPager.setOffscreenPageLimit(fragmentList.size());

        mTabLayout.setArrayId(R.array.mode_title_string_for16192);
        mTabLayout.setViewPager(mViewPager, getResources().getStringArray(R.array.mode_title_string_for16192));

        // Tab selection and page swipes call the same pair of methods, so the control rows and
        // buttons stay in step however the page changes.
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
        mSwitchCb.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                // Each switch change clears DeviceManager.isMusic before posting, and changeMode
                // does the same.
                DeviceManager.isMusic = false;
                EventAgent.post(new DeviceManager.SwitchDataEvent(Light16192Utils.getSwitchDataString(b)));
            }
        });
        mBrightSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int i, boolean b) {
                CoolLED.getInstance().savePreference(BRIGHT_16192, i);
                EventAgent.post(new DeviceManager.BrightDataEvent(Light16192Utils.getBrightDataString(i)));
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
                CoolLED.getInstance().savePreference(SPEED_16192, i);
                EventAgent.post(new DeviceManager.SpeedDataEvent(Light16192Utils.getSpeedDataString(i)));
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });
        modeArrayString = getResources().getStringArray(R.array.mode_string);

        // The listeners are attached above, so a restored value that differs from the bar's
        // current progress is also saved and posted through onProgressChanged; a stored 0 is
        // skipped and the layout's progress stays.
        if (bright16192 > 0) {
            mBrightSeekBar.setProgress(bright16192);
        }
        if (speed16192 > 0) {
            mSpeedSeekBar.setProgress(speed16192);
        }
        // A mode of -1 means none was saved: modeIndex stays 0 and mode_tv keeps its layout text.
        if (mode16192 >= 0) {
            modeIndex = mode16192;
            mModeTv.setTextByArrayAndIndex(R.array.mode_string, mode16192);
        }
        // Starts with the first page's layout, where the mode, brightness and speed rows are all
        // shown.
        checkSetLayout(0);
    }


    /**
     * Only index 0 changes anything; for any other index both buttons keep their current
     * visibility.
     */
    public void setAddAndEditBtnVisibility(int index) {
        if (index == 0) {
            setEditVisible(!textFragment16192.isEmpty());//如果文字列表为空，不显示编辑按钮
            setAddVisible(true);
        }
    }

    private void setEditVisible(boolean isVisible) {
        if (isVisible) {
            // The null checks let these methods run after unbind has cleared the views.
            if (mEditTv != null) mEditTv.setVisibility(View.VISIBLE);
        } else {
            if (mEditTv != null) mEditTv.setVisibility(View.INVISIBLE);
        }
    }

    private void setAddVisible(boolean isVisible) {
        if (isVisible) {
            if (mAddTv != null) mAddTv.setVisibility(View.VISIBLE);
        } else {
            if (mAddTv != null) mAddTv.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * Indexes 0 and 2 show all three rows, and 1 and 3 show only brightness; any other index
     * leaves the rows as they are.
     */
    private void checkSetLayout(int index) {
        if (index == 0) {
            mModeLayout.setVisibility(View.VISIBLE);
            mBrightLayout.setVisibility(View.VISIBLE);
            mSpeedLayout.setVisibility(View.VISIBLE);
        } else if (index == 1) {
            mModeLayout.setVisibility(View.GONE);
            mBrightLayout.setVisibility(View.VISIBLE);
            mSpeedLayout.setVisibility(View.GONE);
        } else if (index == 2) {
            mModeLayout.setVisibility(View.VISIBLE);
            mBrightLayout.setVisibility(View.VISIBLE);
            mSpeedLayout.setVisibility(View.VISIBLE);
        } else if (index == 3) {
            mModeLayout.setVisibility(View.GONE);
            mBrightLayout.setVisibility(View.VISIBLE);
            mSpeedLayout.setVisibility(View.GONE);
        }
    }

    @OnClick({R.id.menu_btn, R.id.mode_left_iv, R.id.add_tv, R.id.mode_right_iv, R.id.edit_tv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.menu_btn:
                // menu_btn is bound only as a click source and hands the action to
                // MainActivity.switchDeviceFragment.
                mainActivity.switchDeviceFragment();
                break;
            case R.id.mode_left_iv:
                changeMode(false);
                break;
            case R.id.mode_right_iv:
                changeMode(true);
                break;
            case R.id.add_tv:
                // Add and edit act only on page 0, the one page the adapter holds.
                if (mViewPager.getCurrentItem() == 0) {
                    textFragment16192.addText();
                }
                break;
            case R.id.edit_tv:
                if (mViewPager.getCurrentItem() == 0) {
                    textFragment16192.editText();
                }
                break;
            default:
                break;
        }
    }

    // isRight: true steps the mode index backwards, false steps it forwards, wrapping at both ends
    private void changeMode(boolean isRight) {
        if (isRight) {
            // Example with four modes: a right press moves modeIndex from 0 to 3, and a left press
            // moves it from 3 back to 0.
            if (modeIndex == 0) {
                modeIndex = modeArrayString.length - 1;
            } else {
                modeIndex--;
            }
        } else {
            if (modeIndex == modeArrayString.length - 1) {
                modeIndex = 0;
            } else {
                modeIndex++;
            }
        }
        // The new index is saved, shown and then sent as modeIndex + 1, so the device receives a
        // one-based mode; with modeIndex 3 it gets 4.
        CoolLED.getInstance().savePreference(MODE_16192, modeIndex);
        mModeTv.setTextByArrayAndIndex(R.array.mode_string, modeIndex);
        DeviceManager.isMusic = false;
        EventAgent.post(new DeviceManager.ModeDataEvent(Light16192Utils.getModeDataString(modeIndex + 1)));
    }

    public void updateMode(int modePosition) {
        // modePosition is one-based, like the value sent in changeMode, so 4 stores index 3;
        // nothing is posted here, and callers must pass a value from 1 to the mode count.
        modeIndex = modePosition - 1;
        CoolLED.getInstance().savePreference(MODE_16192, modeIndex);
        mModeTv.setTextByArrayAndIndex(R.array.mode_string, modeIndex);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(DeviceManager.ResponseEvent responseEvent) {
        // Any reply closes the loading indicator before the visibility check, so it is closed even
        // when the page is hidden.
        dismissLoading();
        if (!isVisible()) {
            return;
        }
        if (responseEvent.response == DeviceManager.ResponseEvent.DEVICE_OVERTIME) {
            // After a timeout a tips dialog with contact_us and cancel labels is shown, one
            // listener calling sendEmail and the other doing nothing, and a failure toast follows.
            showTipsDialog(R.string.send_data_three_times_and_failed, true, R.string.contact_us, R.string.cancel, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialogInterface, int i) {
                        }
                    },
                    new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialogInterface, int i) {
                            sendEmail();
                        }
                    });
            CoolLED.toastSafe(CoolLED.getInstance().string(R.string.send_failure));
        } else if (responseEvent.response == DeviceManager.ResponseEvent.DEVICE_NOT_CONNECTED) {
            CoolLED.toastSafe(CoolLED.getInstance().string(R.string.device_not_connected));
        } else if (responseEvent.response == DeviceManager.ResponseEvent.DEVICE_SEND_SUCCESS) {
            CoolLED.toastSafe(CoolLED.getInstance().string(R.string.send_success));
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(DeviceManager.ProgressEvent progressEvent) {
        if (!isVisible()) {
            return;
        }
        // Progress updates show the loading indicator only while this page is visible.
        showLoading(progressEvent.progress, false, true);
    }
}
