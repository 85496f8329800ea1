// Stand-in for the BLE library (a repackaged public library that no registry serves): only what the app calls.
package com.dorvevo.library.fastble.callback;

import com.dorvevo.library.fastble.exception.BleException;

/**
 * Notifications of one characteristic, on the main thread.
 */
public abstract class BleNotifyCallback {

    public abstract void onNotifySuccess();

    public abstract void onNotifyFailure(BleException exception);

    public abstract void onCharacteristicChanged(byte[] data);
}
