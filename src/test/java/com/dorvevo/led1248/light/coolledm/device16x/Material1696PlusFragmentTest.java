package com.dorvevo.led1248.light.coolledm.device16x;

import static com.dorvevo.led1248.PanelTestSupport.click;
import static com.dorvevo.led1248.PanelTestSupport.clickInDialog;
import static com.dorvevo.led1248.PanelTestSupport.clickRow;
import static com.dorvevo.led1248.PanelTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.dorvevo.led1248.PanelTestSupport;
import com.dorvevo.led1248.R;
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

import java.util.Collections;

/** M5: the materials tab of an M panel (type 15, 16 x 96) sends a material; a material program is added. */
@RunWith(RobolectricTestRunner.class)
public class Material1696PlusFragmentTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();
    private FileServer server;
    private PanelTestSupport app;

    @After
    public void tearDown() {
        app.close();
        server.close();
    }

    @Test
    public void aMaterialIsSentAndAddedAsAProgram() throws Exception {
        server = new FileServer(folder.getRoot());
        String gif = PanelTestSupport.serveMaterials(server, "material/fc/16x96/", 96, 16, 1).get(0);
        DownloadHost.begin();
        app = PanelTestSupport.start(15);
        DownloadHost.serveAll(); // the category list, asked for on connecting

        click(app.page(DeviceM16XColumnLessAndEqual96Fragment.class).getView(), R.id.material_btn, 0);
        Material1696PlusFragment tab = app.page(Material1696PlusFragment.class);
        RecyclerView grid = app.materialGrid(tab, Collections.singletonList(gif));
        clickRow(grid, 0);
        int from = app.panel.bodies.size();
        click((View) grid.getParent().getParent(), R.id.send_btn, 0);
        waitFor(() -> PanelTestSupport.dialogSays(R.string.send_success), "the panel takes the material");
        assertTrue(app.bodiesFrom(from).get(0).startsWith("0201")); // one program, then its data
        assertTrue(app.bodiesFrom(from).size() > 1);
        PanelTestSupport.idleFor(2000);

        // a material program: the add menu's material chooser
        click(app.page(DeviceM16XColumnLessAndEqual96Fragment.class).getView(), R.id.content_btn, 0);
        click(app.page(DeviceM16XColumnLessAndEqual96Fragment.class).getView(), R.id.add_ibt, 0);
        clickInDialog(R.id.material_layout);
        ChooseMaterialActivity chooser = app.next(ChooseMaterialActivity.class);
        RecyclerView choose = chooser.getSupportFragmentManager().getFragments().get(0).getView().findViewById(R.id.rv);
        waitFor(() -> choose.getAdapter().getItemCount() == 1, "the chooser lists the material");
        clickRow(choose, 0);
        chooser.findViewById(R.id.save_btn).performClick();
        waitFor(chooser::isFinishing, "the material is taken");
        app.back();
        PanelTestSupport.settle();
        RecyclerView programs = app.page(Program1696PlusFragment.class).getView().findViewById(R.id.rv);
        waitFor(() -> programs.getAdapter().getItemCount() == 1, "the program list holds the material");
        DeviceManager.Program program = ((ProgramAdapter) programs.getAdapter()).getProgramWithIndex(0);
        DeviceManager.GraffitiCombineProgram picture = (DeviceManager.GraffitiCombineProgram) program.combinePrograms.get(0);
        assertEquals(16 * 96, picture.graffitiItem.graffitiProgramContent.mDrawItems.size());
        assertEquals(0xFFFF0000, picture.graffitiItem.graffitiProgramContent.mDrawItems.get(96 + 1).color);
    }
}
