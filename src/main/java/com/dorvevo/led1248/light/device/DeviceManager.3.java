package com.dorvevo.led1248.light.device;
import android.os.Message;
import android.text.TextUtils;

import com.dorvevo.led1248.CoolLED;
import com.dorvevo.led1248.light.utils.CoolledUUtils;
import com.dorvevo.led1248.light.utils.Light32128Utils;
import com.dorvevo.led1248.light.utils.LightUtils;
import com.dorvevo.library.commom.cache.CacheManager;
import com.dorvevo.library.commom.logger.CLog;
import com.dorvevo.library.commom.tools.NumberUitls;
import com.dorvevo.library.fastble.BleManager;
import com.dorvevo.library.fastble.callback.BleMtuChangedCallback;
import com.dorvevo.library.fastble.callback.BleNotifyCallback;
import com.dorvevo.library.fastble.callback.BleWriteCallback;
import com.dorvevo.library.fastble.data.BleDevice;
import com.dorvevo.library.fastble.exception.BleException;
import com.dorvevo.library.infrastructure.eventbus.EventAgent;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;

public class DeviceManager {

    /**
     * This is shared by all instances and starts at -1. The value 3 turns off the CoolLEDX
     * password check in onNotifySuccess.
     */
    public static int DEVICE_TYPE = -1;

    private static final String TAG;

    private CheckPasswordEvent checkPasswordEvent;

    private ConnectSuccessAddress mConnectSuccessAddress;

    private SetPasswordEvent setPasswordEvent;

    /**
     * Both retry budgets start at 3 and are set back to 3 when a new device or a new package
     * starts.
     */
    private int mMaxRetryTimesForPackage = 3;

    private int mMaxRetryTimesForAll = 3;

    /**
     * Index of the package currently being sent to the device at mDeviceIndex. It is overwritten
     * from each acknowledgement.
     */
    private int mSendIndex = 0;

    private DeviceHandler mHandler = new DeviceHandler(this);

    /**
     * Outgoing batches wait here and are sent one per handler turn.
     */
    private BlockingQueue<List<String>> mDataStrings = new LinkedBlockingQueue<>();

    private Map<String, BleDevice> mBleDeviceMap = new HashMap<>();

    private Map<String, Boolean> mSendDataEnableMap = new HashMap<>();

    private Map<String, Boolean> mVerifyPasswordMap = new HashMap<>();

    private List<List<String>> mTextIconData = new ArrayList<>();

    private boolean isMessageSuccess = false;

    private int mDeviceIndex = 0;

    /**
     * 读取32设备信息的事件
     */
    public static class GetDevice32InfoEvent {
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
     * 检查32设备密码事件
     */
    public static class CheckPassword32Event {
        public String password;

        public BleDevice bleDevice;

        @Override
        public String toString() {
            return "CheckPassword32Event{" +
                    "password='" + password + '\'' +
                    ", bleDevice=" + bleDevice +
                    '}';
        }

        public CheckPassword32Event(String password, BleDevice bleDevice) {
            this.password = password;
            this.bleDevice = bleDevice;
        }
    }

    /**
     * 检查coolled u设备密码事件
     */
    public static class CheckCoolLEDUPasswordEvent {
        public String password;

        public BleDevice bleDevice;

        @Override
        public String toString() {
            return "CheckCoolLEDUPasswordEvent{" +
                    "password='" + password + '\'' +
                    ", bleDevice=" + bleDevice +
                    '}';
        }

        public CheckCoolLEDUPasswordEvent(String password, BleDevice bleDevice) {
            this.password = password;
            this.bleDevice = bleDevice;
        }
    }

    /**
     * 检查16设备密码事件
     */
    public static class CheckPasswordEvent {
        public String password;

        public BleDevice bleDevice;

        @Override
        public String toString() {
            return "CheckPasswordEvent{" +
                    "password='" + password + '\'' +
                    ", bleDevice=" + bleDevice +
                    '}';
        }

        public CheckPasswordEvent(String password, BleDevice bleDevice) {
            this.password = password;
            this.bleDevice = bleDevice;
        }
    }

    private BleDevice mDeviceCheckOrSetPassword;

