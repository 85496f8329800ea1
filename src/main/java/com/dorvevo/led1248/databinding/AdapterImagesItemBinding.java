/*
 * Wraps the adapter_images_item layout, a FrameLayout root holding two SquareImageView instances
 * and an ImageView, and exposes them as typed final fields. inflate creates the tree and bind
 * finds iv_image, iv_masking and iv_select in that order. The first absent ID stops bind, which
 * then throws with that ID's resource name.
 */
package com.dorvevo.led1248.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dorvevo.led1248.R;
import com.dorvevo.led1248.photoselector.widget.SquareImageView;

public final class AdapterImagesItemBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Declared as SquareImageView rather than ImageView, so bind requires the iv_image view to be
   * that class or a subclass.
   */
  @NonNull
  public final SquareImageView ivImage;

  @NonNull
  public final SquareImageView ivMasking;

  @NonNull
  public final ImageView ivSelect;

  private AdapterImagesItemBinding(@NonNull FrameLayout rootView,
      @NonNull SquareImageView ivImage, @NonNull SquareImageView ivMasking,
      @NonNull ImageView ivSelect) {
    this.rootView = rootView;
    this.ivImage = ivImage;
    this.ivMasking = ivMasking;
    this.ivSelect = ivSelect;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterImagesItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterImagesItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation uses parent only for layout params; the view is added to parent afterwards only
    // when attachToParent is true, which needs a non-null parent.
    View root = inflater.inflate(R.layout.adapter_images_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterImagesItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.iv_image;
      SquareImageView ivImage = rootView.findViewById(id);
      if (ivImage == null) {
        break missingId;
      }

      id = R.id.iv_masking;
      // The cast to SquareImageView happens inside findViewById's generic return, so a plain
      // ImageView under iv_masking throws ClassCastException rather than reaching the null check.
      SquareImageView ivMasking = rootView.findViewById(id);
      if (ivMasking == null) {
        break missingId;
      }

      id = R.id.iv_select;
      ImageView ivSelect = rootView.findViewById(id);
      if (ivSelect == null) {
        break missingId;
      }

      // Requires the root passed to bind to be a FrameLayout, otherwise the cast throws after
      // every lookup has succeeded.
      return new AdapterImagesItemBinding((FrameLayout) rootView, ivImage, ivMasking, ivSelect);
    }
    // Only reachable by a break, so id still holds the last ID assigned, which is the one whose
    // lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
