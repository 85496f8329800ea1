/*
 * Holds typed references to the views of the animation_item_a layout: a LinearLayout root with six
 * image buttons, a DrawView and an inner LinearLayout. An inflate overload inflates the layout and
 * passes its root to bind, or a caller passes an already inflated view to bind directly. bind
 * looks each child up once and stores it in a final field, so the references stay fixed for the
 * object's life. It throws a NullPointerException naming the first id it cannot find.
 */
package com.dorvevo.led1248.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dorvevo.led1248.R;
import com.dorvevo.led1248.widget.DrawView;

public final class AnimationItemABinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageButton btCopy;

    @NonNull
    public final ImageButton btDelete;

    @NonNull
    public final ImageButton btDrag;

    @NonNull
    public final ImageButton btEdit;

    @NonNull
    public final ImageButton btToBottom;

    @NonNull
    public final ImageButton btToTop;

    /**
     * Refers to the same object as the root: bind fills it by casting rootView, not by a child
     * lookup.
     */
    @NonNull
    public final LinearLayout content;

    @NonNull
    public final DrawView drawView;

    @NonNull
    public final LinearLayout editLayout;

    private AnimationItemABinding(@NonNull LinearLayout rootView, @NonNull ImageButton btCopy,
            @NonNull ImageButton btDelete, @NonNull ImageButton btDrag, @NonNull ImageButton btEdit,
            @NonNull ImageButton btToBottom, @NonNull ImageButton btToTop,
            @NonNull LinearLayout content, @NonNull DrawView drawView,
            @NonNull LinearLayout editLayout) {
        this.rootView = rootView;
        this.btCopy = btCopy;
        this.btDelete = btDelete;
        this.btDrag = btDrag;
        this.btEdit = btEdit;
        this.btToBottom = btToBottom;
        this.btToTop = btToTop;
        this.content = content;
        this.drawView = drawView;
        this.editLayout = editLayout;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static AnimationItemABinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the root gets no layout params from a container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static AnimationItemABinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Giving parent while attachToRoot is false lets the inflater size the root for that
        // parent but leaves adding it to the next step; attachToParent true needs a non-null
        // parent.
        View root = inflater.inflate(R.layout.animation_item_a, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static AnimationItemABinding bind(@NonNull View rootView) {
        int id;
        // Each failed lookup breaks out of this labeled block to the throw below, with id still
        // set to the view it was seeking; for example, if btCopy is found but btDelete is not, the
        // message names R.id.btDelete and no later id is tried.
        missingId: {
            id = R.id.btCopy;
            ImageButton btCopy = (ImageButton) rootView.findViewById(id);
            if (btCopy == null) {
                break missingId;
            }

            id = R.id.btDelete;
            ImageButton btDelete = (ImageButton) rootView.findViewById(id);
            if (btDelete == null) {
                break missingId;
            }

            id = R.id.btDrag;
            ImageButton btDrag = (ImageButton) rootView.findViewById(id);
            if (btDrag == null) {
                break missingId;
            }

            id = R.id.btEdit;
            ImageButton btEdit = (ImageButton) rootView.findViewById(id);
            if (btEdit == null) {
                break missingId;
            }

            id = R.id.btToBottom;
            ImageButton btToBottom = (ImageButton) rootView.findViewById(id);
            if (btToBottom == null) {
                break missingId;
            }

            id = R.id.btToTop;
            ImageButton btToTop = (ImageButton) rootView.findViewById(id);
            if (btToTop == null) {
                break missingId;
            }

            // A root that is not a LinearLayout fails here with ClassCastException rather than the
            // missing-id error.
            LinearLayout content = (LinearLayout) rootView;

            id = R.id.draw_view;
            DrawView drawView = (DrawView) rootView.findViewById(id);
            if (drawView == null) {
                break missingId;
            }

            id = R.id.edit_layout;
            LinearLayout editLayout = (LinearLayout) rootView.findViewById(id);
            if (editLayout == null) {
                break missingId;
            }

            return new AnimationItemABinding((LinearLayout) rootView, btCopy, btDelete, btDrag,
                    btEdit, btToBottom, btToTop, content, drawView, editLayout);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
