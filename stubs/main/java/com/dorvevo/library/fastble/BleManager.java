// Stand-in for the BLE library (a repackaged public library that no registry serves): only what the app calls.
package com.dorvevo.library.fastble;

import android.app.Application;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCallback;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattDescriptor;
import android.bluetooth.BluetoothGattService;
import android.bluetooth.BluetoothManager;
import android.bluetooth.BluetoothProfile;
import android.bluetooth.le.BluetoothLeScanner;
import android.bluetooth.le.ScanCallback;
import android.bluetooth.le.ScanFilter;
import android.bluetooth.le.ScanResult;
import android.bluetooth.le.ScanSettings;
import android.content.Context;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.os.ParcelUuid;
import android.util.Log;

import com.dorvevo.library.fastble.callback.BleGattCallback;
import com.dorvevo.library.fastble.callback.BleMtuChangedCallback;
import com.dorvevo.library.fastble.callback.BleNotifyCallback;
import com.dorvevo.library.fastble.callback.BleRssiCallback;
import com.dorvevo.library.fastble.callback.BleScanCallback;
import com.dorvevo.library.fastble.callback.BleWriteCallback;
import com.dorvevo.library.fastble.data.BleDevice;
import com.dorvevo.library.fastble.exception.BleException;
import com.dorvevo.library.fastble.scan.BleScanRuleConfig;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Deque;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Scans, connects and talks to BLE devices through android.bluetooth. Every call may come from any
 * thread; the work and all callbacks run on the main thread. The GATT operations of one connection
 * (writes, notify, MTU, RSSI) run one at a time, each after the previous one's answer, so a split
 * write keeps its pieces in order.
 */
public class BleManager {

    private static final String TAG = "BleManager";
    private static final UUID CCCD = UUID.fromString("00002902-0000-1000-8000-00805f9b34fb");

    private static final BleManager INSTANCE = new BleManager();

    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private final Map<String, Connection> mConnections = new ConcurrentHashMap<>();
    private Context mContext;
    private BleScanRuleConfig mScanRule = new BleScanRuleConfig.Builder().build();
    private boolean mLog = true;
    private int mReConnectCount = 0;
    private long mReConnectInterval = 5000L;
    private long mConnectOverTime = 10000L;
    private long mOperateTimeout = 5000L;
    private volatile int mSplitWriteNum = 20;
    private Scan mScan;

    public static BleManager getInstance() {
        return INSTANCE;
    }

    /** A new application (a new process) starts with no scan and no connection. */
    public void init(Application app) {
        if (app != null) {
            if (mContext != app.getApplicationContext()) {
                mScan = null;
                mConnections.clear();
            }
            mContext = app.getApplicationContext();
        }
    }

    public BleManager enableLog(boolean enable) {
        mLog = enable;
        return this;
    }

    public BleManager setReConnectCount(int count, long interval) {
        mReConnectCount = Math.max(0, count);
        mReConnectInterval = Math.max(0, interval);
        return this;
    }

    public BleManager setConnectOverTime(long time) {
        if (time > 0) mConnectOverTime = time;
        return this;
    }

    public BleManager setOperateTimeout(int timeout) {
        if (timeout > 0) mOperateTimeout = timeout;
        return this;
    }

    /** Largest piece a split write sends at once. */
    public BleManager setSplitWriteNum(int num) {
        if (num > 0) mSplitWriteNum = num;
        return this;
    }

    public void initScanRule(BleScanRuleConfig config) {
        if (config != null) mScanRule = config;
    }

    private BluetoothAdapter adapter() {
        if (mContext != null) {
            BluetoothManager manager = (BluetoothManager) mContext.getSystemService(Context.BLUETOOTH_SERVICE);
            if (manager != null) return manager.getAdapter();
        }
        return BluetoothAdapter.getDefaultAdapter();
    }

    private boolean isBlueEnable() {
        BluetoothAdapter adapter = adapter();
        try {
            return adapter != null && adapter.isEnabled();
        } catch (SecurityException e) {
            return false;
        }
    }

    private void log(String msg) {
        if (mLog) Log.i(TAG, msg);
    }

