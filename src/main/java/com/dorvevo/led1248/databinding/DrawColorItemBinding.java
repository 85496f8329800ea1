/*
 * Binds the draw_color_item layout, a RelativeLayout root that holds two RoundButton views with
 * the ids inner_view and outer_view. inflate builds the tree and hands it to bind, which returns a
 * binding only when both ids resolve and otherwise throws a NullPointerException naming the
 * missing one.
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

public final class DrawColorItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Holds the same object as rootView, so contentLayout and getRoot() are interchangeable.
   */
  @NonNull
  public final RelativeLayout contentLayout;

  @NonNull
  public final RoundButton innerView;

  @NonNull
  public final RoundButton outerView;

  private DrawColorItemBinding(@NonNull RelativeLayout rootView,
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
  public static DrawColorItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DrawColorItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach stays false so the item root itself is returned, while parent still supplies layout
    // params; attaching with a null parent fails at addView.
    View root = inflater.inflate(R.layout.draw_color_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DrawColorItemBinding bind(@NonNull View rootView) {
    // The root view itself serves as the content layout.
    RelativeLayout contentLayout = (RelativeLayout) rootView;

    int id;
    // inner_view is searched before outer_view; if both are missing, only inner_view is reported,
    // because the first null exits the block.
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

      return new DrawColorItemBinding((RelativeLayout) rootView, contentLayout, innerView,
          outerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
