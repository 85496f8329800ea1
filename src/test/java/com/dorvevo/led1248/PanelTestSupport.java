package com.dorvevo.led1248;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.os.Looper;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.dorvevo.led1248.light.device.DeviceManager;
import com.dorvevo.led1248.main.MainActivity;
import com.dorvevo.library.fastble.BleManager;
import com.dorvevo.library.fastble.callback.BleScanCallback;
import com.dorvevo.library.fastble.data.BleDevice;
import com.dorvevo.standin.LedPanel;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;
import java.util.List;
import java.util.function.BooleanSupplier;

/**
 * Runs a control page as MainActivity does (the page replaces container_layout) against the LED
 * panel stand-in: the BLE layer starts as MainService starts it, DeviceManager scans and connects
 * the panel, reads its type from the scan record and its state from the device info reply.
 */
public final class PanelTestSupport {

    private PanelTestSupport() {
    }

    /** Makes the panel of this type code and connects DeviceManager to it. */
    public static LedPanel connect(int type) {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.BLUETOOTH_SCAN, Manifest.permission.BLUETOOTH_CONNECT,
                Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.RECORD_AUDIO, Manifest.permission.READ_MEDIA_AUDIO,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        LedPanel panel = LedPanel.ofType(app, type);
        BleManager.getInstance().init(app);
        final DeviceManager manager = DeviceManager.getInstance();
        final BleDevice[] found = new BleDevice[1];
        BleManager.getInstance().scan(new BleScanCallback() {
            @Override
            public void onScanStarted(boolean success) {
            }

            @Override
            public void onScanning(BleDevice device) {
                found[0] = device;
            }

            @Override
            public void onScanFinished(List<BleDevice> list) {
            }
        });
        waitUntil(() -> found[0] != null);
        manager.connectDevice(found[0]);
        waitUntil(() -> manager.isDeviceConnectedSuccess() && panel.isNotifying());
        idleFor(1500);
        return panel;
    }

    /** Opens the host and shows the page in container_layout. */
    public static ActivityController<MainActivity> host(Fragment page) {
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        show(controller.get(), page);
        return controller;
    }

    public static void show(FragmentActivity activity, Fragment page) {
        activity.getSupportFragmentManager().beginTransaction()
                .replace(R.id.container_layout, page, page.getClass().getSimpleName())
                .commitNowAllowingStateLoss();
        idle();
    }

    /** The activity the app started last, built and shown (null when none). */
    @SuppressWarnings("unchecked")
    public static <T extends Activity> ActivityController<T> next(Activity from) {
        android.content.Intent intent = shadowOf(from).getNextStartedActivity();
        if (intent == null) {
            return null;
        }
        try {
            Class<T> cls = (Class<T>) Class.forName(intent.getComponent().getClassName());
            ActivityController<T> c = Robolectric.buildActivity(cls, intent).setup();
            idle();
            return c;
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    /** Runs the main looper's due tasks and gives the app's worker threads time to finish theirs. */
    public static void idle() {
        for (int i = 0; i < 4; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(15);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Lets ms of the app's clock pass, in steps, so timers and replies take turns. */
    public static void idleFor(long ms) {
        for (long t = 0; t < ms; t += 100) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            idle();
        }
    }

    /** Idles (up to 60 s of the app's clock) until the condition holds. */
    public static void waitUntil(BooleanSupplier condition) {
        for (int i = 0; i < 600 && !condition.getAsBoolean(); i++) {
            idleFor(100);
        }
        if (!condition.getAsBoolean()) {
            throw new AssertionError("condition not reached");
        }
    }

    /** Closes what a test opened: the activities, the BLE layer, then the queue. */
    public static void release(ActivityController<?>... controllers) {
        for (ActivityController<?> c : controllers) {
            if (c != null) {
                c.pause().stop().destroy();
            }
        }
        if (DeviceManager.mInstance != null) {
            DeviceManager.getInstance().release();
        }
        idle();
    }
}
