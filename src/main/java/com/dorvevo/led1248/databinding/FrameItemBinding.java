/*
 * Binds the frame_item layout: a RelativeLayout root with a LinearLayout named content, an
 * ImageView iv and an AppTextView tv. inflate creates the tree and calls bind, and only bind calls
 * the constructor.
 */
package com.dorvevo.led1248.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dorvevo.led1248.R;
import com.dorvevo.library.widget.international.AppTextView;

public final class FrameItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout content;

  @NonNull
  public final ImageView iv;

  @NonNull
  public final AppTextView tv;

  private FrameItemBinding(@NonNull RelativeLayout rootView, @NonNull LinearLayout content,
      @NonNull ImageView iv, @NonNull AppTextView tv) {
    this.rootView = rootView;
    this.content = content;
    this.iv = iv;
    this.tv = tv;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FrameItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FrameItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated unattached and added to parent only when attachToParent is true, so the
    // returned binding wraps the layout root, not parent.
    View root = inflater.inflate(R.layout.frame_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FrameItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookups run content, then iv, then tv; a missing content is reported even if iv and tv are
      // missing too.
      id = R.id.content;
      LinearLayout content = rootView.findViewById(id);
      if (content == null) {
        break missingId;
      }

      id = R.id.iv;
      ImageView iv = rootView.findViewById(id);
      if (iv == null) {
        break missingId;
      }

      id = R.id.tv;
      AppTextView tv = rootView.findViewById(id);
      if (tv == null) {
        break missingId;
      }

      // content, iv and tv are found anywhere below the root, not only among its direct children,
      // and the root must be a RelativeLayout for the cast.
      return new FrameItemBinding((RelativeLayout) rootView, content, iv, tv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
