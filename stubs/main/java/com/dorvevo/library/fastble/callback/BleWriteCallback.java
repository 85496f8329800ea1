// Stand-in for the BLE library (a repackaged public library that no registry serves): only what the app calls.
package com.dorvevo.library.fastble.callback;

import com.dorvevo.library.fastble.exception.BleException;

/**
 * Result of a write, on the main thread: once per piece written (current of total, 1-based), or a
 * failure that ends the write.
 */
public abstract class BleWriteCallback {

    public abstract void onWriteSuccess(int current, int total, byte[] justWrite);

    public abstract void onWriteFailure(BleException exception);
}
