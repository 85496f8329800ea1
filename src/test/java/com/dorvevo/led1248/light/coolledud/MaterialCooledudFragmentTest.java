/*
 * Drives the materials tab of a type 24 panel under Robolectric. A GIF is served from a temporary
 * folder, sent to the panel as a material, then added as a program whose drawn cells are checked.
 * Each test runs the same steps in order: create the file server, open the download host, start
 * the app for type 24, then release the queued downloads. tearDown closes both the app and the
 * server. A one-frame GIF becomes a picture program, and a three-frame GIF becomes an animation
 * program.
 */
package com.dorvevo.led1248.light.coolledud;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.dorvevo.led1248.PanelTestSupport;
import com.dorvevo.led1248.light.device.DeviceManager.CoolleduAnimationCombineProgram;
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
        // Serves one 36 by 12 GIF with a single frame under the 12x36 material path, and keeps its
        // address for the send step.
        String gif = PanelTestSupport.serveMaterials(server, "material/fc/12x36/", 36, 12, 1).get(0);
        DownloadHost.begin();
        app = PanelTestSupport.start(24);
        DownloadHost.serveAll(); // the category list, asked for on connecting

        // Returns the frames the panel received for this send; only the first one is checked.
        List<String> sent = app.sendFirstMaterial(app.page(DeviceCoolledudFragment.class), MaterialCooledudFragment.class, gif);
        assertTrue(sent.get(0).startsWith("0201000101")); // one program, a picture
        PanelTestSupport.controlsTappable(app.page(DeviceCoolledudFragment.class).getView());
        app.addFirstMaterialProgram(app.page(DeviceCoolledudFragment.class), ChooseCoolledudMaterialActivity.class);
        // The new program sits at index 0 of the program list. Its first combined part is cast to
        // the kind expected for a still GIF, so a wrong kind fails with a ClassCastException.
        CoolleduProgram program = app.page(ProgramCoolledudFragment.class).mAdapter.getProgramWithIndex(0);
        CoolleduGraffitiCombineProgram picture = (CoolleduGraffitiCombineProgram) program.combinePrograms.get(0);
        // There is one draw item per cell: 12 rows of 36 give 432.
        assertEquals(12 * 36, picture.graffitiItem.graffitiProgramContent.mDrawItems.size());
        // With rows of 36 cells, index 37 is row 1, column 1 counting from zero, which holds the
        // GIF's lit pixel in opaque red.
        assertEquals(0xFFFF0000, picture.graffitiItem.graffitiProgramContent.mDrawItems.get(36 + 1).color);
    }

    @Test
    public void anAnimatedMaterialIsAddedFromItsFirstFrame() throws Exception {
        server = new FileServer(folder.getRoot());
        // The same as above, but this GIF has three frames, so the added program is an animation.
        String gif = PanelTestSupport.serveMaterials(server, "material/fc/12x36/", 36, 12, 3).get(0);
        DownloadHost.begin();
        app = PanelTestSupport.start(24);
        DownloadHost.serveAll();

        app.sendFirstMaterial(app.page(DeviceCoolledudFragment.class), MaterialCooledudFragment.class, gif);
        app.addFirstMaterialProgram(app.page(DeviceCoolledudFragment.class), ChooseCoolledudMaterialActivity.class);
        CoolleduProgram program = app.page(ProgramCoolledudFragment.class).mAdapter.getProgramWithIndex(0);
        CoolleduAnimationCombineProgram animation = (CoolleduAnimationCombineProgram) program.combinePrograms.get(0);
        // frame f of the served GIF has its red dot in column f + 1
        for (int f = 0; f < 3; f++) {
            // For f = 2 the index is 36 + 3 = 39, which is row 1, column 3 in the third frame's
            // list of draw items.
            assertEquals(0xFFFF0000, animation.animationItem.animationProgramContent.mListDrawItems.get(f).get(36 + f + 1).color);
        }
    }
}
