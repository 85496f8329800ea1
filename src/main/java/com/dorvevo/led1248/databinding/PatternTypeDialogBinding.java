/*
 * Binds the pattern_type_dialog layout, a LinearLayout root holding three LinearLayout sections
 * found by the IDs animation_layout, graffiti_layout and material_layout. inflate builds the views
 * and passes the root to bind. bind checks each section in that order and creates the binding only
 * when all three are present; otherwise it throws, naming the first missing ID.
 */
package com.dorvevo.led1248.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dorvevo.led1248.R;

public final class PatternTypeDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * bind assigns each lookup to LinearLayout, so a view of another class under one of these IDs
   * throws ClassCastException instead of being reported as missing.
   */
  @NonNull
  public final LinearLayout animationLayout;

  @NonNull
  public final LinearLayout graffitiLayout;

  @NonNull
  public final LinearLayout materialLayout;

  private PatternTypeDialogBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout animationLayout, @NonNull LinearLayout graffitiLayout,
      @NonNull LinearLayout materialLayout) {
    this.rootView = rootView;
    this.animationLayout = animationLayout;
    this.graffitiLayout = graffitiLayout;
    this.materialLayout = materialLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PatternTypeDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PatternTypeDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Uses parent only for layout params. When attachToParent is true, the view is added by hand,
    // and parent must not be null.
    View root = inflater.inflate(R.layout.pattern_type_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PatternTypeDialogBinding bind(@NonNull View rootView) {
    // Stops at the first required view that is missing and reports its ID.
    int id;
    missingId: {
      id = R.id.animation_layout;
      LinearLayout animationLayout = rootView.findViewById(id);
      if (animationLayout == null) {
        break missingId;
      }

      id = R.id.graffiti_layout;
      LinearLayout graffitiLayout = rootView.findViewById(id);
      if (graffitiLayout == null) {
        break missingId;
      }

      id = R.id.material_layout;
      LinearLayout materialLayout = rootView.findViewById(id);
      if (materialLayout == null) {
        break missingId;
      }

      return new PatternTypeDialogBinding((LinearLayout) rootView, animationLayout, graffitiLayout,
          materialLayout);
    }
    // Because the labeled block exits on the first null, only one missing ID is reported, even if
    // several sections are absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
