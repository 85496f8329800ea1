/*
 * Binds an item layout whose root is a RelativeLayout to a LinearLayout content view, an image and
 * a text view, each found by id. inflate builds the tree from R.layout.coolledud_frame_item, and
 * bind returns a complete instance or throws naming the first missing id.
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

/**
 * Root and content differ in class here, so the root cast and the content lookup are independent
 * checks.
 */
public final class CoolledudFrameItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout content;

  @NonNull
  public final ImageView iv;

  @NonNull
  public final AppTextView tv;

  private CoolledudFrameItemBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout content, @NonNull ImageView iv, @NonNull AppTextView tv) {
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
  public static CoolledudFrameItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CoolledudFrameItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only shapes LayoutParams; a true attachToParent then needs a non-null parent for
    // addView.
    View root = inflater.inflate(R.layout.coolledud_frame_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CoolledudFrameItemBinding bind(@NonNull View rootView) {
    // Looks up each required view; the first missing one breaks out with its id.
    int id;
    missingId: {
      id = R.id.content;
      // A view with id content that is not a LinearLayout fails this cast with ClassCastException
      // rather than the missing-view error.
      LinearLayout content = (LinearLayout) rootView.findViewById(id);
      if (content == null) {
        break missingId;
      }

      id = R.id.iv;
      ImageView iv = (ImageView) rootView.findViewById(id);
      if (iv == null) {
        break missingId;
      }

      id = R.id.tv;
      AppTextView tv = (AppTextView) rootView.findViewById(id);
      if (tv == null) {
        break missingId;
      }

      return new CoolledudFrameItemBinding((RelativeLayout) rootView, content, iv, tv);
    }
    // The id left by the break selects the name, for example id/tv when only tv is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
