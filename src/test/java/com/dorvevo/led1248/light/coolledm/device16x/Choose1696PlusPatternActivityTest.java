/*
 * Walks the template path of the 16 by up to 96 page to a served 16x16 material. A FileServer
 * serves one material and the panel connects. Add opens the template picker, row 1 opens the
 * template editor, and text is added before the pattern library opens. The library's first tab
 * lists the served file, which is picked and confirmed before the program is saved. The saved
 * program's graffiti part is then checked for position, size and colour, and the program is sent.
 */
package com.dorvevo.led1248.light.coolledm.device16x;

import static org.junit.Assert.assertEquals;

import android.app.Activity;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.dorvevo.led1248.PanelTestSupport;
import com.dorvevo.led1248.R;
import com.dorvevo.led1248.light.coolledm.MPages;
import com.dorvevo.led1248.light.coolledm.ProgramAdapter;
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

import java.util.Collections;

/** M6: the pattern library's material tab gives template 4 a served 16x16 material at the panel's right end. */
@RunWith(RobolectricTestRunner.class)
public class Choose1696PlusPatternActivityTest {
    /**
     * The folder is the root the FileServer serves materials from and is removed after the test.
     */
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();
    private FileServer server;
    private PanelTestSupport p;

    @After
    public void tearDown() {
        p.close();
        server.close();
    }

    @Test
    public void aMaterialIsThePatternOfTemplateFour() throws Exception {
        server = new FileServer(folder.getRoot());
        // One 16x16 material is served under this path, and get(0) keeps its file name for the
        // grid below.
        String gif = PanelTestSupport.serveMaterials(server, "CoolLED1248/material/fc/16x16/", 16, 16, 1).get(0);
        DownloadHost.begin();
        p = PanelTestSupport.connect(15);
        DeviceM16XColumnLessAndEqual96Fragment page = p.open(new DeviceM16XColumnLessAndEqual96Fragment());
        MPages.click(page.getView(), R.id.add_ibt);
        MPages.clickInDialog(R.id.template_layout);
        ActivityController<Activity> picker = MPages.next(p.activity());
        MPages.clickInRow(picker.get().findViewById(R.id.rv), 1, R.id.content);
        ActivityController<Activity> template = MPages.next(picker.get());
        // The picker is ended here, so only the template editor stays above the main screen and
        // the last back returns to p.controller.
        picker.pause().stop().destroy();
        MPages.click(template.get(), R.id.add_tv);
        MPages.text(template, "T4");
        MPages.click(template.get(), R.id.add_iv);

        ActivityController<FragmentActivity> choose = MPages.next(template.get());
        Fragment tab = choose.get().getSupportFragmentManager().getFragments().get(0); // the material tab, shown first
        // Takes the material tab's grid, given the one served file name it should list.
        RecyclerView grid = p.materialGrid(tab, Collections.singletonList(gif));
        MPages.clickInRow(grid, 0, R.id.content);
        MPages.click(choose.get(), R.id.confirm_btn);
        // Confirming does not end the library at once, so the test waits for it to finish before
        // resuming the template editor.
        PanelTestSupport.waitFor(() -> choose.get().isFinishing(), "the material is taken");
        MPages.back(choose, template);
        MPages.click(template.get(), R.id.save_btn);
        MPages.back(template, p.controller);

        RecyclerView list = MPages.list(page, Program1696PlusFragment.class);
        assertEquals(1, list.getAdapter().getItemCount());
        // The last graffiti part of program 0 is kept; if there is none, pattern stays null and
        // the assertions below fail.
        DeviceManager.GraffitiCombineProgram pattern = null;
        for (Object part : ((ProgramAdapter) list.getAdapter()).getProgramWithIndex(0).combinePrograms) {
            if (part instanceof DeviceManager.GraffitiCombineProgram) pattern = (DeviceManager.GraffitiCombineProgram) part;
        }
        // A 16-column material on a 96-column panel sits at its right end, so it starts at column
        // 96 - 16 = 80.
        assertEquals(96 - 16, pattern.graffitiItem.graffitiProgramContent.startColumn);
        // The pattern holds one draw item per point, so 16 * 16 = 256 items.
        assertEquals(16 * 16, pattern.graffitiItem.graffitiProgramContent.mDrawItems.size());
        // The item at index 17 (16 + 1) is expected to be opaque red, 0xFFFF0000 as ARGB.
        assertEquals(0xFFFF0000, pattern.graffitiItem.graffitiProgramContent.mDrawItems.get(16 + 1).color);
        MPages.send(page, Program1696PlusFragment.class, 0);
    }
}
