/*
 * Checks the 1248 panel page end to end against a panel set up by PanelTestSupport.connect(1).
 * Each test opens Device1248Fragment through openPage, takes its LightFragment1248 child and
 * drives controls, editors or lists through the UI. It then compares the hex frames the panel
 * received after a counted start with frames that Light1248Utils builds straight from the same
 * data. hexAll brings those encoder results into the form framesFrom returns, and child finds a
 * nested list fragment by class. The last test checks only that leaving the page while its
 * animation list loads does not throw.
 */
package com.dorvevo.led1248.light.coolled1248;

import static com.dorvevo.led1248.PanelTestSupport.click;
import static com.dorvevo.led1248.PanelTestSupport.hex;
import static com.dorvevo.led1248.PanelTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.os.Handler;
import android.os.Looper;

import androidx.fragment.app.Fragment;

import com.dorvevo.led1248.CoolLED;
import com.dorvevo.led1248.PanelTestSupport;
import com.dorvevo.led1248.R;
import com.dorvevo.led1248.light.DrawActivity;
import com.dorvevo.led1248.widget.DrawView;
import com.dorvevo.led1248.widget.Taps;
import com.dorvevo.led1248.light.emoji.TextEmojiManager;
import com.dorvevo.led1248.light.utils.FontUtils;
import com.dorvevo.led1248.light.utils.Light1248Utils;
import com.dorvevo.library.commom.cache.CacheManager;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.ThreadPoolExecutor;

@RunWith(RobolectricTestRunner.class)
public class Device1248FragmentTest {
    /**
     * Set by openPage; it stays null when connecting fails, which is why tearDown checks it.
     */
    private PanelTestSupport s;

    @After
    public void tearDown() {
        if (s != null) s.close();
    }

    private LightFragment1248 openPage() {
        s = PanelTestSupport.connect(1);
        Device1248Fragment page = s.open(new Device1248Fragment());
        // The light page is a child of the device page, found by its simple class name used as
        // tag; the cast gives null if no such child exists.
        return (LightFragment1248) page.getChildFragmentManager().findFragmentByTag(LightFragment1248.class.getSimpleName());
    }

    /** P1: on/off, mode, brightness and speed reach the panel as the frames the encoders build. */
    @Test
    public void panelControlsReachThePanel() {
        LightFragment1248 light = openPage();
        PanelTestSupport.controlsTappable(light.getView());
        Taps.bottomTabsTappable(light.getParentFragment().getView());
        // Frames already received are counted, so framesFrom(n) holds only the frames of this
        // test's four commands.
        int n = s.frameCount();
        // each command empties the queue for the newest: a person moves on once one went out
        click(light.mSwitchCb);
        waitFor(() -> s.frameCount() >= n + 1, "the switch arrives");
        click(light.mModeRightIv);
        waitFor(() -> s.frameCount() >= n + 2, "the mode arrives");
        // Progress 50 is expected below as getBrightDataString(60), not 50.
        light.mBrightSeekBar.setProgress(50);
        waitFor(() -> s.frameCount() >= n + 3, "the brightness arrives");
        light.mSpeedSeekBar.setProgress(7);
        waitFor(() -> s.frameCount() >= n + 4, "four frames arrive");
        // Both lists are sorted because the four frames may arrive in any order; one click of the
        // right arrow is expected as mode modeArrayString.length.
        assertEquals(PanelTestSupport.sorted(Arrays.asList(hex(Light1248Utils.getSwitchDataString(light.mSwitchCb.isChecked())),
                hex(Light1248Utils.getModeDataString(light.modeArrayString.length)),
                hex(Light1248Utils.getBrightDataString(60)),
                hex(Light1248Utils.getSpeedDataString(7)))), PanelTestSupport.sorted(s.framesFrom(n))); // each control sends on its own thread
    }

