package com.dorvevo.led1248.music.record;

/**
 * Callbacks of {@link AudioRecordingThread}; they run on the recording thread.
 */
public interface AudioRecordingHandler {
    void onFftDataCapture(byte[] bytes);

    void onRecordSaveSuccess();

    void onRecordSaveError();

    void onRecordingError();

    void onRecordStart();

    void onRecordStop();
}
