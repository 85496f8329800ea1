// Stand-in for the BLE library (a repackaged public library that no registry serves): only what the app calls.
package com.dorvevo.library.fastble.callback;

import com.dorvevo.library.fastble.exception.BleException;

public abstract class BleMtuChangedCallback {

    public abstract void onSetMTUFailure(BleException exception);

    public abstract void onMtuChanged(int mtu);
}
