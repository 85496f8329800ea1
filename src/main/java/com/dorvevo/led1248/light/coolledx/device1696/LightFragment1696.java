/*
 * Hosts the control screen for one LED device type: a tabbed pager of four content pages (text,
 * material icons, drawing, animation) above shared mode, brightness and speed controls. The
 * brightness, speed and mode values are saved to preferences under the 1696 keys, restored when
 * the view is built, and sent out as DeviceManager events built by Light1664Utils. Tab and page
 * changes drive which control rows and add/edit buttons are shown, while add and edit clicks go to
 * the current page's fragment. The fragment subscribes to EventAgent between onAttach and onDetach
 * to show send results and a progress dialog.
 */
package com.dorvevo.led1248.light.coolledx.device1696;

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

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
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
import com.dorvevo.led1248.light.coolledx.CoolledxMaterialFragment;
import com.dorvevo.led1248.light.device.DeviceManager;
import com.dorvevo.led1248.light.utils.Light1664Utils;
import com.dorvevo.led1248.main.MainActivity;
import com.dorvevo.led1248.widget.tablayout.SlidingTabLayout;
import com.dorvevo.led1248.widget.tablayout.listener.OnTabSelectListener;
import com.dorvevo.library.infrastructure.eventbus.EventAgent;
import com.dorvevo.library.widget.international.AppTextView;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class LightFragment1696 extends BaseFragment implements CoolledxMaterialFragment.OnMaterialPageTypeClickListener {

    /**
     * Preference keys shared by initView (read) and the seek bar and mode handlers (write).
     */
    private static String BRIGHT = "BRIGHT_1696";
    private static String SPEED = "SPEED_1696";
    private static String MODE = "MODE_1696";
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
    /**
     * Unlike the other three pages, this one is always built fresh in initView rather than
     * restored.
     */
    CoolledxMaterialFragment iconFragment1696;
    DrawIconFragment1696 drawIconFragment1696;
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
    TextFragment1696 textFragment1696;
    AnimationFragment1696 animationFragment1696;
    MainActivity mainActivity;
    Unbinder unbinder;
    String[] modeArrayString;
    /**
     * Zero-based index into R.array.mode_string; the value sent to the device is this plus one.
     */
    int modeIndex = 0;


    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Paired with unregister in onDetach so the @Subscribe handlers below only run while
        // attached.
        EventAgent.register(this);
        // Throws ClassCastException if the host activity is not a MainActivity; cleared in
        // onDetach, so the menu click depends on being attached.
        mainActivity = (MainActivity) getActivity();
    }


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Data1696Manager.getInstance();

    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.light_fragment_1696, null);
        // Kept so onDestroyView can release the bindings; after that every bound view field is
        // null.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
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
        // Missing preferences give 0 for speed and brightness and -1 for mode, and the checks
        // further down use these to skip restoring.
        int speedProgress = CoolLED.getInstance().readInt(SPEED, 0);
        int bright = CoolLED.getInstance().readInt(BRIGHT, 0);
        int mode = CoolLED.getInstance().readInt(MODE, -1);
        mTabLayout.setArrayId(R.array.mode_title_string);
        List<Fragment> fragmentList = new ArrayList<>();
        // Reuses a child fragment that findChild returns, falling back to a new instance; pager
        // positions 0 to 3 follow the order of these adds.
        TextFragment1696 restoredText = findChild(TextFragment1696.class);
        textFragment1696 = restoredText != null ? restoredText : new TextFragment1696();
        fragmentList.add(textFragment1696);

        iconFragment1696 = new CoolledxMaterialFragment();
        fragmentList.add(iconFragment1696);

        DrawIconFragment1696 restoredDraw = findChild(DrawIconFragment1696.class);
        drawIconFragment1696 = restoredDraw != null ? restoredDraw : new DrawIconFragment1696();
        fragmentList.add(drawIconFragment1696);

        AnimationFragment1696 restoredAnimation = findChild(AnimationFragment1696.class);
        animationFragment1696 = restoredAnimation != null ? restoredAnimation : new AnimationFragment1696();
        fragmentList.add(animationFragment1696);

        FragmentAdapter fragmentAdapter = new FragmentAdapter(getChildFragmentManager(), fragmentList);

        mViewPager.setAdapter(fragmentAdapter);
        // Keeping all four pages alive lets setAddAndEditBtnVisibility call isEmpty on any page
        // without it having been torn down.
        mViewPager.setOffscreenPageLimit(fragmentList.size());
        mTabLayout.setArrayId(R.array.mode_title_string);
        mTabLayout.setViewPager(mViewPager, getResources().getStringArray(R.array.mode_title_string));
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
                // Swipes and tab taps both reach here; only swipes also open the share dialog for
                // pages 2 and 3.
                showShareDialog(position);
                checkSetLayout(position);
                setAddAndEditBtnVisibility(position);

            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        // The pager starts on page 0, so the buttons are set for the text page before any
        // selection event.
        setAddAndEditBtnVisibility(0);

        mSwitchCb.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Every switch toggle clears the music flag before posting the on/off command.
                DeviceManager.isMusic = false;
                EventAgent.post(new DeviceManager.SwitchDataEvent(Light1664Utils.getSwitchDataString(isChecked)));

            }
        });

        mBrightSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Runs for programmatic changes too, so each progress value is both saved and sent
                // to the device.
                CoolLED.getInstance().savePreference(BRIGHT, progress);
                EventAgent.post(new DeviceManager.BrightDataEvent(Light1664Utils.getBrightDataString(progress)));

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
                CoolLED.getInstance().savePreference(SPEED, progress);
                EventAgent.post(new DeviceManager.SpeedDataEvent(Light1664Utils.getSpeedDataString(progress)));

            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });
        modeArrayString = getResources().getStringArray(R.array.mode_string);

        // The listeners are already attached, so restoring a stored value here also saves it again
        // and posts a brightness or speed event; a stored 0 is skipped and leaves the bar at its
        // default.
        if (bright > 0) {
            mBrightSeekBar.setProgress(bright);
        }

        if (speedProgress > 0) {
            mSpeedSeekBar.setProgress(speedProgress);
        }

        // Only the label and index are restored; no mode event is posted here.
        if (mode >= 0) {
            this.modeIndex = mode;
            mModeTv.setTextByArrayAndIndex(R.array.mode_string, mode);
        }
        checkSetLayout(0);
    }


    /**
     * Positions outside 0 to 3 leave both buttons unchanged. On the text, drawing and animation
     * pages the edit button appears only when that page reports content; the material page hides
     * both.
     */
    public void setAddAndEditBtnVisibility(int position) {
        switch (position) {
            case 0:
                setEditVisible(!textFragment1696.isEmpty());
                setAddVisible(true);
                break;
            case 1:
                setEditVisible(false);
                setAddVisible(false);
                break;
            case 2:
                setEditVisible(!drawIconFragment1696.isEmpty());
                setAddVisible(true);
                break;
            case 3:
                setEditVisible(!animationFragment1696.isEmpty());
                setAddVisible(true);
                break;
        }

    }

    /**
     * Only the drawing (2) and animation (3) pages have a share dialog; other positions do
     * nothing.
     */
    public void showShareDialog(int position) {
        if (position == 2) {
            drawIconFragment1696.showShareDialog();
        } else if (position == 3) {
            animationFragment1696.showShareDialog();
        }

    }

    /**
     * The null check covers calls that arrive after onDestroyView has unbound the views.
     */
    private void setEditVisible(boolean b) {
        if (b) {
            if (mEditTv != null) {
                mEditTv.setVisibility(View.VISIBLE);
            }
        } else {
            if (mEditTv != null) {
                mEditTv.setVisibility(View.INVISIBLE);
            }
        }
    }

    private void setAddVisible(boolean b) {
        if (b) {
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
     * Position 1 depends on the static CoolledxMaterialFragment.mIndex: 0 hides mode and speed, 1
     * shows all, and any other value leaves visibility as it was. Positions outside 0 to 3 change
     * nothing.
     */
    public void checkSetLayout(int position) {
        if (position == 0) {
            mModeLayout.setVisibility(View.VISIBLE);
            mBrightLayout.setVisibility(View.VISIBLE);
            mSpeedLayout.setVisibility(View.VISIBLE);
        } else if (position == 1) {
            if (CoolledxMaterialFragment.mIndex == 0) {
                mModeLayout.setVisibility(View.GONE);
                mBrightLayout.setVisibility(View.VISIBLE);
                mSpeedLayout.setVisibility(View.GONE);
            } else if (CoolledxMaterialFragment.mIndex == 1) {
                mModeLayout.setVisibility(View.VISIBLE);
                mBrightLayout.setVisibility(View.VISIBLE);
                mSpeedLayout.setVisibility(View.VISIBLE);
            }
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


    @Override
    public void onMaterialPageTypeClick(int type) {
        checkSetLayout(type);
    }


    @OnClick({R.id.mode_left_iv, R.id.mode_right_iv, R.id.add_tv, R.id.menu_btn, R.id.edit_tv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.mode_left_iv:
                changeMode(false);
                break;
            case R.id.mode_right_iv:
                changeMode(true);
                break;
            case R.id.add_tv:
                // Add and edit act on the current page; page 1 has no action, matching its hidden
                // buttons.
                if (mViewPager.getCurrentItem() == 2) {
                    DrawActivity.start(getActivity(), "LIGHT_1696_DRAW_DATA_KEY", DeviceManager.DEVICE_COLUMN, DeviceManager.DEVICE_ROW);
                } else if (mViewPager.getCurrentItem() == 3) {
                    animationFragment1696.addAnimation();
                } else if (mViewPager.getCurrentItem() == 0) {
                    textFragment1696.addText();
                }
                break;
            case R.id.menu_btn:
                // Relies on mainActivity, which is null after onDetach.
                mainActivity.switchDeviceFragment();
                break;
            case R.id.edit_tv:
                if (mViewPager.getCurrentItem() == 2) {
                    drawIconFragment1696.editAnimation();
                } else if (mViewPager.getCurrentItem() == 3) {
                    animationFragment1696.editAnimation();
                } else if (mViewPager.getCurrentItem() == 0) {
                    textFragment1696.editText();
                }
                break;
        }
    }

    /**
     * Steps modeIndex through mode_string with wraparound: isNext true moves the index down and
     * false moves it up. With 5 modes and modeIndex 0, true gives 4; with modeIndex 4, false gives
     * 0. The right arrow passes true and the left arrow passes false.
     */
    private void changeMode(boolean isNext) {
        if (isNext) {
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
        CoolLED.getInstance().savePreference(MODE, modeIndex);
        mModeTv.setTextByArrayAndIndex(R.array.mode_string, modeIndex);
        DeviceManager.isMusic = false;
        // The device numbers modes from 1, so index 2 is sent as mode 3.
        EventAgent.post(new DeviceManager.ModeDataEvent(Light1664Utils.getModeDataString(modeIndex + 1)));
    }

    /**
     * Converts the device's 1-based mode back to an index, so response 3 stores 2; it updates the
     * label without posting anything back. A response of 0 would give index -1.
     */
    public void updateMode(int modeResponse) {
        modeIndex = modeResponse - 1;
        CoolLED.getInstance().savePreference(MODE, modeIndex);
        mModeTv.setTextByArrayAndIndex(R.array.mode_string, modeIndex);
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(DeviceManager.ResponseEvent event) {
        // Loading is dismissed before the visibility check, so a hidden fragment still closes its
        // dialog but shows no tip or toast.
        dismissLoading();
        if (isVisible() == false) {
            return;
        }
        // 1: send failed, 2: device not connected, 3: send succeeded
        if (event.response == DeviceManager.ResponseEvent.DEVICE_OVERTIME) {
            // A timeout shows a dialog whose positive action calls sendEmail, and also shows a
            // failure toast.
            showTipsDialog(
                    R.string.send_data_three_times_and_failed, true, R.string.contact_us, R.string.cancel,
                    (dialog, which) -> {

                    }, (dialog1, which) -> {
                        sendEmail();
                    });

            CoolLED.toastSafe(CoolLED.getInstance().string(R.string.send_failure));
        } else if (event.response == DeviceManager.ResponseEvent.DEVICE_NOT_CONNECTED) {

            CoolLED.toastSafe(CoolLED.getInstance().string(R.string.device_not_connected));
        } else if (event.response == DeviceManager.ResponseEvent.DEVICE_SEND_SUCCESS) {
            CoolLED.toastSafe(CoolLED.getInstance().string(R.string.send_success));
        }
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(DeviceManager.ProgressEvent event) {
        // Progress is shown only while the fragment is visible; ResponseEvent dismisses it.
        if (isVisible() == false) {
            return;
        }
        showLoading(event.progress, false, true);
    }

}
