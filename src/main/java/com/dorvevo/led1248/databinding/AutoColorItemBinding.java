/*
 * Wraps the auto_color_item layout, a RelativeLayout root holding an ImageView and a RoundButton,
 * in an object with one final field per view. bind looks both children up by id in order and
 * throws a NullPointerException naming the first one missing. The inflate overloads inflate the
 * layout and then call bind on its root.
 */
package com.dorvevo.led1248.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dorvevo.led1248.R;
import com.kproduce.roundcorners.RoundButton;

public final class AutoColorItemBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    /**
     * Same object as rootView, stored under a second name.
     */
    @NonNull
    public final RelativeLayout contentLayout;

    @NonNull
    public final ImageView iv;

    @NonNull
    public final RoundButton outerView;

    private AutoColorItemBinding(@NonNull RelativeLayout rootView,
            @NonNull RelativeLayout contentLayout, @NonNull ImageView iv,
            @NonNull RoundButton outerView) {
        this.rootView = rootView;
        this.contentLayout = contentLayout;
        this.iv = iv;
        this.outerView = outerView;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static AutoColorItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static AutoColorItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.auto_color_item, parent, false);
        // The layout was inflated with attachToRoot false, so it is added here only on request; a
        // null parent with attachToParent true throws.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static AutoColorItemBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // Cast before any lookup, so a root of the wrong type fails with ClassCastException
            // instead of the missing-id message.
            RelativeLayout contentLayout = (RelativeLayout) rootView;

            id = R.id.iv;
            ImageView iv = (ImageView) rootView.findViewById(id);
            if (iv == null) {
                break missingId;
            }

            id = R.id.outer_view;
            RoundButton outerView = (RoundButton) rootView.findViewById(id);
            if (outerView == null) {
                break missingId;
            }

            return new AutoColorItemBinding((RelativeLayout) rootView, contentLayout, iv, outerView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
