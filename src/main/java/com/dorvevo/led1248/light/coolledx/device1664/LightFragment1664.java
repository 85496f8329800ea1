/*
 * Hosts the 16x64 light controls: a four-page pager (text, material, draw, animation) plus a power
 * switch, a mode selector and brightness and speed bars. Each control saves its value in CoolLED
 * preferences and posts a DeviceManager data event on the EventAgent bus. Device replies come back
 * as ResponseEvent and ProgressEvent, which drive the loading indicator, toasts and a failure
 * dialog. The selected page decides which setting rows and add/edit buttons are shown. It also
 * routes add/edit clicks to the current child page. initView must run after ButterKnife has bound
 * the views, because every step in it uses bound fields.
 */
package com.dorvevo.led1248.light.coolledx.device1664;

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

public class LightFragment1664 extends BaseFragment implements CoolledxMaterialFragment.OnMaterialPageTypeClickListener {

    /**
     * Preference keys for the persisted mode index, brightness and speed; initView reads them back
     * and the listeners and changeMode write them.
     */
    private static String MODE_X = "MODE_1664";
    private static String BRIGHT_X = "BRIGHT_1664";
    private static String SPEED_X = "SPEED_1664";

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

    //fragments
    TextFragment1664 textFragment1664;
    CoolledxMaterialFragment iconFragment1664;
    DrawIconFragment1664 drawIconFragment1664;
    AnimationFragment1664 animationFragment1664;

    MainActivity mainActivity;

    /**
     * Filled in initView; changeMode uses only its length to wrap modeIndex, so changeMode must
     * not run before initView.
     */
    String[] modeArrayString;

