/*
 * Wraps the animation_1212_fragment layout, a LinearLayout root holding a text view, a loading
 * RelativeLayout, an IRecyclerView, a button and a send RelativeLayout, and exposes each as a
 * typed final field. inflate always builds from this layout and hands the result to bind. bind
 * checks all five IDs before constructing, so callers can use every field without null checks. It
 * looks up the same IDs and types as Animation1616FragmentBinding, but against its own layout
 * resource.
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

public final class Animation1212FragmentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppTextView addTv;

  @NonNull
  public final RelativeLayout loadingView;

  /**
   * Typed as IRecyclerView, so the view under the rv ID must be that class or a subclass for bind
   * to succeed.
   */
  @NonNull
  public final IRecyclerView rv;

  @NonNull
  public final AppButton sendBtn;

  @NonNull
  public final RelativeLayout sendLayout;

  private Animation1212FragmentBinding(@NonNull LinearLayout rootView,
      @NonNull AppTextView addTv, @NonNull RelativeLayout loadingView, @NonNull IRecyclerView rv,
      @NonNull AppButton sendBtn, @NonNull RelativeLayout sendLayout) {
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
  public static Animation1212FragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns a detached root with no parent layout params applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static Animation1212FragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False lets the parent only supply layout params; the addView below attaches only on request
    // and needs a non-null parent.
    View root = inflater.inflate(R.layout.animation_1212_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static Animation1212FragmentBinding bind(@NonNull View rootView) {
    int id;
    // Lookups go add_tv, loadingView, rv, send_btn, send_layout; the first null result breaks out
    // with id naming that view, and the IDs after it are not searched.
    missingId: {
      id = R.id.add_tv;
      AppTextView addTv = rootView.findViewById(id);
      if (addTv == null) {
        break missingId;
      }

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

      // The root cast requires the view passed to bind to be a LinearLayout.
      return new Animation1212FragmentBinding((LinearLayout) rootView, addTv, loadingView, rv,
          sendBtn, sendLayout);
    }
    // The message carries the missing view's full resource name, for example one ending in
    // id/send_btn when only that view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