    /**
     * 发送进度事件
     */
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
     * 发送结果事件
     */
    public static class ResponseEvent {
        public static final int DEVICE_CLOSED = 8;
        public static final int DEVICE_NOT_CONNECTED = 2;
        public static final int DEVICE_OVERTIME = 1;
        public static final int DEVICE_SEND_DATA_ERROR = 4;
        public static final int DEVICE_SEND_DEVICE_ERROR = 6;
        public static final int DEVICE_SEND_SEND_ERROR = 5;
        public static final int DEVICE_SEND_SUCCESS = 3;
        public static final int DEVICE_SEND_UNKNOWN_ERROR = 7;

        public int response;

        public ResponseEvent(int response) {
            this.response = response;
        }
    }

    /**
     * 连接成功过的mac地址
     */
    public static class ConnectSuccessAddress implements Serializable {
        /**
         * The object is stored through CacheManager, so keep this value unchanged or previously
         * cached address lists can no longer be read back.
         */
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

    public static class CheckPasswordResponseEvent {
        public boolean isSuccess;

        public BleDevice bleDevice;

        @Override
        public String toString() {
            return "CheckPasswordResponseEvent{" +
                    "isSuccess=" + isSuccess +
                    ", bleDevice=" + bleDevice.getMac() +
                    '}';
        }

        public CheckPasswordResponseEvent(boolean isSuccess, BleDevice bleDevice) {
            this.isSuccess = isSuccess;
            this.bleDevice = bleDevice;
        }
    }

    /**
     * 设置MTU
     */
    private void setMtu(BleDevice bleDevice) {
        CLog.i(TAG, "setMtu");
        if (bleDevice.getName() != null) {
            // Only CoolLEDM, CoolLEDU and iLedBike request a 247-byte MTU. Names are compared
            // ignoring case.
            if (bleDevice.getName().equalsIgnoreCase("CoolLEDM") || bleDevice.getName().equalsIgnoreCase("CoolLEDU") || bleDevice.getName().equalsIgnoreCase("iLedBike")) {
                BleManager.getInstance().setMtu(bleDevice, 247, new BleMtuChangedCallback() {
                    @Override
                    public void onSetMTUFailure(BleException exception) {
                        // If the MTU request fails, writes fall back to 20-byte chunks, which fit
                        // the default 23-byte MTU minus the 3-byte ATT header.
                        BleManager.getInstance().setSplitWriteNum(20);
                        CLog.i(TAG, "onSetMTUFailure>>>" + exception.getDescription());

                    }

                    @Override
                    public void onMtuChanged(int mtu) {
                        // 180-byte chunks fit within a 247-byte MTU after the 3-byte header.
                        BleManager.getInstance().setSplitWriteNum(180);
                        CLog.i(TAG, "onMtuChanged>>>" + mtu);

                    }
                });
            } else {
                // Other names, and devices with no name, always use 20-byte chunks.
                BleManager.getInstance().setSplitWriteNum(20);
            }
        } else {
            BleManager.getInstance().setSplitWriteNum(20);
        }
    }

