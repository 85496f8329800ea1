/*
 * Screen with a switch that turns live microphone capture on and off and draws the incoming FFT
 * data as a bar graph. Turning it on, once RECORD_AUDIO is granted, posts a StopPlayEvent, sets
 * DeviceManager.isMusic, registers this activity as MicManager's mic listener and starts
 * recording. Each FFT block is then reposted as a RecordEvent and handed to the visualizer on the
 * main thread. Turning the switch off, pressing back, or receiving StopMicroPhoneEvent clears the
 * listener and stops recording. Permission prompts go through a tips dialog whose confirm button
 * asks rxPermissions, and the dialog reappears with another message after a denial that can still
 * be retried.
 */
package com.dorvevo.led1248.music;

import android.Manifest;
import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dorvevo.led1248.CoolLED;
import com.dorvevo.led1248.R;
import com.dorvevo.led1248.base.BaseActivity;
import com.dorvevo.led1248.light.device.DeviceManager;
import com.dorvevo.led1248.music.record.visualizer.VisualizerView;
import com.dorvevo.led1248.music.record.visualizer.render.BarGraphRenderer;
import com.dorvevo.library.commom.logger.CLog;
import com.dorvevo.library.infrastructure.eventbus.EventAgent;
import com.dorvevo.library.widget.international.AppCheckBox;
import com.tbruyelle.rxpermissions3.Permission;

