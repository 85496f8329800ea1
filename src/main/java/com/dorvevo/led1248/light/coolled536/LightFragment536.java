/*
 * Device control screen with three pages in a ViewPager behind a sliding tab bar: text, built-in
 * icons and drawings. It stores brightness, speed and mode in preferences, restores them when the
 * view is built, and turns each control change into an event on the bus for the device layer, with
 * modeIndex tracking the current mode. Tab taps and page swipes both call checkSetLayout and
 * setAddAndEditBtnVisibility so only the controls that fit the page show, and the add and edit
 * buttons are forwarded to the text or drawing child fragment. Device response and progress events
 * drive toasts and the loading indicator while the fragment is visible.
 */
package com.dorvevo.led1248.light.coolled536;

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

public class LightFragment536 extends BaseFragment {
    /**
     * Preference keys under which the last brightness, speed and mode are saved and later restored
     * in initView.
     */
    private static String BRIGHT_536 = "BRIGHT_536";
    private static String SPEED_536 = "SPEED_536";
    private static String MODE_536 = "MODE_536";
    @BindView(R.id.tab_layout)
    SlidingTabLayout mTabLayout;
    @BindView(R.id.view_pager)
    ViewPager mViewPager;
    @BindView(R.id.bright_seek_bar)
    SeekBar mBrightSeekBar;
    @BindView(R.id.speed_seek_bar)
    SeekBar mSpeedSeekBar;
    @BindView(R.id.mode_tv)
    AppTextView mModeTv;
    @BindView(R.id.add_tv)
    ImageView mAddTv;
    @BindView(R.id.edit_tv)
    ImageView mEditTv;

    @BindView(R.id.switch_cb)
    CheckBox mSwitchCb;
    @BindView(R.id.bright_decrease_iv)
    ImageView brightDecreaseIv;
    @BindView(R.id.bright_increase_iv)
    ImageView brightIncreaseIv;
    @BindView(R.id.mode_left_iv)
    ImageView mModeLeftIv;
    @BindView(R.id.mode_right_iv)
    ImageView mModeRightIv;
    @BindView(R.id.speed_decrease_iv)
    ImageView speedDecreaseIv;
    @BindView(R.id.speed_increase_iv)
    ImageView speedIncreaseIv;
    @BindView(R.id.mode_layout)
    RelativeLayout mModeLayout;
    @BindView(R.id.bright_layout)
    RelativeLayout mBrightLayout;
    @BindView(R.id.speed_layout)
    RelativeLayout mSpeedLayout;

