/*
 * Shows four child pages in a ViewPager with a sliding tab strip, plus a power switch, a mode
 * picker and brightness and speed sliders. Their changes are saved to preferences and posted as
 * DeviceManager events. initView restores the saved values, builds or reuses the child pages and
 * wires every listener. checkSetLayout and setAddAndEditBtnVisibility then show the rows and
 * buttons that fit the current page. checkSetLayout is also called by IconFragment1248 and reads
 * its static mIndex for page 1. Device replies and send progress arrive on the event bus,
 * registered from onAttach to onDetach, and are shown as toasts, a dialog or a loading indicator.
 */
package com.dorvevo.led1248.light.coolled1248;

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
import com.dorvevo.led1248.light.utils.Light1248Utils;
import com.dorvevo.led1248.main.MainActivity;
import com.dorvevo.led1248.widget.tablayout.SlidingTabLayout;
import com.dorvevo.led1248.widget.tablayout.listener.OnTabSelectListener;
import com.dorvevo.library.infrastructure.eventbus.EventAgent;
import com.dorvevo.library.widget.international.AppTextView;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class LightFragment1248 extends BaseFragment {

    private static final String TAG = "LightFragment1248";
    /**
     * Preference keys under which the slider positions and the mode index are saved on change and
     * read back in initView.
     */
    private static String SPEED_1248 = "SPEED_1248";
    private static String BRIGHT_1248 = "BRIGHT_1248";
    private static String MODE_1248 = "MODE_1248";

    /**
     * Index into modeArrayString; only changeMode and the restore in initView change it, and
     * changeMode wraps it at both ends.
     */
    int modeIndex = 0;
    String[] modeArrayString;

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
    Unbinder unbinder;

    /**
     * Set in onAttach, so this fragment must sit in MainActivity; cleared in onDetach.
     */
    MainActivity mainActivity;
    /**
     * The page fragments used by the add and edit buttons, assigned in initView in pager order:
     * text 0, icon 1, draw 2, animation 3.
     */
    TextFragment1248 textFragment1248;
    IconFragment1248 iconFragment1248;
    DrawIconFragment1248 drawIconFragment1248;
    AnimationFragment1248 animationFragment1248;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);

        // Registered on attach rather than on view creation, so device events reach this fragment
        // for its whole attachment.
        EventAgent.register(this);

        mainActivity = (MainActivity) getActivity();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Called only to obtain the instance before the child pages are built; the result is
        // discarded.
        Data1248Manager.getInstance();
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
        // Defaults are 0 for both sliders and -1 for mode, which the checks near the end of this
        // method treat as nothing saved.
        int savedSpeed = CoolLED.getInstance().readInt(SPEED_1248, 0);
        int savedBright = CoolLED.getInstance().readInt(BRIGHT_1248, 0);
        int savedMode = CoolLED.getInstance().readInt(MODE_1248, -1);

        mTabLayout.setArrayId(R.array.mode_title_string);

        List<Fragment> list = new ArrayList<>();
        // When the child fragment manager already holds these pages, for example after recreation,
        // those instances are reused so the fields point at them; otherwise new ones are created.
        TextFragment1248 restoredText = findChild(TextFragment1248.class);
        IconFragment1248 restoredIcon = findChild(IconFragment1248.class);
        DrawIconFragment1248 restoredDraw = findChild(DrawIconFragment1248.class);
        AnimationFragment1248 restoredAnimation = findChild(AnimationFragment1248.class);
        list.add(textFragment1248 = restoredText != null ? restoredText : new TextFragment1248());
        list.add(iconFragment1248 = restoredIcon != null ? restoredIcon : new IconFragment1248());
        list.add(drawIconFragment1248 = restoredDraw != null ? restoredDraw : new DrawIconFragment1248());
        list.add(animationFragment1248 = restoredAnimation != null ? restoredAnimation : new AnimationFragment1248());

        FragmentAdapter adapter = new FragmentAdapter(getChildFragmentManager(), list);
        mViewPager.setAdapter(adapter);
        // With a limit of 4 no page is ever dropped, so the four page fields keep live views when
        // the add and edit buttons call into them.
        mViewPager.setOffscreenPageLimit(list.size());

        mTabLayout.setArrayId(R.array.mode_title_string);
        mTabLayout.setViewPager(mViewPager, getResources().getStringArray(R.array.mode_title_string));
        // Tab taps and page swipes both end in the same two calls, so rows and buttons follow the
        // page however it is changed.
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
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int i) {
                checkSetLayout(i);
                setAddAndEditBtnVisibility(i);
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });

        mSwitchCb.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // The music flag is cleared before each switch command, as changeMode does before
                // each mode command.
                DeviceManager.isMusic = false;

                EventAgent.post(new DeviceManager.SwitchDataEvent(
                        Light1248Utils.getSwitchDataString(isChecked))
                );
            }
        });

        mBrightSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Progress is saved on every change, including changes made by setProgress below.
                // The device value is offset by 10, so progress 0 sends 10 and progress 50 sends
                // 60.
                CoolLED.getInstance().savePreference(BRIGHT_1248, progress);

                EventAgent.post(new DeviceManager.BrightDataEvent(
                        Light1248Utils.getBrightDataString(progress + 10))
                );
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
                // Unlike brightness, speed is sent with no offset: progress 30 sends 30.
                CoolLED.getInstance().savePreference(SPEED_1248, progress);

                EventAgent.post(new DeviceManager.SpeedDataEvent(
                        Light1248Utils.getSpeedDataString(progress))
                );
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });

        // Must be loaded before any changeMode call, which uses its length to wrap modeIndex.
        modeArrayString = getResources().getStringArray(R.array.mode_string);

        // Only positive saved values are restored, so a saved 0 leaves the slider at its layout
        // default. When the value differs, setting it here runs the listener above, which saves it
        // again and posts it to the device.
        if (savedBright > 0) {
            mBrightSeekBar.setProgress(savedBright);
        }
        if (savedSpeed > 0) {
            mSpeedSeekBar.setProgress(savedSpeed);
        }
        if (savedMode >= 0) {
            // Restoring the mode updates the index and label only; unlike changeMode it posts no
            // event.
            modeIndex = savedMode;

            mModeTv.setTextByArrayAndIndex(R.array.mode_string, savedMode);
        }

        // Starts with page 0's rows; the add and edit buttons keep their layout state until a page
        // is selected.
        checkSetLayout(0);
    }


    /**
     * 设置Add和Edit按钮可见性
     */
    public void setAddAndEditBtnVisibility(int position) {
        // Page 1 hides both buttons. Pages 0, 2 and 3 always show Add and show Edit only when that
        // page reports it is not empty. Any other position changes nothing.
        switch (position) {
            case 0:
                setEditVisible(!textFragment1248.isEmpty());
                setAddVisible(true);
                break;
            case 1:
                setEditVisible(false);
                setAddVisible(false);
                break;
            case 2:
                setEditVisible(!drawIconFragment1248.isEmpty());
                setAddVisible(true);
                break;
            case 3:
                setEditVisible(!animationFragment1248.isEmpty());
                setAddVisible(true);
                break;
        }
    }

    /**
     * The null check lets this run after onDestroyView has cleared the bound view; hiding uses
     * INVISIBLE, so the button keeps its space in the layout.
     */
    private void setEditVisible(boolean visible) {
        if (visible) {
            if (mEditTv != null) {
                mEditTv.setVisibility(View.VISIBLE);
            }
        } else {
            if (mEditTv != null) {
                mEditTv.setVisibility(View.INVISIBLE);
            }
        }
    }

    /**
     * Same pattern as setEditVisible, applied to the add button.
     */
    private void setAddVisible(boolean visible) {
        if (visible) {
            if (mAddTv != null) {
                mAddTv.setVisibility(View.VISIBLE);
            }
        } else {
            if (mAddTv != null) {
                mAddTv.setVisibility(View.INVISIBLE);
            }
        }
    }

    /**
     * Pages 0 and 2 show the mode, brightness and speed rows, and page 3 only brightness. Page 1
     * defers to IconFragment1248.mIndex: 0 gives brightness only and 1 gives all three rows. Any
     * other index, or page 1 with mIndex outside 0 and 1, leaves visibility as it was.
     * IconFragment1248 passes 3 and 2 to reuse those layouts.
     */
    public void checkSetLayout(int index) {
        if (index == 0) {
            mModeLayout.setVisibility(View.VISIBLE);
            mBrightLayout.setVisibility(View.VISIBLE);
            mSpeedLayout.setVisibility(View.VISIBLE);
        } else if (index == 1) {
            if (IconFragment1248.mIndex == 0) {
                mModeLayout.setVisibility(View.GONE);
                mBrightLayout.setVisibility(View.VISIBLE);
                mSpeedLayout.setVisibility(View.GONE);
            } else if (IconFragment1248.mIndex == 1) {
                mModeLayout.setVisibility(View.VISIBLE);
                mBrightLayout.setVisibility(View.VISIBLE);
                mSpeedLayout.setVisibility(View.VISIBLE);
            }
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


    @OnClick({R.id.add_tv, R.id.edit_tv, R.id.menu_btn, R.id.mode_left_iv, R.id.mode_right_iv})
    public void onViewClicked(View view) {
        // Add and edit act on the ViewPager's current page; page 1 has no branch, so clicks there
        // do nothing.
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
                if (mViewPager.getCurrentItem() == 2) {
                    // On page 2, add opens DrawActivity with this key and the numbers 48 and 12
                    // instead of calling the child fragment.
                    DrawActivity.start(getActivity(), "1248_DRAW_DATA_KEY", 48, 12);
                } else if (mViewPager.getCurrentItem() == 3) {
                    animationFragment1248.addAnimation();
                } else if (mViewPager.getCurrentItem() == 0) {
                    textFragment1248.addText();
                }
                break;
            case R.id.edit_tv:
                if (mViewPager.getCurrentItem() == 2) {
                    drawIconFragment1248.editAnimation();
                } else if (mViewPager.getCurrentItem() == 3) {
                    animationFragment1248.editAnimation();
                } else if (mViewPager.getCurrentItem() == 0) {
                    textFragment1248.editText();
                }
                break;
            default:
                break;
        }
    }

    /**
     * isPreviousMode true steps down and false steps up, wrapping at both ends; the left arrow
     * passes false and the right arrow true. With five modes, index 0 stepping down becomes 4, and
     * index 4 stepping up becomes 0.
     */
    private void changeMode(boolean isPreviousMode) {
        if (isPreviousMode) {
            if (modeIndex == 0) {
                modeIndex = modeArrayString.length - 1;
            } else {
                modeIndex -= 1;
            }
        } else {
            if (modeIndex == modeArrayString.length - 1) {
                modeIndex = 0;
            } else {
                modeIndex += 1;
            }
        }

        // Saved first, so the next initView restores the same mode even if posting the event
        // fails.
        CoolLED.getInstance().savePreference(MODE_1248, modeIndex);

        mModeTv.setTextByArrayAndIndex(R.array.mode_string, modeIndex);

        // 数据处理
        DeviceManager.isMusic = false;

        // Mode is sent one-based: index 0 is posted as 1 and index 4 as 5.
        EventAgent.post(new DeviceManager.ModeDataEvent(
                Light1248Utils.getModeDataString(modeIndex + 1))
        );
    }

    /**
     * 设备返回事件
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(final DeviceManager.ResponseEvent event) {
        // The loading indicator is dismissed for every response, even while the fragment is
        // hidden; toasts and the dialog appear only while it is visible.
        dismissLoading();

        if (isVisible()) {
            if (event.response == DeviceManager.ResponseEvent.DEVICE_OVERTIME) {
                // The first dialog listener does nothing and the second calls sendEmail; the
                // failure toast is shown along with the dialog.
                showTipsDialog(R.string.send_data_three_times_and_failed,
                        true,
                        R.string.contact_us,
                        R.string.cancel,
                        new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {

                            }
                        },
                        new DialogInterface.OnClickListener() {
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

    /**
     * 文件发送进度
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(final DeviceManager.ProgressEvent event) {
        // While visible, each progress event updates the indicator; the next ResponseEvent
        // dismisses it.
        if (isVisible()) {
            showLoading(event.progress, false, true);
        }
    }
}
