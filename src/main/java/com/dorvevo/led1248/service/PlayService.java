/*
 * Plays a list of songs through MediaPlayer in a background service, polls playback progress about
 * once a second, and turns audio spectrum data into LED music data posted as events. Other
 * components drive it with event-bus events (change, next, previous, pause, resume, mode, index)
 * or through the binder, which returns the service itself. Each song goes through openVideo, which
 * releases the old player, builds a new one, prepares it asynchronously and attaches a Visualizer
 * to its audio session; onPrepared then starts playback and the progress loop. Spectrum data comes
 * from the Visualizer, or from the microphone listener when no Visualizer exists or its captures
 * sum to zero; both paths feed parseFFTData. onCreate restores the last song and its progress so
 * that reopening that same song resumes from the saved point.
 */
package com.dorvevo.led1248.service;

import android.app.Service;
import android.content.Intent;
import android.media.MediaPlayer;
import android.media.audiofx.Visualizer;
import android.os.Binder;
import android.os.Build;
import android.os.Handler;
import android.os.IBinder;
import android.os.Message;

import com.dorvevo.library.commom.cache.CacheManager;
import com.dorvevo.library.commom.logger.CLog;
import com.dorvevo.library.commom.tools.SizeUtils;
import com.dorvevo.library.infrastructure.eventbus.EventAgent;
import com.dorvevo.led1248.CoolLED;
import com.dorvevo.led1248.light.utils.Light1248Utils;
import com.dorvevo.led1248.music.MicManager;
import com.dorvevo.led1248.music.MusicManager;
import com.umeng.analytics.MobclickAgent;

import java.io.IOException;
import java.lang.ref.WeakReference;
import java.util.Arrays;
import java.util.List;
import java.util.Random;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 音乐播放服务
 */
