/*
 * Wraps one inflated text_emoji_1696_adapter layout and keeps typed references to its
 * RelativeLayout root and its DrawView child, so callers avoid repeated findViewById lookups. Both
 * inflate overloads end in bind, which checks that the child exists before the object is built.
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

public final class TextEmoji1696AdapterBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Same object as rootView, because bind passes the cast root for both.
   */
  @NonNull
  public final RelativeLayout content;

  @NonNull
  public final DrawView drawView;

  private TextEmoji1696AdapterBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout content, @NonNull DrawView drawView) {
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
  public static TextEmoji1696AdapterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TextEmoji1696AdapterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with attach set to false so the inflater can still build layout params
    // from it. Adding to the parent is done separately below.
    View root = inflater.inflate(R.layout.text_emoji_1696_adapter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TextEmoji1696AdapterBinding bind(@NonNull View rootView) {
    RelativeLayout content = (RelativeLayout) rootView;

    DrawView drawView = rootView.findViewById(R.id.draw_view);
    // If the layout has no draw_view, this fails at bind time with an error that names the
    // resource ID.
    if (drawView == null) {
      String missingId = rootView.getResources().getResourceName(R.id.draw_view);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    return new TextEmoji1696AdapterBinding((RelativeLayout) rootView, content, drawView);
  }
}
