/*
 * Drives the drawing editors of three panel families under Robolectric and checks what a tap
 * leaves in each cell. Each test starts a panel of one type and clicks through its pages to an
 * editor. There tapCells lights one cell and lights and clears another, and the cells' data and
 * colour lists are compared. The A and X tests go through assertEditorsGive, which opens a new
 * drawing and then a new animation frame. The M16 test also sends its drawing and decodes the
 * bytes the panel received. The M32 test walks five screens through MPages and takes their
 * controllers down itself.
 */
package com.dorvevo.led1248.light;

import static com.dorvevo.led1248.PanelTestSupport.click;
import static com.dorvevo.led1248.PanelTestSupport.clickInDialog;
import static com.dorvevo.led1248.PanelTestSupport.tap;
import static com.dorvevo.led1248.PanelTestSupport.waitFor;
import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.dorvevo.led1248.CoolLED;
import com.dorvevo.led1248.PanelTestSupport;
import com.dorvevo.led1248.R;
import com.dorvevo.led1248.light.coolleda.AnimationEditActivityA;
import com.dorvevo.led1248.light.coolleda.LightFragmentA;
import com.dorvevo.led1248.light.coolledm.MPages;
import com.dorvevo.led1248.light.coolledm.device16x.DeviceM16XColumnLessAndEqual96Fragment;
import com.dorvevo.led1248.light.coolledm.device16x.Draw1696PlusActivity;
import com.dorvevo.led1248.light.coolledm.device16x.Graffiti1696PlusActivity;
import com.dorvevo.led1248.light.coolledm.device32x.DeviceM32XColumnMoreThan96LessAndEqual192Fragment;
import com.dorvevo.led1248.light.coolledx.device1632.AnimationEdit1632Activity;
import com.dorvevo.led1248.light.coolledx.device1632.LightFragment1632;
import com.dorvevo.led1248.light.emoji.TextEmojiManager1632;
import com.dorvevo.led1248.light.emoji.TextEmojiManager1696;
import com.dorvevo.led1248.light.emoji.TextEmojiManagerA;
import com.dorvevo.led1248.widget.DrawView;
import com.dorvevo.led1248.widget.Taps;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.List;

/**
 * Cells tapped in the drawing editors: a cell tapped on carries the current colour, a cell tapped
 * on and off again carries none (as the eraser leaves it), so the panel shows what the screen
 * shows. The A editors draw in the colour bar's starting colour before the bar is touched.
 */
@RunWith(RobolectricTestRunner.class)
public class TappedCellsTest {
    /**
     * Set by each test's first step; it stays null when start fails, which is why tearDown checks
     * it.
     */
    private PanelTestSupport s;

    @After
    public void tearDown() {
        if (s != null) s.close();
    }

    /** Taps one cell on and another on and off again: the screen shows the first one lit. */
    private static List<DrawView.DrawItem> tapCells(Activity editor) {
        // The second and third taps hit the same point, so the first and third tap leave their
        // cells lit and the middle tap clears its cell again; getData is read only after all
        // three.
        View grid = editor.findViewById(R.id.draw_view);
        tap(grid, 0.1f, 0.1f);
        tap(grid, 0.6f, 0.6f);
        tap(grid, 0.6f, 0.6f);
        return ((DrawView) grid).getData();
    }

    /** The one lit cell carries the colour, the dark ones no colour (what the X and A encoders read). */
    private static void assertCells(List<String> colour, List<DrawView.DrawItem> cells) {
        int lit = 0;
        for (DrawView.DrawItem cell : cells) {
            // A cell's on state is held as the text of a boolean, and a null or any other text
            // parses as false, so such a cell counts as dark.
            boolean on = Boolean.parseBoolean(cell.data);
            // Lists are compared with equals, so a lit cell must carry exactly the expected colour
            // list and a dark cell must carry null, not an empty list.
            assertEquals(on ? colour : null, cell.colors);
            if (on) lit++;
        }
        // Exactly one lit cell shows that the repeated tap cleared its cell rather than leaving it
        // on.
        assertEquals(1, lit);
    }

    private <T extends Fragment> T page(Class<T> type) {
        // The page is looked up again after the wait, so the instance returned is the one found
        // resumed.
        waitFor(() -> s.page(type) != null && s.page(type).isResumed(), "MainActivity shows " + type.getSimpleName());
        return s.page(type);
    }

    private static void tab(Fragment page, int index) {
        Taps.tab(page.getView().findViewById(R.id.tab_layout), index);
    }

    /** The page's drawing tab and animation tab: a new drawing and a new frame, cells tapped in each. */
    private void assertEditorsGive(Fragment light, List<String> colour, Class<? extends Activity> animationEditor) {
        // Tab 2 holds drawings: Add opens DrawActivity, and back returns to the page once its
        // cells are checked.
        tab(light, 2);
        click(light.getView().findViewById(R.id.add_tv));
        assertCells(colour, tapCells(s.next(DrawActivity.class)));
        s.back();

        // Tab 3 holds animations: Add opens the animation editor, and its add_iv starts the frame
        // editor that forResult runs the block on.
        tab(light, 3);
        click(light.getView().findViewById(R.id.add_tv));
        Activity edit = s.next(animationEditor);
        click(edit.findViewById(R.id.add_iv));
        PanelTestSupport.forResult(edit, frame -> {
            assertCells(colour, tapCells(frame));
            click(frame.findViewById(R.id.save_iv));
        });
    }

    @Test
    public void aEditorsDrawInTheBarsStartingColour() {
        s = PanelTestSupport.start(5);
        // No step touches the colour bar, so 0xFF00FFD2 is what every lit cell is expected to
        // carry.
        assertEditorsGive(page(LightFragmentA.class), TextEmojiManagerA.getColorDataWithColor(0xFF00FFD2), AnimationEditActivityA.class);
    }

