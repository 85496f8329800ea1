package com.dorvevo.led1248.light.device;

import android.bluetooth.BluetoothGatt;
import android.text.TextUtils;

import com.dorvevo.led1248.CoolLED;
import com.dorvevo.led1248.light.utils.LightUtils;
import com.dorvevo.library.commom.logger.CLog;
import com.dorvevo.library.fastble.BleManager;
import com.dorvevo.library.fastble.callback.BleGattCallback;
import com.dorvevo.library.fastble.callback.BleScanCallback;
import com.dorvevo.library.fastble.data.BleDevice;
import com.dorvevo.library.fastble.exception.BleException;
import com.dorvevo.library.infrastructure.eventbus.EventAgent;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Tracks BLE scanning and connections and turns a connected device's advertised name and scan
 * record into the shared panel settings held in the static fields below.
 */
public class DeviceManager {

    private static final String TAG;
    /**
     * Scan progress event; bleDevice is null for START_SEARCH and SCAN_FINISHED, which is why
     * toString checks it first.
     */
    public static class SearchDeviceEvent {
        public static final int START_SEARCH = 1;
        public static final int ON_LE_SCAN = 2;
        public static final int SCANNING = 3;
        public static final int SCAN_FINISHED = 4;
        public BleDevice bleDevice;
        public int status;

        public SearchDeviceEvent(BleDevice device, int status) {
            bleDevice = device;
            this.status = status;
        }

        @Override
        public String toString() {
            if (bleDevice != null) {
                return "SearchDeviceEvent{" +
                        "bleDevice=" + bleDevice.getName() +
                        ">>>>" + bleDevice.getMac() +
                        ">>>" + bleDevice.getRssi() +
                        ">>>>" + bleDevice.getScanRecord() +
                        "status>>>" + status +

                        '}';
            }
            return "SearchDeviceEvent{" +
                    "status>>>" + status +
                    '}';

        }
    }

    public static class CheckDeviceEvent {
    }

    public static class CheckDeviceInfoSuccessEvent {
    }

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
     * Set only by a recognised device name; otherwise it keeps the previous connection's value and
     * is saved again.
     */
    public String mDeviceInfo;
    public static String DEVICE_NAME;
    /**
     * -1 until a recognised device connects. Being static, it holds the last assigned type, so a
     * branch that matches no size keeps the previous device's type.
     */
    public static int DEVICE_TYPE=-1;
    /**
     * 16 rows by 64 columns are used until a connected device's size is read.
     */
    public static int DEVICE_ROW=16;
    public static int DEVICE_COLUMN=64;
    public static int COOL_LED_DEVICE_COLOR_TYPE=1;
    private int DeviceVersion = -1;



    private DeviceHandler mHandler = new DeviceHandler(this);

    /**
     * All four maps are keyed by MAC address. The first three hold live connections only and are
     * cleared on failure or disconnect.
     */
    private Map<String,BleDevice> mBleDeviceMap=new HashMap<>();
    private Map<String,Boolean> mSendDataEnableMap=new HashMap<>();
    private Map<String,Boolean> mVerifyPasswordMap=new HashMap<>();
    /**
     * Time of the last failed or dropped connection per address. It is removed on success, so a
     * connected device is never throttled.
     */
    private Map<String,Long> mDeviceConnectTimeMap= new HashMap<>();

    /**
     * Guards each fixed-index read. Reading index n needs length n + 1, so 21 covers byte 20 and
     * 22 covers byte 21.
     */
    private static boolean hasScanRecordBytes(BleDevice bleDevice, int length){
        byte[] scanRecord = bleDevice.getScanRecord();
        return scanRecord != null && scanRecord.length >= length;
    }


