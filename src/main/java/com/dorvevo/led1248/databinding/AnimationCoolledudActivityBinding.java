/*
 * Binds the views of the animation_coolledud_activity layout into one object that holds typed,
 * final references to them. Callers can inflate the layout through either inflate overload, or
 * pass an already inflated tree to bind. Both paths end in bind, which looks up each of the
 * nineteen child views by ID and only then calls the private constructor. A missing view stops the
 * lookups and raises a NullPointerException that names its ID, so a finished binding never holds a
 * null reference.
 */
package com.dorvevo.led1248.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.dorvevo.led1248.R;
import com.dorvevo.led1248.widget.DrawView;
import com.dorvevo.library.widget.international.AppButton;
import com.dorvevo.library.widget.international.AppRadioButton;
import com.dorvevo.library.widget.international.AppTextView;

/**
 * Instances come only from bind, because the constructor is private. After construction every
 * reference is fixed in a public final field that callers read directly.
 */
public final class AnimationCoolledudActivityBinding implements ViewBinding {
    /**
     * Kept private and exposed through getRoot, which returns the concrete LinearLayout type so
     * callers need no cast.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageButton addIbt;

    @NonNull
    public final AppTextView addTv;

    @NonNull
    public final AppRadioButton cancelBtn;

    @NonNull
    public final AppRadioButton confirmBtn;

    @NonNull
    public final LinearLayout contentLayout;

    @NonNull
    public final ImageButton deleteIbt;

    /**
     * DrawView is the app's own widget class; bind only checks that a view with this ID exists and
     * that it can be assigned as a DrawView.
     */
    @NonNull
    public final DrawView drawView;

    @NonNull
    public final ImageButton editIbt;

    @NonNull
    public final LinearLayout editLayout;

    @NonNull
    public final ImageView exitBtn;

    @NonNull
    public final ImageButton importIbt;

    @NonNull
    public final RecyclerView rv;

    @NonNull
    public final ImageView saveBtn;

    @NonNull
    public final AppButton sendBtn;

    @NonNull
    public final ImageView shareBtn;

    @NonNull
    public final SeekBar showSpeedSeekBar;

    @NonNull
    public final AppTextView showSpeedTv;

    @NonNull
    public final AppTextView titleTv;

    @NonNull
    public final AppTextView tv;

