/*
 * Records mono 16-bit microphone audio on its own thread in blocks of 128 samples, appends each
 * block to a WAV file and passes an 8-bit spectrum of the block to the handler. start ends and
 * waits for any earlier recording through a class-wide current instance. run opens the recorder
 * and file, then loops until stopRecording clears the flag or a read fails. Afterwards it writes
 * the header and releases everything, reporting each stage through the handler.
 */
package com.dorvevo.led1248.music.record;

import android.media.AudioFormat;
import android.media.AudioRecord;
import android.media.MediaRecorder;

import java.io.IOException;
import java.io.RandomAccessFile;

/**
 * Records the microphone (44.1 kHz, mono, 16 bit) into a WAV file and hands each block's spectrum
 * to the handler, in the byte layout of android.media.audiofx.Visualizer#getFft: bytes 0 and 1
 * the real parts of bin 0 and of the last bin, then real and imaginary part of bins 1..n/2-1.
 * The microphone has one recording at a time: starting a recording ends the one before.
 */
public class AudioRecordingThread extends Thread {
    private static final int SAMPLING_RATE = 44100;
    /**
     * Samples per block and per spectrum; the spectrum fills 128 bytes, covering bins 0 to 64.
     */
    private static final int FFT_SIZE = 128;

    private final String fileName;
    private final AudioRecordingHandler handler;
    /**
     * Volatile because stopRecording is called from another thread and the loop in run must see
     * the change.
     */
    private volatile boolean isRecording = true;
    /**
     * The most recently started instance, read and replaced only under the class lock.
     */
    private static AudioRecordingThread sCurrent;

    public AudioRecordingThread(String fileName, AudioRecordingHandler handler) {
        this.fileName = fileName;
        this.handler = handler;
    }

    @Override
    public synchronized void start() {
        AudioRecordingThread previous;
        synchronized (AudioRecordingThread.class) {
            previous = sCurrent;
            if (previous != null) {
                previous.stopRecording();
            }
            sCurrent = this;
        }
        if (previous != null && previous != Thread.currentThread()) {
            try {
                previous.join();
            } catch (InterruptedException e) {
                // If interrupted while waiting, the flag is restored and the new thread starts
                // anyway.
                Thread.currentThread().interrupt();
            }
        }
        super.start();
    }

    @Override
    public void run() {
        // At least 256 bytes, one full block of 128 16-bit samples.
        int bufferSize = Math.max(AudioRecord.getMinBufferSize(SAMPLING_RATE,
                AudioFormat.CHANNEL_IN_MONO, AudioFormat.ENCODING_PCM_16BIT), FFT_SIZE * 2);
        AudioRecord record = null;
        RandomAccessFile out = null;
        try {
            record = new AudioRecord(MediaRecorder.AudioSource.MIC, SAMPLING_RATE,
                    AudioFormat.CHANNEL_IN_MONO, AudioFormat.ENCODING_PCM_16BIT, bufferSize);
            out = new RandomAccessFile(fileName, "rw");
            out.setLength(0);
            // Reserves the 44-byte header; the real values are written over it at the end, once
            // the data length is known.
            out.write(new byte[44]);
            record.startRecording();
        } catch (Exception e) {
            // On any setup failure whatever was opened is released and only onRecordingError is
            // reported; neither onRecordStart nor onRecordStop is called.
            if (record != null) record.release();
            if (out != null) {
                try {
                    out.close();
                } catch (IOException ignored) {
                    // nothing more to do
                }
            }
            if (handler != null) handler.onRecordingError();
            return;
        }
        if (handler != null) handler.onRecordStart();
        short[] samples = new short[FFT_SIZE];
        byte[] pcm = new byte[FFT_SIZE * 2];
        long dataLength = 0;
        try {
            while (isRecording) {
                int read = record.read(samples, 0, FFT_SIZE);
                if (read < 0) {
                    if (handler != null) handler.onRecordingError();
                    break;
                }
                // No data this time, so the loop reads again rather than passing an empty block
                // on.
                if (read == 0) {
                    continue;
                }
                // Little-endian PCM as WAV needs: sample 0x1234 becomes bytes 0x34, 0x12.
                for (int i = 0; i < read; i++) {
                    pcm[2 * i] = (byte) samples[i];
                    pcm[2 * i + 1] = (byte) (samples[i] >> 8);
                }
                out.write(pcm, 0, read * 2);
                dataLength += read * 2;
                // The flag is checked again so no spectrum is delivered after stopRecording.
                if (handler != null && isRecording) handler.onFftDataCapture(fft(samples, read));
            }
            // Reached after stopRecording and after a failed read alike, so a partial recording is
            // still saved with a valid header.
            writeWavHeader(out, dataLength);
            out.close();
            if (handler != null) handler.onRecordSaveSuccess();
        } catch (IOException e) {
            if (handler != null) handler.onRecordSaveError();
        } finally {
            try {
                out.close();
            } catch (IOException ignored) {
                // nothing more to do
            }
            try {
                record.stop();
            } catch (IllegalStateException ignored) {
                // never started
            }
            record.release();
            // Follows onRecordSaveSuccess or onRecordSaveError for every recording that got past
            // setup.
            if (handler != null) handler.onRecordStop();
        }
    }

