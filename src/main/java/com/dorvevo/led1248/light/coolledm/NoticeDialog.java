/*
 * Each showDialog overload picks the title, the cancelable flag, whether the cancel button appears
 * and which listeners to use, then passes them to the private show. show constructs the dialog and
 * shows it. onCreate runs on first show and applies the stored fields to the view. Each button
 * calls its listener, if set, with the dialog itself, then dismisses. Closing by back or an
 * outside touch, allowed only when cancelable, calls neither listener.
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

import com.dorvevo.led1248.databinding.NoticeDialogBinding;

/**
 * A notice or question: an optional title, a text, and a confirm button, with a cancel button
 * beside it unless only confirm is asked for. Each button tells its listener, then closes the
 * dialog. The showDialog forms build, show and return it.
 */
public class NoticeDialog extends Dialog {

    public interface OnConfirmListener {
        void onConfirmClick(NoticeDialog dialog);
    }

    public interface OnCancelListener {
        void onCancelClick(NoticeDialog dialog);
    }

    /**
     * onCreate reads these fields once, on first show, so changing them later does not update
     * views that are already shown.
     */
    NoticeDialogBinding mBinding;
    CharSequence mTitle;
    CharSequence mContent;
    boolean isCancelAble;
    boolean isOnlyConfirm;
    OnCancelListener mCancelListener;
    OnConfirmListener mConfirmListener;

    /**
     * Either listener may be null. A tap then only closes the dialog.
     */
    public NoticeDialog(Context context, CharSequence title, CharSequence content, boolean isCancelAble,
                        boolean isOnlyConfirm, OnCancelListener cancelListener, OnConfirmListener confirmListener) {
        super(context);
        this.mTitle = title;
        this.mContent = content;
        this.isCancelAble = isCancelAble;
        this.isOnlyConfirm = isOnlyConfirm;
        this.mCancelListener = cancelListener;
        this.mConfirmListener = confirmListener;
    }

    /**
     * Kept private so that callers go through the showDialog forms. Each form returns the dialog
     * already showing.
     */
    private static NoticeDialog show(Context context, CharSequence title, CharSequence content, boolean isCancelAble,
                                     boolean isOnlyConfirm, OnCancelListener cancelListener, OnConfirmListener confirmListener) {
        NoticeDialog dialog = new NoticeDialog(context, title, content, isCancelAble, isOnlyConfirm, cancelListener, confirmListener);
        dialog.show();
        return dialog;
    }

    /**
     * A notice with one button.
     */
    public static NoticeDialog showDialog(Context context, int contentId) {
        // getString resolves the resource id, so an unknown id throws Resources.NotFoundException
        // before any dialog is made.
        return show(context, null, context.getString(contentId), true, true, null, null);
    }

    public static NoticeDialog showDialog(Context context, String content) {
        // Same as the resource form but takes the text directly. A null content shows an empty
        // text view.
        return show(context, null, content, true, true, null, null);
    }

    /**
     * A question: confirm or cancel.
     */
    public static NoticeDialog showDialog(Context context, int contentId, OnConfirmListener confirmListener) {
        // isOnlyConfirm is false, so the cancel button appears. With no cancel listener, tapping
        // it only closes the dialog.
        return show(context, null, context.getString(contentId), true, false, null, confirmListener);
    }

    public static NoticeDialog showDialog(Context context, int contentId, boolean isCancelAble, boolean isOnlyConfirm) {
        // The caller sets both flags; with no listeners, either button only closes the dialog.
        return show(context, null, context.getString(contentId), isCancelAble, isOnlyConfirm, null, null);
    }

    public static NoticeDialog showDialog(Context context, int contentId, boolean isCancelAble, boolean isOnlyConfirm,
                                          OnConfirmListener confirmListener) {
        // Only the confirm tap is reported. If isOnlyConfirm is false, the cancel button shows but
        // only closes.
        return show(context, null, context.getString(contentId), isCancelAble, isOnlyConfirm, null, confirmListener);
    }

    public static NoticeDialog showDialog(Context context, int contentId, boolean isCancelAble,
                                          OnCancelListener cancelListener, OnConfirmListener confirmListener) {
        // Always shows the cancel button, because isOnlyConfirm is fixed to false.
        return show(context, null, context.getString(contentId), isCancelAble, false, cancelListener, confirmListener);
    }

    public static NoticeDialog showDialog(Context context, int contentId, OnCancelListener cancelListener,
                                          OnConfirmListener confirmListener, boolean isCancelAble) {
        // Same as the form above, with the arguments in a different order, so the two cannot be
        // told apart by behaviour.
        return show(context, null, context.getString(contentId), isCancelAble, false, cancelListener, confirmListener);
    }

    /**
     * A notice with a title and one button.
     */
    public static NoticeDialog showDialog(Context context, int titleId, int contentId, OnConfirmListener confirmListener) {
        // The only form that sets a title. It is cancelable and shows confirm only.
        return show(context, context.getString(titleId), context.getString(contentId), true, true, null, confirmListener);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must precede setContentView; requesting a window feature after content is added throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        mBinding = NoticeDialogBinding.inflate(LayoutInflater.from(getContext()));
        setContentView(mBinding.getRoot());
        setCancelable(isCancelAble);
        setCanceledOnTouchOutside(isCancelAble);

        // Only null hides the title. An empty title still shows an empty title view.
        if (mTitle == null) {
            mBinding.titleTv.setVisibility(View.GONE);
        } else {
            mBinding.titleTv.setVisibility(View.VISIBLE);
            mBinding.titleTv.setText(mTitle);
        }
        mBinding.contentTv.setText(mContent);
        // GONE rather than INVISIBLE, so the hidden cancel button takes no space in the layout.
        mBinding.cancelBtn.setVisibility(isOnlyConfirm ? View.GONE : View.VISIBLE);

        mBinding.cancelBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener runs before dismiss, so it receives a dialog that is still showing.
                if (mCancelListener != null) {
                    mCancelListener.onCancelClick(NoticeDialog.this);
                }
                dismiss();
            }
        });
        mBinding.confirmBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Same order as cancel: the listener first, then dismiss.
                if (mConfirmListener != null) {
                    mConfirmListener.onConfirmClick(NoticeDialog.this);
                }
                dismiss();
            }
        });

        Window window = getWindow();
        if (window != null) {
            // The transparent background drops the default frame. The window is centred, takes the
            // full width and wraps its content height.
            window.setBackgroundDrawableResource(android.R.color.transparent);
            window.setGravity(Gravity.CENTER);
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
    }
}
