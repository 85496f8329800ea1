/*
 * A full-width dialog pinned to the top of the screen that offers two program types, text or
 * template. It reports the chosen type through a callback and then closes itself. showDialog
 * builds and shows it in one call. onCreate inflates the bound layout, wires both option rows to
 * onClick, then applies the window settings.
 */
package com.dorvevo.led1248.light.coolledu;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import com.dorvevo.led1248.R;
import com.dorvevo.led1248.databinding.ProgramTypeDialogDeviceUColumnThan192Binding;

public class ProgramTypeDialogDeviceUColumnThan192 extends Dialog implements View.OnClickListener {

    /**
     * These are the type codes handed to the listener, and the gap between 1 and 5 is intentional
     * in the sense that callers compare against these constants, not a sequence.
     */
    public static final int TEXT=1;
    public static final int TEMPLATE=5;


    ProgramTypeDialogDeviceUColumnThan192Binding mBinding;
    /**
     * This is null when the one-argument constructor is used, so a click then only dismisses the
     * dialog.
     */
    ProgramTypeChooseListener mListener;

    public interface ProgramTypeChooseListener {
        void onProgramTypeChoose(int type);
    }

    public static ProgramTypeDialogDeviceUColumnThan192 showDialog(Context context, ProgramTypeChooseListener listener) {
        ProgramTypeDialogDeviceUColumnThan192 dialog = new ProgramTypeDialogDeviceUColumnThan192(context, listener);
        dialog.show();
        return dialog;
    }

    public ProgramTypeDialogDeviceUColumnThan192(Context context) {
        super(context);
    }

    public ProgramTypeDialogDeviceUColumnThan192(Context context, ProgramTypeChooseListener listener) {
        super(context);
        mListener = listener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This must run before setContentView, because Android rejects window features requested
        // after the content is set.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        mBinding = ProgramTypeDialogDeviceUColumnThan192Binding.inflate(LayoutInflater.from(getContext()));
        setContentView(mBinding.getRoot());
        initView();
        initWindowParams();
    }

    private void initView() {
        mBinding.textLayout.setOnClickListener(this);
        mBinding.templateLayout.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // The mode stays -1 if the clicked view is neither row, and that -1 is still passed to the
        // listener.
        int mode = -1;
        switch (v.getId()) {
            case R.id.text_layout:
                mode=TEXT;
                break;

            case R.id.template_layout:
                mode=TEMPLATE;
                break;
        }
        if (mListener != null) {

            mListener.onProgramTypeChoose(mode);
        }
        // Dismissal comes after the callback, so the listener runs while the dialog is still
        // showing.
        dismiss();
    }

    private void initWindowParams() {
        setCancelable(true);
        setCanceledOnTouchOutside(true);
        Window window = getWindow();
        if (window != null) {
            // The transparent background lets the layout draw its own shape. Width fills the
            // screen and height wraps the content, centred at the top.
            window.setBackgroundDrawableResource(android.R.color.transparent);
            window.setGravity(Gravity.CENTER_HORIZONTAL | Gravity.TOP);
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
    }
}
