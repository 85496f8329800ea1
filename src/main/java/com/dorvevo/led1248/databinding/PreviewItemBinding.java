/*
 * Wraps the preview_item layout, whose root element is itself a PhotoView, so bind has no children
 * to look up. bind casts the given view and stores it both as the root and as ivItemimg, making
 * the two fields the same object.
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

public final class PreviewItemBinding implements ViewBinding {
  @NonNull
  private final PhotoView rootView;

  /**
   * Same object as rootView, exposed publicly under the layout's view ID.
   */
  @NonNull
  public final PhotoView ivItemimg;

  private PreviewItemBinding(@NonNull PhotoView rootView, @NonNull PhotoView ivItemimg) {
    this.rootView = rootView;
    this.ivItemimg = ivItemimg;
  }

  @Override
  @NonNull
  public PhotoView getRoot() {
    return rootView;
  }

  @NonNull
  public static PreviewItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PreviewItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.preview_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PreviewItemBinding bind(@NonNull View rootView) {
    // The only failure case checked here. A non-null view that is not a PhotoView throws
    // ClassCastException at the cast below instead.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    PhotoView ivItemimg = (PhotoView) rootView;

    return new PreviewItemBinding((PhotoView) rootView, ivItemimg);
  }
}
