/*
 * Binds the language_activity layout, a LinearLayout root with an exit ImageButton and a ListView,
 * through the same inflate-then-bind path. bind fails with a NullPointerException naming the first
 * child id it cannot find.
 */
package com.dorvevo.led1248.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dorvevo.led1248.R;

/**
 * Language page
 */
public final class LanguageActivityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageButton exitBtn;

  @NonNull
  public final ListView lv;

  private LanguageActivityBinding(@NonNull LinearLayout rootView, @NonNull ImageButton exitBtn,
      @NonNull ListView lv) {
    this.rootView = rootView;
    this.exitBtn = exitBtn;
    this.lv = lv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LanguageActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LanguageActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false keeps the returned view the layout root for bind. If
    // attachToParent is true but parent is null, the addView below throws NullPointerException.
    View root = inflater.inflate(R.layout.language_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LanguageActivityBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be named in the exception.
    int id;
    // exit_btn is checked before lv, so when both are absent the message names exit_btn.
    missingId: {
      id = R.id.exit_btn;
      ImageButton exitBtn = rootView.findViewById(id);
      if (exitBtn == null) {
        break missingId;
      }

      id = R.id.lv;
      ListView lv = rootView.findViewById(id);
      if (lv == null) {
        break missingId;
      }

      // The LinearLayout cast is the last check and runs only once both children were found.
      return new LanguageActivityBinding((LinearLayout) rootView, exitBtn, lv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
