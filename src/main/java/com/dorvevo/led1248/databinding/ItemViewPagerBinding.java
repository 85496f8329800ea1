/*
 * Wraps the item_view_pager layout, whose root view is itself the only bound view, a PhotoView, so
 * bind does no id lookup at all.
 */
package com.dorvevo.led1248.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.github.chrisbanes.photoview.PhotoView;
import com.dorvevo.led1248.R;

import java.util.Objects;

/**
 * this class is vp item view
 */
public final class ItemViewPagerBinding implements ViewBinding {
  @NonNull
  private final PhotoView rootView;

  /**
   * Same object as rootView, because bind passes the root for both arguments.
   */
  @NonNull
  public final PhotoView ivPager;

  private ItemViewPagerBinding(@NonNull PhotoView rootView, @NonNull PhotoView ivPager) {
    this.rootView = rootView;
    this.ivPager = ivPager;
  }

  @Override
  @NonNull
  public PhotoView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemViewPagerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemViewPagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_view_pager, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemViewPagerBinding bind(@NonNull View rootView) {
    // Given null, this fails fast with a NullPointerException whose message is "rootView".
    Objects.requireNonNull(rootView, "rootView");

    // The root must itself be a PhotoView; otherwise this cast throws ClassCastException.
    PhotoView ivPager = (PhotoView) rootView;

    return new ItemViewPagerBinding((PhotoView) rootView, ivPager);
  }
}
