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

/**
 * View binding for the tips_dialog layout.
 * This class contains references to the views declared in the XML file
 * and binds them to the fields.
 */
public final class TipsDialogBinding implements ViewBinding {
  /**
   * The root of the view tree.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Android view: Displays text.
   * @see AppTextView
   */
  @NonNull
  public final AppTextView tipsTv;

  /**
   * Private, and bind reaches it only once tipsTv has been found, so tipsTv is never null.
   */
  private TipsDialogBinding(@NonNull RelativeLayout rootView, @NonNull AppTextView tipsTv) {
    this.rootView = rootView;
    this.tipsTv = tipsTv;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TipsDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TipsDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view the layout root. When attachToParent is true, parent
    // must not be null, because it is added to by hand.
    View root = inflater.inflate(R.layout.tips_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TipsDialogBinding bind(@NonNull View rootView) {
    int id;
    // With a single lookup, the only id that can be reported is tips_tv. A root that is not a
    // RelativeLayout fails the cast at the return.
    missingId: {
      id = R.id.tips_tv;
      AppTextView tipsTv = rootView.findViewById(id);
      if (tipsTv == null) {
        break missingId;
      }

      return new TipsDialogBinding((RelativeLayout) rootView, tipsTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
