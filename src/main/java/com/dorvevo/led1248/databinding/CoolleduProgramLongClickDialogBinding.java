/*
 * Binds a dialog layout with a LinearLayout root to eight typed child references: six text views
 * and two linear layouts. inflate builds the tree from R.layout.coolledu_program_long_click_dialog
 * and passes it to bind. bind resolves each child by id in field order and returns a complete
 * instance, or throws for the first id not found.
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

/**
 * Every field is non-null once constructed, as the private constructor runs only after all lookups
 * succeed.
 */
public final class CoolleduProgramLongClickDialogBinding implements ViewBinding {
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

  private CoolleduProgramLongClickDialogBinding(@NonNull LinearLayout rootView,
      @NonNull AppTextView cancelTv, @NonNull AppTextView copyTv, @NonNull AppTextView deleteTv,
      @NonNull AppTextView editTv, @NonNull LinearLayout shareLayout, @NonNull AppTextView shareTv,
      @NonNull LinearLayout toTopLayout, @NonNull AppTextView toTopTv) {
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
  public static CoolleduProgramLongClickDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root's layout attributes have nothing to resolve against, so they stay
    // unapplied until the caller adds the view to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CoolleduProgramLongClickDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given only so that suitable LayoutParams are built; false keeps the returned
    // view as the dialog root for bind.
    View root = inflater.inflate(R.layout.coolledu_program_long_click_dialog, parent, false);
    // Requires a non-null parent when true, as addView is called on it without a check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CoolleduProgramLongClickDialogBinding bind(@NonNull View rootView) {
    // Looks up each required view; the first missing one breaks out with its id.
    int id;
    // A break leaves id set to the failing lookup and skips the return, reaching the shared throw
    // below.
    missingId: {
      id = R.id.cancel_tv;
      AppTextView cancelTv = (AppTextView) rootView.findViewById(id);
      if (cancelTv == null) {
        break missingId;
      }

      id = R.id.copy_tv;
      AppTextView copyTv = (AppTextView) rootView.findViewById(id);
      if (copyTv == null) {
        break missingId;
      }

      id = R.id.delete_tv;
      AppTextView deleteTv = (AppTextView) rootView.findViewById(id);
      if (deleteTv == null) {
        break missingId;
      }

      id = R.id.edit_tv;
      AppTextView editTv = (AppTextView) rootView.findViewById(id);
      if (editTv == null) {
        break missingId;
      }

      id = R.id.share_layout;
      LinearLayout shareLayout = (LinearLayout) rootView.findViewById(id);
      if (shareLayout == null) {
        break missingId;
      }

      id = R.id.share_tv;
      AppTextView shareTv = (AppTextView) rootView.findViewById(id);
      if (shareTv == null) {
        break missingId;
      }

      id = R.id.to_top_layout;
      // For example, if to_top_layout were missing, the six earlier lookups pass, id becomes
      // R.id.to_top_layout, and to_top_tv is never looked up.
      LinearLayout toTopLayout = (LinearLayout) rootView.findViewById(id);
      if (toTopLayout == null) {
        break missingId;
      }

      id = R.id.to_top_tv;
      AppTextView toTopTv = (AppTextView) rootView.findViewById(id);
      if (toTopTv == null) {
        break missingId;
      }

      return new CoolleduProgramLongClickDialogBinding((LinearLayout) rootView, cancelTv, copyTv,
          deleteTv, editTv, shareLayout, shareTv, toTopLayout, toTopTv);
    }
    // The resource name, not the integer id, goes into the message so that the missing view can be
    // read directly.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
