/*
 * Manages BLE links to LED panels. It scans for devices that advertise the fixed service and one
 * of the known names, connects to them, reads each panel's type and size, and pushes command data
 * to them. Data arrives as event-bus events and goes onto a blocking queue. A background thread
 * writes each queued item to every address whose send flag is true. Multi-frame text/icon data
 * goes out frame by frame to one device at a time. Device notification replies and one-second
 * timeout messages pass through a main-looper handler, which advances the frame, moves to the next
 * device or retries. Addresses of successful connections are cached for auto-connect.
 */
package com.dorvevo.led1248.devcie;

import android.bluetooth.BluetoothGatt;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;

import com.dorvevo.infrastructure.commom.cache.CacheManager;
import com.dorvevo.infrastructure.commom.logger.CLog;
import com.dorvevo.infrastructure.fastble.BleManager;
import com.dorvevo.infrastructure.fastble.callback.BleGattCallback;
import com.dorvevo.infrastructure.fastble.callback.BleNotifyCallback;
import com.dorvevo.infrastructure.fastble.callback.BleScanCallback;
import com.dorvevo.infrastructure.fastble.callback.BleWriteCallback;
import com.dorvevo.infrastructure.fastble.data.BleDevice;
import com.dorvevo.infrastructure.fastble.exception.BleException;
import com.dorvevo.infrastructure.fastble.scan.BleScanRuleConfig;
import com.dorvevo.infrastructure.infrastructure.eventbus.EventAgent;
import com.dorvevo.led1248.CoolLED;
import com.dorvevo.led1248.music.PlayManager;
import com.dorvevo.led1248.utils.Light1248Utils;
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

/**
 * One shared instance holds every connection map, the send queue and the frame-sending state.
 * Static fields hold the detected panel family, sub-model and size, so other code can read them
 * without a reference to the manager.
 */
public class DeviceManager {
    private static final String TAG = "DeviceManager";

    /**
     * Sub-model codes kept in COOL_LED_DEVICE_TYPE. For a CoolLEDX panel the value is read
     * straight from advertising byte 20 and is not picked from these constants, so numbers other
     * than these three can appear.
     */
    public static final int COOL_LED_SINGLE = 0;
    public static final int COOL_LED_SEVEN = 1;
    public static final int COOL_LED_COLORFUL = 2;

    /**
     * Panel family codes stored in DEVICE_TYPE. checkCooLEDType picks one from the advertised name
     * and saves it under DEVICE_TYPE_KEY.
     */
    public static final int COOLED_1248 = 1;
    public static final int COOLED_536 = 2;
    public static final int COOLED_X = 3;
    public static final int BVBucket_0001 = 4;
    public static final int COOLED_A = 5;
    /**
     * 重试最大次数
     */
    private static final int MAX_RETRY_TIMES = 3;
    /**
     * 同一设备两次连接操作之间的最小间隔时间，间隔不足时延后再连接
     */
    private static final int BLE_OPERATION_INTERNAL = 1000;
    /**
     * 等待消息回调超时间隔时间
     */
    private static final int MESSAGE_SEND_OVERTIME = 1000;
    /**
     * Handler message codes. The first carries a parsed notification reply in msg.obj. The second
     * is the delayed timeout check that is queued after every frame send of a text/icon transfer.
     */
    private static final int msg_check_response = 1001;
    private static final int msg_check_overtime_response = 1002;
    /**
     * volatile so that the double-checked locking in getInstance never hands another thread a
     * reference to a partly constructed manager.
     */
    public static volatile DeviceManager mInstance;
    /**
     * Keys for the cached address list and for the preferences that keep type, sub-model, rows,
     * columns and the device info string across launches.
     */
    public static final String CONNECT_SUCCESS_ADDRESS_KEY = "CONNECT_SUCCESS_ADDRESS_KEY";
    public static final String DEVICE_TYPE_KEY = "DEVICE_TYPE_KEY";
    public static final String COOL_LED_DEVICE_TYPE_KEY = "COOL_LED_DEVICE_TYPE_KEY";
    public static final String DEVICE_ROW_KEY = "DEVICE_ROW_KEY";
    public static final String DEVICE_COLUMN_KEY = "DEVICE_COLUMN_KEY";
    public static final String CONNECTED_DEVICE_INFO = "CONNECTED_DEVICE_INFO";
    /**
     * Service and characteristic used for the scan filter, for notification replies and for
     * writes. The same characteristic both receives commands and sends replies.
     */
    public static final String UUID_SERVICE = "0000fff0-0000-1000-8000-00805f9b34fb";
    private static final String UUID_CHARACTER = "0000fff1-0000-1000-8000-00805f9b34fb";
    /**
     * Advertised names accepted by the scan filter. checkCooLEDType compares them
     * case-insensitively to choose the panel family.
     */
    public static final String COOL_LED_536 = "CoolLED536";
    public static final String COOL_LED = "CoolLED";
    public static final String COOL_LED_X = "CoolLEDX";
    public static final String Cool_LED_A = "CoolLEDA";
    public static final String BVBucket = "BVBucket";
    /**
     * Shared static state. The defaults are replaced in init from preferences, and again each time
     * a device connects and its name is recognised.
     */
    public static int DEVICE_TYPE = COOLED_1248;
    public static int COOL_LED_DEVICE_TYPE = COOL_LED_SEVEN;
    /**
     * True only while music data should stream. Every non-music data event sets it false, and a
     * MusicDataEvent that arrives while it is false empties the queue instead of adding to it.
     */
    public static boolean isMusic;
    /**
     * Device name plus size text, such as CoolLED12*48, which is saved under CONNECTED_DEVICE_INFO
     * after detection.
     */
    public String mDeviceInfo;

    /**
     * Panel rows and columns. They are 12 by 48 until a stored preference or a newly connected
     * device says otherwise.
     */
    public static int DEVICE_ROW = 12;
    public static int DEVICE_COLUMN = 48;
    /**
     * Set by release; the sending thread checks it on every loop pass and ends once it is true.
     */
    private boolean isExit = false;

    /**
     * Bound to the main looper, so notification replies and timeouts are processed there one at a
     * time, in the order they were posted.
     */
    private DeviceHandler mHandler = new DeviceHandler(this);

    /**
     * 待发送蓝牙数据
     */
    private BlockingQueue<List<String>> mDataStrings = new LinkedBlockingQueue<>();
    /**
     * Connected devices keyed by MAC address. Its size decides whether anything counts as
     * connected, and its iteration order decides which address a device index refers to.
     */
    private Map<String, BleDevice> mBleDeviceMap = new ConcurrentHashMap<>();
    /**
     * Per-address write flag read by the sending thread. Single-packet events set it true for
     * every address; a text/icon transfer sets it true for exactly one address at a time.
     */
    private Map<String, Boolean> mSendDataEnableMap = new HashMap<>();
    private Map<String, Boolean> mConnectSuccessMap = new HashMap<>();

