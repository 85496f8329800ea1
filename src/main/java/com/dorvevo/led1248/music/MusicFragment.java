/*
 * Screen for a local music player: it asks for audio and storage permissions, then registers
 * itself as the listener of the LocalMusicManager singleton. The manager calls back with the track
 * list it found, the play state, the progress and the chosen track, and those callbacks refresh
 * the title, album art, play/pause icon, times and seek bar. Button clicks and seek-bar drags go
 * to the manager. The fragment keeps its own copy of the track list and the selected index to feed
 * the track-list dialog. Views are bound in onCreateView and unbound in onDestroy, where the
 * listener is also cleared and the manager told to exit.
 */
package com.dorvevo.led1248.music;

import android.Manifest;
import android.content.ContentUris;
import android.content.Context;
import android.content.DialogInterface;
import android.media.AudioManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.bumptech.glide.Glide;
import com.dorvevo.led1248.CoolLED;
import com.dorvevo.led1248.R;
import com.dorvevo.led1248.base.BaseFragment;
import com.dorvevo.led1248.main.MainActivity;
import com.dorvevo.library.commom.logger.CLog;
import com.tbruyelle.rxpermissions3.Permission;
import com.tbruyelle.rxpermissions3.RxPermissions;

import io.reactivex.rxjava3.functions.Consumer;

import java.util.ArrayList;
import java.util.List;

/**
 * Acts as listener for three sources: manager playback events, seek-bar touches and picks from the
 * track-list dialog.
 */
public class MusicFragment extends BaseFragment implements LocalMusicManager.MusicPlayListener, SeekBar.OnSeekBarChangeListener, MusicDialog.MusicChooseListener {

    private static final String TAG = MusicFragment.class.getSimpleName();

    @BindView(R.id.current_play_tv)
    TextView mCurrentPlayTv;
    @BindView(R.id.play_progress_bar)
    SeekBar mPlayProgressBar;
    @BindView(R.id.total_play_tv)
    TextView mTotalPlayTv;
    @BindView(R.id.menu_btn)
    ImageButton mMenuBtn;
    @BindView(R.id.start_btn)
    ImageButton mStartBtn;
    @BindView(R.id.pre_play_btn)
    ImageButton mPrePlayBtn;
    @BindView(R.id.next_play_btn)
    ImageButton mNextPlayBtn;
    @BindView(R.id.circle_image)
    ImageView mCircleImage;
    @BindView(R.id.round_image)
    ImageView mRoundImage;
    @BindView(R.id.circle_layout)
    RelativeLayout mCircleLayout;
    @BindView(R.id.progress_layout)
    LinearLayout progressLayout;
    @BindView(R.id.music_name)
    TextView music_name;
    @BindView(R.id.music_setting)
    ImageButton music_setting;
    @BindView(R.id.micro_phone_btn)
    ImageView microPhoneBtn;

    /**
     * Handle returned by ButterKnife.bind; unbinding sets every bound view field to null, which is
     * why the playback callbacks check their views for null.
     */
    Unbinder unbinder;
    /**
     * Host activity, cast in onAttach and cleared in onDetach; the cast throws ClassCastException
     * if the host is not a MainActivity.
     */
    MainActivity mainActivity;

