package com.dorvevo.led1248.light.device;

import com.dorvevo.library.commom.logger.CLog;
import com.dorvevo.library.infrastructure.eventbus.EventAgent;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Keeps the retry state for sending to several devices in turn. mDeviceIndex selects the device
 * and mSendIndex the package. Two countdowns limit the resends before the manager gives up on a
 * device.
 */
public class DeviceManager {
    private static final String TAG;

    //program list
    List<Program> mProgramList;
    //设备使用的节目个数
    int mProgramCount;
    int mProgramIndex;
    List<CoolleduProgram> mCoolleduProgramList;
    int mCoolleduProgramCount;
    int mCoolleduProgramIndex;
    /**
     * Per-package countdown. Each unanswered check lowers it by one and resends the same step.
     * Once it reaches 0, the next check becomes a full restart and sets it back to 3.
     */
    private int mMaxRetryTimesForPackage = 3;
    /**
     * Full-restart countdown. The retry methods act only while it is between 1 and 3. At 0 they
     * move to the next device, and any value above 3 makes them do nothing.
     */
    private int mMaxRetryTimesForAll = 3;
    /**
     * Index of the package being sent. The data-sending paths reset it to 0 on every full restart
     * and whenever they move to another device.
     */
    private int mSendIndex = 0;
    private DeviceHandler mHandler = new DeviceHandler(this);
    /**
     * Only its size is read here, as the number of devices mDeviceIndex may reach.
     */
    private Map<String, Boolean> mSendDataEnableMap = new HashMap<>();
    //重发检测标记点
    private boolean isMessageSuccess = false;
    //当前发送的设备索引
    private int mDeviceIndex = 0;


    /**
     * Result posted through EventAgent. The retry methods post only DEVICE_OVERTIME, and only once
     * the last device has used up both countdowns.
     */
    public static class ResponseEvent {
        //超时
        public static final int DEVICE_OVERTIME = 1;
        //设备未连接
        public static final int DEVICE_NOT_CONNECTED = 2;
        //发送成功
        public static final int DEVICE_SEND_SUCCESS = 3;
        //发送数据错误
        public static final int DEVICE_SEND_DATA_ERROR = 4;
        //发送数据到设备错误
        public static final int DEVICE_SEND_SEND_ERROR = 5;
        //发送到设备数据错误
        public static final int DEVICE_SEND_DEVICE_ERROR = 6;
        //未知错误
        public static final int DEVICE_SEND_UNKNOWN_ERROR = 7;
        //设备已断开连接
        public static final int DEVICE_CLOSED = 8;

        public int response;

        public ResponseEvent(int response) {
            this.response = response;
        }
    }

