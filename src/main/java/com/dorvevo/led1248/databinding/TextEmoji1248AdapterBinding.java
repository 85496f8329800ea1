/*
 * Binds the root of the text_emoji_1248_adapter layout and its required draw_view child. bind
 * casts the root to RelativeLayout and exposes it twice, once as the private root and once as the
 * public content field, with the two pointing to the same view.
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

public final class TextEmoji1248AdapterBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout content;

  @NonNull
  public final DrawView drawView;

  private TextEmoji1248AdapterBinding(@NonNull RelativeLayout rootView,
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
  public static TextEmoji1248AdapterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TextEmoji1248AdapterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.text_emoji_1248_adapter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TextEmoji1248AdapterBinding bind(@NonNull View rootView) {
    // The cast runs before any lookup, so a root of another type throws a ClassCastException
    // before draw_view is even checked.
    RelativeLayout content = (RelativeLayout) rootView;

    int id;
    missingId: {
      id = R.id.draw_view;
      DrawView drawView = rootView.findViewById(id);
      if (drawView == null) {
        break missingId;
      }

      // draw_view is the only child that must exist; rootView and content are the same object
      // here.
      return new TextEmoji1248AdapterBinding((RelativeLayout) rootView, content, drawView);
    }
    // Names the missing draw_view ID in the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
