/*
 * Shows a popup of actions for one program in a list and reports the chosen action back to the
 * caller. The static showDialog builds the dialog with the program's list index, the program and a
 * listener, and then shows it. onCreate inflates the view binding, wires each action label to
 * onClick and sizes the window. onClick passes the index and program to the matching listener
 * method and then dismisses, so any tap closes the dialog.
 */
package com.dorvevo.led1248.light.coolledu;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.view.Window;

import com.dorvevo.led1248.R;
import com.dorvevo.led1248.databinding.CoolledmProgramLongClickDialogBinding;
import com.dorvevo.led1248.light.device.DeviceManager;

public class CoolleduProgramLongClickDialog extends Dialog implements View.OnClickListener {

    /**
     * Created in onCreate, so it is null until the dialog is first shown.
     */
    CoolledmProgramLongClickDialogBinding mBinding;
    OnProgramLongClickListener mListener;
    DeviceManager.CoolleduProgram mProgram;
    /**
     * Position of mProgram in the caller's list, passed back unchanged with every callback so the
     * caller can find the entry.
     */
    int mIndex;

    /**
     * Builds and shows the dialog in one call; the returned dialog can be kept so it can be
     * dismissed from outside.
     */
    public static CoolleduProgramLongClickDialog showDialog(Context context, int index, DeviceManager.CoolleduProgram program, OnProgramLongClickListener listener) {
        CoolleduProgramLongClickDialog mDialog = new CoolleduProgramLongClickDialog(context, index, program, listener);
        mDialog.show();
        return mDialog;
    }

    public CoolleduProgramLongClickDialog(Context context) {
        super(context);
    }

    public CoolleduProgramLongClickDialog(Context context, int index, DeviceManager.CoolleduProgram program, OnProgramLongClickListener listener) {
        super(context);
        mIndex = index;
        mProgram = program;
        mListener = listener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must run before setContentView, because Android rejects window feature requests once
        // content has been added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        mBinding = CoolledmProgramLongClickDialogBinding.inflate(LayoutInflater.from(getContext()));
        setContentView(mBinding.getRoot());

        initView();
        // Runs after setContentView so the layout settings apply to the window that now holds the
        // content.
        initWindowParams();
    }

    private void initView() {
        mBinding.editTv.setOnClickListener(this);
        mBinding.copyTv.setOnClickListener(this);
        mBinding.deleteTv.setOnClickListener(this);
        mBinding.toTopTv.setOnClickListener(this);

        mBinding.shareTv.setOnClickListener(this);
        mBinding.cancelTv.setOnClickListener(this);

        // sharing is offered only for program types 1 and 2
        if (mProgram.programType == 1 || mProgram.programType == 2) {
            mBinding.shareLayout.setVisibility(View.VISIBLE);
        } else {
            mBinding.shareLayout.setVisibility(View.GONE);
        }
    }

    @Override
    public void onClick(View v) {
        // The cancel label has no case and falls to default, so it only closes the dialog; a null
        // listener likewise turns every action into a plain close.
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
        // Reached after every branch, so the dialog never stays open after a tap.
        dismiss();
    }

    private void initWindowParams() {
        setCancelable(true);
        setCanceledOnTouchOutside(true);
        Window dialogWindow = getWindow();
        if (dialogWindow != null) {
            // A transparent window background lets the layout's own background show instead of the
            // default dialog frame.
            dialogWindow.setBackgroundDrawableResource(android.R.color.transparent);
            dialogWindow.setGravity(Gravity.CENTER);
            // Full screen width and only as tall as the content, centred on the screen.
            dialogWindow.setLayout(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        }
    }

    /**
     * Callbacks for the five actions; each gets the index and program the dialog was created with.
     */
    public interface OnProgramLongClickListener {
        void onItemLongClickEdit(int index, DeviceManager.CoolleduProgram program);

        void onItemLongClickCopied(int index, DeviceManager.CoolleduProgram program);

        void onItemLongClickDelete(int index, DeviceManager.CoolleduProgram program);

        void onItemLongClickToTop(int index, DeviceManager.CoolleduProgram program);

        void onItemLongClickShare(int index, DeviceManager.CoolleduProgram program);
    }
}
