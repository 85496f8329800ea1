/*
 * Binds a layout whose root view is also the only bound view, an AppTextView. bind therefore needs
 * no id lookups and simply casts the given view.
 */
package com.dorvevo.led1248.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dorvevo.led1248.R;
import com.dorvevo.library.widget.international.AppTextView;

public final class RotateItemBinding implements ViewBinding {
  @NonNull
  private final AppTextView rootView;

  @NonNull
  public final AppTextView tv;

  private RotateItemBinding(@NonNull AppTextView rootView, @NonNull AppTextView tv) {
    this.rootView = rootView;
    this.tv = tv;
  }

  @Override
  @NonNull
  public AppTextView getRoot() {
    return rootView;
  }

  @NonNull
  public static RotateItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RotateItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated unattached first, so the view passed to bind is the AppTextView root
    // and not the parent.
    View root = inflater.inflate(R.layout.rotate_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView and tv end up as the same object. A null argument throws NullPointerException with
   * the message rootView, and a view that is not an AppTextView throws ClassCastException at the
   * cast.
   */
  @NonNull
  public static RotateItemBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    AppTextView tv = (AppTextView) rootView;
    return new RotateItemBinding(tv, tv);
  }
}