    /**
     * Only assigns fields and checks nothing itself. The non-null contract holds because bind
     * calls this only after all nineteen lookups under the same root returned a view.
     */
    private AnimationCoolledudActivityBinding(@NonNull LinearLayout rootView, @NonNull ImageButton addIbt,
            @NonNull AppTextView addTv, @NonNull AppRadioButton cancelBtn, @NonNull AppRadioButton confirmBtn,
            @NonNull LinearLayout contentLayout, @NonNull ImageButton deleteIbt, @NonNull DrawView drawView,
            @NonNull ImageButton editIbt, @NonNull LinearLayout editLayout, @NonNull ImageView exitBtn,
            @NonNull ImageButton importIbt, @NonNull RecyclerView rv, @NonNull ImageView saveBtn,
            @NonNull AppButton sendBtn, @NonNull ImageView shareBtn, @NonNull SeekBar showSpeedSeekBar,
            @NonNull AppTextView showSpeedTv, @NonNull AppTextView titleTv, @NonNull AppTextView tv) {
        this.rootView = rootView;
        this.addIbt = addIbt;
        this.addTv = addTv;
        this.cancelBtn = cancelBtn;
        this.confirmBtn = confirmBtn;
        this.contentLayout = contentLayout;
        this.deleteIbt = deleteIbt;
        this.drawView = drawView;
        this.editIbt = editIbt;
        this.editLayout = editLayout;
        this.exitBtn = exitBtn;
        this.importIbt = importIbt;
        this.rv = rv;
        this.saveBtn = saveBtn;
        this.sendBtn = sendBtn;
        this.shareBtn = shareBtn;
        this.showSpeedSeekBar = showSpeedSeekBar;
        this.showSpeedTv = showSpeedTv;
        this.titleTv = titleTv;
        this.tv = tv;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static AnimationCoolledudActivityBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the inflated root gets no layout parameters from a container and stays
        // detached, so the caller must attach it somewhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static AnimationCoolledudActivityBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent with attachToRoot false lets the inflater build layout parameters suited
        // to the parent's type while leaving the tree detached. It also makes inflate return the
        // layout's own root rather than the parent, which is what bind needs.
        View root = inflater.inflate(R.layout.animation_coolledud_activity, parent, false);
        // When attachToParent is true, parent must be non-null, because addView is called on it
        // directly.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Works on any view tree that contains these IDs, not only one built by inflate; findViewById
     * searches rootView and its descendants. Each result is assigned to its declared type, so a
     * view of a different type under one of these IDs fails with a ClassCastException instead of
     * being skipped.
     */
    @NonNull
    public static AnimationCoolledudActivityBinding bind(@NonNull View rootView) {
        // Each lookup records its ID first, so a missing view can be reported after the block.
        int id;
        // The first null lookup leaves this labeled block through break. Control never runs off
        // its end, because the block finishes with a return.
        missingId: {
            id = R.id.add_ibt;
            ImageButton addIbt = rootView.findViewById(id);
            if (addIbt == null) {
                break missingId;
            }

            id = R.id.add_tv;
            AppTextView addTv = rootView.findViewById(id);
            if (addTv == null) {
                break missingId;
            }

            id = R.id.cancel_btn;
            AppRadioButton cancelBtn = rootView.findViewById(id);
            if (cancelBtn == null) {
                break missingId;
            }

            id = R.id.confirm_btn;
            AppRadioButton confirmBtn = rootView.findViewById(id);
            if (confirmBtn == null) {
                break missingId;
            }

            id = R.id.content_layout;
            LinearLayout contentLayout = rootView.findViewById(id);
            if (contentLayout == null) {
                break missingId;
            }

            id = R.id.delete_ibt;
            ImageButton deleteIbt = rootView.findViewById(id);
            if (deleteIbt == null) {
                break missingId;
            }

            id = R.id.draw_view;
            DrawView drawView = rootView.findViewById(id);
            if (drawView == null) {
                break missingId;
            }

            id = R.id.edit_ibt;
            ImageButton editIbt = rootView.findViewById(id);
            if (editIbt == null) {
                break missingId;
            }

            id = R.id.edit_layout;
            LinearLayout editLayout = rootView.findViewById(id);
            if (editLayout == null) {
                break missingId;
            }

            id = R.id.exit_btn;
            ImageView exitBtn = rootView.findViewById(id);
            if (exitBtn == null) {
                break missingId;
            }

            id = R.id.import_ibt;
            ImageButton importIbt = rootView.findViewById(id);
            if (importIbt == null) {
                break missingId;
            }

            id = R.id.rv;
            RecyclerView rv = rootView.findViewById(id);
            if (rv == null) {
                break missingId;
            }

            id = R.id.save_btn;
            ImageView saveBtn = rootView.findViewById(id);
            if (saveBtn == null) {
                break missingId;
            }

            id = R.id.send_btn;
            AppButton sendBtn = rootView.findViewById(id);
            if (sendBtn == null) {
                break missingId;
            }

            id = R.id.share_btn;
            ImageView shareBtn = rootView.findViewById(id);
            if (shareBtn == null) {
                break missingId;
            }

            id = R.id.show_speed_seek_bar;
            SeekBar showSpeedSeekBar = rootView.findViewById(id);
            if (showSpeedSeekBar == null) {
                break missingId;
            }

            id = R.id.show_speed_tv;
            AppTextView showSpeedTv = rootView.findViewById(id);
            if (showSpeedTv == null) {
                break missingId;
            }

            id = R.id.title_tv;
            AppTextView titleTv = rootView.findViewById(id);
            if (titleTv == null) {
                break missingId;
            }

            id = R.id.tv;
            AppTextView tv = rootView.findViewById(id);
            if (tv == null) {
                break missingId;
            }

            // Reached only when every lookup succeeded. The cast requires the root itself to be a
            // LinearLayout; any other root type throws ClassCastException here.
            return new AnimationCoolledudActivityBinding((LinearLayout) rootView, addIbt, addTv, cancelBtn,
                    confirmBtn, contentLayout, deleteIbt, drawView, editIbt, editLayout, exitBtn, importIbt, rv,
                    saveBtn, sendBtn, shareBtn, showSpeedSeekBar, showSpeedTv, titleTv, tv);
        }
        // Only the first missing view is reported, because the search stops there. For example, if
        // add_ibt and add_tv are found but cancel_btn is absent, id still holds R.id.cancel_btn
        // and the message carries that resource's full package:type/entry name. This local shares
        // the name missingId with the label, which Java allows because labels have their own
        // namespace.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
