/*
 * Edits the display name of a device identified by its MAC address, starting from the old name. A
 * non-blank, trimmed name is passed to the listener with the MAC, and then the dialog closes; a
 * blank one raises a toast and keeps the dialog open. Cancel, back or a touch outside closes it
 * without calling the listener.
 */
package com.dorvevo.led1248.light.device;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.dorvevo.led1248.CoolLED;
import com.dorvevo.led1248.R;
import com.dorvevo.led1248.databinding.RenameDialogBinding;

/**
 * Asks for a new name for the panel at mac; the name is handed to the listener, which keeps it.
 */
public class RenameDialog extends Dialog implements View.OnClickListener {

    /**
     * Called only on confirm, and only with a non-empty name.
     */
    public interface RenameListener {
        void onRename(String mac, String newName);
    }

    RenameDialogBinding mBinding;
    private final String mMac;
    private final String mOldName;
    private final RenameListener mListener;

    public RenameDialog(Activity activity, String mac, String oldName, RenameListener listener) {
        super(activity);
        mMac = mac;
        mOldName = oldName;
        mListener = listener;
    }

    public static RenameDialog show(Activity activity, String mac, String oldName, RenameListener listener) {
        RenameDialog dialog = new RenameDialog(activity, mac, oldName, listener);
        dialog.show();
        return dialog;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        mBinding = RenameDialogBinding.inflate(LayoutInflater.from(getContext()));
        setContentView(mBinding.getRoot());
        // With no old name the field starts empty; otherwise the cursor is placed after the last
        // character so typing appends.
        if (mOldName != null) {
            mBinding.inputEt.setText(mOldName);
            mBinding.inputEt.setSelection(mOldName.length());
        }
        mBinding.confirmBtn.setOnClickListener(this);
        mBinding.cancelBtn.setOnClickListener(this);
        initWindowParams();
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.confirm_btn) {
            // Trimming first means input of spaces only counts as empty: "  " becomes "" and is
            // rejected.
            String name = mBinding.inputEt.getText() == null ? "" : mBinding.inputEt.getText().toString().trim();
            if (TextUtils.isEmpty(name)) {
                CoolLED.toastSafe(CoolLED.getInstance().string(R.string.please_input));
                return;
            }
            if (mListener != null) {
                mListener.onRename(mMac, name);
            }
        }
        // Reached both on confirm with a valid name and on cancel.
        dismiss();
    }

    /**
     * A transparent window background lets the layout draw its own shape; the dialog spans the
     * screen width, is as tall as its content and sits centred.
     */
    private void initWindowParams() {
        setCancelable(true);
        setCanceledOnTouchOutside(true);
        Window window = getWindow();
        if (null != window) {
            window.setBackgroundDrawableResource(android.R.color.transparent);
            window.setGravity(Gravity.CENTER);
            window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        }
    }
}
