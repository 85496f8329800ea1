/*
 * Binds the views of the animation_edit_1696_plus_activity layout into one object that holds
 * typed, final references. Either inflate overload produces the tree, or an existing tree goes
 * straight to bind. In both cases bind finds the seventeen child views by ID, in a fixed order,
 * before constructing the object. A missing view stops the search with a NullPointerException that
 * names it. The views match the 12x binding in this document, without the import button.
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
 * The private constructor leaves bind as the only way to create an instance. Every view reference
 * is a public final field fixed at construction.
 */
public final class AnimationEdit1696PlusActivityBinding implements ViewBinding {
    /**
     * Held privately and returned by getRoot as a LinearLayout.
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
     * The app's own DrawView widget, located by ID and exposed under that type.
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
    public final RecyclerView rv;

    @NonNull
    public final ImageView saveBtn;

    @NonNull
    public final AppButton sendBtn;

    @NonNull
    public final SeekBar showSpeedSeekBar;

    @NonNull
    public final AppTextView showSpeedTv;

    @NonNull
    public final AppTextView titleTv;

    @NonNull
    public final AppTextView tv;

    /**
     * Assigns without checks. Non-null values are guaranteed only because bind constructs after
     * all seventeen lookups found a view.
     */
    private AnimationEdit1696PlusActivityBinding(@NonNull LinearLayout rootView, @NonNull ImageButton addIbt,
            @NonNull AppTextView addTv, @NonNull AppRadioButton cancelBtn, @NonNull AppRadioButton confirmBtn,
            @NonNull LinearLayout contentLayout, @NonNull ImageButton deleteIbt, @NonNull DrawView drawView,
            @NonNull ImageButton editIbt, @NonNull LinearLayout editLayout, @NonNull ImageView exitBtn,
            @NonNull RecyclerView rv, @NonNull ImageView saveBtn, @NonNull AppButton sendBtn,
            @NonNull SeekBar showSpeedSeekBar, @NonNull AppTextView showSpeedTv, @NonNull AppTextView titleTv,
            @NonNull AppTextView tv) {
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
        this.rv = rv;
        this.saveBtn = saveBtn;
        this.sendBtn = sendBtn;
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
    public static AnimationEdit1696PlusActivityBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is given, so the root comes back detached and without layout parameters from a
        // container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static AnimationEdit1696PlusActivityBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Supplying parent while not attaching gives the root layout parameters suited to that
        // parent. It also returns the inflated root itself rather than the parent, which is what
        // bind expects.
        View root = inflater.inflate(R.layout.animation_edit_1696_plus_activity, parent, false);
        // A true attachToParent requires a non-null parent, because addView is called on it
        // directly.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Any tree containing these IDs under rootView can be bound, because findViewById searches
     * descendants too. A found view of the wrong type throws ClassCastException at its typed
     * assignment.
     */
    @NonNull
    public static AnimationEdit1696PlusActivityBinding bind(@NonNull View rootView) {
        // Each lookup records its ID first, so a missing view can be reported after the block.
        int id;
        // A null result breaks out of this block at once. The final return means the throw below
        // runs only for a missing view.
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

            // Runs only when all lookups succeeded. rootView must be a LinearLayout itself, or the
            // cast throws ClassCastException.
            return new AnimationEdit1696PlusActivityBinding((LinearLayout) rootView, addIbt, addTv, cancelBtn,
                    confirmBtn, contentLayout, deleteIbt, drawView, editIbt, editLayout, exitBtn, rv, saveBtn,
                    sendBtn, showSpeedSeekBar, showSpeedTv, titleTv, tv);
        }
        // id names the first lookup that returned null. For example, if every view through
        // send_btn is found but show_speed_seek_bar is absent, the message gives that ID's full
        // resource name. Later views are never checked.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