    /**
     * Time of the last failed connect or disconnect for each address, removed again on success.
     * connectDevice waits until BLE_OPERATION_INTERNAL has passed since this time.
     */
    private Map<String, Long> mDeviceConnectTimeMap = new HashMap<>();

    /**
     * Retries left for the current frame. It is reset to MAX_RETRY_TIMES when a frame succeeds,
     * when a new device is started and when a new transfer begins.
     */
    private int mMaxRetryTimes = MAX_RETRY_TIMES;
    /**
     * Index of the frame being sent from mTextIconData. It is overwritten by the index the device
     * reports in its reply.
     */
    private int mSendIndex = 0;
    /**
     * Frames of the current text/icon transfer, each a list of hex byte strings. It is replaced on
     * every TextIconEvent.
     */
    private List<List<String>> mTextIconData = new ArrayList<>();
    /**
     * Set true only after the last frame has been acknowledged by the last device. A pending
     * timeout does nothing while it is true.
     */
    private boolean isMessageSuccess = false;

    //需要发送的设备索引
    private int mDeviceIndex = 0;
    //记录连接成功后设备地址，用于app启动或进入app自动连接操作
    private ConnectSuccessAddress mConnectSuccessAddress;

    /**
     * Lazily creates the shared instance. The outer null check skips the lock once the instance
     * exists; the inner check stops two threads that both saw null from building two managers.
     */
    public static DeviceManager getInstance() {
        if (mInstance == null) {
            synchronized (DeviceManager.class) {
                if (mInstance == null) {
                    mInstance = new DeviceManager();
                }
            }
        }
        return mInstance;
    }

    /**
     * Construction starts everything: bus registration, BLE configuration and the sending thread.
     * Every constructed instance therefore adds its own subscriber and its own thread.
     */
    public DeviceManager() {
        init();
    }

    public void init() {
        CLog.i(TAG, "init");
        EventAgent.register(this);
        initBleManager();
        // No cached list exists on first launch, so an empty list is used instead. That way
        // isNeedAutoConnect and the save/remove tasks always have a list to work on.
        mConnectSuccessAddress = (ConnectSuccessAddress) CacheManager.readObject(CONNECT_SUCCESS_ADDRESS_KEY);
        if (mConnectSuccessAddress == null) {
            mConnectSuccessAddress = new ConnectSuccessAddress(new ArrayList<String>());
        }
        // Restores the type and size saved at the last connection, so other code sees real values
        // before any device connects in this session.
        DEVICE_TYPE = CoolLED.getInstance().readInt(DEVICE_TYPE_KEY, COOLED_1248);
        COOL_LED_DEVICE_TYPE = CoolLED.getInstance().readInt(COOL_LED_DEVICE_TYPE_KEY, COOL_LED_SEVEN);
        DEVICE_COLUMN = CoolLED.getInstance().readInt(DEVICE_COLUMN_KEY, 48);
        DEVICE_ROW = CoolLED.getInstance().readInt(DEVICE_ROW_KEY, 12);
        CLog.i(TAG, "mConnectSuccessAddress>>>" + mConnectSuccessAddress);
        // The sending thread runs from here until release sets isExit.
        new DataSendingThread().start();
    }


    private void initBleManager() {
        // Library settings: reconnect count 5 with 1000 ms between attempts, a 5000 ms connect
        // timeout and a 5000 ms timeout for each BLE operation.
        BleManager.getInstance()
                .enableLog(false)
                .setReConnectCount(5, 1000)
                .setConnectOverTime(5000)
                .setOperateTimeout(5000);

        // Scans report only devices that offer the fff0 service and advertise one of the five
        // names. Scanning stops after 5000 ms.
        UUID[] serviceUuids = {UUID.fromString(UUID_SERVICE)};
        String[] names = {COOL_LED_536, COOL_LED, COOL_LED_X, BVBucket, Cool_LED_A};
        BleScanRuleConfig scanRuleConfig = new BleScanRuleConfig.Builder()
                .setServiceUuids(serviceUuids)      // 只扫描指定的服务的设备
                .setDeviceName(false, names)   // 只扫描指定广播名的设备
                .setAutoConnect(false)      // 连接时的autoConnect参数
                .setScanTimeOut(5000)              // 扫描超时时间
                .build();
        BleManager.getInstance().initScanRule(scanRuleConfig);
    }


    /**
     * Tears down in this order: stop the sender and empty the shared state, stop receiving events,
     * drop any pending replies and timeouts, then destroy the BLE manager.
     */
    public void release() {
        CLog.i(TAG, "release");
        exitToClearData();
        EventAgent.unregister(this);
        mHandler.removeCallbacksAndMessages(null);
        BleManager.getInstance().destroy();
    }

    /**
     * isExit is set first so the sending thread stops looping while the queue and maps are being
     * emptied.
     */
    private void exitToClearData() {
        isExit = true;
        mConnectSuccessMap.clear();
        mSendDataEnableMap.clear();
        mBleDeviceMap.clear();
        mDataStrings.clear();
    }

