/*
 * Asks the user for a program name before saving. An optional initial name is rendered into the
 * input field through one of three emoji text managers, chosen by the current
 * DeviceManager.DEVICE_TYPE. Cancel reports saveProgramCanceled and closes the dialog. Confirm
 * trims the input: an empty result shows a toast and keeps the dialog open, while any other result
 * goes to saveProgramFinished and closes it. Back or an outside touch closes the dialog without
 * calling the listener.
 */
package com.dorvevo.led1248.light.coolledm;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import butterknife.ButterKnife;

import com.dorvevo.led1248.CoolLED;
import com.dorvevo.led1248.R;
import com.dorvevo.led1248.databinding.SaveDialogBinding;
import com.dorvevo.led1248.light.device.DeviceManager;
import com.dorvevo.led1248.light.emoji.TextEmojiManager32128;
import com.dorvevo.led1248.light.emoji.TextEmojiManagerCoolLEDU;
import com.dorvevo.led1248.light.emoji.TextEmojiManagerCoolLEDUD;

public class SaveProgramDialog extends Dialog implements View.OnClickListener {

    /**
     * Initial text for the input; when null or empty the field keeps whatever the layout provides.
     */
    String mInputName;
    SaveProgramListener mListener;

    SaveDialogBinding mBinding;

    public static void showDialog(Context context, String inputName, SaveProgramListener listener) {

        SaveProgramDialog saveProgramDialog = new SaveProgramDialog(context, inputName, listener);
        saveProgramDialog.show();
    }

    /**
     * this(context) requests the no-title feature before the fields are stored; both fields are
     * read later in onCreate, which runs when show is called.
     */
    public SaveProgramDialog(Context context, String inputName, SaveProgramListener listener) {
        this(context);

        this.mInputName = inputName;
        this.mListener = listener;
    }

    /**
     * Requesting no title here, before onCreate sets content, is what removes the title bar for
     * this dialog.
     */
    public SaveProgramDialog(Context context) {
        super(context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        mBinding = SaveDialogBinding.inflate(LayoutInflater.from(getContext()));
        setContentView(mBinding.getRoot());

        ButterKnife.bind(this);

        // Window setup runs before initView here; initView still needs mBinding, which was set
        // just above.
        initWindowParams();
        initView();
    }

    private void initView() {
        setCancelable(true);
        setCanceledOnTouchOutside(true);

        // Prefill happens only for a non-empty name, and only for device types in one of the three
        // groups below; any other type leaves the field as inflated.
        if (!TextUtils.isEmpty(mInputName)) {
            // The pattern matches tokens like "i007" or "i119", meaning "i" followed by 000 to 119.
            if (DeviceManager.DEVICE_TYPE == 16 || DeviceManager.DEVICE_TYPE == 26 || DeviceManager.DEVICE_TYPE == 17 || DeviceManager.DEVICE_TYPE == 18 || DeviceManager.DEVICE_TYPE == 19 || DeviceManager.DEVICE_TYPE == 15 || DeviceManager.DEVICE_TYPE == 14 || DeviceManager.DEVICE_TYPE == 27 || DeviceManager.DEVICE_TYPE == 28) {
                // All three branches pass the same pattern; only the manager class that renders
                // the matched tokens into the field differs between device groups.
                TextEmojiManager32128.setTextViewWithEmojis(mBinding.inputEt, mInputName, "i0[0-9]{2}|i10[0-9]|i11[0-9]");
            } else if (DeviceManager.DEVICE_TYPE == 20 || DeviceManager.DEVICE_TYPE == 21 || DeviceManager.DEVICE_TYPE == 29 || DeviceManager.DEVICE_TYPE == 22 || DeviceManager.DEVICE_TYPE == 23 || DeviceManager.DEVICE_TYPE == 30 || DeviceManager.DEVICE_TYPE == 25 || DeviceManager.DEVICE_TYPE == 31 || DeviceManager.DEVICE_TYPE == 32) {
                TextEmojiManagerCoolLEDU.setTextViewWithEmojis(mBinding.inputEt, mInputName, "i0[0-9]{2}|i10[0-9]|i11[0-9]");
            } else if (DeviceManager.DEVICE_TYPE == 24) {
                TextEmojiManagerCoolLEDUD.setTextViewWithEmojis(mBinding.inputEt, mInputName, "i0[0-9]{2}|i10[0-9]|i11[0-9]");
            }
        }

        // Both buttons report to this dialog's onClick, which tells them apart by view id.
        mBinding.cancelTv.setOnClickListener(this);
        mBinding.confirmTv.setOnClickListener(this);
    }

    private void initWindowParams() {
        final Window window = getWindow();
        if (window != null) {
            window.setBackgroundDrawableResource(android.R.color.transparent);
            window.setGravity(Gravity.CENTER);
            window.setLayout(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.cancel_tv:
                // Cancel notifies the listener before closing, unlike back or outside touch, which
                // close silently.
                if (mListener != null)
                    mListener.saveProgramCanceled();
                dismiss();
                break;
            case R.id.confirm_tv:
                // Trimming makes whitespace-only input count as empty, so "  " becomes "" and
                // triggers the toast instead of a save.
                String inputContent = mBinding.inputEt.getText().toString().trim();
                // On empty input the dialog stays open so the user can type again.
                if (TextUtils.isEmpty(inputContent))
                    CoolLED.toastSafe(CoolLED.getInstance().string(R.string.save_program_input_empty));
                else {
                    if (mListener != null)
                        mListener.saveProgramFinished(inputContent);
                    dismiss();
                }
                break;
        }
    }

    /**
     * For each button press at most one method runs: saveProgramFinished with non-empty trimmed
     * text, or saveProgramCanceled.
     */
    public interface SaveProgramListener {

        void saveProgramFinished(String inputContent);

        void saveProgramCanceled();

    }

}
