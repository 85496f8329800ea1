/*
 * Binds the color_item layout, whose root must be a RelativeLayout holding two RoundButton views
 * with the ids inner_view and outer_view. Inflation and binding follow the same inflate-then-bind
 * path as the other bindings: only the two buttons are looked up by id, and the first one missing
 * ends binding with a NullPointerException that names it.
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

public final class ColorItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout contentLayout;

  @NonNull
  public final RoundButton innerView;

  @NonNull
  public final RoundButton outerView;

  private ColorItemBinding(@NonNull RelativeLayout rootView,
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
  public static ColorItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ColorItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached, with parent used only for layout params, so that bind receives the layout
    // root and not the parent.
    View root = inflater.inflate(R.layout.color_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ColorItemBinding bind(@NonNull View rootView) {
    // On the first missing view, leaves the block with its id for the error message.
    int id;
    missingId: {
      // contentLayout is the root itself, taken without a lookup, so contentLayout and getRoot
      // return the same object. A root that is not a RelativeLayout throws ClassCastException
      // here, before any id is checked.
      RelativeLayout contentLayout = (RelativeLayout) rootView;

      // inner_view is checked before outer_view, so inner_view is the one named when both are
      // absent.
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

      return new ColorItemBinding((RelativeLayout) rootView, contentLayout, innerView, outerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