    // Scan record bytes 17..21 carry row count, column count (two bytes), colour type and version.
    private void checkCooLEDType(BleDevice bleDevice){
        // Every static set here is read by other screens after the events below, so they must all
        // be assigned before the posts at the end.
        DEVICE_NAME = bleDevice.getDevice().getName();
        if(!TextUtils.isEmpty(DEVICE_NAME)){
            if(DEVICE_NAME.equalsIgnoreCase("CoolLEDX")&&hasScanRecordBytes(bleDevice,21)){
                // The & 0xFF keeps the byte unsigned (0..255) before the hex round trip, so 0xC0
                // gives 192, not -64.
                COOL_LED_DEVICE_COLOR_TYPE = Integer.parseInt(LightUtils.getHexStringForInt(bleDevice.getScanRecord()[20]&0xFF),16);
                CoolLED.getInstance().savePreference("COOL_LED_DEVICE_TYPE_KEY",COOL_LED_DEVICE_COLOR_TYPE);
                CLog.i(TAG,"COOL_LED_DEVICE_COLOR_TYPE>>>"+COOL_LED_DEVICE_COLOR_TYPE);
                DEVICE_ROW = Integer.parseInt(LightUtils.getHexStringForInt(bleDevice.getScanRecord()[17]&0xFF),16);
                // If each byte becomes two hex digits, the concatenation is a big-endian 16-bit
                // value: 0x00, 0x60 give "0060" = 96, and 0x01, 0x00 give "0100" = 256.
                DEVICE_COLUMN= Integer.parseInt(LightUtils.getHexStringForInt(bleDevice.getScanRecord()[18]&0xFF)
                        +LightUtils.getHexStringForInt(bleDevice.getScanRecord()[19]&0xFF),16);
                CLog.i(TAG,"DEVICE_ROW>>>"+DEVICE_ROW);
                CLog.i(TAG,"DEVICE_COLUMN>>>"+DEVICE_COLUMN);
                CoolLED.getInstance().savePreference("DEVICE_ROW_KEY",DEVICE_ROW);
                CoolLED.getInstance().savePreference("DEVICE_COLUMN_KEY",DEVICE_COLUMN);
                mDeviceInfo= DEVICE_NAME +DEVICE_ROW+"*"+ DEVICE_COLUMN;

                // Sizes other than 16x32, 16x64 and more than 64 columns leave DEVICE_TYPE
                // unchanged.
                if(DEVICE_ROW==16&&DEVICE_COLUMN==32){
                    DEVICE_TYPE=3;
                    DeviceConfigManager.getInstance().getMaterialCategory("http://www.led-materials.example/material",
                            DEVICE_NAME, COOL_LED_DEVICE_COLOR_TYPE, DEVICE_COLUMN, DEVICE_ROW);
                }else if(DEVICE_ROW==16&&DEVICE_COLUMN==64){
                    DEVICE_TYPE=7;
                    DeviceConfigManager.getInstance().getMaterialCategory("http://www.led-materials.example/material",
                            DEVICE_NAME, COOL_LED_DEVICE_COLOR_TYPE, DEVICE_COLUMN, DEVICE_ROW);
                }

                // Any width above 64 picks the type by column count alone, whatever the row count.
                if(DEVICE_COLUMN>64){
                    if(DEVICE_COLUMN==96){
                        DEVICE_TYPE=9;
                        DeviceConfigManager.getInstance().getMaterialCategory("http://www.led-materials.example/material",
                                DEVICE_NAME, COOL_LED_DEVICE_COLOR_TYPE, DEVICE_COLUMN, DEVICE_ROW);
                    }else{
                        DEVICE_TYPE=8;
                    }
                }

            }else if(DEVICE_NAME.equalsIgnoreCase("CoolLEDS")&&hasScanRecordBytes(bleDevice,21)){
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

                // These checks are separate ifs, but the sizes exclude each other, so at most one
                // type is assigned before the width check.
                if(DEVICE_ROW==16&&DEVICE_COLUMN==32){
                    DEVICE_TYPE=12;
                    DeviceConfigManager.getInstance().getMaterialCategory("http://www.led-materials.example/material",
                            DEVICE_NAME, COOL_LED_DEVICE_COLOR_TYPE, DEVICE_COLUMN, DEVICE_ROW);
                }

                if(DEVICE_ROW==16&&DEVICE_COLUMN==64){
                    DEVICE_TYPE=11;
                    DeviceConfigManager.getInstance().getMaterialCategory("http://www.led-materials.example/material",
                            DEVICE_NAME, COOL_LED_DEVICE_COLOR_TYPE, DEVICE_COLUMN, DEVICE_ROW);
                }

                if(DEVICE_COLUMN>64){
                    if(DEVICE_COLUMN==96){
                        DEVICE_TYPE=10;
                        DeviceConfigManager.getInstance().getMaterialCategory("http://www.led-materials.example/material",
                                DEVICE_NAME, COOL_LED_DEVICE_COLOR_TYPE, DEVICE_COLUMN, DEVICE_ROW);
                    }else{
                        DEVICE_TYPE=13;
                    }
                }

            }else if(DEVICE_NAME.equalsIgnoreCase("CoolLEDA")){
                 // This name and the two after it have fixed sizes, so the scan record is not read
                 // and needs no length check.
                 DEVICE_ROW=16;
                 DEVICE_COLUMN=32;
                CoolLED.getInstance().savePreference("DEVICE_ROW_KEY",DEVICE_ROW);
                CoolLED.getInstance().savePreference("DEVICE_COLUMN_KEY",DEVICE_COLUMN);
                mDeviceInfo=DEVICE_NAME+"16*32";
                DEVICE_TYPE=5;
            }else if(DEVICE_NAME.equalsIgnoreCase("CoolLED")){
                DEVICE_ROW=12;
                DEVICE_COLUMN=48;
                CoolLED.getInstance().savePreference("DEVICE_ROW_KEY",DEVICE_ROW);
                CoolLED.getInstance().savePreference("DEVICE_COLUMN_KEY",DEVICE_COLUMN);
                mDeviceInfo=DEVICE_NAME+"12*48";
                DEVICE_TYPE=1;
            }else if(DEVICE_NAME.equalsIgnoreCase("CoolLED536")){
                DEVICE_ROW=5;
                DEVICE_COLUMN=36;
                CoolLED.getInstance().savePreference("DEVICE_ROW_KEY",DEVICE_ROW);
                CoolLED.getInstance().savePreference("DEVICE_COLUMN_KEY",DEVICE_COLUMN);
                mDeviceInfo= DEVICE_NAME;
                DEVICE_TYPE=2;
            }else if(DEVICE_NAME.equalsIgnoreCase("CoolLEDM")&&hasScanRecordBytes(bleDevice,22)){
                DeviceVersion = Integer.parseInt(LightUtils.getHexStringForInt(bleDevice.getScanRecord()[21]&0xFF),20);
                CLog.i(TAG,"DeviceVersion>>>"+DeviceVersion);
                COOL_LED_DEVICE_COLOR_TYPE = Integer.parseInt(LightUtils.getHexStringForInt(bleDevice.getScanRecord()[20]&0xFF),20);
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
                // This material request is made for every size in this branch, unlike the first
                // two branches, which make it only for listed sizes.
                DeviceConfigManager.getInstance().getMaterialCategory("http://www.led-materials.example/material",
                        DEVICE_NAME, COOL_LED_DEVICE_COLOR_TYPE, DEVICE_COLUMN, DEVICE_ROW);
                // With 16 rows, widths up to 96 other than 96, 64 and 32 fall back to 17, the same
                // type as 32 rows up to 96. Row counts other than 16 and 32 leave DEVICE_TYPE
                // unchanged.
                if(DEVICE_ROW==16){
                    if(DEVICE_COLUMN<=96){
                        if(DEVICE_COLUMN==96){
                            DEVICE_TYPE=15;
                        }else if(DEVICE_COLUMN==64){
                            DEVICE_TYPE=19;
                        }else if(DEVICE_COLUMN==32){
                            DEVICE_TYPE=18;
                        }else{
                            DEVICE_TYPE=17;
                        }
                    }else if(DEVICE_COLUMN>96&&DEVICE_COLUMN<=192){
                        DEVICE_TYPE=16;
                    }else if(DEVICE_COLUMN>192){
                        DEVICE_TYPE=26;
                    }
                }else if(DEVICE_ROW==32){
                    if(DEVICE_COLUMN<=96){
                        DEVICE_TYPE=17;
                    }else if(DEVICE_COLUMN>96&&DEVICE_COLUMN<=192){
                        DEVICE_TYPE=27;
                    }else if(DEVICE_COLUMN>192){
                        DEVICE_TYPE=28;
                    }
                }

            }else if(DEVICE_NAME.equalsIgnoreCase("CoolLEDU")&&hasScanRecordBytes(bleDevice,22)){
                DeviceVersion = Integer.parseInt(LightUtils.getHexStringForInt(bleDevice.getScanRecord()[21]&0xFF),20);
                CLog.i(TAG,"DeviceVersion>>>"+DeviceVersion);
                // The colour type is fixed at 2 for this name instead of being read from byte 20.
                COOL_LED_DEVICE_COLOR_TYPE =2;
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
                if(DEVICE_ROW==16){
                    if(DEVICE_COLUMN<=96){
                        DEVICE_TYPE=20;
                    }else if(DEVICE_COLUMN>96&&DEVICE_COLUMN<=192){
                        DEVICE_TYPE=21;
                    }else if(DEVICE_COLUMN>192){
                        DEVICE_TYPE=29;
                    }
                }else if(DEVICE_ROW==32){
                    if(DEVICE_COLUMN<=96){
                        DEVICE_TYPE=22;
                    }else if(DEVICE_COLUMN>96&&DEVICE_COLUMN<=192){
                        DEVICE_TYPE=23;
                    }else if(DEVICE_COLUMN>192){
                        DEVICE_TYPE=30;
                    }
                }else if(DEVICE_ROW==24){

                    if(DEVICE_COLUMN<=96){
                        DEVICE_TYPE=25;
                    }else if(DEVICE_COLUMN>96&&DEVICE_COLUMN<=192){
                        DEVICE_TYPE=26;
                    }else if(DEVICE_COLUMN>192){
                        DEVICE_TYPE=27;
                    }
                }
            }else if(DEVICE_NAME.equalsIgnoreCase("iLedBike")&&hasScanRecordBytes(bleDevice,22)){
                DeviceVersion = Integer.parseInt(LightUtils.getHexStringForInt(bleDevice.getScanRecord()[21]&0xFF),20);
                CLog.i(TAG,"DeviceVersion>>>"+DeviceVersion);
                COOL_LED_DEVICE_COLOR_TYPE =2;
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
                DEVICE_TYPE=24;
                DeviceConfigManager.getInstance().getMaterialCategory("http://www.led-materials.example/material",
                        DEVICE_NAME, COOL_LED_DEVICE_COLOR_TYPE, DEVICE_COLUMN, DEVICE_ROW);
            }


            // This runs for any non-empty name, including unrecognised ones, so the saved and
            // posted type may be left over from an earlier device.
            CoolLED.getInstance().savePreference("DEVICE_TYPE_KEY",DEVICE_TYPE);
            EventAgent.post(new CheckDeviceType(DEVICE_TYPE));
            EventAgent.post(new CheckDeviceInfoSuccessEvent());

            // Only saved once some recognised device has set mDeviceInfo.
            if(!TextUtils.isEmpty(mDeviceInfo)){
                CoolLED.getInstance().savePreference("CONNECTED_DEVICE_INFO",mDeviceInfo);
            }
        }
    }

