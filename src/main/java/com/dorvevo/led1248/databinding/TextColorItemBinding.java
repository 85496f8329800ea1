/*
 * Binds the text_color_item layout, a RelativeLayout root holding two RoundButton views,
 * inner_view and outer_view. bind casts the root first, then looks up both buttons and throws with
 * the missing ID's name if either is absent; both inflate paths end in bind.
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
import com.kproduce.roundcorners.RoundButton;

public final class TextColorItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout contentLayout;

  @NonNull
  public final RoundButton innerView;

  @NonNull
  public final RoundButton outerView;

  private TextColorItemBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout contentLayout, @NonNull RoundButton innerView,
      @NonNull RoundButton outerView) {
    this.rootView = rootView;
    this.contentLayout = contentLayout;
    this.innerView = innerView;
    this.outerView = outerView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TextColorItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TextColorItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.text_color_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TextColorItemBinding bind(@NonNull View rootView) {
    // The root view itself doubles as the content layout.
    RelativeLayout contentLayout = (RelativeLayout) rootView;

    // The cast above runs before any lookup, so a root of another type fails with
    // ClassCastException ahead of the ID checks; contentLayout is the same object that getRoot
    // returns.
    int id;
    // If inner_view is missing, the block exits at once and outer_view is never checked, so the
    // message names only inner_view.
    missingId: {
      id = R.id.inner_view;
      RoundButton innerView = rootView.findViewById(id);
      if (innerView == null) {
        break missingId;
      }

      id = R.id.outer_view;
      RoundButton outerView = rootView.findViewById(id);
      if (outerView == null) {
        break missingId;
      }

      return new TextColorItemBinding((RelativeLayout) rootView, contentLayout, innerView,
          outerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
