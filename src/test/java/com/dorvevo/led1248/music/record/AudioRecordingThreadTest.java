package com.dorvevo.led1248.music.record;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class AudioRecordingThreadTest {

    /** The spectrum comes in the Visualizer's layout: a tone in bin k shows in bytes 2k and 2k+1, scaled to 8 bits. */
    @Test
    public void spectrumHasTheVisualizerLayout() {
        short[] samples = new short[128];
        for (int t = 0; t < samples.length; t++) {
            samples[t] = (short) (16384 * Math.cos(2 * Math.PI * 8 * t / 128));
        }
        byte[] fft = AudioRecordingThread.fft(samples, samples.length);
        assertEquals(128, fft.length);
        assertEquals(64, Math.hypot(fft[16], fft[17]), 1);
        for (int k = 1; k < 64; k++) {
            if (k != 8) {
                assertTrue("bin " + k + " is quiet", Math.hypot(fft[2 * k], fft[2 * k + 1]) <= 1);
            }
        }
        assertEquals(0, fft[0]);
    }
}
