/*
 * Holds typed references to the root and fifteen descendant views of the
 * program_item_animation_graffiti layout, one of them a DrawView, so an item can be filled without
 * searching the tree again. An instance is built through inflate, which creates the tree and may
 * attach it, and then bind. bind resolves every view in a fixed order and throws as soon as one is
 * missing. Unlike the edit-item binding, contentLayout here is a separate child found by id, not
 * the root. All fields are final and set once.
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
import com.dorvevo.led1248.widget.DrawView;
import com.dorvevo.library.widget.international.AppTextView;

public final class ProgramItemAnimationGraffitiBinding implements ViewBinding {
    /**
     * Private. Callers reach it through getRoot, typed as LinearLayout to match the cast in bind.
     */
    @NonNull
    private final LinearLayout rootView;

    /**
     * Found by the content_layout id, so it is a distinct view from rootView.
     */
    @NonNull
    public final LinearLayout contentLayout;

    @NonNull
    public final ImageView copyIv;

    @NonNull
    public final ImageView decreaseIv;

    @NonNull
    public final ImageView deleteIv;

    /**
     * The only custom widget in this layout. bind requires it like any other child, so a tree
     * without draw_view cannot be bound.
     */
    @NonNull
    public final DrawView drawView;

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
     * Takes the root plus fifteen views in the order bind collects them. It is private, so
     * instances exist only after every lookup has succeeded.
     */
    private ProgramItemAnimationGraffitiBinding(@NonNull LinearLayout rootView,
            @NonNull LinearLayout contentLayout, @NonNull ImageView copyIv,
            @NonNull ImageView decreaseIv, @NonNull ImageView deleteIv, @NonNull DrawView drawView,
            @NonNull ImageView editIv, @NonNull LinearLayout editLayout,
            @NonNull ImageView increaseIv, @NonNull AppTextView indexTv, @NonNull ImageView iv,
            @NonNull LinearLayout numberLayout, @NonNull AppTextView numberTv,
            @NonNull ImageView sortIv, @NonNull ImageView toBottomIv, @NonNull ImageView toTopIv) {
        this.rootView = rootView;
        this.contentLayout = contentLayout;
        this.copyIv = copyIv;
        this.decreaseIv = decreaseIv;
        this.deleteIv = deleteIv;
        this.drawView = drawView;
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
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ProgramItemAnimationGraffitiBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ProgramItemAnimationGraffitiBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passes the parent for layout params but never lets the inflater attach, so root is this
        // layout's own LinearLayout.
        View root = inflater.inflate(R.layout.program_item_animation_graffiti, parent, false);
        // A true flag needs a non-null parent, because addView is called on it directly.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ProgramItemAnimationGraffitiBinding bind(@NonNull View rootView) {
        // Each lookup records its id so a missing view can be reported by name.
        int id;
        missingId: {
            // Lookups run in alphabetical field order, which decides which id is named when
            // several are missing. For example, with both iv and sort_iv absent, the error names
            // iv.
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

            id = R.id.draw_view;
            // Assigning to DrawView casts the found view, so a draw_view of a different class
            // throws ClassCastException here instead of the missing-id error.
            DrawView drawView = rootView.findViewById(id);
            if (drawView == null) {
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

            // Reached only after all fifteen lookups succeed. A root that is not a LinearLayout
            // fails at this cast with ClassCastException, not with the message below.
            return new ProgramItemAnimationGraffitiBinding((LinearLayout) rootView, contentLayout,
                    copyIv, decreaseIv, deleteIv, drawView, editIv, editLayout, increaseIv, indexTv,
                    iv, numberLayout, numberTv, sortIv, toBottomIv, toTopIv);
        }
        // Converts the failed id into its full resource name. For example, if only number_tv is
        // absent, the first eleven lookups pass and id is R.id.number_tv, the twelfth.
        String missingId = rootView.getResources().getResourceName(id);
        // NullPointerException is thrown although no null was dereferenced, and its message
        // carries the resource name of the first absent view.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
