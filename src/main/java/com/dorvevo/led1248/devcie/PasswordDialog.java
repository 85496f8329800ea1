/*
 * Shows a modal dialog that asks for a password before a device is connected. showDialog builds
 * and shows it with the device and listener to use. On confirm, the trimmed input is compared,
 * ignoring case, with a fixed string. A match calls onPasswordComplete with the stored device and
 * closes the dialog, while empty or wrong input only shows a toast. Cancel calls onInputCancel and
 * closes, and the back key and outside touches do not close it.
 */
package com.dorvevo.led1248.devcie;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dorvevo.library.fastble.data.BleDevice;
import com.dorvevo.led1248.CoolLED;
import com.dorvevo.led1248.R;
import com.dorvevo.library.widget.international.AppTextView;

import java.lang.ref.WeakReference;

public class PasswordDialog extends Dialog implements DialogInterface.OnDismissListener{

    @BindView(R.id.input_tv)
    EditText inputTv;
    @BindView(R.id.cancel_tv)
    AppTextView cancelTv;
    @BindView(R.id.confirm_tv)
    AppTextView confirmTv;
    private WeakReference<Activity> mAtyReference;

    private PasswordListener mListener;
    /**
     * The device handed back to the listener once the password matches.
     */
    private BleDevice mBleDevice;

    public static void showDialog(Activity a, BleDevice bleDevice, PasswordListener listener) {
        PasswordDialog dialog = new PasswordDialog(a, bleDevice, listener);
        dialog.show();
    }

    public PasswordDialog(Context context) {
        // Uses the dialog_soft_input theme, which the window setup below pairs with keyboard
        // handling.
        super(context, R.style.dialog_soft_input);
    }

    public PasswordDialog(Activity a, BleDevice bleDevice, PasswordListener listener) {
        this(a);
        mAtyReference = new WeakReference<>(a);

        mBleDevice = bleDevice;
        mListener = listener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.password_dialog);
        // Binding must follow setContentView, because ButterKnife looks up the fields and click
        // targets in the content just set.
        ButterKnife.bind(this);

        initWindowParams();
        // With both turned off, the dialog closes only through its cancel and confirm buttons.
        setCancelable(false);
        setCanceledOnTouchOutside(false);
    }

    @OnClick({R.id.cancel_tv, R.id.confirm_tv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.cancel_tv:
                // The listener is optional, so a dialog built with the one-argument constructor
                // just closes.
                if(mListener != null) mListener.onInputCancel();
                dismiss();
                break;
            case R.id.confirm_tv:
                // Surrounding spaces are removed before the empty check and the comparison.
                String inputPwd = inputTv.getText().toString().trim();
                if (TextUtils.isEmpty(inputPwd)) {
                    CoolLED.toastSafe(CoolLED.getInstance().string(R.string.please_input));
                } else {
                    if (inputPwd.equalsIgnoreCase("1234")) {
                        if(mListener != null) mListener.onPasswordComplete(mBleDevice);
                        dismiss();
                    } else {
                        CoolLED.toastSafe(CoolLED.getInstance().string(R.string.wrong_password));
                    }
                }
                break;
        }
    }

    /**
     * 初始化dialog参数
     */
    private void initWindowParams() {
        Window window = getWindow();
        // Clearing these flags lets the input field take focus and bring up the keyboard.
        window.clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE | WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
        // 弹出的对话框输入框被键盘遮挡
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        if (window != null) {
            window.setBackgroundDrawableResource(android.R.color.transparent);
            window.setGravity(Gravity.CENTER);
            window.setWindowAnimations(R.style.AnimBottom);
            // Spans the full width and is as tall as its content.
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        if(mListener != null) mListener.onInputCancel();
    }

    /**
     * onPasswordComplete fires after a correct password and onInputCancel after the cancel button.
     */
    public interface PasswordListener {
        void onPasswordComplete(BleDevice bleDevice);
        void onInputCancel();
    }
}
