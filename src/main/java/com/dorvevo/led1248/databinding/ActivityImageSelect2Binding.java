/*
 * Binds the activity_image_select2 layout to a LinearLayout root plus twelve typed child views:
 * three FrameLayouts, a plain View, a RelativeLayout, two RecyclerViews, an AndroidX Toolbar and
 * four AppTextViews. Callers get an instance only through inflate or bind; inflate creates the
 * tree from the layout resource and always ends in bind, which is the single place that checks
 * every ID. All fields are final and set once in the private constructor, so the references stay
 * fixed for the holder's lifetime.
 */
package com.dorvevo.led1248.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.dorvevo.led1248.R;
import com.dorvevo.library.widget.international.AppTextView;

public final class ActivityImageSelect2Binding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, which returns it already typed as LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout btnConfirm;

  @NonNull
  public final FrameLayout btnFolder;

  @NonNull
  public final FrameLayout btnPreview;

  /**
   * Typed as View, so the layout may use any view class for masking.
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

  private ActivityImageSelect2Binding(@NonNull LinearLayout rootView,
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
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityImageSelect2Binding inflate(@NonNull LayoutInflater inflater) {
    // The single-argument form gives no parent, so the root gets no parent layout params and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityImageSelect2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // inflate is told not to attach so it returns this layout's root rather than parent; the
    // manual addView that follows gives the same attachment.
    View root = inflater.inflate(R.layout.activity_image_select2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityImageSelect2Binding bind(@NonNull View rootView) {
    int id;
    // The twelve lookups run in the same order as the fields; the first null jumps out with id
    // naming that view, and later IDs are not checked.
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

      // findViewById also matches rootView itself and searches all descendants, so a nested view
      // with this ID would be found.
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

      // Reached only when all twelve lookups succeed; the cast throws ClassCastException if
      // rootView is not a LinearLayout.
      return new ActivityImageSelect2Binding((LinearLayout) rootView, btnConfirm, btnFolder,
          btnPreview, masking, rlBottomBar, rvFolder, rvImage, toolbar, tvConfirm, tvFolderName,
          tvPreview, tvTime);
    }
    // getResourceName turns the numeric ID into its package:type/name form so the message says
    // which view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
