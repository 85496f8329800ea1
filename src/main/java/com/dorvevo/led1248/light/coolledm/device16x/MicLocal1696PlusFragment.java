/*
 * Lets the user pick one of five rhythm patterns from a looping image banner and switch live
 * microphone capture on or off with a check box. The chosen page is saved under this fragment's
 * own preference key and published as a one-based number in the static
 * LocalMusicManager.mRhythmType. Turning the box on, once record-audio permission is held, posts
 * StopMusicEvent to pause local playback, sets DeviceManager.isMusic, makes this fragment the
 * MicManager listener and starts recording. Each captured buffer is then reposted on the event bus
 * as a RecordEvent. A StopMicEvent from elsewhere stops recording and unchecks the box without
 * running the toggle handler again.
 */
package com.dorvevo.led1248.light.coolledm.device16x;

import android.Manifest;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewpager.widget.ViewPager;

import com.dorvevo.led1248.CoolLED;
import com.dorvevo.led1248.R;
import com.dorvevo.led1248.base.BaseFragment;
import com.dorvevo.led1248.databinding.MicLocal1696PlusFragmentBinding;
import com.dorvevo.led1248.light.coolledm.NoticeDialog;
import com.dorvevo.led1248.light.coolledm.device16x.Rhythm1696PlusFragment.RhythmItem;
import com.dorvevo.led1248.light.device.DeviceManager;
import com.dorvevo.led1248.music.LocalMusicManager;
import com.dorvevo.led1248.music.MicManager;
import com.dorvevo.library.banner.Transformer;
import com.dorvevo.library.infrastructure.eventbus.EventAgent;
import com.tbruyelle.rxpermissions3.Permission;
import com.tbruyelle.rxpermissions3.RxPermissions;

