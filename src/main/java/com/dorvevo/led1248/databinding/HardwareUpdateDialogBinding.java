/*
 * Binds the hardware_update_dialog layout: a LinearLayout root with AppRadioButton views
 * cancel_btn and confirm_btn and an AppTextView content_tv. inflate creates the layout and
 * forwards its root to bind. bind resolves the three ids in order and throws on the first one
 * missing, so no field of a returned instance is null. bind checks the same ids, types and root
 * type as HardwareUdpateDialogBinding.bind, so each of the two can bind a tree built from either
 * layout.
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
import com.dorvevo.library.widget.international.AppRadioButton;
import com.dorvevo.library.widget.international.AppTextView;

public final class HardwareUpdateDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppRadioButton cancelBtn;

  @NonNull
  public final AppRadioButton confirmBtn;

  @NonNull
  public final AppTextView contentTv;

  private HardwareUpdateDialogBinding(@NonNull LinearLayout rootView,
      @NonNull AppRadioButton cancelBtn, @NonNull AppRadioButton confirmBtn,
      @NonNull AppTextView contentTv) {
    this.rootView = rootView;
    this.cancelBtn = cancelBtn;
    this.confirmBtn = confirmBtn;
    this.contentTv = contentTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HardwareUpdateDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HardwareUpdateDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // inflate is called with attachToRoot false so the dialog root is returned, not parent;
    // addView below attaches it only on request.
    View root = inflater.inflate(R.layout.hardware_update_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HardwareUpdateDialogBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Each id is assigned before its lookup, so when a break happens, id still identifies the
      // view that was missing.
      id = R.id.cancel_btn;
      AppRadioButton cancelBtn = rootView.findViewById(id);
      if (cancelBtn == null) {
        break missingId;
      }

      id = R.id.confirm_btn;
      AppRadioButton confirmBtn = rootView.findViewById(id);
      if (confirmBtn == null) {
        break missingId;
      }

      id = R.id.content_tv;
      AppTextView contentTv = rootView.findViewById(id);
      if (contentTv == null) {
        break missingId;
      }

      // The cast requires a LinearLayout root; any other root type raises ClassCastException here
      // rather than the missing-view error.
      return new HardwareUpdateDialogBinding((LinearLayout) rootView, cancelBtn, confirmBtn,
          contentTv);
    }
    // Converts the failing id into its resource name so the message names the view instead of
    // showing a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
