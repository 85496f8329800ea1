/*
 * Plays songs from a scanned list with Android's MediaPlayer, remembers the last song and the play
 * mode, and turns the playing audio's spectrum into eight level values posted as MusicDataEvent.
 * Control arrives mostly as EventBus events handled on the main thread: change song, next,
 * previous, pause, resume, stop, play mode and play index. openVideo builds a fresh MediaPlayer,
 * starts asynchronous preparation and attaches a Visualizer. onPrepared then starts playback and a
 * one-second progress loop run through PlayHandler. Spectrum data comes from the Visualizer or,
 * after it delivers an all-zero capture, from MicManager recording, and both paths end in
 * parseFFTData; whether mVisualizer is null decides whether pause, resume and stop drive the
 * microphone or the Visualizer.
 */
package com.dorvevo.led1248.music;

import android.media.MediaPlayer;
import android.media.audiofx.Visualizer;
import android.os.Build;
import android.os.Handler;
import android.os.Message;

import com.dorvevo.library.commom.cache.CacheManager;
import com.dorvevo.library.commom.logger.CLog;
import com.dorvevo.library.commom.tools.SizeUtils;
import com.dorvevo.library.infrastructure.eventbus.EventAgent;
import com.dorvevo.led1248.CoolLED;
import com.dorvevo.led1248.light.device.DeviceManager;
import com.dorvevo.led1248.light.utils.Light1248Utils;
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
 * Acts as the listener for its own MediaPlayer and Visualizer callbacks and for MicManager
 * spectrum data, so all playback state lives in this one object.
 */
