/*
 * Gives typed access to the choose_1616_pattern_activity layout: a LinearLayout root with three
 * ImageView buttons, a SlidingTabLayout, an AppTextView title and a ViewPager. An inflate overload
 * builds the tree and hands its root to bind, and bind can also wrap a tree that was inflated
 * elsewhere. bind finds each of the six children by id in a fixed order and stores them in final
 * fields that then never change. It throws a NullPointerException naming the first id that has no
 * view.
 */
package com.dorvevo.led1248.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.dorvevo.led1248.R;
import com.dorvevo.led1248.widget.tablayout.SlidingTabLayout;
import com.dorvevo.library.widget.international.AppTextView;

public final class Choose1616PatternActivityBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView addBtn;

    @NonNull
    public final ImageView confirmBtn;

    @NonNull
    public final ImageView exitBtn;

    @NonNull
    public final SlidingTabLayout tabLayout;

    @NonNull
    public final AppTextView titleTv;

    @NonNull
    public final ViewPager viewPager;

    private Choose1616PatternActivityBinding(@NonNull LinearLayout rootView,
            @NonNull ImageView addBtn, @NonNull ImageView confirmBtn, @NonNull ImageView exitBtn,
            @NonNull SlidingTabLayout tabLayout, @NonNull AppTextView titleTv,
            @NonNull ViewPager viewPager) {
        this.rootView = rootView;
        this.addBtn = addBtn;
        this.confirmBtn = confirmBtn;
        this.exitBtn = exitBtn;
        this.tabLayout = tabLayout;
        this.titleTv = titleTv;
        this.viewPager = viewPager;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static Choose1616PatternActivityBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and no attaching, so the caller places getRoot into its
        // container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static Choose1616PatternActivityBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Giving parent while attachToRoot is false applies the parent's layout params yet leaves
        // adding to the step below, where attachToParent true requires a non-null parent.
        View root = inflater.inflate(R.layout.choose_1616_pattern_activity, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static Choose1616PatternActivityBinding bind(@NonNull View rootView) {
        // Updated before each lookup so that, after a break, it identifies the view that was
        // missing.
        int id;
        // Lookups run add_btn, confirm_btn, exit_btn, tab_layout, title_tv, view_pager, and the
        // first null breaks to the throw. For example, with tab_layout missing, id is
        // R.id.tab_layout at the break and title_tv and view_pager are never searched.
        missingId: {
            id = R.id.add_btn;
            ImageView addBtn = (ImageView) rootView.findViewById(id);
            if (addBtn == null) {
                break missingId;
            }

            id = R.id.confirm_btn;
            ImageView confirmBtn = (ImageView) rootView.findViewById(id);
            if (confirmBtn == null) {
                break missingId;
            }

            id = R.id.exit_btn;
            ImageView exitBtn = (ImageView) rootView.findViewById(id);
            if (exitBtn == null) {
                break missingId;
            }

            id = R.id.tab_layout;
            SlidingTabLayout tabLayout = (SlidingTabLayout) rootView.findViewById(id);
            if (tabLayout == null) {
                break missingId;
            }

            id = R.id.title_tv;
            AppTextView titleTv = (AppTextView) rootView.findViewById(id);
            if (titleTv == null) {
                break missingId;
            }

            id = R.id.view_pager;
            ViewPager viewPager = (ViewPager) rootView.findViewById(id);
            if (viewPager == null) {
                break missingId;
            }

            // The root is cast to LinearLayout only after all six lookups succeed.
            return new Choose1616PatternActivityBinding((LinearLayout) rootView, addBtn, confirmBtn,
                    exitBtn, tabLayout, titleTv, viewPager);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
