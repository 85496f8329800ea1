/*
 * Tests the drive tab of a type-24 panel: setting drive states, states reported by the panel
 * itself, and the trip timer and distance fed by GPS fixes. Drive states go out through the
 * simulated panel, and the tab follows what the panel records or reports. Trip tests enable the
 * GPS provider, press start, and then push fixes straight to the listeners the tab registered,
 * either as a list (fix) or one at a time (location). Idling the main looper for a set time
 * advances the timer, so the shown time is exact.
 */
package com.dorvevo.led1248.light.coolledud;

import static com.dorvevo.led1248.PanelTestSupport.click;
import static com.dorvevo.led1248.PanelTestSupport.hex;
import static com.dorvevo.led1248.PanelTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.view.View;
import android.widget.TextView;

import com.dorvevo.led1248.PanelTestSupport;
import com.dorvevo.led1248.R;
import com.dorvevo.led1248.light.utils.CoolledudUtils;

import java.util.Collections;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** D3: the drive tab of a UD panel (type 24): drive states and the trip timer. */
@RunWith(RobolectricTestRunner.class)
public class DriveFragmentTest {
    /**
     * Set by each test's first line and closed in tearDown.
     */
    private PanelTestSupport app;

    @After
    public void tearDown() {
        app.close();
    }

    /**
     * Reads the current text of a TextView on the drive page.
     */
    private String text(View page, int id) {
        return ((TextView) page.findViewById(id)).getText().toString();
    }

    @Test
    public void driveStatesAndTripTimer() {
        app = PanelTestSupport.start(24);
        click(app.page(DeviceCoolledudFragment.class).getView(), R.id.drive_btn, 0);
        View drive = app.page(DriveFragment.class).getView();
        // Made tappable once the drive page is open, so the state buttons inside it can be
        // clicked.
        PanelTestSupport.controlsTappable(app.page(DeviceCoolledudFragment.class).getView());

        // each state goes to the panel as a set-drive-state frame; the panel's reply shows it selected
        int[][] states = {{R.id.drive_forward_default, R.id.drive_forward_selected, DriveFragment.DRIVE_FORWARD},
                {R.id.drive_left_default, R.id.drive_left_selected, DriveFragment.DRIVE_LEFT},
                {R.id.drive_right_default, R.id.drive_right_selected, DriveFragment.DRIVE_RIGHT},
                {R.id.drive_park_default, R.id.drive_park_selected, DriveFragment.DRIVE_PARK},
                {R.id.drive_emergency_default, R.id.drive_emergency_selected, DriveFragment.DRIVE_EMERGENCY}};
        // Each row holds the default button, the marker shown when selected, and the state value;
        // the frame count is taken before each click so only frames from that click are searched.
        for (int[] s : states) {
            int from = app.frameCount();
            click(drive, s[0], 0);
            waitFor(() -> app.panel.driveState == s[2], "the panel takes state " + s[2]);
            assertTrue(app.framesFrom(from).contains(hex(CoolledudUtils.setDriveState(s[2]))));
            assertEquals(View.VISIBLE, drive.findViewById(s[1]).getVisibility());
        }
        // the panel reports a state of its own (its handlebar switch): the tab follows
        app.panel.notifyApp(new byte[] {0x1c, DriveFragment.DRIVE_LEFT});
        waitFor(() -> drive.findViewById(R.id.drive_left_selected).getVisibility() == View.VISIBLE, "the tab shows left");
        assertEquals(View.GONE, drive.findViewById(R.id.drive_emergency_selected).getVisibility());

        // trip: start, ride 50 m in 10 s, pause, continue, pause, stop
        LocationManager lm = (LocationManager) app.activity.getSystemService(Context.LOCATION_SERVICE);
        // Start only registers for fixes once the GPS provider is enabled; without it there would
        // be no listeners for fix to call.
        shadowOf(lm).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        click(drive, R.id.start_drive_iv, 0);
        fix(lm, 31.2300, 121.4700);
        PanelTestSupport.idleFor(10000);
        // The second fix is 50 / 111320 degrees further north, the 50 m of the ride, and reaches
        // the listeners 10 s after the first.
        fix(lm, 31.2300 + 50 / 111320.0, 121.4700);
        PanelTestSupport.idleFor(1000);
        // 10 s plus 1 s of idling gives 11 s since start.
        assertEquals("00:00:11", text(drive, R.id.time_tv));
        click(drive, R.id.pause_drive_iv, 0);
        PanelTestSupport.idleFor(5000);
        // Paused for 5 s, the timer holds at 11 s.
        assertEquals("00:00:11", text(drive, R.id.time_tv));
        click(drive, R.id.continue_drive_iv, 0);
        PanelTestSupport.idleFor(2000);
        // 2 more seconds after continue: 11 + 2 = 13 s, and the 50 m shows as 0.05 km.
        assertEquals("00:00:13", text(drive, R.id.time_tv));
        assertEquals("0.05", text(drive, R.id.distance_tv)); // km
        click(drive, R.id.pause_drive_iv, 0); // stop is offered beside continue, once paused
        click(drive, R.id.stop_drive_iv, 0);
        // Stop resets the time to zero and brings back the start button.
        assertEquals("00:00:00", text(drive, R.id.time_tv));
        assertEquals(View.VISIBLE, drive.findViewById(R.id.start_drive_iv).getVisibility());
    }

    @Test
    public void oneFixAtATimeAddsToTheTrip() {
        app = PanelTestSupport.start(24);
        click(app.page(DeviceCoolledudFragment.class).getView(), R.id.drive_btn, 0);
        View drive = app.page(DriveFragment.class).getView();
        LocationManager lm = (LocationManager) app.activity.getSystemService(Context.LOCATION_SERVICE);
        shadowOf(lm).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        click(drive, R.id.start_drive_iv, 0);
        // fixes handed over one at a time, as Android before 12 does
        for (LocationListener listener : shadowOf(lm).getLocationUpdateListeners(LocationManager.GPS_PROVIDER)) {
            listener.onLocationChanged(location(31.2300, 121.4700));
            listener.onLocationChanged(location(31.2300 + 50 / 111320.0, 121.4700));
        }
        PanelTestSupport.idleFor(2000);
        assertEquals("0.05", text(drive, R.id.distance_tv)); // km
    }

    /**
     * Builds a GPS fix stamped with the current wall time and elapsed real time, so each new fix
     * carries a later time than the one before.
     */
    private static Location location(double lat, double lon) {
        Location l = new Location(LocationManager.GPS_PROVIDER);
        l.setLatitude(lat);
        l.setLongitude(lon);
        l.setTime(System.currentTimeMillis());
        l.setElapsedRealtimeNanos(android.os.SystemClock.elapsedRealtimeNanos());
        return l;
    }

    /**
     * A GPS fix, handed to the registered listeners as Android 12 and later do: as a list
     * (LocationListener.onLocationChanged(List)). Robolectric's simulateLocation uses the one-fix
     * method instead.
     */
    private static void fix(LocationManager lm, double lat, double lon) {
        // Every listener registered for the GPS provider receives the same one-fix list.
        Location l = location(lat, lon);
        for (LocationListener listener : shadowOf(lm).getLocationUpdateListeners(LocationManager.GPS_PROVIDER)) {
            listener.onLocationChanged(Collections.singletonList(l));
        }
    }
}
