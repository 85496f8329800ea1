package com.dorvevo.led1248;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.app.Dialog;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.dorvevo.led1248.light.device.DeviceManager;
import com.dorvevo.led1248.main.MainActivity;
import com.dorvevo.led1248.main.MainService;
import com.dorvevo.library.infrastructure.eventbus.EventAgent;
import com.dorvevo.standin.LedPanel;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowLog;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

/**
 * Starts the app the way a person does: MainActivity launches (guide page), MainService comes up,
 * the device list scans and connects the LED panel stand-in of the given type, and MainActivity
 * opens that type's control page. Tests then act on the page and read what the panel received.
 * Call {@link #close()} in @After.
 */
public final class PanelTestSupport {
    public final LedPanel panel;
    public final ActivityController<MainActivity> controller;
    public final MainActivity activity;
    private final ServiceController<MainService> service;
    private final List<ActivityController<?>> opened = new ArrayList<>();
    private final List<DeviceManager.SearchDeviceEvent> found = new ArrayList<>();

    private PanelTestSupport(int type) {
        Application app = RuntimeEnvironment.getApplication();
        if (Boolean.getBoolean("panel.log")) ShadowLog.stream = System.out;
        shadowOf(app).grantPermissions(Manifest.permission.BLUETOOTH_SCAN, Manifest.permission.BLUETOOTH_CONNECT,
                Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        // Robolectric puts the public folders under another root than getExternalStorageDirectory();
        // on a phone they share one, which the FileProvider paths rely on.
        ShadowEnvironment.setExternalStorageDirectory(android.os.Environment
                .getExternalStoragePublicDirectory(android.os.Environment.DIRECTORY_DOWNLOADS).getParentFile().toPath());
        panel = LedPanel.ofType(app, type);
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        activity = controller.get();
        // The host runs the service MainActivity started.
        service = Robolectric.buildService(MainService.class).create().startCommand(0, 1);
        EventAgent.register(this);
        DeviceManager.getInstance().startSearchDevice();
        waitFor(() -> !found.isEmpty(), 6000);
        EventAgent.unregister(this);
        DeviceManager.getInstance().connectDevice(found.get(0).bleDevice);
        waitFor(() -> panel.isNotifying() && DeviceManager.DEVICE_TYPE == type, 3000);
        waitFor(() -> DeviceManager.isSwitchOnOff, 3000);
    }

    /** Launches the app and connects a panel of this type code; its control page is then shown. */
    public static PanelTestSupport start(int type) {
        return new PanelTestSupport(type);
    }

    @Subscribe(threadMode = ThreadMode.POSTING)
    public void onEvent(DeviceManager.SearchDeviceEvent event) {
        if (event.status == DeviceManager.SearchDeviceEvent.SCANNING) found.add(event);
    }

    /** The fragment of this class in the container, or among a fragment's children. */
    public <T extends Fragment> T page(Class<T> type) {
        return find(activity.getSupportFragmentManager(), type);
    }

    private static <T extends Fragment> T find(FragmentManager fm, Class<T> type) {
        for (Fragment f : fm.getFragments()) {
            if (type.isInstance(f)) return type.cast(f);
            T child = find(f.getChildFragmentManager(), type);
            if (child != null) return child;
        }
        return null;
    }

    /** Builds and shows the activity the last screen started (an Intent the app sent). */
    public <A extends Activity> A next(Class<A> type) {
        Activity top = opened.isEmpty() ? activity : (Activity) opened.get(opened.size() - 1).get();
        Intent intent = shadowOf(top).getNextStartedActivity();
        if (intent == null) intent = shadowOf(activity).getNextStartedActivity();
        ActivityController<?> below = opened.isEmpty() ? controller : opened.get(opened.size() - 1);
        below.pause();
        ActivityController<A> c = Robolectric.buildActivity(type, intent).setup();
        below.stop();
        opened.add(c);
        idle();
        return c.get();
    }

    /** Closes the screen opened last as Android does: it pauses, the one below resumes, then it stops and is destroyed. */
    public void back() {
        ActivityController<?> c = opened.remove(opened.size() - 1);
        c.pause();
        (opened.isEmpty() ? controller : opened.get(opened.size() - 1)).restart().resume();
        c.stop().destroy();
        idle();
    }

    /** The panel frames received since the given count, as hex bodies. */
    public List<String> bodiesFrom(int from) {
        List<String> out = new ArrayList<>();
        for (int i = from; i < panel.bodies.size(); i++) out.add(LedPanel.hex(panel.bodies.get(i)));
        return out;
    }

    /** Every view with this id under root, in layout order. */
    public static List<View> all(View root, int id) {
        List<View> out = new ArrayList<>();
        collect(root, id, out);
        return out;
    }

    private static void collect(View v, int id, List<View> out) {
        if (v.getId() == id) out.add(v);
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) collect(g.getChildAt(i), id, out);
        }
    }

    /** Clicks the n-th view with this id under root, then lets the app settle. */
    public static void click(View root, int id, int n) {
        all(root, id).get(n).performClick();
        settle();
    }

    /** Runs the main looper until no other thread runs the app's code (list rows bind on threads of their own). */
    public static void settle() {
        int quiet = 0;
        for (int i = 0; i < 500 && quiet < 15; i++) {
            quiet = appThreadsBusy() ? 0 : quiet + 1;
            waitFor(() -> true, 0);
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            idle();
        }
    }

    private static boolean appThreadsBusy() {
        for (java.util.Map.Entry<Thread, StackTraceElement[]> e : Thread.getAllStackTraces().entrySet()) {
            if (e.getKey() == Thread.currentThread()) continue;
            for (StackTraceElement f : e.getValue()) {
                if (f.getClassName().startsWith("com.dorvevo.led1248.light.")) return true;
            }
        }
        return false;
    }

    /** A finger down and up at this fraction of the view's width and height (e.g. a DrawView cell). */
    public static void tap(View v, float fx, float fy) {
        long t = android.os.SystemClock.uptimeMillis();
        float x = v.getWidth() * fx, y = v.getHeight() * fy;
        v.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t, android.view.MotionEvent.ACTION_DOWN, x, y, 0));
        v.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t + 10, android.view.MotionEvent.ACTION_UP, x, y, 0));
        idle();
    }

    /** Clicks a view with this id in the dialog shown last. */
    public static void clickInDialog(int id) {
        Dialog d = ShadowDialog.getLatestDialog();
        d.findViewById(id).performClick();
        idle();
    }

    /** Whether the dialog shown last is showing this text (e.g. the progress dialog's result). */
    public static boolean dialogSays(int stringId) {
        Dialog d = ShadowDialog.getLatestDialog();
        if (d == null || !d.isShowing()) return false;
        String want = RuntimeEnvironment.getApplication().getString(stringId);
        return says(d.getWindow().getDecorView(), want);
    }

    private static boolean says(View v, String text) {
        if (v instanceof android.widget.TextView && ((android.widget.TextView) v).getText().toString().contains(text)) return true;
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) if (says(g.getChildAt(i), text)) return true;
        }
        return false;
    }

    public static void idle() {
        for (int i = 0; i < 5; i++) shadowOf(Looper.getMainLooper()).idle();
    }

    public static void idleFor(long ms) {
        for (long t = 0; t < ms; t += 100) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            idle();
        }
    }

    /** Runs the main looper (and the background tasks it waits on) until the condition holds. */
    public static boolean waitFor(BooleanSupplier condition, long maxMs) {
        for (long t = 0; t <= maxMs; t += 20) {
            idle();
            if (condition.getAsBoolean()) return true;
            try {
                Thread.sleep(10); // background threads (storage, bind threads) need real time
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
        }
        return condition.getAsBoolean();
    }

    public void close() {
        for (int i = opened.size() - 1; i >= 0; i--) opened.get(i).pause().stop().destroy();
        idle();
        controller.pause().stop().destroy();
        service.destroy();
        idle();
        if (DeviceManager.mInstance != null) DeviceManager.getInstance().release();
    }
}
