package com.dorvevo.led1248.light.device;

import com.dorvevo.led1248.CoolLED;
import com.dorvevo.led1248.light.utils.CoolledUUtils;
import com.dorvevo.led1248.light.utils.CoolledudUtils;
import com.dorvevo.library.commom.logger.CLog;
import com.dorvevo.library.commom.tools.NumberUitls;
import com.dorvevo.library.fastble.data.BleDevice;
import com.dorvevo.library.infrastructure.eventbus.EventAgent;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class DeviceManager {

    private static final String TAG = DeviceManager.class.getSimpleName();

    /**
     * Both retry counters are reset to 3 after every good ack or start reply, so the retry limit
     * applies per package rather than per transfer.
     */
    private int mMaxRetryTimesForPackage = 3;
    private int mMaxRetryTimesForAll = 3;

    private CheckCoolLEDUPasswordEvent checkCoolLEDUPasswordEvent;
    private BleDevice mDeviceCheckOrSetPassword;
    private SetCoolLEDUPasswordEvent setCoolLEDUPasswordEvent;

    /**
     * This is the package index within the current program or OTA image. It is overwritten from
     * each ack reply, not only counted locally.
     */
    private int mSendIndex = 0;
    private DeviceHandler mHandler = new DeviceHandler(this);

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
     * These are static, so every instance shares them. The latest 0x05 or 0x1f reply from any
     * device overwrites them.
     */
    public static boolean isSwitchOnOff = false;
    public static int mBrightNess;
    public static boolean isMirror;
    public static boolean isLocalMicSuppoted = false;

    public static boolean isLocalMicOnOff = false;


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

    public static class CheckCoolLEDUPasswordResponseEvent {
        public boolean isSuccess;
        public BleDevice bleDevice;

        public CheckCoolLEDUPasswordResponseEvent(boolean isSuccess, BleDevice bleDevice) {
            this.isSuccess = isSuccess;
            this.bleDevice = bleDevice;
        }

        @Override
        public String toString() {
            // toString calls bleDevice.getMac(), so a null device throws here, unlike the
            // set-password event below.
            return "CheckCoolLEDUPasswordResponseEvent{" +
                    "isSuccess=" + isSuccess +
                    ", bleDevice=" + bleDevice.getMac() +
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

    /**
     * Entries here are only counted in this method. The map size is the number of devices a
     * transfer goes through.
     */
    private Map<String, Boolean> mSendDataEnableMap = new HashMap<>();
    /**
     * Keys are device MAC strings. A failed check does not remove an existing true entry.
     */
    private Map<String, Boolean> mVerifyPasswordMap = new HashMap<>();

    /**
     * This holds one string list per OTA package, and its size is the OTA package count.
     */
    List<List<String>> mCoolleduOTAUpgradeData = new ArrayList<>();


    /**
     * programNumber is the 1-based program index, or 0 during OTA. progressTwo holds the text from
     * NumberUitls.getPercent.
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

    private boolean isMessageSuccess = false;
    private int mDeviceIndex = 0;

    /**
     * This holds one string list per package, and its size is the package count each program ack
     * is compared with.
     */
    List<List<String>> mCoolleduProgramData = new ArrayList<>();

    int mCoolleduProgramIndex;
    List<CoolleduProgram> mCoolleduProgramList;
    int mCoolleduProgramCount;

    public static class CoolleduOTAUpgradeResultEvent {
        public static final int SUCCESS = 1;
        public static final int FAILURED = 2;
        public int response;

        /**
         * The no-argument constructor leaves response at 0, which is neither SUCCESS nor FAILURED.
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

    /**
     * This parses one device reply, given as hex byte strings. The list size and the first byte
     * pick the handler. Other sizes or first bytes are ignored, and any non-hex string throws
     * NumberFormatException out of this method.
     */
    private void checkCoolLEDUMessages(List<String> results) {

        CLog.i(TAG, "checkCoolLEDMMessages>>>" + results.toString());
        if (results.size() == 5) {
            // The 0x03 reply is the per-package ack for program data. Byte 4 is the status, and
            // bytes 2 and 3 hold the package index.
            if (Integer.parseInt(results.get(0), 16) == Integer.parseInt("03", 16)) {
                // 当包(程序)数据校验
                int response = Integer.parseInt(results.get(4), 16);
                // The package index is the hex text of bytes 2 and 3 joined, high byte first: "01"
                // and "0a" give "010a", which is 266. This only holds while the low-byte string
                // always has two digits, since "01" and "a" would give 26.
                mSendIndex = Integer.parseInt(results.get(2) + results.get(3), 16);

                CLog.i(TAG, "response>>>" + response + ">>>mSendIndex>>>" + mSendIndex);
                if (response == 0x0) {/*包(程序)校验成功*/
                    CLog.i(TAG, "mSendIndex>>>" + mSendIndex + ">>>mCoolleduProgramData.size()>>>" + mCoolleduProgramData.size() + ">>>mCoolleduProgramIndex>>>" + mCoolleduProgramIndex + ">>>mCoolleduProgramCount>>>" + mCoolleduProgramCount);

                    // A package counts as the last one by comparing it with the package count of
                    // mCoolleduProgramData, not by a flag in the reply.
                    if (mSendIndex == (mCoolleduProgramData.size() - 1)) {//若当前包是最后一包
                        CLog.i(TAG, "send data to the last package success>>>(mSendIndex == (mCoolleduProgramData.size() - 1))>>" + (mCoolleduProgramData.size() - 1));

                        if (mCoolleduProgramIndex == (mCoolleduProgramCount - 1)) {//若当前是最后一个程序
                            CLog.i(TAG, "send last package to the last program (mCoolleduProgramIndex == (mCoolleduProgramCount - 1)>>>mCoolleduProgramIndex>>>" + mCoolleduProgramIndex + ">>>mCoolleduProgramCount>>>" + mCoolleduProgramCount);
                            CLog.i(TAG, "mDeviceIndex" + ">>>" + mDeviceIndex + ">>>" + "deviceSize>>>" + mSendDataEnableMap.size());

                            // The device count is the size of mSendDataEnableMap, so mDeviceIndex
                            // only runs from 0 to that size minus one. An empty map gives -1 and
                            // never matches here.
                            if (mDeviceIndex == (mSendDataEnableMap.size() - 1)) {//若当前设备为列表最后一个设备
                                CLog.i(TAG, "send to the last  device>>>(mDeviceIndex == (mSendDataEnableMap.size() - 1))");

                                EventAgent.post(new Progress32Event((mCoolleduProgramIndex + 1), NumberUitls.getPercent(mCoolleduProgramData.size(), mCoolleduProgramData.size())));
                                mHandler.removeMessages(1001);
                                mHandler.removeMessages(1005);
                                mHandler.removeMessages(1004);
                                mHandler.removeMessages(1002);
                                isMessageSuccess = true;
                                mDeviceIndex = 0;
                                mCoolleduProgramIndex = 0;
                                mSendIndex = 0;
                                CLog.i(TAG, "onEvent>>>checktime2");

                                // The completion event is posted 1000 ms later on the handler,
                                // after the timeouts above have been removed.
                                mHandler.postDelayed(new Runnable() {
                                    @Override
                                    public void run() {
                                        EventAgent.post(new ResponseEvent(3));
                                    }
                                }, 1000);

                            } else { //若当前设备不为列表最后一个， 需要检测下一个设备
                                CLog.i(TAG, "send to not the  last device (mDeviceIndex /= (mSendDataEnableMap.size() - 1))");
                                EventAgent.post(new Progress32Event((mCoolleduProgramIndex + 1), NumberUitls.getPercent(mCoolleduProgramData.size(), mCoolleduProgramData.size())));
                                isMessageSuccess = true;
                                mMaxRetryTimesForPackage = 3;
                                mMaxRetryTimesForAll = 3;
                                mHandler.removeMessages(1001);
                                mHandler.removeMessages(1005);
                                mHandler.removeMessages(1004);
                                mHandler.removeMessages(1002);
                                mDeviceIndex = mDeviceIndex + 1;//逐设备发送
                                mCoolleduProgramIndex = 0;
                                mSendIndex = 0;
                                isMessageSuccess = false;
                                CLog.i(TAG, "send data to the next device from 0 program and 0 package>>>mSendIndex>>> " + mSendIndex + ">>>" + "mCoolleduProgramIndex>>>" + mCoolleduProgramIndex + ">>> " + "mDeviceIndex>>" + mDeviceIndex);

                                sendCoolleduStartSendProgramData(mCoolleduProgramList, mCoolleduProgramIndex, mCoolleduProgramCount);

                            }
                        } else {

                            EventAgent.post(new Progress32Event((mCoolleduProgramIndex + 1), NumberUitls.getPercent(mCoolleduProgramData.size(), mCoolleduProgramData.size())));

                            CLog.i(TAG, "send data to  not  the last program (mCoolleduProgramIndex /= (mCoolleduProgramCount - 1)))");

                            mMaxRetryTimesForPackage = 3;
                            mMaxRetryTimesForAll = 3;
                            mHandler.removeMessages(1001);
                            mHandler.removeMessages(1005);
                            mHandler.removeMessages(1004);
                            mHandler.removeMessages(1002);
                            mCoolleduProgramIndex++;
                            mSendIndex = 0;

                            CLog.i(TAG, "sendingData to the next program from 0package>>>mSendIndex>>> " + mSendIndex + ">>>" + "mCoolleduProgramIndex>>>" + mCoolleduProgramIndex + ">>> " + "mDeviceIndex>>" + mDeviceIndex);

                            sendCoolleduStartSendProgramData(mCoolleduProgramList, mCoolleduProgramIndex, mCoolleduProgramCount);

                        }
                    } else {
                        // Progress counts the acknowledged package as done. Index 4 of 10 packages
                        // reports getPercent(5, 10).
                        EventAgent.post(new Progress32Event((mCoolleduProgramIndex + 1), NumberUitls.getPercent(mSendIndex + 1, mCoolleduProgramData.size())));
                        //continue to send from the next package
                        CLog.i(TAG, "sendingData>>>continue to send from the next package" + ">>>mSendIndex>>>" + mSendIndex + ">>>mCoolleduProgramIndex>>>" + mCoolleduProgramIndex + ">>>mDeviceIndex>>>" + mDeviceIndex);
                        mMaxRetryTimesForPackage = 3;
                        mMaxRetryTimesForAll = 3;
                        mHandler.removeMessages(1001);
                        mHandler.removeMessages(1005);
                        mHandler.removeMessages(1004);
                        mHandler.removeMessages(1002);
                        // The pre-increment sends the package after the one the device just
                        // acknowledged, and stores that index as the new current one.
                        sendCooleduProgramData(++mSendIndex);
                        // Every ack removes 1001, 1002, 1004 and 1005 before sending again, so at
                        // most one 1005 is pending. It is delivered only if no further reply
                        // removes it within 1000 ms.
                        mHandler.sendEmptyMessageDelayed(1005, 1000);

                    }

                } else if (response == 0x1) {

                    // The error replies only post a ResponseEvent. Retry counters, indexes and any
                    // pending 1005 message are left unchanged.
                    CLog.i(TAG, "response == 1>>>DEVICE_SEND_SEND_ERROR>>>checkRetryTimesSendProgramDataForCoolLEDU>>>" + 1);
                    EventAgent.post(new ResponseEvent(5));

                } else if (response == 0x2) {
                    CLog.i(TAG, "response == 2>>>DEVICE_ERROR");
                    EventAgent.post(new ResponseEvent(6));

                } else if (response == 0x3) {//检验失败数据错误
                    CLog.i(TAG, "response == 3>>>DATA_ERROR");
                    EventAgent.post(new ResponseEvent(4));
                } else {
                    CLog.i(TAG, "response ==" + response + ">>>DEVICE_SEND_UNKNOWN_ERROR");

                    EventAgent.post(new ResponseEvent(7));
                }
            } else if (Integer.parseInt(results.get(0), 16) == Integer.parseInt("ff", 16)) {
                // 当包(OTA)数据校验
                int response = Integer.parseInt(results.get(4), 16);
                mSendIndex = Integer.parseInt(results.get(2) + results.get(3), 16);
                CLog.i(TAG, "OTAresponse>>>" + response + ">>>mSendIndex>>>" + mSendIndex);

                // The 0xff OTA ack follows the same steps as the program ack, but has no program
                // level. It also clears the OTA messages 1006 and 1007.
                if (response == 0x0) {/*包(OTA)校验成功*/
                    CLog.i(TAG, "mSendIndex>>>" + mSendIndex + ">>>mCoolleduOTAUpgradeData.size()>>>" + mCoolleduOTAUpgradeData.size());
                    if (mSendIndex == (mCoolleduOTAUpgradeData.size() - 1)) {//若当前包是最后一包
                        CLog.i(TAG, "send data to the last package success>>>(mSendIndex == (mCoolleduOTAUpgradeData.size() - 1))>>" + (mCoolleduOTAUpgradeData.size() - 1));
                        if (mDeviceIndex == (mSendDataEnableMap.size() - 1)) {//若当前设备为列表最后一个设备
                            CLog.i(TAG, "send to the last  device>>>(mDeviceIndex == (mSendDataEnableMap.size() - 1))");
                            // OTA progress always reports program number 0, while program progress
                            // is 1-based.
                            EventAgent.post(new Progress32Event(0, NumberUitls.getPercent(mCoolleduOTAUpgradeData.size(), mCoolleduOTAUpgradeData.size())));
                            mHandler.removeMessages(1001);
                            mHandler.removeMessages(1005);
                            mHandler.removeMessages(1004);
                            mHandler.removeMessages(1002);

                            mHandler.removeMessages(1006);
                            mHandler.removeMessages(1007);

                            isMessageSuccess = true;

                            mDeviceIndex = 0;

                            mSendIndex = 0;

                            // On OTA completion, the success result is posted before
                            // ResponseEvent(3), both after 1000 ms.
                            mHandler.postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    EventAgent.post(new CoolleduOTAUpgradeResultEvent(DeviceManager.CoolleduOTAUpgradeResultEvent.SUCCESS));
                                    EventAgent.post(new ResponseEvent(3));
                                }
                            }, 1000);


                        } else { //若当前设备不为列表最后一个， 需要检测下一个设备
                            CLog.i(TAG, "send to not the  last device (mDeviceIndex /= (mSendDataEnableMap.size() - 1))");
                            EventAgent.post(new Progress32Event(0, NumberUitls.getPercent(mCoolleduOTAUpgradeData.size(), mCoolleduOTAUpgradeData.size())));
                            isMessageSuccess = true;
                            mMaxRetryTimesForPackage = 3;
                            mMaxRetryTimesForAll = 3;
                            mHandler.removeMessages(1001);
                            mHandler.removeMessages(1005);
                            mHandler.removeMessages(1004);
                            mHandler.removeMessages(1002);
                            mHandler.removeMessages(1006);
                            mHandler.removeMessages(1007);
                            mDeviceIndex = mDeviceIndex + 1;//逐设备发送
                            mSendIndex = 0;
                            isMessageSuccess = false;
                            CLog.i(TAG, "send data to the next device from 0 package>>>mSendIndex>>> " + mSendIndex + ">>> mDeviceIndex>>" + mDeviceIndex);
                            sendCoolleduStartSendOTAUpgradeData();
                        }
                    } else {        //continue to send from the next package
                        EventAgent.post(new Progress32Event(0, NumberUitls.getPercent(mSendIndex + 1, mCoolleduOTAUpgradeData.size())));
                        CLog.i(TAG, "sendingData>>>continue to send from the next package" + ">>>mSendIndex>>>" + mSendIndex + ">>>mDeviceIndex>>>" + mDeviceIndex);
                        mMaxRetryTimesForPackage = 3;
                        mMaxRetryTimesForAll = 3;
                        mHandler.removeMessages(1001);
                        mHandler.removeMessages(1005);
                        mHandler.removeMessages(1004);
                        mHandler.removeMessages(1002);
                        mHandler.removeMessages(1006);
                        mHandler.removeMessages(1007);
                        sendCooleduOtaUpgradeData(++mSendIndex);
                        // After the OTA start, message 1006 is queued. After each later OTA
                        // package, 1007 is queued instead.
                        mHandler.sendEmptyMessageDelayed(1007, 1000);
                    }
                } else if (response == 0x1) {

                    CLog.i(TAG, "OTAresponse == 1>>>DEVICE_SEND_SEND_ERROR>>>checkRetryTimesSendProgramDataForCoolLEDU>>>" + 1);
                    EventAgent.post(new ResponseEvent(5));
                } else if (response == 0x2) {
                    CLog.i(TAG, "OTAresponse == 2>>>DEVICE_ERROR");
                    EventAgent.post(new ResponseEvent(6));
                } else if (response == 0x3) {//检验失败数据错误
                    CLog.i(TAG, "OTAresponse == 3>>>DATA_ERROR");
                    EventAgent.post(new ResponseEvent(4));
                } else {
                    CLog.i(TAG, "OTAresponse ==" + response + ">>>DEVICE_SEND_UNKNOWN_ERROR");

                    EventAgent.post(new ResponseEvent(7));
                }
            }
        } else if (results.size() == 2) {
            // Start-program replies with first byte 0x02 or 0x1a are handled the same way.
            if (Integer.parseInt(results.get(0), 16) == Integer.parseInt("02", 16) ||
                    Integer.parseInt(results.get(0), 16) == Integer.parseInt("1a", 16)) {              /*检测开始发送程序返回结果值*/
                int response = Integer.parseInt(results.get(1), 16);

                if (response == 0x0) {//从当前包序号开始发送该程序
                    CLog.i(TAG, "response == 0>>>send startCoolleduProgramData>>>(response == 0need send from 0 package)>>>mSendIndex>>>" + mSendIndex + ">>>mCoolleduProgramIndex>>>" + mCoolleduProgramIndex + ">>>mDeviceIndex>>>" + mDeviceIndex);
                    mMaxRetryTimesForPackage = 3;
                    mMaxRetryTimesForAll = 3;
                    mHandler.removeMessages(1001);
                    mHandler.removeMessages(1005);
                    mHandler.removeMessages(1004);
                    mHandler.removeMessages(1002);

                    // This sends from the current mSendIndex without resetting it. The branches
                    // that move to the next program or device set it to 0 first, so those always
                    // start from package 0.
                    sendCooleduProgramData(mSendIndex);
                    mHandler.sendEmptyMessageDelayed(1005, 1000);

                } else if (response == 0x1) {//该程序无需再发，转到下一个程序或设备
                    CLog.i(TAG, "response == 1>>>sendCoolleduProgramData>>>(response == 1 no need send from package)>>>mSendIndex>>>" + mSendIndex + ">>>mCoolleduProgramIndex>>>" + mCoolleduProgramIndex + ">>>mDeviceIndex>>>" + mDeviceIndex);

                    // The program and device checks below mirror the last-package branch of the
                    // 0x03 ack.
                    if (mCoolleduProgramIndex == (mCoolleduProgramCount - 1)) {//若当前是最后一个程序
                        CLog.i(TAG, "send Coolledu start send program success to the last program mCoolleduProgramIndex == (mCoolleduProgramCount - 1)(response == 1)");
                        if (mDeviceIndex == (mSendDataEnableMap.size() - 1)) {//若当前设备为列表最后一个设备
                            CLog.i(TAG, "send  to the last device success (mDeviceIndex == (mSendDataEnableMap.size() - 1))(response == 1)");
                            mHandler.removeMessages(1001);
                            mHandler.removeMessages(1005);
                            mHandler.removeMessages(1004);
                            mHandler.removeMessages(1002);

                            isMessageSuccess = true;

                            EventAgent.post(new Progress32Event((mCoolleduProgramIndex + 1), NumberUitls.getPercent(mCoolleduProgramData.size(), mCoolleduProgramData.size())));
                            mHandler.postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    EventAgent.post(new ResponseEvent(3));
                                }
                            }, 1000);


                        } else { //若当前设备不为列表最后一个， 需要检测下一个设备
                            CLog.i(TAG, "send to not the last device (mDeviceIndex /= (mSendDataEnableMap.size() - 1))>>>(response == 1)");
                            EventAgent.post(new Progress32Event((mCoolleduProgramIndex + 1), NumberUitls.getPercent(mCoolleduProgramData.size(), mCoolleduProgramData.size())));
                            mMaxRetryTimesForPackage = 3;
                            mMaxRetryTimesForAll = 3;
                            mHandler.removeMessages(1001);
                            mHandler.removeMessages(1005);
                            mHandler.removeMessages(1004);
                            mHandler.removeMessages(1002);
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
                        mMaxRetryTimesForPackage = 3;
                        mMaxRetryTimesForAll = 3;
                        mHandler.removeMessages(1001);
                        mHandler.removeMessages(1005);
                        mHandler.removeMessages(1004);
                        mHandler.removeMessages(1002);
                        isMessageSuccess = true;
                        mSendIndex = 0;
                        mCoolleduProgramIndex = mCoolleduProgramIndex + 1;//逐程序发送
                        isMessageSuccess = false;
                        CLog.i(TAG, "sendingData from next program>>>SendIndex>>>" + mSendIndex + ">>>mDeviceIndex>>>" + mDeviceIndex + ">>>mSendDataEnableMap.size()>>>" + mSendDataEnableMap.size());
                        sendCoolleduStartSendProgramData(mCoolleduProgramList, mCoolleduProgramIndex, mCoolleduProgramCount);

                    }
                } else {
                    // Any other reply to the start command is only logged. No event is posted and
                    // pending handler messages stay queued.
                    CLog.i(TAG, "results.size() == 2>>>response ==" + response + ">>>DEVICE_SEND_UNKNOWN_ERROR");
                }
            } else if (Integer.parseInt(results.get(0), 16) == Integer.parseInt("fe", 16)) {
                // 0x0 表示开始发送OTA数据，其他为数据错误
                int response = Integer.parseInt(results.get(1), 16);
                // For the OTA start reply, only status 0 begins sending. Any other status is
                // reported as ResponseEvent(4).
                if (response == 0x0) {//从当前包序号开始发送OTA数据
                    CLog.i(TAG, "response == 0>>>send startCoolleduProgramData>>>(response == 0need send from 0 package)>>>mSendIndex>>>" + mSendIndex + ">>>mDeviceIndex>>>" + mDeviceIndex);
                    mMaxRetryTimesForPackage = 3;
                    mMaxRetryTimesForAll = 3;
                    mHandler.removeMessages(1001);
                    mHandler.removeMessages(1005);
                    mHandler.removeMessages(1004);
                    mHandler.removeMessages(1002);

                    mHandler.removeMessages(1006);
                    mHandler.removeMessages(1007);
                    sendCooleduOtaUpgradeData(mSendIndex);
                    mHandler.sendEmptyMessageDelayed(1006, 1000);
                } else {
                    EventAgent.post(new ResponseEvent(4));
                }
            } else if (Integer.parseInt(results.get(0), 16) == Integer.parseInt("0d", 16)) {
                if (Integer.parseInt(results.get(1), 16) == 0) {
                    EventAgent.post(new DeviceManager.GetCoolLEDUDeviceEvent(CoolledUUtils.getDeviceInfo()));
                    CLog.i(TAG, "CheckCoolLEDDevicePassword>>success");
                    // mDeviceCheckOrSetPassword and checkCoolLEDUPasswordEvent must be set before
                    // a 0x0d reply arrives, or this line throws NullPointerException. The device
                    // info event above is posted before the device is marked as verified.
                    mVerifyPasswordMap.put(mDeviceCheckOrSetPassword.getMac(), true);
                    CoolLED.getInstance().savePreference("DeviceManager_DEVICE_PASSWORD_FOR_>>>" + mDeviceCheckOrSetPassword.getMac(), checkCoolLEDUPasswordEvent.password);
                    EventAgent.post(new BleDeviceConnectEvent(mDeviceCheckOrSetPassword, 5));
                    EventAgent.post(new DeviceManager.CheckCoolLEDUPasswordResponseEvent(true, mDeviceCheckOrSetPassword));
                } else {
                    CLog.i(TAG, "CheckCoolLEDDevicePassword>>failure");
                    EventAgent.post(new BleDeviceConnectEvent(mDeviceCheckOrSetPassword, 6));
                    EventAgent.post(new DeviceManager.CheckCoolLEDUPasswordResponseEvent(false, mDeviceCheckOrSetPassword));
                }
            } else if (Integer.parseInt(results.get(0), 16) == Integer.parseInt("0e", 16)) {
                if (Integer.parseInt(results.get(1), 16) == 0) {
                    CLog.i(TAG, "SetCoolLEDDevicePassword>>success");
                    // The key must stay the same as the one written on a successful check, so both
                    // paths store the password for a device under one preference.
                    CoolLED.getInstance().savePreference("DeviceManager_DEVICE_PASSWORD_FOR_>>>" + mDeviceCheckOrSetPassword.getMac(), setCoolLEDUPasswordEvent.password);
                    EventAgent.post(new DeviceManager.SetCoolLEDUPasswordResponseEvent(true, mDeviceCheckOrSetPassword));
                } else {
                    CLog.i(TAG, "SetCoolLEDDevicePassword>>failure");
                    EventAgent.post(new DeviceManager.SetCoolLEDUPasswordResponseEvent(false, mDeviceCheckOrSetPassword));
                }
            } else if (Integer.parseInt(results.get(0), 16) == Integer.parseInt("05", 16)) {
                int mode = Integer.parseInt(results.get(1), 16);
                // Values other than 0 and 1 leave the previous static state unchanged.
                if (mode == 0) {
                    isSwitchOnOff = false;
                } else if (mode == 1) {
                    isSwitchOnOff = true;
                }

                // localMicMode is never filled in here, so it stays 0 in this event.
                DeviceManager.CoolLEDUDeviceInfo coolLEDUDeviceInfo = new DeviceManager.CoolLEDUDeviceInfo();
                coolLEDUDeviceInfo.isSwitchOnOff = isSwitchOnOff;
                coolLEDUDeviceInfo.isMirror = isMirror;
                coolLEDUDeviceInfo.brightNess = mBrightNess;
                coolLEDUDeviceInfo.isLocalMicSupported = isLocalMicSuppoted;
                coolLEDUDeviceInfo.isLocalMicOnOff = isLocalMicOnOff;
                EventAgent.post(new DeviceManager.CoolLEDUDeviceInfoEvent(coolLEDUDeviceInfo));
                CLog.i(TAG, "getCoolLEDUdevice info>>>cool1>>>" + coolLEDUDeviceInfo.toString());

            } else if (Integer.parseInt(results.get(0), 16) == Integer.parseInt("1e", 16) || Integer.parseInt(results.get(0), 16) == Integer.parseInt("1c", 16)) {

                // The drive state byte is passed on as it is, for both 0x1e and 0x1c.
                int driveState = Integer.parseInt(results.get(1), 16);
                EventAgent.post(new DeviceManager.DriveStateResponseEvent(driveState));
            }


        } else if (results.size() == 7) {
            // CoolLED-U 灯在这个地方获取信息
            CLog.i(TAG, "getCoolLED Device info");
            if (Integer.parseInt(results.get(0), 16) == Integer.parseInt("1f", 16)) {

                int mode = Integer.parseInt(results.get(1), 16);
                // Brightness is stored as the raw byte value, 0 to 255, with no scaling.
                DeviceManager.mBrightNess = Integer.parseInt(results.get(2), 16);
                int isMirrorInt = Integer.parseInt(results.get(3), 16);
                int localMic = Integer.parseInt(results.get(4), 16);
                int localMic2 = Integer.parseInt(results.get(5), 16);
                // Byte 6 is parsed but does not affect any state set here.
                int deviceCoolType = Integer.parseInt(results.get(6), 16);

                // As with mirror and the mic flags below, only 0 and 1 change the state. Any other
                // byte keeps the last known value.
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

                if (localMic == 0) {
                    isLocalMicSuppoted = false;
                } else if (localMic == 1) {
                    isLocalMicSuppoted = true;
                }
                // Only the mic-supported flag is persisted. The other values live only in the
                // static fields.
                CoolLED.getInstance().savePreference("COOLEDU_LOCAL_MIC_SUPPORTED_KEY", isLocalMicSuppoted);

                if (localMic2 == 0) {
                    isLocalMicOnOff = false;
                } else if (localMic2 == 1) {
                    isLocalMicOnOff = true;
                }

                DeviceManager.CoolLEDUDeviceInfo coolLEDUDeviceInfo = new DeviceManager.CoolLEDUDeviceInfo();
                coolLEDUDeviceInfo.isSwitchOnOff = isSwitchOnOff;
                coolLEDUDeviceInfo.isMirror = isMirror;
                coolLEDUDeviceInfo.brightNess = mBrightNess;
                coolLEDUDeviceInfo.isLocalMicSupported = isLocalMicSuppoted;
                coolLEDUDeviceInfo.isLocalMicOnOff = isLocalMicOnOff;
                EventAgent.post(new DeviceManager.CoolLEDUDeviceInfoEvent(coolLEDUDeviceInfo));

                // The drive state list is taken from CoolledudUtils after the info event, and is
                // posted as a separate event.
                List<String> coolLEDUDeviceInfoList = CoolledudUtils.getDriveState();

                EventAgent.post(new DeviceManager.GetCoolLEDUDeviceEvent(coolLEDUDeviceInfoList));

                CLog.i(TAG, "getCoolLEDUdevice info>>>cool2>>>" + coolLEDUDeviceInfo.toString());
            }
        }
    }

}