    private void runOnMain(Runnable r) {
        if (Looper.myLooper() == Looper.getMainLooper()) r.run();
        else mHandler.post(r);
    }

    // ------------------------------------------------------------------ scan

    /** Scans with the rule from initScanRule for its time-out; a scan already running is not restarted. */
    public void scan(final BleScanCallback callback) {
        runOnMain(() -> startScan(callback));
    }

    private void startScan(BleScanCallback callback) {
        BluetoothAdapter adapter = adapter();
        BluetoothLeScanner scanner = null;
        try {
            scanner = isBlueEnable() ? adapter.getBluetoothLeScanner() : null;
        } catch (SecurityException ignored) {
        }
        if (scanner == null || mScan != null) {
            log("scan not started: " + (scanner == null ? "Bluetooth off" : "already scanning"));
            callback.onScanStarted(false);
            return;
        }
        List<ScanFilter> filters = null;            // null, not an empty list: no filter at all
        UUID[] uuids = mScanRule.getServiceUuids();
        if (uuids != null && uuids.length > 0) {
            filters = new ArrayList<>();
            for (UUID uuid : uuids) {
                filters.add(new ScanFilter.Builder().setServiceUuid(new ParcelUuid(uuid)).build());
            }
        }
        ScanSettings settings = new ScanSettings.Builder().setScanMode(ScanSettings.SCAN_MODE_LOW_LATENCY).build();
        final Scan scan = new Scan(scanner, callback);
        mScan = scan;
        callback.onScanStarted(true);
        try {
            scanner.startScan(filters, settings, scan);
        } catch (SecurityException e) {
            log("scan refused: " + e);
            finishScan(scan);
            return;
        }
        // A rule time-out of zero or less scans for 10000 ms in this stub, while the library
        // treats zero or less as a scan without a time limit.
        mHandler.postDelayed(scan.timeout, mScanRule.getScanTimeOut() > 0 ? mScanRule.getScanTimeOut() : 10000L);
    }

    private void finishScan(Scan scan) {
        if (mScan != scan) return;
        mScan = null;
        mHandler.removeCallbacks(scan.timeout);
        try {
            scan.scanner.stopScan(scan);
        } catch (SecurityException | IllegalStateException ignored) {
        }
        scan.callback.onScanFinished(new ArrayList<>(scan.found));
    }

    private boolean nameMatches(String name) {
        String[] names = mScanRule.getDeviceNames();
        if (names == null || names.length == 0) return true;
        if (name == null) return false;
        for (String n : names) {
            if (n == null) continue;
            if (mScanRule.isFuzzy() ? name.contains(n) : name.equals(n)) return true;
        }
        return false;
    }

    private final class Scan extends ScanCallback {
        final BluetoothLeScanner scanner;
        final BleScanCallback callback;
        final List<BleDevice> found = new ArrayList<>();
        final Runnable timeout = () -> finishScan(this);

        Scan(BluetoothLeScanner scanner, BleScanCallback callback) {
            this.scanner = scanner;
            this.callback = callback;
        }

        @Override
        public void onScanResult(int callbackType, final ScanResult result) {
            mHandler.post(() -> onResult(result));
        }

        @Override
        public void onBatchScanResults(List<ScanResult> results) {
            for (ScanResult r : results) onScanResult(ScanSettings.CALLBACK_TYPE_ALL_MATCHES, r);
        }

        @Override
        public void onScanFailed(int errorCode) {
            mHandler.post(() -> finishScan(this));
        }

        private void onResult(ScanResult result) {
            if (mScan != this) return;
            byte[] record = result.getScanRecord() != null ? result.getScanRecord().getBytes() : null;
            String recordName = result.getScanRecord() != null ? result.getScanRecord().getDeviceName() : null;
            BleDevice device = new BleDevice(result.getDevice(), result.getRssi(), record, recordName);
            if (!nameMatches(device.getName())) return;
            callback.onLeScan(device);
            for (BleDevice d : found) {
                if (d.getMac().equalsIgnoreCase(device.getMac())) return;
            }
            found.add(device);
            callback.onScanning(device);
        }
    }

    // ------------------------------------------------------------------ connection