    public void stopRecording() {
        isRecording = false;
    }

    /**
     * Spectrum of one block, scaled like the Visualizer's 8-bit FFT (each part / n, then >> 7).
     */
    static byte[] fft(short[] samples, int count) {
        // Direct DFT over the first count samples; positions past count act as zeros. Example: 128
        // samples of 1000 give bin 0 a real part of 128000, and 128000 / 128 / 128 = 7.8 rounds to
        // 8 in byte 0.
        int n = FFT_SIZE;
        byte[] result = new byte[n];
        for (int k = 0; k <= n / 2; k++) {
            double re = 0;
            double im = 0;
            for (int t = 0; t < count; t++) {
                double angle = 2 * Math.PI * k * t / n;
                re += samples[t] * Math.cos(angle);
                im -= samples[t] * Math.sin(angle);
            }
            byte r = clamp(re / n / 128);
            byte i = clamp(im / n / 128);
            if (k == 0) {
                result[0] = r;
            } else if (k == n / 2) {
                result[1] = r;
            } else {
                result[2 * k] = r;
                result[2 * k + 1] = i;
            }
        }
        return result;
    }

    /**
     * Rounds and holds the value inside a signed byte: a constant 20000 input would give 156 for
     * bin 0 and is stored as 127.
     */
    private static byte clamp(double value) {
        return (byte) Math.max(-128, Math.min(127, Math.round(value)));
    }

    /**
     * WAV fields are little-endian but RandomAccessFile writes big-endian, hence reverseBytes on
     * every number.
     */
    private static void writeWavHeader(RandomAccessFile out, long dataLength) throws IOException {
        out.seek(0);
        out.writeBytes("RIFF");
        // RIFF size is the file size minus 8: the data plus the 36 header bytes after this field.
        out.writeInt(Integer.reverseBytes((int) (dataLength + 36)));
        out.writeBytes("WAVEfmt ");
        out.writeInt(Integer.reverseBytes(16));
        // Audio format 1 (PCM), then one channel.
        out.writeShort(Short.reverseBytes((short) 1));
        out.writeShort(Short.reverseBytes((short) 1));
        out.writeInt(Integer.reverseBytes(SAMPLING_RATE));
        // Byte rate 44100 × 2 bytes = 88200, followed by block align 2 and 16 bits per sample.
        out.writeInt(Integer.reverseBytes(SAMPLING_RATE * 2));
        out.writeShort(Short.reverseBytes((short) 2));
        out.writeShort(Short.reverseBytes((short) 16));
        out.writeBytes("data");
        out.writeInt(Integer.reverseBytes((int) dataLength));
    }
}
