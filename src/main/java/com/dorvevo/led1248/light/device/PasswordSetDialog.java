/*
 * Collects a new password for one BLE device and posts a set-password event whose type is chosen
 * from the device's advertised name; the event bus carries it on to the device layer. Confirm
 * never closes the dialog itself, so input that fails the check leaves it open for another try.
 * Cancel dismisses it and reports the device to the listener.
 */
package com.dorvevo.led1248.light.device;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.text.InputType;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;

import com.dorvevo.led1248.R;
import com.dorvevo.led1248.databinding.PasswordSetDialogBinding;
import com.dorvevo.library.fastble.data.BleDevice;
import com.dorvevo.library.infrastructure.eventbus.EventAgent;

/**
 * Asks for a new six-digit password for a connected panel and sends it in the set event of the
 * panel's kind. The host (DeviceFragment) closes this dialog when the panel accepts; cancel only
 * hides it, so the host can show it again.
 */
public class PasswordSetDialog extends Dialog implements View.OnClickListener {

    /**
     * Called only when the user cancels, with the device the dialog was opened for.
     */
    public interface SetPasswordDialogListener {
        void onCancelSetPasswordForDevice(BleDevice device);
    }

    PasswordSetDialogBinding mBinding;
    private final BleDevice mBleDevice;
    private final SetPasswordDialogListener mListener;

    public PasswordSetDialog(Activity activity, BleDevice bleDevice, SetPasswordDialogListener listener) {
        super(activity);
        mBleDevice = bleDevice;
        mListener = listener;
    }

    /**
     * Builds and shows the dialog at once; the returned instance is the one the host later
     * dismisses.
     */
    public static PasswordSetDialog show(SetPasswordDialogListener listener, Activity activity, BleDevice bleDevice) {
        PasswordSetDialog dialog = new PasswordSetDialog(activity, bleDevice, listener);
        dialog.show();
        return dialog;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must run before setContentView, since Android rejects window features once content has
        // been set.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        mBinding = PasswordSetDialogBinding.inflate(LayoutInflater.from(getContext()));
        setContentView(mBinding.getRoot());
        // Digits-only keyboard, with the entered characters masked.
        mBinding.inputEt.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_VARIATION_PASSWORD);
        mBinding.confirmBtn.setOnClickListener(this);
        mBinding.cancelBtn.setOnClickListener(this);
        PasswordCheckDialog.initWindowParams(this);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.confirm_btn) {
            // A null result means the input was refused; nothing is posted then and the dialog
            // stays as it is.
            String password = PasswordCheckDialog.checkedPassword(mBinding.inputEt.getText());
            if (password != null) {
                String name = mBleDevice.getName();
                // Names are compared ignoring case; a name not listed here, including a null one,
                // falls through to the generic set-password event.
                if ("CoolLEDM".equalsIgnoreCase(name)) {
                    EventAgent.post(new DeviceManager.SetPassword32Event(password, mBleDevice));
                } else if ("CoolLEDU".equalsIgnoreCase(name) || "iLedBike".equalsIgnoreCase(name)) {
                    EventAgent.post(new DeviceManager.SetCoolLEDUPasswordEvent(password, mBleDevice));
                } else {
                    EventAgent.post(new DeviceManager.SetPasswordEvent(password, mBleDevice));
                }
            }
        } else {
            // Any click other than confirm is the cancel button; a null listener is skipped.
            dismiss();
            if (mListener != null) {
                mListener.onCancelSetPasswordForDevice(mBleDevice);
            }
        }
    }
}
