/*
 * Binds the auto_set_color_item layout, a RelativeLayout root that contains an ImageView and a
 * TextView, exposing each as a final field. The inflate overloads create the tree and pass its
 * root to bind. bind resolves iv then tv, stopping at the first id it cannot find with a
 * NullPointerException that names it.
 */
package com.dorvevo.led1248.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dorvevo.led1248.R;

public final class AutoSetColorItemBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    /**
     * Points at the root view itself rather than a child.
     */
    @NonNull
    public final RelativeLayout contentLayout;

    @NonNull
    public final ImageView iv;

    @NonNull
    public final TextView tv;

    private AutoSetColorItemBinding(@NonNull RelativeLayout rootView,
            @NonNull RelativeLayout contentLayout, @NonNull ImageView iv, @NonNull TextView tv) {
        this.rootView = rootView;
        this.contentLayout = contentLayout;
        this.iv = iv;
        this.tv = tv;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static AutoSetColorItemBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes a null parent and no attaching, so the caller must add getRoot to a container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static AutoSetColorItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.auto_set_color_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static AutoSetColorItemBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // The root doubles as contentLayout; bind casts it here, before the child lookups.
            RelativeLayout contentLayout = (RelativeLayout) rootView;

            id = R.id.iv;
            ImageView iv = (ImageView) rootView.findViewById(id);
            if (iv == null) {
                break missingId;
            }

            id = R.id.tv;
            TextView tv = (TextView) rootView.findViewById(id);
            if (tv == null) {
                break missingId;
            }

            return new AutoSetColorItemBinding((RelativeLayout) rootView, contentLayout, iv, tv);
        }
        // Reached only through a break, with id set to the lookup that returned null.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
