/*
 * Wraps one inflated text_emoji_32_item layout and exposes typed references to its RelativeLayout
 * root and three children: the DrawView, the RelativeLayout draw_view_layout and the TextView.
 * Callers reach bind either directly with an existing view or through the inflate overloads. bind
 * looks up each child and fails fast on the first one that is missing, so a layout that lacks one
 * of these IDs never yields a partly filled binding.
 */
package com.dorvevo.led1248.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dorvevo.led1248.R;
import com.dorvevo.led1248.widget.DrawView;

public final class TextEmoji32ItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Refers to the same view as rootView, because bind passes the cast root into both constructor
   * slots.
   */
  @NonNull
  public final RelativeLayout contentLayout;

  @NonNull
  public final DrawView drawView;

  @NonNull
  public final RelativeLayout drawViewLayout;

  @NonNull
  public final TextView tv;

  private TextEmoji32ItemBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout contentLayout, @NonNull DrawView drawView,
      @NonNull RelativeLayout drawViewLayout, @NonNull TextView tv) {
    this.rootView = rootView;
    this.contentLayout = contentLayout;
    this.drawView = drawView;
    this.drawViewLayout = drawViewLayout;
    this.tv = tv;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TextEmoji32ItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TextEmoji32ItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent without attaching gives the root the parent's layout params.
    // The root is then added to the parent only when the caller asks for it.
    View root = inflater.inflate(R.layout.text_emoji_32_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TextEmoji32ItemBinding bind(@NonNull View rootView) {
    // Throws ClassCastException unless the layout's root is a RelativeLayout.
    RelativeLayout contentLayout = (RelativeLayout) rootView;

    // The lookups run in order: draw_view, then draw_view_layout, then tv. The first null throws,
    // so later IDs are not checked in that call.
    DrawView drawView = rootView.findViewById(R.id.draw_view);
    if (drawView == null) {
      String missingId = rootView.getResources().getResourceName(R.id.draw_view);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    RelativeLayout drawViewLayout = rootView.findViewById(R.id.draw_view_layout);
    if (drawViewLayout == null) {
      String missingId = rootView.getResources().getResourceName(R.id.draw_view_layout);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    TextView tv = rootView.findViewById(R.id.tv);
    if (tv == null) {
      String missingId = rootView.getResources().getResourceName(R.id.tv);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    return new TextEmoji32ItemBinding((RelativeLayout) rootView, contentLayout, drawView,
        drawViewLayout, tv);
  }
}
