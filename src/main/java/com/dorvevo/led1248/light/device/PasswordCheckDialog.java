/*
 * The dialog cannot be cancelled, because initWindowParams turns off back and outside-touch
 * cancelling. Only its two buttons act. Confirm checks the typed text with checkedPassword, then
 * posts one of three check events chosen by the device name, and leaves the dialog open. Cancel
 * dismisses the dialog, then tells the listener. checkedPassword and initWindowParams are static
 * and package-visible, so other dialogs in this package can reuse them.
 */
package com.dorvevo.led1248.light.device;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.text.InputType;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.dorvevo.led1248.CoolLED;
import com.dorvevo.led1248.R;
import com.dorvevo.led1248.databinding.PasswordCheckDialogBinding;
import com.dorvevo.library.fastble.data.BleDevice;
import com.dorvevo.library.infrastructure.eventbus.EventAgent;

/**
 * Asks for the password of a connected panel after the saved one was refused, and sends it to the
 * panel in the check event of its kind. The answer comes back to the host (DeviceFragment), which
 * closes this dialog; cancel disconnects through the listener.
 */
public class PasswordCheckDialog extends Dialog implements View.OnClickListener {

    public interface CheckPasswordDialogListener {
        void onCancelCheckPasswordForDevice(BleDevice device);
    }

    PasswordCheckDialogBinding mBinding;
    private final BleDevice mBleDevice;
    private final CheckPasswordDialogListener mListener;

    /**
     * Takes an Activity as the dialog's context. The device and the listener are fixed for the
     * dialog's lifetime.
     */
    public PasswordCheckDialog(Activity activity, BleDevice bleDevice, CheckPasswordDialogListener listener) {
        super(activity);
        mBleDevice = bleDevice;
        mListener = listener;
    }

    /**
     * Note the argument order: the listener comes first here but last in the constructor.
     */
    public static PasswordCheckDialog show(CheckPasswordDialogListener listener, Activity activity, BleDevice bleDevice) {
        PasswordCheckDialog dialog = new PasswordCheckDialog(activity, bleDevice, listener);
        dialog.show();
        return dialog;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        mBinding = PasswordCheckDialogBinding.inflate(LayoutInflater.from(getContext()));
        setContentView(mBinding.getRoot());
        // Shows a numeric keypad and masks the typed digits.
        mBinding.inputEt.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_VARIATION_PASSWORD);
        mBinding.confirmBtn.setOnClickListener(this);
        mBinding.cancelBtn.setOnClickListener(this);
        // Runs after setContentView, so the window layout applies to the inflated content.
        initWindowParams(this);
    }

    @Override
    public void onClick(View v) {
        // Every other click is handled as cancel, which in practice means only cancelBtn.
        if (v.getId() == R.id.confirm_btn) {
            String password = checkedPassword(mBinding.inputEt.getText());
            // A null result means checkedPassword has already shown a toast, so nothing is sent
            // and the dialog stays open for another try.
            if (password != null) {
                String name = mBleDevice.getName();
                // Names are compared ignoring case. "CoolLEDM" gets the 32 event, "CoolLEDU" and
                // "iLedBike" get the CoolLEDU event, and any other name, including null, gets the
                // generic event.
                if ("CoolLEDM".equalsIgnoreCase(name)) {
                    EventAgent.post(new DeviceManager.CheckPassword32Event(password, mBleDevice));
                } else if ("CoolLEDU".equalsIgnoreCase(name) || "iLedBike".equalsIgnoreCase(name)) {
                    EventAgent.post(new DeviceManager.CheckCoolLEDUPasswordEvent(password, mBleDevice));
                } else {
                    EventAgent.post(new DeviceManager.CheckPasswordEvent(password, mBleDevice));
                }
            }
        } else {
            // The dialog is dismissed before the listener runs, so the listener sees it already
            // closed.
            dismiss();
            if (mListener != null) {
                mListener.onCancelCheckPasswordForDevice(mBleDevice);
            }
        }
    }

    /**
     * The typed password when it has six digits; otherwise tells the user and returns null.
     */
    static String checkedPassword(CharSequence input) {
        // Null input counts as empty, and surrounding spaces are trimmed first.
        String password = input == null ? "" : input.toString().trim();
        if (password.isEmpty()) {
            CoolLED.toastSafe(CoolLED.getInstance().string(R.string.please_input));
            return null;
        }
        // Exactly six ASCII digits: " 123456 " passes after trimming, while "12345" or "12a456"
        // shows the wrong_password toast.
        if (!password.matches("[0-9]{6}")) {
            CoolLED.toastSafe(CoolLED.getInstance().string(R.string.wrong_password));
            return null;
        }
        return password;
    }

    static void initWindowParams(Dialog dialog) {
        // With both flags off, back and outside touches do nothing, so every dialog passed here
        // must offer its own button to close.
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        Window window = dialog.getWindow();
        if (null != window) {
            window.setBackgroundDrawableResource(android.R.color.transparent);
            window.setGravity(Gravity.CENTER);
            // These WindowManager.LayoutParams constants have the same values as ViewGroup's, so
            // the window spans the full width and wraps its content height.
            window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        }
    }
}
