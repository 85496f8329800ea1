/*
 * Wraps the adapter_camera_item layout, a FrameLayout root holding one ImageView under iv_camera.
 * inflate creates the view tree and bind checks it for that ImageView. If the ImageView is absent,
 * bind throws a NullPointerException naming the missing ID.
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

public final class AdapterCameraItemBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView ivCamera;

  private AdapterCameraItemBinding(@NonNull FrameLayout rootView, @NonNull ImageView ivCamera) {
    this.rootView = rootView;
    this.ivCamera = ivCamera;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterCameraItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterCameraItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater reads layout params from parent when one is given but does not attach;
    // attachment, which needs a non-null parent, happens only when attachToParent is true.
    View root = inflater.inflate(R.layout.adapter_camera_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterCameraItemBinding bind(@NonNull View rootView) {
    int id;
    // With a single lookup, the labeled block exits either by returning the binding or by breaking
    // to the throw with id set to R.id.iv_camera.
    missingId: {
      id = R.id.iv_camera;
      ImageView ivCamera = rootView.findViewById(id);
      if (ivCamera == null) {
        break missingId;
      }

      // Throws ClassCastException if the view passed to bind is not itself a FrameLayout.
      return new AdapterCameraItemBinding((FrameLayout) rootView, ivCamera);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
