/*
 * Wraps the coolledud_frame_mode_item layout, whose root is itself an AppTextView, so getRoot()
 * and the tv field return the same object. Both inflate overloads end in bind, which casts the
 * root instead of looking up any child by id.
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

public final class CoolledudFrameModeItemBinding implements ViewBinding {
  @NonNull
  private final AppTextView rootView;

  @NonNull
  public final AppTextView tv;

  private CoolledudFrameModeItemBinding(@NonNull AppTextView rootView, @NonNull AppTextView tv) {
    this.rootView = rootView;
    this.tv = tv;
  }

  @Override
  @NonNull
  public AppTextView getRoot() {
    return rootView;
  }

  @NonNull
  public static CoolledudFrameModeItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CoolledudFrameModeItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets the parent only to build layout params. Attaching is done by addView
    // below, so passing attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.coolledud_frame_mode_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CoolledudFrameModeItemBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not an AppTextView fails here with ClassCastException.
    AppTextView tv = (AppTextView) rootView;

    return new CoolledudFrameModeItemBinding((AppTextView) rootView, tv);
  }
}