    /** P2: a text with an emoji is saved in the list and sent; an empty text is refused. */
    @Test
    public void textWithEmojiIsSavedAndSent() {
        LightFragment1248 light = openPage();
        click(light.mAddTv);
        TextActivity1248 editor = s.next(TextActivity1248.class);
        TextActivity1248 a = editor;
        PanelTestSupport.controlsTappable(a.getWindow().getDecorView());
        // Saving the input with nothing typed is refused with the please_input toast.
        click(a.findViewById(R.id.save_input_iv));
        assertEquals(a.getString(R.string.please_input), ShadowToast.getTextOfLatestToast());
        a.mInputEt.setText("Hi");
        // The cursor is put after "Hi" so the emoji picked next becomes the third item.
        a.mInputEt.setSelection(2);
        Taps.item(a.mEmojiGv, 0);
        click(a.findViewById(R.id.save_input_iv));
        click(a.findViewById(R.id.save_iv));
        s.back();

        TextFragment1248 texts = light.textFragment1248;
        waitFor(() -> texts.mAdapter.getCount() == 1, "the text is listed");
        List<TextEmojiManager.TextEmojiItem> items = texts.mAdapter.getItem(0).textEmojiItems;
        // Items 0 and 1 hold the two letters; the emoji is item 2, stored by its code with isText
        // false.
        assertEquals("e001", items.get(2).text);
        assertFalse(items.get(2).isText);
        // The cache is not written at once, so the test waits for the list before reading it.
        waitFor(() -> CacheManager.readObject(TextFragment1248.TEXT_KEY) != null, "the list is saved");
        assertEquals(1, ((TextEmojiManager.ListTextEmojiItems) CacheManager.readObject(TextFragment1248.TEXT_KEY)).textEmojiItemsList.size());
        click(light.mEditTv);   // edit mode: each row's edit buttons show and can be tapped
        PanelTestSupport.controlsTappable(light.getView());
        // done_btn leaves edit mode before a row is clicked to send it.
        click(texts.getView().findViewById(R.id.done_btn));

        int n = s.frameCount();
        click(PanelTestSupport.item(texts.mRv, 0).findViewById(R.id.content));
        s.waitForSuccess();
        // The expected frames encode the listed items with the app's font; the progress list must
        // then end at 100% and the success toast must show.
        assertEquals(hexAll(Light1248Utils.getTextDataStringsForTextEmoji(items, FontUtils.getInstance(CoolLED.getInstance()))),
                s.framesFrom(n));
        assertEquals("100%", s.progress.get(s.progress.size() - 1));
        assertEquals(a.getString(R.string.send_success), ShadowToast.getTextOfLatestToast());
    }

    /** P3: an animated and a static ready-made icon are sent. */
    @Test
    public void readyMadeIconsAreSent() {
        LightFragment1248 light = openPage();
        // Tab 1 holds the icons, which have inner tabs of their own: animated icons first, static
        // ones at inner tab 1.
        Taps.tab(light.mTabLayout, 1);
        PanelTestSupport.controlsTappable(light.getView());
        IconFragment1248 icons = light.iconFragment1248;
        DynamicIconFragment animated = child(icons, DynamicIconFragment.class);
        waitFor(() -> animated.mAdapter.getCount() > 0, "animated icons are listed");
        int n = s.frameCount();
        click(PanelTestSupport.item(animated.mRv, 0).findViewById(R.id.content));
        s.waitForSuccess();
        assertEquals(hexAll(Light1248Utils.getSendDataAnimationData(animated.mAdapter.getItem(0), 48, 12)), s.framesFrom(n));

        Taps.tab(icons.mTabLayout, 1);
        StaticIconFragment still = child(icons, StaticIconFragment.class);
        waitFor(() -> still.mAdapter.getCount() > 0, "static icons are listed");
        int m = s.frameCount();
        // Emptied before the second send, so only responses to the static icon are left in it.
        s.responses.clear();
        click(PanelTestSupport.item(still.mRv, 0).findViewById(R.id.content));
        s.waitForSuccess();
        // A static icon is sent as icon data built from its first drawing, not as an animation.
        assertEquals(hexAll(Light1248Utils.getIconDataStrings(Light1248Utils.getDrawListDataList(
                still.mAdapter.getItem(0).listDatas.get(0)))), s.framesFrom(m));
    }

    /** P4: an icon drawn in DrawActivity is saved in the list and sent. */
    @Test
    public void drawnIconIsSavedAndSent() {
        LightFragment1248 light = openPage();
        Taps.tab(light.mTabLayout, 2);
        PanelTestSupport.controlsTappable(light.getView());
        click(light.mAddTv);
        DrawActivity draw = s.next(DrawActivity.class);
        PanelTestSupport.controlsTappable(draw.getWindow().getDecorView());
        // One tap in the middle lights a single cell, which the count below checks.
        PanelTestSupport.tapMiddle(draw.findViewById(R.id.draw_view));
        click(draw.findViewById(R.id.save_iv));
        waitFor(() -> CacheManager.readObject(DrawIconFragment1248.DRAW_DATA_KEY) != null, "the drawing is saved");
        s.back();

        DrawIconFragment1248 drawings = light.drawIconFragment1248;
        waitFor(() -> drawings.mAdapter.getCount() == 1, "the drawing is listed");
        DrawView.DrawListData drawing = drawings.mAdapter.getItem(0);
        int lit = 0;
        for (DrawView.DrawItem cell : drawing.listData) {
            lit += Boolean.parseBoolean(cell.data) ? 1 : 0;
        }
        assertEquals(1, lit);
        int n = s.frameCount();
        click(PanelTestSupport.item(drawings.mRv, 0).findViewById(R.id.content));
        s.waitForSuccess();
        // The expected frames are icon data built from the listed drawing itself.
        assertEquals(hexAll(Light1248Utils.getIconDataStrings(Light1248Utils.getDrawListData(drawing))), s.framesFrom(n));
    }

