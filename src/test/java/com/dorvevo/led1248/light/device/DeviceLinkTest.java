/*
 * Exercises DeviceManager and the device dialogs directly, without the main screen. Each test
 * builds a PanelLink for a LedPanel, connects through it, then drives a disconnect, rename,
 * password check and set, or a frame send. It asserts on the events the link recorded and on what
 * the panel received. A bare AppCompatActivity hosts the dialogs only when a test calls host().
 * tearDown destroys that activity if there is one, closes the link and idles the main looper, so
 * work posted during the release runs before the next test.
 */
package com.dorvevo.led1248.light.device;

import static com.dorvevo.led1248.PanelTestSupport.click;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.os.Looper;

import androidx.appcompat.app.AppCompatActivity;

import com.dorvevo.led1248.CoolLED;
import com.dorvevo.led1248.PanelTestSupport;
import com.dorvevo.led1248.light.emoji.TextEmojiManager;
import com.dorvevo.led1248.light.utils.Light1632Utils;
import com.dorvevo.led1248.light.utils.LightUtils;
import com.dorvevo.library.fastble.BleManager;
import com.dorvevo.library.fastble.data.BleDevice;
import com.dorvevo.library.infrastructure.eventbus.EventAgent;
import com.dorvevo.standin.LedPanel;

import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import static org.robolectric.Shadows.shadowOf;

/**
 * S2: disconnect, rename, password check and set, a frame to the panel and its acks, no acks.
 */
@RunWith(RobolectricTestRunner.class)
public class DeviceLinkTest {

    /**
     * Set by link(type) or directly; tearDown closes it unconditionally, so every test must create
     * one.
     */
    private PanelLink link;
    /**
     * Stays null in tests that never call host(), which tearDown checks for.
     */
    private ActivityController<AppCompatActivity> host;

    private PanelLink link(int type) {
        link = new PanelLink(LedPanel.ofType(RuntimeEnvironment.getApplication(), type));
        return link;
    }

    private Activity host() {
        host = Robolectric.buildActivity(AppCompatActivity.class).setup();
        return host.get();
    }

