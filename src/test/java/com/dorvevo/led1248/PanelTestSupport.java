package com.dorvevo.led1248;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.os.Looper;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dorvevo.led1248.light.device.DeviceManager;
import com.dorvevo.led1248.light.utils.LightUtils;
import com.dorvevo.led1248.main.MainActivity;
import com.dorvevo.led1248.main.MainService;
import com.dorvevo.library.fastble.BleManager;
import com.dorvevo.library.fastble.data.BleDevice;
import com.dorvevo.library.infrastructure.eventbus.EventAgent;
import com.dorvevo.standin.LedPanel;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.BooleanSupplier;

/**
 * For page tests: a panel stand-in of one type, connected the way the program connects it
 * (MainService starts the device layer, DeviceManager scans and connects), and the page hosted
 * the way MainActivity hosts it (replaced into container_layout).
 */
public final class PanelTestSupport {
    public final LedPanel panel;
    public final ActivityController<MainActivity> host;
    private final ServiceController<MainService> service;
    private final List<BleDevice> found = new CopyOnWriteArrayList<>();
    /** Send progress and outcomes DeviceManager reported, in order. */
    public final List<String> progress = new CopyOnWriteArrayList<>();
    public final List<Integer> responses = new CopyOnWriteArrayList<>();

    private PanelTestSupport(int type) {
        CoolLED app = (CoolLED) RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.BLUETOOTH_SCAN, Manifest.permission.BLUETOOTH_CONNECT,
                Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.RECORD_AUDIO, Manifest.permission.READ_MEDIA_AUDIO);
        panel = LedPanel.ofType(app, type);
        service = Robolectric.buildService(MainService.class).create();
        EventAgent.register(this);
        DeviceManager.getInstance().startSearchDevice();
        waitFor(() -> !found.isEmpty(), "the panel is found");
        DeviceManager.getInstance().connectDevice(found.get(0));
        waitFor(panel::isNotifying, "the panel is connected and notifying");
        waitFor(() -> DeviceManager.DEVICE_TYPE == type, "the type is read");
        host = Robolectric.buildActivity(MainActivity.class).setup();
    }

    /** Panel of this type code, connected. */
    public static PanelTestSupport connect(int type) {
        return new PanelTestSupport(type);
    }

    @Subscribe(threadMode = ThreadMode.POSTING)
    public void onEvent(DeviceManager.SearchDeviceEvent event) {
        if (event.status == DeviceManager.SearchDeviceEvent.SCANNING && event.bleDevice != null) {
            found.add(event.bleDevice);
        }
    }

    @Subscribe(threadMode = ThreadMode.POSTING)
    public void onEvent(DeviceManager.ProgressEvent event) {
        progress.add(event.progress);
    }

    @Subscribe(threadMode = ThreadMode.POSTING)
    public void onEvent(DeviceManager.ResponseEvent event) {
        responses.add(event.response);
    }

    /** Waits for the send to end and says it succeeded. */
    public void waitForSuccess() {
        waitFor(() -> !responses.isEmpty(), "the send ends");
        assertEquals("send outcome", Integer.valueOf(DeviceManager.ResponseEvent.DEVICE_SEND_SUCCESS), responses.get(responses.size() - 1));
    }

    /** The item view at position of a list, after a layout pass. */
    public static View item(RecyclerView list, int position) {
        waitFor(() -> list.findViewHolderForAdapterPosition(position) != null, "item " + position + " is laid out");
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    public MainActivity activity() {
        return host.get();
    }

    /** Shows the page as MainActivity shows a control page. */
    public <F extends Fragment> F open(F page) {
        FragmentManager fm = activity().getSupportFragmentManager();
        fm.beginTransaction().replace(R.id.container_layout, page, page.getClass().getSimpleName()).commitNow();
        idle();
        return page;
    }

    /** Frames received so far. */
    public int frameCount() {
        return panel.frames.size();
    }

    /** Hex of the whole frames received from index from on. */
    public List<String> framesFrom(int from) {
        List<String> out = new ArrayList<>();
        for (int i = from; i < panel.frames.size(); i++) {
            out.add(LedPanel.hex(panel.frames.get(i)));
        }
        return out;
    }

    /** Hex of the frame an encoder built, as it goes on the air. */
    public static String hex(List<String> encoded) {
        return LedPanel.hex(LightUtils.fromListStringToByteArray(encoded));
    }

    public static void click(View view) {
        view.performClick();
        idle();
    }

    /** A tap at the middle of the view, as a finger makes it. */
    public static void tapMiddle(View view) {
        waitFor(() -> view.getWidth() > 0, "the view is laid out");
        float x = view.getWidth() / 2f;
        float y = view.getHeight() / 2f;
        long t = android.os.SystemClock.uptimeMillis();
        view.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t, android.view.MotionEvent.ACTION_DOWN, x, y, 0));
        view.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t + 50, android.view.MotionEvent.ACTION_UP, x, y, 0));
        idle();
    }

    public static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Runs the main looper (and its delayed tasks) until the condition holds, at most 20 s of clock. */
    public static void waitFor(BooleanSupplier condition, String what) {
        long end = System.currentTimeMillis() + 20000;
        while (!condition.getAsBoolean()) {
            assertTrue("timed out waiting until " + what, System.currentTimeMillis() < end);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            try {
                Thread.sleep(5);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        idle();
    }

    /** The newest dialog, if it is showing. */
    public static Dialog dialog() {
        Dialog d = ShadowDialog.getLatestDialog();
        return d != null && d.isShowing() ? d : null;
    }

    /** Opens the screen the page asked for, as Android does: the host pauses, the new one starts. */
    public <A extends Activity> ActivityController<A> next(Class<A> type) {
        host.pause();
        return Robolectric.buildActivity(type, shadowOf(activity()).getNextStartedActivity()).setup();
    }

    /** The screen has finished: it goes away and the host comes back. */
    public void back(ActivityController<? extends Activity> screen) {
        assertTrue("the screen finished", screen.get().isFinishing());
        screen.pause().stop().destroy();
        host.resume();
        idle();
    }

    public void close() {
        EventAgent.unregister(this);
        // Pages load on the app's executor and then post to their views: let that finish first.
        java.util.concurrent.ThreadPoolExecutor work = (java.util.concurrent.ThreadPoolExecutor) CoolLED.getInstance().getExecutorService();
        waitFor(() -> work.getActiveCount() == 0 && work.getQueue().isEmpty(), "background work ends");
        host.pause().stop().destroy();
        service.destroy();
        if (DeviceManager.mInstance != null) {
            DeviceManager.getInstance().release();
        }
        BleManager.getInstance().destroy();
        idle();
    }
}
