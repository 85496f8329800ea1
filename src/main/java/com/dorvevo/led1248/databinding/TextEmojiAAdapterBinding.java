/*
 * Binds a text_emoji_a_adapter layout: its RelativeLayout root and a DrawView child are found once
 * and kept as final fields. The inflate overloads create the view tree and hand it to bind, which
 * also serves views inflated elsewhere.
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

public final class TextEmojiAAdapterBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Holds the cast root, so it is identical to what getRoot() returns.
   */
  @NonNull
  public final RelativeLayout content;

  @NonNull
  public final DrawView drawView;

  private TextEmojiAAdapterBinding(@NonNull RelativeLayout rootView,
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
  public static TextEmojiAAdapterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TextEmojiAAdapterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with the parent and attach set to false sizes the root from the parent's layout
    // params. addView below attaches it only on request.
    View root = inflater.inflate(R.layout.text_emoji_a_adapter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TextEmojiAAdapterBinding bind(@NonNull View rootView) {
    RelativeLayout content = (RelativeLayout) rootView;

    DrawView drawView = rootView.findViewById(R.id.draw_view);
    // A layout missing draw_view is reported by its resource name through NullPointerException,
    // rather than being bound with a null field.
    if (drawView == null) {
      String missingId = rootView.getResources().getResourceName(R.id.draw_view);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    return new TextEmojiAAdapterBinding((RelativeLayout) rootView, content, drawView);
  }
}
