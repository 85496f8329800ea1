/*
 * Gives typed access to the views of a screen layout with a RelativeLayout root: three text
 * buttons, two RelativeLayout panels and an IRecyclerView list. The inflate overloads inflate
 * animation_fragment_1664 and end in bind. bind checks every child by ID before handing them to
 * the private constructor. A view inflated by other means can be bound directly, and any missing
 * child makes bind throw.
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

public final class AnimationFragment1664Binding implements ViewBinding {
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

  private AnimationFragment1664Binding(@NonNull RelativeLayout rootView,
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
  public static AnimationFragment1664Binding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so the root receives no parent-derived layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AnimationFragment1664Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets parent only to create suitable layout params. Attaching happens in the
    // addView below, so parent must be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.animation_fragment_1664, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AnimationFragment1664Binding bind(@NonNull View rootView) {
    // id holds the last looked-up view so a missing one can be reported by name.
    int id;
    missingId: {
      id = R.id.add_tv;
      // Each lookup covers rootView and its subtree. Checks run in a fixed order, so the first
      // absent ID decides the error message.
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
      // Typed as IRecyclerView. A view with ID rv of an incompatible class fails here with a
      // ClassCastException, not with the missing-view exception.
      IRecyclerView rv = rootView.findViewById(id);
      if (rv == null) {
        break missingId;
      }

      // Only reached after all six views are found. Casting the root throws ClassCastException if
      // the layout's root is not a RelativeLayout.
      return new AnimationFragment1664Binding((RelativeLayout) rootView, addTv, cancelTv, doneBtn,
          editLayout, loadingView, rv);
    }
    // Reached only via a break. The stored ID becomes its resource name, so a missing done_btn
    // appears by name in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
