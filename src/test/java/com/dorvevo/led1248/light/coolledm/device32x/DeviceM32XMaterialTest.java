package com.dorvevo.led1248.light.coolledm.device32x;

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
import com.dorvevo.led1248.light.coolledm.MPages;
import com.dorvevo.led1248.light.coolledm.device16x.ChooseMaterialActivity;
import com.dorvevo.led1248.light.coolledm.device16x.Material1696PlusFragment;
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

/** N3: on a 32-row page (32 x 64) the materials tab sends a material; a material program is added. */
@RunWith(RobolectricTestRunner.class)
public class DeviceM32XMaterialTest {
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
    public void aMaterialIsSentAndAddedAsAProgram() throws Exception {
        server = new FileServer(folder.getRoot());
        String gif = PanelTestSupport.serveMaterials(server, "material/fc/32x64/", 64, 32, 1).get(0);
        DownloadHost.begin();
        p = PanelTestSupport.start(14);
        DownloadHost.serveAll(); // the category list, asked for on connecting
        DeviceM32XColumnLessAndEqual96Fragment page = p.page(DeviceM32XColumnLessAndEqual96Fragment.class);

        click(page.getView(), R.id.material_btn, 0);
        RecyclerView grid = p.materialGrid(p.page(Material1696PlusFragment.class), Collections.singletonList(gif));
        clickRow(grid, 0);
        int from = p.panel.bodies.size();
        click((View) grid.getParent().getParent(), R.id.send_btn, 0);
        waitFor(() -> PanelTestSupport.dialogSays(R.string.send_success), "the panel takes the material");
        // a still over the whole panel: from row 0, column 0, 32 high, 64 wide, mode 1, speed 0, stay 2
        assertTrue(p.bodiesFrom(from).get(1).contains("000000000020004001000002"));
        PanelTestSupport.idleFor(2000);

        // a material program: the add menu's material chooser
        click(page.getView(), R.id.content_btn, 0);
        assertEquals(View.VISIBLE, page.getView().findViewById(R.id.add_ibt).getVisibility());
        click(page.getView(), R.id.add_ibt, 0);
        clickInDialog(R.id.material_layout);
        ChooseMaterialActivity chooser = p.next(ChooseMaterialActivity.class);
        RecyclerView choose = chooser.getSupportFragmentManager().getFragments().get(0).getView().findViewById(R.id.rv);
        waitFor(() -> choose.getAdapter().getItemCount() == 1, "the chooser lists the material");
        clickRow(choose, 0);
        chooser.findViewById(R.id.save_btn).performClick();
        waitFor(chooser::isFinishing, "the material is taken");
        p.back();
        PanelTestSupport.settle();
        assertEquals(1, MPages.list(page, Program32128Fragment.class).getAdapter().getItemCount());
        DeviceManager.Program program = p.page(Program32128Fragment.class).mAdapter.getProgramWithIndex(0);
        DeviceManager.GraffitiCombineProgram picture = (DeviceManager.GraffitiCombineProgram) program.combinePrograms.get(0);
        assertEquals(32 * 64, picture.graffitiItem.graffitiProgramContent.mDrawItems.size());
        assertEquals(0xFFFF0000, picture.graffitiItem.graffitiProgramContent.mDrawItems.get(64 + 1).color);
    }
}
