/*
 * Wraps a dialog layout with a RelativeLayout root holding two required LinearLayouts,
 * template_layout and text_layout. inflate builds the tree, optionally adds it to a parent, and
 * passes the root to bind. bind returns a binding only when both views are found, so its fields
 * are never null.
 */
package com.dorvevo.led1248.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dorvevo.led1248.R;

public final class ProgramTypeDialogDeviceUColumnThan192Binding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout templateLayout;

  @NonNull
  public final LinearLayout textLayout;

  private ProgramTypeDialogDeviceUColumnThan192Binding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout templateLayout, @NonNull LinearLayout textLayout) {
    this.rootView = rootView;
    this.templateLayout = templateLayout;
    this.textLayout = textLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProgramTypeDialogDeviceUColumnThan192Binding inflate(
      @NonNull LayoutInflater inflater) {
    // No parent is given, so the root is neither attached nor sized by a container's layout params
    // until the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProgramTypeDialogDeviceUColumnThan192Binding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.program_type_dialog_device_u_column_than_192, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProgramTypeDialogDeviceUColumnThan192Binding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first required view that is missing.
    int id;
    // Checks template_layout before text_layout, so if both are absent only template_layout
    // appears in the exception.
    missingId: {
      id = R.id.template_layout;
      LinearLayout templateLayout = rootView.findViewById(id);
      if (templateLayout == null) {
        break missingId;
      }

      id = R.id.text_layout;
      LinearLayout textLayout = rootView.findViewById(id);
      if (textLayout == null) {
        break missingId;
      }

      return new ProgramTypeDialogDeviceUColumnThan192Binding((RelativeLayout) rootView,
          templateLayout, textLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
