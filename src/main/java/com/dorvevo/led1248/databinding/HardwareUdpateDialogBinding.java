/*
 * Binds the hardware_udpate_dialog layout: a LinearLayout root holding two AppRadioButton views,
 * cancel_btn and confirm_btn, and an AppTextView, content_tv. inflate builds the layout and hands
 * its root to bind. bind finds the three views in order and throws on the first one absent, so a
 * returned instance has all three fields set. Because bind checks only ids, view types and the
 * root type, it accepts any tree that meets those rules, not only one built from this layout.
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

public final class HardwareUdpateDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppRadioButton cancelBtn;

  @NonNull
  public final AppRadioButton confirmBtn;

  @NonNull
  public final AppTextView contentTv;

  private HardwareUdpateDialogBinding(@NonNull LinearLayout rootView,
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
  public static HardwareUdpateDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HardwareUdpateDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps inflate returning the dialog's own root. Attaching to parent, when
    // requested, happens afterwards through addView.
    View root = inflater.inflate(R.layout.hardware_udpate_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HardwareUdpateDialogBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Order matters only for reporting: if several ids are absent, the error names the earliest
      // one checked, starting with cancel_btn.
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

      // The root must be a LinearLayout, or this cast throws ClassCastException after all three
      // lookups have succeeded.
      return new HardwareUdpateDialogBinding((LinearLayout) rootView, cancelBtn, confirmBtn,
          contentTv);
    }
    // id is the last id tried, which on this path is the one that was not found; it is turned into
    // its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
