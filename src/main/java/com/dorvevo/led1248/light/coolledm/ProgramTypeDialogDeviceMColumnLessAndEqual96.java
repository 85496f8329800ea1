/*
 * Lets the user pick one of five program types from tappable rows. Each row's click is routed to
 * the dialog's own onClick. There the view id is mapped to an int code from 1 to 5, handed to the
 * listener if one was given, and the dialog is dismissed. The window sits at the top, spans the
 * full width and can be closed by back or an outside touch. Closing it that way does not notify
 * the listener.
 */
package com.dorvevo.led1248.light.coolledm;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import com.dorvevo.led1248.R;
import com.dorvevo.led1248.databinding.ProgramTypeDialogDeviceMColumnLessAndEqual96Binding;

public class ProgramTypeDialogDeviceMColumnLessAndEqual96 extends Dialog implements View.OnClickListener {

    /**
     * Type codes passed to onProgramTypeChoose; the other program-type dialogs in this package use
     * the same numbers for the same kinds.
     */
    public static final int TEXT = 1;
    public static final int GRAFFITI = 2;
    public static final int ANIMATION = 3;
    public static final int MATERIAL = 4;
    public static final int TEMPLATE = 5;
    /**
     * Null when the one-argument constructor is used; onClick then only dismisses.
     */
    ProgramTypeChooseListener mListener;
    ProgramTypeDialogDeviceMColumnLessAndEqual96Binding mBinding;

    public ProgramTypeDialogDeviceMColumnLessAndEqual96(Context context) {
        super(context);
    }

    public ProgramTypeDialogDeviceMColumnLessAndEqual96(Context context, ProgramTypeChooseListener listener) {
        super(context);
        mListener = listener;
    }

    /**
     * Returns the shown dialog so the caller can hold it, for example to dismiss it later.
     */
    public static ProgramTypeDialogDeviceMColumnLessAndEqual96 showDialog(Context context, ProgramTypeChooseListener listener) {
        ProgramTypeDialogDeviceMColumnLessAndEqual96 programTypeDialog = new ProgramTypeDialogDeviceMColumnLessAndEqual96(context, listener);
        programTypeDialog.show();
        return programTypeDialog;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Must run before setContentView; requesting a window feature after content is added
        // throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE);

        mBinding = ProgramTypeDialogDeviceMColumnLessAndEqual96Binding.inflate(LayoutInflater.from(getContext()));
        setContentView(mBinding.getRoot());

        initView();
        initWindowParams();
    }

    private void initView() {
        // All five rows share this dialog as their listener, and onClick tells them apart by view
        // id.
        mBinding.textLayout.setOnClickListener(this);
        mBinding.graffitiLayout.setOnClickListener(this);
        mBinding.animationLayout.setOnClickListener(this);
        mBinding.materialLayout.setOnClickListener(this);
        mBinding.templateLayout.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Stays -1 only if a view whose id matches no case is clicked, and -1 is still delivered
        // to the listener.
        int type = -1;
        switch (v.getId()) {
            case R.id.text_layout:
                type = TEXT;
                break;
            case R.id.graffiti_layout:
                type = GRAFFITI;
                break;
            // Example: a tap on the animation row gives type 3.
            case R.id.animation_layout:
                type = ANIMATION;
                break;
            case R.id.material_layout:
                type = MATERIAL;
                break;
            case R.id.template_layout:
                type = TEMPLATE;
                break;
            default:
                break;
        }

        // The listener is notified before dismissal, and the dialog closes whether or not a
        // listener exists.
        if (mListener != null)
            mListener.onProgramTypeChoose(type);

        dismiss();
    }

    private void initWindowParams() {
        // Back or an outside touch closes the dialog without any onProgramTypeChoose call.
        setCancelable(true);
        setCanceledOnTouchOutside(true);
        final Window window = getWindow();
        if (window != null) {
            window.setBackgroundDrawableResource(android.R.color.transparent);
            // Anchors the dialog to the top edge, horizontally centred.
            window.setGravity(Gravity.TOP | Gravity.CENTER_HORIZONTAL);

            window.setLayout(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
    }

    /**
     * Receives one of the type codes above, or -1 for an unmatched view.
     */
    public interface ProgramTypeChooseListener {

        void onProgramTypeChoose(int type);

    }

}
