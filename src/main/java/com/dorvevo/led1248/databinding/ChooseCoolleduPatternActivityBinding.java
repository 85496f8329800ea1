/*
 * Binds the choose_coolledu_pattern_activity layout to six typed, non-null view fields. The
 * inflate overloads create the tree and pass its root to bind. bind finds each child by id in a
 * fixed order and returns a binding only when all six are present. Otherwise it throws, naming the
 * first id it could not find.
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

public final class ChooseCoolleduPatternActivityBinding implements ViewBinding {
  /**
   * Holds the view given to bind, cast to LinearLayout, so the layout's top element must be of
   * that type.
   */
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

  /**
   * Reachable only through bind, so every argument has already been checked for null.
   */
  private ChooseCoolleduPatternActivityBinding(@NonNull LinearLayout rootView,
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
  public static ChooseCoolleduPatternActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChooseCoolleduPatternActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent lets the root's layout params be generated for it without attaching.
    // Attaching happens only through addView when attachToParent is true, which needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.choose_coolledu_pattern_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChooseCoolleduPatternActivityBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name.
    int id;
    // Each failed check breaks to the throw below with id still set to that lookup. If add_btn is
    // missing, for instance, no other view is searched and the message names add_btn.
    missingId: {
      id = R.id.add_btn;
      ImageView addBtn = rootView.findViewById(id);
      if (addBtn == null) {
        break missingId;
      }

      id = R.id.confirm_btn;
      ImageView confirmBtn = rootView.findViewById(id);
      if (confirmBtn == null) {
        break missingId;
      }

      id = R.id.exit_btn;
      ImageView exitBtn = rootView.findViewById(id);
      if (exitBtn == null) {
        break missingId;
      }

      id = R.id.tab_layout;
      SlidingTabLayout tabLayout = rootView.findViewById(id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.title_tv;
      AppTextView titleTv = rootView.findViewById(id);
      if (titleTv == null) {
        break missingId;
      }

      id = R.id.view_pager;
      ViewPager viewPager = rootView.findViewById(id);
      if (viewPager == null) {
        break missingId;
      }

      // All six views were found, so the binding holds no null field.
      return new ChooseCoolleduPatternActivityBinding((LinearLayout) rootView, addBtn, confirmBtn,
          exitBtn, tabLayout, titleTv, viewPager);
    }
    // The resource name, in package:type/entry form, identifies which required view the layout
    // lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
