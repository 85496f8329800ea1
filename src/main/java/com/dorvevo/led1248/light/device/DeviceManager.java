package com.dorvevo.led1248.light.device;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.dorvevo.led1248.CoolLED;
import com.dorvevo.led1248.light.utils.CoolledUUtils;
import com.dorvevo.led1248.light.utils.Light32128Utils;
import com.dorvevo.led1248.light.utils.LightUtils;
import com.dorvevo.library.commom.cache.CacheManager;
import com.dorvevo.library.commom.logger.CLog;
import com.dorvevo.library.fastble.BleManager;
import com.dorvevo.library.fastble.data.BleDevice;
import com.dorvevo.library.fastble.scan.BleScanRuleConfig;
import com.dorvevo.library.infrastructure.eventbus.EventAgent;
import java.io.Serializable;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;

/**
 * Single shared manager for BLE scanning, connection state and queued writes. Most device state is
 * kept in static fields, so it outlives a released instance.
 */
public class DeviceManager {
    private static final String TAG = DeviceManager.class.getSimpleName();
    /**
     * Volatile so the double-checked locking in getInstance never hands out a partly built
     * instance. release() sets it back to null.
     */
    public static volatile DeviceManager mInstance = null;
    /**
     * CoolLED 1248 / 536
     */
    public static final int COOLED_1248 = 1;
    public static final int COOLED_536 = 2;

    /**
     * CoolLEDX 1632 1664 c64
     */
    public static final int COOLEDX_1632 = 3;
    public static final int COOLEDX_1664 = 7;
    public static final int COOLEDX_COLUMN_MORE_THAN64 = 8;
    public static final int COOLEDX_1696 = 9;
    /**
     * coolleds
     */
    public static final int COOLEDS_1696_PASSWORD = 10;
    public static final int COOLEDS_1664_PASSWORD = 11;
    public static final int COOLEDS_1632_PASSWORD = 12;
    public static final int COOLEDS_COLUMN_MORE_THAN64_PASSWORD = 13;

    /**
     * coolledm
     */
    public static final int COOLEDM_32X_COLUMN_LESS_THAN_AND_EQUAL_96 = 14;
    /**
     * Type codes are not ordered by size or family; 16 and 17 are swapped against the 16X names.
     * Compare against the named constants and never test numeric ranges.
     */
    public static final int COOLEDM_32X_COLUMN_MORE_THAN_96_LESS_AND_EQUAL_192 = 27;
    public static final int COOLEDM_32X_COLUMN_MORE_THAN_192 = 28;
    public static final int COOLEDM_1696 = 15;
    public static final int COOLEDM_16X_COLUMN_LESS_THAN_AND_EQUAL_96 = 17;
    public static final int COOLEDM_16X_COLUMN_MORE_THAN_96_LESS_AND_EQUAL_192 = 16;
    public static final int COOLEDM_16X_COLUMN_MORE_THAN_192 = 26;

    /**
     * coolledm 1632 1664
     */
    public static final int COOLEDM_1632 = 18;
    public static final int COOLEDM_1664 = 19;

    /**
     * colledu 16X
     */
    public static final int COOLEDU_16X_COLUMN_LESS_AND_EQUAL96 = 20;
    public static final int COOLEDU_16X_COLUMN_MORE_THAN_96_LESS_AND_EQUAL_192 = 21;
    public static final int COOLEDU_16X_COLUMN_MORE_THAN_192 = 29;

    /**
     * colledu 32X
     */
    public static final int COOLEDU_32X_COLUMN_LESS_AND_EQUAL96 = 22;
    public static final int COOLEDU_32X_COLUMN_MORE_THAN_96_LESS_AND_EQUAL_192 = 23;
    public static final int COOLEDU_32X_COLUMN_MORE_THAN_192 = 30;

