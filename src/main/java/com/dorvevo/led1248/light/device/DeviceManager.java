/*
 * Manages Bluetooth LE LED panels: it scans for them, connects, works out each panel's type and
 * size from its scan record, and pushes data to them. Every command arrives as an event-bus event.
 * Its handler turns the command into batches of hex strings and passes them to addDataStrings, and
 * sendDataToDevice writes each batch to the devices whose send flag is on. Device notifications go
 * through DeviceHandler on the main looper into processMessage, which parses each reply by
 * DEVICE_TYPE family and moves multi-package transfers forward package by package, program by
 * program and device by device. Shared counters and 1000 ms timeout messages drive the resends.
 * The nested static classes are event payloads and serializable program models.
 */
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
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.LinkedBlockingQueue;
import android.bluetooth.BluetoothGatt;
import android.text.TextUtils;
import com.dorvevo.library.fastble.callback.BleGattCallback;
import com.dorvevo.library.fastble.callback.BleScanCallback;
import com.dorvevo.library.fastble.exception.BleException;
import com.dorvevo.library.commom.tools.NumberUitls;
import com.dorvevo.library.fastble.callback.BleMtuChangedCallback;
import com.dorvevo.library.fastble.callback.BleNotifyCallback;
import com.dorvevo.library.fastble.callback.BleWriteCallback;
import java.util.Arrays;
import com.dorvevo.led1248.light.utils.CoolledudUtils;
import com.dorvevo.led1248.music.LocalMusicManager;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import com.dorvevo.led1248.light.emoji.TextEmojiManager;
import com.dorvevo.led1248.light.utils.FontUtils;
import com.dorvevo.led1248.light.utils.Light16192Utils;
import com.dorvevo.led1248.light.utils.Light1632Utils;
import com.dorvevo.led1248.light.utils.Light1664Utils;
import com.dorvevo.led1248.light.utils.Light1696Utils;
import com.dorvevo.led1248.widget.DrawView;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;

/**
 * One shared instance is reached through getInstance. Its state is read both by event-bus
 * background threads and by the main-thread handler, which is why the queue, send and
 * reply-parsing methods all synchronize on this object. Most of the device description (type,
 * size, switch and mic state) is held in static fields, so it stays readable without the instance.
 */
public class DeviceManager {
    private static final String TAG = DeviceManager.class.getSimpleName();
    /**
     * Volatile so that the double-checked lock in getInstance publishes a fully built object.
     * release sets it back to null, and the next getInstance then builds, registers and
     * initialises a new manager.
     */
    public static volatile DeviceManager mInstance = null;
    /**
     * CoolLED 1248 / 536
     */
    public static final int COOLED_1248 = 1;
    /**
     * DEVICE_TYPE values are compared only by number, so each value must stay unique across all
     * families. processMessage and the retry dispatch list the M and U values by name. Every other
     * value, including the unset -1, goes to the X parser and to no program or OTA retry.
     */
    public static final int COOLED_536 = 2;

    /**
     * CoolLEDX 1632 1664 c64
     */
    public static final int COOLEDX_1632 = 3;
    /**
     * X-family values. checkCooLEDType assigns them only for exact 16x32 and 16x64 sizes, or for
     * any width above 64 (96 exactly gives COOLEDX_1696).
     */
    public static final int COOLEDX_1664 = 7;
    public static final int COOLEDX_COLUMN_MORE_THAN64 = 8;
    public static final int COOLEDX_1696 = 9;
    /**
     * coolleds
     */
    public static final int COOLEDS_1696_PASSWORD = 10;
    /**
     * S-family values mirror the X ones with the same size rules. Being separate numbers, they let
     * sendTextData and setBleResponse treat the two names alike where they need to.
     */
    public static final int COOLEDS_1664_PASSWORD = 11;
    public static final int COOLEDS_1632_PASSWORD = 12;
    public static final int COOLEDS_COLUMN_MORE_THAN64_PASSWORD = 13;

    /**
     * coolledm
     */
    public static final int COOLEDM_32X_COLUMN_LESS_THAN_AND_EQUAL_96 = 14;
    /**
     * The M family is split by rows (16 or 32) and by width bands: at most 96, 97 to 192, and
     * above 192. For 16 rows, widths of exactly 32, 64 and 96 get their own values 18, 19 and 15,
     * and the band value 17 catches the remaining widths up to 96.
     */
    public static final int COOLEDM_32X_COLUMN_MORE_THAN_96_LESS_AND_EQUAL_192 = 27;
    public static final int COOLEDM_32X_COLUMN_MORE_THAN_192 = 28;
    public static final int COOLEDM_1696 = 15;
    public static final int COOLEDM_16X_COLUMN_LESS_THAN_AND_EQUAL_96 = 17;
    /**
     * Note the numbering: the 16-row band above 96 uses 16 and the 16-row band at most 96 uses 17,
     * so no type can be derived from ordering or arithmetic on these values.
     */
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
    /**
     * U-family values use the same three width bands for 16, 24 and 32 rows. Every U value,
     * together with COOLEDUD, is routed to checkCoolLEDUMessages and to the U program and OTA
     * retry methods.
     */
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
     * 31 and 32 are used by no other type; 26 and 27 belong to the CoolLEDM types.
     */
    public static final int COOLEDU_24X_COLUMN_MORE_THAN_96_LESS_AND_EQUAL_192 = 31;
    public static final int COOLEDU_24X_COLUMN_MORE_THAN_192 = 32;

    /**
     * colledud
     */
    public static final int COOLEDUD = 24;

    /**
     * CoolLED A
     */
    public static final int COOLED_A = 5;
    /**
     * These are the advertised names, compared case-insensitively in checkCooLEDType, setMtu and
     * setBleResponse. Those methods, and the scan filter, spell the names out as literals, so a
     * name change has to be made in every place.
     */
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

    /**
     * The name detected as COOLEDUD. Apart from its fixed type, it is handled exactly like the U
     * family: colour forced to colourful, the larger MTU, U password and info requests, and U
     * reply parsing.
     */
    public static final String Cool_LED_U = "CoolLEDU";
    public static final String Cool_LED_UD = "iLedBike";
    /**
     * Preference key under which the U-family 1f reply saves local-mic support. It is distinct
     * from LOCAL_MIC_KEY, which the M-family reply writes and init reads.
     */
    public static final String COOLEDU_LOCAL_MIC_KEY = "COOLEDU_LOCAL_MIC_SUPPORTED_KEY";
    /**
     * Firmware version bundled with the app for these panels. isDeviceNeedHardwareNeedUpgrade
     * compares it against the version the panel advertised.
     */
    private int Coolledu32xLocalOTAVersion = 4;
    /**
     * Version byte at index 21 of the scan record. Only the Cool_LED_M, Cool_LED_U and Cool_LED_UD
     * branches set it, so it stays -1 until such a panel connects. The upgrade check therefore
     * reports true before any version is known.
     */
    private int DeviceVersion = -1;
    /**
     * Only read by isDeviceNeedHardwareForceUpgrade. It starts false, so the force check depends
     * on the version byte alone unless this field is changed.
     */
    private boolean isCoolledu32xHardwareNeedForceUpgrade =false;
    /**
     * Mirror state as last reported by a 1f info reply. It is copied into every info snapshot,
     * including those built from the short 05 reply.
     */
    public static boolean isMirror;//控制 设备是否采用镜像模式
    /**
     * On/off state from replies 05 and 1f, where 0 means off and 1 means on. Program and OTA
     * events refuse to start while it is false and post DEVICE_CLOSED. Because it starts false, a
     * transfer requested before any info reply arrives is refused.
     */
    public static boolean isSwitchOnOff;
    /**
     * Initialised from preferences under LOCAL_MIC_KEY and then overwritten by each 1f reply. It
     * is copied into the info snapshots.
     */
    public static boolean isLocalMicSuppoted;
    public static boolean isLocalMicOnOff;
    /**
     * Gate for MusicDataEvent and RhythmEvent batches. Every other command handler clears it, and
     * those two handlers drop their data while it is false.
     */
    public static boolean isMusic;
    /**
     * Stays -1 until init restores a saved value or checkCooLEDType detects one. When detection
     * matches no branch it keeps the previous value, so the reply parser chosen may belong to an
     * earlier panel.
     */
    public static int DEVICE_TYPE = -1;
    public static String DEVICE_NAME;
    /**
     * The field defaults of 64 and 16 never survive construction: init overwrites both from
     * preferences, falling back to 48 columns and 12 rows when nothing is stored.
     */
    public static int DEVICE_COLUMN = 64;
    public static int DEVICE_ROW = 16;
    /**
     * Holds one of COOL_LED_SINGLE, COOL_LED_SEVEN or COOL_LED_COLORFUL, read from scan byte 20.
     * The U and UD names are forced to COOL_LED_COLORFUL. sendTextData builds data only when this
     * equals COOL_LED_SEVEN.
     */
    public static int COOL_LED_DEVICE_COLOR_TYPE = 1;
    /**
     * checkCooLEDType saves its values with string literals equal to these constants, so init
     * reads back exactly what detection stored.
     */
    public static final String DEVICE_COLUMN_KEY = "DEVICE_COLUMN_KEY";
    public static final String DEVICE_ROW_KEY = "DEVICE_ROW_KEY";
    public static final String LOCAL_MIC_KEY = "LOCAL_MIC_SUPPORTED_KEY";
    public static final String COOL_LED_DEVICE_TYPE_KEY = "COOL_LED_DEVICE_TYPE_KEY";
    public static final String DEVICE_TYPE_KEY = "DEVICE_TYPE_KEY";

    // 当前亮度值
    public static int mBrightNess;
    /**
     * Prefix joined with a MAC to store that device's last password, either one that verified or
     * one that was set. Every use spells out the same literal rather than referring to this
     * constant.
     */
    public static final String DEVICE_PASSWORD_FOR = "DeviceManager_DEVICE_PASSWORD_FOR_>>>";
    /**
     * Key under which mDeviceInfo is saved after detection. It is written only when mDeviceInfo is
     * non-empty.
     */
    public static final String CONNECTED_DEVICE_INFO = "CONNECTED_DEVICE_INFO";
    /**
     * Cache key for the ConnectSuccessAddress list. The save and remove tasks use a literal with
     * the same value.
     */
    public static final String CONNECT_SUCCESS_ADDRESS_KEY = "DeviceManager_CONNECT_SUCCESS_ADDRESS_KEY";
    /**
     * When this preference is true, setBleResponse also sends the stored-password check to
     * COOL_LED_X panels whose detected type is not COOLEDX_1632.
     */
    public static final String IS_COOLLEDX_EXCEPT_1632_PASSWORD_ENABLE = "DeviceManager_IS_COOLLEDX_EXCEPT_1632_PASSWORD_ENABLE";
    /**
     * BLE SIZE
     */
    private static final int BLE_MTU_MAX_SIZE = 247;
    /**
     * The 247-byte MTU is requested only for the M, U and UD names. The 20-byte chunk equals the
     * default 23-byte MTU less the 3-byte ATT header. The 180-byte chunk is used after any
     * successful MTU change.
     */
    private static final int BLE_MTU_MIN_SIZE = 23;
    private static final int BLE_WRITE_CHAR_MAX_SIZE = 180;
    private static final int BLE_WRITE_CHAR_MIN_SIZE = 20;
    private static final int BLE_OPERATION_INTERNAL = 1000;
    /**
     * Starting values for the per-package retry counter and the whole-transfer restart counter.
     * Each acknowledged step resets both, and the retry methods count them down as traced there.
     */
    private static final int MAX_RETRY_TIMES_FOR_PACKAGE = 3;
    private static final int MAX_RETRY_TIMES_FOR_ALL = 3;
    /**
     * Message codes handled by processMessage. 1000 drains the next queued batch and 1001 carries
     * a notification. 1002 and 1004 to 1007 are the 1000 ms reply timeouts for the text/icon,
     * program-start, program-package, OTA-start and OTA-package stages.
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
     * Service UUID used as the scan filter in initBleManager. The notify and write calls pass the
     * same service and characteristic strings as literals.
     */
    public static final String UUID_SERVICE = "0000fff0-0000-1000-8000-00805f9b34fb";
    private static final String UUID_CHARACTER = "0000fff1-0000-1000-8000-00805f9b34fb";
    /**
     * Name followed by "rows*columns", built in checkCooLEDType. For example, a Cool_LED_M panel
     * of 32 rows and 128 columns gives the name followed by "32*128". The Cool_LED_536 name gets
     * the bare name only.
     */
    public String mDeviceInfo;//备份一份 连接的设备信息
    /**
     * Holds the last request of each password kind. Reply parsing reads the password from these
     * objects in order to save it, so a success reply that arrives before any matching request
     * throws NullPointerException, which the surrounding catch reports.
     */
    private CheckPasswordEvent checkPasswordEvent;
    private SetPasswordEvent setPasswordEvent;
    private CheckCoolLEDUPasswordEvent checkCoolLEDUPasswordEvent;
    private SetCoolLEDUPasswordEvent setCoolLEDUPasswordEvent;
    private CheckPassword32Event checkPassword32Event;
    private SetPassword32Event setPassword32Event;
    /**
     * Persisted list of MACs that have connected. Background save and remove tasks synchronize on
     * this object before changing and rewriting it.
     */
    private ConnectSuccessAddress mConnectSuccessAddress;
    /**
     * Device named in the latest password check or set. Replies 0d and 0e are credited to this
     * device, whichever device actually sent them.
     */
    private BleDevice mDeviceCheckOrSetPassword;
    private boolean isExit = false;
    /**
     * These counters track the current device: per-package resends left and whole-transfer
     * restarts left. Each acknowledged step, and each move to a new device, sets both back to 3.
     */
    private int mMaxRetryTimesForPackage = MAX_RETRY_TIMES_FOR_PACKAGE;
    private int mMaxRetryTimesForAll = MAX_RETRY_TIMES_FOR_ALL;
    /**
     * Index of the current package. Acknowledgement replies overwrite it with the index the device
     * reports, so an ack for an older package moves the transfer back to that point.
     */
    private int mSendIndex = 0;
    /**
     * Bound to the main looper. Notifications, queue drains and every timeout pass through it, so
     * reply parsing and retry handling run one at a time on that thread.
     */
    private DeviceHandler mHandler = new DeviceHandler(this);
    /**
     * Pending batches, one List<String> per batch. Most command handlers clear it first, so a new
     * command discards any batches of the previous command that have not yet been written.
     */
    private BlockingQueue<List<String>> mDataStrings = new LinkedBlockingQueue<>();
    /**
     * Connected devices keyed by MAC. Its size is the connected count that CheckDeviceEvent
     * reports, and its iteration order defines the device positions used by
     * setDeviceEnableToSendData.
     */
    private Map<String, BleDevice> mBleDeviceMap = new ConcurrentHashMap<>();
    /**
     * Per-MAC write flag read by sendDataToDevice. It gets the same keys as mBleDeviceMap on
     * connect and loses them on failure or disconnect, so its size serves as the device count when
     * mDeviceIndex is advanced.
     */
    private Map<String, Boolean> mSendDataEnableMap = new ConcurrentHashMap<>();
    private Map<String, Boolean> mConnectSuccessMap = new HashMap<>();
    /**
     * Holds true only after a 0d reply with status 0. The entry is removed on a failed connect or
     * a disconnect, so every new connection needs a fresh check.
     */
    private Map<String, Boolean> mVerifyPasswordMap = new HashMap<>();
    /**
     * Time of the last failure or disconnect for each MAC. connectDevice uses it to keep attempts
     * at least 1000 ms apart, and a successful connect removes the entry.
     */
    private Map<String, Long> mDeviceConnectTimeMap = new HashMap<>();
    // Program
    int mProgramIndex;
    /**
     * M-family transfer position. mProgramIndex counts from 0 up to mProgramCount - 1 over
     * mProgramList, and mDataResult holds the begin packet and packages of the program being sent.
     */
    int mProgramCount;
    List<Program> mProgramList;
    Light32128Utils.DataResult mDataResult;
    // Coolledu Program
    int mCoolleduProgramIndex;
    /**
     * U-family counterpart of the program position, with its own list and data result. The OTA
     * data result is loaded once per OTA event and then reused for every device.
     */
    int mCoolleduProgramCount;
    List<CoolleduProgram> mCoolleduProgramList;
    CoolledUUtils.DataResult mCoolleduDataResult;
    CoolledUUtils.CoolleduOTADataResult mCoolleduOTADataResult;
    //固件更新的升级数据包
    List<List<String>> mCoolleduOTAUpgradeData = new ArrayList<>();
    /**
     * Packages of the program currently being sent. They are replaced whenever a program's begin
     * packet is built, and mSendIndex selects which package to queue next.
     */
    List<List<String>> mCoolleduProgramData = new ArrayList<>();
    /**
     * M-family packages for the current program. Like the U list, each begin packet refills it and
     * each ack selects the next entry by mSendIndex.
     */
    List<List<String>> mProgramData = new ArrayList<>();
    /**
     * Packages of the current text/icon transfer. They are copied from the event, so retries
     * resend the same content even if the caller later changes its list.
     */
    private List<List<String>> mTextIconData = new ArrayList<>();
    /**
     * Set once the final step of a transfer completes. The timeout handlers do nothing while it is
     * true, which is how a finished transfer ignores the timers still pending.
     */
    private boolean isMessageSuccess = false;
    /**
     * Position, in setDeviceEnableToSendData's order, of the device a package transfer is
     * currently addressing. Transfers reach one device at a time, and completion is detected when
     * this equals the device count minus one.
     */
    private int mDeviceIndex = 0;

    /**
     * Calls init, which registers this object on the event bus. Any second instance built directly
     * would therefore receive and handle every event as well.
     */
    public DeviceManager() {
        init();
    }

    /**
     * Double-checked locking: the unsynchronised null test is the fast path, and the second test
     * under the class lock prevents two threads from both constructing an instance.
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
     * Restores what checkCooLEDType and the connect callbacks saved earlier. Reading DEVICE_TYPE
     * back lets replies and text sends be routed before any panel reconnects in this session.
     */
    public void init() {
        CLog.i(TAG, "init");
        EventAgent.register(this);
        initBleManager();
        // When the cache returns null, an empty list is used instead, so later contains, add and
        // remove calls need no null check.
        mConnectSuccessAddress = (ConnectSuccessAddress) CacheManager.readObject(CONNECT_SUCCESS_ADDRESS_KEY);
        if (mConnectSuccessAddress == null) {
            mConnectSuccessAddress = new ConnectSuccessAddress(new ArrayList<>());
        }
        // Reads the LOCAL_MIC_KEY preference that the M-family 1f reply writes. The U-family reply
        // writes a different key, so it does not feed this value.
        isLocalMicSuppoted = CoolLED.getInstance().readBoolean(LOCAL_MIC_KEY, false);
        DEVICE_TYPE = CoolLED.getInstance().readInt(DEVICE_TYPE_KEY, -1);
        COOL_LED_DEVICE_COLOR_TYPE = CoolLED.getInstance().readInt(COOL_LED_DEVICE_TYPE_KEY, 1);
        DEVICE_COLUMN = CoolLED.getInstance().readInt(DEVICE_COLUMN_KEY, 48);
        DEVICE_ROW = CoolLED.getInstance().readInt(DEVICE_ROW_KEY, 12);
        CLog.i(TAG, "mConnectSuccessAddress>>>" + mConnectSuccessAddress);
    }

    /**
     * Returns true when the bundled version 4 is newer than DeviceVersion. For example, an
     * advertised version of 3 gives true, 4 or higher gives false, and the initial -1 gives true.
     */
    public boolean isDeviceNeedHardwareNeedUpgrade() {
        return Coolledu32xLocalOTAVersion > DeviceVersion;
    }

    /**
     * Returns true when the flag is set or when the scan record reported version 0. The initial -1
     * does not trigger it.
     */
    public boolean isDeviceNeedHardwareForceUpgrade() {
        return isCoolledu32xHardwareNeedForceUpgrade || (DeviceVersion == 0);
    }

    /**
     * Configures the shared BLE manager: 5 reconnect attempts 1000 ms apart, 5000 ms connect and
     * operation timeouts, and a scan rule that keeps only devices offering UUID_SERVICE and
     * advertising one of the listed names, with a 5000 ms scan time.
     */
    private void initBleManager() {
        BleManager.getInstance()
                .enableLog(false)
                .setReConnectCount(5, 1000L)
                .setConnectOverTime(5000L)
                .setOperateTimeout(5000);
        // The scan filter uses this service UUID. A panel that does not advertise it is never
        // reported, whatever its name.
        UUID[] mServiceUuids = new UUID[]{UUID.fromString(UUID_SERVICE)};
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
     * Unregisters first, so no event handler runs against the cleared maps, and then clears state.
     * Removing all handler messages cancels pending timeouts and queue drains. Finally it drops
     * the singleton and destroys the BLE manager, and a later getInstance rebuilds everything.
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
     * Clears only the in-memory maps and the queue. The persisted address list and the saved
     * preferences remain for the next instance.
     */
    private void exitToClearData() {
        isExit = true;
        mConnectSuccessMap.clear();
        mSendDataEnableMap.clear();
        mBleDeviceMap.clear();
        mDataStrings.clear();
    }

    /**
     * Runs on the main looper via DeviceHandler and synchronizes on this object. That is the same
     * lock used by addDataStrings, sendDataToDevice and onEvent(TextIconEvent), so queueing from
     * bus threads waits while a reply is parsed or a retry is issued.
     */
    private synchronized void processMessage(Message msg) {
        switch (msg.what) {
            case MSG_SEND_MESSAGE:
                sendDataToDevice();
                break;
            case MSG_CHECK_RESPONSE:
                try {
                    // Any exception raised while converting or parsing ends in the catch below and
                    // is reported. Examples are non-hex text and a missing password request. The
                    // transfer's armed timeout, if any, still fires afterwards.
                    List<String> acceptDatas = (List<String>) msg.obj;
                    // The raw strings are normalised by LightUtils before dispatch. The parsers
                    // below then read each item as one hex byte.
                    acceptDatas = LightUtils.recoverData(acceptDatas);
                    // The parser is chosen by the type detected at connect time, not by the device
                    // that sent the reply. With panels of different families connected, every
                    // reply is read using the last-detected family's format.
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
                        case COOLEDU_24X_COLUMN_MORE_THAN_96_LESS_AND_EQUAL_192:
                        case COOLEDU_24X_COLUMN_MORE_THAN_192:
                        case COOLEDUD:
                            checkCoolLEDUMessages(acceptDatas);
                            break;
                        default:
                            checkCoolLEDXMessages(acceptDatas);
                            break;
                    }
                } catch (Exception e) {
                    CLog.i(TAG, "processMessage>>> catch (Exception e)>>>" + e.getMessage());
                    CoolLED.reportError(e);
                }
                break;
            // Timeout for a text/icon package. It is handled the same way for every type, because
            // only the X parser ever acknowledges these packages.
            case RETRY_FOR_SEND_16_DEVICE_DATA:
                checkRetryTimesForDeviceForCoolLEDX();
                break;
            // Timeout after a program begin packet. Types outside the M and U families match no
            // case, so the message is ignored.
            case RETRY_FOR_START_SEND_PROGRAM:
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
                    case COOLEDU_24X_COLUMN_MORE_THAN_96_LESS_AND_EQUAL_192:
                    case COOLEDU_24X_COLUMN_MORE_THAN_192:
                    case COOLEDUD:
                        checkRetryTimesSendStartSendProgramDataForCoolLEDU();
                        break;
                }
                break;
            // Timeout after a program package. It is routed by family, and again types outside M
            // and U match nothing.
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
                    case COOLEDU_24X_COLUMN_MORE_THAN_96_LESS_AND_EQUAL_192:
                    case COOLEDU_24X_COLUMN_MORE_THAN_192:
                    case COOLEDUD:
                        checkRetryTimesSendProgramDataForCoolLEDU();
                        break;
                }
                break;
            // OTA timeouts act only for the U family. For every other type the message falls
            // through and nothing happens.
            case RETRY_FOR_START_SEND_OTA:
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

    /**
     * Serializable wrapper that lets CacheManager store and load the MAC list as a single object.
     * The fixed serialVersionUID keeps previously cached copies loadable across compatible class
     * changes.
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

    /**
     * Request to set an X/S panel password. Its handler enables only bleDevice and queues
     * Light1696Utils data, and the reply arrives as code 0e in checkCoolLEDXMessages.
     */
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

    /**
     * Posted by setBleResponse for the S name, and for X panels other than 16x32 when the
     * preference allows it. A 0d reply with status 0 saves this password and marks the device as
     * verified.
     */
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

    /**
     * U-family set request. Its data is built by CoolledUUtils, and the 0e reply parsed in
     * checkCoolLEDUMessages saves the password only on status 0.
     */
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

    /**
     * Posted when notifications start for the U and UD names. A successful 0d reply also queues a
     * fresh device-info request before recording the result.
     */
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

    /**
     * M-family check request built by Light32128Utils. On success the parser also re-requests
     * device info through GetDevice32InfoEvent.
     */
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

    /**
     * M-family set request. Its 0e reply overwrites the stored password only when the status is 0.
     */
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
     * Static and holding only a weak reference, so the queued messages do not keep a released
     * manager reachable. Once the manager has been collected, its messages are dropped.
     */
    private static class DeviceHandler extends Handler {
        // 持有弱引用DeviceManager,GC回收时会被回收掉.
        WeakReference<DeviceManager> mService;

        public DeviceHandler(DeviceManager service) {
            // Uses the main looper, so messages sent from BLE callbacks or bus threads all run on
            // the main thread in the order they were posted.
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

    /**
     * Scan progress event. bleDevice is null for START_SEARCH and SCAN_FINISHED. ON_LE_SCAN and
     * SCANNING carry the scan result.
     */
    public static class SearchDeviceEvent {
        public BleDevice bleDevice;
        public static final int START_SEARCH = 1;
        public static final int ON_LE_SCAN = 2;
        public static final int SCANNING = 3;
        public static final int SCAN_FINISHED = 4;
        public int status;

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
            } else
                return "SearchDeviceEvent{" +
                        "status>>>" + status +
                        '}';
        }
    }

    /**
     * Empty trigger, posted after connects, failures and disconnects. Its handler answers with
     * CheckConnectedDeviceEvent holding the current connected count.
     */
    public static class CheckDeviceEvent {

    }
    /**
     * Posted at the end of every detection with a non-empty name, even when no branch matched and
     * nothing changed.
     */
    public static class CheckDeviceInfoSuccessEvent {
    }
    /**
     * Carries DEVICE_TYPE as it stands after detection, which may still be the value from before
     * this connection.
     */
    public static class CheckDeviceType {

        public int deviceType;

        public CheckDeviceType(int deviceType) {
            this.deviceType = deviceType;
        }

        @Override
        public String toString() {
            return "CheckDeviceType{" +
                    "deviceType=" + deviceType +
                    '}';
        }
    }
    /**
     * length is a byte count, so 21 allows reading indexes up to 20 and 22 allows index 21. A
     * missing record gives false, and that name's branch is skipped.
     */
    private static boolean hasScanRecordBytes(BleDevice bleDevice, int length){
        byte[] scanRecord = bleDevice.getScanRecord();
        return scanRecord != null && scanRecord.length >= length;
    }