    /**
     * Zero-based index into R.array.mode_string; the device is sent modeIndex + 1, and updateMode
     * converts back by subtracting 1.
     */
    int modeIndex = 0;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Registered here and unregistered in onDetach, so events arrive while the fragment is
        // attached even if its view is gone; the handlers check isVisible for that reason.
        EventAgent.register(this);
        mainActivity = (MainActivity) getActivity();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Data1664Manager.getInstance();

    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.light_fragment_1664, null);
        // Keeps the Unbinder so onDestroyView can clear the bound view fields; after that, those
        // fields are null until the next onCreateView.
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


        // Defaults mark "nothing saved": 0 for brightness and speed and -1 for mode, which the
        // checks at the end of initView test before restoring.
        int speed = CoolLED.getInstance().readInt(SPEED_X, 0);
        int bright = CoolLED.getInstance().readInt(BRIGHT_X, 0);
        int mode = CoolLED.getInstance().readInt(MODE_X, -1);


        mTabLayout.setArrayId(R.array.mode_title_string);
        List<Fragment> fragments = new ArrayList<>();

        // When findChild returns an existing child of this type, the pager reuses that instance
        // instead of adding a second copy of the page.
        TextFragment1664 restoredText = findChild(TextFragment1664.class);
        DrawIconFragment1664 restoredDraw = findChild(DrawIconFragment1664.class);
        AnimationFragment1664 restoredAnimation = findChild(AnimationFragment1664.class);
        fragments.add(textFragment1664 = restoredText != null ? restoredText : new TextFragment1664());
        fragments.add(iconFragment1664 = new CoolledxMaterialFragment());
        fragments.add(drawIconFragment1664 = restoredDraw != null ? restoredDraw : new DrawIconFragment1664());
        fragments.add(animationFragment1664 = restoredAnimation != null ? restoredAnimation : new AnimationFragment1664());

        FragmentAdapter fragmentAdapter = new FragmentAdapter(getChildFragmentManager(), fragments);
        mViewPager.setAdapter(fragmentAdapter);
        // A limit equal to the page count keeps every page instantiated, so the child references
        // used by the add/edit buttons point at live pages.
        mViewPager.setOffscreenPageLimit(fragments.size());

        mTabLayout.setArrayId(R.array.mode_title_string);
        mTabLayout.setViewPager(mViewPager, getResources().getStringArray(R.array.mode_title_string));
        mTabLayout.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {

                // Tapping a tab and swiping both update the setting rows and the add/edit buttons.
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

                // Only the draw page (2) and the animation page (3) show a share dialog when
                // selected.
                showShareDialog(position);

                checkSetLayout(position);
                setAddAndEditBtnVisibility(position);

            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        // The pager starts on the text page, so its buttons are set before any selection event
        // fires.
        setAddAndEditBtnVisibility(0);

        mSwitchCb.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Any switch change clears the music flag before the on/off command is posted.
                DeviceManager.isMusic = false;
                EventAgent.post(new DeviceManager.SwitchDataEvent(Light1664Utils.getSwitchDataString(isChecked)));
            }
        });

        mBrightSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Runs on every progress change, including calls to setProgress from code, so
                // restoring a value also saves it and sends it to the device.
                CoolLED.getInstance().savePreference(BRIGHT_X, progress);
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
                CoolLED.getInstance().savePreference(SPEED_X, progress);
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


        // The listeners are already attached, so setProgress here posts the restored value to the
        // device if it differs from the bar's current progress.
        if (bright > 0) mBrightSeekBar.setProgress(bright);
        if (speed > 0) mSpeedSeekBar.setProgress(speed);
        // A saved mode of -1 leaves modeIndex at 0 and the mode text as laid out.
        if (mode >= 0) {
            modeIndex = mode;
            mModeTv.setTextByArrayAndIndex(R.array.mode_string, mode);
        }

        checkSetLayout(0);



    }


    /**
     * Page 1 (material) hides both buttons. Pages 0, 2 and 3 show add, and show edit only when
     * that page's fragment reports content. Positions outside 0..3 change nothing.
     */
    public void setAddAndEditBtnVisibility(int position) {
        switch (position) {
            case 0:
                setEditVisible(!textFragment1664.isEmpty());
                setAddVisible(true);
                break;
            case 1:
                setEditVisible(false);
                setAddVisible(false);
                break;
            case 2:
                setEditVisible(!drawIconFragment1664.isEmpty());
                setAddVisible(true);
                break;
            case 3:
                setEditVisible(!animationFragment1664.isEmpty());
                setAddVisible(true);
                break;
        }
    }

    public void showShareDialog(int position) {
        switch (position) {
            case 0:
                break;
            case 1:
                break;
            case 2:
                drawIconFragment1664.showShareDialog();
                break;
            case 3:
                animationFragment1664.showShareDialog();
                break;
        }
    }


    /**
     * The null check covers calls that arrive after onDestroyView has cleared the bound views.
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

    private void setAddVisible(boolean visible) {
        if (visible) {
            if (mEditTv != null) {
                mAddTv.setVisibility(View.VISIBLE);
            }
        } else {
            if (mEditTv != null) {
                mAddTv.setVisibility(View.INVISIBLE);
            }
        }
    }

    /**
     * Chooses which of the mode, brightness and speed rows are visible for a page. Brightness is
     * always visible. Pages 0 and 2 show all three rows, and page 3 shows brightness only.
     */
    public void checkSetLayout(int position) {
        if (position == 0) {
            mModeLayout.setVisibility(View.VISIBLE);
            mBrightLayout.setVisibility(View.VISIBLE);
            mSpeedLayout.setVisibility(View.VISIBLE);
        } else if (position == 1) {
            // On the material page, the rows follow the static CoolledxMaterialFragment.mIndex: 0
            // shows brightness only and 1 shows all three. Any other value leaves the rows as they
            // were.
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
    public void onMaterialPageTypeClick(int pageType) {
        checkSetLayout(pageType);
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(DeviceManager.ResponseEvent event) {
        // Loading is dismissed before the visibility check so the spinner is cleared even when
        // this fragment is hidden; the toasts and dialog show only while visible.
        dismissLoading();
        if (!isVisible()) {
            return;
        }
        if (event.response == DeviceManager.ResponseEvent.DEVICE_OVERTIME) {

            // Overtime shows a dialog with two button handlers. One does nothing and the other
            // calls sendEmail. The send-failure toast is also shown.
            showTipsDialog(R.string.send_data_three_times_and_failed,
                    true,
                    R.string.contact_us,
                    R.string.cancel,
                    new DialogInterface.OnClickListener() {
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

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(DeviceManager.ProgressEvent event) {
        if (!isVisible()) {
            return;
        }
        // Each progress event shows or updates the loading indicator with that progress value.
        showLoading(event.progress, false, true);

    }

    /**
     * ------Mode------
     */
    @OnClick({R.id.mode_left_iv, R.id.mode_right_iv, R.id.add_tv, R.id.edit_tv, R.id.menu_btn})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.mode_left_iv:
                changeMode(false);
                break;
            case R.id.mode_right_iv:
                changeMode(true);
                break;
            case R.id.add_tv:
                if (mViewPager.getCurrentItem() == 2) {
                    // On the draw page, add opens DrawActivity with this storage key and the
                    // device's column and row counts. The other pages delegate to their own
                    // fragment, and the material page (1) does nothing.
                    DrawActivity.start(getActivity(), "LIGHT_1664_DRAW_DATA_KEY", DeviceManager.DEVICE_COLUMN, DeviceManager.DEVICE_ROW);
                } else if (mViewPager.getCurrentItem() == 3) {
                    animationFragment1664.addAnimation();
                } else if (mViewPager.getCurrentItem() == 0) {
                    textFragment1664.addText();
                }
                break;
            case R.id.edit_tv:
                if (mViewPager.getCurrentItem() == 2) {
                    drawIconFragment1664.editAnimation();
                } else if (mViewPager.getCurrentItem() == 3) {
                    animationFragment1664.editAnimation();
                } else if (mViewPager.getCurrentItem() == 0) {
                    textFragment1664.editText();
                }
                break;
            case R.id.menu_btn:
                mainActivity.switchDeviceFragment();
                break;


        }
    }

    /**
     * Steps modeIndex around the mode list with wraparound. With 5 modes, isNext=true moves 0 to 4
     * and otherwise 3 to 2. With isNext=false, 4 wraps to 0 and otherwise 1 goes to 2. The new
     * index is then saved, shown and sent.
     */
    private void changeMode(boolean isNext) {
        if (isNext) {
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

        CoolLED.getInstance().savePreference(MODE_X, modeIndex);
        mModeTv.setTextByArrayAndIndex(R.array.mode_string, modeIndex);

        //发送到设备
        DeviceManager.isMusic = false;
        // The device takes 1-based mode numbers, so index 0 is sent as mode 1.
        EventAgent.post(new DeviceManager.ModeDataEvent(Light1664Utils.getModeDataString(modeIndex + 1)));
    }

    /**
     * ------Other------
     */

    public void updateMode(int mode) {
        // Takes a 1-based device mode and stores it zero-based: mode 3 becomes index 2. Unlike
        // changeMode, this posts nothing to the device.
        modeIndex = mode - 1;
        CoolLED.getInstance().savePreference(MODE_X, modeIndex);
        mModeTv.setTextByArrayAndIndex(R.array.mode_string, modeIndex);
    }

}
