package com.dorvevo.led1248.light.coolledud;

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
import com.dorvevo.led1248.light.device.DeviceManager.CoolleduGraffitiCombineProgram;
import com.dorvevo.led1248.light.device.DeviceManager.CoolleduProgram;
import com.dorvevo.standin.DownloadHost;
import com.dorvevo.standin.FileServer;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Collections;

/** D2: the materials tab of a UD panel (type 24, 12 x 36) sends a material; a material program is added. */
@RunWith(RobolectricTestRunner.class)
public class MaterialCooledudFragmentTest {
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
        String gif = PanelTestSupport.serveMaterials(server, "material/fc/12x36/", 36, 12, 1).get(0);
        DownloadHost.begin();
        app = PanelTestSupport.start(24);
        DownloadHost.serveAll(); // the category list, asked for on connecting

        click(app.page(DeviceCoolledudFragment.class).getView(), R.id.material_btn, 0);
        MaterialCooledudFragment tab = app.page(MaterialCooledudFragment.class);
        RecyclerView grid = app.materialGrid(tab, Collections.singletonList(gif));
        clickRow(grid, 0);
        int from = app.panel.bodies.size();
        click((View) grid.getParent().getParent(), R.id.send_btn, 0);
        waitFor(() -> PanelTestSupport.dialogSays(R.string.send_success), "the panel takes the material");
        assertTrue(app.bodiesFrom(from).get(0).startsWith("0201000101")); // one program, a picture
        PanelTestSupport.idleFor(2000);

        // a material program: the add menu's material chooser
        click(app.page(DeviceCoolledudFragment.class).getView(), R.id.content_btn, 0);
        click(app.page(DeviceCoolledudFragment.class).getView(), R.id.add_ibt, 0);
        clickInDialog(R.id.material_layout);
        ChooseCoolledudMaterialActivity chooser = app.next(ChooseCoolledudMaterialActivity.class);
        RecyclerView choose = chooser.getSupportFragmentManager().getFragments().get(0).getView().findViewById(R.id.rv);
        waitFor(() -> choose.getAdapter().getItemCount() == 1, "the chooser lists the material");
        clickRow(choose, 0);
        chooser.findViewById(R.id.save_btn).performClick();
        waitFor(chooser::isFinishing, "the material is taken");
        app.back();
        PanelTestSupport.settle();
        CoolleduProgram program = app.page(ProgramCoolledudFragment.class).mAdapter.getProgramWithIndex(0);
        CoolleduGraffitiCombineProgram picture = (CoolleduGraffitiCombineProgram) program.combinePrograms.get(0);
        assertEquals(12 * 36, picture.graffitiItem.graffitiProgramContent.mDrawItems.size());
        assertEquals(0xFFFF0000, picture.graffitiItem.graffitiProgramContent.mDrawItems.get(36 + 1).color);
    }
}
