package com.dorvevo.led1248.light.coolledu;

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

/** U5: the materials tab of a U panel (type 20, 16 x 96) sends a material; a material program is added. */
@RunWith(RobolectricTestRunner.class)
public class MaterialCooleduFragmentTest {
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
        app = PanelTestSupport.start(20);
        DownloadHost.serveAll(); // the category list, asked for on connecting

        click(app.page(DeviceU16XColumnLessAndEqual96Fragment.class).getView(), R.id.material_btn, 0);
        MaterialCooleduFragment tab = app.page(MaterialCooleduFragment.class);
        RecyclerView grid = app.materialGrid(tab, Collections.singletonList(gif));
        clickRow(grid, 0);
        int from = app.panel.bodies.size();
        click((View) grid.getParent().getParent(), R.id.send_btn, 0);
        waitFor(() -> PanelTestSupport.dialogSays(R.string.send_success), "the panel takes the material");
        assertTrue(app.bodiesFrom(from).get(0).startsWith("0201000101")); // one program, a picture
        PanelTestSupport.idleFor(2000);

        // a material program: the add menu's material chooser
        click(app.page(DeviceU16XColumnLessAndEqual96Fragment.class).getView(), R.id.content_btn, 0);
        click(app.page(DeviceU16XColumnLessAndEqual96Fragment.class).getView(), R.id.add_ibt, 0);
        clickInDialog(R.id.material_layout);
        ChooseCoolleduMaterialActivity chooser = app.next(ChooseCoolleduMaterialActivity.class);
        RecyclerView choose = chooser.getSupportFragmentManager().getFragments().get(0).getView().findViewById(R.id.rv);
        waitFor(() -> choose.getAdapter().getItemCount() == 1, "the chooser lists the material");
        clickRow(choose, 0);
        chooser.findViewById(R.id.save_btn).performClick();
        waitFor(chooser::isFinishing, "the material is taken");
        app.back();
        PanelTestSupport.settle();
        CoolleduProgram program = app.page(ProgramCoolleduFragment.class).mAdapter.getProgramWithIndex(0);
        CoolleduGraffitiCombineProgram picture = (CoolleduGraffitiCombineProgram) program.combinePrograms.get(0);
        assertEquals(16 * 96, picture.graffitiItem.graffitiProgramContent.mDrawItems.size());
        assertEquals(0xFFFF0000, picture.graffitiItem.graffitiProgramContent.mDrawItems.get(96 + 1).color);
    }
}
