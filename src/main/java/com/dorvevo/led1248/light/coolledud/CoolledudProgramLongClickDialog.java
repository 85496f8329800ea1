/*
 * Presents the action menu for one stored program, built from a view binding whose edit, copy,
 * delete, to-top, share and cancel views all report back to this dialog's onClick. The caller
 * supplies the list index, the program and a listener, usually through showDialog, and onCreate
 * then inflates the layout, wires the views and sizes the window. The share row is shown only for
 * program types 1 and 2. A tap on any wired view forwards the index and program to the matching
 * listener method, if a listener was given, and then closes the dialog.
 */
package com.dorvevo.led1248.light.coolledud;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.dorvevo.led1248.R;
import com.dorvevo.led1248.databinding.CoolledudProgramLongClickDialogBinding;
import com.dorvevo.led1248.light.device.DeviceManager;

public class CoolledudProgramLongClickDialog extends Dialog implements View.OnClickListener {

    /**
     * Created in onCreate, so it is null until the dialog is first shown.
     */
    CoolledudProgramLongClickDialogBinding mBinding;
    int mIndex;
    DeviceManager.CoolleduProgram mProgram;
    OnProgramLongClickListener mListener;
    public CoolledudProgramLongClickDialog(Context context) {
        super(context);
    }
    /**
     * Keeps the values for onCreate, which runs on the first show; initView reads mProgram there,
     * so program must not be null.
     */
    public CoolledudProgramLongClickDialog(Context context, int index, DeviceManager.CoolleduProgram program, OnProgramLongClickListener listener) {
        super(context);
        mIndex = index;
        mProgram = program;
        mListener = listener;
    }

    /**
     * Builds and shows the dialog in one step and returns it so the caller can dismiss it later.
     */
    public static CoolledudProgramLongClickDialog showDialog(Context context, int index, DeviceManager.CoolleduProgram program, OnProgramLongClickListener listener) {
        CoolledudProgramLongClickDialog dialog = new CoolledudProgramLongClickDialog(context, index, program, listener);
        dialog.show();
        return dialog;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The no-title feature has to be requested before setContentView adds content, or Android
        // throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        mBinding = CoolledudProgramLongClickDialogBinding.inflate(LayoutInflater.from(getContext()));
        setContentView(mBinding.getRoot());
        initView();
        // Runs after setContentView, so the window already exists when its layout and background
        // are changed.
        initWindowParams();
    }

    private void initView() {
        mBinding.editTv.setOnClickListener(this);
        mBinding.copyTv.setOnClickListener(this);
        mBinding.deleteTv.setOnClickListener(this);
        mBinding.toTopTv.setOnClickListener(this);
        mBinding.shareTv.setOnClickListener(this);
        mBinding.cancelTv.setOnClickListener(this);

        // sharing is only offered for program types 1 and 2
        if (mProgram.programType == 1
                || mProgram.programType == 2) {
            mBinding.shareLayout.setVisibility(View.VISIBLE);
        } else {
            mBinding.shareLayout.setVisibility(View.GONE);
        }
    }
    /**
     * Each view id maps to exactly one listener callback, and the listener may be null.
     */
    @Override
    public void onClick(View v) {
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
        }
        // Reached for every click, including cancel, so the menu always closes after one choice.
        dismiss();
    }


    private void initWindowParams() {
        setCancelable(true);
        setCanceledOnTouchOutside(true);
        Window window = getWindow();
        if (window != null) {
            // A transparent window background lets the layout's own rounded or shaped background
            // show without the default dialog frame behind it.
            window.setBackgroundDrawableResource(android.R.color.transparent);
            window.setGravity(Gravity.CENTER);
            // The dialog fills the screen width, and its height is only as tall as the menu rows.
            window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        }
    }

    /**
     * Each callback receives the index and program exactly as they were passed to the dialog.
     */
    public interface OnProgramLongClickListener {
        void onItemLongClickEdit(int index, DeviceManager.CoolleduProgram program);

        void onItemLongClickCopied(int index, DeviceManager.CoolleduProgram program);

        void onItemLongClickDelete(int index, DeviceManager.CoolleduProgram program);
        void onItemLongClickToTop(int index, DeviceManager.CoolleduProgram program);
        void onItemLongClickShare(int index, DeviceManager.CoolleduProgram program);
    }
}