public class PlayManager implements MediaPlayer.OnCompletionListener, MediaPlayer.OnInfoListener, MediaPlayer.OnBufferingUpdateListener,
        MediaPlayer.OnErrorListener, MediaPlayer.OnPreparedListener,
        Visualizer.OnDataCaptureListener, MicManager.MusicListener
{

    private static final String TAG = PlayManager.class.getSimpleName();
    /**
     * Volatile so the double-checked locking in getInstance never hands out a partly constructed
     * instance.
     */
    public static volatile PlayManager mInstance;
    /**
     * Null until openVideo runs, and set back to null by stop and release, so every use checks for
     * null first.
     */
    private MediaPlayer mMediaPlayer;
    private MusicPlayListener mMusicPlayListener;
    /**
     * Bound to the current player's audio session by setVisualizerNew. Null means microphone mode,
     * either because the Visualizer was released after an all-zero capture, its creation failed,
     * or exitPlay released it.
     */
    private Visualizer mVisualizer;


    public static final int PLAY_SERVICE_STATUS_WORK = 0;          //note 软件启动
    public static final int PLAY_SERVICE_STATUS_STOP = 1;          //note 软件停止
    /**
     * Cache key under which save writes the current SongBean and init reads it back.
     */
    public static final String PRE_PLAY_BEAN_KEY = "PRE_PLAY_BEAN_KEY";         //note 存储上一次点歌的记录
    /**
     * Preference key read by init into mLastProgress; start treats that value as thousandths of
     * the song's duration.
     */
    public static final String PROGRESS = "PLAY_PROGRESS";                                  //note 播放进度

    public static final String PLAY_MODE = "PLAY_MODE";                                           //note 播放的模式


    public MusicManager.SongBean mCurrentPlayBean;             //note 当前播放的歌曲
    public MusicManager.SongBean mLastPlayBean;                //note 上一次启动显示的歌曲
    /**
     * Created with the singleton, so it uses the Looper of whichever thread first calls
     * getInstance.
     */
    private Handler mHandler = new PlayHandler(this);
    private final int msg_check_progress = 1;
    /**
     * True while the user drags the seek bar; it suspends both setProgress and the rescheduling of
     * the progress loop.
     */
    private boolean mDragging;


    /**
     * -1 means no pending resume position. start seeks to it once, only when it is above 0 and
     * mLastPlayBean is set, and then clears both.
     */
    public int mLastProgress = -1;
    /**
     * 1 steps through the list with wrap-around and 3 picks at random. Any other value leaves
     * mPlayIndex unchanged, so the same song is opened again.
     */
    public int mPlayMode = 1;                             //note 播放的模式
    /**
     * Index into mSongsBean, set by PlayScheduleEvent and moved by changePlayNext and
     * nextOrPrePlay.
     */
    public int mPlayIndex;                                //note 播放的位置
    /**
     * Replaced only by non-empty scan results, so an empty scan keeps the previous list.
     */
    public List<MusicManager.SongBean> mSongsBean;        //note 扫描到的歌曲列表

    /**
     * Gates parseFFTData for both the Visualizer and the MicManager sources, but not for
     * RecordEvent.
     */
    private boolean mMusicFftParseEnable = true;          //note 是否可以播放FFT解析数据
    /**
     * Multiplier from the band loop counter to the byte offset in parseFFTData.
     */
    private int mDivisions = 2;                             //note 采样点
    /**
     * Counts down on each Visualizer capture from 30 to -1, so the first 31 captures are dropped.
     * It is never reset, so this happens only once per instance.
     */
    int endCount = 30;                                        //note 开始采样丢弃数据数量
    /**
     * Becomes true at the first non-zero Visualizer capture; after that the all-zero check that
     * switches to the microphone is skipped.
     */
    boolean isMusicSrc = false;


    /**
     * Posted by init with PLAY_SERVICE_STATUS_WORK.
     */
    public static class PlayServiceStatusChangeEvent {
        public int mStatus;

        public PlayServiceStatusChangeEvent(int mStatus) {
            this.mStatus = mStatus;
        }
    }

    public static class CheckStateEvent {

    }

    /**
     * Holds the PlayManager only weakly, so queued messages do not keep it reachable; a message
     * that arrives after it is collected is dropped.
     */
    private static class PlayHandler extends Handler {
        WeakReference<PlayManager> weakReference;

        PlayHandler(PlayManager mPlayManager) {
            weakReference = new WeakReference<>(mPlayManager);
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            PlayManager mPlayManager = weakReference.get();
            if (mPlayManager != null) {
                mPlayManager.processMessage(msg);
            }
        }
    }

    /**
     * Each tick pushes progress to the listener and reschedules itself for the next whole second
     * of playback. For example, at position 12,340 ms the delay is 1000 - 340 = 660 ms. When
     * setProgress returns 0 the delay is a full second. While dragging, no tick is rescheduled
     * until setDragLing(false) restarts the loop.
     */
    private void processMessage(Message msg) {
        switch (msg.what) {
            case msg_check_progress:
                long msec = setProgress();
                if (!mDragging) {
                    Message message = mHandler.obtainMessage(msg_check_progress);
                    mHandler.sendMessageDelayed(message, 1000 - (msec % 1000));
                    if (mMusicPlayListener != null) {
                        mMusicPlayListener.updatePlayAndPauseBtn(isPlaying());
                    }
                }
                break;
        }
    }


    public PlayManager() {
        init();
    }

    /**
     * Double-checked locking: the unsynchronized check skips the lock once the instance exists,
     * and the second check inside the lock stops two threads from both constructing one.
     */
    public static PlayManager getInstance() {
        if (mInstance == null) {
            synchronized (PlayManager.class) {
                if (mInstance == null) {
                    mInstance = new PlayManager();
                }
            }
        }
        return mInstance;
    }

    /**
     * Registers for events, then restores the play mode (default 1), the last song from the cache
     * and the saved progress (default 0). After that it announces the WORK status.
     */
    public void init() {
        EventAgent.register(this);
        mPlayMode = CoolLED.getInstance().readInt(PLAY_MODE, 1);
        mLastPlayBean = (MusicManager.SongBean) CacheManager.readObject(PRE_PLAY_BEAN_KEY);
        mLastProgress = CoolLED.getInstance().readInt(PROGRESS, 0);
        EventAgent.post(new PlayServiceStatusChangeEvent(PLAY_SERVICE_STATUS_WORK));
    }

    /**
     * Unregisters first so no incoming event can reopen playback during teardown. stop then
     * releases the player before the Visualizer is released, and every pending handler message is
     * dropped.
     */
    public void exitPlay() {
        EventAgent.unregister(this);
        stop();
        if(mVisualizer!=null){
            mVisualizer.release();
            mVisualizer=null;
        }
        if (mHandler != null) {
            mHandler.removeCallbacksAndMessages(null);
        }
    }

    /**
     * Both branches remove pending ticks first, so releasing the drag never leaves two progress
     * loops running.
     */
    public void setDragLing(boolean mDragling) {
        this.mDragging = mDragling;
        if (mDragging) {
            mHandler.removeMessages(msg_check_progress);
        } else {
            mHandler.removeMessages(msg_check_progress);
            mHandler.sendEmptyMessageDelayed(msg_check_progress, 1000);
        }
    }


    //note 更新播放进度，返回当前播放位置
    private long setProgress() {
        if (mMediaPlayer == null || mDragging || mMediaPlayer == null) {
            return 0;
        }
        long position = mMediaPlayer.getCurrentPosition();
        long duration = mMediaPlayer.getDuration();
        if (duration > 0) {
            // Progress is reported in thousandths against a total of 1000: position 30,000 ms of
            // 120,000 ms gives 250. An unknown or zero duration skips the listener, but the raw
            // position is still returned.
            long pos = 1000L * position / duration;
            if (mMusicPlayListener != null) {
                mMusicPlayListener.updateProgress(1000L, pos, SizeUtils.generateTime(position), SizeUtils.generateTime(duration));
            }
        }
        return position;
    }

    /**
     * Writes the cache on the app's executor, so the disk write stays off the calling thread.
     */
    private void save(MusicManager.SongBean songBean) {
        CoolLED.getInstance().getExecutorService().submit(new Runnable() {
            @Override
            public void run() {
                CacheManager.writeObject(songBean, PRE_PLAY_BEAN_KEY);
            }
        });
    }

    /**
     * Stops whichever spectrum source is active and stops the progress loop, then advances to the
     * next song according to mPlayMode.
     */
    @Override
    public void onCompletion(MediaPlayer mediaPlayer) {
        if (mVisualizer != null) {
            mVisualizer.setEnabled(false);
        }
        if (mVisualizer == null) {
            MicManager.getInstance().stopRecording();
        }
        if (mHandler != null) {
            mHandler.removeMessages(msg_check_progress);
        }
        changePlayNext();
    }

    /**
     * In mode 1 with 5 songs, index 3 becomes 4, index 4 wraps to 0, and an out-of-range index
     * such as 7 resets to 0. Mode 3 may pick the same song again. NewPlayEvent is posted before
     * the song is opened. A null or empty list does nothing.
     */
    public void changePlayNext(){
        if (mSongsBean != null && mSongsBean.size()>0) {
            switch (mPlayMode) {
                case 1:
                    if (mPlayIndex < mSongsBean.size()) {
                        if (mPlayIndex <= mSongsBean.size() - 2) {
                            mPlayIndex++;
                        } else if (mPlayIndex == mSongsBean.size()-1) {
                            mPlayIndex = 0;
                        }
                    } else {
                        mPlayIndex = 0;
                    }
                    break;
                case 3:
                    Random random=new Random();
                    mPlayIndex=random.nextInt(mSongsBean.size());
                    break;
            }
            EventBus.getDefault().post(new NewPlayEvent(mSongsBean.get(mPlayIndex)));
            openVideo(mSongsBean.get(mPlayIndex));
        }
    }

    //note 下一曲或者上一曲
    public void nextOrPrePlay(boolean isPrePlay) {
        if (mSongsBean != null && mSongsBean.size()>0) {
            switch (mPlayMode) {
                case 1:
                    if (mPlayIndex == 0) {
                        if (isPrePlay) {
                            mPlayIndex = mSongsBean.size()-1;
                        } else {
                            mPlayIndex = (mPlayIndex + 1) % mSongsBean.size();
                        }
                    } else if (mPlayIndex > 0 && mPlayIndex <= mSongsBean.size() - 2) {
                        if (isPrePlay) {
                            mPlayIndex--;
                        } else {
                            mPlayIndex++;
                        }
                    } else if (mPlayIndex == mSongsBean.size()-1) {
                        if (isPrePlay) {
                            mPlayIndex--;
                        } else {
                            mPlayIndex = 0;
                        }
                    } else {
                        mPlayIndex = isPrePlay ? mSongsBean.size() - 1 : 0;
                    }
                    break;
                case 3:
                    Random random=new Random();
                    mPlayIndex=random.nextInt(mSongsBean.size());
                    break;
            }
            EventBus.getDefault().post(new NewPlayEvent(mSongsBean.get(mPlayIndex)));
            openVideo(mSongsBean.get(mPlayIndex));
        }
    }

    /**
     * Pauses while the player buffers and calls start when buffering ends, which also re-enables
     * the Visualizer. Returning false leaves the info unhandled.
     */
    @Override
    public boolean onInfo(MediaPlayer mp, int what, int extra) {
        switch (what) {
            case MediaPlayer.MEDIA_INFO_BUFFERING_START:   //MediaPlayer暂时不播放，以缓冲更多的数据
                pause();
                break;
            case MediaPlayer.MEDIA_INFO_BUFFERING_END:///填充缓冲区后，MediaPlayer恢复播放/暂停
                start();
                break;
        }
        return false;
    }

    @Override
    public void onBufferingUpdate(MediaPlayer mp, final int percent) {

    }

    /**
     * Returning false means the MediaPlayer then calls onCompletion, so a playback error moves on
     * to the next song. The direct call from openVideo does not trigger that.
     */
    @Override
    public boolean onError(MediaPlayer mp, int what, int extra) {
        if (mVisualizer != null) {
            mVisualizer.setEnabled(false);
        }
        pause();
        return false;
    }

    /**
     * The progress loop starts before playback; the first tick then reports from the prepared
     * player.
     */
    @Override
    public void onPrepared(MediaPlayer mp) {
        mHandler.sendEmptyMessage(msg_check_progress);
        start();
    }

    /**
     * Takes the position in milliseconds.
     */
    public void seekTo(int progress) {
        if (mMediaPlayer != null) {
            mMediaPlayer.seekTo(progress);
        }
    }

    /**
     * Takes a fraction of the duration: 0.25 of 200,000 ms seeks to 50,000 ms.
     */
    public void seekTo(float progress) {
        if (mMediaPlayer != null) {
            mMediaPlayer.seekTo((int) (mMediaPlayer.getDuration() * progress));
        }
    }

    public boolean isPlaying() {
        return mMediaPlayer != null && mMediaPlayer.isPlaying();
    }


    /**
     * A pending resume position in thousandths is applied once after starting. With 250 saved and
     * a duration of 200,000 ms, it seeks to 50,000 ms.
     */
    private void start() {
        DeviceManager.isMusic = true;
        if (mMediaPlayer != null) {
            mMediaPlayer.start();
            if (mLastProgress > 0 && mLastPlayBean != null) {
                seekTo(mMediaPlayer.getDuration() * mLastProgress / 1000);
                mLastProgress = -1;
                mLastPlayBean = null;
            }
        }
        if (mVisualizer != null) {
            mVisualizer.setEnabled(true);
        }
    }

    /**
     * In microphone mode it detaches and stops recording even when there is no player. Otherwise
     * it tears the player down fully, so resume and doPauseResume do nothing until openVideo
     * creates a new one.
     */
    public void stop() {
        if (mVisualizer == null) {
            MicManager.getInstance().setMusicListener(null);
            MicManager.getInstance().stopRecording();
        }
        if (mMediaPlayer == null) {
            return;
        }
        if (mMediaPlayer.isPlaying()) {
            mMediaPlayer.stop();
        }
        if (mVisualizer != null) {
            mVisualizer.setEnabled(false);
        }
        if (mHandler != null)
            mHandler.removeMessages(msg_check_progress);
        mMediaPlayer.reset();
        mMediaPlayer.release();
        mMediaPlayer = null;
    }

    /**
     * Keeps the player, so resume can continue from the same position.
     */
    public void pause() {
        if (mVisualizer == null) {
            MicManager.getInstance().setMusicListener(null);
            MicManager.getInstance().stopRecording();
        }
        if (mMediaPlayer != null) {
            if (mMediaPlayer.isPlaying()) {
                mMediaPlayer.pause();
            }
        }
        if (mVisualizer != null) {
            mVisualizer.setEnabled(false);
        }
    }

    /**
     * Toggles on the player's state and mirrors it in DeviceManager.isMusic; without a player it
     * does nothing.
     */
    public void doPauseResume() {
        if (mMediaPlayer != null && mMediaPlayer.isPlaying()) {
            DeviceManager.isMusic = false;
            pause();
        } else if (mMediaPlayer != null && !mMediaPlayer.isPlaying()) {
            DeviceManager.isMusic = true;
            resume();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(ResumePlayEvent e) {
        resume();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(PausePlayEvent e) {
        pause();
    }

    /**
     * In microphone mode it re-attaches this object and restarts recording. The immediate tick
     * restarts the progress updates that pause left running.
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
        mHandler.sendEmptyMessage(msg_check_progress);
    }

    /**
     * Swallows any exception, so openVideo still goes on to create a new player.
     */
    private void release() {
        try {
            if (mMediaPlayer != null) {
                mMediaPlayer.reset();
                mMediaPlayer.release();
                mMediaPlayer = null;
            }
        } catch (Exception e) {

        }
    }

    //note 播放指定路径的歌曲
    private void openVideo(MusicManager.SongBean songBean) {
        // Keeps the saved resume position only when the same path is reopened; any other song
        // discards it.
        if (mLastPlayBean != null) {
            if (mLastPlayBean.path.equals(songBean.path)) {
                mLastPlayBean = songBean;
            } else {
                mLastPlayBean = null;
                mLastProgress = -1;
            }
        }
        mCurrentPlayBean = songBean;
        save(songBean);
        // Playback begins in onPrepared, not here, because preparation is asynchronous. Each
        // opened song gets a new Visualizer, so a song opened after a switch to the microphone is
        // back in Visualizer mode when creation succeeds.
        try {
            release(); // clearing player
            mMediaPlayer = new MediaPlayer();
            mMediaPlayer.setOnPreparedListener(this);
            mMediaPlayer.setOnCompletionListener(this);
            mMediaPlayer.setOnErrorListener(this);
            mMediaPlayer.setOnBufferingUpdateListener(this);
            mMediaPlayer.setOnInfoListener(this);
            mMediaPlayer.setDataSource(songBean.path);
            mMediaPlayer.prepareAsync();
            setVisualizerNew(mMediaPlayer);
        } catch (IOException | IllegalArgumentException e) {
            MobclickAgent.reportError(CoolLED.getInstance(), e);
            onError(mMediaPlayer, MediaPlayer.MEDIA_ERROR_UNKNOWN, 0);
        } catch (Exception e) {
            MobclickAgent.reportError(CoolLED.getInstance(), e);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(MusicManager.ScanMusicResultEvent event) {
        if (event.songBeans != null && event.songBeans.size() > 0) {
            mSongsBean = event.songBeans;
        }
    }

    /**
     * Saves the mode under PLAY_MODE so init restores it on the next start.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(PlayModeEvent event) {
        mPlayMode = event.playMode;
        CoolLED.getInstance().savePreference(PLAY_MODE, mPlayMode);
    }

    /**
     * Moves the index only; nothing plays until the next or previous step, or completion, moves on
     * from it.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(PlayScheduleEvent event) {
        mPlayIndex = event.playIndex;
    }

    /**
     * Opens the given song directly, leaving mPlayIndex unchanged and posting no NewPlayEvent.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(ChangePlayEvent event) {
        DeviceManager.isMusic = true;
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

    /**
     * Stops the microphone in either mode and pauses only if playing, so the player is kept.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(StopPlayEvent event) {
        MicManager.getInstance().stopRecording();
        if (isPlaying()) {
            pause();
        }
    }

    /**
     * Runs on a background thread and, unlike onMusicData, ignores mMusicFftParseEnable.
     */
    @Subscribe(threadMode = ThreadMode.ASYNC)
    public void onEvent(RecordEvent event) {
        DeviceManager.isMusic = true;
        parseFFTData(event.fft);

    }

    /**
     * Builds eight band levels from the FFT bytes and posts them as strings built by
     * Light1248Utils.
     */
    private void parseFFTData(byte[] fft) {
        CLog.i(TAG,"parseFFTData1");
        int[] musicData = new int[8];
        for (int j = 0; j < 16; j += 2) {
            // Each pass reads one byte pair and takes its magnitude. With mDivisions 2, j = 0, 2,
            // ..., 14 reads fft[0..1], fft[4..5], ..., fft[28..29], so fft must hold at least 30
            // bytes. For example, bytes 3 and 4 give 5. j = 0 reads fft[0] only, as fft[1] is the
            // last bin's real part.
            int value = (int) Math.hypot(fft[mDivisions * j], j == 0 ? 0 : fft[mDivisions * j + 1]);
            // Math.hypot is never negative, so each level ends in 0..16. For example, the bytes 20
            // and 15 give 25, which is clamped to 16.
            musicData[j / 2] = value;
            if (musicData[j / 2] > 16) {
                musicData[j / 2] = 16;
            }
        }
        EventAgent.post(new MusicDataEvent(Light1248Utils.getMusicDataString(musicData)));
    }




    /**
     * Empty because setVisualizerNew asks for FFT captures only.
     */
    @Override
    public void onWaveFormDataCapture(Visualizer visualizer, byte[] waveform, int samplingRate) {

    }

    /**
     * Spectrum from MicManager recording, used in microphone mode.
     */
    @Override
    public void onMusicData(byte[] fft) {
        CLog.i(TAG,"onMicData>>>>>>>>fft>>>>length>>>"+fft.length+"mData>>>"+ Arrays.toString(fft));
        if(mMusicFftParseEnable) {
            parseFFTData(fft);
        }
    }

    /**
     * Captures stop doing anything once the Visualizer is released. Until a non-zero capture has
     * been seen, an all-zero capture (the sum of absolute byte values is 0) releases the
     * Visualizer and starts microphone recording. The first non-zero capture fixes Visualizer mode
     * through isMusicSrc.
     */
    @Override
    public void onFftDataCapture(Visualizer visualizer, byte[] fft, int samplingRate) {
        CLog.i(TAG,"before>>>>onFftDataCapture>>>>>>>>fft>>>>length>>>"+fft.length+"mData>>>"+ Arrays.toString(fft));
        if (endCount >=0) {
            endCount--;
            return;
        }
        if(mVisualizer==null){
            CLog.i(TAG,"mVisualizer is null");
            return;
        }

        if(!isMusicSrc) {
            int temp = 0;
            for (int aFft : fft) {
                temp += Math.abs(aFft);
            }
            CLog.i(TAG, "temp>>>>> is value of" + temp);
            if (temp == 0) {
                if (mVisualizer != null) {
                    mVisualizer.setEnabled(false);
                    mVisualizer.release();
                    mVisualizer = null;
                }
                MicManager.getInstance().setMusicListener(this);
                MicManager.getInstance().startRecording();
                CLog.i(TAG, "MicManager.getInstance().startRecording");
                CLog.i(TAG,"onFftDataCapture get all is 0000");
                return;
            }
        }
        isMusicSrc = true;
        CLog.i(TAG,"onFftDataCapture>>>>>>>>fft>>>>length>>>"+fft.length+"mData>>>"+ Arrays.toString(fft));
        CLog.i(TAG,"mMusicFftParseEnable>>>"+mMusicFftParseEnable);
        if(mMusicFftParseEnable) {
            parseFFTData(fft);
        }
    }

    /**
     * Replaces any previous Visualizer with one on the player's session. It captures 128 FFT
     * bytes, which covers the 30 bytes parseFFTData reads, and delivers them at the maximum rate.
     * If creation throws, mVisualizer stays null, so pause, resume and stop act in microphone
     * mode.
     */
    public void setVisualizerNew(MediaPlayer mMediaPlayer) {
        try {
            if (mVisualizer != null) {
                mVisualizer.setEnabled(false);
                mVisualizer.release();
                mVisualizer = null;
            }
            mVisualizer = new Visualizer(mMediaPlayer.getAudioSessionId());
            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.KITKAT) {
                mVisualizer.setScalingMode(Visualizer.SCALING_MODE_AS_PLAYED);
                mVisualizer.setMeasurementMode(Visualizer.MEASUREMENT_MODE_PEAK_RMS);
            }
            mVisualizer.setCaptureSize(128);
            CLog.i(TAG, "Visualizer.getMaxCaptureRate()>>>" + Visualizer.getMaxCaptureRate());
            mVisualizer.setDataCaptureListener(this, Visualizer.getMaxCaptureRate(), false, true);
            mVisualizer.setEnabled(true);
        } catch (Exception e) {
            MobclickAgent.reportError(CoolLED.getInstance(), e);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(SetMusicParseFftEnableEvent event) {
        this.mMusicFftParseEnable = event.mEnable;
        CLog.i(TAG, "setMusicParseFftEnable = " + mMusicFftParseEnable);
    }


    /**
     * Only one listener is held; a later call replaces it, and null stops the updates.
     */
    public void setMusicPlayListener(MusicPlayListener musicPlayListener) {
        this.mMusicPlayListener = musicPlayListener;
    }

    public static class PlayModeEvent {
        public int playMode;

        public PlayModeEvent(int playMode) {
            this.playMode = playMode;
        }
    }

    /**
     * Carries the index that the next or previous step, or completion, moves on from.
     */
    public static class PlayScheduleEvent {
        public int playIndex;

        public PlayScheduleEvent(int playIndex) {
            this.playIndex = playIndex;
        }
    }


    public static class ChangePlayEvent {
        public MusicManager.SongBean songBean;

        public ChangePlayEvent(MusicManager.SongBean songBean) {
            this.songBean = songBean;
        }

        public MusicManager.SongBean getSongBean() {
            return songBean;
        }
    }

    public static class PausePlayEvent {

    }

    public static class ResumePlayEvent {

    }

    public static class NextPlayEvent {

    }

    public static class PrePlayEvent {

    }

    public static class StopPlayEvent {

    }

    /**
     * Carries raw FFT bytes in the same layout that parseFFTData reads.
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

    /**
     * Carries the eight band levels as strings, posted by parseFFTData.
     */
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


    /**
     * updateProgress always receives 1000 as total and the position in thousandths, plus both
     * times as formatted strings. updatePlayAndPauseBtn is called on each progress tick.
     */
    public interface MusicPlayListener {
        void updateProgress(long total, long pos, String posMedia, String maxMedia);

        void updatePlayAndPauseBtn(boolean isPlaying);
    }


    /**
     * Posted by changePlayNext and nextOrPrePlay just before the chosen song is opened.
     */
    public static class NewPlayEvent {
        public MusicManager.SongBean songBean;

        public NewPlayEvent(MusicManager.SongBean songBean) {
            this.songBean = songBean;
        }
    }

    /**
     * Sets mMusicFftParseEnable.
     */
    public static class SetMusicParseFftEnableEvent {
        public boolean mEnable;

        public SetMusicParseFftEnableEvent(boolean enable) {
            this.mEnable = enable;
        }
    }


}
