/*
 * Binds program_type_dialog_device_m_column_less_and_equal_96, a RelativeLayout root with the same
 * five LinearLayout options as the coolledud dialog: animation, graffiti, material, template and
 * text. It follows the same flow. inflate builds the tree without letting the inflater attach it,
 * then bind looks up each option by id and throws for the first one missing. The two bindings
 * differ only in which layout resource inflate loads.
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

public final class ProgramTypeDialogDeviceMColumnLessAndEqual96Binding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    /**
     * The field set and id order match the coolledud dialog binding, so code that reads these five
     * fields works the same on either.
     */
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
     * Private, so every instance comes from bind after all five lookups have succeeded.
     */
    private ProgramTypeDialogDeviceMColumnLessAndEqual96Binding(@NonNull RelativeLayout rootView,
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

    /**
     * With no parent, the layout_ attributes on the RelativeLayout root are ignored until some
     * container adds it.
     */
    @NonNull
    public static ProgramTypeDialogDeviceMColumnLessAndEqual96Binding inflate(
            @NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ProgramTypeDialogDeviceMColumnLessAndEqual96Binding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The only layout-specific step. bind checks ids alone, so it accepts any tree that has
        // the five options under a RelativeLayout root.
        View root = inflater.inflate(R.layout.program_type_dialog_device_m_column_less_and_equal_96, parent, false);
        // A true flag requires a non-null parent. The root is added by hand so that bind sees this
        // layout's root.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ProgramTypeDialogDeviceMColumnLessAndEqual96Binding bind(@NonNull View rootView) {
        // Each lookup records its id so a missing view can be reported by name.
        int id;
        missingId: {
            // Lookups run in field order, which decides the reported id when more than one option
            // is absent.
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

            // The root is cast only after every option is found, so a root that is not a
            // RelativeLayout throws ClassCastException instead of the message below.
            return new ProgramTypeDialogDeviceMColumnLessAndEqual96Binding((RelativeLayout) rootView, animationLayout,
                    graffitiLayout, materialLayout, templateLayout, textLayout);
        }
        // For example, if template_layout alone is absent, three lookups pass, id is
        // R.id.template_layout, and its full name goes into the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
