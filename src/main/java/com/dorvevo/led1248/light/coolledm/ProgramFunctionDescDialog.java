/*
 * Displays a blocking information dialog whose only way out is a confirm button. Confirming saves
 * true under FLAG through the CoolLED preference helper and closes the dialog. isFirstShow reads
 * the same key with a default of false, which lets callers decide whether to show this dialog
 * again.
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
import android.view.WindowManager;

import com.dorvevo.led1248.CoolLED;
import com.dorvevo.led1248.databinding.ProgramFunctionDescDialogBinding;

public class ProgramFunctionDescDialog extends Dialog {

    /**
     * Key shared by isFirstShow and the confirm listener; its stored value only ever goes from
     * absent to true.
     */
    public static final String FLAG = "IS_ProgramFunctionDescDialog_SHOW";

    ProgramFunctionDescDialogBinding mViewBinding;

    public static void show(Context context) {
        new ProgramFunctionDescDialog(context).show();
    }

    public ProgramFunctionDescDialog(Context context) {
        super(context);
        // The no-title feature must be requested before content is added, so it is asked for here
        // and again at the top of onCreate.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        requestWindowFeature(Window.FEATURE_NO_TITLE);

        // Inflated with no parent view; initView reads mViewBinding, so inflation has to come
        // first.
        mViewBinding = ProgramFunctionDescDialogBinding.inflate(LayoutInflater.from(getContext()));
        setContentView(mViewBinding.getRoot());

        initView();
        initWindowParams();
    }

    /**
     * Reads the stored flag with a default of false, so it is true only after a confirm tap.
     */
    public static boolean isFirstShow() {
        return CoolLED.getInstance().readBoolean(FLAG, false);
    }

    private void initView() {
        // Back and outside touches are ignored, so the flag can only be set by the confirm button.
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
            window.setBackgroundDrawableResource(android.R.color.transparent);
            window.setGravity(Gravity.CENTER);
            // ViewGroup.LayoutParams.MATCH_PARENT is the constant that WindowManager.LayoutParams
            // inherits, so the window spans the full width and wraps its content height.
            window.setLayout(
                    ViewGroup.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        }
    }

}
