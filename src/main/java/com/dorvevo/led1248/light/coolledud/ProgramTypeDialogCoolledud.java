/*
 * A dialog offering five program types. A tap on one option is mapped to its constant, reported to
 * the listener, and then closes the dialog. The dialog is shown full width at the top with a
 * transparent window background, and it closes on back or on an outside touch.
 */
package com.dorvevo.led1248.light.coolledud;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;

import com.dorvevo.led1248.R;
import com.dorvevo.led1248.databinding.ProgramTypeDialogCoolledudBinding;

public class ProgramTypeDialogCoolledud extends Dialog implements View.OnClickListener {

    /**
     * Codes passed to onProgramTypeChoose, one for each option layout.
     */
    public static final int TEXT = 1;
    public static final int GRAFFITI = 2;
    public static final int ANIMATION = 3;
    public static final int MATERIAL = 4;
    public static final int TEMPLATE = 5;

    ProgramTypeDialogCoolledudBinding mBinding;

    ProgramTypeChooseListener mListener;

    /**
     * Without a listener, a tap only closes the dialog.
     */
    public ProgramTypeDialogCoolledud(@NonNull Context context) {
        super(context);
    }

    public ProgramTypeDialogCoolledud(@NonNull Context context, ProgramTypeChooseListener listener) {
        super(context);
        this.mListener = listener;
    }

    /**
     * onCreate, and so the layout and window setup, runs when show() first displays the dialog.
     */
    public static ProgramTypeDialogCoolledud showDialog(
            Context context, ProgramTypeChooseListener listener) {
        ProgramTypeDialogCoolledud dialog = new ProgramTypeDialogCoolledud(context, listener);
        dialog.show();
        return dialog;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must come before setContentView, because Android rejects feature requests once content
        // has been added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        mBinding = ProgramTypeDialogCoolledudBinding.inflate(LayoutInflater.from(getContext()));
        setContentView(mBinding.getRoot());
        initView();
        // Applied after the content is set; getWindow() may be null, which initWindowParams
        // checks.
        initWindowParams();
    }

    private void initView() {
        mBinding.textLayout.setOnClickListener(this);
        mBinding.graffitiLayout.setOnClickListener(this);
        mBinding.animationLayout.setOnClickListener(this);
        mBinding.materialLayout.setOnClickListener(this);
        mBinding.templateLayout.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Stays -1 for any view other than the five option layouts.
        int type = -1;
        int id = v.getId();
        if (id == R.id.text_layout) {
            type = TEXT;
        } else if (id == R.id.graffiti_layout) {
            type = GRAFFITI;
        } else if (id == R.id.animation_layout) {
            type = ANIMATION;
        } else if (id == R.id.material_layout) {
            type = MATERIAL;
        } else if (id == R.id.template_layout) {
            type = TEMPLATE;
        }

        if (mListener != null) {
            mListener.onProgramTypeChoose(type);
        }
        // Every tap closes the dialog, after the listener has run.
        dismiss();
    }

    private void initWindowParams() {
        setCancelable(true);
        setCanceledOnTouchOutside(true);

        Window dialogWindow = getWindow();
        if (dialogWindow != null) {
            // Transparent, so only the layout's own background shows.
            dialogWindow.setBackgroundDrawableResource(android.R.color.transparent);
            dialogWindow.setGravity(Gravity.TOP | Gravity.CENTER_HORIZONTAL);
            dialogWindow.setLayout(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        }
    }

    /**
     * Receives one of TEXT to TEMPLATE, or -1.
     */
    public static interface ProgramTypeChooseListener {
        void onProgramTypeChoose(int programType);
    }

}
