/*
 * Binds a dialog layout with a RelativeLayout root and three required LinearLayouts: graffiti,
 * template and text. inflate creates the tree and hands its root to bind, which finds the three
 * views by id. bind stops at the first absent view and throws with its resource name; otherwise it
 * stores the views with the root in final fields.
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

public final class ProgramTypeDialogDeviceUColumnMoreThan96LessAndEqual192Binding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout graffitiLayout;

  @NonNull
  public final LinearLayout templateLayout;

  @NonNull
  public final LinearLayout textLayout;

  /**
   * The constructor is private, so instances come only from bind, which has already checked every
   * argument.
   */
  private ProgramTypeDialogDeviceUColumnMoreThan96LessAndEqual192Binding(
      @NonNull RelativeLayout rootView, @NonNull LinearLayout graffitiLayout,
      @NonNull LinearLayout templateLayout, @NonNull LinearLayout textLayout) {
    this.rootView = rootView;
    this.graffitiLayout = graffitiLayout;
    this.templateLayout = templateLayout;
    this.textLayout = textLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProgramTypeDialogDeviceUColumnMoreThan96LessAndEqual192Binding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProgramTypeDialogDeviceUColumnMoreThan96LessAndEqual192Binding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument stays false even when attachToParent is true, because inflating with
    // attach true would return the parent instead of this layout's root.
    View root = inflater.inflate(R.layout.program_type_dialog_device_u_column_more_than_96_less_and_equal_192, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProgramTypeDialogDeviceUColumnMoreThan96LessAndEqual192Binding bind(
      @NonNull View rootView) {
    // Leaves the block with id set to the first required view that is missing.
    int id;
    // The lookup order, graffiti then template then text, decides which id is reported when
    // several are absent.
    missingId: {
      id = R.id.graffiti_layout;
      LinearLayout graffitiLayout = rootView.findViewById(id);
      if (graffitiLayout == null) {
        break missingId;
      }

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

      // The cast assumes the layout's root is a RelativeLayout. Calling bind on any other view
      // type that still holds the three ids ends in ClassCastException.
      return new ProgramTypeDialogDeviceUColumnMoreThan96LessAndEqual192Binding(
          (RelativeLayout) rootView, graffitiLayout, templateLayout, textLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
