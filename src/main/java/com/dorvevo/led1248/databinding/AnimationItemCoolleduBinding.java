/*
 * Holds typed references to the views of the animation_item_coolledu layout, whose RelativeLayout
 * root contains a DrawView and an ImageView. Either inflate overload builds the view tree and
 * passes its root to bind, and bind can also wrap a tree inflated elsewhere. The two lookups run
 * in order, and the first that returns null ends binding with a NullPointerException that names
 * the missing resource.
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
import com.dorvevo.led1248.widget.DrawView;

public final class AnimationItemCoolleduBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final RelativeLayout content;

    @NonNull
    public final DrawView drawView;

    @NonNull
    public final ImageView iv;

    private AnimationItemCoolleduBinding(@NonNull RelativeLayout rootView,
            @NonNull RelativeLayout content, @NonNull DrawView drawView, @NonNull ImageView iv) {
        this.rootView = rootView;
        this.content = content;
        this.drawView = drawView;
        this.iv = iv;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static AnimationItemCoolleduBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static AnimationItemCoolleduBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only supplies layout params here; attaching happens below, and only when
        // attachToParent is true, which then requires a non-null parent.
        View root = inflater.inflate(R.layout.animation_item_coolledu, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static AnimationItemCoolleduBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // content is the root itself, cast before any lookup, so a root of another type throws
            // ClassCastException first.
            RelativeLayout content = (RelativeLayout) rootView;

            id = R.id.draw_view;
            DrawView drawView = (DrawView) rootView.findViewById(id);
            if (drawView == null) {
                break missingId;
            }

            id = R.id.iv;
            ImageView iv = (ImageView) rootView.findViewById(id);
            if (iv == null) {
                break missingId;
            }

            return new AnimationItemCoolleduBinding((RelativeLayout) rootView, content, drawView, iv);
        }
        // id is still the value of the failed lookup, so getResourceName yields that view's name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
