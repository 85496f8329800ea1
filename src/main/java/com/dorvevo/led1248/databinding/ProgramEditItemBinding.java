/*
 * Wraps an inflated program_edit_item layout and gives typed references to its root and seven of
 * its views, so callers can reach them without repeated lookups. Either inflate overload builds
 * the view tree and passes it to bind. bind resolves each child by id and stops at the first one
 * that is absent. bind can also be called on a tree built elsewhere. The root also serves as
 * contentLayout, and every reference is fixed once the private constructor returns.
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

public final class ProgramEditItemBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * Same object as rootView: bind casts the root itself instead of searching for a
     * content_layout id, so changes made through either field affect one view.
     */
    @NonNull
    public final LinearLayout contentLayout;

    @NonNull
    public final ImageView copyIv;

    @NonNull
    public final ImageView deleteIv;

    @NonNull
    public final ImageView editIv;

    @NonNull
    public final ImageView sortIv;

    @NonNull
    public final ImageView toBottomIv;

    @NonNull
    public final ImageView toTopIv;

    @NonNull
    public final AppTextView tv;

    /**
     * Private, so every instance comes from bind, which has already checked each argument against
     * the layout.
     */
    private ProgramEditItemBinding(@NonNull LinearLayout rootView,
            @NonNull LinearLayout contentLayout, @NonNull ImageView copyIv,
            @NonNull ImageView deleteIv, @NonNull ImageView editIv, @NonNull ImageView sortIv,
            @NonNull ImageView toBottomIv, @NonNull ImageView toTopIv, @NonNull AppTextView tv) {
        this.rootView = rootView;
        this.contentLayout = contentLayout;
        this.copyIv = copyIv;
        this.deleteIv = deleteIv;
        this.editIv = editIv;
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
    public static ProgramEditItemBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the inflater has no container to build layout params from, so the root's
        // layout_ attributes are dropped until some container adds it.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ProgramEditItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false here. The parent still supplies layout params, and the add
        // is done by hand below, so bind receives this layout's root rather than the parent that
        // the inflater would return when attaching.
        View root = inflater.inflate(R.layout.program_edit_item, parent, false);
        // When attachToParent is true, the parent must be non-null, because addView is called on
        // it directly.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ProgramEditItemBinding bind(@NonNull View rootView) {
        // Each lookup records its id so a missing view can be reported by name.
        int id;
        missingId: {
            // This cast runs before any id is recorded, so a root that is not a LinearLayout fails
            // with ClassCastException rather than with the named-id message below.
            LinearLayout contentLayout = (LinearLayout) rootView;

            id = R.id.copy_iv;
            // findViewById tests the view itself and then its whole subtree, so a copy_iv nested
            // at any depth is accepted.
            ImageView copyIv = rootView.findViewById(id);
            if (copyIv == null) {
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

            // Reached only when all six lookups succeed. The root cast here yields the same object
            // already held as contentLayout.
            return new ProgramEditItemBinding((LinearLayout) rootView, contentLayout, copyIv,
                    deleteIv, editIv, sortIv, toBottomIv, toTopIv, tv);
        }
        // id still holds the lookup that failed. For example, if sort_iv is absent, copy_iv,
        // delete_iv and edit_iv pass, id is R.id.sort_iv, and getResourceName returns its full
        // package:type/entry name.
        String missingId = rootView.getResources().getResourceName(id);
        // Only the first missing view is reported, because later ids are never checked once one
        // fails.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
