package com.dorvevo.led1248.light.device;

import com.dorvevo.led1248.light.utils.CoolledUUtils;
import com.dorvevo.led1248.light.utils.Light32128Utils;
import com.dorvevo.led1248.music.LocalMusicManager;
import com.dorvevo.library.commom.logger.CLog;
import com.dorvevo.library.fastble.data.BleDevice;
import com.dorvevo.library.infrastructure.eventbus.EventAgent;
import java.util.List;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Routes device commands arriving as EventBus events into one queue of frame lists (mDataStrings).
 * Each handler checks the connection first and posts a ResponseEvent with DEVICE_NOT_CONNECTED
 * when there is none.
 */
public class DeviceManager {
    private static final String TAG;
    /**
     * Holds the most recent request of each password kind. A newer event of the same kind
     * overwrites it.
     */
    private CheckPassword32Event checkPassword32Event;
    private SetPassword32Event setPassword32Event;
    /**
     * Pending frame lists. Handlers run on EventBus background threads, possibly at the same time,
     * so this is a thread-safe LinkedBlockingQueue. Every general command clears it, so earlier
     * frames that were never sent are dropped.
     */
    private BlockingQueue<List<String>> mDataStrings = new LinkedBlockingQueue<>();
    /**
     * The device named by the latest check or set password event of either product line. It stays
     * here until the next such event replaces it.
     */
    private BleDevice mDeviceCheckOrSetPassword;
    /**
     * Static and public, so it is shared by every instance. RhythmEvent frames are passed on only
     * while it is true. Every general command handler here resets it to false and nothing in this
     * class sets it to true.
     */
    public static boolean isMusic = false;

    /**
     * Outcome codes 1 to 8 carried in response. This class itself only posts DEVICE_NOT_CONNECTED.
     */
    public static class ResponseEvent {
        public static final int DEVICE_OVERTIME = 1;
        public static final int DEVICE_NOT_CONNECTED = 2;
        public static final int DEVICE_SEND_SUCCESS = 3;
        public static final int DEVICE_SEND_DATA_ERROR = 4;
        public static final int DEVICE_SEND_SEND_ERROR = 5;
        public static final int DEVICE_SEND_DEVICE_ERROR = 6;
        public static final int DEVICE_SEND_UNKNOWN_ERROR = 7;
        public static final int DEVICE_CLOSED = 8;
        public int response;

        public ResponseEvent(int response) {
            this.response = response;
        }
    }

    /**
     * General command pattern, repeated by the handlers below it. Stop local playback, clear
     * isMusic and the queue, check the connection, allow all devices to send, then queue the
     * event's ready-made frames.
     */
    @Subscribe(threadMode = ThreadMode.ASYNC)
    public void onEvent(GetDevice32InfoEvent event) {
        // Playback is stopped and isMusic cleared before anything else. Any RhythmEvent handled
        // after this point is dropped rather than mixed in with the command's frames.
        EventAgent.post(new LocalMusicManager.StopPlayEvent());
        isMusic = false;
        // The queue is cleared before the connection check. A disconnected device therefore loses
        // pending frames as well as this command.
        mDataStrings.clear();
        CLog.i(TAG, "isMusic>>>" + isMusic);
        CLog.i(TAG, "onEvent>>>GetDevice32InfoEvent" + event.toString());
        if (!isDeviceConnectedSuccess()) {
            mDataStrings.clear();
            EventAgent.post(new ResponseEvent(ResponseEvent.DEVICE_NOT_CONNECTED));
            return;
        }
        // Sending is reopened to all devices, which undoes any single-device selection left by a
        // password event.
        setAllDeviceEnableToSendData();
        addDataStrings(event.data);
    }

    /**
     * Same sequence as the GetDevice32InfoEvent handler, for the CoolLEDU device line.
     */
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

    /**
     * Unlike the general commands, this does not stop playback, reset isMusic or clear the queue
     * when connected. The password frames are added behind whatever is still queued.
     */
    @Subscribe(threadMode = ThreadMode.ASYNC)
    public void onEvent(SetPassword32Event setPassword32Event) {
        CLog.i(TAG, "onEvent>>>SetPassword32Event>>>" + setPassword32Event.toString());
        if (!isDeviceConnectedSuccess()) {
            mDataStrings.clear();
            EventAgent.post(new ResponseEvent(ResponseEvent.DEVICE_NOT_CONNECTED));
            return;
        }
        // The request is stored only after the connection check passes. A rejected request leaves
        // the previous one in place.
        this.setPassword32Event = setPassword32Event;
        mDeviceCheckOrSetPassword = setPassword32Event.bleDevice;
        // The device selection is made before the frames are queued, so it is already in place
        // when they are added.
        setOnlyTheDeviceForCheckOrSetPaswordCanSendData(mDeviceCheckOrSetPassword);
        List<String> dataStrings = Light32128Utils.getSetPasswordData(setPassword32Event.password);
        // bleDevice must be non-null, because getMac is called on it here after the selection has
        // already been made.
        CLog.i(TAG, "onEvent>>>SetPassword32Event>>>Result>>>" + dataStrings.toString() + ">>>device>>" + mDeviceCheckOrSetPassword.getMac());
        addDataStrings(dataStrings);
    }

