/*
 * Drives the light controls of the device screen. Switch, brightness and speed changes become
 * DeviceManager events posted through EventAgent, and brightness and speed are also stored under
 * preference keys so the bars come back at their last values. A text list child is held under a
 * fixed tag; the add and edit buttons call into it. While attached, the fragment receives
 * ResponseEvents on the main thread, which close the loading indicator and, when visible, toast
 * the outcome.
 */
package com.dorvevo.led1248.light.device7240;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.SeekBar;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.dorvevo.library.infrastructure.eventbus.EventAgent;
import com.dorvevo.led1248.CoolLED;
import com.dorvevo.led1248.R;
import com.dorvevo.led1248.base.BaseFragment;
import com.dorvevo.led1248.light.device.DeviceManager;
import com.dorvevo.led1248.main.MainActivity;
import com.dorvevo.led1248.light.utils.Light536Utils;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class LightFragment7240 extends BaseFragment {
    /**
     * Preference keys for the persisted levels, read once in initView and written on every
     * progress change; the default read is 0.
     */
    private static String BRIGHT_7240 = "BRIGHT_7240";
    private static String SPEED_7240 = "SPEED_7240";

    @BindView(R.id.switch_cb)
    CheckBox mSwitchCb;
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
    @BindView(R.id.container_layout)
    FrameLayout containerLayout;
    @BindView(R.id.add_tv)
    ImageView addTv;
    @BindView(R.id.edit_tv)
    ImageView mEditTv;
    Unbinder unbinder;
    MainActivity mainActivity;
    /**
     * Set in initView on every view creation. onViewClicked calls into it without a null check, so
     * the clicks rely on initView having run.
     */
    TextFragment7240 textFragment7240;


    @Override
    public void onAttach(Context context) {
        super.onAttach(context);

        // Registering here and unregistering in onDetach keeps events arriving for the whole
        // attachment. This includes times when the view is destroyed, and onEvent touches no bound
        // view.
        EventAgent.register(this);
        mainActivity = (MainActivity) getActivity();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.light_fragment_7240, null);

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
        addTv.setVisibility(View.VISIBLE);
        // Progress is restored before the listeners are attached, so restoring neither rewrites
        // the preferences nor posts a device event.
        mSpeedSeekBar.setProgress(CoolLED.getInstance().readInt(SPEED_7240, 0));
        mBrightSeekBar.setProgress(CoolLED.getInstance().readInt(BRIGHT_7240, 0));


        mSwitchCb.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                // The flag is cleared before the switch event is posted.
                DeviceManager.isMusic = false;
                EventAgent.post(new DeviceManager.SwitchDataEvent(Light536Utils.getSwitchDataString(b)));
            }
        });

        mBrightSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int i, boolean b) {
                // The fromUser flag is ignored, so every change, including programmatic ones, is
                // saved and posted. A drag from 10 to 20 can post several events along the way.
                CoolLED.getInstance().savePreference(BRIGHT_7240, i);
                EventAgent.post(new DeviceManager.BrightDataEvent(Light536Utils.getBrightDataString(i)));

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
                // Same pattern as brightness: save first, then post the converted value.
                CoolLED.getInstance().savePreference(SPEED_7240, i);
                EventAgent.post(new DeviceManager.SpeedDataEvent(Light536Utils.getSpeedDataString(i)));

            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });

        // Runs on every view creation. textFragment7240 points at the instance the child manager
        // already holds, or at one added here, which the add and edit buttons drive.
        FragmentManager fm = getChildFragmentManager();
        // Finding the child by tag reuses the instance the child manager kept across view
        // recreation instead of stacking a second one.
        textFragment7240 = (TextFragment7240) fm.findFragmentByTag("LightFragment7240_TextFragement");
        if (textFragment7240 == null) {
            FragmentTransaction ft = fm.beginTransaction();
            // The field is assigned inside the add call, so it points at the new instance
            // immediately, before the commit runs.
            ft.add(R.id.container_layout, textFragment7240 = new TextFragment7240(), "LightFragment7240_TextFragement");
            ft.commitAllowingStateLoss();
        }

    }

    public void setEditVisible(boolean isVisible) {
        // INVISIBLE rather than GONE, so the button keeps its space and the layout does not shift.
        mEditTv.setVisibility(isVisible ? View.VISIBLE : View.INVISIBLE);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(DeviceManager.ResponseEvent responseEvent) {
        // The loading indicator is closed for every response, whether or not the fragment is
        // visible.
        dismissLoading();

        // When the parent switches to the settings tab, this fragment is hidden and isVisible is
        // false, so no toast appears. Response codes other than the three checked also show
        // nothing.
        if (isVisible()) {
            if (responseEvent.response == DeviceManager.ResponseEvent.DEVICE_OVERTIME) {
                CoolLED.toastSafe(CoolLED.getInstance().string(R.string.send_failure));
            } else if (responseEvent.response == DeviceManager.ResponseEvent.DEVICE_NOT_CONNECTED) {
                CoolLED.toastSafe(CoolLED.getInstance().string(R.string.device_not_connected));
            } else if (responseEvent.response == DeviceManager.ResponseEvent.DEVICE_SEND_SUCCESS) {
                CoolLED.toastSafe(CoolLED.getInstance().string(R.string.send_success));
            }
        }
    }


    @OnClick({R.id.add_tv, R.id.edit_tv})
    public void onViewClicked(View v) {
        // Both buttons share one handler, and the view id selects whether the text child adds or
        // edits.
        switch (v.getId()) {
            case R.id.add_tv:
                textFragment7240.addText();
                break;
            case R.id.edit_tv:
                textFragment7240.editText();
                break;
        }
    }
}