    /**
     * Latest non-empty track list reported by onPlayMusicFound; while it is empty, the list and
     * play buttons take their refresh path instead.
     */
    private List<LocalMusicManager.MusicItem> mLocalMusicItems = new ArrayList<>();
    /**
     * Position of the current track in mLocalMusicItems, passed to the list dialog as its
     * selection.
     */
    private int mIndex = 0;
    RxPermissions mRxPermissions;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Built here against the host activity so that getMusicPermission can run requests later
        // from dialog clicks.
        mRxPermissions = new RxPermissions(getActivity());
        // Hardware volume keys change the media stream volume while this activity is in front.
        getActivity().setVolumeControlStream(AudioManager.STREAM_MUSIC);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        mainActivity = (MainActivity) getActivity();
    }

    @Override
    public void onDetach() {
        super.onDetach();
        mainActivity = null;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated with a null parent, so the root's layout_ attributes from the layout file are
        // not applied against the container.
        View inflate = inflater.inflate(R.layout.music_fragment, null);
        // Binding has to happen here, before onViewCreated touches mPlayProgressBar.
        unbinder = ButterKnife.bind(this, inflate);
        return inflate;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mPlayProgressBar.setOnSeekBarChangeListener(this);
        // Without permission, the manager listener is registered only once the request in
        // getMusicPermission is granted; with permission it is registered at once.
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
        // Unbinding nulls the view fields, and the listener is then cleared so later callbacks
        // from the singleton no longer reach this fragment.
        unbinder.unbind();
        LocalMusicManager.getInstance().setMusicPlayListener(null);
        LocalMusicManager.getInstance().exitLocalMusic();
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
        // The drag flag stays set from the first touch until after the seek in
        // onStopTrackingTouch.
        LocalMusicManager.getInstance().setDragLing(true);
        // Touching the bar while it sits at its maximum skips to the next track rather than
        // seeking within the finished one.
        if (mPlayProgressBar.getProgress() == mPlayProgressBar.getMax()) {
            LocalMusicManager.getInstance().playNext();
        }
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        // The bar holds the position value set in onPlayProgressChanged, divided by 1000 for
        // seekTo: progress 45000 seeks to 45.0.
        LocalMusicManager.getInstance().seekTo(seekBar.getProgress() / 1000F);
        // Cleared only after the seek call, so the drag flag covers the seek as well.
        LocalMusicManager.getInstance().setDragLing(false);
    }

    @OnClick({R.id.menu_btn, R.id.start_btn, R.id.pre_play_btn, R.id.next_play_btn, R.id.music_setting, R.id.micro_phone_btn})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.menu_btn://列表
                // With permission and a known list, the picker opens at mIndex; with an empty
                // list, a new search starts and the refresh toast is shown.
                if (!hasMusicPermission()) {
                    getMusicPermission(R.string.music_permission_tips);
                } else if (mLocalMusicItems != null && mLocalMusicItems.size() > 0) {
                    MusicDialog.showDialog(getActivity(), mLocalMusicItems, mIndex, this);
                } else {
                    LocalMusicManager.getInstance().searchMusic();
                    CoolLED.toastSafe(CoolLED.getInstance().string(R.string.refresh_music));
                }
                break;
            case R.id.start_btn://play
                startMusicPlayPause();
                break;
            case R.id.pre_play_btn://上一曲
                LocalMusicManager.getInstance().playLast();
                break;
            case R.id.next_play_btn://下一曲
                LocalMusicManager.getInstance().playNext();
                break;
            case R.id.music_setting:
                MusicSettingDialog.showDialog(getActivity());
                break;
            case R.id.micro_phone_btn:
                MicroPhoneActivity.start(getActivity());
                break;
        }
    }

    @Override
    public void onPlayMusicFound(List<LocalMusicManager.MusicItem> mMusicItems, int index) {
        CLog.i(TAG, "onPlayMusicFound>>>mMusicItems>>" + mMusicItems.size());
        // A null or empty result leaves the previous list and index unchanged.
        if (mMusicItems != null && mMusicItems.size() > 0) {
            mLocalMusicItems = mMusicItems;
            mIndex = index;
            updateView(mLocalMusicItems.get(mIndex));
        }
    }

    @Override
    public void onPlayStateChanged(int index, LocalMusicManager.MusicItem musicItem, boolean isPlaying) {
        // The view fields are null after unbind, so a state change reported after onDestroy
        // updates nothing.
        if (isPlaying) {
            if (mStartBtn != null)
                mStartBtn.setImageResource(R.drawable.ic_music_pause);
        } else {
            if (mStartBtn != null)
                mStartBtn.setImageResource(R.drawable.ic_music_start);
        }
    }

    @Override
    public void onPlayProgressChanged(long duration, long position, String elapsedTime, String totalTime) {
        // The position is cast to int for the bar, so the bar's units are the manager's position
        // units.
        if (mPlayProgressBar != null)
            mPlayProgressBar.setProgress((int) position);
        if (mCurrentPlayTv != null)
            mCurrentPlayTv.setText(elapsedTime);
        if (mTotalPlayTv != null)
            mTotalPlayTv.setText(totalTime);
    }

    @Override
    public void onPlayMusicChosen(int index, LocalMusicManager.MusicItem musicItem) {
        // Called by the manager when it switches track; the disc animation is restarted to match.
        mIndex = index;
        updateView(musicItem);
        show(mCircleLayout);
    }

    @Override
    public void onMusicChoose(LocalMusicManager.MusicItem musicItem) {
        // Called by the list dialog with the picked track; playback starts in the manager and the
        // view is refreshed without waiting for a callback.
        LocalMusicManager.getInstance().play(musicItem);
        updateView(musicItem);
        show(mCircleLayout);
    }

    /**
     * Shows a tips dialog and requests the media-read and record permissions when they are
     * missing, or registers the manager listener at once when they are held. The returned flag is
     * true only in that second case, because the request callbacks set it after the method has
     * returned; the callers here ignore it.
     */
    private boolean getMusicPermission(int tipsResId) {
        final boolean[] result = {false};
        if (!hasMusicPermission()) {
            // The first button's listener does nothing, so closing the dialog with it leaves the
            // permissions unrequested.
            showTipsDialog(tipsResId, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialogInterface, int i) {
                }
            }, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialogInterface, int i) {
                    // API 33 and up reads audio through READ_MEDIA_AUDIO, API 29 to 32 through
                    // READ_EXTERNAL_STORAGE, and older versions also ask for
                    // WRITE_EXTERNAL_STORAGE; RECORD_AUDIO is requested in all three.
                    if (Build.VERSION.SDK_INT >= 33) {
                        CLog.i(TAG, "Build.VERSION.SDK_INT>>>1" + Build.VERSION.SDK_INT);
                        // requestEachCombined emits one Permission for the whole set: granted only
                        // when every permission is granted, and a rationale when some denied
                        // permission may still be asked again.
                        mRxPermissions
                                .requestEachCombined(Manifest.permission.READ_MEDIA_AUDIO, Manifest.permission.RECORD_AUDIO)
                                .subscribe(new Consumer<Permission>() {
                                    @Override
                                    public void accept(Permission permission) {
                                        if (permission.granted) {
                                            initLocalMusicManager();
                                            result[0] = true;
                                        } else if (permission.shouldShowRequestPermissionRationale) {
                                            // A denial that may be asked again reruns the flow
                                            // with the other tips text; a permanent denial matches
                                            // neither branch and ends without any message.
                                            getMusicPermission(R.string.music_permission_no_tips);
                                        }
                                    }
                                });
                    } else if (Build.VERSION.SDK_INT >= 29) {
                        CLog.i(TAG, "Build.VERSION.SDK_INT>>>2" + Build.VERSION.SDK_INT);
                        mRxPermissions
                                .requestEachCombined(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.RECORD_AUDIO)
                                .subscribe(new Consumer<Permission>() {
                                    @Override
                                    public void accept(Permission permission) {
                                        if (permission.granted) {
                                            initLocalMusicManager();
                                            result[0] = true;
                                        } else if (permission.shouldShowRequestPermissionRationale) {
                                            getMusicPermission(R.string.music_permission_no_tips);
                                        }
                                    }
                                });
                    } else {
                        CLog.i(TAG, "Build.VERSION.SDK_INT>>>3" + Build.VERSION.SDK_INT);
                        mRxPermissions
                                .requestEachCombined(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.RECORD_AUDIO)
                                .subscribe(new Consumer<Permission>() {
                                    @Override
                                    public void accept(Permission permission) {
                                        if (permission.granted) {
                                            initLocalMusicManager();
                                            result[0] = true;
                                        } else if (permission.shouldShowRequestPermissionRationale) {
                                            getMusicPermission(R.string.music_permission_no_tips);
                                        }
                                    }
                                });
                    }
                }
            });
        } else {
            result[0] = true;
            initLocalMusicManager();
        }
        return result[0];
    }

    /**
     * The first press after start plays the last played track; later presses toggle between pause
     * and resume.
     */
    private void startMusicPlayPause() {
        if (!hasMusicPermission()) {
            getMusicPermission(R.string.music_permission_tips);
        } else if (mLocalMusicItems != null && mLocalMusicItems.size() > 0) {
            // When the player is not yet initialised, play() returns the track it started, and
            // updateView shows it.
            if (!LocalMusicManager.getInstance().isMusicPlayerInitial()) {
                updateView(LocalMusicManager.getInstance().play(LocalMusicManager.getInstance().getLastPlayedMusicIndex()));
                show(mCircleLayout);
            } else {
                // The animation follows the state before the toggle: paused now means about to
                // resume, so the disc spins; playing now means about to pause, so it stops.
                if (!LocalMusicManager.getInstance().isPlaying()) {
                    show(mCircleLayout);
                } else {
                    hide(mCircleLayout);
                }
                LocalMusicManager.getInstance().doPauseResume();
            }
        } else {
            CoolLED.toastSafe(CoolLED.getInstance().string(R.string.refresh_music));
        }
    }

    private void initLocalMusicManager() {
        // Registering is what starts playback updates to this fragment; it is reached from
        // onViewCreated or from a granted permission request.
        LocalMusicManager.getInstance().setMusicPlayListener(this);
    }

    private void updateView(LocalMusicManager.MusicItem musicItem) {
        // A null track is ignored, so the previous title and art stay on screen.
        if (musicItem == null)
            return;
        // Album art is loaded from the media store by album id, and the logo is shown while it
        // loads or if there is none.
        Glide.with(getActivity()).load(getAlbumArtUri(musicItem.albumId).toString()).placeholder(R.drawable.ic_logo_icon).into(mRoundImage);
        music_name.setText(musicItem.title);
    }

    private Uri getAlbumArtUri(long albumId) {
        // Appends the album id as the last path segment of the media store album-art URI, so id 42
        // ends in albumart/42.
        return ContentUris.withAppendedId(Uri.parse("content://media/external/audio/albumart"), albumId);
    }

    private void show(View view) {
        Animation anim = AnimationUtils.loadAnimation(getActivity(), R.anim.playing);
        // Clearing first makes the animation start over even if it is already running.
        view.clearAnimation();
        view.startAnimation(anim);
    }

    private void hide(View view) {
        // Stopping only clears the animation; no closing animation is played.
        view.clearAnimation();
    }
}
