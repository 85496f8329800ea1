/*
 * Tests the template editors on a type-27 DeviceM32XColumnMoreThan96LessAndEqual192Fragment page.
 * Templates two to six are saved and sent together, a served 32 x 32 material becomes template
 * three's picture, an animation editor keeps one drawn frame across a pause and resume, and a
 * copied graffiti pattern is edited apart from its original. The open helper goes through add, a
 * template picker row and the template's first view; save clicks save and returns to the host. The
 * FileServer is made in the material test alone, so tearDown closes it only when set.
 */
package com.dorvevo.led1248.light.coolledm.device32x;

import static com.dorvevo.led1248.light.coolledm.MPages.clickInDialog;
import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.widget.SeekBar;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.dorvevo.led1248.PanelTestSupport;
import com.dorvevo.led1248.R;
import com.dorvevo.led1248.light.coolledm.MPages;
import com.dorvevo.led1248.light.device.DeviceManager;
import com.dorvevo.standin.DownloadHost;
import com.dorvevo.standin.FileServer;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.util.Collections;

/** N2: templates 2 to 6 (two texts with a frame, texts with graffiti or animation patterns) are saved and sent. */
@RunWith(RobolectricTestRunner.class)
public class Template32128ActivityTest {

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();
    /**
     * Set by the material test alone; null in the others.
     */
    private FileServer server;
    private PanelTestSupport p;

    @After
    public void tearDown() {
        p.close();
        if (server != null) server.close();
    }

    @Test
    public void templatesTwoToSix() {
        p = PanelTestSupport.connect(27);
        DeviceM32XColumnMoreThan96LessAndEqual192Fragment page = p.open(new DeviceM32XColumnMoreThan96LessAndEqual192Fragment());

        // Picker row 1 is template two, opened at tv_one, the first of its two texts.
        ActivityController<Activity> t = open(page, 1, R.id.tv_one);
        MPages.text(t, "TOP");
        MPages.click(t.get(), R.id.tv_two);
        MPages.text(t, "BOTTOM");
        MPages.click(t.get(), R.id.frame_choose_layout);
        // Row 3 of the frame dialog is picked and confirmed with confirm_iv.
        MPages.clickInRow(ShadowDialog.getLatestDialog().findViewById(R.id.frame_rv), 3, R.id.content);
        clickInDialog(R.id.confirm_iv);
        save(t);

        // Template type sits at picker row type - 1; odd types take pattern 1, even ones pattern
        // 2; types 3 and 4 get one text through add_tv, 5 and 6 two through tv_one and tv_two. For
        // type 5: row 4, pattern 1, texts T5 and U5.
        for (int type = 3; type <= 6; type++) {
            t = open(page, type - 1, R.id.add_iv);
            MPages.pattern(t, type % 2 == 1 ? 1 : 2);
            MPages.click(t.get(), type < 5 ? R.id.add_tv : R.id.tv_one);
            MPages.text(t, "T" + type);
            if (type >= 5) {
                MPages.click(t.get(), R.id.tv_two);
                MPages.text(t, "U" + type);
            }
            save(t);
        }
        // One program per template: type two plus types three to six gives five rows, all sent.
        assertEquals(5, MPages.list(page, Program32128Fragment.class).getAdapter().getItemCount());
        MPages.send(page, Program32128Fragment.class, 0, 1, 2, 3, 4);
    }

    /** The pattern library's material tab: a served 32 x 32 material becomes template three's picture. */
    @Test
    public void aMaterialAsTemplatePattern() throws Exception {
        server = new FileServer(folder.getRoot());
        // The material is served under its own prefix at 32 by 32, the size of a template pattern.
        String gif = PanelTestSupport.serveMaterials(server, "app/material/fc/32x32/", 32, 32, 1).get(0);
        DownloadHost.begin();
        p = PanelTestSupport.connect(27);
        DeviceM32XColumnMoreThan96LessAndEqual192Fragment page = p.open(new DeviceM32XColumnMoreThan96LessAndEqual192Fragment());
        ActivityController<Activity> t = open(page, 2, R.id.add_iv);
        // add_iv opens the pattern chooser; its material tab is found among the chooser's
        // fragments by type, not by position.
        ActivityController<FragmentActivity> choose = MPages.next(t.get());
        Material3232Fragment tab = (Material3232Fragment) choose.get().getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof Material3232Fragment).findFirst().get();
        // materialGrid is given the served name and returns the grid that shows it; row 0 is
        // picked and confirmed.
        RecyclerView grid = p.materialGrid(tab, Collections.singletonList(gif));
        PanelTestSupport.clickRow(grid, 0);
        MPages.click(choose.get(), R.id.confirm_btn);
        // The chooser finishes after the tap rather than at once, so isFinishing is polled before
        // going back.
        PanelTestSupport.waitFor(choose.get()::isFinishing, "the material is taken");
        MPages.back(choose, t);
        MPages.click(t.get(), R.id.add_tv);
        MPages.text(t, "M");
        save(t);