import io.reactivex.rxjava3.functions.Consumer;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MicroPhoneActivity extends BaseActivity implements CompoundButton.OnCheckedChangeListener, MicManager.MicListener {
    private static final String TAG = "MicroPhoneActivity";
    @BindView(R.id.back_btn)
    ImageView mBackBtn;

    /**
     * Launches this screen from the given activity with a plain intent and no extras.
     */
    public static void start(Activity activity) {
        Intent intent = new Intent(activity, MicroPhoneActivity.class);
        activity.startActivity(intent);
    }

    @BindView(R.id.visualizerView)
    VisualizerView mVisualizerView;

    @BindView(R.id.micro_phone_switch)
    AppCheckBox mMicroPhoneSwitch;

    /**
     * Moves FFT data from the recording callback onto the UI thread. It is set to null in
     * onDestroy, and onMicData then skips drawing.
     */
    private Handler mHandler = new Handler(Looper.getMainLooper());

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.micro_phone);
        // Subscribes this screen to the two microphone events handled below; it is unregistered in
        // onDestroy.
        EventAgent.register(this);
        ButterKnife.bind(this);

        // The listener must be set after ButterKnife.bind, because mMicroPhoneSwitch is null
        // before binding.
        mMicroPhoneSwitch.setOnCheckedChangeListener(this);
        setupVisualizer();

        // Only prompts here; recording still waits for the switch to be checked.
        if (!hasMicPermission()) {
            checkMicPermission(R.string.mic_permission_tips);
        }
    }

    /**
     * The cancel button does nothing. On a denial that can be retried, the dialog is shown again
     * with mic_permission_no_tips. On a permanent denial a toast points to the system settings. A
     * grant does nothing more here.
     */
    private void checkMicPermission(int resId) {
        showTipsDialog(resId, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {

            }
        }, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                rxPermissions.requestEachCombined(Manifest.permission.RECORD_AUDIO).subscribe(new Consumer<Permission>() {
                    @Override
                    public void accept(Permission permission) {
                        if (!permission.granted) {
                            if (permission.shouldShowRequestPermissionRationale) {
                                checkMicPermission(R.string.mic_permission_no_tips);
                            } else {
                                CoolLED.toast(CoolLED.getInstance().string(R.string.open_mic_permission_in_the_settings));
                            }
                        }
                    }
                });
            }
        }, false);

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventAgent.unregister(this);
        MicManager.getInstance().setMicListener(null);
        if (MicManager.getInstance().checkMicAndMusicListenerEmpty()) {
            MicManager.getInstance().stopRecording();
        }
        // After this, any late onMicData callback finds no handler and skips the visualizer
        // update.
        mHandler = null;
    }

    @Override
    public void onBackPressed() {
        // Same stop rule as onDestroy. Pending visualizer updates are also dropped before the
        // activity finishes.
        super.onBackPressed();
        MicManager.getInstance().setMicListener(null);
        if (MicManager.getInstance().checkMicAndMusicListenerEmpty()) {
            MicManager.getInstance().stopRecording();
        }
        mHandler.removeCallbacksAndMessages(null);
        finish();
    }

    @Override
    public void onMicData(final byte[] fft) {
        CLog.i(TAG, "onMicData");
        EventAgent.post(new LocalMusicManager.RecordEvent(fft));
        Handler handler = mHandler;
        if (handler != null) {
            handler.post(new Runnable() {
                @Override
                public void run() {
                    if (mVisualizerView != null) {
                        // The runnable draws from the same array reference that was passed to
                        // onMicData.
                        mVisualizerView.updateVisualizerFFT(fft);
                    }
                }
            });
        }
    }

    /**
     * Sets up a single bar renderer that draws with a 10-pixel, anti-aliased stroke in white at
     * alpha 200.
     */
    private void setupVisualizer() {
        Paint paint = new Paint();
        paint.setStrokeWidth(10f);
        paint.setAntiAlias(true);
        paint.setColor(Color.argb(200, 255, 255, 255));

        BarGraphRenderer barGraphRenderer = new BarGraphRenderer(4, paint, false);
        mVisualizerView.addRenderer(barGraphRenderer);

    }


    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        if (isChecked) {
            if (hasMicPermission()) {
                mMicroPhoneSwitch.setText(getResources().getString(R.string.stop_micro_phone));
                mMicroPhoneSwitch.setTextColor(getResources().getColor(R.color.color_7d6cf9));
                mVisualizerView.setVisibility(View.VISIBLE);
                // Local playback is told to stop before the microphone takes over.
                EventAgent.post(new LocalMusicManager.StopPlayEvent());
                DeviceManager.isMusic = true;
                MicManager.getInstance().setMicListener(this);
                MicManager.getInstance().startRecording();
            } else {
                // 没权限
                getMicPermission(R.string.mic_permission_tips);
            }
        } else {
            mMicroPhoneSwitch.setText(getResources().getString(R.string.start_micro_phone));
            mVisualizerView.setVisibility(View.GONE);
            mMicroPhoneSwitch.setTextColor(getResources().getColor(android.R.color.white));
            DeviceManager.isMusic = false;

            MicManager.getInstance().setMicListener(null);
            MicManager.getInstance().stopRecording();
        }
    }

    /**
     * Like checkMicPermission but tied to the switch. Cancelling or a permanent denial unchecks
     * it, and setChecked(false) also runs onCheckedChanged's off branch, which clears the listener
     * and stops recording. A grant repeats the start steps from onCheckedChanged.
     */
    private void getMicPermission(int resId) {
        showTipsDialog(resId, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                mMicroPhoneSwitch.setChecked(false);
                mMicroPhoneSwitch.setText(getResources().getString(R.string.start_micro_phone));
                mVisualizerView.setVisibility(View.GONE);
                mMicroPhoneSwitch.setTextColor(getResources().getColor(android.R.color.white));
            }
        }, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                rxPermissions.requestEachCombined(Manifest.permission.RECORD_AUDIO).subscribe(new Consumer<Permission>() {
                    @Override
                    public void accept(Permission permission) {
                        if (permission.granted) {
                            mMicroPhoneSwitch.setText(getResources().getString(R.string.stop_micro_phone));
                            mMicroPhoneSwitch.setTextColor(getResources().getColor(R.color.color_7d6cf9));
                            mVisualizerView.setVisibility(View.VISIBLE);
                            EventAgent.post(new LocalMusicManager.StopPlayEvent());
                            DeviceManager.isMusic = true;

                            MicManager.getInstance().setMicListener(MicroPhoneActivity.this);
                            MicManager.getInstance().startRecording();
                        } else if (permission.shouldShowRequestPermissionRationale) {
                            // 被拒绝后
                            getMicPermission(R.string.mic_permission_no_tips);
                        } else {
                            // 不在提示
                            CoolLED.toast(CoolLED.getInstance().string(R.string.open_mic_permission_in_the_settings));
                            mMicroPhoneSwitch.setChecked(false);
                            mMicroPhoneSwitch.setText(getResources().getString(R.string.start_micro_phone));
                            mVisualizerView.setVisibility(View.GONE);
                            mMicroPhoneSwitch.setTextColor(getResources().getColor(android.R.color.white));
                        }
                    }
                });
            }
        }, false);

    }

    @OnClick(R.id.back_btn)
    public void onClick() {
        MicManager.getInstance().setMicListener(null);
        MicManager.getInstance().stopRecording();
        finish();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(StopMicroPhoneEvent event) {
        mMicroPhoneSwitch.setText(getResources().getString(R.string.start_micro_phone));
        mVisualizerView.setVisibility(View.GONE);
        mMicroPhoneSwitch.setTextColor(getResources().getColor(android.R.color.white));
        EventAgent.post(new LocalMusicManager.StopPlayEvent());

        MicManager.getInstance().setMicListener(null);
        MicManager.getInstance().stopRecording();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(StartMicroPhoneEvent event) {
        mMicroPhoneSwitch.setText(getResources().getString(R.string.stop_micro_phone));
        mMicroPhoneSwitch.setTextColor(getResources().getColor(R.color.color_00ff00));
        mVisualizerView.setVisibility(View.VISIBLE);
        MicManager.getInstance().setMicListener(this);
        MicManager.getInstance().startRecording();
    }

    /**
     * Marker events with no data, received by the onEvent methods on the main thread.
     */
    public static class StopMicroPhoneEvent {

    }

    public static class StartMicroPhoneEvent {

    }


}
