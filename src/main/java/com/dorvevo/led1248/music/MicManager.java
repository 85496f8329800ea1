/*
 * Keeps one shared microphone recorder that writes to a temporary WAV file in the app's external
 * cache and passes each FFT byte block to up to two listeners, a mic listener and a music
 * listener. Callers set listeners with the chained setters and then call startRecording.
 * stopRecording deletes the file, stops the thread and drops the shared instance, so the next
 * getInstance returns a new manager with no listeners. Screens clear their own listener and then
 * use checkMicAndMusicListenerEmpty to decide whether to stop.
 */
package com.dorvevo.led1248.music;

import android.text.TextUtils;

import com.dorvevo.led1248.CoolLED;
import com.dorvevo.led1248.music.record.AudioRecordingHandler;
import com.dorvevo.led1248.music.record.AudioRecordingThread;

import java.io.File;

public class MicManager {
    private static final String TAG = "MicManager";

    private AudioRecordingThread recordingThread;
    /**
     * Double-checked locking needs volatile so that a thread seeing a non-null reference also sees
     * a fully built object.
     */
    private static volatile MicManager mInstance;

    /**
     * Volatile because UI code writes these and the recording callback reads them from another
     * thread.
     */
    private volatile MicListener mMicListener;
    private volatile MusicListener mMusicListener;


    /**
     * Resolved on the first getFileName call and reused after that.
     */
    private String storageDirPath;

    /**
     * Absolute path of the current recording, deleted when recording restarts or stops.
     */
    private String fileName;

    public static MicManager getInstance() {
        if (mInstance == null) {
            synchronized (MicManager.class) {
                if (mInstance == null) {
                    mInstance = new MicManager();
                }
            }
        }
        return mInstance;
    }

    public MicManager setMusicListener(MusicListener musicListener) {
        mMusicListener = musicListener;
        return this;
    }

    public MicManager setMicListener(MicListener micListener) {
        mMicListener = micListener;
        return this;
    }

    /**
     * True only when both listeners are null.
     */
    public boolean checkMicAndMusicListenerEmpty() {
        return mMicListener == null && mMusicListener == null;
    }


    public void startRecording() {
        // On a restart the old file is deleted and the old thread is asked to stop before a new
        // thread replaces it.
        if (recordingThread != null) {
            if (!TextUtils.isEmpty(fileName)) new File(fileName).delete();
            recordingThread.stopRecording();
        }
        // For example this gives a path such as <cacheDir>/ar-<id>.wav.
        fileName = getFileName(true);
        recordingThread = new AudioRecordingThread(fileName, new AudioRecordingHandler() {
            @Override
            public void onFftDataCapture(byte[] bytes) {
                // Copying the volatile fields into locals means a listener cleared between the
                // null check and the call is still not null when it is called.
                MicListener micListener = mMicListener;
                MusicListener musicListener = mMusicListener;
                if (micListener != null) micListener.onMicData(bytes);
                if (musicListener != null) musicListener.onMusicData(bytes);
            }

            @Override
            public void onRecordSaveSuccess() {

            }

            @Override
            public void onRecordSaveError() {
                // A save error or a recording error tears everything down through stopRecording,
                // including the shared instance.
                stopRecording();
            }

            @Override
            public void onRecordingError() {
                stopRecording();
            }

            @Override
            public void onRecordStart() {

            }

            @Override
            public void onRecordStop() {

            }
        });
        recordingThread.start();
    }

    /**
     * Works with any field null. Steps run in this order: delete the file, stop and clear the
     * thread, then drop the singleton. fileName keeps its old value.
     */
    public void stopRecording() {
        if (!TextUtils.isEmpty(fileName)) {
            File file = new File(fileName);
            if (file.exists()) {
                file.delete();
            }
        }
        if (recordingThread != null) {
            recordingThread.stopRecording();
            recordingThread = null;
        }
        // Once the static is cleared, listeners and storagePath are gone for later getInstance
        // calls, and callers still holding the old reference keep using the old object.
        if (mInstance != null) {
            mInstance = null;
        }
    }

    /**
     * With isAudio true the name is "ar-" plus the generated name plus ".wav"; with false it is
     * "vr-" plus the generated name plus ".3gp". It is only called with true here.
     */
    private String getFileName(boolean isAudio) {
        if (TextUtils.isEmpty(storageDirPath)) {
            storageDirPath = CoolLED.getInstance().getExternalCacheDir().getAbsolutePath();
        }
        String tempName = RecordHelper.generateRoomIdentity();
        String prefix;
        if (isAudio) {
            prefix = "ar-";
            tempName = prefix + tempName + ".wav";
        } else {
            prefix = "vr-";
            tempName = prefix + tempName + ".3gp";
        }
        // For example "/x/cache" and "ar-abc.wav" give "/x/cache/ar-abc.wav".
        tempName = String.format("%s/%s", storageDirPath, tempName);
        return tempName;
    }

    /**
     * Both listener types receive the same byte array from onFftDataCapture.
     */
    public interface MusicListener {
        void onMusicData(byte[] fft);
    }


    public interface MicListener {
        void onMicData(byte[] fft);
    }


}
