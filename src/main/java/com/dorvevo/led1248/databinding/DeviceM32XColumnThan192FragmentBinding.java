/*
 * Exposes the views of the device_m_32_x_column_than_192_fragment layout as typed fields under a
 * LinearLayout root, all nine of them required: three ImageButtons, a CheckBox, a FrameLayout, a
 * RadioGroup, two AppRadioButtons and a RelativeLayout. The inflate overloads inflate the layout
 * and hand it to bind; bind can also wrap a tree that was inflated elsewhere. Each id is looked up
 * in turn, and the binding is built only after the last lookup succeeds; any missing view ends the
 * process with an exception that carries its id.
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
 * Any instance carries non-null references for all nine views, because bind refuses to construct
 * one otherwise.
 */
public final class DeviceM32XColumnThan192FragmentBinding implements ViewBinding {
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
     * Only bind calls this, after every lookup has produced a view; it stores the references
     * unchanged.
     */
    private DeviceM32XColumnThan192FragmentBinding(@NonNull LinearLayout rootView, @NonNull ImageButton addIbt,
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
     * No parent is involved, so the root is neither attached nor given layout params from a
     * container.
     */
    @NonNull
    public static DeviceM32XColumnThan192FragmentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * With attachToParent true, parent has to be non-null, because the root is then added to it
     * directly.
     */
    @NonNull
    public static DeviceM32XColumnThan192FragmentBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Attach is always false here; a non-null parent only supplies layout params, and the root
        // is added by the step below when the caller asks for it.
        View root = inflater.inflate(R.layout.device_m_32_x_column_than_192_fragment, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Expects a LinearLayout root; the lookups search its whole subtree, so a root of any other
     * type only fails at the cast after all nine views are found.
     */
    @NonNull
    public static DeviceM32XColumnThan192FragmentBinding bind(@NonNull View rootView) {
        // Each lookup breaks out with the id of the first view that is missing.
        int id;
        // The fixed order of the checks means that, with device_ibt and top_bar_layout both
        // missing, device_ibt is the one named because it is checked first.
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

            return new DeviceM32XColumnThan192FragmentBinding((LinearLayout) rootView, addIbt, cb, containerLayout,
                    contentBtn, deviceIbt, editIbt, menuGroup, settingBtn, topBarLayout);
        }
        // Maps the failing numeric id to its resource name for a readable message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