    /**
     * colledu 24X
     */
    public static final int COOLEDU_24X_COLUMN_LESS_AND_EQUAL96 = 25;
    /**
     * 26 and 27 are also used by COOLEDM_16X_COLUMN_MORE_THAN_192 and
     * COOLEDM_32X_COLUMN_MORE_THAN_96_LESS_AND_EQUAL_192. A stored DEVICE_TYPE of 26 or 27 cannot
     * tell the two families apart, and a switch can name each value only once.
     */
    public static final int COOLEDU_24X_COLUMN_MORE_THAN_96_LESS_AND_EQUAL_192 = 26;
    public static final int COOLEDU_24X_COLUMN_MORE_THAN_192 = 27;

    /**
     * colledud
     */
    public static final int COOLEDUD = 24;

    /**
     * CoolLED A
     */
    public static final int COOLED_A = 5;
    public static final String COOL_LED_S = "CoolLEDS";
    public static final String COOL_LED = "CoolLED";
    public static final String COOL_LED_536 = "CoolLED536";
    public static final String Cool_LED_M = "CoolLEDM";
    public static final String COOL_LED_X = "CoolLEDX";
    public static final String Cool_LED_A = "CoolLEDA";
    /**
     * Colorful led screen
     */
    public static final int COOL_LED_COLORFUL = 0x02;
    /**
     * Seven-color led screen
     */
    public static final int COOL_LED_SEVEN = 0x01;
    /**
     * Single-color led screen
     */
    public static final int COOL_LED_SINGLE = 0x00;

    public static final String Cool_LED_U = "CoolLEDU";
    public static final String Cool_LED_UD = "iLedBike";
    public static final String COOLEDU_LOCAL_MIC_KEY = "COOLEDU_LOCAL_MIC_SUPPORTED_KEY";
    /**
     * Compared with DeviceVersion in isDeviceNeedHardwareNeedUpgrade.
     */
    private int Coolledu32xLocalOTAVersion = 4;
    /**
     * -1 means the device version is not known yet.
     */
    private int DeviceVersion = -1;
    private boolean isCoolledu32xHardwareNeedForceUpgrade =false;
    public static boolean isMirror;//控制 设备是否采用镜像模式
    public static boolean isSwitchOnOff;
    public static boolean isLocalMicSuppoted;
    public static boolean isLocalMicOnOff;
    public static boolean isMusic;
    /**
     * -1 means no type has been stored. processMessage routes that to the CoolLEDX response check
     * through its default branch.
     */
    public static int DEVICE_TYPE = -1;
    public static String DEVICE_NAME;
    /**
     * Overwritten in init(), which falls back to 48 columns and 12 rows, not 64 and 16.
     */
    public static int DEVICE_COLUMN = 64;
    public static int DEVICE_ROW = 16;
    /**
     * The default of 1 equals COOL_LED_SEVEN. init() uses the same default.
     */
    public static int COOL_LED_DEVICE_COLOR_TYPE = 1;
    public static final String DEVICE_COLUMN_KEY = "DEVICE_COLUMN_KEY";
    public static final String DEVICE_ROW_KEY = "DEVICE_ROW_KEY";
    public static final String LOCAL_MIC_KEY = "LOCAL_MIC_SUPPORTED_KEY";
    public static final String COOL_LED_DEVICE_TYPE_KEY = "COOL_LED_DEVICE_TYPE_KEY";
    public static final String DEVICE_TYPE_KEY = "DEVICE_TYPE_KEY";

