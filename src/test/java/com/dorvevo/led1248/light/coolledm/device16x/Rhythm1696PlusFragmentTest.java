/*
 * Checks the rhythm page's three tabs on a type-15 panel: phone music, phone microphone and the
 * panel's microphone mode. Before connecting it writes a small song file, registers
 * MusicFragmentTest.Songs as the media store provider pointing at it, gives media players a 180000
 * ms duration and makes AudioRecord reads wait a few milliseconds each. Each step records the
 * panel's body count, acts, then waits until new bodies arrive, so each check depends on traffic
 * after its own action. The audio source is a static shadow setting, so tearDown clears it for
 * later tests.
 */
package com.dorvevo.led1248.light.coolledm.device16x;

import static org.junit.Assert.assertEquals;

import android.provider.MediaStore;
import android.view.View;
import android.widget.CompoundButton;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.dorvevo.led1248.PanelTestSupport;
import com.dorvevo.led1248.R;
import com.dorvevo.led1248.light.coolledm.MPages;
import com.dorvevo.led1248.music.LocalMusicManager;
import com.dorvevo.led1248.music.MusicFragmentTest;
import com.dorvevo.led1248.widget.Taps;
import com.dorvevo.led1248.widget.tablayout.SegmentTabLayout;
import com.dorvevo.library.banner.Banner;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAudioRecord;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/** M7: the rhythm tab feeds the panel from the phone's music and microphone and sets the panel's own microphone mode. */
@RunWith(RobolectricTestRunner.class)
public class Rhythm1696PlusFragmentTest {

    private PanelTestSupport p;

    @After
    public void tearDown() {
        p.close();
        ShadowAudioRecord.clearSource();
    }

    @Test
    public void rhythmFromPhoneMusicPhoneMicrophoneAndPanelMicrophone() throws IOException {
        // 1024 zero bytes are enough, since the player's duration comes from the media info
        // provider below, not from the file.
        File song = new File(RuntimeEnvironment.getApplication().getFilesDir(), "song.mp3");
        try (FileOutputStream out = new FileOutputStream(song)) {
            out.write(new byte[1024]);
        }
        MusicFragmentTest.Songs.path = song.getAbsolutePath();
        Robolectric.setupContentProvider(MusicFragmentTest.Songs.class, MediaStore.AUTHORITY);
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(180000, 0));
        // The microphones hear silence, a block every few milliseconds as a real one gives it (Robolectric's returns at once)
        ShadowAudioRecord.setSource(new ShadowAudioRecord.AudioRecordSource() {
            @Override
            public int readInShortArray(short[] buffer, int offset, int size, boolean blocking) {
                try {
                    Thread.sleep(3);
                } catch (InterruptedException e) {
                    // The interrupt flag is restored so a thread stopped while sleeping still sees
                    // it.
                    Thread.currentThread().interrupt();
                }
                return size;
            }
        });
        p = PanelTestSupport.connect(15);
        DeviceM16XColumnLessAndEqual96Fragment page = p.open(new DeviceM16XColumnLessAndEqual96Fragment());
        MPages.click(page.getView(), R.id.music_btn);
        // The rhythm fragment is looked up under its simple class name as the tag.
        Fragment rhythm = page.getChildFragmentManager().findFragmentByTag(Rhythm1696PlusFragment.class.getSimpleName());
        SegmentTabLayout tabs = rhythm.getView().findViewById(R.id.tab_layout);
        // The three tabs are used below by index: 0 phone music, 1 phone microphone, 2 panel
        // microphone modes.
        assertEquals(3, tabs.getTabCount());
        PanelTestSupport.controlsTappable(page.getView());

        int beforeSong = p.panel.bodies.size();
        View music = rhythm.getChildFragmentManager().getFragments().get(0).getView();
        // visualizerHearsTheSong returns a running thread, interrupted once rhythm bodies have
        // reached the panel.
        Thread capture = MusicFragmentTest.visualizerHearsTheSong();
        MPages.click(music, R.id.music_list_ibt);
        MPages.click(music, R.id.start_btn);
        PanelTestSupport.waitFor(() -> LocalMusicManager.getInstance().isPlaying(), "the song plays");
        PanelTestSupport.waitFor(() -> p.panel.bodies.size() > beforeSong, "the song's rhythm reaches the panel");
        capture.interrupt();

        MPages.tab(tabs, 1);
        PanelTestSupport.controlsTappable(page.getView());
        int before = p.panel.bodies.size();
        // Child fragment 1 is the phone microphone tab; its switch is checked by label, tapped on,
        // and tapped again after levels arrive.
        CompoundButton mic = rhythm.getChildFragmentManager().getFragments().get(1).getView().findViewById(R.id.cb);
        assertEquals(p.activity().getString(R.string.lbl_micro_phone_switch), mic.getText().toString());
        MPages.click(mic);
        PanelTestSupport.waitFor(() -> p.panel.bodies.size() > before, "microphone levels reach the panel");
        MPages.click(mic);

        MPages.tab(tabs, 2);
        PanelTestSupport.controlsTappable(page.getView());
        int beforeMode = p.panel.bodies.size();
        Banner modes = rhythm.getChildFragmentManager().getFragments().get(2).getView().findViewById(R.id.banner);
        // The banner's first child is its ViewPager; pages are changed by dragging so the change
        // goes through the touch path a person uses.
        ViewPager pager = (ViewPager) modes.getChildAt(0);
        float w = pager.getWidth(), y = pager.getHeight() / 2f;
        while (pager.getCurrentItem() < 2) {   // a person swipes the banner to the third mode
            int at = pager.getCurrentItem();
            // Each drag runs right to left from 90% to 10% of the width at mid height; each pass
            // must advance exactly one page, and the loop stops at item 2, the third mode.
            Taps.drag(pager, w * 0.9f, y, w * 0.6f, y, w * 0.3f, y, w * 0.1f, y);
            assertEquals("a swipe shows the next mode", at + 1, pager.getCurrentItem());
        }
        // Reaching the third mode must send a body with no tap beyond the swipes.
        PanelTestSupport.waitFor(() -> p.panel.bodies.size() > beforeMode, "the panel's microphone mode is set");
    }
}