    /**
     * Connects, but at most one attempt per address per second after a failure or drop. Throttled
     * calls reschedule themselves and check again.
     */
    public void connectDevice(final BleDevice bleDevice){
        long connectTime=0;
        // The containsKey check avoids unboxing a null Long. An address never seen keeps 0, so its
        // first attempt starts at once.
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
                    // The states posted by this callback are 1 = connecting, 2 = connected, 3 =
                    // failed or dropped, and 4 = disconnected on purpose.
                    EventAgent.post(new BleDeviceConnectEvent(bleDevice,1));
                }

                @Override
                public void onConnectFail(BleDevice bleDevice, BleException exception) {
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

                    // The time is recorded so an immediate retry is delayed by at least a second.
                    long currentConnectTime=System.currentTimeMillis();
                    mDeviceConnectTimeMap.put(bleDevice.getMac(),currentConnectTime);

                    EventAgent.post(new BleDeviceConnectEvent(bleDevice,3));
                    EventAgent.post(new CheckDeviceEvent());
                }

                @Override
                public void onConnectSuccess(final BleDevice bleDevice, BluetoothGatt gatt, int status) {
                    // Size and type are decoded before the connected event is posted, so they are
                    // already set when the event is posted.
                    checkCooLEDType(bleDevice);
                    setMtu(bleDevice);
                    CLog.i(TAG,"onConnectSuccess>>addresses>>"+bleDevice.getMac());
                    EventAgent.post(new BleDeviceConnectEvent(bleDevice,2));

                    // Notification setup runs 500 ms after the MTU request. Android GATT runs one
                    // operation at a time per connection.
                    mHandler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            setBleResponse(bleDevice,"0000fff0-0000-1000-8000-00805f9b34fb","0000fff1-0000-1000-8000-00805f9b34fb");
                        }
                    },500);
                    // The device is only marked usable for sending after a successful connection.
                    // Failure and disconnect remove this mark.
                    mBleDeviceMap.put(bleDevice.getMac(),bleDevice);
                    mSendDataEnableMap.put(bleDevice.getMac(),true);

                    if(mDeviceConnectTimeMap.containsKey(bleDevice.getMac())){
                        mDeviceConnectTimeMap.remove(bleDevice.getMac());
                    }
                    saveConnectSuccessAddress(bleDevice.getMac());

                    EventAgent.post(new CheckDeviceEvent());
                }

                @Override
                public void onDisConnected(boolean isActiveDisConnected, BleDevice bleDevice, BluetoothGatt gatt, int status) {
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

                    // Recorded for both active and passive disconnects, so reconnecting to the
                    // same address waits at least a second.
                    long currentConnectTime=System.currentTimeMillis();
                    mDeviceConnectTimeMap.put(bleDevice.getMac(),currentConnectTime);

                    if(isActiveDisConnected) {
                        EventAgent.post(new BleDeviceConnectEvent(bleDevice,4));
                    }else {
                        EventAgent.post(new BleDeviceConnectEvent(bleDevice,3));
                    }
                    // Only a disconnect the app asked for forgets the saved address. A dropped
                    // link keeps it.
                    if (isActiveDisConnected) {

                        removeDisConnectedAddress(bleDevice.getMac());
                    }
                    EventAgent.post(new CheckDeviceEvent());
                }
            });
        }else {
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
     * Starts a scan and reports each stage as a SearchDeviceEvent.
     */
    public void startSearchDevice(){

        CLog.i(TAG,"startSearchDevice");
        BleManager.getInstance().scan(new BleScanCallback() {
            @Override
            public void onScanStarted(boolean success) {
                // START_SEARCH is posted even when success is false.
                EventAgent.post(new SearchDeviceEvent(null,SearchDeviceEvent.START_SEARCH));
            }

            @Override
            public void onLeScan(BleDevice bleDevice) {
                super.onLeScan(bleDevice);

                // Every result is posted here, named or not, while onScanning below drops devices
                // without a name.
                EventAgent.post(new SearchDeviceEvent(bleDevice,SearchDeviceEvent.ON_LE_SCAN));
            }

            @Override
            public void onScanning(BleDevice result) {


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

}
