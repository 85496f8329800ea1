/*
 * Shows a centered pop-up menu of actions for one program in a list: edit, copy, delete, move to
 * top, share and cancel. showDialog builds it with the program's index and data. onCreate inflates
 * the layout, wires every button to this dialog and sizes the window. A tap on an action button
 * calls the matching listener method with the stored index and program and then closes the dialog,
 * while cancel only closes it.
 */
package com.dorvevo.led1248.light.coolledm;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.dorvevo.led1248.R;
import com.dorvevo.led1248.databinding.CoolledmProgramLongClickDialogBinding;
import com.dorvevo.led1248.light.device.DeviceManager;

public class CoolledmProgramLongClickDialog extends Dialog implements View.OnClickListener {

    /**
     * Set by the four-argument constructor; the index and program are handed back unchanged to the
     * listener.
     */
    CoolledmProgramLongClickDialogBinding mBinding;
    int mIndex;
    DeviceManager.Program mProgram;
    OnProgramLongClickListener mListener;

    public interface OnProgramLongClickListener {
        void onItemLongClickEdit(int index, DeviceManager.Program program);

        void onItemLongClickCopied(int index, DeviceManager.Program program);

        void onItemLongClickDelete(int index, DeviceManager.Program program);

        void onItemLongClickToTop(int index, DeviceManager.Program program);

        void onItemLongClickShare(int index, DeviceManager.Program program);
    }

    public CoolledmProgramLongClickDialog(Context context) {
        super(context);
    }

    /**
     * program must be non-null, since initView reads its programType when the dialog is first
     * created.
     */
    public CoolledmProgramLongClickDialog(Context context, int index, DeviceManager.Program program, OnProgramLongClickListener listener) {
        super(context);
        mIndex = index;
        mProgram = program;
        mListener = listener;
    }

    /**
     * Creates and shows the dialog in one step; the returned instance lets the caller dismiss it
     * early.
     */
    public static CoolledmProgramLongClickDialog showDialog(Context context, int index, DeviceManager.Program program, OnProgramLongClickListener listener) {
        CoolledmProgramLongClickDialog dialog = new CoolledmProgramLongClickDialog(context, index, program, listener);
        dialog.show();
        return dialog;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The title feature must be requested before setContentView adds content, because Android
        // rejects feature requests after that.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        mBinding = CoolledmProgramLongClickDialogBinding.inflate(LayoutInflater.from(getContext()));
        setContentView(mBinding.getRoot());
        initView();
        initWindowParams();
    }

    private void initView() {
        mBinding.editTv.setOnClickListener(this);
        mBinding.copyTv.setOnClickListener(this);
        mBinding.deleteTv.setOnClickListener(this);
        mBinding.toTopTv.setOnClickListener(this);
        mBinding.shareTv.setOnClickListener(this);
        mBinding.cancelTv.setOnClickListener(this);
        // Sharing is offered only for program types 1 and 2
        if (mProgram.programType == 1
                || mProgram.programType == 2) {
            mBinding.shareLayout.setVisibility(View.VISIBLE);
        } else {
            mBinding.shareLayout.setVisibility(View.GONE);
        }
    }

    @Override
    public void onClick(View v) {
        // Cancel and any other view fall to default and only dismiss; with a null listener, every
        // button just closes the dialog.
        switch (v.getId()) {
            case R.id.edit_tv:
                if (mListener != null) {
                    mListener.onItemLongClickEdit(mIndex, mProgram);
                }
                break;
            case R.id.copy_tv:
                if (mListener != null) {
                    mListener.onItemLongClickCopied(mIndex, mProgram);
                }
                break;
            case R.id.delete_tv:
                if (mListener != null) {
                    mListener.onItemLongClickDelete(mIndex, mProgram);
                }
                break;
            case R.id.to_top_tv:
                if (mListener != null) {
                    mListener.onItemLongClickToTop(mIndex, mProgram);
                }
                break;
            case R.id.share_tv:
                if (mListener != null) {
                    mListener.onItemLongClickShare(mIndex, mProgram);
                }
                break;
            default:
                break;
        }
        // Dismiss runs after the listener call, so every tap closes the menu whatever the listener
        // did.
        dismiss();
    }

    /**
     * Back press and touches outside close the dialog. The transparent window background lets the
     * layout's own background show, and the window spans the full width with a height that fits
     * its content.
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