    // 当前亮度值
    public static int mBrightNess;
    public static final String DEVICE_PASSWORD_FOR = "DeviceManager_DEVICE_PASSWORD_FOR_>>>";
    public static final String CONNECTED_DEVICE_INFO = "CONNECTED_DEVICE_INFO";
    public static final String CONNECT_SUCCESS_ADDRESS_KEY = "DeviceManager_CONNECT_SUCCESS_ADDRESS_KEY";
    public static final String IS_COOLLEDX_EXCEPT_1632_PASSWORD_ENABLE = "DeviceManager_IS_COOLLEDX_EXCEPT_1632_PASSWORD_ENABLE";
    /**
     * BLE SIZE
     */
    private static final int BLE_MTU_MAX_SIZE = 247;
    /**
     * 23 is the smallest ATT MTU. It leaves 20 payload bytes per write after the 3-byte ATT
     * header, which matches BLE_WRITE_CHAR_MIN_SIZE.
     */
    private static final int BLE_MTU_MIN_SIZE = 23;
    private static final int BLE_WRITE_CHAR_MAX_SIZE = 180;
    private static final int BLE_WRITE_CHAR_MIN_SIZE = 20;
    private static final int BLE_OPERATION_INTERNAL = 1000;
    private static final int MAX_RETRY_TIMES_FOR_PACKAGE = 3;
    private static final int MAX_RETRY_TIMES_FOR_ALL = 3;
    /**
     * Handler "what" codes must stay distinct from each other. Sharing the value 1000 with the
     * delay constants above does no harm, because those are never used as message codes.
     */
    private static final int MSG_SEND_MESSAGE = 1000;
    private static final int MESSAGE_SEND_OVERTIME = 1000;
    private static final int MSG_CHECK_RESPONSE = 1001;
    private static final int RETRY_FOR_SEND_16_DEVICE_DATA = 1002;
    private static final int RETRY_FOR_START_SEND_PROGRAM = 1004;
    private static final int RETRY_FOR_SEND_PROGRAM = 1005;
    private static final int RETRY_FOR_START_SEND_OTA = 1006;
    private static final int RETRY_FOR_SEND_OTA = 1007;
    private static final int RESEND_DELAY_TIME = 1000;
    /**
     * 16-bit service 0xFFF0 written out on the Bluetooth base UUID. The scan filter uses it, so
     * devices that do not advertise it are never found.
     */
    public static final String UUID_SERVICE = "0000fff0-0000-1000-8000-00805f9b34fb";
    private static final String UUID_CHARACTER = "0000fff1-0000-1000-8000-00805f9b34fb";
    public String mDeviceInfo;//备份一份 连接的设备信息
    private CheckPasswordEvent checkPasswordEvent;
    private SetPasswordEvent setPasswordEvent;
    private CheckCoolLEDUPasswordEvent checkCoolLEDUPasswordEvent;
    private SetCoolLEDUPasswordEvent setCoolLEDUPasswordEvent;
    private CheckPassword32Event checkPassword32Event;
    private SetPassword32Event setPassword32Event;
    private ConnectSuccessAddress mConnectSuccessAddress;
    private BleDevice mDeviceCheckOrSetPassword;
    private boolean isExit = false;
    private int mMaxRetryTimesForPackage = MAX_RETRY_TIMES_FOR_PACKAGE;
    private int mMaxRetryTimesForAll = MAX_RETRY_TIMES_FOR_ALL;
    private int mSendIndex = 0;
    private DeviceHandler mHandler = new DeviceHandler(this);
    private BlockingQueue<List<String>> mDataStrings = new LinkedBlockingQueue<>();
    private Map<String, BleDevice> mBleDeviceMap = new HashMap<>();
    private Map<String, Boolean> mSendDataEnableMap = new HashMap<>();
    private Map<String, Boolean> mConnectSuccessMap = new HashMap<>();
    private Map<String, Boolean> mVerifyPasswordMap = new HashMap<>();
    private Map<String, Long> mDeviceConnectTimeMap = new HashMap<>();
    // Program
    int mProgramIndex;
    int mProgramCount;
    List<Program> mProgramList;
    Light32128Utils.DataResult mDataResult;
    // Coolledu Program
    int mCoolleduProgramIndex;
    int mCoolleduProgramCount;
    List<CoolleduProgram> mCoolleduProgramList;
    CoolledUUtils.DataResult mCoolleduDataResult;
    CoolledUUtils.CoolleduOTADataResult mCoolleduOTADataResult;
    //固件更新的升级数据包
    List<List<String>> mCoolleduOTAUpgradeData = new ArrayList<>();
    List<List<String>> mCoolleduProgramData = new ArrayList<>();
    List<List<String>> mProgramData = new ArrayList<>();
    private List<List<String>> mTextIconData = new ArrayList<>();
    private boolean isMessageSuccess = false;
    private int mDeviceIndex = 0;

