/*
 * Drives local music playback for the same five-pattern rhythm banner: play/pause, previous/next,
 * a seek bar, a song-list dialog and a button that cycles the play mode. Storage and record
 * permissions are requested through a notice dialog whose text depends on the API level. Once
 * granted, the fragment registers as LocalMusicManager's play listener, and the manager then
 * reports the found song list, play state and progress back through the listener callbacks that
 * update the views. The selected banner page is saved under a separate key and written to the
 * static LocalMusicManager.mRhythmType shared with the microphone fragment. Choosing a song posts
 * StopMicEvent to end mic capture, and a StopMusicEvent from the mic side pauses playback.
 */
package com.dorvevo.led1248.light.coolledm.device16x;

import android.Manifest;
import android.content.ContentUris;
import android.content.Context;
import android.media.AudioManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.SeekBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewpager.widget.ViewPager;

import com.dorvevo.led1248.CoolLED;
import com.dorvevo.led1248.R;
import com.dorvevo.led1248.base.BaseFragment;
import com.dorvevo.led1248.databinding.Music1696PlusFragmentBinding;
import com.dorvevo.led1248.light.coolledm.NoticeDialog;
import com.dorvevo.led1248.light.coolledm.device16x.Rhythm1696PlusFragment.RhythmItem;
import com.dorvevo.led1248.main.MainActivity;
import com.dorvevo.led1248.music.LocalMusicManager;
import com.dorvevo.led1248.music.MusicDialog;
import com.dorvevo.library.banner.Transformer;
import com.dorvevo.library.commom.logger.CLog;
import com.dorvevo.library.infrastructure.eventbus.EventAgent;
import com.tbruyelle.rxpermissions3.Permission;
import com.tbruyelle.rxpermissions3.RxPermissions;

