/*
 * Plays local audio tracks found in the device media store and turns the playing sound into
 * eight-band level data for LED devices. A background search fills the song list and passes it to
 * a Handler, which also polls playback progress about once a second and reports it to one
 * MusicPlayListener. play opens a MediaPlayer that prepares asynchronously, starts in onPrepared,
 * and moves on in onCompletion according to the play mode. A Visualizer on the player's audio
 * session supplies FFT captures; when it fails to enable, throws, or yields an all-zero capture,
 * MicManager recording feeds the same parser instead. Play mode, the rhythm switch, the last song
 * and the play history are saved through CoolLED preferences and CacheManager.
 */
package com.dorvevo.led1248.music;

import android.content.Context;
import android.database.Cursor;
import android.media.MediaPlayer;
import android.media.audiofx.Visualizer;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.os.Message;
import android.os.ParcelFileDescriptor;
import android.provider.MediaStore;
import android.text.TextUtils;

import com.dorvevo.led1248.CoolLED;
import com.dorvevo.led1248.light.device.DeviceManager;
import com.dorvevo.led1248.light.utils.CoolledUUtils;
import com.dorvevo.led1248.light.utils.CoolledudUtils;
import com.dorvevo.led1248.light.utils.Light1664Utils;
import com.dorvevo.led1248.light.utils.Light32128Utils;
import com.dorvevo.library.commom.cache.CacheManager;
import com.dorvevo.library.commom.logger.CLog;
import com.dorvevo.library.commom.tools.SizeUtils;
import com.dorvevo.library.infrastructure.eventbus.EventAgent;

import java.io.File;
import java.io.FileDescriptor;
import java.io.IOException;
import java.io.Serializable;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Random;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Registers itself as the listener for its own MediaPlayer, its Visualizer and MicManager, so
 * every audio callback arrives at this one object. The shared instance is reached through
 * getInstance.
 */
