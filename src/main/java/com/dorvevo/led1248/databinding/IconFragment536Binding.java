/*
 * Binds the icon_fragment_536 layout, a RelativeLayout root holding a ListView under id rv.
 * inflate builds the tree and calls bind, which does the one lookup. bind then either wraps both
 * views or throws a NullPointerException with the resource name of rv.
 */
package com.dorvevo.led1248.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dorvevo.led1248.R;

public final class IconFragment536Binding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ListView rv;

  private IconFragment536Binding(@NonNull RelativeLayout rootView, @NonNull ListView rv) {
    this.rootView = rootView;
    this.rv = rv;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IconFragment536Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IconFragment536Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching happens here, after inflation and only on request, so a true attachToParent needs
    // a non-null parent.
    View root = inflater.inflate(R.layout.icon_fragment_536, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IconFragment536Binding bind(@NonNull View rootView) {
    // When a view is missing, id names it in the exception below.
    int id;
    missingId: {
      id = R.id.rv;
      // A null result, whether rv is absent or the tree holds no view with that id, sends control
      // past the block to the exception.
      ListView rv = rootView.findViewById(id);
      if (rv == null) {
        break missingId;
      }

      // The root must be a RelativeLayout for this cast to succeed.
      return new IconFragment536Binding((RelativeLayout) rootView, rv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
