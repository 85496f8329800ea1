package com.dorvevo.led1248.light.device;

import com.dorvevo.led1248.CoolLED;
import com.dorvevo.led1248.light.utils.Light32128Utils;
import com.dorvevo.library.commom.logger.CLog;
import com.dorvevo.library.commom.tools.NumberUitls;
import com.dorvevo.library.fastble.data.BleDevice;
import com.dorvevo.library.infrastructure.eventbus.EventAgent;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class DeviceManager {
    private static final String TAG;
    /**
     * Static so the last reported device state is shared and outlives any one instance. The reply
     * handler overwrites them.
     */
    public static boolean isLocalMicOnOff;
    public static boolean isLocalMicSuppoted;
    public static boolean isMirror;
    public static boolean isSwitchOnOff;
    public static int mBrightNess;


    /**
     * programNumber is one-based, and progressTwo is the percentage text built from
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

    private CheckPassword32Event checkPassword32Event;
    private SetPassword32Event setPassword32Event;
    private BleDevice mDeviceCheckOrSetPassword;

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

    /**
     * Result codes posted once a send finishes or fails.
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

    public static class Device32Info {
        public boolean isLocalMicSupported;
        public boolean isLocalMicOnOff;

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

        public boolean isSwitchOnOff;
        public int brightNess;
        public boolean isMirror;

        public int localMicMode;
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


    /**
     * Retry budgets, reset to 3 after every confirmed step.
     */
    private int mMaxRetryTimesForPackage = 3;
    private int mMaxRetryTimesForAll = 3;
    private int mSendIndex = 0;

    private DeviceHandler mHandler = new DeviceHandler(this);
    /**
     * Keyed by device. Its size is the device count the upload loops over.
     */
    private Map<String/*device*/, Boolean> mSendDataEnableMap = new HashMap<>();
    private Map<String/*device*/, Boolean> mVerifyPasswordMap = new HashMap<>();

    int mProgramIndex;
    int mProgramCount;
    List<Program> mProgramList;
    /**
     * One inner list per package of the current program. Its size is the package count used for
     * progress and completion.
     */
    List<List<String>> mProgramData = new ArrayList<>();
    private boolean isMessageSuccess = false;

    private int mDeviceIndex = 0;


    // Handles a reply from the device: package/program send progress, password check/set results and device info.
    private void checkCoolLEDMMessages(List<String> results) {
        CLog.i(TAG, "checkCoolLEDMMessages>>>" + results.toString());
        // Replies are lists of hex strings, and the field count picks the message kind. Counts
        // other than 5, 2 and 7 are ignored. A field that is not hex makes Integer.parseInt throw.
        if (results.size() == 5) {
            // A five-field 0x03 reply acknowledges one package: type, an unread field, the two
            // index bytes, then the result code. Only result 0 moves the transfer forward.
            if (Integer.parseInt(results.get(0), 16) == Integer.parseInt("03", 16)) {
                int response = Integer.parseInt(results.get(4), 16);
                // The block index arrives as two hex bytes, high then low, joined before parsing:
                // "01" and "2C" become "012C", which is 300. The device's own count replaces
                // mSendIndex, so the next package sent is the one after the last one the device
                // confirmed.
                int lastCompleteBlock = Integer.parseInt(results.get(2) + results.get(3), 16);
                mSendIndex = lastCompleteBlock;
                CLog.i(TAG, "response>>>" + response + ">>>mSendIndex>>>" + mSendIndex);
                if (response == 0) {
                    CLog.i(TAG, "mSendIndex>>>" + mSendIndex + ">>>mProgramData.size()>>>" + mProgramData.size() + ">>>mProgramIndex>>>" + mProgramIndex + ">>>mProgramCount>>>" + mProgramCount);
                    // The package list is zero-based, so index size - 1 is the final package of
                    // the current program. With 10 packages, an ack for index 9 finishes the
                    // program.
                    if (mSendIndex == (mProgramData.size() - 1)) {
                        CLog.i(TAG, "send data to the last package success>>>(mSendIndex == (mProgramData.size() - 1))>>" + (mProgramData.size() - 1));
                        if (mProgramIndex == (mProgramCount - 1)) {
                            CLog.i(TAG, "send last package to the last program (mProgramIndex == (mProgramCount - 1)>>>mProgramIndex>>>" + mProgramIndex + ">>>mProgramCount>>>" + mProgramCount
                            );
                            CLog.i(TAG, "mDeviceIndex>>>" + mDeviceIndex + ">>>deviceSize>>>" + mSendDataEnableMap.size());
                            // mSendDataEnableMap's size is the number of target devices, and
                            // mDeviceIndex walks it from 0. Reaching size - 1 means this was the
                            // last device, program and package.
                            if (mDeviceIndex == (mSendDataEnableMap.size() - 1)) {
                                CLog.i(TAG, "send to the last  device>>>(mDeviceIndex == (mSendDataEnableMap.size() - 1))");
                                EventAgent.post(new Progress32Event(mProgramIndex + 1, NumberUitls.getPercent(mProgramData.size(), mProgramData.size())));
                                // Queued messages under these codes are dropped before any index
                                // changes. Otherwise a delayed message could run against the new
                                // indices.
                                mHandler.removeMessages(1001);
                                mHandler.removeMessages(1005);
                                mHandler.removeMessages(1004);
                                mHandler.removeMessages(1002);
                                isMessageSuccess = true;
                                // All three indices go back to 0 before success is reported, so
                                // the next upload starts at device 0, program 0, package 0.
                                mDeviceIndex = 0;
                                mProgramIndex = 0;
                                mSendIndex = 0;
                                // DEVICE_SEND_SUCCESS is posted one second after the final 100%
                                // progress event, never alongside it.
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
                                // Each confirmed step restores both retry budgets to 3, so the
                                // limits apply per step, not per whole upload.
                                mMaxRetryTimesForPackage = 3;
                                mMaxRetryTimesForAll = 3;
                                mHandler.removeMessages(1001);
                                mHandler.removeMessages(1005);
                                mHandler.removeMessages(1004);
                                mHandler.removeMessages(1002);
                                mDeviceIndex++;
                                mProgramIndex = 0;
                                mSendIndex = 0;
                                isMessageSuccess = false;
                                CLog.i(TAG, "send data to the next device from 0 program and 0 package>>>mSendIndex>>> " + mSendIndex + ">>>mProgramIndex>>>" + mProgramIndex + ">>> mDeviceIndex>>" + mDeviceIndex);
                                // Restarting for the next device sends the same program list and
                                // count again, beginning with program 0.
                                sendStartSendProgramData(mProgramList, mProgramIndex, mProgramCount);
                            }
                        } else {
                            EventAgent.post(new Progress32Event(mProgramIndex + 1, NumberUitls.getPercent(mProgramData.size(), mProgramData.size())));
                            CLog.i(TAG, "send data to  not  the last program (mProgramIndex /= (mProgramCount - 1)))");
                            mMaxRetryTimesForPackage = 3;
                            mMaxRetryTimesForAll = 3;
                            mHandler.removeMessages(1001);
                            mHandler.removeMessages(1005);
                            mHandler.removeMessages(1004);
                            mHandler.removeMessages(1002);
                            mProgramIndex++;
                            mSendIndex = 0;
                            CLog.i(TAG, "sendingData to the next program from 0package>>>mSendIndex>>> " + mSendIndex + ">>>mProgramIndex>>>" + mProgramIndex + ">>> mDeviceIndex>>" + mDeviceIndex);
                            sendStartSendProgramData(mProgramList, mProgramIndex, mProgramCount);
                        }
                    } else {
                        // Progress counts packages confirmed so far, including the acked one. An
                        // ack for index 4 of 10 reports 5 of 10. The program number shown is
                        // one-based.
                        EventAgent.post(new Progress32Event(mProgramIndex + 1, NumberUitls.getPercent(mSendIndex + 1, mProgramData.size())));
                        CLog.i(TAG, "sendingData>>>continue to send from the next package>>>mSendIndex>>>" + mSendIndex + ">>>mProgramIndex>>>" + mProgramIndex + ">>>mDeviceIndex>>>" + mDeviceIndex);
                        mMaxRetryTimesForPackage = 3;
                        mMaxRetryTimesForAll = 3;
                        mHandler.removeMessages(1001);
                        mHandler.removeMessages(1005);
                        mHandler.removeMessages(1004);
                        mHandler.removeMessages(1002);
                        mSendIndex = mSendIndex + 1;
                        // The next package goes out and message 1005 is queued for one second
                        // later. The next ack removes it before it runs.
                        sendProgramData(mSendIndex);
                        mHandler.sendEmptyMessageDelayed(1005, 1000);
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
            // A 0x02 reply answers the start-program request. 0 means send the packages, and 1
            // means the device needs none for this program, so the upload skips to the next
            // program.
            if (Integer.parseInt(results.get(0), 16) == Integer.parseInt("02", 16)) {
                int response = Integer.parseInt(results.get(1), 16);
                if (response == 0) {
                    CLog.i(TAG, "response == 0>>>send startProgramData>>>(response == 0need send from 0 package)>>>mSendIndex>>>" + mSendIndex + ">>>mProgramIndex>>>" + mProgramIndex + ">>>mDeviceIndex>>>" + mDeviceIndex);
                    mMaxRetryTimesForPackage = 3;
                    mMaxRetryTimesForAll = 3;
                    mHandler.removeMessages(1001);
                    mHandler.removeMessages(1005);
                    mHandler.removeMessages(1004);
                    mHandler.removeMessages(1002);
                    // Sending starts at the current mSendIndex, not a fixed 0. Every path that
                    // issues a start request clears mSendIndex to 0 first.
                    sendProgramData(mSendIndex);
                    mHandler.sendEmptyMessageDelayed(1005, 1000);
                } else if (response == 1) {
                    CLog.i(TAG, "response == 1>>>sendProgramData>>>(response == 1 no need send from package)>>>mSendIndex>>>" + mSendIndex + ">>>mProgramIndex>>>" + mProgramIndex + ">>>mDeviceIndex>>>" + mDeviceIndex);
                    // This mirrors the last-package branch above, except no package was sent, so
                    // completion is decided by program and device index alone.
                    if (mProgramIndex == (mProgramCount - 1)) {
                        CLog.i(TAG, "send start send program success to the last program mProgramIndex == (mProgramCount - 1)(response == 1)");
                        if (mDeviceIndex == (mSendDataEnableMap.size() - 1)) {
                            CLog.i(TAG, "send  to the last device success (mDeviceIndex == (mSendDataEnableMap.size() - 1))(response == 1)");
                            mHandler.removeMessages(1001);
                            mHandler.removeMessages(1005);
                            mHandler.removeMessages(1004);
                            mHandler.removeMessages(1002);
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
                            mMaxRetryTimesForPackage = 3;
                            mMaxRetryTimesForAll = 3;
                            mHandler.removeMessages(1001);
                            mHandler.removeMessages(1005);
                            mHandler.removeMessages(1004);
                            mHandler.removeMessages(1002);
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
                        mMaxRetryTimesForPackage = 3;
                        mMaxRetryTimesForAll = 3;
                        mHandler.removeMessages(1001);
                        mHandler.removeMessages(1005);
                        mHandler.removeMessages(1004);
                        mHandler.removeMessages(1002);
                        isMessageSuccess = true;
                        mSendIndex = 0;
                        mProgramIndex = mProgramIndex + 1;
                        isMessageSuccess = false;
                        CLog.i(TAG, "sendingData from next program>>>SendIndex>>>" + mSendIndex + ">>>mDeviceIndex>>>" + mDeviceIndex + ">>>mSendDataEnableMap.size()>>>" + mSendDataEnableMap.size());
                        sendStartSendProgramData(mProgramList, mProgramIndex, mProgramCount);
                    }
                } else {
                    // Any other start result is only logged. No event is posted and queued
                    // messages stay pending.
                    CLog.i(TAG, "results.size() == 2>>>response ==" + response + ">>>DEVICE_SEND_UNKNOWN_ERROR");
                }
            } else if (Integer.parseInt(results.get(0), 16) == Integer.parseInt("0d", 16)) {
                if (Integer.parseInt(results.get(1), 16) == 0) {
                    EventAgent.post(new GetDevice32InfoEvent(Light32128Utils.getDeviceInfo()));
                    CLog.i(TAG, "CheckPassword32>>success");
                    // This device's MAC is marked verified only on success. A failure adds no
                    // entry.
                    mVerifyPasswordMap.put(mDeviceCheckOrSetPassword.getMac(), true);
                    // The accepted password is stored per MAC under the same key the set-password
                    // reply uses, so whichever succeeds last wins.
                    CoolLED.getInstance().savePreference("DeviceManager_DEVICE_PASSWORD_FOR_>>>" + mDeviceCheckOrSetPassword.getMac(), checkPassword32Event.password);
                    EventAgent.post(new BleDeviceConnectEvent(mDeviceCheckOrSetPassword, 5));
                    EventAgent.post(new CheckPassword32ResponseEvent(true, mDeviceCheckOrSetPassword));
                } else {
                    CLog.i(TAG, "CheckPassword32>>failure");
                    EventAgent.post(new BleDeviceConnectEvent(mDeviceCheckOrSetPassword, 6));
                    EventAgent.post(new CheckPassword32ResponseEvent(false, mDeviceCheckOrSetPassword));
                }
            } else if (Integer.parseInt(results.get(0), 16) == Integer.parseInt("0e", 16)) {
                if (Integer.parseInt(results.get(1), 16) == 0) {
                    CLog.i(TAG, "SetPassword32>>success");
                    // Only a confirmed set stores the new password. A failure leaves the saved
                    // value as it was.
                    CoolLED.getInstance().savePreference("DeviceManager_DEVICE_PASSWORD_FOR_>>>" + mDeviceCheckOrSetPassword.getMac(), setPassword32Event.password);
                    EventAgent.post(new SetPassword32ResponseEvent(true, mDeviceCheckOrSetPassword));
                } else {
                    CLog.i(TAG, "SetPassword32>>failure");
                    EventAgent.post(new SetPassword32ResponseEvent(false, mDeviceCheckOrSetPassword));
                }
            } else if (Integer.parseInt(results.get(0), 16) == Integer.parseInt("05", 16)) {

                int brightnessSwitch = Integer.parseInt(results.get(1), 16);

                // Values other than 0 and 1 leave the previous state unchanged. The same holds for
                // every flag decoded below.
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
            if (Integer.parseInt(results.get(0), 16) == Integer.parseInt("1f", 16)) {
                // The 0x1f reply is the full status: switch, brightness, mirror, mic support, mic
                // on/off and mic mode, one hex byte each in that order.
                int brightnessSwitch = Integer.parseInt(results.get(1), 16);
                // Brightness is the raw byte, 0 to 255, stored without scaling.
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
                // Only the mic-supported flag is persisted. The other decoded flags live in static
                // fields for this process only.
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

}
