/*
 * Binds the emoji_item layout, whose root is itself an ImageView, so there are no child lookups:
 * the root is exposed both through getRoot and as the iv field.
 */
package com.dorvevo.led1248.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dorvevo.led1248.R;

public final class EmojiItemBinding implements ViewBinding {
  @NonNull
  private final ImageView rootView;

  @NonNull
  public final ImageView iv;

  private EmojiItemBinding(@NonNull ImageView rootView, @NonNull ImageView iv) {
    this.rootView = rootView;
    this.iv = iv;
  }

  @Override
  @NonNull
  public ImageView getRoot() {
    return rootView;
  }

  @NonNull
  public static EmojiItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EmojiItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.emoji_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EmojiItemBinding bind(@NonNull View rootView) {
    // This binding has no ids to search, so the only check is that a root view was given.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root is cast to ImageView, and any other root type throws ClassCastException.
    ImageView iv = (ImageView) rootView;

    return new EmojiItemBinding((ImageView) rootView, iv);
  }
}
