/*
 * Gives typed access to the app_update_dialog layout: a LinearLayout root holding two AppTextViews
 * and two AppRadioButtons. inflate builds the tree from that layout and hands the root to bind,
 * which finds the four views by id and stores them in final fields. If any of them is absent, bind
 * throws a NullPointerException naming the first absent id and returns no binding.
 */
package com.dorvevo.led1248.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dorvevo.led1248.R;
import com.dorvevo.library.widget.international.AppRadioButton;
import com.dorvevo.library.widget.international.AppTextView;

public final class AppUpdateDialogBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final AppTextView askTv;

    @NonNull
    public final AppRadioButton cancelBtn;

    @NonNull
    public final AppRadioButton confirmBtn;

    @NonNull
    public final AppTextView contentTv;

    private AppUpdateDialogBinding(@NonNull LinearLayout rootView, @NonNull AppTextView askTv,
            @NonNull AppRadioButton cancelBtn, @NonNull AppRadioButton confirmBtn,
            @NonNull AppTextView contentTv) {
        this.rootView = rootView;
        this.askTv = askTv;
        this.cancelBtn = cancelBtn;
        this.confirmBtn = confirmBtn;
        this.contentTv = contentTv;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static AppUpdateDialogBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent means the root's layout params are not derived from any container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static AppUpdateDialogBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot stays false so this method decides the attaching itself; with
        // attachToParent true, a null parent makes addView throw.
        View root = inflater.inflate(R.layout.app_update_dialog, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static AppUpdateDialogBinding bind(@NonNull View rootView) {
        int id;
        // Lookups run ask_tv, cancel_btn, confirm_btn, content_tv, and a null result breaks here
        // straight to the throw. If only confirm_btn is absent, id equals R.id.confirm_btn at that
        // break and content_tv is never searched.
        missingId: {
            id = R.id.ask_tv;
            AppTextView askTv = (AppTextView) rootView.findViewById(id);
            if (askTv == null) {
                break missingId;
            }

            id = R.id.cancel_btn;
            AppRadioButton cancelBtn = (AppRadioButton) rootView.findViewById(id);
            if (cancelBtn == null) {
                break missingId;
            }

            id = R.id.confirm_btn;
            AppRadioButton confirmBtn = (AppRadioButton) rootView.findViewById(id);
            if (confirmBtn == null) {
                break missingId;
            }

            id = R.id.content_tv;
            AppTextView contentTv = (AppTextView) rootView.findViewById(id);
            if (contentTv == null) {
                break missingId;
            }

            // The root is cast to LinearLayout only after all four children are found.
            return new AppUpdateDialogBinding((LinearLayout) rootView, askTv, cancelBtn, confirmBtn,
                    contentTv);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
