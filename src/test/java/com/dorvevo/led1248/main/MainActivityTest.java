/*
 * Drives MainActivity through AppHost: the first launch, the drawer connecting a panel, Back
 * handling, and the page chosen for each device type. Each test keeps its AppHost in a field so
 * tearDown can close it even after a failed assertion. tearDown also releases the DeviceManager
 * singleton when one exists, so its state does not carry into the next test. Page checks look up
 * whatever fragment sits in container_layout, the slot that holds the current page.
 */
package com.dorvevo.led1248.main;

import static com.dorvevo.led1248.PanelTestSupport.click;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.view.Gravity;
import android.view.KeyEvent;

import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;

import com.dorvevo.led1248.AppHost;
import com.dorvevo.led1248.R;
import com.dorvevo.led1248.light.device.DeviceFragment;
import com.dorvevo.led1248.light.device.DeviceManager;
import com.dorvevo.led1248.widget.Taps;
import com.dorvevo.library.infrastructure.eventbus.EventAgent;
import com.dorvevo.standin.LedPanel;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** S1 and S3: the start from the launcher, the saved page, Back, and the page for each type. */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    private AppHost host;

    @After
    public void tearDown() {
        if (host != null) {
            host.close();
        }
        // Reading mInstance directly keeps teardown from going through getInstance when no test
        // made a manager.
        if (DeviceManager.mInstance != null) {
            DeviceManager.getInstance().release();
        }
    }

    private Fragment page() {
        return host.activity().getSupportFragmentManager().findFragmentById(R.id.container_layout);
    }

    @Test
    public void firstLaunchGuidesThenTheDrawerConnectsAndTheNextLaunchReopensThePage() {
        // The panel of type 7 is made before the launch so the device list can find it; the table
        // in eachTypeOpensItsPage routes type 7 to the 1664 page awaited below.
        LedPanel panel = LedPanel.ofType(RuntimeEnvironment.getApplication(), 7);
        host = AppHost.launch();
        // With nothing saved yet, the launch must show InitFragment first.
        assertTrue(page() instanceof InitFragment);

        click(host.activity().findViewById(R.id.next_step));
        host.waitFor(() -> host.activity().getSupportFragmentManager()
                .findFragmentByTag(DeviceFragment.class.getSimpleName()) != null, "the drawer shows the device list");
        DeviceFragment drawer = (DeviceFragment) host.activity().getSupportFragmentManager()
                .findFragmentByTag(DeviceFragment.class.getSimpleName());
        android.widget.ListView list = drawer.getView().findViewById(R.id.rv);
        host.waitFor(() -> list.getCount() > 0, "the panel is listed");
        // The drawer is settled before the tap so the list item is tapped while it is not sliding.
        Taps.settleDrawer(host.activity());
        Taps.item(list, 0);
        // The connection and the page switch are awaited separately because the page opens some
        // time after the panel starts notifying.
        host.waitFor(panel::isNotifying, "the panel is connected");
        host.waitFor(() -> page() instanceof com.dorvevo.led1248.light.coolledx.device1664.Device1664Fragment,
                "the 1664 page opens");

        // Closing and relaunching checks that the page choice was saved: the second launch must
        // show the 1664 page at once, without any waiting.
        host.close();
        host = AppHost.launch();
        assertTrue(page() instanceof com.dorvevo.led1248.light.coolledx.device1664.Device1664Fragment);
    }

    @Test
    public void backClosesTheDrawerThenExitsOnTheSecondPressWithinTwoSeconds() {
        host = AppHost.launch();
        DrawerLayout drawer = host.activity().findViewById(R.id.drawer_layout);
        // Passing false opens the drawer without animation, so it is open before the first Back
        // press.
        drawer.openDrawer(Gravity.START, false);
        KeyEvent back = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK);
        // This first Back must only close the drawer and must not finish the activity.
        host.activity().onKeyDown(KeyEvent.KEYCODE_BACK, back);
        for (int i = 0; i < 20; i++) { // the closing slide advances as the drawer is drawn
            host.idleFor(100);
            drawer.computeScroll();
        }
        assertFalse(drawer.isDrawerOpen(Gravity.START));
        assertFalse(host.activity().isFinishing());

        // With the drawer closed, the first Back shows the toast and leaves the activity running.
        // The second press comes with no idling in between, well inside the two seconds, and must
        // finish it.
        host.activity().onKeyDown(KeyEvent.KEYCODE_BACK, back);
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.click_one_more_time_and_exit),
                ShadowToast.getTextOfLatestToast());
        assertFalse(host.activity().isFinishing());
        host.activity().onKeyDown(KeyEvent.KEYCODE_BACK, back);
        assertTrue(host.activity().isFinishing());
    }

    @Test
    public void eachTypeOpensItsPage() {
        // Each row pairs a device type number with the simple class name of the page it must open.
        // Several types share a page; for example, 3 and 12 both expect Device1632Fragment. The
        // names are compared as strings, so none of the page classes needs an import.
        Object[][] routes = {
                {1, "Device1248Fragment"}, {2, "Device536Fragment"}, {3, "Device1632Fragment"}, {12, "Device1632Fragment"},
                {5, "DeviceFragmentA"}, {7, "Device1664Fragment"}, {11, "Device1664Fragment"}, {9, "Device1696Fragment"},
                {10, "Device1696Fragment"}, {8, "Device16192Fragment"}, {13, "Device16192Fragment"},
                {15, "DeviceM16XColumnLessAndEqual96Fragment"}, {17, "DeviceM16XColumnLessAndEqual96Fragment"},
                {18, "DeviceM16XColumnLessAndEqual96Fragment"}, {19, "DeviceM16XColumnLessAndEqual96Fragment"},
                {16, "DeviceM16XColumnMoreThan96LessAndEqual192Fragment"}, {26, "DeviceM16XColumnThan192Fragment"},
                {14, "DeviceM32XColumnLessAndEqual96Fragment"}, {27, "DeviceM32XColumnMoreThan96LessAndEqual192Fragment"},
                {28, "DeviceM32XColumnThan192Fragment"}, {22, "DeviceU32XColumnLessAndEqual96Fragment"},
                {23, "DeviceU32XColumnMoreThan96LessAndEqual192Fragment"}, {30, "DeviceU32XColumnThan192Fragment"},
                {25, "DeviceU24XColumnLessAndEqual96Fragment"}, {20, "DeviceU16XColumnLessAndEqual96Fragment"},
                {21, "DeviceU16XColumnMoreThan96LessAndEqual192Fragment"}, {29, "DeviceU16XColumnThan192FragmentFragment"},
                {31, "DeviceU24XColumnMoreThan96LessAndEqual192Fragment"}, {32, "DeviceU24XColumnThan192Fragment"},
                {24, "DeviceCoolledudFragment"}};
        host = AppHost.launch();
        for (Object[] route : routes) {
            // One activity handles the whole table: each posted CheckDeviceType replaces the page
            // the previous type opened.
            EventAgent.post(new DeviceManager.CheckDeviceType((Integer) route[0]));
            host.idleFor(1000); // the page loads its lists before the next type replaces it
            assertNotNull("type " + route[0], page());
            assertEquals("type " + route[0], route[1], page().getClass().getSimpleName());
            // mDeviceType is static and must equal the type just posted; the double cast unboxes
            // the Integer from the Object row.
            assertEquals((int) (Integer) route[0], MainActivity.mDeviceType);
        }
    }
}
