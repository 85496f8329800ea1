/*
 * Hosts a three-page pager of icon, text and drawing fragments under a sliding tab bar, with
 * controls for on/off, brightness, speed and display mode that each post a BleService event built
 * by Light1248Utils. Brightness, speed and the mode index are saved as preferences when they
 * change and are read back in initView to restore the controls. initView runs from onViewCreated
 * after ButterKnife binding, and the event bus subscription spans onAttach to onDetach so
 * ResponseEvent results become toasts. The add button is shown only off the first page and opens
 * the text dialog or the drawing screen, depending on the current page.
 */
package com.dorvevo.led1248.light;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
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

import com.dorvevo.infrastructure.infrastructure.eventbus.EventAgent;
import com.dorvevo.led1248.CoolLED;
import com.dorvevo.led1248.R;
import com.dorvevo.led1248.ToolUtils.Light1248Utils;
import com.dorvevo.led1248.adapter.FragmentAdapter;
import com.dorvevo.led1248.base.BaseFragment;
import com.dorvevo.led1248.service.BleService;
import com.dorvevo.led1248.widget.international.AppTextView;
import com.dorvevo.led1248.widget.tablayout.SlidingTabLayout;
import com.dorvevo.led1248.widget.tablayout.listener.OnTabSelectListener;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class LightFragment1248 extends BaseFragment {
    /**
     * Preference keys: initView reads them, and the seek bar listeners and changeMode write them.
     */
    private static String BRIGHT_1248 = "BRIGHT_1248";
    private static String SPEED_1248 = "SPEED_1248";
    private static String MODE_1248 = "MODE_1248";
    @BindView(R.id.tab_layout)
    SlidingTabLayout mTabLayout;
    @BindView(R.id.mode_left_iv)
    ImageView mModeLeftIv;
    @BindView(R.id.mode_tv)
    AppTextView mModeTv;
    @BindView(R.id.mode_right_iv)
    ImageView mModeRightIv;
    @BindView(R.id.switch_cb)
    CheckBox mSwitchCb;
    @BindView(R.id.bright_decrease_iv)
    ImageView brightDecreaseIv;
    @BindView(R.id.bright_seek_bar)
    SeekBar mBrightSeekBar;
    @BindView(R.id.bright_increase_iv)
    ImageView brightIncreaseIv;
    @BindView(R.id.speed_decrease_iv)
    ImageView speedDecreaseIv;
    @BindView(R.id.speed_seek_bar)
    SeekBar mSpeedSeekBar;
    @BindView(R.id.speed_increase_iv)
    ImageView speedIncreaseIv;


    @BindView(R.id.add_tv)
    ImageView addTv;
    @BindView(R.id.view_pager)
    ViewPager mViewPager;
    Unbinder unbinder;
    /**
     * Filled in initView from R.array.mode_string; changeMode uses only its length to wrap around.
     */
    String[] modeArrayString;
    /**
     * Current position in the mode list; stays 0 until a saved value is restored.
     */
    int modeIndex = 0;

    public LightFragment1248() {
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        EventAgent.register(this);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.light_fragment_1248, null);
        unbinder = ButterKnife.bind(this, root);
        return root;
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
        unbinder.unbind();
    }

    /**
     * Kept so onViewClicked can reach the text page's item list and pass that page to the dialog.
     */
    DrawIconFragment1248 drawIconFragment1248;
    TextFragment1248 textFragment1248;

    private void initView() {
        // Defaults are 0 for speed and brightness and -1 for mode; -1 marks that no mode was
        // saved, and 0 values leave the seek bars at their layout positions.
        int speed = CoolLED.getInstance().readInt(SPEED_1248, 0);
        int bright = CoolLED.getInstance().readInt(BRIGHT_1248, 0);
        int index = CoolLED.getInstance().readInt(MODE_1248, -1);

        mTabLayout.setArrayId(R.array.mode_title_string);

        //加ViewPager
        List<Fragment> list = new ArrayList<>();
        list.add(new IconFragment1248());
        textFragment1248 = new TextFragment1248();
        list.add(textFragment1248);

        drawIconFragment1248 = new DrawIconFragment1248();
        list.add(drawIconFragment1248);
        FragmentAdapter fragmentAdapter = new FragmentAdapter(getChildFragmentManager(), list);
        mViewPager.setAdapter(fragmentAdapter);
        // A limit equal to the page count keeps all three child fragments alive while swiping, so
        // the text page keeps its state when another page is shown.
        mViewPager.setOffscreenPageLimit(list.size());

        mTabLayout.setArrayId(R.array.mode_title_string);
        mTabLayout.setViewPager(mViewPager, getResources().getStringArray(R.array.mode_title_string));
        // Tab taps and page swipes apply the same rule, so the add button follows the page however
        // it changes: hidden on page 0, visible on pages 1 and 2.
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
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                // Fires for user taps and for any programmatic setChecked; the music flag is
                // cleared before the switch event goes out.
                BleService.isMusic = false;
                EventAgent.post(new BleService.SwitchDataEvent(Light1248Utils.getSwitchDataString(b)));
            }
        });
        mBrightSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int i, boolean b) {
                // Saves the raw progress but sends progress + 10, so progress 0 goes out as 10 and
                // progress 50 as 60.
                CoolLED.getInstance().savePreference(BRIGHT_1248, i);
                EventAgent.post(new BleService.BrightDataEvent(Light1248Utils.getBrightDataString(i + 10)));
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
                // Speed is saved and sent unchanged.
                CoolLED.getInstance().savePreference(SPEED_1248, i);
                EventAgent.post(new BleService.SpeedDataEvent(Light1248Utils.getSpeedDataString(i)));
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });

        modeArrayString = getResources().getStringArray(R.array.mode_string);
        // Listeners are attached before this restore, and setProgress triggers onProgressChanged
        // when the value changes, so a restored nonzero brightness or speed is also sent again.
        if (bright > 0) {
            mBrightSeekBar.setProgress(bright);
        }
        if (speed > 0) {
            mSpeedSeekBar.setProgress(speed);
        }
        // Restoring the mode updates only modeIndex and the label; unlike the seek bars, no
        // ModeDataEvent is posted here.
        if (index >= 0) {
            this.modeIndex = index;
            mModeTv.setTextByArrayAndIndex(R.array.mode_string, this.modeIndex);
        }
    }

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
                // Page 1 opens TextDialog with the text fragment's items and the fragment itself;
                // page 2 starts DrawActivity with a fixed key; page 0 does nothing, matching the
                // button being hidden there.
                if (mViewPager.getCurrentItem() == 1) {
                    TextDialog.showDialog(getActivity(), textFragment1248.getListTextItem(), -1, textFragment1248);
                } else if (mViewPager.getCurrentItem() == 2) {
                    DrawActivity.start(getActivity(), "1248_DRAW_DATA_KEY", 48, 12);
                }
                break;
        }
    }

    /**
     * @param toPrevious true: previous mode, false: next mode
     */
    private void changeMode(boolean toPrevious) {
        // Wraps at both ends: with four modes, stepping back from 0 gives 3 and stepping forward
        // from 3 gives 0.
        if (toPrevious) {
            if (this.modeIndex == 0) {
                this.modeIndex = this.modeArrayString.length - 1;
            } else {
                this.modeIndex--;
            }
        } else {
            if (this.modeIndex == this.modeArrayString.length - 1) {
                this.modeIndex = 0;
            } else {
                this.modeIndex++;
            }
        }
        // Saved before sending, so the next initView restores the index that was last sent. The
        // device value is one-based: index 0 is sent as mode 1.
        CoolLED.getInstance().savePreference(MODE_1248, modeIndex);
        mModeTv.setTextByArrayAndIndex(R.array.mode_string, modeIndex);
        BleService.isMusic = false;
        EventAgent.post(new BleService.ModeDataEvent(Light1248Utils.getModeDataString(this.modeIndex + 1)));
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(BleService.ResponseEvent event) {
        dismissLoading();
        if (getUserVisibleHint()) {
            if (event.response == 1) {
                CoolLED.toastSafe(CoolLED.getInstance().string(R.string.send_failure));
            } else if (event.response == 2) {
                CoolLED.toastSafe(CoolLED.getInstance().string(R.string.device_not_connected));
            } else if (event.response == 3) {
                CoolLED.toastSafe(CoolLED.getInstance().string(R.string.send_success));
            }
        }
    }
}
