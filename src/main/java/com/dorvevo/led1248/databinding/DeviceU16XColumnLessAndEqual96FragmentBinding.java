/*
 * Provides typed, required access to the eleven views of the
 * device_u_16_x_column_less_and_equal_96_fragment layout under a LinearLayout root: three
 * ImageButtons, a CheckBox, a FrameLayout, a RadioGroup, four AppRadioButtons and a
 * RelativeLayout. Inflation goes through either inflate overload, which both delegate to bind, and
 * bind can also be applied to an existing tree. bind searches for each id in a set sequence and
 * returns a complete binding only when nothing is missing; otherwise it throws, naming the first
 * absent id.
 */
package com.dorvevo.led1248.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dorvevo.led1248.R;
import com.dorvevo.library.widget.international.AppRadioButton;

/**
 * All eleven fields are final and non-null, since the only path to construction runs through
 * bind's checks.
 */
public final class DeviceU16XColumnLessAndEqual96FragmentBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;
    @NonNull
    public final ImageButton addIbt;
    @NonNull
    public final CheckBox cb;
    @NonNull
    public final FrameLayout containerLayout;
    @NonNull
    public final AppRadioButton contentBtn;
    @NonNull
    public final ImageButton deviceIbt;
    @NonNull
    public final ImageButton editIbt;
    @NonNull
    public final AppRadioButton materialBtn;
    @NonNull
    public final RadioGroup menuGroup;
    @NonNull
    public final AppRadioButton musicBtn;
    @NonNull
    public final AppRadioButton settingBtn;
    @NonNull
    public final RelativeLayout topBarLayout;

    /**
     * Private so that every argument has already been checked against null by bind before it is
     * stored.
     */
    private DeviceU16XColumnLessAndEqual96FragmentBinding(@NonNull LinearLayout rootView,
            @NonNull ImageButton addIbt, @NonNull CheckBox cb, @NonNull FrameLayout containerLayout,
            @NonNull AppRadioButton contentBtn, @NonNull ImageButton deviceIbt, @NonNull ImageButton editIbt,
            @NonNull AppRadioButton materialBtn, @NonNull RadioGroup menuGroup, @NonNull AppRadioButton musicBtn,
            @NonNull AppRadioButton settingBtn, @NonNull RelativeLayout topBarLayout) {
        this.rootView = rootView;
        this.addIbt = addIbt;
        this.cb = cb;
        this.containerLayout = containerLayout;
        this.contentBtn = contentBtn;
        this.deviceIbt = deviceIbt;
        this.editIbt = editIbt;
        this.materialBtn = materialBtn;
        this.menuGroup = menuGroup;
        this.musicBtn = musicBtn;
        this.settingBtn = settingBtn;
        this.topBarLayout = topBarLayout;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Delegates with a null parent and no attach, leaving the root without parent-based layout
     * params.
     */
    @NonNull
    public static DeviceU16XColumnLessAndEqual96FragmentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * A null parent is allowed only with attachToParent false; with true, addView is invoked on
     * it.
     */
    @NonNull
    public static DeviceU16XColumnLessAndEqual96FragmentBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater is always told not to attach; parent, when given, just determines the
        // root's layout params, and addView below attaches the root on request.
        View root = inflater.inflate(R.layout.device_u_16_x_column_less_and_equal_96_fragment, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Needs a LinearLayout root whose descendants, at any depth, include all eleven ids; with
     * another root type the lookups can still succeed, and the cast at construction then throws
     * ClassCastException.
     */
    @NonNull
    public static DeviceU16XColumnLessAndEqual96FragmentBinding bind(@NonNull View rootView) {
        // Each lookup breaks out with the id of the first view that is missing.
        int id;
        // Because the checks run in sequence, a layout missing both edit_ibt and setting_btn
        // reports only edit_ibt, and the later views are not searched for.
        missingId: {
            id = R.id.add_ibt;
            ImageButton addIbt = rootView.findViewById(id);
            if (addIbt == null) {
                break missingId;
            }

            id = R.id.cb;
            CheckBox cb = rootView.findViewById(id);
            if (cb == null) {
                break missingId;
            }

            id = R.id.container_layout;
            FrameLayout containerLayout = rootView.findViewById(id);
            if (containerLayout == null) {
                break missingId;
            }

            id = R.id.content_btn;
            AppRadioButton contentBtn = rootView.findViewById(id);
            if (contentBtn == null) {
                break missingId;
            }

            id = R.id.device_ibt;
            ImageButton deviceIbt = rootView.findViewById(id);
            if (deviceIbt == null) {
                break missingId;
            }

            id = R.id.edit_ibt;
            ImageButton editIbt = rootView.findViewById(id);
            if (editIbt == null) {
                break missingId;
            }

            id = R.id.material_btn;
            AppRadioButton materialBtn = rootView.findViewById(id);
            if (materialBtn == null) {
                break missingId;
            }

            id = R.id.menu_group;
            RadioGroup menuGroup = rootView.findViewById(id);
            if (menuGroup == null) {
                break missingId;
            }

            id = R.id.music_btn;
            AppRadioButton musicBtn = rootView.findViewById(id);
            if (musicBtn == null) {
                break missingId;
            }

            id = R.id.setting_btn;
            AppRadioButton settingBtn = rootView.findViewById(id);
            if (settingBtn == null) {
                break missingId;
            }

            id = R.id.top_bar_layout;
            RelativeLayout topBarLayout = rootView.findViewById(id);
            if (topBarLayout == null) {
                break missingId;
            }

            return new DeviceU16XColumnLessAndEqual96FragmentBinding((LinearLayout) rootView, addIbt, cb,
                    containerLayout, contentBtn, deviceIbt, editIbt, materialBtn, menuGroup, musicBtn, settingBtn,
                    topBarLayout);
        }
        // Turns the id into its package:type/entry resource name, so the message names the missing
        // view.
        String missingId = rootView.getResources().getResourceName(id);
        // This exception signals a layout without a view the binding requires; it is thrown before
        // any binding object exists.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