    public void connect(final BleDevice bleDevice, final BleGattCallback callback) {
        runOnMain(() -> {
            if (!isBlueEnable()) {
                callback.onConnectFail(bleDevice, new BleException(BleException.CODE_OTHER, "Bluetooth not enable!"));
                return;
            }
            if (mContext == null) {
                callback.onConnectFail(bleDevice, new BleException(BleException.CODE_OTHER, "BleManager.init was not called"));
                return;
            }
            Connection old = mConnections.get(bleDevice.getMac());
            if (old != null) {
                old.close();                        // a new connect replaces an earlier one
            }
            Connection c = new Connection(bleDevice, callback);
            mConnections.put(bleDevice.getMac(), c);
            callback.onStartConnect();
            c.open();
        });
    }

    public boolean isConnected(BleDevice bleDevice) {
        return bleDevice != null && isConnected(bleDevice.getMac());
    }

    public boolean isConnected(String mac) {
        Connection c = mac == null ? null : mConnections.get(mac);
        return c != null && c.state == Connection.CONNECTED;
    }

    public void disconnect(final BleDevice bleDevice) {
        if (bleDevice == null) return;
        runOnMain(() -> {
            Connection c = mConnections.get(bleDevice.getMac());
            if (c != null) c.disconnect();
        });
    }

    /** Stops scanning and drops every connection without callbacks. */
    public void destroy() {
        runOnMain(() -> {
            if (mScan != null) {
                Scan scan = mScan;
                mScan = null;
                mHandler.removeCallbacks(scan.timeout);
                try {
                    scan.scanner.stopScan(scan);
                } catch (SecurityException | IllegalStateException ignored) {
                }
            }
            for (Connection c : new ArrayList<>(mConnections.values())) {
                c.close();
            }
            mConnections.clear();
        });
    }

    private Connection connected(BleDevice bleDevice) {
        Connection c = bleDevice == null ? null : mConnections.get(bleDevice.getMac());
        return c != null && c.state == Connection.CONNECTED ? c : null;
    }

    // ------------------------------------------------------------------ operations

    public void notify(final BleDevice bleDevice, final String uuidService, final String uuidNotify,
                       final BleNotifyCallback callback) {
        runOnMain(() -> {
            Connection c = connected(bleDevice);
            if (c == null) {
                callback.onNotifyFailure(new BleException(BleException.CODE_OTHER, "This device not connect!"));
                return;
            }
            c.enqueue(new NotifyOp(c, uuidService, uuidNotify, callback));
        });
    }

    /**
     * Writes data to the characteristic; with split, in pieces of setSplitWriteNum bytes, each after
     * the previous one was written and intervalBetweenTwoPackage ms passed.
     */
    public void write(final BleDevice bleDevice, final String uuidService, final String uuidWrite, final byte[] data,
                      final boolean split, final boolean sendNextWhenLastSuccess, final long intervalBetweenTwoPackage,
                      final BleWriteCallback callback) {
        if (data == null || data.length == 0) {
            runOnMain(() -> callback.onWriteFailure(new BleException(BleException.CODE_OTHER, "the data to be written is empty")));
            return;
        }
        final byte[] copy = data.clone();
        final int size = mSplitWriteNum;
        runOnMain(() -> {
            Connection c = connected(bleDevice);
            if (c == null) {
                callback.onWriteFailure(new BleException(BleException.CODE_OTHER, "This device not connect!"));
                return;
            }
            List<byte[]> pieces = new ArrayList<>();
            if (split && copy.length > size) {
                for (int i = 0; i < copy.length; i += size) {
                    pieces.add(Arrays.copyOfRange(copy, i, Math.min(copy.length, i + size)));
                }
            } else {
                pieces.add(copy);
            }
            WriteJob job = new WriteJob(callback, pieces.size());
            for (int i = 0; i < pieces.size(); i++) {
                // sendNextWhenLastSuccess is ignored in this stub: each piece waits for the
                // previous piece's write answer and then intervalBetweenTwoPackage ms. In the
                // library, false sends the next piece after the interval without waiting for the
                // answer.
                c.enqueue(new WriteOp(c, uuidService, uuidWrite, pieces.get(i), i + 1, job,
                        i + 1 < pieces.size() ? intervalBetweenTwoPackage : 0L));
            }
        });
    }

