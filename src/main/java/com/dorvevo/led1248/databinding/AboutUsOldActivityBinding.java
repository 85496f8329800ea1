/*
 * Binds the about_us_old_activity layout, exposing its root LinearLayout and two ImageViews.
 * Inflation never attaches during inflate, adds the root to the parent only when asked, then
 * delegates to bind, so every path that returns an instance has found both IDs.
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

import com.dorvevo.led1248.R;

public final class AboutUsOldActivityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView backIv;

  @NonNull
  public final ImageView productIv;

  private AboutUsOldActivityBinding(@NonNull LinearLayout rootView, @NonNull ImageView backIv,
      @NonNull ImageView productIv) {
    this.rootView = rootView;
    this.backIv = backIv;
    this.productIv = productIv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AboutUsOldActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AboutUsOldActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent still lets its layout params apply to the root, while false keeps the return
    // value as that root.
    View root = inflater.inflate(R.layout.about_us_old_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AboutUsOldActivityBinding bind(@NonNull View rootView) {
    int id;
    // Each failed findViewById breaks out of this block, skipping construction; lookups run in
    // field order, back_iv before product_iv.
    missingId: {
      id = R.id.back_iv;
      ImageView backIv = rootView.findViewById(id);
      if (backIv == null) {
        break missingId;
      }

      id = R.id.product_iv;
      ImageView productIv = rootView.findViewById(id);
      if (productIv == null) {
        break missingId;
      }

      // Throws ClassCastException if the given view is not a LinearLayout.
      return new AboutUsOldActivityBinding((LinearLayout) rootView, backIv, productIv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
