// Stand-in for the BLE library (a repackaged public library that no registry serves): only what the app calls.
package com.dorvevo.library.fastble.callback;

import com.dorvevo.library.fastble.data.BleDevice;

import java.util.List;

/**
 * Scan progress, on the main thread: started, every matching result (onLeScan), each device the
 * first time it is seen (onScanning), and the devices found when the scan ends.
 */
public abstract class BleScanCallback {

    public abstract void onScanStarted(boolean success);

    public void onLeScan(BleDevice bleDevice) {
    }

    public abstract void onScanning(BleDevice bleDevice);

    public abstract void onScanFinished(List<BleDevice> scanResultList);
}
