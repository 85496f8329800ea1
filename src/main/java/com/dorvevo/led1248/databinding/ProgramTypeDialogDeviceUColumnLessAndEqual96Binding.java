/*
 * Same pattern with five LinearLayouts under a RelativeLayout root. inflate builds the view tree
 * from its layout resource, then bind resolves the animation, graffiti, material, template and
 * text layouts in that order. It returns a binding only when all five are found, and getRoot hands
 * back the root view.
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

public final class ProgramTypeDialogDeviceUColumnLessAndEqual96Binding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout animationLayout;

  @NonNull
  public final LinearLayout graffitiLayout;

  @NonNull
  public final LinearLayout materialLayout;

  @NonNull
  public final LinearLayout templateLayout;

  @NonNull
  public final LinearLayout textLayout;

  private ProgramTypeDialogDeviceUColumnLessAndEqual96Binding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout animationLayout, @NonNull LinearLayout graffitiLayout,
      @NonNull LinearLayout materialLayout, @NonNull LinearLayout templateLayout,
      @NonNull LinearLayout textLayout) {
    this.rootView = rootView;
    this.animationLayout = animationLayout;
    this.graffitiLayout = graffitiLayout;
    this.materialLayout = materialLayout;
    this.templateLayout = templateLayout;
    this.textLayout = textLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProgramTypeDialogDeviceUColumnLessAndEqual96Binding inflate(
      @NonNull LayoutInflater inflater) {
    // With a null parent the root is not attached and its layout params from the XML are not
    // applied, so the caller must place it in a container later.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProgramTypeDialogDeviceUColumnLessAndEqual96Binding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.program_type_dialog_device_u_column_less_and_equal_96, parent, false);
    // Adding here rather than through the inflater's attach flag keeps the returned view the
    // layout root, so bind always receives it. A true flag with a null parent fails at this call.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProgramTypeDialogDeviceUColumnLessAndEqual96Binding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first required view that is missing.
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

      // All five lookups have succeeded by this point, which is what lets every field be annotated
      // @NonNull.
      return new ProgramTypeDialogDeviceUColumnLessAndEqual96Binding((RelativeLayout) rootView,
          animationLayout, graffitiLayout, materialLayout, templateLayout, textLayout);
    }
    // getResourceName yields the full package:type/entry form, so a missing graffiti_layout
    // reports a name ending in id/graffiti_layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
