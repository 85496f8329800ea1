/*
 * Binds the coolledx_material_item layout, a FrameLayout root holding a DrawView and two
 * ImageViews, to typed fields. The inflate overloads create the tree and then call bind. bind
 * exposes the root twice, as content and through getRoot, and throws if any of the three children
 * is absent.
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

public final class CoolledxMaterialItemBinding implements ViewBinding {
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

  /**
   * Private, so every instance comes from bind with all four views checked for null.
   */
  private CoolledxMaterialItemBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout content,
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
  public static CoolledxMaterialItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CoolledxMaterialItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only to build matching layout params. Adding the view to the parent
    // happens next, only on request, and needs a non-null parent.
    View root = inflater.inflate(R.layout.coolledx_material_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CoolledxMaterialItemBinding bind(@NonNull View rootView) {
    // content is the root cast to FrameLayout, not a looked-up child. A root of any other type
    // throws ClassCastException before any id is checked.
    FrameLayout content = (FrameLayout) rootView;

    int id;
    missingId: {
      id = R.id.draw_view;
      // If the view under draw_view has another type, the generic findViewById assignment throws
      // ClassCastException.
      DrawView drawView = rootView.findViewById(id);
      if (drawView == null) {
        break missingId;
      }

      id = R.id.iv;
      ImageView iv = rootView.findViewById(id);
      if (iv == null) {
        break missingId;
      }

      // This is checked last, so iv_selected is reported only when draw_view and iv were both
      // found.
      id = R.id.iv_selected;
      ImageView ivSelected = rootView.findViewById(id);
      if (ivSelected == null) {
        break missingId;
      }

      return new CoolledxMaterialItemBinding((FrameLayout) rootView, content, drawView, iv,
          ivSelected);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
