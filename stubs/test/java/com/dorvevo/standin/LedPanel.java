// Stand-in for an LED panel (a device): plays one panel inside Robolectric's Bluetooth shadows. Test scope.
package com.dorvevo.standin;

import static org.robolectric.Shadows.shadowOf;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCallback;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattDescriptor;
import android.bluetooth.BluetoothGattService;
import android.bluetooth.BluetoothManager;
import android.bluetooth.BluetoothProfile;
import android.bluetooth.le.ScanRecord;
import android.bluetooth.le.ScanResult;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.io.Writer;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;
import java.util.UUID;
import java.util.concurrent.CopyOnWriteArrayList;

import org.robolectric.shadows.ShadowBluetoothGatt;

/**
 * One LED panel in Robolectric's Bluetooth shadows. It advertises a name and a scan record
 * (bytes 9..10 id, 17 rows, 18..19 columns, 20 colour type, 21 version), accepts the GATT
 * connection, offers service fff0 with characteristic fff1, puts the pieces written to fff1 back
 * together into whole frames (01 ... 03), keeps each frame ({@link #frames}, and target/ledpanel.log)
 * and answers on fff1 the way the app's reply parsers read it.
 *
 * <p>The kind comes from the system property {@value #PROPERTY}: a type code ("15") or
 * "name,rows,columns[,colour]" ("CoolLEDU,24,128,2"). Frames on the air: 01, then escaped
 * (02 x -> x ^ 04 for 01..03) two length bytes and the body, then 03.
 */
public final class LedPanel {
    public static final String PROPERTY = "ledpanel";
    public static final String DEFAULT_MAC = "C0:DE:00:00:12:48";
    public static final UUID FFF0 = UUID.fromString("0000fff0-0000-1000-8000-00805f9b34fb");
    public static final UUID FFF1 = UUID.fromString("0000fff1-0000-1000-8000-00805f9b34fb");
    public static final UUID CCCD = UUID.fromString("00002902-0000-1000-8000-00805f9b34fb");
    /** The firmware version the panels made from now on advertise (scan record byte 21). */
    public static volatile int firmwareVersion = 4;
    /** Every type code the app's type detection can produce, with a panel that yields it. */
    public static final int[] TYPE_CODES = {1, 2, 3, 5, 7, 8, 9, 10, 11, 12, 13, 14, 15, 16, 17, 18, 19, 20, 21, 22, 23,
            24, 25, 26, 27, 28, 29, 30};

    /** Replaces the panel's own answers: return the reply body for a frame body, or null for none. */
    public interface Responder {
        byte[] answer(LedPanel panel, byte[] body);
    }

    public final String name;
    public final int rows;
    public final int columns;
    public final int colour;
    public final BluetoothDevice device;
    /** Whole frames as written (01 ... 03), in order. */
    public final List<byte[]> frames = new CopyOnWriteArrayList<>();
    /** Frame bodies: unescaped, without 01/03 and the two length bytes. */
    public final List<byte[]> bodies = new CopyOnWriteArrayList<>();
    /** Replies sent, as bodies. */
    public final List<byte[]> replies = new CopyOnWriteArrayList<>();
    public final List<String> log = new CopyOnWriteArrayList<>();

    /** The panel's password, six digits. */
    public volatile String password = "000000";
    /** false: the panel takes frames but never answers (link without acks). */
    public volatile boolean answering = true;
    public volatile boolean switchOn = true;
    public volatile int brightness = 0x80;
    public volatile int driveState = 0;
    public volatile int mtu = 23;
    private volatile Responder responder;

    private final Handler main = new Handler(Looper.getMainLooper());
    private final byte[] scanRecord;
    private final ByteBufferList partial = new ByteBufferList();
    private volatile BluetoothGatt gatt;
    private volatile BluetoothGattCallback app;
    private volatile BluetoothGattCharacteristic fff1;
    private volatile boolean notifying;

    /** The panel the setting names; a 1248 panel when nothing is set. */
    public static LedPanel fromSetting(Context context) {
        return of(context, System.getProperty(PROPERTY, "1"));
    }

    /** A panel from a type code ("27") or "name,rows,columns[,colour]". */
    public static LedPanel of(Context context, String kind) {
        String[] p = kind.trim().split("\\s*,\\s*");
        if (p.length == 1) return ofType(context, Integer.parseInt(p[0]));
        return new LedPanel(context, DEFAULT_MAC, p[0], Integer.parseInt(p[1]), Integer.parseInt(p[2]),
                p.length > 3 ? Integer.parseInt(p[3]) : 1);
    }