    /**
     * Each construction registers the new instance with EventAgent and reconfigures BleManager.
     * Use getInstance() to keep a single one.
     */
    public DeviceManager() {
        init();
    }

    /**
     * Double-checked locking. After release() the next call builds a fresh instance and runs
     * init() again.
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

    public void init() {
        CLog.i(TAG, "init");
        EventAgent.register(this);
        initBleManager();
        // Returns null when nothing has been cached yet. An empty list takes its place so callers
        // can add addresses without null checks.
        mConnectSuccessAddress = (ConnectSuccessAddress) CacheManager.readObject(CONNECT_SUCCESS_ADDRESS_KEY);
        if (mConnectSuccessAddress == null) {
            mConnectSuccessAddress = new ConnectSuccessAddress(new ArrayList<>());
        }
        isLocalMicSuppoted = CoolLED.getInstance().readBoolean(LOCAL_MIC_KEY, false);
        DEVICE_TYPE = CoolLED.getInstance().readInt(DEVICE_TYPE_KEY, -1);
        COOL_LED_DEVICE_COLOR_TYPE = CoolLED.getInstance().readInt(COOL_LED_DEVICE_TYPE_KEY, 1);
        // These stored values replace the static field defaults each time an instance is created.
        DEVICE_COLUMN = CoolLED.getInstance().readInt(DEVICE_COLUMN_KEY, 48);
        DEVICE_ROW = CoolLED.getInstance().readInt(DEVICE_ROW_KEY, 12);
        CLog.i(TAG, "mConnectSuccessAddress>>>" + mConnectSuccessAddress);
    }

    /**
     * Until a version is known, DeviceVersion is -1, so 4 > -1 reports that an upgrade is needed.
     */
    public boolean isDeviceNeedHardwareNeedUpgrade() {
        return Coolledu32xLocalOTAVersion > DeviceVersion;
    }

    /**
     * A reported version of 0 always forces an upgrade, whatever the flag says.
     */
    public boolean isDeviceNeedHardwareForceUpgrade() {
        return isCoolledu32xHardwareNeedForceUpgrade || (DeviceVersion == 0);
    }

    private void initBleManager() {
        BleManager.getInstance()
                .enableLog(false)
                .setReConnectCount(5, 1000L)
                .setConnectOverTime(5000L)
                .setOperateTimeout(5000);
        UUID[] mServiceUuids = new UUID[]{UUID.fromString(UUID_SERVICE)};
        // Must list every advertised model name in the constants above. A new model left out of
        // this list is filtered out of scans.
        String[] mDeviceNames = new String[]{"CoolLED536", "CoolLED", "CoolLEDX", "CoolLEDA", "CoolLEDS", "CoolLEDM", "CoolLEDU", "iLedBike"};
        BleScanRuleConfig scanRuleConfig = new BleScanRuleConfig.Builder()
                .setServiceUuids(mServiceUuids)      // 只扫描指定的服务的设备，可选
                .setDeviceName(false, mDeviceNames)   // 只扫描指定广播名的设备，可选
                .setAutoConnect(false)      // 不自动连接
                .setScanTimeOut(5000L)              // 扫描超时时间
                .build();
        BleManager.getInstance().initScanRule(scanRuleConfig);
    }

    /**
     * Unregister first so no event arrives while the maps are being cleared. Pending handler
     * messages are removed before BleManager is destroyed, so no retry or send runs against a
     * torn-down stack.
     */
    public void release() {
        CLog.i(TAG, "release");
        EventAgent.unregister(this);
        exitToClearData();
        mHandler.removeCallbacksAndMessages(null);
        mInstance = null;
        BleManager.getInstance().destroy();
    }

    /**
     * Sets isExit and empties the connection maps and the pending write queue. Nothing here
     * disconnects devices.
     */
    private void exitToClearData() {
        isExit = true;
        mConnectSuccessMap.clear();
        mSendDataEnableMap.clear();
        mBleDeviceMap.clear();
        mDataStrings.clear();
    }

