/*
 * Binds the coolledm_program_long_click_dialog layout, a LinearLayout root with six AppTextView
 * rows and two LinearLayout containers. The ids are cancel_tv, copy_tv, delete_tv, edit_tv,
 * share_layout, share_tv, to_top_layout and to_top_tv. Each inflate route hands the new root to
 * bind, which looks up all eight views in that order. The first one missing stops binding with a
 * NullPointerException naming its id, and a non-LinearLayout root fails the final cast.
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
import com.dorvevo.library.widget.international.AppTextView;

public final class CoolledmProgramLongClickDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppTextView cancelTv;

  @NonNull
  public final AppTextView copyTv;

  @NonNull
  public final AppTextView deleteTv;

  @NonNull
  public final AppTextView editTv;

  @NonNull
  public final LinearLayout shareLayout;

  @NonNull
  public final AppTextView shareTv;

  @NonNull
  public final LinearLayout toTopLayout;

  @NonNull
  public final AppTextView toTopTv;

  /**
   * Called only from bind once all eight lookups have returned views, so every field is non-null.
   */
  private CoolledmProgramLongClickDialogBinding(@NonNull LinearLayout rootView,
      @NonNull AppTextView cancelTv, @NonNull AppTextView copyTv, @NonNull AppTextView deleteTv,
      @NonNull AppTextView editTv, @NonNull LinearLayout shareLayout,
      @NonNull AppTextView shareTv, @NonNull LinearLayout toTopLayout,
      @NonNull AppTextView toTopTv) {
    this.rootView = rootView;
    this.cancelTv = cancelTv;
    this.copyTv = copyTv;
    this.deleteTv = deleteTv;
    this.editTv = editTv;
    this.shareLayout = shareLayout;
    this.shareTv = shareTv;
    this.toTopLayout = toTopLayout;
    this.toTopTv = toTopTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CoolledmProgramLongClickDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CoolledmProgramLongClickDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToParent false so the layout root, not parent, comes back for
    // bind. The root is added to parent only when asked.
    View root = inflater.inflate(R.layout.coolledm_program_long_click_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CoolledmProgramLongClickDialogBinding bind(@NonNull View rootView) {
    // On the first missing view, leaves the block with its id for the error message.
    int id;
    missingId: {
      // The first failure decides the message: with copy_tv and to_top_tv both absent, the break
      // happens at copy_tv, so that is the id reported.
      id = R.id.cancel_tv;
      AppTextView cancelTv = rootView.findViewById(id);
      if (cancelTv == null) {
        break missingId;
      }

      id = R.id.copy_tv;
      AppTextView copyTv = rootView.findViewById(id);
      if (copyTv == null) {
        break missingId;
      }

      id = R.id.delete_tv;
      AppTextView deleteTv = rootView.findViewById(id);
      if (deleteTv == null) {
        break missingId;
      }

      id = R.id.edit_tv;
      AppTextView editTv = rootView.findViewById(id);
      if (editTv == null) {
        break missingId;
      }

      // Containers and their texts are looked up separately, so both share_layout and share_tv,
      // and both to_top_layout and to_top_tv, must carry their ids for binding to succeed.
      id = R.id.share_layout;
      LinearLayout shareLayout = rootView.findViewById(id);
      if (shareLayout == null) {
        break missingId;
      }

      id = R.id.share_tv;
      AppTextView shareTv = rootView.findViewById(id);
      if (shareTv == null) {
        break missingId;
      }

      id = R.id.to_top_layout;
      LinearLayout toTopLayout = rootView.findViewById(id);
      if (toTopLayout == null) {
        break missingId;
      }

      id = R.id.to_top_tv;
      AppTextView toTopTv = rootView.findViewById(id);
      if (toTopTv == null) {
        break missingId;
      }

      return new CoolledmProgramLongClickDialogBinding((LinearLayout) rootView, cancelTv, copyTv,
          deleteTv, editTv, shareLayout, shareTv, toTopLayout, toTopTv);
    }
    // Only a break reaches this point, so id is the failing id. getResourceName gives its resource
    // name, which the exception message reports.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
