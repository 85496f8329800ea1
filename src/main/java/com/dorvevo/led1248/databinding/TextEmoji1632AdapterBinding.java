/*
 * Binds the root and the draw_view child of the text_emoji_1632_adapter layout. bind casts the
 * root to RelativeLayout and keeps it both as the private root and as the public content field,
 * which are the same view. If draw_view is absent, bind throws an exception whose message carries
 * that ID's resource name.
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

public final class TextEmoji1632AdapterBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout content;

  @NonNull
  public final DrawView drawView;

  private TextEmoji1632AdapterBinding(@NonNull RelativeLayout rootView,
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
  public static TextEmoji1632AdapterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TextEmoji1632AdapterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.text_emoji_1632_adapter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TextEmoji1632AdapterBinding bind(@NonNull View rootView) {
    // A wrong root type fails with a ClassCastException here, before draw_view is looked up.
    RelativeLayout content = (RelativeLayout) rootView;

    int id;
    missingId: {
      id = R.id.draw_view;
      DrawView drawView = rootView.findViewById(id);
      if (drawView == null) {
        break missingId;
      }

      // Only reached when draw_view was found under the root.
      return new TextEmoji1632AdapterBinding((RelativeLayout) rootView, content, drawView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
