/*
 * Binds the activity_image_select layout, whose root is a CoordinatorLayout, to twelve typed child
 * views with the same IDs, types and lookup order as ActivityImageSelect2Binding. The two inflate
 * overloads both build the tree from the layout resource and finish in bind, so every instance has
 * passed the same all-or-nothing ID check. getRoot returns the CoordinatorLayout, and a
 * LinearLayout root would make bind fail with ClassCastException.
 */
package com.dorvevo.led1248.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.dorvevo.led1248.R;
import com.dorvevo.library.widget.international.AppTextView;

public final class ActivityImageSelectBinding implements ViewBinding {
  /**
   * Root typed as CoordinatorLayout; it is the view bind received, not a looked-up child.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final FrameLayout btnConfirm;

  @NonNull
  public final FrameLayout btnFolder;

  @NonNull
  public final FrameLayout btnPreview;

  /**
   * Plain View, so no cast constraint is placed on the masking element.
   */
  @NonNull
  public final View masking;

  @NonNull
  public final RelativeLayout rlBottomBar;

  @NonNull
  public final RecyclerView rvFolder;

  @NonNull
  public final RecyclerView rvImage;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final AppTextView tvConfirm;

  @NonNull
  public final AppTextView tvFolderName;

  @NonNull
  public final AppTextView tvPreview;

  @NonNull
  public final AppTextView tvTime;

  /**
   * Private: instances come only from bind, after every reference has been found non-null.
   */
  private ActivityImageSelectBinding(@NonNull CoordinatorLayout rootView,
      @NonNull FrameLayout btnConfirm, @NonNull FrameLayout btnFolder,
      @NonNull FrameLayout btnPreview, @NonNull View masking, @NonNull RelativeLayout rlBottomBar,
      @NonNull RecyclerView rvFolder, @NonNull RecyclerView rvImage, @NonNull Toolbar toolbar,
      @NonNull AppTextView tvConfirm, @NonNull AppTextView tvFolderName,
      @NonNull AppTextView tvPreview, @NonNull AppTextView tvTime) {
    this.rootView = rootView;
    this.btnConfirm = btnConfirm;
    this.btnFolder = btnFolder;
    this.btnPreview = btnPreview;
    this.masking = masking;
    this.rlBottomBar = rlBottomBar;
    this.rvFolder = rvFolder;
    this.rvImage = rvImage;
    this.toolbar = toolbar;
    this.tvConfirm = tvConfirm;
    this.tvFolderName = tvFolderName;
    this.tvPreview = tvPreview;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityImageSelectBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attach, so the returned root has no parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityImageSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets its LayoutParams type shape the root's params; false keeps the returned
    // view as the inflated root, which bind needs.
    View root = inflater.inflate(R.layout.activity_image_select, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityImageSelectBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores the ID before searching so the path below the block can report exactly
    // which one was missing.
    missingId: {
      id = R.id.btn_confirm;
      FrameLayout btnConfirm = rootView.findViewById(id);
      if (btnConfirm == null) {
        break missingId;
      }

      id = R.id.btn_folder;
      FrameLayout btnFolder = rootView.findViewById(id);
      if (btnFolder == null) {
        break missingId;
      }

      id = R.id.btn_preview;
      FrameLayout btnPreview = rootView.findViewById(id);
      if (btnPreview == null) {
        break missingId;
      }

      id = R.id.masking;
      View masking = rootView.findViewById(id);
      if (masking == null) {
        break missingId;
      }

      id = R.id.rl_bottom_bar;
      RelativeLayout rlBottomBar = rootView.findViewById(id);
      if (rlBottomBar == null) {
        break missingId;
      }

      id = R.id.rv_folder;
      RecyclerView rvFolder = rootView.findViewById(id);
      if (rvFolder == null) {
        break missingId;
      }

      id = R.id.rv_image;
      RecyclerView rvImage = rootView.findViewById(id);
      if (rvImage == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_confirm;
      AppTextView tvConfirm = rootView.findViewById(id);
      if (tvConfirm == null) {
        break missingId;
      }

      id = R.id.tv_folder_name;
      AppTextView tvFolderName = rootView.findViewById(id);
      if (tvFolderName == null) {
        break missingId;
      }

      id = R.id.tv_preview;
      AppTextView tvPreview = rootView.findViewById(id);
      if (tvPreview == null) {
        break missingId;
      }

      id = R.id.tv_time;
      AppTextView tvTime = rootView.findViewById(id);
      if (tvTime == null) {
        break missingId;
      }

      // All twelve children are non-null here; argument order must match the constructor's
      // parameters, since three FrameLayouts and four AppTextViews share types and could be
      // swapped without a compile error.
      return new ActivityImageSelectBinding((CoordinatorLayout) rootView, btnConfirm, btnFolder,
          btnPreview, masking, rlBottomBar, rvFolder, rvImage, toolbar, tvConfirm, tvFolderName,
          tvPreview, tvTime);
    }
    // Converts the stored ID to its resource name so the exception says which view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
