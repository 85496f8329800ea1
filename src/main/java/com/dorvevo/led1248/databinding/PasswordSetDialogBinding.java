/*
 * Binds the password_set_dialog layout, whose views match the password check dialog's in type and
 * ID: two AppRadioButton controls and one AppEditText under a LinearLayout root. bind resolves
 * them with findViewById, which searches the given view and its descendants, and builds the
 * binding only when all three are present. The code differs from PasswordCheckDialogBinding only
 * in the layout it inflates.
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

public final class PasswordSetDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppRadioButton cancelBtn;

  @NonNull
  public final AppRadioButton confirmBtn;

  @NonNull
  public final AppEditText inputEt;

  private PasswordSetDialogBinding(@NonNull LinearLayout rootView,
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
  public static PasswordSetDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PasswordSetDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to the next step so that the returned binding always wraps the layout
    // root, never the parent.
    View root = inflater.inflate(R.layout.password_set_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PasswordSetDialogBinding bind(@NonNull View rootView) {
    // Stops at the first required view that is missing and reports its ID.
    int id;
    // Each break leaves id set to the last ID tried, so the code after this block can name the
    // missing view.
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

      // Throws ClassCastException if the layout root is not a LinearLayout, even when all three
      // children exist.
      return new PasswordSetDialogBinding((LinearLayout) rootView, cancelBtn, confirmBtn, inputEt);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
