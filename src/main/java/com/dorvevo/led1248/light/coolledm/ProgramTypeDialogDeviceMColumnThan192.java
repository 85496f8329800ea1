/*
 * Shows a top-anchored, full-width picker with text and template rows. Those are the two rows that
 * get click listeners. onClick maps the tapped row's id to code 1 or 5, passes it to the listener
 * if one is set and then dismisses. Back or an outside touch closes the dialog without reporting a
 * choice.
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
import com.dorvevo.led1248.databinding.ProgramTypeDialogDeviceMColumnThan192Binding;

public class ProgramTypeDialogDeviceMColumnThan192 extends Dialog implements View.OnClickListener {

    /**
     * Shared numbering for program kinds; only TEXT and TEMPLATE can be produced by this dialog's
     * rows.
     */
    public static final int TEXT = 1;
    public static final int GRAFFITI = 2;
    public static final int ANIMATION = 3;
    public static final int MATERIAL = 4;
    public static final int TEMPLATE = 5;
    /**
     * Null with the single-argument constructor; then a tap only closes the dialog.
     */
    ProgramTypeChooseListener mListener;
    ProgramTypeDialogDeviceMColumnThan192Binding mBinding;

    public ProgramTypeDialogDeviceMColumnThan192(Context context) {
        super(context);
    }

    public ProgramTypeDialogDeviceMColumnThan192(Context context, ProgramTypeChooseListener listener) {
        super(context);
        mListener = listener;
    }

    /**
     * Shows the dialog immediately and hands it back so the caller can dismiss it later.
     */
    public static ProgramTypeDialogDeviceMColumnThan192 showDialog(Context context, ProgramTypeChooseListener listener) {
        ProgramTypeDialogDeviceMColumnThan192 programTypeDialog = new ProgramTypeDialogDeviceMColumnThan192(context, listener);
        programTypeDialog.show();
        return programTypeDialog;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Has to precede setContentView, since window features cannot be requested after content
        // is added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);

        mBinding = ProgramTypeDialogDeviceMColumnThan192Binding.inflate(LayoutInflater.from(getContext()));
        setContentView(mBinding.getRoot());

        initView();
        initWindowParams();
    }

    private void initView() {
        // Only two rows are wired, so onClick sees only these two ids from the layout.
        mBinding.textLayout.setOnClickListener(this);
        mBinding.templateLayout.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // -1 survives only for an id not listed below and is still reported to the listener.
        int type = -1;
        switch (v.getId()) {
            case R.id.text_layout:
                type = TEXT;
                break;
            // Example: tapping the template row reports 5, not 2, keeping the numbering shared
            // with the other dialogs.
            case R.id.template_layout:
                type = TEMPLATE;
                break;
            default:
                break;
        }

        // Notify first, then dismiss; the dismissal happens even with no listener.
        if (mListener != null)
            mListener.onProgramTypeChoose(type);

        dismiss();
    }

    private void initWindowParams() {
        // Cancelling through back or an outside touch fires no callback.
        setCancelable(true);
        setCanceledOnTouchOutside(true);
        final Window window = getWindow();
        if (window != null) {
            window.setBackgroundDrawableResource(android.R.color.transparent);
            // Dialog hugs the top edge and is centred horizontally.
            window.setGravity(Gravity.TOP | Gravity.CENTER_HORIZONTAL);

            window.setLayout(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
    }

    /**
     * Receives 1, 5, or -1 once for each row tap.
     */
    public interface ProgramTypeChooseListener {

        void onProgramTypeChoose(int type);

    }

}
