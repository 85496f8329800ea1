/*
 * Binds the views of the material_coolledu_dynamic_item layout: its FrameLayout root, a DrawView
 * and two ImageViews. inflate builds the tree and passes the root to bind. bind finds the three
 * children by id and throws NullPointerException naming the first one missing.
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

public final class MaterialCoolleduDynamicItemBinding implements ViewBinding {
  /**
   * Same object as content, since bind passes the root for both.
   */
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
   * Invoked only by bind, after all three child lookups have returned non-null views.
   */
  private MaterialCoolleduDynamicItemBinding(@NonNull FrameLayout rootView,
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
  public static MaterialCoolleduDynamicItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Creates a tree with no parent, so it is not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MaterialCoolleduDynamicItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters here; attaching happens below, and only when
    // requested.
    View root = inflater.inflate(R.layout.material_coolledu_dynamic_item, parent, false);
    // A true flag with a null parent makes addView throw NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MaterialCoolleduDynamicItemBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id for the error message.
    int id;
    missingId: {
      // content is the root itself rather than a child lookup, so it cannot be missing; a root
      // that is not a FrameLayout throws ClassCastException here, before any id is checked.
      FrameLayout content = (FrameLayout) rootView;

      // From here, each id is set before its lookup, so a break leaves id naming the missing view;
      // if draw_view is missing, the later ids are never checked.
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

      return new MaterialCoolleduDynamicItemBinding((FrameLayout) rootView, content, drawView, iv,
          ivSelected);
    }
    // The id is turned into its package:type/entry name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
