/*
 * Binds program_type_dialog_coolledud, whose RelativeLayout root holds five LinearLayout options:
 * animation, graffiti, material, template and text. The inflate overloads build the tree and hand
 * it to bind. bind checks the five ids in that order and throws, naming the first one missing.
 * Otherwise, the private constructor stores all six references. Unlike the item bindings, the root
 * is typed RelativeLayout here.
 */
package com.dorvevo.led1248.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dorvevo.led1248.R;

public final class ProgramTypeDialogCoolledudBinding implements ViewBinding {
    /**
     * getRoot returns this as RelativeLayout, so callers can use RelativeLayout methods without
     * casting.
     */
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final LinearLayout animationLayout;

    @NonNull
    public final LinearLayout graffitiLayout;

    @NonNull
    public final LinearLayout materialLayout;

    @NonNull
    public final LinearLayout templateLayout;

    @NonNull
    public final LinearLayout textLayout;

    /**
     * Private, so an instance exists only once bind has found all five options.
     */
    private ProgramTypeDialogCoolledudBinding(@NonNull RelativeLayout rootView,
            @NonNull LinearLayout animationLayout, @NonNull LinearLayout graffitiLayout,
            @NonNull LinearLayout materialLayout, @NonNull LinearLayout templateLayout,
            @NonNull LinearLayout textLayout) {
        this.rootView = rootView;
        this.animationLayout = animationLayout;
        this.graffitiLayout = graffitiLayout;
        this.materialLayout = materialLayout;
        this.templateLayout = templateLayout;
        this.textLayout = textLayout;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ProgramTypeDialogCoolledudBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ProgramTypeDialogCoolledudBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater never attaches, so bind always receives this layout's RelativeLayout root.
        View root = inflater.inflate(R.layout.program_type_dialog_coolledud, parent, false);
        // A true flag requires a non-null parent, because addView is called on it directly.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ProgramTypeDialogCoolledudBinding bind(@NonNull View rootView) {
        // Each lookup records its id so a missing view can be reported by name.
        int id;
        missingId: {
            // Each LinearLayout assignment casts the found view, so an option declared as a
            // different view class throws ClassCastException.
            id = R.id.animation_layout;
            LinearLayout animationLayout = rootView.findViewById(id);
            if (animationLayout == null) {
                break missingId;
            }

            id = R.id.graffiti_layout;
            LinearLayout graffitiLayout = rootView.findViewById(id);
            if (graffitiLayout == null) {
                break missingId;
            }

            id = R.id.material_layout;
            LinearLayout materialLayout = rootView.findViewById(id);
            if (materialLayout == null) {
                break missingId;
            }

            id = R.id.template_layout;
            LinearLayout templateLayout = rootView.findViewById(id);
            if (templateLayout == null) {
                break missingId;
            }

            id = R.id.text_layout;
            LinearLayout textLayout = rootView.findViewById(id);
            if (textLayout == null) {
                break missingId;
            }

            // The root is cast to RelativeLayout only after all five options are found. A root of
            // another class fails here with ClassCastException.
            return new ProgramTypeDialogCoolledudBinding((RelativeLayout) rootView, animationLayout,
                    graffitiLayout, materialLayout, templateLayout, textLayout);
        }
        // For example, with material_layout absent, animation and graffiti pass, id holds
        // R.id.material_layout, and its full resource name goes into the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
