/*
 * Binds the coolledu_material_item layout. Its FrameLayout root also serves as the content field,
 * alongside a DrawView and two ImageViews that are found by ID. inflate builds the tree,
 * optionally attaches it to a parent, and passes the root to bind. Callers then use the fields and
 * getRoot without further lookups.
 */
package com.dorvevo.led1248.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dorvevo.led1248.R;
import com.dorvevo.led1248.widget.DrawView;

public final class CoolleduMaterialItemBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout content;

  @NonNull
  public final DrawView drawView;

  @NonNull
  public final ImageView iv;

  @NonNull
  public final ImageView ivSelected;

  private CoolleduMaterialItemBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout content,
      @NonNull DrawView drawView, @NonNull ImageView iv, @NonNull ImageView ivSelected) {
    this.rootView = rootView;
    this.content = content;
    this.drawView = drawView;
    this.iv = iv;
    this.ivSelected = ivSelected;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CoolleduMaterialItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CoolleduMaterialItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets the parent for layout parameters but does not attach the root; addView
    // below does that. A null parent together with attachToParent true therefore throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.coolledu_material_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CoolleduMaterialItemBinding bind(@NonNull View rootView) {
    // The root is cast before any lookup, so a root that is not a FrameLayout fails with
    // ClassCastException before any ID is checked. After this line, content and rootView refer to
    // the same view.
    FrameLayout content = (FrameLayout) rootView;

    int id;
    // The lookups go draw_view, then iv, then iv_selected, and findViewById searches the root's
    // whole subtree. The first view missing breaks out with id still holding its ID.
    missingId: {
      id = R.id.draw_view;
      DrawView drawView = (DrawView) rootView.findViewById(id);
      if (drawView == null) {
        break missingId;
      }

      id = R.id.iv;
      ImageView iv = (ImageView) rootView.findViewById(id);
      if (iv == null) {
        break missingId;
      }

      id = R.id.iv_selected;
      ImageView ivSelected = (ImageView) rootView.findViewById(id);
      if (ivSelected == null) {
        break missingId;
      }

      return new CoolleduMaterialItemBinding((FrameLayout) rootView, content, drawView, iv,
          ivSelected);
    }
    // If iv_selected is the first view absent, the message ends in id/iv_selected.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