    /** A panel whose name and scan record the app reads as this type code. */
    public static LedPanel ofType(Context context, int type) {
        // Each panel made here gets DEFAULT_MAC, while real panels each carry their own address.
        switch (type) {
            case 1: return new LedPanel(context, DEFAULT_MAC, "CoolLED", 12, 48, 0);
            case 2: return new LedPanel(context, DEFAULT_MAC, "CoolLED536", 5, 36, 0);
            case 3: return new LedPanel(context, DEFAULT_MAC, "CoolLEDX", 16, 32, 1);
            case 5: return new LedPanel(context, DEFAULT_MAC, "CoolLEDA", 16, 32, 2);
            case 7: return new LedPanel(context, DEFAULT_MAC, "CoolLEDX", 16, 64, 1);
            case 8: return new LedPanel(context, DEFAULT_MAC, "CoolLEDX", 16, 192, 1);
            case 9: return new LedPanel(context, DEFAULT_MAC, "CoolLEDX", 16, 96, 1);
            case 10: return new LedPanel(context, DEFAULT_MAC, "CoolLEDS", 16, 96, 1);
            case 11: return new LedPanel(context, DEFAULT_MAC, "CoolLEDS", 16, 64, 1);
            case 12: return new LedPanel(context, DEFAULT_MAC, "CoolLEDS", 16, 32, 1);
            case 13: return new LedPanel(context, DEFAULT_MAC, "CoolLEDS", 16, 192, 1);
            case 14: return new LedPanel(context, DEFAULT_MAC, "CoolLEDM", 32, 64, 2);
            case 15: return new LedPanel(context, DEFAULT_MAC, "CoolLEDM", 16, 96, 2);
            case 16: return new LedPanel(context, DEFAULT_MAC, "CoolLEDM", 16, 128, 2);
            case 17: return new LedPanel(context, DEFAULT_MAC, "CoolLEDM", 16, 48, 2);
            case 18: return new LedPanel(context, DEFAULT_MAC, "CoolLEDM", 16, 32, 2);
            case 19: return new LedPanel(context, DEFAULT_MAC, "CoolLEDM", 16, 64, 2);
            case 20: return new LedPanel(context, DEFAULT_MAC, "CoolLEDU", 16, 96, 2);
            case 21: return new LedPanel(context, DEFAULT_MAC, "CoolLEDU", 16, 128, 2);
            case 22: return new LedPanel(context, DEFAULT_MAC, "CoolLEDU", 32, 96, 2);
            case 23: return new LedPanel(context, DEFAULT_MAC, "CoolLEDU", 32, 128, 2);
            case 24: return new LedPanel(context, DEFAULT_MAC, "iLedBike", 12, 36, 2);
            case 25: return new LedPanel(context, DEFAULT_MAC, "CoolLEDU", 24, 96, 2);
            case 26: return new LedPanel(context, DEFAULT_MAC, "CoolLEDM", 16, 256, 2);
            case 27: return new LedPanel(context, DEFAULT_MAC, "CoolLEDM", 32, 128, 2);
            case 28: return new LedPanel(context, DEFAULT_MAC, "CoolLEDM", 32, 256, 2);
            case 29: return new LedPanel(context, DEFAULT_MAC, "CoolLEDU", 16, 256, 2);
            case 30: return new LedPanel(context, DEFAULT_MAC, "CoolLEDU", 32, 256, 2);
            case 31: return new LedPanel(context, DEFAULT_MAC, "CoolLEDU", 24, 128, 2);
            case 32: return new LedPanel(context, DEFAULT_MAC, "CoolLEDU", 24, 256, 2);
            default: throw new IllegalArgumentException("no panel gives type " + type);
        }
    }

    public LedPanel(Context context, String mac, String name, int rows, int columns, int colour) {
        this.name = name;
        this.rows = rows;
        this.columns = columns;
        this.colour = colour;
        this.scanRecord = scanRecord(name, rows, columns, colour);
        BluetoothAdapter adapter = context.getSystemService(BluetoothManager.class).getAdapter();
        shadowOf(adapter).setState(BluetoothAdapter.STATE_ON);
        shadowOf(adapter).setEnabled(true);
        device = adapter.getRemoteDevice(mac);
        shadowOf(device).setName(name);
        shadowOf(device).setGattConnectionInterceptor(this::onConnectGatt);
        // The signal strength is a fixed -48 here, where a real scan reports a value that changes
        // from one advertisement to the next.
        shadowOf(adapter.getBluetoothLeScanner()).addScanResult(new ScanResult(device,
                ScanRecord.parseFromBytes(scanRecord), -48, SystemClock.elapsedRealtimeNanos()));
        note("panel " + name + " " + rows + "x" + columns + " colour " + colour + " at " + mac);
    }