import io.reactivex.rxjava3.functions.Consumer;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MicLocal1696PlusFragment extends BaseFragment implements CompoundButton.OnCheckedChangeListener, MicManager.MicListener {
    MicLocal1696PlusFragmentBinding mBinding;
    RxPermissions mRxPermissions;

    /**
     * Zero-based banner page read back from preferences; page 0 maps to rhythm type 1.
     */
    int mType = 0;
    private final static String TYPE_INDEX = "MicLocal1696PlusFragment_TYPE_INDEX";

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // Registration is needed so the StopMicEvent handler at the end of the class receives
        // events while the fragment is attached.
        EventAgent.register(this);
    }

    @Override
    public void onDetach() {
        super.onDetach();
        EventAgent.unregister(this);
        // The listener is cleared first so no more buffers reach a detached fragment; recording is
        // stopped only when MicManager reports that no mic or music listener remains.
        MicManager.getInstance().setMicListener(null);
        if (MicManager.getInstance().checkMicAndMusicListenerEmpty()) {
            MicManager.getInstance().stopRecording();
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Built once per fragment against the host activity; both permission dialogs below request
        // through this instance.
        mRxPermissions = new RxPermissions(getActivity());
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mBinding = MicLocal1696PlusFragmentBinding.inflate(inflater, container, false);
        return mBinding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initView();
    }

    private void initView() {
        List<RhythmItem> imageList = new ArrayList<>();
        imageList.add(new RhythmItem(1, R.drawable.ic_rhythm_mode_one));
        imageList.add(new RhythmItem(2, R.drawable.ic_rhythm_mode_two));
        imageList.add(new RhythmItem(3, R.drawable.ic_rhythm_mode_three));
        imageList.add(new RhythmItem(4, R.drawable.ic_rhythm_mode_four));
        imageList.add(new RhythmItem(5, R.drawable.ic_rhythm_mode_five));

        mBinding.banner.setPages(imageList, new Rhythm1696PlusFragment.ImageBanner());
        mBinding.banner.setAutoPlay(false)
                .setLoop(true)
                .setBannerStyle(0)
                .setBannerAnimation(Transformer.Scale)
                .start();

        // Restores the saved page, e.g. a stored 2 selects the third image and sets rhythm type 3.
        mType = CoolLED.getInstance().readInt(TYPE_INDEX, 0);
        LocalMusicManager.mRhythmType = mType + 1;

        mBinding.banner.setCurrentPage(mType);
        mBinding.banner.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {
                // Runs on every scroll tick as well as on selection, so the saved page and rhythm
                // type follow the banner even before it settles.
                CoolLED.getInstance().savePreference(TYPE_INDEX, i);
                LocalMusicManager.mRhythmType = i + 1;
            }

            @Override
            public void onPageSelected(int i) {
                CoolLED.getInstance().savePreference(TYPE_INDEX, i);
                LocalMusicManager.mRhythmType = i + 1;
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });

        // Registered after the banner is set up, so only user taps on the box reach
        // onCheckedChanged.
        mBinding.cb.setOnCheckedChangeListener(this);
    }

    @Override
    public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
        if (b) {
            if (hasMicPermission()) {
                // Pausing local music first keeps the file player and the microphone from feeding
                // rhythm data at the same time.
                EventAgent.post(new Rhythm1696PlusFragment.StopMusicEvent());
                DeviceManager.isMusic = true;
                MicManager.getInstance().setMicListener(this);
                MicManager.getInstance().startRecording();
            } else {
                // Without permission the box stays checked while the dialog is open; the dialog's
                // cancel and denial paths uncheck it.
                getMicPermission(R.string.mic_permission_tips);
            }
        } else {
            // Unchecking always clears the listener and stops recording, with no shared-listener
            // check as in onDetach.
            DeviceManager.isMusic = false;
            MicManager.getInstance().setMicListener(null);
            MicManager.getInstance().stopRecording();
        }
    }

    @Override
    public void onMicData(byte[] rawData) {
        // Raw bytes are passed on as they arrive; whatever consumes RecordEvent does the
        // processing.
        EventAgent.post(new LocalMusicManager.RecordEvent(rawData));
    }

    /**
     * The listener is removed around setChecked so the programmatic uncheck does not run
     * onCheckedChanged and its stop logic a second time.
     */
    private void uncheckToggle() {
        mBinding.cb.setOnCheckedChangeListener(null);
        mBinding.cb.setChecked(false);
        mBinding.cb.setOnCheckedChangeListener(this);
    }

    /**
     * Same dialog as getMicPermission, but cancel leaves the box as it is and a grant starts
     * nothing.
     */
    private void checkMicPermission(int tipsId) {
        NoticeDialog.showDialog(getActivity(), tipsId, new NoticeDialog.OnCancelListener() {
            @Override
            public void onCancelClick(NoticeDialog dialog) {

            }
        }, new NoticeDialog.OnConfirmListener() {
            @Override
            public void onConfirmClick(NoticeDialog dialog) {
                mRxPermissions.requestEachCombined(Manifest.permission.RECORD_AUDIO).subscribe(new Consumer<Permission>() {
                    @Override
                    public void accept(Permission permission) {
                        if (permission.granted) {

                        } else if (permission.shouldShowRequestPermissionRationale) {
                            checkMicPermission(R.string.mic_permission_no_tips);
                        } else {
                            CoolLED.toast(CoolLED.getInstance().string(R.string.open_mic_permission_in_the_settings));
                        }
                    }
                });
            }
        }, false);
    }

    private void getMicPermission(int tipsId) {
        NoticeDialog.showDialog(getActivity(), tipsId, new NoticeDialog.OnCancelListener() {
            @Override
            public void onCancelClick(NoticeDialog dialog) {
                uncheckToggle();
            }
        }, new NoticeDialog.OnConfirmListener() {
            @Override
            public void onConfirmClick(NoticeDialog dialog) {
                // requestEachCombined emits one combined result for the single RECORD_AUDIO
                // permission.
                mRxPermissions.requestEachCombined(Manifest.permission.RECORD_AUDIO).subscribe(new Consumer<Permission>() {
                    @Override
                    public void accept(Permission permission) {
                        if (permission.granted) {
                            // Repeats the start sequence from onCheckedChanged, since the box was
                            // already checked when the dialog appeared.
                            EventAgent.post(new Rhythm1696PlusFragment.StopMusicEvent());
                            DeviceManager.isMusic = true;
                            MicManager.getInstance().setMicListener(MicLocal1696PlusFragment.this);
                            MicManager.getInstance().startRecording();
                        } else if (permission.shouldShowRequestPermissionRationale) {
                            // A denial that may still be asked again reopens the dialog with the
                            // follow-up text, and can loop as long as the user keeps denying.
                            getMicPermission(R.string.mic_permission_no_tips);
                        } else {
                            CoolLED.toast(CoolLED.getInstance().string(R.string.open_mic_permission_in_the_settings));
                            // A permanent denial points to system settings and clears the box,
                            // because recording never started.
                            uncheckToggle();
                        }
                    }
                });
            }
        }, false);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(Rhythm1696PlusFragment.StopMicEvent event) {
        // Music1696PlusFragment posts StopMicEvent when a song is chosen; this handler also posts
        // StopPlayEvent and shuts the microphone down so only file playback remains.
        EventAgent.post(new LocalMusicManager.StopPlayEvent());

        MicManager.getInstance().setMicListener(null);
        MicManager.getInstance().stopRecording();

        mBinding.cb.setOnCheckedChangeListener(null);
        mBinding.cb.setChecked(false);
        mBinding.cb.setOnCheckedChangeListener(this);
    }
}