    Unbinder unbinder;
    MainActivity mainActivity;
    /**
     * Index into R.array.mode_string; changeMode keeps it within 0 to length - 1.
     */
    int modeIndex = 0;
    /**
     * Kept so the add and edit buttons and the visibility check can call into these pages
     * directly.
     */
    TextFragment536 textFragment536;
    DrawIconFragment536 drawIconFragment536;
    String[] modeArrayString;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Registration lasts until onDetach, so events can still arrive after onDestroyView has
        // unbound the views.
        EventAgent.register(this);
        // The cast fails unless the host activity is MainActivity; the menu button calls into it.
        mainActivity = (MainActivity) getActivity();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.light_fragment_536, null);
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
        // The defaults, 0 for speed and brightness and -1 for mode, mean nothing was saved; the
        // checks near the end of this method skip them so the layout's own values stay.
        int speed = CoolLED.getInstance().readInt(SPEED_536, 0);
        int brightness = CoolLED.getInstance().readInt(BRIGHT_536, 0);
        int mode = CoolLED.getInstance().readInt(MODE_536, -1);
        mTabLayout.setArrayId(R.array.mode_title_string);
        List<Fragment> fragments = new ArrayList<>();
        // When findChild returns an existing child of the type, it is reused, so textFragment536
        // and drawIconFragment536 point at the instances the pager actually shows.
        TextFragment536 restoredText = findChild(TextFragment536.class);
        DrawIconFragment536 restoredDraw = findChild(DrawIconFragment536.class);
        fragments.add(textFragment536 = restoredText != null ? restoredText : new TextFragment536());
        // The icon page is always new and is not kept in a field; nothing in this class calls into
        // it.
        fragments.add(new IconFragment536());
        fragments.add(drawIconFragment536 = restoredDraw != null ? restoredDraw : new DrawIconFragment536());
        FragmentAdapter adapter = new FragmentAdapter(getChildFragmentManager(), fragments);
        mViewPager.setAdapter(adapter);
        // Keeps all three pages alive, so switching tabs never destroys the text and drawing
        // fragments this class calls into.
        mViewPager.setOffscreenPageLimit(fragments.size());
        mTabLayout.setArrayId(R.array.mode_title_string_for536);
        mTabLayout.setViewPager(mViewPager, getResources().getStringArray(R.array.mode_title_string_for536));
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
        // Swipes reach the same two handlers as tab taps, keeping the controls in step however the
        // page changes.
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
        // The pager starts on page 0, so the buttons are set for the text page before any
        // selection event; checkSetLayout(0) at the end does the same for the control rows.
        setAddAndEditBtnVisibility(0);
        mSwitchCb.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Clears the shared DeviceManager music flag before the switch command is posted.
                DeviceManager.isMusic = false;
                EventAgent.post(new DeviceManager.SwitchDataEvent(Light1248Utils.getSwitchDataString(isChecked)));
            }
        });
        mBrightSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Runs for user drags and for setProgress alike, so restoring a saved value below
                // saves it again and also posts it to the device.
                CoolLED.getInstance().savePreference(BRIGHT_536, progress);
                EventAgent.post(new DeviceManager.BrightDataEvent(Light1248Utils.getBrightDataString(progress)));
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
                // Each progress step, including the restore in this method, writes the preference
                // and posts one speed event.
                CoolLED.getInstance().savePreference(SPEED_536, progress);
                EventAgent.post(new DeviceManager.SpeedDataEvent(Light1248Utils.getSpeedDataString(progress)));
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });
        modeArrayString = getResources().getStringArray(R.array.mode_string);
        // Only positive saved values are applied; a saved 0 leaves the bar at its layout value and
        // posts nothing.
        if(brightness > 0) {
            mBrightSeekBar.setProgress(brightness);
        }

        if(speed > 0) {
            mSpeedSeekBar.setProgress(speed);
        }

        // A stored -1 means no mode was saved; modeIndex then stays 0 and the mode text keeps its
        // layout value.
        if(mode >= 0) {
            modeIndex = mode;
            mModeTv.setTextByArrayAndIndex(R.array.mode_string, mode);
        }
        checkSetLayout(0);
    }


    /**
     * On the text page (0) and drawing page (2) add is shown and edit only when that fragment is
     * not empty; on the icon page (1) both are hidden; other positions change nothing. INVISIBLE
     * keeps the buttons' space in the layout.
     */
    public void setAddAndEditBtnVisibility(int position) {
        switch (position) {
            case 0:
                setEditVisible(!textFragment536.isEmpty());
                setAddVisible(true);
                break;
            case 1:
                setEditVisible(false);
                setAddVisible(false);
                break;
            case 2:
                setEditVisible(!drawIconFragment536.isEmpty());
                setAddVisible(true);
                break;
            default:
        }
    }

    private void setEditVisible(boolean visible) {
        if (visible) {
            // The null checks let this run after unbind has cleared the view fields.
            if (mEditTv != null) {
                mEditTv.setVisibility(View.VISIBLE);
            }
        }else {
            if (mEditTv != null) {
                mEditTv.setVisibility(View.INVISIBLE);
            }
        }
    }

    private void setAddVisible(boolean visible) {
        if (visible) {
            if (mAddTv != null) {
                mAddTv.setVisibility(View.VISIBLE);
            }
        }else {
            if (mAddTv != null) {
                mAddTv.setVisibility(View.INVISIBLE);
            }
        }
    }

    /**
     * The icon page shows only the brightness row; the text and drawing pages show mode,
     * brightness and speed. GONE removes hidden rows from the layout, and positions other than 0
     * to 2 change nothing.
     */
    private void checkSetLayout(int position) {
        if (position == 0) {
            mModeLayout.setVisibility(View.VISIBLE);
            mBrightLayout.setVisibility(View.VISIBLE);
            mSpeedLayout.setVisibility(View.VISIBLE);
        }else if (position == 1) {
            mModeLayout.setVisibility(View.GONE);
            mBrightLayout.setVisibility(View.VISIBLE);
            mSpeedLayout.setVisibility(View.GONE);
        }else if (position == 2) {
            mModeLayout.setVisibility(View.VISIBLE);
            mBrightLayout.setVisibility(View.VISIBLE);
            mSpeedLayout.setVisibility(View.VISIBLE);
        }
    }

    @OnClick({R.id.menu_btn, R.id.add_tv, R.id.edit_tv, R.id.mode_left_iv, R.id.mode_right_iv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.menu_btn:
                mainActivity.switchDeviceFragment();
                break;
            case R.id.add_tv:
                // Add acts only on the text and drawing pages; on the drawing page it opens
                // DrawActivity with a fixed key and fixed numeric arguments.
                if (mViewPager.getCurrentItem() == 0) {
                    textFragment536.addText();
                }else if (mViewPager.getCurrentItem() == 2) {
                    DrawActivity.start(getActivity(), "536_DRAW_DATA_KEY", 36,5);
                }
                break;
            case R.id.edit_tv:
                // Edit goes to editText on the text page and editAnimation on the drawing page; on
                // the icon page it does nothing, where the button is hidden anyway.
                if (mViewPager.getCurrentItem() == 0) {
                    textFragment536.editText();
                }else if (mViewPager.getCurrentItem() == 2) {
                    drawIconFragment536.editAnimation();
                }
                break;
            case R.id.mode_left_iv:
                changeMode(false);
                break;
            case R.id.mode_right_iv:
                changeMode(true);
                break;
        }
    }

    // The right arrow steps backwards through the modes, the left arrow forwards; both wrap around.
    private void changeMode(boolean fromRight) {
        // Example with a five-entry mode array: modeIndex 0 and the right arrow give 4, while
        // modeIndex 4 and the left arrow give 0.
        if (fromRight) {
            if(modeIndex == 0) {
                modeIndex = modeArrayString.length - 1;
            }else {
                modeIndex--;
            }
        }else {
            if(modeIndex == modeArrayString.length - 1) {
                modeIndex = 0;
            }else {
                modeIndex++;
            }
        }
        // Saved before the send, so the next initView restores the last mode chosen even if
        // sending fails.
        CoolLED.getInstance().savePreference(MODE_536, modeIndex);
        mModeTv.setTextByArrayAndIndex(R.array.mode_string, modeIndex);
        DeviceManager.isMusic = false;
        // The value passed is one above the array index, so index 0 is passed as 1.
        EventAgent.post(new DeviceManager.ModeDataEvent(Light1248Utils.getModeDataString(modeIndex + 1)));
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(DeviceManager.ResponseEvent event) {
        // The loading indicator is hidden on every response, even when this fragment is not
        // visible; toasts appear only while it is.
        dismissLoading();
        if (isVisible()) {
            // Response values other than the three checked here show no toast.
            if(event.response == DeviceManager.ResponseEvent.DEVICE_OVERTIME) {
                CoolLED.toastSafe(CoolLED.getInstance().string(R.string.send_failure));
            }else if(event.response == DeviceManager.ResponseEvent.DEVICE_NOT_CONNECTED) {
                CoolLED.toastSafe(CoolLED.getInstance().string(R.string.device_not_connected));
            }else if(event.response == DeviceManager.ResponseEvent.DEVICE_SEND_SUCCESS) {
                CoolLED.toastSafe(CoolLED.getInstance().string(R.string.send_success));
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(DeviceManager.ProgressEvent event) {
        // event.progress is passed through unchanged, and only while this fragment is visible.
        if (isVisible()) {
            showLoading(event.progress, false, true);
        }
    }
}