    public void setMtu(final BleDevice bleDevice, final int mtu, final BleMtuChangedCallback callback) {
        runOnMain(() -> {
            Connection c = connected(bleDevice);
            if (c == null) {
                callback.onSetMTUFailure(new BleException(BleException.CODE_OTHER, "This device not connect!"));
            } else if (mtu > 512 || mtu < 23) {
                callback.onSetMTUFailure(new BleException(BleException.CODE_OTHER, "mtu must be within 23..512"));
            } else {
                c.enqueue(new MtuOp(c, mtu, callback));
            }
        });
    }

    public void readRssi(final BleDevice bleDevice, final BleRssiCallback callback) {
        runOnMain(() -> {
            Connection c = connected(bleDevice);
            if (c == null) {
                callback.onRssiFailure(new BleException(BleException.CODE_OTHER, "This device not connect!"));
            } else {
                c.enqueue(new RssiOp(c, callback));
            }
        });
    }

    /** One GATT request waiting for its answer. */
    private abstract static class Op {
        long delayAfter;

        /** Sends the request; returns null when it went out, else why it could not. */
        abstract BleException start();

        abstract void fail(BleException e);

        boolean skip() {
            return false;
        }
    }

    /** One GATT connection and its queue of operations; touched on the main thread only. */
    private final class Connection extends BluetoothGattCallback {
        static final int CONNECTING = 0;
        static final int CONNECTED = 1;
        static final int GONE = 2;

        final BleDevice device;
        final BleGattCallback callback;
        final Map<UUID, BleNotifyCallback> notifies = new ConcurrentHashMap<>();
        final Deque<Op> queue = new ArrayDeque<>();
        volatile int state = CONNECTING;
        BluetoothGatt gatt;
        Op current;
        boolean activeDisconnect;
        int retriesLeft = mReConnectCount;
        final Runnable connectTimeout = () -> retryOrFail(new BleException(BleException.CODE_TIMEOUT, "connect timeout"));
        final Runnable operateTimeout = () -> finishCurrent(new BleException(BleException.CODE_TIMEOUT, "operate timeout"));

        Connection(BleDevice device, BleGattCallback callback) {
            this.device = device;
            this.callback = callback;
        }

        void open() {
            if (state != CONNECTING) return;        // closed while waiting to reconnect
            BluetoothDevice d = device.getDevice();
            try {
                gatt = Build.VERSION.SDK_INT >= Build.VERSION_CODES.M
                        ? d.connectGatt(mContext, mScanRule.isAutoConnect(), this, BluetoothDevice.TRANSPORT_LE)
                        : d.connectGatt(mContext, mScanRule.isAutoConnect(), this);
            } catch (SecurityException e) {
                gatt = null;
            }
            if (gatt == null) {
                retryOrFail(new BleException(BleException.CODE_OTHER, "connectGatt refused"));
                return;
            }
            mHandler.postDelayed(connectTimeout, mConnectOverTime);
        }

        void retryOrFail(BleException e) {
            if (state != CONNECTING) return;
            mHandler.removeCallbacks(connectTimeout);
            closeGatt();
            if (retriesLeft > 0) {
                retriesLeft--;
                log("reconnect " + device.getMac() + " after " + e.getDescription());
                mHandler.postDelayed(this::open, mReConnectInterval);
            } else {
                state = GONE;
                mConnections.remove(device.getMac(), this);
                callback.onConnectFail(device, e);
            }
        }

        void disconnect() {
            activeDisconnect = true;
            if (state == CONNECTED) {
                try {
                    gatt.disconnect();              // the answer comes in onConnectionStateChange
                } catch (SecurityException e) {
                    lost(BluetoothGatt.GATT_FAILURE);
                }
            } else if (state == CONNECTING) {
                retriesLeft = 0;
                retryOrFail(new BleException(BleException.CODE_OTHER, "connect cancelled"));
            }
        }

