/*
 * Wraps the coolledu_frame_mode_item layout, whose root is itself an AppTextView, so binding needs
 * no child lookups: rootView and tv hold the same view object.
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

public final class CoolleduFrameModeItemBinding implements ViewBinding {
  @NonNull
  private final AppTextView rootView;

  @NonNull
  public final AppTextView tv;

  private CoolleduFrameModeItemBinding(@NonNull AppTextView rootView, @NonNull AppTextView tv) {
    this.rootView = rootView;
    this.tv = tv;
  }

  @Override
  @NonNull
  public AppTextView getRoot() {
    return rootView;
  }

  @NonNull
  public static CoolleduFrameModeItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CoolleduFrameModeItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.coolledu_frame_mode_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CoolleduFrameModeItemBinding bind(@NonNull View rootView) {
    // This explicit check takes the place of the per-ID lookups used by the other bindings. A null
    // root fails here with a NullPointerException naming rootView, and a root that is not an
    // AppTextView fails at the cast below with ClassCastException.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    AppTextView tv = (AppTextView) rootView;

    return new CoolleduFrameModeItemBinding((AppTextView) rootView, tv);
  }
}