    /**
     * 设置返回值
     */
    private void setBleResponse(BleDevice bleDevice, String sendUUID, String responseUUID) {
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
                        // A device with no name gets neither a password check nor a device-info
                        // request.
                        if (bleDevice.getName() != null) {
                            if (bleDevice.getName().equalsIgnoreCase("CoolLEDS")) {
                                // When no password has been saved for this MAC, the check uses
                                // "000000".
                                password = CoolLED.getInstance().readString("DeviceManager_DEVICE_PASSWORD_FOR_>>>" + bleDevice.getMac(), "000000");
                                CLog.i(TAG, "onNotifySuccess>>>password>>>CoolLEDS");

                                EventAgent.post(new CheckPasswordEvent(password, bleDevice));
                            }
                            // CoolLEDX is checked only when DEVICE_TYPE is not 3 and the stored
                            // exception flag is true. The flag defaults to false.
                            if (bleDevice.getName().equalsIgnoreCase("CoolLEDX") && DeviceManager.DEVICE_TYPE != 3) {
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

                            // For CoolLEDM, CoolLEDU and iLedBike, the password event is posted
                            // before the device-info event.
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
                        CoolLED.reportError(exception.toString());
                        CLog.i(TAG, "onNotifyFailure>>>" + exception.toString());

                    }

                    @Override
                    public void onCharacteristicChanged(byte[] data) {
                        CLog.i(TAG, "onCharacteristicChanged>>> " + bleDevice.getMac() + "Data>>>" + LightUtils.bytesToHexString(data));
                        // Empty notifications are dropped before any parsing.
                        if (!TextUtils.isEmpty(LightUtils.bytesToHexString(data))) {
                            List<String> list = Arrays.asList(LightUtils.byteArraysToStringArrays(data));
                            CLog.i(TAG, "onCharacteristicChanged>>> " + bleDevice.getMac() + "DataString>>>" + list.toString());
                            // The list from Arrays.asList is fixed-size, so its items are copied
                            // into an ArrayList before being handed to the handler.
                            List<String> temps = new ArrayList<>();
                            for (String temp :
                                    list) {
                                temps.add(temp);
                            }
                            Message message = new Message();
                            message.obj = temps;
                            // Replies are processed on the handler's thread as message 1001, not
                            // on the BLE callback thread.
                            message.what = 1001;
                            mHandler.sendMessage(message);
                        }
                    }
                });

    }

    public void disConnectDevice(BleDevice bleDevice) {
        // disconnect is called only for a connected device. The MAC is logged either way.
        if (BleManager.getInstance().isConnected(bleDevice)) {
            BleManager.getInstance().disconnect(bleDevice);
        }

        CLog.i(TAG, "disConnectDevice>>addresses>>" + bleDevice.getMac());
    }

    /**
     * 保存连接成功过的mac地址
     */
    private void saveConnectSuccessAddress(String address) {
        CoolLED.getInstance().getExecutorService().submit(new Runnable() {
            @Override
            public void run() {

                // The address list is edited and written on the executor, and each address is kept
                // only once. mConnectSuccessAddress must already be loaded when this runs.
                if (!mConnectSuccessAddress.addresses.contains(address))
                    mConnectSuccessAddress.addresses.add(address);

                // The whole address list is rewritten under a single cache key on every change.
                CacheManager.writeObject(mConnectSuccessAddress, "DeviceManager_CONNECT_SUCCESS_ADDRESS_KEY");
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

                // Removing an address that is not in the list still rewrites the cache.
                if (mConnectSuccessAddress.addresses.contains(address))
                    mConnectSuccessAddress.addresses.remove(address);

                CacheManager.writeObject(mConnectSuccessAddress, "DeviceManager_CONNECT_SUCCESS_ADDRESS_KEY");

            }
        });
    }

    public boolean isNeedAutoConnect(BleDevice bleDevice) {
        // This returns false while the saved address list has not been loaded.
        return (mConnectSuccessAddress != null && mConnectSuccessAddress.addresses.contains(bleDevice.getMac()));
    }

    /**
     * 添加需要发送的数据模型
     */

    private void addDataStrings(List<String> dataString) {
        // Emptiness is checked before offering the new batch. Only the call that finds the queue
        // empty starts sending, and later batches are drained one at a time through handler
        // message 1000.
        boolean isNeedSend = mDataStrings.isEmpty();
        mDataStrings.offer(dataString);//Entrée en bibliothèque
        if (isNeedSend) {
            sendDataToDevice();
        }
    }

    public void sendDataToDevice() {
        if (mDataStrings != null && mDataStrings.size() > 0) {
            try {
                // take() does not block here because size was checked just above. Each call
                // removes exactly one batch.
                List<String> stringList = mDataStrings.take();
                for (Map.Entry<String, BleDevice> tempEntry : mBleDeviceMap.entrySet()) {
                    // Devices with no entry or with false in mSendDataEnableMap are skipped. The
                    // same batch is written to every enabled device.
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

                                    // Write failures are only logged. The next queued batch is
                                    // still scheduled below.
                                    @Override
                                    public void onWriteFailure(BleException exception) {
                                        CLog.i(TAG, "sendingData>>onWriteFailure>>>>address" + tempEntry.getKey() + "exception>>>" + exception.toString());

                                    }
                                });
                    }

                }