        void close() {
            state = GONE;
            mHandler.removeCallbacks(connectTimeout);
            mHandler.removeCallbacks(operateTimeout);
            queue.clear();
            current = null;
            if (gatt != null) {
                try {
                    gatt.disconnect();
                } catch (SecurityException ignored) {
                }
            }
            closeGatt();
        }

        private void closeGatt() {
            if (gatt != null) {
                try {
                    gatt.close();
                } catch (SecurityException ignored) {
                }
                gatt = null;
            }
        }

        /** The link of a connected device went down, asked for or not. */
        private void lost(int status) {
            if (state != CONNECTED) return;
            BluetoothGatt g = gatt;
            state = GONE;
            mConnections.remove(device.getMac(), this);
            mHandler.removeCallbacks(operateTimeout);
            BleException gone = new BleException(BleException.CODE_OTHER, "disconnected");
            Op op = current;
            current = null;
            if (op != null) op.fail(gone);
            while (!queue.isEmpty()) queue.poll().fail(gone);
            closeGatt();
            callback.onDisConnected(activeDisconnect, device, g, status);
        }

        void enqueue(Op op) {
            queue.add(op);
            if (current == null) next();
        }

        /** Starts the next queued operation unless one is waiting for its answer. */
        private void next() {
            while (current == null && !queue.isEmpty() && state == CONNECTED) {
                Op op = queue.poll();
                if (op.skip()) continue;
                current = op;
                mHandler.postDelayed(operateTimeout, mOperateTimeout);
                BleException refused;
                try {
                    refused = op.start();
                } catch (SecurityException e) {
                    refused = new BleException(BleException.CODE_OTHER, e.toString());
                }
                if (refused == null) break;
                if (current == op) {
                    mHandler.removeCallbacks(operateTimeout);
                    current = null;
                }
                op.fail(refused);
            }
        }

        /** The answer to the current operation came (e null) or it failed; the next one follows later. */
        void finishCurrent(BleException e) {
            Op op = current;
            if (op == null) return;
            mHandler.removeCallbacks(operateTimeout);
            current = null;
            if (e != null) op.fail(e);
            mHandler.postDelayed(this::next, op.delayAfter);
        }

        <T extends Op> T currentAs(Class<T> type) {
            return type.isInstance(current) ? type.cast(current) : null;
        }

        BluetoothGattCharacteristic characteristic(String service, String characteristic) {
            if (gatt == null) return null;
            BluetoothGattService s = gatt.getService(UUID.fromString(service));
            return s == null ? null : s.getCharacteristic(UUID.fromString(characteristic));
        }

        // ------------------------------------------------ android callbacks (any thread; handled later on main, as a radio answers)

        @Override
        public void onConnectionStateChange(final BluetoothGatt g, final int status, final int newState) {
            mHandler.post(() -> {
                if (g != gatt) return;
                if (newState == BluetoothProfile.STATE_CONNECTED && status == BluetoothGatt.GATT_SUCCESS) {
                    if (state == CONNECTING) {
                        mHandler.post(() -> {
                            if (g == gatt && !g.discoverServices()) {
                                retryOrFail(new BleException(BleException.CODE_GATT, "discoverServices refused"));
                            }
                        });
                    }
                } else if (newState == BluetoothProfile.STATE_DISCONNECTED || status != BluetoothGatt.GATT_SUCCESS) {
                    if (state == CONNECTING) {
                        retryOrFail(new BleException(BleException.CODE_GATT, "connection failed, status " + status));
                    } else {
                        lost(status);
                    }
                }
            });
        }

        @Override
        public void onServicesDiscovered(final BluetoothGatt g, final int status) {
            mHandler.post(() -> {
                if (g != gatt || state != CONNECTING) return;
                if (status == BluetoothGatt.GATT_SUCCESS) {
                    mHandler.removeCallbacks(connectTimeout);
                    state = CONNECTED;
                    callback.onConnectSuccess(device, g, status);
                    next();
                } else {
                    retryOrFail(new BleException(BleException.CODE_GATT, "service discovery failed, status " + status));
                }
            });
        }

