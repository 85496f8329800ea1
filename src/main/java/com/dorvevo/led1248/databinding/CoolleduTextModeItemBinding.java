/*
 * Binds an item layout whose root is a RelativeLayout to two references: the root itself, exposed
 * again as content, and one text view. inflate builds the tree from
 * R.layout.coolledu_text_mode_item and passes it to bind.
 */
package com.dorvevo.led1248.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dorvevo.led1248.R;
import com.dorvevo.library.widget.international.AppTextView;

public final class CoolleduTextModeItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout content;

  @NonNull
  public final AppTextView tv;

  private CoolleduTextModeItemBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout content, @NonNull AppTextView tv) {
    this.rootView = rootView;
    this.content = content;
    this.tv = tv;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CoolleduTextModeItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CoolleduTextModeItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only shapes LayoutParams here; attaching, if asked for, happens afterwards through
    // addView.
    View root = inflater.inflate(R.layout.coolledu_text_mode_item, parent, false);
    // Needs a non-null parent when true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CoolleduTextModeItemBinding bind(@NonNull View rootView) {
    // The root layout itself serves as the content view.
    RelativeLayout content = (RelativeLayout) rootView;

    // Only tv is searched for, so a missing tv is the only absent view bind reports. A root of
    // another class fails the cast above instead.
    int id = R.id.tv;
    AppTextView tv = (AppTextView) rootView.findViewById(id);
    if (tv == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    return new CoolleduTextModeItemBinding((RelativeLayout) rootView, content, tv);
  }
}