    /**
     * Runs on the main looper. It is synchronized with the TextIconEvent handler, so a reply is
     * never processed while a new transfer is resetting the indexes.
     */
    private synchronized void processMessage(Message msg) {
        switch (msg.what) {
            case msg_check_response:
                try {
                    // recoverData unpacks the hex strings of the notification. Any parse failure
                    // here or below lands in the catch, which counts as a failed attempt and also
                    // reports the exception.
                    List<String> recoverData = Light1248Utils.recoverData((List<String>) msg.obj);
                    if (recoverData != null && recoverData.size() > 0) {
                        // A reply counts only if it has exactly five bytes and the first byte is
                        // 02, 03 or 04. Any other shape is treated as a failure and goes to the
                        // retry logic.
                        if (recoverData.size() == 5) {
                            //是否是1248的发送内容、所返回的内容
                            if (Integer.parseInt(recoverData.get(0), 16) == Integer.parseInt("02", 16) ||
                                    Integer.parseInt(recoverData.get(0), 16) == Integer.parseInt("03", 16) ||
                                    Integer.parseInt(recoverData.get(0), 16) == Integer.parseInt("04", 16)) {
                                //是否发送成功
                                int recoverType = Integer.parseInt(recoverData.get(4), 16);
                                // Bytes 2 and 3 together form the 16-bit frame index, and byte 4
                                // is the status, where 0 means success. Example: the reply 02 01
                                // 00 03 00 gives index parseInt("0003", 16) = 3 and status 0.
                                int recoverIndex = Integer.parseInt(recoverData.get(2) + recoverData.get(3), 16);
                                // The device's own index replaces the local one, so the next frame
                                // follows whatever the device actually acknowledged.
                                mSendIndex = recoverIndex;
                                //发送成功
                                if (recoverType == 0) {
                                    //是否已经发送最后一帧内容
                                    if (mSendIndex == mTextIconData.size() - 1) {
                                        //发送成功
                                        mHandler.removeMessages(msg_check_response);
                                        // Last frame acknowledged. The reply and timeout messages
                                        // are cancelled before deciding what comes next, so a
                                        // stale timeout cannot resend a finished frame.
                                        mHandler.removeMessages(msg_check_overtime_response);
                                        //判断所有连接成功的设备是否都全部发送
                                        if (mDeviceIndex == mSendDataEnableMap.size() - 1) {
                                            // mDeviceIndex is the device that just finished. With
                                            // two addresses in the send map, index 1 finishing
                                            // means every device is done, so success is reported
                                            // and nothing more is scheduled.
                                            CLog.i(TAG, "mDeviceIndex>>>" + mDeviceIndex + "mSendDataEnableMap.size()>>>" + mSendDataEnableMap.size());
                                            isMessageSuccess = true;
                                            EventAgent.post(new ResponseEvent(ResponseEvent.DEVICE_SEND_SUCCESS));
                                            return;
                                        }
                                        // Otherwise the transfer moves to the next device and
                                        // restarts at frame 0 with full retries. sendTextIconData
                                        // then switches the write flag so that only that device
                                        // receives.
                                        if (mDeviceIndex < mSendDataEnableMap.size()) {
                                            mDeviceIndex++;
                                            mMaxRetryTimes = MAX_RETRY_TIMES;
                                            mSendIndex = 0;
                                            sendTextIconData(0);
                                            mHandler.sendEmptyMessageDelayed(msg_check_overtime_response, MESSAGE_SEND_OVERTIME);
                                        }
                                        CLog.i(TAG, "checkResponse send success mSendIndex>>>" + mSendIndex + "text length>>" + mTextIconData.size() + "isMessageSuccess>>" + isMessageSuccess);
                                    } else {//继续发送下一帧内容
                                        // Not the last frame, so the next one is sent. Example:
                                        // with 4 frames, an acknowledged index of 1 sends frame 2.
                                        // An index past the last frame sends nothing here, and the
                                        // earlier timeout then triggers a retry.
                                        if (mSendIndex + 1 <= mTextIconData.size() - 1) {
                                            mSendIndex++;
                                            mMaxRetryTimes = MAX_RETRY_TIMES;
                                            mHandler.removeMessages(msg_check_response);
                                            mHandler.removeMessages(msg_check_overtime_response);
                                            CLog.i(TAG, "checkResponse continue send  2 >>>" + mSendIndex + "isMessageSuccess>>" + isMessageSuccess);
                                            sendTextIconData(mSendIndex);
                                            mHandler.sendEmptyMessageDelayed(msg_check_overtime_response, MESSAGE_SEND_OVERTIME);
                                        }
                                    }
                                } else {
                                    // A non-zero status from the device counts as a failed
                                    // attempt.
                                    checkRetryTimes();
                                }
                            } else {
                                checkRetryTimes();
                            }
                        } else {
                            checkRetryTimes();
                        }
                    } else {
                        checkRetryTimes();
                    }
                } catch (Exception e) {
                    checkRetryTimes();
                    MobclickAgent.reportError(CoolLED.getInstance(), e);
                }
                break;
            case msg_check_overtime_response:
                // The timeout fired: retry only if the transfer has not already completed.
                checkOverTime();
                break;
            default:
                break;
        }
    }

    private void checkOverTime() {
        if (!isMessageSuccess) {
            CLog.i(TAG, "checkResponse checkOverTime  checkRetryTimesisMessageSuccess>>" + isMessageSuccess);
            checkRetryTimes();
        }
    }

    /**
     * Shared failure path for bad replies, exceptions and timeouts. With MAX_RETRY_TIMES at 3, a
     * frame is resent three times (3→2→1→0), and the fourth failure abandons the current device.
     */
    private void checkRetryTimes() {
        if (mMaxRetryTimes <= 0) {
            //移除 查询是否发送返回超时内容消息
            mHandler.removeMessages(msg_check_response);
            mHandler.removeMessages(msg_check_overtime_response);
            CLog.i(TAG, "checkResponse send failure over maxRetry times isMessageSuccess>>" + isMessageSuccess);
            // Gives up on this device and starts the next one at frame 0. After the last device,
            // DEVICE_OVERTIME is posted and no timeout is rescheduled, so the transfer stops
            // there.
            if (mDeviceIndex + 1 <= mSendDataEnableMap.size() - 1) {
                mDeviceIndex++;
                mSendIndex = 0;
                mMaxRetryTimes = MAX_RETRY_TIMES;
                sendTextIconData(0);
                mHandler.sendEmptyMessageDelayed(msg_check_overtime_response, MESSAGE_SEND_OVERTIME);
            } else {
                EventAgent.post(new ResponseEvent(ResponseEvent.DEVICE_OVERTIME));
            }
        } else {
            CLog.i(TAG, "checkResponse send failure over maxRetry times and mMaxRetryTimes-- isMessageSuccess>>" + isMessageSuccess);
            // Pending messages are cleared before the resend, so only the fresh 1000 ms timeout
            // remains for the resent frame.
            mMaxRetryTimes--;
            mHandler.removeMessages(msg_check_response);
            mHandler.removeMessages(msg_check_overtime_response);
            sendTextIconData(mSendIndex);
            mHandler.sendEmptyMessageDelayed(msg_check_overtime_response, MESSAGE_SEND_OVERTIME);
        }
    }

