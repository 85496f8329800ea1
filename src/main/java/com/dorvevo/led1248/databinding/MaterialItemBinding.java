/*
 * Binds the material_item layout, whose FrameLayout root is exposed both through getRoot and the
 * content field, plus three child views found by id. inflate delegates to bind, which checks
 * draw_view, iv and iv_selected in that order and throws, naming the first one not found.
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

public final class MaterialItemBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Same object as rootView: bind casts the root itself rather than looking up an id.
   */
  @NonNull
  public final FrameLayout content;

  @NonNull
  public final DrawView drawView;

  @NonNull
  public final ImageView iv;

  @NonNull
  public final ImageView ivSelected;

  private MaterialItemBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout content,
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
  public static MaterialItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MaterialItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent only supplies layout params here; attaching is left to the addView call below, which
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.material_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MaterialItemBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      // No lookup is done for content, so a root that is not a FrameLayout throws
      // ClassCastException here, before any id is checked.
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

      return new MaterialItemBinding((FrameLayout) rootView, content, drawView, iv, ivSelected);
    }
    // getResourceName renders the failing id as a resource name so the exception message names the
    // view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
