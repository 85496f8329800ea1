/*
 * Holds typed references to the password_check_dialog layout: cancel and confirm AppRadioButton
 * controls and an AppEditText input under a LinearLayout root. A caller gets it through inflate,
 * which builds the layout and passes the root on, or by calling bind on an existing root. bind
 * resolves cancel_btn, confirm_btn and input_et in that order and throws on the first one missing.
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
import com.dorvevo.library.widget.international.AppRadioButton;

public final class PasswordCheckDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppRadioButton cancelBtn;

  @NonNull
  public final AppRadioButton confirmBtn;

  /**
   * The input view found under input_et; it is non-null once the binding exists, because bind
   * rejects a null lookup.
   */
  @NonNull
  public final AppEditText inputEt;

  private PasswordCheckDialogBinding(@NonNull LinearLayout rootView,
      @NonNull AppRadioButton cancelBtn, @NonNull AppRadioButton confirmBtn,
      @NonNull AppEditText inputEt) {
    this.rootView = rootView;
    this.cancelBtn = cancelBtn;
    this.confirmBtn = confirmBtn;
    this.inputEt = inputEt;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PasswordCheckDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PasswordCheckDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is added to parent here rather than by the inflater, so bind gets the layout root.
    // With attachToParent true, a null parent makes addView throw.
    View root = inflater.inflate(R.layout.password_check_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PasswordCheckDialogBinding bind(@NonNull View rootView) {
    // Stops at the first required view that is missing and reports its ID.
    int id;
    missingId: {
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

      id = R.id.input_et;
      AppEditText inputEt = rootView.findViewById(id);
      if (inputEt == null) {
        break missingId;
      }

      return new PasswordCheckDialogBinding((LinearLayout) rootView, cancelBtn, confirmBtn,
          inputEt);
    }
    // Example: if cancel_btn and confirm_btn are present but input_et is not, the break leaves id
    // at R.id.input_et, and that name ends the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
