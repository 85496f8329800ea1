/*
 * The constructor stores the flags, text and listener, and onCreate applies them to a title-less,
 * centred, full-width window on first show. The cancel button tells the listener and closes the
 * dialog. The confirm button posts the upgrade event first, then tells the listener, then closes.
 * Closing by back or an outside touch, which is possible only when the update is not forced, calls
 * neither callback.
 */
package com.dorvevo.led1248.light;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import com.dorvevo.led1248.databinding.HardwareUpdateDialogBinding;
import com.dorvevo.led1248.light.device.DeviceManager;
import com.dorvevo.library.infrastructure.eventbus.EventAgent;

/**
 * Asks whether to update the panel's firmware, as AppUpdateDialog does for the app: a forced
 * update cannot be cancelled by back or an outside touch. Confirming starts the update
 * (CoolleduOTAUpgradeEvent) and tells the listener. Without a description the layout's own text
 * stays.
 */
public class HardwareUpdateDialog extends Dialog {

    /**
     * Inverse of the forced flag. onCreate uses it for both back-key cancelling and outside-touch
     * cancelling.
     */
    boolean isCancelAble;
    String mUpdateDescription;
    UpdateListener mListener;
    HardwareUpdateDialogBinding mBinding;

    public HardwareUpdateDialog(Context context, boolean isForceUpgrade, String updateDescription, UpdateListener updateListener) {
        super(context);
        this.isCancelAble = !isForceUpgrade;
        this.mUpdateDescription = updateDescription;
        this.mListener = updateListener;
    }

    /**
     * Returns the dialog that is already showing, so the caller can dismiss it later.
     */
    public static HardwareUpdateDialog showUpdateDialog(Context context, boolean isForceUpgrade, String updateDescription, UpdateListener updateListener) {
        HardwareUpdateDialog updateDialog = new HardwareUpdateDialog(context, isForceUpgrade, updateDescription, updateListener);
        updateDialog.show();
        return updateDialog;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This must come before setContentView; Android throws if a window feature is requested
        // after content is added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        mBinding = HardwareUpdateDialogBinding.inflate(LayoutInflater.from(getContext()));
        setContentView(mBinding.getRoot());
        setCancelable(isCancelAble);
        setCanceledOnTouchOutside(isCancelAble);
        // TextUtils.isEmpty treats null and "" alike, so either one keeps the text that the layout
        // provides.
        if (!TextUtils.isEmpty(mUpdateDescription)) {
            mBinding.contentTv.setText(mUpdateDescription);
        }
        mBinding.cancelBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener is optional; the dialog closes whether or not it is set.
                if (mListener != null) {
                    mListener.onCancelUpdate();
                }
                dismiss();
            }
        });
        mBinding.confirmBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The event is posted before the listener is called and no matter whether a
                // listener is set, so the update starts even when no callback is given.
                EventAgent.post(new DeviceManager.CoolleduOTAUpgradeEvent());
                if (mListener != null) {
                    mListener.onConfirmUpdate();
                }
                dismiss();
            }
        });
        Window window = getWindow();
        if (window != null) {
            // The transparent background removes the default dialog frame so the layout's own
            // background shows. The window spans the screen width and wraps its content height.
            window.setBackgroundDrawableResource(android.R.color.transparent);
            window.setGravity(Gravity.CENTER);
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
    }

    /**
     * Each button tap calls exactly one of these methods. A back press or an outside touch calls
     * neither.
     */
    public interface UpdateListener {
        void onCancelUpdate();

        void onConfirmUpdate();
    }
}
