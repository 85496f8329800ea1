package com.dorvevo.led1248.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dorvevo.led1248.R;

/**
 * View binding for the text_update_tip_dialog layout.
 * This class contains references to the views declared in the XML file
 * and binds them to the fields.
 */
public final class TextUpdateTipDialogBinding implements ViewBinding {
  /**
   * The root of the view tree.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Android view: Display image resources, e.g. bitmap, vector, animation and so on.
   * @see ImageView
   */
  @NonNull
  public final ImageView iv;

  /**
   * Only bind calls this, and only after finding iv, so both fields are always non-null.
   */
  private TextUpdateTipDialogBinding(@NonNull RelativeLayout rootView, @NonNull ImageView iv) {
    this.rootView = rootView;
    this.iv = iv;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TextUpdateTipDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TextUpdateTipDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes the inflater return the dialog's own root rather than parent. When
    // attachToParent is true, parent must not be null.
    View root = inflater.inflate(R.layout.text_update_tip_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TextUpdateTipDialogBinding bind(@NonNull View rootView) {
    int id;
    // A missing iv breaks out to the throw below, which reports it by resource name. The root must
    // be a RelativeLayout, or the cast at the return throws.
    missingId: {
      id = R.id.iv;
      ImageView iv = rootView.findViewById(id);
      if (iv == null) {
        break missingId;
      }

      return new TextUpdateTipDialogBinding((RelativeLayout) rootView, iv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
