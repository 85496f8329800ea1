package com.dorvevo.led1248;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dorvevo.led1248.glide.DptLoadImage;
import com.dorvevo.led1248.light.device.DeviceManager;
import com.dorvevo.led1248.light.utils.LightUtils;
import com.dorvevo.led1248.main.MainActivity;
import com.dorvevo.led1248.main.MainService;
import com.dorvevo.library.fastble.BleManager;
import com.dorvevo.library.infrastructure.eventbus.EventAgent;
import com.dorvevo.standin.DownloadHost;
import com.dorvevo.standin.FileServer;
import com.dorvevo.standin.LedPanel;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowLog;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.function.BooleanSupplier;
import java.util.function.Consumer;

import javax.imageio.IIOImage;
import javax.imageio.ImageIO;
import javax.imageio.ImageTypeSpecifier;
import javax.imageio.ImageWriter;
import javax.imageio.metadata.IIOMetadata;
import javax.imageio.metadata.IIOMetadataNode;
import javax.imageio.stream.ImageOutputStream;

/**
 * Page tests: starts the app the way a person does (MainActivity launches, MainService brings up
 * the device layer, DeviceManager scans and connects the LED panel stand-in of the given type),
 * then the test acts on the page and reads what the panel received. {@link #open} shows a page the
 * way MainActivity shows a control page (replaced into container_layout). Call {@link #close()}
 * in @After. -Dpanel.log=true prints the app's log.
 */
public final class PanelTestSupport {
    public final LedPanel panel;
    public final ActivityController<MainActivity> controller;
    public final MainActivity activity;
    private final ServiceController<MainService> service;
    private final List<ActivityController<?>> opened = new ArrayList<>();
    private final List<DeviceManager.SearchDeviceEvent> found = new CopyOnWriteArrayList<>();
    /** Send progress and outcomes DeviceManager reported, in order. */
    public final List<String> progress = new CopyOnWriteArrayList<>();
    public final List<Integer> responses = new CopyOnWriteArrayList<>();

    private PanelTestSupport(int type) {
        Application app = RuntimeEnvironment.getApplication();
        if (Boolean.getBoolean("panel.log")) ShadowLog.stream = System.out;
        shadowOf(app).grantPermissions(Manifest.permission.BLUETOOTH_SCAN, Manifest.permission.BLUETOOTH_CONNECT,
                Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.RECORD_AUDIO, Manifest.permission.READ_MEDIA_AUDIO);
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
        waitFor(() -> !found.isEmpty(), "the panel is found");
        DeviceManager.getInstance().connectDevice(found.get(0).bleDevice);
        waitFor(() -> panel.isNotifying() && DeviceManager.DEVICE_TYPE == type, "the panel is connected and its type read");
        if (type >= 14) {
            // M, U and UD panels report their state after connecting.
            waitFor(() -> DeviceManager.isSwitchOnOff, 3000);
        }
    }

    /** Launches the app and connects a panel of this type code. */
    public static PanelTestSupport start(int type) {
        return new PanelTestSupport(type);
    }

    /** The same as {@link #start}. */
    public static PanelTestSupport connect(int type) {
        return new PanelTestSupport(type);
    }

    @Subscribe(threadMode = ThreadMode.POSTING)
    public void onEvent(DeviceManager.SearchDeviceEvent event) {
        if (event.status == DeviceManager.SearchDeviceEvent.SCANNING && event.bleDevice != null) found.add(event);
    }

    @Subscribe(threadMode = ThreadMode.POSTING)
    public void onEvent(DeviceManager.ProgressEvent event) {
        progress.add(event.progress);
    }

    @Subscribe(threadMode = ThreadMode.POSTING)
    public void onEvent(DeviceManager.ResponseEvent event) {
        responses.add(event.response);
    }

    public MainActivity activity() {
        return activity;
    }

