package com.dorvevo.led1248.light.device;
import com.dorvevo.led1248.light.utils.CoolledUUtils;
import com.dorvevo.led1248.light.utils.Light32128Utils;
import com.dorvevo.led1248.music.LocalMusicManager;
import com.dorvevo.library.commom.logger.CLog;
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
     * This flag is static and shared. Every transfer-starting event checks it after the connection
     * check and reports DEVICE_CLOSED when it is false.
     */
    public static boolean isSwitchOnOff;

    /**
     * Counts down from 3 resends of the current package. It is reset to 3 whenever a transfer
     * starts or restarts.
     */
    private int mMaxRetryTimesForPackage = 3;
    /**
     * Counts down from 3 restarts of the whole transfer from package 0. It is reset when a new
     * transfer starts or the next device is tried.
     */
    private int mMaxRetryTimesForAll = 3;
    private int mSendIndex = 0;
    int mProgramIndex;
    int mProgramCount;
    List<Program> mProgramList;
    CoolledUUtils.CoolleduOTADataResult mCoolleduOTADataResult;
    List<List<String>> mCoolleduOTAUpgradeData = new ArrayList<>();

    CoolledUUtils.DataResult mCoolleduDataResult;
    List<List<String>> mCoolleduProgramData = new ArrayList<>();
    int mCoolleduProgramIndex;
    int mCoolleduProgramCount;
    List<CoolleduProgram> mCoolleduProgramList;
    List<List<String>> mProgramData = new ArrayList<>();
    Light32128Utils.DataResult mDataResult;
    private DeviceHandler mHandler = new DeviceHandler(this);
    /**
     * The outgoing packet queue. Each request clears it whether it is accepted or refused, so
     * packets left from an earlier request are not sent.
     */
    private BlockingQueue<List<String>> mDataStrings = new LinkedBlockingQueue<>();
    /**
     * Each transfer start clears this. While it is true, the retry check does nothing.
     */
    private boolean isMessageSuccess = false;
    /**
     * The position of the current device among the entries of mSendDataEnableMap. Each new request
     * resets it to 0.
     */
    private int mDeviceIndex = 0;
    public static boolean isMusic = false;

    // Retries the current package, then the whole transfer, then moves on to the next device.
    private void checkRetryTimesForDeviceForCoolLEDX() {
        CLog.i(TAG, "sendingData>>>checkResponse checkOverTime  checkRetryTimesForDeviceForCoolLEDXisMessageSuccess>>" + isMessageSuccess);
        // With both counters at 3, failures 1 to 3 resend the same package and failure 4 restarts
        // from package 0. Restarts happen at failures 4, 8 and 12, so the 13th consecutive failure
        // moves on to the next device or ends with DEVICE_OVERTIME.
        if (!isMessageSuccess) {
            // A value above 3 matches neither branch, so the counter must never be set higher than
            // 3.
            if (mMaxRetryTimesForAll <= 3 && mMaxRetryTimesForAll > 0) {
                if (mMaxRetryTimesForPackage <= 0) {
                    // Pending messages are cancelled so that only the 1002 scheduled below stays
                    // queued for this resend.
                    mHandler.removeMessages(1001);
                    mHandler.removeMessages(1002);
                    mHandler.removeMessages(1005);
                    mHandler.removeMessages(1004);
                    CLog.i(TAG, "resend>>>sendingData>>> send package failure over 3 times" + ">>>mMaxRetryTimesForPackage>>" + mMaxRetryTimesForPackage + ">>>mMaxRetryTimesForAll>>>" + mMaxRetryTimesForAll + "+>>>SendIndex>>>" + mSendIndex + ">>>mDeviceIndex>>>" + mDeviceIndex);
                    mMaxRetryTimesForAll--;
                    mMaxRetryTimesForPackage = 3;
                    mSendIndex = 0;
                    sendTextIconData(mSendIndex);
                    mHandler.sendEmptyMessageDelayed(1002, 1000L);
                } else {
                    CLog.i(TAG, "resend>>>sendingData>>>send package failure package retry 0<times <3 >>> " + "mMaxRetryTimesForPackage>>" + mMaxRetryTimesForPackage + ">>>mMaxRetryTimesForAll>>>" + mMaxRetryTimesForAll + "+>>>SendIndex>>>" + mSendIndex + ">>>mDeviceIndex>>>" + mDeviceIndex);
                    mMaxRetryTimesForPackage--;
                    mHandler.removeMessages(1001);
                    mHandler.removeMessages(1002);
                    mHandler.removeMessages(1005);
                    mHandler.removeMessages(1004);
                    sendTextIconData(mSendIndex);
                    mHandler.sendEmptyMessageDelayed(1002, 1000L);
                }
            } else if (mMaxRetryTimesForAll <= 0) {
                // Another device exists only while mDeviceIndex is below size - 1. With an empty
                // map, size - 1 is -1, so this goes straight to DEVICE_OVERTIME.
                if (mDeviceIndex + 1 <= mSendDataEnableMap.size() - 1) {
                    mDeviceIndex++;
                    mSendIndex = 0;
                    mMaxRetryTimesForPackage = 3;
                    mMaxRetryTimesForAll = 3;
                    CLog.i(TAG, "resend>>>sendingData>>>fail and send to the next device form 0 package" + ">>>mMaxRetryTimesForPackage>>" + mMaxRetryTimesForPackage + ">>>mMaxRetryTimesForAll>>>" + mMaxRetryTimesForAll + "+>>>SendIndex>>>" + mSendIndex + ">>>mDeviceIndex>>>" + mDeviceIndex);
                    sendTextIconData(mSendIndex);
                    mHandler.sendEmptyMessageDelayed(1002, 1000L);
                } else {
                    CLog.i(TAG, "resend>>>sendingData>>> fail Stop to send" + ">>>mMaxRetryTimesForPackage>>" + mMaxRetryTimesForPackage + ">>>mMaxRetryTimesForAll>>>" + mMaxRetryTimesForAll + "+>>>SendIndex>>>" + mSendIndex + ">>>mDeviceIndex>>>" + mDeviceIndex);
                    EventAgent.post(new ResponseEvent(ResponseEvent.DEVICE_OVERTIME));
                }
            }
        }
    }

    /**
     * Only its size is read here, as the number of devices to try in turn.
     */
    private Map<String, Boolean> mSendDataEnableMap = new HashMap<>();

    /**
     * Posted through EventAgent with one of the codes below in response.
     */
    public static class ResponseEvent {
        public static final int DEVICE_OVERTIME = 1;//设备超时
        public static final int DEVICE_NOT_CONNECTED = 2;//设备没有联接
        public static final int DEVICE_SEND_SUCCESS = 3;//发送成功
        public static final int DEVICE_SEND_DATA_ERROR = 4;//数据错误
        public static final int DEVICE_SEND_SEND_ERROR = 5;//发送错误
        public static final int DEVICE_SEND_DEVICE_ERROR = 6;//设备错误
        public static final int DEVICE_SEND_UNKNOWN_ERROR = 7;//发送未知错误
        public static final int DEVICE_CLOSED = 8;//设备已关闭
        public int response;

        public ResponseEvent(int response) {
            this.response = response;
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

    public static class CoolleduOTAUpgradeEvent {
        @Override
        public String toString() {
            return "CoolleduOTAUpgradeEvent{" +
                    '}';
        }
    }
    @Subscribe(threadMode = ThreadMode.ASYNC)
    public void onEvent(final CoolleduOTAUpgradeEvent event) {
        // Playback is stopped and the queue is cleared before the connection and switch checks, so
        // a refused request still stops music and drops queued packets.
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
        // Each request starts again at the first device and the first package.
        mDeviceIndex = 0;
        mSendIndex = 0;
        // The OTA data is fetched once per request and kept in the field that
        // sendCoolleduStartSendOTAUpgradeData reads on every call.
        mCoolleduOTADataResult = CoolledUUtils.getOtaDataResult();
        sendCoolleduStartSendOTAUpgradeData();
    }
    /**
     * Starts an OTA transfer to the device at mDeviceIndex. It resets the success flag and both
     * retry counters, queues the begin packet, and schedules 1004 one second later. A null result,
     * or a missing begin or data part, gives DEVICE_SEND_DATA_ERROR. When the device is not
     * connected, it drops all queued packets and pending messages.
     */
    public void sendCoolleduStartSendOTAUpgradeData() {
        CLog.i(TAG, "sendCoolleduStartSendOTAUpgradeData");
        if (!isDeviceConnectedSuccess()) {
            mDataStrings.clear();
            mHandler.removeMessages(1001);
            mHandler.removeMessages(1002);
            mHandler.removeMessages(1005);
            mHandler.removeMessages(1004);
            mHandler.removeMessages(1006);
            mHandler.removeMessages(1007);

            EventAgent.post(new ResponseEvent(ResponseEvent.DEVICE_NOT_CONNECTED));
            return;
        }
        isMessageSuccess = false;
        mMaxRetryTimesForAll = 3;
        mMaxRetryTimesForPackage = 3;
        mHandler.removeMessages(1001);
        mHandler.removeMessages(1005);
        mHandler.removeMessages(1004);
        mHandler.removeMessages(1006);
        mHandler.removeMessages(1007);
        setDeviceEnableToSendData(mDeviceIndex);
        if (mCoolleduOTADataResult == null) {
            EventAgent.post(new ResponseEvent(ResponseEvent.DEVICE_SEND_DATA_ERROR));
            return;
        }
        if (mCoolleduOTADataResult.beginDataForOTAUpgrade != null && mCoolleduOTADataResult.dataForForOTAUpgrade != null) {
            // The package list is replaced before the begin packet is queued, so the new list is
            // in place when the delayed 1004 runs.
            mCoolleduOTAUpgradeData.clear();
            mCoolleduOTAUpgradeData.addAll(mCoolleduOTADataResult.dataForForOTAUpgrade);
            CLog.i(TAG, "start " + "sendCoolleduStartSendOTAUpgradeData>>>");
            addDataStrings(mCoolleduOTADataResult.beginDataForOTAUpgrade);
            mHandler.sendEmptyMessageDelayed(1004, 1000L);
        } else {
            EventAgent.post(new ResponseEvent(ResponseEvent.DEVICE_SEND_DATA_ERROR));
        }
    }
    /**
     * Queues OTA package sendIndex. An index at or past the end of the list queues nothing and
     * posts no event.
     */
    private void sendCooleduOtaUpgradeData(int sendIndex) {
        if (!isDeviceConnectedSuccess()) {
            mDataStrings.clear();
            mHandler.removeMessages(1001);
            mHandler.removeMessages(1002);
            mHandler.removeMessages(1005);
            mHandler.removeMessages(1004);
            mHandler.removeMessages(1006);
            mHandler.removeMessages(1007);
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
        // event.data must hold at least one program. The start method reads data.get(0), and an
        // empty list throws there.
        mCoolleduProgramList = event.data;
        mCoolleduProgramCount = mCoolleduProgramList.size();
        mDeviceIndex = 0;
        mSendIndex = 0;
        mCoolleduProgramIndex = 0;
        CLog.i(TAG, "onEvent>>>sendCoolleduStartSendProgramData");
        CLog.i(TAG, "onEvent>>>checktime1");
        sendCoolleduStartSendProgramData(mCoolleduProgramList, mCoolleduProgramIndex, mCoolleduProgramCount);
    }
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
        // event.data must hold at least one program. The start method reads data.get(0), and an
        // empty list throws there.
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
     * Builds the packets for program coolleduProgramIndex of coolleduProgramCount and starts
     * sending them to the device at mDeviceIndex. The success flag and both retry counters are
     * reset first. A null result or a missing part gives DEVICE_SEND_DATA_ERROR.
     */
    public void sendCoolleduStartSendProgramData(List<CoolleduProgram> data, int coolleduProgramIndex, int coolleduProgramCount) {
        CLog.i(TAG, "sendCoolleduStartSendProgramData>>>coolleduProgramIndex>>>" + coolleduProgramIndex + "coolleduProgramCount>>>" + coolleduProgramCount);
        if (!isDeviceConnectedSuccess()) {
            mDataStrings.clear();
            mHandler.removeMessages(1001);
            mHandler.removeMessages(1002);
            mHandler.removeMessages(1005);
            mHandler.removeMessages(1004);

            EventAgent.post(new ResponseEvent(ResponseEvent.DEVICE_NOT_CONNECTED));
            return;
        }

        isMessageSuccess = false;
        mMaxRetryTimesForAll = 3;
        mMaxRetryTimesForPackage = 3;
        mHandler.removeMessages(1001);
        mHandler.removeMessages(1005);
        mHandler.removeMessages(1004);

        setDeviceEnableToSendData(mDeviceIndex);
        mCoolleduProgramIndex = coolleduProgramIndex;
        // coolleduProgramIndex must be below data.size(), or get throws.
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
            mHandler.sendEmptyMessageDelayed(1004, 1000L);
        } else {
            EventAgent.post(new ResponseEvent(ResponseEvent.DEVICE_SEND_DATA_ERROR));
        }
    }

    /**
     * Same flow as the overload above, but the packets are built from the program and drivateState
     * only. The index is stored in mCoolleduProgramIndex, and the count is only logged.
     */
    public void sendCoolleduStartSendProgramData(List<CoolleduProgram> data, int coolleduProgramIndex, int coolleduProgramCount, int drivateState) {
        CLog.i(TAG, "sendCoolleduStartSendProgramData>>>coolleduProgramIndex>>>" + coolleduProgramIndex + ">>>coolleduProgramCount>>>" + coolleduProgramCount + ">>>driveState>>>" + drivateState);
        if (!isDeviceConnectedSuccess()) {
            mDataStrings.clear();
            mHandler.removeMessages(1001);
            mHandler.removeMessages(1002);
            mHandler.removeMessages(1005);
            mHandler.removeMessages(1004);
            EventAgent.post(new ResponseEvent(ResponseEvent.DEVICE_NOT_CONNECTED));
            return;
        }

        isMessageSuccess = false;
        mMaxRetryTimesForAll = 3;
        mMaxRetryTimesForPackage = 3;
        mHandler.removeMessages(1001);
        mHandler.removeMessages(1005);
        mHandler.removeMessages(1004);

        setDeviceEnableToSendData(mDeviceIndex);
        mCoolleduProgramIndex = coolleduProgramIndex;
        // coolleduProgramIndex must be below data.size(), or get throws.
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
            mHandler.sendEmptyMessageDelayed(1004, 1000L);
        } else {
            EventAgent.post(new ResponseEvent(ResponseEvent.DEVICE_SEND_DATA_ERROR));
        }
    }

    /**
     * Queues program package sendIndex. An index at or past the end of the list queues nothing and
     * posts no event.
     */
    private void sendCooleduProgramData(int sendIndex) {
        if (!isDeviceConnectedSuccess()) {
            mDataStrings.clear();
            mHandler.removeMessages(1001);
            mHandler.removeMessages(1002);
            mHandler.removeMessages(1005);
            mHandler.removeMessages(1004);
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
     * The same request flow as the CoolledU program events, with packets built by Light32128Utils.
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
        // event.data must hold at least one program. sendStartSendProgramData reads data.get(0),
        // and an empty list throws there.
        mProgramList = event.data;
        mProgramCount = mProgramList.size();
        mDeviceIndex = 0;
        mSendIndex = 0;
        mProgramIndex = 0;
        CLog.i(TAG, "onEvent>>>sendStartSendProgramData");
        sendStartSendProgramData(mProgramList, mProgramIndex, mProgramCount);
    }

    /**
     * Builds the Light32128Utils packets for program programIndex of programCount and starts
     * sending them to the device at mDeviceIndex. A null result or a missing part gives
     * DEVICE_SEND_DATA_ERROR.
     */
    public void sendStartSendProgramData(List<Program> data, int programIndex, int programCount) {
        CLog.i(TAG, "sendStartSendProgramData>>>programIndex>>>" + programIndex + "programCount>>>" + programCount);
        if (!isDeviceConnectedSuccess()) {
            mDataStrings.clear();
            mHandler.removeMessages(1001);
            mHandler.removeMessages(1002);
            mHandler.removeMessages(1005);
            mHandler.removeMessages(1004);

            EventAgent.post(new ResponseEvent(ResponseEvent.DEVICE_NOT_CONNECTED));
            return;
        }

        isMessageSuccess = false;
        mMaxRetryTimesForAll = 3;
        mMaxRetryTimesForPackage = 3;
        mHandler.removeMessages(1001);
        mHandler.removeMessages(1005);
        mHandler.removeMessages(1004);
        setDeviceEnableToSendData(mDeviceIndex);
        mProgramIndex = programIndex;
        mDataResult = Light32128Utils.getDataResult(data.get(programIndex), programIndex, programCount);
        if (mDataResult == null) {
            EventAgent.post(new ResponseEvent(ResponseEvent.DEVICE_SEND_DATA_ERROR));
            return;
        }
        if (mDataResult.beginDataForProgram != null && mDataResult.dataForProgram != null) {
            // The package list is replaced before the begin packet is queued, so the new list is
            // in place when the delayed 1004 runs.
            mProgramData.clear();
            mProgramData.addAll(mDataResult.dataForProgram);
            CLog.i(TAG, "sendStartSendProgramData" + ">>>mProgramData size>>>" + mProgramData.size() + ">>>mDataResult.beginDataForProgram>>>" + mDataResult.beginDataForProgram.toString());
            addDataStrings(mDataResult.beginDataForProgram);
            mHandler.sendEmptyMessageDelayed(1004, 1000L);
        } else {
            EventAgent.post(new ResponseEvent(ResponseEvent.DEVICE_SEND_DATA_ERROR));
        }
    }

    /**
     * Queues program package sendIndex. An index at or past the end of the list queues nothing and
     * posts no event.
     */
    private void sendProgramData(int sendIndex) {
        if (!isDeviceConnectedSuccess()) {
            mDataStrings.clear();
            mHandler.removeMessages(1001);
            mHandler.removeMessages(1002);
            mHandler.removeMessages(1005);
            mHandler.removeMessages(1004);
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

}
