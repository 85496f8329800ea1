// Stand-in for the BLE library (a repackaged public library that no registry serves): only what the app calls.
package com.dorvevo.library.fastble.data;

import android.bluetooth.BluetoothDevice;

/**
 * One advertising device as a scan saw it: the Android device, its signal strength and the raw
 * scan record bytes (the app reads fixed offsets of them).
 */
public class BleDevice {

    private final BluetoothDevice mDevice;
    private final byte[] mScanRecord;
    private final String mRecordName;
    private int mRssi;

    public BleDevice(BluetoothDevice device, int rssi, byte[] scanRecord, String recordName) {
        mDevice = device;
        mRssi = rssi;
        mScanRecord = scanRecord;
        mRecordName = recordName;
    }

    /** The device's own name, else the name in its scan record. */
    public String getName() {
        String name = null;
        try {
            name = mDevice.getName();
        } catch (SecurityException ignored) {
            // no BLUETOOTH_CONNECT permission: fall back to the advertised name
        }
        return name != null ? name : mRecordName;
    }

    public String getMac() {
        return mDevice.getAddress();
    }

    public int getRssi() {
        return mRssi;
    }

    public void setRssi(int rssi) {
        mRssi = rssi;
    }

    public byte[] getScanRecord() {
        return mScanRecord;
    }

    public BluetoothDevice getDevice() {
        return mDevice;
    }
}
