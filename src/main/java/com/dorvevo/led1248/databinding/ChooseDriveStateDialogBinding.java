/*
 * Binds the choose_drive_state_dialog layout to its cancel text view and list view. inflate
 * creates the tree and passes it to bind. bind requires both ids, checking cancel_tv before lv,
 * and throws naming the first one that is missing.
 */
package com.dorvevo.led1248.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dorvevo.led1248.R;
import com.dorvevo.library.widget.international.AppTextView;

public final class ChooseDriveStateDialogBinding implements ViewBinding {
  /**
   * Comes from bind's argument cast to LinearLayout, so the layout's root must be a LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppTextView cancelTv;

  @NonNull
  public final ListView lv;

  private ChooseDriveStateDialogBinding(@NonNull LinearLayout rootView,
      @NonNull AppTextView cancelTv, @NonNull ListView lv) {
    this.rootView = rootView;
    this.cancelTv = cancelTv;
    this.lv = lv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChooseDriveStateDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChooseDriveStateDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params; attaching is done by addView when requested, which
    // then needs a non-null parent.
    View root = inflater.inflate(R.layout.choose_drive_state_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChooseDriveStateDialogBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name.
    int id;
    // If cancel_tv is missing, lv is never looked up and id still holds R.id.cancel_tv for the
    // message.
    missingId: {
      id = R.id.cancel_tv;
      AppTextView cancelTv = rootView.findViewById(id);
      if (cancelTv == null) {
        break missingId;
      }

      id = R.id.lv;
      ListView lv = rootView.findViewById(id);
      if (lv == null) {
        break missingId;
      }

      return new ChooseDriveStateDialogBinding((LinearLayout) rootView, cancelTv, lv);
    }
    // The full package:type/entry name identifies the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
