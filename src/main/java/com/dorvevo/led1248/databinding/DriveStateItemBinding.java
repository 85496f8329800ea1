/*
 * Binds the drive_state_item layout, whose RelativeLayout root is exposed twice, through getRoot
 * and as the public content field. tv is its only looked-up child. inflate builds the layout, and
 * bind either constructs the binding or throws when tv is absent.
 */
package com.dorvevo.led1248.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dorvevo.led1248.R;
import com.dorvevo.library.widget.international.AppTextView;

public final class DriveStateItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Same object as rootView, not a separate child view.
   */
  @NonNull
  public final RelativeLayout content;

  @NonNull
  public final AppTextView tv;

  private DriveStateItemBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout content, @NonNull AppTextView tv) {
    this.rootView = rootView;
    this.content = content;
    this.tv = tv;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DriveStateItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates with attachToParent false and attaches afterwards, so passing true with a null parent
   * fails at addView.
   */
  @NonNull
  public static DriveStateItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.drive_state_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DriveStateItemBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the missing view, which is then reported.
    int id;
    missingId: {
      // Taken from the root by a cast, not by id, so content can never be missing; only tv can
      // trigger the exception.
      RelativeLayout content = (RelativeLayout) rootView;

      id = R.id.tv;
      AppTextView tv = (AppTextView) rootView.findViewById(id);
      if (tv == null) {
        break missingId;
      }

      return new DriveStateItemBinding((RelativeLayout) rootView, content, tv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