import io.reactivex.rxjava3.functions.Consumer;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class Music1696PlusFragment extends BaseFragment implements LocalMusicManager.MusicPlayListener,
        SeekBar.OnSeekBarChangeListener, MusicDialog.MusicChooseListener, View.OnClickListener {
    private static final String TAG = "Music1696PlusFragment";
    Music1696PlusFragmentBinding mBinding;
    RxPermissions mRxPermissions;
    /**
     * Cast from the host activity on attach, so the host must be a MainActivity; cleared on
     * detach.
     */
    MainActivity mainActivity;

    /**
     * Replaced only by a non-empty list from onPlayMusicFound, so an empty scan keeps the previous
     * songs.
     */
    private List<LocalMusicManager.MusicItem> mLocalMusicItems = new ArrayList<>();

    int mType = 0;
    /**
     * Different from the microphone fragment's key, so each screen remembers its own banner page.
     */
    private final static String TYPE_INDEX = "Music1696PlusFragment_TYPE_INDEX";

    /**
     * Position of the current song in mLocalMusicItems; used as the dialog's preselection and as
     * the first song played by the start button.
     */
    private int mIndex;

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        EventAgent.register(this);
        mainActivity = (MainActivity) getActivity();
    }

    @Override
    public void onDetach() {
        super.onDetach();
        EventAgent.unregister(this);
        mainActivity = null;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mRxPermissions = new RxPermissions(getActivity());
        // Routes the hardware volume keys to the media stream while this screen's activity is in
        // front.
        getActivity().setVolumeControlStream(AudioManager.STREAM_MUSIC);
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mBinding = Music1696PlusFragmentBinding.inflate(inflater, container, false);
        return mBinding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initView();
    }

    private void initView() {
        mBinding.startBtn.setOnClickListener(this);
        mBinding.playLastBtn.setOnClickListener(this);
        mBinding.playNextBtn.setOnClickListener(this);

        mBinding.musicListIbt.setOnClickListener(this);

        mBinding.randomPlayBtn.setOnClickListener(this);
        mBinding.singlePlayBtn.setOnClickListener(this);
        mBinding.listPlayBtn.setOnClickListener(this);
        mBinding.playProgressBar.setOnSeekBarChangeListener(this);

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

        // Restores the saved page, e.g. a stored 4 shows the fifth image and sets rhythm type 5.
        mType = CoolLED.getInstance().readInt(TYPE_INDEX, 0);
        LocalMusicManager.mRhythmType = mType + 1;

        mBinding.banner.setCurrentPage(mType);
        mBinding.banner.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {
                // Fires on every scroll tick, so the rhythm type tracks the page under the finger
                // before selection.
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
        // Without permission the dialog asks for it and registration waits for the grant;
        // otherwise the listener is attached at once so the manager's scan results reach
        // onPlayMusicFound.
        if (!hasMusicPermission()) {
            getMusicPermission(R.string.music_permission_tips);
            CLog.i(TAG, "onViewCreated1");
        } else {
            CLog.i(TAG, "onViewCreated2");
            initLocalMusicManager();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Detached before exiting so no callback touches views while the manager tears down.
        LocalMusicManager.getInstance().setMusicPlayListener(null);
        LocalMusicManager.getInstance().exitLocalMusic();
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int i, boolean b) {

    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
        // Drag mode is set so incoming progress updates do not fight the user's thumb position.
        // Touching the bar when it already sits at its maximum skips to the next song.
        LocalMusicManager.getInstance().setDragLing(true);
        if (mBinding.playProgressBar.getProgress() == mBinding.playProgressBar.getMax()) {
            LocalMusicManager.getInstance().playNext();
        }
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        // Progress holds milliseconds, as set from playDurationMs, so a release at 90000 seeks to
        // 90.0.
        LocalMusicManager.getInstance().seekTo(seekBar.getProgress() / 1000f);
        LocalMusicManager.getInstance().setDragLing(false);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            // Each mode button shows the current mode, and tapping it moves to the next one: list
            // goes to single, single goes to random, and random goes back to in-order.
            case R.id.list_play_btn:
                LocalMusicManager.getInstance().setPlayMode(LocalMusicManager.PlayMode.SINGLE_PLAY.getMode());
                mBinding.listPlayBtn.setVisibility(View.GONE);

                mBinding.singlePlayBtn.setVisibility(View.VISIBLE);
                mBinding.randomPlayBtn.setVisibility(View.GONE);
                break;
            case R.id.music_list_ibt:
                if (!hasMusicPermission()) {
                    getMusicPermission(R.string.music_permission_tips);
                } else {
                    // With no songs loaded, a tap starts a new scan instead of opening the dialog;
                    // the results come back through onPlayMusicFound.
                    if (mLocalMusicItems == null || mLocalMusicItems.size() <= 0) {
                        LocalMusicManager.getInstance().searchMusic();
                        CoolLED.toastSafe(CoolLED.getInstance().string(R.string.refresh_music));
                    } else {
                        MusicDialog.showDialog(getActivity(), mLocalMusicItems, mIndex, this);
                    }
                }
                break;
            case R.id.play_last_btn:
                LocalMusicManager.getInstance().playLast();
                break;
            case R.id.play_next_btn:
                LocalMusicManager.getInstance().playNext();
                break;
            case R.id.random_play_btn:
                LocalMusicManager.getInstance().setPlayMode(LocalMusicManager.PlayMode.IN_ORDER_PLAY.getMode());
                mBinding.listPlayBtn.setVisibility(View.VISIBLE);
                mBinding.singlePlayBtn.setVisibility(View.GONE);
                mBinding.randomPlayBtn.setVisibility(View.GONE);
                break;
            case R.id.single_play_btn:
                LocalMusicManager.getInstance().setPlayMode(LocalMusicManager.PlayMode.RANDOM_PLAY.getMode());
                mBinding.listPlayBtn.setVisibility(View.GONE);
                mBinding.singlePlayBtn.setVisibility(View.GONE);
                mBinding.randomPlayBtn.setVisibility(View.VISIBLE);
                break;
            case R.id.start_btn:
                startMusicPlayPause();
                break;
            default:
                break;
        }
    }

    @Override
    public void onPlayMusicFound(List<LocalMusicManager.MusicItem> musicItems, int index) {
        // Calls size() before the null check below, so the list passed in must be non-null.
        CLog.i(TAG, "onPlayMusicFound>>>mMusicItems>>" + musicItems.size());
        if (musicItems != null && musicItems.size() > 0) {
            mLocalMusicItems = musicItems;
            mIndex = index;
        }

        // Brings the three mode buttons in line with the manager's current mode so exactly one is
        // visible; an unknown mode leaves them unchanged.
        int mode = LocalMusicManager.getInstance().getPlayMode();
        if (mode == LocalMusicManager.PlayMode.IN_ORDER_PLAY.getMode()) {
            mBinding.listPlayBtn.setVisibility(View.VISIBLE);
            mBinding.singlePlayBtn.setVisibility(View.GONE);
            mBinding.randomPlayBtn.setVisibility(View.GONE);
        } else if (mode == LocalMusicManager.PlayMode.SINGLE_PLAY.getMode()) {
            mBinding.listPlayBtn.setVisibility(View.GONE);
            mBinding.singlePlayBtn.setVisibility(View.VISIBLE);
            mBinding.randomPlayBtn.setVisibility(View.GONE);
        } else if (mode == LocalMusicManager.PlayMode.RANDOM_PLAY.getMode()) {
            mBinding.listPlayBtn.setVisibility(View.GONE);
            mBinding.singlePlayBtn.setVisibility(View.GONE);
            mBinding.randomPlayBtn.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onPlayStateChanged(int index, LocalMusicManager.MusicItem musicItem, boolean playing) {
        if (playing) {
            if (mBinding.startBtn != null) mBinding.startBtn.setImageResource(R.drawable.ic_pause_play);
        } else {
            if (mBinding.startBtn != null) mBinding.startBtn.setImageResource(R.drawable.ic_start_play);
        }
    }

    @Override
    public void onPlayProgressChanged(long totalDuration, long playDurationMs, String playDurationTime, String totalDurationTime) {
        // Progress is cast to int milliseconds, matching the unit onStopTrackingTouch converts
        // back.
        if (mBinding.playProgressBar != null) mBinding.playProgressBar.setProgress((int) playDurationMs);
        if (mBinding.currentPlayTv != null) mBinding.currentPlayTv.setText(playDurationTime);
        if (mBinding.totalPlayTv != null) mBinding.totalPlayTv.setText(totalDurationTime);
    }

    @Override
    public void onPlayMusicChosen(int index, LocalMusicManager.MusicItem musicItem) {
        // Keeps the index in step with the manager so the list dialog and the start button point
        // at the song now playing.
        mIndex = index;
    }

    @Override
    public void onMusicChoose(LocalMusicManager.MusicItem musicItem) {
        LocalMusicManager.getInstance().play(musicItem);
        // Tells the microphone fragment to stop recording and uncheck its box, because file
        // playback now feeds the rhythm.
        EventAgent.post(new Rhythm1696PlusFragment.StopMicEvent());
    }

    /**
     * Shows the permission dialog only when permission is missing. The result array is read when
     * this method returns, before any user answer, so the dialog path returns false and a later
     * grant only registers the listener.
     */
    private boolean getMusicPermission(int tipsId) {
        final boolean[] hasPermission = {false};
        if (!hasMusicPermission()) {
            NoticeDialog.showDialog(getActivity(), tipsId, new NoticeDialog.OnCancelListener() {
                @Override
                public void onCancelClick(NoticeDialog dialog) {

                }
            }, new NoticeDialog.OnConfirmListener() {
                @Override
                public void onConfirmClick(NoticeDialog dialog) {
                    // API 33 and up asks for READ_MEDIA_AUDIO; 29 to 32 asks for
                    // READ_EXTERNAL_STORAGE; below 29 write access is added too. Every branch also
                    // asks for RECORD_AUDIO.
                    if (Build.VERSION.SDK_INT >= 33) {
                        CLog.i(TAG, "Build.VERSION.SDK_INT>>>1" + Build.VERSION.SDK_INT);
                        // The combined result counts as granted only when every listed permission
                        // is granted; a permanent denial matches neither branch, so nothing
                        // happens.
                        mRxPermissions.requestEachCombined(Manifest.permission.READ_MEDIA_AUDIO, Manifest.permission.RECORD_AUDIO).subscribe(new Consumer<Permission>() {
                            @Override
                            public void accept(Permission permission) {
                                if (permission.granted) {
                                    initLocalMusicManager();
                                    hasPermission[0] = true;
                                } else if (permission.shouldShowRequestPermissionRationale) {
                                    // Reopens the dialog with the follow-up text each time the
                                    // user denies but may still be asked.
                                    getMusicPermission(R.string.music_permission_no_tips);
                                }
                            }
                        });
                    } else if (Build.VERSION.SDK_INT >= 29) {
                        CLog.i(TAG, "Build.VERSION.SDK_INT>>>2" + Build.VERSION.SDK_INT);
                        mRxPermissions.requestEachCombined(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.RECORD_AUDIO).subscribe(new Consumer<Permission>() {
                            @Override
                            public void accept(Permission permission) {
                                if (permission.granted) {
                                    initLocalMusicManager();
                                    hasPermission[0] = true;
                                } else if (permission.shouldShowRequestPermissionRationale) {
                                    getMusicPermission(R.string.music_permission_no_tips);
                                }
                            }
                        });
                    } else {
                        CLog.i(TAG, "Build.VERSION.SDK_INT>>>3" + Build.VERSION.SDK_INT);
                        mRxPermissions.requestEachCombined(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.RECORD_AUDIO).subscribe(new Consumer<Permission>() {
                            @Override
                            public void accept(Permission permission) {
                                if (permission.granted) {
                                    initLocalMusicManager();
                                    hasPermission[0] = true;
                                } else if (permission.shouldShowRequestPermissionRationale) {
                                    getMusicPermission(R.string.music_permission_no_tips);
                                }
                            }
                        });
                    }
                }
            }, false);
        } else {
            // Permission already held: the listener is registered right away and true is returned.
            hasPermission[0] = true;
            initLocalMusicManager();
        }
        return hasPermission[0];
    }

    private void startMusicPlayPause() {
        if (!hasMusicPermission()) {
            getMusicPermission(R.string.music_permission_tips);
        } else {
            // With no songs known yet, the user is asked to refresh instead of playing.
            if (mLocalMusicItems == null || mLocalMusicItems.size() <= 0) {
                CoolLED.toastSafe(CoolLED.getInstance().string(R.string.refresh_music));
            } else {
                // Before the player exists, the first tap starts the song at mIndex; after that,
                // taps toggle pause and resume.
                if (!LocalMusicManager.getInstance().isMusicPlayerInitial()) {
                    if (mLocalMusicItems != null && mIndex >= 0) {
                        LocalMusicManager.getInstance().play(mLocalMusicItems.get(mIndex));
                    }
                } else {
                    LocalMusicManager.getInstance().isPlaying();
                    LocalMusicManager.getInstance().doPauseResume();
                }
            }
        }
    }

    private void initLocalMusicManager() {
        LocalMusicManager.getInstance().setMusicPlayListener(this);
    }

    private Uri getAlbumArtUri(long albumId) {
        // Appends albumId to the media store album-art base URI, e.g. 7 gives
        // .../audio/albumart/7.
        return ContentUris.withAppendedId(Uri.parse("content://media/external/audio/albumart"), albumId);
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(Rhythm1696PlusFragment.StopMusicEvent event) {
        // Posted by the microphone fragment when capture starts, so local playback pauses while
        // the microphone is in use.
        LocalMusicManager.getInstance().pause();
    }
}