    /**
     * Derives panel family and size from the advertised name, and for CoolLEDX also from the raw
     * scan record, then saves them and posts CheckDeviceType and CheckDeviceInfoSuccessEvent. A
     * name that matches no branch leaves DEVICE_TYPE and mDeviceInfo as they were, yet they are
     * still saved and posted.
     */
    private void checkCooLEDType(BleDevice bleDevice) {
        String deviceName = bleDevice.getDevice().getName();
        if (!TextUtils.isEmpty(deviceName)) {
            if (deviceName.equalsIgnoreCase(COOL_LED_X)) {
                // 广播数据中：第20字节为型号，第17字节为行数，第18、19字节为列数
                COOL_LED_DEVICE_TYPE = Integer.parseInt(Light1248Utils.getHexStringForInt(bleDevice.getScanRecord()[20] & 0xff), 16);
                CoolLED.getInstance().savePreference(COOL_LED_DEVICE_TYPE_KEY, COOL_LED_DEVICE_TYPE);
                CLog.i(TAG, "COOL_LED_DEVICE_TYPE>>>" + COOL_LED_DEVICE_TYPE);
                DEVICE_ROW = Integer.parseInt(Light1248Utils.getHexStringForInt(bleDevice.getScanRecord()[17] & 0xff), 16);
                // Columns join the hex strings of bytes 18 and 19 before parsing, with byte 18 as
                // the high part. For the two-digit strings 00 and 60 this gives 0x0060 = 96.
                DEVICE_COLUMN = Integer.parseInt(Light1248Utils.getHexStringForInt(bleDevice.getScanRecord()[18] & 0xff) +
                        Light1248Utils.getHexStringForInt(bleDevice.getScanRecord()[19] & 0xff), 16);
                CLog.i(TAG, "DEVICE_ROW>>>" + DEVICE_ROW);
                CLog.i(TAG, "DEVICE_COLUMN>>>" + DEVICE_COLUMN);
                CoolLED.getInstance().savePreference(DEVICE_ROW_KEY, DEVICE_ROW);
                CoolLED.getInstance().savePreference(DEVICE_COLUMN_KEY, DEVICE_COLUMN);
                // For CoolLEDX the info string carries the size read from the scan record; for
                // example, 16 rows and 96 columns give CoolLEDX16*96.
                mDeviceInfo = deviceName + DEVICE_ROW + "*" + DEVICE_COLUMN;
                DEVICE_TYPE = DeviceManager.COOLED_X;
            } else if (deviceName.equalsIgnoreCase(Cool_LED_A)) {
                // CoolLEDA, CoolLED and CoolLED536 use fixed sizes (16*32, 12*48 and 5*36) instead
                // of reading the scan record.
                DEVICE_ROW = 16;
                DEVICE_COLUMN = 32;
                CoolLED.getInstance().savePreference(DEVICE_ROW_KEY, DEVICE_ROW);
                CoolLED.getInstance().savePreference(DEVICE_COLUMN_KEY, DEVICE_COLUMN);
                mDeviceInfo = deviceName + "16*32";
                DEVICE_TYPE = DeviceManager.COOLED_A;
            }else if (deviceName.equalsIgnoreCase(COOL_LED)) {
                DEVICE_ROW = 12;
                DEVICE_COLUMN = 48;
                CoolLED.getInstance().savePreference(DEVICE_ROW_KEY, DEVICE_ROW);
                CoolLED.getInstance().savePreference(DEVICE_COLUMN_KEY, DEVICE_COLUMN);
                mDeviceInfo = deviceName + "12*48";
                DEVICE_TYPE = DeviceManager.COOLED_1248;
            } else if (deviceName.equalsIgnoreCase(COOL_LED_536)) {
                DEVICE_ROW = 5;
                DEVICE_COLUMN = 36;
                CoolLED.getInstance().savePreference(DEVICE_ROW_KEY, DEVICE_ROW);
                CoolLED.getInstance().savePreference(DEVICE_COLUMN_KEY, DEVICE_COLUMN);
                mDeviceInfo = deviceName;
                DEVICE_TYPE = DeviceManager.COOLED_536;
            } else if (deviceName.equalsIgnoreCase(BVBucket)) {
                // BVBucket keeps the previous rows and columns; only the type and the info string
                // change.
                mDeviceInfo = deviceName;
                DEVICE_TYPE = DeviceManager.BVBucket_0001;
            }
            CoolLED.getInstance().savePreference(DEVICE_TYPE_KEY, DEVICE_TYPE);
            EventAgent.post(new CheckDeviceType(DEVICE_TYPE));
            EventAgent.post(new CheckDeviceInfoSuccessEvent());
            // The info string is only saved when non-empty, so an unrecognised first device leaves
            // any stored info untouched.
            if (!TextUtils.isEmpty(mDeviceInfo)) {
                CoolLED.getInstance().savePreference(CONNECTED_DEVICE_INFO, mDeviceInfo);
            }
        }
    }