public class LocalMusicManager
        implements
        MediaPlayer.OnCompletionListener,
        MediaPlayer.OnInfoListener,
        MediaPlayer.OnBufferingUpdateListener,
        MediaPlayer.OnErrorListener,
        MediaPlayer.OnPreparedListener,
        Visualizer.OnDataCaptureListener, MicManager.MusicListener {
    /**
     * Storage keys: PLAY_MODE, RHYTHM_KEY and LAST_MUSIC_PLAYED_INDEX are used with CoolLED
     * preferences, while LAST_MUSIC_PLAYED and HISTORY_MUSIC_LIST name serialized MusicItem
     * objects in CacheManager.
     */
    private static final String LAST_MUSIC_PLAYED = "LAST_LOCAL_MUSIC_PLAYED";
    private static final String LAST_MUSIC_PLAYED_INDEX = "LAST_LOCAL_MUSIC_PLAYED_INDEX";
    private static final String RHYTHM_KEY = "RHYTHM_KEY";
    private static final String HISTORY_MUSIC_LIST = "HISTORY_MUSIC_LIST";
    private static final String PLAY_MODE = "LOCAL_MUSIC_PLAY_MODE";
    private static final int M = 1024 * 1024;
    private static final String TAG = "LocalMusicManager";
    /**
     * 0.3 * 1048576 = 314572.8, which is truncated to 314572 bytes. Songs at or below this size
     * are left out of the search.
     */
    private static final int FILTER_SIZE = (int) (0.3 * M);
    /**
     * 60000 ms: tracks one minute long or shorter are left out of the search.
     */
    private static final int FILTER_DURATION = 1 * 60 * 1000;
    /**
     * volatile so the double-checked locking in getInstance never hands out a partly built
     * instance.
     */
    public static volatile LocalMusicManager mInstance;
    /**
     * Gates every FFT path (Visualizer, mic listener, RecordEvent). It is loaded from the
     * RHYTHM_KEY preference in init, with true as the default.
     */
    public boolean IS_RHYTHM = true;
    private MusicPlayListener mListener;
    private MediaPlayer mMediaPlayer;
    private Visualizer mVisualizer;
    private boolean mDragging;
    /**
     * The no-argument Handler binds to the Looper of the thread that builds this object, so the
     * first getInstance call must run on a thread that has a Looper.
     */
    private Handler mHandler = new PlayServiceHandler(this);
    /**
     * Index into mMusicItems. It is also 0 when the last song can't be matched, so an unknown song
     * maps to the first entry.
     */
    private int mLastPlayedMusicIndex = 0;
    private MusicItem mLastPlayedMusic;
    private List<MusicItem> mMusicItems;
    /**
     * Oldest first, newest last. The background task in init replaces this list with the cached
     * one.
     */
    private List<MusicItem> mHistoryMusicsList = new ArrayList<MusicItem>();
    private int mPlayMode = PlayMode.IN_ORDER_PLAY.getMode();
    /**
     * Stride between the byte pairs that parseFFTData reads from a capture.
     */
    private int mDivisions = 2;

    // rhythm display style passed to the device data encoders
    public static int mRhythmType = 1;

    /**
     * Number of Visualizer captures left to skip before FFT data is used.
     */
    int endCount = 30;
    /**
     * Set after the first capture that is not all zero. From then on the all-zero check is
     * skipped.
     */
    boolean isMusicSrc = false;

    public void setMusicPlayListener(MusicPlayListener listener) {
        this.mListener = listener;
    }

    public LocalMusicManager() {
        init();
    }

    public MusicItem getLastPlayedMusic() {
        return mLastPlayedMusic;
    }

    public int getCurrentPlayIndex() {
        return mLastPlayedMusicIndex;
    }


    public int getLastPlayedMusicIndex() {
        return getMusicIndex(mLastPlayedMusic);
    }

    public void setIsRhythm(boolean IS_RHYTHM) {
        this.IS_RHYTHM = IS_RHYTHM;
        // Saves the flag so the next init restores it.
        CoolLED.getInstance().savePreference(RHYTHM_KEY, IS_RHYTHM);
    }

    public int getPlayMode() {
        return mPlayMode;
    }

    public void setPlayMode(int playMode) {
        this.mPlayMode = playMode;
        CLog.i(TAG, "setPlayMode" + mPlayMode);
        CoolLED.getInstance().savePreference(PLAY_MODE, mPlayMode);
    }

    /**
     * Double-checked locking: the second null test inside the lock stops two threads from each
     * building an instance.
     */
    public static LocalMusicManager getInstance() {
        if (mInstance == null) {
            synchronized (LocalMusicManager.class) {
                if (mInstance == null) {
                    mInstance = new LocalMusicManager();
                }
            }
        }
        return mInstance;
    }

    /**
     * Subscribes to EventBus, loads the saved state in the background and starts the media search.
     * The search result reaches processMessage through the handler.
     */
    private void init() {
        EventAgent.register(this);
        CLog.i(TAG, "init");
        CoolLED.getInstance().getExecutorService().submit(new Runnable() {
            @Override
            public void run() {
                mPlayMode = CoolLED.getInstance().readInt(PLAY_MODE, PlayMode.IN_ORDER_PLAY.getMode());
                // Until this task runs, mLastPlayedMusic is null and the history is the empty list
                // from the field initializer.
                mLastPlayedMusic = (MusicItem) CacheManager.readObject(LAST_MUSIC_PLAYED);
                mHistoryMusicsList = (List<MusicItem>) CacheManager.readObject(HISTORY_MUSIC_LIST);
                IS_RHYTHM = CoolLED.getInstance().readBoolean(RHYTHM_KEY, true);
                // Guards against a null cache read, so that later history calls always have a list
                // to use.
                if (mHistoryMusicsList == null) {
                    mHistoryMusicsList = new ArrayList<MusicItem>();
                }
            }

        });
        searchMusic();
        MicManager.getInstance();
    }

    public void exitLocalMusic() {
        CLog.i(TAG, "exitLocalMusic");
        // Unsubscribes first, so no RecordEvent or StopPlayEvent reaches an instance that is being
        // torn down.
        EventAgent.unregister(this);
        stop();
        MicManager.getInstance().stopRecording();
        if (mInstance != null) {
            // Dropping the singleton makes the next getInstance build a fresh manager, which
            // registers again and searches again.
            mInstance = null;
        }
    }


    @Override
    public void onCompletion(MediaPlayer mp) {
        // The work runs on the executor rather than the player's callback thread. stop sets
        // mHandler to null, hence the null check before removing the poll.
        CoolLED.getInstance().getExecutorService().submit(new Runnable() {
            @Override
            public void run() {
                if (mVisualizer != null) {
                    mVisualizer.setEnabled(false);
                }
                if (mHandler != null)
                    mHandler.removeMessages(PlayServiceHandler.MSG_CHECK_MUSIC_PLAY_STATE_MESSAGE);
                playNext();
            }
        });

    }

    @Override
    public boolean onInfo(MediaPlayer mp, int what, int extra) {
        // Buffering start pauses and buffering end starts again, so the visualizer or mic follows
        // the pauses while the stream stalls.
        CoolLED.getInstance().getExecutorService().submit(new Runnable() {
            @Override
            public void run() {
                switch (what) {
                    case MediaPlayer.MEDIA_INFO_BUFFERING_START:
                        pause();
                        break;
                    case MediaPlayer.MEDIA_INFO_BUFFERING_END:
                        start();
                        break;
                }
            }
        });
        // Returning false tells MediaPlayer the info was not handled.
        return false;
    }

    @Override
    public void onBufferingUpdate(MediaPlayer mp, int percent) {

    }

    @Override
    public boolean onError(MediaPlayer mp, int what, int extra) {
        // Returning false lets MediaPlayer go on to call onCompletion, which advances to the next
        // song. openVideo also calls this method directly, and that path only pauses.
        pause();
        return false;
    }

    /**
     * Builds the selection " 1=1  and _size > 314572 and duration > 60000" and queries external
     * audio, sorted by TITLE_KEY. The projection order fixes the column indices that
     * getSongsForCursor reads.
     */
    private Cursor makeSongCursor(final Context context, final String selection, final String[] selectionArgs) {
        StringBuffer selectionSb = new StringBuffer(" 1=1 ");
        // skip small files and short tracks
        selectionSb.append(" and _size > " + FILTER_SIZE);
        selectionSb.append(" and duration > " + FILTER_DURATION);

        Cursor returnCursor = null;
        if (TextUtils.isEmpty(selection)) {
        }

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            // The external audio collection is queried both from Android Q and below it.
            returnCursor = context.getContentResolver().query(
                    MediaStore.Audio.Media.EXTERNAL_CONTENT_URI,
                    new String[]{
                            MediaStore.Audio.Media._ID,
                            MediaStore.Audio.Media.DATA,
                            MediaStore.Audio.Media.TITLE,
                            MediaStore.Audio.Media.ARTIST,
                            MediaStore.Audio.Media.DURATION,
                            MediaStore.Audio.Media.SIZE,
                            MediaStore.Audio.Media.ALBUM_ID},
                    selectionSb.toString(),
                    selectionArgs,
                    MediaStore.Audio.Media.TITLE_KEY);

        } else {
            returnCursor = context.getContentResolver().query(
                    MediaStore.Audio.Media.EXTERNAL_CONTENT_URI,
                    new String[]{
                            MediaStore.Audio.Media._ID,
                            MediaStore.Audio.Media.DATA,
                            MediaStore.Audio.Media.TITLE,
                            MediaStore.Audio.Media.ARTIST,
                            MediaStore.Audio.Media.DURATION,
                            MediaStore.Audio.Media.SIZE,
                            MediaStore.Audio.Media.ALBUM_ID},
                    selectionSb.toString(),
                    selectionArgs,
                    MediaStore.Audio.Media.TITLE_KEY);
        }

        return returnCursor;
    }

    /**
     * Turns each row into a MusicItem and always closes the cursor. It returns an empty list for a
     * null or empty cursor.
     */
    private ArrayList<MusicItem> getSongsForCursor(final Cursor cursor) {

        ArrayList<MusicItem> returnList = new ArrayList<MusicItem>();
        String path = null;
        String artist = null;
        long duration = 0;
        long size = 0;
        long album_id = 0;
        String title = null;
        long id = 0;
        try {
            if (cursor == null) {
            } else if (!cursor.moveToFirst()) {
            } else {
                do {
                    // Indices 0 to 6 follow the projection order in makeSongCursor: _ID, DATA,
                    // TITLE, ARTIST, DURATION, SIZE, ALBUM_ID.
                    id = cursor.getLong(0);
                    path = cursor.getString(1);
                    title = cursor.getString(2);
                    artist = cursor.getString(3);
                    duration = cursor.getLong(4);
                    // The size is read as an int and widened to long.
                    size = cursor.getInt(5);
                    album_id = cursor.getLong(6);

                    MusicItem musicItem = new MusicItem(id, path, title, artist, duration, size, album_id);
                    returnList.add(musicItem);

                } while (cursor.moveToNext());
            }
        } catch (Exception e) {
            // On a failure the rows read so far are still returned.
            CoolLED.reportError(e);
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return returnList;
    }

    /**
     * Runs the media query on the executor and posts the list as MSG_CHECK_SEARCH_MUSIC_MESSAGE,
     * so mMusicItems is only assigned on the handler's thread.
     */
    public void searchMusic() {
        CoolLED.getInstance().getExecutorService().submit(new Runnable() {
            public void run() {
                ArrayList<MusicItem> mList = getSongsForCursor(makeSongCursor(CoolLED.getInstance(), null, null));
                Message msg = new Message();
                msg.obj = mList;
                msg.what = PlayServiceHandler.MSG_CHECK_SEARCH_MUSIC_MESSAGE;
                mHandler.sendMessage(msg);
            }
        });
    }


    @Override
    public void onPrepared(MediaPlayer mp) {
        // Removing the message before sending it keeps exactly one progress poll chain alive.
        // Playback then starts.
        mHandler.removeMessages(PlayServiceHandler.MSG_CHECK_MUSIC_PLAY_STATE_MESSAGE);
        mHandler.sendEmptyMessage(PlayServiceHandler.MSG_CHECK_MUSIC_PLAY_STATE_MESSAGE);
        start();
    }

    /**
     * While the user drags the seek bar, polling stops so progress reports don't fight the drag.
     * On release polling resumes after 1000 ms.
     */
    public void setDragLing(boolean dragLing) {
        this.mDragging = dragLing;
        if (mDragging) {
            mHandler.removeMessages(PlayServiceHandler.MSG_CHECK_MUSIC_PLAY_STATE_MESSAGE);
        } else {
            mHandler.removeMessages(PlayServiceHandler.MSG_CHECK_MUSIC_PLAY_STATE_MESSAGE);
            mHandler.sendEmptyMessageDelayed(PlayServiceHandler.MSG_CHECK_MUSIC_PLAY_STATE_MESSAGE, 1000);
        }
    }

    /**
     * Handles the two handler messages: the self-rescheduling progress poll and delivery of the
     * search result.
     */
    private void processMessage(Message msg) {
        switch (msg.what) {
            case PlayServiceHandler.MSG_CHECK_MUSIC_PLAY_STATE_MESSAGE:
                long mDuration = updateProgress();
                if (!mDragging) {
                    // schedule the next check on the next whole second of playback
                    msg = mHandler.obtainMessage(PlayServiceHandler.MSG_CHECK_MUSIC_PLAY_STATE_MESSAGE);
                    // The poll is aligned to whole seconds of playback. At position 2350 ms the
                    // remainder is 1000 - 350 = 650 ms, so the next check lands at 3000 ms. With
                    // no player, position is 0 and the delay is a full 1000 ms.
                    long remainder = 1000 - (mDuration % 1000);
                    mHandler.sendMessageDelayed(msg, remainder);
                    if (mListener != null) {
                        mListener.onPlayStateChanged(mLastPlayedMusicIndex, mLastPlayedMusic, isPlaying());
                    }
                }
                break;
            case PlayServiceHandler.MSG_CHECK_SEARCH_MUSIC_MESSAGE:
                // Replacing the list can shift positions, so the index is recomputed by path from
                // the last played song.
                mMusicItems = (List<MusicItem>) msg.obj;
                mLastPlayedMusicIndex = getMusicIndex(mLastPlayedMusic);
                if (mListener != null) {
                    mListener.onPlayMusicFound(mMusicItems, mLastPlayedMusicIndex);
                }

                CLog.i(TAG, "PlayServiceHandler>>>mMusicItems>>" + mMusicItems.size());

                break;
            default:
                break;
        }
    }


    /**
     * Reports progress on a 0..1000 scale. It returns the current position in ms, or 0 when there
     * is no player, when dragging, or on an exception.
     */
    private long updateProgress() {
        long mDuration = 0;
        long position = 0;
        try {
            if (mMediaPlayer == null || mDragging) return 0;
            if (mMediaPlayer != null) {
                position = mMediaPlayer.getCurrentPosition();
                mDuration = mMediaPlayer.getDuration();
                if (mDuration > 0) {
                    // Per-mille position: 30000 ms of 120000 ms gives 1000 * 30000 / 120000 = 250.
                    // Multiplying first keeps precision in long arithmetic.
                    long pos = 1000 * position / mDuration;
                    if (mListener != null) {
                        mListener.onPlayProgressChanged(1000,
                                pos, SizeUtils.generateTime(position), SizeUtils.generateTime(mDuration));
                    }
                }
            }
        } catch (Exception e) {
            CoolLED.reportError(e);
            position = 0;
        }

        return position;
    }


    /**
     * Picks the next index by play mode and plays it. It does nothing before the search has
     * produced songs.
     */
    public void playNext() {
        if (mMusicItems == null || mMusicItems.size() <= 0) {
            return;
        }
        if (mPlayMode == PlayMode.IN_ORDER_PLAY.getMode()) {
            // In-order play with 5 songs: index 2 goes to 3, and index 4 wraps to 0. With one
            // song, index 0 reaches the last branch and stays 0.
            if (mLastPlayedMusicIndex == 0 && mMusicItems.size() > 1) {
                mLastPlayedMusicIndex = mLastPlayedMusicIndex + 1;
            } else if (mLastPlayedMusicIndex > 0 && mLastPlayedMusicIndex <= mMusicItems.size() - 2) {
                mLastPlayedMusicIndex = mLastPlayedMusicIndex + 1;
            } else if (mLastPlayedMusicIndex == mMusicItems.size() - 1) {
                mLastPlayedMusicIndex = 0;
            }
        } else if (mPlayMode == PlayMode.SINGLE_PLAY.getMode()) {
            // single mode replays the same index
        } else if (mPlayMode == PlayMode.RANDOM_PLAY.getMode()) {
            // Random play may choose the index that is already playing.
            mLastPlayedMusicIndex = new Random().nextInt(mMusicItems.size());
        }

        play(mLastPlayedMusicIndex);


    }

    /**
     * Mirror of playNext. With 5 songs, in-order play moves index 0 to 4 and index 3 to 2.
     */
    public void playLast() {
        if (mMusicItems == null || mMusicItems.size() <= 0) return;
        if (mPlayMode == PlayMode.IN_ORDER_PLAY.getMode()) {
            if (mLastPlayedMusicIndex == 0) {
                mLastPlayedMusicIndex = mMusicItems.size() - 1;
            } else if (mLastPlayedMusicIndex > 0 && mLastPlayedMusicIndex <= mMusicItems.size() - 2) {
                mLastPlayedMusicIndex = mLastPlayedMusicIndex - 1;
            } else if (mLastPlayedMusicIndex == mMusicItems.size() - 1) {
                mLastPlayedMusicIndex = mLastPlayedMusicIndex - 1;
            }
        } else if (mPlayMode == PlayMode.SINGLE_PLAY.getMode()) {
            // single mode replays the same index
        } else if (mPlayMode == PlayMode.RANDOM_PLAY.getMode()) {
            mLastPlayedMusicIndex = new Random().nextInt(mMusicItems.size());
        }

        play(mLastPlayedMusicIndex);

    }

    /**
     * Returns a new list with the newest entry first: a history of [A, B, C] comes back as [C, B,
     * A].
     */
    public List<MusicItem> getHistoryMusicPlayed() {
        List<MusicItem> pathList = new ArrayList<MusicItem>();
        for (int i = 0; i < mHistoryMusicsList.size(); i++) {
            pathList.add(mHistoryMusicsList.get(mHistoryMusicsList.size() - 1 - i));
        }
        return pathList;
    }

    /**
     * Expects index to lie within mMusicItems. openVideo sets mLastPlayedMusic to this song, so
     * the listener call and the cache write below already see the new song.
     */
    public MusicItem play(int index) {
        mLastPlayedMusicIndex = index;
        CoolLED.getInstance().savePreference(LAST_MUSIC_PLAYED_INDEX, mLastPlayedMusicIndex);
        MusicItem song = mMusicItems.get(index);
        openVideo(song);

        // MusicItem.equals compares ids, so a replayed song moves to the end of the history
        // instead of appearing twice.
        if (mHistoryMusicsList.contains(song)) {
            mHistoryMusicsList.remove(song);
        }
        mHistoryMusicsList.add(song);
        if (mListener != null) {
            mListener.onPlayMusicChosen(mLastPlayedMusicIndex, mLastPlayedMusic);
        }
        CacheManager.writeObject(mLastPlayedMusic, LAST_MUSIC_PLAYED);
        CacheManager.writeObject(mHistoryMusicsList, HISTORY_MUSIC_LIST);
        return song;
    }

    /**
     * Matches songs by path, ignoring case, rather than by id, and plays every entry whose path
     * matches.
     */
    public void play(MusicItem song) {
        for (int i = 0; i < mMusicItems.size(); i++) {
            if (song.path.equalsIgnoreCase(mMusicItems.get(i).path)) {
                play(i);
            }
        }
    }

    /**
     * Matches by path, ignoring case. It returns 0 for null or for a song that isn't in the list,
     * and it expects the search to have filled mMusicItems.
     */
    public int getMusicIndex(MusicItem song) {
        if (song != null) {
            for (int i = 0; i < mMusicItems.size(); i++) {
                if (song.path.equalsIgnoreCase(mMusicItems.get(i).path)) {
                    return i;
                }
            }
        }
        return 0;
    }

    public void seekTo(int playPosition) {
        try {
            if (mMediaPlayer != null) {
                mMediaPlayer.seekTo(playPosition);
            }
        } catch (Exception e) {
            CoolLED.reportError(e);
        }
    }

    /**
     * value is a fraction of the duration: 0.25 of a 200000 ms track seeks to 50000 ms.
     */
    public void seekTo(float value) {
        try {
            if (mMediaPlayer != null) {
                int playPosition = (int) (mMediaPlayer.getDuration() * value);
                mMediaPlayer.seekTo(playPosition);
            }
        } catch (Exception e) {
            CoolLED.reportError(e);
        }
    }

    /**
     * Exceptions from the player are reported and count as not playing.
     */
    public boolean isPlaying() {
        try {
            if (mMediaPlayer != null && mMediaPlayer.isPlaying()) {
                return true;
            }
        } catch (Exception e) {
            CoolLED.reportError(e);
        }
        return false;
    }

    public boolean isMusicPlayerInitial() {
        return mMediaPlayer != null;
    }


    /**
     * Sets DeviceManager.isMusic and starts audio capture. Without a Visualizer, the mic feeds
     * onMusicData instead.
     */
    private void start() {
        try {
            DeviceManager.isMusic = true;
            if (mMediaPlayer != null) {
                mMediaPlayer.start();
            }

            if (mVisualizer != null) {
                mVisualizer.setEnabled(true);
            } else {
                MicManager.getInstance().setMusicListener(this);
                MicManager.getInstance().startRecording();
            }
        } catch (Exception e) {
            CoolLED.reportError(e);
        }
    }

    /**
     * Stops playback and capture, drops the handler so this instance stops polling, and releases
     * the player and visualizer.
     */
    public void stop() {
        try {
            if (mMediaPlayer != null && mMediaPlayer.isPlaying()) {
                mMediaPlayer.stop();
            }
            if (mVisualizer != null) {
                mVisualizer.setEnabled(false);
            } else {
                MicManager.getInstance().setMusicListener(null);
                MicManager.getInstance().stopRecording();
            }
            if (mHandler != null) {
                mHandler.removeMessages(PlayServiceHandler.MSG_CHECK_MUSIC_PLAY_STATE_MESSAGE);
            }
            mHandler = null;
            release();
        } catch (Exception e) {
            CoolLED.reportError(e);
        }
    }

    /**
     * Pauses the player and its capture source together, so no rhythm data is produced while
     * paused.
     */
    public void pause() {
        try {

            if (mMediaPlayer != null && mMediaPlayer.isPlaying()) {
                mMediaPlayer.pause();
            }

            if (mVisualizer != null) {
                mVisualizer.setEnabled(false);
            } else {
                MicManager.getInstance().setMusicListener(null);
                MicManager.getInstance().stopRecording();
            }
        } catch (Exception e) {
            CoolLED.reportError(e);
        }
    }

    /**
     * Restarts the player, its capture source and the progress poll. The removal before the send
     * keeps a single poll chain.
     */
    private void resume() {
        try {
            if (mMediaPlayer != null && !mMediaPlayer.isPlaying()) {
                mMediaPlayer.start();
            }

            if (mVisualizer != null) {
                mVisualizer.setEnabled(true);
            } else {
                MicManager.getInstance().setMusicListener(this);
                MicManager.getInstance().startRecording();
            }

            mHandler.removeMessages(PlayServiceHandler.MSG_CHECK_MUSIC_PLAY_STATE_MESSAGE);
            mHandler.sendEmptyMessage(PlayServiceHandler.MSG_CHECK_MUSIC_PLAY_STATE_MESSAGE);
        } catch (Exception e) {
            CoolLED.reportError(e);
        }
    }


    /**
     * Toggles between pause and resume and sets DeviceManager.isMusic to match. It does nothing
     * when no player exists.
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

    /**
     * Resets the player before releasing it and nulls both references, so later calls see that
     * nothing is loaded.
     */
    private void release() {
        try {
            if (mMediaPlayer != null) {
                mMediaPlayer.reset();
                mMediaPlayer.release();
                mMediaPlayer = null;
            }
            if (mVisualizer != null) {
                mVisualizer.setEnabled(false);
                mVisualizer.release();
                mVisualizer = null;
            }
        } catch (Exception e) {
            CoolLED.reportError(e);
        }
    }

    /**
     * Sets up a fresh player for the song and prepares it asynchronously. Playback begins in
     * onPrepared.
     */
    private void openVideo(MusicItem mMusicItem) {
        this.mLastPlayedMusic = mMusicItem;
        try {
            // The previous player and visualizer are freed first, so only one player and one
            // visualizer exist at a time.
            release();
            mMediaPlayer = new MediaPlayer();
            mMediaPlayer.setOnPreparedListener(this);
            mMediaPlayer.setOnCompletionListener(this);
            mMediaPlayer.setOnErrorListener(this);
            mMediaPlayer.setOnBufferingUpdateListener(this);
            mMediaPlayer.setOnInfoListener(this);
            // The file is opened through the content resolver as a read-only descriptor built from
            // the song's path.
            ParcelFileDescriptor parcelFileDescriptor = CoolLED.getInstance().getContentResolver()
                    .openFileDescriptor(Uri.fromFile(new File(mMusicItem.path)), "r");
            FileDescriptor fileDescriptor = parcelFileDescriptor.getFileDescriptor();
            try {
                mMediaPlayer.setDataSource(fileDescriptor);
            } finally {
                // MediaPlayer keeps its own reference to the descriptor after setDataSource, so
                // the descriptor can be closed right away.
                parcelFileDescriptor.close();
            }
            mMediaPlayer.prepareAsync();
            // The visualizer is attached to the new player's audio session before preparation
            // finishes.
            setVisualizer(mMediaPlayer);
        } catch (IOException ex) {
            CoolLED.reportError(ex);
            ex.printStackTrace();
            // Any setup failure only pauses through onError; playback does not move on to another
            // song.
            onError(mMediaPlayer, MediaPlayer.MEDIA_ERROR_UNKNOWN, 0);
        } catch (IllegalArgumentException ex) {
            CoolLED.reportError(ex);
            ex.printStackTrace();
            onError(mMediaPlayer, MediaPlayer.MEDIA_ERROR_UNKNOWN, 0);
        } catch (Exception ex) {
            ex.printStackTrace();
            CoolLED.reportError(ex);
            onError(mMediaPlayer, MediaPlayer.MEDIA_ERROR_UNKNOWN, 0);
        }
    }

    /**
     * Attaches a Visualizer to the player's session. If enabling fails or throws, it releases the
     * visualizer and switches to mic recording.
     */
    public void setVisualizer(final MediaPlayer mediaPlayer) {
        try {
            if (mVisualizer != null) {
                mVisualizer.setEnabled(false);
                mVisualizer.release();
                mVisualizer = null;
            }

            mVisualizer = new Visualizer(mediaPlayer.getAudioSessionId());
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                mVisualizer.setScalingMode(Visualizer.SCALING_MODE_AS_PLAYED);
                mVisualizer.setMeasurementMode(Visualizer.MEASUREMENT_MODE_PEAK_RMS);
            }
            // A capture size of 128 yields 128 FFT bytes, well above the 30 bytes that
            // parseFFTData needs.
            mVisualizer.setCaptureSize(128);
            // Requests FFT captures only, with no waveform, at the highest capture rate the device
            // allows.
            mVisualizer.setDataCaptureListener(LocalMusicManager.this, Visualizer.getMaxCaptureRate(), false, true);
            int enable = mVisualizer.setEnabled(true);
            if (enable != Visualizer.SUCCESS) {
                CLog.i(TAG, "setVisualizer error>>>>");
                // Error initializing visualizer - dispose/null it
                if (mVisualizer != null) {
                    mVisualizer.setDataCaptureListener(null, Visualizer.getMaxCaptureRate(), false, false);
                    mVisualizer.setEnabled(false);
                    mVisualizer.release();
                    mVisualizer = null;
                }
                MicManager.getInstance().setMusicListener(LocalMusicManager.this);
                MicManager.getInstance().startRecording();

            }
        } catch (Exception e) {
            e.printStackTrace();
            CLog.i(TAG, "setVisualizer Exception>>>>" + e.getMessage());
            CoolLED.reportError(e);
            if (mVisualizer != null) {
                mVisualizer.setDataCaptureListener(null, Visualizer.getMaxCaptureRate(), false, false);
                mVisualizer.setEnabled(false);
                mVisualizer.release();
                mVisualizer = null;
            }
            MicManager.getInstance().setMusicListener(LocalMusicManager.this);
            MicManager.getInstance().startRecording();
        }
    }

    /**
     * Converts an FFT capture into 8 levels capped at DeviceManager.DEVICE_ROW, encodes them for
     * the current device type, and posts the result on EventBus.
     */
    public void parseFFTData(final byte[] fft) {
        if (!IS_RHYTHM) {
            return;
        }
        int data[] = null;
        CLog.i(TAG, "parseFFTData1");
        data = new int[8];
        for (int i = 0, data_i = 0; i < 16; i = i + 2, data_i++) {
            // Each band reads the byte pair at mDivisions * i and mDivisions * i + 1, so with
            // mDivisions 2 band k uses bytes 4k and 4k + 1 (band 3 uses bytes 12 and 13). The
            // highest index read is 29, so every capture passed in must hold at least 30 bytes. Band
            // 0 reads byte 0 only: byte 1 is the last bin's real part, not bin 0's imaginary part.
            int magnitude = (int) Math.hypot(fft[mDivisions * i], i == 0 ? 0 : fft[mDivisions * i + 1]);

            data[data_i] = magnitude;
            // Bytes are signed, so a raw magnitude can reach about hypot(128, 128) ≈ 181 before
            // this cap.
            if (data[data_i] > DeviceManager.DEVICE_ROW) {
                data[data_i] = DeviceManager.DEVICE_ROW;
            }
        }

        // The device type decides the encoder and the event type. The three rhythm encoders also
        // receive mRhythmType.
        if (DeviceManager.DEVICE_TYPE == 17 || DeviceManager.DEVICE_TYPE == 18 ||
                DeviceManager.DEVICE_TYPE == 19 || DeviceManager.DEVICE_TYPE == 15
                || DeviceManager.DEVICE_TYPE == 14) {
            EventAgent.post(new DeviceManager.RhythmEvent(Light32128Utils.getMusicDataString(mRhythmType, data)));
        } else if (DeviceManager.DEVICE_TYPE == 20 || DeviceManager.DEVICE_TYPE == 22
                || DeviceManager.DEVICE_TYPE == 25) {
            EventAgent.post(new DeviceManager.RhythmEvent(CoolledUUtils.getMusicDataString(mRhythmType, data)));
        } else if (DeviceManager.DEVICE_TYPE == 24) {
            EventAgent.post(new DeviceManager.RhythmEvent(CoolledudUtils.getMusicDataString(mRhythmType, data)));
        } else {
            // For all other device types, the encoding takes no rhythm type and is posted as a
            // MusicDataEvent.
            EventAgent.post(new DeviceManager.MusicDataEvent(Light1664Utils.getMusicDataString(data)));
        }
    }

    /**
     * Receives FFT data posted as RecordEvent on an EventBus background thread.
     */
    @Subscribe(threadMode = ThreadMode.ASYNC)
    public void onEvent(RecordEvent fftEvent) {
        if (!IS_RHYTHM) {
            return;
        }
        parseFFTData(fftEvent.fft);
    }

    /**
     * MicManager calls this with its data while it records as the fallback source.
     */
    @Override
    public void onMusicData(byte[] data) {
        CLog.i(TAG, "onMicData>>>>>>>>fft>>>>length>>>" + data.length + "mData>>>" + Arrays.toString(data));
        if (!IS_RHYTHM) {
            return;
        }
        parseFFTData(data);
    }

    @Override
    public void onWaveFormDataCapture(Visualizer visualizer, byte[] waveform, int samplingRate) {

    }

    /**
     * Visualizer callback. It skips the early captures, checks the first usable one for silence,
     * then parses.
     */
    @Override
    public void onFftDataCapture(Visualizer visualizer, byte[] fft, int samplingRate) {
        if (!IS_RHYTHM) {
            return;
        }
        CLog.i(TAG, "before>>>>onFftDataCapture>>>>>>>>fft>>>>length>>>" + fft.length + "mData>>>" + Arrays.toString(fft));
        // the first captures are skipped
        if (endCount < 0) {
            if (mVisualizer != null) {
                // FFT data holds the real and imaginary parts of the first half of the FFT.
                // An all-zero capture means the player output can't be read, so fall back to the mic.
                if (!isMusicSrc) {
                    int temp = 0;
                    // Sums absolute byte values. The sum is 0 only when every byte is zero.
                    for (int i = 0; i < fft.length; i++) {
                        temp += Math.abs(fft[i]);
                    }
                    CLog.i(TAG, "temp>>>>> is value of" + temp);
                    if (temp == 0) {
                        if (mVisualizer != null) {
                            mVisualizer.setDataCaptureListener(null, Visualizer.getMaxCaptureRate(), false, false);
                            mVisualizer.setEnabled(false);
                            mVisualizer.release();
                            mVisualizer = null;
                        }
                        MicManager.getInstance().setMusicListener(LocalMusicManager.this);
                        MicManager.getInstance().startRecording();
                        CLog.i(TAG, "MicManager.getInstance().startRecording");

                        CLog.i(TAG, "onFftDataCapture get all is 0000");

                        return;
                    }
                }
                // Marks that the player output can be read, so later captures go straight to
                // parsing.
                isMusicSrc = true;

                CLog.i(TAG, "onFftDataCapture>>>>>>>>fft>>>>length>>>" + fft.length + "mData>>>" + Arrays.toString(fft));
                parseFFTData(fft);
            } else {
                CLog.i(TAG, "mVisualizer is null");
            }
        } else {
            endCount--;
        }
    }

    @Subscribe(threadMode = ThreadMode.ASYNC)
    public void onEvent(StopPlayEvent stopPlayEvent) {
        if (isPlaying()) {
            pause();
        }
    }

    /**
     * Song row from the media store, serialized into the CacheManager history.
     */
    public static class MusicItem implements Serializable {

        private static final long serialVersionUID = -7962015434646418667L;

        public MusicItem(long id, String path, String title, String artist, long duration, long size, long albumId) {
            this.id = id;
            this.path = path;
            this.title = title;
            this.artist = artist;
            this.duration = duration;
            this.size = size;
            this.albumId = albumId;
        }

        public long id;
        public String path;
        public String title;
        public String artist;
        public long duration;
        public long size;
        public long albumId;

        @Override
        public String toString() {
            return "SongBean [id=" + id + ", path=" + path + ", title=" + title
                    + ", artist=" + artist + ", duration=" + duration
                    + ", size=" + size + ", albumId=" + albumId + "]";
        }

        /**
         * Equality uses the media store id only. The history lookups rely on this, while index
         * lookups match by path.
         */
        @Override
        public boolean equals(Object o) {
            if (o instanceof MusicItem) {
                MusicItem other = (MusicItem) o;
                return this.id == other.id;
            } else {
                return super.equals(o);
            }
        }
    }

    /**
     * EventBus message carrying an FFT byte array. parseFFTData reads up to byte 29, so the array
     * must hold at least 30 bytes.
     */
    public static class RecordEvent {
        public byte[] fft;

        public RecordEvent(byte[] fft) {
            this.fft = fft;
        }
    }

    /**
     * Runs messages on the Looper it was built on and forwards them to processMessage.
     */
    private static class PlayServiceHandler extends Handler {

        public static final int MSG_CHECK_MUSIC_PLAY_STATE_MESSAGE = 1;
        public static final int MSG_CHECK_SEARCH_MUSIC_MESSAGE = 2;

        /**
         * Held weakly, so pending messages don't keep the manager alive. Messages that arrive
         * after it is collected are dropped.
         */
        WeakReference<LocalMusicManager> weakReference = null;

        PlayServiceHandler(LocalMusicManager manager) {
            weakReference = new WeakReference<>(manager);
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            LocalMusicManager manager = weakReference.get();
            if (manager != null) {
                manager.processMessage(msg);
            }
        }
    }

    /**
     * Play modes. The int values are what setPlayMode saves under PLAY_MODE; the second field is
     * the display name.
     */
    public enum PlayMode {
        SINGLE_PLAY(1, "单曲循环"),                   // 单曲循环
        IN_ORDER_PLAY(2, "顺序播放"),                // 顺序播放
        RANDOM_PLAY(3, "随机播放");                   // 随机播放

        private int mode;
        private String name;

        PlayMode(int mode, String name) {
            this.mode = mode;
            this.name = name;
        }

        public int getMode() {
            return mode;
        }

        public void setMode(int mode) {
            this.mode = mode;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

    }

    /**
     * Receives playback updates. The progress and state callbacks run on the handler's thread.
     */
    public interface MusicPlayListener {

        /**
         * The first argument is the scale maximum, 1000, and the second is the per-mille position.
         * The strings are the formatted position and duration.
         */
        void onPlayProgressChanged(long progress, long ssecondaryProgress, String currentPosition, String duration);

        void onPlayStateChanged(int index, MusicItem musicItem, boolean isPlaying);

        /**
         * Called with the search result and the index of the last played song.
         */
        void onPlayMusicFound(List<MusicItem> result, int index);

        void onPlayMusicChosen(int index, MusicItem musicItem);
    }

    /**
     * Posting this event pauses playback if a song is playing.
     */
    public static class StopPlayEvent {
    }
}