    /**
     * Runs on the main thread because DeviceHandler is bound to the main looper.
     */
    private void processMessage(Message msg) {
        switch (msg.what) {
            case MSG_SEND_MESSAGE:
                sendDataToDevice();
                break;
            case MSG_CHECK_RESPONSE:
                try {
                    // obj must be a List<String>. A wrong type throws here and is handled by the
                    // catch below like any other failure.
                    List<String> acceptDatas = (List<String>) msg.obj;
                    acceptDatas = LightUtils.recoverData(acceptDatas);
                    // 24X CoolLEDU types share their values (26, 27) with CoolLEDM types and are handled as CoolLEDM here
                    switch (DEVICE_TYPE) {
                        case COOLEDM_32X_COLUMN_LESS_THAN_AND_EQUAL_96:
                        case COOLEDM_32X_COLUMN_MORE_THAN_96_LESS_AND_EQUAL_192:
                        case COOLEDM_32X_COLUMN_MORE_THAN_192:
                        case COOLEDM_1696:
                        case COOLEDM_16X_COLUMN_LESS_THAN_AND_EQUAL_96:
                        case COOLEDM_16X_COLUMN_MORE_THAN_96_LESS_AND_EQUAL_192:
                        case COOLEDM_16X_COLUMN_MORE_THAN_192:
                        case COOLEDM_1632:
                        case COOLEDM_1664:
                            checkCoolLEDMMessages(acceptDatas);
                            break;
                        case COOLEDU_16X_COLUMN_LESS_AND_EQUAL96:
                        case COOLEDU_16X_COLUMN_MORE_THAN_96_LESS_AND_EQUAL_192:
                        case COOLEDU_16X_COLUMN_MORE_THAN_192:
                        case COOLEDU_32X_COLUMN_LESS_AND_EQUAL96:
                        case COOLEDU_32X_COLUMN_MORE_THAN_96_LESS_AND_EQUAL_192:
                        case COOLEDU_32X_COLUMN_MORE_THAN_192:
                        case COOLEDU_24X_COLUMN_LESS_AND_EQUAL96:
                        case COOLEDUD:
                            checkCoolLEDUMessages(acceptDatas);
                            break;
                        default:
                            // Every type not listed above, including -1 and the CoolLEDX and
                            // CoolLEDS codes, is parsed as CoolLEDX.
                            checkCoolLEDXMessages(acceptDatas);
                            break;
                    }
                } catch (Exception e) {
                    // Exceptions are logged and reported but never rethrown, so one bad response
                    // does not stop later handler messages.
                    CLog.i(TAG, "processMessage>>> catch (Exception e)>>>" + e.getMessage());
                    CoolLED.reportError(e);
                }
                break;
            case RETRY_FOR_SEND_16_DEVICE_DATA:
                checkRetryTimesForDeviceForCoolLEDX();
                break;
            case RETRY_FOR_START_SEND_PROGRAM:
                // No default branch: program retries for any type other than CoolLEDM or CoolLEDU
                // are ignored.
                switch (DEVICE_TYPE) {
                    case COOLEDM_32X_COLUMN_LESS_THAN_AND_EQUAL_96:
                    case COOLEDM_32X_COLUMN_MORE_THAN_96_LESS_AND_EQUAL_192:
                    case COOLEDM_32X_COLUMN_MORE_THAN_192:
                    case COOLEDM_1696:
                    case COOLEDM_16X_COLUMN_LESS_THAN_AND_EQUAL_96:
                    case COOLEDM_16X_COLUMN_MORE_THAN_96_LESS_AND_EQUAL_192:
                    case COOLEDM_16X_COLUMN_MORE_THAN_192:
                    case COOLEDM_1632:
                    case COOLEDM_1664:
                        checkRetryTimesSendStartSendProgramDataForCoolLEDM();
                        break;
                    case COOLEDU_16X_COLUMN_LESS_AND_EQUAL96:
                    case COOLEDU_16X_COLUMN_MORE_THAN_96_LESS_AND_EQUAL_192:
                    case COOLEDU_16X_COLUMN_MORE_THAN_192:
                    case COOLEDU_32X_COLUMN_LESS_AND_EQUAL96:
                    case COOLEDU_32X_COLUMN_MORE_THAN_96_LESS_AND_EQUAL_192:
                    case COOLEDU_32X_COLUMN_MORE_THAN_192:
                    case COOLEDU_24X_COLUMN_LESS_AND_EQUAL96:
                    case COOLEDUD:
                        checkRetryTimesSendStartSendProgramDataForCoolLEDU();
                        break;
                }
                break;
            case RETRY_FOR_SEND_PROGRAM:
                switch (DEVICE_TYPE) {
                    case COOLEDM_32X_COLUMN_LESS_THAN_AND_EQUAL_96:
                    case COOLEDM_32X_COLUMN_MORE_THAN_96_LESS_AND_EQUAL_192:
                    case COOLEDM_32X_COLUMN_MORE_THAN_192:
                    case COOLEDM_1696:
                    case COOLEDM_16X_COLUMN_LESS_THAN_AND_EQUAL_96:
                    case COOLEDM_16X_COLUMN_MORE_THAN_96_LESS_AND_EQUAL_192:
                    case COOLEDM_16X_COLUMN_MORE_THAN_192:
                    case COOLEDM_1632:
                    case COOLEDM_1664:
                        checkRetryTimesSendProgramDataForCoolLEDM();
                        break;
                    case COOLEDU_16X_COLUMN_LESS_AND_EQUAL96:
                    case COOLEDU_16X_COLUMN_MORE_THAN_96_LESS_AND_EQUAL_192:
                    case COOLEDU_16X_COLUMN_MORE_THAN_192:
                    case COOLEDU_32X_COLUMN_LESS_AND_EQUAL96:
                    case COOLEDU_32X_COLUMN_MORE_THAN_96_LESS_AND_EQUAL_192:
                    case COOLEDU_32X_COLUMN_MORE_THAN_192:
                    case COOLEDU_24X_COLUMN_LESS_AND_EQUAL96:
                    case COOLEDUD:
                        checkRetryTimesSendProgramDataForCoolLEDU();
                        break;
                }
                break;
            case RETRY_FOR_START_SEND_OTA:
                switch (DEVICE_TYPE) {
                    case COOLEDU_16X_COLUMN_LESS_AND_EQUAL96:
                    case COOLEDU_16X_COLUMN_MORE_THAN_96_LESS_AND_EQUAL_192:
                    case COOLEDU_16X_COLUMN_MORE_THAN_192:
                    case COOLEDU_32X_COLUMN_LESS_AND_EQUAL96:
                    case COOLEDU_32X_COLUMN_MORE_THAN_96_LESS_AND_EQUAL_192:
                    case COOLEDU_32X_COLUMN_MORE_THAN_192:
                    case COOLEDU_24X_COLUMN_LESS_AND_EQUAL96:
                    // Here 26 and 27 are listed under their CoolLEDU 24X names, so a CoolLEDM
                    // device stored as 26 or 27 also takes the OTA retry path.
                    case COOLEDU_24X_COLUMN_MORE_THAN_96_LESS_AND_EQUAL_192:
                    case COOLEDU_24X_COLUMN_MORE_THAN_192:
                    case COOLEDUD:
                        checkRetryTimesSendCoolleduStartSendOTAUpgradeData();
                        break;
                }
                break;
            case RETRY_FOR_SEND_OTA:
                switch (DEVICE_TYPE) {
                    case COOLEDU_16X_COLUMN_LESS_AND_EQUAL96:
                    case COOLEDU_16X_COLUMN_MORE_THAN_96_LESS_AND_EQUAL_192:
                    case COOLEDU_16X_COLUMN_MORE_THAN_192:
                    case COOLEDU_32X_COLUMN_LESS_AND_EQUAL96:
                    case COOLEDU_32X_COLUMN_MORE_THAN_96_LESS_AND_EQUAL_192:
                    case COOLEDU_32X_COLUMN_MORE_THAN_192:
                    case COOLEDU_24X_COLUMN_LESS_AND_EQUAL96:
                    case COOLEDU_24X_COLUMN_MORE_THAN_96_LESS_AND_EQUAL_192:
                    case COOLEDU_24X_COLUMN_MORE_THAN_192:
                    case COOLEDUD:
                        checkRetryTimesSendCooleduOtaUpgradeData();
                        break;
                }
                break;
            default:
                break;
        }
    }

