/*
 * Shows a bottom-anchored dialog offering three pattern types. A tap on one of the three layouts
 * sends its type code to the listener given at construction, then closes the dialog. showDialog
 * builds and shows the dialog in one call. onCreate inflates the binding, wires the clicks, then
 * sizes the window.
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

import androidx.annotation.NonNull;

import com.dorvevo.led1248.R;
import com.dorvevo.led1248.databinding.PatternTypeDialogBinding;

public class PatternTypeDialog extends Dialog implements View.OnClickListener {

    /**
     * Type codes passed to onPatternTypeChoose: 1 for the graffiti layout, 2 for animation, 3 for
     * material.
     */
    public static final int GRAFFITI = 1;
    public static final int ANIMATION = 2;
    public static final int MATERIAL = 3;

    PatternTypeDialogBinding mBinding;

    PatternTypeChooseListener mListener;

    /**
     * Leaves mListener null, so a tap only dismisses the dialog.
     */
    public PatternTypeDialog(@NonNull Context context) {
        super(context);
    }

    public PatternTypeDialog(@NonNull Context context, PatternTypeChooseListener listener) {
        super(context);

        mListener = listener;
    }

    public static PatternTypeDialog showDialog(Context context, PatternTypeChooseListener listener) {
        PatternTypeDialog dialog = new PatternTypeDialog(context, listener);
        dialog.show();
        return dialog;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must come before setContentView, because Android rejects window feature requests once
        // content has been added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);

        mBinding = PatternTypeDialogBinding.inflate(LayoutInflater.from(this.getContext()));

        setContentView(mBinding.getRoot());

        initView();
        initWindowParams();
    }

    private void initView() {
        mBinding.animationLayout.setOnClickListener(this);
        mBinding.graffitiLayout.setOnClickListener(this);
        mBinding.materialLayout.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();

        if (id == R.id.animation_layout) {
            if (null != mListener) {
                mListener.onPatternTypeChoose(ANIMATION);
            }
        } else if (id == R.id.graffiti_layout) {
            if (null != mListener) {
                mListener.onPatternTypeChoose(GRAFFITI);
            }
        } else if (id == R.id.material_layout) {
            if (null != mListener) {
                mListener.onPatternTypeChoose(MATERIAL);
            }
        }
        // Runs after every click, even with no listener or an unmatched id, so each selection
        // closes the dialog.
        this.dismiss();
    }

    private void initWindowParams() {
        this.setCancelable(true);
        this.setCanceledOnTouchOutside(true);

        Window window = this.getWindow();
        if (null != window) {
            // The transparent background lets the layout draw its own shape. Full width plus
            // bottom gravity pins the dialog along the bottom edge of the screen.
            window.setBackgroundDrawableResource(android.R.color.transparent);
            window.setGravity(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
    }


    public interface PatternTypeChooseListener {
        void onPatternTypeChoose(int type);
    }
}