    /** flags | 16-bit service list {fff0} | 14 bytes maker data (9..22) | complete local name | zeros to 62. */
    public static byte[] scanRecord(String name, int rows, int columns, int colour) {
        byte[] n = name.getBytes(StandardCharsets.US_ASCII);
        byte[] head = {
            0x02, 0x01, 0x06,
            0x03, 0x03, (byte) 0xF0, (byte) 0xFF,
            0x0F, (byte) 0xFF,
            0x48, 0x12,                                        // 9..10 panel id
            0, 0, 0, 0, 0, 0,                                  // 11..16
            (byte) rows, (byte) (columns >> 8), (byte) columns, (byte) colour,   // 17..20
            (byte) firmwareVersion, 0,                         // 21 version, 22
            (byte) (n.length + 1), 0x09};
        byte[] raw = new byte[62];
        System.arraycopy(head, 0, raw, 0, head.length);
        System.arraycopy(n, 0, raw, head.length, n.length);
        return raw;
    }

    public LedPanel respondWith(Responder r) {
        responder = r;
        return this;
    }

    public boolean isConnected() {
        return gatt != null && app != null;
    }

    public boolean isNotifying() {
        return notifying;
    }

    /** The radio link drops (status 8 = supervision timeout). */
    public void dropLink(int status) {
        BluetoothGatt g = gatt;
        BluetoothGattCallback a = app;
        if (g == null || a == null) return;
        shadowOf(g).setGattCallback(a);
        gatt = null;
        app = null;
        note("link dropped " + status);
        a.onConnectionStateChange(g, status, BluetoothProfile.STATE_DISCONNECTED);
    }

    /** Sends a reply body to the app as a notification on fff1 (framed like the panel's own). */
    public void notifyApp(byte[] body) {
        BluetoothGattCallback a = app;
        if (!notifying || a == null) {
            note("dropped reply " + hex(body));
            return;
        }
        byte[] frame = frame(body);
        replies.add(body);
        note("send " + hex(frame));
        fff1.setValue(frame);
        a.onCharacteristicChanged(gatt, fff1, frame);
    }

    /** Runs inside the app's connectGatt(), before it returns the BluetoothGatt. */
    private void onConnectGatt(BluetoothGatt g) {
        ShadowBluetoothGatt sg = shadowOf(g);
        BluetoothGattService service = new BluetoothGattService(FFF0, BluetoothGattService.SERVICE_TYPE_PRIMARY);
        BluetoothGattCharacteristic c = new BluetoothGattCharacteristic(FFF1,
                BluetoothGattCharacteristic.PROPERTY_WRITE | BluetoothGattCharacteristic.PROPERTY_WRITE_NO_RESPONSE
                        | BluetoothGattCharacteristic.PROPERTY_NOTIFY,
                BluetoothGattCharacteristic.PERMISSION_WRITE | BluetoothGattCharacteristic.PERMISSION_READ);
        c.addDescriptor(new BluetoothGattDescriptor(CCCD,
                BluetoothGattDescriptor.PERMISSION_READ | BluetoothGattDescriptor.PERMISSION_WRITE));
        service.addCharacteristic(c);
        sg.addDiscoverableService(service);
        sg.allowCharacteristicNotification(c);
        fff1 = c;
        gatt = g;
        app = sg.getGattCallback();
        notifying = false;
        partial.clear();
        sg.setGattCallback(new Tap(app));
        note("connectGatt");
        // Every connection here succeeds, while a real connectGatt can also end in a failed or
        // dropped state.
        main.post(() -> sg.notifyConnection(device.getAddress()));
    }

    private void onPiece(byte[] piece) {
        for (byte b : piece) {
            if (b == 0x01) partial.clear();
            partial.add(b);
            if (b == 0x03 && partial.size() > 0 && partial.get(0) == 0x01) {
                byte[] frame = partial.toArray();
                partial.clear();
                onFrame(frame);
            }
        }
    }

