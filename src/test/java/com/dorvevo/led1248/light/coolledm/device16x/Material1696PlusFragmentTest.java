/*
 * Drives the materials tab of a type-15 page end to end under Robolectric. A FileServer in the
 * rule's temporary folder serves one generated material, DownloadHost captures the downloads the
 * app makes, and PanelTestSupport starts the app against a simulated panel. The test sends the
 * material and checks the frames that go out. It then adds the material as a program and reads its
 * pixel grid back from the program list's adapter.
 */
package com.dorvevo.led1248.light.coolledm.device16x;

import static com.dorvevo.led1248.PanelTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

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

import java.util.List;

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
        // serveMaterials gets the path prefix, 96 and 16 (the panel's columns and rows) and a
        // count of 1; the first returned name is the one the tab lists.
        String gif = PanelTestSupport.serveMaterials(server, "material/fc/16x96/", 96, 16, 1).get(0);
        // begin comes before start so the request made while connecting is captured and can be
        // answered at the known point below.
        DownloadHost.begin();
        app = PanelTestSupport.start(15);
        DownloadHost.serveAll(); // the category list, asked for on connecting

        List<String> sent = app.sendFirstMaterial(app.page(DeviceM16XColumnLessAndEqual96Fragment.class), Material1696PlusFragment.class, gif);
        assertTrue(sent.get(0).startsWith("0201")); // one program, then its data
        assertTrue(sent.size() > 1);
        PanelTestSupport.controlsTappable(app.page(DeviceM16XColumnLessAndEqual96Fragment.class).getView());
        app.addFirstMaterialProgram(app.page(DeviceM16XColumnLessAndEqual96Fragment.class), ChooseMaterialActivity.class);
        // The program list fills later than the tap, so its count is polled with waitFor instead
        // of being asserted at once.
        RecyclerView programs = app.page(Program1696PlusFragment.class).getView().findViewById(R.id.rv);
        waitFor(() -> programs.getAdapter().getItemCount() == 1, "the program list holds the material");
        DeviceManager.Program program = ((ProgramAdapter) programs.getAdapter()).getProgramWithIndex(0);
        DeviceManager.GraffitiCombineProgram picture = (DeviceManager.GraffitiCombineProgram) program.combinePrograms.get(0);
        // One draw item per pixel: 16 rows times 96 columns gives 1536.
        assertEquals(16 * 96, picture.graffitiItem.graffitiProgramContent.mDrawItems.size());
        // Read row by row over 96 columns, index 96 + 1 is row 1, column 1, which must come out
        // red.
        assertEquals(0xFFFF0000, picture.graffitiItem.graffitiProgramContent.mDrawItems.get(96 + 1).color);
    }
}
