package com.dorvevo.led1248.light.coolledm.device16x;

import static org.junit.Assert.assertEquals;

import android.widget.CompoundButton;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.dorvevo.led1248.PanelTestSupport;
import com.dorvevo.led1248.R;
import com.dorvevo.led1248.light.coolledm.MPages;
import com.dorvevo.led1248.widget.tablayout.SegmentTabLayout;
import com.dorvevo.library.banner.Banner;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** M7: the rhythm tab feeds the panel from the phone's microphone and sets the panel's own microphone mode. */
@RunWith(RobolectricTestRunner.class)
public class Rhythm1696PlusFragmentTest {

    private PanelTestSupport p;

    @After
    public void tearDown() {
        p.close();
    }

    @Test
    public void rhythmFromPhoneMicrophoneAndPanelMicrophone() {
        p = PanelTestSupport.connect(15);
        DeviceM16XColumnLessAndEqual96Fragment page = p.open(new DeviceM16XColumnLessAndEqual96Fragment());
        MPages.click(page.getView(), R.id.music_btn);
        Fragment rhythm = page.getChildFragmentManager().findFragmentByTag(Rhythm1696PlusFragment.class.getSimpleName());
        SegmentTabLayout tabs = rhythm.getView().findViewById(R.id.tab_layout);
        assertEquals(3, tabs.getTabCount());

        tabs.setCurrentTab(1);
        MPages.idle();
        int before = p.panel.bodies.size();
        CompoundButton mic = rhythm.getChildFragmentManager().getFragments().get(1).getView().findViewById(R.id.cb);
        mic.setChecked(true);
        PanelTestSupport.waitFor(() -> p.panel.bodies.size() > before, "microphone levels reach the panel");
        mic.setChecked(false);

        tabs.setCurrentTab(2);
        MPages.idle();
        int beforeMode = p.panel.bodies.size();
        Banner modes = rhythm.getChildFragmentManager().getFragments().get(2).getView().findViewById(R.id.banner);
        ((ViewPager) modes.getChildAt(0)).setCurrentItem(2);
        PanelTestSupport.waitFor(() -> p.panel.bodies.size() > beforeMode, "the panel's microphone mode is set");
    }
}
