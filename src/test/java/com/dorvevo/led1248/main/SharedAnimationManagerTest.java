/*
 * Exports a two-frame animation for a 16x32 panel, feeds the file back into MainActivity as a SEND
 * intent, and then sends two altered copies as VIEW intents. Preferences are saved before the
 * service and the activity are built, so the launch restores the 1632 page and the panel size. The
 * list size read right after setup is the baseline for the final count. Imports report through a
 * NoticeDialog, so each step turns the looper until the expected notice text shows, then dismisses
 * it so the next wait sees a new dialog.
 */
package com.dorvevo.led1248.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.widget.TextView;

import com.dorvevo.led1248.CoolLED;
import com.dorvevo.led1248.R;
import com.dorvevo.led1248.light.coolledm.NoticeDialog;
import com.dorvevo.led1248.light.coolledx.device1632.Data1632Manager;
import com.dorvevo.led1248.light.device.DeviceManager;
import com.dorvevo.led1248.light.emoji.TextEmojiManager1696;
import com.dorvevo.led1248.widget.DrawView;
import com.dorvevo.library.fastble.BleManager;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;

import java.io.File;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.Supplier;

/** S4: an animation shared as a .jt file comes back in through a SEND/VIEW intent. */
@RunWith(RobolectricTestRunner.class)
public class SharedAnimationManagerTest {

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();
    private ActivityController<MainActivity> controller;
    private ServiceController<MainService> service;

    @After
    public void tearDown() {
        // Pending main-looper tasks run first. Then the activity goes through pause, stop and
        // destroy in lifecycle order, and the service is destroyed. The BleManager singleton is
        // destroyed last.
        shadowOf(Looper.getMainLooper()).idle();
        if (controller != null) controller.pause().stop().destroy();
        if (service != null) service.destroy();
        BleManager.getInstance().destroy();
    }

    /** Turns the main looper until get() gives something (the app reads and writes files on its executor). */
    private static <T> T await(Supplier<T> get) throws InterruptedException {
        // Each of the 300 rounds gives 100 ms of looper time and 10 ms of real sleep: about 30 s
        // of looper time and at least 3 s of real time in all. A null result means not yet, so a
        // supplier can never report null as an answer.
        for (int i = 0; i < 300; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            T value = get.get();
            if (value != null) return value;
            Thread.sleep(10);
        }
        fail("timed out");
        // fail throws AssertionError, so this return is never reached; the method still needs one
        // to compile.
        return null;
    }

    private static void awaitNotice(int contentId) throws InterruptedException {
        // The text is resolved once. A dialog counts only if it is a showing NoticeDialog whose
        // content_tv holds that text, so an older notice with other text is not taken.
        String content = CoolLED.getInstance().string(contentId);
        await(() -> {
            Dialog dialog = ShadowDialog.getLatestDialog();
            boolean shown = dialog instanceof NoticeDialog && dialog.isShowing()
                    && content.equals(((TextView) dialog.findViewById(R.id.content_tv)).getText().toString());
            return shown ? dialog : null;
        }).dismiss();
    }

    private void open(File file) {
        // newIntent hands the file to the activity that is already running, with a generic
        // octet-stream type.
        controller.newIntent(new Intent(Intent.ACTION_VIEW).setDataAndType(Uri.fromFile(file), "application/octet-stream"));
    }

    @Test
    public void aSharedAnimationImportsIntoTheListAndAFileForAnotherPanelOrWithBadDataFails() throws Exception {
        File storage = folder.newFolder("storage"); // one shared storage, as on a phone
        // Both the external directory and the public directory point at the same folder, so the
        // exported file and its Uri resolve inside the temporary tree.
        ShadowEnvironment.setExternalStorageDirectory(storage.toPath());
        ShadowEnvironment.setExternalStoragePublicDirectory(storage.toPath());
        CoolLED app = CoolLED.getInstance();
        // a 16x32 X panel was used before: the app reopens its page and DeviceManager its size
        app.savePreference("CoolLED_DEVICE_TYPE", 3);
        app.savePreference("CoolLED_DEVICE_PAGE_TYPE", 1);
        app.savePreference(DeviceManager.DEVICE_TYPE_KEY, 3);
        app.savePreference(DeviceManager.DEVICE_ROW_KEY, 16);
        app.savePreference(DeviceManager.DEVICE_COLUMN_KEY, 32);
        app.savePreference(DeviceManager.COOL_LED_DEVICE_TYPE_KEY, 1);
        service = Robolectric.buildService(MainService.class).create(); // the host runs the app's service
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        // The baseline is read after setup, so any items the launch loaded are counted in it.
        int before = Data1632Manager.getInstance().getAnimationList(16, 32).programInfoItems.size();
        while (shadowOf(app).getNextStartedActivity() != null) ; // the start's own requests (Bluetooth)

        DrawView.AnimationDatas animation = new DrawView.AnimationDatas();
        animation.speed = 300;
        for (List<String> colour : List.of(TextEmojiManager1696.RED, TextEmojiManager1696.WHITE)) {
            List<DrawView.DrawItem> frame = new ArrayList<>();
            // 16 * 32 = 512 cells, one for each pixel. Only cell 40 is lit, red in the first frame
            // and white in the second; every other cell is null.
            for (int i = 0; i < 16 * 32; i++) frame.add(new DrawView.DrawItem(null, i == 40 ? colour : null));
            animation.showData.add(new DrawView.AnimationData(frame));
        }
        SharedAnimationManager.getInstance().shareAnimation(animation);
        // The share is awaited because the file is written off the main thread; the first started
        // activity after the drain above is the chooser.
        Intent chooser = await(() -> shadowOf(app).getNextStartedActivity());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        Uri shared = send.getParcelableExtra(Intent.EXTRA_STREAM);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        // The file must sit in the app's folder, named with the 16x32 size, a 0 and a 14-digit
        // stamp. The path doubles as the assertion message, so a mismatch shows it.
        assertTrue(shared.getPath(), shared.getPath().matches(".*/CoolLED1248/CoolLEDX_16x32_0_\\d{14}\\.jt"));

        // the app is chosen to receive it: the same file comes back in
        controller.newIntent(new Intent(Intent.ACTION_SEND).setType("*/*").putExtra(Intent.EXTRA_STREAM, shared));
        // The notice that points to the animation list marks a successful import.
        awaitNotice(R.string.check_in_animation_list_page);
        // the open 1632 page keeps its own copy of the list too, so the list holds the import at least once
        assertTrue(Data1632Manager.getInstance().getAnimationList(16, 32).programInfoItems.size() > before);

        String json;
        // The exported JSON is read back through the content resolver to make variants of a file
        // that imported cleanly.
        try (InputStream in = app.getContentResolver().openInputStream(shared)) {
            json = new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
        File other = folder.newFile("made_on_16x64.jt");
        // Only the width changes, from 32 to 64, so the file is still well formed but made for
        // another panel size, and it must give the device error.
        Files.writeString(other.toPath(), json.replace("\"pixelWidth\":32", "\"pixelWidth\":64"));
        open(other);
        awaitNotice(R.string.import_device_error);
        File bad = folder.newFile("bad.jt");
        // This file parses as JSON but holds only a dataType and an aniType, and it must give the
        // data error instead of the device error.
        Files.writeString(bad.toPath(), "[{\"dataType\":0,\"data\":{\"aniType\":1}}]");
        open(bad);
        awaitNotice(R.string.import_data_error);
        // Neither rejected file may add an entry: the count must be the baseline plus exactly the
        // one good import.
        assertEquals(before + 1, Data1632Manager.getInstance().getAnimationList(16, 32).programInfoItems.size());
    }
}
