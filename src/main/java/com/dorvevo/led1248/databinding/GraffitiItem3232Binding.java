/*
 * Binds the graffiti_item_3232 layout: a RelativeLayout root with a draw_view child and an iv
 * child. inflate builds the layout and forwards its root to bind. bind checks draw_view first and
 * then iv, and throws for the first one absent, so every field of a returned instance is non-null.
 */
package com.dorvevo.led1248.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dorvevo.led1248.R;
import com.dorvevo.led1248.widget.DrawView;

public final class GraffitiItem3232Binding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout content;

  @NonNull
  public final DrawView drawView;

  @NonNull
  public final ImageView iv;

  private GraffitiItem3232Binding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout content, @NonNull DrawView drawView, @NonNull ImageView iv) {
    this.rootView = rootView;
    this.content = content;
    this.drawView = drawView;
    this.iv = iv;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GraffitiItem3232Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GraffitiItem3232Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so inflate returns the item's own root, which bind needs; attaching to
    // parent is a separate addView call.
    View root = inflater.inflate(R.layout.graffiti_item_3232, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GraffitiItem3232Binding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The same object as rootView, cast once. It cannot be missing, and a root of any other type
      // throws ClassCastException here before any lookup runs.
      RelativeLayout content = (RelativeLayout) rootView;

      id = R.id.draw_view;
      DrawView drawView = rootView.findViewById(id);
      if (drawView == null) {
        break missingId;
      }

      id = R.id.iv;
      ImageView iv = rootView.findViewById(id);
      if (iv == null) {
        break missingId;
      }

      return new GraffitiItem3232Binding((RelativeLayout) rootView, content, drawView, iv);
    }
    // Reached only through a break; id names whichever of draw_view or iv was checked last and not
    // found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
