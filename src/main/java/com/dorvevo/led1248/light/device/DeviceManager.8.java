package com.dorvevo.led1248.light.device;

import com.dorvevo.led1248.CoolLED;
import com.dorvevo.led1248.light.emoji.TextEmojiManager;
import com.dorvevo.led1248.light.utils.FontUtils;
import com.dorvevo.led1248.light.utils.Light16192Utils;
import com.dorvevo.led1248.light.utils.Light1632Utils;
import com.dorvevo.led1248.light.utils.Light1664Utils;
import com.dorvevo.led1248.light.utils.Light1696Utils;
import com.dorvevo.led1248.music.LocalMusicManager;
import com.dorvevo.library.commom.logger.CLog;
import com.dorvevo.library.commom.tools.NumberUitls;
import com.dorvevo.library.fastble.BleManager;
import com.dorvevo.library.fastble.data.BleDevice;
import com.dorvevo.library.infrastructure.eventbus.EventAgent;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class DeviceManager {
    private static final String TAG;

    /**
     * Static, so the flag is shared by every DeviceManager instance. It is written from async
     * handler threads without synchronization.
     */
    public static boolean isMusic;

    /**
     * sendTextData encodes text only while this is 1.
     */
    public static int COOL_LED_DEVICE_COLOR_TYPE = 1;
    // 最大重试次数
    private int mMaxRetryTimesForPackage = 3;
    private int mMaxRetryTimesForAll = 3;

    /**
     * Index into mTextIconData of the package currently being sent.
     */
    private int mSendIndex = 0;
    /**
     * Index into the MAC list in mBleDeviceMap iteration order, as used by
     * setDeviceEnableToSendData.
     */
    private int mDeviceIndex = 0;
    private boolean isMessageSuccess = false;

    // 待发送的数据列表
    private BlockingQueue<List<String>> mDataStrings = new LinkedBlockingQueue<>();
    // 所有连接设备的信息
    private Map<String, BleDevice> mBleDeviceMap = new HashMap<>();
    // 设备发送数据的权限标准
    private Map<String, Boolean> mSendDataEnableMap = new HashMap<>();
    /**
     * A MAC maps to true only after its password was verified; a missing MAC counts as not
     * verified.
     */
    private Map<String, Boolean> mVerifyPasswordMap = new HashMap<>();


    // 图片和文字表情列表（拆分）
    private List<List<String>> mTextIconData = new ArrayList<>();

    /**
     * Driven by message codes 1001 and 1002, which onEvent(TextIconEvent) cancels and reschedules.
     */
    private DeviceHandler mHandler = new DeviceHandler(this);


    /**
     * Posted back to subscribers with one of the status codes below.
     */
    public static class ResponseEvent {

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
     * 发送者的发送消息
     */
    public static class TextIconEvent {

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


    @Subscribe(threadMode = ThreadMode.ASYNC)
    public void onEvent(TextIconEvent dataEvent) {
        EventAgent.post(new LocalMusicManager.StopPlayEvent());
        isMusic = false;
        // The queue and the package list are refilled before the connection check. With no device
        // connected, mTextIconData still holds the new packages, but nothing is queued.
        mDataStrings.clear();
        mTextIconData.clear();
        mTextIconData.addAll(dataEvent.data);
        CLog.i(TAG, "isMusic>>>" + isMusic);
        CLog.i(TAG, "onEvent>>>TextIconEvent" + dataEvent.toString());
        if (!isDeviceConnectedSuccess()) {
            mDataStrings.clear();

            EventAgent.post(new ResponseEvent(ResponseEvent.DEVICE_NOT_CONNECTED));

            return;
        }
        // Every new text/icon run starts again at the first package and the first device in key
        // order, with both retry budgets reset to 3. This means a run never resumes with counters
        // left over from the previous one.
        mDeviceIndex = 0;
        mSendIndex = 0;
        // Starts progress at 0 out of the package count.
        if (mTextIconData.size() >= 0) {
            EventAgent.post(new ProgressEvent(NumberUitls.getPercent(0, mTextIconData.size())));
        }
        mMaxRetryTimesForAll = 3;
        mMaxRetryTimesForPackage = 3;
        isMessageSuccess = false;
        // Pending 1001 and 1002 messages from an earlier run are removed before the first package
        // is queued, so a stale timer cannot act on the new package list.
        mHandler.removeMessages(1001);
        mHandler.removeMessages(1002);
        sendTextIconData(mSendIndex);
        // Message 1002 is scheduled 1000 ms after the first package is queued. It is always
        // scheduled after sendTextIconData, never before.
        mHandler.sendEmptyMessageDelayed(1002, 1000);
    }

    private void sendTextIconData(int position) {
        CLog.i(TAG, "sendingData>>>sendTextIconData>>>index>>>" + position);
        // The enable flags are updated even when position is past the end. In that case only the
        // flags change and nothing is queued.
        setDeviceEnableToSendData(mDeviceIndex);
        if (position < mTextIconData.size()) {
            addDataStrings(mTextIconData.get(position));
        }

    }


    /**
     * 只允许第 i 个已连接设备发送数据
     */
    private void setDeviceEnableToSendData(int i) {
        // Indexes into the MAC list in HashMap iteration order, which is neither connection order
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
        // Only MACs already present in mSendDataEnableMap are enabled; a device never given a flag
        // stays absent. Calling put on an existing key during entrySet iteration replaces the
        // value without a structural change, so it does not throw ConcurrentModificationException.
        for (Map.Entry<String, Boolean> sendDataEnableEntry : mSendDataEnableMap.entrySet()) {
            mSendDataEnableMap.put(sendDataEnableEntry.getKey(), true);
        }
    }

    private void setOnlyTheDeviceForCheckOrSetPaswordCanSendData(final BleDevice bleDevice) {
        // The MAC match ignores case, so a device reported in either case still becomes the single
        // sender. Every other known device is switched off until some handler enables all devices
        // again.
        for (Map.Entry<String, Boolean> sendDataEnableEntry : mSendDataEnableMap.entrySet()) {
            if (sendDataEnableEntry.getKey().equalsIgnoreCase(bleDevice.getMac())) {
                mSendDataEnableMap.put(sendDataEnableEntry.getKey(), true);
            } else
                mSendDataEnableMap.put(sendDataEnableEntry.getKey(), false);
        }
    }


    public boolean isDeviceConnectedSuccess() {
        // Connected here means at least one device is recorded in mBleDeviceMap. BleManager is not
        // consulted.
        return !mBleDeviceMap.isEmpty();
    }


    public boolean isDeviceConnected(final BleDevice bleDevice) {
        return BleManager.getInstance().isConnected(bleDevice);
    }


    public boolean isDeviceConnectedAndPasswordVerifySuccess(final BleDevice bleDevice) {
        // containsKey is checked before get, so a device with no entry yields false instead of
        // unboxing a null Boolean. The BleManager connection check runs first.
        return isDeviceConnected(bleDevice)&&mVerifyPasswordMap.containsKey(bleDevice.getMac()) && mVerifyPasswordMap.get(bleDevice.getMac());
    }


    /**
     * 设备保存的密码是否为默认密码
     */
    public boolean isDevicePasswordDefault(final BleDevice bleDevice) {
        // The stored password is looked up under the key prefix plus the MAC. The fallback is the
        // same string it is compared against, so a device with nothing stored counts as using the
        // default.
        return CoolLED.getInstance().readString("DeviceManager_DEVICE_PASSWORD_FOR_>>>" + bleDevice.getMac(), "000000").equalsIgnoreCase("000000");
    }

    public boolean isDevicePasswordVerifySuccess(final BleDevice bleDevice) {
        // A device with no entry counts as not verified.
        return mVerifyPasswordMap.containsKey(bleDevice.getMac()) && mVerifyPasswordMap.get(bleDevice.getMac());
    }


    /**
     * -1 matches none of the types sendTextData encodes.
     */
    public static int DEVICE_TYPE = -1;

    public void sendTextData(final TextEmojiManager.TextEmojiItems itemLocal) {
        isMusic = false;
        List<List<String>> lists = null;
        // Device types pair up on one encoder each: 3 and 12 use Light1632Utils, 7 and 11 use
        // Light1664Utils, 9 and 10 use Light1696Utils, and 8 and 13 use Light16192Utils. Encoding
        // only happens when COOL_LED_DEVICE_COLOR_TYPE is 1.
        if (DEVICE_TYPE == 3 ||
                DEVICE_TYPE == 12 ||
                DEVICE_TYPE == 7 ||
                DEVICE_TYPE == 11 ||
                DEVICE_TYPE == 9 ||
                DEVICE_TYPE == 10 ||
                DEVICE_TYPE == 8 ||
                DEVICE_TYPE == 13

        ) {
            if (DeviceManager.COOL_LED_DEVICE_COLOR_TYPE == 1) {
                if (DEVICE_TYPE == 3) {
                    // With ThreadMode.ASYNC each event is handled on a pool thread. The mode
                    // packet posted here and the TextIconEvent posted below are therefore not
                    // guaranteed to be handled in that order. Each of them clears mDataStrings
                    // when it runs.
                    EventAgent.post(new ModeDataEvent(Light1632Utils.getModeDataString(itemLocal.mode)));
                    lists = Light1632Utils.getTextDataSevenColorStringsForEmoji(itemLocal, FontUtils.getInstance(CoolLED.getInstance()));
                } else if (DEVICE_TYPE == 12) {
                    EventAgent.post(new ModeDataEvent(Light1632Utils.getModeDataString(itemLocal.mode)));
                    lists = Light1632Utils.getTextDataSevenColorStringsForEmoji(itemLocal, FontUtils.getInstance(CoolLED.getInstance()));
                } else if (DEVICE_TYPE == 7) {
                    EventAgent.post(new ModeDataEvent(Light1664Utils.getModeDataString(itemLocal.mode)));
                    lists = Light1664Utils.getTextDataSevenColorStringsForEmoji(itemLocal, FontUtils.getInstance(CoolLED.getInstance()));
                } else if (DEVICE_TYPE == 11) {
                    EventAgent.post(new ModeDataEvent(Light1664Utils.getModeDataString(itemLocal.mode)));
                    lists = Light1664Utils.getTextDataSevenColorStringsForEmoji(itemLocal, FontUtils.getInstance(CoolLED.getInstance()));
                } else if (DEVICE_TYPE == 9) {
                    EventAgent.post(new ModeDataEvent(Light1696Utils.getModeDataString(itemLocal.mode)));
                    lists = Light1696Utils.getTextDataSevenColorStringsForEmoji(itemLocal, FontUtils.getInstance(CoolLED.getInstance()));
                } else if (DEVICE_TYPE == 10) {
                    EventAgent.post(new ModeDataEvent(Light1696Utils.getModeDataString(itemLocal.mode)));
                    lists = Light1696Utils.getTextDataSevenColorStringsForEmoji(itemLocal, FontUtils.getInstance(CoolLED.getInstance()));
                } else if (DEVICE_TYPE == 8) {
                    EventAgent.post(new ModeDataEvent(Light16192Utils.getModeDataString(itemLocal.mode)));
                    lists = Light16192Utils.getTextDataSevenColorStringsForEmoji(itemLocal, FontUtils.getInstance(CoolLED.getInstance()));
                } else if (DEVICE_TYPE == 13) {
                    EventAgent.post(new ModeDataEvent(Light16192Utils.getModeDataString(itemLocal.mode)));
                    lists = Light16192Utils.getTextDataSevenColorStringsForEmoji(itemLocal, FontUtils.getInstance(CoolLED.getInstance()));
                }

            }

        }
        EventAgent.post(new TextIconEvent(lists));
    }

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
        // The content handlers follow the same order: stop local music, clear isMusic, drop queued
        // packets, then report DEVICE_NOT_CONNECTED or enable all devices and queue the new
        // packets. Stopping music first keeps a late MusicDataEvent from refilling the queue.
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
        setAllDeviceEnableToSendData();
        addDataStrings(dataEvent.data);
    }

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


    public static class CheckDeviceEvent {

    }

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
        // Replies with the number of recorded devices; 0 when none is recorded.
        int connectedDeviceNumber = mBleDeviceMap.size();
        CLog.i(TAG, "onEvent>>>CheckDeviceEvent connectedDeviceNumber: " + connectedDeviceNumber);
        EventAgent.post(new CheckConnectedDeviceEvent(connectedDeviceNumber));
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


    /**
     * 图标
     */
    @Subscribe(threadMode = ThreadMode.ASYNC)
    public void onEvent(Icon536DataEvent dataEvent) {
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
        EventAgent.post(new LocalMusicManager.StopPlayEvent());
        isMusic = false;
        mDataStrings.clear();
        CLog.i(TAG, "isMusic>>>" + isMusic);
        CLog.i(TAG, "onEvent>>>BeginTransferEvent" + dataEvent.toString());
        // When no device is connected this returns silently, without posting DEVICE_NOT_CONNECTED,
        // unlike the other content handlers.
        if (!isDeviceConnectedSuccess()) {
            mDataStrings.clear();
            return;
        }
        setAllDeviceEnableToSendData();
        addDataStrings(dataEvent.data);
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

    public static class ProgressEvent {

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

    /**
     * 写文字
     */
    @Subscribe(threadMode = ThreadMode.ASYNC)
    public void onEvent(TextDataEvent dataEvent) {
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
     * The device targeted by the last set- or check-password event. It is replaced by each new
     * event.
     */
    private BleDevice mDeviceCheckOrSetPassword;


    private SetPasswordEvent setPasswordEvent;
    private CheckPasswordEvent checkPasswordEvent;

    /**
     * 设置密码
     */
    @Subscribe(threadMode = ThreadMode.ASYNC)
    public void onEvent(SetPasswordEvent dataEvent) {

        CLog.i(TAG, "onEvent>>>SetPasswordEvent>>>device>>" + dataEvent.bleDevice);
        if (!isDeviceConnectedSuccess()) {
            mDataStrings.clear();
            EventAgent.post(new ResponseEvent(ResponseEvent.DEVICE_NOT_CONNECTED));
            return;
        }
        // The event is kept and the target device is remembered, so later handling can tell which
        // device the reply belongs to. Only that device may send until another handler re-enables
        // all devices.
        this.setPasswordEvent = dataEvent;
        mDeviceCheckOrSetPassword = dataEvent.bleDevice;
        setOnlyTheDeviceForCheckOrSetPaswordCanSendData(mDeviceCheckOrSetPassword);
        // The packet is always built with Light1696Utils, whatever DEVICE_TYPE is. Unlike the
        // content handlers, this path does not clear the queue before adding, and it does not stop
        // music.
        List<String> result = Light1696Utils.getSetPasswordData(dataEvent.password);
        CLog.i(TAG, "onEvent>>>SetPasswordEvent>>>Result>>>device>>" + mDeviceCheckOrSetPassword.getMac());
        addDataStrings(result);
    }

    /**
     * 校验密码
     */
    @Subscribe(threadMode = ThreadMode.ASYNC)
    public void onEvent(CheckPasswordEvent dataEvent) {

        CLog.i(TAG, "onEvent>>>CheckPasswordEvent>>>device>>" + dataEvent.bleDevice);
        if (!isDeviceConnectedSuccess()) {
            mDataStrings.clear();
            EventAgent.post(new ResponseEvent(ResponseEvent.DEVICE_NOT_CONNECTED));
            return;
        }
        this.checkPasswordEvent = dataEvent;
        mDeviceCheckOrSetPassword = dataEvent.bleDevice;
        setOnlyTheDeviceForCheckOrSetPaswordCanSendData(mDeviceCheckOrSetPassword);
        // Same rule as setting a password: only the device being checked may send, and the packet
        // comes from Light1696Utils.
        List<String> result = Light1696Utils.getCheckPasswordData(dataEvent.password);
        CLog.i(TAG, "onEvent>>>CheckPasswordEvent>>>Result>>>device>>" + mDeviceCheckOrSetPassword.getMac());
        addDataStrings(result);
    }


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
        // Music packets are dropped while isMusic is false. Every non-music handler sets isMusic
        // to false, so any other command stops further music packets from being queued. Neither
        // this path nor the disconnected path posts a ResponseEvent.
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


}
