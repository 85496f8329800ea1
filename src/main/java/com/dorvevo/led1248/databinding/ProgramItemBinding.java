/*
 * Gives typed access to the root and fifteen descendants of the program_item layout. It shares
 * most of its ids with the graffiti item, but has an AppTextView tv where that one has a DrawView.
 * Callers get an instance from an inflate overload, or from bind on an existing tree. bind walks
 * the ids in a fixed order and either returns a binding with every field filled or throws for the
 * first absent id. The binding keeps no state beyond these final references.
 */
package com.dorvevo.led1248.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dorvevo.led1248.R;
import com.dorvevo.library.widget.international.AppTextView;

public final class ProgramItemBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * A child found by the content_layout id, so it is distinct from rootView.
     */
    @NonNull
    public final LinearLayout contentLayout;

    @NonNull
    public final ImageView copyIv;

    @NonNull
    public final ImageView decreaseIv;

    @NonNull
    public final ImageView deleteIv;

    @NonNull
    public final ImageView editIv;

    @NonNull
    public final LinearLayout editLayout;

    @NonNull
    public final ImageView increaseIv;

    @NonNull
    public final AppTextView indexTv;

    @NonNull
    public final ImageView iv;

    @NonNull
    public final LinearLayout numberLayout;

    @NonNull
    public final AppTextView numberTv;

    @NonNull
    public final ImageView sortIv;

    @NonNull
    public final ImageView toBottomIv;

    @NonNull
    public final ImageView toTopIv;

    /**
     * Checked last in bind, so a missing tv is reported only when every other view is present.
     */
    @NonNull
    public final AppTextView tv;

    /**
     * Private. Its sixteen arguments arrive only from bind's single return, in the same order as
     * the lookups.
     */
    private ProgramItemBinding(@NonNull LinearLayout rootView,
            @NonNull LinearLayout contentLayout, @NonNull ImageView copyIv,
            @NonNull ImageView decreaseIv, @NonNull ImageView deleteIv, @NonNull ImageView editIv,
            @NonNull LinearLayout editLayout, @NonNull ImageView increaseIv,
            @NonNull AppTextView indexTv, @NonNull ImageView iv, @NonNull LinearLayout numberLayout,
            @NonNull AppTextView numberTv, @NonNull ImageView sortIv, @NonNull ImageView toBottomIv,
            @NonNull ImageView toTopIv, @NonNull AppTextView tv) {
        this.rootView = rootView;
        this.contentLayout = contentLayout;
        this.copyIv = copyIv;
        this.decreaseIv = decreaseIv;
        this.deleteIv = deleteIv;
        this.editIv = editIv;
        this.editLayout = editLayout;
        this.increaseIv = increaseIv;
        this.indexTv = indexTv;
        this.iv = iv;
        this.numberLayout = numberLayout;
        this.numberTv = numberTv;
        this.sortIv = sortIv;
        this.toBottomIv = toBottomIv;
        this.toTopIv = toTopIv;
        this.tv = tv;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ProgramItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ProgramItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater never attaches, so the returned root is this layout's LinearLayout even
        // when a parent is given.
        View root = inflater.inflate(R.layout.program_item, parent, false);
        // Requires a non-null parent when true.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ProgramItemBinding bind(@NonNull View rootView) {
        // Each lookup records its id so a missing view can be reported by name.
        int id;
        missingId: {
            // An early break leaves the later locals unassigned. That is why each local lives
            // inside this block and is used only in the return below.
            id = R.id.content_layout;
            LinearLayout contentLayout = rootView.findViewById(id);
            if (contentLayout == null) {
                break missingId;
            }

            id = R.id.copy_iv;
            ImageView copyIv = rootView.findViewById(id);
            if (copyIv == null) {
                break missingId;
            }

            id = R.id.decrease_iv;
            ImageView decreaseIv = rootView.findViewById(id);
            if (decreaseIv == null) {
                break missingId;
            }

            id = R.id.delete_iv;
            ImageView deleteIv = rootView.findViewById(id);
            if (deleteIv == null) {
                break missingId;
            }

            id = R.id.edit_iv;
            ImageView editIv = rootView.findViewById(id);
            if (editIv == null) {
                break missingId;
            }

            id = R.id.edit_layout;
            LinearLayout editLayout = rootView.findViewById(id);
            if (editLayout == null) {
                break missingId;
            }

            id = R.id.increase_iv;
            ImageView increaseIv = rootView.findViewById(id);
            if (increaseIv == null) {
                break missingId;
            }

            id = R.id.index_tv;
            // The assignment casts the found view to AppTextView, so an index_tv of a plainer text
            // class throws ClassCastException here.
            AppTextView indexTv = rootView.findViewById(id);
            if (indexTv == null) {
                break missingId;
            }

            id = R.id.iv;
            ImageView iv = rootView.findViewById(id);
            if (iv == null) {
                break missingId;
            }

            id = R.id.number_layout;
            LinearLayout numberLayout = rootView.findViewById(id);
            if (numberLayout == null) {
                break missingId;
            }

            id = R.id.number_tv;
            AppTextView numberTv = rootView.findViewById(id);
            if (numberTv == null) {
                break missingId;
            }

            id = R.id.sort_iv;
            ImageView sortIv = rootView.findViewById(id);
            if (sortIv == null) {
                break missingId;
            }

            id = R.id.to_bottom_iv;
            ImageView toBottomIv = rootView.findViewById(id);
            if (toBottomIv == null) {
                break missingId;
            }

            id = R.id.to_top_iv;
            ImageView toTopIv = rootView.findViewById(id);
            if (toTopIv == null) {
                break missingId;
            }

            id = R.id.tv;
            AppTextView tv = rootView.findViewById(id);
            if (tv == null) {
                break missingId;
            }

            // Reached only when all fifteen lookups pass. A root that is not a LinearLayout fails
            // at this cast rather than with the message below.
            return new ProgramItemBinding((LinearLayout) rootView, contentLayout, copyIv,
                    decreaseIv, deleteIv, editIv, editLayout, increaseIv, indexTv, iv,
                    numberLayout, numberTv, sortIv, toBottomIv, toTopIv, tv);
        }
        // For example, if edit_layout is missing, the first five lookups pass, id is
        // R.id.edit_layout when the block is left, and that full name goes into the message.
        String missingId = rootView.getResources().getResourceName(id);
        // Only the first absent view is named. Views after it are never checked.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
