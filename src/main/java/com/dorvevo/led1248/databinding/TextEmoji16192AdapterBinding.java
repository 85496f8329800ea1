/*
 * Binds the text_emoji_16192_adapter layout, whose root must be a RelativeLayout holding a view
 * with the draw_view ID. The root is stored both as the value of getRoot and as the public content
 * field, so both refer to one view; bind either returns a full instance or throws.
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

public final class TextEmoji16192AdapterBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout content;

  @NonNull
  public final DrawView drawView;

  private TextEmoji16192AdapterBinding(@NonNull RelativeLayout rootView,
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
  public static TextEmoji16192AdapterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TextEmoji16192AdapterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.text_emoji_16192_adapter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TextEmoji16192AdapterBinding bind(@NonNull View rootView) {
    // Cast first: a non-RelativeLayout root fails here with a ClassCastException, before the
    // missing-ID path can be taken.
    RelativeLayout content = (RelativeLayout) rootView;

    int id;
    missingId: {
      id = R.id.draw_view;
      // The single required lookup; a null result skips the return and falls through to the throw.
      DrawView drawView = rootView.findViewById(id);
      if (drawView == null) {
        break missingId;
      }

      return new TextEmoji16192AdapterBinding((RelativeLayout) rootView, content, drawView);
    }
    // The exception message names draw_view by its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
