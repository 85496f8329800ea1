/*
 * Binds a text_emoji_item layout, keeping its RelativeLayout root and its single required TextView
 * child. The inflate overloads inflate the layout and pass it to bind, and bind can also wrap a
 * view that was already inflated.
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

public final class TextEmojiItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Same instance as rootView, because bind hands the cast root to both.
   */
  @NonNull
  public final RelativeLayout contentLayout;

  @NonNull
  public final TextView tv;

  private TextEmojiItemBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout contentLayout, @NonNull TextView tv) {
    this.rootView = rootView;
    this.contentLayout = contentLayout;
    this.tv = tv;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TextEmojiItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TextEmojiItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false during inflation even when a parent is given, so the parent only supplies
    // layout params. The explicit addView performs the attach.
    View root = inflater.inflate(R.layout.text_emoji_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TextEmojiItemBinding bind(@NonNull View rootView) {
    RelativeLayout contentLayout = (RelativeLayout) rootView;

    TextView tv = rootView.findViewById(R.id.tv);
    // The missing-view error carries the resource name of tv, which helps trace which layout lacks
    // it.
    if (tv == null) {
      String missingId = rootView.getResources().getResourceName(R.id.tv);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    return new TextEmojiItemBinding((RelativeLayout) rootView, contentLayout, tv);
  }
}