    private void onFrame(byte[] frame) {
        frames.add(frame);
        note("recv " + hex(frame));
        byte[] body = unframe(frame);
        bodies.add(body);
        if (!answering || body.length == 0) return;
        Responder r = responder;
        byte[] reply = r != null ? r.answer(this, body) : answer(body);
        if (reply != null) main.post(() -> notifyApp(reply));    // answers later, as over the air
    }

    private boolean isLedX() {
        return !(name.equalsIgnoreCase("CoolLEDM") || name.equalsIgnoreCase("CoolLEDU") || name.equalsIgnoreCase("iLedBike"));
    }

    /** The panel's own answer to a frame body, or null. */
    public byte[] answer(byte[] body) {
        int type = body[0] & 0xFF;
        if (type == 0x0d || type == 0x0e) return passwordAnswer(body);
        if (isPacket(body)) {
            // a numbered packet: type, 00, total length (2), index (2), chunk length, chunk, xor
            int ackType = isLedX() || type == 0xff ? type : 0x03;
            return new byte[] {(byte) ackType, 0, body[4], body[5], 0};
        }
        if (isLedX()) return null;
        switch (type) {
            case 0x02:
            case 0x1a:
            case 0xfe:                                    // begin of a program / firmware: send from package 0
                return new byte[] {(byte) type, 0};
            case 0x05:                                    // switch
                if (body.length > 1) switchOn = body[1] != 0;
                return new byte[] {0x05, (byte) (switchOn ? 1 : 0)};
            case 0x1f:                                    // device info
                return new byte[] {0x1f, (byte) (switchOn ? 1 : 0), (byte) brightness, 0, 1, 0, 0};
            case 0x1c:
            case 0x1e:                                    // drive state
                if (type == 0x1c && body.length > 1) driveState = body[1] & 0xFF;
                return new byte[] {(byte) type, (byte) driveState};
            default:
                return null;
        }
    }

    private static boolean isPacket(byte[] body) {
        return body.length >= 8 && body[1] == 0 && (body[6] & 0xFF) == body.length - 8;
    }

    /** 0d check / 0e set: type, random m, each digit ^ m, xor; answers type + 00 (done) or 01. */
    private byte[] passwordAnswer(byte[] body) {
        if (body.length < 3) return new byte[] {body[0], 1};
        int m = body[1] & 0xFF;
        StringBuilder digits = new StringBuilder();
        for (int i = 2; i < body.length - 1; i++) {
            digits.append(Integer.toHexString((body[i] & 0xFF) ^ m));
        }
        String given = digits.toString();
        note((body[0] == 0x0d ? "password check " : "password set ") + given.replaceAll(".", "*"));
        if (body[0] == 0x0d) {
            return new byte[] {0x0d, (byte) (given.equals(password) ? 0 : 1)};
        }
        password = given;
        return new byte[] {0x0e, 0};
    }

    /** 01 | escaped (length 2 bytes + body) | 03 */
    public static byte[] frame(byte[] body) {
        ByteBufferList out = new ByteBufferList();
        out.add((byte) 0x01);
        byte[] inner = new byte[body.length + 2];
        inner[0] = (byte) (body.length >> 8);
        inner[1] = (byte) body.length;
        System.arraycopy(body, 0, inner, 2, body.length);
        for (byte b : inner) {
            if (b >= 1 && b <= 3) {
                out.add((byte) 0x02);
                out.add((byte) (b ^ 0x04));
            } else {
                out.add(b);
            }
        }
        out.add((byte) 0x03);
        return out.toArray();
    }

    /** The body of a frame: without 01/03, unescaped, without the two length bytes. */
    public static byte[] unframe(byte[] frame) {
        ByteBufferList out = new ByteBufferList();
        for (int i = 1; i < frame.length - 1; i++) {
            if (frame[i] == 0x02 && i + 1 < frame.length - 1) {
                out.add((byte) (frame[++i] ^ 0x04));
            } else {
                out.add(frame[i]);
            }
        }
        byte[] all = out.toArray();
        return all.length < 2 ? new byte[0] : Arrays.copyOfRange(all, 2, all.length);
    }

    public static String hex(byte[] bytes) {
        StringBuilder sb = new StringBuilder();
        for (byte b : bytes) sb.append(String.format(Locale.ROOT, "%02x", b & 0xFF));
        return sb.toString();
    }