    /** P5: an animation of two drawn frames is edited, saved and sent. */
    @Test
    public void twoFrameAnimationIsSavedAndSent() {
        LightFragment1248 light = openPage();
        Taps.tab(light.mTabLayout, 3);
        // mAnimationData is static and set once the list is read; Add is clicked only after that.
        waitFor(() -> AnimationFragment1248.mAnimationData != null, "the animation list is loaded");
        PanelTestSupport.controlsTappable(light.getView());
        click(light.mAddTv);
        AnimationEdit1248Activity editor = s.next(AnimationEdit1248Activity.class);
        PanelTestSupport.controlsTappable(editor.getWindow().getDecorView());
        // Each round adds one frame: add_iv opens a drawing screen, the middle cell is lit and
        // saved, and the frame returns to the editor.
        for (int frame = 0; frame < 2; frame++) {
            click(editor.findViewById(R.id.add_iv));
            PanelTestSupport.forResult(editor, draw -> {
                PanelTestSupport.tapMiddle(draw.findViewById(R.id.draw_view));
                click(draw.findViewById(R.id.save_iv));
            });
        }
        assertEquals(2, editor.mAdapter.getCount());
        // The editor's own back button and then the system back return to the page, where the
        // animation is listed.
        click(editor.findViewById(R.id.back_btn));
        s.back();

        AnimationFragment1248 animations = light.animationFragment1248;
        waitFor(() -> animations.mAdapter.getCount() == 1, "the animation is listed");
        waitFor(() -> CacheManager.readObject(AnimationFragment1248.DRAW_DATA_KEY) != null, "the animation is saved");
        DrawView.AnimationDatas animation = animations.mAdapter.getItem(0);
        assertEquals(2, animation.showData.size());
        int n = s.frameCount();
        click(PanelTestSupport.item(animations.mRv, 0).findViewById(R.id.content));
        s.waitForSuccess();
        assertEquals(hexAll(Light1248Utils.getSendDataAnimationData(animation, 48, 12)), s.framesFrom(n));
    }

    /** P6: the page is left while its animation list is still read from storage. */
    @Test
    public void pageLeftWhileAnimationsLoad() {
        LightFragment1248 light = openPage();
        Taps.tab(light.mTabLayout, 3);
        // Reads started by opening the animation tab finish before the screen is covered.
        PanelTestSupport.settleBackground();
        Handler main = new Handler(Looper.getMainLooper());
        // the screen is covered and shown again, which reads the list again; the page is left
        // after the read is done and before its result is shown
        main.post(() -> main.post(this::leavePageOnceBackgroundWorkIsDone));
        s.resumeTop();
        // Lets the read run out after the page was replaced; the test passes if nothing throws.
        PanelTestSupport.settleBackground();
    }

    /**
     * Polls the app's executor every 10 ms until it has been idle, with no active and no pending
     * task, for five polls in a row, and gives up after about 10 seconds. It then swaps the page
     * for an empty fragment with commitNow. Since it sleeps on the main thread, anything posted to
     * the main looper meanwhile runs only after the page is gone.
     */
    private void leavePageOnceBackgroundWorkIsDone() {
        ThreadPoolExecutor pool = (ThreadPoolExecutor) CoolLED.getInstance().getExecutorService();
        for (int quiet = 0, t = 0; quiet < 5 && t < 10000; t += 10) {
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
            // A busy poll resets the count to zero; completed equal to total means no task is
            // queued.
            quiet = pool.getActiveCount() == 0 && pool.getCompletedTaskCount() == pool.getTaskCount() ? quiet + 1 : 0;
        }
        s.activity().getSupportFragmentManager().beginTransaction().replace(R.id.container_layout, new Fragment()).commitNow();
    }

    /**
     * Returns the first current child fragment of the given class and fails the test when there is
     * none.
     */
    static <F> F child(androidx.fragment.app.Fragment parent, Class<F> type) {
        for (androidx.fragment.app.Fragment f : parent.getChildFragmentManager().getFragments()) {
            if (type.isInstance(f)) return type.cast(f);
        }
        throw new AssertionError("no " + type.getSimpleName());
    }

    /**
     * Turns each encoder frame, a list of strings, into one hex string, in the same order, so the
     * result compares directly with framesFrom.
     */
    static List<String> hexAll(List<List<String>> frames) {
        List<String> out = new ArrayList<>();
        for (List<String> frame : frames) {
            out.add(hex(frame));
        }
        return out;
    }
}