    public static class ConnectSuccessAddress implements Serializable {
        /**
         * Keep this value fixed. Changing it stops Java serialization from reading addresses
         * already cached under CONNECT_SUCCESS_ADDRESS_KEY.
         */
        private static final long serialVersionUID = 8859591075828554409L;
        public List<String> addresses;

        public ConnectSuccessAddress(List<String> addresses) {
            // The list is stored as passed, not copied.
            this.addresses = addresses;
        }

        @Override
        public String toString() {
            return "ConnectSuccessAddress{" +
                    "addresses=" + addresses +
                    '}';
        }
    }

    public static class SetPasswordEvent {
        public String password;
        public BleDevice bleDevice;

        public SetPasswordEvent(String password, BleDevice bleDevice) {
            this.password = password;
            this.bleDevice = bleDevice;
        }

        @Override
        public String toString() {
            return "SetPasswordEvent{" +
                    "password='" + password + '\'' +
                    ", bleDevice=" + bleDevice +
                    '}';
        }
    }

    public static class CheckPasswordEvent {
        public String password;
        public BleDevice bleDevice;

        public CheckPasswordEvent(String password, BleDevice bleDevice) {
            this.password = password;
            this.bleDevice = bleDevice;
        }

        @Override
        public String toString() {
            return "CheckPasswordEvent{" +
                    "password='" + password + '\'' +
                    ", bleDevice=" + bleDevice +
                    '}';
        }
    }