    /** Shows the page as MainActivity shows a control page. */
    public <F extends Fragment> F open(F page) {
        FragmentManager fm = activity.getSupportFragmentManager();
        fm.beginTransaction().replace(R.id.container_layout, page, page.getClass().getSimpleName()).commitNow();
        idle();
        return page;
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

    /** Builds and shows the activity the last screen started (an Intent the app sent); the one below pauses and stops. */
    public <A extends Activity> A next(Class<A> type) {
        Activity top = opened.isEmpty() ? activity : (Activity) opened.get(opened.size() - 1).get();
        Intent[] started = new Intent[1];
        waitFor(() -> (started[0] = shadowOf(top).getNextStartedActivity()) != null
                || (started[0] = shadowOf(activity).getNextStartedActivity()) != null, "a screen is started");
        Intent intent = started[0];
        ActivityController<?> below = opened.isEmpty() ? controller : opened.get(opened.size() - 1);
        below.pause();
        ActivityController<A> c = Robolectric.buildActivity(type, intent).setup();
        below.stop();
        if (below != controller && below.get().isFinishing()) {
            // a screen that finished itself as it started this one (a picker) goes away
            below.destroy();
            opened.remove(below);
        }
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

    /**
     * Runs the screen the given one started for a result, lets act do its part there, and hands
     * the result back as Android does.
     */
    public static void forResult(Activity from, Consumer<Activity> act) {
        ShadowActivity.IntentForResult request = shadowOf(from).getNextStartedActivityForResult();
        ActivityController<? extends Activity> screen = Robolectric.buildActivity(activityClass(request.intent), request.intent).setup();
        act.accept(screen.get());
        assertTrue("the screen finished", screen.get().isFinishing());
        ShadowActivity result = shadowOf(screen.get());
        screen.pause().stop().destroy();
        shadowOf(from).receiveResult(request.intent, result.getResultCode(), result.getResultIntent());
        idle();
    }

    /** Pauses and resumes the screen on top, as Android does around a screen it showed over it (forResult leaves it running). */
    public void resumeTop() {
        ActivityController<?> top = opened.isEmpty() ? controller : opened.get(opened.size() - 1);
        top.pause().resume();
        idle();
    }

    @SuppressWarnings("unchecked")
    private static Class<? extends Activity> activityClass(Intent intent) {
        try {
            return (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    /** Frames received so far. */
    public int frameCount() {
        return panel.frames.size();
    }

    /** Hex of the whole frames received from index from on. */
    public List<String> framesFrom(int from) {
        List<String> out = new ArrayList<>();
        for (int i = from; i < panel.frames.size(); i++) out.add(LedPanel.hex(panel.frames.get(i)));
        return out;
    }

    /** The panel frames received since the given count, as hex bodies. */
    public List<String> bodiesFrom(int from) {
        List<String> out = new ArrayList<>();
        for (int i = from; i < panel.bodies.size(); i++) out.add(LedPanel.hex(panel.bodies.get(i)));
        return out;
    }

    /** Hex of the frame an encoder built, as it goes on the air. */
    public static String hex(List<String> encoded) {
        return LedPanel.hex(LightUtils.fromListStringToByteArray(encoded));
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

    /** Clicks the row at position of a list (its first view that takes clicks), then lets the app settle. */
    public static void clickRow(RecyclerView list, int position) {
        View row = item(list, position);
        View target = firstClickable(row);
        assertTrue("row " + position + " takes clicks", target != null);
        tappable(target).performClick();
        settle();
    }

    private static View firstClickable(View v) {
        if (v.hasOnClickListeners()) return v;
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) {
                View found = firstClickable(g.getChildAt(i));
                if (found != null) return found;
            }
        }
        return null;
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

    /** A tap as a person makes it: fails unless the view is shown with a width and a height, on the screen. */
    public static void click(View view) {
        tappable(view).performClick();
        idle();
    }

    /** Two quick taps: the second lands before the list under the view is laid out again. */
    public static void doubleTap(View view) {
        tappable(view).performClick();
        view.performClick();
        settle();
    }

    /** Clicks the n-th view with this id under root, then lets the app (and its bind threads) settle. */
    public static void click(View root, int id, int n) {
        tappable(all(root, id).get(n)).performClick();
        settle();
    }

    /**
     * The view, once it is sure a person sees and can tap it: shown, with a width and a height, and
     * (scrolled to, as a person scrolls) on the screen.
     */
    public static View tappable(View v) {
        String name = name(v);
        assertTrue(name + " is shown", v.isShown());
        assertTrue(name + " has a width and a height", v.getWidth() > 0 && v.getHeight() > 0);
        v.requestRectangleOnScreen(new Rect(0, 0, v.getWidth(), v.getHeight()), true);
        idle();
        Rect onScreen = new Rect();
        assertTrue(name + " is on the screen", v.getGlobalVisibleRect(onScreen) && onScreen.width() > 0 && onScreen.height() > 0);
        return v;
    }

    /** The view's id name, or its class where it has no id from the resources. */
    private static String name(View v) {
        try {
            return v.getResources().getResourceEntryName(v.getId());
        } catch (android.content.res.Resources.NotFoundException e) {
            return v.getClass().getSimpleName();
        }
    }

    /** Fails naming each view under root that the code listens to, is shown, and has no width or height. */
    public static void controlsTappable(View root) {
        List<String> hidden = new ArrayList<>();
        collectUntappable(root, hidden);
        assertTrue("controls a person can't tap: " + hidden, hidden.isEmpty());
    }

    private static void collectUntappable(View v, List<String> out) {
        if (!v.isShown()) return;
        if (v.hasOnClickListeners() && (v.getWidth() == 0 || v.getHeight() == 0)) {
            out.add(name(v));
        }
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) collectUntappable(g.getChildAt(i), out);
        }
    }

    /**
     * Clicks the n-th view with this id in a list after binding its rows afresh, as scrolling does:
     * lists whose rows bind on threads of their own can leave a row acting for an older position.
     */
    public static void clickInList(RecyclerView list, int id, int n) {
        settle();
        list.getAdapter().notifyDataSetChanged();
        settle();
        click(list, id, n);
    }

    /** Runs the main looper until no other thread has run the app's page code for a while (list rows bind on threads of their own). */
    public static void settle() {
        int quiet = 0;
        for (int i = 0; i < 500 && quiet < 15; i++) {
            quiet = appThreadsBusy() ? 0 : quiet + 1;
            idle();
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
        long t = SystemClock.uptimeMillis();
        float x = v.getWidth() * fx, y = v.getHeight() * fy;
        tappable(v);
        v.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        v.dispatchTouchEvent(MotionEvent.obtain(t, t + 10, MotionEvent.ACTION_UP, x, y, 0));
        idle();
    }

    /** A tap at the middle of the view, once it is laid out. */
    public static void tapMiddle(View view) {
        waitFor(() -> view.getWidth() > 0, "the view is laid out");
        tap(view, 0.5f, 0.5f);
    }

    /** The newest dialog, if it is showing. */
    public static Dialog dialog() {
        Dialog d = ShadowDialog.getLatestDialog();
        return d != null && d.isShowing() ? d : null;
    }

    /** Clicks a view with this id in the dialog shown last. */
    public static void clickInDialog(int id) {
        click(ShadowDialog.getLatestDialog().findViewById(id));
    }

    /** Whether the dialog shown last is showing this text (e.g. the progress dialog's result). */
    public static boolean dialogSays(int stringId) {
        Dialog d = dialog();
        return d != null && says(d.getWindow().getDecorView(), RuntimeEnvironment.getApplication().getString(stringId));
    }

    private static boolean says(View v, String text) {
        if (v instanceof android.widget.TextView && ((android.widget.TextView) v).getText().toString().contains(text)) return true;
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) if (says(g.getChildAt(i), text)) return true;
        }
        return false;
    }

    /** The list in order, for frames the app sends from several threads at once. */
    public static <T extends Comparable<T>> List<T> sorted(List<T> list) {
        List<T> copy = new ArrayList<>(list);
        java.util.Collections.sort(copy);
        return copy;
    }

    /** Runs the app until its background executor is idle, e.g. a page's lists are loaded. */
    public static void settleBackground() {
        java.util.concurrent.ThreadPoolExecutor pool = (java.util.concurrent.ThreadPoolExecutor) CoolLED.getInstance().getExecutorService();
        // a task taken from the queue is not counted active until its worker starts it: ask a few times in a row
        int[] quiet = {0};
        waitFor(() -> (quiet[0] = pool.getActiveCount() == 0 && pool.getQueue().isEmpty() ? quiet[0] + 1 : 0) >= 5, 30000);
        idle();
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

    /** Runs the main looper (and the background tasks it waits on) until the condition holds; false when it never did. */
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

    /** As above, within 60 s (a busy machine is slow); fails the test naming what did not happen. */
    public static void waitFor(BooleanSupplier condition, String what) {
        assertTrue("timed out waiting until " + what, waitFor(condition, 60000));
    }

    /**
     * Puts one material category ("Fun") under dir on the server, e.g. "material/fc/16x96/", with
     * one GIF of columns x rows a count of frames in the list (m0.gif, m1.gif, ...), and returns
     * the GIFs' urls. Frame f lights pixel (f + 1, 1) red for 200 ms; the first 32 bytes of each
     * file are XOR 0xDA as the maker's server stores them (glide.DptModelLoader restores them).
     */
    public static List<String> serveMaterials(FileServer server, String dir, int columns, int rows, int... frames) throws Exception {
        List<String> names = new ArrayList<>();
        List<String> urls = new ArrayList<>();
        for (int i = 0; i < frames.length; i++) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            ImageWriter writer = ImageIO.getImageWritersByFormatName("gif").next();
            try (ImageOutputStream ios = ImageIO.createImageOutputStream(out)) {
                writer.setOutput(ios);
                writer.prepareWriteSequence(null);
                for (int f = 0; f < frames[i]; f++) {
                    BufferedImage image = new BufferedImage(columns, rows, BufferedImage.TYPE_INT_RGB);
                    image.setRGB(f + 1, 1, 0xFF0000);
                    IIOMetadata meta = writer.getDefaultImageMetadata(new ImageTypeSpecifier(image), null);
                    String format = meta.getNativeMetadataFormatName();
                    IIOMetadataNode tree = (IIOMetadataNode) meta.getAsTree(format);
                    ((IIOMetadataNode) tree.getElementsByTagName("GraphicControlExtension").item(0)).setAttribute("delayTime", "20");
                    meta.setFromTree(format, tree);
                    writer.writeToSequence(new IIOImage(image, null, meta), null);
                }
                writer.endWriteSequence();
            }
            byte[] bytes = out.toByteArray();
            for (int b = 0; b < 32; b++) bytes[b] ^= (byte) 0xDA;
            File file = new File(server.root, dir + "fun/m" + i + ".gif");
            file.getParentFile().mkdirs();
            Files.write(file.toPath(), bytes);
            names.add("\"m" + i + ".gif\"");
            urls.add(server.url() + "/" + dir + "fun/m" + i + ".gif");
        }
        server.put(dir + "category.json", "{\"category\":[{\"name\":{\"en\":\"Fun\"},\"url\":\"" + server.url() + "/" + dir + "fun\"}]}");
        server.put(dir + "fun/list_en.json", "{\"list\":[" + String.join(",", names) + "]}");
        return urls;
    }

    /** The grid (R.id.rv) of the one category page under a materials tab, once all the urls' items and pictures are in. */
    public RecyclerView materialGrid(Fragment tab, List<String> urls) {
        DownloadHost.serveAll();
        waitFor(() -> tab.getChildFragmentManager().getFragments().size() == 1, "the category opens");
        RecyclerView grid = tab.getChildFragmentManager().getFragments().get(0).getView().findViewById(R.id.rv);
        waitFor(() -> {
            DownloadHost.serveAll();
            return grid.getAdapter().getItemCount() == urls.size() && urls.stream().allMatch(u -> DptLoadImage.isLoadSuccess(activity, u));
        }, "the materials and their pictures load");
        return grid;
    }

    /**
     * The materials tab of a page (its material_btn) with one served material: the material is
     * picked and sent, the panel takes it; returns what the panel received for it.
     */
    public List<String> sendFirstMaterial(Fragment page, Class<? extends Fragment> tabType, String gif) {
        click(page.getView(), R.id.material_btn, 0);
        RecyclerView grid = materialGrid(page(tabType), java.util.Collections.singletonList(gif));
        clickRow(grid, 0);
        int from = panel.bodies.size();
        click((View) grid.getParent().getParent(), R.id.send_btn, 0);
        waitFor(() -> dialogSays(R.string.send_success), "the panel takes the material");
        List<String> sent = bodiesFrom(from);
        idleFor(2000);   // the send dialog closes
        return sent;
    }

    /** Content tab, add, the add menu's material entry: the chooser's one material is taken as a program. */
    public void addFirstMaterialProgram(Fragment page, Class<? extends FragmentActivity> chooserType) {
        click(page.getView(), R.id.content_btn, 0);
        click(page.getView(), R.id.add_ibt, 0);
        clickInDialog(R.id.material_layout);
        FragmentActivity chooser = next(chooserType);
        RecyclerView choose = chooser.getSupportFragmentManager().getFragments().get(0).getView().findViewById(R.id.rv);
        waitFor(() -> choose.getAdapter().getItemCount() == 1, "the chooser lists the material");
        clickRow(choose, 0);
        click(chooser.findViewById(R.id.save_btn));
        waitFor(chooser::isFinishing, "the material is taken");
        back();
        settle();
    }

    public void close() {
        EventAgent.unregister(this);
        // Pages load on the app's executor and then post to their views: let that finish first.
        ThreadPoolExecutor work = (ThreadPoolExecutor) CoolLED.getInstance().getExecutorService();
        waitFor(() -> work.getCompletedTaskCount() == work.getTaskCount(), "background work ends");
        for (int i = opened.size() - 1; i >= 0; i--) opened.get(i).pause().stop().destroy();
        idle();
        controller.pause().stop().destroy();
        service.destroy();
        idle();
        if (DeviceManager.mInstance != null) DeviceManager.getInstance().release();
        BleManager.getInstance().destroy();
        idle();
    }
}
