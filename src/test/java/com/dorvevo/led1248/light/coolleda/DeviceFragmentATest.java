/*
 * Checks the A panel page against a panel set up by connect(5). It covers the controls, a coloured
 * text, an icon, a coloured drawing and animation, the eraser with zoom, and recreation. Content
 * frames are built by Light1632AUtils from the same data the page lists, and control frames by
 * Light1632Utils. drawInColour and litInColour also serve the frame editors: one picks a colour,
 * lights a cell and saves, and the other counts lit cells while requiring each to carry colours.
 * tearDown resets the static text list so texts from one test do not show in the next.
 */
package com.dorvevo.led1248.light.coolleda;

import static com.dorvevo.led1248.PanelTestSupport.click;
import static com.dorvevo.led1248.PanelTestSupport.hex;
import static com.dorvevo.led1248.PanelTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Color;
import android.view.View;

import com.dorvevo.led1248.CoolLED;
import com.dorvevo.led1248.PanelTestSupport;
import com.dorvevo.led1248.R;
import com.dorvevo.led1248.light.DrawActivity;
import com.dorvevo.led1248.light.device.DeviceManager;
import com.dorvevo.led1248.widget.DrawView;
import com.dorvevo.led1248.widget.Taps;
import com.dorvevo.library.commom.cache.CacheManager;
import com.dorvevo.led1248.light.emoji.TextEmojiManager;
import com.dorvevo.led1248.light.emoji.TextEmojiManagerA;
import com.dorvevo.led1248.light.utils.FontUtils;
import com.dorvevo.led1248.light.utils.Light1632AUtils;
import com.dorvevo.led1248.light.utils.Light1632Utils;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class DeviceFragmentATest {
    private PanelTestSupport s;

    @After
    public void tearDown() {
        if (s != null) s.close();
        TextFragmentA.mListTextEmojiItems = null; // the texts stay in memory until the app ends
    }

    private LightFragmentA openPage() {
        s = PanelTestSupport.connect(5);
        DeviceFragmentA page = s.open(new DeviceFragmentA());
        // The light page is found among the device page's children by its simple class name used
        // as tag.
        return (LightFragmentA) page.getChildFragmentManager().findFragmentByTag(LightFragmentA.class.getSimpleName());
    }

    /**
     * Turns each encoder frame into one hex string, in the same order, so the result compares
     * directly with framesFrom.
     */
    static List<String> hexAll(List<List<String>> frames) {
        List<String> out = new ArrayList<>();
        for (List<String> frame : frames) {
            out.add(hex(frame));
        }
        return out;
    }

    /** P1 on an A panel: on/off, mode, brightness and speed frames. */
    @Test
    public void panelControlsReachThePanel() {
        LightFragmentA light = openPage();
        PanelTestSupport.controlsTappable(light.getView());
        Taps.bottomTabsTappable(light.getParentFragment().getView());
        int n = s.frameCount();
        // each command empties the queue for the newest: a person moves on once one went out
        click(light.mSwitchCb);
        waitFor(() -> s.frameCount() >= n + 1, "the switch arrives");
        click(light.mModeLeftIv);
        waitFor(() -> s.frameCount() >= n + 2, "the mode arrives");
        // Progress 9 and 5 are expected unchanged as brightness 9 and speed 5.
        light.mBrightSeekBar.setProgress(9);
        waitFor(() -> s.frameCount() >= n + 3, "the brightness arrives");
        light.mSpeedSeekBar.setProgress(5);
        waitFor(() -> s.frameCount() >= n + 4, "four frames arrive");
        // Sorted because each control sends on its own thread; one click of the left arrow is
        // expected as mode 2.
        assertEquals(PanelTestSupport.sorted(Arrays.asList(hex(Light1632Utils.getSwitchDataString(light.mSwitchCb.isChecked())),
                hex(Light1632Utils.getModeDataString(2)),
                hex(Light1632Utils.getBrightDataString(9)),
                hex(Light1632Utils.getSpeedDataString(5)))), PanelTestSupport.sorted(s.framesFrom(n))); // each control sends on its own thread
    }

    /** P7: an empty text is refused; typed letters are white; a text whose letters get the automatic colours, then one letter a colour of its own, is sent. */
    @Test
    public void colouredTextIsSent() {
        LightFragmentA light = openPage();
        click(light.mAddTv);
        TextActivityA editor = s.next(TextActivityA.class);
        TextActivityA a = editor;
        PanelTestSupport.controlsTappable(a.getWindow().getDecorView());
        click(a.findViewById(R.id.save_input_iv));
        assertEquals(a.getString(R.string.please_input), ShadowToast.getTextOfLatestToast());
        a.mInputEt.setText("ABC");
        click(a.findViewById(R.id.save_input_iv));
        // Until a colour is chosen, each letter carries white as an A colour list.
        for (TextEmojiManager.TextEmojiItem letter : a.mTextEmojiAdapter.getDataSet()) {
            assertEquals("typed letters are white until a colour is chosen", TextEmojiManagerA.getColorDataWithColor(Color.WHITE), letter.colors);
        }
        // Auto colour gives every letter its automatic colour; then the first letter is picked,
        // and the bar tap gives it a colour of its own.
        click(a.findViewById(R.id.auto_color_img));
        Taps.item(a.mEmojiTextGv, 0);
        View bar = a.findViewById(R.id.color_bar_view);
        // The tap lands at a fraction of the bar's size, so the bar must be measured first.
        waitFor(() -> bar.getWidth() > 0, "the colour bar is laid out");
        // x 0 at half height is the far left of the bar, expected below to give red.
        PanelTestSupport.tap(bar, 0, 0.5f);
        click(a.findViewById(R.id.save_iv));
        s.back();

        TextFragmentA texts = light.textFragmentA;
        waitFor(() -> texts.mAdapter.getCount() == 1, "the text is listed");
        List<TextEmojiManager.TextEmojiItem> items = texts.mAdapter.getItem(0).textEmojiItems;
        // Letter 0 got red from the bar, while letter 1 kept its automatic colour color_00ffff.
        assertEquals(TextEmojiManagerA.getColorDataWithColor(Color.RED), items.get(0).colors);
        assertEquals(TextEmojiManagerA.getColorDataWithColor(CoolLED.getInstance().color(R.color.color_00ffff)), items.get(1).colors);
        int n = s.frameCount();
        click(PanelTestSupport.item(texts.mLv, 0).findViewById(R.id.content));
        s.waitForSuccess();
        // The expected frames encode the listed items, colours included, with the app's font.
        assertEquals(hexAll(Light1632AUtils.getTextDataColorStringsForEmojis(items, FontUtils.getInstance(CoolLED.getInstance()))),
                s.framesFrom(n));
    }

    /** A listed text recoloured in the editor, which is left with back, keeps its colours. */
    @Test
    public void backFromTheEditorKeepsTheText() {
        LightFragmentA light = openPage();
        click(light.mAddTv);
        TextActivityA a = s.next(TextActivityA.class);
        a.mInputEt.setText("AB");
        click(a.findViewById(R.id.save_input_iv));
        click(a.findViewById(R.id.save_iv));
        s.back();
        TextFragmentA texts = light.textFragmentA;
        waitFor(() -> texts.mAdapter.getCount() == 1, "the text is listed");
        click(light.mEditTv);
        // In edit mode, the row's btEdit reopens that text in the editor.
        PanelTestSupport.clickInList(texts.mLv, R.id.btEdit, 0);
        TextActivityA editor = s.next(TextActivityA.class);
        click(editor.findViewById(R.id.auto_color_img));
        // The recoloured text is left with back_iv, not saved, so the cached list must still hold
        // white for letter 1.
        click(editor.findViewById(R.id.back_iv));
        s.back();
        PanelTestSupport.settleBackground();
        TextEmojiManager.ListTextEmojiItems saved = (TextEmojiManager.ListTextEmojiItems) CacheManager.readObject(TextFragmentA.TEXT_KEY);
        assertEquals(TextEmojiManagerA.getColorDataWithColor(Color.WHITE), saved.textEmojiItemsList.get(0).textEmojiItems.get(1).colors);
    }

    /** P8: a ready-made icon is sent. */
    @Test
    public void iconIsSent() {
        LightFragmentA light = openPage();
        Taps.tab(light.mTabLayout, 1);
        PanelTestSupport.controlsTappable(light.getView());
        // The icon page is taken by position as the second child, and its animated icons are
        // looked up among its own children.
        IconFragmentA icons = (IconFragmentA) light.getChildFragmentManager().getFragments().get(1);
        DynamicIconFragment animated = null;
        for (androidx.fragment.app.Fragment f : icons.getChildFragmentManager().getFragments()) {
            // The last DynamicIconFragment found is kept; if none is found, page stays null and
            // the wait below fails.
            if (f instanceof DynamicIconFragment) animated = (DynamicIconFragment) f;
        }
        DynamicIconFragment page = animated;
        waitFor(() -> page.mAdapter.getCount() > 0, "icons are listed");
        int n = s.frameCount();
        click(PanelTestSupport.item(page.mRv, 0).findViewById(R.id.content));
        s.waitForSuccess();
        // The expected frames come from the first icon's own send type and send data.
        assertEquals(hexAll(Light1632AUtils.getSendDataWithTypeStrings(page.mListIconData.data.get(0).sendDataType,
                page.mListIconData.data.get(0).sendData)), s.framesFrom(n));
    }

    /** The drawing tab's Add opens the drawing screen. */
    private DrawActivity openDrawing(LightFragmentA light) {
        // Tab 2 holds drawings, so Add here opens DrawActivity.
        Taps.tab(light.mTabLayout, 2);
        PanelTestSupport.controlsTappable(light.getView());
        click(light.mAddTv);
        DrawActivity draw = s.next(DrawActivity.class);
        PanelTestSupport.controlsTappable(draw.getWindow().getDecorView());
        return draw;
    }

    /** P8: a drawing and a two-frame animation, drawn in a chosen colour, are saved and sent. */
    @Test
    public void colouredDrawingAndAnimationAreSent() {
        LightFragmentA light = openPage();
        DrawActivity draw = openDrawing(light);
        drawInColour(draw);
        waitFor(() -> CacheManager.readObject(DrawIconFragmentA.DRAW_DATA_KEY) != null, "the drawing is saved");
        s.back();
        DrawIconFragmentA drawings = light.drawIconFragmentA;
        waitFor(() -> drawings.mAdapter.getCount() == 1, "the drawing is listed");
        DrawView.DrawListData drawing = drawings.mAdapter.getItem(0);
        // Exactly one cell is lit, and litInColour has checked that it carries colours.
        assertEquals(1, litInColour(drawing.listData));
        int n = s.frameCount();
        click(PanelTestSupport.item(drawings.mLv, 0).findViewById(R.id.content));
        s.waitForSuccess();
        // The drawing is encoded with the eight-level colour encoder for the panel size held in
        // DeviceManager.
        assertEquals(hexAll(Light1632AUtils.getIconDataStrings(Light1632AUtils.getDrawListDataForCooledXEightLevelColors(
                drawing, DeviceManager.DEVICE_COLUMN, DeviceManager.DEVICE_ROW))), s.framesFrom(n));

        Taps.tab(light.mTabLayout, 3);
        // mAnimationData is static and set once the list is read; Add is clicked only after that.
        waitFor(() -> AnimationFragmentA.mAnimationData != null, "the animation list is loaded");
        PanelTestSupport.controlsTappable(light.getView());
        click(light.mAddTv);
        AnimationEditActivityA editor = s.next(AnimationEditActivityA.class);
        PanelTestSupport.controlsTappable(editor.getWindow().getDecorView());
        for (int frame = 0; frame < 2; frame++) {
            click(editor.findViewById(R.id.add_iv));
            // Each frame is drawn with the same steps as the single drawing, inside the editor's
            // result.
            PanelTestSupport.forResult(editor, DeviceFragmentATest::drawInColour);
        }
        click(editor.findViewById(R.id.back_btn));
        s.back();
        AnimationFragmentA animations = light.animationFragmentA;
        waitFor(() -> animations.mAdapter.getCount() == 1, "the animation is listed");
        DrawView.AnimationDatas animation = animations.mAdapter.getItem(0);
        assertEquals(2, animation.showData.size());
        // Frame 1 is the second frame drawn, and it too has one lit cell carrying colours.
        assertEquals(1, litInColour(animation.showData.get(1).getDrawItems()));
        int m = s.frameCount();
        // Emptied before the animation send, so only its responses are left in it.
        s.responses.clear();
        click(PanelTestSupport.item(animations.mLv, 0).findViewById(R.id.content));
        s.waitForSuccess();
        // The animation is encoded with the same eight-level colour encoder and panel size as the
        // drawing.
        assertEquals(hexAll(Light1632AUtils.getSendDataAnimationDataForCooledXEightLevelColors(
                animation, DeviceManager.DEVICE_COLUMN, DeviceManager.DEVICE_ROW)), s.framesFrom(m));
    }

    /** Zooming with the eraser on goes back to the pen: the next tap lights a cell. */
    @Test
    public void zoomingFromTheEraserDrawsAgain() {
        DrawActivity draw = openDrawing(openPage());
        // The eraser is switched on before zooming in, and drawInColour's tap must still light a
        // cell.
        click(draw.findViewById(R.id.eraser_cb));
        click(draw.findViewById(R.id.zoom_increase_img));
        drawInColour(draw);
        waitFor(() -> CacheManager.readObject(DrawIconFragmentA.DRAW_DATA_KEY) != null, "the drawing is saved");
        // The test stays on the drawing screen, so the saved drawing is read from the cache rather
        // than from the page's list.
        DrawView.DrawListDatas saved = (DrawView.DrawListDatas) CacheManager.readObject(DrawIconFragmentA.DRAW_DATA_KEY);
        assertEquals(1, litInColour(saved.data.get(0).listData));
    }

    /** A turn of the screen rebuilds the page: its add button still opens the text editor. */
    @Test
    public void addTextAfterTheScreenTurns() {
        openPage();
        s.controller.recreate();
        PanelTestSupport.idle();
        LightFragmentA light = (LightFragmentA) s.controller.get().getSupportFragmentManager()
                .findFragmentByTag(DeviceFragmentA.class.getSimpleName())
                .getChildFragmentManager().findFragmentByTag(LightFragmentA.class.getSimpleName());
        click(light.mAddTv);
        assertEquals(TextActivityA.class.getName(),
                shadowOf(s.controller.get()).getNextStartedActivity().getComponent().getClassName());
    }

    /** In a drawing screen: picks the colour in the middle of the bar, lights the middle cell, saves. */
    static void drawInColour(android.app.Activity screen) {
        // The middle of the bar is used, so any bar colour passes; litInColour checks only that a
        // colour is present.
        PanelTestSupport.tapMiddle(screen.findViewById(R.id.color_bar_view));
        PanelTestSupport.tapMiddle(screen.findViewById(R.id.draw_view));
        click(screen.findViewById(R.id.save_iv));
    }

    /**
     * Counts cells whose data parses as true and fails on any lit cell whose colour list is null
     * or empty; dark cells are not checked.
     */
    static int litInColour(List<DrawView.DrawItem> cells) {
        int lit = 0;
        for (DrawView.DrawItem cell : cells) {
            if (Boolean.parseBoolean(cell.data)) {
                assertTrue("a lit cell has its colour", cell.colors != null && !cell.colors.isEmpty());
                lit++;
            }
        }
        return lit;
    }
}
