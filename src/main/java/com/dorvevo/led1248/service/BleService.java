/*
 * Scans for BLE LED display devices, connects to them, tracks the connected ones by MAC and
 * streams command packets to them over one GATT characteristic. UI code posts data events on the
 * event bus, and the handlers put packets on mDataStrings. DataSendingThread then fans each packet
 * out as one write per connected device, skipping devices whose flag in mSendDataEnableMap is not
 * true. Text-icon transfers are acknowledged: device notifications come back through BleHandler on
 * the main thread, and processMessage advances packet by packet and device by device, with a
 * one-second timeout and a retry budget. MACs of successful connections are persisted through
 * CacheManager so callers can ask isNeedAutoConnect.
 */
package com.dorvevo.led1248.service;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.bluetooth.BluetoothGatt;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Binder;
import android.os.Build;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.os.Message;
import androidx.annotation.Nullable;
import android.text.TextUtils;

import com.dorvevo.library.commom.cache.CacheManager;
import com.dorvevo.library.commom.logger.CLog;
import com.dorvevo.library.fastble.BleManager;
import com.dorvevo.library.fastble.callback.BleGattCallback;
import com.dorvevo.library.fastble.callback.BleNotifyCallback;
import com.dorvevo.library.fastble.callback.BleScanCallback;
import com.dorvevo.library.fastble.callback.BleWriteCallback;
import com.dorvevo.library.fastble.data.BleDevice;
import com.dorvevo.library.fastble.exception.BleException;
import com.dorvevo.library.fastble.scan.BleScanRuleConfig;
import com.dorvevo.library.infrastructure.eventbus.EventAgent;
import com.dorvevo.led1248.CoolLED;
import com.dorvevo.led1248.R;
import com.dorvevo.led1248.light.utils.Light1248Utils;
import com.dorvevo.led1248.main.MainActivity;
import com.umeng.analytics.MobclickAgent;

