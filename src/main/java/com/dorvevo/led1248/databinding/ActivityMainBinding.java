/*
 * Binds the activity_main layout: a LinearLayout root holding a DrawerLayout and two FrameLayouts
 * found by ID. inflate builds the tree without attaching, optionally adds it to the parent, and
 * then calls bind, which either returns a holder with all three references or throws naming the
 * first missing ID.
 */
package com.dorvevo.led1248.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.viewbinding.ViewBinding;

import com.dorvevo.led1248.R;

public final class ActivityMainBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout containerLayout;

  /**
   * Looked up as a descendant of the root, so the drawer is not the root view here.
   */
  @NonNull
  public final DrawerLayout drawerLayout;

  @NonNull
  public final FrameLayout leftContentLayout;

  private ActivityMainBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout containerLayout, @NonNull DrawerLayout drawerLayout,
      @NonNull FrameLayout leftContentLayout) {
    this.rootView = rootView;
    this.containerLayout = containerLayout;
    this.drawerLayout = drawerLayout;
    this.leftContentLayout = leftContentLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach false makes inflate return the layout root, which is what bind casts.
    View root = inflater.inflate(R.layout.activity_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMainBinding bind(@NonNull View rootView) {
    int id;
    // Lookups go container_layout, drawer_layout, left_content_layout; if two are missing, only
    // the earlier one is reported.
    missingId: {
      id = R.id.container_layout;
      FrameLayout containerLayout = rootView.findViewById(id);
      if (containerLayout == null) {
        break missingId;
      }

      id = R.id.drawer_layout;
      DrawerLayout drawerLayout = rootView.findViewById(id);
      if (drawerLayout == null) {
        break missingId;
      }

      id = R.id.left_content_layout;
      FrameLayout leftContentLayout = rootView.findViewById(id);
      if (leftContentLayout == null) {
        break missingId;
      }

      // The cast requires the passed view to be a LinearLayout, else ClassCastException.
      return new ActivityMainBinding((LinearLayout) rootView, containerLayout, drawerLayout,
          leftContentLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