        @Override
        public void onCharacteristicWrite(BluetoothGatt g, BluetoothGattCharacteristic c, final int status) {
            mHandler.post(() -> {
                WriteOp op = currentAs(WriteOp.class);
                if (op == null) return;
                if (status == BluetoothGatt.GATT_SUCCESS) {
                    finishCurrent(null);
                    op.job.written(op);
                } else {
                    finishCurrent(new BleException(BleException.CODE_GATT, "write failed, status " + status));
                }
            });
        }

        @Override
        public void onDescriptorWrite(BluetoothGatt g, BluetoothGattDescriptor d, final int status) {
            mHandler.post(() -> {
                NotifyOp op = currentAs(NotifyOp.class);
                if (op == null) return;
                if (status == BluetoothGatt.GATT_SUCCESS) {
                    finishCurrent(null);
                    op.callback.onNotifySuccess();
                } else {
                    finishCurrent(new BleException(BleException.CODE_GATT, "descriptor write failed, status " + status));
                }
            });
        }

        @Override
        public void onMtuChanged(BluetoothGatt g, final int mtu, final int status) {
            mHandler.post(() -> {
                MtuOp op = currentAs(MtuOp.class);
                if (op == null) return;
                if (status == BluetoothGatt.GATT_SUCCESS) {
                    finishCurrent(null);
                    op.callback.onMtuChanged(mtu);
                } else {
                    finishCurrent(new BleException(BleException.CODE_GATT, "mtu failed, status " + status));
                }
            });
        }

        @Override
        public void onReadRemoteRssi(BluetoothGatt g, final int rssi, final int status) {
            mHandler.post(() -> {
                RssiOp op = currentAs(RssiOp.class);
                if (op == null) return;
                if (status == BluetoothGatt.GATT_SUCCESS) {
                    finishCurrent(null);
                    op.callback.onRssiSuccess(rssi);
                } else {
                    finishCurrent(new BleException(BleException.CODE_GATT, "rssi failed, status " + status));
                }
            });
        }

        @Override
        public void onCharacteristicChanged(BluetoothGatt g, BluetoothGattCharacteristic c, byte[] value) {
            changed(c.getUuid(), value);
        }

        @SuppressWarnings("deprecation")
        @Override
        public void onCharacteristicChanged(BluetoothGatt g, BluetoothGattCharacteristic c) {
            changed(c.getUuid(), c.getValue());
        }

        private void changed(UUID uuid, byte[] value) {
            final BleNotifyCallback cb = notifies.get(uuid);
            if (cb == null || value == null) return;
            final byte[] data = value.clone();
            mHandler.post(() -> {
                if (state == CONNECTED) cb.onCharacteristicChanged(data);
            });
        }
    }

    /** Turns notifications on: the local switch, then the client configuration descriptor. */
    private static final class NotifyOp extends Op {
        final Connection c;
        final String service;
        final String characteristic;
        final BleNotifyCallback callback;

        NotifyOp(Connection c, String service, String characteristic, BleNotifyCallback callback) {
            this.c = c;
            this.service = service;
            this.characteristic = characteristic;
            this.callback = callback;
        }

        @SuppressWarnings("deprecation")
        @Override
        BleException start() {
            BluetoothGattCharacteristic ch = c.characteristic(service, characteristic);
            if (ch == null || (ch.getProperties() & (BluetoothGattCharacteristic.PROPERTY_NOTIFY
                    | BluetoothGattCharacteristic.PROPERTY_INDICATE)) == 0) {
                return new BleException(BleException.CODE_OTHER, "this characteristic not support notify!");
            }
            c.notifies.put(ch.getUuid(), callback);
            if (!c.gatt.setCharacteristicNotification(ch, true)) {
                return new BleException(BleException.CODE_OTHER, "gatt setCharacteristicNotification fail");
            }
            BluetoothGattDescriptor cccd = ch.getDescriptor(CCCD);
            // A characteristic without the client configuration descriptor counts as a notify
            // success in this stub, while the library reports a notify failure for it.
            if (cccd == null) {
                c.finishCurrent(null);
                callback.onNotifySuccess();
                return null;
            }
            // For a characteristic that can only indicate, this stub writes the indication value.
            // The library's notify always writes the notification value and has a separate call
            // for indications.
            byte[] value = (ch.getProperties() & BluetoothGattCharacteristic.PROPERTY_NOTIFY) != 0
                    ? BluetoothGattDescriptor.ENABLE_NOTIFICATION_VALUE : BluetoothGattDescriptor.ENABLE_INDICATION_VALUE;
            boolean sent;
            if (Build.VERSION.SDK_INT >= 33) {
                sent = c.gatt.writeDescriptor(cccd, value) == BluetoothGatt.GATT_SUCCESS;
            } else {
                cccd.setValue(value);
                sent = c.gatt.writeDescriptor(cccd);
            }
            return sent ? null : new BleException(BleException.CODE_OTHER, "gatt writeDescriptor fail");
        }

