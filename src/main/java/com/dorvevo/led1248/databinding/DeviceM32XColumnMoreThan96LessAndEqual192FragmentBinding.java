/*
 * Gives typed access to the device_m_32_x_column_more_than_96_less_and_equal_192_fragment layout,
 * whose root must be a LinearLayout holding nine required views: three ImageButtons, a CheckBox, a
 * FrameLayout, a RadioGroup, two AppRadioButtons and a RelativeLayout. Both inflate overloads
 * inflate the layout and pass the result to bind, which can also be called alone on an existing
 * tree. bind checks the ids in a fixed sequence, returns a fully populated binding if all are
 * found, and otherwise throws naming the first id it could not find.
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
 * Once constructed, none of the fields can be null or be reassigned, because construction happens
 * only after bind has found every view.
 */
public final class DeviceM32XColumnMoreThan96LessAndEqual192FragmentBinding implements ViewBinding {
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
     * Kept private so that bind is the only way in and a partly filled binding can never exist.
     */
    private DeviceM32XColumnMoreThan96LessAndEqual192FragmentBinding(@NonNull LinearLayout rootView,
            @NonNull ImageButton addIbt, @NonNull CheckBox cb, @NonNull FrameLayout containerLayout,
            @NonNull AppRadioButton contentBtn, @NonNull ImageButton deviceIbt, @NonNull ImageButton editIbt,
            @NonNull RadioGroup menuGroup, @NonNull AppRadioButton settingBtn, @NonNull RelativeLayout topBarLayout) {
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
     * Same as the three-argument form with no parent and no attach, so the root's layout params
     * are not derived from any container.
     */
    @NonNull
    public static DeviceM32XColumnMoreThan96LessAndEqual192FragmentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Precondition: a non-null parent is needed whenever attachToParent is true, since addView is
     * called on it.
     */
    @NonNull
    public static DeviceM32XColumnMoreThan96LessAndEqual192FragmentBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater is never asked to attach; parent only supplies layout params here, and the
        // explicit addView below attaches the root when requested.
        View root = inflater.inflate(R.layout.device_m_32_x_column_more_than_96_less_and_equal_192_fragment, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * rootView has to be a LinearLayout whose subtree contains all nine ids; the search covers
     * descendants at any depth, and a wrong root type surfaces as a ClassCastException at
     * construction.
     */
    @NonNull
    public static DeviceM32XColumnMoreThan96LessAndEqual192FragmentBinding bind(@NonNull View rootView) {
        // Each lookup breaks out with the id of the first view that is missing.
        int id;
        // Only the first missing view is reported: if both content_btn and setting_btn are
        // missing, the break comes at content_btn and the other one is never looked up.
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

            return new DeviceM32XColumnMoreThan96LessAndEqual192FragmentBinding((LinearLayout) rootView, addIbt, cb,
                    containerLayout, contentBtn, deviceIbt, editIbt, menuGroup, settingBtn, topBarLayout);
        }
        // Resolves the id to a full resource name so that the message identifies which view is
        // absent from the layout.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
