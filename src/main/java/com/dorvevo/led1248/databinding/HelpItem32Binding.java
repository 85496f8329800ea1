/*
 * Wraps an inflated help_item_32 layout, a LinearLayout root with one AppTextView under id tv, and
 * exposes that view as a field. The inflate overloads build the view tree and hand it to bind,
 * which either returns a binding with the view found or throws naming the missing id.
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
import com.dorvevo.library.widget.international.AppTextView;

public final class HelpItem32Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppTextView tv;

  private HelpItem32Binding(@NonNull LinearLayout rootView, @NonNull AppTextView tv) {
    this.rootView = rootView;
    this.tv = tv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HelpItem32Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HelpItem32Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching and adds the root afterward, so a true attachToParent with a null
    // parent fails at addView.
    View root = inflater.inflate(R.layout.help_item_32, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HelpItem32Binding bind(@NonNull View rootView) {
    // When a view is missing, id names it in the exception below.
    int id;
    missingId: {
      id = R.id.tv;
      AppTextView tv = rootView.findViewById(id);
      if (tv == null) {
        break missingId;
      }

      // Reached only when the lookup found a view; the cast requires the layout root to be a
      // LinearLayout.
      return new HelpItem32Binding((LinearLayout) rootView, tv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
