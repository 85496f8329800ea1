/*
 * Wraps an inflated dialog layout whose root is a RelativeLayout and which must contain two
 * LinearLayouts, and exposes those views as final fields. Both inflate overloads end in bind,
 * which looks each view up by id and builds the instance, so a binding only ever exists with every
 * field non-null.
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

public final class ProgramTypeDialogDeviceMColumnThan192Binding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout templateLayout;

  @NonNull
  public final LinearLayout textLayout;

  private ProgramTypeDialogDeviceMColumnThan192Binding(@NonNull RelativeLayout rootView,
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
  public static ProgramTypeDialogDeviceMColumnThan192Binding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProgramTypeDialogDeviceMColumnThan192Binding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the inflater can build layout params for the root, but attaching is
    // left false here and done by addView below. When attachToParent is true the parent must be
    // non-null.
    View root = inflater.inflate(R.layout.program_type_dialog_device_m_column_than_192, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProgramTypeDialogDeviceMColumnThan192Binding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first required view that is missing.
    int id;
    // Views are checked in field order, so if both are missing the exception names
    // template_layout. The cast to RelativeLayout below throws ClassCastException if the layout's
    // root is another type.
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

      return new ProgramTypeDialogDeviceMColumnThan192Binding((RelativeLayout) rootView,
          templateLayout, textLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