    private SetCoolLEDUPasswordEvent setCoolLEDUPasswordEvent;

    /**
     * Same flow as SetPassword32Event, but frames come from CoolledUUtils instead of
     * Light32128Utils.
     */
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

    /**
     * Same flow as SetPassword32Event, using the check password frames of Light32128Utils.
     */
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

    private CheckCoolLEDUPasswordEvent checkCoolLEDUPasswordEvent;

    /**
     * Same flow as CheckPassword32Event, with frames built by CoolledUUtils.
     */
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

    /**
     * General command pattern; see the GetDevice32InfoEvent handler.
     */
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

    /**
     * Rhythm frames are queued only while isMusic is true. Any other general command turns it off,
     * so rhythm data never interleaves with a user command.
     */
    @Subscribe(threadMode = ThreadMode.ASYNC)
    public void onEvent(RhythmEvent event) {
        CLog.i(TAG, "isMusic>>>" + isMusic);
        // While music is off, the queue is cleared as well as the event being dropped. A stray
        // rhythm event therefore also removes frames already queued by other handlers.
        if (!isMusic) {
            mDataStrings.clear();
            return;
        }
        CLog.i(TAG, "onEvent>>>RhythmEvent" + event.toString());
        // No ResponseEvent is posted here, unlike the other handlers. A disconnect during rhythm
        // only drops the data.
        if (!isDeviceConnectedSuccess()) {
            mDataStrings.clear();
            return;
        }
        setAllDeviceEnableToSendData();
        addDataStrings(event.data);
    }

    /**
     * The only handler that builds its frames here, from event.type through
     * Light32128Utils.getSetRyhthmType. The others receive finished frames.
     */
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

    /**
     * General command pattern; see the GetDevice32InfoEvent handler.
     */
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
     * Request to check a password on one device. toString prints asterisks so the password does
     * not appear in the log lines of the handlers.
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
                    "password='***'" +
                    ", bleDevice=" + bleDevice +
                    '}';
        }
    }

    /**
     * CoolLEDU counterpart of CheckPassword32Event, with the same masked toString.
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
                    "password='***'" +
                    ", bleDevice=" + bleDevice +
                    '}';
        }
    }

    /**
     * Request to set a password on one device. toString masks the password like the check events.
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
                    "password='***'" +
                    ", bleDevice=" + bleDevice +
                    '}';
        }
    }

    /**
     * CoolLEDU counterpart of SetPassword32Event.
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
                    "password='***'" +
                    ", bleDevice=" + bleDevice +
                    '}';
        }
    }

    /**
     * toString calls getMac on bleDevice, so it must not be built with a null device if it is ever
     * logged.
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
     * toString calls getMac, so bleDevice must be non-null here too.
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
     * toString concatenates bleDevice directly, so a null device prints as "null" instead of
     * failing.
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

    public static class CoolleduOTAUpgradeEvent {

        @Override
        public String toString() {
            return "CoolleduOTAUpgradeEvent{}";
        }
    }

    /**
     * Result codes are 1 and 2.
     */
    public static class CoolleduOTAUpgradeResultEvent {
        public static final int SUCCESS = 1;
        public static final int FAILURED = 2;
        public int response;

        /**
         * Leaves response at 0, which matches neither SUCCESS nor FAILURED.
         */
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

    public static class GetDevice32InfoEvent {
        public List<String> data;

        public GetDevice32InfoEvent(List<String> data) {
            this.data = data;
        }

        @Override
        public String toString() {
            return "GetDevice32InfoEvent{" +
                    "data=" + data +
                    '}';
        }
    }

    public static class GetCoolLEDUDeviceEvent {
        public List<String> data;

        public GetCoolLEDUDeviceEvent(List<String> data) {
            this.data = data;
        }

        @Override
        public String toString() {
            return "GetCoolLEDUDeviceEvent{" +
                    "data=" + data +
                    '}';
        }
    }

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
     * Pairs a program list with a drive state value; the field name drivateState is used as it
     * stands.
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

    public static class CoolLEDUDeviceInfoEvent {
        public CoolLEDUDeviceInfo coolLEDUDeviceInfo;

        public CoolLEDUDeviceInfoEvent(CoolLEDUDeviceInfo coolLEDUDeviceInfo) {
            this.coolLEDUDeviceInfo = coolLEDUDeviceInfo;
        }

        @Override
        public String toString() {
            // The label reads device32Info although the field is coolLEDUDeviceInfo. Log searches
            // must use that label.
            return "CoolLEDUDeviceInfoEvent{" +
                    "device32Info=" + coolLEDUDeviceInfo +
                    '}';
        }
    }

    /**
     * Plain holder of device state with no checks on ranges. In toString, brightNess appears under
     * the label mBrightNess.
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

    public static class CoolLEDUDeviceInfo {
        public boolean isSwitchOnOff;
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
     * data has package access only, so it is read by this class and by code in the same package.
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
     * type is passed unchanged to Light32128Utils.getSetRyhthmType, which builds the frames.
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
     * data has package access, like RhythmEvent.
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

}