    public static class SetCoolLEDUPasswordEvent {
        public String password;
        public BleDevice bleDevice;

        public SetCoolLEDUPasswordEvent(String password, BleDevice bleDevice) {
            this.password = password;
            this.bleDevice = bleDevice;
        }

        @Override
        public String toString() {
            return "SetCoolLEDUPasswordEvent{" +
                    "password='" + password + '\'' +
                    ", bleDevice=" + bleDevice +
                    '}';
        }
    }

    public static class CheckCoolLEDUPasswordEvent {
        public String password;
        public BleDevice bleDevice;

        public CheckCoolLEDUPasswordEvent(String password, BleDevice bleDevice) {
            this.password = password;
            this.bleDevice = bleDevice;
        }

        @Override
        public String toString() {
            return "CheckCoolLEDUPasswordEvent{" +
                    "password='" + password + '\'' +
                    ", bleDevice=" + bleDevice +
                    '}';
        }
    }

    public static class CheckPassword32Event {
        public String password;
        public BleDevice bleDevice;

        public CheckPassword32Event(String password, BleDevice bleDevice) {
            this.password = password;
            this.bleDevice = bleDevice;
        }

        @Override
        public String toString() {
            return "CheckPassword32Event{" +
                    "password='" + password + '\'' +
                    ", bleDevice=" + bleDevice +
                    '}';
        }
    }

    public static class SetPassword32Event {
        public String password;
        public BleDevice bleDevice;

        public SetPassword32Event(String password, BleDevice bleDevice) {
            this.password = password;
            this.bleDevice = bleDevice;
        }

        @Override
        public String toString() {
            return "SetPassword32Event{" +
                    "password='" + password + '\'' +
                    ", bleDevice=" + bleDevice +
                    '}';
        }
    }

    /**
     * Static nested class, so it holds no implicit reference to the manager. Only the weak
     * reference below points to it.
     */
    private static class DeviceHandler extends Handler {
        // 持有弱引用DeviceManager,GC回收时会被回收掉.
        WeakReference<DeviceManager> mService;

        public DeviceHandler(DeviceManager service) {
            // Always the main looper, whichever thread creates the manager.
            super(Looper.getMainLooper());
            mService = new WeakReference<>(service);
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            DeviceManager service = mService.get();
            // 关联的DeviceManager不为空
            if (service != null) {
                service.processMessage(msg);
            }
        }
    }
}