    /***
     * 超时重发机制
     */
    private void checkRetryTimesSendCoolleduStartSendOTAUpgradeData() {
        // Timeout check for the OTA start step. With both countdowns at 3, a device gets three
        // same-step resends per round and three full restarts. The 4th, 8th and 12th unanswered
        // checks restart, and the 13th moves on or gives up.
        CLog.i(TAG, "sendingData>>>checkResponse checkOverTime  checkRetryTimesSendCoolleduStartSendOTAUpgradeData" +
                "isMessageSuccess>>" + isMessageSuccess);

        // Once the flag is set the whole check does nothing. This method never sets or clears it.
        if (!isMessageSuccess) {
            if (mMaxRetryTimesForAll <= 3 && mMaxRetryTimesForAll > 0) {
                if (mMaxRetryTimesForPackage <= 0) {
                    // Pending handler messages are dropped before resending, so an earlier
                    // scheduled one cannot fire on top of the new attempt.
                    mHandler.removeMessages(1001);
                    mHandler.removeMessages(1005);
                    mHandler.removeMessages(1004);
                    mHandler.removeMessages(1002);
                    mHandler.removeMessages(1006);
                    mHandler.removeMessages(1007);
                    CLog.i(TAG, "resend>>>sendingData>>> send package failure over 3 times>>>mMaxRetryTimesForPackage>>" + mMaxRetryTimesForPackage + ">>>mMaxRetryTimesForAll>>>" + mMaxRetryTimesForAll + "+>>>SendIndex>>>" + mSendIndex + ">>>mDeviceIndex>>>" + mDeviceIndex);
                    // This spends one round. The next three checks again resend the same step
                    // before the next full restart.
                    mMaxRetryTimesForAll--;
                    mMaxRetryTimesForPackage = 3;
                    // This start step leaves mSendIndex unchanged and schedules no follow-up
                    // message from here.
                    sendCoolleduStartSendOTAUpgradeData();

                } else {
                    CLog.i(TAG, "resend>>>sendingData>>>send package failure package retry 0<times <3 >>> mMaxRetryTimesForPackage>>" + mMaxRetryTimesForPackage + ">>>mMaxRetryTimesForAll>>>" + mMaxRetryTimesForAll + "+>>>SendIndex>>>" + mSendIndex + ">>>mDeviceIndex>>>" + mDeviceIndex);
                    // Lowered before resending. If the countdown was 1 it now reaches 0, and the
                    // next check becomes a full restart.
                    mMaxRetryTimesForPackage--;
                    mHandler.removeMessages(1001);
                    mHandler.removeMessages(1005);
                    mHandler.removeMessages(1004);
                    mHandler.removeMessages(1002);
                    mHandler.removeMessages(1006);
                    mHandler.removeMessages(1007);
                    sendCoolleduStartSendOTAUpgradeData();
                }
            } else if (mMaxRetryTimesForAll <= 0) {
                // This test is the same as mDeviceIndex + 1 < size. With 3 devices, index 1 moves
                // to 2 and index 2 gives up. An empty map gives size - 1 = -1, so it always gives
                // up.
                if ((mDeviceIndex + 1) <= mSendDataEnableMap.size() - 1) {
                    mDeviceIndex = mDeviceIndex + 1;
                    mSendIndex = 0;
                    // The next device starts with a full budget and from package 0.
                    mMaxRetryTimesForPackage = 3;
                    mMaxRetryTimesForAll = 3;
                    CLog.i(TAG, "resend>>>sendingData>>>fail and send to the next device form 0 package>>>mMaxRetryTimesForPackage>>" + mMaxRetryTimesForPackage + ">>>mMaxRetryTimesForAll>>>" + mMaxRetryTimesForAll + "+>>>SendIndex>>>" + mSendIndex + ">>>mDeviceIndex>>>" + mDeviceIndex);
                    sendCoolleduStartSendOTAUpgradeData();
                } else {
                    CLog.i(TAG, "resend>>>sendingData>>> fail Stop to send>>>mMaxRetryTimesForPackage>>" + mMaxRetryTimesForPackage + ">>>mMaxRetryTimesForAll>>>" + mMaxRetryTimesForAll + "+>>>SendIndex>>>" + mSendIndex + ">>>mDeviceIndex>>>" + mDeviceIndex);
                    // The countdowns are left spent, so a later call with the flag still clear
                    // posts this event again.
                    EventAgent.post(new ResponseEvent(ResponseEvent.DEVICE_OVERTIME));
                }
            }
        }
    }

    /***
     * 超时重发机制
     */

