/*
 * Gives typed access to the views of a screen layout with a RelativeLayout root: text buttons, two
 * RelativeLayout panels and an IRecyclerView list. Each inflate overload builds
 * animation_fragment_1632 and hands it to bind. bind resolves every child by ID before
 * constructing the binding. A view inflated elsewhere may go straight to bind, and any missing
 * child makes bind throw instead of returning.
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

public final class AnimationFragment1632Binding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppTextView addTv;

  @NonNull
  public final AppTextView cancelTv;

  @NonNull
  public final AppTextView doneBtn;

  @NonNull
  public final RelativeLayout editLayout;

  @NonNull
  public final RelativeLayout loadingView;

  @NonNull
  public final IRecyclerView rv;

  private AnimationFragment1632Binding(@NonNull RelativeLayout rootView,
      @NonNull AppTextView addTv, @NonNull AppTextView cancelTv, @NonNull AppTextView doneBtn,
      @NonNull RelativeLayout editLayout, @NonNull RelativeLayout loadingView,
      @NonNull IRecyclerView rv) {
    this.rootView = rootView;
    this.addTv = addTv;
    this.cancelTv = cancelTv;
    this.doneBtn = doneBtn;
    this.editLayout = editLayout;
    this.loadingView = loadingView;
    this.rv = rv;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AnimationFragment1632Binding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so no layout params are taken from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AnimationFragment1632Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent is passed only to build matching layout params. The view is attached by the addView
    // that follows, which requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.animation_fragment_1632, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AnimationFragment1632Binding bind(@NonNull View rootView) {
    // id holds the last looked-up view so a missing one can be reported by name.
    int id;
    missingId: {
      id = R.id.add_tv;
      // findViewById looks in rootView and all its children. Because checks run in sequence, the
      // earliest absent ID is the one reported.
      AppTextView addTv = rootView.findViewById(id);
      if (addTv == null) {
        break missingId;
      }

      id = R.id.cancel_tv;
      AppTextView cancelTv = rootView.findViewById(id);
      if (cancelTv == null) {
        break missingId;
      }

      id = R.id.done_btn;
      AppTextView doneBtn = rootView.findViewById(id);
      if (doneBtn == null) {
        break missingId;
      }

      id = R.id.edit_layout;
      RelativeLayout editLayout = rootView.findViewById(id);
      if (editLayout == null) {
        break missingId;
      }

      id = R.id.loadingView;
      RelativeLayout loadingView = rootView.findViewById(id);
      if (loadingView == null) {
        break missingId;
      }

      id = R.id.rv;
      // The view with ID rv is typed as IRecyclerView here. If the layout declares it as another
      // class, this assignment fails with a ClassCastException rather than the missing-view error.
      IRecyclerView rv = rootView.findViewById(id);
      if (rv == null) {
        break missingId;
      }

      // Reached only after all six lookups succeed. The root cast throws ClassCastException if the
      // layout's root is not a RelativeLayout.
      return new AnimationFragment1632Binding((RelativeLayout) rootView, addTv, cancelTv, doneBtn,
          editLayout, loadingView, rv);
    }
    // Runs only after a break. The numeric ID held in id becomes its resource name, so a missing
    // loadingView is named in the NullPointerException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
