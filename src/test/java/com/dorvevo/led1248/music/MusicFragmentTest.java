/*
 * Plays sound into the music tab of a connected 1248 page, from the microphone or from a phone
 * song, and checks that rhythm frames reach the panel. setUp installs a microphone source that
 * gives a loud sine and registers the test on the event bus, where onEvent records every
 * MusicDataEvent payload as hex. assertRhythmFrames takes the frames the panel received after a
 * mark, requires each one to be a frame the app built, and requires at least one to differ from
 * the frame for eight zero levels. The song test swaps in a silent microphone, a one-song media
 * provider and a visualizer thread, so any sound in its frames comes from the song.
 */
package com.dorvevo.led1248.music;

import static com.dorvevo.led1248.PanelTestSupport.click;
import static com.dorvevo.led1248.PanelTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.media.audiofx.Visualizer;
import android.net.Uri;
import android.provider.MediaStore;

import com.dorvevo.led1248.PanelTestSupport;
import com.dorvevo.led1248.R;
import com.dorvevo.led1248.widget.Taps;
import com.dorvevo.led1248.light.coolled1248.Device1248Fragment;
import com.dorvevo.led1248.light.device.DeviceManager;
import com.dorvevo.led1248.light.utils.Light1664Utils;
import com.dorvevo.library.infrastructure.eventbus.EventAgent;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAudioRecord;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowVisualizer;
import org.robolectric.shadow.api.Shadow;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.lang.reflect.Field;
import java.util.Arrays;
import java.util.List;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.CopyOnWriteArraySet;

@RunWith(RobolectricTestRunner.class)
public class MusicFragmentTest {
    private PanelTestSupport s;
    /** Rhythm frames the app built, as hex. */
    private final Set<String> built = new CopyOnWriteArraySet<>();

    /** The phone's song list: one song the program's filter keeps (over 0.3 MB, over a minute). */
    public static class Songs extends ContentProvider {
        /**
         * Static because Robolectric constructs the provider itself; the test sets the file path
         * before registering it.
         */
        public static String path;

        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
            // The row values are matched to the projection by position, so the app must ask for
            // its columns in the order these seven values assume. MatrixCursor rejects a row of a
            // different length.
            MatrixCursor cursor = new MatrixCursor(projection);
            // Any other Uri gets an empty cursor with the same columns, so only the audio list
            // holds the song.
            if (uri.equals(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI)) {
                // 180000 matches the 180000 ms that the MediaPlayer info reports below; the row is
                // meant to pass the size and length filter the class comment names.
                cursor.addRow(new Object[]{7L, path, "Test Song", "Test Artist", 180000L, 4000000L, 3L});
            }
            return cursor;
        }

        @Override
        public String getType(Uri uri) {
            return null;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }

    @Before
    public void setUp() {
        // The microphone hears a loud 2.7 kHz tone, a block every few milliseconds.
        ShadowAudioRecord.setSource(new ShadowAudioRecord.AudioRecordSource() {
            // t carries over between calls, so the wave continues without a jump from one block to
            // the next.
            int t;

            @Override
            public int readInShortArray(short[] buffer, int offset, int size, boolean blocking) {
                for (int i = 0; i < size; i++, t++) {
                    // Each sample advances 8/128 of a cycle, one full period every 16 samples,
                    // with amplitude 20000 out of 32767. For example, t = 2 gives 20000 *
                    // sin(pi/2) = 20000.
                    buffer[offset + i] = (short) (20000 * Math.sin(2 * Math.PI * t * 8 / 128));
                }
                try {
                    // The 5 ms sleep paces the reads like a recorder instead of a busy loop. An
                    // interrupt is restored on the thread, and the block is still returned.
                    Thread.sleep(5);
                } catch (InterruptedException e) {
                    Thread.currentThread().interrupt();
                }
                return size;
            }
        });
        // Registered before any tab opens, so no rhythm event is missed.
        EventAgent.register(this);
    }

    @After
    public void tearDown() {
        EventAgent.unregister(this);
        // Recording stops before the connection closes. The static audio source is cleared last,
        // so later tests start without this one.
        MicManager.getInstance().stopRecording();
        if (s != null) s.close();
        ShadowAudioRecord.clearSource();
    }

    @Subscribe(threadMode = ThreadMode.POSTING)
    public void onEvent(DeviceManager.MusicDataEvent event) {
        // POSTING delivers on the thread that posts, which may not be the test thread; this is why
        // built is a concurrent set.
        built.add(PanelTestSupport.hex(event.data));
    }

    private MusicFragment openMusicTab() {
        s = PanelTestSupport.connect(1);
        Device1248Fragment page = s.open(new Device1248Fragment());
        PanelTestSupport.settleBackground(); // the light tab loads its lists first, as a person waits for the page
        click(page.getView().findViewById(R.id.music_btn));
        // The tab is found among the page's child fragments by its simple class name.
        return (MusicFragment) page.getChildFragmentManager().findFragmentByTag(MusicFragment.class.getSimpleName());
    }

