/*
 * Binds the graffiti_item_coolledu layout, whose RelativeLayout root contains a draw_view child
 * and an iv child. inflate builds the layout and passes the result to bind. bind looks up both
 * children in order and throws on the first one that is missing, so a returned instance never
 * carries a null view.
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

public final class GraffitiItemCoolleduBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout content;

  @NonNull
  public final DrawView drawView;

  @NonNull
  public final ImageView iv;

  private GraffitiItemCoolleduBinding(@NonNull RelativeLayout rootView,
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
  public static GraffitiItemCoolleduBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GraffitiItemCoolleduBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the returned view is the layout root rather than parent;
    // attachment is then done only when attachToParent asks for it.
    View root = inflater.inflate(R.layout.graffiti_item_coolledu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GraffitiItemCoolleduBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Not a child lookup: content aliases the root, so it is identical to getRoot(). If the root
      // is not a RelativeLayout, ClassCastException is thrown here, before draw_view is searched.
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

      return new GraffitiItemCoolleduBinding((RelativeLayout) rootView, content, drawView, iv);
    }
    // After a failed lookup, id holds that view's id, so the message names the first required view
    // that was missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
