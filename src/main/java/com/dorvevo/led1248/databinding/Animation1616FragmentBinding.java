/*
 * Wraps the animation_1616_fragment layout, a LinearLayout root holding a text view, a loading
 * RelativeLayout, an IRecyclerView, a button and a send RelativeLayout, and exposes each as a
 * typed final field. inflate builds from this layout and bind confirms all five views before the
 * private constructor runs. If any of the five is absent, bind throws a NullPointerException
 * naming that ID. It uses the same IDs and view types as Animation1212FragmentBinding, but is tied
 * to a separate layout resource.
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

public final class Animation1616FragmentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppTextView addTv;

  @NonNull
  public final RelativeLayout loadingView;

  /**
   * Must resolve to an IRecyclerView or subclass; any other widget under the rv ID fails the cast
   * inside findViewById.
   */
  @NonNull
  public final IRecyclerView rv;

  @NonNull
  public final AppButton sendBtn;

  @NonNull
  public final RelativeLayout sendLayout;

  private Animation1616FragmentBinding(@NonNull LinearLayout rootView, @NonNull AppTextView addTv,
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
  public static Animation1616FragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Produces a root that is not attached and has no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static Animation1616FragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; attaching happens in the next step when
    // requested, which needs parent to be non-null.
    View root = inflater.inflate(R.layout.animation_1616_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static Animation1616FragmentBinding bind(@NonNull View rootView) {
    int id;
    // id tracks the ID currently being searched, so a break leaves it naming the first absent
    // view; later lookups are skipped.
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

      // The root must itself be a LinearLayout, as the cast fails otherwise.
      return new Animation1616FragmentBinding((LinearLayout) rootView, addTv, loadingView, rv,
          sendBtn, sendLayout);
    }
    // Only reached by a break; the resource name of the stored id becomes the suffix of the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
