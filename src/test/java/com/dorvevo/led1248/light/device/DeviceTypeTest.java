/*
 * Runs one connect for each code in LedPanel.TYPE_CODES through the parameterized runner, which
 * passes the code to the constructor. Each run builds a PanelLink, connects, and checks that the
 * CheckDeviceType event carries the same code, that a status 2 event was posted and that the
 * manager reports a connection. tearDown closes the link.
 */
package com.dorvevo.led1248.light.device;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.dorvevo.standin.LedPanel;

import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.ParameterizedRobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * S2/S3: every kind of panel is found by the scan, connects, and is read as its type code.
 */
@RunWith(ParameterizedRobolectricTestRunner.class)
public class DeviceTypeTest {

    /**
     * The name pattern labels each run with its type code.
     */
    @ParameterizedRobolectricTestRunner.Parameters(name = "type {0}")
    public static List<Object[]> types() {
        List<Object[]> types = new ArrayList<>();
        for (int type : LedPanel.TYPE_CODES) {
            types.add(new Object[]{type});
        }
        return types;
    }

    private final int type;
    private PanelLink link;

    public DeviceTypeTest(int type) {
        this.type = type;
    }

    @After
    public void tearDown() {
        link.close();
    }

    @Test
    public void scanConnectAndReadType() {
        link = new PanelLink(LedPanel.ofType(RuntimeEnvironment.getApplication(), type));
        link.connect();
        assertEquals(type, link.last(DeviceManager.CheckDeviceType.class, e -> true).deviceType);
        // hasStatus searches the whole event history, so this passes even if later statuses
        // followed status 2.
        assertTrue(link.hasStatus(2));
        assertTrue(DeviceManager.getInstance().isDeviceConnectedSuccess());
    }
}