    /** Rhythm frames arrive, each one a frame the app built from the sound, and some show sound. */
    private void assertRhythmFrames(int from) {
        // At least three frames past the mark are awaited, so the check judges a run of frames and
        // not one stray frame.
        waitFor(() -> s.frameCount() >= from + 3, "rhythm frames arrive");
        List<String> frames = s.framesFrom(from);
        // The frame built from eight zero levels is the silence reference.
        String silence = PanelTestSupport.hex(Light1664Utils.getMusicDataString(new int[8]));
        for (String frame : frames) {
            // Every frame sent since the mark must be one the app built, so the panel received
            // nothing else in that span.
            assertTrue("a rhythm frame the app built: " + frame, built.contains(frame));
        }
        assertTrue("the tone shows in the rhythm", frames.stream().anyMatch(f -> !f.equals(silence)));
    }

    /**
     * The phone's visualizer hears the song that plays: a loud tone in bin 8, a capture every few
     * milliseconds on its own thread, as the platform's capture thread does.
     */
    public static Thread visualizerHearsTheSong() {
        Thread capture = new Thread(() -> {
            try {
                // mVisualizer is read by reflection on every pass because the player may replace
                // its visualizer, and the current one is the one fed.
                Field field = LocalMusicManager.class.getDeclaredField("mVisualizer");
                field.setAccessible(true);
                while (true) {
                    Visualizer visualizer = (Visualizer) field.get(LocalMusicManager.getInstance());
                    if (visualizer != null) {
                        ShadowVisualizer shadow = Shadow.extract(visualizer);
                        shadow.setSource(new ShadowVisualizer.VisualizerSource() {
                            @Override
                            public int getFft(byte[] fft) {
                                // In the Visualizer FFT layout, index 16 is the real part of bin
                                // 8; setting it to 64 makes that bin loud while every other byte
                                // stays 0.
                                fft[16] = 64;
                                return Visualizer.SUCCESS;
                            }
                        });
                        try {
                            shadow.triggerDataCapture();
                        } catch (IllegalStateException released) {
                            // the player moved on to another visualizer
                        }
                    }
                    Thread.sleep(5);
                }
            } catch (InterruptedException | ReflectiveOperationException e) {
                // the test is over
            }
        });
        // A daemon thread cannot keep the JVM alive. interrupt ends it through the sleep, and the
        // catch below returns quietly.
        capture.setDaemon(true);
        capture.start();
        return capture;
    }

    /** S7: a song from the phone plays in a quiet room and its rhythm reaches the panel. */
    @Test
    public void songRhythmReachesThePanel() throws IOException {
        ShadowAudioRecord.setSource(new ShadowAudioRecord.AudioRecordSource() {
            @Override
            public int readInShortArray(short[] buffer, int offset, int size, boolean blocking) {
                // A silent microphone fills every block with zeros, so any sound in the frames
                // must come through the visualizer.
                Arrays.fill(buffer, offset, offset + size, (short) 0);
                try {
                    Thread.sleep(5);
                } catch (InterruptedException e) {
                    Thread.currentThread().interrupt();
                }
                return size;
            }
        });
        File song = new File(RuntimeEnvironment.getApplication().getFilesDir(), "song.mp3");
        try (FileOutputStream out = new FileOutputStream(song)) {
            // 1 KB of zeros only gives the path a file; the play length comes from the MediaInfo
            // provider, 180000 ms.
            out.write(new byte[1024]);
        }
        Songs.path = song.getAbsolutePath();
        // Registered under the MediaStore authority, so media queries for this authority reach
        // Songs.
        Robolectric.setupContentProvider(Songs.class, MediaStore.AUTHORITY);
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(180000, 0));

        MusicFragment music = openMusicTab();
        waitFor(() -> "Test Song".contentEquals(music.music_name.getText()), "the song is found and shown");
        // The frame count before playback is the mark; only frames after it are checked.
        int n = s.frameCount();
        click(music.mMenuBtn);
        MusicDialog list = (MusicDialog) PanelTestSupport.dialog();
        // The list title is formatted with 1, the single song Songs returns.
        assertEquals(music.getString(R.string.music_list, 1), list.mNumberTv.getText().toString());
        // The capture thread starts before the tap, so it finds the visualizer as soon as the
        // player creates one.
        Thread capture = visualizerHearsTheSong();
        Taps.item(list.mLv, 0);
        waitFor(() -> LocalMusicManager.getInstance().isPlaying(), "the song plays");
        assertRhythmFrames(n);
        // Interrupted only after the check passes; because the thread is a daemon, a failure above
        // still lets the JVM exit.
        capture.interrupt();
    }

    /** S7: the microphone's rhythm reaches the panel; with no song on the phone the list asks to look again. */
    @Test
    public void microphoneRhythmReachesThePanel() {
        MusicFragment music = openMusicTab();
        click(music.mMenuBtn);
        // No song provider is registered in this test, so the menu must show the refresh toast
        // instead of a list.
        assertEquals(music.getString(R.string.refresh_music), ShadowToast.getTextOfLatestToast());

        click(music.microPhoneBtn);
        MicroPhoneActivity mic = s.next(MicroPhoneActivity.class);
        // The mark is taken once the microphone screen is open, so only frames after the switch is
        // turned on count.
        int n = s.frameCount();
        click(mic.mMicroPhoneSwitch);
        assertRhythmFrames(n);
        click(mic.findViewById(R.id.back_btn));
        s.back();
    }
}
