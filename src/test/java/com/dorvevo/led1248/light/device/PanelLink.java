package com.dorvevo.led1248.light.device;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.os.Looper;

import com.dorvevo.led1248.main.MainService;
import com.dorvevo.library.fastble.BleManager;
import com.dorvevo.library.fastble.data.BleDevice;
import com.dorvevo.library.infrastructure.eventbus.EventAgent;
import com.dorvevo.standin.LedPanel;

import java.time.Duration;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.BooleanSupplier;
import java.util.function.Predicate;

import org.greenrobot.eventbus.Subscribe;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;

/**
 * Test side of a panel link: starts MainService as the app does (it starts the BLE layer), keeps
 * every event posted, and waits with the main looper turning.
 */
public final class PanelLink {
    final Application app = RuntimeEnvironment.getApplication();
    final LedPanel panel;
    final List<Object> events = new CopyOnWriteArrayList<>();
    private final ServiceController<MainService> service;

    public PanelLink(LedPanel panel) {
        this.panel = panel;
        shadowOf(app).grantPermissions(Manifest.permission.BLUETOOTH_SCAN, Manifest.permission.BLUETOOTH_CONNECT,
                Manifest.permission.ACCESS_FINE_LOCATION);
        EventAgent.register(this);
        service = Robolectric.buildService(MainService.class).create().startCommand(0, 1);
    }

    @Subscribe
    public void onEvent(Object event) {
        events.add(event);
    }

    <T> T last(Class<T> type, Predicate<T> test) {
        for (int i = events.size() - 1; i >= 0; i--) {
            Object e = events.get(i);
            if (type.isInstance(e) && test.test(type.cast(e))) return type.cast(e);
        }
        return null;
    }

    int count(Class<?> type) {
        int n = 0;
        for (Object e : events) if (type.isInstance(e)) n++;
        return n;
    }

    boolean has(Class<?> type) {
        return last(Object.class, type::isInstance) != null;
    }

    boolean hasStatus(int status) {
        return last(DeviceManager.BleDeviceConnectEvent.class, e -> e.status == status) != null;
    }

    boolean hasResponse(int response) {
        return last(DeviceManager.ResponseEvent.class, e -> e.response == response) != null;
    }

    /** Scans as the device list does and connects the panel; returns once its type is known. */
    BleDevice connect() {
        DeviceManager.getInstance().startSearchDevice();
        await(() -> last(DeviceManager.SearchDeviceEvent.class, e -> e.status == DeviceManager.SearchDeviceEvent.SCANNING) != null, 10);
        BleDevice device = last(DeviceManager.SearchDeviceEvent.class, e -> e.status == DeviceManager.SearchDeviceEvent.SCANNING).bleDevice;
        DeviceManager.getInstance().connectDevice(device);
        await(() -> has(DeviceManager.CheckDeviceType.class) && panel.isNotifying(), 10);
        return device;
    }

    /**
     * Waits until done holds: runs what is due on the main looper, lets the event threads work,
     * then moves the clock on by stepMs.
     */
    static void await(BooleanSupplier done, long stepMs) {
        long end = System.currentTimeMillis() + 30000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (done.getAsBoolean()) return;
            sleep();
            shadowOf(Looper.getMainLooper()).idle();
            if (done.getAsBoolean()) return;
            if (System.currentTimeMillis() > end) fail("timed out");
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(stepMs));
        }
    }

    private static void sleep() {
        try {
            Thread.sleep(3);
        } catch (InterruptedException e) {
            throw new RuntimeException(e);
        }
    }

    /** Ends the link: the app's own release, the service, the BLE layer. */
    void close() {
        EventAgent.unregister(this);
        if (DeviceManager.mInstance != null) DeviceManager.getInstance().release();
        service.destroy();
        BleManager.getInstance().destroy();
        shadowOf(Looper.getMainLooper()).idle();
    }
}
