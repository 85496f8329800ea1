/*
 * Sends a served 32 x 64 material from the materials tab of a type-14 page, then adds it as a
 * program and checks the 32-row list. A FileServer in a temporary folder supplies the material,
 * and DownloadHost captures the downloads made on connecting until serveAll answers them. The same
 * Material1696PlusFragment and ChooseMaterialActivity used for 16-row panels serve this page. The
 * result is read through the program fragment's adapter: one program whose graffiti part has one
 * draw item per pixel.
 */
package com.dorvevo.led1248.light.coolledm.device32x;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;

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

import java.util.List;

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

        // sent holds the outgoing frames as strings; index 1, the frame after the first, carries
        // the layout described below.
        List<String> sent = p.sendFirstMaterial(page, Material1696PlusFragment.class, gif);
        // a still over the whole panel: from row 0, column 0, 32 high, 64 wide, mode 1, speed 0, stay 2
        assertTrue(sent.get(1).contains("000000000020004001000002"));
        PanelTestSupport.controlsTappable(page.getView());
        // music_btn moves to another tab first, so adding the material program must bring the page
        // back to the content tab, which add_ibt's visibility shows.
        MPages.click(page.getView(), R.id.music_btn);
        PanelTestSupport.controlsTappable(page.getView());
        p.addFirstMaterialProgram(page, ChooseMaterialActivity.class);
        assertEquals(View.VISIBLE, page.getView().findViewById(R.id.add_ibt).getVisibility());   // back on the content tab
        assertEquals(1, MPages.list(page, Program32128Fragment.class).getAdapter().getItemCount());
        DeviceManager.Program program = p.page(Program32128Fragment.class).mAdapter.getProgramWithIndex(0);
        DeviceManager.GraffitiCombineProgram picture = (DeviceManager.GraffitiCombineProgram) program.combinePrograms.get(0);
        // 32 rows times 64 columns gives 2048 draw items.
        assertEquals(32 * 64, picture.graffitiItem.graffitiProgramContent.mDrawItems.size());
        // Read row by row over 64 columns, index 64 + 1 is row 1, column 1, which must be red.
        assertEquals(0xFFFF0000, picture.graffitiItem.graffitiProgramContent.mDrawItems.get(64 + 1).color);
    }
}