    private void note(String line) {
        log.add(line);
        synchronized (System.class) {                  // one log per run, whatever class loader
            File file = new File("target", "ledpanel.log");
            file.getParentFile().mkdirs();
            boolean append = System.getProperty("ledpanel.log.started") != null;
            try (Writer w = new FileWriter(file, StandardCharsets.UTF_8, append)) {
                w.write(name + " " + line + "\n");
                System.setProperty("ledpanel.log.started", "true");
            } catch (IOException ignored) {
                // the log file is a convenience; the list above is kept either way
            }
        }
    }

    /** A small growable byte list. */
    private static final class ByteBufferList {
        private byte[] data = new byte[64];
        private int size;

        synchronized void add(byte b) {
            if (size == data.length) data = Arrays.copyOf(data, size * 2);
            data[size++] = b;
        }

        synchronized byte get(int i) {
            return data[i];
        }

        synchronized int size() {
            return size;
        }

        synchronized void clear() {
            size = 0;
        }

        synchronized byte[] toArray() {
            return Arrays.copyOf(data, size);
        }
    }

    /** Forwards every callback the shadow makes; sees writes, the CCCD and the MTU on the way. */
    private final class Tap extends BluetoothGattCallback {
        private final BluetoothGattCallback a;

        Tap(BluetoothGattCallback a) {
            this.a = a;
        }

        @SuppressWarnings("deprecation")
        @Override public void onCharacteristicWrite(BluetoothGatt g, BluetoothGattCharacteristic c, int status) {
            if (FFF1.equals(c.getUuid())) onPiece(c.getValue().clone());
            a.onCharacteristicWrite(g, c, status);
        }

        @SuppressWarnings("deprecation")
        @Override public void onDescriptorWrite(BluetoothGatt g, BluetoothGattDescriptor d, int status) {
            if (CCCD.equals(d.getUuid())) {
                notifying = Arrays.equals(d.getValue(), BluetoothGattDescriptor.ENABLE_NOTIFICATION_VALUE)
                        || Arrays.equals(d.getValue(), BluetoothGattDescriptor.ENABLE_INDICATION_VALUE);
                note("notify " + notifying);
            }
            a.onDescriptorWrite(g, d, status);
        }

        @Override public void onMtuChanged(BluetoothGatt g, int m, int status) {
            mtu = m;
            note("mtu " + m);
            a.onMtuChanged(g, m, status);
        }

        @Override public void onConnectionStateChange(BluetoothGatt g, int s, int n) {
            note("state " + n);
            if (n == BluetoothProfile.STATE_DISCONNECTED) {
                gatt = null;
                app = null;
                notifying = false;
            }
            a.onConnectionStateChange(g, s, n);
        }

        @Override public void onServicesDiscovered(BluetoothGatt g, int s) { a.onServicesDiscovered(g, s); }
        @SuppressWarnings("deprecation")
        @Override public void onCharacteristicChanged(BluetoothGatt g, BluetoothGattCharacteristic c) { a.onCharacteristicChanged(g, c); }
        @Override public void onCharacteristicChanged(BluetoothGatt g, BluetoothGattCharacteristic c, byte[] v) { a.onCharacteristicChanged(g, c, v); }
        @SuppressWarnings("deprecation")
        @Override public void onCharacteristicRead(BluetoothGatt g, BluetoothGattCharacteristic c, int s) { a.onCharacteristicRead(g, c, s); }
        @Override public void onCharacteristicRead(BluetoothGatt g, BluetoothGattCharacteristic c, byte[] v, int s) { a.onCharacteristicRead(g, c, v, s); }
        @SuppressWarnings("deprecation")
        @Override public void onDescriptorRead(BluetoothGatt g, BluetoothGattDescriptor d, int s) { a.onDescriptorRead(g, d, s); }
        @Override public void onDescriptorRead(BluetoothGatt g, BluetoothGattDescriptor d, int s, byte[] v) { a.onDescriptorRead(g, d, s, v); }
        @Override public void onReadRemoteRssi(BluetoothGatt g, int r, int s) { a.onReadRemoteRssi(g, r, s); }
        @Override public void onReliableWriteCompleted(BluetoothGatt g, int s) { a.onReliableWriteCompleted(g, s); }
        @Override public void onPhyUpdate(BluetoothGatt g, int tx, int rx, int s) { a.onPhyUpdate(g, tx, rx, s); }
        @Override public void onPhyRead(BluetoothGatt g, int tx, int rx, int s) { a.onPhyRead(g, tx, rx, s); }
        @Override public void onServiceChanged(BluetoothGatt g) { a.onServiceChanged(g); }
    }
}