    /**
     * 处理蓝牙连接，重复连接成功或失败持续调用的问题
     */
    public void connectDevice(BleDevice bleDevice) {
        // Gets the time since this address last failed or disconnected. An address with no entry
        // uses 0, so the difference is the current epoch time and the connect goes ahead at once.
        long connectTime = mDeviceConnectTimeMap.containsKey(bleDevice.getMac()) ? mDeviceConnectTimeMap.get(bleDevice.getMac()) : 0;
        long disConnectTime = System.currentTimeMillis() - connectTime;
        // Example: a disconnect at time T followed by a call at T+400 ms fails this check. The
        // call is reposted after 1000 ms and passes at T+1400.
        if (disConnectTime >= BLE_OPERATION_INTERNAL) {
            CLog.i(TAG, "onStartConnect>>11111111111111111111111111111");
            BleManager.getInstance().connect(bleDevice, new BleGattCallback() {
                @Override
                public void onStartConnect() {
                    CLog.i(TAG, "onStartConnect>>addresses>>" + bleDevice.getMac());
                    EventAgent.post(new BleDeviceConnectEvent(bleDevice, BleDeviceConnectEvent.START_CONNECT));
                }

                @Override
                public void onConnectFail(BleDevice bleDevice, BleException exception) {
                    // A failure removes the device from both maps, so neither the sender nor the
                    // send-success checks count it any more. It also records the time that
                    // throttles the next connect.
                    EventAgent.post(new CheckDeviceEvent());
                    CLog.i(TAG, "onConnectFail>>addresses>>" + bleDevice.getMac());
                    if (mBleDeviceMap.containsKey(bleDevice.getMac())) {
                        mBleDeviceMap.remove(bleDevice.getMac());
                    }
                    if (mSendDataEnableMap.containsKey(bleDevice.getMac())) {
                        mSendDataEnableMap.remove(bleDevice.getMac());
                    }
                    long disConnectTime = System.currentTimeMillis();
                    mDeviceConnectTimeMap.put(bleDevice.getMac(), disConnectTime);
                    EventAgent.post(new BleDeviceConnectEvent(bleDevice, BleDeviceConnectEvent.CONNECT_FAILURE));
                }

                @Override
                public void onConnectSuccess(BleDevice bleDevice, BluetoothGatt gatt, int status) {
                    // Type detection runs before the events are posted, so listeners read the
                    // updated DEVICE_TYPE, rows and columns.
                    checkCooLEDType(bleDevice);
                    EventAgent.post(new CheckDeviceEvent());
                    CLog.i(TAG, "onConnectSuccess>>addresses>>" + bleDevice.getMac());
                    EventAgent.post(new BleDeviceConnectEvent(bleDevice, BleDeviceConnectEvent.CONNECT_SUCCESS));
                    // Notifications are enabled 500 ms after connecting; the delay runs on the
                    // main looper and the actual subscribe call then runs on the executor.
                    mHandler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            setBleResponse(bleDevice, UUID_SERVICE, UUID_CHARACTER);
                        }
                    }, 500);
                    // The device only becomes a write target here, and its flag starts true, even
                    // in the middle of a text/icon transfer.
                    mBleDeviceMap.put(bleDevice.getMac(), bleDevice);
                    mSendDataEnableMap.put(bleDevice.getMac(), true);
                    if (mDeviceConnectTimeMap.containsKey(bleDevice.getMac())) {
                        mDeviceConnectTimeMap.remove(bleDevice.getMac());
                    }
                    // Remembered so that a later scan can auto-connect to it through
                    // isNeedAutoConnect.
                    saveConnectSuccessAddress(bleDevice.getMac());
                }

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
                    long disConnectTime = System.currentTimeMillis();
                    mDeviceConnectTimeMap.put(bleDevice.getMac(), disConnectTime);
                    EventAgent.post(new BleDeviceConnectEvent(bleDevice, BleDeviceConnectEvent.CONNECT_FAILURE));
                    // Only a disconnect flagged as active removes the address from the
                    // auto-connect list. Other drops keep it, so the device can still be
                    // reconnected automatically.
                    if (isActiveDisConnected) {
                        //表示为主动断开操作
                        removeDisConnectedAddress(bleDevice.getMac());
                    }
                }
            });
        } else {
            // Too soon after the last failure or disconnect, so the whole call is retried later.
            // It may repost itself again until the gap reaches BLE_OPERATION_INTERNAL.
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
     * Scanning starts from the executor. Each callback is relayed as a SearchDeviceEvent carrying
     * either the device or null, together with a stage code.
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
                        SearchDeviceEvent event = new SearchDeviceEvent(bleDevice, SearchDeviceEvent.ON_LE_SCAN);
                        CLog.i(TAG, "onLeScan>>>>>" + event.toString());
                        EventAgent.post(event);
                    }

                    @Override
                    public void onScanning(BleDevice result) {
                        SearchDeviceEvent event = new SearchDeviceEvent(result, SearchDeviceEvent.SCANNING);
                        CLog.i(TAG, "onScanning>>>>>" + event.toString());
                        EventAgent.post(event);
                    }

                    @Override
                    public void onScanFinished(List<BleDevice> scanResultList) {
                        SearchDeviceEvent event = new SearchDeviceEvent(null, SearchDeviceEvent.SCAN_FINISHED);
                        CLog.i(TAG, "onScanFinished>>>>>" + event.toString());
                        EventAgent.post(event);
                    }
                });
            }
        });
    }

    /**
     * Subscribes to notifications on the given characteristic. Every notification that converts to
     * a non-empty hex string is split into hex strings and handed to processMessage as a
     * msg_check_response message.
     */
    private void setBleResponse(BleDevice bleDevice, String uuidService, String uuidCharacter) {
        CoolLED.getInstance().getExecutorService().submit(new Runnable() {
            @Override
            public void run() {
                BleManager.getInstance().notify(
                        bleDevice,
                        uuidService,
                        uuidCharacter,
                        new BleNotifyCallback() {

                            @Override
                            public void onNotifySuccess() {
                                CLog.i(TAG, "onNotifySuccess>>>" + bleDevice.getMac());
                            }

                            @Override
                            public void onNotifyFailure(BleException exception) {
                                // A failed subscribe is only reported. No replies can then arrive
                                // from this device, so a text/icon transfer to it ends through
                                // timeouts and retries.
                                CoolLED.reportError(exception.toString());
                                CLog.i(TAG, "onNotifyFailure>>>" + exception.toString());
                            }

                            @Override
                            public void onCharacteristicChanged(byte[] data) {
                                CLog.i(TAG, "onCharacteristicChanged>>> " + bleDevice.getMac() + "Data>>>" + Light1248Utils.bytesToHexString(data));
                                if (!TextUtils.isEmpty(Light1248Utils.bytesToHexString(data))) {
                                    // Arrays.asList returns a fixed-size view of the array, so its
                                    // items are copied into a new ArrayList before being sent on.
                                    String splitString[] = Light1248Utils.newBtesToHexString1(data);
                                    List<String> dataStrings = Arrays.asList(splitString);
                                    CLog.i(TAG, "onCharacteristicChanged>>> " + bleDevice.getMac() + "DataString>>>" + dataStrings.toString());
                                    List<String> datas = new ArrayList<>();
                                    for (String dataString : dataStrings) {
                                        datas.add(dataString);
                                    }
                                    Message msg = new Message();
                                    msg.obj = datas;
                                    msg.what = DeviceManager.msg_check_response;
                                    // Sending to the handler moves reply handling onto the main
                                    // looper, where processMessage runs.
                                    mHandler.sendMessage(msg);
                                }
                            }
                        });
            }
        });
    }

    /**
     * Disconnects only a device the library reports as connected. Removing it from the maps is
     * left to the onDisConnected callback set up in connectDevice.
     */
    public void disConnectDevice(BleDevice bleDevice) {
        if (BleManager.getInstance().isConnected(bleDevice)) {
            BleManager.getInstance().disconnect(bleDevice);
        }
        CLog.i(TAG, "disConnectDevice>>addresses>>" + bleDevice.getMac());
    }

    /**
     * 连接成功后，缓存蓝牙地址，实现app启动后自动连接
     */
    private void saveConnectSuccessAddress(final String address) {
        // The list is changed and written on the executor. Duplicates are skipped, and the whole
        // object is rewritten on every save.
        CoolLED.getInstance().getExecutorService().submit(new Runnable() {
            @Override
            public void run() {
                if (!mConnectSuccessAddress.addresses.contains(address)) {
                    mConnectSuccessAddress.addresses.add(address);
                }
                CacheManager.writeObject(mConnectSuccessAddress, CONNECT_SUCCESS_ADDRESS_KEY);
            }
        });
    }

    /**
     * Removes the address if present and rewrites the whole cached object on the executor.
     */
    private synchronized void removeDisConnectedAddress(final String address) {
        CoolLED.getInstance().getExecutorService().submit(new Runnable() {
            @Override
            public void run() {
                if (mConnectSuccessAddress.addresses.contains(address)) {
                    mConnectSuccessAddress.addresses.remove(address);
                }
                CacheManager.writeObject(mConnectSuccessAddress, CONNECT_SUCCESS_ADDRESS_KEY);
            }
        });
    }

    /**
     * 是否需要自动连接
     */
    public boolean isNeedAutoConnect(BleDevice bleDevice) {
        // True for addresses stored by saveConnectSuccessAddress, except devices named BVBucket,
        // which are never auto-connected.
        return mConnectSuccessAddress != null && mConnectSuccessAddress.addresses.contains(bleDevice.getMac()) && !bleDevice.getName().equalsIgnoreCase(BVBucket);
    }


    /**
     * offer on this unbounded queue returns at once without waiting for the sending thread.
     */
    private void addDataStrings(List<String> data) {
        mDataStrings.offer(data);
    }

    /**
     * Music frames go to every connected device without reply checks or timeouts. When music is
     * off or nothing is connected, anything still queued is dropped and the frame is ignored.
     */
    @Subscribe(threadMode = ThreadMode.ASYNC)
    public void onEvent(PlayManager.MusicDataEvent event) {
        CLog.i(TAG, "isMusic>>>" + isMusic);
        if (!isMusic) {
            mDataStrings.clear();
            return;
        }
        CLog.i(TAG, "onEvent>>>PlayService.MusicDataEvent" + event.toString());
        if (!isDeviceConnectedSuccess()) {
            mDataStrings.clear();
            return;
        }
        setAllDeviceEnableToSendData();
        addDataStrings(event.data);

    }

    /**
     * Starts a multi-frame transfer. It stops music, stores the frames, resets the device index,
     * frame index, retries and success flag, then sends frame 0 to the first device and arms the
     * 1000 ms timeout. From then on, replies and timeouts drive processMessage.
     */
    @Subscribe(threadMode = ThreadMode.ASYNC)
    public synchronized void onEvent(TextIconEvent event) {
        EventAgent.post(new PlayManager.StopPlayEvent());
        isMusic = false;
        //停止音乐，清除上一条数据
        mDataStrings.clear();
        //保存全部数据，开始发送
        mTextIconData.clear();
        // The frames are copied into the manager's own list, so a new transfer simply replaces
        // them.
        mTextIconData.addAll(event.data);
        CLog.i(TAG, "isMusic>>>" + isMusic);
        CLog.i(TAG, "onEvent>>>TextIconEvent" + event.toString());
        if (!isDeviceConnectedSuccess()) {
            mDataStrings.clear();
            EventAgent.post(new ResponseEvent(ResponseEvent.DEVICE_NOT_CONNECTED));
            return;
        }
        mDeviceIndex = 0;
        mSendIndex = 0;
        mMaxRetryTimes = MAX_RETRY_TIMES;
        isMessageSuccess = false;
        // Messages left over from an earlier transfer are removed so they cannot trigger retries
        // in this one.
        mHandler.removeMessages(msg_check_response);
        mHandler.removeMessages(msg_check_overtime_response);
        sendTextIconData(mSendIndex);
        mHandler.sendEmptyMessageDelayed(msg_check_overtime_response, MESSAGE_SEND_OVERTIME);
    }

    /**
     * Enables only the device at mDeviceIndex, then queues the requested frame. An index past the
     * end of the frames queues nothing.
     */
    private void sendTextIconData(int currentIndex) {
        setDeviceEnableToSendData(mDeviceIndex);
        if (currentIndex < mTextIconData.size()) {
            addDataStrings(mTextIconData.get(currentIndex));
        }
    }

    /**
     * Maps a device index to an address using the map's iteration order. The address at position
     * currentDeviceIndex gets true and all others get false. Example: with three devices and index
     * 1, only the second address iterated is enabled. An index at or past the map size changes
     * nothing.
     */
    private void setDeviceEnableToSendData(int currentDeviceIndex) {
        if (mBleDeviceMap.size() > 0 && currentDeviceIndex < mBleDeviceMap.size()) {
            List<String> bleAddress = new ArrayList<>();
            for (Map.Entry<String, BleDevice> tempEntry : mBleDeviceMap.entrySet()) {
                bleAddress.add(tempEntry.getKey());
            }
            for (int i = 0; i < mBleDeviceMap.size(); i++) {
                if (i == currentDeviceIndex) {
                    mSendDataEnableMap.put(bleAddress.get(i), true);
                } else {
                    mSendDataEnableMap.put(bleAddress.get(i), false);
                }
            }
        }
    }

    /**
     * Only values of existing keys are replaced, so updating the map while iterating it does not
     * change its structure.
     */
    private void setAllDeviceEnableToSendData() {
        for (Map.Entry<String, Boolean> tempEntry : mSendDataEnableMap.entrySet()) {
            mSendDataEnableMap.put(tempEntry.getKey(), true);
        }
    }


    /**
     * A device counts as connected from the moment onConnectSuccess stores it until a failure or
     * disconnect removes it.
     */
    private boolean isDeviceConnectedSuccess() {
        return !mBleDeviceMap.isEmpty();
    }

    /**
     * Pattern shared by the single-packet events. It stops music and drops queued data, reports
     * DEVICE_NOT_CONNECTED when nothing is connected, and otherwise enables every device and
     * queues the packet. No reply or timeout is tracked.
     */
    @Subscribe(threadMode = ThreadMode.ASYNC)
    public void onEvent(SwitchDataEvent event) {
        EventAgent.post(new PlayManager.StopPlayEvent());
        isMusic = false;
        //停止音乐，清除上一条数据
        mDataStrings.clear();
        CLog.i(TAG, "isMusic>>>" + isMusic);
        CLog.i(TAG, "onEvent>>>SwitchDataEvent" + event.toString());
        if (!isDeviceConnectedSuccess()) {
            mDataStrings.clear();
            EventAgent.post(new ResponseEvent(ResponseEvent.DEVICE_NOT_CONNECTED));
            return;
        }
        setAllDeviceEnableToSendData();
        addDataStrings(event.data);
    }

    /**
     * Speed packet, handled with the same single-packet flow as SwitchDataEvent.
     */
    @Subscribe(threadMode = ThreadMode.ASYNC)
    public void onEvent(SpeedDataEvent event) {
        EventAgent.post(new PlayManager.StopPlayEvent());
        isMusic = false;
        //停止音乐，清除上一条数据
        mDataStrings.clear();
        CLog.i(TAG, "isMusic>>>" + isMusic);
        CLog.i(TAG, "onEvent>>>SpeedDataEvent" + event.toString());
        if (!isDeviceConnectedSuccess()) {
            mDataStrings.clear();
            EventAgent.post(new ResponseEvent(ResponseEvent.DEVICE_NOT_CONNECTED));
            return;
        }
        setAllDeviceEnableToSendData();
        addDataStrings(event.data);
    }

    /**
     * Brightness packet, handled with the same single-packet flow.
     */
    @Subscribe(threadMode = ThreadMode.ASYNC)
    public void onEvent(BrightDataEvent event) {
        EventAgent.post(new PlayManager.StopPlayEvent());
        isMusic = false;
        //停止音乐，清除上一条数据
        mDataStrings.clear();
        CLog.i(TAG, "isMusic>>>" + isMusic);
        CLog.i(TAG, "onEvent>>>BrightDataEvent" + event.toString());
        if (!isDeviceConnectedSuccess()) {
            mDataStrings.clear();
            EventAgent.post(new ResponseEvent(ResponseEvent.DEVICE_NOT_CONNECTED));
            return;
        }
        setAllDeviceEnableToSendData();
        addDataStrings(event.data);
    }

    /**
     * Mode packet, handled with the same single-packet flow.
     */
    @Subscribe(threadMode = ThreadMode.ASYNC)
    public void onEvent(ModeDataEvent event) {
        EventAgent.post(new PlayManager.StopPlayEvent());
        isMusic = false;
        //停止音乐，清除上一条数据
        mDataStrings.clear();
        CLog.i(TAG, "isMusic>>>" + isMusic);
        CLog.i(TAG, "onEvent>>>ModeDataEvent" + event.toString());
        if (!isDeviceConnectedSuccess()) {
            mDataStrings.clear();
            EventAgent.post(new ResponseEvent(ResponseEvent.DEVICE_NOT_CONNECTED));
            return;
        }
        setAllDeviceEnableToSendData();
        addDataStrings(event.data);
    }

    /**
     * Answers with the current number of connected devices. CheckDeviceEvent is posted after every
     * connect result and every disconnect.
     */
    @Subscribe(threadMode = ThreadMode.ASYNC)
    public void onEvent(CheckDeviceEvent event) {
        int number = mBleDeviceMap.size();
        CLog.i(TAG, "onEvent>>>CheckDeviceEvent connectedDeviceNumber: " + number);
        EventAgent.post(new CheckConnectedDeviceEvent(number));
    }

    /**
     * Icon packet, handled with the same single-packet flow.
     */
    @Subscribe(threadMode = ThreadMode.ASYNC)
    public void onEvent(Icon536DataEvent event) {
        EventAgent.post(new PlayManager.StopPlayEvent());
        isMusic = false;
        //停止音乐，清除上一条数据
        mDataStrings.clear();
        CLog.i(TAG, "isMusic>>>" + isMusic);
        CLog.i(TAG, "onEvent>>>Icon536DataEvent" + event.toString());
        if (!isDeviceConnectedSuccess()) {
            mDataStrings.clear();
            EventAgent.post(new ResponseEvent(ResponseEvent.DEVICE_NOT_CONNECTED));
            return;
        }
        setAllDeviceEnableToSendData();
        addDataStrings(event.data);
    }

    /**
     * Same as the other single-packet events, except that no DEVICE_NOT_CONNECTED response is
     * posted when nothing is connected.
     */
    @Subscribe(threadMode = ThreadMode.ASYNC)
    public void onEvent(BeginTransferEvent event) {
        EventAgent.post(new PlayManager.StopPlayEvent());
        isMusic = false;
        //停止音乐，清除上一条数据
        mDataStrings.clear();
        CLog.i(TAG, "isMusic>>>" + isMusic);
        CLog.i(TAG, "onEvent>>>BeginTransferEvent" + event.toString());
        if (!isDeviceConnectedSuccess()) {
            mDataStrings.clear();
            return;
        }
        setAllDeviceEnableToSendData();
        addDataStrings(event.data);
    }

    /**
     * Text packet, handled with the same single-packet flow.
     */
    @Subscribe(threadMode = ThreadMode.ASYNC)
    public void onEvent(TextDataEvent event) {
        EventAgent.post(new PlayManager.StopPlayEvent());
        isMusic = false;
        //停止音乐，清除上一条数据
        mDataStrings.clear();
        CLog.i(TAG, "isMusic>>>" + isMusic);
        CLog.i(TAG, "onEvent>>>TextDataEvent" + event.toString());
        if (!isDeviceConnectedSuccess()) {
            mDataStrings.clear();
            EventAgent.post(new ResponseEvent(ResponseEvent.DEVICE_NOT_CONNECTED));
            return;
        }
        setAllDeviceEnableToSendData();
        addDataStrings(event.data);
    }

    /**
     * Drawing packet, handled with the same single-packet flow.
     */
    @Subscribe(threadMode = ThreadMode.ASYNC)
    public void onEvent(DrawDataEvent event) {
        EventAgent.post(new PlayManager.StopPlayEvent());
        isMusic = false;
        //停止音乐，清除上一条数据
        mDataStrings.clear();
        CLog.i(TAG, "isMusic>>>" + isMusic);
        CLog.i(TAG, "onEvent>>>DrawDataEvent" + event.toString());
        if (!isDeviceConnectedSuccess()) {
            mDataStrings.clear();
            EventAgent.post(new ResponseEvent(ResponseEvent.DEVICE_NOT_CONNECTED));
            return;
        }
        setAllDeviceEnableToSendData();
        addDataStrings(event.data);
    }

    /**
     * Carries the frames of a text/icon transfer, one List<String> of hex bytes per frame.
     */
    public static class TextIconEvent {
        public TextIconEvent(List<List<String>> data) {
            this.data = data;
        }

        public List<List<String>> data;

        @Override
        public String toString() {
            return "TextIconEvent{" +
                    "data=" + data +
                    '}';
        }
    }

    /**
     * Outcome codes. DEVICE_SEND_SUCCESS follows a complete transfer, DEVICE_OVERTIME follows the
     * last device running out of retries, and DEVICE_NOT_CONNECTED is posted when a send finds no
     * device.
     */
    public static class ResponseEvent {
        public static final int DEVICE_OVERTIME = 1;
        public static final int DEVICE_NOT_CONNECTED = 2;
        public static final int DEVICE_SEND_SUCCESS = 3;

        public ResponseEvent(int response) {
            this.response = response;
        }

        public int response;
    }

    /**
     * Single-packet payload, queued as one item and written to every connected device.
     */
    public static class SwitchDataEvent {
        public SwitchDataEvent(List<String> data) {
            this.data = data;
        }

        public List<String> data;
    }

    public static class SpeedDataEvent {
        public SpeedDataEvent(List<String> data) {
            this.data = data;
        }

        public List<String> data;
    }

    public static class BrightDataEvent {
        public BrightDataEvent(List<String> data) {
            this.data = data;
        }

        public List<String> data;
    }

    public static class ModeDataEvent {
        public ModeDataEvent(List<String> data) {
            this.data = data;
        }

        public List<String> data;

        @Override
        public String toString() {
            return "ModeDataEvent{" +
                    "data=" + data +
                    '}';
        }
    }

    public static class Icon536DataEvent {
        public Icon536DataEvent(List<String> data) {
            this.data = data;
        }

        public List<String> data;

        @Override
        public String toString() {
            return "IconDataEvent{" +
                    "data=" + data +
                    '}';
        }
    }

    public static class TextDataEvent {
        public TextDataEvent(List<String> data) {
            this.data = data;
        }

        public List<String> data;

        @Override
        public String toString() {
            return "TextDataEvent{" +
                    "data=" + data +
                    '}';
        }
    }

    public static class BeginTransferEvent {
        public BeginTransferEvent(List<String> data) {
            this.data = data;
        }

        public List<String> data;

        @Override
        public String toString() {
            return "BeginTransferEvent{" +
                    "data=" + data +
                    '}';
        }
    }


    public static class DrawDataEvent {
        public DrawDataEvent(List<String> data) {
            this.data = data;
        }

        public List<String> data;

        @Override
        public String toString() {
            return "DrawDataEvent{" +
                    "data=" + data +
                    '}';
        }
    }

    /**
     * Cached list of addresses that connected successfully; CacheManager writes it as a whole
     * object.
     */
    public static class ConnectSuccessAddress implements Serializable {

        public ConnectSuccessAddress(List<String> addresses) {
            this.addresses = addresses;
        }

        public List<String> addresses;

        @Override
        public String toString() {
            return "ConnectSuccessAddress{" +
                    "addresses=" + addresses +
                    '}';
        }

        /**
         * Fixed serialVersionUID, so a cached object stays readable by readObject as long as the
         * class stays compatible.
         */
        private static final long serialVersionUID = 8859591075828554409L;
    }

    /**
     * Connection progress for listeners. CONNECT_FAILURE is used both for a failed connect and for
     * a disconnect.
     */
    public static class BleDeviceConnectEvent {
        public static final int START_CONNECT = 1;
        public static final int CONNECT_SUCCESS = 2;
        public static final int CONNECT_FAILURE = 3;

        public BleDeviceConnectEvent(BleDevice bleDevice, int status) {
            this.bleDevice = bleDevice;
            this.status = status;
        }

        public BleDevice bleDevice;
        public int status;

        @Override
        public String toString() {
            if (bleDevice != null) {
                return "SearchDeviceEvent{" +
                        "bleDevice=" + bleDevice.getName() + ">>>>" + bleDevice.getMac() + ">>>" + bleDevice.getRssi() + ">>>>" + bleDevice.getScanRecord() + "status>>>" + status +
                        '}';
            } else {
                return "SearchDeviceEvent{" + "status>>>" + status +
                        '}';
            }
        }
    }

    /**
     * Scan progress. START_SEARCH and SCAN_FINISHED carry no device; ON_LE_SCAN and SCANNING carry
     * the device that was reported.
     */
    public static class SearchDeviceEvent {
        public static final int START_SEARCH = 1;
        public static final int ON_LE_SCAN = 2;
        public static final int SCANNING = 3;
        public static final int SCAN_FINISHED = 4;

        public SearchDeviceEvent(BleDevice bleDevice, int status) {
            this.bleDevice = bleDevice;
            this.status = status;
        }

        public BleDevice bleDevice;
        public int status;

        @Override
        public String toString() {
            if (bleDevice != null) {
                return "SearchDeviceEvent{" +
                        "bleDevice=" + bleDevice.getName() + ">>>>" + bleDevice.getMac() + ">>>" + bleDevice.getRssi() + ">>>>" + bleDevice.getScanRecord() + "status>>>" + status +
                        '}';
            } else {
                return "SearchDeviceEvent{" + "status>>>" + status +
                        '}';
            }
        }
    }

    public static class BindBleServiceEvent {
        public BindBleServiceEvent() {
            super();
        }
    }

    public static class UnBindServiceEvent {
        public UnBindServiceEvent() {
            super();
        }
    }

    /**
     * Posted after detection with the DEVICE_TYPE code.
     */
    public static class CheckDeviceType {
        public CheckDeviceType(int deviceType) {
            this.deviceType = deviceType;
        }

        public int deviceType;

        @Override
        public String toString() {
            return "CheckDeviceType{" +
                    "deviceType=" + deviceType +
                    '}';
        }
    }

    /**
     * Posted after each detection; it carries no data.
     */
    public static class CheckDeviceInfoSuccessEvent {
        public CheckDeviceInfoSuccessEvent() {
            super();
        }
    }

    /**
     * Reply to CheckDeviceEvent, carrying the connected device count.
     */
    public static class CheckConnectedDeviceEvent {
        public CheckConnectedDeviceEvent(int number) {
            this.number = number;
        }

        public int number;

        @Override
        public String toString() {
            return "CheckConnectedDeviceEvent{" +
                    "number=" + number +
                    '}';
        }
    }

    /**
     * Request for the connected count. It is posted internally after connect results and answered
     * by onEvent(CheckDeviceEvent).
     */
    public static class CheckDeviceEvent {
        public CheckDeviceEvent() {
            super();
        }
    }

    /**
     * Polls the queue in a tight loop while isExit is false. When data is present it takes one
     * item and starts a write to every device whose flag is true. Results come back only through
     * the callbacks, which log and report failures.
     */
    class DataSendingThread extends Thread {
        @Override
        public void run() {
            super.run();
            while (!isExit) {
                if (mDataStrings != null && mDataStrings.size() > 0) {
                    try {
                        // This thread is the only consumer. If an event handler clears the queue
                        // between the size check and this call, take waits for the next item.
                        List<String> data = mDataStrings.take();
                        //遍历 当前连接成功的设备集合，寻找可以发送数据的设备，进行发送
                        for (Map.Entry<String, BleDevice> tempEntry : mBleDeviceMap.entrySet()) {
                            // A missing flag counts as false, so an address removed from the send
                            // map receives nothing.
                            if (mSendDataEnableMap.get(tempEntry.getKey()) != null && mSendDataEnableMap.get(tempEntry.getKey()) == true) {
                                CLog.i(TAG, "sending data to blueAddress>>>" + tempEntry.getKey() + "data>>" + data.toString());
                                // The hex strings are converted to bytes and written with the
                                // library's write options set to true, true and 0.
                                BleManager.getInstance().write(
                                        tempEntry.getValue(),
                                        UUID_SERVICE,
                                        UUID_CHARACTER,
                                        Light1248Utils.fromListStringToByteArray(data),
                                        true,
                                        true,
                                        0,
                                        new BleWriteCallback() {
                                            @Override
                                            public void onWriteSuccess(final int current, final int total, final byte[] justWrite) {
                                                CLog.i(TAG, "onWriteSuccess>>>>address" + tempEntry.getKey() + "write success, current: " + current + " total: " + total);
                                            }

                                            @Override
                                            public void onWriteFailure(final BleException exception) {
                                                CLog.i(TAG, "onWriteFailure>>>>address" + tempEntry.getKey() + "exception>>>" + exception.toString());
                                                CoolLED.reportError(exception.toString());
                                            }
                                        });
                            }
                        }
                    } catch (Exception e) {
                        CLog.i(TAG, "DataSendingThread Exception e>>>" + e.getLocalizedMessage());
                        MobclickAgent.reportError(CoolLED.getInstance(), e);
                    }
                }
            }
        }
    }

    /**
     * Holds the manager through a weak reference and drops messages once it is gone. All reply and
     * timeout handling runs on the main looper.
     */
    private static class DeviceHandler extends Handler {
        WeakReference<DeviceManager> mService;

        public DeviceHandler(DeviceManager manager) {
            super(Looper.getMainLooper());
            mService = new WeakReference<>(manager);
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            DeviceManager service = mService.get();
            if (service == null) {
                return;
            }
            service.processMessage(msg);
        }
    }
}
