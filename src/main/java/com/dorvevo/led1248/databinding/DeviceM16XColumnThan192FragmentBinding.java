/*
 * Wraps the device_m_16_x_column_than_192_fragment layout so that its nine required views can be
 * reached as typed fields under a LinearLayout root: three ImageButtons, a CheckBox, a
 * FrameLayout, a RadioGroup, two AppRadioButtons and a RelativeLayout. Both inflate methods end in
 * bind, and a caller that already holds an inflated view can call bind directly. bind looks up
 * each view by id in a fixed order and builds the holder only if every view is present; otherwise
 * it throws with the first missing id.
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
 * Every instance comes from bind, so each public field is non-null and stays fixed for the life of
 * the binding.
 */
public final class DeviceM16XColumnThan192FragmentBinding implements ViewBinding {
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
    public final RadioGroup menuGroup;
    @NonNull
    public final AppRadioButton settingBtn;
    @NonNull
    public final RelativeLayout topBarLayout;

    /**
     * Private, so a binding can only be made after bind has found every view; it just stores what
     * it is given.
     */
    private DeviceM16XColumnThan192FragmentBinding(@NonNull LinearLayout rootView, @NonNull ImageButton addIbt,
            @NonNull CheckBox cb, @NonNull FrameLayout containerLayout, @NonNull AppRadioButton contentBtn,
            @NonNull ImageButton deviceIbt, @NonNull ImageButton editIbt, @NonNull RadioGroup menuGroup,
            @NonNull AppRadioButton settingBtn, @NonNull RelativeLayout topBarLayout) {
        this.rootView = rootView;
        this.addIbt = addIbt;
        this.cb = cb;
        this.containerLayout = containerLayout;
        this.contentBtn = contentBtn;
        this.deviceIbt = deviceIbt;
        this.editIbt = editIbt;
        this.menuGroup = menuGroup;
        this.settingBtn = settingBtn;
        this.topBarLayout = topBarLayout;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Uses a null parent, so the inflated root gets no layout params from a parent and is not
     * attached to anything.
     */
    @NonNull
    public static DeviceM16XColumnThan192FragmentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * When attachToParent is true, parent must not be null, because it is dereferenced to add the
     * root.
     */
    @NonNull
    public static DeviceM16XColumnThan192FragmentBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent with attach set to false lets the inflater derive layout params from
        // parent without adding the root; the next step adds it only on request.
        View root = inflater.inflate(R.layout.device_m_16_x_column_than_192_fragment, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * findViewById searches rootView and all of its descendants; rootView itself must be a
     * LinearLayout, or the cast at construction throws ClassCastException after every lookup has
     * passed.
     */
    @NonNull
    public static DeviceM16XColumnThan192FragmentBinding bind(@NonNull View rootView) {
        // Each lookup breaks out with the id of the first view that is missing.
        int id;
        // The order of the lookups decides which id gets reported: if both cb and menu_group are
        // absent, the break happens at cb, so the message names cb.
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

            id = R.id.menu_group;
            RadioGroup menuGroup = rootView.findViewById(id);
            if (menuGroup == null) {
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

            return new DeviceM16XColumnThan192FragmentBinding((LinearLayout) rootView, addIbt, cb, containerLayout,
                    contentBtn, deviceIbt, editIbt, menuGroup, settingBtn, topBarLayout);
        }
        // getResourceName turns the numeric id into its full package:type/entry name for the
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
