/*
 * Keeps typed references to the views of the coolledud_material_item layout: the FrameLayout root,
 * a DrawView and two ImageViews. inflate builds the tree and passes it to bind. bind uses the root
 * itself as the content field and looks up the other three by id. If one is missing, it throws
 * with that view's resource name.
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

public final class CoolledudMaterialItemBinding implements ViewBinding {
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

  private CoolledudMaterialItemBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout content, @NonNull DrawView drawView, @NonNull ImageView iv,
      @NonNull ImageView ivSelected) {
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
  public static CoolledudMaterialItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CoolledudMaterialItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params; attaching happens in addView, so attachToParent true
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.coolledud_material_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CoolledudMaterialItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that could not be found.
    int id;
    missingId: {
      // content is the root itself rather than a child lookup, so content and getRoot() are the
      // same object. A root that is not a FrameLayout throws ClassCastException here, before any
      // lookup.
      FrameLayout content = (FrameLayout) rootView;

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

      id = R.id.iv_selected;
      ImageView ivSelected = rootView.findViewById(id);
      if (ivSelected == null) {
        break missingId;
      }

      return new CoolledudMaterialItemBinding((FrameLayout) rootView, content, drawView, iv,
          ivSelected);
    }
    // For example, if draw_view is present but iv is absent, id is R.id.iv, the message names iv,
    // and iv_selected is never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
