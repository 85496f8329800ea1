/*
 * Binds the device_m_32_x_column_less_and_equal_96_fragment layout to eleven typed, required view
 * fields under a LinearLayout root: three ImageButtons, a CheckBox, a FrameLayout, a RadioGroup,
 * four AppRadioButtons and a RelativeLayout. Callers use inflate, which forwards the inflated tree
 * to bind, or call bind on a tree they already have. bind resolves the ids one after another and
 * constructs the binding only when all of them resolve; the first failed lookup ends the search
 * and raises an exception naming that id.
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
 * Holds eleven final references that bind has already checked for null; getRoot hands back the
 * outer LinearLayout.
 */
public final class DeviceM32XColumnLessAndEqual96FragmentBinding implements ViewBinding {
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
     * Reachable only from bind, which guarantees that every argument is non-null.
     */
    private DeviceM32XColumnLessAndEqual96FragmentBinding(@NonNull LinearLayout rootView,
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
     * Inflates with no parent and no attaching, so the root carries no layout params derived from
     * a parent.
     */
    @NonNull
    public static DeviceM32XColumnLessAndEqual96FragmentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * parent may be null only when attachToParent is false; otherwise addView is called on it and
     * would throw.
     */
    @NonNull
    public static DeviceM32XColumnLessAndEqual96FragmentBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot stays false even when a parent is given: the parent only shapes the root's
        // layout params, and addView below does the attaching when it is asked for.
        View root = inflater.inflate(R.layout.device_m_32_x_column_less_and_equal_96_fragment, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Works on any view tree whose root is a LinearLayout and that contains all eleven ids
     * somewhere below it; a root of another type passes the lookups and then fails the cast at
     * construction.
     */
    @NonNull
    public static DeviceM32XColumnLessAndEqual96FragmentBinding bind(@NonNull View rootView) {
        // Each lookup breaks out with the id of the first view that is missing.
        int id;
        // Lookups run in a fixed order, so with material_btn and music_btn both absent the error
        // names material_btn, the one checked first.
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

            return new DeviceM32XColumnLessAndEqual96FragmentBinding((LinearLayout) rootView, addIbt, cb,
                    containerLayout, contentBtn, deviceIbt, editIbt, materialBtn, menuGroup, musicBtn, settingBtn,
                    topBarLayout);
        }
        // Converts the numeric id into its resource name so that the exception shows the layout's
        // id rather than a bare integer.
        String missingId = rootView.getResources().getResourceName(id);
        // A NullPointerException from this line means the layout lacks a view that this binding
        // requires, not that rootView was null.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
