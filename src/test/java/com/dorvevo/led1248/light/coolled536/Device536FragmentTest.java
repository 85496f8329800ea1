/*
 * Checks the 536 panel page against a panel set up by connect(2). It covers the four controls,
 * sending a text, one of the icons and a drawing, and the add button after the activity is
 * recreated. Expected control frames come from Light1248Utils, and content frames come from
 * Light536Utils. Each text or drawing send is expected as a begin frame followed by the content
 * frame.
 */
package com.dorvevo.led1248.light.coolled536;

import static com.dorvevo.led1248.PanelTestSupport.click;
import static com.dorvevo.led1248.PanelTestSupport.hex;
import static com.dorvevo.led1248.PanelTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;


import com.dorvevo.led1248.PanelTestSupport;
import com.dorvevo.led1248.R;
import com.dorvevo.led1248.light.DrawActivity;
import com.dorvevo.led1248.light.utils.Light1248Utils;
import com.dorvevo.led1248.light.utils.Light536Utils;
import com.dorvevo.led1248.widget.Taps;
import com.dorvevo.library.commom.cache.CacheManager;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class Device536FragmentTest {
    /**
     * Set by openPage; it stays null when connecting fails, which is why tearDown checks it.
     */
    private PanelTestSupport s;

    @After
    public void tearDown() {
        if (s != null) s.close();
    }

    private LightFragment536 openPage() {
        s = PanelTestSupport.connect(2);
        Device536Fragment page = s.open(new Device536Fragment());
        // The light page is found among the device page's children by its simple class name used
        // as tag.
        return (LightFragment536) page.getChildFragmentManager().findFragmentByTag(LightFragment536.class.getSimpleName());
    }

    /** P1 on a 536 panel: on/off, mode, brightness and speed frames. */
    @Test
    public void panelControlsReachThePanel() {
        LightFragment536 light = openPage();
        PanelTestSupport.controlsTappable(light.getView());
        Taps.bottomTabsTappable(light.getParentFragment().getView());
        int n = s.frameCount();
        // each command empties the queue for the newest: a person moves on once one went out
        click(light.mSwitchCb);
        waitFor(() -> s.frameCount() >= n + 1, "the switch arrives");
        click(light.mModeLeftIv);
        waitFor(() -> s.frameCount() >= n + 2, "the mode arrives");
        // Unlike the 1248 page, brightness progress 3 is expected unchanged as brightness 3.
        light.mBrightSeekBar.setProgress(3);
        waitFor(() -> s.frameCount() >= n + 3, "the brightness arrives");
        light.mSpeedSeekBar.setProgress(4);
        waitFor(() -> s.frameCount() >= n + 4, "four frames arrive");
        // Sorted because each control sends on its own thread; one click of the left arrow is
        // expected as mode 2.
        assertEquals(PanelTestSupport.sorted(Arrays.asList(hex(Light1248Utils.getSwitchDataString(light.mSwitchCb.isChecked())),
                hex(Light1248Utils.getModeDataString(2)),
                hex(Light1248Utils.getBrightDataString(3)),
                hex(Light1248Utils.getSpeedDataString(4)))), PanelTestSupport.sorted(s.framesFrom(n))); // each control sends on its own thread
    }

    /** P6: a text (an empty one is refused), one of the 16 icons and a drawing are sent. */
    @Test
    public void textIconAndDrawingAreSent() {
        LightFragment536 light = openPage();
        click(light.mAddTv);
        TextActivity536 editor = s.next(TextActivity536.class);
        PanelTestSupport.controlsTappable(editor.getWindow().getDecorView());
        // Saving with nothing typed is refused with the please_input toast.
        click(editor.findViewById(R.id.save_iv));
        assertEquals(editor.getString(R.string.please_input), ShadowToast.getTextOfLatestToast());
        editor.mInputEt.setText("LED 536");
        click(editor.findViewById(R.id.save_iv));
        s.back();
        TextFragment536 texts = light.textFragment536;
        waitFor(() -> texts.mAdapter.getCount() == 1, "the text is listed");
        int n = s.frameCount();
        click(PanelTestSupport.item(texts.mLv, 0).findViewById(R.id.content));
        // A text send is two frames, begin then text, compared in that order.
        waitFor(() -> s.frameCount() >= n + 2, "begin and text frames arrive");
        assertEquals(Arrays.asList(hex(Light536Utils.getBeginDataString()), hex(Light536Utils.getTextDataString("LED 536"))),
                s.framesFrom(n));

        Taps.tab(light.mTabLayout, 1);
        PanelTestSupport.controlsTappable(light.getView());
        // The icon page is taken by position as the second child fragment.
        IconFragment536 iconPage = (IconFragment536) light.getChildFragmentManager().getFragments().get(1);
        assertEquals(16, iconPage.mAdapter.getCount());
        int m = s.frameCount();
        // Item 4 is the fifth row and is expected as icon 5: the list counts from 0 and the icon
        // number counts from 1.
        Taps.item(iconPage.mLv, 4);
        waitFor(() -> s.frameCount() > m, "the icon frame arrives");
        assertEquals(Arrays.asList(hex(Light536Utils.getIconDataString(5))), s.framesFrom(m));

        Taps.tab(light.mTabLayout, 2);
        PanelTestSupport.controlsTappable(light.getView());
        click(light.mAddTv);
        DrawActivity draw = s.next(DrawActivity.class);
        PanelTestSupport.controlsTappable(draw.getWindow().getDecorView());
        PanelTestSupport.tapMiddle(draw.findViewById(R.id.draw_view));
        click(draw.findViewById(R.id.save_iv));
        // This page saves its drawings under the literal cache key 536_DRAW_DATA_KEY.
        waitFor(() -> CacheManager.readObject("536_DRAW_DATA_KEY") != null, "the drawing is saved");
        s.back();
        DrawIconFragment536 drawings = light.drawIconFragment536;
        waitFor(() -> drawings.mAdapter.getCount() == 1, "the drawing is listed");
        int k = s.frameCount();
        click(PanelTestSupport.item(drawings.mLv, 0).findViewById(R.id.content));
        waitFor(() -> s.frameCount() >= k + 2, "begin and drawing frames arrive");
        assertEquals(Arrays.asList(hex(Light536Utils.getBeginDataString()), hex(Light536Utils.getDrawListData(drawings.mAdapter.getItem(0)))),
                s.framesFrom(k));
    }

    /** A turn of the screen rebuilds the page: its add button still opens the text editor. */
    @Test
    public void addTextAfterTheScreenTurns() {
        openPage();
        // Recreating rebuilds the activity and its fragments, so the page is found again through
        // the new activity by tags, not reused.
        s.controller.recreate();
        PanelTestSupport.idle();
        LightFragment536 light = (LightFragment536) s.controller.get().getSupportFragmentManager()
                .findFragmentByTag(Device536Fragment.class.getSimpleName())
                .getChildFragmentManager().findFragmentByTag(LightFragment536.class.getSimpleName());
        click(light.mAddTv);
        // The editor is not run; the check reads the intent that the click started.
        assertEquals(TextActivity536.class.getName(),
                shadowOf(s.controller.get()).getNextStartedActivity().getComponent().getClassName());
    }
}
