/*
 * A fragment that controls the LED display. It holds three pages (icon, text, drawing) in a tabbed
 * ViewPager and restores brightness, speed and mode from CoolLED preferences. Every change of the
 * switch, the seek bars or the mode arrows is posted as a BleService command event through
 * EventAgent. The fragment is registered on the event bus from attach to detach, and it shows a
 * toast for each response event while it is visible. The add button appears on every page except
 * the first, and it opens a text dialog or the drawing screen depending on the page.
 */
package com.dorvevo.led1248.light;

import android.content.Context;
import android.os.Bundle;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.SeekBar;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.dorvevo.library.infrastructure.eventbus.EventAgent;
import com.dorvevo.led1248.CoolLED;
import com.dorvevo.led1248.R;
import com.dorvevo.led1248.light.utils.Light1632Utils;
import com.dorvevo.led1248.adapter.FragmentAdapter;
import com.dorvevo.led1248.base.BaseFragment;
import com.dorvevo.led1248.service.BleService;
import com.dorvevo.library.widget.international.AppTextView;
import com.dorvevo.led1248.widget.tablayout.SlidingTabLayout;
import com.dorvevo.led1248.widget.tablayout.listener.OnTabSelectListener;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class LightFragmentX extends BaseFragment {

    /**
     * Preference keys for the stored mode index, brightness and speed. They are read in initView
     * and written whenever the user changes a value.
     */
    private static String MODE_X = "MODE_X";
    private static String BRIGHT_X = "BRIGHT_X";
    private static String SPEED_X = "SPEED_X";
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
    ImageView addTv;
    Unbinder unbinder;
    DrawIconFragmentX drawIconFragmentX;
    /**
     * Position in the mode_string array. It starts at 0 unless a saved mode is restored.
     */
    int modeIndex = 0;
    /**
     * Its length sets the wrap-around bounds that changeMode uses.
     */
    String[] modeArrayString;
    /**
     * Kept so the add button can pass this page's text list and callback to TextDialog.
     */
    TextFragmentX textFragmentX;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Registering here and unregistering in onDetach keeps onEvent subscribed for the
        // fragment's whole attachment, not just for the life of its view.
        EventAgent.register(this);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflated without a parent. The framework attaches the returned view itself.
        View view = inflater.inflate(R.layout.light_fragment_x, null);
        // The Unbinder is stored so onDestroyView can clear the bound view fields.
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
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // After this call, all @BindView fields are null, so no listener may touch them once the
        // view is destroyed.
        unbinder.unbind();
    }

    private void initView() {
        // The defaults 0, 0 and -1 mean "nothing saved". The checks near the end of this method
        // skip restoring in those cases.
        int speed = CoolLED.getInstance().readInt(SPEED_X, 0);
        int bright = CoolLED.getInstance().readInt(BRIGHT_X, 0);
        int mode = CoolLED.getInstance().readInt(MODE_X, -1);

        mTabLayout.setArrayId(R.array.mode_title_string);
        List<Fragment> mFragments = new ArrayList<>();
        mFragments.add(new IconFragmentX());
        textFragmentX = new TextFragmentX();
        mFragments.add(textFragmentX);
        drawIconFragmentX = new DrawIconFragmentX();
        mFragments.add(drawIconFragmentX);
        FragmentAdapter adapter = new FragmentAdapter(getChildFragmentManager(), mFragments);
        mViewPager.setAdapter(adapter);
        // The limit equals the page count (3), so all three child fragments stay alive while the
        // user swipes.
        mViewPager.setOffscreenPageLimit(mFragments.size());
        mTabLayout.setArrayId(R.array.mode_title_string);
        mTabLayout.setViewPager(mViewPager, getResources().getStringArray(R.array.mode_title_string));
        // The tab listener and the page listener both toggle the add button. Tapping a tab and
        // swiping to a page each update it. Page 0 (icons) hides the button, and pages 1 and 2
        // show it.
        mTabLayout.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                if (position != 0) {
                    addTv.setVisibility(View.VISIBLE);
                } else {
                    addTv.setVisibility(View.GONE);
                }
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
                if (position != 0) {
                    addTv.setVisibility(View.VISIBLE);
                } else {
                    addTv.setVisibility(View.GONE);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });

        mSwitchCb.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Clearing the music flag comes before the command is posted.
                BleService.isMusic = false;
                EventAgent.post(new BleService.SwitchDataEvent(Light1632Utils.getSwitchDataString(isChecked)));
            }
        });


        mBrightSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // fromUser is ignored, so a programmatic setProgress also saves the value and
                // posts a brightness event.
                CoolLED.getInstance().savePreference(BRIGHT_X, progress);
                EventAgent.post(new BleService.BrightDataEvent(Light1632Utils.getBrightDataString(progress)));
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
                EventAgent.post(new BleService.SpeedDataEvent(Light1632Utils.getSpeedDataString(progress)));
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });

        // The mode names are loaded before the restore steps so that changeMode can wrap using
        // their count.
        modeArrayString = getResources().getStringArray(R.array.mode_string);
        // These listeners are attached before the restore, so restoring a saved brightness of,
        // say, 40 calls onProgressChanged and posts a BrightDataEvent for 40. A saved 0 leaves the
        // bar untouched and sends nothing.
        if (bright > 0) {
            mBrightSeekBar.setProgress(bright);
        }
        if (speed > 0) {
            mSpeedSeekBar.setProgress(speed);
        }
        // The mode is restored only in the index and the label; no ModeDataEvent is posted here.
        if (mode >= 0) {
            modeIndex = mode;
            mModeTv.setTextByArrayAndIndex(R.array.mode_string, mode);
        }

    }


    /**
     * One handler serves both mode arrows and the add button; the clicked view's id picks the
     * action.
     */
    @OnClick({R.id.mode_left_iv, R.id.mode_right_iv, R.id.add_tv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.mode_left_iv:
                changeMode(false);
                break;
            case R.id.mode_right_iv:
                changeMode(true);
                break;
            case R.id.add_tv:
                // Page 1 is the text list and page 2 is the drawing page. Page 0 does nothing,
                // since the button is hidden there.
                if (mViewPager.getCurrentItem() == 1) {
                    TextDialog.showDialog(getActivity(), textFragmentX.getListTextItem(), -1, textFragmentX);
                } else if (mViewPager.getCurrentItem() == 2) {
                    // The drawing screen receives its data key and the device's column and row
                    // counts from BleService.
                    DrawActivity.start(getActivity(), "LIGHT_X_DRAW_DATA_KEY", BleService.DEVICE_COLUMN, BleService.DEVICE_ROW);
                }
                break;
        }
    }

    /**
     * When isNext is true the index moves down, and from 0 it wraps to the last entry. When isNext
     * is false it moves up, and from the last entry it wraps to 0. For example, with 5 modes,
     * modeIndex 0 and isNext true, the index becomes 4. The right arrow passes true and so takes
     * the downward path.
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
        // The new index is saved, the label updated and the command posted, in that order.
        CoolLED.getInstance().savePreference(MODE_X, modeIndex);
        mModeTv.setTextByArrayAndIndex(R.array.mode_string, modeIndex);
        BleService.isMusic = false;
        // The mode number sent is one-based, so index 0 goes out as mode 1.
        EventAgent.post(new BleService.ModeDataEvent(Light1632Utils.getModeDataString(modeIndex + 1)));
    }

    /**
     * Delivered on the main thread, so toasts and dialog calls are made there.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(BleService.ResponseEvent responseEvent) {
        // The loading indicator is dismissed before the visibility check, so it closes even when
        // this fragment is not the visible one. Only the visible fragment shows a toast.
        dismissLoading();
        if (!getUserVisibleHint()) {
            return;
        }
        // 1 = send failed, 2 = not connected, 3 = sent
        if (responseEvent.response == BleService.ResponseEvent.DEVICE_OVERTIME) {
            CoolLED.toastSafe(CoolLED.getInstance().string(R.string.send_failure));
        } else if (responseEvent.response == BleService.ResponseEvent.DEVICE_NOT_CONNECTED) {
            CoolLED.toastSafe(CoolLED.getInstance().string(R.string.device_not_connected));
        } else if (responseEvent.response == BleService.ResponseEvent.DEVICE_SEND_SUCCESS) {
            CoolLED.toastSafe(CoolLED.getInstance().string(R.string.send_success));
        }
    }
}