    @After
    public void tearDown() {
        if (host != null) host.destroy();
        link.close();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void disconnect() {
        BleDevice device = link(3).connect();
        DeviceManager.getInstance().disConnectDevice(device);
        // The status 4 event arrives asynchronously; only after it are the BLE layer, the manager
        // and the panel all expected to report no connection.
        PanelLink.await(() -> link.hasStatus(4), 10);
        assertFalse(BleManager.getInstance().isConnected(device));
        assertFalse(DeviceManager.getInstance().isDeviceConnectedSuccess());
        assertFalse(link.panel.isConnected());
    }

    @Test
    public void rename() {
        BleDevice device = link(1).connect();
        List<String> renamed = new ArrayList<>();
        RenameDialog dialog = RenameDialog.show(host(), device.getMac(), null, (mac, name) -> renamed.add(mac + " " + name));
        PanelTestSupport.idle();
        dialog.mBinding.inputEt.setText("  Shop window ");
        click(dialog.mBinding.confirmBtn);
        // The callback gets the MAC and the trimmed name: "  Shop window " arrives as "Shop
        // window", and the dialog closes after confirming.
        assertEquals(List.of(device.getMac() + " Shop window"), renamed);
        assertFalse(dialog.isShowing());
    }

    @Test
    public void passwordCheckAndSet() {
        link(15).panel.password = "123456";
        BleDevice device = link.connect();
        // the saved password (none: 000000) is refused
        PanelLink.await(() -> link.hasStatus(6), 10);
        // Verification is tracked per device, and it is false after the refusal during connect.
        assertFalse(DeviceManager.getInstance().isDevicePasswordVerifySuccess(device));

        PasswordCheckDialog check = PasswordCheckDialog.show(d -> { }, host(), device);
        PanelTestSupport.idle();
        check.mBinding.inputEt.setText("111111");
        click(check.mBinding.confirmBtn);
        // A count of 2 means the typed "111111" produced a second response; the first was recorded
        // by the check made during connect.
        PanelLink.await(() -> link.count(DeviceManager.CheckPassword32ResponseEvent.class) == 2, 10);
        assertFalse(link.last(DeviceManager.CheckPassword32ResponseEvent.class, e -> true).isSuccess);

        // The same dialog stays open after a wrong password and is reused for the right one.
        check.mBinding.inputEt.setText("123456");
        click(check.mBinding.confirmBtn);
        PanelLink.await(() -> link.hasStatus(5), 10);
        assertTrue(link.last(DeviceManager.CheckPassword32ResponseEvent.class, e -> true).isSuccess);
        assertTrue(DeviceManager.getInstance().isDevicePasswordVerifySuccess(device));

        // Uses host.get() rather than host(), which would build a second activity and replace the
        // controller that tearDown destroys.
        PasswordSetDialog set = PasswordSetDialog.show(d -> { }, host.get(), device);
        PanelTestSupport.idle();
        set.mBinding.inputEt.setText("654321");
        click(set.mBinding.confirmBtn);
        // The wait filters on isSuccess, so earlier failed set responses would not end it.
        PanelLink.await(() -> link.last(DeviceManager.SetPassword32ResponseEvent.class, e -> e.isSuccess) != null, 10);
        assertEquals("654321", link.panel.password);
        // The new password is stored both on the panel and in CoolLED's store under
        // DEVICE_PASSWORD_FOR plus the MAC.
        assertEquals("654321", CoolLED.getInstance().readString(DeviceManager.DEVICE_PASSWORD_FOR + device.getMac(), null));
    }

    /** A drawn icon as the 16x32 graffiti page sends it: two packages, each acked, then success. */
    private static List<List<String>> icon() {
        // Column strings for the values 0 to 199, which getIconDataStrings splits into the
        // packages sent one by one.
        List<String> columns = new ArrayList<>();
        for (int i = 0; i < 200; i++) columns.add(LightUtils.getHexStringForInt(i));
        return Light1632Utils.getIconDataStrings(columns);
    }

    @Test
    public void frameReachesPanelAndIsAcked() {
        link(3).connect();
        List<List<String>> frames = icon();
        // The send is started by posting the event on the bus, as the graffiti page does, rather
        // than by a direct call.
        EventAgent.post(new DeviceManager.TextIconEvent(frames));
        PanelLink.await(() -> link.hasResponse(DeviceManager.ResponseEvent.DEVICE_SEND_SUCCESS), 10);
        // The panel must receive every package exactly once and in order, each byte-identical to
        // the encoded package, with one reply per package.
        assertEquals(frames.size(), link.panel.frames.size());
        for (int i = 0; i < frames.size(); i++) {
            assertArrayEquals(LightUtils.fromListStringToByteArray(frames.get(i)), link.panel.frames.get(i));
        }
        assertEquals(frames.size(), link.panel.replies.size());
    }

    /** A text for a full-colour 16x32 panel, which has no text encoder: the send ends with an error. */
    @Test
    public void textWithoutEncoderEndsWithError() {
        link = new PanelLink(new LedPanel(RuntimeEnvironment.getApplication(), LedPanel.DEFAULT_MAC, "CoolLEDX", 16, 32, 2));
        link.connect();
        TextEmojiManager.TextEmojiItem letter = new TextEmojiManager.TextEmojiItem();
        letter.isText = true;
        letter.text = "A";
        // Only the error response is awaited; if it never comes, await fails after its 30 s limit.
        DeviceManager.getInstance().sendTextData(new TextEmojiManager.TextEmojiItems(List.of(letter)));
        PanelLink.await(() -> link.hasResponse(DeviceManager.ResponseEvent.DEVICE_SEND_DATA_ERROR), 10);
    }

    @Test
    public void noAckRetriesThenOvertime() {
        link(3).connect();
        // The panel now acknowledges nothing, so the sender must fall back on its resend timers.
        link.panel.answering = false;
        List<List<String>> frames = icon();
        EventAgent.post(new DeviceManager.TextIconEvent(frames));
        // A 100 ms clock step per poll lets the resend and restart timers fire within the 30 s
        // wall-clock limit.
        PanelLink.await(() -> link.hasResponse(DeviceManager.ResponseEvent.DEVICE_OVERTIME), 100);
        // the first package, three resends, three restarts with three resends each
        assertEquals(13, link.panel.frames.size());
        // Every frame sent is the first package, so no later package is sent while the first goes
        // unacknowledged.
        byte[] first = LightUtils.fromListStringToByteArray(frames.get(0));
        for (byte[] frame : link.panel.frames) assertArrayEquals(first, frame);
        assertFalse(link.hasResponse(DeviceManager.ResponseEvent.DEVICE_SEND_SUCCESS));
    }
}
