/*
 * Gives typed fields for the password_switch_dialog layout: cancel and confirm AppRadioButton
 * controls and a CheckBox under a LinearLayout root. inflate produces the root and hands it to
 * bind. bind looks up cancel_btn, cb and confirm_btn in that order and returns a binding only when
 * all three exist; otherwise it throws, naming the first absent ID.
 */
package com.dorvevo.led1248.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dorvevo.led1248.R;
import com.dorvevo.library.widget.international.AppRadioButton;

public final class PasswordSwitchDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppRadioButton cancelBtn;

  /**
   * The CheckBox found under the ID cb. Like the other fields, it is set once by the constructor
   * and is non-null afterwards.
   */
  @NonNull
  public final CheckBox cb;

  @NonNull
  public final AppRadioButton confirmBtn;

  private PasswordSwitchDialogBinding(@NonNull LinearLayout rootView,
      @NonNull AppRadioButton cancelBtn, @NonNull CheckBox cb,
      @NonNull AppRadioButton confirmBtn) {
    this.rootView = rootView;
    this.cancelBtn = cancelBtn;
    this.cb = cb;
    this.confirmBtn = confirmBtn;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PasswordSwitchDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PasswordSwitchDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Supplying parent while passing false gives the root layout params for that parent without
    // adding it yet; attaching happens below only when asked.
    View root = inflater.inflate(R.layout.password_switch_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PasswordSwitchDialogBinding bind(@NonNull View rootView) {
    // Stops at the first required view that is missing and reports its ID.
    int id;
    missingId: {
      id = R.id.cancel_btn;
      AppRadioButton cancelBtn = rootView.findViewById(id);
      if (cancelBtn == null) {
        break missingId;
      }

      id = R.id.cb;
      CheckBox cb = rootView.findViewById(id);
      if (cb == null) {
        break missingId;
      }

      id = R.id.confirm_btn;
      AppRadioButton confirmBtn = rootView.findViewById(id);
      if (confirmBtn == null) {
        break missingId;
      }

      return new PasswordSwitchDialogBinding((LinearLayout) rootView, cancelBtn, cb, confirmBtn);
    }
    // Example: if cancel_btn exists and cb does not, id is R.id.cb here, and confirm_btn is never
    // looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
