/*
 * Binds the static_icon_fragment_1696 layout. inflate builds the view tree, bind looks up
 * loadingView and rv in that order, and the private constructor stores them with the
 * RelativeLayout root. The first missing view makes bind throw a NullPointerException with its
 * resource name, so a returned binding always has both children.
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
import com.dorvevo.library.commom.recyclerview.IRecyclerView;

public final class StaticIconFragment1696Binding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout loadingView;

  @NonNull
  public final IRecyclerView rv;

  private StaticIconFragment1696Binding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout loadingView, @NonNull IRecyclerView rv) {
    this.rootView = rootView;
    this.loadingView = loadingView;
    this.rv = rv;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StaticIconFragment1696Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StaticIconFragment1696Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false keeps the layout root as the result; parent only supplies layout
    // params, and attaching is done separately.
    View root = inflater.inflate(R.layout.static_icon_fragment_1696, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StaticIconFragment1696Binding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    // id is assigned before each lookup, so it names whichever view broke out of the block; if
    // both are absent, only loadingView is reported, because it is checked first.
    missingId: {
      id = R.id.loadingView;
      RelativeLayout loadingView = rootView.findViewById(id);
      if (loadingView == null) {
        break missingId;
      }

      id = R.id.rv;
      IRecyclerView rv = rootView.findViewById(id);
      if (rv == null) {
        break missingId;
      }

      // Runs when both lookups succeed; the root must be a RelativeLayout for the cast.
      return new StaticIconFragment1696Binding((RelativeLayout) rootView, loadingView, rv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