        DeviceManager.Program program = p.page(Program32128Fragment.class).mAdapter.getProgramWithIndex(0);
        // The program's parts are searched for the graffiti one instead of indexed, since the
        // template also holds a text part.
        DeviceManager.GraffitiProgramContent picture = program.combinePrograms.stream()
                .filter(c -> c instanceof DeviceManager.GraffitiCombineProgram).findFirst()
                .map(c -> ((DeviceManager.GraffitiCombineProgram) c).graffitiItem.graffitiProgramContent).get();
        assertEquals(32, picture.showWidth);
        // showWidth 32 shows the picture kept the material's width; index 32 + 1 is row 1, column
        // 1 over 32 columns.
        assertEquals(0xFFFF0000, picture.mDrawItems.get(32 + 1).color);
        MPages.send(page, Program32128Fragment.class, 0);
    }

    /** The pattern library's animation editor keeps a drawn frame once when it is shown again. */
    @Test
    public void aDrawnFrameIsKeptOnceOnResume() {
        p = PanelTestSupport.connect(27);
        DeviceM32XColumnMoreThan96LessAndEqual192Fragment page = p.open(new DeviceM32XColumnMoreThan96LessAndEqual192Fragment());
        // Row 3 is template four; tab 2 of its chooser holds the animation library, whose add_btn
        // opens the editor.
        ActivityController<Activity> t = open(page, 3, R.id.add_iv);
        ActivityController<FragmentActivity> choose = MPages.next(t.get());
        MPages.tab(choose.get().findViewById(R.id.tab_layout), 2);
        MPages.click(choose.get(), R.id.add_btn);
        ActivityController<Activity> editor = MPages.next(choose.get());
        MPages.click(editor.get(), R.id.add_ibt);
        MPages.draw(editor);
        // The full cycle runs the editor's resume path again; the frame list must still hold
        // exactly one frame, not a second copy.
        editor.pause().stop().restart().start().resume();   // the app goes to the background and back
        MPages.idle();
        assertEquals(1, ((RecyclerView) editor.get().findViewById(R.id.rv)).getAdapter().getItemCount());
    }

    /** A copied pattern in the library is its own: a new stay time for the copy leaves the original's. */
    @Test
    public void aCopiedPatternIsEditedOnItsOwn() {
        p = PanelTestSupport.connect(27);
        DeviceM32XColumnMoreThan96LessAndEqual192Fragment page = p.open(new DeviceM32XColumnMoreThan96LessAndEqual192Fragment());
        // Template three's chooser; tab 1 is the graffiti library, where the drawn and saved
        // pattern becomes row 0.
        ActivityController<FragmentActivity> choose = MPages.next(open(page, 2, R.id.add_iv).get());
        MPages.tab(choose.get().findViewById(R.id.tab_layout), 1);
        MPages.click(choose.get(), R.id.add_btn);
        ActivityController<Activity> editor = MPages.next(choose.get());
        MPages.click(editor.get(), R.id.tv);
        MPages.draw(editor);
        MPages.click(editor.get(), R.id.save_btn);
        MPages.back(editor, choose);
        Graffiti3232Fragment tab = (Graffiti3232Fragment) choose.get().getSupportFragmentManager().getFragments().get(1);
        RecyclerView rv = tab.getView().findViewById(R.id.rv);
        MPages.longClick(PanelTestSupport.item(rv, 0).findViewById(R.id.content));
        clickInDialog(R.id.copy_tv);
        // After the copy, row 0 is edited; row 0 must then hold the new stay time of 7 while row 1
        // keeps 3.
        MPages.longClick(PanelTestSupport.item(rv, 0).findViewById(R.id.content));
        clickInDialog(R.id.edit_tv);
        editor = MPages.next(choose.get());
        ((SeekBar) editor.get().findViewById(R.id.stay_time_seek_bar)).setProgress(7);
        MPages.click(editor.get(), R.id.save_btn);
        MPages.back(editor, choose);
        assertEquals(7, tab.mAdapter.getItem(0).graffitiItem.graffitiProgramContent.stayTime);
        assertEquals(3, tab.mAdapter.getItem(1).graffitiItem.graffitiProgramContent.stayTime);
    }

    /** Add, the template kind at this row, then the view that opens its first editor. */
    private ActivityController<Activity> open(DeviceM32XColumnMoreThan96LessAndEqual192Fragment page, int row, int first) {
        MPages.click(page.getView(), R.id.add_ibt);
        clickInDialog(R.id.template_layout);
        ActivityController<Activity> picker = MPages.next(p.activity());
        // Row 1 is opened by tapping its tv_one view, the others by content; the picker is
        // destroyed once the template opens so back from the template lands on the host.
        MPages.clickInRow(picker.get().findViewById(R.id.rv), row, row == 1 ? R.id.tv_one : R.id.content);
        ActivityController<Activity> template = MPages.next(picker.get());
        picker.pause().stop().destroy();
        MPages.click(template.get(), first);
        return template;
    }

    /**
     * Back goes to the host controller, so this suits templates opened straight from the host
     * page.
     */
    private void save(ActivityController<Activity> template) {
        MPages.click(template.get(), R.id.save_btn);
        MPages.back(template, p.controller);
    }
}
