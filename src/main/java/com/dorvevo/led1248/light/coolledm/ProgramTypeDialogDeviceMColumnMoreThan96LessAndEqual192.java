/*
 * Lets the user pick among three program types: text, graffiti and template. A tap on any row
 * reaches onClick, which maps the row's view id to code 1, 2 or 5. It passes that code to the
 * listener when one is set and always dismisses afterwards. The window is top-anchored, full width
 * and cancelable by back or an outside touch; cancelling that way sends nothing to the listener.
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
import com.dorvevo.led1248.databinding.ProgramTypeDialogDeviceMColumnMoreThan96LessAndEqual192Binding;

public class ProgramTypeDialogDeviceMColumnMoreThan96LessAndEqual192 extends Dialog implements View.OnClickListener {

    /**
     * Codes keep the gap left for 3 and 4, so TEMPLATE is 5 here as in the other program-type
     * dialogs of this package.
     */
    public static final int TEXT = 1;
    public static final int GRAFFITI = 2;
    public static final int TEMPLATE = 5;

    /**
     * May be null if the context-only constructor was used, in which case a tap just closes the
     * dialog.
     */
    ProgramTypeChooseListener mListener;
    ProgramTypeDialogDeviceMColumnMoreThan96LessAndEqual192Binding mBinding;

    public ProgramTypeDialogDeviceMColumnMoreThan96LessAndEqual192(Context context) {
        super(context);
    }

    public ProgramTypeDialogDeviceMColumnMoreThan96LessAndEqual192(Context context, ProgramTypeChooseListener listener) {
        super(context);
        mListener = listener;
    }

    /**
     * Creates, shows and returns the dialog so the caller can keep a handle to it.
     */
    public static ProgramTypeDialogDeviceMColumnMoreThan96LessAndEqual192 showDialog(Context context, ProgramTypeChooseListener listener) {
        ProgramTypeDialogDeviceMColumnMoreThan96LessAndEqual192 programTypeDialog = new ProgramTypeDialogDeviceMColumnMoreThan96LessAndEqual192(context, listener);
        programTypeDialog.show();
        return programTypeDialog;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Requested before setContentView, as window features cannot be added once content is set.
        requestWindowFeature(Window.FEATURE_NO_TITLE);

        mBinding = ProgramTypeDialogDeviceMColumnMoreThan96LessAndEqual192Binding.inflate(LayoutInflater.from(getContext()));
        setContentView(mBinding.getRoot());

        initView();
        initWindowParams();
    }

    private void initView() {
        // Only these three rows get click listeners, so only codes 1, 2 and 5 can come from a
        // matched row.
        mBinding.textLayout.setOnClickListener(this);
        mBinding.graffitiLayout.setOnClickListener(this);
        mBinding.templateLayout.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // The default branch leaves -1, which is passed on unchanged rather than skipped.
        int type = -1;
        switch (v.getId()) {
            case R.id.text_layout:
                type = TEXT;
                break;
            // Example: tapping the graffiti row yields 2.
            case R.id.graffiti_layout:
                type = GRAFFITI;
                break;
            case R.id.template_layout:
                type = TEMPLATE;
                break;
            default:
                break;
        }

        // The callback runs first, then the dialog dismisses itself regardless of the listener.
        if (mListener != null)
            mListener.onProgramTypeChoose(type);

        dismiss();
    }

    private void initWindowParams() {
        // Back and outside touches dismiss silently, without onProgramTypeChoose.
        setCancelable(true);
        setCanceledOnTouchOutside(true);
        final Window window = getWindow();
        if (window != null) {
            window.setBackgroundDrawableResource(android.R.color.transparent);
            // Places the dialog at the top of the screen, centred horizontally.
            window.setGravity(Gravity.TOP | Gravity.CENTER_HORIZONTAL);

            window.setLayout(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
    }

    /**
     * Called once per row tap with 1, 2, 5, or -1 for an unmatched id.
     */
    public interface ProgramTypeChooseListener {

        void onProgramTypeChoose(int type);

    }

}