public class PlayService extends Service implements MediaPlayer.OnCompletionListener,
        MediaPlayer.OnInfoListener, MediaPlayer.OnBufferingUpdateListener,
        MediaPlayer.OnErrorListener, MediaPlayer.OnPreparedListener, Visualizer
        .OnDataCaptureListener, MicManager.MusicListener {
    /**
     * Preference key for the play mode; changePlayNext and nextOrPrePlay treat 1 as sequential, 2
     * as single-song repeat and 3 as random.
     */
    public static final String PLAY_MODE = "PLAY_MODE";
    public static final String PRE_PLAY_BEAN_KEY = "PRE_PLAY_BEAN_KEY";
    public static final String PROGRESS = "PLAY_PROGRESS";
    /**
     * Posted from onCreate so listeners know the service is running.
     */
    public static final int PLAY_SERVICE_STATUS_WORK = 0;//服务状态-工作
    public static final int PLAY_SERVICE_STATUS_STOP = 1;//服务状态-停止
    private static final String TAG = "PlayService";
    /**
     * The handler holds the service only through a weak reference, so queued progress messages do
     * not keep the service alive.
     */
    private Handler mHandler = new PlayServiceHandler(this);
    private PlayServiceBinder mBinder = new PlayServiceBinder();
    private MediaPlayer mMediaPlayer;
    /**
     * Message code that drives the repeating progress check in processMessage.
     */
    private final int msg_check_progress = 1;
    private boolean mDragging;
    /**
     * Saved progress in thousandths of the song's duration, as start() scales it: 250 on a 200000
     * ms song seeks to 50000 ms; -1 means nothing to restore.
     */
    public int mLastProgress = -1;//记录上一次播放音乐进度
    public MusicManager.SongBean mLastPlayBean;//上次退出时播放的音乐
    public MusicManager.SongBean mCurrentPlayBean;//当前播放的音乐
    public int mPlayMode = 1;//播放模式
    public List<MusicManager.SongBean> mSongsBean;
    /**
     * Index into mSongsBean, set by PlayScheduleEvent and moved by changePlayNext and
     * nextOrPrePlay.
     */
    public int mPlayIndex;
    private Visualizer mVisualizer;
    private MusicPlayListener mMusicPlayListener;
    private boolean mMusicFftParseEnable = true;//是否允许解析FFT数据
    /**
     * Stride used by parseFFTData; with 2 it reads fft bytes 0 through 29, so each capture must
     * hold at least 30 bytes.
     */
    private int mDivisions = 2;//平分区域
    /**
     * Number of Visualizer captures still to skip; counting down from 30 through 0 discards the
     * first 31 captures, and nothing here sets it back.
     */
    int endCount = 30;
    /**
     * Becomes true after the first capture whose bytes are not all zero, after which the all-zero
     * check is skipped.
     */
    boolean isMusicSrc = false;

    public PlayService() {
    }

    /**
     * The listener receives progress and play/pause updates from the handler's thread.
     */
    public void setMusicPlayListener(MusicPlayListener musicPlayListener) {
        mMusicPlayListener = musicPlayListener;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        EventAgent.register(this);
        // Restores the persisted mode, last song and last progress so start() can seek when that
        // song is played again.
        mPlayMode = CoolLED.getInstance().readInt(PLAY_MODE, 1);
        mLastPlayBean = (MusicManager.SongBean) CacheManager.readObject(PRE_PLAY_BEAN_KEY);
        mLastProgress = CoolLED.getInstance().readInt(PROGRESS, 0);
        EventAgent.post(new PlayServiceStatusChangeEvent(PLAY_SERVICE_STATUS_WORK));
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        CLog.i(TAG, "onStartCommand");
        // START_STICKY asks the system to recreate the service if it is killed.
        return START_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return mBinder;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventAgent.unregister(this);
        // stop() releases the player; clearing the handler afterwards drops pending progress ticks
        // so none run against the destroyed service.
        stop();
        if (mVisualizer != null) {
            mVisualizer.release();
            mVisualizer = null;
        }
        if (mHandler != null) {
            mHandler.removeCallbacksAndMessages(null);
        }
    }

    /**
     * 播放状态检测被锁定
     */
    public void setDragLing(boolean dragLing) {
        // While dragging, the progress loop stops so it does not overwrite the seek bar; on
        // release it restarts after one second.
        this.mDragging = dragLing;
        if (mDragging) {
            mHandler.removeMessages(msg_check_progress);
        } else {
            mHandler.removeMessages(msg_check_progress);
            mHandler.sendEmptyMessageDelayed(msg_check_progress, 1000);
        }
    }

    /**
     * 检测音乐的播放进度
     */
    private long setProgress() {
        // Returns the current position in ms, or 0 when there is no player or a drag is in
        // progress.
        if (mMediaPlayer == null || mDragging) {
            return 0;
        }
        long position = 0;

        if (mMediaPlayer != null) {
            position = mMediaPlayer.getCurrentPosition();
            long duration = mMediaPlayer.getDuration();
            if (duration > 0) {
                // Progress is reported on a 0..1000 scale: 45000 ms of 180000 ms gives 250.
                long pos = 1000 * position / duration;
                if (mMusicPlayListener != null) {
                    mMusicPlayListener.updateProgress(1000, pos, SizeUtils.generateTime(position),
                            SizeUtils.generateTime(duration));
                }
            }
        }
        return position;
    }

    /**
     * 每秒获取播放进度
     */
    private void processMessage(Message msg) {
        // Each tick reschedules itself for the next whole second of playback: at 2350 ms the delay
        // is 650 ms; while dragging no tick is scheduled and setDragLing restarts the loop.
        switch (msg.what) {
            case msg_check_progress:
                long pos = setProgress();
                if (!mDragging) {
                    Message activityMsg = mHandler.obtainMessage(msg_check_progress);
                    mHandler.sendMessageDelayed(activityMsg, 1000 - (pos % 1000));
                    if (mMusicPlayListener != null) {
                        mMusicPlayListener.updatePlayAndPauseBtn(isPlaying());
                    }
                }
                break;
        }
    }

    /**
     * 播放信息缓存
     */
    private void save(final MusicManager.SongBean songBean) {
        // The song is written on the shared executor so the cache write does not block the calling
        // thread.
        CoolLED.getInstance().getExecutorService().submit(new Runnable() {
            @Override
            public void run() {
                CacheManager.writeObject(songBean, PRE_PLAY_BEAN_KEY);
            }
        });
    }

    @Override
    public void onCompletion(MediaPlayer mp) {
        // Stops whichever spectrum source is active and the progress loop before moving to the
        // next song.
        if (mVisualizer != null) {
            mVisualizer.setEnabled(false);
        }
        if (mVisualizer == null) {
            MicManager.getInstance().stopRecording();
        }
        if (mHandler != null)
            mHandler.removeMessages(msg_check_progress);
        changePlayNext();
    }


    /**
     * Advances by play mode: sequential wraps at the end (size 3: 0→1, 1→2, 2→0) and resets an
     * out-of-range index to 0; single repeat keeps the index; random may pick the same song again.
     */
    public void changePlayNext() {
        if (mSongsBean != null && mSongsBean.size() > 0) {
            switch (mPlayMode) {
                case 1://顺序
                    if (mPlayIndex < mSongsBean.size()) {
                        if (mPlayIndex <= mSongsBean.size() - 2) mPlayIndex += 1;
                        else if (mPlayIndex == mSongsBean.size() - 1) mPlayIndex = 0;
                    } else {
                        mPlayIndex = 0;
                    }

                    break;
                case 2://单曲循环
                    break;
                case 3://随机
                    mPlayIndex = new Random().nextInt(mSongsBean.size());
                    break;
            }
            // Listeners learn the new song before it is opened, even if opening then fails.
            EventBus.getDefault().post(new NewPlayEvent(mSongsBean.get(mPlayIndex)));
            openVideo(mSongsBean.get(mPlayIndex));
        }
    }

    /**
     * 播放下一首或上一首
     */
    public void nextOrPrePlay(boolean isPrevious) {
        // Sequential mode steps one song either way and wraps at both ends: size 4, index 3 goes
        // to 2 on previous and 0 on next; with one song both directions stay at 0; an index past
        // the end resets to 0. Single repeat replays the same song.
        if (mSongsBean != null && mSongsBean.size() > 0) {
            switch (mPlayMode) {
                case 1://顺序
                    if (mPlayIndex == 0) {
                        if (isPrevious) {
                            mPlayIndex = mSongsBean.size() - 1;
                        } else {
                            // 只有一首歌时回到开头
                            mPlayIndex = mSongsBean.size() > 1 ? mPlayIndex + 1 : 0;
                        }
                    } else if (mPlayIndex > 0 && mPlayIndex <= mSongsBean.size() - 2) {
                        if (isPrevious) {
                            mPlayIndex -= 1;
                        } else {
                            mPlayIndex += 1;
                        }
                    } else if (mPlayIndex == mSongsBean.size() - 1) {
                        if (isPrevious) {
                            mPlayIndex -= 1;
                        } else {
                            mPlayIndex = 0;
                        }
                    } else {
                        mPlayIndex = 0;
                    }
                    break;
                case 2://单曲循环
                    break;
                case 3://随机
                    mPlayIndex = new Random().nextInt(mSongsBean.size());
                    break;
            }
            EventBus.getDefault().post(new NewPlayEvent(mSongsBean.get(mPlayIndex)));
            openVideo(mSongsBean.get(mPlayIndex));
        }
    }

    @Override
    public boolean onInfo(MediaPlayer mp, int what, int extra) {
        // Buffering start pauses (which also stops the microphone path); buffering end restarts
        // the microphone when there is no Visualizer and resumes playback.
        switch (what) {
            case MediaPlayer.MEDIA_INFO_BUFFERING_START: // 开始缓冲
                pause();
                break;
            case MediaPlayer.MEDIA_INFO_BUFFERING_END: // 缓存结束
                if (mVisualizer == null) {
                    MicManager.getInstance().setMusicListener(this);
                    MicManager.getInstance().startRecording();
                }
                start();
                break;
        }
        return false;
    }

    @Override
    public boolean onError(MediaPlayer mp, int what, int extra) {
        // When MediaPlayer calls this, returning false makes it also call onCompletion, which
        // moves on to the next song.
        if (mVisualizer != null)
            mVisualizer.setEnabled(false);
        pause();
        return false;
    }

    @Override
    public void onPrepared(MediaPlayer mp) {
        // Restarts the progress loop immediately rather than waiting a second, then begins
        // playback.
        mHandler.removeMessages(msg_check_progress);
        mHandler.sendEmptyMessage(msg_check_progress);
        start();
    }

    @Override
    public void onBufferingUpdate(MediaPlayer mp, int percent) {

    }

    public void seekTo(int msec) {
        if (mMediaPlayer != null)
            mMediaPlayer.seekTo(msec);
    }

    /**
     * Seeks to a fraction of the duration: 0.5 on a 200000 ms song seeks to 100000 ms.
     */
    public void seekTo(float postion) {
        if (mMediaPlayer != null) {
            int duration = mMediaPlayer.getDuration();
            mMediaPlayer.seekTo((int) (duration * postion));
        }
    }


    public boolean isPlaying() {
        return mMediaPlayer != null && mMediaPlayer.isPlaying();
    }

    /**
     * 开始播放
     */
    private void start() {
        // Marks music mode on BleService's static flag before playback starts.
        BleService.isMusic = true;
        if (mMediaPlayer != null) {
            mMediaPlayer.start();
            // The restored position is applied once, right after the restored song starts, then
            // cleared so later starts do not seek.
            if (mLastProgress > 0 && mLastPlayBean != null) {
                seekTo(mLastProgress * mMediaPlayer.getDuration() / 1000);
                mLastProgress = -1;
                mLastPlayBean = null;
            }
        }
        if (mVisualizer != null)
            mVisualizer.setEnabled(true);

    }

    /**
     * 停止释放播放资源
     */
    public void stop() {
        // The microphone is only in use when there is no Visualizer, so it is only stopped in that
        // case.
        if (mVisualizer == null) {
            MicManager.getInstance().setMusicListener(null);
            MicManager.getInstance().stopRecording();
        }
        if (mMediaPlayer == null)
            return;

        if (mMediaPlayer.isPlaying()) {
            mMediaPlayer.stop();
        }
        if (mVisualizer != null)
            mVisualizer.setEnabled(false);
        if (mHandler != null)
            mHandler.removeMessages(msg_check_progress);
        // After reset and release the field is nulled so every other method sees that no player
        // exists.
        mMediaPlayer.reset();
        mMediaPlayer.release();
        mMediaPlayer = null;
    }

    /**
     * 暂停播放
     */
    public void pause() {
        if (mVisualizer == null) {
            MicManager.getInstance().setMusicListener(null);
            MicManager.getInstance().stopRecording();
        }
        if (mMediaPlayer != null && mMediaPlayer.isPlaying()) {
            mMediaPlayer.pause();
        }
        if (mVisualizer != null) {
            mVisualizer.setEnabled(false);
        }
    }

    public void doPauseResume() {
        // Toggles between pause and resume and updates the music flag; does nothing when there is
        // no player.
        if (mMediaPlayer != null && mMediaPlayer.isPlaying()) {
            BleService.isMusic = false;
            pause();
            return;
        } else if (mMediaPlayer != null && !mMediaPlayer.isPlaying()) {
            BleService.isMusic = true;
            resume();
            return;
        }

    }

    /**
     * 暂停后恢复继续播放
     */
    private void resume() {
        if (mVisualizer == null) {
            MicManager.getInstance().setMusicListener(this);
            MicManager.getInstance().startRecording();
        }
        if (mMediaPlayer != null && !mMediaPlayer.isPlaying()) {
            mMediaPlayer.start();
        }
        if (mVisualizer != null) {
            mVisualizer.setEnabled(true);
        }
        // Restarts progress ticks, which pause does not stop but which stop once a drag or
        // completion cancels them.
        mHandler.removeMessages(msg_check_progress);
        mHandler.sendEmptyMessage(msg_check_progress);

    }

    /**
     * 释放播放器资源
     */
    private void release() {
        // Exceptions from reset or release are swallowed so openVideo can always build a new
        // player.
        try {
            if (mMediaPlayer != null) {
                mMediaPlayer.reset();
                mMediaPlayer.release();
                mMediaPlayer = null;
            }
        } catch (Exception ex) {
        }
    }

    /**
     * 创建播放器并异步准备要播放的音乐
     */
    private void openVideo(MusicManager.SongBean songBean) {
        // The restored progress only belongs to the restored song; opening any other path discards
        // it.
        if (mLastPlayBean != null) {
            if (!mLastPlayBean.path.equals(songBean.path)) {
                mLastPlayBean = null;
                mLastProgress = -1;
            }
        }
        mCurrentPlayBean = songBean;
        save(mCurrentPlayBean);
        // Stops the microphone path while switching; onInfo or resume restarts it if needed.
        if (mVisualizer == null) {
            MicManager.getInstance().setMusicListener(null);
            MicManager.getInstance().stopRecording();
        }

        try {
            // The previous player is released before a new one replaces the field.
            release();
            mMediaPlayer = new MediaPlayer();
            mMediaPlayer.setOnPreparedListener(this);
            mMediaPlayer.setOnCompletionListener(this);
            mMediaPlayer.setOnErrorListener(this);
            mMediaPlayer.setOnBufferingUpdateListener(this);
            mMediaPlayer.setOnInfoListener(this);
            mMediaPlayer.setDataSource(songBean.path);
            // Preparation is asynchronous; playback begins in onPrepared.
            mMediaPlayer.prepareAsync();
            // The Visualizer is attached to the new player's audio session, replacing any earlier
            // one.
            setVisualizerNew(mMediaPlayer);
        } catch (final IOException ex) {
            // I/O and bad-argument failures are reported and handled like playback errors (pause);
            // any other exception is only reported.
            MobclickAgent.reportError(CoolLED.getInstance(), ex);
            onError(mMediaPlayer, MediaPlayer.MEDIA_ERROR_UNKNOWN, 0);
        } catch (final IllegalArgumentException exx) {
            MobclickAgent.reportError(CoolLED.getInstance(), exx);
            onError(mMediaPlayer, MediaPlayer.MEDIA_ERROR_UNKNOWN, 0);
        } catch (final Exception exxx) {
            MobclickAgent.reportError(CoolLED.getInstance(), exxx);
        }
    }


    public static class CheckStateEvent {
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(MusicManager.ScanMusicResultEvent event) {
        // Empty or null scan results are ignored so the current list is kept.
        if (event.songBeans != null && event.songBeans.size() > 0) {
            mSongsBean = event.songBeans;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(PlayModeEvent event) {
        mPlayMode = event.playMode;
        // The mode is persisted so onCreate restores it next time.
        CoolLED.getInstance().savePreference(PLAY_MODE, mPlayMode);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(PlayScheduleEvent event) {
        mPlayIndex = event.playIndex;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(ChangePlayEvent event) {
        // Plays the given song directly; mPlayIndex is not changed here.
        BleService.isMusic = true;
        openVideo(event.getSongBean());

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(NextPlayEvent event) {
        nextOrPrePlay(false);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(PrePlayEvent event) {
        nextOrPrePlay(true);

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(StopPlayEvent event) {
        // Stops the microphone unconditionally, then pauses only if something is playing.
        MicManager.getInstance().stopRecording();
        if (isPlaying()) {
            pause();
        }
    }

    /**
     * Runs on a background thread, so parseFFTData and its event post happen off the main thread.
     */
    @Subscribe(threadMode = ThreadMode.ASYNC)
    public void onEvent(RecordEvent event) {
        BleService.isMusic = true;
        parseFFTData(event.fft);
    }

    /**
     * Builds 8 bands from real/imaginary byte pairs: band k is the hypotenuse of fft[4k] and
     * fft[4k+1], except band 0, which uses fft[0] alone; fft[4]=3 and fft[5]=4 give 5; every band
     * is capped at 16.
     */
    private void parseFFTData(byte[] fft) {
        CLog.i(TAG, "parseFFTData1");
        int[] model = new int[8];
        for (int i = 0; i < 16; i = i + 2) {
            int abs = (int) Math.hypot(fft[mDivisions * i], i == 0 ? 0 : fft[mDivisions * i + 1]);
            model[i / 2] = abs;
            if (model[i / 2] > 16) {
                model[i / 2] = 16;
            }
        }
        // The band heights are converted to LED data strings and posted for the display side.
        EventAgent.post(new MusicDataEvent(Light1248Utils.getMusicDataString(model)));
    }

    @Override
    public void onMusicData(byte[] data) {
        CLog.i(TAG, "onMicData>>>>>>>>fft>>>>length>>>" + data.length + "mData>>>" + Arrays.toString(data));
        // Microphone data is dropped while FFT parsing is disabled.
        if (mMusicFftParseEnable) {
            parseFFTData(data);


        }

    }


    @Override
    public void onWaveFormDataCapture(Visualizer visualizer, byte[] waveform, int samplingRate) {
    }

    /**
     * Carries one FFT byte array to the asynchronous subscriber above.
     */
    public static class RecordEvent {
        public byte[] fft;

        public byte[] getFft() {
            return fft;
        }

        public void setFft(byte[] fft) {
            this.fft = fft;
        }

        public RecordEvent(byte[] fft) {
            this.fft = fft;
        }

        public RecordEvent() {
        }
    }

    @Override
    public void onFftDataCapture(Visualizer visualizer, byte[] fft, int samplingRate) {
        CLog.i(TAG, "before>>>>onFftDataCapture>>>>>>>>fft>>>>length>>>" + fft.length + "mData>>>" + Arrays.toString(fft));
        // Discards the first captures before judging the source.
        if (endCount >= 0) {
            endCount--;
            return;
        }
        if (mVisualizer == null) {
            CLog.i(TAG, "mVisualizer is null");
            return;

        }
        // If a capture sums to zero, the Visualizer is released and the microphone becomes the
        // spectrum source; with mVisualizer null, pause, resume, stop and onInfo then manage the
        // microphone instead.
        if (!isMusicSrc) {
            int temp = 0;
            for (int i = 0; i < fft.length; i++) {
                temp = temp + Math.abs(fft[i]);
            }
            CLog.i(TAG, "temp>>>>> is value of" + temp);
            // 采集数据全为0时改用麦克风录音
            if (temp == 0) {
                if (mVisualizer != null) {
                    mVisualizer.setEnabled(false);
                    mVisualizer.release();
                    mVisualizer = null;
                }
                MicManager.getInstance().setMusicListener(this);
                MicManager.getInstance().startRecording();
                CLog.i(TAG, "MicManager.getInstance().startRecording");
                CLog.i(TAG, "onFftDataCapture get all is 0000");
                return;
            }
        }
        isMusicSrc = true;
        CLog.i(TAG, "onFftDataCapture>>>>>>>>fft>>>>length>>>" + fft.length + "mData>>>" + Arrays.toString(fft));
        CLog.i(TAG, "mMusicFftParseEnable>>>" + mMusicFftParseEnable);
        if (mMusicFftParseEnable) {
            parseFFTData(fft);

        }
    }

    /**
     * Replaces any existing Visualizer with one on the player's session, 128-byte captures at the
     * maximum rate, FFT only; on failure mVisualizer stays null, so the microphone path is used.
     */
    public void setVisualizerNew(MediaPlayer mediaPlayer) {
        try {
            if (mVisualizer != null) {
                mVisualizer.setEnabled(false);
                mVisualizer.release();
                mVisualizer = null;
            }
            mVisualizer = new Visualizer(mediaPlayer.getAudioSessionId());
            // Scaling and measurement modes are only set on API 19 and above.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                mVisualizer.setScalingMode(Visualizer.SCALING_MODE_AS_PLAYED);
                mVisualizer.setMeasurementMode(Visualizer.MEASUREMENT_MODE_PEAK_RMS);
            }
            mVisualizer.setCaptureSize(128);
            CLog.i(TAG, "Visualizer.getMaxCaptureRate()>>>" + Visualizer.getMaxCaptureRate());

            mVisualizer.setDataCaptureListener(this, Visualizer.getMaxCaptureRate(), false,
                    true);
            mVisualizer.setEnabled(true);
        } catch (Exception ex) {
            MobclickAgent.reportError(CoolLED.getInstance(), ex);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(ResumePlayEvent event) {
        resume();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(PausePlayEvent event) {
        pause();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(SetMusicParseFftEnableEvent event) {
        // Controls whether Visualizer and microphone data are parsed into LED data.
        mMusicFftParseEnable = event.mEnable;
        CLog.i(TAG, "setMusicParseFftEnable = " + mMusicFftParseEnable);
    }

    public static class ChangePlayEvent {
        public MusicManager.SongBean songBean;

        public MusicManager.SongBean getSongBean() {
            return songBean;
        }

        public ChangePlayEvent(MusicManager.SongBean songBean) {
            this.songBean = songBean;
        }
    }

    public static class NextPlayEvent {
    }

    public static class PrePlayEvent {
    }

    public static class StopPlayEvent {
    }

    public static class PlayScheduleEvent {
        public int playIndex;

        public PlayScheduleEvent(int playIndex) {
            this.playIndex = playIndex;
        }
    }

    public static class NewPlayEvent {
        public MusicManager.SongBean songBean;

        public NewPlayEvent(MusicManager.SongBean songBean) {
            this.songBean = songBean;
        }
    }

    public static class PlayModeEvent {
        public int playMode;

        public PlayModeEvent(int playMode) {
            this.playMode = playMode;
        }
    }

    public static class PlayServiceStatusChangeEvent {
        public int mStatus;

        public PlayServiceStatusChangeEvent(int status) {
            mStatus = status;
        }
    }

    public static class MusicDataEvent {
        public List<String> data;

        public MusicDataEvent(List<String> data) {
            this.data = data;
        }

        @Override
        public String toString() {
            return "MusicDataEvent{" +
                    "data=" + data +
                    '}';
        }
    }

    public static class PausePlayEvent {
    }

    public static class ResumePlayEvent {
    }

    public static class SetMusicParseFftEnableEvent {
        public boolean mEnable;

        public SetMusicParseFftEnableEvent(boolean enable) {
            this.mEnable = enable;
        }
    }

    /**
     * Returns the service instance itself to clients that bind to it.
     */
    public class PlayServiceBinder extends Binder {
        public PlayService getService() {
            return PlayService.this;
        }
    }

    /**
     * After the service is collected, messages are dropped instead of calling into it.
     */
    private static class PlayServiceHandler extends Handler {
        WeakReference<PlayService> weakReference;

        PlayServiceHandler(PlayService playService) {
            weakReference = new WeakReference<>(playService);

        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            PlayService service = weakReference.get();
            if (null != service) {
                service.processMessage(msg);
            }
        }
    }

    /**
     * Receives play-state and progress updates; setProgress always passes max as 1000, with pos on
     * that scale and the times as formatted strings.
     */
    public interface MusicPlayListener {
        void updatePlayAndPauseBtn(boolean isPlay);

        void updateProgress(long max, long pos, String position, String duration);
    }
}
