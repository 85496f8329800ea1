/*
 * Binds the four required child views of the material_3232_second_choose_fragment layout: empty
 * and loading RelativeLayouts, a reload text view and one more view found by id. inflate creates
 * the tree and always routes its root through bind. bind checks each id in a fixed order and
 * builds the binding only when all four are found; otherwise it throws with the missing id's
 * resource name.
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
import com.dorvevo.library.widget.international.AppTextView;

public final class Material3232SecondChooseFragmentBinding implements ViewBinding {
  /**
   * Root view of the layout, returned by getRoot().
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout emptyLayout;

  @NonNull
  public final RelativeLayout loadingView;

  @NonNull
  public final AppTextView reloadTv;

  @NonNull
  public final IRecyclerView rv;

  private Material3232SecondChooseFragmentBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout emptyLayout, @NonNull RelativeLayout loadingView,
      @NonNull AppTextView reloadTv, @NonNull IRecyclerView rv) {
    this.rootView = rootView;
    this.emptyLayout = emptyLayout;
    this.loadingView = loadingView;
    this.reloadTv = reloadTv;
    this.rv = rv;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static Material3232SecondChooseFragmentBinding inflate(
      @NonNull LayoutInflater inflater) {
    // A null parent with attach false returns a tree that is not yet part of any hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static Material3232SecondChooseFragmentBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is passed as false here; attaching is done afterwards by hand, only when the
    // flag is set.
    View root = inflater.inflate(R.layout.material_3232_second_choose_fragment, parent, false);
    // A null parent with a true flag makes addView throw NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static Material3232SecondChooseFragmentBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id for the error message.
    int id;
    // Because empty_layout is looked up first, a layout missing every view reports empty_layout.
    missingId: {
      id = R.id.empty_layout;
      RelativeLayout emptyLayout = rootView.findViewById(id);
      if (emptyLayout == null) {
        break missingId;
      }

      id = R.id.loadingView;
      RelativeLayout loadingView = rootView.findViewById(id);
      if (loadingView == null) {
        break missingId;
      }

      id = R.id.reload_tv;
      AppTextView reloadTv = rootView.findViewById(id);
      if (reloadTv == null) {
        break missingId;
      }

      id = R.id.rv;
      IRecyclerView rv = rootView.findViewById(id);
      if (rv == null) {
        break missingId;
      }

      // The root must itself be a RelativeLayout or this cast throws ClassCastException.
      return new Material3232SecondChooseFragmentBinding((RelativeLayout) rootView, emptyLayout,
          loadingView, reloadTv, rv);
    }
    // Converts the integer id into its package:type/entry name for the error message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