    // Scan record bytes 17..21 carry row count, column count (two bytes), colour type and version.
    private void checkCooLEDType(BleDevice bleDevice){
        // The name is taken from the platform device rather than from the scan result. A null or
        // empty name skips the detection, the saves and both events.
        DEVICE_NAME = bleDevice.getDevice().getName();
        if(!TextUtils.isEmpty(DEVICE_NAME)){
            if(DEVICE_NAME.equalsIgnoreCase("CoolLEDX")&&hasScanRecordBytes(bleDevice,21)){
                // Each byte is masked to the range 0..255 so that values above 127 are not
                // negative, converted to hex text by LightUtils, and parsed back with radix 16.
                COOL_LED_DEVICE_COLOR_TYPE = Integer.parseInt(LightUtils.getHexStringForInt(bleDevice.getScanRecord()[20]&0xFF),16);
                CoolLED.getInstance().savePreference("COOL_LED_DEVICE_TYPE_KEY",COOL_LED_DEVICE_COLOR_TYPE);
                CLog.i(TAG,"COOL_LED_DEVICE_COLOR_TYPE>>>"+COOL_LED_DEVICE_COLOR_TYPE);
                // Bytes 18 and 19 are concatenated as text before parsing, so byte 18 is the high
                // part. When each byte yields two hex digits, 0x00 and 0x60 give "0060", which is
                // 96.
                DEVICE_ROW = Integer.parseInt(LightUtils.getHexStringForInt(bleDevice.getScanRecord()[17]&0xFF),16);
                DEVICE_COLUMN= Integer.parseInt(LightUtils.getHexStringForInt(bleDevice.getScanRecord()[18]&0xFF)
                        +LightUtils.getHexStringForInt(bleDevice.getScanRecord()[19]&0xFF),16);
                CLog.i(TAG,"DEVICE_ROW>>>"+DEVICE_ROW);
                CLog.i(TAG,"DEVICE_COLUMN>>>"+DEVICE_COLUMN);
                CoolLED.getInstance().savePreference("DEVICE_ROW_KEY",DEVICE_ROW);
                CoolLED.getInstance().savePreference("DEVICE_COLUMN_KEY",DEVICE_COLUMN);
                // When no size branch below matches, this text still records the size even though
                // DEVICE_TYPE keeps its old value.
                mDeviceInfo= DEVICE_NAME +DEVICE_ROW+"*"+ DEVICE_COLUMN;

                // Only exact 16x32 and 16x64 sizes match here. Any other size of 64 columns or
                // fewer, such as 32x64, leaves DEVICE_TYPE as it was before this scan.
                if(DEVICE_ROW==16&&DEVICE_COLUMN==32){
                    DEVICE_TYPE=COOLEDX_1632;
                    DeviceConfigManager.getInstance().getMaterialCategory("http://www.led-materials.example/material",
                            DEVICE_NAME, COOL_LED_DEVICE_COLOR_TYPE, DEVICE_COLUMN, DEVICE_ROW);
                }else if(DEVICE_ROW==16&&DEVICE_COLUMN==64){
                    DEVICE_TYPE=COOLEDX_1664;
                    DeviceConfigManager.getInstance().getMaterialCategory("http://www.led-materials.example/material",
                            DEVICE_NAME, COOL_LED_DEVICE_COLOR_TYPE, DEVICE_COLUMN, DEVICE_ROW);
                }

                // Widths above 64 are classed without checking the rows: exactly 96 becomes
                // COOLEDX_1696 and anything else becomes COOLEDX_COLUMN_MORE_THAN64. The latter is
                // the only X outcome that makes no material-category request.
                if(DEVICE_COLUMN>64){
                    if(DEVICE_COLUMN==96){
                        DEVICE_TYPE=COOLEDX_1696;
                        DeviceConfigManager.getInstance().getMaterialCategory("http://www.led-materials.example/material",
                                DEVICE_NAME, COOL_LED_DEVICE_COLOR_TYPE, DEVICE_COLUMN, DEVICE_ROW);
                    }else{
                        DEVICE_TYPE=COOLEDX_COLUMN_MORE_THAN64;
                    }
                }

            }else if(DEVICE_NAME.equalsIgnoreCase("CoolLEDS")&&hasScanRecordBytes(bleDevice,21)){
                // The S branch repeats the X parsing but maps sizes to the *_PASSWORD types. The
                // same size gaps apply, so unmatched sizes keep the previous type.
                COOL_LED_DEVICE_COLOR_TYPE = Integer.parseInt(LightUtils.getHexStringForInt(bleDevice.getScanRecord()[20]&0xFF),16);
                CoolLED.getInstance().savePreference("COOL_LED_DEVICE_TYPE_KEY",COOL_LED_DEVICE_COLOR_TYPE);
                CLog.i(TAG,"COOL_LED_DEVICE_COLOR_TYPE>>>"+COOL_LED_DEVICE_COLOR_TYPE);
                DEVICE_ROW = Integer.parseInt(LightUtils.getHexStringForInt(bleDevice.getScanRecord()[17]&0xFF),16);
                DEVICE_COLUMN= Integer.parseInt(LightUtils.getHexStringForInt(bleDevice.getScanRecord()[18]&0xFF)
                        +LightUtils.getHexStringForInt(bleDevice.getScanRecord()[19]&0xFF),16);
                CLog.i(TAG,"DEVICE_ROW>>>"+DEVICE_ROW);
                CLog.i(TAG,"DEVICE_COLUMN>>>"+DEVICE_COLUMN);
                CoolLED.getInstance().savePreference("DEVICE_ROW_KEY",DEVICE_ROW);
                CoolLED.getInstance().savePreference("DEVICE_COLUMN_KEY",DEVICE_COLUMN);
                mDeviceInfo= DEVICE_NAME +DEVICE_ROW+"*"+ DEVICE_COLUMN;

                if(DEVICE_ROW==16&&DEVICE_COLUMN==32){
                    DEVICE_TYPE=COOLEDS_1632_PASSWORD;
                    DeviceConfigManager.getInstance().getMaterialCategory("http://www.led-materials.example/material",
                            DEVICE_NAME, COOL_LED_DEVICE_COLOR_TYPE, DEVICE_COLUMN, DEVICE_ROW);
                }

                if(DEVICE_ROW==16&&DEVICE_COLUMN==64){
                    DEVICE_TYPE=COOLEDS_1664_PASSWORD;
                    DeviceConfigManager.getInstance().getMaterialCategory("http://www.led-materials.example/material",
                            DEVICE_NAME, COOL_LED_DEVICE_COLOR_TYPE, DEVICE_COLUMN, DEVICE_ROW);
                }

                if(DEVICE_COLUMN>64){
                    if(DEVICE_COLUMN==96){
                        DEVICE_TYPE=COOLEDS_1696_PASSWORD;
                        DeviceConfigManager.getInstance().getMaterialCategory("http://www.led-materials.example/material",
                                DEVICE_NAME, COOL_LED_DEVICE_COLOR_TYPE, DEVICE_COLUMN, DEVICE_ROW);
                    }else{
                        DEVICE_TYPE=COOLEDS_COLUMN_MORE_THAN64_PASSWORD;
                    }
                }

            }else if(DEVICE_NAME.equalsIgnoreCase("CoolLEDA")){
                 // This name carries no size in its record, so 16x32 is assumed and the record
                 // length is not checked. The colour type is not changed and keeps its previous
                 // value.
                 DEVICE_ROW=16;
                 DEVICE_COLUMN=32;
                CoolLED.getInstance().savePreference("DEVICE_ROW_KEY",DEVICE_ROW);
                CoolLED.getInstance().savePreference("DEVICE_COLUMN_KEY",DEVICE_COLUMN);
                mDeviceInfo=DEVICE_NAME+"16*32";
                DEVICE_TYPE=COOLED_A;
            }else if(DEVICE_NAME.equalsIgnoreCase("CoolLED")){
                // Fixed 12x48 size for the COOL_LED name, with no record read. These values match
                // init's fallbacks when nothing has been saved.
                DEVICE_ROW=12;
                DEVICE_COLUMN=48;
                CoolLED.getInstance().savePreference("DEVICE_ROW_KEY",DEVICE_ROW);
                CoolLED.getInstance().savePreference("DEVICE_COLUMN_KEY",DEVICE_COLUMN);
                mDeviceInfo=DEVICE_NAME+"12*48";
                DEVICE_TYPE=COOLED_1248;
            }else if(DEVICE_NAME.equalsIgnoreCase("CoolLED536")){
                // Fixed 5x36 size. mDeviceInfo is the bare name without the size text used by the
                // other branches.
                DEVICE_ROW=5;
                DEVICE_COLUMN=36;
                CoolLED.getInstance().savePreference("DEVICE_ROW_KEY",DEVICE_ROW);
                CoolLED.getInstance().savePreference("DEVICE_COLUMN_KEY",DEVICE_COLUMN);
                mDeviceInfo= DEVICE_NAME;
                DEVICE_TYPE=COOLED_536;
            }else if(DEVICE_NAME.equalsIgnoreCase("CoolLEDM")&&hasScanRecordBytes(bleDevice,22)){
                // Only the M, U and UD branches read the version byte at index 21, which is why
                // they require at least 22 record bytes.
                DeviceVersion = Integer.parseInt(LightUtils.getHexStringForInt(bleDevice.getScanRecord()[21]&0xFF),16);
                CLog.i(TAG,"DeviceVersion>>>"+DeviceVersion);
                COOL_LED_DEVICE_COLOR_TYPE = Integer.parseInt(LightUtils.getHexStringForInt(bleDevice.getScanRecord()[20]&0xFF),16);
                CoolLED.getInstance().savePreference("COOL_LED_DEVICE_TYPE_KEY",COOL_LED_DEVICE_COLOR_TYPE);
                CLog.i(TAG,"COOL_LED_DEVICE_COLOR_TYPE>>>"+COOL_LED_DEVICE_COLOR_TYPE);
                DEVICE_ROW = Integer.parseInt(LightUtils.getHexStringForInt(bleDevice.getScanRecord()[17]&0xFF),16);
                DEVICE_COLUMN= Integer.parseInt(LightUtils.getHexStringForInt(bleDevice.getScanRecord()[18]&0xFF)
                        +LightUtils.getHexStringForInt(bleDevice.getScanRecord()[19]&0xFF),16);
                CLog.i(TAG,"DEVICE_ROW>>>"+DEVICE_ROW);
                CLog.i(TAG,"DEVICE_COLUMN>>>"+DEVICE_COLUMN);
                CoolLED.getInstance().savePreference("DEVICE_ROW_KEY",DEVICE_ROW);
                CoolLED.getInstance().savePreference("DEVICE_COLUMN_KEY",DEVICE_COLUMN);
                mDeviceInfo= DEVICE_NAME +DEVICE_ROW+"*"+ DEVICE_COLUMN;
                // The material category is requested before classification for every size of this
                // name, unlike the X and S branches, which request it only for certain sizes.
                DeviceConfigManager.getInstance().getMaterialCategory("http://www.led-materials.example/material",
                        DEVICE_NAME, COOL_LED_DEVICE_COLOR_TYPE, DEVICE_COLUMN, DEVICE_ROW);
                // With 16 rows, widths up to 96 other than 96, 64 and 32 fall back to 17. Row
                // counts other than 16 and 32 leave DEVICE_TYPE unchanged.
                if(DEVICE_ROW==16){
                    if(DEVICE_COLUMN<=96){
                        if(DEVICE_COLUMN==96){
                            DEVICE_TYPE=COOLEDM_1696;
                        }else if(DEVICE_COLUMN==64){
                            DEVICE_TYPE=COOLEDM_1664;
                        }else if(DEVICE_COLUMN==32){
                            DEVICE_TYPE=COOLEDM_1632;
                        }else{
                            DEVICE_TYPE=COOLEDM_16X_COLUMN_LESS_THAN_AND_EQUAL_96;
                        }
                    }else if(DEVICE_COLUMN>96&&DEVICE_COLUMN<=192){
                        DEVICE_TYPE=COOLEDM_16X_COLUMN_MORE_THAN_96_LESS_AND_EQUAL_192;
                    }else if(DEVICE_COLUMN>192){
                        DEVICE_TYPE=COOLEDM_16X_COLUMN_MORE_THAN_192;
                    }
                }else if(DEVICE_ROW==32){
                    if(DEVICE_COLUMN<=96){
                        DEVICE_TYPE=COOLEDM_32X_COLUMN_LESS_THAN_AND_EQUAL_96;
                    }else if(DEVICE_COLUMN>96&&DEVICE_COLUMN<=192){
                        DEVICE_TYPE=COOLEDM_32X_COLUMN_MORE_THAN_96_LESS_AND_EQUAL_192;
                    }else if(DEVICE_COLUMN>192){
                        DEVICE_TYPE=COOLEDM_32X_COLUMN_MORE_THAN_192;
                    }
                }

            }else if(DEVICE_NAME.equalsIgnoreCase("CoolLEDU")&&hasScanRecordBytes(bleDevice,22)){
                DeviceVersion = Integer.parseInt(LightUtils.getHexStringForInt(bleDevice.getScanRecord()[21]&0xFF),16);
                CLog.i(TAG,"DeviceVersion>>>"+DeviceVersion);
                // The colour type is not read from the record for this name. It is forced to
                // COOL_LED_COLORFUL and saved, so the stored preference always shows colourful for
                // such panels.
                COOL_LED_DEVICE_COLOR_TYPE =COOL_LED_COLORFUL;
                CoolLED.getInstance().savePreference("COOL_LED_DEVICE_TYPE_KEY",COOL_LED_DEVICE_COLOR_TYPE);
                CLog.i(TAG,"COOL_LED_DEVICE_COLOR_TYPE>>>"+COOL_LED_DEVICE_COLOR_TYPE);
                DEVICE_ROW = Integer.parseInt(LightUtils.getHexStringForInt(bleDevice.getScanRecord()[17]&0xFF),16);
                DEVICE_COLUMN= Integer.parseInt(LightUtils.getHexStringForInt(bleDevice.getScanRecord()[18]&0xFF)
                        +LightUtils.getHexStringForInt(bleDevice.getScanRecord()[19]&0xFF),16);
                CLog.i(TAG,"DEVICE_ROW>>>"+DEVICE_ROW);
                CLog.i(TAG,"DEVICE_COLUMN>>>"+DEVICE_COLUMN);
                CoolLED.getInstance().savePreference("DEVICE_ROW_KEY",DEVICE_ROW);
                CoolLED.getInstance().savePreference("DEVICE_COLUMN_KEY",DEVICE_COLUMN);
                mDeviceInfo= DEVICE_NAME +DEVICE_ROW+"*"+ DEVICE_COLUMN;
                DeviceConfigManager.getInstance().getMaterialCategory("http://www.led-materials.example/material",
                        DEVICE_NAME, COOL_LED_DEVICE_COLOR_TYPE, DEVICE_COLUMN, DEVICE_ROW);
                // Rows of 16, 24 and 32 use the same three bands, and any other row count leaves
                // DEVICE_TYPE unchanged. For example, 24 rows and 150 columns give
                // COOLEDU_24X_COLUMN_MORE_THAN_96_LESS_AND_EQUAL_192, which is 31.
                if(DEVICE_ROW==16){
                    if(DEVICE_COLUMN<=96){
                        DEVICE_TYPE=COOLEDU_16X_COLUMN_LESS_AND_EQUAL96;
                    }else if(DEVICE_COLUMN>96&&DEVICE_COLUMN<=192){
                        DEVICE_TYPE=COOLEDU_16X_COLUMN_MORE_THAN_96_LESS_AND_EQUAL_192;
                    }else if(DEVICE_COLUMN>192){
                        DEVICE_TYPE=COOLEDU_16X_COLUMN_MORE_THAN_192;
                    }
                }else if(DEVICE_ROW==32){
                    if(DEVICE_COLUMN<=96){
                        DEVICE_TYPE=COOLEDU_32X_COLUMN_LESS_AND_EQUAL96;
                    }else if(DEVICE_COLUMN>96&&DEVICE_COLUMN<=192){
                        DEVICE_TYPE=COOLEDU_32X_COLUMN_MORE_THAN_96_LESS_AND_EQUAL_192;
                    }else if(DEVICE_COLUMN>192){
                        DEVICE_TYPE=COOLEDU_32X_COLUMN_MORE_THAN_192;
                    }
                }else if(DEVICE_ROW==24){

                    if(DEVICE_COLUMN<=96){
                        DEVICE_TYPE=COOLEDU_24X_COLUMN_LESS_AND_EQUAL96;
                    }else if(DEVICE_COLUMN>96&&DEVICE_COLUMN<=192){
                        DEVICE_TYPE=COOLEDU_24X_COLUMN_MORE_THAN_96_LESS_AND_EQUAL_192;
                    }else if(DEVICE_COLUMN>192){
                        DEVICE_TYPE=COOLEDU_24X_COLUMN_MORE_THAN_192;
                    }
                }
            }else if(DEVICE_NAME.equalsIgnoreCase("iLedBike")&&hasScanRecordBytes(bleDevice,22)){
                DeviceVersion = Integer.parseInt(LightUtils.getHexStringForInt(bleDevice.getScanRecord()[21]&0xFF),16);
                CLog.i(TAG,"DeviceVersion>>>"+DeviceVersion);
                COOL_LED_DEVICE_COLOR_TYPE =COOL_LED_COLORFUL;
                CoolLED.getInstance().savePreference("COOL_LED_DEVICE_TYPE_KEY",COOL_LED_DEVICE_COLOR_TYPE);
                CLog.i(TAG,"COOL_LED_DEVICE_COLOR_TYPE>>>"+COOL_LED_DEVICE_COLOR_TYPE);
                DEVICE_ROW = Integer.parseInt(LightUtils.getHexStringForInt(bleDevice.getScanRecord()[17]&0xFF),16);
                DEVICE_COLUMN= Integer.parseInt(LightUtils.getHexStringForInt(bleDevice.getScanRecord()[18]&0xFF)
                        +LightUtils.getHexStringForInt(bleDevice.getScanRecord()[19]&0xFF),16);
                CLog.i(TAG,"DEVICE_ROW>>>"+DEVICE_ROW);
                CLog.i(TAG,"DEVICE_COLUMN>>>"+DEVICE_COLUMN);
                CoolLED.getInstance().savePreference("DEVICE_ROW_KEY",DEVICE_ROW);
                CoolLED.getInstance().savePreference("DEVICE_COLUMN_KEY",DEVICE_COLUMN);
                mDeviceInfo= DEVICE_NAME +DEVICE_ROW+"*"+ DEVICE_COLUMN;
                // Every size maps to COOLEDUD for this name. The parsed size only feeds
                // mDeviceInfo, the saved preferences and the material request.
                DEVICE_TYPE=COOLEDUD;
                DeviceConfigManager.getInstance().getMaterialCategory("http://www.led-materials.example/material",
                        DEVICE_NAME, COOL_LED_DEVICE_COLOR_TYPE, DEVICE_COLUMN, DEVICE_ROW);
            }


            // Saved and posted whichever branch ran. When none matched, listeners receive the
            // earlier type, or -1 on a first run with nothing restored.
            CoolLED.getInstance().savePreference("DEVICE_TYPE_KEY",DEVICE_TYPE);
            EventAgent.post(new CheckDeviceType(DEVICE_TYPE));
            EventAgent.post(new CheckDeviceInfoSuccessEvent());

            // If this name matched no branch, mDeviceInfo still holds the previous device's text,
            // and that text is saved again.
            if(!TextUtils.isEmpty(mDeviceInfo)){
                CoolLED.getInstance().savePreference("CONNECTED_DEVICE_INFO",mDeviceInfo);
            }
        }
    }
    /**
     * Limits attempts per MAC: a call within 1000 ms of the last failure or disconnect is
     * re-posted after 1000 ms. For example, after a failure at t=10000, a call at t=10400 waits,
     * and the re-posted call at t=11400 sees 1400 ms and connects. A MAC with no entry uses 0 and
     * connects at once.
     */
    public void connectDevice(final BleDevice bleDevice){
        long connectTime=0;
        if(mDeviceConnectTimeMap.containsKey(bleDevice.getMac())){
              connectTime = mDeviceConnectTimeMap.get(bleDevice.getMac());
        }
        // Retry later when the last connect attempt for this address was less than a second ago.
        if(System.currentTimeMillis()-connectTime>=1000){
            CLog.i(TAG,"onStartConnect>>1");
            BleManager.getInstance().connect(bleDevice,new BleGattCallback() {

                @Override
                public void onStartConnect() {
                    CLog.i(TAG,"onStartConnect>>addresses>>"+bleDevice.getMac());
                    EventAgent.post(new BleDeviceConnectEvent(bleDevice,BleDeviceConnectEvent.START_CONNECT));
                }

                @Override
                public void onConnectFail(BleDevice bleDevice, BleException exception) {
                    // Removes the device from every per-MAC map and records the failure time, so
                    // an immediate reconnect takes the delay path above. Listeners get
                    // CONNECT_FAILURE and a fresh connected count.
                    CLog.i(TAG,"onConnectFail>>addresses>>"+bleDevice.getMac());

                    if(mBleDeviceMap.containsKey(bleDevice.getMac())){
                        mBleDeviceMap.remove(bleDevice.getMac());
                    }

                    if(mSendDataEnableMap.containsKey(bleDevice.getMac())){
                        mSendDataEnableMap.remove(bleDevice.getMac());
                    }

                    if(mVerifyPasswordMap.containsKey(bleDevice.getMac())){
                        mVerifyPasswordMap.remove(bleDevice.getMac());
                    }

                    long currentConnectTime=System.currentTimeMillis();
                    mDeviceConnectTimeMap.put(bleDevice.getMac(),currentConnectTime);

                    EventAgent.post(new BleDeviceConnectEvent(bleDevice,BleDeviceConnectEvent.CONNECT_FAILURE));
                    EventAgent.post(new CheckDeviceEvent());
                }

                @Override
                public void onConnectSuccess(final BleDevice bleDevice, BluetoothGatt gatt, int status) {
                    // Detection runs first because setBleResponse, 500 ms later, reads DEVICE_TYPE
                    // to decide whether an X panel gets the password check.
                    checkCooLEDType(bleDevice);
                    // The MTU request is issued straight away, and notification setup follows 500
                    // ms later on the handler. The chunk size is therefore set by one of the MTU
                    // callbacks rather than here.
                    setMtu(bleDevice);
                    CLog.i(TAG,"onConnectSuccess>>addresses>>"+bleDevice.getMac());
                    EventAgent.post(new BleDeviceConnectEvent(bleDevice,BleDeviceConnectEvent.CONNECT_SUCCESS));

                    mHandler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            setBleResponse(bleDevice,"0000fff0-0000-1000-8000-00805f9b34fb","0000fff1-0000-1000-8000-00805f9b34fb");
                        }
                    },500);
                    // The device is registered and enabled for writes before the delayed notify
                    // runs. The events posted from onNotifySuccess therefore find a connected
                    // device and are not refused.
                    mBleDeviceMap.put(bleDevice.getMac(),bleDevice);
                    mSendDataEnableMap.put(bleDevice.getMac(),true);

                    if(mDeviceConnectTimeMap.containsKey(bleDevice.getMac())){
                        mDeviceConnectTimeMap.remove(bleDevice.getMac());
                    }
                    // Persisted on a background executor. isNeedAutoConnect later tests this list.
                    saveConnectSuccessAddress(bleDevice.getMac());

                    EventAgent.post(new CheckDeviceEvent());
                }

                @Override
                public void onDisConnected(boolean isActiveDisConnected, BleDevice bleDevice, BluetoothGatt gatt, int status) {
                    // Clears the same per-MAC state as a failed connect and records the time, so a
                    // reconnect within 1000 ms is deferred.
                    CLog.i(TAG,"onDisConnected>>addresses>>"+bleDevice.getMac()+">>isActiveDisConnected>>>"+isActiveDisConnected);

                    if(mBleDeviceMap.containsKey(bleDevice.getMac())){
                        mBleDeviceMap.remove(bleDevice.getMac());
                    }

                    if(mSendDataEnableMap.containsKey(bleDevice.getMac())){
                        mSendDataEnableMap.remove(bleDevice.getMac());
                    }

                    if(mVerifyPasswordMap.containsKey(bleDevice.getMac())){
                        mVerifyPasswordMap.remove(bleDevice.getMac());
                    }

                    long currentConnectTime=System.currentTimeMillis();
                    mDeviceConnectTimeMap.put(bleDevice.getMac(),currentConnectTime);

                    // isActiveDisConnected comes from the library and marks a disconnect requested
                    // through disconnect. Only that case posts ACTIVE_DISCONNECT and removes the
                    // saved address. A panel that drops on its own stays an auto-connect
                    // candidate.
                    if(isActiveDisConnected) {
                        EventAgent.post(new BleDeviceConnectEvent(bleDevice,BleDeviceConnectEvent.ACTIVE_DISCONNECT));
                    }else {
                        EventAgent.post(new BleDeviceConnectEvent(bleDevice,BleDeviceConnectEvent.CONNECT_FAILURE));
                    }
                    if (isActiveDisConnected) {

                        removeDisConnectedAddress(bleDevice.getMac());
                    }
                    EventAgent.post(new CheckDeviceEvent());
                }
            });
        }else {
            // Deferred re-entry through the handler. The re-call repeats the time check, so a
            // device that fails again keeps being deferred until 1000 ms have passed since its
            // last failure.
            mHandler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    CLog.i(TAG,"onStartConnect>>2");
                    connectDevice(bleDevice);
                }
            },1000);

        }

    }
    /**
     * Uses the scan rule set in initBleManager. Results leave only as SearchDeviceEvent; nothing
     * here stores or connects to them.
     */
    public void startSearchDevice(){

        CLog.i(TAG,"startSearchDevice");
        BleManager.getInstance().scan(new BleScanCallback() {
            @Override
            public void onScanStarted(boolean success) {
                EventAgent.post(new SearchDeviceEvent(null,SearchDeviceEvent.START_SEARCH));
            }

            @Override
            public void onLeScan(BleDevice bleDevice) {
                super.onLeScan(bleDevice);

                EventAgent.post(new SearchDeviceEvent(bleDevice,SearchDeviceEvent.ON_LE_SCAN));
            }

            @Override
            public void onScanning(BleDevice result) {


                // SCANNING is posted only for results that have a name, while ON_LE_SCAN is posted
                // for every filtered result.
                if(!TextUtils.isEmpty(result.getName()) ){
                    EventAgent.post(new SearchDeviceEvent(result,SearchDeviceEvent.SCANNING));
                }
            }

            @Override
            public void onScanFinished(List<BleDevice> scanResultList) {
                EventAgent.post(new SearchDeviceEvent(null,SearchDeviceEvent.SCAN_FINISHED));
            }



        });
    }
    /**
     * 读取32设备信息的事件
     */
    public static class GetDevice32InfoEvent {
        /**
         * Carries the query packet built by Light32128Utils. Its handler queues it to every
         * device, and the seven-item 1f reply is parsed by checkCoolLEDMMessages into a
         * DeviceInfoEvent.
         */
        public GetDevice32InfoEvent(List<String> data) {
            this.data = data;
        }
        public List<String> data;

        @Override
        public String toString() {
            return "GetDevice32InfoEvent{" +
                    "data=" + data +
                    '}';
        }
    }
    /**
     * 读取coolledu设备信息的事件
     */
    public static class GetCoolLEDUDeviceEvent {
        /**
         * U-family counterpart. Its handler queues the packet to every device, and the reply is
         * parsed by checkCoolLEDUMessages. The same event also carries the drive-state query after
         * a 1f reply.
         */
        public GetCoolLEDUDeviceEvent(List<String> data) {
            this.data = data;
        }
        public List<String> data;

        @Override
        public String toString() {
            return "GetCoolLEDUDeviceEvent{" +
                    "data=" + data +
                    '}';
        }
    }
    /**
     * 发送进度事件
     */
    public static class ProgressEvent {
        /**
         * Holds the text NumberUitls.getPercent returns for packages done against the total.
         * Text/icon transfers post it before the first package and after each ack.
         */
        public String progress;

        public ProgressEvent(String progress) {
            this.progress = progress;
        }

        @Override
        public String toString() {
            return "ProgressEvent{" +
                    "progress='" + progress + '\'' +
                    '}';
        }
    }

    public static class ResponseEvent {

        /**
         * Outcome codes. 1 is posted when retries run out, 2 when no device is connected, and 3 on
         * full success, 1000 ms after the last ack. 4 comes from reply status 3 or missing data, 5
         * from status 1, 6 from status 2, 7 from any other status, and 8 when the panel is
         * switched off.
         */
        public static final int DEVICE_OVERTIME = 0x01;// 设备超时
        public static final int DEVICE_NOT_CONNECTED = 0x02;// 设备未连接
        public static final int DEVICE_SEND_SUCCESS = 0x03;// 发送成功
        public static final int DEVICE_SEND_DATA_ERROR = 0x04;// 发送异常
        public static final int DEVICE_SEND_SEND_ERROR = 0x05;// 发送异常
        public static final int DEVICE_SEND_DEVICE_ERROR = 0x06;// 发送异常
        public static final int DEVICE_SEND_UNKNOWN_ERROR = 0x07;// 发送异常
        public static final int DEVICE_CLOSED = 0X08;

        public ResponseEvent(int response) {
            this.response = response;
        }

        public int response;
    }
    /**
     * Result of an X/S password set. bleDevice is the device of the latest request, not
     * necessarily the one that replied.
     */
    public static class SetPasswordResponseEvent {
        public boolean isSuccess;

        public BleDevice bleDevice;

        @Override
        public String toString() {
            return "SetPasswordResponseEvent{" +
                    "isSuccess=" + isSuccess +
                    ", bleDevice=" + bleDevice +
                    '}';
        }

        public SetPasswordResponseEvent(boolean isSuccess, BleDevice bleDevice) {
            this.isSuccess = isSuccess;
            this.bleDevice = bleDevice;
        }
    }
    /**
     * Result of an X/S password check. toString dereferences bleDevice, so logging it with a null
     * device throws.
     */
    public static class CheckPasswordResponseEvent {
        public boolean isSuccess;
        public BleDevice bleDevice;

        public CheckPasswordResponseEvent(boolean isSuccess, BleDevice bleDevice) {
            this.isSuccess = isSuccess;
            this.bleDevice = bleDevice;
        }

        @Override
        public String toString() {
            return "CheckPasswordResponseEvent{" +
                    "isSuccess=" + isSuccess +
                    ", bleDevice=" + bleDevice.getMac() +
                    '}';
        }
    }
    /**
     * 设置MTU
     */
    private void setMtu(BleDevice bleDevice) {
        // Only the M, U and UD names ask for the larger MTU. Every other name, and a null name,
        // write in 20-byte chunks from the start.
        CLog.i(TAG, "setMtu");
        if (bleDevice.getName() != null) {
            if (bleDevice.getName().equalsIgnoreCase("CoolLEDM") || bleDevice.getName().equalsIgnoreCase("CoolLEDU") || bleDevice.getName().equalsIgnoreCase("iLedBike")) {
                BleManager.getInstance().setMtu(bleDevice, BLE_MTU_MAX_SIZE, new BleMtuChangedCallback() {
                    @Override
                    public void onSetMTUFailure(BleException exception) {
                        // If the MTU change fails, the chunk size falls back to 20, the payload of
                        // the default MTU, so writes still fit.
                        BleManager.getInstance().setSplitWriteNum(BLE_WRITE_CHAR_MIN_SIZE);
                        CLog.i(TAG, "onSetMTUFailure>>>" + exception.getDescription());

                    }

                    @Override
                    public void onMtuChanged(int mtu) {
                        // Any successful change sets 180-byte chunks. The granted value itself is
                        // only logged.
                        BleManager.getInstance().setSplitWriteNum(BLE_WRITE_CHAR_MAX_SIZE);
                        CLog.i(TAG, "onMtuChanged>>>" + mtu);

                    }
                });
            } else {
                BleManager.getInstance().setSplitWriteNum(BLE_WRITE_CHAR_MIN_SIZE);
            }
        } else {
            BleManager.getInstance().setSplitWriteNum(BLE_WRITE_CHAR_MIN_SIZE);
        }
    }
    /**
     * 设置返回值
     */
    private void setBleResponse(BleDevice bleDevice, String sendUUID, String responseUUID) {
        // Subscribes to notifications on the given service and characteristic. Once the
        // subscription is active it posts the stored-password check and the info request for the
        // panel's name. Every notification is handed to the handler as MSG_CHECK_RESPONSE.
        CLog.i(TAG, "setBleResponse");
        BleManager.getInstance().notify(
                bleDevice,
                sendUUID,
                responseUUID,
                new BleNotifyCallback() {
                    @Override
                    public void onNotifySuccess() {
                        CLog.i(TAG, "onNotifySuccess>>>" + bleDevice.getMac());
                        String password;
                        if (bleDevice.getName() != null) {
                            if (bleDevice.getName().equalsIgnoreCase("CoolLEDS")) {
                                // Uses the password saved for this MAC, or the built-in default
                                // when none has been saved, so every connect re-verifies
                                // automatically without asking the user.
                                password = CoolLED.getInstance().readString("DeviceManager_DEVICE_PASSWORD_FOR_>>>" + bleDevice.getMac(), "000000");
                                CLog.i(TAG, "onNotifySuccess>>>password>>>CoolLEDS");

                                EventAgent.post(new CheckPasswordEvent(password, bleDevice));
                            }
                            // DEVICE_TYPE here is the value checkCooLEDType set for this
                            // connection 500 ms earlier. 16x32 X panels are never checked, and
                            // other X panels are checked only when the preference is on.
                            if (bleDevice.getName().equalsIgnoreCase("CoolLEDX") && DeviceManager.DEVICE_TYPE != COOLEDX_1632) {
                                boolean isExceptCoolLEDX1632Type = CoolLED.getInstance().readBoolean("DeviceManager_IS_COOLLEDX_EXCEPT_1632_PASSWORD_ENABLE", false);
                                if (isExceptCoolLEDX1632Type) {
                                    password = CoolLED.getInstance().readString("DeviceManager_DEVICE_PASSWORD_FOR_>>>" + bleDevice.getMac(), "000000");
                                    CLog.i(TAG, "onNotifySuccess>>>password>>>CoolLEDX");

                                    EventAgent.post(new CheckPasswordEvent(password, bleDevice));
                                }
                            }
                            if (bleDevice.getName().equalsIgnoreCase("CoolLEDM")) {
                                password = CoolLED.getInstance().readString("DeviceManager_DEVICE_PASSWORD_FOR_>>>" + bleDevice.getMac(), "000000");
                                CLog.i(TAG, "onNotifySuccess>>>password>>>CoolLEDM");

                                EventAgent.post(new CheckPassword32Event(password, bleDevice));
                            }
                            if (bleDevice.getName().equalsIgnoreCase("CoolLEDU")) {
                                password = CoolLED.getInstance().readString("DeviceManager_DEVICE_PASSWORD_FOR_>>>" + bleDevice.getMac(), "000000");
                                CLog.i(TAG, "onNotifySuccess>>>password>>>CoolLEDU");

                                EventAgent.post(new CheckCoolLEDUPasswordEvent(password, bleDevice));
                            }
                            if (bleDevice.getName().equalsIgnoreCase("iLedBike")) {
                                password = CoolLED.getInstance().readString("DeviceManager_DEVICE_PASSWORD_FOR_>>>" + bleDevice.getMac(), "000000");
                                CLog.i(TAG, "onNotifySuccess>>>password>>>CoolLEDUD");

                                EventAgent.post(new CheckCoolLEDUPasswordEvent(password, bleDevice));
                            }

                            // M, U and UD names also request device info straight after the
                            // password check. The handlers for both events queue into the shared
                            // batch queue.
                            if (bleDevice.getName().equalsIgnoreCase("CoolLEDM")) {
                                CLog.i(TAG, "onNotifySuccess>>>getDeviceInfo>>>CoolLEDM");
                                EventAgent.post(new GetDevice32InfoEvent(Light32128Utils.getDeviceInfo()));
                            }
                            if (bleDevice.getName().equalsIgnoreCase("CoolLEDU")) {
                                CLog.i(TAG, "onNotifySuccess>>>getDeviceInfo>>>CoolLEDU");
                                EventAgent.post(new GetCoolLEDUDeviceEvent(CoolledUUtils.getDeviceInfo()));
                            }
                            if (bleDevice.getName().equalsIgnoreCase("iLedBike")) {
                                CLog.i(TAG, "onNotifySuccess>>>getDeviceInfo>>>CoolLEDUD");
                                EventAgent.post(new GetCoolLEDUDeviceEvent(CoolledUUtils.getDeviceInfo()));
                            }
                        }

                    }

                    @Override
                    public void onNotifyFailure(BleException exception) {
                        // Only reported and logged. The subscription is not retried, so this
                        // connection delivers no replies and transfers to it end in timeouts.
                        CoolLED.reportError(exception.toString());
                        CLog.i(TAG, "onNotifyFailure>>>" + exception.toString());

                    }

                    @Override
                    public void onCharacteristicChanged(byte[] data) {
                        CLog.i(TAG, "onCharacteristicChanged>>> " + bleDevice.getMac() + "Data>>>" + LightUtils.bytesToHexString(data));
                        // Empty conversions are skipped. The fixed-size Arrays.asList view is
                        // copied into an ArrayList before being sent to the handler.
                        if (!TextUtils.isEmpty(LightUtils.bytesToHexString(data))) {
                            List<String> list = Arrays.asList(LightUtils.byteArraysToStringArrays(data));
                            CLog.i(TAG, "onCharacteristicChanged>>> " + bleDevice.getMac() + "DataString>>>" + list.toString());
                            List<String> temps = new ArrayList<>();
                            for (String temp :
                                    list) {
                                temps.add(temp);
                            }
                            Message message = new Message();
                            message.obj = temps;
                            message.what = MSG_CHECK_RESPONSE;
                            // Sent to the handler so that parsing runs on the main looper under
                            // processMessage's lock rather than on the BLE callback thread.
                            mHandler.sendMessage(message);
                        }
                    }
                });

    }
    /**
     * Disconnects only when the library reports the device as connected. The map cleanup and
     * address removal happen later, in onDisConnected.
     */
    public void disConnectDevice(BleDevice bleDevice) {
        if (BleManager.getInstance().isConnected(bleDevice)) {
            BleManager.getInstance().disconnect(bleDevice);
        }

        CLog.i(TAG, "disConnectDevice>>addresses>>" + bleDevice.getMac());
    }
    /**
     * 保存连接成功过的mac地址
     */
    private void saveConnectSuccessAddress(String address) {
        // Runs off the caller's thread. Locking the shared object keeps save and remove tasks from
        // interleaving, and the whole list is rewritten each time. A MAC already in the list is
        // not added twice.
        CoolLED.getInstance().getExecutorService().submit(new Runnable() {
            @Override
            public void run() {

                synchronized (mConnectSuccessAddress) {
                    if (!mConnectSuccessAddress.addresses.contains(address))
                        mConnectSuccessAddress.addresses.add(address);

                    CacheManager.writeObject(mConnectSuccessAddress, "DeviceManager_CONNECT_SUCCESS_ADDRESS_KEY");
                }
            }
        });
    }
    /**
     * 删除存储的设备地址
     */
    private synchronized void removeDisConnectedAddress(String address) {
        CoolLED.getInstance().getExecutorService().submit(new Runnable() {

            @Override
            public void run() {

                synchronized (mConnectSuccessAddress) {
                    if (mConnectSuccessAddress.addresses.contains(address))
                        mConnectSuccessAddress.addresses.remove(address);

                    CacheManager.writeObject(mConnectSuccessAddress, "DeviceManager_CONNECT_SUCCESS_ADDRESS_KEY");
                }

            }
        });
    }
    /**
     * Returns true for a MAC that has connected before and has not been actively disconnected
     * since. Removal runs on the executor, so the check can briefly lag behind a disconnect.
     */
    public boolean isNeedAutoConnect(BleDevice bleDevice) {
        return (mConnectSuccessAddress != null && mConnectSuccessAddress.addresses.contains(bleDevice.getMac()));
    }
    /**
     * 添加需要发送的数据模型
     */

    private synchronized void addDataStrings(List<String> dataString) {
        // Emptiness is checked before offering the new batch, under the lock sendDataToDevice
        // holds while it takes a batch and looks for the next, so a batch offered from another
        // thread (rhythm data comes from several) is never left unsent. Only the call that finds
        // the queue empty starts sending, and later batches are drained one at a time through
        // handler message 1000.
        boolean isNeedSend = mDataStrings.isEmpty();
        mDataStrings.offer(dataString);//Entrée en bibliothèque
        if (isNeedSend) {
            sendDataToDevice();
        }
    }
    /**
     * Writes one batch to every device whose flag is true and re-posts message 1000 while more
     * batches wait. Writes are asynchronous, so the next batch is issued without waiting for this
     * one's write callback.
     */
    public synchronized void sendDataToDevice() {
        if (mDataStrings != null && mDataStrings.size() > 0) {
            try {
                // A command handler may empty the queue (without this lock) after the size check,
                // so poll(), not take(): take() would then wait here for good, holding the lock.
                // Each call removes at most one batch.
                List<String> stringList = mDataStrings.poll();
                if (stringList == null) return;
                for (Map.Entry<String, BleDevice> tempEntry : mBleDeviceMap.entrySet()) {
                    // A device missing from the flag map, or flagged false, is skipped.
                    // Single-device transfers rely on this to reach only the device selected by
                    // mDeviceIndex.
                    if (mSendDataEnableMap.get(tempEntry.getKey()) != null && mSendDataEnableMap.get(tempEntry.getKey())) {
                        CLog.i(TAG, "sendingData to blueAddress>>>" + tempEntry.getKey() + ">>>datasize>>>" + stringList.size() + ">>>data>>" + stringList.toString());
                        BleManager.getInstance().write(
                                tempEntry.getValue(),
                                "0000fff0-0000-1000-8000-00805f9b34fb",
                                "0000fff1-0000-1000-8000-00805f9b34fb",
                                LightUtils.fromListStringToByteArray(stringList),
                                true,
                                true,
                                0L,
                                new BleWriteCallback() {
                                    @Override
                                    public void onWriteSuccess(int current, int total, byte[] justWrite) {
                                        CLog.i(TAG, "sendingData>>>onWriteSuccess>>>>address" + tempEntry.getKey() + "write success, current: " + current + " total: " + total);
                                    }

                                    @Override
                                    public void onWriteFailure(BleException exception) {
                                        // Write failures are only logged. Package transfers
                                        // recover through their reply timeouts, but plain commands
                                        // are not resent.
                                        CLog.i(TAG, "sendingData>>onWriteFailure>>>>address" + tempEntry.getKey() + "exception>>>" + exception.toString());

                                    }
                                });
                    }

                }

                // Continuing through the handler rather than a loop lets notifications already
                // queued on the main looper be handled between batches.
                if (mDataStrings.size() > 0) {
                    mHandler.sendEmptyMessage(MSG_SEND_MESSAGE);
                    CLog.i(TAG, "sendingData continue");
                } else {
                    CLog.i(TAG, "sendingData end");
                }
            } catch (Exception e) {
                CLog.i(TAG, "sendingData>>>DataSendingThread Exception e>>>" + e.getLocalizedMessage());
                CoolLED.reportError(e);
                if (mDataStrings.size() > 0) {
                    mHandler.sendEmptyMessage(MSG_SEND_MESSAGE);
                    CLog.i(TAG, "sendingData continue");
                } else {
                    CLog.i(TAG, "sendingData end");
                }
            }

        }


    }
    /**
     * 处理CoolLEDX/16设备的返回数据：分包发送应答、密码校验与设置应答
     */
    private void checkCoolLEDXMessages(List<String> messages) {
        // Parses X-type replies. Text/icon packages from mTextIconData go to one device at a time,
        // and each ack either queues the next package or moves on, re-arming the 1000 ms timeout.
        // The method also handles the 0d and 0e password replies.
        try {
            if (messages != null && messages.size() > 0) {
                // Five items make an ack: a code of 02, 03 or 04, an item not read here, a
                // two-byte package index and a status byte.
                if (messages.size() == 5) {
                    if (Integer.parseInt(messages.get(0), 16) == Integer.parseInt("02", 16) ||
                            Integer.parseInt(messages.get(0), 16) == Integer.parseInt("03", 16) ||
                            Integer.parseInt(messages.get(0), 16) == Integer.parseInt("04", 16)) {
                        int response = Integer.parseInt(messages.get(4), 16);
                        // The index bytes are concatenated before parsing: items "00" and "0a"
                        // give "000a", which is package 10.
                        mSendIndex = Integer.parseInt(messages.get(2) + messages.get(3), 16);
                        CLog.i(TAG, "sendingData>>>mSendIndex>>>" + mSendIndex + ">>>mDeviceIndex>>>" + mDeviceIndex + ">>>response>>>" + response);
                        if (response == 0) {

                            // The last package was acknowledged, so all four timeouts are removed
                            // before deciding whether another device follows.
                            if (mSendIndex == mTextIconData.size() - 1) {
                                mHandler.removeMessages(MSG_CHECK_RESPONSE);
                                mHandler.removeMessages(RETRY_FOR_SEND_16_DEVICE_DATA);
                                mHandler.removeMessages(RETRY_FOR_SEND_PROGRAM);
                                mHandler.removeMessages(RETRY_FOR_START_SEND_PROGRAM);

                                // Completion is judged against the enabled-map size. With two
                                // connected devices, an ack while mDeviceIndex is 1 finishes the
                                // transfer.
                                if (mDeviceIndex == mSendDataEnableMap.size() - 1) {
                                    CLog.i(TAG, "sendingData>>>sendSuccess");
                                    CLog.i(TAG, "sendingData>>>sendSuccess>>>mDeviceIndex>>>" + mDeviceIndex + "mSendDataEnableMap.size()>>>" + mSendDataEnableMap.size());
                                    isMessageSuccess = true;
                                    if (mSendIndex <= mTextIconData.size()) {
                                        EventAgent.post(new ProgressEvent(NumberUitls.getPercent(mSendIndex + 1, mTextIconData.size())));
                                    }
                                    // Final progress is posted immediately and success 1000 ms
                                    // later, so listeners see the progress update before the
                                    // success event.
                                    mHandler.postDelayed(new Runnable() {
                                        @Override
                                        public void run() {
                                            EventAgent.post(new ResponseEvent(ResponseEvent.DEVICE_SEND_SUCCESS));
                                        }
                                    }, 1000L);

                                    return;
                                }

                                if (mSendIndex <= mTextIconData.size()) {
                                    EventAgent.post(new ProgressEvent(NumberUitls.getPercent(mSendIndex + 1, mTextIconData.size())));
                                }
                                // Moves to the next device and restarts at package 0 with fresh
                                // counters. isMessageSuccess stays false, so the newly armed
                                // timeout can act.
                                if (mDeviceIndex < mSendDataEnableMap.size()) {
                                    mDeviceIndex++;
                                    mMaxRetryTimesForPackage = MAX_RETRY_TIMES_FOR_PACKAGE;
                                    mMaxRetryTimesForAll = MAX_RETRY_TIMES_FOR_ALL;
                                    mSendIndex = 0;
                                    if (mTextIconData.size() >= 0) {
                                        EventAgent.post(new ProgressEvent(NumberUitls.getPercent(0, mTextIconData.size())));
                                    }
                                    CLog.i(TAG, "sendingData to the next device from 0>>>SendIndex>>>" + mSendIndex + ">>>mDeviceIndex>>>" + mDeviceIndex + ">>>mSendDataEnableMap.size()>>>" + mSendDataEnableMap.size());
                                    sendTextIconData(mSendIndex);
                                    mHandler.sendEmptyMessageDelayed(RETRY_FOR_SEND_16_DEVICE_DATA, 1000L);

                                }

                                CLog.i(TAG, "sendingData>>>checkResponse send success mSendIndex>>>" + mSendIndex + "text length>>" + mTextIconData.size() + "isMessageSuccess>>" + isMessageSuccess);
                            } else if (mSendIndex + 1 <= mTextIconData.size() - 1) {
                                if (mSendIndex <= mTextIconData.size()) {
                                    CLog.i(TAG, "Progress>>" + NumberUitls.getPercent(mSendIndex + 1, mTextIconData.size()));
                                    EventAgent.post(new ProgressEvent(NumberUitls.getPercent(mSendIndex + 1, mTextIconData.size())));
                                }
                                mSendIndex++;
                                CLog.i(TAG, "sendingData>>>continue to send from the next package>>>mSendIndex>>>" + mSendIndex + ">>>mDeviceIndex>>>" + mDeviceIndex + ">>>isMessageSuccess>>" + isMessageSuccess + ">>>mSendDataEnableMap.size()>>>" + mSendDataEnableMap.size());
                                mMaxRetryTimesForPackage = MAX_RETRY_TIMES_FOR_PACKAGE;
                                mHandler.removeMessages(MSG_CHECK_RESPONSE);
                                mHandler.removeMessages(RETRY_FOR_SEND_16_DEVICE_DATA);
                                mHandler.removeMessages(RETRY_FOR_SEND_PROGRAM);
                                mHandler.removeMessages(RETRY_FOR_START_SEND_PROGRAM);
                                sendTextIconData(mSendIndex);
                                mHandler.sendEmptyMessageDelayed(RETRY_FOR_SEND_16_DEVICE_DATA, 1000L);
                            }


                        } else {
                            CLog.i(TAG, "sendingData>>>response not 0 send again>>>mSendIndex>>>" + mSendIndex + ">>>mDeviceIndex>>>" + mDeviceIndex + ">>>isMessageSuccess>>" + isMessageSuccess + ">>>mSendDataEnableMap.size()>>>" + mSendDataEnableMap.size());
                        }
                    }
                } else if (messages.size() == 2) {
                    if (Integer.parseInt(messages.get(0), 16) == Integer.parseInt("0d", 16)) {
                        if (Integer.parseInt(messages.get(1), 16) == 0) {
                            CLog.i(TAG, "CheckPassword16>>success");
                            // Verification and the password from the last check request are
                            // recorded for mDeviceCheckOrSetPassword.
                            mVerifyPasswordMap.put(mDeviceCheckOrSetPassword.getMac(), true);
                            CoolLED.getInstance().savePreference("DeviceManager_DEVICE_PASSWORD_FOR_>>>" + mDeviceCheckOrSetPassword.getMac(), checkPasswordEvent.password);
                            EventAgent.post(new BleDeviceConnectEvent(mDeviceCheckOrSetPassword, BleDeviceConnectEvent.PASSWORD_VERIFY_SUCCESS));
                            EventAgent.post(new CheckPasswordResponseEvent(true, mDeviceCheckOrSetPassword));

                        } else {
                            CLog.i(TAG, "CheckPassword16>>failure");
                            EventAgent.post(new BleDeviceConnectEvent(mDeviceCheckOrSetPassword, BleDeviceConnectEvent.PASSWORD_VERIFY_FAILURE));
                            EventAgent.post(new CheckPasswordResponseEvent(false, mDeviceCheckOrSetPassword));
                        }
                    } else if (Integer.parseInt(messages.get(0), 16) == Integer.parseInt("0e", 16)) {
                        if (Integer.parseInt(messages.get(1), 16) == 0) {
                            CLog.i(TAG, "SetPassword16>>success");
                            // Only a successful set overwrites the stored password. A failure
                            // leaves the old value for the next automatic check.
                            CoolLED.getInstance().savePreference("DeviceManager_DEVICE_PASSWORD_FOR_>>>" + mDeviceCheckOrSetPassword.getMac(), setPasswordEvent.password);
                            EventAgent.post(new SetPasswordResponseEvent(true, mDeviceCheckOrSetPassword));
                        } else {
                            CLog.i(TAG, "SetPassword16>>failure");
                            EventAgent.post(new SetPasswordResponseEvent(false, mDeviceCheckOrSetPassword));
                        }
                    }
                }

            }
        } catch (Exception e) {
            // Errors here, such as a reply before any password request, are reported without being
            // rethrown, so processMessage's own catch does not see them.
            CoolLED.reportError(e);
        }
    }
    /**
     * Carries the status byte of a 1e or 1c reply from a U-family panel, unchanged.
     */
    public static class DriveStateResponseEvent {
        public int driveState;

        public DriveStateResponseEvent(int driveState) {
            this.driveState = driveState;
        }

        @Override
        public String toString() {
            return "DriveStateResponseEvent{" +
                    "driveState=" + driveState +
                    '}';
        }
    }
    /**
     * Wraps a U-family state snapshot, posted after replies 05 and 1f.
     */
    public static class CoolLEDUDeviceInfoEvent {
        public CoolLEDUDeviceInfo coolLEDUDeviceInfo;

        public CoolLEDUDeviceInfoEvent(CoolLEDUDeviceInfo coolLEDUDeviceInfo) {
            this.coolLEDUDeviceInfo = coolLEDUDeviceInfo;
        }

        @Override
        public String toString() {
            return "CoolLEDUDeviceInfoEvent{" +
                    "device32Info=" + coolLEDUDeviceInfo +
                    '}';
        }
    }
    /**
     * Built from the static fields. The 05 and 1f paths leave localMicMode at its default of 0.
     */
    public static class CoolLEDUDeviceInfo {
        public boolean isSwitchOnOff = false;
        public int brightNess;
        public boolean isMirror;
        public boolean isLocalMicSupported;
        public boolean isLocalMicOnOff;
        public int localMicMode;


        @Override
        public String toString() {
            return "CoolLEDUDeviceInfo{" +
                    "isSwitchOnOff=" + isSwitchOnOff +
                    ", mBrightNess=" + brightNess +
                    ", isMirror=" + isMirror +
                    ", isLocalMicSupported=" + isLocalMicSupported +
                    ", isLocalMicOnOff=" + isLocalMicOnOff +
                    ", localMicMode=" + localMicMode +
                    '}';
        }
    }
    /**
     * Result of a U-family password check. toString dereferences bleDevice, so it must be non-null
     * when logged.
     */
    public static class CheckCoolLEDUPasswordResponseEvent {
        public boolean isSuccess;
        public BleDevice bleDevice;

        public CheckCoolLEDUPasswordResponseEvent(boolean isSuccess, BleDevice bleDevice) {
            this.isSuccess = isSuccess;
            this.bleDevice = bleDevice;
        }

        @Override
        public String toString() {
            return "CheckCoolLEDUPasswordResponseEvent{" +
                    "isSuccess=" + isSuccess +
                    ", bleDevice=" + bleDevice.getMac() +
                    '}';
        }
    }
    /**
     * Result of a U-family password set, credited to the device of the latest set request.
     */
    public static class SetCoolLEDUPasswordResponseEvent {
        public boolean isSuccess;
        public BleDevice bleDevice;

        public SetCoolLEDUPasswordResponseEvent(boolean isSuccess, BleDevice bleDevice) {
            this.isSuccess = isSuccess;
            this.bleDevice = bleDevice;
        }

        @Override
        public String toString() {
            return "SetCoolLEDUPasswordResponseEvent{" +
                    "isSuccess=" + isSuccess +
                    ", bleDevice=" + bleDevice +
                    '}';
        }
    }

    /**
     * Program-transfer progress. programNumber is one-based, and OTA posts 0. progressTwo is
     * getPercent's text for the current program's packages.
     */
    public static class Progress32Event {
        public int programNumber;
        public String progressTwo;

        public Progress32Event(int programNumber, String progressTwo) {
            this.programNumber = programNumber;
            this.progressTwo = progressTwo;
        }

        @Override
        public String toString() {
            return "Progress32Event{" +
                    "programNumber=" + programNumber +
                    ", progressTwo='" + progressTwo + '\'' +
                    '}';
        }
    }
    /**
     * Outcome of a U-family firmware transfer. The parser posts SUCCESS 1000 ms after the last
     * device's final OTA ack.
     */
    public static class CoolleduOTAUpgradeResultEvent {
        public static final int SUCCESS = 1;
        public static final int FAILURED = 2;
        public int response;

        public CoolleduOTAUpgradeResultEvent() {
        }

        public CoolleduOTAUpgradeResultEvent(int response) {
            this.response = response;
        }

        @Override
        public String toString() {
            return "CoolleduOTAUpgradeResultEvent{" +
                    "response=" + response +
                    '}';
        }
    }
    /**
     * Parses U-family replies by size and first item. Five items acknowledge a program package
     * (03) or an OTA package (ff). Two items answer begin packets, passwords, switch state and
     * drive state. Seven items (1f) carry device info.
     */
    private void checkCoolLEDUMessages(List<String> results) {

        CLog.i(TAG, "checkCoolLEDMMessages>>>" + results.toString());
        if (results.size() == 5) {
            if (Integer.parseInt(results.get(0), 16) == Integer.parseInt("03", 16)) {
                // 当包(程序)数据校验
                int response = Integer.parseInt(results.get(4), 16);
                // Same index format as the X parser: two items joined as text, with the first as
                // the high part.
                mSendIndex = Integer.parseInt(results.get(2) + results.get(3), 16);

                CLog.i(TAG, "response>>>" + response + ">>>mSendIndex>>>" + mSendIndex);
                if (response == 0x0) {/*包(程序)校验成功*/
                    CLog.i(TAG, "mSendIndex>>>" + mSendIndex + ">>>mCoolleduProgramData.size()>>>" + mCoolleduProgramData.size() + ">>>mCoolleduProgramIndex>>>" + mCoolleduProgramIndex + ">>>mCoolleduProgramCount>>>" + mCoolleduProgramCount);

                    // Three nested checks choose the next step: more packages, then more programs,
                    // then more devices. Each advance resets both retry counters and clears any
                    // stale timeouts.
                    if (mSendIndex == (mCoolleduProgramData.size() - 1)) {//若当前包是最后一包
                        CLog.i(TAG, "send data to the last package success>>>(mSendIndex == (mCoolleduProgramData.size() - 1))>>" + (mCoolleduProgramData.size() - 1));

                        // For example, with 3 programs of 20 packages and 2 devices, an ack for
                        // index 19 of program 2 on device 0 starts program 0 on device 1.
                        if (mCoolleduProgramIndex == (mCoolleduProgramCount - 1)) {//若当前是最后一个程序
                            CLog.i(TAG, "send last package to the last program (mCoolleduProgramIndex == (mCoolleduProgramCount - 1)>>>mCoolleduProgramIndex>>>" + mCoolleduProgramIndex + ">>>mCoolleduProgramCount>>>" + mCoolleduProgramCount);
                            CLog.i(TAG, "mDeviceIndex" + ">>>" + mDeviceIndex + ">>>" + "deviceSize>>>" + mSendDataEnableMap.size());

                            if (mDeviceIndex == (mSendDataEnableMap.size() - 1)) {//若当前设备为列表最后一个设备
                                CLog.i(TAG, "send to the last  device>>>(mDeviceIndex == (mSendDataEnableMap.size() - 1))");

                                EventAgent.post(new Progress32Event((mCoolleduProgramIndex + 1), NumberUitls.getPercent(mCoolleduProgramData.size(), mCoolleduProgramData.size())));
                                mHandler.removeMessages(MSG_CHECK_RESPONSE);
                                mHandler.removeMessages(RETRY_FOR_SEND_PROGRAM);
                                mHandler.removeMessages(RETRY_FOR_START_SEND_PROGRAM);
                                mHandler.removeMessages(RETRY_FOR_SEND_16_DEVICE_DATA);
                                isMessageSuccess = true;
                                // Position is reset after the final ack, so a later transfer
                                // starts from device 0, program 0 and package 0.
                                mDeviceIndex = 0;
                                mCoolleduProgramIndex = 0;
                                mSendIndex = 0;
                                CLog.i(TAG, "onEvent>>>checktime2");

                                mHandler.postDelayed(new Runnable() {
                                    @Override
                                    public void run() {
                                        EventAgent.post(new ResponseEvent(ResponseEvent.DEVICE_SEND_SUCCESS));
                                    }
                                }, 1000);

                            } else { //若当前设备不为列表最后一个， 需要检测下一个设备
                                CLog.i(TAG, "send to not the  last device (mDeviceIndex /= (mSendDataEnableMap.size() - 1))");
                                EventAgent.post(new Progress32Event((mCoolleduProgramIndex + 1), NumberUitls.getPercent(mCoolleduProgramData.size(), mCoolleduProgramData.size())));
                                isMessageSuccess = true;
                                mMaxRetryTimesForPackage = MAX_RETRY_TIMES_FOR_PACKAGE;
                                mMaxRetryTimesForAll = MAX_RETRY_TIMES_FOR_ALL;
                                mHandler.removeMessages(MSG_CHECK_RESPONSE);
                                mHandler.removeMessages(RETRY_FOR_SEND_PROGRAM);
                                mHandler.removeMessages(RETRY_FOR_START_SEND_PROGRAM);
                                mHandler.removeMessages(RETRY_FOR_SEND_16_DEVICE_DATA);
                                // Next device. The success flag is set and then cleared again, and
                                // the start method below sets it false anyway before queueing
                                // program 0's begin packet.
                                mDeviceIndex = mDeviceIndex + 1;//逐设备发送
                                mCoolleduProgramIndex = 0;
                                mSendIndex = 0;
                                isMessageSuccess = false;
                                CLog.i(TAG, "send data to the next device from 0 program and 0 package>>>mSendIndex>>> " + mSendIndex + ">>>" + "mCoolleduProgramIndex>>>" + mCoolleduProgramIndex + ">>> " + "mDeviceIndex>>" + mDeviceIndex);

                                // Starting the program switches the write flags to the new device
                                // through setDeviceEnableToSendData, so later packages reach only
                                // that device.
                                sendCoolleduStartSendProgramData(mCoolleduProgramList, mCoolleduProgramIndex, mCoolleduProgramCount);

                            }
                        } else {

                            EventAgent.post(new Progress32Event((mCoolleduProgramIndex + 1), NumberUitls.getPercent(mCoolleduProgramData.size(), mCoolleduProgramData.size())));

                            CLog.i(TAG, "send data to  not  the last program (mCoolleduProgramIndex /= (mCoolleduProgramCount - 1)))");

                            mMaxRetryTimesForPackage = MAX_RETRY_TIMES_FOR_PACKAGE;
                            mMaxRetryTimesForAll = MAX_RETRY_TIMES_FOR_ALL;
                            mHandler.removeMessages(MSG_CHECK_RESPONSE);
                            mHandler.removeMessages(RETRY_FOR_SEND_PROGRAM);
                            mHandler.removeMessages(RETRY_FOR_START_SEND_PROGRAM);
                            mHandler.removeMessages(RETRY_FOR_SEND_16_DEVICE_DATA);
                            // Next program on the same device. Its packages replace
                            // mCoolleduProgramData when its begin packet is built.
                            mCoolleduProgramIndex++;
                            mSendIndex = 0;

                            CLog.i(TAG, "sendingData to the next program from 0package>>>mSendIndex>>> " + mSendIndex + ">>>" + "mCoolleduProgramIndex>>>" + mCoolleduProgramIndex + ">>> " + "mDeviceIndex>>" + mDeviceIndex);

                            sendCoolleduStartSendProgramData(mCoolleduProgramList, mCoolleduProgramIndex, mCoolleduProgramCount);

                        }
                    } else {
                        EventAgent.post(new Progress32Event((mCoolleduProgramIndex + 1), NumberUitls.getPercent(mSendIndex + 1, mCoolleduProgramData.size())));
                        //continue to send from the next package
                        CLog.i(TAG, "sendingData>>>continue to send from the next package" + ">>>mSendIndex>>>" + mSendIndex + ">>>mCoolleduProgramIndex>>>" + mCoolleduProgramIndex + ">>>mDeviceIndex>>>" + mDeviceIndex);
                        mMaxRetryTimesForPackage = MAX_RETRY_TIMES_FOR_PACKAGE;
                        mMaxRetryTimesForAll = MAX_RETRY_TIMES_FOR_ALL;
                        mHandler.removeMessages(MSG_CHECK_RESPONSE);
                        mHandler.removeMessages(RETRY_FOR_SEND_PROGRAM);
                        mHandler.removeMessages(RETRY_FOR_START_SEND_PROGRAM);
                        mHandler.removeMessages(RETRY_FOR_SEND_16_DEVICE_DATA);
                        // Pre-increment: the index advances and the new package is queued in one
                        // step, then the timeout is re-armed.
                        sendCooleduProgramData(++mSendIndex);
                        mHandler.sendEmptyMessageDelayed(RETRY_FOR_SEND_PROGRAM, 1000);

                    }

                } else if (response == 0x1) {

                    // Error statuses post an event but leave the package timeout armed. The retry
                    // path then resends the same package after 1000 ms.
                    CLog.i(TAG, "response == 1>>>DEVICE_SEND_SEND_ERROR>>>checkRetryTimesSendProgramDataForCoolLEDU>>>" + 1);
                    EventAgent.post(new ResponseEvent(ResponseEvent.DEVICE_SEND_SEND_ERROR));

                } else if (response == 0x2) {
                    CLog.i(TAG, "response == 2>>>DEVICE_ERROR");
                    EventAgent.post(new ResponseEvent(ResponseEvent.DEVICE_SEND_DEVICE_ERROR));

                } else if (response == 0x3) {//检验失败数据错误
                    CLog.i(TAG, "response == 3>>>DATA_ERROR");
                    EventAgent.post(new ResponseEvent(ResponseEvent.DEVICE_SEND_DATA_ERROR));
                } else {
                    CLog.i(TAG, "response ==" + response + ">>>DEVICE_SEND_UNKNOWN_ERROR");

                    EventAgent.post(new ResponseEvent(ResponseEvent.DEVICE_SEND_UNKNOWN_ERROR));
                }
            } else if (Integer.parseInt(results.get(0), 16) == Integer.parseInt("ff", 16)) {
                // 当包(OTA)数据校验
                int response = Integer.parseInt(results.get(4), 16);
                // OTA acks follow the same package and device steps without the program level, and
                // they report progress with program number 0.
                mSendIndex = Integer.parseInt(results.get(2) + results.get(3), 16);
                CLog.i(TAG, "OTAresponse>>>" + response + ">>>mSendIndex>>>" + mSendIndex);

                if (response == 0x0) {/*包(OTA)校验成功*/
                    CLog.i(TAG, "mSendIndex>>>" + mSendIndex + ">>>mCoolleduOTAUpgradeData.size()>>>" + mCoolleduOTAUpgradeData.size());
                    if (mSendIndex == (mCoolleduOTAUpgradeData.size() - 1)) {//若当前包是最后一包
                        CLog.i(TAG, "send data to the last package success>>>(mSendIndex == (mCoolleduOTAUpgradeData.size() - 1))>>" + (mCoolleduOTAUpgradeData.size() - 1));
                        if (mDeviceIndex == (mSendDataEnableMap.size() - 1)) {//若当前设备为列表最后一个设备
                            CLog.i(TAG, "send to the last  device>>>(mDeviceIndex == (mSendDataEnableMap.size() - 1))");
                            // Every timer is cleared, including both OTA ones, before the delayed
                            // success events are posted.
                            EventAgent.post(new Progress32Event(0, NumberUitls.getPercent(mCoolleduOTAUpgradeData.size(), mCoolleduOTAUpgradeData.size())));
                            mHandler.removeMessages(MSG_CHECK_RESPONSE);
                            mHandler.removeMessages(RETRY_FOR_SEND_PROGRAM);
                            mHandler.removeMessages(RETRY_FOR_START_SEND_PROGRAM);
                            mHandler.removeMessages(RETRY_FOR_SEND_16_DEVICE_DATA);

                            mHandler.removeMessages(RETRY_FOR_START_SEND_OTA);
                            mHandler.removeMessages(RETRY_FOR_SEND_OTA);

                            isMessageSuccess = true;

                            mDeviceIndex = 0;

                            mSendIndex = 0;

                            mHandler.postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    // Both the OTA result and the generic success event are posted
                                    // 1000 ms after the last device's final ack.
                                    EventAgent.post(new CoolleduOTAUpgradeResultEvent(DeviceManager.CoolleduOTAUpgradeResultEvent.SUCCESS));
                                    EventAgent.post(new ResponseEvent(ResponseEvent.DEVICE_SEND_SUCCESS));
                                }
                            }, 1000);


                        } else { //若当前设备不为列表最后一个， 需要检测下一个设备
                            CLog.i(TAG, "send to not the  last device (mDeviceIndex /= (mSendDataEnableMap.size() - 1))");
                            EventAgent.post(new Progress32Event(0, NumberUitls.getPercent(mCoolleduOTAUpgradeData.size(), mCoolleduOTAUpgradeData.size())));
                            isMessageSuccess = true;
                            mMaxRetryTimesForPackage = MAX_RETRY_TIMES_FOR_PACKAGE;
                            mMaxRetryTimesForAll = MAX_RETRY_TIMES_FOR_ALL;
                            mHandler.removeMessages(MSG_CHECK_RESPONSE);
                            mHandler.removeMessages(RETRY_FOR_SEND_PROGRAM);
                            mHandler.removeMessages(RETRY_FOR_START_SEND_PROGRAM);
                            mHandler.removeMessages(RETRY_FOR_SEND_16_DEVICE_DATA);
                            mHandler.removeMessages(RETRY_FOR_START_SEND_OTA);
                            mHandler.removeMessages(RETRY_FOR_SEND_OTA);
                            mDeviceIndex = mDeviceIndex + 1;//逐设备发送
                            mSendIndex = 0;
                            isMessageSuccess = false;
                            CLog.i(TAG, "send data to the next device from 0 package>>>mSendIndex>>> " + mSendIndex + ">>> mDeviceIndex>>" + mDeviceIndex);
                            // The next device restarts the upgrade from its begin packet, which
                            // reloads mCoolleduOTAUpgradeData from the same
                            // mCoolleduOTADataResult.
                            sendCoolleduStartSendOTAUpgradeData();
                        }
                    } else {        //continue to send from the next package
                        // For example, an ack for index 9 of 50 OTA packages posts progress 10 of
                        // 50 and queues index 10.
                        EventAgent.post(new Progress32Event(0, NumberUitls.getPercent(mSendIndex + 1, mCoolleduOTAUpgradeData.size())));
                        CLog.i(TAG, "sendingData>>>continue to send from the next package" + ">>>mSendIndex>>>" + mSendIndex + ">>>mDeviceIndex>>>" + mDeviceIndex);
                        mMaxRetryTimesForPackage = MAX_RETRY_TIMES_FOR_PACKAGE;
                        mMaxRetryTimesForAll = MAX_RETRY_TIMES_FOR_ALL;
                        mHandler.removeMessages(MSG_CHECK_RESPONSE);
                        mHandler.removeMessages(RETRY_FOR_SEND_PROGRAM);
                        mHandler.removeMessages(RETRY_FOR_START_SEND_PROGRAM);
                        mHandler.removeMessages(RETRY_FOR_SEND_16_DEVICE_DATA);
                        mHandler.removeMessages(RETRY_FOR_START_SEND_OTA);
                        mHandler.removeMessages(RETRY_FOR_SEND_OTA);
                        sendCooleduOtaUpgradeData(++mSendIndex);
                        mHandler.sendEmptyMessageDelayed(RETRY_FOR_SEND_OTA, 1000);
                    }
                } else if (response == 0x1) {

                    CLog.i(TAG, "OTAresponse == 1>>>DEVICE_SEND_SEND_ERROR>>>checkRetryTimesSendProgramDataForCoolLEDU>>>" + 1);
                    EventAgent.post(new ResponseEvent(ResponseEvent.DEVICE_SEND_SEND_ERROR));
                } else if (response == 0x2) {
                    CLog.i(TAG, "OTAresponse == 2>>>DEVICE_ERROR");
                    EventAgent.post(new ResponseEvent(ResponseEvent.DEVICE_SEND_DEVICE_ERROR));
                } else if (response == 0x3) {//检验失败数据错误
                    CLog.i(TAG, "OTAresponse == 3>>>DATA_ERROR");
                    EventAgent.post(new ResponseEvent(ResponseEvent.DEVICE_SEND_DATA_ERROR));
                } else {
                    CLog.i(TAG, "OTAresponse ==" + response + ">>>DEVICE_SEND_UNKNOWN_ERROR");

                    EventAgent.post(new ResponseEvent(ResponseEvent.DEVICE_SEND_UNKNOWN_ERROR));
                }
            }
        } else if (results.size() == 2) {
            // 02 or 1a answers a program begin packet. Status 0 asks for packages starting at
            // mSendIndex, and 1 says this program needs none. Anything else is only logged and
            // left to the start timeout.
            if (Integer.parseInt(results.get(0), 16) == Integer.parseInt("02", 16) ||
                    Integer.parseInt(results.get(0), 16) == Integer.parseInt("1a", 16)) {              /*检测开始发送程序返回结果值*/
                int response = Integer.parseInt(results.get(1), 16);

                if (response == 0x0) {//从当前包序号开始发送该程序
                    CLog.i(TAG, "response == 0>>>send startCoolleduProgramData>>>(response == 0need send from 0 package)>>>mSendIndex>>>" + mSendIndex + ">>>mCoolleduProgramIndex>>>" + mCoolleduProgramIndex + ">>>mDeviceIndex>>>" + mDeviceIndex);
                    mMaxRetryTimesForPackage = MAX_RETRY_TIMES_FOR_PACKAGE;
                    mMaxRetryTimesForAll = MAX_RETRY_TIMES_FOR_ALL;
                    mHandler.removeMessages(MSG_CHECK_RESPONSE);
                    mHandler.removeMessages(RETRY_FOR_SEND_PROGRAM);
                    mHandler.removeMessages(RETRY_FOR_START_SEND_PROGRAM);
                    mHandler.removeMessages(RETRY_FOR_SEND_16_DEVICE_DATA);

                    // mSendIndex is 0 here for a new program, because every path that queues a
                    // begin packet resets it first.
                    sendCooleduProgramData(mSendIndex);
                    mHandler.sendEmptyMessageDelayed(RETRY_FOR_SEND_PROGRAM, 1000);

                } else if (response == 0x1) {//该程序无需再发，转到下一个程序或设备
                    CLog.i(TAG, "response == 1>>>sendCoolleduProgramData>>>(response == 1 no need send from package)>>>mSendIndex>>>" + mSendIndex + ">>>mCoolleduProgramIndex>>>" + mCoolleduProgramIndex + ">>>mDeviceIndex>>>" + mDeviceIndex);

                    // Status 1 skips to the next program or device exactly as a final-package ack
                    // does, without sending any package.
                    if (mCoolleduProgramIndex == (mCoolleduProgramCount - 1)) {//若当前是最后一个程序
                        CLog.i(TAG, "send Coolledu start send program success to the last program mCoolleduProgramIndex == (mCoolleduProgramCount - 1)(response == 1)");
                        if (mDeviceIndex == (mSendDataEnableMap.size() - 1)) {//若当前设备为列表最后一个设备
                            CLog.i(TAG, "send  to the last device success (mDeviceIndex == (mSendDataEnableMap.size() - 1))(response == 1)");
                            mHandler.removeMessages(MSG_CHECK_RESPONSE);
                            mHandler.removeMessages(RETRY_FOR_SEND_PROGRAM);
                            mHandler.removeMessages(RETRY_FOR_START_SEND_PROGRAM);
                            mHandler.removeMessages(RETRY_FOR_SEND_16_DEVICE_DATA);

                            isMessageSuccess = true;

                            EventAgent.post(new Progress32Event((mCoolleduProgramIndex + 1), NumberUitls.getPercent(mCoolleduProgramData.size(), mCoolleduProgramData.size())));
                            mHandler.postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    EventAgent.post(new ResponseEvent(ResponseEvent.DEVICE_SEND_SUCCESS));
                                }
                            }, 1000);


                        } else { //若当前设备不为列表最后一个， 需要检测下一个设备
                            CLog.i(TAG, "send to not the last device (mDeviceIndex /= (mSendDataEnableMap.size() - 1))>>>(response == 1)");
                            EventAgent.post(new Progress32Event((mCoolleduProgramIndex + 1), NumberUitls.getPercent(mCoolleduProgramData.size(), mCoolleduProgramData.size())));
                            mMaxRetryTimesForPackage = MAX_RETRY_TIMES_FOR_PACKAGE;
                            mMaxRetryTimesForAll = MAX_RETRY_TIMES_FOR_ALL;
                            mHandler.removeMessages(MSG_CHECK_RESPONSE);
                            mHandler.removeMessages(RETRY_FOR_SEND_PROGRAM);
                            mHandler.removeMessages(RETRY_FOR_START_SEND_PROGRAM);
                            mHandler.removeMessages(RETRY_FOR_SEND_16_DEVICE_DATA);
                            isMessageSuccess = true;
                            mDeviceIndex = mDeviceIndex + 1;//逐设备发送
                            mCoolleduProgramIndex = 0;
                            mSendIndex = 0;
                            isMessageSuccess = false;
                            CLog.i(TAG, "sendingData to the next device from 0 program and 0 package>>>mSendIndex>>> " + mSendIndex + ">>>" + "mCoolleduProgramIndex>>>" + mCoolleduProgramIndex + ">>> " + "mDeviceIndex>>" + mDeviceIndex);

                            sendCoolleduStartSendProgramData(mCoolleduProgramList, mCoolleduProgramIndex, mCoolleduProgramCount);


                        }
                    } else {//若当前不是最后一个程序，还有多个程序
                        EventAgent.post(new Progress32Event((mCoolleduProgramIndex + 1), NumberUitls.getPercent(mCoolleduProgramData.size(), mCoolleduProgramData.size())));
                        CLog.i(TAG, "mCoolleduProgramIndex /= (mCoolleduProgramCount - 1)>>>sendNextProgramData");
                        mMaxRetryTimesForPackage = MAX_RETRY_TIMES_FOR_PACKAGE;
                        mMaxRetryTimesForAll = MAX_RETRY_TIMES_FOR_ALL;
                        mHandler.removeMessages(MSG_CHECK_RESPONSE);
                        mHandler.removeMessages(RETRY_FOR_SEND_PROGRAM);
                        mHandler.removeMessages(RETRY_FOR_START_SEND_PROGRAM);
                        mHandler.removeMessages(RETRY_FOR_SEND_16_DEVICE_DATA);
                        isMessageSuccess = true;
                        mSendIndex = 0;
                        mCoolleduProgramIndex = mCoolleduProgramIndex + 1;//逐程序发送
                        isMessageSuccess = false;
                        CLog.i(TAG, "sendingData from next program>>>SendIndex>>>" + mSendIndex + ">>>mDeviceIndex>>>" + mDeviceIndex + ">>>mSendDataEnableMap.size()>>>" + mSendDataEnableMap.size());
                        sendCoolleduStartSendProgramData(mCoolleduProgramList, mCoolleduProgramIndex, mCoolleduProgramCount);

                    }
                } else {
                    CLog.i(TAG, "results.size() == 2>>>response ==" + response + ">>>DEVICE_SEND_UNKNOWN_ERROR");
                }
            } else if (Integer.parseInt(results.get(0), 16) == Integer.parseInt("fe", 16)) {
                // 0x0 表示开始发送OTA数据，其他为数据错误
                int response = Integer.parseInt(results.get(1), 16);
                // fe answers the OTA begin packet. Status 0 starts packages at mSendIndex; any
                // other status posts DEVICE_SEND_DATA_ERROR and leaves the timers as they are.
                if (response == 0x0) {//从当前包序号开始发送OTA数据
                    CLog.i(TAG, "response == 0>>>send startCoolleduProgramData>>>(response == 0need send from 0 package)>>>mSendIndex>>>" + mSendIndex + ">>>mDeviceIndex>>>" + mDeviceIndex);
                    mMaxRetryTimesForPackage = MAX_RETRY_TIMES_FOR_PACKAGE;
                    mMaxRetryTimesForAll = MAX_RETRY_TIMES_FOR_ALL;
                    mHandler.removeMessages(MSG_CHECK_RESPONSE);
                    mHandler.removeMessages(RETRY_FOR_SEND_PROGRAM);
                    mHandler.removeMessages(RETRY_FOR_START_SEND_PROGRAM);
                    mHandler.removeMessages(RETRY_FOR_SEND_16_DEVICE_DATA);

                    mHandler.removeMessages(RETRY_FOR_START_SEND_OTA);
                    mHandler.removeMessages(RETRY_FOR_SEND_OTA);
                    sendCooleduOtaUpgradeData(mSendIndex);
                    // After the first OTA package, message 1006 is armed, and its handler resends
                    // the begin packet. Acks arriving later arm 1007, whose handler resends
                    // packages.
                    mHandler.sendEmptyMessageDelayed(RETRY_FOR_START_SEND_OTA, 1000);
                } else {
                    EventAgent.post(new ResponseEvent(ResponseEvent.DEVICE_SEND_DATA_ERROR));
                }
            } else if (Integer.parseInt(results.get(0), 16) == Integer.parseInt("0d", 16)) {
                // On success a fresh info request is queued first, and then verification and the
                // last U check request's password are recorded.
                if (Integer.parseInt(results.get(1), 16) == 0) {
                    EventAgent.post(new DeviceManager.GetCoolLEDUDeviceEvent(CoolledUUtils.getDeviceInfo()));
                    CLog.i(TAG, "CheckCoolLEDDevicePassword>>success");
                    mVerifyPasswordMap.put(mDeviceCheckOrSetPassword.getMac(), true);
                    CoolLED.getInstance().savePreference("DeviceManager_DEVICE_PASSWORD_FOR_>>>" + mDeviceCheckOrSetPassword.getMac(), checkCoolLEDUPasswordEvent.password);
                    EventAgent.post(new BleDeviceConnectEvent(mDeviceCheckOrSetPassword, BleDeviceConnectEvent.PASSWORD_VERIFY_SUCCESS));
                    EventAgent.post(new DeviceManager.CheckCoolLEDUPasswordResponseEvent(true, mDeviceCheckOrSetPassword));
                } else {
                    CLog.i(TAG, "CheckCoolLEDDevicePassword>>failure");
                    EventAgent.post(new BleDeviceConnectEvent(mDeviceCheckOrSetPassword, BleDeviceConnectEvent.PASSWORD_VERIFY_FAILURE));
                    EventAgent.post(new DeviceManager.CheckCoolLEDUPasswordResponseEvent(false, mDeviceCheckOrSetPassword));
                }
            } else if (Integer.parseInt(results.get(0), 16) == Integer.parseInt("0e", 16)) {
                if (Integer.parseInt(results.get(1), 16) == 0) {
                    CLog.i(TAG, "SetCoolLEDDevicePassword>>success");
                    CoolLED.getInstance().savePreference("DeviceManager_DEVICE_PASSWORD_FOR_>>>" + mDeviceCheckOrSetPassword.getMac(), setCoolLEDUPasswordEvent.password);
                    EventAgent.post(new DeviceManager.SetCoolLEDUPasswordResponseEvent(true, mDeviceCheckOrSetPassword));
                } else {
                    CLog.i(TAG, "SetCoolLEDDevicePassword>>failure");
                    EventAgent.post(new DeviceManager.SetCoolLEDUPasswordResponseEvent(false, mDeviceCheckOrSetPassword));
                }
            } else if (Integer.parseInt(results.get(0), 16) == Integer.parseInt("05", 16)) {
                // 05 reports only on/off: 0 or 1 sets it, and any other value keeps the previous
                // state. The rest of the snapshot comes from the static fields as last set.
                int mode = Integer.parseInt(results.get(1), 16);
                if (mode == 0) {
                    isSwitchOnOff = false;
                } else if (mode == 1) {
                    isSwitchOnOff = true;
                }

                DeviceManager.CoolLEDUDeviceInfo coolLEDUDeviceInfo = new DeviceManager.CoolLEDUDeviceInfo();
                coolLEDUDeviceInfo.isSwitchOnOff = isSwitchOnOff;
                coolLEDUDeviceInfo.isMirror = isMirror;
                coolLEDUDeviceInfo.brightNess = mBrightNess;
                coolLEDUDeviceInfo.isLocalMicSupported = isLocalMicSuppoted;
                coolLEDUDeviceInfo.isLocalMicOnOff = isLocalMicOnOff;
                EventAgent.post(new DeviceManager.CoolLEDUDeviceInfoEvent(coolLEDUDeviceInfo));
                CLog.i(TAG, "getCoolLEDUdevice info>>>cool1>>>" + coolLEDUDeviceInfo.toString());

            } else if (Integer.parseInt(results.get(0), 16) == Integer.parseInt("1e", 16) || Integer.parseInt(results.get(0), 16) == Integer.parseInt("1c", 16)) {

                // 1e and 1c both carry a drive state, which is passed on unchanged.
                int driveState = Integer.parseInt(results.get(1), 16);
                EventAgent.post(new DeviceManager.DriveStateResponseEvent(driveState));
            }


        } else if (results.size() == 7) {
            // CoolLED-U 灯在这个地方获取信息
            CLog.i(TAG, "getCoolLED Device info");
            // The 1f items are, in order: on/off, brightness, mirror, mic support, mic on/off and
            // a seventh item. For each flag, 0 and 1 set the value and any other value leaves it
            // unchanged.
            if (Integer.parseInt(results.get(0), 16) == Integer.parseInt("1f", 16)) {

                int mode = Integer.parseInt(results.get(1), 16);
                DeviceManager.mBrightNess = Integer.parseInt(results.get(2), 16);
                int isMirrorInt = Integer.parseInt(results.get(3), 16);
                int localMicSupported = Integer.parseInt(results.get(4), 16);
                int localMicOnOff = Integer.parseInt(results.get(5), 16);
                int deviceCoolType = Integer.parseInt(results.get(6), 16);

                if (mode == 0) {
                    isSwitchOnOff = false;
                } else if (mode == 1) {
                    isSwitchOnOff = true;
                }
                if (isMirrorInt == 0) {
                    isMirror = false;
                } else if (isMirrorInt == 1) {
                    isMirror = true;
                }

                if (localMicSupported == 0) {
                    isLocalMicSuppoted = false;
                } else if (localMicSupported == 1) {
                    isLocalMicSuppoted = true;
                }
                // Saved under COOLEDU_LOCAL_MIC_KEY's value, separate from the LOCAL_MIC_KEY that
                // the M-family reply writes and init reads.
                CoolLED.getInstance().savePreference("COOLEDU_LOCAL_MIC_SUPPORTED_KEY", isLocalMicSuppoted);

                if (localMicOnOff == 0) {
                    isLocalMicOnOff = false;
                } else if (localMicOnOff == 1) {
                    isLocalMicOnOff = true;
                }

                DeviceManager.CoolLEDUDeviceInfo coolLEDUDeviceInfo = new DeviceManager.CoolLEDUDeviceInfo();
                coolLEDUDeviceInfo.isSwitchOnOff = isSwitchOnOff;
                coolLEDUDeviceInfo.isMirror = isMirror;
                coolLEDUDeviceInfo.brightNess = mBrightNess;
                coolLEDUDeviceInfo.isLocalMicSupported = isLocalMicSuppoted;
                coolLEDUDeviceInfo.isLocalMicOnOff = isLocalMicOnOff;
                EventAgent.post(new DeviceManager.CoolLEDUDeviceInfoEvent(coolLEDUDeviceInfo));

                // After the snapshot is posted, a drive-state query is queued through
                // GetCoolLEDUDeviceEvent. That handler clears the queue before adding it.
                List<String> coolLEDUDeviceInfoList = CoolledudUtils.getDriveState();

                EventAgent.post(new DeviceManager.GetCoolLEDUDeviceEvent(coolLEDUDeviceInfoList));

                CLog.i(TAG, "getCoolLEDUdevice info>>>cool2>>>" + coolLEDUDeviceInfo.toString());
            }
        }
    }
    /**
     * Result of an M-family password check. toString needs a non-null bleDevice.
     */
    public static class CheckPassword32ResponseEvent {
        public boolean isSuccess;
        public BleDevice bleDevice;

        public CheckPassword32ResponseEvent(boolean isSuccess, BleDevice bleDevice) {
            this.isSuccess = isSuccess;
            this.bleDevice = bleDevice;
        }

        @Override
        public String toString() {
            return "CheckPassword32ResponseEvent{" +
                    "isSuccess=" + isSuccess +
                    ", bleDevice=" + bleDevice.getMac() +
                    '}';
        }
    }
    /**
     * Result of an M-family password set, credited to the device of the latest request.
     */
    public static class SetPassword32ResponseEvent {
        public boolean isSuccess;
        public BleDevice bleDevice;

        public SetPassword32ResponseEvent(boolean isSuccess, BleDevice bleDevice) {
            this.isSuccess = isSuccess;
            this.bleDevice = bleDevice;
        }

        @Override
        public String toString() {
            return "SetPassword32ResponseEvent{" +
                    "isSuccess=" + isSuccess +
                    ", bleDevice=" + bleDevice +
                    '}';
        }
    }
    /**
     * M-family state snapshot built from the static fields. The shown builders leave localMicMode
     * at 0.
     */
    public static class Device32Info {
        public boolean isSwitchOnOff;
        public int brightNess;
        public boolean isMirror;
        public boolean isLocalMicSupported;
        public boolean isLocalMicOnOff;
        public int localMicMode;

        @Override
        public String toString() {
            return "Device32Info{" +
                    "isSwitchOnOff=" + isSwitchOnOff +
                    ", mBrightNess=" + brightNess +
                    ", isMirror=" + isMirror +
                    ", isLocalMicSupported=" + isLocalMicSupported +
                    ", isLocalMicOnOff=" + isLocalMicOnOff +
                    ", localMicMode=" + localMicMode +
                    '}';
        }
    }

    /**
     * Carries an M-family snapshot, posted after replies 05 and 1f.
     */
    public static class DeviceInfoEvent {
        public Device32Info device32Info;

        public DeviceInfoEvent(Device32Info device32Info) {
            this.device32Info = device32Info;
        }

        @Override
        public String toString() {
            return "DeviceInfoEvent{" +
                    "device32Info=" + device32Info +
                    '}';
        }
    }

    // Handles a reply from the device: package/program send progress, password check/set results and device info.
    private void checkCoolLEDMMessages(List<String> results) {
        // Parses M-family replies. Package acks (03) follow the same device, program and package
        // steps as the U parser, but over mProgramData and mProgramList. The method also handles
        // begin replies, password results, switch state and device info.
        CLog.i(TAG, "checkCoolLEDMMessages>>>" + results.toString());
        if (results.size() == 5) {
            if (Integer.parseInt(results.get(0), 16) == Integer.parseInt("03", 16)) {
                int response = Integer.parseInt(results.get(4), 16);
                // The package index the device last acknowledged. An ack for an earlier index
                // rewinds mSendIndex to it.
                int lastCompleteBlock = Integer.parseInt(results.get(2) + results.get(3), 16);
                mSendIndex = lastCompleteBlock;
                CLog.i(TAG, "response>>>" + response + ">>>mSendIndex>>>" + mSendIndex);
                if (response == 0) {
                    CLog.i(TAG, "mSendIndex>>>" + mSendIndex + ">>>mProgramData.size()>>>" + mProgramData.size() + ">>>mProgramIndex>>>" + mProgramIndex + ">>>mProgramCount>>>" + mProgramCount);
                    if (mSendIndex == (mProgramData.size() - 1)) {
                        CLog.i(TAG, "send data to the last package success>>>(mSendIndex == (mProgramData.size() - 1))>>" + (mProgramData.size() - 1));
                        if (mProgramIndex == (mProgramCount - 1)) {
                            CLog.i(TAG, "send last package to the last program (mProgramIndex == (mProgramCount - 1)>>>mProgramIndex>>>" + mProgramIndex + ">>>mProgramCount>>>" + mProgramCount
                            );
                            CLog.i(TAG, "mDeviceIndex>>>" + mDeviceIndex + ">>>deviceSize>>>" + mSendDataEnableMap.size());
                            if (mDeviceIndex == (mSendDataEnableMap.size() - 1)) {
                                CLog.i(TAG, "send to the last  device>>>(mDeviceIndex == (mSendDataEnableMap.size() - 1))");
                                EventAgent.post(new Progress32Event(mProgramIndex + 1, NumberUitls.getPercent(mProgramData.size(), mProgramData.size())));
                                mHandler.removeMessages(MSG_CHECK_RESPONSE);
                                mHandler.removeMessages(RETRY_FOR_SEND_PROGRAM);
                                mHandler.removeMessages(RETRY_FOR_START_SEND_PROGRAM);
                                mHandler.removeMessages(RETRY_FOR_SEND_16_DEVICE_DATA);
                                isMessageSuccess = true;
                                // Position is reset after the final ack, so the next
                                // ProgramDataEvent starts clean.
                                mDeviceIndex = 0;
                                mProgramIndex = 0;
                                mSendIndex = 0;
                                mHandler.postDelayed(new Runnable() {
                                    @Override
                                    public void run() {
                                        EventAgent.post(new ResponseEvent(ResponseEvent.DEVICE_SEND_SUCCESS));
                                    }
                                }, 1000);
                            } else {
                                CLog.i(TAG, "send to not the  last device (mDeviceIndex /= (mSendDataEnableMap.size() - 1))");
                                EventAgent.post(new Progress32Event(mProgramIndex + 1, NumberUitls.getPercent(mProgramData.size(), mProgramData.size())));
                                isMessageSuccess = true;
                                mMaxRetryTimesForPackage = MAX_RETRY_TIMES_FOR_PACKAGE;
                                mMaxRetryTimesForAll = MAX_RETRY_TIMES_FOR_ALL;
                                mHandler.removeMessages(MSG_CHECK_RESPONSE);
                                mHandler.removeMessages(RETRY_FOR_SEND_PROGRAM);
                                mHandler.removeMessages(RETRY_FOR_START_SEND_PROGRAM);
                                mHandler.removeMessages(RETRY_FOR_SEND_16_DEVICE_DATA);
                                // Next device. It restarts at program 0 and package 0 with fresh
                                // counters, and its begin packet re-targets the write flags.
                                mDeviceIndex++;
                                mProgramIndex = 0;
                                mSendIndex = 0;
                                isMessageSuccess = false;
                                CLog.i(TAG, "send data to the next device from 0 program and 0 package>>>mSendIndex>>> " + mSendIndex + ">>>mProgramIndex>>>" + mProgramIndex + ">>> mDeviceIndex>>" + mDeviceIndex);
                                sendStartSendProgramData(mProgramList, mProgramIndex, mProgramCount);
                            }
                        } else {
                            EventAgent.post(new Progress32Event(mProgramIndex + 1, NumberUitls.getPercent(mProgramData.size(), mProgramData.size())));
                            CLog.i(TAG, "send data to  not  the last program (mProgramIndex /= (mProgramCount - 1)))");
                            mMaxRetryTimesForPackage = MAX_RETRY_TIMES_FOR_PACKAGE;
                            mMaxRetryTimesForAll = MAX_RETRY_TIMES_FOR_ALL;
                            mHandler.removeMessages(MSG_CHECK_RESPONSE);
                            mHandler.removeMessages(RETRY_FOR_SEND_PROGRAM);
                            mHandler.removeMessages(RETRY_FOR_START_SEND_PROGRAM);
                            mHandler.removeMessages(RETRY_FOR_SEND_16_DEVICE_DATA);
                            // Next program on the same device. Building its begin packet replaces
                            // mProgramData.
                            mProgramIndex++;
                            mSendIndex = 0;
                            CLog.i(TAG, "sendingData to the next program from 0package>>>mSendIndex>>> " + mSendIndex + ">>>mProgramIndex>>>" + mProgramIndex + ">>> mDeviceIndex>>" + mDeviceIndex);
                            sendStartSendProgramData(mProgramList, mProgramIndex, mProgramCount);
                        }
                    } else {
                        EventAgent.post(new Progress32Event(mProgramIndex + 1, NumberUitls.getPercent(mSendIndex + 1, mProgramData.size())));
                        CLog.i(TAG, "sendingData>>>continue to send from the next package>>>mSendIndex>>>" + mSendIndex + ">>>mProgramIndex>>>" + mProgramIndex + ">>>mDeviceIndex>>>" + mDeviceIndex);
                        mMaxRetryTimesForPackage = MAX_RETRY_TIMES_FOR_PACKAGE;
                        mMaxRetryTimesForAll = MAX_RETRY_TIMES_FOR_ALL;
                        mHandler.removeMessages(MSG_CHECK_RESPONSE);
                        mHandler.removeMessages(RETRY_FOR_SEND_PROGRAM);
                        mHandler.removeMessages(RETRY_FOR_START_SEND_PROGRAM);
                        mHandler.removeMessages(RETRY_FOR_SEND_16_DEVICE_DATA);
                        // For example, an ack for index 5 of 12 posts progress 6 of 12 and queues
                        // index 6.
                        mSendIndex = mSendIndex + 1;
                        sendProgramData(mSendIndex);
                        mHandler.sendEmptyMessageDelayed(RETRY_FOR_SEND_PROGRAM, 1000);
                    }
                } else if (response == 1) {
                    CLog.i(TAG, "response == 1>>>DEVICE_SEND_SEND_ERROR>>>checkRetryTimesSendProgramDataForCoolLEDM>>>1");
                    EventAgent.post(new DeviceManager.ResponseEvent(DeviceManager.ResponseEvent.DEVICE_SEND_SEND_ERROR));
                } else if (response == 2) {
                    CLog.i(TAG, "response == 2>>>DEVICE_ERROR");
                    EventAgent.post(new DeviceManager.ResponseEvent(DeviceManager.ResponseEvent.DEVICE_SEND_DEVICE_ERROR));
                } else if (response == 3) {
                    CLog.i(TAG, "response == 3>>>DATA_ERROR");
                    EventAgent.post(new DeviceManager.ResponseEvent(DeviceManager.ResponseEvent.DEVICE_SEND_DATA_ERROR));
                } else {
                    CLog.i(TAG, "response ==" + response + ">>>DEVICE_SEND_UNKNOWN_ERROR");
                    EventAgent.post(new DeviceManager.ResponseEvent(DeviceManager.ResponseEvent.DEVICE_SEND_UNKNOWN_ERROR));
                }
            }
        } else if (results.size() == 2) {
            // M panels answer a begin packet only with 02. 1a and the OTA codes are parsed only
            // for the U family.
            if (Integer.parseInt(results.get(0), 16) == Integer.parseInt("02", 16)) {
                int response = Integer.parseInt(results.get(1), 16);
                // Status 0 starts the program's packages at mSendIndex, which the begin step left
                // at 0.
                if (response == 0) {
                    CLog.i(TAG, "response == 0>>>send startProgramData>>>(response == 0need send from 0 package)>>>mSendIndex>>>" + mSendIndex + ">>>mProgramIndex>>>" + mProgramIndex + ">>>mDeviceIndex>>>" + mDeviceIndex);
                    mMaxRetryTimesForPackage = MAX_RETRY_TIMES_FOR_PACKAGE;
                    mMaxRetryTimesForAll = MAX_RETRY_TIMES_FOR_ALL;
                    mHandler.removeMessages(MSG_CHECK_RESPONSE);
                    mHandler.removeMessages(RETRY_FOR_SEND_PROGRAM);
                    mHandler.removeMessages(RETRY_FOR_START_SEND_PROGRAM);
                    mHandler.removeMessages(RETRY_FOR_SEND_16_DEVICE_DATA);
                    sendProgramData(mSendIndex);
                    mHandler.sendEmptyMessageDelayed(RETRY_FOR_SEND_PROGRAM, 1000);
                } else if (response == 1) {
                    CLog.i(TAG, "response == 1>>>sendProgramData>>>(response == 1 no need send from package)>>>mSendIndex>>>" + mSendIndex + ">>>mProgramIndex>>>" + mProgramIndex + ">>>mDeviceIndex>>>" + mDeviceIndex);
                    // Status 1 skips this program. On the last device and program the transfer
                    // completes without sending any package.
                    if (mProgramIndex == (mProgramCount - 1)) {
                        CLog.i(TAG, "send start send program success to the last program mProgramIndex == (mProgramCount - 1)(response == 1)");
                        if (mDeviceIndex == (mSendDataEnableMap.size() - 1)) {
                            CLog.i(TAG, "send  to the last device success (mDeviceIndex == (mSendDataEnableMap.size() - 1))(response == 1)");
                            mHandler.removeMessages(MSG_CHECK_RESPONSE);
                            mHandler.removeMessages(RETRY_FOR_SEND_PROGRAM);
                            mHandler.removeMessages(RETRY_FOR_START_SEND_PROGRAM);
                            mHandler.removeMessages(RETRY_FOR_SEND_16_DEVICE_DATA);
                            isMessageSuccess = true;
                            EventAgent.post(new Progress32Event(mProgramIndex + 1, NumberUitls.getPercent(mProgramData.size(), mProgramData.size())));
                            mHandler.postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    EventAgent.post(new ResponseEvent(ResponseEvent.DEVICE_SEND_SUCCESS));
                                }
                            }, 1000);
                        } else {
                            CLog.i(TAG, "send to not the last device (mDeviceIndex /= (mSendDataEnableMap.size() - 1))>>>(response == 1)");
                            EventAgent.post(new DeviceManager.Progress32Event(mProgramIndex + 1, NumberUitls.getPercent(mProgramData.size(), mProgramData.size())));
                            mMaxRetryTimesForPackage = MAX_RETRY_TIMES_FOR_PACKAGE;
                            mMaxRetryTimesForAll = MAX_RETRY_TIMES_FOR_ALL;
                            mHandler.removeMessages(MSG_CHECK_RESPONSE);
                            mHandler.removeMessages(RETRY_FOR_SEND_PROGRAM);
                            mHandler.removeMessages(RETRY_FOR_START_SEND_PROGRAM);
                            mHandler.removeMessages(RETRY_FOR_SEND_16_DEVICE_DATA);
                            isMessageSuccess = true;
                            mDeviceIndex++;
                            mProgramIndex = 0;
                            mSendIndex = 0;
                            isMessageSuccess = false;
                            CLog.i(TAG, "sendingData to the next device from 0 program and 0 package>>>mSendIndex>>> " + mSendIndex + ">>>mProgramIndex>>>" + mProgramIndex + ">>> mDeviceIndex>>" + mDeviceIndex);
                            sendStartSendProgramData(mProgramList, mProgramIndex, mProgramCount);
                        }
                    } else {
                        EventAgent.post(new DeviceManager.Progress32Event(mProgramIndex + 1, NumberUitls.getPercent(mProgramData.size(), mProgramData.size())));
                        CLog.i(TAG, "mProgramIndex /= (mProgramCount - 1)>>>sendNextProgramData");
                        mMaxRetryTimesForPackage = MAX_RETRY_TIMES_FOR_PACKAGE;
                        mMaxRetryTimesForAll = MAX_RETRY_TIMES_FOR_ALL;
                        mHandler.removeMessages(MSG_CHECK_RESPONSE);
                        mHandler.removeMessages(RETRY_FOR_SEND_PROGRAM);
                        mHandler.removeMessages(RETRY_FOR_START_SEND_PROGRAM);
                        mHandler.removeMessages(RETRY_FOR_SEND_16_DEVICE_DATA);
                        isMessageSuccess = true;
                        mSendIndex = 0;
                        mProgramIndex = mProgramIndex + 1;
                        isMessageSuccess = false;
                        CLog.i(TAG, "sendingData from next program>>>SendIndex>>>" + mSendIndex + ">>>mDeviceIndex>>>" + mDeviceIndex + ">>>mSendDataEnableMap.size()>>>" + mSendDataEnableMap.size());
                        sendStartSendProgramData(mProgramList, mProgramIndex, mProgramCount);
                    }
                } else {
                    CLog.i(TAG, "results.size() == 2>>>response ==" + response + ">>>DEVICE_SEND_UNKNOWN_ERROR");
                }
            } else if (Integer.parseInt(results.get(0), 16) == Integer.parseInt("0d", 16)) {
                // On success a new info request is queued before the verification is recorded and
                // the password of the last M check request is saved.
                if (Integer.parseInt(results.get(1), 16) == 0) {
                    EventAgent.post(new GetDevice32InfoEvent(Light32128Utils.getDeviceInfo()));
                    CLog.i(TAG, "CheckPassword32>>success");
                    mVerifyPasswordMap.put(mDeviceCheckOrSetPassword.getMac(), true);
                    CoolLED.getInstance().savePreference("DeviceManager_DEVICE_PASSWORD_FOR_>>>" + mDeviceCheckOrSetPassword.getMac(), checkPassword32Event.password);
                    EventAgent.post(new BleDeviceConnectEvent(mDeviceCheckOrSetPassword, BleDeviceConnectEvent.PASSWORD_VERIFY_SUCCESS));
                    EventAgent.post(new CheckPassword32ResponseEvent(true, mDeviceCheckOrSetPassword));
                } else {
                    CLog.i(TAG, "CheckPassword32>>failure");
                    EventAgent.post(new BleDeviceConnectEvent(mDeviceCheckOrSetPassword, BleDeviceConnectEvent.PASSWORD_VERIFY_FAILURE));
                    EventAgent.post(new CheckPassword32ResponseEvent(false, mDeviceCheckOrSetPassword));
                }
            } else if (Integer.parseInt(results.get(0), 16) == Integer.parseInt("0e", 16)) {
                if (Integer.parseInt(results.get(1), 16) == 0) {
                    CLog.i(TAG, "SetPassword32>>success");
                    CoolLED.getInstance().savePreference("DeviceManager_DEVICE_PASSWORD_FOR_>>>" + mDeviceCheckOrSetPassword.getMac(), setPassword32Event.password);
                    EventAgent.post(new SetPassword32ResponseEvent(true, mDeviceCheckOrSetPassword));
                } else {
                    CLog.i(TAG, "SetPassword32>>failure");
                    EventAgent.post(new SetPassword32ResponseEvent(false, mDeviceCheckOrSetPassword));
                }
            } else if (Integer.parseInt(results.get(0), 16) == Integer.parseInt("05", 16)) {

                // 05 carries only the on/off byte. The snapshot's other fields repeat the last
                // values from a 1f reply.
                int brightnessSwitch = Integer.parseInt(results.get(1), 16);

                if (brightnessSwitch == 0) {
                    isSwitchOnOff = false;
                } else if (brightnessSwitch == 1) {
                    isSwitchOnOff = true;
                }
                Device32Info device32Info = new Device32Info();
                device32Info.isSwitchOnOff = isSwitchOnOff;
                device32Info.isMirror = isMirror;
                device32Info.brightNess = mBrightNess;
                device32Info.isLocalMicSupported = isLocalMicSuppoted;
                device32Info.isLocalMicOnOff = isLocalMicOnOff;

                EventAgent.post(new DeviceInfoEvent(device32Info));
                CLog.i(TAG, "get32device info>>>device32Info1>>>" + device32Info.toString());
            }
        } else if (results.size() == 7) {
            CLog.i(TAG, "get32device info");
            // M-family 1f items: on/off, brightness, mirror, mic support, mic on/off and mic mode.
            // Flags change only on 0 or 1.
            if (Integer.parseInt(results.get(0), 16) == Integer.parseInt("1f", 16)) {
                int brightnessSwitch = Integer.parseInt(results.get(1), 16);
                mBrightNess = Integer.parseInt(results.get(2), 16);
                int mirror = Integer.parseInt(results.get(3), 16);
                int localMicSupported = Integer.parseInt(results.get(4), 16);
                int localMicOnOff = Integer.parseInt(results.get(5), 16);
                int localMicMode = Integer.parseInt(results.get(6), 16);

                if (brightnessSwitch == 0) {
                    isSwitchOnOff = false;
                } else if (brightnessSwitch == 1) {
                    isSwitchOnOff = true;
                }
                if (mirror == 0) {
                    isMirror = false;
                } else if (mirror == 1) {
                    isMirror = true;
                }

                if (localMicSupported == 0) {
                    isLocalMicSuppoted = false;
                } else if (localMicSupported == 1) {
                    isLocalMicSuppoted = true;
                }
                // Stored under LOCAL_MIC_KEY, the key init reads at startup.
                CoolLED.getInstance().savePreference("LOCAL_MIC_SUPPORTED_KEY", isLocalMicSuppoted);
                if (localMicOnOff == 0) {
                    isLocalMicOnOff = false;
                } else if (localMicOnOff == 1) {
                    isLocalMicOnOff = true;
                }

                Device32Info device32Info = new Device32Info();
                device32Info.isSwitchOnOff = isSwitchOnOff;
                device32Info.isMirror = isMirror;
                device32Info.brightNess = mBrightNess;
                device32Info.isLocalMicSupported = isLocalMicSuppoted;
                device32Info.isLocalMicOnOff = isLocalMicOnOff;

                EventAgent.post(new DeviceInfoEvent(device32Info));
                CLog.i(TAG, "get32device info>>>device32Info2>>>" + device32Info.toString());
            }
        }
    }
    /***
     * 超时重发机制
     */
    private void checkRetryTimesSendCoolleduStartSendOTAUpgradeData() {
        CLog.i(TAG, "sendingData>>>checkResponse checkOverTime  checkRetryTimesSendCoolleduStartSendOTAUpgradeData" +
                "isMessageSuccess>>" + isMessageSuccess);

        if (!isMessageSuccess) {
            if (mMaxRetryTimesForAll <= MAX_RETRY_TIMES_FOR_ALL && mMaxRetryTimesForAll > 0) {
                if (mMaxRetryTimesForPackage <= 0) {
                    mHandler.removeMessages(MSG_CHECK_RESPONSE);
                    mHandler.removeMessages(RETRY_FOR_SEND_PROGRAM);
                    mHandler.removeMessages(RETRY_FOR_START_SEND_PROGRAM);
                    mHandler.removeMessages(RETRY_FOR_SEND_16_DEVICE_DATA);
                    mHandler.removeMessages(RETRY_FOR_START_SEND_OTA);
                    mHandler.removeMessages(RETRY_FOR_SEND_OTA);
                    CLog.i(TAG, "resend>>>sendingData>>> send package failure over 3 times>>>mMaxRetryTimesForPackage>>" + mMaxRetryTimesForPackage + ">>>mMaxRetryTimesForAll>>>" + mMaxRetryTimesForAll + "+>>>SendIndex>>>" + mSendIndex + ">>>mDeviceIndex>>>" + mDeviceIndex);
                    mMaxRetryTimesForAll--;
                    mMaxRetryTimesForPackage = MAX_RETRY_TIMES_FOR_PACKAGE;
                    sendCoolleduStartSendOTAUpgradeData();

                } else {
                    CLog.i(TAG, "resend>>>sendingData>>>send package failure package retry 0<times <3 >>> mMaxRetryTimesForPackage>>" + mMaxRetryTimesForPackage + ">>>mMaxRetryTimesForAll>>>" + mMaxRetryTimesForAll + "+>>>SendIndex>>>" + mSendIndex + ">>>mDeviceIndex>>>" + mDeviceIndex);
                    mMaxRetryTimesForPackage--;
                    mHandler.removeMessages(MSG_CHECK_RESPONSE);
                    mHandler.removeMessages(RETRY_FOR_SEND_PROGRAM);
                    mHandler.removeMessages(RETRY_FOR_START_SEND_PROGRAM);
                    mHandler.removeMessages(RETRY_FOR_SEND_16_DEVICE_DATA);
                    mHandler.removeMessages(RETRY_FOR_START_SEND_OTA);
                    mHandler.removeMessages(RETRY_FOR_SEND_OTA);
                    sendCoolleduStartSendOTAUpgradeData();
                }
            } else if (mMaxRetryTimesForAll <= 0) {
                // With restarts used up, the next device, if any, gets the begin packet. Otherwise
                // DEVICE_OVERTIME is posted.
                if ((mDeviceIndex + 1) <= mSendDataEnableMap.size() - 1) {
                    mDeviceIndex = mDeviceIndex + 1;
                    mSendIndex = 0;
                    mMaxRetryTimesForPackage = MAX_RETRY_TIMES_FOR_PACKAGE;
                    mMaxRetryTimesForAll = MAX_RETRY_TIMES_FOR_ALL;
                    CLog.i(TAG, "resend>>>sendingData>>>fail and send to the next device form 0 package>>>mMaxRetryTimesForPackage>>" + mMaxRetryTimesForPackage + ">>>mMaxRetryTimesForAll>>>" + mMaxRetryTimesForAll + "+>>>SendIndex>>>" + mSendIndex + ">>>mDeviceIndex>>>" + mDeviceIndex);
                    sendCoolleduStartSendOTAUpgradeData();
                } else {
                    CLog.i(TAG, "resend>>>sendingData>>> fail Stop to send>>>mMaxRetryTimesForPackage>>" + mMaxRetryTimesForPackage + ">>>mMaxRetryTimesForAll>>>" + mMaxRetryTimesForAll + "+>>>SendIndex>>>" + mSendIndex + ">>>mDeviceIndex>>>" + mDeviceIndex);
                    EventAgent.post(new ResponseEvent(ResponseEvent.DEVICE_OVERTIME));
                }
            }
        }
    }
    /***
     * 超时重发机制
     */

    private void checkRetryTimesSendCooleduOtaUpgradeData() {
        // Per-device budget, starting from 3 and 3: timeouts 1 to 3 resend the same package, the
        // 4th restarts from package 0 with one restart fewer, and so on. The 13th timeout finds
        // none left and moves to the next device or posts DEVICE_OVERTIME, about 13 s at 1000 ms
        // each.
        CLog.i(TAG, "sendingData>>>checkResponse checkOverTime  checkRetryTimesSendCooleduOtaUpgradeData" +
                "isMessageSuccess>>" + isMessageSuccess);
        if (!isMessageSuccess) {
            if (mMaxRetryTimesForAll <= MAX_RETRY_TIMES_FOR_ALL && mMaxRetryTimesForAll > 0) {
                if (mMaxRetryTimesForPackage <= 0) {
                    mHandler.removeMessages(MSG_CHECK_RESPONSE);
                    mHandler.removeMessages(RETRY_FOR_SEND_PROGRAM);
                    mHandler.removeMessages(RETRY_FOR_START_SEND_PROGRAM);
                    mHandler.removeMessages(RETRY_FOR_SEND_16_DEVICE_DATA);
                    mHandler.removeMessages(RETRY_FOR_START_SEND_OTA);
                    mHandler.removeMessages(RETRY_FOR_SEND_OTA);
                    CLog.i(TAG, "resend>>>sendingData>>> send package failure over 3 times>>>mMaxRetryTimesForPackage>>" + mMaxRetryTimesForPackage + ">>>mMaxRetryTimesForAll>>>" + mMaxRetryTimesForAll + "+>>>SendIndex>>>" + mSendIndex + ">>>mDeviceIndex>>>" + mDeviceIndex);
                    mMaxRetryTimesForAll--;
                    mMaxRetryTimesForPackage = MAX_RETRY_TIMES_FOR_PACKAGE;
                    // A restart sends OTA package 0 again, not the begin packet.
                    mSendIndex = 0;
                    sendCooleduOtaUpgradeData(mSendIndex);
                    mHandler.sendEmptyMessageDelayed(RETRY_FOR_SEND_OTA, 1000L);

                } else {
                    CLog.i(TAG, "resend>>>sendingData>>>send package failure package retry 0<times <3 >>> mMaxRetryTimesForPackage>>" + mMaxRetryTimesForPackage + ">>>mMaxRetryTimesForAll>>>" + mMaxRetryTimesForAll + "+>>>SendIndex>>>" + mSendIndex + ">>>mDeviceIndex>>>" + mDeviceIndex);
                    mMaxRetryTimesForPackage--;
                    mHandler.removeMessages(MSG_CHECK_RESPONSE);
                    mHandler.removeMessages(RETRY_FOR_SEND_PROGRAM);
                    mHandler.removeMessages(RETRY_FOR_START_SEND_PROGRAM);
                    mHandler.removeMessages(RETRY_FOR_SEND_16_DEVICE_DATA);
                    mHandler.removeMessages(RETRY_FOR_START_SEND_OTA);
                    mHandler.removeMessages(RETRY_FOR_SEND_OTA);
                    sendCooleduOtaUpgradeData(mSendIndex);
                    mHandler.sendEmptyMessageDelayed(RETRY_FOR_SEND_OTA, 1000L);
                }
            } else if (mMaxRetryTimesForAll <= 0) {
                // The next device receives package 0 directly, without an OTA begin packet of its
                // own.
                if ((mDeviceIndex + 1) <= mSendDataEnableMap.size() - 1) {
                    mDeviceIndex = mDeviceIndex + 1;
                    mSendIndex = 0;
                    mMaxRetryTimesForPackage = MAX_RETRY_TIMES_FOR_PACKAGE;
                    mMaxRetryTimesForAll = MAX_RETRY_TIMES_FOR_ALL;
                    CLog.i(TAG, "resend>>>sendingData>>>fail and send to the next device form 0 package>>>mMaxRetryTimesForPackage>>" + mMaxRetryTimesForPackage + ">>>mMaxRetryTimesForAll>>>" + mMaxRetryTimesForAll + "+>>>SendIndex>>>" + mSendIndex + ">>>mDeviceIndex>>>" + mDeviceIndex);
                    sendCooleduOtaUpgradeData(mSendIndex);
                    mHandler.sendEmptyMessageDelayed(RETRY_FOR_SEND_OTA, 1000L);
                } else {
                    CLog.i(TAG, "resend>>>sendingData>>> fail Stop to send>>>mMaxRetryTimesForPackage>>" + mMaxRetryTimesForPackage + ">>>mMaxRetryTimesForAll>>>" + mMaxRetryTimesForAll + "+>>>SendIndex>>>" + mSendIndex + ">>>mDeviceIndex>>>" + mDeviceIndex);
                    EventAgent.post(new ResponseEvent(ResponseEvent.DEVICE_OVERTIME));
                }
            }
        }
    }
    /***
     * 超时重发机制
     */

    private void checkRetryTimesSendProgramDataForCoolLEDM() {
        // Same budget as the OTA package retry: three resends of the current package, then a
        // restart from package 0, up to three restarts, then the next device or DEVICE_OVERTIME.
        CLog.i(TAG, "sendingData>>>checkResponse checkOverTime  checkRetryTimesSendProgramDataForCoolLEDM" +
                "isMessageSuccess>>" + isMessageSuccess);
        if (!isMessageSuccess) {
            if (mMaxRetryTimesForAll <= MAX_RETRY_TIMES_FOR_ALL && mMaxRetryTimesForAll > 0) {
                if (mMaxRetryTimesForPackage <= 0) {
                    mHandler.removeMessages(MSG_CHECK_RESPONSE);
                    mHandler.removeMessages(RETRY_FOR_SEND_PROGRAM);
                    mHandler.removeMessages(RETRY_FOR_START_SEND_PROGRAM);
                    mHandler.removeMessages(RETRY_FOR_SEND_16_DEVICE_DATA);
                    CLog.i(TAG, "resend>>>sendingData>>> send package failure over 3 times>>>mMaxRetryTimesForPackage>>" + mMaxRetryTimesForPackage + ">>>mMaxRetryTimesForAll>>>" + mMaxRetryTimesForAll + "+>>>SendIndex>>>" + mSendIndex + ">>>mDeviceIndex>>>" + mDeviceIndex);
                    mMaxRetryTimesForAll--;
                    mMaxRetryTimesForPackage = MAX_RETRY_TIMES_FOR_PACKAGE;
                    // A restart returns to package 0 of the current program only, not to its begin
                    // packet or to program 0.
                    mSendIndex = 0;
                    sendProgramData(mSendIndex);
                    mHandler.sendEmptyMessageDelayed(RETRY_FOR_SEND_PROGRAM, 1000L);

                } else {
                    CLog.i(TAG, "resend>>>sendingData>>>send package failure package retry 0<times <3 >>> mMaxRetryTimesForPackage>>" + mMaxRetryTimesForPackage + ">>>mMaxRetryTimesForAll>>>" + mMaxRetryTimesForAll + "+>>>SendIndex>>>" + mSendIndex + ">>>mDeviceIndex>>>" + mDeviceIndex);
                    mMaxRetryTimesForPackage--;
                    mHandler.removeMessages(MSG_CHECK_RESPONSE);
                    mHandler.removeMessages(RETRY_FOR_SEND_PROGRAM);
                    mHandler.removeMessages(RETRY_FOR_START_SEND_PROGRAM);
                    mHandler.removeMessages(RETRY_FOR_SEND_16_DEVICE_DATA);
                    sendProgramData(mSendIndex);
                    mHandler.sendEmptyMessageDelayed(RETRY_FOR_SEND_PROGRAM, 1000L);
                }
            } else if (mMaxRetryTimesForAll <= 0) {
                // When a device is given up, the next device receives package 0 of the current
                // program without a begin packet.
                if ((mDeviceIndex + 1) <= mSendDataEnableMap.size() - 1) {
                    mDeviceIndex = mDeviceIndex + 1;
                    mSendIndex = 0;
                    mMaxRetryTimesForPackage = MAX_RETRY_TIMES_FOR_PACKAGE;
                    mMaxRetryTimesForAll = MAX_RETRY_TIMES_FOR_ALL;
                    CLog.i(TAG, "resend>>>sendingData>>>fail and send to the next device form 0 package>>>mMaxRetryTimesForPackage>>" + mMaxRetryTimesForPackage + ">>>mMaxRetryTimesForAll>>>" + mMaxRetryTimesForAll + "+>>>SendIndex>>>" + mSendIndex + ">>>mDeviceIndex>>>" + mDeviceIndex);
                    sendProgramData(mSendIndex);
                    mHandler.sendEmptyMessageDelayed(RETRY_FOR_SEND_PROGRAM, 1000L);
                } else {
                    CLog.i(TAG, "resend>>>sendingData>>> fail Stop to send>>>mMaxRetryTimesForPackage>>" + mMaxRetryTimesForPackage + ">>>mMaxRetryTimesForAll>>>" + mMaxRetryTimesForAll + "+>>>SendIndex>>>" + mSendIndex + ">>>mDeviceIndex>>>" + mDeviceIndex);
                    EventAgent.post(new ResponseEvent(ResponseEvent.DEVICE_OVERTIME));
                }
            }
        }
    }
    /***
     * 超时重发机制
     */
    private void checkRetryTimesSendStartSendProgramDataForCoolLEDM() {
        // Timeout after an M begin packet. The resend goes through sendStartSendProgramData, which
        // sets both counters back to 3.
        CLog.i(TAG, "sendingData>>>checkResponse checkOverTime  checkRetryTimesSendStartSendProgramDataForCoolLEDM" +
                "isMessageSuccess>>" + isMessageSuccess);
        if (!isMessageSuccess) {
            if (mMaxRetryTimesForAll <= MAX_RETRY_TIMES_FOR_ALL && mMaxRetryTimesForAll > 0) {
                if (mMaxRetryTimesForPackage <= 0) {
                    mHandler.removeMessages(MSG_CHECK_RESPONSE);
                    mHandler.removeMessages(RETRY_FOR_SEND_PROGRAM);
                    mHandler.removeMessages(RETRY_FOR_START_SEND_PROGRAM);
                    mHandler.removeMessages(RETRY_FOR_SEND_16_DEVICE_DATA);
                    CLog.i(TAG, "resend>>>sendingData>>> send package failure over 3 times>>>mMaxRetryTimesForPackage>>" + mMaxRetryTimesForPackage + ">>>mMaxRetryTimesForAll>>>" + mMaxRetryTimesForAll + "+>>>SendIndex>>>" + mSendIndex + ">>>mDeviceIndex>>>" + mDeviceIndex);
                    mMaxRetryTimesForAll--;
                    mMaxRetryTimesForPackage = MAX_RETRY_TIMES_FOR_PACKAGE;
                    sendStartSendProgramData(mProgramList, mProgramIndex, mProgramCount);
                } else {
                    CLog.i(TAG, "resend>>>sendingData>>>send package failure package retry 0<times <3 >>> mMaxRetryTimesForPackage>>" + mMaxRetryTimesForPackage + ">>>mMaxRetryTimesForAll>>>" + mMaxRetryTimesForAll + "+>>>SendIndex>>>" + mSendIndex + ">>>mDeviceIndex>>>" + mDeviceIndex);
                    mMaxRetryTimesForPackage--;
                    mHandler.removeMessages(MSG_CHECK_RESPONSE);
                    mHandler.removeMessages(RETRY_FOR_SEND_PROGRAM);
                    mHandler.removeMessages(RETRY_FOR_START_SEND_PROGRAM);
                    mHandler.removeMessages(RETRY_FOR_SEND_16_DEVICE_DATA);
                    sendStartSendProgramData(mProgramList, mProgramIndex, mProgramCount);
                }
            } else if (mMaxRetryTimesForAll <= 0) {
                // With restarts exhausted, the next device gets the current program's begin
                // packet, not program 0's.
                if ((mDeviceIndex + 1) <= mSendDataEnableMap.size() - 1) {
                    mDeviceIndex = mDeviceIndex + 1;
                    mSendIndex = 0;
                    mMaxRetryTimesForPackage = MAX_RETRY_TIMES_FOR_PACKAGE;
                    mMaxRetryTimesForAll = MAX_RETRY_TIMES_FOR_ALL;
                    CLog.i(TAG, "resend>>>sendingData>>>fail and send to the next device form 0 package>>>mMaxRetryTimesForPackage>>" + mMaxRetryTimesForPackage + ">>>mMaxRetryTimesForAll>>>" + mMaxRetryTimesForAll + "+>>>SendIndex>>>" + mSendIndex + ">>>mDeviceIndex>>>" + mDeviceIndex);
                    sendStartSendProgramData(mProgramList, mProgramIndex, mProgramCount);
                } else {
                    CLog.i(TAG, "resend>>>sendingData>>> fail Stop to send>>>mMaxRetryTimesForPackage>>" + mMaxRetryTimesForPackage + ">>>mMaxRetryTimesForAll>>>" + mMaxRetryTimesForAll + "+>>>SendIndex>>>" + mSendIndex + ">>>mDeviceIndex>>>" + mDeviceIndex);
                    EventAgent.post(new ResponseEvent(ResponseEvent.DEVICE_OVERTIME));
                }
            }
        }
    }
    /***
     * 超时重发机制
     */
    private void checkRetryTimesSendProgramDataForCoolLEDU() {
        // U-family package timeout, with the same three-by-three budget over mCoolleduProgramData
        // as the M version.
        CLog.i(TAG, "sendingData>>>checkResponse checkOverTime  checkRetryTimesSendProgramDataForCoolLEDU" +
                "isMessageSuccess>>" + isMessageSuccess);
        if (!isMessageSuccess) {
            if (mMaxRetryTimesForAll <= MAX_RETRY_TIMES_FOR_ALL && mMaxRetryTimesForAll > 0) {
                if (mMaxRetryTimesForPackage <= 0) {

                    mHandler.removeMessages(MSG_CHECK_RESPONSE);
                    mHandler.removeMessages(RETRY_FOR_SEND_PROGRAM);
                    mHandler.removeMessages(RETRY_FOR_START_SEND_PROGRAM);
                    mHandler.removeMessages(RETRY_FOR_SEND_16_DEVICE_DATA);
                    CLog.i(TAG, "resend>>>sendingData>>> send package failure over 3 times>>>mMaxRetryTimesForPackage>>" + mMaxRetryTimesForPackage + ">>>mMaxRetryTimesForAll>>>" + mMaxRetryTimesForAll + "+>>>SendIndex>>>" + mSendIndex + ">>>mDeviceIndex>>>" + mDeviceIndex);
                    mMaxRetryTimesForAll--;
                    mMaxRetryTimesForPackage = MAX_RETRY_TIMES_FOR_PACKAGE;
                    // A restart resends from package 0 of the current U program.
                    mSendIndex = 0;
                    sendCooleduProgramData(mSendIndex);
                    mHandler.sendEmptyMessageDelayed(RETRY_FOR_SEND_PROGRAM, 1000L);

                } else {
                    CLog.i(TAG, "resend>>>sendingData>>>send package failure package retry 0<times <3 >>> mMaxRetryTimesForPackage>>" + mMaxRetryTimesForPackage + ">>>mMaxRetryTimesForAll>>>" + mMaxRetryTimesForAll + "+>>>SendIndex>>>" + mSendIndex + ">>>mDeviceIndex>>>" + mDeviceIndex);
                    mMaxRetryTimesForPackage--;
                    mHandler.removeMessages(MSG_CHECK_RESPONSE);
                    mHandler.removeMessages(RETRY_FOR_SEND_PROGRAM);
                    mHandler.removeMessages(RETRY_FOR_START_SEND_PROGRAM);
                    mHandler.removeMessages(RETRY_FOR_SEND_16_DEVICE_DATA);
                    sendCooleduProgramData(mSendIndex);
                    mHandler.sendEmptyMessageDelayed(RETRY_FOR_SEND_PROGRAM, 1000L);
                }
            } else if (mMaxRetryTimesForAll <= 0) {

                // The next device receives package 0 of the current program with no begin packet.
                if ((mDeviceIndex + 1) <= mSendDataEnableMap.size() - 1) {
                    mDeviceIndex = mDeviceIndex + 1;
                    mSendIndex = 0;
                    mMaxRetryTimesForPackage = MAX_RETRY_TIMES_FOR_PACKAGE;
                    mMaxRetryTimesForAll = MAX_RETRY_TIMES_FOR_ALL;
                    CLog.i(TAG, "resend>>>sendingData>>>fail and send to the next device form 0 package>>>mMaxRetryTimesForPackage>>" + mMaxRetryTimesForPackage + ">>>mMaxRetryTimesForAll>>>" + mMaxRetryTimesForAll + "+>>>SendIndex>>>" + mSendIndex + ">>>mDeviceIndex>>>" + mDeviceIndex);
                    sendCooleduProgramData(mSendIndex);
                    mHandler.sendEmptyMessageDelayed(RETRY_FOR_SEND_PROGRAM, 1000L);
                } else {
                    CLog.i(TAG, "resend>>>sendingData>>> fail Stop to send>>>mMaxRetryTimesForPackage>>" + mMaxRetryTimesForPackage + ">>>mMaxRetryTimesForAll>>>" + mMaxRetryTimesForAll + "+>>>SendIndex>>>" + mSendIndex + ">>>mDeviceIndex>>>" + mDeviceIndex);
                    EventAgent.post(new ResponseEvent(ResponseEvent.DEVICE_OVERTIME));
                }
            }
        }
    }
    /***
     * 超时重发机制
     */

    private void checkRetryTimesSendStartSendProgramDataForCoolLEDU() {
        // Timeout after a U begin packet. The resend goes through
        // sendCoolleduStartSendProgramData, which restores both counters to 3.
        CLog.i(TAG, "sendingData>>>checkResponse checkOverTime  checkRetryTimesSendStartSendProgramDataForCoolLEDU" +
                "isMessageSuccess>>" + isMessageSuccess);
        if (!isMessageSuccess) {
            if (mMaxRetryTimesForAll <= MAX_RETRY_TIMES_FOR_ALL && mMaxRetryTimesForAll > 0) {
                if (mMaxRetryTimesForPackage <= 0) {
                    //超过重发3次
                    mHandler.removeMessages(MSG_CHECK_RESPONSE);
                    mHandler.removeMessages(RETRY_FOR_SEND_PROGRAM);
                    mHandler.removeMessages(RETRY_FOR_START_SEND_PROGRAM);
                    mHandler.removeMessages(RETRY_FOR_SEND_16_DEVICE_DATA);
                    CLog.i(TAG, "resend>>>sendingData>>> send package failure over 3 times>>>mMaxRetryTimesForPackage>>" + mMaxRetryTimesForPackage + ">>>mMaxRetryTimesForAll>>>" + mMaxRetryTimesForAll + "+>>>SendIndex>>>" + mSendIndex + ">>>mDeviceIndex>>>" + mDeviceIndex);
                    mMaxRetryTimesForAll--;
                    mMaxRetryTimesForPackage = MAX_RETRY_TIMES_FOR_PACKAGE;
                    sendCoolleduStartSendProgramData(mCoolleduProgramList, mCoolleduProgramIndex, mCoolleduProgramCount);

                } else {
                    CLog.i(TAG, "resend>>>sendingData>>>send package failure package retry 0<times <3 >>> mMaxRetryTimesForPackage>>" + mMaxRetryTimesForPackage + ">>>mMaxRetryTimesForAll>>>" + mMaxRetryTimesForAll + "+>>>SendIndex>>>" + mSendIndex + ">>>mDeviceIndex>>>" + mDeviceIndex);
                    mMaxRetryTimesForPackage--;
                    mHandler.removeMessages(MSG_CHECK_RESPONSE);
                    mHandler.removeMessages(RETRY_FOR_SEND_PROGRAM);
                    mHandler.removeMessages(RETRY_FOR_START_SEND_PROGRAM);
                    mHandler.removeMessages(RETRY_FOR_SEND_16_DEVICE_DATA);
                    sendCoolleduStartSendProgramData(mCoolleduProgramList, mCoolleduProgramIndex, mCoolleduProgramCount);
                }
            } else if (mMaxRetryTimesForAll <= 0) {
                if ((mDeviceIndex + 1) <= mSendDataEnableMap.size() - 1) {
                    mDeviceIndex = mDeviceIndex + 1;
                    mSendIndex = 0;
                    mMaxRetryTimesForPackage = MAX_RETRY_TIMES_FOR_PACKAGE;
                    mMaxRetryTimesForAll = MAX_RETRY_TIMES_FOR_ALL;
                    CLog.i(TAG, "resend>>>sendingData>>>fail and send to the next device form 0 package>>>mMaxRetryTimesForPackage>>" + mMaxRetryTimesForPackage + ">>>mMaxRetryTimesForAll>>>" + mMaxRetryTimesForAll + "+>>>SendIndex>>>" + mSendIndex + ">>>mDeviceIndex>>>" + mDeviceIndex);
                    // The next device gets the begin packet of the program in progress, not
                    // program 0's.
                    sendCoolleduStartSendProgramData(mCoolleduProgramList, mCoolleduProgramIndex, mCoolleduProgramCount);
                } else {
                    CLog.i(TAG, "resend>>>sendingData>>> fail Stop to send>>>mMaxRetryTimesForPackage>>" + mMaxRetryTimesForPackage + ">>>mMaxRetryTimesForAll>>>" + mMaxRetryTimesForAll + "+>>>SendIndex>>>" + mSendIndex + ">>>mDeviceIndex>>>" + mDeviceIndex);
                    EventAgent.post(new ResponseEvent(ResponseEvent.DEVICE_OVERTIME));
                }
            }
        }
    }
    // Retries the current package, then the whole transfer, then moves on to the next device.
    private void checkRetryTimesForDeviceForCoolLEDX() {
        // Budget trace: the package counter goes 3, 2, 1, 0 over three timeouts, then a restart
        // from package 0 brings the other counter from 3 to 2. The 13th timeout finds no restarts
        // left and moves on or gives up.
        CLog.i(TAG, "sendingData>>>checkResponse checkOverTime  checkRetryTimesForDeviceForCoolLEDXisMessageSuccess>>" + isMessageSuccess);
        if (!isMessageSuccess) {
            if (mMaxRetryTimesForAll <= MAX_RETRY_TIMES_FOR_ALL && mMaxRetryTimesForAll > 0) {
                if (mMaxRetryTimesForPackage <= 0) {
                    mHandler.removeMessages(MSG_CHECK_RESPONSE);
                    mHandler.removeMessages(RETRY_FOR_SEND_16_DEVICE_DATA);
                    mHandler.removeMessages(RETRY_FOR_SEND_PROGRAM);
                    mHandler.removeMessages(RETRY_FOR_START_SEND_PROGRAM);
                    CLog.i(TAG, "resend>>>sendingData>>> send package failure over 3 times" + ">>>mMaxRetryTimesForPackage>>" + mMaxRetryTimesForPackage + ">>>mMaxRetryTimesForAll>>>" + mMaxRetryTimesForAll + "+>>>SendIndex>>>" + mSendIndex + ">>>mDeviceIndex>>>" + mDeviceIndex);
                    mMaxRetryTimesForAll--;
                    mMaxRetryTimesForPackage = MAX_RETRY_TIMES_FOR_PACKAGE;
                    // A restart resends from package 0 rather than from the package that failed.
                    mSendIndex = 0;
                    sendTextIconData(mSendIndex);
                    mHandler.sendEmptyMessageDelayed(RETRY_FOR_SEND_16_DEVICE_DATA, 1000L);
                } else {
                    CLog.i(TAG, "resend>>>sendingData>>>send package failure package retry 0<times <3 >>> " + "mMaxRetryTimesForPackage>>" + mMaxRetryTimesForPackage + ">>>mMaxRetryTimesForAll>>>" + mMaxRetryTimesForAll + "+>>>SendIndex>>>" + mSendIndex + ">>>mDeviceIndex>>>" + mDeviceIndex);
                    mMaxRetryTimesForPackage--;
                    mHandler.removeMessages(MSG_CHECK_RESPONSE);
                    mHandler.removeMessages(RETRY_FOR_SEND_16_DEVICE_DATA);
                    mHandler.removeMessages(RETRY_FOR_SEND_PROGRAM);
                    mHandler.removeMessages(RETRY_FOR_START_SEND_PROGRAM);
                    sendTextIconData(mSendIndex);
                    mHandler.sendEmptyMessageDelayed(RETRY_FOR_SEND_16_DEVICE_DATA, 1000L);
                }
            } else if (mMaxRetryTimesForAll <= 0) {
                if (mDeviceIndex + 1 <= mSendDataEnableMap.size() - 1) {
                    mDeviceIndex++;
                    mSendIndex = 0;
                    mMaxRetryTimesForPackage = MAX_RETRY_TIMES_FOR_PACKAGE;
                    mMaxRetryTimesForAll = MAX_RETRY_TIMES_FOR_ALL;
                    CLog.i(TAG, "resend>>>sendingData>>>fail and send to the next device form 0 package" + ">>>mMaxRetryTimesForPackage>>" + mMaxRetryTimesForPackage + ">>>mMaxRetryTimesForAll>>>" + mMaxRetryTimesForAll + "+>>>SendIndex>>>" + mSendIndex + ">>>mDeviceIndex>>>" + mDeviceIndex);
                    // The next device starts text/icon package 0, and sendTextIconData switches
                    // the write flags to it.
                    sendTextIconData(mSendIndex);
                    mHandler.sendEmptyMessageDelayed(RETRY_FOR_SEND_16_DEVICE_DATA, 1000L);
                } else {
                    CLog.i(TAG, "resend>>>sendingData>>> fail Stop to send" + ">>>mMaxRetryTimesForPackage>>" + mMaxRetryTimesForPackage + ">>>mMaxRetryTimesForAll>>>" + mMaxRetryTimesForAll + "+>>>SendIndex>>>" + mSendIndex + ">>>mDeviceIndex>>>" + mDeviceIndex);
                    EventAgent.post(new ResponseEvent(ResponseEvent.DEVICE_OVERTIME));
                }
            }
        }
    }
    /**
     * List of M-family programs to send in order. onEvent(ProgramDataEvent) keeps a reference to
     * it as mProgramList.
     */
    public static class ProgramDataEvent {
        public List<Program> data;

        public ProgramDataEvent(List<Program> data) {
            this.data = data;
        }

        @Override
        public String toString() {
            return "ProgramDataEvent{" +
                    "data=" + data +
                    '}';
        }
    }
    /**
     * List of U-family programs to send in order. Its handler keeps the list and starts program 0
     * on device 0.
     */
    public static class CoolleduProgramDataEvent {
        public List<CoolleduProgram> data;

        public CoolleduProgramDataEvent(List<CoolleduProgram> data) {
            this.data = data;
        }

        @Override
        public String toString() {
            return "CoolleduProgramDataEvent{" +
                    "data=" + data +
                    '}';
        }
    }
    /**
     * drivateState is passed to CoolledUUtils.getDataResult for the first program only. Programs
     * after it are built by the three-argument overload.
     */
    public static class SetDriveStateCoolleduProgramDataEvent {
        public List<CoolleduProgram> data;
        public int drivateState;

        public SetDriveStateCoolleduProgramDataEvent(List<CoolleduProgram> data, int drivateState) {
            this.data = data;
            this.drivateState = drivateState;
        }

        @Override
        public String toString() {
            return "SetDriveStateCoolleduProgramDataEvent{" +
                    "data=" + data +
                    ", drivateState=" + drivateState +
                    '}';
        }
    }
    /**
     * Empty trigger for a U-family firmware upgrade. The data comes from
     * CoolledUUtils.getOtaDataResult.
     */
    public static class CoolleduOTAUpgradeEvent {
        @Override
        public String toString() {
            return "CoolleduOTAUpgradeEvent{" +
                    '}';
        }
    }
    /**
     * Runs on a bus background thread. It refuses when no device is connected or the panel is off;
     * otherwise it starts at device 0, package 0, with freshly loaded OTA data.
     */
    @Subscribe(threadMode = ThreadMode.ASYNC)
    public void onEvent(final CoolleduOTAUpgradeEvent event) {
        EventAgent.post(new LocalMusicManager.StopPlayEvent());
        isMusic = false;
        mDataStrings.clear();
        CLog.i(TAG, "isMusic>>>" + isMusic);
        CLog.i(TAG, "onEvent>>>CoolleduOTAUpgradeEvent" + event.toString());
        if (!isDeviceConnectedSuccess()) {
            mDataStrings.clear();
            EventAgent.post(new ResponseEvent(ResponseEvent.DEVICE_NOT_CONNECTED));
            return;
        }
        if (!isSwitchOnOff) {
            mDataStrings.clear();
            EventAgent.post(new ResponseEvent(ResponseEvent.DEVICE_CLOSED));
            return;
        }
        mDeviceIndex = 0;
        mSendIndex = 0;
        mCoolleduOTADataResult = CoolledUUtils.getOtaDataResult();
        sendCoolleduStartSendOTAUpgradeData();
    }
    /**
     * Public entry that starts or restarts the upgrade on mDeviceIndex. It resets both counters
     * and the success flag, clears stale timers, enables only that device, loads the packages,
     * queues the begin packet and arms the 1000 ms start timeout (message 1004).
     */
    public void sendCoolleduStartSendOTAUpgradeData() {
        CLog.i(TAG, "sendCoolleduStartSendOTAUpgradeData");
        if (!isDeviceConnectedSuccess()) {
            mDataStrings.clear();
            mHandler.removeMessages(MSG_CHECK_RESPONSE);
            mHandler.removeMessages(RETRY_FOR_SEND_16_DEVICE_DATA);
            mHandler.removeMessages(RETRY_FOR_SEND_PROGRAM);
            mHandler.removeMessages(RETRY_FOR_START_SEND_PROGRAM);
            mHandler.removeMessages(RETRY_FOR_START_SEND_OTA);
            mHandler.removeMessages(RETRY_FOR_SEND_OTA);

            EventAgent.post(new ResponseEvent(ResponseEvent.DEVICE_NOT_CONNECTED));
            return;
        }
        isMessageSuccess = false;
        mMaxRetryTimesForAll = MAX_RETRY_TIMES_FOR_ALL;
        mMaxRetryTimesForPackage = MAX_RETRY_TIMES_FOR_PACKAGE;
        mHandler.removeMessages(MSG_CHECK_RESPONSE);
        mHandler.removeMessages(RETRY_FOR_SEND_PROGRAM);
        mHandler.removeMessages(RETRY_FOR_START_SEND_PROGRAM);
        mHandler.removeMessages(RETRY_FOR_START_SEND_OTA);
        mHandler.removeMessages(RETRY_FOR_SEND_OTA);
        // The write flags are switched before the data is checked, so even a start that fails on
        // missing data leaves only this device enabled.
        setDeviceEnableToSendData(mDeviceIndex);
        if (mCoolleduOTADataResult == null) {
            EventAgent.post(new ResponseEvent(ResponseEvent.DEVICE_SEND_DATA_ERROR));
            return;
        }
        if (mCoolleduOTADataResult.beginDataForOTAUpgrade != null && mCoolleduOTADataResult.dataForForOTAUpgrade != null) {
            mCoolleduOTAUpgradeData.clear();
            mCoolleduOTAUpgradeData.addAll(mCoolleduOTADataResult.dataForForOTAUpgrade);
            CLog.i(TAG, "start " + "sendCoolleduStartSendOTAUpgradeData>>>");
            // The begin packet is queued before the timer is armed, so the timeout is measured
            // from queueing, not from the write.
            addDataStrings(mCoolleduOTADataResult.beginDataForOTAUpgrade);
            mHandler.sendEmptyMessageDelayed(RETRY_FOR_START_SEND_PROGRAM, 1000L);
        } else {
            EventAgent.post(new ResponseEvent(ResponseEvent.DEVICE_SEND_DATA_ERROR));
        }
    }
    /**
     * Queues OTA package sendIndex for the current device. An index at or past the end queues
     * nothing, and the already armed timer fires into the retry path.
     */
    private void sendCooleduOtaUpgradeData(int sendIndex) {
        if (!isDeviceConnectedSuccess()) {
            mDataStrings.clear();
            mHandler.removeMessages(MSG_CHECK_RESPONSE);
            mHandler.removeMessages(RETRY_FOR_SEND_16_DEVICE_DATA);
            mHandler.removeMessages(RETRY_FOR_SEND_PROGRAM);
            mHandler.removeMessages(RETRY_FOR_START_SEND_PROGRAM);
            mHandler.removeMessages(RETRY_FOR_START_SEND_OTA);
            mHandler.removeMessages(RETRY_FOR_SEND_OTA);
            EventAgent.post(new ResponseEvent(ResponseEvent.DEVICE_NOT_CONNECTED));
            return;
        }
        setDeviceEnableToSendData(mDeviceIndex);
        CLog.i(TAG, "sendCooleduOtaUpgradeData>>>sendIndex>>>" + sendIndex);
        if (sendIndex < mCoolleduOTAUpgradeData.size()) {
            CLog.i(TAG, "sendCooleduOtaUpgradeData>>>sendIndex>>>" + sendIndex + ">>>mCoolleduOTAUpgradeData size>>>" + mCoolleduOTAUpgradeData.size());
            CLog.i(TAG, "sendCooleduOtaUpgradeData>>>sendIndex>>>" + sendIndex + ">>>mCoolleduOTAUpgradeData package data>>>" + mCoolleduOTAUpgradeData.get(sendIndex).toString());
            addDataStrings(mCoolleduOTAUpgradeData.get(sendIndex));
        }
    }
    /**
     * Clears the previous packages, checks connection and switch state, then records the list and
     * starts program 0 on device 0. An empty list makes data.get(0) in the start method throw
     * IndexOutOfBoundsException.
     */
    @Subscribe(threadMode = ThreadMode.ASYNC)
    public void onEvent(final CoolleduProgramDataEvent event) {
        EventAgent.post(new LocalMusicManager.StopPlayEvent());
        isMusic = false;
        mDataStrings.clear();
        mCoolleduProgramData.clear();
        CLog.i(TAG, "isMusic>>>" + isMusic);
        CLog.i(TAG, "onEvent>>>CoolleduProgramDataEvent" + event.toString());
        if (!isDeviceConnectedSuccess()) {
            mDataStrings.clear();
            EventAgent.post(new ResponseEvent(ResponseEvent.DEVICE_NOT_CONNECTED));
            return;
        }
        if (!isSwitchOnOff) {
            mDataStrings.clear();
            EventAgent.post(new ResponseEvent(ResponseEvent.DEVICE_CLOSED));
            return;
        }
        mCoolleduProgramList = event.data;
        mCoolleduProgramCount = mCoolleduProgramList.size();
        mDeviceIndex = 0;
        mSendIndex = 0;
        mCoolleduProgramIndex = 0;
        CLog.i(TAG, "onEvent>>>sendCoolleduStartSendProgramData");
        CLog.i(TAG, "onEvent>>>checktime1");
        sendCoolleduStartSendProgramData(mCoolleduProgramList, mCoolleduProgramIndex, mCoolleduProgramCount);
    }
    /**
     * Same flow as the plain program event, except that the first program is built with the drive
     * state.
     */
    @Subscribe(threadMode = ThreadMode.ASYNC)
    public void onEvent(final SetDriveStateCoolleduProgramDataEvent event) {
        EventAgent.post(new LocalMusicManager.StopPlayEvent());
        isMusic = false;
        mDataStrings.clear();
        mCoolleduProgramData.clear();
        CLog.i(TAG, "isMusic>>>" + isMusic);
        CLog.i(TAG, "onEvent>>>SetDriveStateCoolleduProgramDataEvent" + event.toString());
        if (!isDeviceConnectedSuccess()) {
            mDataStrings.clear();
            EventAgent.post(new ResponseEvent(ResponseEvent.DEVICE_NOT_CONNECTED));
            return;
        }
        if (!isSwitchOnOff) {
            mDataStrings.clear();
            EventAgent.post(new ResponseEvent(ResponseEvent.DEVICE_CLOSED));
            return;
        }
        mCoolleduProgramList = event.data;
        mCoolleduProgramCount = mCoolleduProgramList.size();
        mDeviceIndex = 0;
        mSendIndex = 0;
        mCoolleduProgramIndex = 0;
        CLog.i(TAG, "onEvent>>>sendCoolleduStartSendProgramData");
        CLog.i(TAG, "onEvent>>>checktime1");
        sendCoolleduStartSendProgramData(mCoolleduProgramList, mCoolleduProgramIndex, mCoolleduProgramCount, event.drivateState);
    }
    /**
     * Builds the begin packet and packages of the program at coolleduProgramIndex through
     * CoolledUUtils, stores the packages, queues the begin packet and arms the 1000 ms start
     * timeout. The device's 02 or 1a reply decides what follows.
     */
    public void sendCoolleduStartSendProgramData(List<CoolleduProgram> data, int coolleduProgramIndex, int coolleduProgramCount) {
        CLog.i(TAG, "sendCoolleduStartSendProgramData>>>coolleduProgramIndex>>>" + coolleduProgramIndex + "coolleduProgramCount>>>" + coolleduProgramCount);
        if (!isDeviceConnectedSuccess()) {
            mDataStrings.clear();
            mHandler.removeMessages(MSG_CHECK_RESPONSE);
            mHandler.removeMessages(RETRY_FOR_SEND_16_DEVICE_DATA);
            mHandler.removeMessages(RETRY_FOR_SEND_PROGRAM);
            mHandler.removeMessages(RETRY_FOR_START_SEND_PROGRAM);

            EventAgent.post(new ResponseEvent(ResponseEvent.DEVICE_NOT_CONNECTED));
            return;
        }

        isMessageSuccess = false;
        mMaxRetryTimesForAll = MAX_RETRY_TIMES_FOR_ALL;
        mMaxRetryTimesForPackage = MAX_RETRY_TIMES_FOR_PACKAGE;
        mHandler.removeMessages(MSG_CHECK_RESPONSE);
        mHandler.removeMessages(RETRY_FOR_SEND_PROGRAM);
        mHandler.removeMessages(RETRY_FOR_START_SEND_PROGRAM);

        setDeviceEnableToSendData(mDeviceIndex);
        mCoolleduProgramIndex = coolleduProgramIndex;
        // The index is also stored in mCoolleduProgramIndex, so later replies and retries continue
        // from this program.
        mCoolleduDataResult = CoolledUUtils.getDataResult(data.get(coolleduProgramIndex), coolleduProgramIndex, coolleduProgramCount);
        if (mCoolleduDataResult == null) {
            EventAgent.post(new ResponseEvent(ResponseEvent.DEVICE_SEND_DATA_ERROR));
            return;
        }
        if (mCoolleduDataResult.beginDataForProgram != null && mCoolleduDataResult.dataForProgram != null) {
            mCoolleduProgramData.clear();
            mCoolleduProgramData.addAll(mCoolleduDataResult.dataForProgram);
            CLog.i(TAG, "sendCoolleduStartSendProgramData" + ">>>mProgramData size>>>" + mCoolleduProgramData.size() + ">>>mCoolleduDataResult.beginDataForProgram>>>" + mCoolleduDataResult.beginDataForProgram.toString());
            addDataStrings(mCoolleduDataResult.beginDataForProgram);
            mHandler.sendEmptyMessageDelayed(RETRY_FOR_START_SEND_PROGRAM, 1000L);
        } else {
            EventAgent.post(new ResponseEvent(ResponseEvent.DEVICE_SEND_DATA_ERROR));
        }
    }
    /**
     * Same steps as the three-argument form, but the data comes from getDataResult(program,
     * drivateState) without the index and count.
     */
    public void sendCoolleduStartSendProgramData(List<CoolleduProgram> data, int coolleduProgramIndex, int coolleduProgramCount, int drivateState) {
        CLog.i(TAG, "sendCoolleduStartSendProgramData>>>coolleduProgramIndex>>>" + coolleduProgramIndex + ">>>coolleduProgramCount>>>" + coolleduProgramCount + ">>>driveState>>>" + drivateState);
        if (!isDeviceConnectedSuccess()) {
            mDataStrings.clear();
            mHandler.removeMessages(MSG_CHECK_RESPONSE);
            mHandler.removeMessages(RETRY_FOR_SEND_16_DEVICE_DATA);
            mHandler.removeMessages(RETRY_FOR_SEND_PROGRAM);
            mHandler.removeMessages(RETRY_FOR_START_SEND_PROGRAM);
            EventAgent.post(new ResponseEvent(ResponseEvent.DEVICE_NOT_CONNECTED));
            return;
        }

        isMessageSuccess = false;
        mMaxRetryTimesForAll = MAX_RETRY_TIMES_FOR_ALL;
        mMaxRetryTimesForPackage = MAX_RETRY_TIMES_FOR_PACKAGE;
        mHandler.removeMessages(MSG_CHECK_RESPONSE);
        mHandler.removeMessages(RETRY_FOR_SEND_PROGRAM);
        mHandler.removeMessages(RETRY_FOR_START_SEND_PROGRAM);

        setDeviceEnableToSendData(mDeviceIndex);
        mCoolleduProgramIndex = coolleduProgramIndex;
        mCoolleduDataResult = CoolledUUtils.getDataResult(data.get(coolleduProgramIndex), drivateState);
        if (mCoolleduDataResult == null) {
            EventAgent.post(new ResponseEvent(ResponseEvent.DEVICE_SEND_DATA_ERROR));
            return;
        }
        if (mCoolleduDataResult.beginDataForProgram != null && mCoolleduDataResult.dataForProgram != null) {
            mCoolleduProgramData.clear();
            mCoolleduProgramData.addAll(mCoolleduDataResult.dataForProgram);
            CLog.i(TAG, "sendCoolleduStartSendProgramData" + ">>>mProgramData size>>>" + mCoolleduProgramData.size() + ">>>mCoolleduDataResult.beginDataForProgram>>>" + mCoolleduDataResult.beginDataForProgram.toString());
            addDataStrings(mCoolleduDataResult.beginDataForProgram);
            mHandler.sendEmptyMessageDelayed(RETRY_FOR_START_SEND_PROGRAM, 1000L);
        } else {
            EventAgent.post(new ResponseEvent(ResponseEvent.DEVICE_SEND_DATA_ERROR));
        }
    }
    /**
     * Queues U package sendIndex to the current device. An out-of-range index queues nothing.
     */
    private void sendCooleduProgramData(int sendIndex) {
        if (!isDeviceConnectedSuccess()) {
            mDataStrings.clear();
            mHandler.removeMessages(MSG_CHECK_RESPONSE);
            mHandler.removeMessages(RETRY_FOR_SEND_16_DEVICE_DATA);
            mHandler.removeMessages(RETRY_FOR_SEND_PROGRAM);
            mHandler.removeMessages(RETRY_FOR_START_SEND_PROGRAM);
            EventAgent.post(new ResponseEvent(ResponseEvent.DEVICE_NOT_CONNECTED));
            return;
        }
        setDeviceEnableToSendData(mDeviceIndex);
        CLog.i(TAG, "sendCooleduProgramData>>>sendIndex>>>" + sendIndex);
        if (sendIndex < mCoolleduProgramData.size()) {
            CLog.i(TAG, "sendCooleduProgramData>>>coolleduProgram index>>>" + sendIndex + ">>>mCoolleduProgramData size>>>" + mCoolleduProgramData.size());
            CLog.i(TAG, "sendCooleduProgramData>>>sendIndex>>>" + sendIndex + ">>>mCoolleduProgramData package data>>>" + mCoolleduProgramData.get(sendIndex).toString());
            addDataStrings(mCoolleduProgramData.get(sendIndex));
        }
    }
    /**
     * M-family counterpart: clears old packages, checks connection and switch state, records the
     * list and starts program 0 on device 0.
     */
    @Subscribe(threadMode = ThreadMode.ASYNC)
    public void onEvent(final ProgramDataEvent event) {
        EventAgent.post(new LocalMusicManager.StopPlayEvent());
        isMusic = false;
        mDataStrings.clear();
        mProgramData.clear();
        CLog.i(TAG, "isMusic>>>" + isMusic);
        CLog.i(TAG, "onEvent>>>ProgramDataEvent" + event.toString());
        if (!isDeviceConnectedSuccess()) {
            mDataStrings.clear();
            EventAgent.post(new ResponseEvent(ResponseEvent.DEVICE_NOT_CONNECTED));
            return;
        }
        if (!isSwitchOnOff) {
            mDataStrings.clear();
            EventAgent.post(new ResponseEvent(ResponseEvent.DEVICE_CLOSED));
            return;
        }
        mProgramList = event.data;
        mProgramCount = mProgramList.size();
        mDeviceIndex = 0;
        mSendIndex = 0;
        mProgramIndex = 0;
        CLog.i(TAG, "onEvent>>>sendStartSendProgramData");
        sendStartSendProgramData(mProgramList, mProgramIndex, mProgramCount);
    }
    /**
     * Builds program programIndex's begin packet and packages through Light32128Utils, queues the
     * begin packet and arms the start timeout. A null result or a missing part posts
     * DEVICE_SEND_DATA_ERROR without arming any timer.
     */
    public void sendStartSendProgramData(List<Program> data, int programIndex, int programCount) {
        CLog.i(TAG, "sendStartSendProgramData>>>programIndex>>>" + programIndex + "programCount>>>" + programCount);
        if (!isDeviceConnectedSuccess()) {
            mDataStrings.clear();
            mHandler.removeMessages(MSG_CHECK_RESPONSE);
            mHandler.removeMessages(RETRY_FOR_SEND_16_DEVICE_DATA);
            mHandler.removeMessages(RETRY_FOR_SEND_PROGRAM);
            mHandler.removeMessages(RETRY_FOR_START_SEND_PROGRAM);

            EventAgent.post(new ResponseEvent(ResponseEvent.DEVICE_NOT_CONNECTED));
            return;
        }

        isMessageSuccess = false;
        mMaxRetryTimesForAll = MAX_RETRY_TIMES_FOR_ALL;
        mMaxRetryTimesForPackage = MAX_RETRY_TIMES_FOR_PACKAGE;
        mHandler.removeMessages(MSG_CHECK_RESPONSE);
        mHandler.removeMessages(RETRY_FOR_SEND_PROGRAM);
        mHandler.removeMessages(RETRY_FOR_START_SEND_PROGRAM);
        setDeviceEnableToSendData(mDeviceIndex);
        // The index is stored, so the reply parser and retries continue with this program.
        mProgramIndex = programIndex;
        mDataResult = Light32128Utils.getDataResult(data.get(programIndex), programIndex, programCount);
        if (mDataResult == null) {
            EventAgent.post(new ResponseEvent(ResponseEvent.DEVICE_SEND_DATA_ERROR));
            return;
        }
        if (mDataResult.beginDataForProgram != null && mDataResult.dataForProgram != null) {
            mProgramData.clear();
            mProgramData.addAll(mDataResult.dataForProgram);
            CLog.i(TAG, "sendStartSendProgramData" + ">>>mProgramData size>>>" + mProgramData.size() + ">>>mDataResult.beginDataForProgram>>>" + mDataResult.beginDataForProgram.toString());
            addDataStrings(mDataResult.beginDataForProgram);
            mHandler.sendEmptyMessageDelayed(RETRY_FOR_START_SEND_PROGRAM, 1000L);
        } else {
            EventAgent.post(new ResponseEvent(ResponseEvent.DEVICE_SEND_DATA_ERROR));
        }
    }
    /**
     * Queues M package sendIndex for the device selected by mDeviceIndex. An index past the end
     * queues nothing.
     */
    private void sendProgramData(int sendIndex) {
        if (!isDeviceConnectedSuccess()) {
            mDataStrings.clear();
            mHandler.removeMessages(MSG_CHECK_RESPONSE);
            mHandler.removeMessages(RETRY_FOR_SEND_16_DEVICE_DATA);
            mHandler.removeMessages(RETRY_FOR_SEND_PROGRAM);
            mHandler.removeMessages(RETRY_FOR_START_SEND_PROGRAM);
            EventAgent.post(new ResponseEvent(ResponseEvent.DEVICE_NOT_CONNECTED));
            return;
        }
        setDeviceEnableToSendData(mDeviceIndex);
        CLog.i(TAG, "sendProgramData>>>sendIndex>>>" + sendIndex);
        if (sendIndex < mProgramData.size()) {
            CLog.i(TAG, "sendProgramData>>>program index>>>" + sendIndex + ">>>programData size>>>" + mProgramData.size());
            CLog.i(TAG, "sendProgramData>>>sendIndex>>>" + sendIndex + ">>>programData package data>>>" + mProgramData.get(sendIndex).toString());
            addDataStrings(mProgramData.get(sendIndex));
        }
    }

    /**
     * 发送者的发送消息
     */
    public static class TextIconEvent {

        /**
         * Carries the text/icon packages, one List<String> per package. sendTextData posts it with
         * null when it builds nothing.
         */
        public TextIconEvent(List<List<String>> data) {
            this.data = data;
        }

        public List<List<String>>data;

        @Override
        public String toString() {
            return "TextIconEvent{" +
                    "data=" + data +
                    '}';
        }
    }

    /**
     * Synchronized like the queue methods, so the whole reset-and-send runs as one step relative
     * to processMessage. A null list posts DEVICE_SEND_DATA_ERROR before anything is cleared. The
     * switch state is not checked here.
     */
    @Subscribe(threadMode = ThreadMode.ASYNC)
    public synchronized void onEvent(TextIconEvent dataEvent) {
        if (dataEvent.data == null) {
            EventAgent.post(new ResponseEvent(ResponseEvent.DEVICE_SEND_DATA_ERROR));
            return;
        }
        EventAgent.post(new LocalMusicManager.StopPlayEvent());
        isMusic = false;
        mDataStrings.clear();
        mTextIconData.clear();
        // Copied, so retries resend the same packages even if the caller reuses its list.
        mTextIconData.addAll(dataEvent.data);
        CLog.i(TAG, "isMusic>>>" + isMusic);
        CLog.i(TAG, "onEvent>>>TextIconEvent" + dataEvent.toString());
        if (!isDeviceConnectedSuccess()) {
            mDataStrings.clear();

            EventAgent.post(new ResponseEvent(ResponseEvent.DEVICE_NOT_CONNECTED));

            return;
        }
        mDeviceIndex = 0;
        mSendIndex = 0;
        if (mTextIconData.size() >= 0) {
            EventAgent.post(new ProgressEvent(NumberUitls.getPercent(0, mTextIconData.size())));
        }
        mMaxRetryTimesForAll = MAX_RETRY_TIMES_FOR_ALL;
        mMaxRetryTimesForPackage = MAX_RETRY_TIMES_FOR_PACKAGE;
        isMessageSuccess = false;
        mHandler.removeMessages(MSG_CHECK_RESPONSE);
        mHandler.removeMessages(RETRY_FOR_SEND_16_DEVICE_DATA);
        sendTextIconData(mSendIndex);
        mHandler.sendEmptyMessageDelayed(RETRY_FOR_SEND_16_DEVICE_DATA, 1000);
    }
    /**
     * Re-targets the flags to mDeviceIndex on every call, then queues the package. An index past
     * the end queues nothing, and the armed timer handles it.
     */
    private void sendTextIconData(int position) {
        CLog.i(TAG, "sendingData>>>sendTextIconData>>>index>>>" + position);
        setDeviceEnableToSendData(mDeviceIndex);
        if (position < mTextIconData.size()) {
            addDataStrings(mTextIconData.get(position));
        }

    }

    /**
     * 只允许第 i 个已连接设备发送数据
     */
    private void setDeviceEnableToSendData(int i) {
        // Indexes into the MAC list in the map's iteration order, which is neither connection order
        // nor stable across insertions, so "device i" is only meaningful between two changes to
        // mBleDeviceMap. When i is out of range or no device is recorded, every flag is left as it
        // was.
        if (mBleDeviceMap.size() > 0 && i < mBleDeviceMap.size()) {
            List<String> macs = new ArrayList<>();
            for (Map.Entry<String, BleDevice> bleDeviceEntry : mBleDeviceMap.entrySet()) {
                macs.add(bleDeviceEntry.getKey());
            }
            for (int j = 0; j < mBleDeviceMap.size(); j++) {
                if (j == i) {
                    mSendDataEnableMap.put(macs.get(j), true);
                } else
                    mSendDataEnableMap.put(macs.get(j), false);
            }
        }
    }
    /**
     * 所有设备发送数据都是可行的
     */
    private void setAllDeviceEnableToSendData() {
        // Enables every known device. ConcurrentHashMap allows values to be updated while it is
        // being iterated.
        for (Map.Entry<String, Boolean> sendDataEnableEntry : mSendDataEnableMap.entrySet()) {
            mSendDataEnableMap.put(sendDataEnableEntry.getKey(), true);
        }
    }
    /**
     * Enables only the device whose MAC matches, ignoring case, and disables all others, so a
     * password request reaches one panel.
     */
    private void setOnlyTheDeviceForCheckOrSetPaswordCanSendData(final BleDevice bleDevice) {
        for (Map.Entry<String, Boolean> sendDataEnableEntry : mSendDataEnableMap.entrySet()) {
            if (sendDataEnableEntry.getKey().equalsIgnoreCase(bleDevice.getMac())) {
                mSendDataEnableMap.put(sendDataEnableEntry.getKey(), true);
            } else
                mSendDataEnableMap.put(sendDataEnableEntry.getKey(), false);
        }
    }

    /**
     * Returns true when any device is registered. Event handlers use this rather than checking a
     * particular device.
     */
    public boolean isDeviceConnectedSuccess() {
        return !mBleDeviceMap.isEmpty();
    }

    /**
     * Asks the library directly, independent of this class's own maps.
     */
    public boolean isDeviceConnected(final BleDevice bleDevice) {
        return BleManager.getInstance().isConnected(bleDevice);
    }

    /**
     * Requires both a live library connection and a successful check since the last connect.
     */
    public boolean isDeviceConnectedAndPasswordVerifySuccess(final BleDevice bleDevice) {
        return isDeviceConnected(bleDevice)&&mVerifyPasswordMap.containsKey(bleDevice.getMac()) && mVerifyPasswordMap.get(bleDevice.getMac());
    }

    /**
     * 设备保存的密码是否为默认密码
     */
    public boolean isDevicePasswordDefault(final BleDevice bleDevice) {
        // Compares the stored password, ignoring case, with the same default used when nothing is
        // stored, so a device that was never set counts as default.
        return CoolLED.getInstance().readString("DeviceManager_DEVICE_PASSWORD_FOR_>>>" + bleDevice.getMac(), "000000").equalsIgnoreCase("000000");
    }
    /**
     * Returns true only after a successful 0d reply for this MAC in the current connection.
     */
    public boolean isDevicePasswordVerifySuccess(final BleDevice bleDevice) {
        return mVerifyPasswordMap.containsKey(bleDevice.getMac()) && mVerifyPasswordMap.get(bleDevice.getMac());
    }
    /**
     * Builds text packages only for the X and S types, and only when COOL_LED_DEVICE_COLOR_TYPE
     * equals COOL_LED_SEVEN, posting a mode packet first. In every other case lists stays null and
     * the TextIconEvent handler reports DEVICE_SEND_DATA_ERROR.
     */
    public void sendTextData(final TextEmojiManager.TextEmojiItems itemLocal) {
        isMusic = false;
        List<List<String>> lists = null;
        if (DEVICE_TYPE == COOLEDX_1632 ||
                DEVICE_TYPE == COOLEDS_1632_PASSWORD ||
                DEVICE_TYPE == COOLEDX_1664 ||
                DEVICE_TYPE == COOLEDS_1664_PASSWORD ||
                DEVICE_TYPE == COOLEDX_1696 ||
                DEVICE_TYPE == COOLEDS_1696_PASSWORD ||
                DEVICE_TYPE == COOLEDX_COLUMN_MORE_THAN64 ||
                DEVICE_TYPE == COOLEDS_COLUMN_MORE_THAN64_PASSWORD

        ) {
            // The plain and _PASSWORD variants of each size use the same utility class. Widths
            // above 64 other than 96 use Light16192Utils.
            if (DeviceManager.COOL_LED_DEVICE_COLOR_TYPE == COOL_LED_SEVEN) {
                if (DEVICE_TYPE == COOLEDX_1632) {
                    EventAgent.post(new ModeDataEvent(Light1632Utils.getModeDataString(itemLocal.mode)));
                    lists = Light1632Utils.getTextDataSevenColorStringsForEmoji(itemLocal, FontUtils.getInstance(CoolLED.getInstance()));
                } else if (DEVICE_TYPE == COOLEDS_1632_PASSWORD) {
                    EventAgent.post(new ModeDataEvent(Light1632Utils.getModeDataString(itemLocal.mode)));
                    lists = Light1632Utils.getTextDataSevenColorStringsForEmoji(itemLocal, FontUtils.getInstance(CoolLED.getInstance()));
                } else if (DEVICE_TYPE == COOLEDX_1664) {
                    EventAgent.post(new ModeDataEvent(Light1664Utils.getModeDataString(itemLocal.mode)));
                    lists = Light1664Utils.getTextDataSevenColorStringsForEmoji(itemLocal, FontUtils.getInstance(CoolLED.getInstance()));
                } else if (DEVICE_TYPE == COOLEDS_1664_PASSWORD) {
                    EventAgent.post(new ModeDataEvent(Light1664Utils.getModeDataString(itemLocal.mode)));
                    lists = Light1664Utils.getTextDataSevenColorStringsForEmoji(itemLocal, FontUtils.getInstance(CoolLED.getInstance()));
                } else if (DEVICE_TYPE == COOLEDX_1696) {
                    EventAgent.post(new ModeDataEvent(Light1696Utils.getModeDataString(itemLocal.mode)));
                    lists = Light1696Utils.getTextDataSevenColorStringsForEmoji(itemLocal, FontUtils.getInstance(CoolLED.getInstance()));
                } else if (DEVICE_TYPE == COOLEDS_1696_PASSWORD) {
                    EventAgent.post(new ModeDataEvent(Light1696Utils.getModeDataString(itemLocal.mode)));
                    lists = Light1696Utils.getTextDataSevenColorStringsForEmoji(itemLocal, FontUtils.getInstance(CoolLED.getInstance()));
                } else if (DEVICE_TYPE == COOLEDX_COLUMN_MORE_THAN64) {
                    EventAgent.post(new ModeDataEvent(Light16192Utils.getModeDataString(itemLocal.mode)));
                    lists = Light16192Utils.getTextDataSevenColorStringsForEmoji(itemLocal, FontUtils.getInstance(CoolLED.getInstance()));
                } else if (DEVICE_TYPE == COOLEDS_COLUMN_MORE_THAN64_PASSWORD) {
                    EventAgent.post(new ModeDataEvent(Light16192Utils.getModeDataString(itemLocal.mode)));
                    lists = Light16192Utils.getTextDataSevenColorStringsForEmoji(itemLocal, FontUtils.getInstance(CoolLED.getInstance()));
                }

            }

        }
        // Posted even when lists is null, so the caller always receives a ResponseEvent.
        EventAgent.post(new TextIconEvent(lists));
    }
    /**
     * Carries a ready-built mirror packet for the X-style panels.
     */
    public static class MirrorSetEvent {

        public MirrorSetEvent(List<String> data) {
            this.data = data;
        }

        public List<String> data;

        @Override
        public String toString() {
            return "MirrorSetEvent{" +
                    "data=" + data +
                    '}';
        }
    }

    /**
     * 镜像
     */
    @Subscribe(threadMode = ThreadMode.ASYNC)
    public void onEvent(MirrorSetEvent dataEvent) {
        // Shared command pattern, used by the handlers that follow: stop music, clear the queue,
        // check the connection, enable every device and queue one batch.
        EventAgent.post(new LocalMusicManager.StopPlayEvent());
        isMusic = false;
        mDataStrings.clear();
        CLog.i(TAG, "isMusic>>>" + isMusic);
        CLog.i(TAG, "onEvent>>>MirrorSetEvent" + dataEvent.toString());
        if (!isDeviceConnectedSuccess()) {
            mDataStrings.clear();
            EventAgent.post(new ResponseEvent(ResponseEvent.DEVICE_NOT_CONNECTED));
            return;
        }
        // Simple commands go to all devices. During a package transfer this also re-enables the
        // devices the transfer had disabled, until its next package re-targets them.
        setAllDeviceEnableToSendData();
        addDataStrings(dataEvent.data);
    }
    /**
     * Carries an on/off packet. Its handler queues it to all devices.
     */
    public static class SwitchDataEvent {

        public SwitchDataEvent(List<String> data) {
            this.data = data;
        }

        public List<String> data;
    }
    /**
     * 开关
     */
    @Subscribe(threadMode = ThreadMode.ASYNC)
    public void onEvent(SwitchDataEvent dataEvent) {
        // Same pattern as the mirror command. The batch clears any packages still queued for a
        // running transfer.
        EventAgent.post(new LocalMusicManager.StopPlayEvent());
        isMusic = false;
        mDataStrings.clear();
        CLog.i(TAG, "isMusic>>>" + isMusic);
        CLog.i(TAG, "onEvent>>>SwitchDataEvent" + dataEvent.toString());
        if (!isDeviceConnectedSuccess()) {
            mDataStrings.clear();
            EventAgent.post(new ResponseEvent(ResponseEvent.DEVICE_NOT_CONNECTED));
            return;
        }
        setAllDeviceEnableToSendData();
        addDataStrings(dataEvent.data);
    }

    /**
     * Carries a speed packet for all connected devices.
     */
    public static class SpeedDataEvent {

        public SpeedDataEvent(List<String> data) {
            this.data = data;
        }

        public List<String> data;
    }
    /**
     * 速度
     */
    @Subscribe(threadMode = ThreadMode.ASYNC)
    public void onEvent(SpeedDataEvent dataEvent) {
        // Follows the shared pattern. The batch replaces anything still queued.
        EventAgent.post(new LocalMusicManager.StopPlayEvent());
        isMusic = false;
        mDataStrings.clear();
        CLog.i(TAG, "isMusic>>>" + isMusic);
        CLog.i(TAG, "onEvent>>>SpeedDataEvent" + dataEvent.toString());
        if (!isDeviceConnectedSuccess()) {
            mDataStrings.clear();
            EventAgent.post(new ResponseEvent(ResponseEvent.DEVICE_NOT_CONNECTED));
            return;
        }
        setAllDeviceEnableToSendData();
        addDataStrings(dataEvent.data);
    }

    /**
     * Carries a brightness packet for all connected devices.
     */
    public static class BrightDataEvent {

        public BrightDataEvent(List<String> data) {
            this.data = data;
        }

        public List<String> data;
    }
    /**
     * 亮度
     */
    @Subscribe(threadMode = ThreadMode.ASYNC)
    public void onEvent(BrightDataEvent dataEvent) {
        // Follows the shared pattern. mBrightNess is not updated here; only a 1f reply sets it.
        EventAgent.post(new LocalMusicManager.StopPlayEvent());
        isMusic = false;
        mDataStrings.clear();
        CLog.i(TAG, "isMusic>>>" + isMusic);
        CLog.i(TAG, "onEvent>>>BrightDataEvent" + dataEvent.toString());
        if (!isDeviceConnectedSuccess()) {
            mDataStrings.clear();
            EventAgent.post(new ResponseEvent(ResponseEvent.DEVICE_NOT_CONNECTED));
            return;
        }
        setAllDeviceEnableToSendData();
        addDataStrings(dataEvent.data);
    }

    /**
     * Carries a mode packet. sendTextData posts one before the text packages.
     */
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
    /**
     * 设置模式
     */
    @Subscribe(threadMode = ThreadMode.ASYNC)
    public void onEvent(ModeDataEvent dataEvent) {
        // Follows the shared pattern. Because it clears the queue, a mode batch still queued when
        // the text handler runs is dropped by that handler's own clear.
        EventAgent.post(new LocalMusicManager.StopPlayEvent());
        isMusic = false;
        mDataStrings.clear();
        CLog.i(TAG, "isMusic>>>" + isMusic);
        CLog.i(TAG, "onEvent>>>ModeDataEvent" + dataEvent.toString());
        if (!isDeviceConnectedSuccess()) {
            mDataStrings.clear();
            EventAgent.post(new ResponseEvent(ResponseEvent.DEVICE_NOT_CONNECTED));
            return;
        }
        setAllDeviceEnableToSendData();
        addDataStrings(dataEvent.data);
    }
    /**
     * Reports how many devices are registered.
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
     * 得到连接设备数
     */
    @Subscribe(threadMode = ThreadMode.ASYNC)
    public void onEvent(CheckDeviceEvent dataEvent) {
        // Runs on a bus background thread in answer to CheckDeviceEvent. The count comes from
        // mBleDeviceMap, not from the library.
        int connectedDeviceNumber = mBleDeviceMap.size();
        CLog.i(TAG, "onEvent>>>CheckDeviceEvent connectedDeviceNumber: " + connectedDeviceNumber);
        EventAgent.post(new CheckConnectedDeviceEvent(connectedDeviceNumber));
    }

    /**
     * Carries an icon packet. Its handler queues it to all devices.
     */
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

    /**
     * 图标
     */
    @Subscribe(threadMode = ThreadMode.ASYNC)
    public void onEvent(Icon536DataEvent dataEvent) {
        // Follows the shared pattern for icon data.
        EventAgent.post(new LocalMusicManager.StopPlayEvent());
        isMusic = false;
        mDataStrings.clear();
        CLog.i(TAG, "isMusic>>>" + isMusic);
        CLog.i(TAG, "onEvent>>>Icon536DataEvent" + dataEvent.toString());
        if (!isDeviceConnectedSuccess()) {
            mDataStrings.clear();
            EventAgent.post(new ResponseEvent(ResponseEvent.DEVICE_NOT_CONNECTED));
            return;
        }
        setAllDeviceEnableToSendData();
        addDataStrings(dataEvent.data);
    }

    /**
     * Carries a transfer-preparation packet.
     */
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
    /**
     * 传送准备
     */
    @Subscribe(threadMode = ThreadMode.ASYNC)
    public void onEvent(BeginTransferEvent dataEvent) {
        // Unlike the other command handlers, it posts no DEVICE_NOT_CONNECTED when nothing is
        // connected; the batch is simply dropped.
        EventAgent.post(new LocalMusicManager.StopPlayEvent());
        isMusic = false;
        mDataStrings.clear();
        CLog.i(TAG, "isMusic>>>" + isMusic);
        CLog.i(TAG, "onEvent>>>BeginTransferEvent" + dataEvent.toString());
        if (!isDeviceConnectedSuccess()) {
            mDataStrings.clear();
            return;
        }
        setAllDeviceEnableToSendData();
        addDataStrings(dataEvent.data);
    }
    /**
     * Carries a text packet for all connected devices.
     */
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
    /**
     * 写文字
     */
    @Subscribe(threadMode = ThreadMode.ASYNC)
    public void onEvent(TextDataEvent dataEvent) {
        // Follows the shared pattern for text data.
        EventAgent.post(new LocalMusicManager.StopPlayEvent());
        isMusic = false;
        mDataStrings.clear();
        CLog.i(TAG, "isMusic>>>" + isMusic);
        CLog.i(TAG, "onEvent>>>TextDataEvent" + dataEvent.toString());
        if (!isDeviceConnectedSuccess()) {
            mDataStrings.clear();
            EventAgent.post(new ResponseEvent(ResponseEvent.DEVICE_NOT_CONNECTED));
            return;
        }
        setAllDeviceEnableToSendData();
        addDataStrings(dataEvent.data);
    }

    /**
     * Carries a drawing packet for all connected devices.
     */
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
     * 写图画
     */
    @Subscribe(threadMode = ThreadMode.ASYNC)
    public void onEvent(DrawDataEvent dataEvent) {
        // Follows the shared pattern for drawing data.
        EventAgent.post(new LocalMusicManager.StopPlayEvent());
        isMusic = false;
        mDataStrings.clear();
        CLog.i(TAG, "isMusic>>>" + isMusic);
        CLog.i(TAG, "onEvent>>>DrawDataEvent" + dataEvent.toString());
        if (!isDeviceConnectedSuccess()) {
            mDataStrings.clear();
            EventAgent.post(new ResponseEvent(ResponseEvent.DEVICE_NOT_CONNECTED));
            return;
        }
        setAllDeviceEnableToSendData();
        addDataStrings(dataEvent.data);
    }
    /**
     * 设置密码
     */
    @Subscribe(threadMode = ThreadMode.ASYNC)
    public void onEvent(SetPasswordEvent dataEvent) {

        // Neither stops music nor clears the queue. Only the target device is enabled, and it
        // stays the only one until a later command enables the others.
        CLog.i(TAG, "onEvent>>>SetPasswordEvent>>>device>>" + dataEvent.bleDevice);
        if (!isDeviceConnectedSuccess()) {
            mDataStrings.clear();
            EventAgent.post(new ResponseEvent(ResponseEvent.DEVICE_NOT_CONNECTED));
            return;
        }
        this.setPasswordEvent = dataEvent;
        mDeviceCheckOrSetPassword = dataEvent.bleDevice;
        setOnlyTheDeviceForCheckOrSetPaswordCanSendData(mDeviceCheckOrSetPassword);
        // The X/S set packet is built by Light1696Utils for every size, and the reply parser reads
        // the password back from setPasswordEvent.
        List<String> result = Light1696Utils.getSetPasswordData(dataEvent.password);
        CLog.i(TAG, "onEvent>>>SetPasswordEvent>>>Result>>>device>>" + mDeviceCheckOrSetPassword.getMac());
        addDataStrings(result);
    }
    /**
     * 校验密码
     */
    @Subscribe(threadMode = ThreadMode.ASYNC)
    public void onEvent(CheckPasswordEvent dataEvent) {

        // Same flow as the set handler. The 0d reply is credited to the device stored here.
        CLog.i(TAG, "onEvent>>>CheckPasswordEvent>>>device>>" + dataEvent.bleDevice);
        if (!isDeviceConnectedSuccess()) {
            mDataStrings.clear();
            EventAgent.post(new ResponseEvent(ResponseEvent.DEVICE_NOT_CONNECTED));
            return;
        }
        this.checkPasswordEvent = dataEvent;
        mDeviceCheckOrSetPassword = dataEvent.bleDevice;
        setOnlyTheDeviceForCheckOrSetPaswordCanSendData(mDeviceCheckOrSetPassword);
        List<String> result = Light1696Utils.getCheckPasswordData(dataEvent.password);
        CLog.i(TAG, "onEvent>>>CheckPasswordEvent>>>Result>>>device>>" + mDeviceCheckOrSetPassword.getMac());
        addDataStrings(result);
    }

    /**
     * Carries a music visualisation packet.
     */
    public static class MusicDataEvent {

        public MusicDataEvent(List<String> data) {
            this.data = data;
        }

        public List<String> data;

        @Override
        public String toString() {
            return "MusicDataEvent{" +
                    "data=" + data +
                    '}';
        }
    }

    @Subscribe(threadMode = ThreadMode.ASYNC)
    public void onEvent(MusicDataEvent dataEvent) {
        CLog.i(TAG, "isMusic>>>" + isMusic);
        if (!isMusic) {
            mDataStrings.clear();
            return;
        }
        CLog.i(TAG, "onEvent>>>MusicDataEvent" + dataEvent.toString());
        if (!isDeviceConnectedSuccess()) {
            mDataStrings.clear();
            return;
        }
        setAllDeviceEnableToSendData();
        addDataStrings(dataEvent.data);
    }


    /**
     * 32x开关
     **/
    @Subscribe(threadMode = ThreadMode.ASYNC)
    public void onEvent(Device32XSwitchEvent dataEvent) {
        EventAgent.post(new LocalMusicManager.StopPlayEvent());
        isMusic = false;
        mDataStrings.clear();
        CLog.i(TAG, "isMusic>>>" + isMusic);
        CLog.i(TAG, "onEvent>>>Device32XSwitchEvent" + dataEvent.toString());
        if (!isDeviceConnectedSuccess()) {
            mDataStrings.clear();
            EventAgent.post(new ResponseEvent(ResponseEvent.DEVICE_NOT_CONNECTED));
            return;
        }
        setAllDeviceEnableToSendData();
        addDataStrings(dataEvent.data);
    }


    /**
     * CoolLEDU开关
     */
    @Subscribe(threadMode = ThreadMode.ASYNC)
    public void onEvent(CoolLEDUSwitchEvent dataEvent) {
        EventAgent.post(new LocalMusicManager.StopPlayEvent());
        isMusic = false;
        mDataStrings.clear();
        CLog.i(TAG, "isMusic>>>" + isMusic);
        CLog.i(TAG, "onEvent>>>CoolLEDUSwitchEvent" + dataEvent.toString());
        if (!isDeviceConnectedSuccess()) {
            mDataStrings.clear();
            EventAgent.post(new ResponseEvent(ResponseEvent.DEVICE_NOT_CONNECTED));
            return;
        }
        setAllDeviceEnableToSendData();
        addDataStrings(dataEvent.data);
    }
    @Subscribe(threadMode = ThreadMode.ASYNC)
    public void onEvent(GetDevice32InfoEvent event) {
        EventAgent.post(new LocalMusicManager.StopPlayEvent());
        isMusic = false;
        mDataStrings.clear();
        CLog.i(TAG, "isMusic>>>" + isMusic);
        CLog.i(TAG, "onEvent>>>GetDevice32InfoEvent" + event.toString());
        if (!isDeviceConnectedSuccess()) {
            mDataStrings.clear();
            EventAgent.post(new ResponseEvent(ResponseEvent.DEVICE_NOT_CONNECTED));
            return;
        }
        setAllDeviceEnableToSendData();
        addDataStrings(event.data);
    }
    @Subscribe(threadMode = ThreadMode.ASYNC)
    public void onEvent(GetCoolLEDUDeviceEvent event) {
        EventAgent.post(new LocalMusicManager.StopPlayEvent());
        isMusic = false;
        mDataStrings.clear();
        CLog.i(TAG, "isMusic>>>" + isMusic);
        CLog.i(TAG, "onEvent>>>GetCoolLEDUDeviceEvent" + event.toString());
        if (!isDeviceConnectedSuccess()) {
            mDataStrings.clear();
            EventAgent.post(new ResponseEvent(ResponseEvent.DEVICE_NOT_CONNECTED));
            return;
        }
        setAllDeviceEnableToSendData();
        addDataStrings(event.data);
    }
    @Subscribe(threadMode = ThreadMode.ASYNC)
    public void onEvent(SetPassword32Event setPassword32Event) {
        CLog.i(TAG, "onEvent>>>SetPassword32Event>>>" + setPassword32Event.toString());
        if (!isDeviceConnectedSuccess()) {
            mDataStrings.clear();
            EventAgent.post(new ResponseEvent(ResponseEvent.DEVICE_NOT_CONNECTED));
            return;
        }
        this.setPassword32Event = setPassword32Event;
        mDeviceCheckOrSetPassword = setPassword32Event.bleDevice;
        setOnlyTheDeviceForCheckOrSetPaswordCanSendData(mDeviceCheckOrSetPassword);
        List<String> dataStrings = Light32128Utils.getSetPasswordData(setPassword32Event.password);
        CLog.i(TAG, "onEvent>>>SetPassword32Event>>>Result>>>" + dataStrings.toString() + ">>>device>>" + mDeviceCheckOrSetPassword.getMac());
        addDataStrings(dataStrings);
    }
    @Subscribe(threadMode = ThreadMode.ASYNC)
    public void onEvent(SetCoolLEDUPasswordEvent setCoolLEDUPasswordEvent) {
        CLog.i(TAG, "onEvent>>>SetCoolLEDUPasswordEvent>>>" + setCoolLEDUPasswordEvent.toString());
        if (!isDeviceConnectedSuccess()) {
            mDataStrings.clear();
            EventAgent.post(new ResponseEvent(ResponseEvent.DEVICE_NOT_CONNECTED));
            return;
        }
        this.setCoolLEDUPasswordEvent = setCoolLEDUPasswordEvent;
        mDeviceCheckOrSetPassword = setCoolLEDUPasswordEvent.bleDevice;
        setOnlyTheDeviceForCheckOrSetPaswordCanSendData(mDeviceCheckOrSetPassword);
        List<String> dataStrings = CoolledUUtils.getSetPasswordData(setCoolLEDUPasswordEvent.password);
        CLog.i(TAG, "onEvent>>>SetCoolLEDUPasswordEvent>>>Result>>>" + dataStrings.toString() + ">>>device>>" + mDeviceCheckOrSetPassword.getMac());
        addDataStrings(dataStrings);
    }
    @Subscribe(threadMode = ThreadMode.ASYNC)
    public void onEvent(CheckPassword32Event checkPassword32Event) {
        CLog.i(TAG, "onEvent>>>CheckPassword32Event>>>" + checkPassword32Event.toString());
        if (!isDeviceConnectedSuccess()) {
            mDataStrings.clear();
            EventAgent.post(new ResponseEvent(ResponseEvent.DEVICE_NOT_CONNECTED));
            return;
        }
        this.checkPassword32Event = checkPassword32Event;
        mDeviceCheckOrSetPassword = checkPassword32Event.bleDevice;
        setOnlyTheDeviceForCheckOrSetPaswordCanSendData(mDeviceCheckOrSetPassword);
        List<String> dataStrings = Light32128Utils.getCheckPasswordData(checkPassword32Event.password);
        CLog.i(TAG, "onEvent>>>CheckPassword32Event>>>Result>>>" + dataStrings.toString() + ">>>device>>" + mDeviceCheckOrSetPassword.getMac());
        addDataStrings(dataStrings);
    }
    @Subscribe(threadMode = ThreadMode.ASYNC)
    public void onEvent(CheckCoolLEDUPasswordEvent checkCoolLEDUPasswordEvent) {
        CLog.i(TAG, "onEvent>>>CheckCoolLEDUPasswordEvent>>>" + checkCoolLEDUPasswordEvent.toString());
        if (!isDeviceConnectedSuccess()) {
            mDataStrings.clear();
            EventAgent.post(new ResponseEvent(ResponseEvent.DEVICE_NOT_CONNECTED));
            return;
        }
        this.checkCoolLEDUPasswordEvent = checkCoolLEDUPasswordEvent;
        mDeviceCheckOrSetPassword = checkCoolLEDUPasswordEvent.bleDevice;
        setOnlyTheDeviceForCheckOrSetPaswordCanSendData(mDeviceCheckOrSetPassword);
        List<String> dataStrings = CoolledUUtils.getCheckPasswordData(checkCoolLEDUPasswordEvent.password);
        CLog.i(TAG, "onEvent>>>CheckCoolLEDUPasswordEvent>>>Result>>>" + dataStrings.toString() + ">>>device>>" + mDeviceCheckOrSetPassword.getMac());
        addDataStrings(dataStrings);
    }
    @Subscribe(threadMode = ThreadMode.ASYNC)
    public void onEvent(Mirror32SetEvent event) {
        EventAgent.post(new LocalMusicManager.StopPlayEvent());
        isMusic = false;
        mDataStrings.clear();
        CLog.i(TAG, "isMusic>>>" + isMusic);
        CLog.i(TAG, "onEvent>>>Mirror32SetEvent" + event.toString());
        if (!isDeviceConnectedSuccess()) {
            mDataStrings.clear();
            EventAgent.post(new ResponseEvent(ResponseEvent.DEVICE_NOT_CONNECTED));
            return;
        }
        setAllDeviceEnableToSendData();
        addDataStrings(event.data);
    }
    @Subscribe(threadMode = ThreadMode.ASYNC)
    public void onEvent(MirrorCoolLEDUSetEvent event) {
        EventAgent.post(new LocalMusicManager.StopPlayEvent());
        isMusic = false;
        mDataStrings.clear();
        CLog.i(TAG, "isMusic>>>" + isMusic);
        CLog.i(TAG, "onEvent>>>MirrorCoolLEDUSetEvent" + event.toString());
        if (!isDeviceConnectedSuccess()) {
            mDataStrings.clear();
            EventAgent.post(new ResponseEvent(ResponseEvent.DEVICE_NOT_CONNECTED));
            return;
        }
        setAllDeviceEnableToSendData();
        addDataStrings(event.data);
    }
    @Subscribe(threadMode = ThreadMode.ASYNC)
    public void onEvent(Bright32SetEvent event) {
        EventAgent.post(new LocalMusicManager.StopPlayEvent());
        isMusic = false;
        mDataStrings.clear();
        CLog.i(TAG, "isMusic>>>" + isMusic);
        CLog.i(TAG, "onEvent>>>Bright32SetEvent" + event.toString());
        if (!isDeviceConnectedSuccess()) {
            mDataStrings.clear();
            EventAgent.post(new ResponseEvent(ResponseEvent.DEVICE_NOT_CONNECTED));
            return;
        }
        setAllDeviceEnableToSendData();
        addDataStrings(event.data);
    }
    @Subscribe(threadMode = ThreadMode.ASYNC)
    public void onEvent(BrightCoolLEDUSetEvent event) {
        EventAgent.post(new LocalMusicManager.StopPlayEvent());
        isMusic = false;
        mDataStrings.clear();
        CLog.i(TAG, "isMusic>>>" + isMusic);
        CLog.i(TAG, "onEvent>>>BrightCoolLEDUSetEvent" + event.toString());
        if (!isDeviceConnectedSuccess()) {
            mDataStrings.clear();
            EventAgent.post(new ResponseEvent(ResponseEvent.DEVICE_NOT_CONNECTED));
            return;
        }
        setAllDeviceEnableToSendData();
        addDataStrings(event.data);
    }
    @Subscribe(threadMode = ThreadMode.ASYNC)
    public void onEvent(RhythmEvent event) {
        CLog.i(TAG, "isMusic>>>" + isMusic);
        if (!isMusic) {
            mDataStrings.clear();
            return;
        }
        CLog.i(TAG, "onEvent>>>RhythmEvent" + event.toString());
        if (!isDeviceConnectedSuccess()) {
            mDataStrings.clear();
            return;
        }
        setAllDeviceEnableToSendData();
        addDataStrings(event.data);
    }
    @Subscribe(threadMode = ThreadMode.ASYNC)
    public void onEvent(DeviceMicEvent event) {
        EventAgent.post(new LocalMusicManager.StopPlayEvent());
        isMusic = false;
        mDataStrings.clear();
        CLog.i(TAG, "isMusic>>>" + isMusic);
        CLog.i(TAG, "onEvent>>>DeviceMicEvent" + event.toString());
        if (!isDeviceConnectedSuccess()) {
            mDataStrings.clear();
            EventAgent.post(new ResponseEvent(ResponseEvent.DEVICE_NOT_CONNECTED));
            return;
        }
        setAllDeviceEnableToSendData();
        addDataStrings(Light32128Utils.getSetRyhthmType(event.type));
    }
    @Subscribe(threadMode = ThreadMode.ASYNC)
    public void onEvent(SetDriveStateEvent event) {
        EventAgent.post(new LocalMusicManager.StopPlayEvent());
        isMusic = false;
        mDataStrings.clear();
        CLog.i(TAG, "isMusic>>>" + isMusic);
        CLog.i(TAG, "onEvent>>>SetDriveStateEvent" + event.toString());
        if (!isDeviceConnectedSuccess()) {
            mDataStrings.clear();
            EventAgent.post(new ResponseEvent(ResponseEvent.DEVICE_NOT_CONNECTED));
            return;
        }
        setAllDeviceEnableToSendData();
        addDataStrings(event.data);
    }
    @Subscribe(threadMode = ThreadMode.ASYNC)
    public void onEvent(GetDriveStateEvent event) {
        EventAgent.post(new LocalMusicManager.StopPlayEvent());
        isMusic = false;
        mDataStrings.clear();
        CLog.i(TAG, "isMusic>>>" + isMusic);
        CLog.i(TAG, "onEvent>>>GetDriveStateEvent" + event.toString());
        if (!isDeviceConnectedSuccess()) {
            mDataStrings.clear();
            EventAgent.post(new ResponseEvent(ResponseEvent.DEVICE_NOT_CONNECTED));
            return;
        }
        setAllDeviceEnableToSendData();
        addDataStrings(event.data);
    }
    /**
     * Carries the M-family on/off packet.
     */
    public static class Device32XSwitchEvent {
        public List<String> data;

        public Device32XSwitchEvent(List<String> data) {
            this.data = data;
        }

        @Override
        public String toString() {
            return "Device32XSwitchEvent{" +
                    "data=" + data +
                    '}';
        }
    }
    /**
     * Carries the U-family on/off packet.
     */
    public static class CoolLEDUSwitchEvent {
        public List<String> data;

        public CoolLEDUSwitchEvent(List<String> data) {
            this.data = data;
        }

        @Override
        public String toString() {
            return "CoolLEDUSwitchEvent{" +
                    "data=" + data +
                    '}';
        }
    }
    /**
     * Carries the M-family mirror packet.
     */
    public static class Mirror32SetEvent {
        public List<String> data;

        public Mirror32SetEvent(List<String> data) {
            this.data = data;
        }

        @Override
        public String toString() {
            return "Mirror32SetEvent{" +
                    "data=" + data +
                    '}';
        }
    }
    /**
     * Carries the U-family mirror packet.
     */
    public static class MirrorCoolLEDUSetEvent {
        public List<String> data;

        public MirrorCoolLEDUSetEvent(List<String> data) {
            this.data = data;
        }

        @Override
        public String toString() {
            return "MirrorCoolLEDUSetEvent{" +
                    "data=" + data +
                    '}';
        }
    }
    /**
     * Carries the M-family brightness packet.
     */
    public static class Bright32SetEvent {
        public List<String> data;

        public Bright32SetEvent(List<String> data) {
            this.data = data;
        }

        @Override
        public String toString() {
            return "Bright32SetEvent{" +
                    "data=" + data +
                    '}';
        }
    }
    /**
     * Carries the U-family brightness packet.
     */
    public static class BrightCoolLEDUSetEvent {
        public List<String> data;

        public BrightCoolLEDUSetEvent(List<String> data) {
            this.data = data;
        }

        @Override
        public String toString() {
            return "BrightCoolLEDUSetEvent{" +
                    "data=" + data +
                    '}';
        }
    }
    /**
     * data is package-private, so outside this package only the constructor can fill it. The
     * handler queues it only while isMusic is true.
     */
    public static class RhythmEvent {
        List<String> data;

        public RhythmEvent(List<String> data) {
            this.data = data;
        }

        @Override
        public String toString() {
            return "RhythmEvent{" +
                    "data=" + data +
                    '}';
        }
    }

    /**
     * type is turned into a packet by Light32128Utils.getSetRyhthmType in the handler.
     */
    public static class DeviceMicEvent {
        public int type;

        public DeviceMicEvent(int type) {
            this.type = type;
        }

        @Override
        public String toString() {
            return "DeviceMicEvent{" +
                    "type=" + type +
                    '}';
        }
    }
    /**
     * Carries a drive-state packet. data is package-private.
     */
    public static class SetDriveStateEvent {
        List<String> data;

        public SetDriveStateEvent(List<String> data) {
            this.data = data;
        }

        @Override
        public String toString() {
            return "SetDriveStateEvent{" +
                    "data=" + data +
                    '}';
        }
    }
    /**
     * Carries a drive-state query. data is package-private.
     */
    public static class GetDriveStateEvent {
        List<String> data;

        public GetDriveStateEvent(List<String> data) {
            this.data = data;
        }

        @Override
        public String toString() {
            return "GetDriveStateEvent{" +
                    "data=" + data +
                    '}';
        }
    }
    /**
     * Graffiti layer of an M-family program. It is Serializable so that Program.copy and cached
     * program lists can carry it. Defaults describe a 16x96 layer at the origin, and mDrawItems
     * must hold Serializable items for copying to succeed.
     */
    public static class GraffitiProgramContent implements Serializable {
        private static final long serialVersionUID = 4154495846769042297L;

        public int layerType = 1;
        public int startRow = 0;
        public int startColumn = 0;
        public int showHeight = 16;
        public int showWidth = 96;
        public int mode = 2;
        public int speed = 255;
        public int stayTime = 3;
        public List<DrawView.DrawItem> mDrawItems;

        @Override
        public String toString() {
            return "GraffitiProgramContent{" +
                    "layerType=" + layerType +
                    ", startRow=" + startRow +
                    ", startColumn=" + startColumn +
                    ", showHeight=" + showHeight +
                    ", showWidth=" + showWidth +
                    ", mode=" + mode +
                    ", speed=" + speed +
                    ", stayTime=" + stayTime +
                    ", mListDrawItems=" + mDrawItems +
                    '}';
        }
    }
    /**
     * U-family copy of the graffiti layer with the same defaults. It is kept as a separate class,
     * so M and U program lists never share types.
     */
    public static class CoolleduGraffitiProgramContent implements Serializable {
        private static final long serialVersionUID = 3395694786395560477L;

        public int layerType = 1;
        public int startRow = 0;
        public int startColumn = 0;
        public int showHeight = 16;
        public int showWidth = 96;
        public int mode = 2;
        public int speed = 255;
        public int stayTime = 3;
        public List<DrawView.DrawItem> mDrawItems;

        @Override
        public String toString() {
            return "CoolleduGraffitiProgramContent{" +
                    "layerType=" + layerType +
                    ", startRow=" + startRow +
                    ", startColumn=" + startColumn +
                    ", showHeight=" + showHeight +
                    ", showWidth=" + showWidth +
                    ", mode=" + mode +
                    ", speed=" + speed +
                    ", stayTime=" + stayTime +
                    ", mListDrawItems=" + mDrawItems +
                    '}';
        }
    }
    /**
     * Animation layer, 16x96 by default, with a speed default of 1000 against 255 for graffiti.
     * mListDrawItems holds a list of draw-item lists.
     */
    public static class AnimationProgramContent implements Serializable {
        private static final long serialVersionUID = 6922241967536334880L;

        public int layerType = 1;
        public int startRow = 0;
        public int startColumn = 0;
        public int showHeight = 16;
        public int showWidth = 96;
        public int speed = 1000;
        public List<List<DrawView.DrawItem>> mListDrawItems;

        @Override
        public String toString() {
            return "AnimationProgramContent{" +
                    "layerType=" + layerType +
                    ", startRow=" + startRow +
                    ", startColumn=" + startColumn +
                    ", showHeight=" + showHeight +
                    ", showWidth=" + showWidth +
                    ", speed=" + speed +
                    ", mListDrawItems=" + mListDrawItems +
                    '}';
        }
    }
    /**
     * U-family copy of the animation layer with the same defaults.
     */
    public static class CoolleduAnimationProgramContent implements Serializable {
        private static final long serialVersionUID = 5706901835636198202L;

        public int layerType = 1;
        public int startRow = 0;
        public int startColumn = 0;
        public int showHeight = 16;
        public int showWidth = 96;
        public int speed = 1000;
        public List<List<DrawView.DrawItem>> mListDrawItems;

        @Override
        public String toString() {
            return "CoolleduAnimationProgramContent{" +
                    "layerType=" + layerType +
                    ", startRow=" + startRow +
                    ", startColumn=" + startColumn +
                    ", showHeight=" + showHeight +
                    ", showWidth=" + showWidth +
                    ", speed=" + speed +
                    ", mListDrawItems=" + mListDrawItems +
                    '}';
        }
    }
    /**
     * Wraps one U graffiti layer. It always counts as one content toward the program total.
     */
    public static class CoolleduGraffitiItem implements Serializable {
        private static final long serialVersionUID = 2200098777326608328L;
        public CoolleduGraffitiProgramContent graffitiProgramContent;

        public int getContentNumber() {
            return 1;
        }

        @Override
        public String toString() {
            return "CoolleduGraffitiItem{" +
                    "graffitiProgramContent=" + graffitiProgramContent +
                    ", contentNumber=" + getContentNumber() +
                    '}';
        }
    }
    /**
     * Wraps one M graffiti layer, counted as one content.
     */
    public static class GraffitiItem implements Serializable {
        private static final long serialVersionUID = 2878950590208827147L;
        public GraffitiProgramContent graffitiProgramContent;

        public int getContentNumber() {
            return 1;
        }

        @Override
        public String toString() {
            return "GraffitiItem{" +
                    "graffitiProgramContent=" + graffitiProgramContent +
                    ", contentNumber=" + getContentNumber() +
                    '}';
        }
    }
    /**
     * Wraps one U animation layer, counted as one content.
     */
    public static class CoolleduAnimationItem implements Serializable {
        private static final long serialVersionUID = -4153221739262119769L;
        public CoolleduAnimationProgramContent animationProgramContent;

        public int getContentNumber() {
            return 1;
        }

        @Override
        public String toString() {
            return "CoolleduAnimationItem{" +
                    "animationProgramContent=" + animationProgramContent +
                    ", contentNumber=" + getContentNumber() +
                    '}';
        }
    }
    /**
     * Wraps one M animation layer, counted as one content.
     */
    public static class AnimationItem implements Serializable {
        private static final long serialVersionUID = 553368474236137698L;
        public AnimationProgramContent animationProgramContent;

        public int getContentNumber() {
            return 1;
        }

        @Override
        public String toString() {
            return "AnimationItem{" +
                    "animationProgramContent=" + animationProgramContent +
                    ", contentNumber=" + getContentNumber() +
                    '}';
        }
    }
    /**
     * Base for the parts of an M-family Program. getContentNumber feeds Program.getContentNumber,
     * and getType returns one of these constants.
     */
    public abstract static class CombineProgram {
        public static final int GRAFFITI = 1;
        public static final int ANIMATION = 2;
        public static final int TEXT = 3;
        public static final int FRAME = 4;
        public static final int TEXT_PATTERN = 5;

        public abstract int getContentNumber();

        public abstract int getType();
    }
    /**
     * Parallel base for U programs. Its subclasses return the CombineProgram constants, which have
     * the same values as those declared here.
     */
    public abstract static class CoolleduCombineProgram {

        public static final int GRAFFITI = 1;
        public static final int ANIMATION = 2;
        public static final int TEXT = 3;
        public static final int FRAME = 4;
        public static final int TEXT_PATTERN = 5;

        public abstract int getContentNumber();
        public abstract int getType();
    }
    /**
     * Graffiti part of an M program. Its content count comes from graffitiItem, which must be
     * non-null.
     */
    public static class GraffitiCombineProgram extends CombineProgram implements Serializable {
        private static final long serialVersionUID = 1992398857306209669L;
        public GraffitiItem graffitiItem;

        @Override
        public int getContentNumber() {
            return graffitiItem.getContentNumber();
        }

        @Override
        public int getType() {
            return CombineProgram.GRAFFITI;
        }

        @Override
        public String toString() {
            return "GraffitiCombineProgram{" +
                    "graffitiItem=" + graffitiItem +
                    ", contentNumber=" + getContentNumber() +
                    ", type=" + getType() +
                    '}';
        }

        /**
         * Deep copy made by writing this object to bytes and reading it back. Every reachable
         * field must be Serializable; otherwise NotSerializableException, an IOException, is
         * caught and null is returned, so callers must handle null.
         */
        public GraffitiCombineProgram copy() {
            try {
                ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
                ObjectOutputStream objectOutputStream = new ObjectOutputStream(byteArrayOutputStream);
                objectOutputStream.writeObject(this);
                ByteArrayInputStream byteArrayInputStream = new ByteArrayInputStream(byteArrayOutputStream.toByteArray());
                ObjectInputStream objectInputStream = new ObjectInputStream(byteArrayInputStream);
                return (GraffitiCombineProgram) objectInputStream.readObject();
            } catch (IOException e) {
                e.printStackTrace();
            } catch (ClassNotFoundException e) {
                e.printStackTrace();
            }
            return null;
        }
    }
    /**
     * Graffiti part of a U program, with the same content count and copy behaviour as the M class.
     */
    public static class CoolleduGraffitiCombineProgram extends CoolleduCombineProgram implements Serializable {
        private static final long serialVersionUID = 2069221289877982965L;
        public CoolleduGraffitiItem graffitiItem;

        @Override
        public int getContentNumber() {
            return graffitiItem.getContentNumber();
        }

        @Override
        public int getType() {
            return CombineProgram.GRAFFITI;
        }

        @Override
        public String toString() {
            return "CoolleduGraffitiCombineProgram{" +
                    "graffitiItem=" + graffitiItem +
                    ", contentNumber=" + getContentNumber() +
                    ", type=" + getType() +
                    '}';
        }

        /**
         * Serialization round trip, as in the other copy methods, returning null on failure.
         */
        public CoolleduGraffitiCombineProgram copy() {
            try {
                ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
                ObjectOutputStream objectOutputStream = new ObjectOutputStream(byteArrayOutputStream);
                objectOutputStream.writeObject(this);
                ByteArrayInputStream byteArrayInputStream = new ByteArrayInputStream(byteArrayOutputStream.toByteArray());
                ObjectInputStream objectInputStream = new ObjectInputStream(byteArrayInputStream);
                return (CoolleduGraffitiCombineProgram) objectInputStream.readObject();
            } catch (IOException e) {
                e.printStackTrace();
            } catch (ClassNotFoundException e) {
                e.printStackTrace();
            }
            return null;
        }
    }
    /**
     * Animation part of an M program. Its content count comes from animationItem.
     */
    public static class AnimationCombineProgram extends CombineProgram implements Serializable {
        private static final long serialVersionUID = -4755054458587414553L;
        public AnimationItem animationItem;

        @Override
        public int getContentNumber() {
            return animationItem.getContentNumber();
        }

        @Override
        public int getType() {
            return CombineProgram.ANIMATION;
        }

        @Override
        public String toString() {
            return "AnimationCombineProgram{" +
                    "animationItem=" + animationItem +
                    ", contentNumber=" + getContentNumber() +
                    ", type=" + getType() +
                    '}';
        }
    }
    /**
     * Animation part of a U program. getType reports the shared ANIMATION value.
     */
    public static class CoolleduAnimationCombineProgram extends CoolleduCombineProgram implements Serializable {
        private static final long serialVersionUID = 3759621414422133128L;
        public CoolleduAnimationItem animationItem;

        @Override
        public int getContentNumber() {
            return animationItem.getContentNumber();
        }

        @Override
        public int getType() {
            return CombineProgram.ANIMATION;
        }

        @Override
        public String toString() {
            return "CoolleduAnimationCombineProgram{" +
                    "animationItem=" + animationItem +
                    ", contentNumber=" + getContentNumber() +
                    ", type=" + getType() +
                    '}';
        }

        /**
         * Serialization round trip returning a detached copy, or null on failure.
         */
        public CoolleduAnimationCombineProgram copy() {
            try {
                ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
                ObjectOutputStream objectOutputStream = new ObjectOutputStream(byteArrayOutputStream);
                objectOutputStream.writeObject(this);
                ByteArrayInputStream byteArrayInputStream = new ByteArrayInputStream(byteArrayOutputStream.toByteArray());
                ObjectInputStream objectInputStream = new ObjectInputStream(byteArrayInputStream);
                return (CoolleduAnimationCombineProgram) objectInputStream.readObject();
            } catch (IOException e) {
                e.printStackTrace();
            } catch (ClassNotFoundException e) {
                e.printStackTrace();
            }
            return null;
        }
    }
    /**
     * Text part of a U program. getContentNumber counts 2 for the text parts plus 1 when a frame
     * is present.
     */
    public static class CoolleduTextItem implements Serializable {
        private static final long serialVersionUID = -6207702593089349332L;
        public CoolleduTextAutoColorProgramContent textAutoColorProgramContent;
        public CoolleduTextCustomColorProgramContent textCustomColorProgramContent;
        public CoolleduTextContentProgramContent textContentProgramContent;
        public CoolleduFrameProgramContent frameItem;

        public int getContentNumber() {
            if (frameItem == null) {
                return 2;
            } else {
                return 3;
            }
        }

        @Override
        public String toString() {
            return "CoolleduTextItem{" +
                    "textAutoColorProgramContent=" + textAutoColorProgramContent +
                    ", textCustomColorProgramContent=" + textCustomColorProgramContent +
                    ", textContentProgramContent=" + textContentProgramContent +
                    ", frameItem=" + frameItem +
                    '}';
        }
    }
    /**
     * Text part of an M program. It counts 2 contents, or 3 when frameItem is set, and the other
     * fields are not checked for null.
     */
    public static class TextItem implements Serializable {
        private static final long serialVersionUID = 6268778716381930185L;
        public TextAutoColorProgramContent textAutoColorProgramContent;
        public TextCustomColorProgramContent textCustomColorProgramContent;
        public TextContentProgramContent textContentProgramContent;
        public FrameProgramContent frameItem;

        public int getContentNumber() {
            if (frameItem == null) {
                return 2;
            } else {
                return 3;
            }
        }

        @Override
        public String toString() {
            return "TextItem{" +
                    "textAutoColorProgramContent=" + textAutoColorProgramContent +
                    ", textCustomColorProgramContent=" + textCustomColorProgramContent +
                    ", textContentProgramContent=" + textContentProgramContent +
                    ", frameItem=" + frameItem +
                    ", contentNumber=" + getContentNumber() +
                    '}';
        }
    }
    /**
     * U text combination. locationIndex is stored and printed but not used in this class's own
     * logic.
     */
    public static class CoolleduTextCombineProgram extends CoolleduCombineProgram implements Serializable {
        private static final long serialVersionUID = -3336354827665639683L;
        public int locationIndex;
        public CoolleduTextItem textItem;
        @Override
        public int getContentNumber() {
            return textItem.getContentNumber();
        }

        @Override
        public int getType() {
            return CombineProgram.TEXT;
        }

        @Override
        public String toString() {
            return "CoolleduTextCombineProgram{" +
                    ", textItem=" + textItem +
                    ", contentNumber=" + getContentNumber() +
                    ", type=" + getType() +
                    ", locationIndex=" + locationIndex +
                    '}';
        }
    }
    /**
     * M text combination. Its content count comes from textItem, which must be non-null.
     */
    public static class TextCombineProgram extends CombineProgram implements Serializable {
        private static final long serialVersionUID = 7677057406287984061L;
        public int locationIndex;
        public TextItem textItem;

        @Override
        public int getContentNumber() {
            return textItem.getContentNumber();
        }

        @Override
        public int getType() {
            return CombineProgram.TEXT;
        }

        @Override
        public String toString() {
            return "TextCombineProgram{" +
                    ", textItem=" + textItem +
                    ", contentNumber=" + getContentNumber() +
                    ", type=" + getType() +
                    ", locationIndex=" + locationIndex +
                    '}';
        }
    }
    /**
     * Text content layer, 32x128 by default, bold, unrotated, size 32.
     */
    public static class TextContentProgramContent implements Serializable {
        private static final long serialVersionUID = 4635392329616974609L;

        public String content;
        public int layerType = 1;
        public int startRow = 0;
        public int startColumn = 0;
        public int showHeight = 32;
        public int showWidth = 128;
        public int mode = 2;
        public int speed = 255;
        public int stayTime = 3;
        public boolean isTextBold = true;
        public int textRotate = 0;
        public int textSize = 32;

        @Override
        public String toString() {
            return "TextContentProgramContent{" +
                    "content='" + content + '\'' +
                    ", layerType=" + layerType +
                    ", startRow=" + startRow +
                    ", startColumn=" + startColumn +
                    ", showHeight=" + showHeight +
                    ", showWidth=" + showWidth +
                    ", mode=" + mode +
                    ", speed=" + speed +
                    ", stayTime=" + stayTime +
                    ", isTextBold=" + isTextBold +
                    ", textRotate=" + textRotate +
                    ", textSize=" + textSize +
                    '}';
        }

        /**
         * Serialization round trip. It returns null if copying fails.
         */
        public TextContentProgramContent copy() {
            try {
                ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
                ObjectOutputStream objectOutputStream = new ObjectOutputStream(byteArrayOutputStream);
                objectOutputStream.writeObject(this);
                ByteArrayInputStream byteArrayInputStream = new ByteArrayInputStream(byteArrayOutputStream.toByteArray());
                ObjectInputStream objectInputStream = new ObjectInputStream(byteArrayInputStream);
                return (TextContentProgramContent) objectInputStream.readObject();
            } catch (IOException e) {
                e.printStackTrace();
            } catch (ClassNotFoundException e) {
                e.printStackTrace();
            }
            return null;
        }
    }
    /**
     * U-family copy of the text content layer with the same defaults.
     */
    public static class CoolleduTextContentProgramContent implements Serializable {
        private static final long serialVersionUID = -4005579473225857500L;

        public String content;
        public int layerType = 1;
        public int startRow = 0;
        public int startColumn = 0;
        public int showHeight = 32;
        public int showWidth = 128;
        public int mode = 2;
        public int speed = 255;
        public int stayTime = 3;
        public boolean isTextBold = true;
        public int textRotate = 0;
        public int textSize = 32;

        @Override
        public String toString() {
            return "CoolleduTextContentProgramContent{" +
                    "content='" + content + '\'' +
                    ", layerType=" + layerType +
                    ", startRow=" + startRow +
                    ", startColumn=" + startColumn +
                    ", showHeight=" + showHeight +
                    ", showWidth=" + showWidth +
                    ", mode=" + mode +
                    ", showCount=" + speed +
                    ", stayTime=" + stayTime +
                    ", isTextBold=" + isTextBold +
                    ", textRotate=" + textRotate +
                    ", textSize=" + textSize +
                    '}';
        }

        public CoolleduTextContentProgramContent copy() {
            try {
                ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
                ObjectOutputStream objectOutputStream = new ObjectOutputStream(byteArrayOutputStream);
                objectOutputStream.writeObject(this);
                ByteArrayInputStream byteArrayInputStream = new ByteArrayInputStream(byteArrayOutputStream.toByteArray());
                ObjectInputStream objectInputStream = new ObjectInputStream(byteArrayInputStream);
                return (CoolleduTextContentProgramContent) objectInputStream.readObject();
            } catch (IOException e) {
                e.printStackTrace();
            } catch (ClassNotFoundException e) {
                e.printStackTrace();
            }
            return null;
        }
    }
    /**
     * Custom-colour text layer. textEmoji32Items must be Serializable for copy to succeed.
     */
    public static class TextCustomColorProgramContent implements Serializable {
        private static final long serialVersionUID = 3675827865693473809L;

        public String content;
        public int startRow = 0;
        public int startColumn = 0;
        public int showHeight = 32;
        public int showWidth = 128;
        public int mode = 2;
        public int speed = 255;
        public int stayTime = 3;
        public int textSize = 32;
        public int textNumber;
        public TextEmojiManager.TextEmoji32Items textEmoji32Items;

        @Override
        public String toString() {
            return "TextCustomColorProgramContent{" +
                    "content='" + content + '\'' +
                    ", startRow=" + startRow +
                    ", startColumn=" + startColumn +
                    ", showHeight=" + showHeight +
                    ", showWidth=" + showWidth +
                    ", mode=" + mode +
                    ", speed=" + speed +
                    ", stayTime=" + stayTime +
                    ", textNumber=" + textNumber +
                    ", textSize=" + textSize +
                    ", textEmoji32Items=" + textEmoji32Items +
                    '}';
        }

        public TextCustomColorProgramContent copy() {
            try {
                ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
                ObjectOutputStream objectOutputStream = new ObjectOutputStream(byteArrayOutputStream);
                objectOutputStream.writeObject(this);
                ByteArrayInputStream byteArrayInputStream = new ByteArrayInputStream(byteArrayOutputStream.toByteArray());
                ObjectInputStream objectInputStream = new ObjectInputStream(byteArrayInputStream);
                return (TextCustomColorProgramContent) objectInputStream.readObject();
            } catch (IOException e) {
                e.printStackTrace();
            } catch (ClassNotFoundException e) {
                e.printStackTrace();
            }
            return null;
        }
    }
    /**
     * U-family copy of the custom-colour layer with the same defaults.
     */
    public static class CoolleduTextCustomColorProgramContent implements Serializable {
        private static final long serialVersionUID = 3457336190796956501L;

        public String content;
        public int startRow = 0;
        public int startColumn = 0;
        public int showHeight = 32;
        public int showWidth = 128;
        public int mode = 2;
        public int speed = 255;
        public int stayTime = 3;
        public int textSize = 32;
        public int textNumber;
        public TextEmojiManager.TextEmoji32Items textEmoji32Items;

        @Override
        public String toString() {
            return "CoolleduTextCustomColorProgramContent{" +
                    "content='" + content + '\'' +
                    ", startRow=" + startRow +
                    ", startColumn=" + startColumn +
                    ", showHeight=" + showHeight +
                    ", showWidth=" + showWidth +
                    ", mode=" + mode +
                    ", speed=" + speed +
                    ", stayTime=" + stayTime +
                    ", textNumber=" + textNumber +
                    ", textSize=" + textSize +
                    ", textEmoji32Items=" + textEmoji32Items +
                    '}';
        }

        public CoolleduTextCustomColorProgramContent copy() {
            try {
                ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
                ObjectOutputStream objectOutputStream = new ObjectOutputStream(byteArrayOutputStream);
                objectOutputStream.writeObject(this);
                ByteArrayInputStream byteArrayInputStream = new ByteArrayInputStream(byteArrayOutputStream.toByteArray());
                ObjectInputStream objectInputStream = new ObjectInputStream(byteArrayInputStream);
                return (CoolleduTextCustomColorProgramContent) objectInputStream.readObject();
            } catch (IOException e) {
                e.printStackTrace();
            } catch (ClassNotFoundException e) {
                e.printStackTrace();
            }
            return null;
        }
    }
    /**
     * Auto-colour text layer, 32x128, with a speed default of 230.
     */
    public static class TextAutoColorProgramContent implements Serializable {
        private static final long serialVersionUID = -5142542403371275023L;

        public int startRow = 0;
        public int startColumn = 0;
        public int showHeight = 32;
        public int showWidth = 128;
        public int autoTextColorType = 0;
        public int speed = 230;
        public int orientation = 0;
        public int autoColorType = 1;

        @Override
        public String toString() {
            return "TextAutoColorProgramContent{" +
                    "startRow=" + startRow +
                    ", startColumn=" + startColumn +
                    ", showHeight=" + showHeight +
                    ", showWidth=" + showWidth +
                    ", autoTextColorType=" + autoTextColorType +
                    ", speed=" + speed +
                    ", orientation=" + orientation +
                    ", autoColorType=" + autoColorType +
                    '}';
        }

        public TextAutoColorProgramContent copy() {
            try {
                ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
                ObjectOutputStream objectOutputStream = new ObjectOutputStream(byteArrayOutputStream);
                objectOutputStream.writeObject(this);
                ByteArrayInputStream byteArrayInputStream = new ByteArrayInputStream(byteArrayOutputStream.toByteArray());
                ObjectInputStream objectInputStream = new ObjectInputStream(byteArrayInputStream);
                return (TextAutoColorProgramContent) objectInputStream.readObject();
            } catch (IOException e) {
                e.printStackTrace();
            } catch (ClassNotFoundException e) {
                e.printStackTrace();
            }
            return null;
        }
    }
    /**
     * U-family copy of the auto-colour layer with the same defaults.
     */
    public static class CoolleduTextAutoColorProgramContent implements Serializable {
        private static final long serialVersionUID = 3581710013290829977L;

        public int startRow = 0;
        public int startColumn = 0;
        public int showHeight = 32;
        public int showWidth = 128;
        public int autoTextColorType = 0;
        public int speed = 230;
        public int orientation = 0;
        public int autoColorType = 1;

        @Override
        public String toString() {
            return "CoolleduTextAutoColorProgramContent{" +
                    "startRow=" + startRow +
                    ", startColumn=" + startColumn +
                    ", showHeight=" + showHeight +
                    ", showWidth=" + showWidth +
                    ", autoTextColorType=" + autoTextColorType +
                    ", speed=" + speed +
                    ", orientation=" + orientation +
                    ", autoColorType=" + autoColorType +
                    '}';
        }

        public CoolleduTextAutoColorProgramContent copy() {
            try {
                ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
                ObjectOutputStream objectOutputStream = new ObjectOutputStream(byteArrayOutputStream);
                objectOutputStream.writeObject(this);
                ByteArrayInputStream byteArrayInputStream = new ByteArrayInputStream(byteArrayOutputStream.toByteArray());
                ObjectInputStream objectInputStream = new ObjectInputStream(byteArrayInputStream);
                return (CoolleduTextAutoColorProgramContent) objectInputStream.readObject();
            } catch (IOException e) {
                e.printStackTrace();
            } catch (ClassNotFoundException e) {
                e.printStackTrace();
            }
            return null;
        }
    }
    /**
     * Frame part of an M program, always counted as one content.
     */
    public static class FrameCombineProgram extends CombineProgram implements Serializable {
        private static final long serialVersionUID = 3858943673519817920L;
        public FrameProgramContent frameProgramContent;

        @Override
        public int getContentNumber() {
            return 1;
        }

        @Override
        public int getType() {
            return CombineProgram.FRAME;
        }

        @Override
        public String toString() {
            return "FrameCombineProgram{" +
                    "frameProgramContent=" + frameProgramContent +
                    ", contentNumber=" + getContentNumber() +
                    ", type=" + getType() +
                    '}';
        }
    }
    /**
     * Frame part of a U program, always counted as one content.
     */
    public static class CoolleduFrameCombineProgram extends CoolleduCombineProgram implements Serializable {
        private static final long serialVersionUID = 8583860736123060516L;
        public CoolleduFrameProgramContent frameProgramContent;

        @Override
        public int getContentNumber() {
            return 1;
        }

        @Override
        public int getType() {
            return CombineProgram.FRAME;
        }

        @Override
        public String toString() {
            return "CoolleduFrameCombineProgram{" +
                    "frameItem=" + frameProgramContent +
                    ", contentNumber=" + getContentNumber() +
                    ", type=" + getType() +
                    '}';
        }
    }
    /**
     * Frame layer for M programs. Unlike the U version it has an effectType field.
     */
    public static class FrameProgramContent implements Serializable {
        private static final long serialVersionUID = 6922241967536334880L;

        public int layerType = 1;
        public int startRow = 0;
        public int startColumn = 0;
        public int showHeight = 32;
        public int showWidth = 128;
        public int effectType = 1;
        public int speed = 255;
        public int height = 1;
        public int frameType = 1;
        public int frameShowType = 3;

        @Override
        public String toString() {
            return "FrameProgramContent{" +
                    "layerType=" + layerType +
                    ", startRow=" + startRow +
                    ", startColumn=" + startColumn +
                    ", showHeight=" + showHeight +
                    ", showWidth=" + showWidth +
                    ", effectType=" + effectType +
                    ", speed=" + speed +
                    ", height=" + height +
                    ", frameType=" + frameType +
                    ", frameShowType=" + frameShowType +
                    '}';
        }

        public FrameProgramContent copy() {
            try {
                ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
                ObjectOutputStream objectOutputStream = new ObjectOutputStream(byteArrayOutputStream);
                objectOutputStream.writeObject(this);
                ByteArrayInputStream byteArrayInputStream = new ByteArrayInputStream(byteArrayOutputStream.toByteArray());
                ObjectInputStream objectInputStream = new ObjectInputStream(byteArrayInputStream);
                return (FrameProgramContent) objectInputStream.readObject();
            } catch (IOException e) {
                e.printStackTrace();
            } catch (ClassNotFoundException e) {
                e.printStackTrace();
            }
            return null;
        }
    }
    /**
     * Frame layer for U programs, 32x128 by default.
     */
    public static class CoolleduFrameProgramContent implements Serializable {
        private static final long serialVersionUID = 5361589490449970167L;

        public int layerType = 1;
        public int startRow = 0;
        public int startColumn = 0;
        public int showHeight = 32;
        public int showWidth = 128;
        public int speed = 255;
        public int height = 1;
        public int frameType = 1;
        public int frameShowType = 3;

        @Override
        public String toString() {
            return "CoolleduFrameProgramContent{" +
                    "layerType=" + layerType +
                    ", startRow=" + startRow +
                    ", startColumn=" + startColumn +
                    ", showHeight=" + showHeight +
                    ", showWidth=" + showWidth +
                    ", speed=" + speed +
                    ", height=" + height +
                    ", frameType=" + frameType +
                    ", frameShowType=" + frameShowType +
                    '}';
        }

        public CoolleduFrameProgramContent copy() {
            try {
                ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
                ObjectOutputStream objectOutputStream = new ObjectOutputStream(byteArrayOutputStream);
                objectOutputStream.writeObject(this);
                ByteArrayInputStream byteArrayInputStream = new ByteArrayInputStream(byteArrayOutputStream.toByteArray());
                ObjectInputStream objectInputStream = new ObjectInputStream(byteArrayInputStream);
                return (CoolleduFrameProgramContent) objectInputStream.readObject();
            } catch (IOException e) {
                e.printStackTrace();
            } catch (ClassNotFoundException e) {
                e.printStackTrace();
            }
            return null;
        }
    }
    /**
     * Serializable holder for a list of M animation combinations. The no-argument form starts with
     * an empty list.
     */
    public static class ListAnimationCombineProgram implements Serializable{

        private static final long serialVersionUID = 640652197010257264L;
        public List<AnimationCombineProgram> animationCombineProgramList = new ArrayList<>();

        public ListAnimationCombineProgram() {

        }

        public ListAnimationCombineProgram(List<AnimationCombineProgram> animationCombineProgramList) {
            this.animationCombineProgramList = animationCombineProgramList;
        }

        @Override
        public String toString() {
            return "ListAnimationCombineProgram{" +
                    "animationCombineProgramList=" + animationCombineProgramList +
                    '}';
        }
    }
    /**
     * Serializable holder for a list of M graffiti combinations. The list constructor keeps the
     * caller's list rather than copying it.
     */
    public static class ListGraffitiCombineProgram implements Serializable{

        private static final long serialVersionUID = -35440714535496379L;
        public List<GraffitiCombineProgram> graffitiCombineProgramList = new ArrayList<>();

        public ListGraffitiCombineProgram() {
        }

        public ListGraffitiCombineProgram(List<GraffitiCombineProgram> graffitiCombineProgramList) {
            this.graffitiCombineProgramList = graffitiCombineProgramList;
        }

        @Override
        public String toString() {
            return "ListGraffitiCombineProgram{" +
                    "graffitiCombineProgramList=" + graffitiCombineProgramList +
                    '}';
        }
    }
    /**
     * One M-family program as sent by sendStartSendProgramData. Its parts are summed for the
     * content count, and selectedNumber orders programs.
     */
    public static class Program implements Serializable, Comparable<Program> {
        private static final long serialVersionUID = -3057622637328186990L;
        public String title;
        public List<CombineProgram> combinePrograms;
        public int programType = 3;
        public int selectedNumber = -1;
        public int templateType;
        public boolean isSelected = false;
        public int showCount = 1;

        /**
         * Sums the parts' counts. For example, a text part with a frame (3) plus a graffiti part
         * (1) gives 4. A null combinePrograms throws NullPointerException.
         */
        public int getContentNumber() {
            int sum = 0;
            for (CombineProgram combineProgram : combinePrograms) {
                sum += combineProgram.getContentNumber();
            }
            return sum;
        }

        // Deep copy through serialization
        public Program copy() {
            try {
                ByteArrayOutputStream byteOut = new ByteArrayOutputStream();
                ObjectOutputStream write = new ObjectOutputStream(byteOut);
                write.writeObject(this);
                ByteArrayInputStream byteIn = new ByteArrayInputStream(byteOut.toByteArray());
                ObjectInputStream read = new ObjectInputStream(byteIn);
                return (Program) read.readObject();
            } catch (IOException e) {
                e.printStackTrace();
            } catch (ClassNotFoundException e) {
                e.printStackTrace();
            }
            return null;
        }

        @Override
        public String toString() {
            return "Program{" +
                    "title='" + title + '\'' +
                    ", combinePrograms=" + combinePrograms +
                    ", contentNumber=" + getContentNumber() +
                    ", templateType=" + templateType +
                    ", showCount=" + showCount +
                    '}';
        }

        @Override
        public int compareTo(Program o) {
            return this.selectedNumber - o.selectedNumber;
        }
    }
    /**
     * Serializable holder for a list of M programs, initially empty.
     */
    public static class ListProgram implements Serializable {

        private static final long serialVersionUID = 1777050654026937488L;
        public List<Program> programList = new ArrayList<>();

        @Override
        public String toString() {
            return "ListProgram{" +
                    "programList=" + programList +
                    '}';
        }
    }
    /**
     * U-family holder for animation combinations.
     */
    public static class CoolleduListAnimationCombineProgram implements Serializable{

        private static final long serialVersionUID = -2484582347317018260L;
        public List<CoolleduAnimationCombineProgram> animationCombineProgramList = new ArrayList<>();

        public CoolleduListAnimationCombineProgram() {

        }

        public CoolleduListAnimationCombineProgram(List<CoolleduAnimationCombineProgram> animationCombineProgramList) {
            this.animationCombineProgramList = animationCombineProgramList;
        }

        @Override
        public String toString() {
            return "CoolleduListAnimationCombineProgram{" +
                    "animationCombineProgramList=" + animationCombineProgramList +
                    '}';
        }
    }
    /**
     * U-family holder for graffiti combinations.
     */
    public static class CoolleduListGraffitiCombineProgram implements Serializable{

        private static final long serialVersionUID = -5134085808018741778L;
        public List<CoolleduGraffitiCombineProgram> graffitiCombineProgramList = new ArrayList<>();

        public CoolleduListGraffitiCombineProgram() {
        }

        public CoolleduListGraffitiCombineProgram(List<CoolleduGraffitiCombineProgram> graffitiCombineProgramList) {
            this.graffitiCombineProgramList = graffitiCombineProgramList;
        }

        @Override
        public String toString() {
            return "CoolleduListGraffitiCombineProgram{" +
                    "graffitiCombineProgramList=" + graffitiCombineProgramList +
                    '}';
        }
    }
    /**
     * One U-family program, mirroring Program but built from CoolleduCombineProgram parts.
     */
    public static class CoolleduProgram implements Serializable, Comparable<CoolleduProgram> {
        private static final long serialVersionUID = -7046509120531392221L;
        public String title;
        public List<CoolleduCombineProgram> combinePrograms;
        public int programType = 3;
        public int selectedNumber = -1;
        public int templateType;
        public boolean isSelected = false;
        public int showCount = 1;

        public int getContentNumber() {
            int sum = 0;
            for (CoolleduCombineProgram combineProgram : combinePrograms) {
                sum += combineProgram.getContentNumber();
            }
            return sum;
        }

        // Deep copy through serialization
        public CoolleduProgram copy() {
            try {
                ByteArrayOutputStream byteOut = new ByteArrayOutputStream();
                ObjectOutputStream write = new ObjectOutputStream(byteOut);
                write.writeObject(this);
                ByteArrayInputStream byteIn = new ByteArrayInputStream(byteOut.toByteArray());
                ObjectInputStream read = new ObjectInputStream(byteIn);
                return (CoolleduProgram) read.readObject();
            } catch (IOException e) {
                e.printStackTrace();
            } catch (ClassNotFoundException e) {
                e.printStackTrace();
            }
            return null;
        }

        @Override
        public String toString() {
            return "CoolleduProgram{" +
                    "title='" + title + '\'' +
                    ", combinePrograms=" + combinePrograms +
                    ", contentNumber=" + getContentNumber() +
                    ", templateType=" + templateType +
                    ", showCount=" + showCount +
                    '}';
        }

        /**
         * Same ordering as Program: ascending selectedNumber.
         */
        @Override
        public int compareTo(CoolleduProgram o) {
            return this.selectedNumber - o.selectedNumber;
        }
    }
    /**
     * Serializable holder for a list of U programs.
     */
    public static class ListCoolledProgram implements Serializable {

        private static final long serialVersionUID = -8677588637304587535L;
        public List<CoolleduProgram> programList = new ArrayList<>();

        @Override
        public String toString() {
            return "ListCoolledProgram{" +
                    "programList=" + programList +
                    '}';
        }
    }

    /**
     * Connection lifecycle event. status is one of the constants below, and the two password
     * statuses come from 0d replies credited to mDeviceCheckOrSetPassword.
     */
    public static class BleDeviceConnectEvent {
        public BleDevice bleDevice;
        public static final int START_CONNECT = 1;
        public static final int CONNECT_SUCCESS = 2;
        public static final int CONNECT_FAILURE = 3;
        public static final int ACTIVE_DISCONNECT = 4;
        public static final int PASSWORD_VERIFY_SUCCESS = 5;
        public static final int PASSWORD_VERIFY_FAILURE = 6;

        public int status;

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
            } else
                return "SearchDeviceEvent{" +
                        "status>>>" + status +
                        '}';
        }

    }
}
