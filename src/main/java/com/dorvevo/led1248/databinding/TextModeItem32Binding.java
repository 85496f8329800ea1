/*
 * Binds the text_mode_item_32 layout, whose root RelativeLayout is exposed both as content and
 * through getRoot, and whose only looked-up child is the AppTextView tv. inflate builds the tree
 * and delegates to bind, which fails if tv cannot be found.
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
import com.dorvevo.library.widget.international.AppTextView;

public final class TextModeItem32Binding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout content;

  @NonNull
  public final AppTextView tv;

  private TextModeItem32Binding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout content, @NonNull AppTextView tv) {
    this.rootView = rootView;
    this.content = content;
    this.tv = tv;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TextModeItem32Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TextModeItem32Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.text_mode_item_32, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TextModeItem32Binding bind(@NonNull View rootView) {
    // Stops at the first missing view; id then names it for the exception.
    int id;
    missingId: {
      // The root serves as content without any lookup, so a root that is not a RelativeLayout
      // throws ClassCastException before tv is searched.
      RelativeLayout content = (RelativeLayout) rootView;

      id = R.id.tv;
      AppTextView tv = rootView.findViewById(id);
      if (tv == null) {
        break missingId;
      }

      return new TextModeItem32Binding((RelativeLayout) rootView, content, tv);
    }
    // Reached only when tv is absent, so id is always R.id.tv here and the message names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
