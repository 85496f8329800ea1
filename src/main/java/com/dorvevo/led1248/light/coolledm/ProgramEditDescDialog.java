/*
 * Shows a one-time notice dialog with a single confirm button. The back key and outside touches
 * cannot close it. Tapping confirm stores true under FLAG through the CoolLED preference helper,
 * then dismisses. isFirstShow reads that same key, so callers can tell whether the notice has
 * already been acknowledged.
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

import com.dorvevo.led1248.CoolLED;
import com.dorvevo.led1248.databinding.ProgramEditDescDialogBinding;

public class ProgramEditDescDialog extends Dialog {

    /**
     * Preference key written by the confirm handler and read by isFirstShow; an absent key reads
     * as false.
     */
    public static final String FLAG = "IS_ProgramEditDescDialog_SHOW";

    ProgramEditDescDialogBinding mViewBinding;

    public static void show(Context context) {
        new ProgramEditDescDialog(context).show();
    }

    public ProgramEditDescDialog(Context context) {
        super(context);
        // Title removal is requested here, before any content exists, and onCreate requests it
        // again before setContentView.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        requestWindowFeature(Window.FEATURE_NO_TITLE);

        // The binding is inflated without a parent and its root becomes the dialog content;
        // initView depends on mViewBinding being set first.
        mViewBinding = ProgramEditDescDialogBinding.inflate(LayoutInflater.from(getContext()));
        setContentView(mViewBinding.getRoot());

        initView();
        initWindowParams();
    }

    /**
     * Returns false until confirm has been tapped once, and true on every later call.
     */
    public static boolean isFirstShow() {
        return CoolLED.getInstance().readBoolean(FLAG, false);
    }

    private void initView() {
        // With both cancel paths disabled, confirm is the only exit, so any close through the UI
        // also records the flag.
        setCancelable(false);
        setCanceledOnTouchOutside(false);

        mViewBinding.confirmBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CoolLED.getInstance().savePreference(FLAG, true);
                dismiss();
            }
        });
    }

    private void initWindowParams() {
        final Window window = getWindow();
        if (window != null) {
            // The transparent window background lets the layout draw its own shape; the window is
            // full width and as tall as its content.
            window.setBackgroundDrawableResource(android.R.color.transparent);
            window.setGravity(Gravity.CENTER);
            window.setLayout(
                    WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        }
    }

}
