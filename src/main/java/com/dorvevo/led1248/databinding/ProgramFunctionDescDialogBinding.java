/*
 * Binds the program_function_desc_dialog layout, a LinearLayout root that holds one required
 * AppRadioButton, confirmBtn. The inflate overloads create the tree and delegate to bind. bind
 * looks the button up and throws with its resource name if it is absent.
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

public final class ProgramFunctionDescDialogBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * The assignment in bind casts the found view to this type, so a confirm_btn of another class
     * throws ClassCastException.
     */
    @NonNull
    public final AppRadioButton confirmBtn;

    private ProgramFunctionDescDialogBinding(@NonNull LinearLayout rootView,
            @NonNull AppRadioButton confirmBtn) {
        this.rootView = rootView;
        this.confirmBtn = confirmBtn;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ProgramFunctionDescDialogBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * attachToParent true requires a non-null parent. The root is added after inflation so that
     * bind gets the dialog root rather than the parent.
     */
    @NonNull
    public static ProgramFunctionDescDialogBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.program_function_desc_dialog, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ProgramFunctionDescDialogBinding bind(@NonNull View rootView) {
        // Each lookup records its id so a missing view can be reported by name.
        int id;
        missingId: {
            id = R.id.confirm_btn;
            AppRadioButton confirmBtn = rootView.findViewById(id);
            if (confirmBtn == null) {
                break missingId;
            }

            // The root is cast only here, after the button is found, so a root that is not a
            // LinearLayout throws ClassCastException rather than the missing-id error.
            return new ProgramFunctionDescDialogBinding((LinearLayout) rootView, confirmBtn);
        }
        // Turns the failed id into its full resource name for the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
