/*
 * Wraps the activity_rv_preview layout, whose root is a CoordinatorLayout holding an app bar with
 * a toolbar, two RecyclerViews, a bottom bar and a divider-like view, and exposes each as a typed
 * final field. inflate always creates the view tree from that layout and passes it to bind. bind,
 * which also accepts a view inflated elsewhere, finds all nine views or throws before any instance
 * is made. The fields are assigned once in the private constructor and never reassigned, so a
 * binding stays tied to the one view tree it was built from.
 */
package com.dorvevo.led1248.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.dorvevo.led1248.R;

public final class ActivityRvPreviewBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout appbar;

  @NonNull
  public final RecyclerView bottomRecycleview;

  @NonNull
  public final FrameLayout btnConfirm;

  /**
   * Typed only as View, so any widget class carrying the line ID satisfies the lookup and callers
   * get only View methods without casting.
   */
  @NonNull
  public final View line;

  @NonNull
  public final RelativeLayout rlBottomBar;

  @NonNull
  public final RecyclerView rvPreview;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvConfirm;

  @NonNull
  public final TextView tvSelect;

  /**
   * Private so that the only way to obtain an instance is through bind, which has already rejected
   * any null view.
   */
  private ActivityRvPreviewBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppBarLayout appbar, @NonNull RecyclerView bottomRecycleview,
      @NonNull FrameLayout btnConfirm, @NonNull View line, @NonNull RelativeLayout rlBottomBar,
      @NonNull RecyclerView rvPreview, @NonNull Toolbar toolbar, @NonNull TextView tvConfirm,
      @NonNull TextView tvSelect) {
    this.rootView = rootView;
    this.appbar = appbar;
    this.bottomRecycleview = bottomRecycleview;
    this.btnConfirm = btnConfirm;
    this.line = line;
    this.rlBottomBar = rlBottomBar;
    this.rvPreview = rvPreview;
    this.toolbar = toolbar;
    this.tvConfirm = tvConfirm;
    this.tvSelect = tvSelect;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRvPreviewBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as calling the three-argument overload with no container; the root is neither sized by
    // a parent nor attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRvPreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False is passed so the inflater only reads the parent's layout params; attachment happens in
    // the following step, and it needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_rv_preview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRvPreviewBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in field order starting with appbar; the first null result breaks out with id
    // still set to that view's ID, and later IDs are never searched.
    missingId: {
      id = R.id.appbar;
      AppBarLayout appbar = rootView.findViewById(id);
      if (appbar == null) {
        break missingId;
      }

      id = R.id.bottom_recycleview;
      // findViewById searches rootView and its descendants and its result is cast to the declared
      // type, so a view under bottom_recycleview that is not a RecyclerView throws
      // ClassCastException rather than reaching the null check.
      RecyclerView bottomRecycleview = rootView.findViewById(id);
      if (bottomRecycleview == null) {
        break missingId;
      }

      id = R.id.btn_confirm;
      FrameLayout btnConfirm = rootView.findViewById(id);
      if (btnConfirm == null) {
        break missingId;
      }

      id = R.id.line;
      View line = rootView.findViewById(id);
      if (line == null) {
        break missingId;
      }

      id = R.id.rl_bottom_bar;
      RelativeLayout rlBottomBar = rootView.findViewById(id);
      if (rlBottomBar == null) {
        break missingId;
      }

      id = R.id.rv_preview;
      RecyclerView rvPreview = rootView.findViewById(id);
      if (rvPreview == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_confirm;
      TextView tvConfirm = rootView.findViewById(id);
      if (tvConfirm == null) {
        break missingId;
      }

      id = R.id.tv_select;
      TextView tvSelect = rootView.findViewById(id);
      if (tvSelect == null) {
        break missingId;
      }

      // The root must itself be a CoordinatorLayout; the cast fails otherwise, after all nine
      // lookups have passed.
      return new ActivityRvPreviewBinding((CoordinatorLayout) rootView, appbar, bottomRecycleview,
          btnConfirm, line, rlBottomBar, rvPreview, toolbar, tvConfirm, tvSelect);
    }
    // Reached only through a break, so id holds the missing view's ID and the exception message
    // carries its full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