    @Test
    public void xEditorsGiveTappedCellsTheChosenColour() {
        // Type 3 shows LightFragment1632, and its editors are expected to give lit cells the
        // colour resource color_ff0000 as a 1632 colour list.
        s = PanelTestSupport.start(3);
        List<String> red = TextEmojiManager1632.getColorDataWithColor(CoolLED.getInstance().color(R.color.color_ff0000));
        assertEditorsGive(page(LightFragment1632.class), red, AnimationEdit1632Activity.class);
    }

    /**
     * The picture the panel got (the last three planes of the program's data, as
     * Light32128Utils.getPictureData lays them out): each cell lit on the screen is lit in red
     * only, each dark one is dark.
     */
    private void assertSentAsShown(int from, List<DrawView.DrawItem> shown, int width, int height) {
        List<Integer> data = new ArrayList<>();
        for (String body : s.bodiesFrom(from)) {
            if (!body.startsWith("03")) continue;   // a package of the program: 03 00 count index length data xor
            // Characters 12 and 13 hold the length byte, and that many data bytes follow from
            // character 14, two hex characters each: a length of 0A reads characters 14 to 33.
            int length = Integer.parseInt(body.substring(12, 14), 16);
            for (int i = 0; i < length; i++) data.add(Integer.parseInt(body.substring(14 + 2 * i, 16 + 2 * i), 16));
        }
        // A column is packed into whole bytes, rounded up: for 32 x 16, columnBytes is 2 and a
        // plane is 64 bytes, so the three planes are the last 192 data bytes.
        int columnBytes = (height + 7) / 8, plane = width * columnBytes, start = data.size() - 3 * plane;
        for (int y = 0; y < height; y++) {
            for (int x = 0; x < width; x++) {
                boolean lit = Boolean.parseBoolean(shown.get(y * width + x).data);
                for (int p = 0; p < 3; p++) {
                    // Bits run from the top bit of each byte: row y sits in byte y / 8 of column x
                    // under mask 0x80 >> y % 8, so row 10 is in the column's second byte under
                    // 0x20.
                    boolean sent = (data.get(start + p * plane + x * columnBytes + y / 8) & (0x80 >> (y % 8))) != 0;
                    // Plane 0 must match the screen, and planes 1 and 2 must stay dark at every
                    // cell.
                    assertEquals("plane " + p + " at " + x + "," + y, lit && p == 0, sent);
                }
            }
        }
    }

    @Test
    public void mGraffitiEditorSendsTappedCellsInTheChosenColour() {
        s = PanelTestSupport.start(18);
        // Type 18 shows the M16 page, and the sent picture is decoded below as 32 columns by 16
        // rows.
        Fragment page = page(DeviceM16XColumnLessAndEqual96Fragment.class);
        // Add opens a dialog whose graffiti entry leads to the graffiti screen, and that screen's
        // tv opens the drawing screen.
        click(page.getView(), R.id.add_ibt, 0);
        clickInDialog(R.id.graffiti_layout);
        Graffiti1696PlusActivity graffiti = s.next(Graffiti1696PlusActivity.class);
        click(graffiti.findViewById(R.id.tv));
        Draw1696PlusActivity draw = s.next(Draw1696PlusActivity.class);
        List<DrawView.DrawItem> shown = tapCells(draw);
        click(draw.findViewById(R.id.save_iv));
        s.back();
        // Bodies already received are counted, so only those that follow the send button are
        // decoded.
        int n = s.panel.bodies.size();
        click(graffiti.findViewById(R.id.send_btn));
        s.waitForSuccess();
        assertSentAsShown(n, shown, 32, 16);
    }

    @Test
    public void m32PatternEditorGivesTappedCellsTheChosenColour() {
        s = PanelTestSupport.start(27);
        // Type 27 with the M32 fragment opened directly; this path runs through MPages, which
        // returns ActivityControllers instead of going through s.next.
        Fragment page = s.open(new DeviceM32XColumnMoreThan96LessAndEqual192Fragment());
        MPages.click(page.getView(), R.id.add_ibt);
        clickInDialog(R.id.template_layout);
        ActivityController<Activity> picker = MPages.next(s.activity);
        // Row 2 of the picker is opened; the chain then runs template, library at tab 1, graffiti
        // and drawing.
        MPages.clickInRow(picker.get().findViewById(R.id.rv), 2, R.id.content);
        ActivityController<Activity> template = MPages.next(picker.get());
        MPages.click(template.get(), R.id.add_iv);
        ActivityController<FragmentActivity> library = MPages.next(template.get());
        MPages.tab(library.get().findViewById(R.id.tab_layout), 1);
        MPages.click(library.get(), R.id.add_btn);
        ActivityController<Activity> graffiti = MPages.next(library.get());
        MPages.click(graffiti.get(), R.id.tv);
        ActivityController<Activity> draw = MPages.next(graffiti.get());
        List<DrawView.DrawItem> lit = new ArrayList<>();
        // Unlike assertCells, this test does not check dark cells; it collects only the lit ones.
        for (DrawView.DrawItem cell : tapCells(draw.get())) if (Boolean.parseBoolean(cell.data)) lit.add(cell);
        assertEquals(1, lit.size());
        assertEquals(TextEmojiManager1696.getColorDataWithColor(CoolLED.getInstance().color(R.color.color_ff0000)), lit.get(0).colors);
        // Each controller from MPages is paused, stopped and destroyed here, the newest screen
        // first.
        for (ActivityController<?> c : java.util.Arrays.asList(draw, graffiti, library, template, picker)) c.pause().stop().destroy();
    }
}
