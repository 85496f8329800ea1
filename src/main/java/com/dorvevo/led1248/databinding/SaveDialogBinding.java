/*
 * Binds the save dialog layout: a LinearLayout root with two AppTextViews, cancel_tv and
 * confirm_tv, and an AppEditText, input_et. inflate builds the tree and calls bind, which looks
 * the three views up by id in that order. bind throws NullPointerException naming the first
 * missing one, and otherwise returns a binding holding them in final fields.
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
import com.dorvevo.library.widget.international.AppEditText;
import com.dorvevo.library.widget.international.AppTextView;

public final class SaveDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppTextView cancelTv;

  @NonNull
  public final AppTextView confirmTv;

  @NonNull
  public final AppEditText inputEt;

  private SaveDialogBinding(@NonNull LinearLayout rootView, @NonNull AppTextView cancelTv,
      @NonNull AppTextView confirmTv, @NonNull AppEditText inputEt) {
    this.rootView = rootView;
    this.cancelTv = cancelTv;
    this.confirmTv = confirmTv;
    this.inputEt = inputEt;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SaveDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and no attach, the root is returned detached, and its XML layout params
    // are not applied until it is added to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SaveDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.save_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SaveDialogBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first required view that is missing.
    int id;
    // cancel_tv is checked first, so a layout lacking all three views reports only cancel_tv.
    missingId: {
      id = R.id.cancel_tv;
      AppTextView cancelTv = rootView.findViewById(id);
      if (cancelTv == null) {
        break missingId;
      }

      id = R.id.confirm_tv;
      AppTextView confirmTv = rootView.findViewById(id);
      if (confirmTv == null) {
        break missingId;
      }

      id = R.id.input_et;
      AppEditText inputEt = rootView.findViewById(id);
      if (inputEt == null) {
        break missingId;
      }

      // Casting to LinearLayout matches getRoot, and any other root type throws
      // ClassCastException.
      return new SaveDialogBinding((LinearLayout) rootView, cancelTv, confirmTv, inputEt);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