                // Message 1000 sends the next batch, so batches go out one handler turn apart.
                if (mDataStrings.size() > 0) {
                    mHandler.sendEmptyMessage(1000);
                    CLog.i(TAG, "sendingData continue");
                } else {
                    CLog.i(TAG, "sendingData end");
                }
            } catch (Exception e) {
                CLog.i(TAG, "sendingData>>>DataSendingThread Exception e>>>" + e.getLocalizedMessage());
                CoolLED.reportError(e);
                // After an exception the chain still continues while batches remain. One bad batch
                // therefore does not stall the queue.
                if (mDataStrings.size() > 0) {
                    mHandler.sendEmptyMessage(1000);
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
        try {
            if (messages != null && messages.size() > 0) {
                // A five-byte reply whose first byte is 02, 03 or 04 is an acknowledgement for one
                // package of mTextIconData. Replies of any other length except 2 are ignored.
                if (messages.size() == 5) {
                    if (Integer.parseInt(messages.get(0), 16) == Integer.parseInt("02", 16) ||
                            Integer.parseInt(messages.get(0), 16) == Integer.parseInt("03", 16) ||
                            Integer.parseInt(messages.get(0), 16) == Integer.parseInt("04", 16)) {
                        int response = Integer.parseInt(messages.get(4), 16);
                        // Bytes 2 and 3 are joined as hex text and parsed as one 16-bit package
                        // index. For example, "01" and "0a" give "010a", which is 266.
                        mSendIndex = Integer.parseInt(messages.get(2) + messages.get(3), 16);
                        CLog.i(TAG, "sendingData>>>mSendIndex>>>" + mSendIndex + ">>>mDeviceIndex>>>" + mDeviceIndex + ">>>response>>>" + response);
                        // Only a result byte of 0 moves the transfer on. Any other value is only
                        // logged here and changes no counters.
                        if (response == 0) {

                            // This is the last package for the current device. With 12 packages,
                            // that is index 11.
                            if (mSendIndex == mTextIconData.size() - 1) {
                                mHandler.removeMessages(1001);
                                mHandler.removeMessages(1002);
                                mHandler.removeMessages(1005);
                                mHandler.removeMessages(1004);

                                // Overall success is reported only after the last device, counted
                                // by mDeviceIndex over mSendDataEnableMap's size, confirms its
                                // last package. The pending handler messages were already cleared
                                // above, so none of them can fire after this point.
                                if (mDeviceIndex == mSendDataEnableMap.size() - 1) {
                                    CLog.i(TAG, "sendingData>>>sendSuccess");
                                    CLog.i(TAG, "sendingData>>>sendSuccess>>>mDeviceIndex>>>" + mDeviceIndex + "mSendDataEnableMap.size()>>>" + mSendDataEnableMap.size());
                                    isMessageSuccess = true;
                                    if (mSendIndex <= mTextIconData.size()) {
                                        EventAgent.post(new ProgressEvent(NumberUitls.getPercent(mSendIndex + 1, mTextIconData.size())));
                                    }
                                    // The success event is posted one second after the final 100%
                                    // progress event, so listeners always see the progress event
                                    // first.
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
                                // Otherwise the transfer restarts from package 0 on the next
                                // device. The package index is reset, and both retry counters go
                                // back to 3.
                                if (mDeviceIndex < mSendDataEnableMap.size()) {
                                    mDeviceIndex++;
                                    mMaxRetryTimesForPackage = 3;
                                    mMaxRetryTimesForAll = 3;
                                    mSendIndex = 0;
                                    if (mTextIconData.size() >= 0) {
                                        EventAgent.post(new ProgressEvent(NumberUitls.getPercent(0, mTextIconData.size())));
                                    }
                                    CLog.i(TAG, "sendingData to the next device from 0>>>SendIndex>>>" + mSendIndex + ">>>mDeviceIndex>>>" + mDeviceIndex + ">>>mSendDataEnableMap.size()>>>" + mSendDataEnableMap.size());
                                    sendTextIconData(mSendIndex);
                                    // Each package sent is followed by a message 1002 delayed by
                                    // 1000 ms. Clearing 1001, 1002, 1004 and 1005 first keeps a
                                    // message queued for the previous package from acting on the
                                    // new one.
                                    mHandler.sendEmptyMessageDelayed(1002, 1000L);

                                }

                                CLog.i(TAG, "sendingData>>>checkResponse send success mSendIndex>>>" + mSendIndex + "text length>>" + mTextIconData.size() + "isMessageSuccess>>" + isMessageSuccess);
                            } else if (mSendIndex + 1 <= mTextIconData.size() - 1) {
                                // Progress counts the package just confirmed. With 10 packages,
                                // acknowledging index 4 reports 5 of 10 before the index moves to
                                // 5.
                                if (mSendIndex <= mTextIconData.size()) {
                                    CLog.i(TAG, "Progress>>" + NumberUitls.getPercent(mSendIndex + 1, mTextIconData.size()));
                                    EventAgent.post(new ProgressEvent(NumberUitls.getPercent(mSendIndex + 1, mTextIconData.size())));
                                }
                                mSendIndex++;
                                CLog.i(TAG, "sendingData>>>continue to send from the next package>>>mSendIndex>>>" + mSendIndex + ">>>mDeviceIndex>>>" + mDeviceIndex + ">>>isMessageSuccess>>" + isMessageSuccess + ">>>mSendDataEnableMap.size()>>>" + mSendDataEnableMap.size());
                                // A new package starts with a fresh per-package retry budget of 3.
                                // The overall budget is not reset here.
                                mMaxRetryTimesForPackage = 3;
                                mHandler.removeMessages(1001);
                                mHandler.removeMessages(1002);
                                mHandler.removeMessages(1005);
                                mHandler.removeMessages(1004);
                                sendTextIconData(mSendIndex);
                                mHandler.sendEmptyMessageDelayed(1002, 1000L);
                            }


                        } else {
                            CLog.i(TAG, "sendingData>>>response not 0 send again>>>mSendIndex>>>" + mSendIndex + ">>>mDeviceIndex>>>" + mDeviceIndex + ">>>isMessageSuccess>>" + isMessageSuccess + ">>>mSendDataEnableMap.size()>>>" + mSendDataEnableMap.size());
                        }
                    }
                } else if (messages.size() == 2) {
                    if (Integer.parseInt(messages.get(0), 16) == Integer.parseInt("0d", 16)) {
                        if (Integer.parseInt(messages.get(1), 16) == 0) {
                            CLog.i(TAG, "CheckPassword16>>success");
                            // mDeviceCheckOrSetPassword and checkPasswordEvent must be set before
                            // this reply arrives. Otherwise the null access is caught below and
                            // only reported.
                            mVerifyPasswordMap.put(mDeviceCheckOrSetPassword.getMac(), true);
                            // The password is stored under a per-MAC key only after the device
                            // accepts it. The next connection then reads it back in
                            // onNotifySuccess.
                            CoolLED.getInstance().savePreference("DeviceManager_DEVICE_PASSWORD_FOR_>>>" + mDeviceCheckOrSetPassword.getMac(), checkPasswordEvent.password);
                            EventAgent.post(new BleDeviceConnectEvent(mDeviceCheckOrSetPassword, 5));
                            EventAgent.post(new CheckPasswordResponseEvent(true, mDeviceCheckOrSetPassword));

                        } else {
                            CLog.i(TAG, "CheckPassword16>>failure");
                            EventAgent.post(new BleDeviceConnectEvent(mDeviceCheckOrSetPassword, 6));
                            EventAgent.post(new CheckPasswordResponseEvent(false, mDeviceCheckOrSetPassword));
                        }
                    } else if (Integer.parseInt(messages.get(0), 16) == Integer.parseInt("0e", 16)) {
                        if (Integer.parseInt(messages.get(1), 16) == 0) {
                            CLog.i(TAG, "SetPassword16>>success");
                            // This stores the new password from setPasswordEvent, so
                            // setPasswordEvent must be set before the reply arrives.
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
            CoolLED.reportError(e);
        }
    }
}
