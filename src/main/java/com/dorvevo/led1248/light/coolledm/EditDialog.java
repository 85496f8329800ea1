/*
 * Shows a centered pop-up with edit, copy, delete and cancel buttons for the list item at a given
 * index. It reports the choice as one of the action codes EDIT, COPY or DELETE along with that
 * index. Every button tap closes the dialog, and cancel reports nothing.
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
import com.dorvevo.led1248.databinding.EditDialogBinding;

public class EditDialog extends Dialog implements View.OnClickListener {

    /**
     * Action codes passed as actionType to onActionClick; they are separate from the view ids
     * matched in onClick.
     */
    public static final int EDIT = 0x01;
    public static final int COPY = 0x02;
    public static final int DELETE = 0x03;

    EditDialogBinding mBinding;
    int mIndex;

    public interface EditDialogListener {
        void onActionClick(int actionType, int index);
    }

    EditDialogListener mListener;

    public EditDialog(Context context) {
        super(context);
    }

    public EditDialog(Context context, int index, EditDialogListener listener) {
        super(context);
        mIndex = index;
        mListener = listener;
    }

    public static EditDialog showDialog(Context context, int index, EditDialogListener listener) {
        EditDialog dialog = new EditDialog(context, index, listener);
        dialog.show();
        return dialog;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Requested before setContentView, since Android refuses window features once content has
        // been added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        mBinding = EditDialogBinding.inflate(LayoutInflater.from(getContext()));
        setContentView(mBinding.getRoot());
        initView();
        initWindowParams();
    }

    private void initView() {
        mBinding.editTv.setOnClickListener(this);
        mBinding.copyTv.setOnClickListener(this);
        mBinding.deleteTv.setOnClickListener(this);
        mBinding.cancelTv.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Each action button maps its view id to one action code; with no listener set, any tap
        // only dismisses.
        switch (v.getId()) {
            case R.id.edit_tv:
                if (mListener != null) {
                    mListener.onActionClick(EDIT, mIndex);
                }
                break;
            case R.id.copy_tv:
                if (mListener != null) {
                    mListener.onActionClick(COPY, mIndex);
                }
                break;
            case R.id.delete_tv:
                if (mListener != null) {
                    mListener.onActionClick(DELETE, mIndex);
                }
                break;
            default:
                break;
        }
        dismiss();
    }

    /**
     * Cancelable by back press or outside touch, with a transparent background, centered, full
     * width and content height.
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
