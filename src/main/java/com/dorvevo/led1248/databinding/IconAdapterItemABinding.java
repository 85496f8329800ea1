/*
 * Binds the icon_adapter_item_a layout: its RelativeLayout root, kept both as rootView and as the
 * public content field, and a DrawView found under id draw_view. The inflate overloads inflate the
 * layout and pass the root to bind. bind performs the single lookup and either returns a binding
 * or throws naming draw_view.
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
import com.dorvevo.led1248.widget.DrawView;

public final class IconAdapterItemABinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout content;

  @NonNull
  public final DrawView drawView;

  private IconAdapterItemABinding(@NonNull RelativeLayout rootView, @NonNull RelativeLayout content,
      @NonNull DrawView drawView) {
    this.rootView = rootView;
    this.content = content;
    this.drawView = drawView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IconAdapterItemABinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IconAdapterItemABinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent true, the root is added to parent only after inflation, which then
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.icon_adapter_item_a, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IconAdapterItemABinding bind(@NonNull View rootView) {
    // When a view is missing, id names it in the exception below.
    int id;
    missingId: {
      // The root is reused as content; the cast throws ClassCastException if the tree's root is
      // not a RelativeLayout.
      RelativeLayout content = (RelativeLayout) rootView;

      id = R.id.draw_view;
      DrawView drawView = rootView.findViewById(id);
      if (drawView == null) {
        break missingId;
      }

      return new IconAdapterItemABinding((RelativeLayout) rootView, content, drawView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
