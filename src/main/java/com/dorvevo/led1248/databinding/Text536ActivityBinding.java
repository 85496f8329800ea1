/*
 * Binds the text_536_activity layout's root and its four required children to final fields.
 * Callers use either inflate method, which builds the layout and passes its root to bind, or call
 * bind on an inflated view. bind returns a binding only when every ID is found; otherwise it
 * throws with the name of the first missing one.
 */
package com.dorvevo.led1248.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dorvevo.led1248.R;
import com.dorvevo.library.widget.international.AppTextView;

public final class Text536ActivityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView backIv;

  @NonNull
  public final EditText inputEt;

  @NonNull
  public final ImageView saveIv;

  @NonNull
  public final AppTextView titleTv;

  /**
   * Reached only from bind after each view has been checked for null, so all fields are non-null.
   */
  private Text536ActivityBinding(@NonNull LinearLayout rootView, @NonNull ImageView backIv,
      @NonNull EditText inputEt, @NonNull ImageView saveIv, @NonNull AppTextView titleTv) {
    this.rootView = rootView;
    this.backIv = backIv;
    this.inputEt = inputEt;
    this.saveIv = saveIv;
    this.titleTv = titleTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static Text536ActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static Text536ActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the layout's own root is returned; when attachToParent is true,
    // parent must be non-null for addView.
    View root = inflater.inflate(R.layout.text_536_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static Text536ActivityBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one is reported by its ID.
    int id;
    // A failed lookup breaks out to the throw with id still set; for example, if back_iv is
    // missing, that ID is reported and no later lookup runs.
    missingId: {
      id = R.id.back_iv;
      ImageView backIv = rootView.findViewById(id);
      if (backIv == null) {
        break missingId;
      }

      id = R.id.input_et;
      EditText inputEt = rootView.findViewById(id);
      if (inputEt == null) {
        break missingId;
      }

      id = R.id.save_iv;
      ImageView saveIv = rootView.findViewById(id);
      if (saveIv == null) {
        break missingId;
      }

      id = R.id.title_tv;
      AppTextView titleTv = rootView.findViewById(id);
      if (titleTv == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException.
      return new Text536ActivityBinding((LinearLayout) rootView, backIv, inputEt, saveIv, titleTv);
    }
    // getResourceName turns id into its readable package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
