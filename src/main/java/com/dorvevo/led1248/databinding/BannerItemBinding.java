/*
 * Wraps the banner_item layout, a LinearLayout root with one ImageView, so the image is reachable
 * as a final field. inflate creates the tree and calls bind, which finds the image by id or throws
 * a NullPointerException naming it.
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

public final class BannerItemBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView iv;

    private BannerItemBinding(@NonNull LinearLayout rootView, @NonNull ImageView iv) {
        this.rootView = rootView;
        this.iv = iv;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static BannerItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static BannerItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.banner_item, parent, false);
        // Attaches only when asked; attachToParent true with a null parent throws at addView.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static BannerItemBinding bind(@NonNull View rootView) {
        // With one required child there is no labeled block: the null check throws directly.
        int id = R.id.iv;
        ImageView iv = (ImageView) rootView.findViewById(id);
        if (iv == null) {
            String missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

        // A root that is not a LinearLayout throws ClassCastException here, after the child was
        // found.
        return new BannerItemBinding((LinearLayout) rootView, iv);
    }
}
