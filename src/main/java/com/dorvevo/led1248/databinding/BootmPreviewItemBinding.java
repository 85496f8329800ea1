/*
 * Binds the bootm_preview_item layout, whose LinearLayout root contains a single ImageView exposed
 * as bottomImageviewItem. The inflate overloads create the view tree and pass the root to bind.
 * bind looks the image up once and throws a NullPointerException naming the id if it is absent.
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

public final class BootmPreviewItemBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView bottomImageviewItem;

    private BootmPreviewItemBinding(@NonNull LinearLayout rootView,
            @NonNull ImageView bottomImageviewItem) {
        this.rootView = rootView;
        this.bottomImageviewItem = bottomImageviewItem;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static BootmPreviewItemBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a container, so no parent layout params are applied and the root is not
        // attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static BootmPreviewItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.bootm_preview_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static BootmPreviewItemBinding bind(@NonNull View rootView) {
        // findViewById searches rootView and its descendants, so the image may sit at any depth.
        int id = R.id.bottom_imageview_item;
        ImageView bottomImageviewItem = (ImageView) rootView.findViewById(id);
        if (bottomImageviewItem == null) {
            String missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

        // The cast to LinearLayout happens last, after the lookup succeeded.
        return new BootmPreviewItemBinding((LinearLayout) rootView, bottomImageviewItem);
    }
}