    private void checkRetryTimesSendCooleduOtaUpgradeData() {
        // Timeout check for the OTA data packages. Unlike the start step, a full restart goes back
        // to package 0 and queues message 1007 again after each resend.
        CLog.i(TAG, "sendingData>>>checkResponse checkOverTime  checkRetryTimesSendCooleduOtaUpgradeData" +
                "isMessageSuccess>>" + isMessageSuccess);
        if (!isMessageSuccess) {
            if (mMaxRetryTimesForAll <= 3 && mMaxRetryTimesForAll > 0) {
                if (mMaxRetryTimesForPackage <= 0) {
                    mHandler.removeMessages(1001);
                    mHandler.removeMessages(1005);
                    mHandler.removeMessages(1004);
                    mHandler.removeMessages(1002);
                    mHandler.removeMessages(1006);
                    mHandler.removeMessages(1007);
                    CLog.i(TAG, "resend>>>sendingData>>> send package failure over 3 times>>>mMaxRetryTimesForPackage>>" + mMaxRetryTimesForPackage + ">>>mMaxRetryTimesForAll>>>" + mMaxRetryTimesForAll + "+>>>SendIndex>>>" + mSendIndex + ">>>mDeviceIndex>>>" + mDeviceIndex);
                    mMaxRetryTimesForAll--;
                    mMaxRetryTimesForPackage = 3;
                    // A full restart resends from the first package, not from the one that failed.
                    mSendIndex = 0;
                    sendCooleduOtaUpgradeData(mSendIndex);
                    // Queued one second after the resend. It was removed above, so this path
                    // leaves at most one such message pending.
                    mHandler.sendEmptyMessageDelayed(1007, 1000L);

                } else {
                    CLog.i(TAG, "resend>>>sendingData>>>send package failure package retry 0<times <3 >>> mMaxRetryTimesForPackage>>" + mMaxRetryTimesForPackage + ">>>mMaxRetryTimesForAll>>>" + mMaxRetryTimesForAll + "+>>>SendIndex>>>" + mSendIndex + ">>>mDeviceIndex>>>" + mDeviceIndex);
                    mMaxRetryTimesForPackage--;
                    mHandler.removeMessages(1001);
                    mHandler.removeMessages(1005);
                    mHandler.removeMessages(1004);
                    mHandler.removeMessages(1002);
                    mHandler.removeMessages(1006);
                    mHandler.removeMessages(1007);
                    // A same-step resend repeats the current package without moving mSendIndex.
                    sendCooleduOtaUpgradeData(mSendIndex);
                    mHandler.sendEmptyMessageDelayed(1007, 1000L);
                }
            } else if (mMaxRetryTimesForAll <= 0) {
                if ((mDeviceIndex + 1) <= mSendDataEnableMap.size() - 1) {
                    mDeviceIndex = mDeviceIndex + 1;
                    mSendIndex = 0;
                    mMaxRetryTimesForPackage = 3;
                    mMaxRetryTimesForAll = 3;
                    CLog.i(TAG, "resend>>>sendingData>>>fail and send to the next device form 0 package>>>mMaxRetryTimesForPackage>>" + mMaxRetryTimesForPackage + ">>>mMaxRetryTimesForAll>>>" + mMaxRetryTimesForAll + "+>>>SendIndex>>>" + mSendIndex + ">>>mDeviceIndex>>>" + mDeviceIndex);
                    sendCooleduOtaUpgradeData(mSendIndex);
                    mHandler.sendEmptyMessageDelayed(1007, 1000L);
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
        // Same retry scheme for the program data packages. It queues 1005 as the follow-up, and it
        // clears only 1001, 1002, 1004 and 1005, leaving 1006 and 1007 pending.
        CLog.i(TAG, "sendingData>>>checkResponse checkOverTime  checkRetryTimesSendProgramDataForCoolLEDM" +
                "isMessageSuccess>>" + isMessageSuccess);
        if (!isMessageSuccess) {
            if (mMaxRetryTimesForAll <= 3 && mMaxRetryTimesForAll > 0) {
                if (mMaxRetryTimesForPackage <= 0) {
                    mHandler.removeMessages(1001);
                    mHandler.removeMessages(1005);
                    mHandler.removeMessages(1004);
                    mHandler.removeMessages(1002);
                    CLog.i(TAG, "resend>>>sendingData>>> send package failure over 3 times>>>mMaxRetryTimesForPackage>>" + mMaxRetryTimesForPackage + ">>>mMaxRetryTimesForAll>>>" + mMaxRetryTimesForAll + "+>>>SendIndex>>>" + mSendIndex + ">>>mDeviceIndex>>>" + mDeviceIndex);
                    mMaxRetryTimesForAll--;
                    mMaxRetryTimesForPackage = 3;
                    // Restarting resends the program from its first package.
                    mSendIndex = 0;
                    sendProgramData(mSendIndex);
                    mHandler.sendEmptyMessageDelayed(1005, 1000L);

                } else {
                    CLog.i(TAG, "resend>>>sendingData>>>send package failure package retry 0<times <3 >>> mMaxRetryTimesForPackage>>" + mMaxRetryTimesForPackage + ">>>mMaxRetryTimesForAll>>>" + mMaxRetryTimesForAll + "+>>>SendIndex>>>" + mSendIndex + ">>>mDeviceIndex>>>" + mDeviceIndex);
                    mMaxRetryTimesForPackage--;
                    mHandler.removeMessages(1001);
                    mHandler.removeMessages(1005);
                    mHandler.removeMessages(1004);
                    mHandler.removeMessages(1002);
                    sendProgramData(mSendIndex);
                    mHandler.sendEmptyMessageDelayed(1005, 1000L);
                }
            } else if (mMaxRetryTimesForAll <= 0) {
                if ((mDeviceIndex + 1) <= mSendDataEnableMap.size() - 1) {
                    mDeviceIndex = mDeviceIndex + 1;
                    mSendIndex = 0;
                    mMaxRetryTimesForPackage = 3;
                    mMaxRetryTimesForAll = 3;
                    CLog.i(TAG, "resend>>>sendingData>>>fail and send to the next device form 0 package>>>mMaxRetryTimesForPackage>>" + mMaxRetryTimesForPackage + ">>>mMaxRetryTimesForAll>>>" + mMaxRetryTimesForAll + "+>>>SendIndex>>>" + mSendIndex + ">>>mDeviceIndex>>>" + mDeviceIndex);
                    sendProgramData(mSendIndex);
                    mHandler.sendEmptyMessageDelayed(1005, 1000L);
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
        // Same scheme for the program start step. mSendIndex is left as it is on a restart, and
        // the current mProgramList, mProgramIndex and mProgramCount are sent again.
        CLog.i(TAG, "sendingData>>>checkResponse checkOverTime  checkRetryTimesSendStartSendProgramDataForCoolLEDM" +
                "isMessageSuccess>>" + isMessageSuccess);
        if (!isMessageSuccess) {
            if (mMaxRetryTimesForAll <= 3 && mMaxRetryTimesForAll > 0) {
                if (mMaxRetryTimesForPackage <= 0) {
                    mHandler.removeMessages(1001);
                    mHandler.removeMessages(1005);
                    mHandler.removeMessages(1004);
                    mHandler.removeMessages(1002);
                    CLog.i(TAG, "resend>>>sendingData>>> send package failure over 3 times>>>mMaxRetryTimesForPackage>>" + mMaxRetryTimesForPackage + ">>>mMaxRetryTimesForAll>>>" + mMaxRetryTimesForAll + "+>>>SendIndex>>>" + mSendIndex + ">>>mDeviceIndex>>>" + mDeviceIndex);
                    mMaxRetryTimesForAll--;
                    mMaxRetryTimesForPackage = 3;
                    // No follow-up message is queued here, unlike the data-package checks.
                    sendStartSendProgramData(mProgramList, mProgramIndex, mProgramCount);
                } else {
                    CLog.i(TAG, "resend>>>sendingData>>>send package failure package retry 0<times <3 >>> mMaxRetryTimesForPackage>>" + mMaxRetryTimesForPackage + ">>>mMaxRetryTimesForAll>>>" + mMaxRetryTimesForAll + "+>>>SendIndex>>>" + mSendIndex + ">>>mDeviceIndex>>>" + mDeviceIndex);
                    mMaxRetryTimesForPackage--;
                    mHandler.removeMessages(1001);
                    mHandler.removeMessages(1005);
                    mHandler.removeMessages(1004);
                    mHandler.removeMessages(1002);
                    sendStartSendProgramData(mProgramList, mProgramIndex, mProgramCount);
                }
            } else if (mMaxRetryTimesForAll <= 0) {
                if ((mDeviceIndex + 1) <= mSendDataEnableMap.size() - 1) {
                    mDeviceIndex = mDeviceIndex + 1;
                    mSendIndex = 0;
                    mMaxRetryTimesForPackage = 3;
                    mMaxRetryTimesForAll = 3;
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
        // Same scheme as the program data check above, but it resends with sendCooleduProgramData
        // and queues 1005 after each attempt.
        CLog.i(TAG, "sendingData>>>checkResponse checkOverTime  checkRetryTimesSendProgramDataForCoolLEDU" +
                "isMessageSuccess>>" + isMessageSuccess);
        if (!isMessageSuccess) {
            if (mMaxRetryTimesForAll <= 3 && mMaxRetryTimesForAll > 0) {
                if (mMaxRetryTimesForPackage <= 0) {

                    mHandler.removeMessages(1001);
                    mHandler.removeMessages(1005);
                    mHandler.removeMessages(1004);
                    mHandler.removeMessages(1002);
                    CLog.i(TAG, "resend>>>sendingData>>> send package failure over 3 times>>>mMaxRetryTimesForPackage>>" + mMaxRetryTimesForPackage + ">>>mMaxRetryTimesForAll>>>" + mMaxRetryTimesForAll + "+>>>SendIndex>>>" + mSendIndex + ">>>mDeviceIndex>>>" + mDeviceIndex);
                    mMaxRetryTimesForAll--;
                    mMaxRetryTimesForPackage = 3;
                    // A full restart sends from package 0 again.
                    mSendIndex = 0;
                    sendCooleduProgramData(mSendIndex);
                    mHandler.sendEmptyMessageDelayed(1005, 1000L);

                } else {
                    CLog.i(TAG, "resend>>>sendingData>>>send package failure package retry 0<times <3 >>> mMaxRetryTimesForPackage>>" + mMaxRetryTimesForPackage + ">>>mMaxRetryTimesForAll>>>" + mMaxRetryTimesForAll + "+>>>SendIndex>>>" + mSendIndex + ">>>mDeviceIndex>>>" + mDeviceIndex);
                    mMaxRetryTimesForPackage--;
                    mHandler.removeMessages(1001);
                    mHandler.removeMessages(1005);
                    mHandler.removeMessages(1004);
                    mHandler.removeMessages(1002);
                    sendCooleduProgramData(mSendIndex);
                    mHandler.sendEmptyMessageDelayed(1005, 1000L);
                }
            } else if (mMaxRetryTimesForAll <= 0) {

                // Moves on only while another device index fits inside the map size, as in the
                // other checks.
                if ((mDeviceIndex + 1) <= mSendDataEnableMap.size() - 1) {
                    mDeviceIndex = mDeviceIndex + 1;
                    mSendIndex = 0;
                    mMaxRetryTimesForPackage = 3;
                    mMaxRetryTimesForAll = 3;
                    CLog.i(TAG, "resend>>>sendingData>>>fail and send to the next device form 0 package>>>mMaxRetryTimesForPackage>>" + mMaxRetryTimesForPackage + ">>>mMaxRetryTimesForAll>>>" + mMaxRetryTimesForAll + "+>>>SendIndex>>>" + mSendIndex + ">>>mDeviceIndex>>>" + mDeviceIndex);
                    sendCooleduProgramData(mSendIndex);
                    mHandler.sendEmptyMessageDelayed(1005, 1000L);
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
        // Same scheme for the Coolledu start step. It resends mCoolleduProgramList with its
        // current index and count, and it does not change mSendIndex on a restart.
        CLog.i(TAG, "sendingData>>>checkResponse checkOverTime  checkRetryTimesSendStartSendProgramDataForCoolLEDU" +
                "isMessageSuccess>>" + isMessageSuccess);
        if (!isMessageSuccess) {
            if (mMaxRetryTimesForAll <= 3 && mMaxRetryTimesForAll > 0) {
                if (mMaxRetryTimesForPackage <= 0) {
                    //超过重发3次
                    mHandler.removeMessages(1001);
                    mHandler.removeMessages(1005);
                    mHandler.removeMessages(1004);
                    mHandler.removeMessages(1002);
                    CLog.i(TAG, "resend>>>sendingData>>> send package failure over 3 times>>>mMaxRetryTimesForPackage>>" + mMaxRetryTimesForPackage + ">>>mMaxRetryTimesForAll>>>" + mMaxRetryTimesForAll + "+>>>SendIndex>>>" + mSendIndex + ">>>mDeviceIndex>>>" + mDeviceIndex);
                    mMaxRetryTimesForAll--;
                    mMaxRetryTimesForPackage = 3;
                    sendCoolleduStartSendProgramData(mCoolleduProgramList, mCoolleduProgramIndex, mCoolleduProgramCount);

                } else {
                    CLog.i(TAG, "resend>>>sendingData>>>send package failure package retry 0<times <3 >>> mMaxRetryTimesForPackage>>" + mMaxRetryTimesForPackage + ">>>mMaxRetryTimesForAll>>>" + mMaxRetryTimesForAll + "+>>>SendIndex>>>" + mSendIndex + ">>>mDeviceIndex>>>" + mDeviceIndex);
                    mMaxRetryTimesForPackage--;
                    mHandler.removeMessages(1001);
                    mHandler.removeMessages(1005);
                    mHandler.removeMessages(1004);
                    mHandler.removeMessages(1002);
                    sendCoolleduStartSendProgramData(mCoolleduProgramList, mCoolleduProgramIndex, mCoolleduProgramCount);
                }
            } else if (mMaxRetryTimesForAll <= 0) {
                if ((mDeviceIndex + 1) <= mSendDataEnableMap.size() - 1) {
                    mDeviceIndex = mDeviceIndex + 1;
                    mSendIndex = 0;
                    mMaxRetryTimesForPackage = 3;
                    mMaxRetryTimesForAll = 3;
                    CLog.i(TAG, "resend>>>sendingData>>>fail and send to the next device form 0 package>>>mMaxRetryTimesForPackage>>" + mMaxRetryTimesForPackage + ">>>mMaxRetryTimesForAll>>>" + mMaxRetryTimesForAll + "+>>>SendIndex>>>" + mSendIndex + ">>>mDeviceIndex>>>" + mDeviceIndex);
                    sendCoolleduStartSendProgramData(mCoolleduProgramList, mCoolleduProgramIndex, mCoolleduProgramCount);
                } else {
                    CLog.i(TAG, "resend>>>sendingData>>> fail Stop to send>>>mMaxRetryTimesForPackage>>" + mMaxRetryTimesForPackage + ">>>mMaxRetryTimesForAll>>>" + mMaxRetryTimesForAll + "+>>>SendIndex>>>" + mSendIndex + ">>>mDeviceIndex>>>" + mDeviceIndex);
                    EventAgent.post(new ResponseEvent(ResponseEvent.DEVICE_OVERTIME));
                }
            }
        }
    }
}
