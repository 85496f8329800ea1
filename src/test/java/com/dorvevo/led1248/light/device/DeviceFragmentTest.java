/*
 * Drives the device list fragment inside MainActivity against a LedPanel through a PanelLink.
 * setUp builds the link first, shows the fragment and waits until its adapter holds the one panel,
 * then opens the drawer and lays out the rows. Each test taps, long-presses or clicks row views
 * and dialog buttons. After each action it uses PanelLink.await to poll the recorded events until
 * the expected connect status appears, then asserts on the fragment, its adapter and the panel's
 * fields.
 */
package com.dorvevo.led1248.light.device;

import static com.dorvevo.led1248.PanelTestSupport.click;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.widget.ListView;
import android.widget.TextView;

import com.dorvevo.led1248.R;
import com.dorvevo.led1248.main.MainActivity;
import com.dorvevo.led1248.widget.Taps;
import com.dorvevo.standin.LedPanel;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

/**
 * S2 in the drawer: the list shows the panel, a tap connects it, the password dialogs check and
 * set, a long press renames, the row's button disconnects.
 */
@RunWith(RobolectricTestRunner.class)
public class DeviceFragmentTest {

    private PanelLink link;
    private ActivityController<MainActivity> host;
    /**
     * Set only as a side effect of fragment(), so it stays null until the await in setUp finds the
     * fragment.
     */
    private DeviceFragment fragment;
    private ListView list;

    @Before
    public void setUp() {
        // Built before the activity, so the Bluetooth and location permissions are already granted
        // and MainService is started when MainActivity is set up.
        link = new PanelLink(LedPanel.ofType(RuntimeEnvironment.getApplication(), 20));
        // The panel accepts only this password, so a connect stops at the check dialog until the
        // test types it.
        link.panel.password = "123456";
        host = Robolectric.buildActivity(MainActivity.class).setup();
        host.get().showDeviceFragment();
        // Calling fragment() inside the condition refreshes the field on every poll; the && keeps
        // mAdapter from being read while it is null.
        PanelLink.await(() -> fragment() != null && fragment.mAdapter.getCount() == 1, 10);
        list = fragment.getView().findViewById(R.id.rv);
        Taps.openDrawer(host.get());
        // Lays the rows out so getChildAt(0) returns a view rather than null.
        shadowOf(list).populateItems();
    }

    private DeviceFragment fragment() {
        return fragment = (DeviceFragment) host.get().getSupportFragmentManager()
                .findFragmentByTag(DeviceFragment.class.getSimpleName());
    }

    @After
    public void tearDown() {
        host.destroy();
        link.close();
    }

    private String rowName() {
        // Re-populates first so the row reflects adapter changes such as a rename.
        shadowOf(list).populateItems();
        return ((TextView) list.getChildAt(0).findViewById(R.id.device_name_tv)).getText().toString();
    }

    @Test
    public void tapConnectsThenPasswordCheckAndSet() {
        assertEquals("CoolLEDU-1248", rowName());
        Taps.item(list, 0);
        // Tapping the row starts the connect; status 6 is the point where the check dialog has
        // been opened.
        PanelLink.await(() -> link.hasStatus(6), 10);
        assertEquals(20, link.last(DeviceManager.CheckDeviceType.class, e -> true).deviceType);

        assertNotNull(fragment.mPasswordCheckDialog);                 // the saved password was refused
        fragment.mPasswordCheckDialog.mBinding.inputEt.setText("123456");
        click(fragment.mPasswordCheckDialog.mBinding.confirmBtn);
        PanelLink.await(() -> link.hasStatus(5), 10);
        assertNull(fragment.mPasswordCheckDialog);
        // The adapter keeps a state per MAC address, which here matches the status 5 just posted.
        assertEquals(5, fragment.mAdapter.getDeviceState(link.panel.device.getAddress()));

        shadowOf(list).populateItems();
        click(list.getChildAt(0).findViewById(R.id.password_iv));
        fragment.mPasswordSetDialog.mBinding.inputEt.setText("222222");
        click(fragment.mPasswordSetDialog.mBinding.confirmBtn);
        // The set dialog posts no awaited status, so the wait is on its field being cleared.
        PanelLink.await(() -> fragment.mPasswordSetDialog == null, 10);
        assertEquals("222222", link.panel.password);
    }

    @Test
    public void longPressRenamesAndButtonDisconnects() {
        Taps.itemLongPress(list, 0);
        RenameDialog rename = (RenameDialog) ShadowDialog.getLatestDialog();
        rename.mBinding.inputEt.setText("Bike");
        click(rename.mBinding.confirmBtn);
        // No await precedes this, so the rename must reach the row without any looper turn beyond
        // populateItems.
        assertEquals("Bike", rowName());

        Taps.item(list, 0);
        // Connects to the same point as the first test; the disconnect button is then clicked
        // without a password being entered.
        PanelLink.await(() -> link.hasStatus(6), 10);
        click(list.getChildAt(0).findViewById(R.id.disconnect_img));
        PanelLink.await(() -> link.hasStatus(4), 10);
        // The adapter state follows the status 4 event for this address.
        assertEquals(4, fragment.mAdapter.getDeviceState(link.panel.device.getAddress()));
    }
}
