/*
 * Binds program_type_dialog_device_m_column_more_than_96_less_and_equal_192, a RelativeLayout root
 * with three LinearLayout options: graffiti, template and text. It follows the same
 * inflate-then-bind flow as the other dialog bindings, but has no animationLayout or
 * materialLayout field. bind does not look those ids up, so their presence or absence in this
 * layout has no effect on binding.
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

public final class ProgramTypeDialogDeviceMColumnMoreThan96LessAndEqual192Binding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    /**
     * First of the three required options. The animation and material entries of the sibling
     * dialogs have no counterpart here.
     */
    @NonNull
    public final LinearLayout graffitiLayout;

    @NonNull
    public final LinearLayout templateLayout;

    @NonNull
    public final LinearLayout textLayout;

    private ProgramTypeDialogDeviceMColumnMoreThan96LessAndEqual192Binding(
            @NonNull RelativeLayout rootView, @NonNull LinearLayout graffitiLayout,
            @NonNull LinearLayout templateLayout, @NonNull LinearLayout textLayout) {
        this.rootView = rootView;
        this.graffitiLayout = graffitiLayout;
        this.templateLayout = templateLayout;
        this.textLayout = textLayout;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ProgramTypeDialogDeviceMColumnMoreThan96LessAndEqual192Binding inflate(
            @NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ProgramTypeDialogDeviceMColumnMoreThan96LessAndEqual192Binding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater never attaches, so bind receives this layout's own root even when a parent
        // is supplied.
        View root = inflater.inflate(R.layout.program_type_dialog_device_m_column_more_than_96_less_and_equal_192, parent, false);
        // Requires a non-null parent when true.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ProgramTypeDialogDeviceMColumnMoreThan96LessAndEqual192Binding bind(
            @NonNull View rootView) {
        // Each lookup records its id so a missing view can be reported by name.
        int id;
        missingId: {
            // Only these three ids are checked, in this order. The first one absent ends the
            // block.
            id = R.id.graffiti_layout;
            LinearLayout graffitiLayout = rootView.findViewById(id);
            if (graffitiLayout == null) {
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

            // Reached only after all three options are found. A root that is not a RelativeLayout
            // fails at this cast with ClassCastException.
            return new ProgramTypeDialogDeviceMColumnMoreThan96LessAndEqual192Binding((RelativeLayout) rootView,
                    graffitiLayout, templateLayout, textLayout);
        }
        // For example, if text_layout is the only one missing, graffiti and template pass, id is
        // R.id.text_layout when the block exits, and that full name is reported.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
