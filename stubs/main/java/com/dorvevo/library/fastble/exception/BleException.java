// Stand-in for the BLE library (a repackaged public library that no registry serves): only what the app calls.
package com.dorvevo.library.fastble.exception;

/**
 * Why a BLE operation failed: a code and a readable description.
 */
public class BleException extends Exception {

    public static final int CODE_TIMEOUT = 100;
    public static final int CODE_GATT = 101;
    public static final int CODE_OTHER = 102;

    private final int code;
    private final String description;

    public BleException(int code, String description) {
        super(description);
        this.code = code;
        this.description = description;
    }

    public int getCode() {
        return code;
    }

    public String getDescription() {
        return description;
    }

    @Override
    public String toString() {
        return "BleException{code=" + code + ", description='" + description + "'}";
    }
}
