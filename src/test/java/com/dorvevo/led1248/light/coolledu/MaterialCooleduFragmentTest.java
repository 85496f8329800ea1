/*
 * Serves one material picture from a FileServer over a temporary folder, sends it from the
 * materials tab of a type-20 panel, and adds it as a program. DownloadHost.begin runs before the
 * app starts and serveAll after it, because the app asks for the category list on connecting. The
 * saved picture program is checked for one cell per pixel and for the colour of one cell.
 */
package com.dorvevo.led1248.light.coolledu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.dorvevo.led1248.PanelTestSupport;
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

import java.util.List;

/** U5: the materials tab of a U panel (type 20, 16 x 96) sends a material; a material program is added. */
@RunWith(RobolectricTestRunner.class)
public class MaterialCooleduFragmentTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();
    /**
     * Both the server and the app are created by the test and closed in tearDown.
     */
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
        // Serves one 96 × 16 material under this path and keeps the name of the first one.
        String gif = PanelTestSupport.serveMaterials(server, "material/fc/16x96/", 96, 16, 1).get(0);
        DownloadHost.begin();
        app = PanelTestSupport.start(20);
        DownloadHost.serveAll(); // the category list, asked for on connecting

        List<String> sent = app.sendFirstMaterial(app.page(DeviceU16XColumnLessAndEqual96Fragment.class), MaterialCooleduFragment.class, gif);
        assertTrue(sent.get(0).startsWith("0201000101")); // one program, a picture
        PanelTestSupport.controlsTappable(app.page(DeviceU16XColumnLessAndEqual96Fragment.class).getView());
        app.addFirstMaterialProgram(app.page(DeviceU16XColumnLessAndEqual96Fragment.class), ChooseCoolleduMaterialActivity.class);
        CoolleduProgram program = app.page(ProgramCoolleduFragment.class).mAdapter.getProgramWithIndex(0);
        CoolleduGraffitiCombineProgram picture = (CoolleduGraffitiCombineProgram) program.combinePrograms.get(0);
        assertEquals(16 * 96, picture.graffitiItem.graffitiProgramContent.mDrawItems.size());
        // Index 97 is the cell just after the first run of 96, and it must hold opaque red,
        // 0xFFFF0000.
        assertEquals(0xFFFF0000, picture.graffitiItem.graffitiProgramContent.mDrawItems.get(96 + 1).color);
    }
}
