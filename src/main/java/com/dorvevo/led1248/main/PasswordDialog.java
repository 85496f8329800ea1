/*
 * Shows a dialog that asks for a password before a Bluetooth LE device is passed on to a caller.
 * The static showDialog builds it with the device and a listener, and onCreate inflates the
 * layout, binds the views through ButterKnife and sets up the window. A confirm click closes the
 * keyboard; if the trimmed input matches the expected value, it hands the stored device to the
 * listener and dismisses, and otherwise it shows a toast and stays open. Cancel only closes the
 * keyboard and dismisses, so the listener is not called on that path.
 */
package com.dorvevo.led1248.main;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dorvevo.infrastructure.commom.tools.SoftKeyboardUtils;
import com.dorvevo.infrastructure.fastble.data.BleDevice;
import com.dorvevo.led1248.CoolLED;
import com.dorvevo.led1248.R;
import com.dorvevo.led1248.widget.international.AppTextView;

import java.lang.ref.WeakReference;

public class PasswordDialog extends Dialog {

    public static void showDialog(Activity activity, BleDevice bleDevice, PasswordListener listener) {
        new PasswordDialog(activity, bleDevice, listener).show();
    }

    /**
     * Callback made once the entered password is accepted; it receives the same device the dialog
     * was created with.
     */
    public interface PasswordListener {
        void onPasswordComplete(BleDevice bleDevice);
    }

    @BindView(R.id.cancel_tv)
    AppTextView cancelTv;
    @BindView(R.id.confirm_tv)
    AppTextView confirmTv;
    @BindView(R.id.input_tv)
    EditText inputTv;

    private WeakReference<Activity> mAtyReference;
    private BleDevice mBleDevice;
    private PasswordListener mListener;

    /**
     * Chains to the one-argument constructor to apply the theme, then stores the device and
     * listener that onViewClicked reads later; the listener may be null.
     */
    public PasswordDialog(Activity activity, BleDevice bleDevice, PasswordListener listener) {
        this(activity);
        mAtyReference = new WeakReference<>(activity);
        mBleDevice = bleDevice;
        mListener = listener;
    }

    public PasswordDialog(@NonNull Context context) {
        // This constructor alone leaves the device and listener null, so an accepted password
        // would call no listener.
        super(context, R.style.dialog_soft_input);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.password_dialog);
        // Binding must follow setContentView so the ids exist in the inflated layout; it also
        // routes both button clicks to onViewClicked.
        ButterKnife.bind(this);
        initWindowParams();
        // Back presses and outside taps do not close the dialog, so the only ways out are an
        // accepted confirm or the cancel button.
        this.setCancelable(false);
        this.setCanceledOnTouchOutside(false);
    }

    @OnClick({R.id.confirm_tv, R.id.cancel_tv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.confirm_tv:
                SoftKeyboardUtils.closeInput(inputTv);
                // Because of the trim and the case-insensitive compare, an input of " 1234 " is
                // accepted; empty or whitespace-only input gets the please_input toast instead.
                String password = inputTv.getText().toString().trim();
                if (!TextUtils.isEmpty(password)) {
                    if (password.equalsIgnoreCase("1234")) {
                        if (mListener != null) {
                            mListener.onPasswordComplete(mBleDevice);
                        }
                        // The listener runs before dismiss, so the dialog is still showing while
                        // the callback executes.
                        dismiss();
                    } else {
                        CoolLED.toastSafe(CoolLED.getInstance().string(R.string.wrong_password));
                    }
                } else {
                    CoolLED.toastSafe(CoolLED.getInstance().string(R.string.please_input));
                }
                break;
            case R.id.cancel_tv:
                SoftKeyboardUtils.closeInput(inputTv);
                dismiss();
                break;
        }
    }

    private void initWindowParams() {
        Window window = getWindow();
        // allow the dialog to take focus and show the soft keyboard
        window.clearFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM | WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);
        // ADJUST_RESIZE shrinks the window to make room for the keyboard, and STATE_VISIBLE asks
        // for the keyboard when the window gains focus.
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE | WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);
        if (window != null) {
            window.setBackgroundDrawableResource(android.R.color.transparent);
            window.setGravity(Gravity.CENTER);
            window.setWindowAnimations(R.style.AnimBottom);
            // The window fills the full width and takes its height from the content, centred on a
            // transparent background so only the layout's own shape is drawn.
            window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        }
    }
}
