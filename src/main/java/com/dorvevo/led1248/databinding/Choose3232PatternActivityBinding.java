/*
 * Binds the choose_3232_pattern_activity layout, a LinearLayout root that holds add, confirm and
 * exit ImageViews, a SlidingTabLayout, a title AppTextView and a ViewPager. The inflate overloads
 * inflate that layout and pass its root to bind, while bind alone wraps a tree inflated by other
 * means. Each child is found once by id, in a fixed order, and kept in a final field. The first id
 * with no view stops binding with a NullPointerException carrying that id's resource name.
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

public final class Choose3232PatternActivityBinding implements ViewBinding {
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

    private Choose3232PatternActivityBinding(@NonNull LinearLayout rootView,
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
    public static Choose3232PatternActivityBinding inflate(@NonNull LayoutInflater inflater) {
        // With no container, no parent layout params are applied and nothing is attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static Choose3232PatternActivityBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.choose_3232_pattern_activity, parent, false);
        // Attaching is done here rather than by the inflater; with attachToParent true, parent
        // must not be null or addView throws.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static Choose3232PatternActivityBinding bind(@NonNull View rootView) {
        int id;
        // A null lookup breaks out of this labeled block to the throw, skipping every later
        // lookup; if exit_btn is absent, for instance, id holds R.id.exit_btn and the message
        // names it.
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

            // Reaching this return means all six views were found, yet a root of a type other than
            // LinearLayout would still throw ClassCastException here.
            return new Choose3232PatternActivityBinding((LinearLayout) rootView, addBtn, confirmBtn,
                    exitBtn, tabLayout, titleTv, viewPager);
        }
        // getResourceName turns the failed id into its package:type/entry name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