import java.io.Serializable;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.LinkedBlockingQueue;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class BleService extends Service {


    /**
     * Device type read from the scan record of a COOL_LED_X device in checkCooLEDXType. It is
     * static, so the most recently connected such device sets it for the whole process. It starts
     * at 1, the value of COOL_LED_SEVEN.
     */
    public static int COOL_LED_DEVICE_TYPE = 1;

    public final static int COOL_LED_SINGLE = 0;
    public final static int COOL_LED_SEVEN = 1;
    public final static int COOL_LED_COLORFUL = 2;

    /**
     * Advertised names accepted by the scan rule in initBleManager. COOL_LED_X also triggers the
     * scan-record parsing in checkCooLEDXType, and BVBucket is excluded from auto-connect.
     */
    public final static String COOL_LED = "CoolLED";
    public final static String COOL_LED_536 = "CoolLED536";
    public final static String COOL_LED_X = "CoolLEDX";
    public final static String BVBucket = "BVBucket";

    /**
     * CacheManager key under which ConnectSuccessAddress is written, and from which onCreate reads
     * it back.
     */
    public static final String CONNECT_SUCCESS_ADDRESS_KEY = "CONNECT_SUCCESS_ADDRESS_KEY";

    /**
     * The same service and characteristic pair serves both the writes in DataSendingThread and the
     * notifications enabled in setBleResponse.
     */
    public static final String UUID_SERVICE = "0000fff0-0000-1000-8000-00805f9b34fb";
    private static final String UUID_CHARACTER = "0000fff1-0000-1000-8000-00805f9b34fb";

    /**
     * Panel size in rows and columns, 12 by 48 by default. Both are static and overwritten from
     * the scan record whenever a COOL_LED_X device connects.
     */
    public static int DEVICE_ROW = 12;
    public static int DEVICE_COLUMN = 48;
    private static final String TAG = BleService.class.getSimpleName();
    /**
     * Notification id used by both this service and GrayInnerService when calling startForeground.
     */
    private static final int GRAY_SERVICE_ID = 1003;
    /**
     * Loop condition of DataSendingThread. It is set only in exitToClearData and never cleared, so
     * once an instance is destroyed its sender loop ends for good.
     */
    private boolean isExit = false;
    private ServiceBinder mBinder = new ServiceBinder();
    /**
     * Handler on the main looper. Every message and delayed runnable of the acknowledgement
     * protocol and of the connect throttle goes through it, so processMessage and the retry logic
     * always run on the main thread.
     */
    private BleHandler mHandler = new BleHandler(this);

    /**
     * Packets waiting to be written; each is a list of strings converted to bytes just before
     * writing. Most data handlers clear the queue before offering, so usually only the latest
     * command waits, while music frames are appended without clearing.
     */
    private BlockingQueue<List<String>> mDataStrings = new LinkedBlockingQueue<>();

    /**
     * Connected devices keyed by MAC. Entries are put only in onConnectSuccess and removed on
     * failure, on disconnect or in exitToClearData. Its size is the connected count answered to
     * CheckDeviceEvent, and its iteration order defines the device positions used by mDeviceIndex.
     */
    private Map<String, BleDevice> mBleDeviceMap = new ConcurrentHashMap<>();

    /**
     * Per-MAC flag checked by each write task. Text-icon sends set it true only for the device at
     * mDeviceIndex, while other data events set it true for all. The connect callbacks add and
     * remove entries together with mBleDeviceMap, and its size serves as the device count in the
     * acknowledgement logic.
     */
    private Map<String, Boolean> mSendDataEnableMap = new ConcurrentHashMap<>();
    private Map<String, Boolean> mConnectSuccessMap = new HashMap<>();
    /**
     * Time of the last connect failure or disconnect per MAC, removed again on success.
     * connectDevice waits until a second has passed since it.
     */
    private Map<String, Long> mDeviceConnectTimeMap = new HashMap<>();
    /**
     * Persisted list of MACs that have connected successfully. It is updated on the executor while
     * holding its own monitor, then written back through CacheManager.
     */
    private ConnectSuccessAddress mConnectSuccessAddress;

    /**
     * Resends left for the current packet; it is reset to MAX_RETRY_TIMES on every advance to a
     * new packet or device. With 3, a packet is sent once and resent up to three times, and the
     * fourth failure gives up on that device.
     */
    private int mMaxRetryTimes = MAX_RETRY_TIMES;
    private static final int MAX_RETRY_TIMES = 3;

    private static final int BLE_OPERATION_INTERNAL = 1000;
    /**
     * Delay in milliseconds before the timeout check fires after each text-icon send.
     */
    private static final int MESSAGE_SEND_OVERTIME = 1000;
    /**
     * Handler message codes: a device reply to be checked, and the timeout check scheduled after
     * each send.
     */
    private static final int msg_check_response = 1001;
    private static final int msg_check_overtime_response = 1002;
    /**
     * Index in mTextIconData of the packet being sent to the current device. processMessage
     * overwrites it with the sequence number the device reports.
     */
    private int mSendIndex = 0;
    /**
     * Packets of the current text-icon transfer, replaced on every TextIconEvent. Each packet goes
     * to one device at a time and must be acknowledged before the next is sent.
     */
    private List<List<String>> mTextIconData = new ArrayList<>();
    /**
     * Set true only when the last device acknowledges the last packet; checkOverTime does nothing
     * while it is set. Each TextIconEvent resets it.
     */
    private boolean isMessageSuccess = false;
    /**
     * Position, in mBleDeviceMap iteration order, of the device currently receiving the text-icon
     * transfer.
     */
    private int mDeviceIndex = 0;
    /**
     * Gate for MusicDataEvent. This class only ever sets it false, in each non-music data handler,
     * so music frames are dropped from then on until it is set true again.
     */
    public static boolean isMusic = false;

    /**
     * Registers for bus events and configures the BLE library. It then restores the persisted
     * address list and starts the sender thread, which runs until onDestroy sets isExit.
     */
    @Override
    public void onCreate() {
        super.onCreate();
        CLog.i(TAG, "onCreate");
        EventAgent.register(this);
        initBleManager();
        mConnectSuccessAddress = (ConnectSuccessAddress) CacheManager.readObject(CONNECT_SUCCESS_ADDRESS_KEY);
        // A null read gets an empty list, so the later contains, add and remove calls always have
        // a list to work on.
        if (mConnectSuccessAddress == null) {
            mConnectSuccessAddress = new ConnectSuccessAddress(new ArrayList<String>());
        }
        CLog.i(TAG, "mConnectSuccessAddress>>>" + mConnectSuccessAddress);
        DataSendingThread dataSendingThread = new DataSendingThread();
        dataSendingThread.start();
    }

    /**
     * Must run before any scan or connect, because startSearchDevice and connectDevice rely on the
     * rule and timeouts set here. Connect gets 5 reconnection attempts 1000 ms apart, and both the
     * connect timeout and the operation timeout are 5000 ms.
     */
    private void initBleManager() {
        BleManager.getInstance().enableLog(false)
                .setReConnectCount(5, 1000)
                .setConnectOverTime(5000)
                .setOperateTimeout(5000);

        UUID[] serviceUuids = new UUID[]{UUID.fromString(UUID_SERVICE)};

        String[] names = new String[]{COOL_LED_536, COOL_LED, COOL_LED_X, BVBucket};

        BleScanRuleConfig scanRuleConfig = new BleScanRuleConfig.Builder()
                .setServiceUuids(serviceUuids)      // 只扫描指定的服务的设备
                .setDeviceName(false, names)   // 只扫描指定广播名的设备
                .setAutoConnect(false)      // 连接时的autoConnect参数
                .setScanTimeOut(5000)              // 扫描超时时间
                .build();
        BleManager.getInstance().initScanRule(scanRuleConfig);
    }

    /**
     * Returns the binder, through which bound clients reach connectDevice, startSearchDevice,
     * disConnectDevice and isNeedAutoConnect directly.
     */
    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        CLog.i(TAG, "onBind");
        return mBinder;
    }

    /**
     * Every start posts BindBleServiceEvent and promotes this service to the foreground under
     * GRAY_SERVICE_ID. On SDK 18 and above GrayInnerService is started first. START_STICKY asks
     * the system to recreate the service after it is killed.
     */
    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        if (Build.VERSION.SDK_INT < 18) {
            CLog.i(TAG, "onStartCommand");
            EventAgent.post(new BindBleServiceEvent());
            //将service设置为前置服务
            Notification notification = getNotification();
            startForeground(GRAY_SERVICE_ID, notification);
        } else {
            CLog.i(TAG, "onStartCommand");
            EventAgent.post(new BindBleServiceEvent());
            //启动一个灰色Service，将当前服务设置为前台服务
            Intent innerIntent = new Intent(this, GrayInnerService.class);
            startService(innerIntent);
            //将service设置为前置服务
            Notification notification = getNotification();
            startForeground(GRAY_SERVICE_ID, notification);
        }
        return START_STICKY;
    }

    //API>=18时启动的灰色服务
    public static class GrayInnerService extends Service {
        @Nullable
        @Override
        public IBinder onBind(Intent intent) {
            return null;
        }

        /**
         * Builds the same notification as the outer service's getNotification, so both foreground
         * calls under GRAY_SERVICE_ID carry identical content.
         */
        private Notification getNotification() {
            Notification notification;
            NotificationManager notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
            PendingIntent pendingIntent
                    = PendingIntent.getActivity(this, 0, new Intent(this, MainActivity.class), 0);
            if (Build.VERSION.SDK_INT >= 26) {
                NotificationChannel channel = new NotificationChannel("default", "default", NotificationManager.IMPORTANCE_DEFAULT);
                channel.setLightColor(Color.GREEN);
                channel.setLockscreenVisibility(Notification.VISIBILITY_PRIVATE);
                notificationManager.createNotificationChannel(channel);
                Notification.Builder builder = new Notification.Builder(this, channel.getId());
                notification = builder.setContentTitle(CoolLED.getInstance().string(R.string.app_name))
                        .setContentText(CoolLED.getInstance().string(R.string.app_is_running)).setSmallIcon(R.mipmap.ic_launcher)
                        .setContentIntent(pendingIntent).build();
            } else {
                Notification.Builder builder = new Notification.Builder(this);
                notification = builder.setContentTitle(CoolLED.getInstance().string(R.string.app_name))
                        .setContentText(CoolLED.getInstance().string(R.string.app_is_running)).setSmallIcon(R.mipmap.ic_launcher)
                        .setContentIntent(pendingIntent).build();
            }
            return notification;
        }

        /**
         * Promotes itself to the foreground with the same GRAY_SERVICE_ID the outer service uses,
         * then at once removes its notification with stopForeground(true) and stops itself. Both
         * services' callbacks run on the main thread, so this runs only after the outer
         * onStartCommand, and with it the outer startForeground, has returned.
         */
        @Override
        public int onStartCommand(Intent intent, int flags, int startId) {
            Notification notification = getNotification();
            startForeground(GRAY_SERVICE_ID, notification);
            //关闭前台服务和灰色服务
            stopForeground(true);
            stopSelf();
            return super.onStartCommand(intent, flags, startId);
        }
    }

    /**
     * Builds the foreground notification; tapping it opens MainActivity. API 26 and above require
     * a channel, so the "default" channel is registered on each call before building, while older
     * versions use the builder without a channel.
     */
    private Notification getNotification() {
        Notification notification;
        NotificationManager notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        PendingIntent pendingIntent
                = PendingIntent.getActivity(this, 0, new Intent(this, MainActivity.class), 0);
        if (Build.VERSION.SDK_INT >= 26) {
            NotificationChannel channel = new NotificationChannel("default", "default", NotificationManager.IMPORTANCE_DEFAULT);
            channel.setLightColor(Color.GREEN);
            channel.setLockscreenVisibility(Notification.VISIBILITY_PRIVATE);
            notificationManager.createNotificationChannel(channel);
            Notification.Builder builder = new Notification.Builder(this, channel.getId());
            notification = builder.setContentTitle(CoolLED.getInstance().string(R.string.app_name))
                    .setContentText(CoolLED.getInstance().string(R.string.app_is_running)).setSmallIcon(R.mipmap.ic_launcher)
                    .setContentIntent(pendingIntent).build();
        } else {
            Notification.Builder builder = new Notification.Builder(this);
            notification = builder.setContentTitle(CoolLED.getInstance().string(R.string.app_name))
                    .setContentText(CoolLED.getInstance().string(R.string.app_is_running)).setSmallIcon(R.mipmap.ic_launcher)
                    .setContentIntent(pendingIntent).build();
        }
        return notification;
    }

    @Override
    public void onLowMemory() {
        CLog.i(TAG, "onLowMemory");
        super.onLowMemory();
    }

    /**
     * Returning true makes the system call onRebind rather than onBind when a client binds again.
     * UnBindServiceEvent tells subscribers that all clients have unbound.
     */
    @Override
    public boolean onUnbind(Intent intent) {
        CLog.i(TAG, "onUnbind");
        EventAgent.post(new UnBindServiceEvent());
        return true;
    }

    @Override
    public void onRebind(Intent intent) {
        CLog.i(TAG, "onRebind");
        super.onRebind(intent);
    }

    /**
     * Order matters here. exitToClearData first ends the sender loop and drops queued packets and
     * device maps, and unregistering stops new data events. Removing handler messages cancels
     * pending timeouts, retries and delayed reconnects, and the BLE library is torn down last.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        CLog.i(TAG, "onDestroy");
        exitToClearData();
        EventAgent.unregister(this);
        mHandler.removeCallbacksAndMessages(null);
        BleManager.getInstance().destroy();
    }

    /**
     * Clears runtime state only. The persisted ConnectSuccessAddress stays in the cache, so
     * auto-connect candidates survive a restart.
     */
    private void exitToClearData() {
        isExit = true;
        mConnectSuccessMap.clear();
        mSendDataEnableMap.clear();
        mBleDeviceMap.clear();
        mDataStrings.clear();
    }

    /**
     * Handed out by onBind; gives bound clients the service instance itself.
     */
    public class ServiceBinder extends Binder {
        public BleService getService() {
            return BleService.this;
        }
    }


    /**
     * Consumer of mDataStrings. It checks the size before take(), so take() normally returns at
     * once. Each packet becomes one write task per device present in mBleDeviceMap at that moment,
     * run on the shared executor.
     */
    class DataSendingThread extends Thread {
        @Override
        public void run() {
            super.run();
            while (!isExit) {
                if (mDataStrings != null && mDataStrings.size() > 0) {
                    try {
                        final List<String> finalStrings = mDataStrings.take();
                        for (final Map.Entry<String, BleDevice> tempEntry : mBleDeviceMap.entrySet()) {
                            CoolLED.getInstance().getExecutorService().execute(new Runnable() {
                                @Override
                                public void run() {
                                    // The flag is read when the task runs, not when the packet was
                                    // taken, so a device whose flag is false or absent by then is
                                    // skipped.
                                    if (Boolean.TRUE.equals(mSendDataEnableMap.get(tempEntry.getKey()))) {
                                        CLog.i(TAG, "sending data to blueAddress>>>" + tempEntry.getKey() + "data>>" + finalStrings.toString());
                                        // Writes the converted bytes to the fff1 characteristic.
                                        // Failures are only logged and reported; resends for
                                        // text-icon packets come from the timeout logic instead.
                                        BleManager.getInstance().write(
                                                tempEntry.getValue(),
                                                UUID_SERVICE,
                                                UUID_CHARACTER,
                                                Light1248Utils.fromListStringToByteArray(finalStrings),
                                                true,
                                                true,
                                                0,
                                                new BleWriteCallback() {
                                                    @Override
                                                    public void onWriteSuccess(int current, int total, byte[] justWrite) {
                                                        CLog.i(TAG, "onWriteSuccess>>>>address" + tempEntry.getKey() + "write success, current: " + current
                                                                + " total: " + total);
                                                    }

                                                    @Override
                                                    public void onWriteFailure(BleException exception) {
                                                        CLog.i(TAG, "onWriteFailure>>>>address" + tempEntry.getKey() + "exception>>>" + exception.toString());
                                                        CoolLED.reportError(exception.toString());
                                                    }
                                                });
                                    }
                                }
                            });
                        }
                    } catch (InterruptedException e) {
                        // An interrupt while taking is reported and the loop goes on, still
                        // governed by isExit.
                        MobclickAgent.reportError(CoolLED.getInstance(), e);
                    }
                }

            }
        }
    }

    /**
     * Delivers messages to processMessage on the main looper. The weak reference lets a destroyed
     * service be collected while messages are still queued, and such messages are then dropped.
     */
    private static class BleHandler extends Handler {
        WeakReference<BleService> mService;

        public BleHandler(BleService mService) {
            super(Looper.getMainLooper());
            this.mService = new WeakReference<>(mService);
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            final BleService service = mService.get();
            if (service != null) {
                service.processMessage(msg);
            }
        }
    }

    /**
     * Drives the acknowledged text-icon transfer. After Light1248Utils.recoverData, a reply must
     * have five elements, the first equal to 02, 03 or 04 in hex. Element 4 is the status, and
     * elements 2 and 3 joined form the packet sequence number. Status 0 for the last packet moves
     * to the next device, or after the last device ends with DEVICE_SEND_SUCCESS; status 0 for an
     * earlier packet sends the next one. Every other reply, and any exception while parsing, goes
     * through checkRetryTimes.
     */
    private void processMessage(Message msg) {
        switch (msg.what) {
            case msg_check_response:
                try {

                    // msg.obj is the list built in onCharacteristicChanged from the notification
                    // bytes.
                    List<String> response = (List<String>) msg.obj;
                    response = Light1248Utils.recoverData(response);
                    if (response == null || response.size() <= 0) {
                        checkRetryTimes();
                    } else if (response.size() == 5) {
                        if (Integer.parseInt(response.get(0), 16) != Integer.parseInt("02", 16) &&
                                Integer.parseInt(response.get(0), 16) != Integer.parseInt("03", 16)
                                && Integer.parseInt(response.get(0), 16) != Integer.parseInt("04", 16)) {
                            checkRetryTimes();
                        } else {
                            int status = Integer.parseInt(response.get(4), 16);
                            // Example: elements "00" and "0A" join to "000A", giving sequence 10.
                            // Storing it in mSendIndex before the status check means a retry
                            // resends the packet the device named.
                            int packetSeq = Integer.parseInt(response.get(2) + response.get(3), 16);
                            mSendIndex = packetSeq;
                            if (status == 0) {
                                // Example with 3 packets and 2 devices: a status-0 reply for
                                // sequence 2 while mDeviceIndex is 0 moves on to device 1 at
                                // packet 0. The same reply while mDeviceIndex is 1 marks the whole
                                // transfer successful.
                                if (packetSeq == mTextIconData.size() - 1) {
                                    mHandler.removeMessages(msg_check_response);
                                    mHandler.removeMessages(msg_check_overtime_response);
                                    // Uses the size of mSendDataEnableMap as the device count; the
                                    // connect callbacks add and remove entries there together with
                                    // mBleDeviceMap.
                                    if (mDeviceIndex == mSendDataEnableMap.size() - 1) {
                                        isMessageSuccess = true;
                                        EventAgent.post(new ResponseEvent(ResponseEvent.DEVICE_SEND_SUCCESS));
                                        return;
                                    } else if (mDeviceIndex < mSendDataEnableMap.size()) {
                                        mDeviceIndex++;
                                        mMaxRetryTimes = MAX_RETRY_TIMES;
                                        mSendIndex = 0;
                                        sendTextIconData(mSendIndex);
                                        mHandler.sendEmptyMessageDelayed(msg_check_overtime_response, MESSAGE_SEND_OVERTIME);
                                    }
                                    CLog.i(TAG, "checkResponse send success mSendIndex>>>" + mSendIndex + "text length>>"
                                            + mTextIconData.size() + "isMessageSuccess>>" + isMessageSuccess);
                                } else if (packetSeq + 1 <= mTextIconData.size() - 1) {
                                    // mSendIndex already equals packetSeq at this point, so the
                                    // increment sends packet packetSeq + 1.
                                    mSendIndex++;
                                    mMaxRetryTimes = MAX_RETRY_TIMES;
                                    mHandler.removeMessages(msg_check_response);
                                    mHandler.removeMessages(msg_check_overtime_response);
                                    CLog.i(TAG, "checkResponse continue send  2 >>>" + mSendIndex + "isMessageSuccess>>" + isMessageSuccess);
                                    sendTextIconData(mSendIndex);
                                    mHandler.sendEmptyMessageDelayed(msg_check_overtime_response, MESSAGE_SEND_OVERTIME);
                                }
                            } else {
                                checkRetryTimes();
                            }
                        }
                    } else {
                        checkRetryTimes();
                    }
                } catch (Exception e) {
                    // A parse failure, such as a non-hex element, counts as one failed attempt and
                    // is also reported.
                    checkRetryTimes();
                    MobclickAgent.reportError(CoolLED.getInstance(), e);
                }
                break;

            case msg_check_overtime_response:
                checkOverTime();
                break;

            default:
                break;
        }
    }

    /**
     * Fires MESSAGE_SEND_OVERTIME ms after each send. Unless the whole transfer has already
     * succeeded, a missing reply is treated the same as a bad one.
     */
    private void checkOverTime() {
        if (!isMessageSuccess) {
            CLog.i(TAG, "checkResponse checkOverTime  checkRetryTimesisMessageSuccess>>" + isMessageSuccess);
            checkRetryTimes();
        }
    }

    /**
     * Example with MAX_RETRY_TIMES at 3: failures take the budget 3, 2, 1, 0, resending the
     * current packet each time. The fourth failure finds 0 and moves to the next device at packet
     * 0 with a fresh budget, or after the last device posts DEVICE_OVERTIME. Pending checks are
     * cancelled before each resend, so only one timeout is ever outstanding.
     */
    private void checkRetryTimes() {
        if (mMaxRetryTimes <= 0) {
            mHandler.removeMessages(msg_check_response);
            mHandler.removeMessages(msg_check_overtime_response);
            CLog.i(TAG, "checkResponse send failure over maxRetry times isMessageSuccess>>" + isMessageSuccess);
            if (mDeviceIndex + 1 <= mSendDataEnableMap.size() - 1) {
                mDeviceIndex++;
                mSendIndex = 0;
                mMaxRetryTimes = MAX_RETRY_TIMES;
                sendTextIconData(mSendIndex);
                mHandler.sendEmptyMessageDelayed(msg_check_overtime_response, MESSAGE_SEND_OVERTIME);
            } else {
                EventAgent.post(new ResponseEvent(ResponseEvent.DEVICE_OVERTIME));
            }
        } else {
            CLog.i(TAG, "checkResponse send failure over maxRetry times and mMaxRetryTimes-- isMessageSuccess>>" + isMessageSuccess);
            mMaxRetryTimes--;
            mHandler.removeMessages(msg_check_response);
            mHandler.removeMessages(msg_check_overtime_response);
            sendTextIconData(mSendIndex);
            mHandler.sendEmptyMessageDelayed(msg_check_overtime_response, MESSAGE_SEND_OVERTIME);
        }
    }

    /**
     * Acts only on devices advertised under COOL_LED_X, compared ignoring case. It reads bytes 20
     * (type), 17 (rows) and 18 to 19 (columns) of the raw scan record into the static fields. Each
     * byte is masked with 0xff, so it reads as 0 to 255.
     */
    private void checkCooLEDXType(BleDevice device) {
        if (device.getDevice().getName().equalsIgnoreCase(COOL_LED_X)) {
            int deviceType = device.getScanRecord()[20] & 0xff;
            String hex = Light1248Utils.getHexStringForInt(deviceType);
            COOL_LED_DEVICE_TYPE = Integer.parseInt(hex, 16);
            CLog.i(TAG, "COOL_LED_DEVICE_TYPE>>>" + COOL_LED_DEVICE_TYPE);

            int deviceRow = device.getScanRecord()[17] & 0xff;
            String hex2 = Light1248Utils.getHexStringForInt(deviceRow);
            DEVICE_ROW = Integer.parseInt(hex2, 16);
            CLog.i(TAG, "DEVICE_ROW>>>" + DEVICE_ROW);

            int deviceColumn1 = device.getScanRecord()[18] & 0xff;
            String hex3 = Light1248Utils.getHexStringForInt(deviceColumn1);
            int deviceColumn2 = device.getScanRecord()[19] & 0xff;
            String hex4 = Light1248Utils.getHexStringForInt(deviceColumn2);

            // The hex text of bytes 18 and 19 is joined before parsing, so byte 18 supplies the
            // leading digits of the column count.
            DEVICE_COLUMN = Integer.parseInt(hex3 + hex4, 16);
            CLog.i(TAG, "DEVICE_COLUMN>>>" + DEVICE_COLUMN);
        }

    }

    /**
     * Throttled per MAC. If a failure or disconnect of this MAC was recorded less than a second
     * ago, the call reschedules itself on the main handler after 1000 ms and checks again.
     * Example: a disconnect at t=10,000 ms and a call at 10,400 waits, and the retry at 11,400
     * sees 1,400 ms and connects. A MAC with no record counts from 0, so it connects at once.
     */
    public void connectDevice(final BleDevice bleDevice) {

        long lastConnectTime = mDeviceConnectTimeMap.containsKey(bleDevice.getMac()) ? mDeviceConnectTimeMap.get(bleDevice.getMac()) : 0;
        if (System.currentTimeMillis() - lastConnectTime >= 1000) {
            CLog.i(TAG, "onStartConnect>>11111111111111111111111111111");
            BleManager.getInstance().connect(bleDevice, new BleGattCallback() {
                @Override
                public void onStartConnect() {
                    CLog.i(TAG, "onStartConnect>>addresses>>" + bleDevice.getMac());
                    EventAgent.post(new BleDeviceConnectEvent(bleDevice, BleDeviceConnectEvent.START_CONNECT));
                }

                // Drops the device from both maps, stamps the current time for the throttle in
                // connectDevice and posts CONNECT_FAILURE.
                @Override
                public void onConnectFail(BleDevice bleDevice, BleException exception) {
                    EventAgent.post(new CheckDeviceEvent());
                    CLog.i(TAG, "onConnectFail>>addresses>>" + bleDevice.getMac());
                    if (mBleDeviceMap.containsKey(bleDevice.getMac())) {
                        mBleDeviceMap.remove(bleDevice.getMac());
                    }
                    if (mSendDataEnableMap.containsKey(bleDevice.getMac())) {
                        mSendDataEnableMap.remove(bleDevice.getMac());
                    }
                    long time;
                    if (!mDeviceConnectTimeMap.containsKey(bleDevice.getMac())) {
                        time = System.currentTimeMillis();
                        mDeviceConnectTimeMap.put(bleDevice.getMac(), time);
                    } else {
                        time = System.currentTimeMillis();
                        mDeviceConnectTimeMap.put(bleDevice.getMac(), time);
                    }
                    EventAgent.post(new BleDeviceConnectEvent(bleDevice, BleDeviceConnectEvent.CONNECT_FAILURE));
                }

                // Reads panel size and type before posting CONNECT_SUCCESS, so subscribers already
                // see the values for this device. It then registers the device in both maps with
                // sending enabled, clears its throttle stamp and persists its MAC.
                @Override
                public void onConnectSuccess(final BleDevice bleDevice, BluetoothGatt gatt, int status) {
                    checkCooLEDXType(bleDevice);
                    CLog.i(TAG, "onConnectSuccess>>addresses>>" + bleDevice.getMac());
                    EventAgent.post(new BleDeviceConnectEvent(bleDevice, BleDeviceConnectEvent.CONNECT_SUCCESS));

                    //连接成功500ms后再开启通知
                    mHandler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            setBleResponse(bleDevice, UUID_SERVICE, UUID_CHARACTER);
                        }
                    }, 500);
                    // The device is a write target from here on, while its notifications only
                    // start with the delayed setBleResponse.
                    mBleDeviceMap.put(bleDevice.getMac(), bleDevice);

                    mSendDataEnableMap.put(bleDevice.getMac(), true);
                    EventAgent.post(new CheckDeviceEvent());

                    if (mDeviceConnectTimeMap.containsKey(bleDevice.getMac())) {
                        mDeviceConnectTimeMap.remove(bleDevice.getMac());
                    }
                    saveConnectSuccessAddress(bleDevice.getMac());
                }

                // Does the same cleanup as onConnectFail. In addition, when the library reports
                // the disconnect as active, the MAC is removed from the persisted list, so
                // isNeedAutoConnect stops returning true for it.
                @Override
                public void onDisConnected(boolean isActiveDisConnected, BleDevice bleDevice, BluetoothGatt gatt, int status) {
                    EventAgent.post(new CheckDeviceEvent());
                    CLog.i(TAG, "onDisConnected>>addresses>>" + bleDevice.getMac() + ">>isActiveDisConnected>>>" + isActiveDisConnected);
                    if (mBleDeviceMap.containsKey(bleDevice.getMac())) {
                        mBleDeviceMap.remove(bleDevice.getMac());
                    }
                    if (mSendDataEnableMap.containsKey(bleDevice.getMac())) {
                        mSendDataEnableMap.remove(bleDevice.getMac());
                    }
                    long time;
                    if (!mDeviceConnectTimeMap.containsKey(bleDevice.getMac())) {
                        time = System.currentTimeMillis();
                        mDeviceConnectTimeMap.put(bleDevice.getMac(), time);
                    } else {
                        time = System.currentTimeMillis();
                        mDeviceConnectTimeMap.put(bleDevice.getMac(), time);
                    }
                    EventAgent.post(new BleDeviceConnectEvent(bleDevice, BleDeviceConnectEvent.CONNECT_FAILURE));
                    if (isActiveDisConnected) {
                        removeDisConnectedAddress(bleDevice.getMac());
                    }
                }
            });
        } else {
            mHandler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    CLog.i(TAG, "onStartConnect>>2222222222222222222222222");
                    connectDevice(bleDevice);
                }
            }, 1000);
        }
    }

    /**
     * Starts a scan from the executor, using the rule set in initBleManager, and relays every
     * callback as a SearchDeviceEvent. START_SEARCH and SCAN_FINISHED carry no device, and the
     * final result list is not forwarded.
     */
    public void startSearchDevice() {
        CoolLED.getInstance().getExecutorService().submit(new Runnable() {
            @Override
            public void run() {
                CLog.i(TAG, "startSearchDevice");
                BleManager.getInstance().scan(new BleScanCallback() {
                    @Override
                    public void onScanStarted(boolean success) {
                        CLog.i(TAG, "onScanStarted>>>>>" + success);
                        EventAgent.post(new SearchDeviceEvent(null, SearchDeviceEvent.START_SEARCH));
                    }

                    @Override
                    public void onLeScan(BleDevice bleDevice) {
                        super.onLeScan(bleDevice);
                        SearchDeviceEvent o = new SearchDeviceEvent(bleDevice, SearchDeviceEvent.ON_LE_SCAN);
                        CLog.i(TAG, "onLeScan>>>>>" + o.toString());
                        EventAgent.post(o);
                    }

                    @Override
                    public void onScanning(BleDevice result) {
                        SearchDeviceEvent o = new SearchDeviceEvent(result, SearchDeviceEvent.SCANNING);
                        CLog.i(TAG, "onScanning>>>>>" + o.toString());
                        EventAgent.post(o);
                    }

                    @Override
                    public void onScanFinished(List<BleDevice> scanResultList) {
                        SearchDeviceEvent o = new SearchDeviceEvent(null, SearchDeviceEvent.SCAN_FINISHED);
                        CLog.i(TAG, "onScanFinished>>>>>" + o.toString());
                        EventAgent.post(o);
                    }
                });
            }
        });

    }

    /**
     * Subscribes to notifications on the given characteristic from the executor. Each non-empty
     * notification is split into strings, copied into a new list and sent to mHandler as
     * msg_check_response, so processMessage handles it on the main thread. A failed subscription
     * is only reported; that device's replies then never arrive, and its text-icon sends end
     * through timeouts and retries.
     */
    private void setBleResponse(final BleDevice bleDevice, final String serviceUUID, final String characterUUID) {
        CoolLED.getInstance().getExecutorService().submit(new Runnable() {
            @Override
            public void run() {
                BleManager.getInstance().notify(bleDevice, serviceUUID, characterUUID, new BleNotifyCallback() {

                    @Override
                    public void onNotifySuccess() {
                        CLog.i(TAG, "onNotifySuccess>>>" + bleDevice.getMac());
                    }

                    @Override
                    public void onNotifyFailure(BleException exception) {
                        CoolLED.reportError(exception.toString());
                        CLog.i(TAG, "onNotifyFailure>>>" + exception.toString());
                    }

                    @Override
                    public void onCharacteristicChanged(byte[] data) {
                        CLog.i(TAG, "onCharacteristicChanged>>> " + bleDevice.getMac() + "Data>>>" + Light1248Utils.bytesToHexString(data));
                        // An empty payload produces no message and leaves the pending timeout to
                        // decide.
                        if (!TextUtils.isEmpty(Light1248Utils.bytesToHexString(data))) {
                            List<String> list = Arrays.asList(Light1248Utils.byteArraysToStringArrays(data));
                            CLog.i(TAG, "onCharacteristicChanged>>> " + bleDevice.getMac() + "DataString>>>" + list.toString());
                            List<Object> objectList = new ArrayList<>();
                            for (String s : list) {
                                objectList.add(s);
                            }
                            Message message = new Message();
                            message.obj = objectList;
                            message.what = msg_check_response;
                            mHandler.sendMessage(message);
                        }
                    }
                });
            }
        });

    }

    /**
     * Asks the library to disconnect only when it reports the device connected. Clearing the maps
     * and the persisted list is left to the connect callbacks.
     */
    public void disConnectDevice(final BleDevice bleDevice) {
        if (BleManager.getInstance().isConnected(bleDevice)) {
            BleManager.getInstance().disconnect(bleDevice);
        }
        CLog.i(TAG, "disConnectDevice>>addresses>>" + bleDevice.getMac());
    }

    /**
     * Runs on the executor. It adds the MAC only if absent, so duplicates are skipped, and writes
     * the whole list back while holding the list's monitor, so it cannot interleave with
     * removeDisConnectedAddress.
     */
    private void saveConnectSuccessAddress(final String address) {
        CoolLED.getInstance().getExecutorService().submit(new Runnable() {
            @Override
            public void run() {
                synchronized (mConnectSuccessAddress) {
                    if (!mConnectSuccessAddress.addresses.contains(address)) {
                        mConnectSuccessAddress.addresses.add(address);
                    }
                    CacheManager.writeObject(mConnectSuccessAddress, CONNECT_SUCCESS_ADDRESS_KEY);
                }
            }
        });
    }

    /**
     * Mirrors saveConnectSuccessAddress: drops the MAC if present and rewrites the cache under the
     * same monitor.
     */
    private synchronized void removeDisConnectedAddress(final String address) {
        CoolLED.getInstance().getExecutorService().submit(new Runnable() {
            @Override
            public void run() {
                synchronized (mConnectSuccessAddress) {
                    if (mConnectSuccessAddress.addresses.contains(address)) {
                        mConnectSuccessAddress.addresses.remove(address);
                    }
                    CacheManager.writeObject(mConnectSuccessAddress, CONNECT_SUCCESS_ADDRESS_KEY);
                }
            }
        });
    }

    /**
     * True only for a MAC that has connected before and has not been actively disconnected since,
     * and never for a device named BVBucket, compared ignoring case.
     */
    public boolean isNeedAutoConnect(BleDevice bleDevice) {
        return mConnectSuccessAddress != null
                && mConnectSuccessAddress.addresses.contains(bleDevice.getMac())
                && !bleDevice.getName().equalsIgnoreCase(BVBucket);
    }

    /**
     * offer on this unbounded queue does not block the calling bus or executor thread.
     */
    private void addDataStrings(List<String> bytes) {
        mDataStrings.offer(bytes);
    }

    /**
     * Runs on a bus background thread. While isMusic is false the frame is dropped and the queue
     * emptied. Otherwise the frame is appended without clearing, and unlike the other data
     * handlers this one does not stop playback.
     */
    @Subscribe(threadMode = ThreadMode.ASYNC)
    public void onEvent(PlayService.MusicDataEvent event) {
        CLog.i(TAG, "isMusic>>>" + isMusic);
        if (!isMusic) {
            mDataStrings.clear();
            return;
        }
        CLog.i(TAG, "onEvent>>>PlayService.MusicDataEvent" + event.toString());
        if (!isDeviceConnectedSuccess()) {
            mDataStrings.clear();
        } else {
            setAllDeviceEnableToSendData();
            addDataStrings(event.data);
        }
    }

    /**
     * Runs on the main thread, the same thread as processMessage, so resetting the transfer state
     * cannot interleave with a reply being handled. It stops music, drops queued packets and
     * replaces mTextIconData. It then either reports DEVICE_NOT_CONNECTED or restarts at device 0,
     * packet 0, with a full retry budget and a one-second timeout.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(TextIconEvent event) {
        EventAgent.post(new PlayService.StopPlayEvent());
        isMusic = false;
        mDataStrings.clear();


        mTextIconData.clear();


        mTextIconData.addAll(event.data);


        CLog.i(TAG, "isMusic>>>" + isMusic);
        CLog.i(TAG, "onEvent>>>TextIconEvent" + event.toString());
        if (!isDeviceConnectedSuccess()) {
            mDataStrings.clear();
            EventAgent.post(new ResponseEvent(ResponseEvent.DEVICE_NOT_CONNECTED));
        } else {
            mDeviceIndex = 0;
            mSendIndex = 0;
            mMaxRetryTimes = MAX_RETRY_TIMES;
            isMessageSuccess = false;
            mHandler.removeMessages(msg_check_response);
            mHandler.removeMessages(msg_check_overtime_response);
            sendTextIconData(mSendIndex);
            mHandler.sendEmptyMessageDelayed(msg_check_overtime_response, MESSAGE_SEND_OVERTIME);
        }
    }

    /**
     * Enables only the device at mDeviceIndex before queuing, so the packet reaches that one
     * device. An index at or past the end of mTextIconData queues nothing, but the timeout
     * scheduled by the caller still runs. The queuing itself happens on the executor.
     */
    private void sendTextIconData(final int index) {
        setDeviceEnableToSendData(mDeviceIndex);
        if (index < mTextIconData.size()) {
            final List<String> packet = mTextIconData.get(index);
            CoolLED.getInstance().getExecutorService().submit(new Runnable() {
                @Override
                public void run() {
                    addDataStrings(packet);
                }
            });
        }
    }

    /**
     * Maps a position in mBleDeviceMap iteration order to a MAC and flags only that MAC. Example:
     * with devices A, B and C in that order, index 1 leaves A false, B true and C false. With no
     * device, or an index out of range, the flags are left unchanged.
     */
    private void setDeviceEnableToSendData(int index) {
        if (mBleDeviceMap.size() > 0 && index < mBleDeviceMap.size()) {
            List<String> addresses = new ArrayList<>();
            for (Map.Entry<String, BleDevice> entry : mBleDeviceMap.entrySet()) {
                addresses.add(entry.getKey());
            }
            for (int i = 0; i < mBleDeviceMap.size(); i++) {
                if (i == index) {
                    mSendDataEnableMap.put(addresses.get(i), true);
                } else {
                    mSendDataEnableMap.put(addresses.get(i), false);
                }
            }
        }
    }


    /**
     * Sets every known MAC's flag true; used by all data handlers except the text-icon transfer.
     */
    private void setAllDeviceEnableToSendData() {
        for (Map.Entry<String, Boolean> entry : mSendDataEnableMap.entrySet()) {
            mSendDataEnableMap.put(entry.getKey(), true);
        }
    }

    /**
     * Counts as connected when at least one device is in mBleDeviceMap.
     */
    private boolean isDeviceConnectedSuccess() {
        return !mBleDeviceMap.isEmpty();
    }

    /**
     * Shared flow of the single-packet handlers: stop playback, clear isMusic and the queue so
     * only this packet waits, then either report DEVICE_NOT_CONNECTED or enable all devices and
     * queue it. These packets get no acknowledgement tracking.
     */
    @Subscribe(threadMode = ThreadMode.ASYNC)
    public void onEvent(SwitchDataEvent event) {
        EventAgent.post(new PlayService.StopPlayEvent());
        isMusic = false;
        mDataStrings.clear();
        CLog.i(TAG, "isMusic>>>" + isMusic);
        CLog.i(TAG, "onEvent>>>SwitchDataEvent" + event.toString());
        if (!isDeviceConnectedSuccess()) {
            mDataStrings.clear();
            EventAgent.post(new ResponseEvent(ResponseEvent.DEVICE_NOT_CONNECTED));
        } else {
            setAllDeviceEnableToSendData();
            addDataStrings(event.data);
        }
    }

    /**
     * Same single-packet flow as SwitchDataEvent, for a speed packet.
     */
    @Subscribe(threadMode = ThreadMode.ASYNC)
    public void onEvent(SpeedDataEvent event) {
        EventAgent.post(new PlayService.StopPlayEvent());
        isMusic = false;

        mDataStrings.clear();
        CLog.i(TAG, "isMusic>>>" + isMusic);
        CLog.i(TAG, "onEvent>>>SpeedDataEvent" + event.toString());
        if (!isDeviceConnectedSuccess()) {
            mDataStrings.clear();
            EventAgent.post(new ResponseEvent(ResponseEvent.DEVICE_NOT_CONNECTED));
        } else {
            setAllDeviceEnableToSendData();
            addDataStrings(event.data);
        }
    }

    /**
     * Same single-packet flow as SwitchDataEvent, for a brightness packet.
     */
    @Subscribe(threadMode = ThreadMode.ASYNC)
    public void onEvent(BrightDataEvent event) {
        EventAgent.post(new PlayService.StopPlayEvent());
        isMusic = false;

        mDataStrings.clear();
        CLog.i(TAG, "isMusic>>>" + isMusic);
        CLog.i(TAG, "onEvent>>>BrightDataEvent" + event.toString());
        if (!isDeviceConnectedSuccess()) {
            mDataStrings.clear();
            EventAgent.post(new ResponseEvent(ResponseEvent.DEVICE_NOT_CONNECTED));
        } else {
            setAllDeviceEnableToSendData();
            addDataStrings(event.data);
        }
    }

    /**
     * Same single-packet flow as SwitchDataEvent, for a mode packet.
     */
    @Subscribe(threadMode = ThreadMode.ASYNC)
    public void onEvent(ModeDataEvent event) {
        EventAgent.post(new PlayService.StopPlayEvent());
        isMusic = false;
        mDataStrings.clear();
        CLog.i(TAG, "isMusic>>>" + isMusic);
        CLog.i(TAG, "onEvent>>>ModeDataEvent" + event.toString());
        if (!isDeviceConnectedSuccess()) {
            mDataStrings.clear();
            EventAgent.post(new ResponseEvent(ResponseEvent.DEVICE_NOT_CONNECTED));
        } else {
            setAllDeviceEnableToSendData();
            addDataStrings(event.data);
        }
    }

    /**
     * Answers with the current size of mBleDeviceMap. The connect callbacks post CheckDeviceEvent
     * themselves, so subscribers hear about connection changes.
     */
    @Subscribe(threadMode = ThreadMode.ASYNC)
    public void onEvent(CheckDeviceEvent event) {
        int connectedDeviceNumber = mBleDeviceMap.size();
        CLog.i(TAG, "onEvent>>>CheckDeviceEvent connectedDeviceNumber: " + connectedDeviceNumber);
        EventAgent.post(new CheckConnectedDeviceEvent(connectedDeviceNumber));
    }

    /**
     * Same single-packet flow as SwitchDataEvent, for an icon packet.
     */
    @Subscribe(threadMode = ThreadMode.ASYNC)
    public void onEvent(Icon536DataEvent event) {
        EventAgent.post(new PlayService.StopPlayEvent());
        isMusic = false;
        mDataStrings.clear();
        CLog.i(TAG, "isMusic>>>" + isMusic);
        CLog.i(TAG, "onEvent>>>Icon536DataEvent" + event.toString());
        if (!isDeviceConnectedSuccess()) {
            mDataStrings.clear();
            EventAgent.post(new ResponseEvent(ResponseEvent.DEVICE_NOT_CONNECTED));
        } else {
            setAllDeviceEnableToSendData();
            addDataStrings(event.data);
        }
    }

    /**
     * Same single-packet flow, except that with no device connected it only clears the queue and
     * posts no DEVICE_NOT_CONNECTED.
     */
    @Subscribe(threadMode = ThreadMode.ASYNC)
    public void onEvent(BeginTransferEvent event) {
        EventAgent.post(new PlayService.StopPlayEvent());
        isMusic = false;

        mDataStrings.clear();
        CLog.i(TAG, "isMusic>>>" + isMusic);
        CLog.i(TAG, "onEvent>>>BeginTransferEvent" + event.toString());
        if (!isDeviceConnectedSuccess()) {
            mDataStrings.clear();
        } else {
            setAllDeviceEnableToSendData();
            addDataStrings(event.data);
        }
    }

    /**
     * Same single-packet flow as SwitchDataEvent, for a text packet.
     */
    @Subscribe(threadMode = ThreadMode.ASYNC)
    public void onEvent(TextDataEvent event) {
        EventAgent.post(new PlayService.StopPlayEvent());
        isMusic = false;

        mDataStrings.clear();
        CLog.i(TAG, "isMusic>>>" + isMusic);
        CLog.i(TAG, "onEvent>>>TextDataEvent" + event.toString());
        if (!isDeviceConnectedSuccess()) {
            mDataStrings.clear();
            EventAgent.post(new ResponseEvent(ResponseEvent.DEVICE_NOT_CONNECTED));
        } else {
            setAllDeviceEnableToSendData();
            addDataStrings(event.data);
        }
    }

    /**
     * Same single-packet flow as SwitchDataEvent, for a drawing packet.
     */
    @Subscribe(threadMode = ThreadMode.ASYNC)
    public void onEvent(DrawDataEvent event) {
        EventAgent.post(new PlayService.StopPlayEvent());
        isMusic = false;
        mDataStrings.clear();
        CLog.i(TAG, "isMusic>>>" + isMusic);
        CLog.i(TAG, "onEvent>>>DrawDataEvent" + event.toString());
        if (!isDeviceConnectedSuccess()) {
            mDataStrings.clear();
            EventAgent.post(new ResponseEvent(ResponseEvent.DEVICE_NOT_CONNECTED));
        } else {
            setAllDeviceEnableToSendData();
            addDataStrings(event.data);
        }
    }

    /**
     * Carries a device name; toString serves logging.
     */
    public static class CheckDeviceType {
        public String deviceName;

        public CheckDeviceType(String deviceName) {
            this.deviceName = deviceName;
        }

        @Override
        public String toString() {
            return "CheckDeviceType{" +
                    "deviceName='" + deviceName + '\'' +
                    '}';
        }
    }


    /**
     * Reply to CheckDeviceEvent, holding the number of connected devices at that moment.
     */
    public static class CheckConnectedDeviceEvent {

        public int number;

        public CheckConnectedDeviceEvent(int number) {
            this.number = number;
        }

        @Override
        public String toString() {
            return "CheckConnectedDeviceEvent{" +
                    "number=" + number +
                    '}';
        }
    }

    /**
     * Payload-free request that makes this service answer with CheckConnectedDeviceEvent.
     */
    public static class CheckDeviceEvent {

    }

    /**
     * One text-icon transfer: a list of packets that processMessage sends and has acknowledged in
     * order, device by device.
     */
    public static class TextIconEvent {
        public List<List<String>> data;

        public TextIconEvent(List<List<String>> data) {
            this.data = data;
        }

        @Override
        public String toString() {
            return "TextIconEvent{" +
                    "data=" + data +
                    '}';
        }
    }

    /**
     * One packet, queued unchanged by its handler, as with each single-packet event class below.
     */
    public static class DrawDataEvent {
        public List<String> data;

        public DrawDataEvent(List<String> data) {
            this.data = data;
        }

        @Override
        public String toString() {
            return "DrawDataEvent{" +
                    "data=" + data +
                    '}';
        }
    }

    public static class TextDataEvent {
        public List<String> data;

        public TextDataEvent(List<String> data) {
            this.data = data;
        }

        @Override
        public String toString() {
            return "TextDataEvent{" +
                    "data=" + data +
                    '}';
        }
    }

    public static class BeginTransferEvent {
        public List<String> data;

        public BeginTransferEvent(List<String> data) {
            this.data = data;
        }

        @Override
        public String toString() {
            return "BeginTransferEvent{" +
                    "data=" + data +
                    '}';
        }
    }

    public static class Icon536DataEvent {
        public List<String> data;

        public Icon536DataEvent(List<String> data) {
            this.data = data;
        }

        @Override
        public String toString() {
            return "IconDataEvent{" +
                    "data=" + data +
                    '}';
        }
    }

    public static class ModeDataEvent {
        public List<String> data;

        public ModeDataEvent(List<String> data) {
            this.data = data;
        }

        @Override
        public String toString() {
            return "ModeDataEvent{" +
                    "data=" + data +
                    '}';
        }
    }

    public static class BrightDataEvent {
        public List<String> data;

        public BrightDataEvent(List<String> data) {
            this.data = data;
        }
    }

    public static class SpeedDataEvent {
        public List<String> data;

        public SpeedDataEvent(List<String> data) {
            this.data = data;
        }
    }

    public static class SwitchDataEvent {
        public List<String> data;

        public SwitchDataEvent(List<String> data) {
            this.data = data;
        }
    }

    /**
     * Posted from onUnbind.
     */
    public static class UnBindServiceEvent {

    }

    /**
     * Posted on every onStartCommand.
     */
    public static class BindBleServiceEvent {

    }

    /**
     * Scan progress relayed by startSearchDevice; bleDevice is null for START_SEARCH and
     * SCAN_FINISHED.
     */
    public static class SearchDeviceEvent {
        public static final int START_SEARCH = 1;
        public static final int ON_LE_SCAN = 2;
        public static final int SCANNING = 3;
        public static final int SCAN_FINISHED = 4;
        public BleDevice bleDevice;
        public int status; //1表示开始扫描  //2 表示扫描到一台BLE  //3 表示正在扫描 //4 表示扫描结束

        public SearchDeviceEvent(BleDevice bleDevice, int status) {
            this.bleDevice = bleDevice;
            this.status = status;
        }

        @Override
        public String toString() {
            if (bleDevice != null) {
                return "SearchDeviceEvent{" +
                        "bleDevice=" + bleDevice.getName() + ">>>>" + bleDevice.getMac() + ">>>" + bleDevice.getRssi() + ">>>>" + bleDevice.getScanRecord() +
                        "status>>>" + status +
                        '}';
            }
            return "SearchDeviceEvent{" +
                    "status>>>" + status +
                    '}';
        }
    }

    /**
     * Connection progress from connectDevice's callbacks; CONNECT_FAILURE is posted both for
     * failed connects and for disconnects.
     */
    public static class BleDeviceConnectEvent {

        public static final int START_CONNECT = 1;
        public static final int CONNECT_SUCCESS = 2;
        public static final int CONNECT_FAILURE = 3;

        public BleDevice bleDevice;
        public int status; //1表示开始连接  //2表示连接成功 //3表示连接失败

        public BleDeviceConnectEvent(BleDevice bleDevice, int status) {
            this.bleDevice = bleDevice;
            this.status = status;
        }

        @Override
        public String toString() {
            if (bleDevice != null) {
                return "SearchDeviceEvent{" +
                        "bleDevice=" + bleDevice.getName() + ">>>>" + bleDevice.getMac() + ">>>" + bleDevice.getRssi() + ">>>>" + bleDevice.getScanRecord() +
                        "status>>>" + status +
                        '}';
            }
            return "SearchDeviceEvent{" +
                    "status>>>" + status +
                    '}';
        }
    }

    /**
     * Outcome of a data request. DEVICE_OVERTIME is posted when the last device exhausts its
     * retries, and DEVICE_NOT_CONNECTED when nothing is connected at request time.
     * DEVICE_SEND_SUCCESS is posted when the last device acknowledges the last text-icon packet.
     */
    public static class ResponseEvent {
        public final static int DEVICE_OVERTIME = 1;
        public final static int DEVICE_NOT_CONNECTED = 2;
        public final static int DEVICE_SEND_SUCCESS = 3;

        public int response;

        public ResponseEvent(int response) {
            this.response = response;
        }
    }


    /**
     * Serializable with a fixed serialVersionUID, so stored instances stay readable as long as the
     * fields stay compatible.
     */
    public static class ListTextItem implements Serializable {
        private static final long serialVersionUID = -1258471125411102681L;

        public List<TextItem> textItems = new ArrayList<>();

        public ListTextItem(List<TextItem> textItems) {
            this.textItems = textItems;
        }

        public ListTextItem() {
        }

        @Override
        public String toString() {
            return "ListTextItem{" +
                    "textItems=" + textItems +
                    '}';
        }
    }

    /**
     * A text with its colors as nested string lists, serializable with a fixed serialVersionUID
     * like ListTextItem.
     */
    public static class TextItem implements Serializable {

        private static final long serialVersionUID = 3542121895930851688L;
        public String text;
        public List<List<String>> colors;

        public TextItem(String text, List<List<String>> colors) {
            this.text = text;
            this.colors = colors;
        }

        @Override
        public String toString() {
            return "TextItem{" +
                    "text='" + text + '\'' +
                    ", colors=" + colors +
                    '}';
        }
    }

    /**
     * Stored through CacheManager under CONNECT_SUCCESS_ADDRESS_KEY. Its addresses list is changed
     * in place while holding this object's monitor, then the whole object is written again.
     */
    public static class ConnectSuccessAddress implements Serializable {
        private static final long serialVersionUID = 8859591075828554409L;
        public List<String> addresses;

        public ConnectSuccessAddress(List<String> addresses) {
            this.addresses = addresses;
        }

        @Override
        public String toString() {
            return "ConnectSuccessAddress{" +
                    "addresses=" + addresses +
                    '}';
        }
    }

}