        @Override
        void fail(BleException e) {
            callback.onNotifyFailure(e);
        }
    }

    /** The pieces of one write share this: success per piece, one failure for the rest. */
    private static final class WriteJob {
        final BleWriteCallback callback;
        final int total;
        boolean failed;

        WriteJob(BleWriteCallback callback, int total) {
            this.callback = callback;
            this.total = total;
        }

        void written(WriteOp op) {
            if (!failed) callback.onWriteSuccess(op.index, total, op.piece);
        }
    }

    private static final class WriteOp extends Op {
        final Connection c;
        final String service;
        final String characteristic;
        final byte[] piece;
        final int index;
        final WriteJob job;

        WriteOp(Connection c, String service, String characteristic, byte[] piece, int index, WriteJob job, long delayAfter) {
            this.c = c;
            this.service = service;
            this.characteristic = characteristic;
            this.piece = piece;
            this.index = index;
            this.job = job;
            this.delayAfter = delayAfter;
        }

        /** An earlier piece of the same write failed: the rest is dropped. */
        @Override
        boolean skip() {
            return job.failed;
        }

        @SuppressWarnings("deprecation")
        @Override
        BleException start() {
            BluetoothGattCharacteristic ch = c.characteristic(service, characteristic);
            if (ch == null || (ch.getProperties() & (BluetoothGattCharacteristic.PROPERTY_WRITE
                    | BluetoothGattCharacteristic.PROPERTY_WRITE_NO_RESPONSE)) == 0) {
                return new BleException(BleException.CODE_OTHER, "this characteristic not support write!");
            }
            int type = (ch.getProperties() & BluetoothGattCharacteristic.PROPERTY_WRITE) != 0
                    ? BluetoothGattCharacteristic.WRITE_TYPE_DEFAULT : BluetoothGattCharacteristic.WRITE_TYPE_NO_RESPONSE;
            boolean sent;
            if (Build.VERSION.SDK_INT >= 33) {
                sent = c.gatt.writeCharacteristic(ch, piece, type) == BluetoothGatt.GATT_SUCCESS;
            } else {
                ch.setWriteType(type);
                ch.setValue(piece);
                sent = c.gatt.writeCharacteristic(ch);
            }
            return sent ? null : new BleException(BleException.CODE_OTHER, "gatt writeCharacteristic fail");
        }

        @Override
        void fail(BleException e) {
            if (job.failed) return;
            job.failed = true;
            job.callback.onWriteFailure(e);
        }
    }

    private static final class MtuOp extends Op {
        final Connection c;
        final int mtu;
        final BleMtuChangedCallback callback;

        MtuOp(Connection c, int mtu, BleMtuChangedCallback callback) {
            this.c = c;
            this.mtu = mtu;
            this.callback = callback;
        }

        @Override
        BleException start() {
            return c.gatt.requestMtu(mtu) ? null : new BleException(BleException.CODE_OTHER, "gatt requestMtu fail");
        }

        @Override
        void fail(BleException e) {
            callback.onSetMTUFailure(e);
        }
    }

    private static final class RssiOp extends Op {
        final Connection c;
        final BleRssiCallback callback;

        RssiOp(Connection c, BleRssiCallback callback) {
            this.c = c;
            this.callback = callback;
        }

        @Override
        BleException start() {
            return c.gatt.readRemoteRssi() ? null : new BleException(BleException.CODE_OTHER, "gatt readRemoteRssi fail");
        }

        @Override
        void fail(BleException e) {
            callback.onRssiFailure(e);
        }
    }
}
