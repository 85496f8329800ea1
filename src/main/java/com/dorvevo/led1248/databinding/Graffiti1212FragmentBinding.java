/*
 * Binds the graffiti_1212_fragment layout: a LinearLayout root holding an add AppTextView, a
 * loadingView RelativeLayout, the rv IRecyclerView, a sendBtn AppButton and a sendLayout
 * RelativeLayout. Callers inflate through either overload or call bind on an existing tree. bind
 * checks the five views in turn and builds the binding only when all exist, so code using the
 * fields needs no null checks.
 */
package com.dorvevo.led1248.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dorvevo.led1248.R;
import com.dorvevo.library.commom.recyclerview.IRecyclerView;
import com.dorvevo.library.widget.international.AppButton;
import com.dorvevo.library.widget.international.AppTextView;

public final class Graffiti1212FragmentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppTextView addTv;

  @NonNull
  public final RelativeLayout loadingView;

  @NonNull
  public final IRecyclerView rv;

  @NonNull
  public final AppButton sendBtn;

  @NonNull
  public final RelativeLayout sendLayout;

  private Graffiti1212FragmentBinding(@NonNull LinearLayout rootView, @NonNull AppTextView addTv,
      @NonNull RelativeLayout loadingView, @NonNull IRecyclerView rv, @NonNull AppButton sendBtn,
      @NonNull RelativeLayout sendLayout) {
    this.rootView = rootView;
    this.addTv = addTv;
    this.loadingView = loadingView;
    this.rv = rv;
    this.sendBtn = sendBtn;
    this.sendLayout = sendLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static Graffiti1212FragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static Graffiti1212FragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used for layout params only; when attachToParent is true it must be non-null,
    // because addView is called on it.
    View root = inflater.inflate(R.layout.graffiti_1212_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static Graffiti1212FragmentBinding bind(@NonNull View rootView) {
    int id;
    // The five ids are tried in field order; the first absent one ends the search, and the id it
    // leaves behind names the missing view in the exception.
    missingId: {
      id = R.id.add_tv;
      AppTextView addTv = rootView.findViewById(id);
      if (addTv == null) {
        break missingId;
      }

      // loadingView is looked up by the camel-case id R.id.loadingView, unlike the snake_case ids
      // around it, so the layout must use that exact name.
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

      id = R.id.send_btn;
      AppButton sendBtn = rootView.findViewById(id);
      if (sendBtn == null) {
        break missingId;
      }

      id = R.id.send_layout;
      RelativeLayout sendLayout = rootView.findViewById(id);
      if (sendLayout == null) {
        break missingId;
      }

      return new Graffiti1212FragmentBinding((LinearLayout) rootView, addTv, loadingView, rv,
          sendBtn, sendLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
